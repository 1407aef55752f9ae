package com.evtevia.mytheme;

public final class R {
    private R() {
    }

    /**
     * 进入、离开动画定义
     */
    public static final class anim {
        private anim() {
        }

        /**
         * 淡入
         */
        public static int xhs_theme_fade_in = 2130837605;
        /**
         * 淡出
         */
        public static int xhs_theme_fade_out = 2130837606;
        /**
         * 无
         */
        public static int xhs_theme_non = 2130837607;
        /**
         * 右入
         */
        public static int xhs_theme_right_in = 2130837608;
        /**
         * 右出
         */
        public static int xhs_theme_right_out = 2130837609;
    }

    public static final class attr {
        private attr() {
        }

        /**
         * 侧滑返回布局样式
         */
        public static int XhsThemeSwipeBackLayoutStyle = 2130903042;
        /**
         * 底部图片
         */
        public static int bottomDrawable = 2130903169;
        /**
         * 底部图片高度
         */
        public static int bottomDrawableHeight = 2130903170;
        /**
         * 底部图片宽度
         */
        public static int bottomDrawableWidth = 2130903171;
        /**
         * 左侧图片
         */
        public static int leftDrawable = 2130903777;
        /**
         * 左侧图片高度
         */
        public static int leftDrawableHeight = 2130903778;
        /**
         * 左侧图片宽度
         */
        public static int leftDrawableWidth = 2130903779;
        /**
         * 右侧图片
         */
        public static int rightDrawable = 2130904064;
        /**
         * 右侧图片高度
         */
        public static int rightDrawableHeight = 2130904065;
        /**
         * 右侧图片宽度
         */
        public static int rightDrawableWidth = 2130904066;
        /**
         * 标签名
         */
        public static int tokenName = 2130904384;
        /**
         * 顶部图片
         */
        public static int topDrawable = 2130904393;
        /**
         * 顶部图片高度
         */
        public static int topDrawableHeight = 2130904394;
        /**
         * 顶部图片宽度
         */
        public static int topDrawableWidth = 2130904395;
        /**
         * 关注按钮背景框
         */
        public static int xhsThemeFollowBackgroundShape = 2130904567;
        /**
         * 关注按钮高
         */
        public static int xhsThemeFollowHeight = 2130904568;
        /**
         * 关注按钮风格
         */
        public static int xhsThemeFollowStyle = 2130904569;
        /**
         * 关注按钮显示文字
         */
        public static int xhsThemeFollowText = 2130904570;
        /**
         * 关注按钮字体颜色
         */
        public static int xhsThemeFollowTextColor = 2130904571;
        /**
         * 关注按钮宽
         */
        public static int xhsThemeFollowWidth = 2130904572;
        /**
         * 关注按钮strict模式
         */
        public static int xhsThemeStrictModel = 2130904573;
        /**
         * 初始透明度
         */
        public static int xhs_theme_alpha = 2130904574;
        public static int xhs_theme_disable = 2130904575;
        public static int xhs_theme_edge_flag = 2130904576;
        public static int xhs_theme_edge_size = 2130904577;
        public static int xhs_theme_font_disable = 2130904578;
        /**
         * 底部阴影样式
         */
        public static int xhs_theme_shadow_bottom = 2130904579;
        /**
         * 左侧阴影样式
         */
        public static int xhs_theme_shadow_left = 2130904580;
        /**
         * 右侧阴影样式
         */
        public static int xhs_theme_shadow_right = 2130904581;
        /**
         * 支持drawable 背景
         */
        public static int xhs_theme_skin_background = 2130904582;
        /**
         * 支持字体 第二颜色
         */
        public static int xhs_theme_skin_second_text_color = 2130904583;
        /**
         * 支持SVG
         */
        public static int xhs_theme_skin_src = 2130904584;
        /**
         * 支持字体,正常状态颜色
         */
        public static int xhs_theme_skin_text_color = 2130904585;
        /**
         * 支持字体,hint状态颜色
         */
        public static int xhs_theme_skin_text_color_hint = 2130904586;
        /**
         * 支持activity背景
         */
        public static int xhs_theme_support_activity_background = 2130904587;
        /**
         * 支持通用背景色
         */
        public static int xhs_theme_support_color_background = 2130904588;
        /**
         * 支持通用按下反馈色
         */
        public static int xhs_theme_support_color_background_pressed = 2130904589;
        /**
         * 支持分割线颜色
         */
        public static int xhs_theme_support_color_separator = 2130904590;
        /**
         * 支持加深的分割线颜色
         */
        public static int xhs_theme_support_color_separator_darken = 2130904591;
        /**
         * 下拉刷新颜色适配
         */
        public static int xhs_theme_support_pull_refresh_view_color = 2130904592;
        /**
         * svg 换肤支持svg fill 颜色
         */
        public static int xhs_theme_svg_fill_color = 2130904593;
        /**
         * svg 换肤支持fill夜间模式颜色
         */
        public static int xhs_theme_svg_fill_color_night = 2130904594;
        /**
         * svg 换肤支持svg stroke 颜色
         */
        public static int xhs_theme_svg_stroke_color = 2130904595;
        /**
         * svg 换肤支持stroke夜间模式颜色
         */
        public static int xhs_theme_svg_stroke_color_night = 2130904596;
        /**
         * svg 换肤支持svg stroke 宽
         */
        public static int xhs_theme_svg_stroke_width = 2130904597;
    }

    public static final class color {
        private color() {
        }

