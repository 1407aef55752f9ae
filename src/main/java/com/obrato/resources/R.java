package com.obrato.resources;

public final class R {
  private R() {}

  public static final class color {
    public static int mfjp_select_color = 2131034880;

    public static int mfjp_unselect_color = 2131034881;

    public static int mfjp_white = 2131034882;

    private color() {}
  }

  public static final class dimen {
    public static int dp_0 = 2131099792;

    public static int dp_1 = 2131099795;

    public static int dp_10 = 2131099796;

    public static int dp_100 = 2131099797;

    public static int dp_101 = 2131099798;

    public static int dp_102 = 2131099799;

    public static int dp_103 = 2131099800;

    public static int dp_104 = 2131099801;

    public static int dp_105 = 2131099802;

    public static int dp_106 = 2131099803;

    public static int dp_107 = 2131099804;

    public static int dp_108 = 2131099805;

    public static int dp_109 = 2131099806;

    public static int dp_11 = 2131099807;

    public static int dp_110 = 2131099808;

    public static int dp_111 = 2131099809;

    public static int dp_112 = 2131099810;

    public static int dp_113 = 2131099811;

    public static int dp_114 = 2131099812;

    public static int dp_115 = 2131099813;

    public static int dp_116 = 2131099814;

    public static int dp_117 = 2131099815;

    public static int dp_118 = 2131099816;

    public static int dp_119 = 2131099817;

    public static int dp_12 = 2131099818;

    public static int dp_120 = 2131099819;

    public static int dp_121 = 2131099820;

    public static int dp_122 = 2131099821;

    public static int dp_123 = 2131099822;

    public static int dp_124 = 2131099823;

    public static int dp_125 = 2131099824;

    public static int dp_126 = 2131099825;

    public static int dp_127 = 2131099826;

    public static int dp_128 = 2131099827;

    public static int dp_129 = 2131099828;

    public static int dp_13 = 2131099829;

    public static int dp_130 = 2131099830;

    public static int dp_131 = 2131099831;

    public static int dp_132 = 2131099832;

    public static int dp_133 = 2131099833;

    public static int dp_134 = 2131099834;

    public static int dp_135 = 2131099835;

    public static int dp_136 = 2131099836;

    public static int dp_137 = 2131099837;

    public static int dp_138 = 2131099838;

    public static int dp_139 = 2131099839;

    public static int dp_14 = 2131099840;

    public static int dp_140 = 2131099841;

    public static int dp_141 = 2131099842;

    public static int dp_142 = 2131099843;

    public static int dp_143 = 2131099844;

    public static int dp_144 = 2131099845;

    public static int dp_145 = 2131099846;

    public static int dp_146 = 2131099847;

    public static int dp_147 = 2131099848;

    public static int dp_148 = 2131099849;

    public static int dp_149 = 2131099850;

    public static int dp_15 = 2131099851;

    public static int dp_150 = 2131099852;

    public static int dp_151 = 2131099853;

    public static int dp_152 = 2131099854;

    public static int dp_153 = 2131099855;

    public static int dp_154 = 2131099856;

    public static int dp_155 = 2131099857;

    public static int dp_156 = 2131099858;

    public static int dp_157 = 2131099859;

    public static int dp_158 = 2131099860;

    public static int dp_159 = 2131099861;

    public static int dp_16 = 2131099862;

    public static int dp_160 = 2131099863;

    public static int dp_161 = 2131099864;

    public static int dp_162 = 2131099865;

    public static int dp_163 = 2131099866;

    public static int dp_164 = 2131099867;

    public static int dp_165 = 2131099868;

    public static int dp_166 = 2131099869;

    public static int dp_167 = 2131099870;

    public static int dp_168 = 2131099871;

    public static int dp_169 = 2131099872;

    public static int dp_17 = 2131099873;

    public static int dp_170 = 2131099874;

    public static int dp_171 = 2131099875;

    public static int dp_172 = 2131099876;

    public static int dp_173 = 2131099877;

