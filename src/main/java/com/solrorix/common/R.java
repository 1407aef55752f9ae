package com.solrorix.common;

public final class R {
    private R() {}

    public static final class attr {
        public static int image_radio = 0x7f03025e;
        public static int loginImage = 0x7f0302fb;
        public static int loginText = 0x7f0302fc;
        public static int loginTextColor = 0x7f0302fd;
        public static int loginTextSize = 0x7f0302fe;
        public static int loginTextStyle = 0x7f0302ff;
        public static int red_view_round_radius = 0x7f0303f7;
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
        public static int widgets_indicatorPadding = 0x7f0305a6;
        public static int widgets_isLabel = 0x7f0305a7;
        public static int widgets_round_bottom_left_radius = 0x7f0305c0;
        public static int widgets_round_bottom_right_radius = 0x7f0305c1;
        public static int widgets_round_color = 0x7f0305c2;
        public static int widgets_round_drawable = 0x7f0305c3;
        public static int widgets_round_radius = 0x7f0305c4;
        public static int widgets_round_stroke_color = 0x7f0305c5;
        public static int widgets_round_stroke_width = 0x7f0305c6;
        public static int widgets_round_top_left_radius = 0x7f0305c7;
        public static int widgets_round_top_right_radius = 0x7f0305c8;
        public static int widgets_textFont = 0x7f0305d0;
        public static int widgets_textSize = 0x7f0305d2;
        public static int widgets_textSizeUnit = 0x7f0305d3;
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
        public static int reds_Disabled = 0x7f050375;
        public static int reds_Link = 0x7f050376;
        public static int reds_Title = 0x7f050379;
        public static int transparent = 0x7f050393;
        public static int xhsTheme_colorGray1000 = 0x7f050435;
        public static int xhsTheme_colorGray600 = 0x7f050440;
        public static int xhsTheme_colorGrayLevel1_alpha_80 = 0x7f050467;
        public static int xhsTheme_colorGrayLevel3 = 0x7f05049a;
        public static int xhsTheme_colorWhite = 0x7f05066c;

        private color() {}
    }

    public static final class dimen {
        public static int design_tab_scrollable_min_width = 0x7f06008a;
        public static int dp_0_5 = 0x7f060091;
        public static int dp_0_7 = 0x7f060092;
        public static int sp_10 = 0x7f06040a;
        public static int sp_11 = 0x7f06040b;
        public static int sp_12 = 0x7f06040c;
        public static int sp_13 = 0x7f06040d;
        public static int sp_14 = 0x7f06040e;
        public static int sp_15 = 0x7f06040f;
        public static int sp_16 = 0x7f060410;
        public static int sp_17 = 0x7f060411;
        public static int sp_18 = 0x7f060412;

        private dimen() {}
    }

    public static final class drawable {
        public static int capa_camera_metrial_download_progress = 0x7f0700d0;
        public static int capa_camera_metrial_download_progress_bg = 0x7f0700d1;
        public static int capa_curation_material_applying = 0x7f0700d2;
        public static int capa_curation_material_applying_icon = 0x7f0700d3;
        public static int capa_global_loading = 0x7f0700d4;
        public static int capa_global_loading_cancel_bg = 0x7f0700d5;
        public static int capa_widget_loading_bg = 0x7f0700da;
        public static int login_icon_loading_button = 0x7f07018d;
        public static int login_number_password_shift = 0x7f07018f;
        public static int login_number_password_shift_drawable_left = 0x7f070190;
        public static int login_selector_login_bt_corner_22 = 0x7f070191;
        public static int login_shape_login_btn_default_corner_22 = 0x7f070192;
        public static int login_shape_login_btn_press_corner_22 = 0x7f070193;
        public static int login_xyvg_arror_down_v2 = 0x7f070194;
        public static int login_xyvg_arror_down_v2_drawable_right = 0x7f070195;
        public static int mf_keyboard_icon = 0x7f0701b3;
        public static int mf_phrase_icon = 0x7f0701b4;
        public static int mf_profile_icon = 0x7f0701b5;
        public static int xhs_theme_icon_inputcancel_grey_14 = 0x7f070386;