        public static int aiapps_open_location_menu_press = 2131034139;
        public static int aiapps_open_location_menu_press_night = 2131034140;
        public static int alioth_search_leader_board_pressed_color = 2131034141;
        public static int alioth_search_leader_board_pressed_color_night = 2131034142;
        public static int alpha_goods_dark_bg = 2131034143;
        public static int alpha_goods_dark_bg_night = 2131034144;
        public static int alpha_white_alpha_70 = 2131034146;
        public static int alpha_white_alpha_70_night = 2131034147;
        public static int base_middle_gray = 2131034156;
        public static int base_middle_gray_night = 2131034157;
        public static int btn_follow_text_full_color_night = 2131034178;
        public static int capa_base_middle_gray = 2131034183;
        public static int capa_base_middle_gray_night = 2131034184;
        public static int capa_bgm_cover_bg_solid = 2131034185;
        public static int capa_bgm_cover_bg_solid_night = 2131034186;
        public static int capa_black_alpha_20 = 2131034187;
        public static int capa_black_alpha_20_night = 2131034188;
        public static int capa_border_item_filter_solid = 2131034189;
        public static int capa_border_item_filter_solid_night = 2131034190;
        public static int capa_gray1 = 2131034191;
        public static int capa_gray1_night = 2131034192;
        public static int capa_red_video_cover_alpha_20 = 2131034193;
        public static int capa_red_video_cover_alpha_20_night = 2131034194;
        public static int capa_white_alpha_10 = 2131034195;
        public static int capa_white_alpha_10_night = 2131034196;
        public static int capa_white_alpha_40 = 2131034197;
        public static int capa_white_alpha_40_night = 2131034198;
        public static int capa_white_alpha_50 = 2131034199;
        public static int capa_white_alpha_50_night = 2131034200;
        public static int capa_white_transparency = 2131034201;
        public static int capa_white_transparency_night = 2131034202;
        public static int heiti_light_blue = 2131034261;
        public static int heiti_light_blue_night = 2131034262;
        public static int hey_4c999999 = 2131034263;
        public static int hey_4c999999_night = 2131034264;
        public static int login_selector_color_interest_item_night = 2131034271;
        public static int matrix_black_4c000000 = 2131034871;
        public static int matrix_black_4c000000_night = 2131034872;
        public static int matrix_profile_base_pink = 2131034873;
        public static int matrix_profile_base_pink_night = 2131034874;
        public static int matrix_red_FFF4F5 = 2131034875;
        public static int matrix_red_FFF4F5_night = 2131034876;
        public static int matrix_translucence_white_night = 2131034877;
        public static int matrix_white_D8D8D8 = 2131034878;
        public static int matrix_white_D8D8D8_night = 2131034879;
        public static int msg_follow_text_red_stroke_night = 2131034883;
        public static int smssdk_gray_press = 2131035008;
        public static int smssdk_gray_press_night = 2131035009;
        public static int tab_text_home_night = 2131035022;
        public static int tv_color_index_tab_night = 2131035028;
        public static int widgets_base_middle_gray = 2131035072;
        public static int widgets_base_middle_gray_night = 2131035074;
        public static int widgets_cardview_dark_background = 2131035078;
        public static int widgets_cardview_dark_background_night = 2131035079;
        public static int widgets_little_transparent_white = 2131035087;
        public static int widgets_little_transparent_white_night = 2131035088;
        public static int widgets_toolbar_btn_select = 2131035095;
        public static int widgets_toolbar_btn_select_night = 2131035096;
        /**
         * Black 主题色定义，不会跟随白天黑夜模式变化
         */
        public static int xhsTheme_always_colorBlack100 = 2131035098;
        public static int xhsTheme_always_colorBlack1000 = 2131035099;
        public static int xhsTheme_always_colorBlack200 = 2131035100;
        public static int xhsTheme_always_colorBlack25 = 2131035101;
        public static int xhsTheme_always_colorBlack400 = 2131035102;
        public static int xhsTheme_always_colorBlack50 = 2131035103;
        public static int xhsTheme_always_colorBlack600 = 2131035104;
        public static int xhsTheme_always_colorBlack800 = 2131035105;
        /**
         * Blue 主题色定义，不会跟随白天黑夜模式变化
         */
        public static int xhsTheme_always_colorBlue100 = 2131035106;
        public static int xhsTheme_always_colorBlue200 = 2131035107;
        public static int xhsTheme_always_colorBlue400 = 2131035108;
        public static int xhsTheme_always_colorBlue50 = 2131035109;
        /**
         * Green 主题色定义，不会跟随白天黑夜模式变化
         */
        public static int xhsTheme_always_colorGreen100 = 2131035110;
        public static int xhsTheme_always_colorGreen200 = 2131035111;
        public static int xhsTheme_always_colorGreen400 = 2131035112;
        public static int xhsTheme_always_colorGreen50 = 2131035113;
        /**
         * Orange 主题色定义，不会跟随白天黑夜模式变化
         */
        public static int xhsTheme_always_colorOrange100 = 2131035114;
        public static int xhsTheme_always_colorOrange200 = 2131035115;
        public static int xhsTheme_always_colorOrange400 = 2131035116;
        public static int xhsTheme_always_colorOrange50 = 2131035117;
        /**
         * Red 主题色定义，不会跟随白天黑夜模式变化
         */
        public static int xhsTheme_always_colorRed100 = 2131035118;
        public static int xhsTheme_always_colorRed200 = 2131035119;
        public static int xhsTheme_always_colorRed400 = 2131035120;
        public static int xhsTheme_always_colorRed50 = 2131035121;
        /**
         * White 主题色定义，不会跟随白天黑夜模式变化
         */
        public static int xhsTheme_always_colorWhite100 = 2131035122;
        public static int xhsTheme_always_colorWhite1000 = 2131035123;
        public static int xhsTheme_always_colorWhite200 = 2131035124;
        public static int xhsTheme_always_colorWhite25 = 2131035125;
        public static int xhsTheme_always_colorWhite400 = 2131035126;
        public static int xhsTheme_always_colorWhite50 = 2131035127;
        public static int xhsTheme_always_colorWhite600 = 2131035128;
        public static int xhsTheme_always_colorWhite800 = 2131035129;
        /**
         * Yellow 主题色定义，不会跟随白天黑夜模式变化
         */
        public static int xhsTheme_always_colorYellow100 = 2131035130;
        public static int xhsTheme_always_colorYellow200 = 2131035131;
        public static int xhsTheme_always_colorYellow400 = 2131035132;
        public static int xhsTheme_always_colorYellow50 = 2131035133;
        /**
         * Null 主题色定义，会跟随白天黑夜模式变化
         */
        public static int xhsTheme_colorBackgroundNull = 2131035134;
        public static int xhsTheme_colorBackgroundNull_night = 2131035135;
        /**
         * Black 主题色定义，会跟随白天黑夜模式变化
         */
        public static int xhsTheme_colorBlack = 2131035136;
        public static int xhsTheme_colorBlack_alpha_0 = 2131035137;
        public static int xhsTheme_colorBlack_alpha_0_night = 2131035138;
        public static int xhsTheme_colorBlack_alpha_10 = 2131035139;
        public static int xhsTheme_colorBlack_alpha_10_night = 2131035140;
        public static int xhsTheme_colorBlack_alpha_15 = 2131035141;
        public static int xhsTheme_colorBlack_alpha_15_night = 2131035142;
        public static int xhsTheme_colorBlack_alpha_20 = 2131035143;
        public static int xhsTheme_colorBlack_alpha_20_night = 2131035144;
        public static int xhsTheme_colorBlack_alpha_25 = 2131035145;
        public static int xhsTheme_colorBlack_alpha_25_night = 2131035146;
        public static int xhsTheme_colorBlack_alpha_30 = 2131035147;
        public static int xhsTheme_colorBlack_alpha_30_night = 2131035148;
        public static int xhsTheme_colorBlack_alpha_35 = 2131035149;
        public static int xhsTheme_colorBlack_alpha_35_night = 2131035150;
        public static int xhsTheme_colorBlack_alpha_40 = 2131035151;
        public static int xhsTheme_colorBlack_alpha_40_night = 2131035152;
        public static int xhsTheme_colorBlack_alpha_45 = 2131035153;
        public static int xhsTheme_colorBlack_alpha_45_night = 2131035154;
        public static int xhsTheme_colorBlack_alpha_5 = 2131035155;
        public static int xhsTheme_colorBlack_alpha_50 = 2131035156;
        public static int xhsTheme_colorBlack_alpha_50_night = 2131035157;
        public static int xhsTheme_colorBlack_alpha_55 = 2131035158;
        public static int xhsTheme_colorBlack_alpha_55_night = 2131035159;
        public static int xhsTheme_colorBlack_alpha_5_night = 2131035160;
        public static int xhsTheme_colorBlack_alpha_60 = 2131035161;
        public static int xhsTheme_colorBlack_alpha_60_night = 2131035162;
        public static int xhsTheme_colorBlack_alpha_65 = 2131035163;
        public static int xhsTheme_colorBlack_alpha_65_night = 2131035164;
        public static int xhsTheme_colorBlack_alpha_70 = 2131035165;
        public static int xhsTheme_colorBlack_alpha_70_night = 2131035166;
        public static int xhsTheme_colorBlack_alpha_75 = 2131035167;
        public static int xhsTheme_colorBlack_alpha_75_night = 2131035168;
        public static int xhsTheme_colorBlack_alpha_80 = 2131035169;
        public static int xhsTheme_colorBlack_alpha_80_night = 2131035170;
        public static int xhsTheme_colorBlack_alpha_85 = 2131035171;
        public static int xhsTheme_colorBlack_alpha_85_night = 2131035172;
        public static int xhsTheme_colorBlack_alpha_90 = 2131035173;
        public static int xhsTheme_colorBlack_alpha_90_night = 2131035174;
        public static int xhsTheme_colorBlack_alpha_95 = 2131035175;
        public static int xhsTheme_colorBlack_alpha_95_night = 2131035176;
        public static int xhsTheme_colorBlack_night = 2131035177;
        /**
         * Blue 主题色定义，会跟随白天黑夜模式变化
         */
        public static int xhsTheme_colorBlue100 = 2131035178;
        public static int xhsTheme_colorBlue100_night = 2131035179;
        public static int xhsTheme_colorBlue200 = 2131035180;
        public static int xhsTheme_colorBlue200_night = 2131035181;
        public static int xhsTheme_colorBlue400 = 2131035182;
        public static int xhsTheme_colorBlue400_night = 2131035183;
        public static int xhsTheme_colorBlue50 = 2131035184;
        public static int xhsTheme_colorBlue50_night = 2131035185;
        /**
         * Gray 主题色定义，会跟随白天黑夜模式变化
         */
        public static int xhsTheme_colorGray0 = 2131035186;
        public static int xhsTheme_colorGray0_night = 2131035187;
        public static int xhsTheme_colorGray100 = 2131035188;
        public static int xhsTheme_colorGray1000 = 2131035189;
        public static int xhsTheme_colorGray1000_night = 2131035190;
        public static int xhsTheme_colorGray100_night = 2131035191;
        public static int xhsTheme_colorGray200 = 2131035192;
        public static int xhsTheme_colorGray200_night = 2131035193;
        public static int xhsTheme_colorGray25 = 2131035194;
        public static int xhsTheme_colorGray25_night = 2131035195;
        public static int xhsTheme_colorGray400 = 2131035196;
        public static int xhsTheme_colorGray400_night = 2131035197;
        public static int xhsTheme_colorGray50 = 2131035198;
        public static int xhsTheme_colorGray50_night = 2131035199;
        public static int xhsTheme_colorGray600 = 2131035200;
        public static int xhsTheme_colorGray600_night = 2131035201;
        public static int xhsTheme_colorGray800 = 2131035202;
        public static int xhsTheme_colorGray800_night = 2131035203;
        /**
         * Gray 主题色定义，会跟随白天黑夜模式变化
         */
        public static int xhsTheme_colorGrayLevel1 = 2131035204;
        public static int xhsTheme_colorGrayLevel1_alpha_0 = 2131035205;
        public static int xhsTheme_colorGrayLevel1_alpha_0_night = 2131035206;
        public static int xhsTheme_colorGrayLevel1_alpha_10 = 2131035207;
        public static int xhsTheme_colorGrayLevel1_alpha_10_night = 2131035208;
        public static int xhsTheme_colorGrayLevel1_alpha_15 = 2131035209;
        public static int xhsTheme_colorGrayLevel1_alpha_15_night = 2131035210;
        public static int xhsTheme_colorGrayLevel1_alpha_20 = 2131035211;
        public static int xhsTheme_colorGrayLevel1_alpha_20_night = 2131035212;
        public static int xhsTheme_colorGrayLevel1_alpha_25 = 2131035213;
        public static int xhsTheme_colorGrayLevel1_alpha_25_night = 2131035214;
        public static int xhsTheme_colorGrayLevel1_alpha_30 = 2131035215;
        public static int xhsTheme_colorGrayLevel1_alpha_30_night = 2131035216;
        public static int xhsTheme_colorGrayLevel1_alpha_35 = 2131035217;
        public static int xhsTheme_colorGrayLevel1_alpha_35_night = 2131035218;
        public static int xhsTheme_colorGrayLevel1_alpha_4 = 2131035219;
        public static int xhsTheme_colorGrayLevel1_alpha_40 = 2131035220;
        public static int xhsTheme_colorGrayLevel1_alpha_40_night = 2131035221;
        public static int xhsTheme_colorGrayLevel1_alpha_45 = 2131035222;
        public static int xhsTheme_colorGrayLevel1_alpha_45_night = 2131035223;
        public static int xhsTheme_colorGrayLevel1_alpha_4_night = 2131035224;
        public static int xhsTheme_colorGrayLevel1_alpha_5 = 2131035225;
        public static int xhsTheme_colorGrayLevel1_alpha_50 = 2131035226;
        public static int xhsTheme_colorGrayLevel1_alpha_50_night = 2131035227;
        public static int xhsTheme_colorGrayLevel1_alpha_55 = 2131035228;
        public static int xhsTheme_colorGrayLevel1_alpha_55_night = 2131035229;
        public static int xhsTheme_colorGrayLevel1_alpha_5_night = 2131035230;
        public static int xhsTheme_colorGrayLevel1_alpha_60 = 2131035231;
        public static int xhsTheme_colorGrayLevel1_alpha_60_night = 2131035232;
        public static int xhsTheme_colorGrayLevel1_alpha_65 = 2131035233;
        public static int xhsTheme_colorGrayLevel1_alpha_65_night = 2131035234;
        public static int xhsTheme_colorGrayLevel1_alpha_70 = 2131035235;
        public static int xhsTheme_colorGrayLevel1_alpha_70_night = 2131035236;
        public static int xhsTheme_colorGrayLevel1_alpha_75 = 2131035237;
        public static int xhsTheme_colorGrayLevel1_alpha_75_night = 2131035238;
        public static int xhsTheme_colorGrayLevel1_alpha_80 = 2131035239;
        public static int xhsTheme_colorGrayLevel1_alpha_80_night = 2131035240;
        public static int xhsTheme_colorGrayLevel1_alpha_85 = 2131035241;
        public static int xhsTheme_colorGrayLevel1_alpha_85_night = 2131035242;
        public static int xhsTheme_colorGrayLevel1_alpha_90 = 2131035243;
        public static int xhsTheme_colorGrayLevel1_alpha_90_night = 2131035244;
        public static int xhsTheme_colorGrayLevel1_alpha_95 = 2131035245;
        public static int xhsTheme_colorGrayLevel1_alpha_95_night = 2131035246;
        public static int xhsTheme_colorGrayLevel1_night = 2131035247;
        public static int xhsTheme_colorGrayLevel2 = 2131035248;
        public static int xhsTheme_colorGrayLevel2_alpha_0 = 2131035249;
        public static int xhsTheme_colorGrayLevel2_alpha_0_night = 2131035250;
        public static int xhsTheme_colorGrayLevel2_alpha_10 = 2131035251;
        public static int xhsTheme_colorGrayLevel2_alpha_10_night = 2131035252;
        public static int xhsTheme_colorGrayLevel2_alpha_15 = 2131035253;
        public static int xhsTheme_colorGrayLevel2_alpha_15_night = 2131035254;
        public static int xhsTheme_colorGrayLevel2_alpha_20 = 2131035255;
        public static int xhsTheme_colorGrayLevel2_alpha_20_night = 2131035256;
        public static int xhsTheme_colorGrayLevel2_alpha_25 = 2131035257;
        public static int xhsTheme_colorGrayLevel2_alpha_25_night = 2131035258;
        public static int xhsTheme_colorGrayLevel2_alpha_30 = 2131035259;
        public static int xhsTheme_colorGrayLevel2_alpha_30_night = 2131035260;
        public static int xhsTheme_colorGrayLevel2_alpha_35 = 2131035261;
        public static int xhsTheme_colorGrayLevel2_alpha_35_night = 2131035262;
        public static int xhsTheme_colorGrayLevel2_alpha_40 = 2131035263;
        public static int xhsTheme_colorGrayLevel2_alpha_40_night = 2131035264;
        public static int xhsTheme_colorGrayLevel2_alpha_45 = 2131035265;
        public static int xhsTheme_colorGrayLevel2_alpha_45_night = 2131035266;
        public static int xhsTheme_colorGrayLevel2_alpha_5 = 2131035267;
        public static int xhsTheme_colorGrayLevel2_alpha_50 = 2131035268;
        public static int xhsTheme_colorGrayLevel2_alpha_50_night = 2131035269;
        public static int xhsTheme_colorGrayLevel2_alpha_55 = 2131035270;
        public static int xhsTheme_colorGrayLevel2_alpha_55_night = 2131035271;
        public static int xhsTheme_colorGrayLevel2_alpha_5_night = 2131035272;
        public static int xhsTheme_colorGrayLevel2_alpha_60 = 2131035273;
        public static int xhsTheme_colorGrayLevel2_alpha_60_night = 2131035274;
        public static int xhsTheme_colorGrayLevel2_alpha_65 = 2131035275;
        public static int xhsTheme_colorGrayLevel2_alpha_65_night = 2131035276;
        public static int xhsTheme_colorGrayLevel2_alpha_70 = 2131035277;
        public static int xhsTheme_colorGrayLevel2_alpha_70_night = 2131035278;
        public static int xhsTheme_colorGrayLevel2_alpha_75 = 2131035279;
        public static int xhsTheme_colorGrayLevel2_alpha_75_night = 2131035280;
        public static int xhsTheme_colorGrayLevel2_alpha_80 = 2131035281;
        public static int xhsTheme_colorGrayLevel2_alpha_80_night = 2131035282;
        public static int xhsTheme_colorGrayLevel2_alpha_85 = 2131035283;
        public static int xhsTheme_colorGrayLevel2_alpha_85_night = 2131035284;
        public static int xhsTheme_colorGrayLevel2_alpha_90 = 2131035285;
        public static int xhsTheme_colorGrayLevel2_alpha_90_night = 2131035286;
        public static int xhsTheme_colorGrayLevel2_alpha_95 = 2131035287;
        public static int xhsTheme_colorGrayLevel2_alpha_95_night = 2131035288;
        public static int xhsTheme_colorGrayLevel2_night = 2131035289;
        public static int xhsTheme_colorGrayLevel3 = 2131035290;
        public static int xhsTheme_colorGrayLevel3_alpha_0 = 2131035291;
        public static int xhsTheme_colorGrayLevel3_alpha_0_night = 2131035292;
        public static int xhsTheme_colorGrayLevel3_alpha_10 = 2131035293;
        public static int xhsTheme_colorGrayLevel3_alpha_10_night = 2131035294;
        public static int xhsTheme_colorGrayLevel3_alpha_15 = 2131035295;
        public static int xhsTheme_colorGrayLevel3_alpha_15_night = 2131035296;
        public static int xhsTheme_colorGrayLevel3_alpha_20 = 2131035297;
        public static int xhsTheme_colorGrayLevel3_alpha_20_night = 2131035298;
        public static int xhsTheme_colorGrayLevel3_alpha_25 = 2131035299;
        public static int xhsTheme_colorGrayLevel3_alpha_25_night = 2131035300;
        public static int xhsTheme_colorGrayLevel3_alpha_30 = 2131035301;
        public static int xhsTheme_colorGrayLevel3_alpha_30_night = 2131035302;
        public static int xhsTheme_colorGrayLevel3_alpha_35 = 2131035303;
        public static int xhsTheme_colorGrayLevel3_alpha_35_night = 2131035304;
        public static int xhsTheme_colorGrayLevel3_alpha_40 = 2131035305;
        public static int xhsTheme_colorGrayLevel3_alpha_40_night = 2131035306;
        public static int xhsTheme_colorGrayLevel3_alpha_45 = 2131035307;
        public static int xhsTheme_colorGrayLevel3_alpha_45_night = 2131035308;
        public static int xhsTheme_colorGrayLevel3_alpha_5 = 2131035309;
        public static int xhsTheme_colorGrayLevel3_alpha_50 = 2131035310;
        public static int xhsTheme_colorGrayLevel3_alpha_50_night = 2131035311;
        public static int xhsTheme_colorGrayLevel3_alpha_55 = 2131035312;
        public static int xhsTheme_colorGrayLevel3_alpha_55_night = 2131035313;
        public static int xhsTheme_colorGrayLevel3_alpha_5_night = 2131035314;
        public static int xhsTheme_colorGrayLevel3_alpha_60 = 2131035315;
        public static int xhsTheme_colorGrayLevel3_alpha_60_night = 2131035316;
        public static int xhsTheme_colorGrayLevel3_alpha_65 = 2131035317;
        public static int xhsTheme_colorGrayLevel3_alpha_65_night = 2131035318;
        public static int xhsTheme_colorGrayLevel3_alpha_70 = 2131035319;
        public static int xhsTheme_colorGrayLevel3_alpha_70_night = 2131035320;
        public static int xhsTheme_colorGrayLevel3_alpha_75 = 2131035321;
        public static int xhsTheme_colorGrayLevel3_alpha_75_night = 2131035322;
        public static int xhsTheme_colorGrayLevel3_alpha_80 = 2131035323;
        public static int xhsTheme_colorGrayLevel3_alpha_80_night = 2131035324;
        public static int xhsTheme_colorGrayLevel3_alpha_85 = 2131035325;
        public static int xhsTheme_colorGrayLevel3_alpha_85_night = 2131035326;
        public static int xhsTheme_colorGrayLevel3_alpha_90 = 2131035327;
        public static int xhsTheme_colorGrayLevel3_alpha_90_night = 2131035328;
        public static int xhsTheme_colorGrayLevel3_alpha_95 = 2131035329;
        public static int xhsTheme_colorGrayLevel3_alpha_95_night = 2131035330;
        public static int xhsTheme_colorGrayLevel3_night = 2131035331;
        public static int xhsTheme_colorGrayLevel4 = 2131035332;
        public static int xhsTheme_colorGrayLevel4_alpha_0 = 2131035333;
        public static int xhsTheme_colorGrayLevel4_alpha_0_night = 2131035334;
        public static int xhsTheme_colorGrayLevel4_alpha_10 = 2131035335;
        public static int xhsTheme_colorGrayLevel4_alpha_10_night = 2131035336;
        public static int xhsTheme_colorGrayLevel4_alpha_15 = 2131035337;
        public static int xhsTheme_colorGrayLevel4_alpha_15_night = 2131035338;
        public static int xhsTheme_colorGrayLevel4_alpha_20 = 2131035339;
        public static int xhsTheme_colorGrayLevel4_alpha_20_night = 2131035340;
        public static int xhsTheme_colorGrayLevel4_alpha_25 = 2131035341;
        public static int xhsTheme_colorGrayLevel4_alpha_25_night = 2131035342;
        public static int xhsTheme_colorGrayLevel4_alpha_30 = 2131035343;
        public static int xhsTheme_colorGrayLevel4_alpha_30_night = 2131035344;
        public static int xhsTheme_colorGrayLevel4_alpha_35 = 2131035345;
        public static int xhsTheme_colorGrayLevel4_alpha_35_night = 2131035346;
        public static int xhsTheme_colorGrayLevel4_alpha_40 = 2131035347;
        public static int xhsTheme_colorGrayLevel4_alpha_40_night = 2131035348;
        public static int xhsTheme_colorGrayLevel4_alpha_45 = 2131035349;
        public static int xhsTheme_colorGrayLevel4_alpha_45_night = 2131035350;
        public static int xhsTheme_colorGrayLevel4_alpha_5 = 2131035351;
        public static int xhsTheme_colorGrayLevel4_alpha_50 = 2131035352;
        public static int xhsTheme_colorGrayLevel4_alpha_50_night = 2131035353;
        public static int xhsTheme_colorGrayLevel4_alpha_55 = 2131035354;
        public static int xhsTheme_colorGrayLevel4_alpha_55_night = 2131035355;
        public static int xhsTheme_colorGrayLevel4_alpha_5_night = 2131035356;
        public static int xhsTheme_colorGrayLevel4_alpha_60 = 2131035357;
        public static int xhsTheme_colorGrayLevel4_alpha_60_night = 2131035358;
        public static int xhsTheme_colorGrayLevel4_alpha_65 = 2131035359;
        public static int xhsTheme_colorGrayLevel4_alpha_65_night = 2131035360;
        public static int xhsTheme_colorGrayLevel4_alpha_70 = 2131035361;
        public static int xhsTheme_colorGrayLevel4_alpha_70_night = 2131035362;
        public static int xhsTheme_colorGrayLevel4_alpha_75 = 2131035363;
        public static int xhsTheme_colorGrayLevel4_alpha_75_night = 2131035364;
        public static int xhsTheme_colorGrayLevel4_alpha_80 = 2131035365;
        public static int xhsTheme_colorGrayLevel4_alpha_80_night = 2131035366;
        public static int xhsTheme_colorGrayLevel4_alpha_85 = 2131035367;
        public static int xhsTheme_colorGrayLevel4_alpha_85_night = 2131035368;
        public static int xhsTheme_colorGrayLevel4_alpha_90 = 2131035369;
        public static int xhsTheme_colorGrayLevel4_alpha_90_night = 2131035370;
        public static int xhsTheme_colorGrayLevel4_alpha_95 = 2131035371;
        public static int xhsTheme_colorGrayLevel4_alpha_95_night = 2131035372;
        public static int xhsTheme_colorGrayLevel4_night = 2131035373;
        public static int xhsTheme_colorGrayLevel5 = 2131035374;
        public static int xhsTheme_colorGrayLevel5_alpha_0 = 2131035375;
        public static int xhsTheme_colorGrayLevel5_alpha_0_night = 2131035376;
        public static int xhsTheme_colorGrayLevel5_alpha_10 = 2131035377;
        public static int xhsTheme_colorGrayLevel5_alpha_10_night = 2131035378;
        public static int xhsTheme_colorGrayLevel5_alpha_15 = 2131035379;
        public static int xhsTheme_colorGrayLevel5_alpha_15_night = 2131035380;
        public static int xhsTheme_colorGrayLevel5_alpha_20 = 2131035381;
        public static int xhsTheme_colorGrayLevel5_alpha_20_night = 2131035382;
        public static int xhsTheme_colorGrayLevel5_alpha_25 = 2131035383;
        public static int xhsTheme_colorGrayLevel5_alpha_25_night = 2131035384;
        public static int xhsTheme_colorGrayLevel5_alpha_30 = 2131035385;
        public static int xhsTheme_colorGrayLevel5_alpha_30_night = 2131035386;
        public static int xhsTheme_colorGrayLevel5_alpha_35 = 2131035387;
        public static int xhsTheme_colorGrayLevel5_alpha_35_night = 2131035388;
        public static int xhsTheme_colorGrayLevel5_alpha_40 = 2131035389;
        public static int xhsTheme_colorGrayLevel5_alpha_40_night = 2131035390;
        public static int xhsTheme_colorGrayLevel5_alpha_45 = 2131035391;
        public static int xhsTheme_colorGrayLevel5_alpha_45_night = 2131035392;
        public static int xhsTheme_colorGrayLevel5_alpha_5 = 2131035393;
        public static int xhsTheme_colorGrayLevel5_alpha_50 = 2131035394;
        public static int xhsTheme_colorGrayLevel5_alpha_50_night = 2131035395;
        public static int xhsTheme_colorGrayLevel5_alpha_55 = 2131035396;
        public static int xhsTheme_colorGrayLevel5_alpha_55_night = 2131035397;
        public static int xhsTheme_colorGrayLevel5_alpha_5_night = 2131035398;
        public static int xhsTheme_colorGrayLevel5_alpha_60 = 2131035399;
        public static int xhsTheme_colorGrayLevel5_alpha_60_night = 2131035400;
        public static int xhsTheme_colorGrayLevel5_alpha_65 = 2131035401;
        public static int xhsTheme_colorGrayLevel5_alpha_65_night = 2131035402;
        public static int xhsTheme_colorGrayLevel5_alpha_70 = 2131035403;
        public static int xhsTheme_colorGrayLevel5_alpha_70_night = 2131035404;
        public static int xhsTheme_colorGrayLevel5_alpha_75 = 2131035405;
        public static int xhsTheme_colorGrayLevel5_alpha_75_night = 2131035406;
        public static int xhsTheme_colorGrayLevel5_alpha_80 = 2131035407;
        public static int xhsTheme_colorGrayLevel5_alpha_80_night = 2131035408;
        public static int xhsTheme_colorGrayLevel5_alpha_85 = 2131035409;
        public static int xhsTheme_colorGrayLevel5_alpha_85_night = 2131035410;
        public static int xhsTheme_colorGrayLevel5_alpha_90 = 2131035411;
        public static int xhsTheme_colorGrayLevel5_alpha_90_night = 2131035412;
        public static int xhsTheme_colorGrayLevel5_alpha_95 = 2131035413;
        public static int xhsTheme_colorGrayLevel5_alpha_95_night = 2131035414;
        public static int xhsTheme_colorGrayLevel5_night = 2131035415;
        public static int xhsTheme_colorGrayLevel6 = 2131035416;
        public static int xhsTheme_colorGrayLevel6_alpha_0 = 2131035417;
        public static int xhsTheme_colorGrayLevel6_alpha_0_night = 2131035418;
        public static int xhsTheme_colorGrayLevel6_alpha_10 = 2131035419;
        public static int xhsTheme_colorGrayLevel6_alpha_10_night = 2131035420;
        public static int xhsTheme_colorGrayLevel6_alpha_15 = 2131035421;
        public static int xhsTheme_colorGrayLevel6_alpha_15_night = 2131035422;
        public static int xhsTheme_colorGrayLevel6_alpha_20 = 2131035423;
        public static int xhsTheme_colorGrayLevel6_alpha_20_night = 2131035424;
        public static int xhsTheme_colorGrayLevel6_alpha_25 = 2131035425;
        public static int xhsTheme_colorGrayLevel6_alpha_25_night = 2131035426;
        public static int xhsTheme_colorGrayLevel6_alpha_30 = 2131035427;
        public static int xhsTheme_colorGrayLevel6_alpha_30_night = 2131035428;
        public static int xhsTheme_colorGrayLevel6_alpha_35 = 2131035429;
        public static int xhsTheme_colorGrayLevel6_alpha_35_night = 2131035430;
        public static int xhsTheme_colorGrayLevel6_alpha_40 = 2131035431;
        public static int xhsTheme_colorGrayLevel6_alpha_40_night = 2131035432;
        public static int xhsTheme_colorGrayLevel6_alpha_45 = 2131035433;
        public static int xhsTheme_colorGrayLevel6_alpha_45_night = 2131035434;
        public static int xhsTheme_colorGrayLevel6_alpha_5 = 2131035435;
        public static int xhsTheme_colorGrayLevel6_alpha_50 = 2131035436;
        public static int xhsTheme_colorGrayLevel6_alpha_50_night = 2131035437;
        public static int xhsTheme_colorGrayLevel6_alpha_55 = 2131035438;
        public static int xhsTheme_colorGrayLevel6_alpha_55_night = 2131035439;
        public static int xhsTheme_colorGrayLevel6_alpha_5_night = 2131035440;
        public static int xhsTheme_colorGrayLevel6_alpha_60 = 2131035441;
        public static int xhsTheme_colorGrayLevel6_alpha_60_night = 2131035442;
        public static int xhsTheme_colorGrayLevel6_alpha_65 = 2131035443;
        public static int xhsTheme_colorGrayLevel6_alpha_65_night = 2131035444;
        public static int xhsTheme_colorGrayLevel6_alpha_70 = 2131035445;
        public static int xhsTheme_colorGrayLevel6_alpha_70_night = 2131035446;
        public static int xhsTheme_colorGrayLevel6_alpha_75 = 2131035447;
        public static int xhsTheme_colorGrayLevel6_alpha_75_night = 2131035448;
        public static int xhsTheme_colorGrayLevel6_alpha_80 = 2131035449;
        public static int xhsTheme_colorGrayLevel6_alpha_80_night = 2131035450;
        public static int xhsTheme_colorGrayLevel6_alpha_85 = 2131035451;
        public static int xhsTheme_colorGrayLevel6_alpha_85_night = 2131035452;
        public static int xhsTheme_colorGrayLevel6_alpha_90 = 2131035453;
        public static int xhsTheme_colorGrayLevel6_alpha_90_night = 2131035454;
        public static int xhsTheme_colorGrayLevel6_alpha_95 = 2131035455;
        public static int xhsTheme_colorGrayLevel6_alpha_95_night = 2131035456;
        public static int xhsTheme_colorGrayLevel6_night = 2131035457;
        public static int xhsTheme_colorGrayLevel7 = 2131035458;
        public static int xhsTheme_colorGrayLevel7_alpha_0 = 2131035459;
        public static int xhsTheme_colorGrayLevel7_alpha_0_night = 2131035460;
        public static int xhsTheme_colorGrayLevel7_alpha_10 = 2131035461;
        public static int xhsTheme_colorGrayLevel7_alpha_10_night = 2131035462;
        public static int xhsTheme_colorGrayLevel7_alpha_15 = 2131035463;
        public static int xhsTheme_colorGrayLevel7_alpha_15_night = 2131035464;
        public static int xhsTheme_colorGrayLevel7_alpha_20 = 2131035465;
        public static int xhsTheme_colorGrayLevel7_alpha_20_night = 2131035466;
        public static int xhsTheme_colorGrayLevel7_alpha_25 = 2131035467;
        public static int xhsTheme_colorGrayLevel7_alpha_25_night = 2131035468;
        public static int xhsTheme_colorGrayLevel7_alpha_30 = 2131035469;
        public static int xhsTheme_colorGrayLevel7_alpha_30_night = 2131035470;
        public static int xhsTheme_colorGrayLevel7_alpha_35 = 2131035471;
        public static int xhsTheme_colorGrayLevel7_alpha_35_night = 2131035472;
        public static int xhsTheme_colorGrayLevel7_alpha_40 = 2131035473;
        public static int xhsTheme_colorGrayLevel7_alpha_40_night = 2131035474;
        public static int xhsTheme_colorGrayLevel7_alpha_45 = 2131035475;
        public static int xhsTheme_colorGrayLevel7_alpha_45_night = 2131035476;
        public static int xhsTheme_colorGrayLevel7_alpha_5 = 2131035477;
        public static int xhsTheme_colorGrayLevel7_alpha_50 = 2131035478;
        public static int xhsTheme_colorGrayLevel7_alpha_50_night = 2131035479;
        public static int xhsTheme_colorGrayLevel7_alpha_55 = 2131035480;
        public static int xhsTheme_colorGrayLevel7_alpha_55_night = 2131035481;
        public static int xhsTheme_colorGrayLevel7_alpha_5_night = 2131035482;
        public static int xhsTheme_colorGrayLevel7_alpha_60 = 2131035483;
        public static int xhsTheme_colorGrayLevel7_alpha_60_night = 2131035484;
        public static int xhsTheme_colorGrayLevel7_alpha_65 = 2131035485;
        public static int xhsTheme_colorGrayLevel7_alpha_65_night = 2131035486;
        public static int xhsTheme_colorGrayLevel7_alpha_70 = 2131035487;
        public static int xhsTheme_colorGrayLevel7_alpha_70_night = 2131035488;
        public static int xhsTheme_colorGrayLevel7_alpha_75 = 2131035489;
        public static int xhsTheme_colorGrayLevel7_alpha_75_night = 2131035490;
        public static int xhsTheme_colorGrayLevel7_alpha_80 = 2131035491;
        public static int xhsTheme_colorGrayLevel7_alpha_80_night = 2131035492;
        public static int xhsTheme_colorGrayLevel7_alpha_85 = 2131035493;
        public static int xhsTheme_colorGrayLevel7_alpha_85_night = 2131035494;
        public static int xhsTheme_colorGrayLevel7_alpha_90 = 2131035495;
        public static int xhsTheme_colorGrayLevel7_alpha_90_night = 2131035496;
        public static int xhsTheme_colorGrayLevel7_alpha_95 = 2131035497;
        public static int xhsTheme_colorGrayLevel7_alpha_95_night = 2131035498;
        public static int xhsTheme_colorGrayLevel7_night = 2131035499;
        /**
         * Gray 主题色定义，会跟随白天黑夜模式变化
         */
        public static int xhsTheme_colorGrayLevelPatch2 = 2131035500;
        public static int xhsTheme_colorGrayLevelPatch2_night = 2131035501;
        public static int xhsTheme_colorGrayLevelPatch3 = 2131035502;
        public static int xhsTheme_colorGrayLevelPatch3_night = 2131035503;
        /**
         * Gray补丁 主题色定义，会跟随白天黑夜模式变化
         */
        public static int xhsTheme_colorGrayPatch1 = 2131035504;
        public static int xhsTheme_colorGrayPatch1_alpha_0 = 2131035505;
        public static int xhsTheme_colorGrayPatch1_alpha_0_night = 2131035506;
        public static int xhsTheme_colorGrayPatch1_alpha_10 = 2131035507;
        public static int xhsTheme_colorGrayPatch1_alpha_10_night = 2131035508;
        public static int xhsTheme_colorGrayPatch1_alpha_15 = 2131035509;
        public static int xhsTheme_colorGrayPatch1_alpha_15_night = 2131035510;
        public static int xhsTheme_colorGrayPatch1_alpha_20 = 2131035511;
        public static int xhsTheme_colorGrayPatch1_alpha_20_night = 2131035512;
        public static int xhsTheme_colorGrayPatch1_alpha_25 = 2131035513;
        public static int xhsTheme_colorGrayPatch1_alpha_25_night = 2131035514;
        public static int xhsTheme_colorGrayPatch1_alpha_30 = 2131035515;
        public static int xhsTheme_colorGrayPatch1_alpha_30_night = 2131035516;
        public static int xhsTheme_colorGrayPatch1_alpha_35 = 2131035517;
        public static int xhsTheme_colorGrayPatch1_alpha_35_night = 2131035518;
        public static int xhsTheme_colorGrayPatch1_alpha_40 = 2131035519;
        public static int xhsTheme_colorGrayPatch1_alpha_40_night = 2131035520;
        public static int xhsTheme_colorGrayPatch1_alpha_45 = 2131035521;
        public static int xhsTheme_colorGrayPatch1_alpha_45_night = 2131035522;
        public static int xhsTheme_colorGrayPatch1_alpha_5 = 2131035523;
        public static int xhsTheme_colorGrayPatch1_alpha_50 = 2131035524;
        public static int xhsTheme_colorGrayPatch1_alpha_50_night = 2131035525;
        public static int xhsTheme_colorGrayPatch1_alpha_55 = 2131035526;
        public static int xhsTheme_colorGrayPatch1_alpha_55_night = 2131035527;
        public static int xhsTheme_colorGrayPatch1_alpha_5_night = 2131035528;
        public static int xhsTheme_colorGrayPatch1_alpha_60 = 2131035529;
        public static int xhsTheme_colorGrayPatch1_alpha_60_night = 2131035530;
        public static int xhsTheme_colorGrayPatch1_alpha_65 = 2131035531;
        public static int xhsTheme_colorGrayPatch1_alpha_65_night = 2131035532;
        public static int xhsTheme_colorGrayPatch1_alpha_70 = 2131035533;
        public static int xhsTheme_colorGrayPatch1_alpha_70_night = 2131035534;
        public static int xhsTheme_colorGrayPatch1_alpha_75 = 2131035535;
        public static int xhsTheme_colorGrayPatch1_alpha_75_night = 2131035536;
        public static int xhsTheme_colorGrayPatch1_alpha_80 = 2131035537;
        public static int xhsTheme_colorGrayPatch1_alpha_80_night = 2131035538;
        public static int xhsTheme_colorGrayPatch1_alpha_85 = 2131035539;
        public static int xhsTheme_colorGrayPatch1_alpha_85_night = 2131035540;
        public static int xhsTheme_colorGrayPatch1_alpha_90 = 2131035541;
        public static int xhsTheme_colorGrayPatch1_alpha_90_night = 2131035542;
        public static int xhsTheme_colorGrayPatch1_alpha_95 = 2131035543;
        public static int xhsTheme_colorGrayPatch1_alpha_95_night = 2131035544;
        public static int xhsTheme_colorGrayPatch1_night = 2131035545;
        public static int xhsTheme_colorGrayPatch1_unchanged = 2131035546;
        public static int xhsTheme_colorGrayPatch1_unchanged_night = 2131035547;
        public static int xhsTheme_colorGrayPatch2 = 2131035548;
        public static int xhsTheme_colorGrayPatch2_alpha_0 = 2131035549;
        public static int xhsTheme_colorGrayPatch2_alpha_0_night = 2131035550;
        public static int xhsTheme_colorGrayPatch2_alpha_10 = 2131035551;
        public static int xhsTheme_colorGrayPatch2_alpha_10_night = 2131035552;
        public static int xhsTheme_colorGrayPatch2_alpha_15 = 2131035553;
        public static int xhsTheme_colorGrayPatch2_alpha_15_night = 2131035554;
        public static int xhsTheme_colorGrayPatch2_alpha_20 = 2131035555;
        public static int xhsTheme_colorGrayPatch2_alpha_20_night = 2131035556;
        public static int xhsTheme_colorGrayPatch2_alpha_25 = 2131035557;
        public static int xhsTheme_colorGrayPatch2_alpha_25_night = 2131035558;
        public static int xhsTheme_colorGrayPatch2_alpha_30 = 2131035559;
        public static int xhsTheme_colorGrayPatch2_alpha_30_night = 2131035560;
        public static int xhsTheme_colorGrayPatch2_alpha_35 = 2131035561;
        public static int xhsTheme_colorGrayPatch2_alpha_35_night = 2131035562;
        public static int xhsTheme_colorGrayPatch2_alpha_40 = 2131035563;
        public static int xhsTheme_colorGrayPatch2_alpha_40_night = 2131035564;
        public static int xhsTheme_colorGrayPatch2_alpha_45 = 2131035565;
        public static int xhsTheme_colorGrayPatch2_alpha_45_night = 2131035566;
        public static int xhsTheme_colorGrayPatch2_alpha_5 = 2131035567;
        public static int xhsTheme_colorGrayPatch2_alpha_50 = 2131035568;
        public static int xhsTheme_colorGrayPatch2_alpha_50_night = 2131035569;
        public static int xhsTheme_colorGrayPatch2_alpha_55 = 2131035570;
        public static int xhsTheme_colorGrayPatch2_alpha_55_night = 2131035571;
        public static int xhsTheme_colorGrayPatch2_alpha_5_night = 2131035572;
        public static int xhsTheme_colorGrayPatch2_alpha_60 = 2131035573;
        public static int xhsTheme_colorGrayPatch2_alpha_60_night = 2131035574;
        public static int xhsTheme_colorGrayPatch2_alpha_65 = 2131035575;
        public static int xhsTheme_colorGrayPatch2_alpha_65_night = 2131035576;
        public static int xhsTheme_colorGrayPatch2_alpha_70 = 2131035577;
        public static int xhsTheme_colorGrayPatch2_alpha_70_night = 2131035578;
        public static int xhsTheme_colorGrayPatch2_alpha_75 = 2131035579;
        public static int xhsTheme_colorGrayPatch2_alpha_75_night = 2131035580;
        public static int xhsTheme_colorGrayPatch2_alpha_80 = 2131035581;
        public static int xhsTheme_colorGrayPatch2_alpha_80_night = 2131035582;
        public static int xhsTheme_colorGrayPatch2_alpha_85 = 2131035583;
        public static int xhsTheme_colorGrayPatch2_alpha_85_night = 2131035584;
        public static int xhsTheme_colorGrayPatch2_alpha_90 = 2131035585;
        public static int xhsTheme_colorGrayPatch2_alpha_90_night = 2131035586;
        public static int xhsTheme_colorGrayPatch2_alpha_95 = 2131035587;
        public static int xhsTheme_colorGrayPatch2_alpha_95_night = 2131035588;
        public static int xhsTheme_colorGrayPatch2_night = 2131035589;
        public static int xhsTheme_colorGrayPatch3 = 2131035590;
        public static int xhsTheme_colorGrayPatch3_alpha_0 = 2131035591;
        public static int xhsTheme_colorGrayPatch3_alpha_0_night = 2131035592;
        public static int xhsTheme_colorGrayPatch3_alpha_10 = 2131035593;
        public static int xhsTheme_colorGrayPatch3_alpha_10_night = 2131035594;
        public static int xhsTheme_colorGrayPatch3_alpha_15 = 2131035595;
        public static int xhsTheme_colorGrayPatch3_alpha_15_night = 2131035596;
        public static int xhsTheme_colorGrayPatch3_alpha_20 = 2131035597;
        public static int xhsTheme_colorGrayPatch3_alpha_20_night = 2131035598;
        public static int xhsTheme_colorGrayPatch3_alpha_25 = 2131035599;
        public static int xhsTheme_colorGrayPatch3_alpha_25_night = 2131035600;
        public static int xhsTheme_colorGrayPatch3_alpha_30 = 2131035601;
        public static int xhsTheme_colorGrayPatch3_alpha_30_night = 2131035602;
        public static int xhsTheme_colorGrayPatch3_alpha_35 = 2131035603;
        public static int xhsTheme_colorGrayPatch3_alpha_35_night = 2131035604;
        public static int xhsTheme_colorGrayPatch3_alpha_40 = 2131035605;
        public static int xhsTheme_colorGrayPatch3_alpha_40_night = 2131035606;
        public static int xhsTheme_colorGrayPatch3_alpha_45 = 2131035607;
        public static int xhsTheme_colorGrayPatch3_alpha_45_night = 2131035608;
        public static int xhsTheme_colorGrayPatch3_alpha_5 = 2131035609;
        public static int xhsTheme_colorGrayPatch3_alpha_50 = 2131035610;
        public static int xhsTheme_colorGrayPatch3_alpha_50_night = 2131035611;
        public static int xhsTheme_colorGrayPatch3_alpha_55 = 2131035612;
        public static int xhsTheme_colorGrayPatch3_alpha_55_night = 2131035613;
        public static int xhsTheme_colorGrayPatch3_alpha_5_night = 2131035614;
        public static int xhsTheme_colorGrayPatch3_alpha_60 = 2131035615;
        public static int xhsTheme_colorGrayPatch3_alpha_60_night = 2131035616;
        public static int xhsTheme_colorGrayPatch3_alpha_65 = 2131035617;
        public static int xhsTheme_colorGrayPatch3_alpha_65_night = 2131035618;
        public static int xhsTheme_colorGrayPatch3_alpha_70 = 2131035619;
        public static int xhsTheme_colorGrayPatch3_alpha_70_night = 2131035620;
        public static int xhsTheme_colorGrayPatch3_alpha_75 = 2131035621;
        public static int xhsTheme_colorGrayPatch3_alpha_75_night = 2131035622;
        public static int xhsTheme_colorGrayPatch3_alpha_80 = 2131035623;
        public static int xhsTheme_colorGrayPatch3_alpha_80_night = 2131035624;
        public static int xhsTheme_colorGrayPatch3_alpha_85 = 2131035625;
        public static int xhsTheme_colorGrayPatch3_alpha_85_night = 2131035626;
        public static int xhsTheme_colorGrayPatch3_alpha_90 = 2131035627;
        public static int xhsTheme_colorGrayPatch3_alpha_90_night = 2131035628;
        public static int xhsTheme_colorGrayPatch3_alpha_95 = 2131035629;
        public static int xhsTheme_colorGrayPatch3_alpha_95_night = 2131035630;
        public static int xhsTheme_colorGrayPatch3_night = 2131035631;
        /**
         * Green 主题色定义，会跟随白天黑夜模式变化
         */
        public static int xhsTheme_colorGreen100 = 2131035632;
        public static int xhsTheme_colorGreen100_night = 2131035633;
        public static int xhsTheme_colorGreen200 = 2131035634;
        public static int xhsTheme_colorGreen200_night = 2131035635;
        public static int xhsTheme_colorGreen400 = 2131035636;
        public static int xhsTheme_colorGreen400_night = 2131035637;
        public static int xhsTheme_colorGreen50 = 2131035638;
        public static int xhsTheme_colorGreen50_night = 2131035639;
        public static int xhsTheme_colorGreenPath1 = 2131035640;
        public static int xhsTheme_colorGreenPath1_night = 2131035641;
        /**
         * LightBlue 主题色定义，会跟随白天黑夜模式变化
         */
        public static int xhsTheme_colorLightBlue = 2131035642;
        public static int xhsTheme_colorLightBlue_night = 2131035643;
        /**
         * NaviBlue 主题色定义，会跟随白天黑夜模式变化
         */
        public static int xhsTheme_colorNaviBlue = 2131035644;
        /**
         * NaviBluePatch 主题色定义，会跟随白天黑夜模式变化
         */
        public static int xhsTheme_colorNaviBluePatch = 2131035645;
        public static int xhsTheme_colorNaviBluePatch_night = 2131035646;
        public static int xhsTheme_colorNaviBlue_alpha_0 = 2131035647;
        public static int xhsTheme_colorNaviBlue_alpha_0_night = 2131035648;
        public static int xhsTheme_colorNaviBlue_alpha_10 = 2131035649;
        public static int xhsTheme_colorNaviBlue_alpha_10_night = 2131035650;
        public static int xhsTheme_colorNaviBlue_alpha_15 = 2131035651;
        public static int xhsTheme_colorNaviBlue_alpha_15_night = 2131035652;
        public static int xhsTheme_colorNaviBlue_alpha_20 = 2131035653;
        public static int xhsTheme_colorNaviBlue_alpha_20_night = 2131035654;
        public static int xhsTheme_colorNaviBlue_alpha_25 = 2131035655;
        public static int xhsTheme_colorNaviBlue_alpha_25_night = 2131035656;
        public static int xhsTheme_colorNaviBlue_alpha_30 = 2131035657;
        public static int xhsTheme_colorNaviBlue_alpha_30_night = 2131035658;
        public static int xhsTheme_colorNaviBlue_alpha_35 = 2131035659;
        public static int xhsTheme_colorNaviBlue_alpha_35_night = 2131035660;
        public static int xhsTheme_colorNaviBlue_alpha_40 = 2131035661;
        public static int xhsTheme_colorNaviBlue_alpha_40_night = 2131035662;
        public static int xhsTheme_colorNaviBlue_alpha_45 = 2131035663;
        public static int xhsTheme_colorNaviBlue_alpha_45_night = 2131035664;
        public static int xhsTheme_colorNaviBlue_alpha_5 = 2131035665;
        public static int xhsTheme_colorNaviBlue_alpha_50 = 2131035666;
        public static int xhsTheme_colorNaviBlue_alpha_50_night = 2131035667;
        public static int xhsTheme_colorNaviBlue_alpha_55 = 2131035668;
        public static int xhsTheme_colorNaviBlue_alpha_55_night = 2131035669;
        public static int xhsTheme_colorNaviBlue_alpha_5_night = 2131035670;
        public static int xhsTheme_colorNaviBlue_alpha_60 = 2131035671;
        public static int xhsTheme_colorNaviBlue_alpha_60_night = 2131035672;
        public static int xhsTheme_colorNaviBlue_alpha_65 = 2131035673;
        public static int xhsTheme_colorNaviBlue_alpha_65_night = 2131035674;
        public static int xhsTheme_colorNaviBlue_alpha_70 = 2131035675;
        public static int xhsTheme_colorNaviBlue_alpha_70_night = 2131035676;
        public static int xhsTheme_colorNaviBlue_alpha_75 = 2131035677;
        public static int xhsTheme_colorNaviBlue_alpha_75_night = 2131035678;
        public static int xhsTheme_colorNaviBlue_alpha_80 = 2131035679;
        public static int xhsTheme_colorNaviBlue_alpha_80_night = 2131035680;
        public static int xhsTheme_colorNaviBlue_alpha_85 = 2131035681;
        public static int xhsTheme_colorNaviBlue_alpha_85_night = 2131035682;
        public static int xhsTheme_colorNaviBlue_alpha_90 = 2131035683;
        public static int xhsTheme_colorNaviBlue_alpha_90_night = 2131035684;
        public static int xhsTheme_colorNaviBlue_alpha_95 = 2131035685;
        public static int xhsTheme_colorNaviBlue_alpha_95_night = 2131035686;
        public static int xhsTheme_colorNaviBlue_night = 2131035687;
        /**
         * Orange 主题色定义，会跟随白天黑夜模式变化
         */
        public static int xhsTheme_colorOrange100 = 2131035688;
        public static int xhsTheme_colorOrange100_night = 2131035689;
        public static int xhsTheme_colorOrange200 = 2131035690;
        public static int xhsTheme_colorOrange200_night = 2131035691;
        public static int xhsTheme_colorOrange400 = 2131035692;
        public static int xhsTheme_colorOrange400_night = 2131035693;
        public static int xhsTheme_colorOrange50 = 2131035694;
        public static int xhsTheme_colorOrange50_night = 2131035695;
        public static int xhsTheme_colorOrangePath1 = 2131035696;
        public static int xhsTheme_colorOrangePath1_night = 2131035697;
        /**
         * Red 主题色定义，会跟随白天黑夜模式变化
         */
        public static int xhsTheme_colorRed = 2131035698;
        /**
         * Red 主题色定义，会跟随白天黑夜模式变化
         */
        public static int xhsTheme_colorRed100 = 2131035699;
        public static int xhsTheme_colorRed100_night = 2131035700;
        public static int xhsTheme_colorRed200 = 2131035701;
        public static int xhsTheme_colorRed200_night = 2131035702;
        public static int xhsTheme_colorRed400 = 2131035703;
        public static int xhsTheme_colorRed400_night = 2131035704;
        public static int xhsTheme_colorRed50 = 2131035705;
        public static int xhsTheme_colorRed50_night = 2131035706;
        public static int xhsTheme_colorRedPath1 = 2131035707;
        public static int xhsTheme_colorRedPath1_night = 2131035708;
        public static int xhsTheme_colorRed_alpha_0 = 2131035709;
        public static int xhsTheme_colorRed_alpha_0_night = 2131035710;
        public static int xhsTheme_colorRed_alpha_10 = 2131035711;
        public static int xhsTheme_colorRed_alpha_10_night = 2131035712;
        public static int xhsTheme_colorRed_alpha_15 = 2131035713;
        public static int xhsTheme_colorRed_alpha_15_night = 2131035714;
        public static int xhsTheme_colorRed_alpha_20 = 2131035715;
        public static int xhsTheme_colorRed_alpha_20_night = 2131035716;
        public static int xhsTheme_colorRed_alpha_25 = 2131035717;
        public static int xhsTheme_colorRed_alpha_25_night = 2131035718;
        public static int xhsTheme_colorRed_alpha_30 = 2131035719;
        public static int xhsTheme_colorRed_alpha_30_night = 2131035720;
        public static int xhsTheme_colorRed_alpha_35 = 2131035721;
        public static int xhsTheme_colorRed_alpha_35_night = 2131035722;
        public static int xhsTheme_colorRed_alpha_40 = 2131035723;
        public static int xhsTheme_colorRed_alpha_40_night = 2131035724;
        public static int xhsTheme_colorRed_alpha_45 = 2131035725;
        public static int xhsTheme_colorRed_alpha_45_night = 2131035726;
        public static int xhsTheme_colorRed_alpha_5 = 2131035727;
        public static int xhsTheme_colorRed_alpha_50 = 2131035728;
        public static int xhsTheme_colorRed_alpha_50_night = 2131035729;
        public static int xhsTheme_colorRed_alpha_55 = 2131035730;
        public static int xhsTheme_colorRed_alpha_55_night = 2131035731;
        public static int xhsTheme_colorRed_alpha_5_night = 2131035732;
        public static int xhsTheme_colorRed_alpha_60 = 2131035733;
        public static int xhsTheme_colorRed_alpha_60_night = 2131035734;
        public static int xhsTheme_colorRed_alpha_65 = 2131035735;
        public static int xhsTheme_colorRed_alpha_65_night = 2131035736;
        public static int xhsTheme_colorRed_alpha_70 = 2131035737;
        public static int xhsTheme_colorRed_alpha_70_night = 2131035738;
        public static int xhsTheme_colorRed_alpha_75 = 2131035739;
        public static int xhsTheme_colorRed_alpha_75_night = 2131035740;
        public static int xhsTheme_colorRed_alpha_80 = 2131035741;
        public static int xhsTheme_colorRed_alpha_80_night = 2131035742;
        public static int xhsTheme_colorRed_alpha_85 = 2131035743;
        public static int xhsTheme_colorRed_alpha_85_night = 2131035744;
        public static int xhsTheme_colorRed_alpha_90 = 2131035745;
        public static int xhsTheme_colorRed_alpha_90_night = 2131035746;
        public static int xhsTheme_colorRed_alpha_95 = 2131035747;
        public static int xhsTheme_colorRed_alpha_95_night = 2131035748;
        public static int xhsTheme_colorRed_night = 2131035749;
        /**
         * Surface 背景色定义
         */
        public static int xhsTheme_colorSurfaceBackground = 2131035750;
        public static int xhsTheme_colorSurfaceBackground_night = 2131035751;
        /**
         * Surface 前景色定义
         */
        public static int xhsTheme_colorSurfaceForeground = 2131035752;
        public static int xhsTheme_colorSurfaceForeground_night = 2131035753;
        /**
         * Transparent 主题色定义，会跟随白天黑夜模式变化
         */
        public static int xhsTheme_colorTransparent = 2131035754;
        public static int xhsTheme_colorTransparent_night = 2131035755;
        /**
         * White 主题色定义，会跟随白天黑夜模式变化
         */
        public static int xhsTheme_colorWhite = 2131035756;
        /**
         * White补丁 主题色定义，会跟随白天黑夜模式变化
         */
        public static int xhsTheme_colorWhitePatch1 = 2131035757;
        public static int xhsTheme_colorWhitePatch1_alpha_0 = 2131035758;
        public static int xhsTheme_colorWhitePatch1_alpha_0_night = 2131035759;
        public static int xhsTheme_colorWhitePatch1_alpha_10 = 2131035760;
        public static int xhsTheme_colorWhitePatch1_alpha_10_night = 2131035761;
        public static int xhsTheme_colorWhitePatch1_alpha_15 = 2131035762;
        public static int xhsTheme_colorWhitePatch1_alpha_15_night = 2131035763;
        public static int xhsTheme_colorWhitePatch1_alpha_20 = 2131035764;
        public static int xhsTheme_colorWhitePatch1_alpha_20_night = 2131035765;
        public static int xhsTheme_colorWhitePatch1_alpha_25 = 2131035766;
        public static int xhsTheme_colorWhitePatch1_alpha_25_night = 2131035767;
        public static int xhsTheme_colorWhitePatch1_alpha_30 = 2131035768;
        public static int xhsTheme_colorWhitePatch1_alpha_30_night = 2131035769;
        public static int xhsTheme_colorWhitePatch1_alpha_35 = 2131035770;
        public static int xhsTheme_colorWhitePatch1_alpha_35_night = 2131035771;
        public static int xhsTheme_colorWhitePatch1_alpha_40 = 2131035772;
        public static int xhsTheme_colorWhitePatch1_alpha_40_night = 2131035773;
        public static int xhsTheme_colorWhitePatch1_alpha_45 = 2131035774;
        public static int xhsTheme_colorWhitePatch1_alpha_45_night = 2131035775;
        public static int xhsTheme_colorWhitePatch1_alpha_5 = 2131035776;
        public static int xhsTheme_colorWhitePatch1_alpha_50 = 2131035777;
        public static int xhsTheme_colorWhitePatch1_alpha_50_night = 2131035778;
        public static int xhsTheme_colorWhitePatch1_alpha_55 = 2131035779;
        public static int xhsTheme_colorWhitePatch1_alpha_55_night = 2131035780;
        public static int xhsTheme_colorWhitePatch1_alpha_5_night = 2131035781;
        public static int xhsTheme_colorWhitePatch1_alpha_60 = 2131035782;
        public static int xhsTheme_colorWhitePatch1_alpha_60_night = 2131035783;
        public static int xhsTheme_colorWhitePatch1_alpha_65 = 2131035784;
        public static int xhsTheme_colorWhitePatch1_alpha_65_night = 2131035785;
        public static int xhsTheme_colorWhitePatch1_alpha_70 = 2131035786;
        public static int xhsTheme_colorWhitePatch1_alpha_70_night = 2131035787;
        public static int xhsTheme_colorWhitePatch1_alpha_75 = 2131035788;
        public static int xhsTheme_colorWhitePatch1_alpha_75_night = 2131035789;
        public static int xhsTheme_colorWhitePatch1_alpha_80 = 2131035790;
        public static int xhsTheme_colorWhitePatch1_alpha_80_night = 2131035791;
        public static int xhsTheme_colorWhitePatch1_alpha_85 = 2131035792;
        public static int xhsTheme_colorWhitePatch1_alpha_85_night = 2131035793;
        public static int xhsTheme_colorWhitePatch1_alpha_90 = 2131035794;
        public static int xhsTheme_colorWhitePatch1_alpha_90_night = 2131035795;
        public static int xhsTheme_colorWhitePatch1_alpha_95 = 2131035796;
        public static int xhsTheme_colorWhitePatch1_alpha_95_night = 2131035797;
        public static int xhsTheme_colorWhitePatch1_night = 2131035798;
        /**
         * White 主题色定义，会跟随白天黑夜模式变化
         */
        public static int xhsTheme_colorWhite_alpha_0 = 2131035799;
        public static int xhsTheme_colorWhite_alpha_0_night = 2131035800;
        public static int xhsTheme_colorWhite_alpha_10 = 2131035801;
        public static int xhsTheme_colorWhite_alpha_10_night = 2131035802;
        public static int xhsTheme_colorWhite_alpha_15 = 2131035803;
        public static int xhsTheme_colorWhite_alpha_15_night = 2131035804;
        public static int xhsTheme_colorWhite_alpha_20 = 2131035805;
        public static int xhsTheme_colorWhite_alpha_20_night = 2131035806;
        public static int xhsTheme_colorWhite_alpha_25 = 2131035807;
        public static int xhsTheme_colorWhite_alpha_25_night = 2131035808;
        public static int xhsTheme_colorWhite_alpha_30 = 2131035809;
        public static int xhsTheme_colorWhite_alpha_30_night = 2131035810;
        public static int xhsTheme_colorWhite_alpha_35 = 2131035811;
        public static int xhsTheme_colorWhite_alpha_35_night = 2131035812;
        public static int xhsTheme_colorWhite_alpha_40 = 2131035813;
        public static int xhsTheme_colorWhite_alpha_40_night = 2131035814;
        public static int xhsTheme_colorWhite_alpha_45 = 2131035815;
        public static int xhsTheme_colorWhite_alpha_45_night = 2131035816;
        public static int xhsTheme_colorWhite_alpha_5 = 2131035817;
        public static int xhsTheme_colorWhite_alpha_50 = 2131035818;
        public static int xhsTheme_colorWhite_alpha_50_night = 2131035819;
        public static int xhsTheme_colorWhite_alpha_55 = 2131035820;
        public static int xhsTheme_colorWhite_alpha_55_night = 2131035821;
        public static int xhsTheme_colorWhite_alpha_5_night = 2131035822;
        public static int xhsTheme_colorWhite_alpha_60 = 2131035823;
        public static int xhsTheme_colorWhite_alpha_60_night = 2131035824;
        public static int xhsTheme_colorWhite_alpha_65 = 2131035825;
        public static int xhsTheme_colorWhite_alpha_65_night = 2131035826;
        public static int xhsTheme_colorWhite_alpha_70 = 2131035827;
        public static int xhsTheme_colorWhite_alpha_70_night = 2131035828;
        public static int xhsTheme_colorWhite_alpha_75 = 2131035829;
        public static int xhsTheme_colorWhite_alpha_75_night = 2131035830;
        public static int xhsTheme_colorWhite_alpha_80 = 2131035831;
        public static int xhsTheme_colorWhite_alpha_80_night = 2131035832;
        public static int xhsTheme_colorWhite_alpha_85 = 2131035833;
        public static int xhsTheme_colorWhite_alpha_85_night = 2131035834;
        public static int xhsTheme_colorWhite_alpha_90 = 2131035835;
        public static int xhsTheme_colorWhite_alpha_90_night = 2131035836;
        public static int xhsTheme_colorWhite_alpha_95 = 2131035837;
        public static int xhsTheme_colorWhite_alpha_95_night = 2131035838;
        public static int xhsTheme_colorWhite_night = 2131035839;
        /**
         * Yellow 主题色定义，会跟随白天黑夜模式变化
         */
        public static int xhsTheme_colorYellow = 2131035840;
        public static int xhsTheme_colorYellow100 = 2131035841;
        public static int xhsTheme_colorYellow100_night = 2131035842;
        public static int xhsTheme_colorYellow200 = 2131035843;
        public static int xhsTheme_colorYellow200_night = 2131035844;
        public static int xhsTheme_colorYellow400 = 2131035845;
        public static int xhsTheme_colorYellow400_night = 2131035846;
        public static int xhsTheme_colorYellow50 = 2131035847;
        public static int xhsTheme_colorYellow50_night = 2131035848;
        public static int xhsTheme_colorYellow_alpha_0 = 2131035849;
        public static int xhsTheme_colorYellow_alpha_0_night = 2131035850;
        public static int xhsTheme_colorYellow_alpha_10 = 2131035851;
        public static int xhsTheme_colorYellow_alpha_10_night = 2131035852;
        public static int xhsTheme_colorYellow_alpha_15 = 2131035853;
        public static int xhsTheme_colorYellow_alpha_15_night = 2131035854;
        public static int xhsTheme_colorYellow_alpha_20 = 2131035855;
        public static int xhsTheme_colorYellow_alpha_20_night = 2131035856;
        public static int xhsTheme_colorYellow_alpha_25 = 2131035857;
        public static int xhsTheme_colorYellow_alpha_25_night = 2131035858;
        public static int xhsTheme_colorYellow_alpha_30 = 2131035859;
        public static int xhsTheme_colorYellow_alpha_30_night = 2131035860;
        public static int xhsTheme_colorYellow_alpha_35 = 2131035861;
        public static int xhsTheme_colorYellow_alpha_35_night = 2131035862;
        public static int xhsTheme_colorYellow_alpha_40 = 2131035863;
        public static int xhsTheme_colorYellow_alpha_40_night = 2131035864;
        public static int xhsTheme_colorYellow_alpha_45 = 2131035865;
        public static int xhsTheme_colorYellow_alpha_45_night = 2131035866;
        public static int xhsTheme_colorYellow_alpha_5 = 2131035867;
        public static int xhsTheme_colorYellow_alpha_50 = 2131035868;
        public static int xhsTheme_colorYellow_alpha_50_night = 2131035869;
        public static int xhsTheme_colorYellow_alpha_55 = 2131035870;
        public static int xhsTheme_colorYellow_alpha_55_night = 2131035871;
        public static int xhsTheme_colorYellow_alpha_5_night = 2131035872;
        public static int xhsTheme_colorYellow_alpha_60 = 2131035873;
        public static int xhsTheme_colorYellow_alpha_60_night = 2131035874;
        public static int xhsTheme_colorYellow_alpha_65 = 2131035875;
        public static int xhsTheme_colorYellow_alpha_65_night = 2131035876;
        public static int xhsTheme_colorYellow_alpha_70 = 2131035877;
        public static int xhsTheme_colorYellow_alpha_70_night = 2131035878;
        public static int xhsTheme_colorYellow_alpha_75 = 2131035879;
        public static int xhsTheme_colorYellow_alpha_75_night = 2131035880;
        public static int xhsTheme_colorYellow_alpha_80 = 2131035881;
        public static int xhsTheme_colorYellow_alpha_80_night = 2131035882;
        public static int xhsTheme_colorYellow_alpha_85 = 2131035883;
        public static int xhsTheme_colorYellow_alpha_85_night = 2131035884;
        public static int xhsTheme_colorYellow_alpha_90 = 2131035885;
        public static int xhsTheme_colorYellow_alpha_90_night = 2131035886;
        public static int xhsTheme_colorYellow_alpha_95 = 2131035887;
        public static int xhsTheme_colorYellow_alpha_95_night = 2131035888;
        public static int xhsTheme_colorYellow_night = 2131035889;
        public static int xhswebview_litte_red = 2131035890;
        public static int xhswebview_litte_red_night = 2131035891;
    }

