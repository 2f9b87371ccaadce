package com.torderix.metro.userinfo;

/**
 * Every field here is a static final int with a constant initializer, so it is a compile-time
 * constant. Java copies each value into every class that reads it, and changing a number here has
 * no effect on those classes until they are recompiled. The same property lets these names be used
 * as switch case labels and as annotation arguments, where a plain static field would not compile.
 */
public final class R2 {
    /**
     * String identifiers run from 1374 to 1570, one per name and each one above the previous, so
     * no two entries in this block share a value. The count is 1570 - 1374 + 1 = 197 names.
     */
    public static final class string {

        /**
         * Names are sorted by character code, not case-insensitively. Upper-case letters come
         * before lower-case ones, so these four all-caps entries sit ahead of
         * abc_action_bar_home_description and take the lowest numbers in the block.
         */
        public static final int FINGER_PRINTS_LOGIN = 1374;
        public static final int OPEN_LOGIN_OTHER = 1375;
        public static final int SWITCH_LOGIN_TYPE = 1376;
        public static final int TOUCH_ID_HINT = 1377;
        public static final int TOUCH_ID_LABEL = 1378;
        public static final int abc_action_bar_home_description = 1379;
        public static final int abc_action_bar_home_description_format = 1380;
        public static final int abc_action_bar_home_subtitle_description_format = 1381;
        public static final int abc_action_bar_up_description = 1382;
        public static final int abc_action_menu_overflow_description = 1383;
        public static final int abc_action_mode_done = 1384;
        public static final int abc_activity_chooser_view_see_all = 1385;
        public static final int abc_activitychooserview_choose_application = 1386;
        public static final int abc_capital_off = 1387;
        public static final int abc_capital_on = 1388;
        public static final int abc_menu_alt_shortcut_label = 1389;
        public static final int abc_menu_ctrl_shortcut_label = 1390;
        public static final int abc_menu_delete_shortcut_label = 1391;
        public static final int abc_menu_enter_shortcut_label = 1392;
        public static final int abc_menu_function_shortcut_label = 1393;
        public static final int abc_menu_meta_shortcut_label = 1394;
        public static final int abc_menu_shift_shortcut_label = 1395;
        public static final int abc_menu_space_shortcut_label = 1396;
        public static final int abc_menu_sym_shortcut_label = 1397;
        public static final int abc_prepend_shortcut_label = 1398;
        public static final int abc_search_hint = 1399;
        public static final int abc_searchview_description_clear = 1400;
        public static final int abc_searchview_description_query = 1401;
        public static final int abc_searchview_description_search = 1402;
        public static final int abc_searchview_description_submit = 1403;
        public static final int abc_searchview_description_voice = 1404;
        public static final int abc_shareactionprovider_share_with = 1405;
        public static final int abc_shareactionprovider_share_with_application = 1406;
        public static final int abc_toolbar_collapse_description = 1407;
        public static final int album_album_name = 1408;
        public static final int album_all_album = 1409;
        public static final int album_all_photo = 1410;
        public static final int album_limit_warning = 1411;
        public static final int album_open_album_permission_warning = 1412;
        public static final int album_open_photo_permission_warning = 1413;
        public static final int app_name = 1414;
        public static final int base_dialog_navigation_title = 1415;
        public static final int base_dialog_notinstall = 1416;
        public static final int base_dialog_notinstall_hint = 1417;
        public static final int base_dialog_to_download = 1418;
        public static final int base_dialog_to_web_map = 1419;
        public static final int base_page_not_found = 1420;
        public static final int base_page_not_found_title = 1421;
        public static final int base_unknown_error = 1422;
        public static final int brvah_app_name = 1423;
        public static final int brvah_load_end = 1424;
        public static final int brvah_load_failed = 1425;
        public static final int brvah_loading = 1426;
        public static final int bwt_actionsheet_cancel = 1427;
        public static final int bwt_agree = 1428;
        public static final int bwt_cancel = 1429;
        public static final int bwt_complete = 1430;
        public static final int bwt_confirm = 1431;
        public static final int bwt_download_apk_name = 1432;
        public static final int bwt_empty = 1433;
        public static final int bwt_hint = 1434;
        public static final int bwt_loading_more = 1435;
        public static final int bwt_no_more = 1436;
        public static final int bwt_push_channel_des = 1437;
        public static final int bwt_push_channel_id = 1438;
        public static final int bwt_push_channel_name = 1439;
        public static final int bwt_verify_dialog_again = 1440;
        public static final int bwt_verify_dialog_phone = 1441;
        public static final int bwt_verify_dialog_title = 1442;
        public static final int bwt_version_update = 1443;
        public static final int bwt_version_update_title = 1444;
        public static final int fingerprint_description = 1445;
        public static final int fingerprint_hint = 1446;
        public static final int fingerprint_not_recognized = 1447;
        public static final int fingerprint_success = 1448;
        /**
         * Names are used exactly as spelled in lookups, so these three keep their spelling, and so
         * do the netutil_pelease_ and permissionutil_pelease_ entries below.
         */
        public static final int langugae_item_en = 1449;
        public static final int langugae_item_zh = 1450;
        public static final int langugae_select_title = 1451;
        /**
         * These entries are separate from brvah_load_end, brvah_load_failed and brvah_loading
         * above and have their own values. A lookup by one name never returns the text of the
         * other.
         */
        public static final int load_end = 1452;
        public static final int load_failed = 1453;
        public static final int loading = 1454;
        public static final int navigationutil_baidu_map = 1455;
        public static final int navigationutil_gaode_map = 1456;
        public static final int navigationutil_tencent_map = 1457;
        public static final int net_json_parse_fail = 1458;
        public static final int net_network_error = 1459;
        public static final int net_no_network = 1460;
        public static final int net_response_empty = 1461;
        public static final int net_signature_check_fail = 1462;
        public static final int netutil_pelease_open_location_permission = 1463;
        public static final int netutil_pelease_setting_wifi = 1464;
        public static final int open_camera_permission = 1465;
        public static final int permissionutil_cancel = 1466;
        public static final int permissionutil_confirm = 1467;
        public static final int permissionutil_fingerprint_not_support = 1468;
        public static final int permissionutil_missing_permission_warning = 1469;
        public static final int permissionutil_pelease_setting_fingerprint = 1470;
        public static final int permissionutil_security_screen_warning = 1471;
        public static final int pickerview_cancel = 1472;
        public static final int pickerview_day = 1473;
        public static final int pickerview_hours = 1474;
        public static final int pickerview_minutes = 1475;
        public static final int pickerview_month = 1476;
        public static final int pickerview_seconds = 1477;
        public static final int pickerview_submit = 1478;
        public static final int pickerview_year = 1479;
        public static final int qrcode_bar_code_warning = 1480;
        public static final int qrcode_cancel = 1481;
        public static final int qrcode_ok = 1482;
        public static final int qrcode_open_camera_err_msg = 1483;
        public static final int qrcode_open_camera_err_title = 1484;
        public static final int qrcode_scan_content = 1485;
        public static final int qrcode_scan_title = 1486;
        public static final int router_lack_params = 1487;
        public static final int router_realname_verify_dialog_content = 1488;
        public static final int router_realname_verify_dialog_title = 1489;
        public static final int search_menu_title = 1490;
        public static final int sharedata_balance_payment = 1491;
        public static final int sharedata_secondary_card_payment = 1492;
        public static final int sharedata_smart_payment = 1493;
        public static final int status_bar_notification_info_overflow = 1494;
        /**
         * The str-prefixed names keep their camel case. Because 'N', 'T' and 'U' sort below '_',
         * strNetworkTipsTitle comes before strNotificationClickToContinue, and
         * strUpgradeDialogVersionLabel comes before user_enable_finger_print_login.
         */
        public static final int strNetworkTipsCancelBtn = 1495;
        public static final int strNetworkTipsConfirmBtn = 1496;
        public static final int strNetworkTipsMessage = 1497;
        public static final int strNetworkTipsTitle = 1498;
        public static final int strNotificationClickToContinue = 1499;
        public static final int strNotificationClickToInstall = 1500;
        public static final int strNotificationClickToRetry = 1501;
        public static final int strNotificationClickToView = 1502;
        public static final int strNotificationDownloadError = 1503;
        public static final int strNotificationDownloadSucc = 1504;
        public static final int strNotificationDownloading = 1505;
        public static final int strNotificationHaveNewVersion = 1506;
        public static final int strToastCheckUpgradeError = 1507;
        public static final int strToastCheckingUpgrade = 1508;
        public static final int strToastYourAreTheLatestVersion = 1509;
        public static final int strUpgradeDialogCancelBtn = 1510;
        public static final int strUpgradeDialogContinueBtn = 1511;
        public static final int strUpgradeDialogFeatureLabel = 1512;
        public static final int strUpgradeDialogFileSizeLabel = 1513;
        public static final int strUpgradeDialogInstallBtn = 1514;
        public static final int strUpgradeDialogRetryBtn = 1515;
        public static final int strUpgradeDialogUpdateTimeLabel = 1516;
        public static final int strUpgradeDialogUpgradeBtn = 1517;
        public static final int strUpgradeDialogVersionLabel = 1518;
        public static final int user_enable_finger_print_login = 1519;
        public static final int user_finger_print_cancel = 1520;
        public static final int user_finger_print_close_error = 1521;
        public static final int user_finger_print_close_succeed = 1522;
        public static final int user_finger_print_failed = 1523;
        public static final int user_finger_print_login_error = 1524;
        public static final int user_finger_print_login_succeed = 1525;
        public static final int user_finger_print_ok = 1526;
        public static final int user_finger_print_open = 1527;
        public static final int user_finger_print_open_error = 1528;
        public static final int user_finger_print_open_succeed = 1529;
        public static final int user_finger_print_open_verifying = 1530;
        public static final int user_finger_print_verifying = 1531;
        public static final int user_finger_print_warning = 1532;
        public static final int userinfo_birthday = 1533;
        public static final int userinfo_cellphone = 1534;
        public static final int userinfo_certified = 1535;
        public static final int userinfo_code_has_sent = 1536;
        public static final int userinfo_confidentiality = 1537;
        public static final int userinfo_enter_code = 1538;
        public static final int userinfo_enter_right_code = 1539;
        public static final int userinfo_enter_right_mobile = 1540;
        public static final int userinfo_error_time = 1541;
        public static final int userinfo_female = 1542;
        public static final int userinfo_gender = 1543;
        public static final int userinfo_get_code = 1544;
        public static final int userinfo_get_code_again = 1545;
        public static final int userinfo_get_image_failed = 1546;
        public static final int userinfo_get_qrcode_failure = 1547;
        public static final int userinfo_getting_code = 1548;
        public static final int userinfo_login_pwd = 1549;
        public static final int userinfo_male = 1550;
        public static final int userinfo_member_info = 1551;
        public static final int userinfo_modified = 1552;
        public static final int userinfo_modify = 1553;
        public static final int userinfo_modify_mobile = 1554;
        public static final int userinfo_modify_phone_hint = 1555;
        public static final int userinfo_my_qrcode = 1556;
        public static final int userinfo_nick_name = 1557;
        public static final int userinfo_nickname = 1558;
        public static final int userinfo_no_nick_name = 1559;
        public static final int userinfo_occupation = 1560;
        public static final int userinfo_real_name = 1561;
        public static final int userinfo_real_name_certified = 1562;
        public static final int userinfo_registered_city = 1563;
        public static final int userinfo_registered_uncertified = 1564;
        public static final int userinfo_resend_after_sec = 1565;
        public static final int userinfo_setting_avatar = 1566;
        public static final int userinfo_setting_pay_pwd = 1567;
        public static final int userinfo_uncertified = 1568;
        public static final int userinfo_upload_image_failed = 1569;
        /**
         * This is the highest string value. The next name in sort order would take 1571.
         */
        public static final int userinfo_uploading_image = 1570;
    }

