package com.obrato.photon;

public final class R {
  private R() {}

  public static final class anim {
    public static int ps_anim_modal_in=0x7f020046;

    private anim() {}
  }

  public static final class attr {
    public static int fullscreenBackgroundColor=0x7f030226;

    public static int fullscreenTextColor=0x7f030227;

    public static int loginImage=0x7f0302fb;

    public static int loginText=0x7f0302fc;

    public static int loginTextColor=0x7f0302fd;

    public static int loginTextSize=0x7f0302fe;

    public static int loginTextStyle=0x7f0302ff;

    private attr() {}
  }

  public static final class color {
    public static int alpha_white_alpha_36=0x7f050021;

    public static int alpha_white_alpha_84=0x7f050024;

    public static int app_color_f6=0x7f050027;

    public static int black=0x7f05002e;

    public static int black_overlay=0x7f05003b;

    public static int light_blue_600=0x7f05009b;

    public static int light_blue_900=0x7f05009c;

    public static int light_blue_A200=0x7f05009d;

    public static int light_blue_A400=0x7f05009e;

    public static int ps_color_53575e=0x7f05034e;

    public static int ps_color_9b=0x7f050354;

    public static int ps_color_half_grey=0x7f05036a;

    public static int purple_200=0x7f050371;

    public static int purple_500=0x7f050372;

    public static int purple_700=0x7f050373;

    public static int reds_Description=0x7f050374;

    public static int reds_Disabled=0x7f050375;

    public static int reds_Placeholder=0x7f050377;

    public static int reds_Red=0x7f050378;

    public static int switch_selected=0x7f050382;

    public static int switch_unselected=0x7f050389;

    public static int tab_text_color_9f9d9f=0x7f05038a;

    public static int tab_text_color_fae48c=0x7f05038b;

    public static int tab_text_color_normal=0x7f05038c;

    public static int tab_text_color_selected=0x7f05038d;

    public static int teal_200=0x7f05038f;

    public static int teal_700=0x7f050390;

    public static int transparent=0x7f050393;

    public static int white=0x7f0503b3;

    public static int xhsTheme_colorWhite=0x7f05066c;

    private color() {}
  }

  public static final class dimen {
    public static int sp_14=0x7f06040e;

    private dimen() {}
  }

  public static final class drawable {
    public static int boy=0x7f0700bb;

    public static int capa_icon_delete_red_20=0x7f0700d6;

    public static int capa_material_preview_bottom_item_selected=0x7f0700d7;

    public static int capa_material_preview_bottom_item_selector=0x7f0700d8;

    public static int capa_videotempalte_photo_item_unselected=0x7f0700d9;

    public static int clockin=0x7f0700e1;

    public static int common_back=0x7f0700ee;

    public static int common_next=0x7f0700f6;

    public static int complaint_input_cursor_bg=0x7f0700fd;

    public static int done_f=0x7f070115;

    public static int girlx=0x7f070147;

    public static int hot_icon_background=0x7f07014f;

    public static int hotx=0x7f070150;

    public static int ic_launcher_background=0x7f07015d;

    public static int ic_launcher_foreground=0x7f07015e;

    public static int index_bg_color=0x7f07017c;

    public static int index_edit_keyboard_next=0x7f07017d;

    public static int loading_black=0x7f070187;

    public static int login_icon_back_arrow_grey_25=0x7f07018b;

    public static int login_icon_loading=0x7f07018c;

    public static int login_icon_loading_button=0x7f07018d;

    public static int login_loading_anim=0x7f07018e;

    public static int my_invitation=0x7f0701e9;

    public static int phrase_drag_menu_icon=0x7f070202;

    public static int ps_album_bg=0x7f07020d;

    public static int ps_default_num_selector=0x7f07021b;

    public static int ps_demo_permission_desc_bg=0x7f07021c;

    public static int ps_ic_grey_arrow=0x7f07022c;

    public static int ps_ic_normal_back=0x7f07022f;

    public static int ps_image_placeholder=0x7f07023a;

    public static int ps_preview_checkbox_selector=0x7f070242;

    public static int ps_preview_gallery_bg=0x7f070243;

    public static int ps_select_complete_bg=0x7f070247;

    public static int ps_select_complete_normal_bg=0x7f070248;

