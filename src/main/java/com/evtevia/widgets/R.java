package com.evtevia.widgets;

public final class R {
  private R() {}

  public static final class anim {
    public static int widgets_anim_dialog_enter = 0x7f02004e;
    public static int widgets_anim_dialog_enter_fade = 0x7f02004f;
    public static int widgets_anim_dialog_enter_formbottom = 0x7f020050;
    public static int widgets_anim_dialog_enter_formtop = 0x7f020051;
    public static int widgets_anim_dialog_exit = 0x7f020052;
    public static int widgets_anim_dialog_exit_fade = 0x7f020053;
    public static int widgets_anim_dialog_exit_formbottom = 0x7f020054;
    public static int widgets_anim_dialog_exit_formtop = 0x7f020055;
    public static int widgets_anim_hold = 0x7f020056;
    public static int widgets_down_out = 0x7f020057;
    public static int widgets_fade_in = 0x7f020058;
    public static int widgets_fade_out = 0x7f020059;
    public static int widgets_right_in = 0x7f02005a;
    public static int widgets_right_out = 0x7f02005b;
    public static int widgets_tips_enter = 0x7f02005c;
    public static int widgets_tips_enter_new = 0x7f02005d;
    public static int widgets_tips_exit = 0x7f02005e;
    public static int widgets_tips_exit_new = 0x7f02005f;
    public static int widgets_toast_enter = 0x7f020060;
    public static int widgets_toast_exit = 0x7f020061;
    public static int widgets_toast_fade_in = 0x7f020062;
    public static int widgets_toast_fade_out = 0x7f020063;
    public static int widgets_up_in = 0x7f020064;

    private anim() {}
  }
  public static final class attr {
    public static int rv_clipPath = 0x7f030415;
    public static int rv_colorDisable = 0x7f030416;
    public static int rv_colorDisableDark = 0x7f030417;
    public static int rv_colorDisableEnd = 0x7f030418;
    public static int rv_colorDisableEndDark = 0x7f030419;
    public static int rv_colorDisableStart = 0x7f03041a;
    public static int rv_colorDisableStartDark = 0x7f03041b;
    public static int rv_colorDisableText = 0x7f03041c;
    public static int rv_colorDisableTextDark = 0x7f03041d;
    public static int rv_colorNormal = 0x7f03041e;
    public static int rv_colorNormalDark = 0x7f03041f;
    public static int rv_colorNormalEnd = 0x7f030420;
    public static int rv_colorNormalEndDark = 0x7f030421;
    public static int rv_colorNormalStart = 0x7f030422;
    public static int rv_colorNormalStartDark = 0x7f030423;
    public static int rv_colorNormalText = 0x7f030424;
    public static int rv_colorNormalTextDark = 0x7f030425;
    public static int rv_colorPressed = 0x7f030426;
    public static int rv_colorPressedDark = 0x7f030427;
    public static int rv_colorPressedEnd = 0x7f030428;
    public static int rv_colorPressedEndDark = 0x7f030429;
    public static int rv_colorPressedStart = 0x7f03042a;
    public static int rv_colorPressedStartDark = 0x7f03042b;
    public static int rv_colorPressedText = 0x7f03042c;
    public static int rv_colorPressedTextDark = 0x7f03042d;
    public static int rv_colorRippleNormal = 0x7f03042e;
    public static int rv_colorRippleNormalDark = 0x7f03042f;
    public static int rv_colorRipplePressed = 0x7f030430;
    public static int rv_colorRipplePressedDark = 0x7f030431;
    public static int rv_cornerRadius = 0x7f030432;
    public static int rv_gradientOrientation = 0x7f030433;
    public static int rv_isRadiusHalfHeight = 0x7f030434;
    public static int rv_isRippleEnable = 0x7f030435;
    public static int rv_radius_BL = 0x7f030436;
    public static int rv_radius_BR = 0x7f030437;
    public static int rv_radius_TL = 0x7f030438;
    public static int rv_radius_TR = 0x7f030439;
    public static int rv_strokeColor = 0x7f03043a;
    public static int rv_strokeColorDark = 0x7f03043b;
    public static int rv_strokeDisableColor = 0x7f03043c;
    public static int rv_strokeDisableColorDark = 0x7f03043d;
    public static int rv_strokePressColor = 0x7f03043e;
    public static int rv_strokePressColorDark = 0x7f03043f;
    public static int rv_strokeWidth = 0x7f030440;
    public static int tabBackground = 0x7f0304b0;
    public static int tabContentStart = 0x7f0304b1;
    public static int tabGravity = 0x7f0304b2;
    public static int tabIconTint = 0x7f0304b3;
    public static int tabIconTintMode = 0x7f0304b4;
    public static int tabIndicator = 0x7f0304b5;
    public static int tabIndicatorAnimationDuration = 0x7f0304b6;
    public static int tabIndicatorColor = 0x7f0304b8;
    public static int tabIndicatorFullWidth = 0x7f0304b9;
    public static int tabIndicatorGravity = 0x7f0304ba;
    public static int tabIndicatorHeight = 0x7f0304bb;
    public static int tabInlineLabel = 0x7f0304bc;
    public static int tabMaxWidth = 0x7f0304bd;
    public static int tabMinWidth = 0x7f0304be;
    public static int tabMode = 0x7f0304bf;
    public static int tabPadding = 0x7f0304c0;
    public static int tabPaddingBottom = 0x7f0304c1;
    public static int tabPaddingEnd = 0x7f0304c2;
    public static int tabPaddingStart = 0x7f0304c3;
    public static int tabPaddingTop = 0x7f0304c4;
    public static int tabRippleColor = 0x7f0304c5;
    public static int tabSelectedTextColor = 0x7f0304c8;
    public static int tabTextAppearance = 0x7f0304ca;
    public static int tabTextColor = 0x7f0304cb;
    public static int tabUnboundedRipple = 0x7f0304cc;
    public static int widgets_anchorWidth = 0x7f03058e;
    public static int widgets_bmpNomal = 0x7f03058f;
    public static int widgets_bmpSelect = 0x7f030590;
    public static int widgets_border_radius = 0x7f030591;
    public static int widgets_cardBackgroundColor = 0x7f030592;
    public static int widgets_cardCornerRadius = 0x7f030593;
    public static int widgets_cardElevation = 0x7f030594;
    public static int widgets_cardMaxElevation = 0x7f030595;
    public static int widgets_cardPreventCornerOverlap = 0x7f030596;
    public static int widgets_cardUseCompatPadding = 0x7f030597;
    public static int widgets_contentPadding = 0x7f030598;
    public static int widgets_contentPaddingBottom = 0x7f030599;
    public static int widgets_contentPaddingLeft = 0x7f03059a;
    public static int widgets_contentPaddingRight = 0x7f03059b;
    public static int widgets_contentPaddingTop = 0x7f03059c;
    public static int widgets_cropImageStyle = 0x7f03059d;
    public static int widgets_debugDraw = 0x7f03059e;
    public static int widgets_expandableBody = 0x7f03059f;
    public static int widgets_expandableHeader = 0x7f0305a0;
    public static int widgets_expandableParallax = 0x7f0305a1;
    public static int widgets_highlightColor = 0x7f0305a2;
    public static int widgets_horizontalSpacing = 0x7f0305a3;
    public static int widgets_image_height = 0x7f0305a4;
    public static int widgets_image_width = 0x7f0305a5;
    public static int widgets_indicatorPadding = 0x7f0305a6;
    public static int widgets_isLabel = 0x7f0305a7;
    public static int widgets_isParagraph = 0x7f0305a8;
    public static int widgets_labelPosition = 0x7f0305a9;
    public static int widgets_layout_horizontalSpacing = 0x7f0305aa;
    public static int widgets_layout_newLine = 0x7f0305ab;
    public static int widgets_layout_verticalSpacing = 0x7f0305ac;
    public static int widgets_maxLine = 0x7f0305ad;
    public static int widgets_offsetX = 0x7f0305ae;
    public static int widgets_offsetY = 0x7f0305af;
    public static int widgets_orientations = 0x7f0305b0;
    public static int widgets_pbtn_colorIdleBg = 0x7f0305b1;
    public static int widgets_pbtn_colorProgressBg = 0x7f0305b2;
    public static int widgets_pbtn_colorProgressRotateStroke = 0x7f0305b3;
    public static int widgets_pbtn_colorProgressStroke = 0x7f0305b4;
    public static int widgets_pbtn_colorStroke = 0x7f0305b5;
    public static int widgets_pbtn_cornerRadius = 0x7f0305b6;
    public static int widgets_pbtn_iconProgress = 0x7f0305b7;
    public static int widgets_pbtn_iconProgressPadding = 0x7f0305b8;
    public static int widgets_pbtn_textError = 0x7f0305b9;
    public static int widgets_pbtn_textIdle = 0x7f0305ba;
    public static int widgets_pbtn_textSuccess = 0x7f0305bb;
    public static int widgets_pbtn_widthProgressRotateStroke = 0x7f0305bc;
    public static int widgets_pbtn_widthProgressStroke = 0x7f0305bd;
    public static int widgets_pbtn_widthStroke = 0x7f0305be;
    public static int widgets_radio = 0x7f0305bf;
    public static int widgets_round_bottom_left_radius = 0x7f0305c0;
    public static int widgets_round_bottom_right_radius = 0x7f0305c1;
    public static int widgets_round_color = 0x7f0305c2;
    public static int widgets_round_drawable = 0x7f0305c3;
    public static int widgets_round_radius = 0x7f0305c4;
    public static int widgets_round_stroke_color = 0x7f0305c5;
    public static int widgets_round_stroke_width = 0x7f0305c6;
    public static int widgets_round_top_left_radius = 0x7f0305c7;
    public static int widgets_round_top_right_radius = 0x7f0305c8;
    public static int widgets_scale = 0x7f0305c9;
    public static int widgets_scaleProvideX = 0x7f0305ca;
    public static int widgets_scaleProvideY = 0x7f0305cb;
    public static int widgets_showHandles = 0x7f0305cc;
    public static int widgets_showText = 0x7f0305cd;
    public static int widgets_showThirds = 0x7f0305ce;
    public static int widgets_text = 0x7f0305cf;
    public static int widgets_textFont = 0x7f0305d0;
    public static int widgets_textScale = 0x7f0305d1;
    public static int widgets_textSize = 0x7f0305d2;
    public static int widgets_textSizeUnit = 0x7f0305d3;
    public static int widgets_textStyle = 0x7f0305d4;
    public static int widgets_verticalSpacing = 0x7f0305d5;
    public static int widgets_xy_tabBackground = 0x7f0305d6;
    public static int widgets_xy_tabContentStart = 0x7f0305d7;
    public static int widgets_xy_tabGravity = 0x7f0305d8;
    public static int widgets_xy_tabIndicatorAnimation = 0x7f0305d9;
    public static int widgets_xy_tabIndicatorColor = 0x7f0305da;
    public static int widgets_xy_tabIndicatorHeight = 0x7f0305db;
    public static int widgets_xy_tabIndicatorOffset = 0x7f0305dc;
    public static int widgets_xy_tabIndicatorRadiusX = 0x7f0305dd;
    public static int widgets_xy_tabIndicatorRadiusY = 0x7f0305de;
    public static int widgets_xy_tabIndicatorVerticalOffset = 0x7f0305df;
    public static int widgets_xy_tabIndicatorWidth = 0x7f0305e0;
    public static int widgets_xy_tabMaxWidth = 0x7f0305e1;
    public static int widgets_xy_tabMinWidth = 0x7f0305e2;
    public static int widgets_xy_tabMode = 0x7f0305e3;
    public static int widgets_xy_tabPadding = 0x7f0305e4;
    public static int widgets_xy_tabPaddingBottom = 0x7f0305e5;
    public static int widgets_xy_tabPaddingEnd = 0x7f0305e6;
    public static int widgets_xy_tabPaddingStart = 0x7f0305e7;
    public static int widgets_xy_tabPaddingTop = 0x7f0305e8;
    public static int widgets_xy_tabSelectedTextColor = 0x7f0305e9;
    public static int widgets_xy_tabTextAppearance = 0x7f0305ea;
    public static int widgets_xy_tabTextColor = 0x7f0305eb;
    public static int widgets_xy_tabTextSelectedMinSwipeDistance = 0x7f0305ec;