    /**
     * 间距
     */
    public static final class dimen {
        private dimen() {
        }

        public static int xhs_theme_activity_horizontal_margin = 2131100749;
        public static int xhs_theme_activity_vertical_margin = 2131100750;
        /**
         * 通用栏高度
         */
        public static int xhs_theme_common_bar_height = 2131100751;
        /**
         * 公共定义
         */
        public static int xhs_theme_dimension_0 = 2131100752;
        public static int xhs_theme_dimension_0_5 = 2131100753;
        public static int xhs_theme_dimension_1 = 2131100754;
        public static int xhs_theme_dimension_10 = 2131100755;
        public static int xhs_theme_dimension_100 = 2131100756;
        public static int xhs_theme_dimension_101 = 2131100757;
        public static int xhs_theme_dimension_102 = 2131100758;
        public static int xhs_theme_dimension_103 = 2131100759;
        public static int xhs_theme_dimension_104 = 2131100760;
        public static int xhs_theme_dimension_105 = 2131100761;
        public static int xhs_theme_dimension_106 = 2131100762;
        public static int xhs_theme_dimension_107 = 2131100763;
        public static int xhs_theme_dimension_108 = 2131100764;
        public static int xhs_theme_dimension_109 = 2131100765;
        public static int xhs_theme_dimension_11 = 2131100766;
        public static int xhs_theme_dimension_110 = 2131100767;
        public static int xhs_theme_dimension_111 = 2131100768;
        public static int xhs_theme_dimension_116 = 2131100769;
        public static int xhs_theme_dimension_117 = 2131100770;
        public static int xhs_theme_dimension_12 = 2131100771;
        public static int xhs_theme_dimension_120 = 2131100772;
        public static int xhs_theme_dimension_128 = 2131100773;
        public static int xhs_theme_dimension_13 = 2131100774;
        public static int xhs_theme_dimension_130 = 2131100775;
        public static int xhs_theme_dimension_135 = 2131100776;
        public static int xhs_theme_dimension_136 = 2131100777;
        public static int xhs_theme_dimension_137 = 2131100778;
        public static int xhs_theme_dimension_14 = 2131100779;
        public static int xhs_theme_dimension_140 = 2131100780;
        public static int xhs_theme_dimension_145 = 2131100781;
        public static int xhs_theme_dimension_15 = 2131100782;
        public static int xhs_theme_dimension_150 = 2131100783;
        public static int xhs_theme_dimension_151 = 2131100784;
        public static int xhs_theme_dimension_154 = 2131100785;
        public static int xhs_theme_dimension_16 = 2131100786;
        public static int xhs_theme_dimension_160 = 2131100787;
        public static int xhs_theme_dimension_165 = 2131100788;
        public static int xhs_theme_dimension_168 = 2131100789;
        public static int xhs_theme_dimension_17 = 2131100790;
        public static int xhs_theme_dimension_18 = 2131100791;
        public static int xhs_theme_dimension_180 = 2131100792;
        public static int xhs_theme_dimension_185 = 2131100793;
        public static int xhs_theme_dimension_188 = 2131100794;
        public static int xhs_theme_dimension_19 = 2131100795;
        public static int xhs_theme_dimension_193 = 2131100796;
        public static int xhs_theme_dimension_198 = 2131100797;
        public static int xhs_theme_dimension_1_5 = 2131100798;
        public static int xhs_theme_dimension_2 = 2131100799;
        public static int xhs_theme_dimension_20 = 2131100800;
        public static int xhs_theme_dimension_200 = 2131100801;
        public static int xhs_theme_dimension_21 = 2131100802;
        public static int xhs_theme_dimension_210 = 2131100803;
        public static int xhs_theme_dimension_214 = 2131100804;
        public static int xhs_theme_dimension_215 = 2131100805;
        public static int xhs_theme_dimension_22 = 2131100806;
        public static int xhs_theme_dimension_220 = 2131100807;
        public static int xhs_theme_dimension_225 = 2131100808;
        public static int xhs_theme_dimension_227 = 2131100809;
        public static int xhs_theme_dimension_23 = 2131100810;
        public static int xhs_theme_dimension_230 = 2131100811;
        public static int xhs_theme_dimension_235 = 2131100812;
        public static int xhs_theme_dimension_237 = 2131100813;
        public static int xhs_theme_dimension_24 = 2131100814;
        public static int xhs_theme_dimension_240 = 2131100815;
        public static int xhs_theme_dimension_247 = 2131100816;
        public static int xhs_theme_dimension_25 = 2131100817;
        public static int xhs_theme_dimension_250 = 2131100818;
        public static int xhs_theme_dimension_256 = 2131100819;
        public static int xhs_theme_dimension_26 = 2131100820;
        public static int xhs_theme_dimension_265 = 2131100821;
        public static int xhs_theme_dimension_266 = 2131100822;
        public static int xhs_theme_dimension_27 = 2131100823;
        public static int xhs_theme_dimension_270 = 2131100824;
        public static int xhs_theme_dimension_28 = 2131100825;
        public static int xhs_theme_dimension_280 = 2131100826;
        public static int xhs_theme_dimension_3 = 2131100827;
        public static int xhs_theme_dimension_30 = 2131100828;
        public static int xhs_theme_dimension_300 = 2131100829;
        public static int xhs_theme_dimension_31 = 2131100830;
        public static int xhs_theme_dimension_313 = 2131100831;
        public static int xhs_theme_dimension_32 = 2131100832;
        public static int xhs_theme_dimension_34 = 2131100833;
        public static int xhs_theme_dimension_345 = 2131100834;
        public static int xhs_theme_dimension_35 = 2131100835;
        public static int xhs_theme_dimension_36 = 2131100836;
        public static int xhs_theme_dimension_37 = 2131100837;
        public static int xhs_theme_dimension_38 = 2131100838;
        public static int xhs_theme_dimension_4 = 2131100839;
        public static int xhs_theme_dimension_40 = 2131100840;
        public static int xhs_theme_dimension_400 = 2131100841;
        public static int xhs_theme_dimension_42 = 2131100842;
        public static int xhs_theme_dimension_44 = 2131100843;
        public static int xhs_theme_dimension_45 = 2131100844;
        public static int xhs_theme_dimension_48 = 2131100845;
        public static int xhs_theme_dimension_49 = 2131100846;
        public static int xhs_theme_dimension_5 = 2131100847;
        public static int xhs_theme_dimension_50 = 2131100848;
        public static int xhs_theme_dimension_51 = 2131100849;
        public static int xhs_theme_dimension_52 = 2131100850;
        public static int xhs_theme_dimension_53 = 2131100851;
        public static int xhs_theme_dimension_54 = 2131100852;
        public static int xhs_theme_dimension_55 = 2131100853;
        public static int xhs_theme_dimension_56 = 2131100854;
        public static int xhs_theme_dimension_58 = 2131100855;
        public static int xhs_theme_dimension_59 = 2131100856;
        public static int xhs_theme_dimension_6 = 2131100857;
        public static int xhs_theme_dimension_60 = 2131100858;
        public static int xhs_theme_dimension_62 = 2131100859;
        public static int xhs_theme_dimension_63 = 2131100860;
        public static int xhs_theme_dimension_64 = 2131100861;
        public static int xhs_theme_dimension_65 = 2131100862;
        public static int xhs_theme_dimension_66 = 2131100863;
        public static int xhs_theme_dimension_67 = 2131100864;
        public static int xhs_theme_dimension_68 = 2131100865;
        public static int xhs_theme_dimension_6_5 = 2131100866;
        public static int xhs_theme_dimension_7 = 2131100867;
        public static int xhs_theme_dimension_70 = 2131100868;
        public static int xhs_theme_dimension_72 = 2131100869;
        public static int xhs_theme_dimension_75 = 2131100870;
        public static int xhs_theme_dimension_76 = 2131100871;
        public static int xhs_theme_dimension_78 = 2131100872;
        public static int xhs_theme_dimension_79 = 2131100873;
        public static int xhs_theme_dimension_8 = 2131100874;
        public static int xhs_theme_dimension_80 = 2131100875;
        public static int xhs_theme_dimension_81 = 2131100876;
        public static int xhs_theme_dimension_82 = 2131100877;
        public static int xhs_theme_dimension_83 = 2131100878;
        public static int xhs_theme_dimension_85 = 2131100879;
        public static int xhs_theme_dimension_86 = 2131100880;
        public static int xhs_theme_dimension_8_ = 2131100881;
        public static int xhs_theme_dimension_9 = 2131100882;
        public static int xhs_theme_dimension_90 = 2131100883;
        public static int xhs_theme_dimension_95 = 2131100884;
        public static int xhs_theme_dimension_96 = 2131100885;
        /**
         * 负数定义
         */
        public static int xhs_theme_dimension_M_3 = 2131100886;
        public static int xhs_theme_dimension_M_5 = 2131100887;
        public static int xhs_theme_dimension_M_6 = 2131100888;
        public static int xhs_theme_kids_mode_dialog_fix_width_major = 2131100889;
        public static int xhs_theme_kids_mode_dialog_fix_width_minor = 2131100890;
        public static int xhs_theme_kids_mode_dialog_min_width_major = 2131100891;
        public static int xhs_theme_kids_mode_dialog_min_width_minor = 2131100892;
        public static int xhs_theme_px_1 = 2131100893;
        public static int xhs_theme_sms_status_bar_size = 2131100894;
        /**
         * 字体大小定义
         */
        public static int xhs_theme_text_10 = 2131100895;
        public static int xhs_theme_text_11 = 2131100896;
        public static int xhs_theme_text_12 = 2131100897;
        public static int xhs_theme_text_13 = 2131100898;
        public static int xhs_theme_text_14 = 2131100899;
        public static int xhs_theme_text_15 = 2131100900;
        public static int xhs_theme_text_16 = 2131100901;
        public static int xhs_theme_text_17 = 2131100902;
        public static int xhs_theme_text_18 = 2131100903;
        public static int xhs_theme_text_20 = 2131100904;
        public static int xhs_theme_text_22 = 2131100905;
        public static int xhs_theme_text_24 = 2131100906;
        public static int xhs_theme_text_25 = 2131100907;
        public static int xhs_theme_text_26 = 2131100908;
        public static int xhs_theme_text_36 = 2131100909;
        public static int xhs_theme_text_40 = 2131100910;
        public static int xhs_theme_text_8 = 2131100911;
        public static int xhs_theme_text_9 = 2131100912;
        public static int xhs_theme_text_large = 2131100913;
        public static int xhs_theme_text_little = 2131100914;
        public static int xhs_theme_text_medium = 2131100915;
        public static int xhs_theme_text_micro = 2131100916;
        public static int xhs_theme_text_normal = 2131100917;
        /**
         * Toolbar
         */
        public static int xhs_theme_toolbar_size = 2131100918;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int account_appeal_b = 2131165304;
        public static int aciton_icon_back_arrow_night = 2131165305;
        public static int aciton_icon_scan_night = 2131165306;
        public static int add = 2131165307;
        public static int add_circle = 2131165308;
        public static int add_f = 2131165309;
        public static int add_friends = 2131165310;
        public static int add_friends_b = 2131165311;
        public static int add_m = 2131165312;
        public static int ads_bg_goods_ad_mark_boarder_night = 2131165313;
        public static int album_b = 2131165314;
        public static int amenties_athelete = 2131165315;
        public static int amenties_beverage = 2131165316;
        public static int amenties_business = 2131165317;
        public static int amenties_catering = 2131165318;
        public static int amenties_children = 2131165319;
        public static int amenties_cleaning = 2131165320;
        public static int amenties_convenient = 2131165321;
        public static int amenties_entertainment = 2131165322;
        public static int amenties_media = 2131165323;
        public static int amenties_others = 2131165324;
        public static int amenties_outdoor = 2131165325;
        public static int amenties_parking = 2131165326;
        public static int amenties_public = 2131165327;
        public static int amenties_reception = 2131165328;
        public static int amenties_scene = 2131165329;
        public static int amenties_shower = 2131165330;
        public static int amenties_style = 2131165331;
        public static int amenties_transportation = 2131165332;
        public static int amenties_wifi = 2131165333;
        public static int antispam_captcha_bg_shape_night = 2131165334;
        public static int arrow_down_center_b = 2131165335;
        public static int arrow_down_center_s_b = 2131165336;
        public static int arrow_down_down_b = 2131165337;
        public static int arrow_down_filled_m = 2131165338;
        public static int arrow_down_m = 2131165339;
        public static int arrow_icon_right_night = 2131165340;
        public static int arrow_right_center_m = 2131165341;
        public static int arrow_right_right_m = 2131165342;
        public static int arrow_up_m = 2131165343;
        public static int auditing_f = 2131165344;
        public static int back_center_b = 2131165347;
        public static int back_center_s_b = 2131165348;
        public static int back_left_b = 2131165349;
        public static int back_rignt_s_b = 2131165350;
        public static int background_gray_border_night = 2131165351;
        public static int background_notification_setting_hint_night = 2131165352;
        public static int background_red_button_night = 2131165353;
        public static int bg_board_follow_gray_night = 2131165354;
        public static int bg_board_follow_red_night = 2131165355;
        public static int bg_bottom_border_gray_night = 2131165356;
        public static int bg_comment_base_gray_night = 2131165357;
        public static int bg_copy_link_note_btn_night = 2131165358;
        public static int bg_copy_link_note_night = 2131165359;
        public static int bg_ffffff_button_night = 2131165360;
        public static int bg_gray96_round_night = 2131165361;
        public static int bg_note_comment_ed_text_night = 2131165362;
        public static int bg_ripple_night = 2131165363;
        public static int bg_round_ads_detail_white_opacity_night = 2131165364;
        public static int bg_round_red_big_night = 2131165365;
        public static int bg_round_red_night = 2131165366;
        public static int bg_search_bar_night = 2131165367;
        public static int bg_transparent = 2131165368;
        public static int bg_white_with_line_night = 2131165369;
        public static int booking_b = 2131165370;
        public static int btn_bg_shadow_gray_stroke_night = 2131165372;
        public static int btn_follow_blue_selected_night = 2131165377;
        public static int btn_follow_disselected_night = 2131165378;
        public static int btn_follow_disselected_transparent_bg_white_stroke_night = 2131165379;
        public static int btn_follow_full_selector_night = 2131165380;
        public static int btn_follow_selected_night = 2131165381;
        public static int btn_follow_selected_red_night = 2131165382;
        public static int camera = 2131165389;
        public static int camera_b = 2131165390;
        public static int cancel_m = 2131165391;
        public static int cart = 2131165403;
        public static int cart_b = 2131165404;
        public static int chat = 2131165405;
        public static int chat_b = 2131165406;
        public static int clock = 2131165407;
        public static int clock_f = 2131165408;
        public static int close = 2131165410;
        public static int close_b = 2131165411;
        public static int close_circle = 2131165412;
        public static int close_f = 2131165413;
        public static int close_night = 2131165414;
        public static int close_s_b = 2131165415;
        public static int collect = 2131165416;
        public static int collect_b = 2131165417;
        public static int collected_f = 2131165418;
        public static int collection_done_b = 2131165419;
        public static int collection_todo_b = 2131165420;
        public static int common_bg_round_gray_96_night = 2131165423;
        public static int common_bg_round_white_8_night = 2131165424;
        public static int common_bg_round_white_night = 2131165425;
        public static int common_bg_round_white_small_night = 2131165426;
        public static int common_bottom_round_white_night = 2131165427;
        public static int common_head_share_night = 2131165429;
        public static int common_red_round_night = 2131165431;
        public static int common_top_round_white_night = 2131165432;
        public static int common_white_to_gray_night = 2131165433;
        public static int company_b = 2131165434;
        public static int compensate_b = 2131165435;
        public static int complaint_b = 2131165436;
        public static int copy = 2131165438;
        public static int coupon = 2131165439;
        public static int coupon_slant_b = 2131165440;
        public static int creator_video_c = 2131165441;
        public static int custom_seekbar_progress_night = 2131165442;
        public static int custom_seekbar_thumb_night = 2131165443;
        public static int customer_service_b = 2131165444;
        public static int dark_compat_mode_dialog_material_background_night = 2131165445;
        public static int dark_compat_mode_divider_horizon_line_night = 2131165446;
        public static int delete = 2131165447;
        public static int delete_b = 2131165448;
        public static int delete_back_s_b = 2131165449;
        public static int details = 2131165455;
        public static int devkit_divider_line_night = 2131165456;
        public static int devkit_white_to_gray_night = 2131165457;
        public static int divider_horizon_line_night = 2131165458;
        public static int done = 2131165459;
        public static int done_b = 2131165460;
        public static int done_f = 2131165461;
        public static int done_mini_m = 2131165462;
        public static int done_s_b = 2131165463;
        public static int download_s_b = 2131165465;
        public static int drafts = 2131165466;
        public static int earth = 2131165467;
        public static int edit = 2131165468;
        public static int empty_placeholder_board = 2131165469;
        public static int empty_placeholder_comment = 2131165470;
        public static int empty_placeholder_default = 2131165471;
        public static int empty_placeholder_fans = 2131165472;
        public static int empty_placeholder_fans_view = 2131165473;
        public static int empty_placeholder_liked_note = 2131165474;
        public static int empty_placeholder_location = 2131165475;
        public static int empty_placeholder_message_liked = 2131165476;
        public static int empty_placeholder_order = 2131165477;
        public static int empty_placeholder_search_goods = 2131165478;
        public static int empty_placeholder_search_goods_night = 2131165479;
        public static int empty_placeholder_search_note = 2131165480;
        public static int empty_placeholder_search_note_night = 2131165481;
        public static int empty_placeholder_tag = 2131165482;
        public static int empty_placeholder_user = 2131165483;
        public static int empyt_placeholder_blacklist = 2131165484;
        public static int empyt_placeholder_draft_note = 2131165485;
        public static int empyt_placeholder_network_grey_90 = 2131165486;
        public static int empyt_placeholder_shop_coupon_empty = 2131165487;
        public static int empyt_placeholder_store_close = 2131165488;
        public static int empyt_placeholder_store_update = 2131165489;
        public static int exclamation_marks = 2131165490;
        public static int exclamation_marks_b = 2131165491;
        public static int exclamation_marks_f = 2131165492;
        public static int explorefeed_bg_normal_note_night = 2131165493;
        public static int fans_persona = 2131165494;
        public static int fans_persona_b = 2131165495;
        public static int fill_m = 2131165496;
        public static int filters_s_b = 2131165497;
        public static int filtrate = 2131165498;
        public static int fire_f = 2131165499;
        public static int fit_m = 2131165500;
        public static int folder = 2131165501;
        public static int followfeed_bg_f5f8fa_circle_night = 2131165502;
        public static int followfeed_comment_reply_bg_night = 2131165503;
        public static int followfeed_ic_comment_emotion_night = 2131165504;
        public static int followfeed_ic_comment_keyboard_night = 2131165505;
        public static int followfeed_recommend_user_follow_button_selected_night = 2131165506;
        public static int followfeed_recommend_user_follow_button_unselected_night = 2131165507;
        public static int followfeed_topic_icon_note_new_night = 2131165508;
        public static int gift_f = 2131165510;
        public static int goods = 2131165512;
        public static int goods_b = 2131165513;
        public static int goods_f = 2131165514;
        public static int group_check_in_b = 2131165515;
        public static int group_topic_b = 2131165516;
        public static int guidance = 2131165517;
        public static int hot = 2131165518;
        public static int ic_hey_in_night = 2131165530;
        public static int ic_icon_hamburger_black_night = 2131165531;
        public static int ic_left_close_night = 2131165535;
        public static int ic_settings_creator_night = 2131165544;
        public static int ic_settings_distribution_market_night = 2131165545;
        public static int ic_settings_enterprise_center_night = 2131165546;
        public static int ic_settings_my_wallet_night = 2131165547;
        public static int ic_settings_scanner_night = 2131165548;
        public static int ic_top_category_night = 2131165549;
        public static int icon_add_pic_night = 2131165550;
        public static int icon_arrow_night = 2131165552;
        public static int icon_coupon_grey_20_night = 2131165553;
        public static int icon_draft_grey_20_night = 2131165554;
        public static int icon_freeflow_night = 2131165555;
        public static int icon_order_grey_20_night = 2131165556;
        public static int icon_progress = 2131165557;
        public static int icon_service_grey_20_night = 2131165558;
        public static int icon_setting_grey_20_night = 2131165559;
        public static int icon_shoppingbag_grey_20_night = 2131165560;
        public static int icon_shoppingcart_grey_20_night = 2131165561;
        public static int icon_vip_grey_20_night = 2131165562;
        public static int info_circle = 2131165566;
        public static int item_decoration_night = 2131165567;
        public static int like = 2131165571;
        public static int like_b = 2131165572;
        public static int liked_f = 2131165573;
        public static int link_b = 2131165574;
        public static int loading_m = 2131165576;
        public static int location_b = 2131165577;
        public static int location_big = 2131165578;
        public static int lurker_bg_app_score_white_round_rect_night = 2131165590;
        public static int man = 2131165602;
        public static int manage_b = 2131165603;
        public static int menu_b = 2131165614;
        public static int menu_m = 2131165615;
        public static int message_b = 2131165616;
        public static int messages_open_f = 2131165617;
        public static int messages_shielded_f = 2131165618;
        public static int more_b = 2131165622;
        public static int more_s_b = 2131165623;
        public static int movie_f = 2131165624;
        public static int msg_btn_follow_disselected_night = 2131165625;
        public static int msg_btn_follow_selected_night = 2131165626;
        public static int msg_common_btn_bg_night = 2131165627;
        public static int msg_dynamic_text_bg_night = 2131165628;
        public static int msg_place_holder_comment_night = 2131165629;
        public static int msg_place_holder_follow_night = 2131165630;
        public static int msg_place_holder_like_night = 2131165631;
        public static int msg_refer_desc_vertical_divider_night = 2131165632;
        public static int music_b = 2131165670;
        public static int music_f = 2131165671;
        public static int mutual_correlation_b = 2131165672;
        public static int note_tag_f = 2131165675;
        public static int notification_f = 2131165683;
        public static int offline_entities_b = 2131165690;
        public static int order = 2131165691;
        public static int order_b = 2131165692;
        public static int pause_f = 2131165693;
        public static int pause_s_f = 2131165694;
        public static int permission_b = 2131165695;
        public static int phone = 2131165696;
        public static int phone_b = 2131165697;
        public static int picture = 2131165699;
        public static int picture_b = 2131165700;
        public static int picture_f = 2131165701;
        public static int picture_s_b = 2131165702;
        public static int play_f = 2131165703;
        public static int play_s_f = 2131165704;
        public static int player = 2131165705;
        public static int private_b = 2131165706;
        public static int private_f = 2131165707;
        public static int profile_bg_round_gray90_border_night = 2131165708;
        public static int qr_code_b = 2131165772;
        public static int recommend_follow_night = 2131165773;
        public static int rect_border_e6_radius_19_night = 2131165774;
        public static int rect_border_gray_radius_night = 2131165775;
        public static int rect_border_red_radius_night = 2131165776;
        public static int rect_solid_red_radius_19_night = 2131165795;
        public static int red_bag_f = 2131165796;
        public static int red_bgm_control_bg_night = 2131165797;
        public static int redpay_choose_channel_dialog_bg_night = 2131165798;
        public static int redreactnative_develop_btn_night = 2131165799;
        public static int refresh = 2131165800;
        public static int refresh_b = 2131165801;
        public static int report_bg_night = 2131165802;
        public static int report_confirm_unuseable_bg_night = 2131165803;
        public static int report_confirm_useable_bg_night = 2131165804;
        public static int right_arrow_blue_night = 2131165805;
        public static int right_arrow_night = 2131165806;
        public static int row_single_b = 2131165807;
        public static int ru_bg_button_cancel_night = 2131165808;
        public static int ru_dialog_permission_night = 2131165809;
        public static int search = 2131165813;
        public static int selector_countdown_text_color_night = 2131165815;
        public static int selector_toolbar_right_color_night = 2131165816;
        public static int service = 2131165817;
        public static int setting = 2131165818;
        public static int setting_b = 2131165819;
        public static int shape_bg_white_ffffff_corner_5dp_night = 2131165821;
        public static int share = 2131165823;
        public static int share_b = 2131165824;
        public static int share_s_b = 2131165825;
        public static int smssdk_corners_bg_nor_night = 2131165826;
        public static int smssdk_country_bg_selector_night = 2131165827;
        public static int sound_off_b = 2131165828;
        public static int sound_off_s_b = 2131165829;
        public static int sound_on_b = 2131165830;
        public static int sound_on_s_b = 2131165831;
        public static int store = 2131165834;
        public static int store_b = 2131165835;
        public static int support_bg_transparent_night = 2131165836;
        public static int swan_aiapps_location_my_point_bg_night = 2131165837;
        public static int swan_location_search_bg_night = 2131165838;
        public static int swan_openlocation_bottommenu_itemclick_selector_night = 2131165839;
        public static int tag_b = 2131165848;
        public static int thumb_up_f = 2131165850;
        public static int topic_b = 2131165853;
        public static int transshipment_b = 2131165854;
        public static int undone_circle = 2131165876;
        public static int unfollow_b = 2131165877;
        public static int vertical_line_night = 2131165879;
        public static int view = 2131165880;
        public static int view_closed = 2131165881;
        public static int view_closed_f = 2131165882;
        public static int view_f = 2131165883;
        public static int voice_tag_f = 2131165885;
        public static int warning = 2131165887;
        public static int widgets_background_notification_setting_hint_night = 2131165889;
        public static int widgets_bg_add_tags_night = 2131165891;
        public static int widgets_bg_breath_circle_white_night = 2131165894;
        public static int widgets_bg_global_loading_night = 2131165898;
        public static int widgets_bg_transparent_round_night = 2131165901;
        public static int widgets_btn_voice_nomal_night = 2131165902;
        public static int widgets_common_bg_oval_gray2_night = 2131165906;
        public static int widgets_common_bg_oval_gray4_night = 2131165907;
        public static int widgets_common_bg_right_round_white_night = 2131165908;
        public static int widgets_common_bg_round_gray_night = 2131165910;
        public static int widgets_common_bg_round_white_night = 2131165912;
        public static int widgets_common_bg_round_yellow_night = 2131165913;
        public static int widgets_common_bottom_round_gray_night = 2131165916;
        public static int widgets_common_bottom_round_night = 2131165917;
        public static int widgets_common_bottom_round_white_night = 2131165919;
        public static int widgets_common_corner_border_gray_night = 2131165922;
        public static int widgets_common_top_round_gray_night = 2131165928;
        public static int widgets_common_top_round_night = 2131165929;
        public static int widgets_common_top_round_white_night = 2131165931;
        public static int widgets_common_white_to_gray_night = 2131165933;
        public static int widgets_common_whole_round_gray_night = 2131165936;
        public static int widgets_common_whole_round_night = 2131165937;
        public static int widgets_common_whole_round_white_night = 2131165939;
        public static int widgets_crop_ic_cancel_night = 2131165942;
        public static int widgets_ic_badge_background_night = 2131165954;
        public static int widgets_ic_verify_logo_night = 2131165957;
        public static int widgets_notification_bg_round_night = 2131165962;
        public static int widgets_notification_divider_bg_round_night = 2131165963;
        public static int widgets_notification_icon_circle_bg_night = 2131165965;
        public static int widgets_param_space_night = 2131165968;
        public static int widgets_shape_circular_gray_night = 2131165973;
        public static int widgets_shape_hor_line_night = 2131165974;
        public static int widgets_shape_tip_up_triangle_white_night = 2131165983;
        public static int widgets_shape_xydialog_bg_night = 2131165985;
        public static int widgets_toast_back_night = 2131165990;
        public static int widgets_user_default_ic_night = 2131165995;
        public static int woman = 2131166003;
        public static int xhs_theme_404_button_back = 2131166006;
        public static int xhs_theme_404_button_refresh = 2131166007;
        public static int xhs_theme_background_shadow_10dp = 2131166008;
        public static int xhs_theme_bg_alert_dialog = 2131166009;
        public static int xhs_theme_bg_transparent = 2131166010;
        public static int xhs_theme_common_btn_more = 2131166011;
        public static int xhs_theme_common_btn_more_black = 2131166012;
        public static int xhs_theme_detail_firsthey_add = 2131166013;
        public static int xhs_theme_follow_btn_shape_01 = 2131166014;
        public static int xhs_theme_icon_404 = 2131166015;
        public static int xhs_theme_icon_add_grey_25 = 2131166016;
        public static int xhs_theme_icon_add_grey_25_night = 2131166017;
        public static int xhs_theme_icon_addfriend_grey_20 = 2131166018;
        public static int xhs_theme_icon_arrow_right = 2131166019;
        public static int xhs_theme_icon_atsign_grey_24 = 2131166020;
        public static int xhs_theme_icon_back_arrow = 2131166021;
        public static int xhs_theme_icon_backarrow_grey_25 = 2131166022;
        public static int xhs_theme_icon_backarrow_white_25 = 2131166023;
        public static int xhs_theme_icon_brightness_grey_30 = 2131166024;
        public static int xhs_theme_icon_buyable_white_20 = 2131166025;
        public static int xhs_theme_icon_buyable_white_24 = 2131166026;
        public static int xhs_theme_icon_cancel_black_25 = 2131166027;
        public static int xhs_theme_icon_cancel_grey_10 = 2131166028;
        public static int xhs_theme_icon_cancel_grey_24 = 2131166029;
        public static int xhs_theme_icon_cancel_grey_25 = 2131166030;
        public static int xhs_theme_icon_cancel_white_20 = 2131166031;
        public static int xhs_theme_icon_cancel_white_25 = 2131166032;
        public static int xhs_theme_icon_cancel_white_8 = 2131166033;
        public static int xhs_theme_icon_captain_red_42 = 2131166034;
        public static int xhs_theme_icon_captain_stars_5 = 2131166035;
        public static int xhs_theme_icon_category_grey_20 = 2131166036;
        public static int xhs_theme_icon_channel_grey_20 = 2131166037;
        public static int xhs_theme_icon_collect_grey_15 = 2131166038;
        public static int xhs_theme_icon_collect_grey_20 = 2131166039;
        public static int xhs_theme_icon_collect_grey_20_small = 2131166040;
        public static int xhs_theme_icon_collect_white_20 = 2131166041;
        public static int xhs_theme_icon_collected_yellow_15 = 2131166042;
        public static int xhs_theme_icon_collected_yellow_20 = 2131166043;
        public static int xhs_theme_icon_comment_grey_20 = 2131166044;
        public static int xhs_theme_icon_comment_white_20 = 2131166045;
        public static int xhs_theme_icon_commentlike_grey_15 = 2131166046;
        public static int xhs_theme_icon_commentliked_red_15 = 2131166047;
        public static int xhs_theme_icon_confirm_grey_24 = 2131166048;
        public static int xhs_theme_icon_confirm_white_20 = 2131166049;
        public static int xhs_theme_icon_contrast_grey_30 = 2131166050;
        public static int xhs_theme_icon_coupon_grey_20 = 2131166051;
        public static int xhs_theme_icon_crop_grey_30 = 2131166052;
        public static int xhs_theme_icon_delete_grey_15 = 2131166053;
        public static int xhs_theme_icon_delete_grey_15_night = 2131166054;
        public static int xhs_theme_icon_delete_grey_17 = 2131166055;
        public static int xhs_theme_icon_down_arrow_grey_15 = 2131166056;
        public static int xhs_theme_icon_down_gray_18 = 2131166057;
        public static int xhs_theme_icon_downarrow_grey_15 = 2131166058;
        public static int xhs_theme_icon_downarrow_grey_17 = 2131166059;
        public static int xhs_theme_icon_downarrow_white_15 = 2131166060;
        public static int xhs_theme_icon_download_blue_18 = 2131166061;
        public static int xhs_theme_icon_download_grey_18 = 2131166062;
        public static int xhs_theme_icon_edit_grey_17 = 2131166063;
        public static int xhs_theme_icon_emoji_grey_24 = 2131166064;
        public static int xhs_theme_icon_exchange_white_15 = 2131166065;
        public static int xhs_theme_icon_following_grey_20 = 2131166066;
        public static int xhs_theme_icon_forwardarrow_grey_15 = 2131166067;
        public static int xhs_theme_icon_forwardarrow_white_15 = 2131166068;
        public static int xhs_theme_icon_friend_address_42 = 2131166069;
        public static int xhs_theme_icon_friend_grey_15 = 2131166070;
        public static int xhs_theme_icon_friend_wechat_42 = 2131166071;
        public static int xhs_theme_icon_friend_weibo_42 = 2131166072;
        public static int xhs_theme_icon_fullscreen_white_15 = 2131166073;
        public static int xhs_theme_icon_gender_boy_25 = 2131166074;
        public static int xhs_theme_icon_gender_girl_25 = 2131166075;
        public static int xhs_theme_icon_goods_coming_big = 2131166076;
        public static int xhs_theme_icon_goods_coming_small = 2131166077;
        public static int xhs_theme_icon_goods_offsell_big = 2131166078;
        public static int xhs_theme_icon_goods_offsell_small = 2131166079;
        public static int xhs_theme_icon_hashsign_black_17 = 2131166080;
        public static int xhs_theme_icon_hashsign_blue_17 = 2131166081;
        public static int xhs_theme_icon_hashsign_grey_24 = 2131166082;
        public static int xhs_theme_icon_hashsign_white_17 = 2131166083;
        public static int xhs_theme_icon_illegal_info = 2131166084;
        public static int xhs_theme_icon_info_grey_15 = 2131166085;
        public static int xhs_theme_icon_inputcancel_grey_14 = 2131166086;
        public static int xhs_theme_icon_inputcancel_white_14 = 2131166087;
        public static int xhs_theme_icon_instagram_grey_42 = 2131166088;
        public static int xhs_theme_icon_invisible_grey_20 = 2131166089;
        public static int xhs_theme_icon_level_grey_15 = 2131166090;
        public static int xhs_theme_icon_lightoff_white_50 = 2131166091;
        public static int xhs_theme_icon_lighton_white_50 = 2131166092;
        public static int xhs_theme_icon_like_grey_15 = 2131166093;
        public static int xhs_theme_icon_like_grey_20 = 2131166094;
        public static int xhs_theme_icon_like_grey_20_night = 2131166096;
        public static int xhs_theme_icon_like_grey_90 = 2131166097;
        public static int xhs_theme_icon_like_red_90 = 2131166098;
        public static int xhs_theme_icon_like_white_20 = 2131166099;
        public static int xhs_theme_icon_liked_red_15 = 2131166100;
        public static int xhs_theme_icon_location_blue_13 = 2131166103;
        public static int xhs_theme_icon_location_blue_17 = 2131166104;
        public static int xhs_theme_icon_location_grey_13 = 2131166105;
        public static int xhs_theme_icon_location_grey_13_night = 2131166106;
        public static int xhs_theme_icon_location_grey_15 = 2131166107;
        public static int xhs_theme_icon_location_white_15 = 2131166108;
        public static int xhs_theme_icon_longnote_white_20 = 2131166109;
        public static int xhs_theme_icon_menu_grey_25 = 2131166110;
        public static int xhs_theme_icon_message_comment_42 = 2131166111;
        public static int xhs_theme_icon_message_friend_42 = 2131166112;
        public static int xhs_theme_icon_message_like_42 = 2131166113;
        public static int xhs_theme_icon_message_notification_42 = 2131166114;
        public static int xhs_theme_icon_moment_grey_18 = 2131166115;
        public static int xhs_theme_icon_moment_multicolor_18 = 2131166116;
        public static int xhs_theme_icon_more_cover_55 = 2131166117;
        public static int xhs_theme_icon_more_grey_25 = 2131166118;
        public static int xhs_theme_icon_more_link_55 = 2131166119;
        public static int xhs_theme_icon_more_moment_55 = 2131166120;
        public static int xhs_theme_icon_more_pic_55 = 2131166121;
        public static int xhs_theme_icon_more_qq_55 = 2131166122;
        public static int xhs_theme_icon_more_report_55 = 2131166123;
        public static int xhs_theme_icon_more_wechat_55 = 2131166124;
        public static int xhs_theme_icon_more_weibo_55 = 2131166125;
        public static int xhs_theme_icon_more_white_25 = 2131166126;
        public static int xhs_theme_icon_multipicture_white_17 = 2131166127;
        public static int xhs_theme_icon_nearby_loc = 2131166128;
        public static int xhs_theme_icon_nextvideo_white_24 = 2131166129;
        public static int xhs_theme_icon_none_note = 2131166130;
        public static int xhs_theme_icon_notification_community_42 = 2131166131;
        public static int xhs_theme_icon_notification_order_42 = 2131166132;
        public static int xhs_theme_icon_notification_system_42 = 2131166133;
        public static int xhs_theme_icon_notification_yellow_17 = 2131166134;
        public static int xhs_theme_icon_order_green_24 = 2131166135;
        public static int xhs_theme_icon_order_grey_20 = 2131166136;
        public static int xhs_theme_icon_pause_white_10 = 2131166137;
        public static int xhs_theme_icon_pause_white_15 = 2131166138;
        public static int xhs_theme_icon_pin_share_arrow = 2131166139;
        public static int xhs_theme_icon_play_white_10 = 2131166140;
        public static int xhs_theme_icon_play_white_15 = 2131166141;
        public static int xhs_theme_icon_play_white_65 = 2131166142;
        public static int xhs_theme_icon_post_grey_25 = 2131166143;
        public static int xhs_theme_icon_post_note_68 = 2131166144;
        public static int xhs_theme_icon_post_video_68 = 2131166145;
        public static int xhs_theme_icon_post_white_24 = 2131166146;
        public static int xhs_theme_icon_profile_grey_20 = 2131166147;
        public static int xhs_theme_icon_qq_blue_18 = 2131166148;
        public static int xhs_theme_icon_qq_blue_48 = 2131166149;
        public static int xhs_theme_icon_qq_grey_18 = 2131166150;
        public static int xhs_theme_icon_qzone_grey_18 = 2131166151;
        public static int xhs_theme_icon_qzone_yellow_18 = 2131166152;
        public static int xhs_theme_icon_rank_goldrose_logo = 2131166153;
        public static int xhs_theme_icon_rank_grey_logo = 2131166154;
        public static int xhs_theme_icon_recommend_grey_15 = 2131166155;
        public static int xhs_theme_icon_refresh_blue_15 = 2131166156;
        public static int xhs_theme_icon_refreshup_white_15 = 2131166157;
        public static int xhs_theme_icon_replay_white_24 = 2131166158;
        public static int xhs_theme_icon_saturation_grey_30 = 2131166159;
        public static int xhs_theme_icon_search_grey_17 = 2131166160;
        public static int xhs_theme_icon_search_grey_25 = 2131166161;
        public static int xhs_theme_icon_searchatsign_grey_17 = 2131166162;
        public static int xhs_theme_icon_searchhashsign_grey_17 = 2131166163;
        public static int xhs_theme_icon_select_red_24 = 2131166164;
        public static int xhs_theme_icon_selected_red_17 = 2131166165;
        public static int xhs_theme_icon_setting_grey_20 = 2131166166;
        public static int xhs_theme_icon_setting_grey_25 = 2131166167;
        public static int xhs_theme_icon_setting_white_25 = 2131166168;
        public static int xhs_theme_icon_share_grey_25 = 2131166169;
        public static int xhs_theme_icon_share_white_25 = 2131166170;
        public static int xhs_theme_icon_shoppingbag_blue_17 = 2131166171;
        public static int xhs_theme_icon_shoppingbag_blue_20 = 2131166172;
        public static int xhs_theme_icon_shoppingbag_grey_20 = 2131166173;
        public static int xhs_theme_icon_shoppingbag_white_15 = 2131166174;
        public static int xhs_theme_icon_shoppingcart_blue_20 = 2131166175;
        public static int xhs_theme_icon_shoppingcart_grey_20 = 2131166176;
        public static int xhs_theme_icon_shoppingcart_grey_24 = 2131166177;
        public static int xhs_theme_icon_soldout_big = 2131166178;
        public static int xhs_theme_icon_spread_grey_15 = 2131166179;
        public static int xhs_theme_icon_tagnote_white_20 = 2131166180;
        public static int xhs_theme_icon_tick_green_15 = 2131166181;
        public static int xhs_theme_icon_trans_cancel = 2131166182;
        public static int xhs_theme_icon_trans_cancel_night = 2131166183;
        public static int xhs_theme_icon_unselect_white_24 = 2131166184;
        public static int xhs_theme_icon_uparrow_grey_15 = 2131166185;
        public static int xhs_theme_icon_uparrow_grey_17 = 2131166186;
        public static int xhs_theme_icon_uparrow_white_15 = 2131166187;
        public static int xhs_theme_icon_videonote_white_20 = 2131166188;
        public static int xhs_theme_icon_view_white_15 = 2131166189;
        public static int xhs_theme_icon_vip_grey_20 = 2131166190;
        public static int xhs_theme_icon_visible_grey_20 = 2131166191;
        public static int xhs_theme_icon_wechat_green_18 = 2131166192;
        public static int xhs_theme_icon_wechat_green_48 = 2131166193;
        public static int xhs_theme_icon_wechat_green_48_night = 2131166194;
        public static int xhs_theme_icon_wechat_grey_18 = 2131166195;
        public static int xhs_theme_icon_wechat_grey_42 = 2131166196;
        public static int xhs_theme_icon_weibo_grey_18 = 2131166197;
        public static int xhs_theme_icon_weibo_grey_42 = 2131166198;
        public static int xhs_theme_icon_weibo_red_18 = 2131166199;
        public static int xhs_theme_icon_weibo_red_48 = 2131166200;
        public static int xhs_theme_icon_zoom_red_20 = 2131166201;
        public static int xhs_theme_shadow_bottom = 2131166202;
        public static int xhs_theme_shadow_left = 2131166203;
        public static int xhs_theme_shadow_right = 2131166204;
        public static int xhs_theme_user_goods_empty_img = 2131166205;
        public static int xhswebview_web_progressbar_style_night = 2131166206;
        public static int xywebview_web_progressbar_style_night = 2131166207;
    }