    /**
     * Style identifiers run from 1802 to 1942, or 141 names. The lowest style value, 1802, is
     * above the highest string value, 1570, so a number from one block never equals a number from
     * the other.
     */
    public static final class style {


        /**
         * This is the lowest style value. The names use underscores where the dotted style names
         * would have dots, so each segment between underscores matches one level of the style
         * name.
         */
        public static final int TextAppearance_AppCompat_Tooltip = 1802;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 1803;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 1804;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 1805;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 1806;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 1807;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 1808;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 1809;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 1810;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 1811;
        public static final int TextAppearance_AppCompat_Widget_Button = 1812;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 1813;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 1814;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 1815;

        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 1816;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 1817;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 1818;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 1819;
        public static final int TextAppearance_AppCompat_Widget_Switch = 1820;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 1821;
        public static final int TextAppearance_Compat_Notification = 1822;
        public static final int TextAppearance_Compat_Notification_Info = 1823;
        public static final int TextAppearance_Compat_Notification_Line2 = 1824;
        public static final int TextAppearance_Compat_Notification_Time = 1825;
        public static final int TextAppearance_Compat_Notification_Title = 1826;
        public static final int TextAppearance_StatusBar_EventContent = 1827;
        public static final int TextAppearance_StatusBar_EventContent_Info = 1828;
        public static final int TextAppearance_StatusBar_EventContent_Line2 = 1829;
        public static final int TextAppearance_StatusBar_EventContent_Time = 1830;
        public static final int TextAppearance_StatusBar_EventContent_Title = 1831;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 1832;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 1833;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 1834;
        public static final int ThemeOverlay_AppCompat = 1835;
        public static final int ThemeOverlay_AppCompat_ActionBar = 1836;
        public static final int ThemeOverlay_AppCompat_Dark = 1837;

        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 1838;
        public static final int ThemeOverlay_AppCompat_DayNight = 1839;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 1840;
        public static final int ThemeOverlay_AppCompat_Dialog = 1841;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 1842;
        public static final int ThemeOverlay_AppCompat_Light = 1843;
        /**
         * Theme_AppCompat comes after every ThemeOverlay_ name because 'O' (79) sorts before '_'
         * (95). Numbering follows that order, so ThemeOverlay_AppCompat_Light gets 1843 and
         * Theme_AppCompat gets 1844.
         */
        public static final int Theme_AppCompat = 1844;
        public static final int Theme_AppCompat_CompactMenu = 1845;
        public static final int Theme_AppCompat_DayNight = 1846;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 1847;
        public static final int Theme_AppCompat_DayNight_Dialog = 1848;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 1849;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 1850;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 1851;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 1852;
        public static final int Theme_AppCompat_Dialog = 1853;
        public static final int Theme_AppCompat_DialogWhenLarge = 1854;
        public static final int Theme_AppCompat_Dialog_Alert = 1855;
        public static final int Theme_AppCompat_Dialog_MinWidth = 1856;
        public static final int Theme_AppCompat_Light = 1857;
        public static final int Theme_AppCompat_Light_DarkActionBar = 1858;
        public static final int Theme_AppCompat_Light_Dialog = 1859;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 1860;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 1861;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 1862;
        public static final int Theme_AppCompat_Light_NoActionBar = 1863;
        public static final int Theme_AppCompat_NoActionBar = 1864;
        public static final int Widget_AppCompat_ActionBar = 1865;
        public static final int Widget_AppCompat_ActionBar_Solid = 1866;
        public static final int Widget_AppCompat_ActionBar_TabBar = 1867;
        public static final int Widget_AppCompat_ActionBar_TabText = 1868;
        public static final int Widget_AppCompat_ActionBar_TabView = 1869;
        public static final int Widget_AppCompat_ActionButton = 1870;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 1871;
        public static final int Widget_AppCompat_ActionButton_Overflow = 1872;