    public static int setting_tab_background_select=0x7f07027c;

    public static int shape_tab_divider=0x7f07027e;

    public static int switch_thumb_shape=0x7f070290;

    public static int switch_track_shape=0x7f070291;

    public static int tab_background=0x7f070292;

    public static int tab_background_place_holder_left=0x7f070293;

    public static int tab_background_place_holder_right=0x7f070294;

    public static int tab_background_select=0x7f070295;

    public static int tab_prologue_background_select=0x7f070296;

    public static int tab_text_color_bg=0x7f070297;

    public static int user_avatar_holder=0x7f0702b6;

    public static int vip_icon=0x7f0702bc;

    public static int volume_mute=0x7f0702be;

    private drawable() {}
  }

  public static final class id {
    public static int addPicIcon=0x7f08006e;

    public static int agreeBtn=0x7f08006f;

    public static int backCardView=0x7f080084;

    public static int backIv=0x7f080085;

    public static int backTv=0x7f080086;

    public static int bottomCancelTv=0x7f080093;

    public static int bottomLeftRecyclerView=0x7f080094;

    public static int bottom_container=0x7f080096;

    public static int bottom_left_container=0x7f080097;

    public static int bottom_right_container=0x7f08009a;

    public static int centerVerticalGuideline=0x7f0800bf;

    public static int changeKeyBoardCardView=0x7f0800c5;

    public static int changePosTip=0x7f0800c6;

    public static int checkCodeLayout=0x7f0800c8;

    public static int clear_tv=0x7f0800cf;

    public static int clickCopyWxTv=0x7f0800d0;

    public static int clockInCard=0x7f0800d3;

    public static int clockInIv=0x7f0800d4;

    public static int clockInTv=0x7f0800d5;

    public static int clockInTvPro=0x7f0800d6;

    public static int complaintInputEt=0x7f0800da;

    public static int complaintInputLayout=0x7f0800db;

    public static int complaintInputTipTv=0x7f0800dc;

    public static int complaintLayout=0x7f0800dd;

    public static int complaintLayoutTv=0x7f0800de;

    public static int complaintTitleTv=0x7f0800df;

    public static int container=0x7f0800e5;

    public static int contentPanel=0x7f0800e7;

    public static int cover=0x7f0800f2;

    public static int coverView=0x7f0800f3;

    public static int deleteIcon=0x7f0800ff;

    public static int delete_iv=0x7f080100;

    public static int disagreeBtn=0x7f080112;

    public static int divider=0x7f080115;

    public static int dragIcon=0x7f08011f;

    public static int editKeyBoardTv=0x7f08012a;

    public static int editNextButton=0x7f08012b;

    public static int emojSwitch=0x7f080132;

    public static int emptyDesc=0x7f080133;

    public static int entranceBottomLayoutContainer=0x7f08013a;

    public static int evidenceScreenshotTv=0x7f08013c;

    public static int exitOrCancelDialogTv=0x7f08013d;

    public static int exitOrCancelTv=0x7f08013e;

    public static int expireTimeTv=0x7f080144;

    public static int floatingAddBtn=0x7f080154;

    public static int fullscreen_content=0x7f08016b;

    public static int getSmsCodeIv=0x7f08016d;

    public static int getSmsCodeTv=0x7f08016e;

    public static int guidelineCardView=0x7f08017b;

    public static int guidelineCenter=0x7f08017c;

    public static int guidelineVipCard=0x7f08017d;

    public static int guideline_scene_buttons=0x7f08017e;

    public static int hasVipTv=0x7f080183;

    public static int hotIcon=0x7f080192;

    public static int indicator_view=0x7f0801a8;

    public static int inputCodeView=0x7f0801aa;

    public static int intimacyContainer=0x7f0801ac;

    public static int intimacyTabLayout=0x7f0801ad;

    public static int invitationCard=0x7f0801af;

    public static int invitationCodeLayout=0x7f0801b0;

    public static int invitationCodeTv=0x7f0801b1;

    public static int invitationFriend=0x7f0801b2;

    public static int invitationIv=0x7f0801b3;

    public static int itemTextView=0x7f0801b7;

    public static int keyboardThemeTv=0x7f0801c8;

    public static int leftStartGuideline=0x7f0801d5;

    public static int loadingFailedView=0x7f0801e3;