    public static final class id {
        private id() {
        }

        public static int B1 = 2131230721;
        public static int B1Loose = 2131230722;
        public static int B1Number = 2131230723;
        public static int B1NumberEmphasized = 2131230724;
        public static int B2 = 2131230725;
        public static int B2Loose = 2131230726;
        public static int B2LooseSwitch = 2131230727;
        public static int B2Number = 2131230728;
        public static int B2NumberEmphasized = 2131230729;
        public static int C1 = 2131230732;
        public static int C1Emphasized = 2131230733;
        public static int C2 = 2131230734;
        public static int C2Emphasized = 2131230735;
        public static int C2Number = 2131230736;
        public static int C2NumberEmphasized = 2131230737;
        public static int C3 = 2131230738;
        public static int C3Emphasized = 2131230739;
        public static int C3Number = 2131230740;
        public static int C3NumberEmphasized = 2131230741;
        public static int H1 = 2131230744;
        public static int H1Number = 2131230745;
        public static int H1NumberEmphasized = 2131230746;
        public static int H2 = 2131230747;
        public static int H2Number = 2131230748;
        public static int H2NumberEmphasized = 2131230749;
        public static int H3 = 2131230750;
        public static int H3Number = 2131230751;
        public static int H3NumberEmphasized = 2131230752;
        public static int T1 = 2131230760;
        public static int T1Number = 2131230761;
        public static int T1NumberEmphasized = 2131230762;
        public static int T2 = 2131230763;
        public static int T2Number = 2131230764;
        public static int T2NumberEmphasized = 2131230765;
        public static int T3 = 2131230766;
        public static int T3Number = 2131230767;
        public static int T3NumberEmphasized = 2131230768;
        public static int all = 2131230834;
        public static int bottom = 2131230866;
        public static int follow = 2131231063;
        public static int follow01 = 2131231064;
        public static int follow02 = 2131231065;
        public static int follow03 = 2131231066;
        public static int follow04 = 2131231067;
        public static int follow05 = 2131231068;
        public static int follow06 = 2131231069;
        public static int follow07 = 2131231070;
        public static int followed = 2131231071;
        public static int followed01 = 2131231072;
        public static int followed02 = 2131231073;
        public static int followed03 = 2131231074;
        public static int followed04 = 2131231075;
        public static int followed05 = 2131231076;
        public static int followed06 = 2131231077;
        public static int followed07 = 2131231078;
        public static int grey = 2131231093;
        public static int greyPersonal = 2131231094;
        public static int hollowGrey = 2131231113;
        public static int hollowGreyPersonal = 2131231114;
        public static int hollowRed = 2131231115;
        public static int hollowWhite = 2131231116;
        public static int id_tv_loadingmsg = 2131231125;
        public static int large = 2131231181;
        public static int left = 2131231188;
        public static int normal = 2131231328;
        public static int privateMessage = 2131231402;
        public static int red = 2131231436;
        public static int right = 2131231445;
        public static int right_btn = 2131231448;
        public static int small = 2131231513;
        public static int solidRed = 2131231519;
        public static int swipe = 2131231558;
        public static int tv_title = 2131231660;
        public static int white = 2131231712;
        public static int xLarge = 2131231749;
        public static int xxLarge = 2131231764;
        /**
         * custom action bar id
         */
        public static int xhs_theme_actionBar = 2131231752;
        public static int xhs_theme_right_btn = 2131231753;
        /**
         * custom id
         */
        public static int xhs_theme_rl_parents_linear = 2131231754;
        public static int xhs_theme_skin_adapter = 2131231755;
        public static int xhs_theme_skin_current = 2131231756;
        public static int xhs_theme_skin_default_attr_provider = 2131231757;
        public static int xhs_theme_skin_dispatch_interceptor = 2131231758;
        public static int xhs_theme_skin_skip_for_maker = 2131231759;
        public static int xhs_theme_skin_svg_data = 2131231760;
        public static int xhs_theme_skin_value = 2131231761;
        public static int xhs_theme_tv_left = 2131231762;
        public static int xhs_theme_tv_title = 2131231763;
    }