    private attr() {}
  }
  public static final class color {
    public static int widgets_base_middle_gray = 0x7f0503c0;
    public static int widgets_base_middle_gray_light = 0x7f0503c1;
    public static int widgets_bottom_dialog_normal = 0x7f0503c3;
    public static int widgets_bottom_dialog_remove = 0x7f0503c4;
    public static int widgets_btn_select = 0x7f0503c5;
    public static int widgets_cardview_dark_background = 0x7f0503c6;
    public static int widgets_colorAccent = 0x7f0503c8;
    public static int widgets_colorPrimary = 0x7f0503c9;
    public static int widgets_colorPrimaryDark = 0x7f0503ca;
    public static int widgets_crop_button_bar = 0x7f0503cb;
    public static int widgets_crop_selector_focused = 0x7f0503cc;
    public static int widgets_crop_selector_pressed = 0x7f0503cd;
    public static int widgets_dark_black = 0x7f0503ce;
    public static int widgets_little_transparent_white = 0x7f0503cf;
    public static int widgets_masking = 0x7f0503d1;
    public static int widgets_notification_bg_night = 0x7f0503d2;
    public static int widgets_qq_bg = 0x7f0503d3;
    public static int widgets_red = 0x7f0503d4;
    public static int widgets_spilt_line = 0x7f0503d5;
    public static int widgets_toast_back = 0x7f0503d6;
    public static int widgets_toolbar_btn_select = 0x7f0503d7;
    public static int widgets_toolbar_spilt_line = 0x7f0503d9;

    private color() {}
  }
  public static final class dimen {
    public static int design_tab_scrollable_min_width = 0x7f06008a;
    public static int widgets_activity_horizontal_margin = 0x7f060435;
    public static int widgets_activity_vertical_margin = 0x7f060436;
    public static int widgets_cardview_compat_inset_shadow = 0x7f060437;
    public static int widgets_cardview_default_elevation = 0x7f060438;
    public static int widgets_cardview_default_radius = 0x7f060439;
    public static int widgets_common_bar_height = 0x7f06043a;
    public static int widgets_common_little_icon = 0x7f06043b;
    public static int widgets_crop_bar_height = 0x7f06043c;
    public static int widgets_dimension_10 = 0x7f06043d;
    public static int widgets_dimension_20 = 0x7f06043e;
    public static int widgets_dimension_24 = 0x7f06043f;
    public static int widgets_dimension_5 = 0x7f060440;
    public static int widgets_icon_like = 0x7f060441;
    public static int widgets_in_stroke_width = 0x7f060442;
    public static int widgets_margin_normal = 0x7f060443;
    public static int widgets_menu_text_size = 0x7f060444;
    public static int widgets_out_stroke_width = 0x7f060445;
    public static int widgets_search_bar_height = 0x7f060446;
    public static int widgets_text_16 = 0x7f060447;
    public static int widgets_text_18 = 0x7f060448;
    public static int widgets_text_big = 0x7f060449;
    public static int widgets_text_normal = 0x7f06044a;
    public static int widgets_verticalspit_view_width = 0x7f06044b;
    public static int widgets_video_time_line_round_rect_radius = 0x7f06044c;

    private dimen() {}
  }
  public static final class drawable {
    public static int widgets_background_notification_setting_hint = 0x7f0702c0;
    public static int widgets_bg_add_tags = 0x7f0702c2;
    public static int widgets_bg_breath_circle = 0x7f0702c4;
    public static int widgets_bg_breath_circle_white = 0x7f0702c5;
    public static int widgets_bg_emoticon = 0x7f0702c7;
    public static int widgets_bg_emoticon_pressed = 0x7f0702c8;
    public static int widgets_bg_global_loading = 0x7f0702c9;
    public static int widgets_bg_transparent = 0x7f0702cb;
    public static int widgets_bg_transparent_round = 0x7f0702cc;
    public static int widgets_button_red_corner_bg = 0x7f0702cf;
    public static int widgets_cancel_icon = 0x7f0702d0;
    public static int widgets_common_bg_dropdailog = 0x7f0702d1;
    public static int widgets_common_bg_round_gray = 0x7f0702d5;
    public static int widgets_common_bg_round_white = 0x7f0702d7;
    public static int widgets_common_bottom_round = 0x7f0702da;
    public static int widgets_common_bottom_round_gray = 0x7f0702db;
    public static int widgets_common_bottom_round_white = 0x7f0702de;
    public static int widgets_common_btn_more_black = 0x7f0702e0;
    public static int widgets_common_corner_border_gray = 0x7f0702e1;
    public static int widgets_common_head_btn_commit = 0x7f0702e3;
    public static int widgets_common_icon_warning = 0x7f0702e4;
    public static int widgets_common_nomal_round = 0x7f0702e5;
    public static int widgets_common_top_round = 0x7f0702e6;
    public static int widgets_common_top_round_gray = 0x7f0702e7;
    public static int widgets_common_top_round_white = 0x7f0702ea;
    public static int widgets_common_white_to_gray = 0x7f0702ec;
    public static int widgets_common_whole_round = 0x7f0702ee;
    public static int widgets_common_whole_round_gray = 0x7f0702ef;
    public static int widgets_common_whole_round_white = 0x7f0702f2;
    public static int widgets_crop_divider = 0x7f0702f4;
    public static int widgets_crop_ic_cancel = 0x7f0702f5;
    public static int widgets_crop_ic_done = 0x7f0702f7;
    public static int widgets_crop_selectable_background = 0x7f0702f8;
    public static int widgets_element_shape_tip_down_triangle = 0x7f0702f9;
    public static int widgets_element_shape_tip_left_triangle = 0x7f0702fa;
    public static int widgets_element_shape_tip_up_triangle = 0x7f0702fb;
    public static int widgets_float_slide = 0x7f0702fc;
    public static int widgets_float_slide_white = 0x7f0702fd;
    public static int widgets_green_bg_corner_9_stroke_gray_6 = 0x7f0702fe;
    public static int widgets_green_bg_corner_9_stroke_gray_6_night = 0x7f0702ff;
    public static int widgets_headselect_icon_down = 0x7f070300;
    public static int widgets_ic_badge_background = 0x7f070301;
    public static int widgets_ic_badge_border_background = 0x7f070303;
    public static int widgets_ic_import_avatar_placeholder = 0x7f070304;
    public static int widgets_icon_warning = 0x7f070306;
    public static int widgets_message_icon = 0x7f070307;
    public static int widgets_notification_bg = 0x7f070308;
    public static int widgets_notification_bg_night = 0x7f070309;
    public static int widgets_notification_bg_round_night = 0x7f07030a;
    public static int widgets_notification_divider_bg_round_night = 0x7f07030b;
    public static int widgets_notification_icon_circle_bg = 0x7f07030c;
    public static int widgets_notification_icon_circle_bg_night = 0x7f07030d;
    public static int widgets_notification_negative_button_bg_night = 0x7f07030e;
    public static int widgets_notification_positive_button_bg = 0x7f07030f;
    public static int widgets_post_coachmarks_crop = 0x7f070311;
    public static int widgets_preloader_1_1_00000 = 0x7f070312;
    public static int widgets_search_icon_dark = 0x7f070313;
    public static int widgets_shape_circular_gray = 0x7f070314;
    public static int widgets_shape_loadmore = 0x7f070317;
    public static int widgets_shape_tip_down_triangle = 0x7f070318;
    public static int widgets_shape_tip_down_triangle_white = 0x7f070319;
    public static int widgets_shape_tip_left_triangle = 0x7f07031a;
    public static int widgets_shape_tip_rectangle = 0x7f07031b;
    public static int widgets_shape_tip_rectangle_white = 0x7f07031c;
    public static int widgets_shape_tip_up_triangle = 0x7f07031d;
    public static int widgets_shape_tip_up_triangle_white = 0x7f07031e;
    public static int widgets_shape_xydialog_bg = 0x7f070320;
    public static int widgets_tab_indicator_triangle_f = 0x7f070322;
    public static int widgets_tab_indicator_triangle_z = 0x7f070323;
    public static int widgets_title_label_background = 0x7f070324;
    public static int widgets_title_label_background_night = 0x7f070325;
    public static int widgets_toast_dark = 0x7f070327;
    public static int widgets_toast_debug = 0x7f070328;
    public static int widgets_toast_light = 0x7f070329;
    public static int widgets_user_default_ic = 0x7f07032a;
    public static int widgets_xhs_home_feed_like = 0x7f07032c;
    public static int widgets_xhs_home_feed_like_night = 0x7f07032d;
    public static int widgets_xhs_home_feed_liked_f = 0x7f07032e;
    public static int widgets_xhs_home_feed_liked_f_night = 0x7f07032f;
    public static int widgets_xhsemoji_1 = 0x7f070330;
    public static int widgets_xyvg_placeholer_no_comment = 0x7f070331;
    public static int widgets_xyvg_posting_cancel = 0x7f070332;
    public static int xhs_theme_icon_like_grey_20 = 0x7f07038e;
    public static int xhs_theme_icon_like_grey_20_darkmode = 0x7f07038f;
    public static int xhs_theme_icon_liked_red_20 = 0x7f070395;
    public static int xhs_theme_icon_liked_red_20_darkmode = 0x7f070396;

