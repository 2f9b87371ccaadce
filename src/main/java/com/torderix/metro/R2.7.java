package com.torderix.metro;

/**
 * Every field in this class and its nested classes is static final with a literal int, so each one
 * is a compile-time constant. javac copies such values into every class that reads them. Changing
 * a number here does not reach already compiled callers until they are rebuilt too. Because they
 * are constant expressions, the fields can be used where Java requires one, such as annotation
 * element values and switch case labels. Making a field non-final, or computing its value, would
 * stop those uses from compiling.
 */
public final class R2 {
    /**
     * Values here run without gaps from 86 to 133, one per field in declaration order, which gives
     * 48 entries. Numbers rise with the field names in plain character order, so a field inserted
     * by name shifts every later value by one.
     */
    public static final class attr {
        /**
         * The lowest value in the shown groups. Nothing here is zero or negative, so a caller can
         * treat 0 as "no constant" without clashing with any field.
         */
        public static final int actionBarDivider=86;
        public static final int actionBarItemBackground=87;
        public static final int actionBarPopupTheme=88;
        public static final int actionBarSize=89;
        public static final int actionBarSplitStyle=90;
        public static final int actionBarStyle=91;
        public static final int actionBarTabBarStyle=92;
        public static final int actionBarTabStyle=93;
        public static final int actionBarTabTextStyle=94;
        public static final int actionBarTheme=95;
        public static final int actionBarWidgetTheme=96;
        public static final int actionButtonStyle=97;
        public static final int actionDropDownStyle=98;
        public static final int actionLayout=99;
        public static final int actionMenuTextAppearance=100;
        public static final int actionMenuTextColor=101;
        public static final int actionModeBackground=102;
        public static final int actionModeCloseButtonStyle=103;
        public static final int actionModeCloseDrawable=104;
        public static final int actionModeCopyDrawable=105;
        public static final int actionModeCutDrawable=106;
        public static final int actionModeFindDrawable=107;
        public static final int actionModePasteDrawable=108;
        public static final int actionModePopupWindowStyle=109;
        public static final int actionModeSelectAllDrawable=110;
        public static final int actionModeShareDrawable=111;
        public static final int actionModeSplitBackground=112;
        public static final int actionModeStyle=113;
        public static final int actionModeWebSearchDrawable=114;
        public static final int actionOverflowButtonStyle=115;
        public static final int actionOverflowMenuStyle=116;
        public static final int actionProviderClass=117;
        public static final int actionTextColorAlpha=118;
        public static final int actionViewClass=119;
        public static final int activityChooserViewStyle=120;
        public static final int actualImageResource=121;
        public static final int actualImageScaleType=122;
        public static final int actualImageUri=123;
        public static final int alertDialogButtonGroupStyle=124;
        public static final int alertDialogCenterButtons=125;
        public static final int alertDialogStyle=126;
        public static final int alertDialogTheme=127;
        public static final int allowStacking=128;
        /**
         * alpha (129) comes after allowStacking (128) because, after the shared "al", 'l' sorts
         * before 'p'. This shows the ordering is by characters, not by word meaning.
         */
        public static final int alpha=129;
        public static final int alphabeticModifiers=130;
        public static final int animationMode=131;
        public static final int appBarLayoutStyle=132;
        /**
         * This group ends at 133 and the next one starts at 1022, so the attr range cannot overlap
         * the bool or color ranges.
         */
        public static final int arrowHeadLength=133;
    }
    /**
     * Nine entries numbered 1022 to 1030. The prefixes are kept exactly as they stand, because the
     * numbering depends on the full names' order.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs=1022;
        public static final int abc_action_bar_embed_tabs_pre_jb=1023;
        public static final int abc_action_bar_expanded_action_views_exclusive=1024;
        public static final int abc_allow_stacked_button_bar=1025;
        public static final int abc_config_actionMenuItemAllCaps=1026;
        public static final int abc_config_allowActionMenuItemTextWithIcon=1027;
        public static final int abc_config_closeDialogWhenTouchOutside=1028;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=1029;
        /**
         * The last bool value, 1030, is directly followed by the first color value, 1031. A new
         * bool field numbered 1031 would collide with
         * abc_background_cache_hint_selector_material_dark. A switch holding both as case labels
         * would then fail to compile on the duplicate label.
         */
        public static final int mtrl_btn_textappearance_all_caps=1030;
    }
    /**
     * The color values run without gaps from 1031 to 1391, which is 1391 - 1031 + 1 = 361 entries,
     * continuing straight on from the bool group. No value in attr, bool or color is used twice.
     * Code that tells these constants apart by number relies on that.
     */
    public static final class color {
        public static final int abc_background_cache_hint_selector_material_dark=1031;
        public static final int abc_background_cache_hint_selector_material_light=1032;
        public static final int abc_btn_colored_borderless_text_material=1033;
        public static final int abc_btn_colored_text_material=1034;
        public static final int abc_color_highlight_material=1035;
        public static final int abc_hint_foreground_material_dark=1036;
        public static final int abc_hint_foreground_material_light=1037;
        public static final int abc_input_method_navigation_guard=1038;
        public static final int abc_primary_text_disable_only_material_dark=1039;
        public static final int abc_primary_text_disable_only_material_light=1040;
        public static final int abc_primary_text_material_dark=1041;
        public static final int abc_primary_text_material_light=1042;
        public static final int abc_search_url_text=1043;
        public static final int abc_search_url_text_normal=1044;
        public static final int abc_search_url_text_pressed=1045;
        public static final int abc_search_url_text_selected=1046;
        public static final int abc_secondary_text_material_dark=1047;
        public static final int abc_secondary_text_material_light=1048;
        public static final int abc_tint_btn_checkable=1049;
        public static final int abc_tint_default=1050;
        public static final int abc_tint_edittext=1051;
        public static final int abc_tint_seek_thumb=1052;
        public static final int abc_tint_spinner=1053;
        public static final int abc_tint_switch_track=1054;
        public static final int accent_material_dark=1055;
        public static final int accent_material_light=1056;
        public static final int background_floating_material_dark=1057;
        public static final int background_floating_material_light=1058;
        public static final int background_material_dark=1059;
        public static final int background_material_light=1060;
        public static final int base_black_translucent=1061;
        public static final int base_blue=1062;
        public static final int base_white_translucent=1063;
        public static final int bright_foreground_disabled_material_dark=1064;
        public static final int bright_foreground_disabled_material_light=1065;
        public static final int bright_foreground_inverse_material_dark=1066;
        public static final int bright_foreground_inverse_material_light=1067;
        public static final int bright_foreground_material_dark=1068;
        public static final int bright_foreground_material_light=1069;
        public static final int button_material_dark=1070;
        public static final int button_material_light=1071;
        public static final int bwt_background_color=1072;
        public static final int bwt_bg_end_color=1073;
        public static final int bwt_bg_start_color=1074;
        public static final int bwt_btn_color_common=1075;
        public static final int bwt_btn_color_disable=1076;
        public static final int bwt_btn_color_press=1077;
        public static final int bwt_dialog_button_bg_normal=1078;
        public static final int bwt_dialog_button_bg_pressed=1079;
        public static final int bwt_dialog_button_text=1080;
        public static final int bwt_dialog_button_text_normal=1081;
        public static final int bwt_dialog_button_text_pressed=1082;
        public static final int bwt_dialog_content_text=1083;
        public static final int bwt_dialog_loading_text=1084;
        public static final int bwt_dialog_title=1085;
        public static final int bwt_dialog_title_text=1086;
        public static final int bwt_divider_color=1087;
        public static final int bwt_edittext_hint=1088;
        public static final int bwt_gray=1089;
        public static final int bwt_pop_window_bg=1090;
        public static final int bwt_primary_content=1091;
        public static final int bwt_primary_error_color=1092;
        public static final int bwt_primary_text_color=1093;
        public static final int bwt_primary_text_color_pressed=1094;
        public static final int bwt_primary_ui_color=1095;
        public static final int bwt_primary_ui_color_pressed=1096;
        public static final int bwt_second_error_color=1097;
        public static final int bwt_second_text_color=1098;
        public static final int bwt_second_ui_color=1099;
        public static final int bwt_second_ui_color_pressed=1100;
        public static final int bwt_sel_primary_text=1101;
        public static final int bwt_sel_primary_ui_text=1102;
        public static final int bwt_sel_second_ui_text=1103;
        public static final int bwt_title_bg_color=1104;
        public static final int bwt_title_center_text=1105;
        public static final int bwt_title_right_text=1106;
        public static final int bwt_title_right_text_normal=1107;
        public static final int bwt_title_right_text_pressed=1108;
        public static final int cardview_dark_background=1109;
        public static final int cardview_light_background=1110;
        public static final int cardview_shadow_end_color=1111;
        public static final int cardview_shadow_start_color=1112;
        public static final int catalyst_redbox_background=1113;
        public static final int checkbox_themeable_attribute_color=1114;
        public static final int city_btn_text=1115;
        public static final int city_color_gray=1116;
        public static final int city_color_white=1117;
        public static final int colorAccent=1118;
        public static final int colorPrimary=1119;
        public static final int colorPrimaryDark=1120;
        public static final int design_bottom_navigation_shadow_color=1121;
        public static final int design_box_stroke_color=1122;
        public static final int design_dark_default_color_background=1123;
        public static final int design_dark_default_color_error=1124;
        public static final int design_dark_default_color_on_background=1125;
        public static final int design_dark_default_color_on_error=1126;
        public static final int design_dark_default_color_on_primary=1127;
        public static final int design_dark_default_color_on_secondary=1128;
        public static final int design_dark_default_color_on_surface=1129;
        public static final int design_dark_default_color_primary=1130;
        public static final int design_dark_default_color_primary_dark=1131;
        public static final int design_dark_default_color_primary_variant=1132;
        public static final int design_dark_default_color_secondary=1133;
        public static final int design_dark_default_color_secondary_variant=1134;
        public static final int design_dark_default_color_surface=1135;
        public static final int design_default_color_background=1136;
        public static final int design_default_color_error=1137;
        public static final int design_default_color_on_background=1138;
        public static final int design_default_color_on_error=1139;
        public static final int design_default_color_on_primary=1140;
        public static final int design_default_color_on_secondary=1141;
        public static final int design_default_color_on_surface=1142;
        public static final int design_default_color_primary=1143;
        public static final int design_default_color_primary_dark=1144;
        public static final int design_default_color_primary_variant=1145;
        public static final int design_default_color_secondary=1146;
        public static final int design_default_color_secondary_variant=1147;
        public static final int design_default_color_surface=1148;
        public static final int design_error=1149;
        public static final int design_fab_shadow_end_color=1150;
        public static final int design_fab_shadow_mid_color=1151;
        public static final int design_fab_shadow_start_color=1152;
        public static final int design_fab_stroke_end_inner_color=1153;
        public static final int design_fab_stroke_end_outer_color=1154;
        public static final int design_fab_stroke_top_inner_color=1155;
        public static final int design_fab_stroke_top_outer_color=1156;
        public static final int design_icon_tint=1157;
        public static final int design_snackbar_background_color=1158;
        public static final int dim_foreground_disabled_material_dark=1159;
        public static final int dim_foreground_disabled_material_light=1160;
        public static final int dim_foreground_material_dark=1161;
        public static final int dim_foreground_material_light=1162;
        public static final int error_color_material=1163;
        public static final int error_color_material_dark=1164;
        public static final int error_color_material_light=1165;
        public static final int foreground_material_dark=1166;
        public static final int foreground_material_light=1167;
        public static final int highlighted_text_material_dark=1168;
        public static final int highlighted_text_material_light=1169;
        public static final int hint_foreground_material_dark=1170;
        public static final int hint_foreground_material_light=1171;
        public static final int home_custom_red_nanjing=1172;
        public static final int hp_bg_color=1173;
        public static final int hp_bg_color_blue=1174;
        public static final int hp_black_translucent=1175;
        public static final int hp_blue_dark=1176;
        public static final int hp_bwtonticket_button_buy=1177;
        public static final int hp_bwtonticket_button_use=1178;
        public static final int hp_bwtonticket_text=1179;
        public static final int hp_news_title_bg=1180;
        public static final int hp_place_holder_color=1181;
        public static final int hp_text_black=1182;
        public static final int hp_text_blue=1183;
        public static final int hp_text_city=1184;
        public static final int hp_text_color=1185;
        public static final int hp_text_default_bg=1186;
        public static final int hp_text_grey=1187;
        public static final int hp_text_hint=1188;
        public static final int hp_theme_main_hint=1189;
        /**
         * The suffixes _33, _63, _80, _b3 and _ed are compared as text, so _b3 (1193) falls after
         * _80 (1192) and before _ed (1194). Renaming one of them can move its place and its
         * number.
         */
        public static final int hp_tj_text_color_33=1190;
        public static final int hp_tj_text_color_63=1191;
        public static final int hp_tj_text_color_80=1192;
        public static final int hp_tj_text_color_b3=1193;
        public static final int hp_tj_text_color_ed=1194;
        public static final int hp_toolbar_bg_color=1195;
        public static final int hp_toolbar_logo_color=1196;
        public static final int hp_translucent_50=1197;
        public static final int hp_transparent=1198;
        public static final int hp_travel_module_title=1199;
        public static final int hp_white=1200;
        public static final int hp_white_translucent=1201;
        public static final int hp_xhnews_more=1202;
        public static final int ksw_md_back_color=1203;
        public static final int ksw_md_ripple_checked=1204;
        public static final int ksw_md_ripple_normal=1205;
        public static final int ksw_md_solid_checked=1206;
        public static final int ksw_md_solid_checked_disable=1207;
        public static final int ksw_md_solid_disable=1208;
        public static final int ksw_md_solid_normal=1209;
        public static final int ksw_md_solid_shadow=1210;
        public static final int link_text_material_dark=1211;
        public static final int link_text_material_light=1212;
        public static final int login_authlogin_line=1213;
        public static final int login_authlogin_title=1214;
        public static final int material_blue_grey_800=1215;
        public static final int material_blue_grey_900=1216;
        public static final int material_blue_grey_950=1217;
        public static final int material_deep_teal_200=1218;
        public static final int material_deep_teal_500=1219;
        /**
         * material_grey_50 (1222) comes after material_grey_300 (1221) and before
         * material_grey_600 (1223), because '5' sorts between '3' and '6'. Numeric-looking
         * suffixes do not sort by their numeric value.
         */
        public static final int material_grey_100=1220;
        public static final int material_grey_300=1221;
        public static final int material_grey_50=1222;
        public static final int material_grey_600=1223;
        public static final int material_grey_800=1224;
        public static final int material_grey_850=1225;
        public static final int material_grey_900=1226;
        /**
         * Entries that share a long prefix differ only in their endings. A typo near the end of
         * such a name can move a field several places and renumber its neighbours.
         */
        public static final int material_on_background_disabled=1227;
        public static final int material_on_background_emphasis_high_type=1228;
        public static final int material_on_background_emphasis_medium=1229;
        public static final int material_on_primary_disabled=1230;
        public static final int material_on_primary_emphasis_high_type=1231;
        public static final int material_on_primary_emphasis_medium=1232;
        public static final int material_on_surface_disabled=1233;
        public static final int material_on_surface_emphasis_high_type=1234;
        public static final int material_on_surface_emphasis_medium=1235;
        public static final int mine_bg_step_nanchang=1236;
        public static final int mine_bg_top_nanchang=1237;
        public static final int mine_invite_text=1238;
        public static final int mine_newui_refresh_layout_bg=1239;
        public static final int mine_newui_text_primary_color=1240;
        public static final int mine_realname_border_no=1241;
        public static final int mine_realname_border_yes=1242;
        public static final int mine_realname_text=1243;
        public static final int mine_realname_text_no=1244;
        public static final int mine_text_step_nanchang=1245;
        public static final int mtrl_bottom_nav_colored_item_tint=1246;
        public static final int mtrl_bottom_nav_colored_ripple_color=1247;
        public static final int mtrl_bottom_nav_item_tint=1248;
        public static final int mtrl_bottom_nav_ripple_color=1249;
        public static final int mtrl_btn_bg_color_selector=1250;
        public static final int mtrl_btn_ripple_color=1251;
        public static final int mtrl_btn_stroke_color_selector=1252;
        public static final int mtrl_btn_text_btn_bg_color_selector=1253;
        public static final int mtrl_btn_text_btn_ripple_color=1254;
        public static final int mtrl_btn_text_color_disabled=1255;
        public static final int mtrl_btn_text_color_selector=1256;
        public static final int mtrl_btn_transparent_bg_color=1257;
        public static final int mtrl_calendar_item_stroke_color=1258;
        public static final int mtrl_calendar_selected_range=1259;
        public static final int mtrl_card_view_foreground=1260;
        public static final int mtrl_card_view_ripple=1261;
        public static final int mtrl_chip_background_color=1262;
        public static final int mtrl_chip_close_icon_tint=1263;
        public static final int mtrl_chip_ripple_color=1264;
        public static final int mtrl_chip_surface_color=1265;
        public static final int mtrl_chip_text_color=1266;
        public static final int mtrl_choice_chip_background_color=1267;
        public static final int mtrl_choice_chip_ripple_color=1268;
        public static final int mtrl_choice_chip_text_color=1269;
        public static final int mtrl_error=1270;
        public static final int mtrl_extended_fab_bg_color_selector=1271;
        public static final int mtrl_extended_fab_ripple_color=1272;
        public static final int mtrl_extended_fab_text_color_selector=1273;
        public static final int mtrl_fab_ripple_color=1274;
        public static final int mtrl_filled_background_color=1275;
        public static final int mtrl_filled_icon_tint=1276;
        public static final int mtrl_filled_stroke_color=1277;
        public static final int mtrl_indicator_text_color=1278;
        public static final int mtrl_navigation_item_background_color=1279;
        public static final int mtrl_navigation_item_icon_tint=1280;
        public static final int mtrl_navigation_item_text_color=1281;
        public static final int mtrl_on_primary_text_btn_text_color_selector=1282;
        public static final int mtrl_outlined_icon_tint=1283;
        public static final int mtrl_outlined_stroke_color=1284;
        public static final int mtrl_popupmenu_overlay_color=1285;
        public static final int mtrl_scrim_color=1286;
        public static final int mtrl_tabs_colored_ripple_color=1287;
        public static final int mtrl_tabs_icon_color_selector=1288;
        public static final int mtrl_tabs_icon_color_selector_colored=1289;
        public static final int mtrl_tabs_legacy_text_color_selector=1290;
        public static final int mtrl_tabs_ripple_color=1291;
        public static final int mtrl_text_btn_text_color_selector=1292;
        public static final int mtrl_textinput_default_box_stroke_color=1293;
        public static final int mtrl_textinput_disabled_color=1294;
        public static final int mtrl_textinput_filled_box_default_background_color=1295;
        public static final int mtrl_textinput_focused_box_stroke_color=1296;
        public static final int mtrl_textinput_hovered_box_stroke_color=1297;
        public static final int notification_action_color_filter=1298;
        public static final int notification_icon_bg_color=1299;
        public static final int permission_text_black=1300;
        public static final int permission_text_blue=1301;
        public static final int permission_text_grey=1302;
        public static final int pickerview_bgColor_default=1303;
        public static final int pickerview_bgColor_overlay=1304;
        public static final int pickerview_bg_topbar=1305;
        public static final int pickerview_timebtn_nor=1306;
        public static final int pickerview_timebtn_pre=1307;
        public static final int pickerview_topbar_title=1308;
        public static final int pickerview_wheelview_textcolor_center=1309;
        public static final int pickerview_wheelview_textcolor_divider=1310;
        public static final int pickerview_wheelview_textcolor_out=1311;
        public static final int primary_dark_material_dark=1312;
        public static final int primary_dark_material_light=1313;
        public static final int primary_material_dark=1314;
        public static final int primary_material_light=1315;
        public static final int primary_text_default_material_dark=1316;
        public static final int primary_text_default_material_light=1317;
        public static final int primary_text_disabled_material_dark=1318;
        public static final int primary_text_disabled_material_light=1319;
        public static final int ripple_material_dark=1320;
        public static final int ripple_material_light=1321;
        public static final int secondary_text_default_material_dark=1322;
        public static final int secondary_text_default_material_light=1323;
        public static final int secondary_text_disabled_material_dark=1324;
        public static final int secondary_text_disabled_material_light=1325;
        public static final int startup_skip_button=1326;
        public static final int switch_thumb_disabled_material_dark=1327;
        public static final int switch_thumb_disabled_material_light=1328;
        public static final int switch_thumb_material_dark=1329;
        public static final int switch_thumb_material_light=1330;
        public static final int switch_thumb_normal_material_dark=1331;
        public static final int switch_thumb_normal_material_light=1332;
        /**
         * Names beginning with "test_" are ordinary members of the sequence and take part in the
         * numbering like any other field. Removing them would shift every later color value down
         * by two.
         */
        public static final int test_mtrl_calendar_day=1333;
        public static final int test_mtrl_calendar_day_selected=1334;
        public static final int text_color_four=1335;
        public static final int text_color_one=1336;
        public static final int text_color_three=1337;
        public static final int text_color_two=1338;
        public static final int theme_warn=1339;
        public static final int tooltip_background_dark=1340;
        public static final int tooltip_background_light=1341;
        public static final int uibiz_group_divider=1342;
        public static final int uibiz_group_mine_top_divider=1343;
        public static final int uibiz_menu_item_text_primary_color=1344;
        public static final int uibiz_news_tag_select_color=1345;
        public static final int uibiz_news_tag_title_layout_bg=1346;
        public static final int uibiz_news_tag_unselect_color=1347;
        public static final int uibiz_news_title_bg=1348;
        public static final int uibiz_notice_background_color=1349;
        public static final int uibiz_station_left_button_text=1350;
        public static final int uibiz_station_right_button_text=1351;
        public static final int uibiz_station_text_primary=1352;
        public static final int uibiz_station_text_time=1353;
        public static final int uibiz_text_color=1354;
        public static final int uibiz_text_color_commbg=1355;
        public static final int uibiz_text_color_desc=1356;
        public static final int uibiz_text_color_divider=1357;
        public static final int uibiz_text_color_error=1358;
        public static final int uibiz_text_color_notice=1359;
        public static final int uibiz_text_color_primary=1360;
        public static final int uibiz_text_color_remind=1361;
        public static final int uibiz_text_color_time=1362;
        public static final int uibiz_text_color_tips=1363;
        public static final int uibiz_text_content_color=1364;
        public static final int uibiz_toolbar_with_menu_bg=1365;
        public static final int uibiz_top_banner_bg_color=1366;
        public static final int uibiz_top_phone=1367;
        public static final int uibiz_top_slogan=1368;
        public static final int uibiz_weather_text_color_black=1369;
        public static final int uibiz_weather_text_color_white=1370;
        public static final int umeng_socialize_color_group=1371;
        public static final int umeng_socialize_comments_bg=1372;
        public static final int umeng_socialize_divider=1373;
        public static final int umeng_socialize_edit_bg=1374;
        public static final int umeng_socialize_grid_divider_line=1375;
        public static final int umeng_socialize_list_item_bgcolor=1376;
        public static final int umeng_socialize_list_item_textcolor=1377;
        public static final int umeng_socialize_shareactivity=1378;
        public static final int umeng_socialize_shareactivitydefault=1379;
        public static final int umeng_socialize_text_friends_list=1380;
        public static final int umeng_socialize_text_share_content=1381;
        public static final int umeng_socialize_text_time=1382;
        public static final int umeng_socialize_text_title=1383;
        public static final int umeng_socialize_text_ucenter=1384;
        public static final int umeng_socialize_ucenter_bg=1385;
        public static final int umeng_socialize_web_bg=1386;
        public static final int user_btn_bg_radio=1387;
        public static final int user_head_text_color_right=1388;
        public static final int user_new_login_second_color=1389;
        public static final int user_text_color=1390;
        /**
         * The highest value in the shown groups. A field added after it in name order would take
         * 1392, and values would still rise in declaration order.
         */
        public static final int user_text_span_color=1391;
    }
}