    public static int dp_174 = 2131099878;

    public static int dp_175 = 2131099879;

    public static int dp_176 = 2131099880;

    public static int dp_177 = 2131099881;

    public static int dp_178 = 2131099882;

    public static int dp_179 = 2131099883;

    public static int dp_18 = 2131099884;

    public static int dp_180 = 2131099885;

    public static int dp_181 = 2131099886;

    public static int dp_182 = 2131099887;

    public static int dp_183 = 2131099888;

    public static int dp_184 = 2131099889;

    public static int dp_185 = 2131099890;

    public static int dp_186 = 2131099891;

    public static int dp_187 = 2131099892;

    public static int dp_188 = 2131099893;

    public static int dp_189 = 2131099894;

    public static int dp_19 = 2131099895;

    public static int dp_190 = 2131099896;

    public static int dp_191 = 2131099897;

    public static int dp_192 = 2131099898;

    public static int dp_193 = 2131099899;

    public static int dp_194 = 2131099900;

    public static int dp_195 = 2131099901;

    public static int dp_196 = 2131099902;

    public static int dp_197 = 2131099903;

    public static int dp_198 = 2131099904;

    public static int dp_199 = 2131099905;

    public static int dp_2 = 2131099906;

    public static int dp_20 = 2131099907;

    public static int dp_200 = 2131099908;

    public static int dp_201 = 2131099909;

    public static int dp_202 = 2131099910;

    public static int dp_203 = 2131099911;

    public static int dp_204 = 2131099912;

    public static int dp_205 = 2131099913;

    public static int dp_206 = 2131099914;

    public static int dp_207 = 2131099915;

    public static int dp_208 = 2131099916;

    public static int dp_209 = 2131099917;

    public static int dp_21 = 2131099918;

    public static int dp_210 = 2131099919;

    public static int dp_211 = 2131099920;

    public static int dp_212 = 2131099921;

    public static int dp_213 = 2131099922;

    public static int dp_214 = 2131099923;

    public static int dp_215 = 2131099924;

    public static int dp_216 = 2131099925;

    public static int dp_217 = 2131099926;

    public static int dp_218 = 2131099927;

    public static int dp_219 = 2131099928;

    public static int dp_22 = 2131099929;

    public static int dp_220 = 2131099930;

    public static int dp_23 = 2131099931;

    public static int dp_24 = 2131099932;

    public static int dp_25 = 2131099933;

    public static int dp_250 = 2131099934;

    public static int dp_26 = 2131099935;

    public static int dp_260 = 2131099936;

    public static int dp_27 = 2131099937;

    public static int dp_270 = 2131099938;

    public static int dp_28 = 2131099939;

    public static int dp_280 = 2131099940;

    public static int dp_29 = 2131099941;

    public static int dp_3 = 2131099942;

    public static int dp_30 = 2131099943;

    public static int dp_300 = 2131099944;

    public static int dp_31 = 2131099945;

    public static int dp_32 = 2131099946;

    public static int dp_33 = 2131099947;

    public static int dp_34 = 2131099948;

    public static int dp_35 = 2131099949;

    public static int dp_36 = 2131099950;

    public static int dp_37 = 2131099951;

    public static int dp_38 = 2131099952;

    public static int dp_39 = 2131099953;

    public static int dp_4 = 2131099954;

    public static int dp_40 = 2131099955;

    public static int dp_41 = 2131099956;

    public static int dp_42 = 2131099957;

    public static int dp_43 = 2131099958;

    public static int dp_44 = 2131099959;

    public static int dp_45 = 2131099960;

    public static int dp_46 = 2131099961;

    public static int dp_47 = 2131099962;

    public static int dp_48 = 2131099963;

    public static int dp_49 = 2131099964;

    public static int dp_5 = 2131099965;

    public static int dp_50 = 2131099966;

    public static int dp_51 = 2131099967;

    public static int dp_52 = 2131099968;

    public static int dp_53 = 2131099969;

