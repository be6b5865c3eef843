/*
 * Gives each layout resource an int identifier, which code passes to setContentView,
 * LayoutInflater.inflate or similar calls to build a view tree. The prefixes activity_, adapter_,
 * dialog_, fragment_, item_, layout_ and view_holder_ only affect sort order. They are not read by
 * the resource system. The values rise with the names, from 2131427356 to 2131427606, and no other
 * R$ class here shares that range.
 */
package com.qb.camera;

public final class R$layout {
    public static final int activity_account = 2131427356;
    public static final int activity_base_effect = 2131427357;
    public static final int activity_check_face = 2131427358;
    public static final int activity_choose_pay = 2131427359;
    public static final int activity_choose_picture = 2131427360;
    /**
     * The identifiers are not contiguous (activity_creation is 2131427361, while activity_favorite
     * is 2131427363), so no code may step from one layout to the next by adding one.
     */
    public static final int activity_creation = 2131427361;
    public static final int activity_favorite = 2131427363;
    public static final int activity_feed_back = 2131427364;
    public static final int activity_gl_base = 2131427365;
    public static final int activity_hair_paint_picture = 2131427366;
    public static final int activity_html_web = 2131427367;
    public static final int activity_main = 2131427368;
    public static final int activity_pay_retention = 2131427369;
    public static final int activity_recent_list = 2131427370;
    public static final int activity_save_picture_result = 2131427371;
    public static final int activity_splash = 2131427372;
    public static final int activity_swap_face = 2131427373;
    public static final int activity_swap_face_result = 2131427374;
    public static final int activity_young_to_old_pay = 2131427375;
    public static final int activity_young_to_old_picture = 2131427376;
    /**
     * The adapter_ layouts take 2131427377 to 2131427381 and are separate from the item_ and
     * view_holder_ layouts further down.
     */
    public static final int adapter_category = 2131427377;
    public static final int adapter_content = 2131427378;
    public static final int adapter_picture_album_item = 2131427379;
    public static final int adapter_picture_item = 2131427380;
    public static final int adapter_recent_list = 2131427381;
    /**
     * The dialog_ layouts run from 2131427407 to 2131427424, with gaps such as dialog_loading at
     * 2131427413 after dialog_delete_account at 2131427411.
     */
    public static final int dialog_base = 2131427407;
    public static final int dialog_cancel_pro = 2131427408;
    public static final int dialog_choose_picture_hint = 2131427409;
    public static final int dialog_del_production_confirm = 2131427410;
    public static final int dialog_delete_account = 2131427411;
    public static final int dialog_loading = 2131427413;
    public static final int dialog_login_by_google = 2131427414;
    public static final int dialog_no_access_permission = 2131427415;
    public static final int dialog_preview_phone = 2131427417;
    public static final int dialog_privacy_policy = 2131427418;
    public static final int dialog_rate_app = 2131427419;
    public static final int dialog_recent_guide = 2131427420;
    public static final int dialog_result = 2131427421;
    public static final int dialog_single_btn = 2131427422;
    public static final int dialog_unsubscribe_success = 2131427424;
    /**
     * empty_view, error_view, loading_view and no_network_view have matching names in R$id but
     * different numbers. For example, empty_view is 2131427426 here and 2131230996 there, so each
     * must come from the class that fits the call.
     */
    public static final int empty_view = 2131427426;
    public static final int error_view = 2131427427;
    /**
     * The fragment_ layouts take 2131427429 to 2131427436 without a gap.
     */
    public static final int fragment_board = 2131427429;
    public static final int fragment_creation = 2131427430;
    public static final int fragment_effect = 2131427431;
    public static final int fragment_home = 2131427432;
    public static final int fragment_item_view_page = 2131427433;
    public static final int fragment_mine = 2131427434;
    public static final int fragment_swap = 2131427435;
    public static final int fragment_template = 2131427436;
    public static final int item_color_select = 2131427438;
    public static final int item_mine_btn = 2131427439;
    public static final int item_pay = 2131427440;
    public static final int item_swap_category = 2131427441;
    /**
     * item_swap_category (2131427441) and item_swap_video_category (2131427442) are separate
     * layouts, each inflated by its own identifier.
     */
    public static final int item_swap_video_category = 2131427442;
    public static final int item_upload_select = 2131427443;
    public static final int layout_base_bar = 2131427444;
    public static final int layout_choose_pic_header = 2131427445;
    public static final int layout_color_list = 2131427446;
    public static final int layout_count_down = 2131427447;
    public static final int layout_custom_toast = 2131427448;
    public static final int layout_edit_image_help = 2131427449;
    public static final int layout_effect_board_head = 2131427450;
    public static final int layout_feature_select = 2131427451;
    public static final int layout_home_category_item = 2131427452;
    /**
     * layout_home_list (2131427453) and layout_home_list_video (2131427454) are distinct, as are
     * layout_home_rv_footer and layout_home_rv_header.
     */
    public static final int layout_home_list = 2131427453;
    public static final int layout_home_list_video = 2131427454;
    public static final int layout_home_rv_footer = 2131427455;
    public static final int layout_home_rv_header = 2131427456;
    public static final int layout_permance = 2131427457;
    public static final int layout_pop_view = 2131427458;
    public static final int layout_pro_tips = 2131427459;
    public static final int layout_select_upload = 2131427460;
    public static final int layout_swap_face = 2131427461;
    public static final int layout_swap_matting_masterplate_item_sub = 2131427462;
    public static final int layout_template_guide = 2131427463;
    public static final int layout_tip_desc = 2131427464;
    public static final int loading_view = 2131427465;
    public static final int no_network_view = 2131427520;
    /**
     * tool_bar (2131427600), toolbar_en_layout (2131427601) and toolbar_layout (2131427602) are
     * three different layouts. The underscore in tool_bar sorts it first.
     */
    public static final int tool_bar = 2131427600;
    public static final int toolbar_en_layout = 2131427601;
    public static final int toolbar_layout = 2131427602;
    /**
     * view_board_bottom (2131427603) shares its name with R$id.view_board_bottom (2131231704), but
     * only this value can be inflated.
     */
    public static final int view_board_bottom = 2131427603;
    public static final int view_holder_button = 2131427604;
    public static final int view_holder_online_item = 2131427605;
    public static final int view_holder_select_status = 2131427606;

    /**
     * The constructor is private, so the class only serves as a holder of static constants.
     */
    private R$layout() {
    }
}
