/*
 * Groups attribute identifiers from R$attr into one int array per custom view, each followed by
 * index constants into that array. A view passes an array to obtainStyledAttributes and reads the
 * returned TypedArray with the matching index constant. For example,
 * getColor(R$styleable.ProgressBar_textColor, fallback) reads slot 12, and that slot holds
 * 2130904326, which is R$attr.textColor. Each array lists its identifiers in ascending order, and
 * each index constant equals the position of the attribute whose name it carries. Inserting or
 * reordering an element therefore shifts every later index.
 */
package com.qb.camera;

public final class R$styleable {
    /**
     * The indices 0 to 3 match the array's length of four. Slot 1 holds 2130903934, which is
     * R$attr.on, so ButtonView_on is 1.
     */
    public static final int[] ButtonView = {2130903433, 2130903934, 2130904143, 2130904373};
    /**
     * The int indices are compile-time constants copied into each reader, while the arrays are
     * read at run time. A reader compiled against an older index could therefore select the wrong
     * slot of a changed array.
     */
    public static final int ButtonView_desc = 0;
    public static final int ButtonView_on = 1;
    public static final int ButtonView_src = 2;
    public static final int ButtonView_title = 3;
    /**
     * Ten slots: background_ attributes fill 0 to 2, point_ fill 3 to 5 and progress_ fill 6 to 9.
     * The order follows the ascending identifiers.
     */
    public static final int[] CameraRecordButton = {2130903125, 2130903126, 2130903127, 2130903977, 2130903978, 2130903979, 2130904009, 2130904010, 2130904011, 2130904012};
    public static final int CameraRecordButton_background_color = 0;
    public static final int CameraRecordButton_background_duration = 1;
    public static final int CameraRecordButton_background_normal_radius = 2;
    public static final int CameraRecordButton_point_color = 3;
    public static final int CameraRecordButton_point_duration = 4;
    public static final int CameraRecordButton_point_normal_radius = 5;
    public static final int CameraRecordButton_progress_color = 6;
    public static final int CameraRecordButton_progress_duration = 7;
    public static final int CameraRecordButton_progress_start_angle = 8;
    public static final int CameraRecordButton_progress_width = 9;
    /**
     * location_start (2130903794) lands at index 2, after the two circle_progress_ entries
     * (2130903269, 2130903270), because its identifier is larger.
     */
    public static final int[] CircleProgressView = {2130903269, 2130903270, 2130903794};
    public static final int CircleProgressView_circle_progress_color = 0;
    public static final int CircleProgressView_circle_progress_width = 1;
    public static final int CircleProgressView_location_start = 2;
    /**
     * Slot 0 is R$attr.circle_radius (2130903271), not circleRadius (2130903268), which
     * ProgressBar uses. Using an index constant from one array on another array's TypedArray reads
     * the wrong slot.
     */
    public static final int[] ColorCircleView = {2130903271, 2130904045, 2130904046, 2130904047};
    public static final int ColorCircleView_circle_radius = 0;
    public static final int ColorCircleView_ring_color = 1;
    public static final int ColorCircleView_ring_padding = 2;
    public static final int ColorCircleView_ring_width = 3;
    /**
     * The three countDown attributes are consecutive identifiers (2130903398 to 2130903400) and
     * take slots 0 to 2.
     */
    public static final int[] CountDownLayout = {2130903398, 2130903399, 2130903400};
    public static final int CountDownLayout_countDownTextColor = 0;
    public static final int CountDownLayout_countDownTextSize = 1;
    public static final int CountDownLayout_countDownTextStyle = 2;
    /**
     * reached_bar_color is slot 4 and unreached_bar_color is slot 5 (2130904418).
     * R$color.unreached_bar_color (2131034938) is not part of this array.
     */
    public static final int[] DownloadView = {2130903136, 2130903137, 2130903138, 2130903139, 2130904031, 2130904418};
    public static final int DownloadView_bar_content_height = 0;
    public static final int DownloadView_bar_height = 1;
    public static final int DownloadView_bar_width = 2;
    public static final int DownloadView_bar_width_padding = 3;
    public static final int DownloadView_reached_bar_color = 4;
    public static final int DownloadView_unreached_bar_color = 5;
    /**
     * The five view attributes sit in identifier order: contentView, emptyView, errorView,
     * loadingView, noNetworkView at slots 0 to 4.
     */
    public static final int[] MultipleStatusView = {2130903383, 2130903482, 2130903504, 2130903793, 2130903929};
    public static final int MultipleStatusView_contentView = 0;
    public static final int MultipleStatusView_emptyView = 1;
    public static final int MultipleStatusView_errorView = 2;
    public static final int MultipleStatusView_loadingView = 3;
    public static final int MultipleStatusView_noNetworkView = 4;
    /**
     * Sixteen slots, indexed 0 to 15. The last, ProgressBar_textSize = 15, selects 2130904346,
     * which is R$attr.textSize.
     */
    public static final int[] ProgressBar = {2130903078, 2130903098, 2130903266, 2130903268, 2130903293, 2130903294, 2130903428, 2130903642, 2130903775, 2130903879, 2130904005, 2130904008, 2130904326, 2130904331, 2130904343, 2130904346};
    public static final int ProgressBar_activeLineColor = 0;
    public static final int ProgressBar_animationTime = 1;
    public static final int ProgressBar_circleColor = 2;
    public static final int ProgressBar_circleRadius = 3;
    public static final int ProgressBar_closePadding = 4;
    public static final int ProgressBar_closeText = 5;
    public static final int ProgressBar_delayShowText = 6;
    public static final int ProgressBar_inactiveLineColor = 7;
    public static final int ProgressBar_lineHeight = 8;
    public static final int ProgressBar_minProgressValue = 9;
    public static final int ProgressBar_progress = 10;
    public static final int ProgressBar_progressStep = 11;
    public static final int ProgressBar_textColor = 12;
    public static final int ProgressBar_textHeight = 13;
    public static final int ProgressBar_textPadding = 14;
    public static final int ProgressBar_textSize = 15;
    /**
     * Two slots: propertyTitle (2130904013) at 0 and propertyValue (2130904014) at 1.
     */
    public static final int[] PropertyTextView = {2130904013, 2130904014};
    public static final int PropertyTextView_propertyTitle = 0;
    public static final int PropertyTextView_propertyValue = 1;
    /**
     * The six select_ attributes are consecutive identifiers 2130904067 to 2130904072, in slots 0
     * to 5.
     */
    public static final int[] SelectView = {2130904067, 2130904068, 2130904069, 2130904070, 2130904071, 2130904072};
    public static final int SelectView_select_desc = 0;
    public static final int SelectView_select_drawable_selected = 1;
    public static final int SelectView_select_drawable_unselected = 2;
    public static final int SelectView_select_on = 3;
    public static final int SelectView_select_src = 4;
    public static final int SelectView_select_title = 5;
    /**
     * Ten consecutive hl_ identifiers fill slots 0 to 9. hl_shadowColor is slot 7, holding
     * 2130903614.
     */
    public static final int[] ShadowLayout = {2130903607, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612, 2130903613, 2130903614, 2130903615, 2130903616};
    public static final int ShadowLayout_hl_bottomShow = 0;
    public static final int ShadowLayout_hl_cornerRadius = 1;
    public static final int ShadowLayout_hl_dx = 2;
    public static final int ShadowLayout_hl_dy = 3;
    public static final int ShadowLayout_hl_leftShow = 4;
    public static final int ShadowLayout_hl_rightShow = 5;
    public static final int ShadowLayout_hl_shadowBackColor = 6;
    public static final int ShadowLayout_hl_shadowColor = 7;
    public static final int ShadowLayout_hl_shadowLimit = 8;
    public static final int ShadowLayout_hl_topShow = 9;
    /**
     * shadowColor is slot 9 here (2130904079), a different attribute from
     * ShadowLayout_hl_shadowColor, which is slot 7 of ShadowLayout.
     */
    public static final int[] SwitchView = {2130903134, 2130903154, 2130903592, 2130903656, 2130903932, 2130903933, 2130904003, 2130904004, 2130904030, 2130904079};
    public static final int SwitchView_barColor = 0;
    public static final int SwitchView_bgColor = 1;
    public static final int SwitchView_hasShadow = 2;
    public static final int SwitchView_isOpened = 3;
    public static final int SwitchView_offColor = 4;
    public static final int SwitchView_offColorDark = 5;
    public static final int SwitchView_primaryColor = 6;
    public static final int SwitchView_primaryColorDark = 7;
    public static final int SwitchView_ratioAspect = 8;
    public static final int SwitchView_shadowColor = 9;
    /**
     * Each index name joins the array name and the attribute name with an underscore. Because both
     * start with bubble, bubble_bubble_padding (2) repeats the word and selects 2130903179.
     */
    public static final int[] bubble = {2130903177, 2130903178, 2130903179, 2130903180, 2130903181};
    public static final int bubble_bubble_cornerRadius = 0;
    public static final int bubble_bubble_halfBaseOfLeg = 1;
    public static final int bubble_bubble_padding = 2;
    public static final int bubble_bubble_shadowColor = 3;
    public static final int bubble_bubble_strokeWidth = 4;

    /**
     * The constructor is private, so the class cannot be instantiated.
     */
    private R$styleable() {
    }
}