    public static int dp_54 = 2131099970;

    public static int dp_55 = 2131099971;

    public static int dp_56 = 2131099972;

    public static int dp_57 = 2131099973;

    public static int dp_58 = 2131099974;

    public static int dp_59 = 2131099975;

    public static int dp_6 = 2131099976;

    public static int dp_60 = 2131099977;

    public static int dp_61 = 2131099978;

    public static int dp_62 = 2131099979;

    public static int dp_63 = 2131099980;

    public static int dp_64 = 2131099981;

    public static int dp_65 = 2131099982;

    public static int dp_66 = 2131099983;

    public static int dp_67 = 2131099984;

    public static int dp_68 = 2131099985;

    public static int dp_69 = 2131099986;

    public static int dp_7 = 2131099987;

    public static int dp_70 = 2131099988;

    public static int dp_71 = 2131099989;

    public static int dp_72 = 2131099990;

    public static int dp_73 = 2131099991;

    public static int dp_74 = 2131099992;

    public static int dp_75 = 2131099993;

    public static int dp_76 = 2131099994;

    public static int dp_77 = 2131099995;

    public static int dp_78 = 2131099996;

    public static int dp_79 = 2131099997;

    public static int dp_8 = 2131099998;

    public static int dp_80 = 2131099999;

    public static int dp_81 = 2131100000;

    public static int dp_82 = 2131100001;

    public static int dp_83 = 2131100002;

    public static int dp_84 = 2131100003;

    public static int dp_85 = 2131100004;

    public static int dp_86 = 2131100005;

    public static int dp_87 = 2131100006;

    public static int dp_88 = 2131100007;

    public static int dp_89 = 2131100008;

    public static int dp_9 = 2131100009;

    public static int dp_90 = 2131100010;

    public static int dp_91 = 2131100011;

    public static int dp_92 = 2131100012;

    public static int dp_93 = 2131100013;

    public static int dp_94 = 2131100014;

    public static int dp_95 = 2131100015;

    public static int dp_96 = 2131100016;

    public static int dp_97 = 2131100017;

    public static int dp_98 = 2131100018;

    public static int dp_99 = 2131100019;

    public static int mfjp_theme_dimension_10 = 2131100458;

    public static int mfjp_theme_dimension_15 = 2131100459;

    public static int mfjp_theme_dimension_22 = 2131100460;

    public static int mfjp_theme_dimension_24 = 2131100461;

    public static int mfjp_theme_dimension_25 = 2131100462;

    public static int mfjp_theme_dimension_46 = 2131100463;

    public static int mfjp_theme_dimension_5 = 2131100464;

    public static int mfjp_theme_dimension_6 = 2131100465;

    public static int mfjp_theme_dimension_63 = 2131100466;

    public static int mfjp_theme_dimension_72 = 2131100467;

    public static int mfjp_theme_dimension_8 = 2131100468;

    private dimen() {}
  }

  public static final class drawable {
    public static int color_forbidden = 2131165421;

    public static int common_close = 2131165428;

    public static int forbidden_red = 2131165509;

    public static int icon_app = 2131165551;

    public static int keyboard_delete_icon = 2131165568;

    public static int keyboard_top_left_icon = 2131165569;

    public static int keyboard_top_setting = 2131165570;

    public static int loading_black = 2131165575;

    public static int scene_add = 2131165810;

    public static int scene_back = 2131165811;

    public static int scene_panel_add = 2131165812;

    public static int select_fill = 2131165814;

    private drawable() {}
  }

  public static final class string {
    public static int mfjp_index_keyboard = 2131820748;

    public static int mfjp_index_phrase = 2131820749;

    public static int mfjp_index_profile = 2131820750;

    public static int mfjp_keyboard_clear = 2131820753;

    public static int mfjp_keyboard_paste = 2131820754;

    public static int mfjp_keyboard_send = 2131820755;

    public static int mfjp_keyboard_tip = 2131820756;

    private string() {}
  }
}