    public static int loadingView=0x7f0801e4;

    public static int loginLayout=0x7f0801e6;

    public static int loginProtocol=0x7f0801e7;

    public static int loginTip=0x7f0801e8;

    public static int logoffTv=0x7f0801e9;

    public static int logoutLayout=0x7f0801ea;

    public static int mCheckCodeContainer=0x7f0801f4;

    public static int mInputPhoneNumberView=0x7f0801fc;

    public static int mLoadingImageView=0x7f0801ff;

    public static int mLoginBackImageView=0x7f080200;

    public static int mLoginProcessContainer=0x7f080201;

    public static int mLoginView=0x7f080202;

    public static int mRelativeRootView=0x7f080206;

    public static int mTextTv=0x7f080208;

    public static int main=0x7f08020c;

    public static int middle_container=0x7f08022e;

    public static int msgTitleTv=0x7f080238;

    public static int nameTv=0x7f080252;

    public static int operationIcon=0x7f08027f;

    public static int pagerName=0x7f080284;

    public static int panelCloseIv=0x7f080285;

    public static int panelRv=0x7f080286;

    public static int panelSceneTv=0x7f080287;

    public static int paste_tv=0x7f08028e;

    public static int pasted_tv=0x7f08028f;

    public static int permissionCardView=0x7f080295;

    public static int phraseRecyclerView=0x7f080296;

    public static int phrase_rv=0x7f080299;

    public static int phrase_tv=0x7f08029b;

    public static int picDisplayIv=0x7f08029c;

    public static int picDisplayRv=0x7f08029d;

    public static int picNumberTv=0x7f08029e;

    public static int pointsRedemptionRulesTv=0x7f0802a0;

    public static int pointsTv=0x7f0802a1;

    public static int policyContentTv=0x7f0802a2;

    public static int privacyAgreementLl=0x7f0802a8;

    public static int privacyCheck=0x7f0802a9;

    public static int progress=0x7f0802ae;

    public static int prologueTextView=0x7f0802b2;

    public static int prologueViewPager=0x7f0802b3;

    public static int protocolGroup=0x7f0802b4;

    public static int recommendFriendTv=0x7f0802c7;

    public static int recyclerView=0x7f0802ca;

    public static int removeIcon=0x7f0802cd;

    public static int replySwitch=0x7f0802ce;

    public static int reply_bottom_left=0x7f0802cf;

    public static int resendSmsCodeTextView=0x7f0802d1;

    public static int rightEndGuideline=0x7f0802d6;

    public static int root=0x7f0802e0;

    public static int sceneButtonsLayout=0x7f0802ed;

    public static int sceneContainer=0x7f0802ee;

    public static int sceneRecyclerView=0x7f0802ef;

    public static int sceneViewPager=0x7f0802f0;

    public static int scrollView=0x7f0802f5;

    public static int secondTitle=0x7f080304;

    public static int send_rv=0x7f080309;

    public static int setting=0x7f08030a;

    public static int setting_container=0x7f08030b;

    public static int setting_middle_type_container=0x7f08030c;

    public static int sexContainer=0x7f08030d;

    public static int sexTabLayout=0x7f08030e;

    public static int space=0x7f080322;

    public static int submitTv=0x7f080342;

    public static int switchTV=0x7f080347;

    public static int tabLayout=0x7f08034c;

    public static int tabRvLayout=0x7f08034e;

    public static int textContainer=0x7f08035e;

    public static int title=0x7f080373;

    public static int toolbar=0x7f08037a;

    public static int toolbarTitle=0x7f08037b;

    public static int topContainer=0x7f08037e;

    public static int top_container=0x7f080381;

    public static int top_rv=0x7f080383;

    public static int tvNewAdd=0x7f080396;

    public static int tvPhrase=0x7f080397;

    public static int tv_scene_name=0x7f0803a8;

    public static int tv_title=0x7f0803ac;

    public static int unavailableTV=0x7f0803bb;

    public static int userAvatar=0x7f0803c1;

    public static int userNameTv=0x7f0803c2;

    public static int versionCodeNumberTv=0x7f0803c3;

    public static int viewPager=0x7f0803c9;

    public static int vipCardContainer=0x7f0803d7;

    public static int vipIcon=0x7f0803d8;

