/*
 * Gives each custom view attribute an int identifier, and each value here also appears as an
 * element of one of the arrays in R$styleable. Code does not pass these numbers to a TypedArray
 * directly. It passes the matching R$styleable array to obtainStyledAttributes and reads each slot
 * with that array's index constant. Because the fields are static final ints, the Java compiler
 * copies their values into every class that reads them, so a class compiled earlier keeps the old
 * number.
 */
package com.qb.camera;

public final class R$attr {
    /**
     * Worked example: activeLineColor (2130903078) is element 0 of R$styleable.ProgressBar, so a
     * view reads it from the TypedArray with ProgressBar_activeLineColor, which is 0, and not with
     * this number.
     */
    public static final int activeLineColor = 2130903078;
    /**
     * The numbers are not consecutive (animationTime is 20 above activeLineColor), so no
     * identifier may be worked out from another by adding an offset.
     */
    public static final int animationTime = 2130903098;
    /**
     * These three background_ values fill slots 0 to 2 of R$styleable.CameraRecordButton. The
     * point_ values fill slots 3 to 5 and the progress_ values fill slots 6 to 9, in the same
     * ascending order as here.
     */
    public static final int background_color = 2130903125;
    public static final int background_duration = 2130903126;
    public static final int background_normal_radius = 2130903127;
    public static final int barColor = 2130903134;
    public static final int bar_content_height = 2130903136;
    public static final int bar_height = 2130903137;
    public static final int bar_width = 2130903138;
    public static final int bar_width_padding = 2130903139;
    public static final int bgColor = 2130903154;
    /**
     * The five bubble_ values run from 2130903177 to 2130903181 and fill R$styleable.bubble in
     * this order, so index bubble_bubble_cornerRadius = 0 selects 2130903177.
     */
    public static final int bubble_cornerRadius = 2130903177;
    public static final int bubble_halfBaseOfLeg = 2130903178;
    public static final int bubble_padding = 2130903179;
    public static final int bubble_shadowColor = 2130903180;
    public static final int bubble_strokeWidth = 2130903181;
    public static final int circleColor = 2130903266;
    /**
     * circleRadius (2130903268) and circle_radius (2130903271) are separate attributes. The first
     * belongs to R$styleable.ProgressBar and the second to R$styleable.ColorCircleView, so a
     * layout setting one does not set the other.
     */
    public static final int circleRadius = 2130903268;
    public static final int circle_progress_color = 2130903269;
    public static final int circle_progress_width = 2130903270;
    public static final int circle_radius = 2130903271;
    public static final int closePadding = 2130903293;
    public static final int closeText = 2130903294;
    public static final int contentView = 2130903383;
    public static final int countDownTextColor = 2130903398;
    public static final int countDownTextSize = 2130903399;
    public static final int countDownTextStyle = 2130903400;
    public static final int delayShowText = 2130903428;
    public static final int desc = 2130903433;
    public static final int emptyView = 2130903482;
    public static final int errorView = 2130903504;
    public static final int hasShadow = 2130903592;
    /**
     * The ten hl_ values run without a gap from 2130903607 to 2130903616 and make up
     * R$styleable.ShadowLayout in that order, slots 0 to 9.
     */
    public static final int hl_bottomShow = 2130903607;
    public static final int hl_cornerRadius = 2130903608;
    public static final int hl_dx = 2130903609;
    public static final int hl_dy = 2130903610;
    public static final int hl_leftShow = 2130903611;
    public static final int hl_rightShow = 2130903612;
    public static final int hl_shadowBackColor = 2130903613;
    public static final int hl_shadowColor = 2130903614;
    public static final int hl_shadowLimit = 2130903615;
    public static final int hl_topShow = 2130903616;
    public static final int inactiveLineColor = 2130903642;
    public static final int isOpened = 2130903656;
    public static final int lineHeight = 2130903775;
    public static final int loadingView = 2130903793;
    public static final int location_start = 2130903794;
    public static final int minProgressValue = 2130903879;
    public static final int noNetworkView = 2130903929;
    public static final int offColor = 2130903932;
    public static final int offColorDark = 2130903933;
    public static final int on = 2130903934;
    public static final int point_color = 2130903977;
    public static final int point_duration = 2130903978;
    public static final int point_normal_radius = 2130903979;
    public static final int primaryColor = 2130904003;
    public static final int primaryColorDark = 2130904004;
    /**
     * progress is slot 10 of R$styleable.ProgressBar, while progress_color and the other progress_
     * entries below belong to R$styleable.CameraRecordButton; the shared prefix links nothing.
     */
    public static final int progress = 2130904005;
    public static final int progressStep = 2130904008;
    public static final int progress_color = 2130904009;
    public static final int progress_duration = 2130904010;
    public static final int progress_start_angle = 2130904011;
    public static final int progress_width = 2130904012;
    public static final int propertyTitle = 2130904013;
    public static final int propertyValue = 2130904014;
    public static final int ratioAspect = 2130904030;
    public static final int reached_bar_color = 2130904031;
    public static final int ring_color = 2130904045;
    public static final int ring_padding = 2130904046;
    public static final int ring_width = 2130904047;
    public static final int select_desc = 2130904067;
    public static final int select_drawable_selected = 2130904068;
    public static final int select_drawable_unselected = 2130904069;
    public static final int select_on = 2130904070;
    public static final int select_src = 2130904071;
    public static final int select_title = 2130904072;
    /**
     * shadowColor (2130904079) is slot 9 of R$styleable.SwitchView and is a different attribute
     * from hl_shadowColor (2130903614) in ShadowLayout.
     */
    public static final int shadowColor = 2130904079;
    public static final int src = 2130904143;
    public static final int textColor = 2130904326;
    public static final int textHeight = 2130904331;
    public static final int textPadding = 2130904343;
    public static final int textSize = 2130904346;
    /**
     * The same name can exist in several resource types with different numbers: this title is
     * 2130904373, while R$id.title is 2131231556. The class chosen therefore decides which
     * resource is meant.
     */
    public static final int title = 2130904373;
    /**
     * R$color also declares unreached_bar_color, with 2131034938. This one (2130904418) is slot 5
     * of R$styleable.DownloadView, and passing one where the other is expected asks for a
     * different resource.
     */
    public static final int unreached_bar_color = 2130904418;

    private R$attr() {
    }
}
