package com.torderix.metro.userinfo;

/**
 * Every constant here is a static final int with a literal value, so each is a compile-time
 * constant. The compiler copies the number into every class that reads it, and a changed value
 * only takes effect once those classes are recompiled. Because they are constants, they can also
 * appear in switch case labels and annotation attributes.
 */
public final class R2 {
  /**
   * No value in this class is reused in integer or layout. A lookup keyed only on the int
   * therefore cannot mistake an id for a layout or an integer entry.
   */
  public static final class id {
    /**
     * Upper-case letters sort before lower-case ones. That puts the BaseQuickAdapter names ahead
     * of every lower-case name and gives them the first value of the run, 922.
     */
    public static final int BaseQuickAdapter_databinding_support = 922;
    public static final int BaseQuickAdapter_dragging_support = 923;
    public static final int BaseQuickAdapter_swiping_support = 924;
    public static final int BaseQuickAdapter_viewholder_support = 925;
    public static final int accessibility_action_clickable_span = 926;
    public static final int accessibility_custom_action_0 = 927;
    public static final int accessibility_custom_action_1 = 928;
    /**
     * Names are sorted by character code, not by numeric value. So accessibility_custom_action_10
     * through _19 fall between _1 and _2, which is why accessibility_custom_action_2 is 939 rather
     * than 929.
     */
    public static final int accessibility_custom_action_10 = 929;
    public static final int accessibility_custom_action_11 = 930;
    public static final int accessibility_custom_action_12 = 931;
    public static final int accessibility_custom_action_13 = 932;
    public static final int accessibility_custom_action_14 = 933;
    public static final int accessibility_custom_action_15 = 934;
    public static final int accessibility_custom_action_16 = 935;
    public static final int accessibility_custom_action_17 = 936;
    public static final int accessibility_custom_action_18 = 937;
    public static final int accessibility_custom_action_19 = 938;
    public static final int accessibility_custom_action_2 = 939;
    public static final int accessibility_custom_action_20 = 940;
    public static final int accessibility_custom_action_21 = 941;
    public static final int accessibility_custom_action_22 = 942;
    public static final int accessibility_custom_action_23 = 943;
    public static final int accessibility_custom_action_24 = 944;
    public static final int accessibility_custom_action_25 = 945;
    public static final int accessibility_custom_action_26 = 946;
    public static final int accessibility_custom_action_27 = 947;
    public static final int accessibility_custom_action_28 = 948;
    public static final int accessibility_custom_action_29 = 949;
    public static final int accessibility_custom_action_3 = 950;
    public static final int accessibility_custom_action_30 = 951;
    public static final int accessibility_custom_action_31 = 952;
    public static final int accessibility_custom_action_4 = 953;
    public static final int accessibility_custom_action_5 = 954;
    public static final int accessibility_custom_action_6 = 955;
    public static final int accessibility_custom_action_7 = 956;
    public static final int accessibility_custom_action_8 = 957;
    public static final int accessibility_custom_action_9 = 958;
    /**
     * A digit sorts before an underscore, so action0 (959) comes ahead of action_bar (960).
     */
    public static final int action0 = 959;
    public static final int action_bar = 960;
    public static final int action_bar_activity_content = 961;
    public static final int action_bar_container = 962;
    public static final int action_bar_root = 963;
    public static final int action_bar_spinner = 964;
    public static final int action_bar_subtitle = 965;
    public static final int action_bar_title = 966;
    public static final int action_container = 967;
    public static final int action_context_bar = 968;
    public static final int action_divider = 969;
    public static final int action_image = 970;
    public static final int action_menu_divider = 971;
    public static final int action_menu_presenter = 972;
    public static final int action_mode_bar = 973;
    public static final int action_mode_bar_stub = 974;
    public static final int action_mode_close_button = 975;
    public static final int action_text = 976;
    public static final int actions = 977;
    public static final int activity_chooser_view_content = 978;
    public static final int add = 979;
    public static final int alertTitle = 980;
    public static final int always = 981;
    public static final int async = 982;
    public static final int beginning = 983;
    public static final int blocking = 984;
    public static final int bottomLine = 985;
    public static final int btnCancel = 986;
    /**
     * btnSubmit (987) precedes btn_dialog_cancel (988) because 'S' sorts before '_'. The same rule
     * places tvTitle (1241) before tv_album (1242).
     */
    public static final int btnSubmit = 987;
    public static final int btn_dialog_cancel = 988;
    public static final int btn_dialog_center = 989;
    public static final int btn_dialog_left = 990;
    public static final int btn_dialog_right = 991;
    public static final int btn_get_code = 992;
    public static final int btn_submit = 993;
    public static final int buttonPanel = 994;
    public static final int cancel_action = 995;
    public static final int capture_container = 996;
    public static final int capture_crop_view = 997;
    public static final int capture_iv_light_btn = 998;
    public static final int capture_mask_bottom = 999;
    public static final int capture_mask_left = 1000;
    public static final int capture_mask_right = 1001;
    public static final int capture_mask_top = 1002;
    public static final int capture_preview = 1003;
    public static final int capture_scan_line = 1004;
    public static final int center = 1005;
    public static final int centerCrop = 1006;
    public static final int centerInside = 1007;
    public static final int checkbox = 1008;
    public static final int checked = 1009;
    public static final int child_gouxuan = 1010;
    public static final int child_image = 1011;
    public static final int chronometer = 1012;
    public static final int collapseActionView = 1013;
    public static final int content = 1014;
    public static final int contentPanel = 1015;
    public static final int content_container = 1016;
    public static final int custom = 1017;
    public static final int customPanel = 1018;
    public static final int day = 1019;
    public static final int decode = 1020;
    public static final int decode_failed = 1021;
    public static final int decode_succeeded = 1022;
    public static final int decor_content_parent = 1023;
    public static final int default_activity_button = 1024;
    public static final int dialog = 1025;
    public static final int dialog_button = 1026;
    public static final int disableHome = 1027;
    public static final int dl_btn_save = 1028;
    public static final int dropdown = 1029;
    public static final int edit_query = 1030;
    public static final int end = 1031;
    public static final int end_padder = 1032;
    public static final int et_code = 1033;
    public static final int et_name = 1034;
    public static final int et_phone = 1035;
    public static final int expand_activities_button = 1036;
    public static final int expanded_menu = 1037;
    public static final int fitBottomStart = 1038;
    public static final int fitCenter = 1039;
    public static final int fitEnd = 1040;
    public static final int fitStart = 1041;
    public static final int fitXY = 1042;
    public static final int focusCrop = 1043;
    public static final int forever = 1044;
    public static final int getui_big_bigtext_defaultView = 1045;
    public static final int getui_big_bigview_defaultView = 1046;
    public static final int getui_big_defaultView = 1047;
    public static final int getui_big_default_Content = 1048;
    public static final int getui_big_imageView_headsup = 1049;
    public static final int getui_big_imageView_headsup2 = 1050;
    public static final int getui_big_notification = 1051;
    public static final int getui_big_notification_content = 1052;
    public static final int getui_big_notification_date = 1053;
    public static final int getui_big_notification_icon = 1054;
    public static final int getui_big_notification_icon2 = 1055;
    public static final int getui_big_notification_title = 1056;
    public static final int getui_big_notification_title_center = 1057;
    public static final int getui_big_text_headsup = 1058;
    public static final int getui_bigview_banner = 1059;
    public static final int getui_bigview_expanded = 1060;
    public static final int getui_headsup_banner = 1061;
    public static final int getui_icon_headsup = 1062;
    public static final int getui_message_headsup = 1063;
    public static final int getui_notification_L = 1064;
    public static final int getui_notification_L_context = 1065;
    public static final int getui_notification_L_icon = 1066;
    public static final int getui_notification_L_line1 = 1067;
    public static final int getui_notification_L_line2 = 1068;
    public static final int getui_notification_L_line3 = 1069;
    public static final int getui_notification_L_right_icon = 1070;
    public static final int getui_notification_L_time = 1071;
    /**
     * The double underscore sorts after the upper-case L names and before lower-case letters. This
     * name therefore sits at 1072, between getui_notification_L_time (1071) and
     * getui_notification_bg (1073).
     */
    public static final int getui_notification__style2_title = 1072;
    public static final int getui_notification_bg = 1073;
    public static final int getui_notification_date = 1074;
    public static final int getui_notification_download_L = 1075;
    public static final int getui_notification_download_content = 1076;
    public static final int getui_notification_download_content_L = 1077;
    public static final int getui_notification_download_info_L = 1078;
    public static final int getui_notification_download_progressBar_L = 1079;
    public static final int getui_notification_download_progressbar = 1080;
    public static final int getui_notification_download_title_L = 1081;
    public static final int getui_notification_headsup = 1082;
    public static final int getui_notification_icon = 1083;
    public static final int getui_notification_icon2 = 1084;
    public static final int getui_notification_l_layout = 1085;
    public static final int getui_notification_style1 = 1086;
    public static final int getui_notification_style1_content = 1087;
    public static final int getui_notification_style1_title = 1088;
    public static final int getui_notification_style2 = 1089;
    public static final int getui_notification_style3 = 1090;
    public static final int getui_notification_style3_content = 1091;
    public static final int getui_notification_style4 = 1092;
    public static final int getui_notification_title_L = 1093;
    public static final int getui_root_view = 1094;
    public static final int getui_time_headsup = 1095;
    public static final int getui_title_headsup = 1096;
    public static final int group_divider = 1097;
    public static final int gv_main = 1098;
    public static final int highlight = 1099;
    public static final int home = 1100;
    public static final int homeAsUp = 1101;
    public static final int hour = 1102;
    public static final int icon = 1103;
    public static final int icon_group = 1104;
    public static final int id_dir_item_count = 1105;
    public static final int id_dir_item_image = 1106;
    public static final int id_dir_item_name = 1107;
    public static final int id_list_dir = 1108;
    public static final int ifRoom = 1109;
    public static final int image = 1110;
    public static final int info = 1111;
    public static final int italic = 1112;
    public static final int item_touch_helper_previous_elevation = 1113;
    public static final int iv_dialog_loading = 1114;
    public static final int iv_light_btn = 1115;
    public static final int iv_pic = 1116;
    public static final int iv_realname_right = 1117;
    public static final int iv_scan = 1118;
    public static final int iv_topbar_back = 1119;
    public static final int language_iv_choose = 1120;
    public static final int language_tv_content = 1121;
    public static final int language_view_line = 1122;
    public static final int left = 1123;
    public static final int line1 = 1124;
    public static final int line3 = 1125;
    public static final int listMode = 1126;
    public static final int list_item = 1127;
    public static final int ll_birthday = 1128;
    public static final int ll_cancel = 1129;
    public static final int ll_city = 1130;
    public static final int ll_code = 1131;
    public static final int ll_info = 1132;
    public static final int ll_job = 1133;
    public static final int ll_name = 1134;
    public static final int ll_option_layout = 1135;
    public static final int ll_parent = 1136;
    public static final int ll_paychannel = 1137;
    public static final int ll_phone = 1138;
    public static final int ll_pic = 1139;
    public static final int ll_pwd = 1140;
    public static final int ll_real_name = 1141;
    public static final int ll_setpwd = 1142;
    public static final int ll_sex = 1143;
    public static final int ll_topbar_rightcontianer = 1144;
    public static final int ll_userinfo = 1145;
    public static final int load_more_load_end_view = 1146;
    public static final int load_more_load_fail_view = 1147;
    public static final int load_more_loading_view = 1148;
    public static final int loading_progress = 1149;
    public static final int loading_text = 1150;
    public static final int loadingview_topbar_loading = 1151;
    public static final int media_actions = 1152;
    public static final int message = 1153;
    public static final int middle = 1154;
    public static final int min = 1155;
    public static final int month = 1156;
    public static final int multiply = 1157;
    public static final int never = 1158;
    public static final int none = 1159;
    public static final int normal = 1160;
    public static final int notification_background = 1161;
    public static final int notification_main_column = 1162;
    public static final int notification_main_column_container = 1163;
    public static final int off = 1164;
    public static final int on = 1165;
    public static final int options1 = 1166;
    public static final int options2 = 1167;
    public static final int options3 = 1168;
    public static final int optionspicker = 1169;
    public static final int outmost_container = 1170;
    public static final int parentPanel = 1171;
    public static final int progress_circular = 1172;
    public static final int progress_horizontal = 1173;
    public static final int qrcode_tv_result = 1174;
    public static final int qrpay_dialog_content = 1175;
    public static final int qrpay_et_code = 1176;
    public static final int qrpay_iv_dialog_close = 1177;
    public static final int qrpay_ppi_view = 1178;
    public static final int qrpay_rl_dialog_title = 1179;
    public static final int qrpay_tv_dialog_reset = 1180;
    public static final int qrpay_tv_title = 1181;
    public static final int quit = 1182;
    public static final int radio = 1183;
    public static final int restart_preview = 1184;
    public static final int return_scan_result = 1185;
    public static final int right = 1186;
    public static final int right_icon = 1187;
    public static final int right_side = 1188;
    public static final int rl_pic = 1189;
    public static final int rv_language = 1190;
    public static final int rv_topbar = 1191;
    public static final int screen = 1192;
    public static final int scrollIndicatorDown = 1193;
    public static final int scrollIndicatorUp = 1194;
    public static final int scrollView = 1195;
    public static final int sdv = 1196;
    public static final int search_badge = 1197;
    public static final int search_bar = 1198;
    public static final int search_button = 1199;
    public static final int search_close_btn = 1200;
    public static final int search_edit_frame = 1201;
    public static final int search_go_btn = 1202;
    public static final int search_mag_icon = 1203;
    public static final int search_plate = 1204;
    public static final int search_src_text = 1205;
    public static final int search_voice_btn = 1206;
    public static final int second = 1207;
    public static final int select_dialog_listview = 1208;
    public static final int shortcut = 1209;
    public static final int showCustom = 1210;
    public static final int showHome = 1211;
    public static final int showTitle = 1212;
    public static final int spacer = 1213;
    public static final int split_action_bar = 1214;
    public static final int src_atop = 1215;
    public static final int src_in = 1216;
    public static final int src_over = 1217;
    public static final int status_bar_latest_event_content = 1218;
    public static final int submenuarrow = 1219;
    public static final int submit_area = 1220;
    public static final int tabMode = 1221;
    public static final int tag_accessibility_actions = 1222;
    public static final int tag_accessibility_clickable_spans = 1223;
    public static final int tag_accessibility_heading = 1224;
    public static final int tag_accessibility_pane_title = 1225;
    public static final int tag_screen_reader_focusable = 1226;
    public static final int tag_transition_group = 1227;
    public static final int tag_unhandled_key_event_manager = 1228;
    public static final int tag_unhandled_key_listeners = 1229;
    /**
     * A name that is a prefix of another comes first, so text is 1230 and text2 is 1231.
     */
    public static final int text = 1230;
    public static final int text2 = 1231;
    public static final int textSpacerNoButtons = 1232;
    public static final int textSpacerNoTitle = 1233;
    public static final int time = 1234;
    public static final int timepicker = 1235;
    public static final int title = 1236;
    public static final int titleDividerNoCustom = 1237;
    public static final int title_template = 1238;
    public static final int topPanel = 1239;
    public static final int topbar_header = 1240;
    public static final int tvTitle = 1241;
    public static final int tv_album = 1242;
    public static final int tv_baidu = 1243;
    public static final int tv_birthday = 1244;
    public static final int tv_city = 1245;
    public static final int tv_dialog_msg = 1246;
    public static final int tv_dialog_title = 1247;
    public static final int tv_gaode = 1248;
    public static final int tv_job = 1249;
    public static final int tv_metro = 1250;
    public static final int tv_name = 1251;
    public static final int tv_phone = 1252;
    public static final int tv_prompt = 1253;
    public static final int tv_real_name = 1254;
    public static final int tv_scan_hint = 1255;
    public static final int tv_setpwd = 1256;
    public static final int tv_sex = 1257;
    public static final int tv_tengxun = 1258;
    public static final int tv_topbar_right = 1259;
    public static final int tv_topbar_title = 1260;
    public static final int unchecked = 1261;
    public static final int uniform = 1262;
    public static final int up = 1263;
    public static final int useLogo = 1264;
    public static final int user_above_line = 1265;
    public static final int user_iv_finger_print_icon = 1266;
    public static final int user_line_between_button = 1267;
    public static final int user_ll_button = 1268;
    public static final int user_tv_button_left = 1269;
    public static final int user_tv_button_right = 1270;
    public static final int user_tv_content = 1271;
    public static final int v_bir_line = 1272;
    public static final int v_job_line = 1273;
    public static final int v_line_pwd = 1274;
    public static final int v_qr_line = 1275;
    public static final int v_sex_line = 1276;
    public static final int view_topbar_divider = 1277;
    public static final int vs_dialog_center = 1278;
    public static final int vs_dialog_right = 1279;
    public static final int weChat = 1280;
    public static final int withText = 1281;
    public static final int wrap_content = 1282;
    /**
     * The numbering runs without gaps or repeats across all three nested classes. id covers 922 to
     * 1283 (362 names), integer covers 1284 to 1290 (7 names), and layout covers 1291 to 1373 (83
     * names). Keeping one dense, sorted run means that adding a name anywhere shifts every later
     * value by one, including the values in the classes that follow.
     */
    public static final int year = 1283;
  }