    public static int vipTimeTv=0x7f0803d9;

    public static int vx=0x7f0803dc;

    public static int weChatCustomerServiceTv=0x7f0803dd;

    public static int webView=0x7f0803de;

    private id() {}
  }

  public static final class layout {
    public static int activity_main=0x7f0b001c;

    public static int activity_splash_screen=0x7f0b001d;

    public static int activity_web_view=0x7f0b001e;

    public static int layout_complaint_add_pic=0x7f0b0035;

    public static int layout_complaint_item_pic=0x7f0b0036;

    public static int layout_complaint_page=0x7f0b0037;

    public static int layout_course_fragment=0x7f0b0038;

    public static int layout_edit_scene=0x7f0b0048;

    public static int layout_edit_scene_item=0x7f0b0049;

    public static int layout_index_fragment=0x7f0b004a;

    public static int layout_keyboard_input_root=0x7f0b004b;

    public static int layout_keyboard_polish_middle=0x7f0b004c;

    public static int layout_keyboard_prologue_middle=0x7f0b004d;

    public static int layout_keyboard_reply_middle=0x7f0b004e;

    public static int layout_keyboard_root=0x7f0b004f;

    public static int layout_keyboard_setting_bottom=0x7f0b0050;

    public static int layout_keyboard_setting_middle=0x7f0b0051;

    public static int layout_keyboard_setting_middle_type_love=0x7f0b0052;

    public static int layout_keyboard_setting_middle_type_work=0x7f0b0053;

    public static int layout_keyboard_setting_root=0x7f0b0054;

    public static int layout_keyboard_setting_top=0x7f0b0055;

    public static int layout_keyborad_bottom_phrase_left=0x7f0b0056;

    public static int layout_keyborad_bottom_phrase_right=0x7f0b0057;

    public static int layout_keyborad_bottom_polish_left=0x7f0b0058;

    public static int layout_keyborad_bottom_reply_left=0x7f0b0059;

    public static int layout_keyborad_bottom_right=0x7f0b005a;

    public static int layout_keyborad_phrase_rv_item=0x7f0b005b;

    public static int layout_keyborad_top=0x7f0b005c;

    public static int layout_keyborad_top_item=0x7f0b005d;

    public static int layout_login_view=0x7f0b005e;

    public static int layout_phrase_fragment=0x7f0b005f;

    public static int layout_phrase_rv_item=0x7f0b0060;

    public static int layout_profile_bottom_sheet_dialog=0x7f0b0061;

    public static int layout_profile_fragment=0x7f0b0062;

    public static int layout_profile_fragment_temp=0x7f0b0063;

    public static int layout_prologue_bl_item=0x7f0b0064;

    public static int layout_prologue_bottom_left_container=0x7f0b0065;

    public static int layout_prologue_bottom_left_rv_container=0x7f0b0066;

    public static int layout_prologue_item_title=0x7f0b0067;

    public static int layout_prologue_tab_view=0x7f0b0068;

    public static int layout_recycle_scene_item=0x7f0b0069;

    public static int layout_reply_recycler_scene_item=0x7f0b006a;

    public static int layout_scene_fragmet=0x7f0b006b;

    public static int layout_scene_panel_item=0x7f0b006c;

    public static int layout_splash_screen_dialog=0x7f0b006d;

    public static int login_view_loading_button=0x7f0b006e;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher=0x7f0e0000;

    public static int ic_launcher_round=0x7f0e0001;

    private mipmap() {}
  }

  public static final class string {
    public static int account_manager=0x7f110022;

    public static int add_phrase_tip=0x7f110023;

    public static int app_index_title=0x7f110025;

    public static int app_name=0x7f110026;

    public static int change_key_board_tip=0x7f110036;

    public static int change_to_bee_keyboard=0x7f110037;

    public static int clock_in_tv=0x7f11003c;

    public static int common_agree=0x7f11003f;

    public static int common_disagree=0x7f110043;

    public static int common_exit_tv=0x7f110044;

    public static int common_help_tv=0x7f110046;

    public static int common_log_off=0x7f110047;

    public static int common_problem_tip=0x7f110048;

    public static int complaint_submit=0x7f110049;

    public static int complaints_reports_evidence_screenshot=0x7f11004a;

    public static int complaints_reports_input_tip=0x7f11004b;