        public static final int Widget_AppCompat_ActionMode = 1873;
        public static final int Widget_AppCompat_ActivityChooserView = 1874;
        public static final int Widget_AppCompat_AutoCompleteTextView = 1875;
        public static final int Widget_AppCompat_Button = 1876;
        public static final int Widget_AppCompat_ButtonBar = 1877;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 1878;
        public static final int Widget_AppCompat_Button_Borderless = 1879;

        public static final int Widget_AppCompat_Button_Borderless_Colored = 1880;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 1881;
        public static final int Widget_AppCompat_Button_Colored = 1882;
        public static final int Widget_AppCompat_Button_Small = 1883;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 1884;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 1885;
        public static final int Widget_AppCompat_CompoundButton_Switch = 1886;
        public static final int Widget_AppCompat_DrawerArrowToggle = 1887;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 1888;
        public static final int Widget_AppCompat_EditText = 1889;
        public static final int Widget_AppCompat_ImageButton = 1890;
        public static final int Widget_AppCompat_Light_ActionBar = 1891;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 1892;

        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 1893;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 1894;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 1895;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 1896;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 1897;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 1898;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 1899;
        public static final int Widget_AppCompat_Light_ActionButton = 1900;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 1901;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 1902;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 1903;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 1904;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 1905;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 1906;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 1907;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 1908;
        public static final int Widget_AppCompat_Light_PopupMenu = 1909;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 1910;
        public static final int Widget_AppCompat_Light_SearchView = 1911;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 1912;
        public static final int Widget_AppCompat_ListMenuView = 1913;

