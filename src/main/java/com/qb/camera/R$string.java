/*
 * Gives each string resource an int identifier, which code turns into text with Context.getString
 * or getText. One identifier covers every translation of an entry, and the resource system selects
 * the text that matches the device configuration at load time. The values rise with the names,
 * sorted by character code, from 2131689499 to 2131689947. Because the fields are compile-time
 * constants, their values are copied into the classes that read them.
 */
package com.qb.camera;

public final class R$string {
    /**
     * An identifier is not text: concatenating one into a String yields its digits, for example
     * "2131689499". TextView.setText has an int overload that looks the text up instead.
     */
    public static final int access_name = 2131689499;
    public static final int account_delete_account = 2131689500;
    public static final int account_title = 2131689501;
    public static final int app_name = 2131689503;
    public static final int beauty = 2131689505;
    /**
     * The beauty_face_ and beauty_reshape_ entries take 2131689506 to 2131689517. Each is an
     * independent string with no grouping beyond its name.
     */
    public static final int beauty_face_clarity = 2131689506;
    public static final int beauty_face_sharpen = 2131689507;
    public static final int beauty_face_smooth = 2131689508;
    public static final int beauty_face_whiten = 2131689509;
    public static final int beauty_face_whiten_teeth = 2131689510;
    public static final int beauty_reshape_eye_group = 2131689511;
    public static final int beauty_reshape_face_cheek = 2131689512;
    public static final int beauty_reshape_face_cut = 2131689513;
    public static final int beauty_reshape_face_jaw = 2131689514;
    public static final int beauty_reshape_face_overall = 2131689515;
    public static final int beauty_reshape_mouth_group = 2131689516;
    public static final int beauty_reshape_nose_swing = 2131689517;
    public static final int beauty_suit_face_defaut = 2131689518;
    public static final int camera = 2131689525;
    public static final int capture_fail = 2131689526;
    public static final int capture_ok = 2131689527;
    public static final int capture_saved_to_path = 2131689528;
    public static final int choose_pay_continue = 2131689533;
    public static final int choose_pay_continue_info = 2131689534;
    /**
     * choose_pay_continue_info (2131689534) and choose_pay_continue_info_with_expires (2131689535)
     * are two separate strings, and picking between them is up to the caller.
     */
    public static final int choose_pay_continue_info_with_expires = 2131689535;
    public static final int choose_pay_monthly_pro_user = 2131689536;
    public static final int choose_pay_privacy_policy = 2131689537;
    public static final int choose_pay_pro_expires = 2131689538;
    public static final int choose_pay_pro_info = 2131689539;
    public static final int choose_pay_pro_user = 2131689540;
    /**
     * The five choose_pay_purchase_failure entries take 2131689541 to 2131689545. Nothing in this
     * class links them, so whichever one is shown depends entirely on the calling code.
     */
    public static final int choose_pay_purchase_failure = 2131689541;
    public static final int choose_pay_purchase_failure_feature_not_supported = 2131689542;
    public static final int choose_pay_purchase_failure_item_already_owned = 2131689543;
    public static final int choose_pay_purchase_failure_item_unavailable = 2131689544;
    public static final int choose_pay_purchase_failure_simple = 2131689545;
    public static final int choose_pay_purchase_succeeded = 2131689546;
    public static final int choose_pay_restore = 2131689547;
    public static final int choose_pay_restore_completed = 2131689548;
    public static final int choose_pay_restore_failure = 2131689549;
    public static final int choose_pay_subtitle = 2131689550;
    public static final int choose_pay_terms_of_service = 2131689551;
    public static final int choose_pay_title = 2131689552;
    public static final int choose_pay_title_only = 2131689553;
    public static final int choose_pay_user_canceled = 2131689554;
    public static final int choose_pay_weekly_pro_user = 2131689555;
    public static final int choose_pay_yearly_pro_user = 2131689556;
    /**
     * Digits sort before the underscore, so choose_pic_hint2_text (2131689557) and
     * choose_pic_hint3_text (2131689558) come before choose_pic_hint_text (2131689559).
     */
    public static final int choose_pic_hint2_text = 2131689557;
    public static final int choose_pic_hint3_text = 2131689558;
    public static final int choose_pic_hint_text = 2131689559;
    public static final int choose_pic_no_permission_hint_text = 2131689560;
    public static final int choose_pic_no_permission_text = 2131689561;
    public static final int choose_pic_title_text = 2131689562;
    public static final int close = 2131689564;
    /**
     * Like every entry here, com_google_firebase_crashlytics_mapping_file_id holds only an
     * identifier. The text it names is stored in the string resources and is read through
     * getString.
     */
    public static final int com_google_firebase_crashlytics_mapping_file_id = 2131689565;
    public static final int common_network_error = 2131689604;
    public static final int common_network_offline = 2131689605;
    public static final int compress_error_hint_text = 2131689609;
    public static final int device_cannot_record = 2131689611;
    public static final int edit_compose_no_select_person_feature_text = 2131689613;
    public static final int edit_photo_result_repair = 2131689614;
    public static final int edit_photo_result_save = 2131689615;
    public static final int edit_picture_load_text = 2131689616;
    public static final int edit_picture_mhzp_text = 2131689617;
    public static final int edit_picture_no_select_feature_text = 2131689618;
    public static final int effecttype = 2131689619;
    public static final int empty_data_text = 2131689620;
    /**
     * expire_info (2131689623) sorts before expired_info (2131689624) because the underscore has a
     * lower character code than 'd'.
     */
    public static final int expire_info = 2131689623;
    public static final int expired_info = 2131689624;
    public static final int facebook_app_id = 2131689630;
    public static final int feedback_hint_2 = 2131689631;
    public static final int filter_normal = 2131689632;
    /**
     * gcm_defaultSenderId and the google_ entries are ordinary string identifiers (2131689633 to
     * 2131689638), read the same way as any other entry.
     */
    public static final int gcm_defaultSenderId = 2131689633;
    public static final int google_api_key = 2131689634;
    public static final int google_app_id = 2131689635;
    public static final int google_crash_reporting_api_key = 2131689636;
    public static final int google_login_failed = 2131689637;
    public static final int google_storage_bucket = 2131689638;
    public static final int hair_paint_save_text = 2131689639;
    public static final int img_acquisition_failed = 2131689642;
    public static final int img_oversize = 2131689643;
    public static final int input_resolution = 2131689644;
    public static final int load_error_text = 2131689647;
    public static final int loading_text = 2131689648;
    public static final int login_input_phone_text = 2131689649;
    public static final int main_ai_lab_tab_text = 2131689665;
    public static final int main_customer_service_text = 2131689666;
    public static final int main_home_header_pro = 2131689667;
    /**
     * subtitle_0 to subtitle_3 take 2131689668 to 2131689671, and title_0 to title_3 take
     * 2131689672 to 2131689675. So subtitle_N and title_N are 4 apart, but code should pair them
     * by name rather than by that distance.
     */
    public static final int main_home_header_subtitle_0 = 2131689668;
    public static final int main_home_header_subtitle_1 = 2131689669;
    public static final int main_home_header_subtitle_2 = 2131689670;
    public static final int main_home_header_subtitle_3 = 2131689671;
    public static final int main_home_header_title_0 = 2131689672;
    public static final int main_home_header_title_1 = 2131689673;
    public static final int main_home_header_title_2 = 2131689674;
    public static final int main_home_header_title_3 = 2131689675;
    public static final int main_home_try_now = 2131689676;
    public static final int main_mine_tab_text = 2131689677;
    public static final int main_swap_tab_text = 2131689678;
    /**
     * The mine_ entries span 2131689700 to 2131689719. mine_rate_app and its _no, _subtitle,
     * _title and _yes variants are five independent strings.
     */
    public static final int mine_account = 2131689700;
    public static final int mine_app_version = 2131689701;
    public static final int mine_creation = 2131689702;
    public static final int mine_favorites = 2131689703;
    public static final int mine_feedback = 2131689704;
    public static final int mine_feedback_contact_hint = 2131689705;
    public static final int mine_feedback_contact_title = 2131689706;
    public static final int mine_feedback_desc_hint = 2131689707;
    public static final int mine_feedback_desc_title = 2131689708;
    public static final int mine_feedback_images_title = 2131689709;
    public static final int mine_feedback_send = 2131689710;
    public static final int mine_feedback_title = 2131689711;
    public static final int mine_logout = 2131689712;
    public static final int mine_privacy_agreement = 2131689713;
    public static final int mine_rate_app = 2131689714;
    public static final int mine_rate_app_no = 2131689715;
    public static final int mine_rate_app_subtitle = 2131689716;
    public static final int mine_rate_app_title = 2131689717;
    public static final int mine_rate_app_yes = 2131689718;
    public static final int mine_use_term = 2131689719;
    public static final int no_network_text = 2131689756;
    /**
     * The digit in this name is part of the identifier only; the text shown comes from the
     * resource value.
     */
    public static final int only_save_the_last_7_days_of_data = 2131689758;
    public static final int open_camera_permission = 2131689759;
    /**
     * The five palette_ entries take consecutive identifiers 2131689760 to 2131689764.
     */
    public static final int palette_brightness = 2131689760;
    public static final int palette_contrast = 2131689761;
    public static final int palette_saturation = 2131689762;
    public static final int palette_temperature = 2131689763;
    public static final int palette_tone = 2131689764;
    public static final int performance = 2131689770;
    public static final int permission_not_enable = 2131689771;
    public static final int present_text = 2131689779;
    /**
     * The privacy_policy_dialog_hint pieces sort as hint, and, begin, end, policy, user_agreement
     * (2131689781 to 2131689786). Their order in any sentence is set by the caller, not by these
     * identifiers.
     */
    public static final int privacy_policy_dialog_agree = 2131689780;
    public static final int privacy_policy_dialog_hint = 2131689781;
    public static final int privacy_policy_dialog_hint_and = 2131689782;
    public static final int privacy_policy_dialog_hint_begin = 2131689783;
    public static final int privacy_policy_dialog_hint_end = 2131689784;
    public static final int privacy_policy_dialog_hint_policy = 2131689785;
    public static final int privacy_policy_dialog_hint_user_agreement = 2131689786;
    public static final int privacy_policy_dialog_not_agree = 2131689787;
    public static final int privacy_policy_dialog_title = 2131689788;
    /**
     * pro_young_to_old_page_pay_value (2131689792) precedes project_id (2131689793) because the
     * underscore sorts before 'j'.
     */
    public static final int pro_page_continue_info = 2131689789;
    public static final int pro_page_pay_value = 2131689790;
    public static final int pro_page_retention_continue_info = 2131689791;
    public static final int pro_young_to_old_page_pay_value = 2131689792;
    public static final int project_id = 2131689793;
    public static final int recent_list_bottom_camera_text = 2131689872;
    public static final int recent_list_bottom_gallery_text = 2131689873;
    public static final int recent_list_guide_dialog_btn_text = 2131689874;
    public static final int recent_list_guide_dialog_content_text = 2131689875;
    public static final int recent_list_guide_dialog_title_text = 2131689876;
    public static final int recent_list_hint_text = 2131689877;
    public static final int recent_list_title_text = 2131689878;
    public static final int render_cost = 2131689879;
    public static final int request_permission = 2131689880;
    /**
     * resolution (2131689881) sorts before resolution0 to resolution2 (2131689882 to 2131689884),
     * since a name sorts before any longer name that starts with it.
     */
    public static final int resolution = 2131689881;
    public static final int resolution0 = 2131689882;
    public static final int resolution1 = 2131689883;
    public static final int resolution2 = 2131689884;
    public static final int select_picture_cancel = 2131689886;
    public static final int select_picture_go_to_settings = 2131689887;
    public static final int select_picture_no_access_photos = 2131689888;
    public static final int select_picture_open_settings = 2131689889;
    public static final int select_picture_take_photos_text = 2131689890;
    public static final int select_picture_text = 2131689891;
    public static final int slam_tracking_status = 2131689892;
    public static final int splash_get_started = 2131689893;
    public static final int splash_privacy_policy_1 = 2131689894;
    public static final int splash_privacy_policy_2 = 2131689895;
    public static final int splash_title = 2131689896;
    public static final int splash_wait_text = 2131689897;
    /**
     * The string_ prefixed entries (2131689908 to 2131689921) are separate from similarly named
     * entries such as choose_pay_privacy_policy. For example, string_privacy_policy and
     * choose_pay_privacy_policy have different identifiers and text.
     */
    public static final int string_cancel_pro = 2131689908;
    public static final int string_cancel_pro_detail = 2131689909;
    public static final int string_check_cancel_pro = 2131689910;
    public static final int string_check_delete_account = 2131689911;
    public static final int string_continue_with_google = 2131689912;
    public static final int string_create_account_or_log_in = 2131689913;
    public static final int string_delete_account = 2131689914;
    public static final int string_delete_account_detail = 2131689915;
    public static final int string_policy_describe = 2131689916;
    public static final int string_privacy_policy = 2131689917;
    public static final int string_swap_face = 2131689918;
    public static final int string_term_of_use = 2131689919;
    public static final int string_try_pro_now = 2131689920;
    public static final int string_vip_slogan = 2131689921;
    public static final int sure = 2131689923;
    /**
     * The swap_face_ entries take 2131689924 to 2131689932. The three del_production_confirm
     * strings are adjacent but still separate lookups.
     */
    public static final int swap_face_bubble_text = 2131689924;
    public static final int swap_face_error_text = 2131689925;
    public static final int swap_face_get_pro_text = 2131689926;
    public static final int swap_face_loading_text = 2131689927;
    public static final int swap_face_result_btn_text = 2131689928;
    public static final int swap_face_result_del_production_confirm_cancel_text = 2131689929;
    public static final int swap_face_result_del_production_confirm_sure_text = 2131689930;
    public static final int swap_face_result_del_production_confirm_title_text = 2131689931;
    public static final int swap_face_result_remove_mark_text = 2131689932;
    /**
     * tab_sticker1 (2131689938) and tab_sticker3 (2131689939) are adjacent, because the
     * identifiers follow the names and not the digits in them.
     */
    public static final int tab_face_beautification = 2131689933;
    public static final int tab_face_beauty_reshape = 2131689934;
    public static final int tab_face_verify = 2131689935;
    public static final int tab_filter = 2131689936;
    public static final int tab_palette = 2131689937;
    public static final int tab_sticker1 = 2131689938;
    public static final int tab_sticker3 = 2131689939;
    public static final int tap_to_retry = 2131689940;
    public static final int tap_to_transformation = 2131689941;
    public static final int template_guide_text = 2131689942;
    public static final int video_process_ok = 2131689947;

    /**
     * The constructor is private, so the class is never instantiated.
     */
    private R$string() {
    }
}