        private drawable() {}
    }

    public static final class id {
        public static int bold = 0x7f080091;
        public static int bottomMenuContainer = 0x7f080095;
        public static int cancel_tv = 0x7f0800b9;
        public static int center = 0x7f0800bc;
        public static int content_view = 0x7f0800ea;
        public static int display = 0x7f080114;
        public static int dividerView = 0x7f080116;
        public static int dividerViewVertical = 0x7f080117;
        public static int dp = 0x7f08011a;
        public static int editText = 0x7f08012c;
        public static int editTextContainer = 0x7f08012d;
        public static int entranceBottomLayout = 0x7f080139;
        public static int fill = 0x7f080146;
        public static int fixed = 0x7f080151;
        public static int h1 = 0x7f08017f;
        public static int h2 = 0x7f080180;
        public static int h3 = 0x7f080181;
        public static int keyboard_icon = 0x7f0801c9;
        public static int keyboard_layout = 0x7f0801ca;
        public static int keyboard_text = 0x7f0801cb;
        public static int loading_tips_tv = 0x7f0801e5;
        public static int mAreaNumberTextView = 0x7f0801f2;
        public static int mCancelInputImageView = 0x7f0801f3;
        public static int mLoadingImageView = 0x7f0801ff;
        public static int mPhoneNumberEditText = 0x7f080204;
        public static int mTextTv = 0x7f080208;
        public static int micro = 0x7f08022c;
        public static int normal = 0x7f080260;
        public static int number_bold = 0x7f08026b;
        public static int number_medium = 0x7f08026c;
        public static int number_regular = 0x7f08026d;
        public static int phrase_icon = 0x7f080297;
        public static int phrase_layout = 0x7f080298;
        public static int phrase_text = 0x7f08029a;
        public static int profile_icon = 0x7f0802ab;
        public static int profile_layout = 0x7f0802ac;
        public static int profile_text = 0x7f0802ad;
        public static int progress = 0x7f0802ae;
        public static int scrollable = 0x7f0802f6;
        public static int sp = 0x7f080321;
        public static int system = 0x7f080348;
        public static int t1 = 0x7f080349;
        public static int t2 = 0x7f08034a;
        public static int t3 = 0x7f08034b;
        public static int title = 0x7f080373;
        public static int tvCancel = 0x7f080393;
        public static int tvConfirm = 0x7f080395;

        private id() {}
    }

    public static final class layout {
        public static int capa_widget_loading_dialog = 0x7f0b001f;
        public static int login_view_loading_button = 0x7f0b006e;
        public static int login_view_phone_edittext_v3 = 0x7f0b006f;
        public static int mf_layout_entrance_bttom_keyboard = 0x7f0b0083;
        public static int mf_layout_entrance_bttom_phrase = 0x7f0b0084;
        public static int mf_layout_entrance_bttom_profile = 0x7f0b0085;
        public static int mf_layout_entrance_layout = 0x7f0b0086;
        public static int mfjp_phrase_input_dialog = 0x7f0b0087;

        private layout() {}
    }

    public static final class string {
        public static int back_interceptor_tip = 0x7f110028;
        public static int common_btn_add = 0x7f110040;
        public static int common_btn_canal = 0x7f110041;
        public static int common_btn_sure = 0x7f110042;
        public static int login_get_check_code_v2 = 0x7f110061;
        public static int login_input_phone = 0x7f110062;
        public static int login_number_unavailable = 0x7f110064;
        public static int login_phone_code_prefix = 0x7f110065;
        public static int login_phone_zone_code = 0x7f110067;
        public static int login_protocol_welcome_checkbox_v3 = 0x7f110068;
        public static int login_with_password_switch = 0x7f11006b;
        public static int mfjp_insert_phrase_success = 0x7f1100cf;
        public static int mfjp_insert_phrase_title = 0x7f1100d0;
        public static int phrase_input_title = 0x7f11011f;
        public static int phrase_please_input_title = 0x7f110120;