        public static final int Widget_AppCompat_ListPopupWindow = 1914;
        public static final int Widget_AppCompat_ListView = 1915;
        public static final int Widget_AppCompat_ListView_DropDown = 1916;
        public static final int Widget_AppCompat_ListView_Menu = 1917;
        public static final int Widget_AppCompat_PopupMenu = 1918;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 1919;
        public static final int Widget_AppCompat_PopupWindow = 1920;
        public static final int Widget_AppCompat_ProgressBar = 1921;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 1922;
        public static final int Widget_AppCompat_RatingBar = 1923;
        public static final int Widget_AppCompat_RatingBar_Indicator = 1924;
        public static final int Widget_AppCompat_RatingBar_Small = 1925;
        public static final int Widget_AppCompat_SearchView = 1926;
        public static final int Widget_AppCompat_SearchView_ActionBar = 1927;
        public static final int Widget_AppCompat_SeekBar = 1928;
        public static final int Widget_AppCompat_SeekBar_Discrete = 1929;

        public static final int Widget_AppCompat_Spinner = 1930;
        public static final int Widget_AppCompat_Spinner_DropDown = 1931;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 1932;
        public static final int Widget_AppCompat_Spinner_Underlined = 1933;
        public static final int Widget_AppCompat_TextView = 1934;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 1935;
        public static final int Widget_AppCompat_Toolbar = 1936;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 1937;
        public static final int Widget_Compat_NotificationActionContainer = 1938;
        public static final int Widget_Compat_NotificationActionText = 1939;
        /**
         * Lower-case names sort after every capitalised one, so albumTransparent follows all the
         * Widget_ entries even though 'a' comes before 'W' alphabetically.
         */
        public static final int albumTransparent = 1940;
        public static final int custom_dialog2 = 1941;
        /**
         * This is the highest style value, and pickerview_dialogAnim is last in the block because
         * 'p' is the highest leading character among the style names.
         */
        public static final int pickerview_dialogAnim = 1942;
    }

}