    private drawable() {}
  }
  public static final class id {
    public static int add = 0x7f08006d;
    public static int always = 0x7f080074;
    public static int auto = 0x7f08007d;
    public static int avatar_layout = 0x7f080082;
    public static int bgFrameLayout = 0x7f08008d;
    public static int bl_tr = 0x7f08008f;
    public static int bold = 0x7f080091;
    public static int bottom = 0x7f080092;
    public static int bottom_top = 0x7f08009b;
    public static int br_tl = 0x7f0800aa;
    public static int btn_cancel = 0x7f0800ad;
    public static int btn_delete = 0x7f0800af;
    public static int buttonGroupLinearLayout = 0x7f0800b3;
    public static int center = 0x7f0800bc;
    public static int changing = 0x7f0800c7;
    public static int circle_header = 0x7f0800cd;
    public static int contentPanel = 0x7f0800e7;
    public static int contentView = 0x7f0800e8;
    public static int content_container = 0x7f0800e9;
    public static int cover = 0x7f0800f2;
    public static int crop_image = 0x7f0800f5;
    public static int desc = 0x7f080103;
    public static int desc2 = 0x7f080104;
    public static int dialog_content = 0x7f08010b;
    public static int display = 0x7f080114;
    public static int dividerView = 0x7f080116;
    public static int done_cancel_bar = 0x7f080118;
    public static int dp = 0x7f08011a;
    public static int expandableBody = 0x7f080141;
    public static int expandableHeader = 0x7f080142;
    public static int fill = 0x7f080146;
    public static int fixed = 0x7f080151;
    public static int guide_tips = 0x7f08017a;
    public static int h1 = 0x7f08017f;
    public static int h2 = 0x7f080180;
    public static int h3 = 0x7f080181;
    public static int horizontal = 0x7f080190;
    public static int id_tv_loadingmsg = 0x7f080195;
    public static int image_1 = 0x7f08019a;
    public static int iv_bg = 0x7f0801bd;
    public static int iv_icon = 0x7f0801be;
    public static int iv_image = 0x7f0801bf;
    public static int iv_ischoose = 0x7f0801c0;
    public static int iv_spit = 0x7f0801c5;
    public static int layout_wrapper = 0x7f0801d2;
    public static int left = 0x7f0801d4;
    public static int left_right = 0x7f0801d7;
    public static int ll_tipview = 0x7f0801e0;
    public static int ll_tipview_root = 0x7f0801e1;
    public static int lv_phone = 0x7f0801ec;
    public static int ly_bottom = 0x7f0801ed;
    public static int ly_content = 0x7f0801ee;
    public static int ly_parent = 0x7f0801ef;
    public static int ly_text = 0x7f0801f0;
    public static int mDescTextView = 0x7f0801f5;
    public static int mEmptyDesc = 0x7f0801f6;
    public static int mEmptyImage = 0x7f0801f7;
    public static int mFootViewContainer = 0x7f0801f8;
    public static int mGlobalLoadingAnimationView = 0x7f0801f9;
    public static int mGlobalLoadingListenBackKeyPressEditText = 0x7f0801fa;
    public static int mImageBannerView = 0x7f0801fb;
    public static int mLoadMoreTestRoot = 0x7f0801fd;
    public static int mLoadMoreView = 0x7f0801fe;
    public static int mNegativeTextView = 0x7f080203;
    public static int mPositiveTextView = 0x7f080205;
    public static int mSwipeRefresh = 0x7f080207;
    public static int mTitleIconImageView = 0x7f080209;
    public static int mTitleTextView = 0x7f08020a;
    public static int main_btn = 0x7f08020d;
    public static int main_normal_btn = 0x7f08020e;
    public static int micro = 0x7f08022c;
    public static int middle_line = 0x7f08022f;
    public static int multiply = 0x7f080250;
    public static int never = 0x7f08025a;
    public static int normal = 0x7f080260;
    public static int normal_btn = 0x7f080261;
    public static int normal_default_btn_area = 0x7f080262;
    public static int normal_vertical_btn = 0x7f080263;
    public static int notificationView = 0x7f080265;
    public static int notification_icon_Decoration = 0x7f080267;
    public static int notification_onlineIndicator = 0x7f08026a;
    public static int number_bold = 0x7f08026b;
    public static int number_medium = 0x7f08026c;
    public static int number_regular = 0x7f08026d;
    public static int pb_loading = 0x7f080292;
    public static int progressbar = 0x7f0802b1;
    public static int right = 0x7f0802d5;
    public static int right_btn = 0x7f0802d8;
    public static int right_left = 0x7f0802da;
    public static int rl_content = 0x7f0802dc;
    public static int rl_end = 0x7f0802dd;
    public static int rl_parent = 0x7f0802de;
    public static int rootFrameLayout = 0x7f0802e1;
    public static int screen = 0x7f0802f1;
    public static int scrollable = 0x7f0802f6;
    public static int sec_btn = 0x7f080301;
    public static int sec_line = 0x7f080302;
    public static int sec_normal_btn = 0x7f080303;
    public static int sp = 0x7f080321;
    public static int space_bottom = 0x7f080323;
    public static int space_right = 0x7f080326;
    public static int space_top = 0x7f080327;
    public static int src_atop = 0x7f080331;
    public static int src_in = 0x7f080332;
    public static int src_over = 0x7f080333;
    public static int stretch = 0x7f080340;
    public static int system = 0x7f080348;
    public static int t1 = 0x7f080349;
    public static int t2 = 0x7f08034a;
    public static int t3 = 0x7f08034b;
    public static int text = 0x7f08035c;
    public static int textView1 = 0x7f080364;
    public static int text_1 = 0x7f080365;
    public static int title = 0x7f080373;
    public static int tl_br = 0x7f080378;
    public static int top = 0x7f08037d;
    public static int top_bottom = 0x7f080380;
    public static int tr_bl = 0x7f080386;
    public static int tv_cancel = 0x7f08039a;
    public static int tv_confirm = 0x7f08039b;
    public static int tv_count = 0x7f08039d;
    public static int tv_end = 0x7f0803a2;
    public static int tv_left = 0x7f0803a4;
    public static int tv_load = 0x7f0803a5;
    public static int tv_right = 0x7f0803a7;
    public static int tv_select = 0x7f0803a9;
    public static int tv_tipview = 0x7f0803ab;
    public static int tv_title = 0x7f0803ac;
    public static int vertical = 0x7f0803c4;
    public static int view = 0x7f0803c7;
    public static int view_arrow = 0x7f0803ca;
    public static int view_circle = 0x7f0803cb;
    public static int view_circle_inner = 0x7f0803cc;
    public static int view_circle_outer = 0x7f0803cd;
    public static int view_slide = 0x7f0803d1;
    public static int widgets_commonAdapter_item_tag_id = 0x7f0803e1;
    public static int widgets_commonAdapter_tag_item = 0x7f0803e2;
    public static int widgets_common_btn_comment_info = 0x7f0803e3;
    public static int widgets_common_btn_copy = 0x7f0803e4;
    public static int widgets_common_btn_del = 0x7f0803e5;
    public static int widgets_common_btn_like = 0x7f0803e6;
    public static int widgets_common_btn_look = 0x7f0803e7;
    public static int widgets_common_btn_rep = 0x7f0803e8;
    public static int widgets_common_btn_report = 0x7f0803e9;
    public static int widgets_continue_cancel = 0x7f0803ea;
    public static int widgets_continue_edit = 0x7f0803eb;
    public static int widgets_edit_cover = 0x7f0803ec;
    public static int widgets_edit_pic = 0x7f0803ed;
    public static int widgets_from_draft = 0x7f0803ee;
    public static int widgets_id_autolayout = 0x7f0803ef;
    public static int widgets_id_tag_pageset = 0x7f0803f0;
    public static int widgets_id_toolbar_left = 0x7f0803f1;
    public static int widgets_id_toolbar_right = 0x7f0803f2;
    public static int widgets_post_note = 0x7f0803f3;
    public static int widgets_remove_pic = 0x7f0803f4;
    public static int widgets_replace_cover = 0x7f0803f5;
    public static int widgets_save_to_draft = 0x7f0803f6;
    public static int widgets_toast_identifier = 0x7f0803f7;
    public static int widgets_tv_left = 0x7f0803f8;
    public static int xyDialogButtonDivider = 0x7f080415;
    public static int xyDialogButtonLayout = 0x7f080416;
    public static int xyDialogIconDivider = 0x7f080417;
    public static int xyDialogIconView = 0x7f080418;
    public static int xyDialogMessageView = 0x7f080419;
    public static int xyDialogTitleView = 0x7f08041a;
    public static int xy_notification_button_ll = 0x7f08041b;
    public static int xy_notification_content = 0x7f08041c;
    public static int xy_notification_icon = 0x7f08041d;
    public static int xy_notification_negative_button = 0x7f08041e;
    public static int xy_notification_positive_button = 0x7f08041f;
    public static int xy_notification_reply_button = 0x7f080420;
    public static int xy_notification_title = 0x7f080421;
    public static int xy_notification_title_container = 0x7f080422;
    public static int xy_notification_title_label = 0x7f080423;

    private id() {}
  }
  public static final class layout {
    public static int widgets_activity_loadmore = 0x7f0b00db;
    public static int widgets_crop_activity_crop = 0x7f0b00dc;
    public static int widgets_crop_layout_done_cancel = 0x7f0b00dd;
    public static int widgets_custom_dialog_layout = 0x7f0b00de;
    public static int widgets_custom_progress_dialog = 0x7f0b00df;
    public static int widgets_dialog_msg = 0x7f0b00e0;
    public static int widgets_dialog_progress_normal = 0x7f0b00e1;
    public static int widgets_empty_layout = 0x7f0b00e2;
    public static int widgets_expandable_layout = 0x7f0b00e3;
    public static int widgets_ic_notnet = 0x7f0b00e4;
    public static int widgets_ic_spitview = 0x7f0b00e5;
    public static int widgets_ic_spitview_vertical = 0x7f0b00e6;
    public static int widgets_item_common_dropdown_listitem = 0x7f0b00e7;
    public static int widgets_layout_xhs_toolbar_title = 0x7f0b00e8;
    public static int widgets_notification_layout_v2 = 0x7f0b00e9;
    public static int widgets_simple_image_dialog = 0x7f0b00ea;
    public static int widgets_tip_breath_dynamic_bottom_base_layout = 0x7f0b00eb;
    public static int widgets_tip_breath_dynamic_bottom_base_layout_white = 0x7f0b00ec;
    public static int widgets_tip_breath_left_bottom_layout = 0x7f0b00ed;
    public static int widgets_tip_breath_left_bottom_layout_white = 0x7f0b00ee;
    public static int widgets_tip_breath_middle_bottom_layout = 0x7f0b00ef;
    public static int widgets_tip_breath_middle_bottom_layout_white = 0x7f0b00f0;
    public static int widgets_tip_breath_middle_top_layout = 0x7f0b00f1;
    public static int widgets_tip_breath_middle_top_layout_white = 0x7f0b00f2;
    public static int widgets_tip_breath_right_bottom_layout = 0x7f0b00f3;
    public static int widgets_tip_breath_right_bottom_layout_white = 0x7f0b00f4;
    public static int widgets_tip_breath_slide_middle_top_layout = 0x7f0b00f5;
    public static int widgets_tip_breath_slide_middle_top_layout_white = 0x7f0b00f6;
    public static int widgets_tip_dynamic_base_layout = 0x7f0b00f7;
    public static int widgets_tip_left_bottom_layout = 0x7f0b00f8;
    public static int widgets_tip_left_middle_layout = 0x7f0b00f9;
    public static int widgets_tip_left_top_layout = 0x7f0b00fa;
    public static int widgets_tip_middle_bottom_layout = 0x7f0b00fb;
    public static int widgets_tip_middle_top_layout = 0x7f0b00fc;
    public static int widgets_tip_right_bottom_layout = 0x7f0b00fd;
    public static int widgets_tip_right_top_layout = 0x7f0b00fe;
    public static int widgets_tip_slide_middle_top_layout = 0x7f0b00ff;
    public static int widgets_tip_slide_middle_top_layout_white = 0x7f0b0100;
    public static int widgets_toast_layout = 0x7f0b0101;
    public static int widgets_vertical_button_dialog = 0x7f0b0102;
    public static int widgets_view_arc_alert_dialog = 0x7f0b0103;
    public static int widgets_view_circle = 0x7f0b0104;
    public static int widgets_view_circle_white = 0x7f0b0105;
    public static int widgets_view_clearable_edittext = 0x7f0b0106;
    public static int widgets_view_clearable_round_edittext = 0x7f0b0107;
    public static int widgets_view_clearable_textview = 0x7f0b0108;
    public static int widgets_view_count = 0x7f0b0109;
    public static int widgets_view_down_arrow = 0x7f0b010a;
    public static int widgets_view_down_arrow_white = 0x7f0b010b;
    public static int widgets_view_dropdown = 0x7f0b010c;
    public static int widgets_view_foot_empty = 0x7f0b010d;
    public static int widgets_view_footer_loading = 0x7f0b010e;
    public static int widgets_view_global_loading = 0x7f0b010f;
    public static int widgets_view_headselect = 0x7f0b0110;
    public static int widgets_view_image_without_title_alert_dialog = 0x7f0b0111;
    public static int widgets_view_load_more = 0x7f0b0112;
    public static int widgets_view_new_empty_layout = 0x7f0b0113;
    public static int widgets_view_up_arrow = 0x7f0b0114;
    public static int widgets_xy_alert_dialog = 0x7f0b0115;
    public static int widgets_xy_alert_normal_btn_area = 0x7f0b0116;
    public static int widgets_xy_alert_normal_vertical_btn_area = 0x7f0b0117;

    private layout() {}
  }
  public static final class menu {
    public static int widgets_main = 0x7f0d0001;

