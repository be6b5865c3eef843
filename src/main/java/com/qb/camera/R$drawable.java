/*
 * Provides int identifiers for drawable resources, which code passes to calls such as
 * ImageView.setImageResource, View.setBackgroundResource or Context.getDrawable to load the image.
 * As static final ints, the values are copied into every class compiled against them, so a change
 * here reaches only classes compiled afterwards. The values rise in the same order as the names,
 * sorted by character code, and all lie between 2131165272 and 2131165715. No other R$ class shown
 * here uses that range, so a drawable identifier never equals an identifier of another type.
 */
package com.qb.camera;

public final class R$drawable {
    /**
     * The bg_ entries take 2131165272 to 2131165355. The prefix only affects where a name sorts
     * and carries no meaning for the resource system.
     */
    public static final int bg_add_face = 2131165272;
    public static final int bg_album_white = 2131165273;
    public static final int bg_board_head = 2131165274;
    public static final int bg_btn_choose_pic = 2131165275;
    public static final int bg_btn_take_photo = 2131165276;
    public static final int bg_can_not_buy = 2131165278;
    public static final int bg_choose_pay_continue = 2131165281;
    public static final int bg_choose_pay_header_mask = 2131165282;
    public static final int bg_choose_pay_item = 2131165283;
    public static final int bg_choose_pay_item_select = 2131165284;
    public static final int bg_choose_pay_skeleton = 2131165285;
    public static final int bg_choose_photo_album_selector = 2131165286;
    public static final int bg_close_white = 2131165287;
    public static final int bg_common_btn = 2131165288;
    public static final int bg_compare_dark = 2131165289;
    public static final int bg_continue_google = 2131165290;
    public static final int bg_custom_toast = 2131165291;
    public static final int bg_del_production_confirm_sure_btn = 2131165292;
    public static final int bg_dialog_btn_no = 2131165293;
    public static final int bg_dialog_btn_yes = 2131165294;
    public static final int bg_dialog_cancel_btn = 2131165295;
    public static final int bg_dialog_confirm_btn = 2131165296;
    /**
     * bg_dialog_conrner (2131165297) and bg_dialog_corner (2131165298) are two separate drawables,
     * and one cannot be used in place of the other.
     */
    public static final int bg_dialog_conrner = 2131165297;
    public static final int bg_dialog_corner = 2131165298;
    /**
     * Names ending in _selector are ordinary drawable identifiers here, loaded with the same calls
     * as any other entry.
     */
    public static final int bg_dialog_delete_account_cancel_btn_selector = 2131165299;
    public static final int bg_dialog_delete_account_sure_btn_selector = 2131165300;
    public static final int bg_dialog_no_access_cancel_btn_selector = 2131165301;
    public static final int bg_dialog_no_access_sure_btn_selector = 2131165302;
    public static final int bg_dialog_result_btn = 2131165303;
    public static final int bg_dialog_result_gray_btn = 2131165304;
    public static final int bg_dialog_unsubscribe_btn_selector = 2131165305;
    public static final int bg_edit_picture_dialog = 2131165306;
    public static final int bg_edit_result_toast = 2131165307;
    public static final int bg_edit_text_stroke = 2131165308;
    public static final int bg_edit_text_stroke_feedback_contact = 2131165309;
    public static final int bg_feature_select = 2131165312;
    public static final int bg_home_header_pro = 2131165313;
    /**
     * The four bg_home_picture_N pairs take consecutive identifiers 2131165314 to 2131165321, with
     * _bottom before _top for each N. Nothing ties the digit in a name to its identifier, so code
     * should name each constant instead of adding an offset to a base.
     */
    public static final int bg_home_picture_0_bottom = 2131165314;
    public static final int bg_home_picture_0_top = 2131165315;
    public static final int bg_home_picture_1_bottom = 2131165316;
    public static final int bg_home_picture_1_top = 2131165317;
    public static final int bg_home_picture_2_bottom = 2131165318;
    public static final int bg_home_picture_2_top = 2131165319;
    public static final int bg_home_picture_3_bottom = 2131165320;
    public static final int bg_home_picture_3_top = 2131165321;
    public static final int bg_home_tab_bottom = 2131165322;
    public static final int bg_item_focused = 2131165323;
    public static final int bg_item_unselect_selector = 2131165324;
    public static final int bg_main_add = 2131165326;
    public static final int bg_main_home_try_now = 2131165327;
    public static final int bg_mhzp = 2131165328;
    public static final int bg_mine_layout = 2131165329;
    public static final int bg_portrait_select = 2131165332;
    public static final int bg_privacy_policy_dialog_title = 2131165333;
    public static final int bg_pro_pay_header_mask = 2131165334;
    public static final int bg_recent_bottom = 2131165335;
    public static final int bg_recent_bottom_item = 2131165336;
    public static final int bg_recent_guide_dialog_btn = 2131165337;
    public static final int bg_recent_guide_dialog_corner = 2131165338;
    public static final int bg_round_rectangle = 2131165339;
    public static final int bg_save_btn = 2131165340;
    public static final int bg_save_success_btn = 2131165341;
    public static final int bg_select_take_photos = 2131165342;
    public static final int bg_select_take_photos_gray = 2131165343;
    public static final int bg_selector_add_person = 2131165344;
    public static final int bg_selector_save_picture = 2131165345;
    public static final int bg_submit_btn = 2131165346;
    public static final int bg_swap_face_result_download = 2131165347;
    public static final int bg_swap_face_select = 2131165348;
    public static final int bg_swap_face_selector = 2131165349;
    public static final int bg_swap_face_unselect = 2131165350;
    public static final int bg_top_corner = 2131165352;
    public static final int bg_try_pro_now = 2131165353;
    /**
     * bg_young_to_old_pic_select and bg_young_to_old_pic_unselect are two independent identifiers,
     * 2131165354 and 2131165355.
     */
    public static final int bg_young_to_old_pic_select = 2131165354;
    public static final int bg_young_to_old_pic_unselect = 2131165355;
    public static final int bottom_navigation_selector = 2131165356;
    public static final int clear = 2131165367;
    public static final int clear_no_border = 2131165368;
    public static final int color_choose_photo_album_selector = 2131165369;
    public static final int color_cursor = 2131165370;
    public static final int dot_point_blue = 2131165420;
    public static final int ic_add_black = 2131165426;
    public static final int ic_add_person = 2131165427;
    public static final int ic_app_version = 2131165428;
    public static final int ic_arrow_left = 2131165430;
    public static final int ic_back_home = 2131165432;
    /**
     * ic_beauty_cheek_reshape (2131165434) and ic_beauty_reshape_cheek (2131165436) are separate
     * drawables with separate identifiers, even though their names use the same words.
     */
    public static final int ic_beauty_cheek_reshape = 2131165434;
    public static final int ic_beauty_clarity = 2131165435;
    public static final int ic_beauty_reshape_cheek = 2131165436;
    public static final int ic_beauty_reshape_face_cut = 2131165437;
    public static final int ic_beauty_reshape_jaw = 2131165438;
    public static final int ic_beauty_sharpen = 2131165439;
    public static final int ic_beauty_smooth = 2131165440;
    public static final int ic_beauty_suit_default = 2131165441;
    public static final int ic_beauty_whiten = 2131165442;
    public static final int ic_black_back = 2131165443;
    /**
     * ic_choose_pay_cb_select and ic_choose_pay_cb_unselect are adjacent (2131165449, 2131165450),
     * but each must be referenced by name.
     */
    public static final int ic_choose_pay_cb_select = 2131165449;
    public static final int ic_choose_pay_cb_unselect = 2131165450;
    public static final int ic_choose_pay_header = 2131165451;
    public static final int ic_choose_pay_pro = 2131165452;
    public static final int ic_choose_pic_camera = 2131165453;
    public static final int ic_choose_pic_take_photo = 2131165454;
    /**
     * ic_close, ic_close_white, ic_dialog_close, ic_op_close and ic_pro_close are five distinct
     * drawables, and each has its own identifier.
     */
    public static final int ic_close = 2131165456;
    public static final int ic_close_white = 2131165457;
    public static final int ic_collect = 2131165458;
    public static final int ic_collected = 2131165459;
    public static final int ic_compose_help = 2131165460;
    public static final int ic_compose_white_bg = 2131165461;
    public static final int ic_creations = 2131165462;
    public static final int ic_dialog_close = 2131165463;
    public static final int ic_download = 2131165464;
    public static final int ic_edit_picture_dialog = 2131165465;
    public static final int ic_edit_picture_scan = 2131165466;
    public static final int ic_empty_data = 2131165467;
    public static final int ic_exchange = 2131165468;
    public static final int ic_favorites = 2131165469;
    public static final int ic_hide = 2131165470;
    public static final int ic_holder = 2131165471;
    /**
     * ic_home_1 to ic_home_3 take 2131165472 to 2131165474. The next name, ic_home_age_progression
     * (2131165475), follows them because digits sort before letters.
     */
    public static final int ic_home_1 = 2131165472;
    public static final int ic_home_2 = 2131165473;
    public static final int ic_home_3 = 2131165474;
    public static final int ic_home_age_progression = 2131165475;
    public static final int ic_home_bg = 2131165476;
    public static final int ic_home_header = 2131165477;
    public static final int ic_image_default = 2131165478;
    public static final int ic_incorrect = 2131165479;
    public static final int ic_load_error = 2131165481;
    public static final int ic_main_add = 2131165485;
    public static final int ic_main_ai_lab = 2131165486;
    /**
     * Each _selected variant sorts directly after its base name, for example ic_main_ai_lab
     * (2131165486) then ic_main_ai_lab_selected (2131165487).
     */
    public static final int ic_main_ai_lab_selected = 2131165487;
    public static final int ic_main_mine = 2131165488;
    public static final int ic_main_mine_selected = 2131165489;
    public static final int ic_mhzp_drawable_start = 2131165490;
    public static final int ic_mine_back = 2131165491;
    public static final int ic_mine_customer_service = 2131165492;
    public static final int ic_mine_evaluation = 2131165493;
    public static final int ic_mine_feedback = 2131165494;
    public static final int ic_mine_privacy = 2131165495;
    public static final int ic_mine_terms = 2131165496;
    public static final int ic_no_network = 2131165501;
    public static final int ic_op_close = 2131165502;
    public static final int ic_op_flip = 2131165503;
    public static final int ic_op_scale = 2131165504;
    public static final int ic_pay_discount = 2131165505;
    public static final int ic_pay_sava_tag = 2131165506;
    public static final int ic_pic_happy = 2131165507;
    public static final int ic_pic_sad = 2131165508;
    public static final int ic_place_holder = 2131165509;
    public static final int ic_play_icon = 2131165510;
    /**
     * ic_pro_back_portraits without a suffix (2131165511) is its own drawable and not another name
     * for ic_pro_back_portraits_1 (2131165512).
     */
    public static final int ic_pro_back_portraits = 2131165511;
    public static final int ic_pro_back_portraits_1 = 2131165512;
    public static final int ic_pro_back_portraits_2 = 2131165513;
    public static final int ic_pro_back_portraits_3 = 2131165514;
    public static final int ic_pro_back_top_bg = 2131165515;
    /**
     * ic_pro_close (2131165516) is likewise a fourth drawable beside ic_pro_close_0 to
     * ic_pro_close_2 (2131165517 to 2131165519).
     */
    public static final int ic_pro_close = 2131165516;
    public static final int ic_pro_close_0 = 2131165517;
    public static final int ic_pro_close_1 = 2131165518;
    public static final int ic_pro_close_2 = 2131165519;
    public static final int ic_pro_white = 2131165520;
    /**
     * ic_qinglv_0 to ic_qinglv_2 take consecutive identifiers 2131165521 to 2131165523.
     */
    public static final int ic_qinglv_0 = 2131165521;
    public static final int ic_qinglv_1 = 2131165522;
    public static final int ic_qinglv_2 = 2131165523;
    public static final int ic_recent_camera = 2131165524;
    public static final int ic_recent_gallery = 2131165525;
    /**
     * ic_recent_guide1 to ic_recent_guide4 take 2131165526 to 2131165529. Like the other numbered
     * families, they should be listed explicitly when several are needed.
     */
    public static final int ic_recent_guide1 = 2131165526;
    public static final int ic_recent_guide2 = 2131165527;
    public static final int ic_recent_guide3 = 2131165528;
    public static final int ic_recent_guide4 = 2131165529;
    public static final int ic_record = 2131165530;
    public static final int ic_reshape_mouth_white_teeth = 2131165531;
    public static final int ic_right = 2131165532;
    public static final int ic_save_disable = 2131165533;
    public static final int ic_save_picture = 2131165534;
    public static final int ic_select_picture_camera = 2131165535;
    public static final int ic_select_picture_close = 2131165536;
    public static final int ic_select_upload = 2131165537;
    public static final int ic_splash_logo = 2131165538;
    public static final int ic_swap_face_bubble = 2131165539;
    public static final int ic_swap_face_loading_corner = 2131165540;
    public static final int ic_swap_face_result_delete = 2131165541;
    public static final int ic_swap_face_result_download = 2131165542;
    /**
     * ic_swap_face_result_watermark (2131165543), ic_swap_result_water_mark (2131165544) and
     * ic_water_mark (2131165553) are three separate drawables.
     */
    public static final int ic_swap_face_result_watermark = 2131165543;
    public static final int ic_swap_result_water_mark = 2131165544;
    public static final int ic_unsubscribe_header_bg = 2131165549;
    public static final int ic_video_type = 2131165550;
    /**
     * ic_video_voice (2131165551) and ic_video_voice_true (2131165552) are independent entries.
     * The longer name sorts second because it extends the shorter one.
     */
    public static final int ic_video_voice = 2131165551;
    public static final int ic_video_voice_true = 2131165552;
    public static final int ic_water_mark = 2131165553;
    public static final int ic_young_to_old_header = 2131165555;
    /**
     * Every icon_ name sorts after every ic_ name, because the underscore in ic_ has a lower
     * character code than the o in icon. That is why icon_account (2131165556) follows
     * ic_young_to_old_header (2131165555).
     */
    public static final int icon_account = 2131165556;
    public static final int icon_bianlao = 2131165558;
    public static final int icon_bianshenzaitaogongzhu = 2131165559;
    public static final int icon_brightness = 2131165560;
    /**
     * icon_camer keeps the spelling shown here. Code must use this exact name, since the field
     * name is what the compiler resolves.
     */
    public static final int icon_camer = 2131165561;
    public static final int icon_close_circle_white = 2131165562;
    public static final int icon_compare = 2131165563;
    public static final int icon_contrast = 2131165564;
    public static final int icon_diamond = 2131165565;
    public static final int icon_eye = 2131165566;
    public static final int icon_google = 2131165567;
    public static final int icon_lab = 2131165568;
    public static final int icon_logo_big = 2131165569;
    public static final int icon_logout = 2131165570;
    public static final int icon_mofabianshen = 2131165571;
    public static final int icon_mouth = 2131165572;
    public static final int icon_nose = 2131165573;
    public static final int icon_pro = 2131165574;
    public static final int icon_saturation = 2131165575;
    public static final int icon_swap = 2131165576;
    public static final int icon_swap_colour = 2131165577;
    public static final int icon_temperature = 2131165578;
    public static final int icon_tone = 2131165579;
    public static final int image_placeholder = 2131165580;
    public static final int pic_networkl = 2131165631;
    public static final int pic_portrait = 2131165632;
    public static final int radio_button_bg_selector = 2131165701;
    public static final int selector_category_text_bg = 2131165702;
    public static final int shape_bg_compose = 2131165703;
    public static final int shape_bg_tv_tag = 2131165704;
    public static final int shape_category_text_bg = 2131165705;
    /**
     * splash (2131165706), splash_theme_progress_bar_progress (2131165707) and
     * theme_progress_bar_progress (2131165715) are three separate drawables.
     */
    public static final int splash = 2131165706;
    public static final int splash_theme_progress_bar_progress = 2131165707;
    public static final int swap_collect_selector = 2131165708;
    public static final int swap_voice_selector = 2131165709;
    /**
     * tab_ai_lab_selector, tab_mine_selector and tab_swap_selector take 2131165710 to 2131165712.
     * They are separate from the ic_main_* drawables above.
     */
    public static final int tab_ai_lab_selector = 2131165710;
    public static final int tab_mine_selector = 2131165711;
    public static final int tab_swap_selector = 2131165712;
    public static final int theme_progress_bar_progress = 2131165715;

    /**
     * The constructor is private, so the holder class cannot be instantiated.
     */
    private R$drawable() {
    }
}
