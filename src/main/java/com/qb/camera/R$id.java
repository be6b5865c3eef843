/*
 * Declares the int identifiers given to views, mostly through android:id in layouts, so that code
 * can locate a view with findViewById. One identifier may be declared in many layouts.
 * findViewById searches only the subtree it is called on and returns the first matching view, so
 * the same number can name different views in different screens. The values rise in the same order
 * as the names, sorted by character code, and stay between 2131230801 and 2131231722. That range
 * does not overlap any other R$ class here, so a view identifier never equals a layout or string
 * identifier.
 */
package com.qb.camera;

public final class R$id {
    /**
     * Digits sort before letters, so add2Iv (2131230801) comes before addIv (2131230802), and
     * target2Iv (2131231528) likewise precedes targetIv (2131231530).
     */
    public static final int add2Iv = 2131230801;
    public static final int addIv = 2131230802;
    public static final int animation = 2131230813;
    public static final int back_home_iv = 2131230824;
    public static final int blackV = 2131230831;
    /**
     * blurView (2131230833) and blur_view (2131230834) are two different identifiers, so a lookup
     * with one never finds a view declared with the other. The same holds for closeIv and
     * close_iv, and for statusBar and status_bar.
     */
    public static final int blurView = 2131230833;
    public static final int blur_view = 2131230834;
    /**
     * bottom, left, right and top are ordinary view identifiers here, with values 2131230836,
     * 2131231163, 2131231386 and 2131231572.
     */
    public static final int bottom = 2131230836;
    public static final int bottom_cl = 2131230837;
    public static final int cancelTv = 2131230862;
    public static final int category_rv = 2131230868;
    public static final int category_tv = 2131230869;
    public static final int cb = 2131230870;
    public static final int choose_pic_rv = 2131230887;
    public static final int cl = 2131230891;
    public static final int clLoading = 2131230893;
    public static final int clTab = 2131230894;
    public static final int closeIv = 2131230899;
    public static final int closeWaterMarkIv = 2131230900;
    public static final int close_iv = 2131230901;
    public static final int collectIv = 2131230904;
    /**
     * colonTv1 to colonTv3 are consecutive (2131230905 to 2131230907). The digit fields hourTv,
     * minuteTv, secondTv and millisTv are scattered by name order, so no code may compute one from
     * another.
     */
    public static final int colonTv1 = 2131230905;
    public static final int colonTv2 = 2131230906;
    public static final int colonTv3 = 2131230907;
    public static final int color_list = 2131230909;
    public static final int color_list_above = 2131230910;
    public static final int confirmTv = 2131230923;
    public static final int contentTv = 2131230930;
    public static final int content_iv = 2131230931;
    public static final int content_ll = 2131230932;
    public static final int content_rv = 2131230933;
    public static final int content_tv = 2131230934;
    public static final int creationContainer = 2131230942;
    public static final int darkChangeV = 2131230948;
    public static final int dpv = 2131230972;
    public static final int edFeedbackContact = 2131230988;
    public static final int edFeedbackContent = 2131230989;
    public static final int edit_pic_msv = 2131230990;
    /**
     * empty_view, error_view, loading_view and no_network_view also exist as R$layout names. The
     * numbers differ (for example, empty_view is 2131230996 here and 2131427426 in R$layout), and
     * mixing the two classes asks for a different resource.
     */
    public static final int empty_retry_view = 2131230995;
    public static final int empty_view = 2131230996;
    public static final int error_view = 2131231002;
    public static final int exchange2Iv = 2131231003;
    public static final int exchangeIv = 2131231004;
    public static final int face2Cl = 2131231008;
    public static final int facePicLin = 2131231009;
    public static final int feature_select_fl = 2131231011;
    /**
     * The fl_ identifiers run from 2131231026 to 2131231032, in name order only.
     */
    public static final int fl_base_gl = 2131231026;
    public static final int fl_board_content = 2131231027;
    public static final int fl_board_head = 2131231028;
    public static final int fl_container = 2131231029;
    public static final int fl_effect_board = 2131231030;
    public static final int fl_effect_fragment = 2131231031;
    public static final int fl_select_upload = 2131231032;
    public static final int glview = 2131231047;
    public static final int groupNoAccess = 2131231051;
    public static final int guideLayout = 2131231055;
    public static final int guideline = 2131231056;
    public static final int headIv = 2131231058;
    public static final int hintIv = 2131231061;
    public static final int hintTv = 2131231062;
    public static final int homeBGroup = 2131231065;
    public static final int homeIv = 2131231066;
    public static final int homeVideoView = 2131231067;
    public static final int home_tab = 2131231068;
    public static final int hourTv = 2131231072;
    public static final int iconIv = 2131231074;
    public static final int img = 2131231084;
    /**
     * img and its thirteen imgX names sort ahead of the img_ names, because uppercase letters sort
     * before the underscore. So imgView (2131231095) directly precedes img_album (2131231096).
     */
    public static final int imgBackTopBg = 2131231085;
    public static final int imgBg = 2131231086;
    public static final int imgClose = 2131231087;
    public static final int imgCloseOp = 2131231088;
    public static final int imgComposeHelp = 2131231089;
    public static final int imgFlipOp = 2131231090;
    public static final int imgHeader = 2131231091;
    public static final int imgPro = 2131231092;
    public static final int imgResultPict = 2131231093;
    public static final int imgScaleOp = 2131231094;
    public static final int imgView = 2131231095;
    public static final int img_album = 2131231096;
    public static final int img_back = 2131231097;
    public static final int img_compare = 2131231098;
    public static final int img_default = 2131231099;
    public static final int img_play = 2131231100;
    public static final int img_record = 2131231101;
    public static final int img_rotate = 2131231102;
    public static final int img_thubnail = 2131231103;
    public static final int itemContainer = 2131231114;
    /**
     * ivDelete and ivDel (2131231119 and 2131231118) are distinct, as are ivDownload and
     * ivDownloadDone, so each view must be addressed by its exact name.
     */
    public static final int ivBack = 2131231116;
    public static final int ivCover = 2131231117;
    public static final int ivDel = 2131231118;
    public static final int ivDelete = 2131231119;
    public static final int ivDownload = 2131231120;
    public static final int ivDownloadDone = 2131231121;
    public static final int ivFaceHead = 2131231123;
    public static final int ivFaceLoadingBack = 2131231124;
    public static final int ivFile = 2131231125;
    /**
     * ivGuide1 to ivGuide4 take 2131231126 to 2131231129. Listing the four constants in an array
     * keeps code correct without relying on that spacing.
     */
    public static final int ivGuide1 = 2131231126;
    public static final int ivGuide2 = 2131231127;
    public static final int ivGuide3 = 2131231128;
    public static final int ivGuide4 = 2131231129;
    public static final int ivRecent = 2131231133;
    public static final int ivRemoveMark = 2131231134;
    public static final int ivSwapFaceVip = 2131231135;
    public static final int ivVideo = 2131231136;
    public static final int ivVip = 2131231137;
    public static final int iv_close_board = 2131231138;
    public static final int iv_close_makeup_option = 2131231139;
    public static final int iv_face_options = 2131231140;
    public static final int iv_icon = 2131231141;
    public static final int iv_item = 2131231142;
    public static final int iv_record_board = 2131231146;
    public static final int iv_select_options = 2131231147;
    public static final int iv_select_upload_item = 2131231148;
    public static final int knowTv = 2131231151;
    public static final int layer = 2131231154;
    public static final int layoutBody = 2131231156;
    public static final int layoutBottom = 2131231157;
    public static final int layoutBtn = 2131231158;
    public static final int layoutCompose = 2131231159;
    public static final int layoutContinue = 2131231160;
    public static final int layoutPay = 2131231161;
    public static final int layoutProTips = 2131231162;
    public static final int left = 2131231163;
    public static final int llCamera = 2131231173;
    public static final int llGuide = 2131231174;
    public static final int llScan = 2131231175;
    public static final int llSwapFace = 2131231177;
    public static final int ll_content = 2131231178;
    public static final int ll_item = 2131231179;
    public static final int ll_select_background = 2131231181;
    public static final int loadError = 2131231182;
    public static final int load_cl = 2131231183;
    public static final int load_iv = 2131231184;
    public static final int load_ll = 2131231185;
    /**
     * load_progress_bar (2131231190) and load_progress_tv (2131231191) sit beside load_cl, load_iv
     * and load_ll but are unrelated to loadError and loadingLottie, which sort by their own names.
     */
    public static final int load_progress_bar = 2131231190;
    public static final int load_progress_tv = 2131231191;
    public static final int loadingLottie = 2131231193;
    public static final int loading_view = 2131231196;
    public static final int loginGoogleTv = 2131231198;
    public static final int logoIv = 2131231199;
    /**
     * Each lottie-prefixed identifier (2131231200 to 2131231206) names a separate view.
     */
    public static final int lottieCancelCollect = 2131231200;
    public static final int lottieCollect = 2131231201;
    public static final int lottieFaceLoading = 2131231202;
    public static final int lottieGuide = 2131231203;
    public static final int lottieNoAccess = 2131231204;
    public static final int lottieProgress = 2131231205;
    public static final int lottie_animation_view = 2131231206;
    public static final int mainVp = 2131231210;
    public static final int make_photo_tv = 2131231211;
    public static final int mediaConL = 2131231235;
    public static final int millisTv = 2131231240;
    public static final int mine_tab = 2131231241;
    public static final int mine_title_tv = 2131231242;
    public static final int minuteTv = 2131231244;
    public static final int modelCardV = 2131231245;
    public static final int modelIv = 2131231246;
    public static final int modelVideoView = 2131231247;
    public static final int nameTv = 2131231283;
    public static final int needVipIv = 2131231291;
    public static final int no_network_retry_view = 2131231298;
    public static final int no_network_view = 2131231299;
    /**
     * original2Iv (2131231312) sorts before originalIv (2131231313) for the same
     * digit-before-letter reason as add2Iv.
     */
    public static final int original2Iv = 2131231312;
    public static final int originalIv = 2131231313;
    public static final int parentView = 2131231323;
    public static final int parent_fL = 2131231324;
    public static final int pb1 = 2131231329;
    public static final int pbDownload = 2131231330;
    public static final int picture_iv = 2131231334;
    public static final int picture_srl = 2131231335;
    public static final int policyTv = 2131231337;
    public static final int proIv = 2131231344;
    public static final int proNameLin = 2131231345;
    /**
     * rb_1080 (2131231371) sorts before rb_480 (2131231372) and rb_720 (2131231373), because names
     * compare character by character: '1' comes before '4'. So the numbers in these names do not
     * follow the identifiers' order.
     */
    public static final int rb_1080 = 2131231371;
    public static final int rb_480 = 2131231372;
    public static final int rb_720 = 2131231373;
    public static final int recentMsv = 2131231374;
    public static final int recentSrl = 2131231375;
    public static final int recycler_colors = 2131231378;
    public static final int resultLin = 2131231381;
    public static final int resultTextureView = 2131231382;
    /**
     * rg_resolution is a separate identifier from the three rb_ entries, and nothing here links
     * them.
     */
    public static final int rg_resolution = 2131231385;
    public static final int right = 2131231386;
    public static final int right_ll = 2131231389;
    public static final int rlContainer = 2131231392;
    public static final int rl_base_bottom_bar = 2131231393;
    public static final int rl_beauty = 2131231394;
    public static final int rl_container = 2131231395;
    public static final int rl_item = 2131231396;
    public static final int rl_performance = 2131231397;
    public static final int rl_resolution = 2131231398;
    public static final int root_view = 2131231402;
    /**
     * rv, rvAlbum, rvCategory, rvRecent, rvTemplate and rv_item_view_page take 2131231408 to
     * 2131231413, with the bare name first because a prefix sorts before any longer name.
     */
    public static final int rv = 2131231408;
    public static final int rvAlbum = 2131231409;
    public static final int rvCategory = 2131231410;
    public static final int rvRecent = 2131231411;
    public static final int rvTemplate = 2131231412;
    public static final int rv_item_view_page = 2131231413;
    public static final int saveHintTv = 2131231414;
    public static final int save_btn = 2131231415;
    public static final int save_tv = 2131231418;
    public static final int scan_iv = 2131231421;
    public static final int secondTv = 2131231438;
    public static final int shimmerLayout = 2131231447;
    public static final int snackbarTv = 2131231458;
    /**
     * statusBar (2131231489) and status_bar (2131231490) are two identifiers, and a layout that
     * declares one is not found through the other.
     */
    public static final int statusBar = 2131231489;
    public static final int status_bar = 2131231490;
    public static final int submitTv = 2131231495;
    public static final int sw_beauty = 2131231499;
    public static final int swapCl = 2131231500;
    public static final int swapFaceTv = 2131231501;
    public static final int swapMasterLayout = 2131231502;
    public static final int swapMultiV = 2131231503;
    public static final int swap_tab = 2131231504;
    public static final int tabFl = 2131231507;
    public static final int tabLine = 2131231508;
    public static final int target2Iv = 2131231528;
    public static final int target2Lin = 2131231529;
    public static final int targetIv = 2131231530;
    public static final int targetLin = 2131231531;
    public static final int templateMsv = 2131231532;
    public static final int templateSrl = 2131231533;
    /**
     * title (2131231556) here differs from R$attr.title (2130904373); only this one is valid for
     * findViewById.
     */
    public static final int title = 2131231556;
    public static final int titleTv = 2131231559;
    public static final int titleView = 2131231560;
    public static final int title_fps = 2131231563;
    public static final int title_performance = 2131231564;
    public static final int title_resolution = 2131231565;
    public static final int title_slam_extra = 2131231566;
    public static final int tl_board_head = 2131231568;
    public static final int toolbar = 2131231570;
    public static final int toolbarTitleTv = 2131231571;
    public static final int top = 2131231572;
    public static final int topLayout = 2131231573;
    public static final int tryProTv = 2131231588;
    public static final int tvAccount = 2131231589;
    public static final int tvAddFaceHint = 2131231590;
    public static final int tvAddPerson = 2131231591;
    public static final int tvAgain = 2131231592;
    public static final int tvAgainTips = 2131231593;
    /**
     * tvAge0 to tvAge5 are six consecutive identifiers, 2131231594 to 2131231599. Code that loops
     * over them should list the six constants explicitly.
     */
    public static final int tvAge0 = 2131231594;
    public static final int tvAge1 = 2131231595;
    public static final int tvAge2 = 2131231596;
    public static final int tvAge3 = 2131231597;
    public static final int tvAge4 = 2131231598;
    public static final int tvAge5 = 2131231599;
    public static final int tvAgree = 2131231600;
    public static final int tvAlbum = 2131231601;
    public static final int tvAppVersion = 2131231602;
    public static final int tvAppVersionValue = 2131231603;
    public static final int tvBackTopSubTitle = 2131231604;
    public static final int tvBackTopTitle = 2131231605;
    public static final int tvCamera = 2131231606;
    public static final int tvCancel = 2131231607;
    public static final int tvCenter = 2131231608;
    public static final int tvCloseOp = 2131231610;
    public static final int tvConfirm = 2131231611;
    public static final int tvContent = 2131231612;
    public static final int tvContinue = 2131231613;
    public static final int tvContinueInfo = 2131231614;
    public static final int tvCreation = 2131231615;
    public static final int tvDeleteAccount = 2131231616;
    public static final int tvDescTitle = 2131231617;
    public static final int tvFaceLoading = 2131231618;
    public static final int tvFavorite = 2131231619;
    public static final int tvFeedback = 2131231620;
    public static final int tvFeedbackContactTitle = 2131231621;
    public static final int tvFlipOp = 2131231622;
    public static final int tvGallery = 2131231623;
    public static final int tvHint = 2131231624;
    public static final int tvImagesTitle = 2131231625;
    public static final int tvImprove = 2131231626;
    public static final int tvLeft = 2131231627;
    public static final int tvLogout = 2131231628;
    public static final int tvNoAccess = 2131231629;
    public static final int tvNoAccessTitle = 2131231630;
    public static final int tvNotAgree = 2131231631;
    public static final int tvPolicyContent = 2131231632;
    public static final int tvPolicyHint = 2131231633;
    public static final int tvPrivacyAgreement = 2131231634;
    public static final int tvPrivacyPolicy = 2131231635;
    public static final int tvPrivacyPolicyTitle = 2131231636;
    public static final int tvPro = 2131231637;
    public static final int tvProSubTitle = 2131231638;
    public static final int tvProTitle = 2131231639;
    public static final int tvProValue = 2131231640;
    public static final int tvProgressBar = 2131231641;
    public static final int tvRate5 = 2131231642;
    public static final int tvRateApp = 2131231643;
    public static final int tvReCreate = 2131231644;
    public static final int tvRepair = 2131231645;
    public static final int tvRestore = 2131231647;
    public static final int tvRetake = 2131231648;
    public static final int tvRight = 2131231649;
    public static final int tvScaleOp = 2131231650;
    public static final int tvSubTitle = 2131231651;
    public static final int tvSure = 2131231652;
    public static final int tvTag = 2131231653;
    public static final int tvTermsOfService = 2131231654;
    /**
     * tvTips0 to tvTips3 take 2131231655 to 2131231658, and tvTitle follows at 2131231659.
     */
    public static final int tvTips0 = 2131231655;
    public static final int tvTips1 = 2131231656;
    public static final int tvTips2 = 2131231657;
    public static final int tvTips3 = 2131231658;
    public static final int tvTitle = 2131231659;
    public static final int tvUseTerm = 2131231660;
    /**
     * The tv_ names sort after every tvX name, so tv_desc_face_options (2131231666) comes after
     * tvUseTerm (2131231660).
     */
    public static final int tv_desc_face_options = 2131231666;
    public static final int tv_fps = 2131231670;
    public static final int tv_resolution = 2131231673;
    public static final int tv_time = 2131231675;
    public static final int tv_tip_desc = 2131231676;
    public static final int tv_title = 2131231677;
    public static final int tv_title_face_options = 2131231678;
    public static final int tv_title_identify = 2131231679;
    public static final int v_face_options = 2131231687;
    public static final int video = 2131231690;
    public static final int videoCard = 2131231691;
    public static final int videoTexture = 2131231692;
    /**
     * videoView (2131231693) and videoView1 (2131231694) are separate identifiers, as are video,
     * videoCard and videoTexture.
     */
    public static final int videoView = 2131231693;
    public static final int videoView1 = 2131231694;
    public static final int viewBottom = 2131231698;
    public static final int viewHeader = 2131231699;
    public static final int viewLine1 = 2131231700;
    public static final int viewLine2 = 2131231701;
    public static final int viewPoint = 2131231702;
    public static final int viewTop = 2131231703;
    /**
     * view_board_bottom is also an R$layout name, with 2131427603. This one (2131231704) can only
     * identify a view, while the layout one can only be inflated.
     */
    public static final int view_board_bottom = 2131231704;
    public static final int vipCardV = 2131231711;
    public static final int vipDescribeTv = 2131231712;
    public static final int vipNameTv = 2131231713;
    public static final int voiceIv = 2131231716;
    public static final int vpContainer = 2131231717;
    public static final int vpContent = 2131231718;
    /**
     * vpContainer, vpContent and vp_board_content are three separate identifiers; the underscore
     * form sorts last.
     */
    public static final int vp_board_content = 2131231719;
    public static final int waterMarkIv = 2131231721;
    public static final int webView = 2131231722;

    /**
     * The constructor is private, so no instance is ever created.
     */
    private R$id() {
    }
}