    private menu() {}
  }
  public static final class string {
    public static int widgets_action_settings = 0x7f110199;
    public static int widgets_alert_base_dialog_cancel = 0x7f11019a;
    public static int widgets_alert_base_dialog_confirm = 0x7f11019b;
    public static int widgets_alert_base_dialog_continue = 0x7f11019c;
    public static int widgets_app_name = 0x7f11019d;
    public static int widgets_comment_like_success = 0x7f11019e;
    public static int widgets_comment_title = 0x7f11019f;
    public static int widgets_comment_title_like = 0x7f1101a0;
    public static int widgets_comment_unlike = 0x7f1101a1;
    public static int widgets_comment_unlike_success = 0x7f1101a2;
    public static int widgets_common_btn_copy = 0x7f1101a3;
    public static int widgets_common_btn_del = 0x7f1101a4;
    public static int widgets_common_btn_look = 0x7f1101a5;
    public static int widgets_common_btn_rep = 0x7f1101a6;
    public static int widgets_common_btn_report = 0x7f1101a7;
    public static int widgets_common_copy = 0x7f1101a8;
    public static int widgets_confirm = 0x7f1101a9;
    public static int widgets_confirm_exit = 0x7f1101aa;
    public static int widgets_continue_edit = 0x7f1101ab;
    public static int widgets_crop_cancel = 0x7f1101ac;
    public static int widgets_crop_done = 0x7f1101ad;
    public static int widgets_crop_pick_error = 0x7f1101ae;
    public static int widgets_crop_saving = 0x7f1101af;
    public static int widgets_crop_wait = 0x7f1101b0;
    public static int widgets_dialog_btn_cancel = 0x7f1101b1;
    public static int widgets_dialog_btn_exit = 0x7f1101b2;
    public static int widgets_dialog_btn_ok = 0x7f1101b3;
    public static int widgets_edit_cover = 0x7f1101b4;
    public static int widgets_edit_pic = 0x7f1101b5;
    public static int widgets_edit_previous = 0x7f1101b6;
    public static int widgets_fouce_now = 0x7f1101b7;
    public static int widgets_from_draft = 0x7f1101b8;
    public static int widgets_is_confirm_exit = 0x7f1101b9;
    public static int widgets_lib_name = 0x7f1101ba;
    public static int widgets_load_more = 0x7f1101bb;
    public static int widgets_navigation_drawer_close = 0x7f1101bc;
    public static int widgets_navigation_drawer_open = 0x7f1101bd;
    public static int widgets_net_connect_error_tip = 0x7f1101be;
    public static int widgets_no_like_it = 0x7f1101bf;
    public static int widgets_note_comment_title = 0x7f1101c0;
    public static int widgets_note_favorite_tips = 0x7f1101c1;
    public static int widgets_post_note = 0x7f1101c2;
    public static int widgets_remove_pic = 0x7f1101c3;
    public static int widgets_replace_cover = 0x7f1101c4;
    public static int widgets_reporttoxhs = 0x7f1101c5;
    public static int widgets_save_to_draft = 0x7f1101c6;
    public static int widgets_tip_is_end = 0x7f1101c7;

    private string() {}
  }
  public static final class style {
    public static int Widgets_Base_CardView = 0x7f12048c;
    public static int Widgets_CardView = 0x7f12048d;
    public static int Widgets_CardView_Dark = 0x7f12048e;
    public static int Widgets_CardView_Light = 0x7f12048f;
    public static int Widgets_Crop = 0x7f120490;
    public static int Widgets_Crop_ActionButton = 0x7f120491;
    public static int Widgets_Crop_ActionButtonText = 0x7f120492;
    public static int Widgets_Crop_DoneCancelBar = 0x7f120493;
    public static int Widgets_Crop_FullScreen = 0x7f120494;
    public static int Widgets_HRuler = 0x7f120495;
    public static int Widgets_PopupAnimation = 0x7f120496;
    public static int Widgets_ProgressNormalDialog = 0x7f120497;
    public static int Widgets_TextNormal = 0x7f120498;
    public static int Widgets_TextNormal_Gray60 = 0x7f120499;
    public static int Widgets_TextNormal_WhiteGray = 0x7f12049a;
    public static int Widgets_VRuler = 0x7f12049b;
    public static int Widgets_dialog = 0x7f12049c;
    public static int Widgets_horizontal_divider = 0x7f12049d;
    public static int Widgets_tips_animation = 0x7f12049e;
    public static int Widgets_tips_animation_new = 0x7f12049f;
    public static int Widgets_toast_animation = 0x7f1204a0;
    public static int Widgets_toast_fade_animation = 0x7f1204a1;
    public static int widgets_dialog = 0x7f1204de;
    public static int widgets_dialog_animation_from_bottom = 0x7f1204df;
    public static int widgets_keyboard_dialog = 0x7f1204e0;