    public static int complaints_reports_input_tv=0x7f11004c;

    public static int complaints_reports_tv=0x7f11004d;

    public static int copy_wx_report=0x7f11004e;

    public static int edit_key_board_text=0x7f110052;

    public static int exit_or_cancel_tv=0x7f110055;

    public static int invitation_code_tip=0x7f11005d;

    public static int invitation_friend_vt=0x7f11005e;

    public static int login_get_check_code=0x7f110060;

    public static int login_login_or_register_desc=0x7f110063;

    public static int login_phone_prefix=0x7f110066;

    public static int login_resend3=0x7f110069;

    public static int login_tip_input_verify_code_v2=0x7f11006a;

    public static int mfjp_common_delete=0x7f1100cb;

    public static int open_guidance_start_quick=0x7f110115;

    public static int open_system_per_text=0x7f110116;

    public static int open_system_permissions_tip=0x7f110117;

    public static int paste_open_tip=0x7f110119;

    public static int phone_number_login_text=0x7f11011e;

    public static int point_redemption_rule_tv=0x7f110121;

    public static int privacy_agreement_tv=0x7f110122;

    public static int privacy_policy_one_v2_accessibility=0x7f110123;

    public static int profile_clock_in_get_points=0x7f110124;

    public static int profile_login_points_tip=0x7f110125;

    public static int profile_user_has_been_vip=0x7f110126;

    public static int ps_preview=0x7f110152;

    public static int ps_preview_num=0x7f110154;

    public static int ps_select=0x7f110160;

    public static int ps_send=0x7f110168;

    public static int ps_send_num=0x7f110169;

    public static int recommend_friend_get_points=0x7f110175;

    public static int scene_common_button=0x7f110176;

    public static int scene_data_load_failed=0x7f110177;

    public static int scene_data_loading=0x7f110178;

    public static int scene_love_button=0x7f110179;

    public static int scene_work_button=0x7f11017a;

    public static int start_bee_key_board=0x7f110182;

    public static int string_cap_paste=0x7f110187;

    public static int version_code_tv=0x7f110197;

    public static int weChat_customer_service_tv=0x7f110198;

    private string() {}
  }

  public static final class style {
    public static int AlphaTabLayout=0x7f120002;

    public static int AppTheme=0x7f12000c;

    public static int AppTheme_ActionBar=0x7f12000d;

    public static int AppTheme_NoActionBar=0x7f12000e;

    public static int AppTheme_NoRippleTabLayout=0x7f12000f;

    public static int CustomProgressBar=0x7f120128;

    public static int CustomTabStyle=0x7f120129;

    public static int CustomTabTextAppearance=0x7f12012a;

    public static int ThemeOverlay_MFSmartKeyboard_FullscreenContainer=0x7f1202a0;

    public static int Theme_MFSmartKeyboard=0x7f120246;

    public static int Theme_MFSmartKeyboard_Fullscreen=0x7f120247;

    public static int Theme_MyApplication=0x7f120295;

    public static int Widget_Theme_MFSmartKeyboard_ActionBar_Fullscreen=0x7f12048a;

    public static int Widget_Theme_MFSmartKeyboard_ButtonBar_Fullscreen=0x7f12048b;

    public static int ru_permission_dialog_style=0x7f1204d7;

    private style() {}
  }

  public static final class styleable {
    public static int FullscreenAttrs_fullscreenBackgroundColor=0;

    public static int FullscreenAttrs_fullscreenTextColor=1;

    public static int LoginLoadingButton_loginImage=0;

    public static int LoginLoadingButton_loginText=1;

    public static int LoginLoadingButton_loginTextColor=2;

    public static int LoginLoadingButton_loginTextSize=3;

    public static int LoginLoadingButton_loginTextStyle=4;

    public static int[] FullscreenAttrs={
      0x7f030226, 0x7f030227
    };

    public static int[] LoginLoadingButton={
      0x7f0302fb, 0x7f0302fc, 0x7f0302fd, 0x7f0302fe,
      0x7f0302ff
    };

    private styleable() {}
  }

  public static final class xml {
    public static int backup_rules=0x7f140000;

    public static int data_extraction_rules=0x7f140001;

    public static int input_method=0x7f140002;

    private xml() {}
  }
}