  /**
   * This nested class is distinct from java.lang.Integer because Java names are case-sensitive;
   * code that writes Integer still gets the boxed type. Its values start directly after the last
   * id: 1283 + 1 = 1284.
   */
  public static final class integer {
    public static final int abc_config_activityDefaultDur = 1284;
    public static final int abc_config_activityShortDur = 1285;
    public static final int abc_max_action_buttons = 1286;
    public static final int animation_default_duration = 1287;
    public static final int cancel_button_image_alpha = 1288;
    public static final int config_tooltipAnimTime = 1289;
    public static final int status_bar_notification_info_maxnum = 1290;
  }

  /**
   * Layout values continue from integer: 1290 + 1 = 1291. Only a name that sorts after
   * userinfo_dialog_invite could take 1374 without moving any existing value. Any other new layout
   * name shifts everything after its sorted position.
   */
  public static final class layout {
    public static final int abc_action_bar_title_item = 1291;
    public static final int abc_action_bar_up_container = 1292;
    public static final int abc_action_bar_view_list_nav_layout = 1293;
    public static final int abc_action_menu_item_layout = 1294;
    public static final int abc_action_menu_layout = 1295;
    public static final int abc_action_mode_bar = 1296;
    public static final int abc_action_mode_close_item_material = 1297;
    public static final int abc_activity_chooser_view = 1298;
    public static final int abc_activity_chooser_view_list_item = 1299;
    public static final int abc_alert_dialog_button_bar_material = 1300;
    public static final int abc_alert_dialog_material = 1301;
    public static final int abc_alert_dialog_title_material = 1302;
    public static final int abc_cascading_menu_item_layout = 1303;
    public static final int abc_dialog_title_material = 1304;
    public static final int abc_expanded_menu_layout = 1305;
    public static final int abc_list_menu_item_checkbox = 1306;
    public static final int abc_list_menu_item_icon = 1307;
    public static final int abc_list_menu_item_layout = 1308;
    public static final int abc_list_menu_item_radio = 1309;
    public static final int abc_popup_menu_header_item_layout = 1310;
    public static final int abc_popup_menu_item_layout = 1311;
    public static final int abc_screen_content_include = 1312;
    public static final int abc_screen_simple = 1313;
    public static final int abc_screen_simple_overlay_action_mode = 1314;
    public static final int abc_screen_toolbar = 1315;
    public static final int abc_search_dropdown_item_icons_2line = 1316;
    public static final int abc_search_view = 1317;
    public static final int abc_select_dialog_material = 1318;
    public static final int abc_simple_dropdown_hint = 1319;
    public static final int abc_tooltip = 1320;
    public static final int activity_capture = 1321;
    public static final int album_activity_empty = 1322;
    public static final int album_activity_picture_selection = 1323;
    public static final int album_dialog_list_dir = 1324;
    public static final int album_item_dialog_list_dir = 1325;
    public static final int album_item_picture_selection = 1326;
    public static final int base_activity_page_not_found = 1327;
    public static final int biz_update_dialog_layout = 1328;
    public static final int brvah_quick_view_load_more = 1329;
    public static final int bwt_dialog_actionsheet = 1330;
    public static final int bwt_dialog_alert = 1331;
    public static final int bwt_dialog_auth_code = 1332;
    public static final int bwt_dialog_button_center = 1333;
    public static final int bwt_dialog_button_right = 1334;
    public static final int bwt_dialog_loading = 1335;
    public static final int bwt_item_more = 1336;
    public static final int bwt_item_no_more = 1337;
    public static final int bwt_top_bar = 1338;
    public static final int bwt_view_empty = 1339;
    public static final int custom_dialog = 1340;
    public static final int getui_notification = 1341;
    public static final int hp_dialog_choose_navigation = 1342;
    public static final int include_pickerview_topbar = 1343;
    public static final int language_activity_language = 1344;
    public static final int language_item_language = 1345;
    public static final int layout_basepickerview = 1346;
    public static final int notification_action = 1347;
    public static final int notification_action_tombstone = 1348;
    public static final int notification_media_action = 1349;
    public static final int notification_media_cancel_action = 1350;
    public static final int notification_template_big_media = 1351;
    public static final int notification_template_big_media_narrow = 1352;
    public static final int notification_template_custom_big = 1353;
    public static final int notification_template_icon_group = 1354;
    public static final int notification_template_lines = 1355;
    public static final int notification_template_media = 1356;
    public static final int notification_template_part_chronometer = 1357;
    public static final int notification_template_part_time = 1358;
    public static final int pickerview_options = 1359;
    public static final int pickerview_time = 1360;
    public static final int qrcode_activity_capture = 1361;
    public static final int qrcode_activity_result = 1362;
    public static final int quick_view_load_more = 1363;
    public static final int select_dialog_item_material = 1364;
    public static final int select_dialog_multichoice_material = 1365;
    public static final int select_dialog_singlechoice_material = 1366;
    public static final int support_simple_spinner_dropdown_item = 1367;
    public static final int user_dialog_default_finger_print = 1368;
    public static final int userinfo_activity_modify_mobile = 1369;
    public static final int userinfo_activity_modify_nickname = 1370;
    public static final int userinfo_activity_user_info = 1371;
    public static final int userinfo_activity_user_info_chenggui = 1372;
    public static final int userinfo_dialog_invite = 1373;
  }
}