    public static final class integer {
        private integer() {
        }

        public static int font_size_heading_h1 = 2131296264;
        public static int font_size_heading_h2 = 2131296265;
        public static int font_size_heading_h3 = 2131296266;
        public static int font_size_micro = 2131296267;
        public static int font_size_text_t1 = 2131296268;
        public static int font_size_text_t2 = 2131296269;
        public static int font_size_text_t3 = 2131296270;
    }

    public static final class layout {
        private layout() {
        }

        public static int xhs_theme_ic_header = 2131427609;
        public static int xhs_theme_progress_normal = 2131427610;
        public static int xhs_theme_swipeback_base = 2131427611;
        public static int xhs_theme_toolbar_title = 2131427612;
    }

    public static final class menu {
        private menu() {
        }

        public static int xhs_theme_main = 2131558402;
    }

    public static final class string {
        private string() {
        }

        public static int XhsThemeFollow = 2131820544;
        public static int XhsThemeFollowed = 2131820545;
        public static int XhsThemePrivateMessage = 2131820546;
        public static int XhsTheme_back = 2131820547;
        public static int XhsTheme_not_found_tips = 2131820548;
        public static int XhsTheme_refresh = 2131820549;
        public static int XhsTheme_server_eror = 2131820550;
    }

    public static final class style {
        private style() {
        }