        private string() {}
    }

    public static final class style {
        public static int TransparentDialogStyle = 0x7f120309;

        private style() {}
    }

    public static final class styleable {
        public static int LoginLoadingButton_loginImage = 0;
        public static int LoginLoadingButton_loginText = 1;
        public static int LoginLoadingButton_loginTextColor = 2;
        public static int LoginLoadingButton_loginTextSize = 3;
        public static int LoginLoadingButton_loginTextStyle = 4;
        public static int[] LoginLoadingButton =
                new int[] {0x7f0302fb, 0x7f0302fc, 0x7f0302fd, 0x7f0302fe, 0x7f0302ff};
        public static int Photon_RoundImageView_image_radio = 0;
        public static int[] Photon_RoundImageView = new int[] {0x7f03025e};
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
        public static int[] RoundBackground = new int[] {
            0x7f030415,
            0x7f030416,
            0x7f030417,
            0x7f030418,
            0x7f030419,
            0x7f03041a,
            0x7f03041b,
            0x7f03041c,
            0x7f03041d,
            0x7f03041e,
            0x7f03041f,
            0x7f030420,
            0x7f030421,
            0x7f030422,
            0x7f030423,
            0x7f030424,
            0x7f030425,
            0x7f030426,
            0x7f030427,
            0x7f030428,
            0x7f030429,
            0x7f03042a,
            0x7f03042b,
            0x7f03042c,
            0x7f03042d,
            0x7f03042e,
            0x7f03042f,
            0x7f030430,
            0x7f030431,
            0x7f030432,
            0x7f030433,
            0x7f030434,
            0x7f030435,
            0x7f030436,
            0x7f030437,
            0x7f030438,
            0x7f030439,
            0x7f03043a,
            0x7f03043b,
            0x7f03043c,
            0x7f03043d,
            0x7f03043e,
            0x7f03043f,
            0x7f030440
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
        public static int[] RoundConstraintLayout = new int[] {
            0x7f030415,
            0x7f030416,
            0x7f030417,
            0x7f030418,
            0x7f030419,
            0x7f03041a,
            0x7f03041b,
            0x7f03041c,
            0x7f03041d,
            0x7f03041e,
            0x7f03041f,
            0x7f030420,
            0x7f030421,
            0x7f030422,
            0x7f030423,
            0x7f030424,
            0x7f030425,
            0x7f030426,
            0x7f030427,
            0x7f030428,
            0x7f030429,
            0x7f03042a,
            0x7f03042b,
            0x7f03042c,
            0x7f03042d,
            0x7f03042e,
            0x7f03042f,
            0x7f030430,
            0x7f030431,
            0x7f030432,
            0x7f030433,
            0x7f030434,
            0x7f030435,
            0x7f030436,
            0x7f030437,
            0x7f030438,
            0x7f030439,
            0x7f03043a,
            0x7f03043b,
            0x7f03043c,
            0x7f03043d,
            0x7f03043e,
            0x7f03043f,
            0x7f030440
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
        public static int[] RoundFrameLayout = new int[] {
            0x7f030415,
            0x7f030416,
            0x7f030417,
            0x7f030418,
            0x7f030419,
            0x7f03041a,
            0x7f03041b,
            0x7f03041c,
            0x7f03041d,
            0x7f03041e,
            0x7f03041f,
            0x7f030420,
            0x7f030421,
            0x7f030422,
            0x7f030423,
            0x7f030424,
            0x7f030425,
            0x7f030426,
            0x7f030427,
            0x7f030428,
            0x7f030429,
            0x7f03042a,
            0x7f03042b,
            0x7f03042c,
            0x7f03042d,
            0x7f03042e,
            0x7f03042f,
            0x7f030430,
            0x7f030431,
            0x7f030432,
            0x7f030433,
            0x7f030434,
            0x7f030435,
            0x7f030436,
            0x7f030437,
            0x7f030438,
            0x7f030439,
            0x7f03043a,
            0x7f03043b,
            0x7f03043c,
            0x7f03043d,
            0x7f03043e,
            0x7f03043f,
            0x7f030440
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
        public static int[] RoundLinearLayout = new int[] {
            0x7f030415,
            0x7f030416,
            0x7f030417,
            0x7f030418,
            0x7f030419,
            0x7f03041a,
            0x7f03041b,
            0x7f03041c,
            0x7f03041d,
            0x7f03041e,
            0x7f03041f,
            0x7f030420,
            0x7f030421,
            0x7f030422,
            0x7f030423,
            0x7f030424,
            0x7f030425,
            0x7f030426,
            0x7f030427,
            0x7f030428,
            0x7f030429,
            0x7f03042a,
            0x7f03042b,
            0x7f03042c,
            0x7f03042d,
            0x7f03042e,
            0x7f03042f,
            0x7f030430,
            0x7f030431,
            0x7f030432,
            0x7f030433,
            0x7f030434,
            0x7f030435,
            0x7f030436,
            0x7f030437,
            0x7f030438,
            0x7f030439,
            0x7f03043a,
            0x7f03043b,
            0x7f03043c,
            0x7f03043d,
            0x7f03043e,
            0x7f03043f,
            0x7f030440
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
        public static int[] Widgets_Button = new int[] {
            0x7f0305c0,
            0x7f0305c1,
            0x7f0305c2,
            0x7f0305c3,
            0x7f0305c4,
            0x7f0305c5,
            0x7f0305c6,
            0x7f0305c7,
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
        public static int[] Widgets_ImageView = new int[] {
            0x7f0305c0,
            0x7f0305c1,
            0x7f0305c2,
            0x7f0305c3,
            0x7f0305c4,
            0x7f0305c5,
            0x7f0305c6,
            0x7f0305c7,
            0x7f0305c8
        };
        public static int Widgets_XYTabItem_android_icon = 0;
        public static int Widgets_XYTabItem_android_layout = 1;
        public static int Widgets_XYTabItem_android_text = 2;
        public static int[] Widgets_XYTabItem =
                new int[] {0x01010002, 0x010100f2, 0x0101014f};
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
        public static int[] Widgets_XYTabLayout = new int[] {
            0x7f0305a6,
            0x7f0305d6,
            0x7f0305d7,
            0x7f0305d8,
            0x7f0305d9,
            0x7f0305da,
            0x7f0305db,
            0x7f0305dc,
            0x7f0305dd,
            0x7f0305de,
            0x7f0305df,
            0x7f0305e0,
            0x7f0305e1,
            0x7f0305e2,
            0x7f0305e3,
            0x7f0305e4,
            0x7f0305e5,
            0x7f0305e6,
            0x7f0305e7,
            0x7f0305e8,
            0x7f0305e9,
            0x7f0305ea,
            0x7f0305eb,
            0x7f0305ec
        };
        public static int Widgets_XYTextView_widgets_isLabel = 0;
        public static int Widgets_XYTextView_widgets_textFont = 1;
        public static int Widgets_XYTextView_widgets_textSize = 2;
        public static int Widgets_XYTextView_widgets_textSizeUnit = 3;
        public static int[] Widgets_XYTextView =
                new int[] {0x7f0305a7, 0x7f0305d0, 0x7f0305d2, 0x7f0305d3};
        public static int red_view_round_frame_layout_red_view_round_radius = 0;
        public static int[] red_view_round_frame_layout = new int[] {0x7f0303f7};

        private styleable() {}
    }
}