    private style() {}
  }
  public static final class styleable {
    public static int[] RoundBackground = new int[] {
      0x7f030415, 0x7f030416, 0x7f030417, 0x7f030418,
      0x7f030419, 0x7f03041a, 0x7f03041b, 0x7f03041c,
      0x7f03041d, 0x7f03041e, 0x7f03041f, 0x7f030420,
      0x7f030421, 0x7f030422, 0x7f030423, 0x7f030424,
      0x7f030425, 0x7f030426, 0x7f030427, 0x7f030428,
      0x7f030429, 0x7f03042a, 0x7f03042b, 0x7f03042c,
      0x7f03042d, 0x7f03042e, 0x7f03042f, 0x7f030430,
      0x7f030431, 0x7f030432, 0x7f030433, 0x7f030434,
      0x7f030435, 0x7f030436, 0x7f030437, 0x7f030438,
      0x7f030439, 0x7f03043a, 0x7f03043b, 0x7f03043c,
      0x7f03043d, 0x7f03043e, 0x7f03043f, 0x7f030440
    };
    public static int RoundBackground_rv_clipPath = 0;
    public static int RoundBackground_rv_colorDisable = 1;
    public static int RoundBackground_rv_colorDisableDark = 2;
    public static int RoundBackground_rv_colorDisableEnd = 3;
    public static int RoundBackground_rv_colorDisableEndDark = 4;
    public static int RoundBackground_rv_colorDisableStart = 5;
    public static int RoundBackground_rv_colorDisableStartDark = 6;
    public static int RoundBackground_rv_colorDisableText = 7;
    public static int RoundBackground_rv_colorDisableTextDark = 8;
    public static int RoundBackground_rv_colorNormal = 9;
    public static int RoundBackground_rv_colorNormalDark = 10;
    public static int RoundBackground_rv_colorNormalEnd = 11;
    public static int RoundBackground_rv_colorNormalEndDark = 12;
    public static int RoundBackground_rv_colorNormalStart = 13;
    public static int RoundBackground_rv_colorNormalStartDark = 14;
    public static int RoundBackground_rv_colorNormalText = 15;
    public static int RoundBackground_rv_colorNormalTextDark = 16;
    public static int RoundBackground_rv_colorPressed = 17;
    public static int RoundBackground_rv_colorPressedDark = 18;
    public static int RoundBackground_rv_colorPressedEnd = 19;
    public static int RoundBackground_rv_colorPressedEndDark = 20;
    public static int RoundBackground_rv_colorPressedStart = 21;
    public static int RoundBackground_rv_colorPressedStartDark = 22;
    public static int RoundBackground_rv_colorPressedText = 23;
    public static int RoundBackground_rv_colorPressedTextDark = 24;
    public static int RoundBackground_rv_colorRippleNormal = 25;
    public static int RoundBackground_rv_colorRippleNormalDark = 26;
    public static int RoundBackground_rv_colorRipplePressed = 27;
    public static int RoundBackground_rv_colorRipplePressedDark = 28;
    public static int RoundBackground_rv_cornerRadius = 29;
    public static int RoundBackground_rv_gradientOrientation = 30;
    public static int RoundBackground_rv_isRadiusHalfHeight = 31;
    public static int RoundBackground_rv_isRippleEnable = 32;
    public static int RoundBackground_rv_radius_BL = 33;
    public static int RoundBackground_rv_radius_BR = 34;
    public static int RoundBackground_rv_radius_TL = 35;
    public static int RoundBackground_rv_radius_TR = 36;
    public static int RoundBackground_rv_strokeColor = 37;
    public static int RoundBackground_rv_strokeColorDark = 38;
    public static int RoundBackground_rv_strokeDisableColor = 39;
    public static int RoundBackground_rv_strokeDisableColorDark = 40;
    public static int RoundBackground_rv_strokePressColor = 41;
    public static int RoundBackground_rv_strokePressColorDark = 42;
    public static int RoundBackground_rv_strokeWidth = 43;
    public static int[] RoundConstraintLayout = new int[] {
      0x7f030415, 0x7f030416, 0x7f030417, 0x7f030418,
      0x7f030419, 0x7f03041a, 0x7f03041b, 0x7f03041c,
      0x7f03041d, 0x7f03041e, 0x7f03041f, 0x7f030420,
      0x7f030421, 0x7f030422, 0x7f030423, 0x7f030424,
      0x7f030425, 0x7f030426, 0x7f030427, 0x7f030428,
      0x7f030429, 0x7f03042a, 0x7f03042b, 0x7f03042c,
      0x7f03042d, 0x7f03042e, 0x7f03042f, 0x7f030430,
      0x7f030431, 0x7f030432, 0x7f030433, 0x7f030434,
      0x7f030435, 0x7f030436, 0x7f030437, 0x7f030438,
      0x7f030439, 0x7f03043a, 0x7f03043b, 0x7f03043c,
      0x7f03043d, 0x7f03043e, 0x7f03043f, 0x7f030440
    };
    public static int RoundConstraintLayout_rv_clipPath = 0;
    public static int RoundConstraintLayout_rv_colorDisable = 1;
    public static int RoundConstraintLayout_rv_colorDisableDark = 2;
    public static int RoundConstraintLayout_rv_colorDisableEnd = 3;
    public static int RoundConstraintLayout_rv_colorDisableEndDark = 4;
    public static int RoundConstraintLayout_rv_colorDisableStart = 5;
    public static int RoundConstraintLayout_rv_colorDisableStartDark = 6;
    public static int RoundConstraintLayout_rv_colorDisableText = 7;
    public static int RoundConstraintLayout_rv_colorDisableTextDark = 8;
    public static int RoundConstraintLayout_rv_colorNormal = 9;
    public static int RoundConstraintLayout_rv_colorNormalDark = 10;
    public static int RoundConstraintLayout_rv_colorNormalEnd = 11;
    public static int RoundConstraintLayout_rv_colorNormalEndDark = 12;
    public static int RoundConstraintLayout_rv_colorNormalStart = 13;
    public static int RoundConstraintLayout_rv_colorNormalStartDark = 14;
    public static int RoundConstraintLayout_rv_colorNormalText = 15;
    public static int RoundConstraintLayout_rv_colorNormalTextDark = 16;
    public static int RoundConstraintLayout_rv_colorPressed = 17;
    public static int RoundConstraintLayout_rv_colorPressedDark = 18;
    public static int RoundConstraintLayout_rv_colorPressedEnd = 19;
    public static int RoundConstraintLayout_rv_colorPressedEndDark = 20;
    public static int RoundConstraintLayout_rv_colorPressedStart = 21;
    public static int RoundConstraintLayout_rv_colorPressedStartDark = 22;
    public static int RoundConstraintLayout_rv_colorPressedText = 23;
    public static int RoundConstraintLayout_rv_colorPressedTextDark = 24;
    public static int RoundConstraintLayout_rv_colorRippleNormal = 25;
    public static int RoundConstraintLayout_rv_colorRippleNormalDark = 26;
    public static int RoundConstraintLayout_rv_colorRipplePressed = 27;
    public static int RoundConstraintLayout_rv_colorRipplePressedDark = 28;
    public static int RoundConstraintLayout_rv_cornerRadius = 29;
    public static int RoundConstraintLayout_rv_gradientOrientation = 30;
    public static int RoundConstraintLayout_rv_isRadiusHalfHeight = 31;
    public static int RoundConstraintLayout_rv_isRippleEnable = 32;
    public static int RoundConstraintLayout_rv_radius_BL = 33;
    public static int RoundConstraintLayout_rv_radius_BR = 34;
    public static int RoundConstraintLayout_rv_radius_TL = 35;
    public static int RoundConstraintLayout_rv_radius_TR = 36;
    public static int RoundConstraintLayout_rv_strokeColor = 37;
    public static int RoundConstraintLayout_rv_strokeColorDark = 38;
    public static int RoundConstraintLayout_rv_strokeDisableColor = 39;
    public static int RoundConstraintLayout_rv_strokeDisableColorDark = 40;
    public static int RoundConstraintLayout_rv_strokePressColor = 41;
    public static int RoundConstraintLayout_rv_strokePressColorDark = 42;
    public static int RoundConstraintLayout_rv_strokeWidth = 43;
    public static int[] RoundFrameLayout = new int[] {
      0x7f030415, 0x7f030416, 0x7f030417, 0x7f030418,
      0x7f030419, 0x7f03041a, 0x7f03041b, 0x7f03041c,
      0x7f03041d, 0x7f03041e, 0x7f03041f, 0x7f030420,
      0x7f030421, 0x7f030422, 0x7f030423, 0x7f030424,
      0x7f030425, 0x7f030426, 0x7f030427, 0x7f030428,
      0x7f030429, 0x7f03042a, 0x7f03042b, 0x7f03042c,
      0x7f03042d, 0x7f03042e, 0x7f03042f, 0x7f030430,
      0x7f030431, 0x7f030432, 0x7f030433, 0x7f030434,
      0x7f030435, 0x7f030436, 0x7f030437, 0x7f030438,
      0x7f030439, 0x7f03043a, 0x7f03043b, 0x7f03043c,
      0x7f03043d, 0x7f03043e, 0x7f03043f, 0x7f030440
    };
    public static int RoundFrameLayout_rv_clipPath = 0;
    public static int RoundFrameLayout_rv_colorDisable = 1;
    public static int RoundFrameLayout_rv_colorDisableDark = 2;
    public static int RoundFrameLayout_rv_colorDisableEnd = 3;
    public static int RoundFrameLayout_rv_colorDisableEndDark = 4;
    public static int RoundFrameLayout_rv_colorDisableStart = 5;
    public static int RoundFrameLayout_rv_colorDisableStartDark = 6;
    public static int RoundFrameLayout_rv_colorDisableText = 7;
    public static int RoundFrameLayout_rv_colorDisableTextDark = 8;
    public static int RoundFrameLayout_rv_colorNormal = 9;
    public static int RoundFrameLayout_rv_colorNormalDark = 10;
    public static int RoundFrameLayout_rv_colorNormalEnd = 11;
    public static int RoundFrameLayout_rv_colorNormalEndDark = 12;
    public static int RoundFrameLayout_rv_colorNormalStart = 13;
    public static int RoundFrameLayout_rv_colorNormalStartDark = 14;
    public static int RoundFrameLayout_rv_colorNormalText = 15;
    public static int RoundFrameLayout_rv_colorNormalTextDark = 16;
    public static int RoundFrameLayout_rv_colorPressed = 17;
    public static int RoundFrameLayout_rv_colorPressedDark = 18;
    public static int RoundFrameLayout_rv_colorPressedEnd = 19;
    public static int RoundFrameLayout_rv_colorPressedEndDark = 20;
    public static int RoundFrameLayout_rv_colorPressedStart = 21;
    public static int RoundFrameLayout_rv_colorPressedStartDark = 22;
    public static int RoundFrameLayout_rv_colorPressedText = 23;
    public static int RoundFrameLayout_rv_colorPressedTextDark = 24;
    public static int RoundFrameLayout_rv_colorRippleNormal = 25;
    public static int RoundFrameLayout_rv_colorRippleNormalDark = 26;
    public static int RoundFrameLayout_rv_colorRipplePressed = 27;
    public static int RoundFrameLayout_rv_colorRipplePressedDark = 28;
    public static int RoundFrameLayout_rv_cornerRadius = 29;
    public static int RoundFrameLayout_rv_gradientOrientation = 30;
    public static int RoundFrameLayout_rv_isRadiusHalfHeight = 31;
    public static int RoundFrameLayout_rv_isRippleEnable = 32;
    public static int RoundFrameLayout_rv_radius_BL = 33;
    public static int RoundFrameLayout_rv_radius_BR = 34;
    public static int RoundFrameLayout_rv_radius_TL = 35;
    public static int RoundFrameLayout_rv_radius_TR = 36;
    public static int RoundFrameLayout_rv_strokeColor = 37;
    public static int RoundFrameLayout_rv_strokeColorDark = 38;
    public static int RoundFrameLayout_rv_strokeDisableColor = 39;
    public static int RoundFrameLayout_rv_strokeDisableColorDark = 40;
    public static int RoundFrameLayout_rv_strokePressColor = 41;
    public static int RoundFrameLayout_rv_strokePressColorDark = 42;
    public static int RoundFrameLayout_rv_strokeWidth = 43;
    public static int[] RoundLinearLayout = new int[] {
      0x7f030415, 0x7f030416, 0x7f030417, 0x7f030418,
      0x7f030419, 0x7f03041a, 0x7f03041b, 0x7f03041c,
      0x7f03041d, 0x7f03041e, 0x7f03041f, 0x7f030420,
      0x7f030421, 0x7f030422, 0x7f030423, 0x7f030424,
      0x7f030425, 0x7f030426, 0x7f030427, 0x7f030428,
      0x7f030429, 0x7f03042a, 0x7f03042b, 0x7f03042c,
      0x7f03042d, 0x7f03042e, 0x7f03042f, 0x7f030430,
      0x7f030431, 0x7f030432, 0x7f030433, 0x7f030434,
      0x7f030435, 0x7f030436, 0x7f030437, 0x7f030438,
      0x7f030439, 0x7f03043a, 0x7f03043b, 0x7f03043c,
      0x7f03043d, 0x7f03043e, 0x7f03043f, 0x7f030440
    };
    public static int RoundLinearLayout_rv_clipPath = 0;
    public static int RoundLinearLayout_rv_colorDisable = 1;
    public static int RoundLinearLayout_rv_colorDisableDark = 2;
    public static int RoundLinearLayout_rv_colorDisableEnd = 3;
    public static int RoundLinearLayout_rv_colorDisableEndDark = 4;
    public static int RoundLinearLayout_rv_colorDisableStart = 5;
    public static int RoundLinearLayout_rv_colorDisableStartDark = 6;
    public static int RoundLinearLayout_rv_colorDisableText = 7;
    public static int RoundLinearLayout_rv_colorDisableTextDark = 8;
    public static int RoundLinearLayout_rv_colorNormal = 9;
    public static int RoundLinearLayout_rv_colorNormalDark = 10;
    public static int RoundLinearLayout_rv_colorNormalEnd = 11;
    public static int RoundLinearLayout_rv_colorNormalEndDark = 12;
    public static int RoundLinearLayout_rv_colorNormalStart = 13;
    public static int RoundLinearLayout_rv_colorNormalStartDark = 14;
    public static int RoundLinearLayout_rv_colorNormalText = 15;
    public static int RoundLinearLayout_rv_colorNormalTextDark = 16;
    public static int RoundLinearLayout_rv_colorPressed = 17;
    public static int RoundLinearLayout_rv_colorPressedDark = 18;
    public static int RoundLinearLayout_rv_colorPressedEnd = 19;
    public static int RoundLinearLayout_rv_colorPressedEndDark = 20;
    public static int RoundLinearLayout_rv_colorPressedStart = 21;
    public static int RoundLinearLayout_rv_colorPressedStartDark = 22;
    public static int RoundLinearLayout_rv_colorPressedText = 23;
    public static int RoundLinearLayout_rv_colorPressedTextDark = 24;
    public static int RoundLinearLayout_rv_colorRippleNormal = 25;
    public static int RoundLinearLayout_rv_colorRippleNormalDark = 26;
    public static int RoundLinearLayout_rv_colorRipplePressed = 27;
    public static int RoundLinearLayout_rv_colorRipplePressedDark = 28;
    public static int RoundLinearLayout_rv_cornerRadius = 29;
    public static int RoundLinearLayout_rv_gradientOrientation = 30;
    public static int RoundLinearLayout_rv_isRadiusHalfHeight = 31;
    public static int RoundLinearLayout_rv_isRippleEnable = 32;
    public static int RoundLinearLayout_rv_radius_BL = 33;
    public static int RoundLinearLayout_rv_radius_BR = 34;
    public static int RoundLinearLayout_rv_radius_TL = 35;
    public static int RoundLinearLayout_rv_radius_TR = 36;
    public static int RoundLinearLayout_rv_strokeColor = 37;
    public static int RoundLinearLayout_rv_strokeColorDark = 38;
    public static int RoundLinearLayout_rv_strokeDisableColor = 39;
    public static int RoundLinearLayout_rv_strokeDisableColorDark = 40;
    public static int RoundLinearLayout_rv_strokePressColor = 41;
    public static int RoundLinearLayout_rv_strokePressColorDark = 42;
    public static int RoundLinearLayout_rv_strokeWidth = 43;
    public static int[] RoundRelativeLayout = new int[] {
      0x7f030415, 0x7f030416, 0x7f030417, 0x7f030418,
      0x7f030419, 0x7f03041a, 0x7f03041b, 0x7f03041c,
      0x7f03041d, 0x7f03041e, 0x7f03041f, 0x7f030420,
      0x7f030421, 0x7f030422, 0x7f030423, 0x7f030424,
      0x7f030425, 0x7f030426, 0x7f030427, 0x7f030428,
      0x7f030429, 0x7f03042a, 0x7f03042b, 0x7f03042c,
      0x7f03042d, 0x7f03042e, 0x7f03042f, 0x7f030430,
      0x7f030431, 0x7f030432, 0x7f030433, 0x7f030434,
      0x7f030435, 0x7f030436, 0x7f030437, 0x7f030438,
      0x7f030439, 0x7f03043a, 0x7f03043b, 0x7f03043c,
      0x7f03043d, 0x7f03043e, 0x7f03043f, 0x7f030440
    };
    public static int RoundRelativeLayout_rv_clipPath = 0;
    public static int RoundRelativeLayout_rv_colorDisable = 1;
    public static int RoundRelativeLayout_rv_colorDisableDark = 2;
    public static int RoundRelativeLayout_rv_colorDisableEnd = 3;
    public static int RoundRelativeLayout_rv_colorDisableEndDark = 4;
    public static int RoundRelativeLayout_rv_colorDisableStart = 5;
    public static int RoundRelativeLayout_rv_colorDisableStartDark = 6;
    public static int RoundRelativeLayout_rv_colorDisableText = 7;
    public static int RoundRelativeLayout_rv_colorDisableTextDark = 8;
    public static int RoundRelativeLayout_rv_colorNormal = 9;
    public static int RoundRelativeLayout_rv_colorNormalDark = 10;
    public static int RoundRelativeLayout_rv_colorNormalEnd = 11;
    public static int RoundRelativeLayout_rv_colorNormalEndDark = 12;
    public static int RoundRelativeLayout_rv_colorNormalStart = 13;
    public static int RoundRelativeLayout_rv_colorNormalStartDark = 14;
    public static int RoundRelativeLayout_rv_colorNormalText = 15;
    public static int RoundRelativeLayout_rv_colorNormalTextDark = 16;
    public static int RoundRelativeLayout_rv_colorPressed = 17;
    public static int RoundRelativeLayout_rv_colorPressedDark = 18;
    public static int RoundRelativeLayout_rv_colorPressedEnd = 19;
    public static int RoundRelativeLayout_rv_colorPressedEndDark = 20;
    public static int RoundRelativeLayout_rv_colorPressedStart = 21;
    public static int RoundRelativeLayout_rv_colorPressedStartDark = 22;
    public static int RoundRelativeLayout_rv_colorPressedText = 23;
    public static int RoundRelativeLayout_rv_colorPressedTextDark = 24;
    public static int RoundRelativeLayout_rv_colorRippleNormal = 25;
    public static int RoundRelativeLayout_rv_colorRippleNormalDark = 26;
    public static int RoundRelativeLayout_rv_colorRipplePressed = 27;
    public static int RoundRelativeLayout_rv_colorRipplePressedDark = 28;
    public static int RoundRelativeLayout_rv_cornerRadius = 29;
    public static int RoundRelativeLayout_rv_gradientOrientation = 30;
    public static int RoundRelativeLayout_rv_isRadiusHalfHeight = 31;
    public static int RoundRelativeLayout_rv_isRippleEnable = 32;
    public static int RoundRelativeLayout_rv_radius_BL = 33;
    public static int RoundRelativeLayout_rv_radius_BR = 34;
    public static int RoundRelativeLayout_rv_radius_TL = 35;
    public static int RoundRelativeLayout_rv_radius_TR = 36;
    public static int RoundRelativeLayout_rv_strokeColor = 37;
    public static int RoundRelativeLayout_rv_strokeColorDark = 38;
    public static int RoundRelativeLayout_rv_strokeDisableColor = 39;
    public static int RoundRelativeLayout_rv_strokeDisableColorDark = 40;
    public static int RoundRelativeLayout_rv_strokePressColor = 41;
    public static int RoundRelativeLayout_rv_strokePressColorDark = 42;
    public static int RoundRelativeLayout_rv_strokeWidth = 43;
    public static int[] RoundTextView = new int[] {
      0x7f030416, 0x7f030417, 0x7f030418, 0x7f030419,
      0x7f03041a, 0x7f03041b, 0x7f03041c, 0x7f03041d,
      0x7f03041e, 0x7f03041f, 0x7f030420, 0x7f030421,
      0x7f030422, 0x7f030423, 0x7f030424, 0x7f030425,
      0x7f030426, 0x7f030427, 0x7f030428, 0x7f030429,
      0x7f03042a, 0x7f03042b, 0x7f03042c, 0x7f03042d,
      0x7f03042e, 0x7f03042f, 0x7f030430, 0x7f030431,
      0x7f030432, 0x7f030433, 0x7f030434, 0x7f030435,
      0x7f030436, 0x7f030437, 0x7f030438, 0x7f030439,
      0x7f03043a, 0x7f03043b, 0x7f03043c, 0x7f03043d,
      0x7f03043e, 0x7f03043f, 0x7f030440
    };
    public static int RoundTextView_rv_colorDisable = 0;
    public static int RoundTextView_rv_colorDisableDark = 1;
    public static int RoundTextView_rv_colorDisableEnd = 2;
    public static int RoundTextView_rv_colorDisableEndDark = 3;
    public static int RoundTextView_rv_colorDisableStart = 4;
    public static int RoundTextView_rv_colorDisableStartDark = 5;
    public static int RoundTextView_rv_colorDisableText = 6;
    public static int RoundTextView_rv_colorDisableTextDark = 7;
    public static int RoundTextView_rv_colorNormal = 8;
    public static int RoundTextView_rv_colorNormalDark = 9;
    public static int RoundTextView_rv_colorNormalEnd = 10;
    public static int RoundTextView_rv_colorNormalEndDark = 11;
    public static int RoundTextView_rv_colorNormalStart = 12;
    public static int RoundTextView_rv_colorNormalStartDark = 13;
    public static int RoundTextView_rv_colorNormalText = 14;
    public static int RoundTextView_rv_colorNormalTextDark = 15;
    public static int RoundTextView_rv_colorPressed = 16;
    public static int RoundTextView_rv_colorPressedDark = 17;
    public static int RoundTextView_rv_colorPressedEnd = 18;
    public static int RoundTextView_rv_colorPressedEndDark = 19;
    public static int RoundTextView_rv_colorPressedStart = 20;
    public static int RoundTextView_rv_colorPressedStartDark = 21;
    public static int RoundTextView_rv_colorPressedText = 22;
    public static int RoundTextView_rv_colorPressedTextDark = 23;
    public static int RoundTextView_rv_colorRippleNormal = 24;
    public static int RoundTextView_rv_colorRippleNormalDark = 25;
    public static int RoundTextView_rv_colorRipplePressed = 26;
    public static int RoundTextView_rv_colorRipplePressedDark = 27;
    public static int RoundTextView_rv_cornerRadius = 28;
    public static int RoundTextView_rv_gradientOrientation = 29;
    public static int RoundTextView_rv_isRadiusHalfHeight = 30;
    public static int RoundTextView_rv_isRippleEnable = 31;
    public static int RoundTextView_rv_radius_BL = 32;
    public static int RoundTextView_rv_radius_BR = 33;
    public static int RoundTextView_rv_radius_TL = 34;
    public static int RoundTextView_rv_radius_TR = 35;
    public static int RoundTextView_rv_strokeColor = 36;
    public static int RoundTextView_rv_strokeColorDark = 37;
    public static int RoundTextView_rv_strokeDisableColor = 38;
    public static int RoundTextView_rv_strokeDisableColorDark = 39;
    public static int RoundTextView_rv_strokePressColor = 40;
    public static int RoundTextView_rv_strokePressColorDark = 41;
    public static int RoundTextView_rv_strokeWidth = 42;
    public static int[] RoundView = new int[] {
      0x7f030416, 0x7f030417, 0x7f030418, 0x7f030419,
      0x7f03041a, 0x7f03041b, 0x7f03041c, 0x7f03041d,
      0x7f03041e, 0x7f03041f, 0x7f030420, 0x7f030421,
      0x7f030422, 0x7f030423, 0x7f030424, 0x7f030425,
      0x7f030426, 0x7f030427, 0x7f030428, 0x7f030429,
      0x7f03042a, 0x7f03042b, 0x7f03042c, 0x7f03042d,
      0x7f03042e, 0x7f03042f, 0x7f030430, 0x7f030431,
      0x7f030432, 0x7f030433, 0x7f030434, 0x7f030435,
      0x7f030436, 0x7f030437, 0x7f030438, 0x7f030439,
      0x7f03043a, 0x7f03043b, 0x7f03043c, 0x7f03043d,
      0x7f03043e, 0x7f03043f, 0x7f030440
    };
    public static int RoundView_rv_colorDisable = 0;
    public static int RoundView_rv_colorDisableDark = 1;
    public static int RoundView_rv_colorDisableEnd = 2;
    public static int RoundView_rv_colorDisableEndDark = 3;
    public static int RoundView_rv_colorDisableStart = 4;
    public static int RoundView_rv_colorDisableStartDark = 5;
    public static int RoundView_rv_colorDisableText = 6;
    public static int RoundView_rv_colorDisableTextDark = 7;
    public static int RoundView_rv_colorNormal = 8;
    public static int RoundView_rv_colorNormalDark = 9;
    public static int RoundView_rv_colorNormalEnd = 10;
    public static int RoundView_rv_colorNormalEndDark = 11;
    public static int RoundView_rv_colorNormalStart = 12;
    public static int RoundView_rv_colorNormalStartDark = 13;
    public static int RoundView_rv_colorNormalText = 14;
    public static int RoundView_rv_colorNormalTextDark = 15;
    public static int RoundView_rv_colorPressed = 16;
    public static int RoundView_rv_colorPressedDark = 17;
    public static int RoundView_rv_colorPressedEnd = 18;
    public static int RoundView_rv_colorPressedEndDark = 19;
    public static int RoundView_rv_colorPressedStart = 20;
    public static int RoundView_rv_colorPressedStartDark = 21;
    public static int RoundView_rv_colorPressedText = 22;
    public static int RoundView_rv_colorPressedTextDark = 23;
    public static int RoundView_rv_colorRippleNormal = 24;
    public static int RoundView_rv_colorRippleNormalDark = 25;
    public static int RoundView_rv_colorRipplePressed = 26;
    public static int RoundView_rv_colorRipplePressedDark = 27;
    public static int RoundView_rv_cornerRadius = 28;
    public static int RoundView_rv_gradientOrientation = 29;
    public static int RoundView_rv_isRadiusHalfHeight = 30;
    public static int RoundView_rv_isRippleEnable = 31;
    public static int RoundView_rv_radius_BL = 32;
    public static int RoundView_rv_radius_BR = 33;
    public static int RoundView_rv_radius_TL = 34;
    public static int RoundView_rv_radius_TR = 35;
    public static int RoundView_rv_strokeColor = 36;
    public static int RoundView_rv_strokeColorDark = 37;
    public static int RoundView_rv_strokeDisableColor = 38;
    public static int RoundView_rv_strokeDisableColorDark = 39;
    public static int RoundView_rv_strokePressColor = 40;
    public static int RoundView_rv_strokePressColorDark = 41;
    public static int RoundView_rv_strokeWidth = 42;
    public static int[] TabLayout = new int[] {
      0x7f0304b0, 0x7f0304b1, 0x7f0304b2, 0x7f0304b3,
      0x7f0304b4, 0x7f0304b5, 0x7f0304b6, 0x7f0304b7,
      0x7f0304b8, 0x7f0304b9, 0x7f0304ba, 0x7f0304bb,
      0x7f0304bc, 0x7f0304bd, 0x7f0304be, 0x7f0304bf,
      0x7f0304c0, 0x7f0304c1, 0x7f0304c2, 0x7f0304c3,
      0x7f0304c4, 0x7f0304c5, 0x7f0304c7, 0x7f0304c8,
      0x7f0304ca, 0x7f0304cb, 0x7f0304cc
    };
    public static int TabLayout_tabBackground = 0;
    public static int TabLayout_tabContentStart = 1;
    public static int TabLayout_tabGravity = 2;
    public static int TabLayout_tabIconTint = 3;
    public static int TabLayout_tabIconTintMode = 4;
    public static int TabLayout_tabIndicator = 5;
    public static int TabLayout_tabIndicatorAnimationDuration = 6;
    public static int TabLayout_tabIndicatorAnimationMode = 7;
    public static int TabLayout_tabIndicatorColor = 8;
    public static int TabLayout_tabIndicatorFullWidth = 9;
    public static int TabLayout_tabIndicatorGravity = 10;
    public static int TabLayout_tabIndicatorHeight = 11;
    public static int TabLayout_tabInlineLabel = 12;
    public static int TabLayout_tabMaxWidth = 13;
    public static int TabLayout_tabMinWidth = 14;
    public static int TabLayout_tabMode = 15;
    public static int TabLayout_tabPadding = 16;
    public static int TabLayout_tabPaddingBottom = 17;
    public static int TabLayout_tabPaddingEnd = 18;
    public static int TabLayout_tabPaddingStart = 19;
    public static int TabLayout_tabPaddingTop = 20;
    public static int TabLayout_tabRippleColor = 21;
    public static int TabLayout_tabSelectedTextAppearance = 22;
    public static int TabLayout_tabSelectedTextColor = 23;
    public static int TabLayout_tabTextAppearance = 24;
    public static int TabLayout_tabTextColor = 25;
    public static int TabLayout_tabUnboundedRipple = 26;
    public static int[] Widgets_Button = new int[] {
      0x7f0305c0, 0x7f0305c1, 0x7f0305c2, 0x7f0305c3,
      0x7f0305c4, 0x7f0305c5, 0x7f0305c6, 0x7f0305c7,
      0x7f0305c8
    };
    public static int Widgets_Button_widgets_round_bottom_left_radius = 0;
    public static int Widgets_Button_widgets_round_bottom_right_radius = 1;
    public static int Widgets_Button_widgets_round_color = 2;
    public static int Widgets_Button_widgets_round_drawable = 3;
    public static int Widgets_Button_widgets_round_radius = 4;
    public static int Widgets_Button_widgets_round_stroke_color = 5;
    public static int Widgets_Button_widgets_round_stroke_width = 6;
    public static int Widgets_Button_widgets_round_top_left_radius = 7;
    public static int Widgets_Button_widgets_round_top_right_radius = 8;
    public static int[] Widgets_CardView = new int[] {
      0x0101013f, 0x01010140, 0x7f030592, 0x7f030593,
      0x7f030594, 0x7f030595, 0x7f030596, 0x7f030597,
      0x7f030598, 0x7f030599, 0x7f03059a, 0x7f03059b,
      0x7f03059c
    };
    public static int Widgets_CardView_android_minWidth = 0;
    public static int Widgets_CardView_android_minHeight = 1;
    public static int Widgets_CardView_widgets_cardBackgroundColor = 2;
    public static int Widgets_CardView_widgets_cardCornerRadius = 3;
    public static int Widgets_CardView_widgets_cardElevation = 4;
    public static int Widgets_CardView_widgets_cardMaxElevation = 5;
    public static int Widgets_CardView_widgets_cardPreventCornerOverlap = 6;
    public static int Widgets_CardView_widgets_cardUseCompatPadding = 7;
    public static int Widgets_CardView_widgets_contentPadding = 8;
    public static int Widgets_CardView_widgets_contentPaddingBottom = 9;
    public static int Widgets_CardView_widgets_contentPaddingLeft = 10;
    public static int Widgets_CardView_widgets_contentPaddingRight = 11;
    public static int Widgets_CardView_widgets_contentPaddingTop = 12;
    public static int[] Widgets_ConstraintLayout = new int[] {
      0x7f0305c0, 0x7f0305c1, 0x7f0305c2, 0x7f0305c3,
      0x7f0305c4, 0x7f0305c5, 0x7f0305c6, 0x7f0305c7,
      0x7f0305c8
    };
    public static int Widgets_ConstraintLayout_widgets_round_bottom_left_radius = 0;
    public static int Widgets_ConstraintLayout_widgets_round_bottom_right_radius = 1;
    public static int Widgets_ConstraintLayout_widgets_round_color = 2;
    public static int Widgets_ConstraintLayout_widgets_round_drawable = 3;
    public static int Widgets_ConstraintLayout_widgets_round_radius = 4;
    public static int Widgets_ConstraintLayout_widgets_round_stroke_color = 5;
    public static int Widgets_ConstraintLayout_widgets_round_stroke_width = 6;
    public static int Widgets_ConstraintLayout_widgets_round_top_left_radius = 7;
    public static int Widgets_ConstraintLayout_widgets_round_top_right_radius = 8;
    public static int[] Widgets_CropImageView = new int[] {
      0x7f0305a2, 0x7f0305cc, 0x7f0305ce
    };
    public static int Widgets_CropImageView_widgets_highlightColor = 0;
    public static int Widgets_CropImageView_widgets_showHandles = 1;
    public static int Widgets_CropImageView_widgets_showThirds = 2;
    public static int[] Widgets_EditText = new int[] {
      0x7f0305c0, 0x7f0305c1, 0x7f0305c2, 0x7f0305c3,
      0x7f0305c4, 0x7f0305c5, 0x7f0305c6, 0x7f0305c7,
      0x7f0305c8
    };
    public static int Widgets_EditText_widgets_round_bottom_left_radius = 0;
    public static int Widgets_EditText_widgets_round_bottom_right_radius = 1;
    public static int Widgets_EditText_widgets_round_color = 2;
    public static int Widgets_EditText_widgets_round_drawable = 3;
    public static int Widgets_EditText_widgets_round_radius = 4;
    public static int Widgets_EditText_widgets_round_stroke_color = 5;
    public static int Widgets_EditText_widgets_round_stroke_width = 6;
    public static int Widgets_EditText_widgets_round_top_left_radius = 7;
    public static int Widgets_EditText_widgets_round_top_right_radius = 8;
    public static int[] Widgets_EmoticonsIndicatorView = new int[] {
      0x7f03058f, 0x7f030590, 0x7f0305a4, 0x7f0305a5
    };
    public static int Widgets_EmoticonsIndicatorView_widgets_bmpNomal = 0;
    public static int Widgets_EmoticonsIndicatorView_widgets_bmpSelect = 1;
    public static int Widgets_EmoticonsIndicatorView_widgets_image_height = 2;
    public static int Widgets_EmoticonsIndicatorView_widgets_image_width = 3;
    public static int[] Widgets_ExpandableLayout = new int[] {
      0x7f03059f, 0x7f0305a0, 0x7f0305a1
    };
    public static int Widgets_ExpandableLayout_widgets_expandableBody = 0;
    public static int Widgets_ExpandableLayout_widgets_expandableHeader = 1;
    public static int Widgets_ExpandableLayout_widgets_expandableParallax = 2;
    public static int[] Widgets_FlowLayout = new int[] {
      0x7f03059e, 0x7f0305a3, 0x7f0305ad, 0x7f0305b0, 0x7f0305d5
    };
    public static int Widgets_FlowLayout_widgets_debugDraw = 0;
    public static int Widgets_FlowLayout_widgets_horizontalSpacing = 1;
    public static int Widgets_FlowLayout_widgets_maxLine = 2;
    public static int Widgets_FlowLayout_widgets_orientations = 3;
    public static int Widgets_FlowLayout_widgets_verticalSpacing = 4;
    public static int[] Widgets_FlowLayout_LayoutParams = new int[] {
      0x7f0305aa, 0x7f0305ab, 0x7f0305ac
    };
    public static int Widgets_FlowLayout_LayoutParams_widgets_layout_horizontalSpacing = 0;
    public static int Widgets_FlowLayout_LayoutParams_widgets_layout_newLine = 1;
    public static int Widgets_FlowLayout_LayoutParams_widgets_layout_verticalSpacing = 2;
    public static int[] Widgets_FrameLayout = new int[] {
      0x7f0305c0, 0x7f0305c1, 0x7f0305c2, 0x7f0305c3,
      0x7f0305c4, 0x7f0305c5, 0x7f0305c6, 0x7f0305c7,
      0x7f0305c8
    };
    public static int Widgets_FrameLayout_widgets_round_bottom_left_radius = 0;
    public static int Widgets_FrameLayout_widgets_round_bottom_right_radius = 1;
    public static int Widgets_FrameLayout_widgets_round_color = 2;
    public static int Widgets_FrameLayout_widgets_round_drawable = 3;
    public static int Widgets_FrameLayout_widgets_round_radius = 4;
    public static int Widgets_FrameLayout_widgets_round_stroke_color = 5;
    public static int Widgets_FrameLayout_widgets_round_stroke_width = 6;
    public static int Widgets_FrameLayout_widgets_round_top_left_radius = 7;
    public static int Widgets_FrameLayout_widgets_round_top_right_radius = 8;
    public static int[] Widgets_ImageView = new int[] {
      0x7f0305c0, 0x7f0305c1, 0x7f0305c2, 0x7f0305c3,
      0x7f0305c4, 0x7f0305c5, 0x7f0305c6, 0x7f0305c7,
      0x7f0305c8
    };
    public static int Widgets_ImageView_widgets_round_bottom_left_radius = 0;
    public static int Widgets_ImageView_widgets_round_bottom_right_radius = 1;
    public static int Widgets_ImageView_widgets_round_color = 2;
    public static int Widgets_ImageView_widgets_round_drawable = 3;
    public static int Widgets_ImageView_widgets_round_radius = 4;
    public static int Widgets_ImageView_widgets_round_stroke_color = 5;
    public static int Widgets_ImageView_widgets_round_stroke_width = 6;
    public static int Widgets_ImageView_widgets_round_top_left_radius = 7;
    public static int Widgets_ImageView_widgets_round_top_right_radius = 8;
    public static int[] Widgets_LinearLayout = new int[] {
      0x7f0305c0, 0x7f0305c1, 0x7f0305c2, 0x7f0305c3,
      0x7f0305c4, 0x7f0305c5, 0x7f0305c6, 0x7f0305c7,
      0x7f0305c8
    };
    public static int Widgets_LinearLayout_widgets_round_bottom_left_radius = 0;
    public static int Widgets_LinearLayout_widgets_round_bottom_right_radius = 1;
    public static int Widgets_LinearLayout_widgets_round_color = 2;
    public static int Widgets_LinearLayout_widgets_round_drawable = 3;
    public static int Widgets_LinearLayout_widgets_round_radius = 4;
    public static int Widgets_LinearLayout_widgets_round_stroke_color = 5;
    public static int Widgets_LinearLayout_widgets_round_stroke_width = 6;
    public static int Widgets_LinearLayout_widgets_round_top_left_radius = 7;
    public static int Widgets_LinearLayout_widgets_round_top_right_radius = 8;
    public static int[] Widgets_MaskFrameLayout = new int[] {
      0x7f030591
    };
    public static int Widgets_MaskFrameLayout_widgets_border_radius = 0;
    public static int[] Widgets_PieChart = new int[] {
      0x7f0305a9, 0x7f0305cd
    };
    public static int Widgets_PieChart_widgets_labelPosition = 0;
    public static int Widgets_PieChart_widgets_showText = 1;
    public static int[] Widgets_ProgressBtn = new int[] {
      0x7f0305b1, 0x7f0305b2, 0x7f0305b3, 0x7f0305b4,
      0x7f0305b5, 0x7f0305b6, 0x7f0305b7, 0x7f0305b8,
      0x7f0305b9, 0x7f0305ba, 0x7f0305bb, 0x7f0305bc,
      0x7f0305bd, 0x7f0305be
    };
    public static int Widgets_ProgressBtn_widgets_pbtn_colorIdleBg = 0;
    public static int Widgets_ProgressBtn_widgets_pbtn_colorProgressBg = 1;
    public static int Widgets_ProgressBtn_widgets_pbtn_colorProgressRotateStroke = 2;
    public static int Widgets_ProgressBtn_widgets_pbtn_colorProgressStroke = 3;
    public static int Widgets_ProgressBtn_widgets_pbtn_colorStroke = 4;
    public static int Widgets_ProgressBtn_widgets_pbtn_cornerRadius = 5;
    public static int Widgets_ProgressBtn_widgets_pbtn_iconProgress = 6;
    public static int Widgets_ProgressBtn_widgets_pbtn_iconProgressPadding = 7;
    public static int Widgets_ProgressBtn_widgets_pbtn_textError = 8;
    public static int Widgets_ProgressBtn_widgets_pbtn_textIdle = 9;
    public static int Widgets_ProgressBtn_widgets_pbtn_textSuccess = 10;
    public static int Widgets_ProgressBtn_widgets_pbtn_widthProgressRotateStroke = 11;
    public static int Widgets_ProgressBtn_widgets_pbtn_widthProgressStroke = 12;
    public static int Widgets_ProgressBtn_widgets_pbtn_widthStroke = 13;
    public static int[] Widgets_RelativeLayout = new int[] {
      0x7f0305c0, 0x7f0305c1, 0x7f0305c2, 0x7f0305c3,
      0x7f0305c4, 0x7f0305c5, 0x7f0305c6, 0x7f0305c7,
      0x7f0305c8
    };
    public static int Widgets_RelativeLayout_widgets_round_bottom_left_radius = 0;
    public static int Widgets_RelativeLayout_widgets_round_bottom_right_radius = 1;
    public static int Widgets_RelativeLayout_widgets_round_color = 2;
    public static int Widgets_RelativeLayout_widgets_round_drawable = 3;
    public static int Widgets_RelativeLayout_widgets_round_radius = 4;
    public static int Widgets_RelativeLayout_widgets_round_stroke_color = 5;
    public static int Widgets_RelativeLayout_widgets_round_stroke_width = 6;
    public static int Widgets_RelativeLayout_widgets_round_top_left_radius = 7;
    public static int Widgets_RelativeLayout_widgets_round_top_right_radius = 8;
    public static int[] Widgets_RoundImageView = new int[] {
      0x7f0305bf
    };
    public static int Widgets_RoundImageView_widgets_radio = 0;
    public static int[] Widgets_RoundRelativeLayout = new int[] {
      0x7f0305c4
    };
    public static int Widgets_RoundRelativeLayout_widgets_round_radius = 0;
    public static int[] Widgets_Round_XYTextView = new int[] {
      0x7f0305c0, 0x7f0305c1, 0x7f0305c2, 0x7f0305c3,
      0x7f0305c4, 0x7f0305c5, 0x7f0305c6, 0x7f0305c7,
      0x7f0305c8
    };
    public static int Widgets_Round_XYTextView_widgets_round_bottom_left_radius = 0;
    public static int Widgets_Round_XYTextView_widgets_round_bottom_right_radius = 1;
    public static int Widgets_Round_XYTextView_widgets_round_color = 2;
    public static int Widgets_Round_XYTextView_widgets_round_drawable = 3;
    public static int Widgets_Round_XYTextView_widgets_round_radius = 4;
    public static int Widgets_Round_XYTextView_widgets_round_stroke_color = 5;
    public static int Widgets_Round_XYTextView_widgets_round_stroke_width = 6;
    public static int Widgets_Round_XYTextView_widgets_round_top_left_radius = 7;
    public static int Widgets_Round_XYTextView_widgets_round_top_right_radius = 8;
    public static int[] Widgets_ScaleLayout = new int[] {
      0x7f03058e, 0x7f0305ae, 0x7f0305af, 0x7f0305c9, 0x7f0305ca, 0x7f0305cb
    };
    public static int Widgets_ScaleLayout_widgets_anchorWidth = 0;
    public static int Widgets_ScaleLayout_widgets_offsetX = 1;
    public static int Widgets_ScaleLayout_widgets_offsetY = 2;
    public static int Widgets_ScaleLayout_widgets_scale = 3;
    public static int Widgets_ScaleLayout_widgets_scaleProvideX = 4;
    public static int Widgets_ScaleLayout_widgets_scaleProvideY = 5;
    public static int[] Widgets_SuperTextView = new int[] {
      0x7f0305a8, 0x7f0305cf, 0x7f0305d1, 0x7f0305d4
    };
    public static int Widgets_SuperTextView_widgets_isParagraph = 0;
    public static int Widgets_SuperTextView_widgets_text = 1;
    public static int Widgets_SuperTextView_widgets_textScale = 2;
    public static int Widgets_SuperTextView_widgets_textStyle = 3;
    public static int[] Widgets_TextView = new int[] {
      0x7f0305c0, 0x7f0305c1, 0x7f0305c2, 0x7f0305c3,
      0x7f0305c4, 0x7f0305c5, 0x7f0305c6, 0x7f0305c7,
      0x7f0305c8
    };
    public static int Widgets_TextView_widgets_round_bottom_left_radius = 0;
    public static int Widgets_TextView_widgets_round_bottom_right_radius = 1;
    public static int Widgets_TextView_widgets_round_color = 2;
    public static int Widgets_TextView_widgets_round_drawable = 3;
    public static int Widgets_TextView_widgets_round_radius = 4;
    public static int Widgets_TextView_widgets_round_stroke_color = 5;
    public static int Widgets_TextView_widgets_round_stroke_width = 6;
    public static int Widgets_TextView_widgets_round_top_left_radius = 7;
    public static int Widgets_TextView_widgets_round_top_right_radius = 8;
    public static int[] Widgets_View = new int[] {
      0x7f0305c0, 0x7f0305c1, 0x7f0305c2, 0x7f0305c3,
      0x7f0305c4, 0x7f0305c5, 0x7f0305c6, 0x7f0305c7,
      0x7f0305c8
    };
    public static int Widgets_View_widgets_round_bottom_left_radius = 0;
    public static int Widgets_View_widgets_round_bottom_right_radius = 1;
    public static int Widgets_View_widgets_round_color = 2;
    public static int Widgets_View_widgets_round_drawable = 3;
    public static int Widgets_View_widgets_round_radius = 4;
    public static int Widgets_View_widgets_round_stroke_color = 5;
    public static int Widgets_View_widgets_round_stroke_width = 6;
    public static int Widgets_View_widgets_round_top_left_radius = 7;
    public static int Widgets_View_widgets_round_top_right_radius = 8;
    public static int[] Widgets_XYImageView = new int[] {
      0x7f0305c0, 0x7f0305c1, 0x7f0305c2, 0x7f0305c3,
      0x7f0305c4, 0x7f0305c5, 0x7f0305c6, 0x7f0305c7,
      0x7f0305c8
    };
    public static int Widgets_XYImageView_widgets_round_bottom_left_radius = 0;
    public static int Widgets_XYImageView_widgets_round_bottom_right_radius = 1;
    public static int Widgets_XYImageView_widgets_round_color = 2;
    public static int Widgets_XYImageView_widgets_round_drawable = 3;
    public static int Widgets_XYImageView_widgets_round_radius = 4;
    public static int Widgets_XYImageView_widgets_round_stroke_color = 5;
    public static int Widgets_XYImageView_widgets_round_stroke_width = 6;
    public static int Widgets_XYImageView_widgets_round_top_left_radius = 7;
    public static int Widgets_XYImageView_widgets_round_top_right_radius = 8;
    public static int[] Widgets_XYTabItem = new int[] {
      0x01010002, 0x010100f2, 0x0101014f
    };
    public static int Widgets_XYTabItem_android_icon = 0;
    public static int Widgets_XYTabItem_android_layout = 1;
    public static int Widgets_XYTabItem_android_text = 2;
    public static int[] Widgets_XYTabLayout = new int[] {
      0x7f0305a6, 0x7f0305d6, 0x7f0305d7, 0x7f0305d8,
      0x7f0305d9, 0x7f0305da, 0x7f0305db, 0x7f0305dc,
      0x7f0305dd, 0x7f0305de, 0x7f0305df, 0x7f0305e0,
      0x7f0305e1, 0x7f0305e2, 0x7f0305e3, 0x7f0305e4,
      0x7f0305e5, 0x7f0305e6, 0x7f0305e7, 0x7f0305e8,
      0x7f0305e9, 0x7f0305ea, 0x7f0305eb, 0x7f0305ec
    };
    public static int Widgets_XYTabLayout_widgets_indicatorPadding = 0;
    public static int Widgets_XYTabLayout_widgets_xy_tabBackground = 1;
    public static int Widgets_XYTabLayout_widgets_xy_tabContentStart = 2;
    public static int Widgets_XYTabLayout_widgets_xy_tabGravity = 3;
    public static int Widgets_XYTabLayout_widgets_xy_tabIndicatorAnimation = 4;
    public static int Widgets_XYTabLayout_widgets_xy_tabIndicatorColor = 5;
    public static int Widgets_XYTabLayout_widgets_xy_tabIndicatorHeight = 6;
    public static int Widgets_XYTabLayout_widgets_xy_tabIndicatorOffset = 7;
    public static int Widgets_XYTabLayout_widgets_xy_tabIndicatorRadiusX = 8;
    public static int Widgets_XYTabLayout_widgets_xy_tabIndicatorRadiusY = 9;
    public static int Widgets_XYTabLayout_widgets_xy_tabIndicatorVerticalOffset = 10;
    public static int Widgets_XYTabLayout_widgets_xy_tabIndicatorWidth = 11;
    public static int Widgets_XYTabLayout_widgets_xy_tabMaxWidth = 12;
    public static int Widgets_XYTabLayout_widgets_xy_tabMinWidth = 13;
    public static int Widgets_XYTabLayout_widgets_xy_tabMode = 14;
    public static int Widgets_XYTabLayout_widgets_xy_tabPadding = 15;
    public static int Widgets_XYTabLayout_widgets_xy_tabPaddingBottom = 16;
    public static int Widgets_XYTabLayout_widgets_xy_tabPaddingEnd = 17;
    public static int Widgets_XYTabLayout_widgets_xy_tabPaddingStart = 18;
    public static int Widgets_XYTabLayout_widgets_xy_tabPaddingTop = 19;
    public static int Widgets_XYTabLayout_widgets_xy_tabSelectedTextColor = 20;
    public static int Widgets_XYTabLayout_widgets_xy_tabTextAppearance = 21;
    public static int Widgets_XYTabLayout_widgets_xy_tabTextColor = 22;
    public static int Widgets_XYTabLayout_widgets_xy_tabTextSelectedMinSwipeDistance = 23;
    public static int[] Widgets_XYTextView = new int[] {
      0x7f0305a7, 0x7f0305d0, 0x7f0305d2, 0x7f0305d3
    };
    public static int Widgets_XYTextView_widgets_isLabel = 0;
    public static int Widgets_XYTextView_widgets_textFont = 1;
    public static int Widgets_XYTextView_widgets_textSize = 2;
    public static int Widgets_XYTextView_widgets_textSizeUnit = 3;
    public static int[] XYTabLayout = new int[] {
      0x7f0305a6, 0x7f0305d6, 0x7f0305d7, 0x7f0305d8,
      0x7f0305d9, 0x7f0305da, 0x7f0305db, 0x7f0305dc,
      0x7f0305dd, 0x7f0305de, 0x7f0305df, 0x7f0305e0,
      0x7f0305e1, 0x7f0305e2, 0x7f0305e3, 0x7f0305e4,
      0x7f0305e5, 0x7f0305e6, 0x7f0305e7, 0x7f0305e8,
      0x7f0305e9, 0x7f0305ea, 0x7f0305eb, 0x7f0305ec
    };
    public static int XYTabLayout_widgets_indicatorPadding = 0;
    public static int XYTabLayout_widgets_xy_tabBackground = 1;
    public static int XYTabLayout_widgets_xy_tabContentStart = 2;
    public static int XYTabLayout_widgets_xy_tabGravity = 3;
    public static int XYTabLayout_widgets_xy_tabIndicatorAnimation = 4;
    public static int XYTabLayout_widgets_xy_tabIndicatorColor = 5;
    public static int XYTabLayout_widgets_xy_tabIndicatorHeight = 6;
    public static int XYTabLayout_widgets_xy_tabIndicatorOffset = 7;
    public static int XYTabLayout_widgets_xy_tabIndicatorRadiusX = 8;
    public static int XYTabLayout_widgets_xy_tabIndicatorRadiusY = 9;
    public static int XYTabLayout_widgets_xy_tabIndicatorVerticalOffset = 10;
    public static int XYTabLayout_widgets_xy_tabIndicatorWidth = 11;
    public static int XYTabLayout_widgets_xy_tabMaxWidth = 12;
    public static int XYTabLayout_widgets_xy_tabMinWidth = 13;
    public static int XYTabLayout_widgets_xy_tabMode = 14;
    public static int XYTabLayout_widgets_xy_tabPadding = 15;
    public static int XYTabLayout_widgets_xy_tabPaddingBottom = 16;
    public static int XYTabLayout_widgets_xy_tabPaddingEnd = 17;
    public static int XYTabLayout_widgets_xy_tabPaddingStart = 18;
    public static int XYTabLayout_widgets_xy_tabPaddingTop = 19;
    public static int XYTabLayout_widgets_xy_tabSelectedTextColor = 20;
    public static int XYTabLayout_widgets_xy_tabTextAppearance = 21;
    public static int XYTabLayout_widgets_xy_tabTextColor = 22;
    public static int XYTabLayout_widgets_xy_tabTextSelectedMinSwipeDistance = 23;

    private styleable() {}
  }
  public static final class xml {
    public static int widgets_follow_button = 0x7f140004;

    private xml() {}
  }
}