        public static int XhsTheme = 2131887267;
        public static int XhsTheme_AlertDialogStyle = 2131887268;
        public static int XhsTheme_Animation = 2131887269;
        public static int XhsTheme_AppTheme = 2131887270;
        public static int XhsTheme_MenuTextStyle = 2131887271;
        /**
         * theme NoAnimation
         */
        public static int XhsTheme_NoAnimation = 2131887272;
        public static int XhsTheme_TabStyle = 2131887273;
        public static int XhsTheme_fontBold = 2131887274;
        public static int XhsTheme_fontItalic = 2131887275;
        public static int XhsTheme_fontLarge = 2131887276;
        public static int XhsTheme_fontLargeBold = 2131887277;
        public static int XhsTheme_fontLargeItalic = 2131887278;
        public static int XhsTheme_fontMedium = 2131887279;
        public static int XhsTheme_fontMediumBold = 2131887280;
        public static int XhsTheme_fontMediumItalic = 2131887281;
        public static int XhsTheme_fontNormal = 2131887282;
        public static int XhsTheme_fontSmall = 2131887283;
        public static int XhsTheme_fontSmallBold = 2131887284;
        public static int XhsTheme_fontSmallItalic = 2131887285;
        public static int XhsTheme_fontXLarge = 2131887286;
        public static int XhsTheme_fontXLargeBold = 2131887287;
        public static int XhsTheme_fontXLargeItalic = 2131887288;
        public static int XhsTheme_fontXMedium = 2131887289;
        public static int XhsTheme_fontXMediumBold = 2131887290;
        public static int XhsTheme_fontXMediumItalic = 2131887291;
        public static int XhsTheme_fontXSmall = 2131887292;
        public static int XhsTheme_fontXSmallBold = 2131887293;
        public static int XhsTheme_fontXSmallItalic = 2131887294;
        public static int XhsTheme_textFontBold = 2131887295;
        public static int XhsTheme_textFontItalic = 2131887296;
        public static int XhsTheme_textFontLarge = 2131887297;
        public static int XhsTheme_textFontLargeBold = 2131887298;
        public static int XhsTheme_textFontLargeItalic = 2131887299;
        public static int XhsTheme_textFontMedium = 2131887300;
        public static int XhsTheme_textFontMediumBold = 2131887301;
        public static int XhsTheme_textFontMediumItalic = 2131887302;
        public static int XhsTheme_textFontNormal = 2131887303;
        public static int XhsTheme_textFontSmall = 2131887304;
        public static int XhsTheme_textFontSmallBold = 2131887305;
        public static int XhsTheme_textFontSmallItalic = 2131887306;
        public static int XhsTheme_textFontXLarge = 2131887307;
        public static int XhsTheme_textFontXLargeBold = 2131887308;
        public static int XhsTheme_textFontXLargeItalic = 2131887309;
        public static int XhsTheme_textFontXMedium = 2131887310;
        public static int XhsTheme_textFontXMediumBold = 2131887311;
        public static int XhsTheme_textFontXMediumItalic = 2131887312;
        public static int XhsTheme_textFontXSmall = 2131887313;
        public static int XhsTheme_textFontXSmallBold = 2131887314;
        public static int XhsTheme_textFontXSmallItalic = 2131887315;
        public static int XhsThemeArchSwipeBackLayout = 2131887316;
        public static int xhs_theme_progress_normal_dialog = 2131887329;

        /* 日间 / 夜间主题 */
        public static int XhsTheme_Light = 2131887317;
        public static int XhsTheme_Night = 2131887318;
    }

    /**
     * xhs theme attr
     */
    public static final class styleable {
        private styleable() {
        }

        public static int[] TextDrawable = {
                2130903169, 2130903170, 2130903171, 2130903777, 2130903778, 2130903779, 2130904064,
                2130904065, 2130904066, 2130904393, 2130904394, 2130904395
        };
        public static int TextDrawable_bottomDrawable = 0;
        public static int TextDrawable_bottomDrawableHeight = 1;
        public static int TextDrawable_bottomDrawableWidth = 2;
        public static int TextDrawable_leftDrawable = 3;
        public static int TextDrawable_leftDrawableHeight = 4;
        public static int TextDrawable_leftDrawableWidth = 5;
        public static int TextDrawable_rightDrawable = 6;
        public static int TextDrawable_rightDrawableHeight = 7;
        public static int TextDrawable_rightDrawableWidth = 8;
        public static int TextDrawable_topDrawable = 9;
        public static int TextDrawable_topDrawableHeight = 10;
        public static int TextDrawable_topDrawableWidth = 11;
        public static int[] TextTokenCustomView = {2130904384};
        public static int TextTokenCustomView_tokenName = 0;
        /**
         * xhs view skin attrs
         */
        public static int[] XhsThemeSkin = {
                /* 0 */ 2130904582,
                /* 1 */ 2130904583,
                /* 2 */ 2130904584,
                /* 3 */ 2130904585,
                /* 4 */ 2130904586
        };
        public static int XhsThemeSkin_xhs_theme_skin_background = 0;
        public static int XhsThemeSkin_xhs_theme_skin_second_text_color = 1;
        public static int XhsThemeSkin_xhs_theme_skin_src = 2;
        public static int XhsThemeSkin_xhs_theme_skin_text_color = 3;
        public static int XhsThemeSkin_xhs_theme_skin_text_color_hint = 4;
        public static int[] XhsThemeSwipeBackLayout = {
                2130904576, 2130904577, 2130904579, 2130904580, 2130904581
        };
        public static int XhsThemeSwipeBackLayout_xhs_theme_edge_flag = 0;
        public static int XhsThemeSwipeBackLayout_xhs_theme_edge_size = 1;
        public static int XhsThemeSwipeBackLayout_xhs_theme_shadow_bottom = 2;
        public static int XhsThemeSwipeBackLayout_xhs_theme_shadow_left = 3;
        public static int XhsThemeSwipeBackLayout_xhs_theme_shadow_right = 4;
        public static int[] xhsThemeFollowButton = {
                2130904567, 2130904568, 2130904569, 2130904570, 2130904571, 2130904572, 2130904573
        };
        public static int xhsThemeFollowButton_xhsThemeFollowBackgroundShape = 0;
        public static int xhsThemeFollowButton_xhsThemeFollowHeight = 1;
        public static int xhsThemeFollowButton_xhsThemeFollowStyle = 2;
        public static int xhsThemeFollowButton_xhsThemeFollowText = 3;
        public static int xhsThemeFollowButton_xhsThemeFollowTextColor = 4;
        public static int xhsThemeFollowButton_xhsThemeFollowWidth = 5;
        public static int xhsThemeFollowButton_xhsThemeStrictModel = 6;
    }
}
