package com.torderix.metro.oifi;

/**
 * Resource identifier constants for string and layout resources.
 */
public final class R2 {

    /**
     * Holds one int per layout name, numbered 1449 through 1556, which is 108 entries in strictly
     * ascending order with no gaps. The lowercase class name is part of every reference of the
     * form R2.layout.name, so renaming the class breaks all callers.
     */
    public static final class layout {
        /**
         * Every field here is a static final int set from a literal, so it is a compile-time
         * constant. Java copies its value into each class that reads it, which lets it appear as a
         * switch case label or an annotation argument. After a number is changed here, classes
         * already compiled against the old value keep using it until they are recompiled too.
         */
        public static final int abc_action_bar_title_item = 1449;
        public static final int abc_action_bar_up_container = 1450;
        public static final int abc_action_bar_view_list_nav_layout = 1451;
        public static final int abc_action_menu_item_layout = 1452;
        public static final int abc_action_menu_layout = 1453;
        public static final int abc_action_mode_bar = 1454;
        public static final int abc_action_mode_close_item_material = 1455;
        public static final int abc_activity_chooser_view = 1456;
        public static final int abc_activity_chooser_view_list_item = 1457;
        public static final int abc_alert_dialog_button_bar_material = 1458;
        public static final int abc_alert_dialog_material = 1459;
        public static final int abc_alert_dialog_title_material = 1460;
        public static final int abc_cascading_menu_item_layout = 1461;
        public static final int abc_dialog_title_material = 1462;
        public static final int abc_expanded_menu_layout = 1463;
        public static final int abc_list_menu_item_checkbox = 1464;
        public static final int abc_list_menu_item_icon = 1465;
        public static final int abc_list_menu_item_layout = 1466;
        public static final int abc_list_menu_item_radio = 1467;
        public static final int abc_popup_menu_header_item_layout = 1468;
        public static final int abc_popup_menu_item_layout = 1469;
        public static final int abc_screen_content_include = 1470;
        public static final int abc_screen_simple = 1471;
        public static final int abc_screen_simple_overlay_action_mode = 1472;
        public static final int abc_screen_toolbar = 1473;
        public static final int abc_search_dropdown_item_icons_2line = 1474;
        public static final int abc_search_view = 1475;
        public static final int abc_select_dialog_material = 1476;
        public static final int abc_simple_dropdown_hint = 1477;
        public static final int abc_tooltip = 1478;
        /**
         * Entries are ordered by name, not grouped by feature, so names with different prefixes
         * sit side by side. Each value is one more than the entry above it.
         */
        public static final int activity_capture = 1479;
        public static final int activity_clock_alarm = 1480;
        public static final int album_activity_empty = 1481;
        public static final int album_activity_picture_selection = 1482;
        public static final int album_dialog_list_dir = 1483;
        public static final int album_item_dialog_list_dir = 1484;
        public static final int album_item_picture_selection = 1485;
        public static final int base_activity_page_not_found = 1486;
        public static final int biz_update_dialog_layout = 1487;
        public static final int brvah_quick_view_load_more = 1488;
        public static final int bwt_dialog_actionsheet = 1489;
        public static final int bwt_dialog_alert = 1490;
        public static final int bwt_dialog_auth_code = 1491;
        public static final int bwt_dialog_button_center = 1492;
        public static final int bwt_dialog_button_right = 1493;
        public static final int bwt_dialog_loading = 1494;
        public static final int bwt_item_more = 1495;
        public static final int bwt_item_no_more = 1496;
        public static final int bwt_top_bar = 1497;
        public static final int bwt_view_empty = 1498;
        /**
         * These identifiers are used exactly as spelled. Renaming one, even to correct its
         * spelling, breaks every reference to it at compile time.
         */
        public static final int bwtoifi_activity_oifi_histroy = 1499;
        public static final int bwtoifi_activity_oifi_main = 1500;
        public static final int bwtoifi_activity_oifi_setting = 1501;
        public static final int bwtoifi_activity_webview_oifi = 1502;
        public static final int bwtoifi_item_oifi_histroy = 1503;
        public static final int bwtoifi_view_empty_oifi = 1504;
        public static final int bwtoifi_view_error = 1505;
        public static final int bwtoifi_view_more = 1506;
        public static final int bwtoifi_view_no_more = 1507;
        public static final int custom_dialog = 1508;
        public static final int getui_notification = 1509;
        public static final int hp_dialog_choose_navigation = 1510;
        public static final int jsbridge_activity_web = 1511;
        public static final int jsbridge_dialog_prompt = 1512;
        public static final int jsbridge_fragment_web = 1513;
        public static final int jsbridge_nav_layout = 1514;
        public static final int jsbridge_navigator_layout = 1515;
        public static final int jsbridge_view_loading = 1516;
        public static final int language_activity_language = 1517;
        public static final int language_item_language = 1518;
        /**
         * This name is used as spelled. Any reference elsewhere must use the same spelling, or it
         * will not resolve.
         */
        public static final int lauout_permission_request_dialog = 1519;
        public static final int layout_progress_recyclerview = 1520;
        public static final int notification_action = 1521;
        public static final int notification_action_tombstone = 1522;
        public static final int notification_media_action = 1523;
        public static final int notification_media_cancel_action = 1524;
        public static final int notification_template_big_media = 1525;
        public static final int notification_template_big_media_custom = 1526;
        public static final int notification_template_big_media_narrow = 1527;
        public static final int notification_template_big_media_narrow_custom = 1528;
        public static final int notification_template_custom_big = 1529;
        public static final int notification_template_icon_group = 1530;
        public static final int notification_template_lines = 1531;
        public static final int notification_template_lines_media = 1532;
        public static final int notification_template_media = 1533;
        public static final int notification_template_media_custom = 1534;
        public static final int notification_template_part_chronometer = 1535;
        public static final int notification_template_part_time = 1536;
        public static final int permission_activity_permission = 1537;
        public static final int permission_activity_privacy_setting = 1538;
        public static final int permission_dialog_wait = 1539;
        public static final int permission_item_permission_manager = 1540;
        public static final int qrcode_activity_capture = 1541;
        public static final int qrcode_activity_result = 1542;
        public static final int quick_view_load_more = 1543;
        public static final int select_dialog_item_material = 1544;
        public static final int select_dialog_multichoice_material = 1545;
        public static final int select_dialog_singlechoice_material = 1546;
        public static final int socialize_share_menu_item = 1547;
        public static final int support_simple_spinner_dropdown_item = 1548;
        public static final int text_bubble = 1549;
        public static final int umeng_socialize_oauth_dialog = 1550;
        public static final int umeng_socialize_share = 1551;
        public static final int user_dialog_default_finger_print = 1552;
        public static final int web_activity_webview = 1553;
        public static final int web_activity_webview_tweet = 1554;
        public static final int web_dialog_webview_menu = 1555;
        /**
         * 1556 is the last layout value, and the string class begins at 1557. Adding an entry here
         * would therefore collide with the first string value unless every later number moves up
         * as well.
         */
        public static final int web_layout_net_error = 1556;
    }

    /**
     * Holds one int per string name, numbered 1557 through 1844, which is 288 entries with no
     * gaps. The two nested classes never share a value, so one constant can never be mistaken for
     * another. If two of them were equal, a switch that listed both as case labels would not
     * compile.
     */
    public static final class string {
        /**
         * Names in upper case come first because the ordering compares characters by code, and
         * every capital letter sorts before every lowercase one. That is why these five come
         * before the abc_ entries.
         */
        public static final int FINGER_PRINTS_LOGIN = 1557;
        public static final int OPEN_LOGIN_OTHER = 1558;
        public static final int SWITCH_LOGIN_TYPE = 1559;
        public static final int TOUCH_ID_HINT = 1560;
        public static final int TOUCH_ID_LABEL = 1561;
        /**
         * 1562 is the first lowercase-named entry. It follows directly after the five uppercase
         * names at 1557 to 1561.
         */
        public static final int abc_action_bar_home_description = 1562;
        public static final int abc_action_bar_home_description_format = 1563;
        public static final int abc_action_bar_home_subtitle_description_format = 1564;
        public static final int abc_action_bar_up_description = 1565;
        public static final int abc_action_menu_overflow_description = 1566;
        public static final int abc_action_mode_done = 1567;
        public static final int abc_activity_chooser_view_see_all = 1568;
        public static final int abc_activitychooserview_choose_application = 1569;
        public static final int abc_capital_off = 1570;
        public static final int abc_capital_on = 1571;
        public static final int abc_font_family_body_1_material = 1572;
        public static final int abc_font_family_body_2_material = 1573;
        public static final int abc_font_family_button_material = 1574;
        public static final int abc_font_family_caption_material = 1575;
        public static final int abc_font_family_display_1_material = 1576;
        public static final int abc_font_family_display_2_material = 1577;
        public static final int abc_font_family_display_3_material = 1578;
        public static final int abc_font_family_display_4_material = 1579;
        public static final int abc_font_family_headline_material = 1580;
        public static final int abc_font_family_menu_material = 1581;
        public static final int abc_font_family_subhead_material = 1582;
        public static final int abc_font_family_title_material = 1583;
        public static final int abc_menu_alt_shortcut_label = 1584;
        public static final int abc_menu_ctrl_shortcut_label = 1585;
        public static final int abc_menu_delete_shortcut_label = 1586;
        public static final int abc_menu_enter_shortcut_label = 1587;
        public static final int abc_menu_function_shortcut_label = 1588;
        public static final int abc_menu_meta_shortcut_label = 1589;
        public static final int abc_menu_shift_shortcut_label = 1590;
        public static final int abc_menu_space_shortcut_label = 1591;
        public static final int abc_menu_sym_shortcut_label = 1592;
        public static final int abc_prepend_shortcut_label = 1593;
        public static final int abc_search_hint = 1594;
        public static final int abc_searchview_description_clear = 1595;
        public static final int abc_searchview_description_query = 1596;
        public static final int abc_searchview_description_search = 1597;
        public static final int abc_searchview_description_submit = 1598;
        public static final int abc_searchview_description_voice = 1599;
        public static final int abc_shareactionprovider_share_with = 1600;
        public static final int abc_shareactionprovider_share_with_application = 1601;
        public static final int abc_toolbar_collapse_description = 1602;
        public static final int album_album_name = 1603;
        public static final int album_all_album = 1604;
        public static final int album_all_photo = 1605;
        public static final int album_limit_warning = 1606;
        public static final int album_open_album_permission_warning = 1607;
        public static final int album_open_photo_permission_warning = 1608;
        /**
         * The same code-point ordering places app_name between album_ and base_ entries. Inserting
         * a new name in order would push every later value up by one.
         */
        public static final int app_name = 1609;
        public static final int base_dialog_navigation_title = 1610;
        public static final int base_dialog_notinstall = 1611;
        public static final int base_dialog_notinstall_hint = 1612;
        public static final int base_dialog_to_download = 1613;
        public static final int base_dialog_to_web_map = 1614;
        public static final int base_page_not_found = 1615;
        public static final int base_page_not_found_title = 1616;
        public static final int base_unknown_error = 1617;
        public static final int brvah_app_name = 1618;
        public static final int brvah_load_end = 1619;
        public static final int brvah_load_failed = 1620;
        public static final int brvah_loading = 1621;
        public static final int btn_cancel = 1622;
        public static final int btn_confirm = 1623;
        public static final int bwt_actionsheet_cancel = 1624;
        public static final int bwt_agree = 1625;
        public static final int bwt_cancel = 1626;
        public static final int bwt_complete = 1627;
        public static final int bwt_confirm = 1628;
        public static final int bwt_download_apk_name = 1629;
        public static final int bwt_empty = 1630;
        public static final int bwt_hint = 1631;
        public static final int bwt_loading_more = 1632;
        public static final int bwt_no_more = 1633;
        /**
         * These three are int identifiers like every other field in this class. The channel
         * description, id and name text are not stored here.
         */
        public static final int bwt_push_channel_des = 1634;
        public static final int bwt_push_channel_id = 1635;
        public static final int bwt_push_channel_name = 1636;
        public static final int bwt_verify_dialog_again = 1637;
        public static final int bwt_verify_dialog_phone = 1638;
        public static final int bwt_verify_dialog_title = 1639;
        public static final int bwt_version_update = 1640;
        public static final int bwt_version_update_title = 1641;
        public static final int bwtoifi_click_to_receive_sound = 1642;
        public static final int bwtoifi_main_help = 1643;
        public static final int bwtoifi_main_setting = 1644;
        public static final int bwtoifi_main_title = 1645;
        public static final int bwtoifi_main_title_collect = 1646;
        public static final int bwtoifi_main_title_right = 1647;
        public static final int bwtoifi_network_error = 1648;
        public static final int bwtoifi_open_imei_permission = 1649;
        public static final int bwtoifi_open_location_permission = 1650;
        public static final int bwtoifi_open_record_permission = 1651;
        public static final int bwtoifi_open_record_permission_error = 1652;
        public static final int bwtoifi_receive_sound_error = 1653;
        public static final int bwtoifi_searching_sound = 1654;
        public static final int bwtoifi_start_error = 1655;
        public static final int fingerprint_description = 1656;
        public static final int fingerprint_hint = 1657;
        public static final int fingerprint_not_recognized = 1658;
        public static final int fingerprint_success = 1659;
        public static final int jsbridge_default_share_content = 1660;
        public static final int jsbridge_file_not_found = 1661;
        public static final int jsbridge_file_too_large = 1662;
        public static final int jsbridge_share_content = 1663;
        /**
         * These names are used as spelled. Callers must match them exactly, and correcting the
         * spelling means updating every reference in the same change.
         */
        public static final int langugae_item_en = 1664;
        public static final int langugae_item_zh = 1665;
        public static final int langugae_select_title = 1666;
        public static final int load_end = 1667;
        public static final int load_failed = 1668;
        public static final int loading = 1669;
        public static final int location_no_permission_hint = 1670;
        public static final int mine_invite_share_content = 1671;
        public static final int navigationutil_baidu_map = 1672;
        public static final int navigationutil_gaode_map = 1673;
        public static final int navigationutil_tencent_map = 1674;
        public static final int net_json_parse_fail = 1675;
        public static final int net_network_error = 1676;
        public static final int net_no_network = 1677;
        public static final int net_response_empty = 1678;
        public static final int net_signature_check_fail = 1679;
        /**
         * These names are used exactly as spelled. Renaming one means updating every reference to
         * it.
         */
        public static final int netutil_pelease_open_location_permission = 1680;
        public static final int netutil_pelease_setting_wifi = 1681;
        public static final int oifi_privacy_dialog_left_btn_text = 1682;
        public static final int oifi_privacy_dialog_message = 1683;
        public static final int oifi_privacy_dialog_right_btn_text = 1684;
        public static final int oifi_privacy_dialog_title = 1685;
        public static final int open_camera_permission = 1686;
        public static final int permission_call_content = 1687;
        public static final int permission_call_title = 1688;
        public static final int permission_dec = 1689;
        public static final int permission_manager_title = 1690;
        public static final int permission_name_activity_recognition = 1691;
        public static final int permission_name_calendar = 1692;
        public static final int permission_name_call_log = 1693;
        public static final int permission_name_camera = 1694;
        public static final int permission_name_contacts = 1695;
        public static final int permission_name_location = 1696;
        public static final int permission_name_microphone = 1697;
        public static final int permission_name_phone = 1698;
        public static final int permission_name_sensors = 1699;
        public static final int permission_name_sms = 1700;
        public static final int permission_name_storage = 1701;
        public static final int permission_privacy_policy = 1702;
        public static final int permission_privacy_setting = 1703;
        public static final int permission_requesting = 1704;
        public static final int permission_state_denied = 1705;
        public static final int permission_state_granted = 1706;
        public static final int permission_wifi_content = 1707;
        public static final int permission_wifi_title = 1708;
        public static final int permissionutil_cancel = 1709;
        public static final int permissionutil_confirm = 1710;
        public static final int permissionutil_fingerprint_not_support = 1711;
        public static final int permissionutil_missing_permission_warning = 1712;
        public static final int permissionutil_pelease_setting_fingerprint = 1713;
        public static final int permissionutil_security_screen_warning = 1714;
        public static final int qrcode_bar_code_warning = 1715;
        public static final int qrcode_cancel = 1716;
        public static final int qrcode_ok = 1717;
        public static final int qrcode_open_camera_err_msg = 1718;
        public static final int qrcode_open_camera_err_title = 1719;
        public static final int qrcode_scan_content = 1720;
        public static final int qrcode_scan_title = 1721;
        public static final int rn_call_phone_text = 1722;
        public static final int router_lack_params = 1723;
        public static final int router_realname_verify_dialog_content = 1724;
        public static final int router_realname_verify_dialog_title = 1725;
        public static final int search_menu_title = 1726;
        public static final int sharedata_balance_payment = 1727;
        public static final int sharedata_secondary_card_payment = 1728;
        public static final int sharedata_smart_payment = 1729;
        public static final int status_bar_notification_info_overflow = 1730;
        /**
         * The str-prefixed names mix upper and lower case. They sort after
         * status_bar_notification_info_overflow because, at the third letter, 'r' comes before 't'
         * in "status".
         */
        public static final int strNetworkTipsCancelBtn = 1731;
        public static final int strNetworkTipsConfirmBtn = 1732;
        public static final int strNetworkTipsMessage = 1733;
        public static final int strNetworkTipsTitle = 1734;
        public static final int strNotificationClickToContinue = 1735;
        public static final int strNotificationClickToInstall = 1736;
        public static final int strNotificationClickToRetry = 1737;
        public static final int strNotificationClickToView = 1738;
        public static final int strNotificationDownloadError = 1739;
        public static final int strNotificationDownloadSucc = 1740;
        public static final int strNotificationDownloading = 1741;
        public static final int strNotificationHaveNewVersion = 1742;
        /**
         * The case-sensitive ordering explains this pair. strToastCheckUpgradeError gets 1743 and
         * strToastCheckingUpgrade gets 1744, because capital 'U' sorts before lowercase 'i' at the
         * first character where the two names differ.
         */
        public static final int strToastCheckUpgradeError = 1743;
        public static final int strToastCheckingUpgrade = 1744;
        public static final int strToastYourAreTheLatestVersion = 1745;
        public static final int strUpgradeDialogCancelBtn = 1746;
        public static final int strUpgradeDialogContinueBtn = 1747;
        public static final int strUpgradeDialogFeatureLabel = 1748;
        public static final int strUpgradeDialogFileSizeLabel = 1749;
        public static final int strUpgradeDialogInstallBtn = 1750;
        public static final int strUpgradeDialogRetryBtn = 1751;
        public static final int strUpgradeDialogUpdateTimeLabel = 1752;
        public static final int strUpgradeDialogUpgradeBtn = 1753;
        public static final int strUpgradeDialogVersionLabel = 1754;
        public static final int umeng_example_home_btn_plus = 1755;
        public static final int umeng_socialize_cancel_btn_str = 1756;
        public static final int umeng_socialize_content_hint = 1757;
        public static final int umeng_socialize_female = 1758;
        public static final int umeng_socialize_mail = 1759;
        public static final int umeng_socialize_male = 1760;
        public static final int umeng_socialize_send_btn_str = 1761;
        public static final int umeng_socialize_share = 1762;
        public static final int umeng_socialize_sharetodouban = 1763;
        public static final int umeng_socialize_sharetolinkin = 1764;
        public static final int umeng_socialize_sharetorenren = 1765;
        public static final int umeng_socialize_sharetosina = 1766;
        public static final int umeng_socialize_sharetotencent = 1767;
        public static final int umeng_socialize_sharetotwitter = 1768;
        public static final int umeng_socialize_sina = 1769;
        public static final int umeng_socialize_sms = 1770;
        public static final int umeng_socialize_text_add_custom_platform = 1771;
        /**
         * Despite the _key suffix, each of these fields holds only an int identifier in the same
         * sequence as the rest, from 1772 through 1797. No key text or credential is stored in
         * this class.
         */
        public static final int umeng_socialize_text_alipay_key = 1772;
        public static final int umeng_socialize_text_dingding_key = 1773;
        public static final int umeng_socialize_text_douban_key = 1774;
        public static final int umeng_socialize_text_dropbox_key = 1775;
        public static final int umeng_socialize_text_evernote_key = 1776;
        public static final int umeng_socialize_text_facebook_key = 1777;
        public static final int umeng_socialize_text_facebookmessager_key = 1778;
        public static final int umeng_socialize_text_flickr_key = 1779;
        public static final int umeng_socialize_text_foursquare_key = 1780;
        public static final int umeng_socialize_text_googleplus_key = 1781;
        public static final int umeng_socialize_text_instagram_key = 1782;
        public static final int umeng_socialize_text_kakao_key = 1783;
        public static final int umeng_socialize_text_laiwangdynamic_key = 1784;
        public static final int umeng_socialize_text_line_key = 1785;
        public static final int umeng_socialize_text_linkedin_key = 1786;
        public static final int umeng_socialize_text_more_key = 1787;
        public static final int umeng_socialize_text_pinterest_key = 1788;
        public static final int umeng_socialize_text_pocket_key = 1789;
        public static final int umeng_socialize_text_qq_key = 1790;
        public static final int umeng_socialize_text_qq_zone_key = 1791;
        public static final int umeng_socialize_text_renren_key = 1792;
        public static final int umeng_socialize_text_sina_key = 1793;
        public static final int umeng_socialize_text_tencent_key = 1794;
        public static final int umeng_socialize_text_tumblr_key = 1795;
        public static final int umeng_socialize_text_twitter_key = 1796;
        public static final int umeng_socialize_text_vkontakte_key = 1797;
        public static final int umeng_socialize_text_waitting_share = 1798;
        public static final int umeng_socialize_text_weixin_circle_key = 1799;
        public static final int umeng_socialize_text_weixin_fav_key = 1800;
        public static final int umeng_socialize_text_weixin_key = 1801;
        /**
         * This name is used as spelled and sits next to umeng_socialize_text_weixin_key in the
         * ordering. Renaming it would require every reference to change with it.
         */
        public static final int umeng_socialize_text_wenxin_fav = 1802;
        public static final int umeng_socialize_text_whatsapp_key = 1803;
        public static final int umeng_socialize_text_ydnote_key = 1804;
        public static final int umeng_socialize_text_yixin_key = 1805;
        public static final int umeng_socialize_text_yixincircle_key = 1806;
        /**
         * The user_finger_print_ entries run from 1807 through 1820. They sort after the umeng_
         * block because 's' comes before 's' ties are broken later in the name, and "user" follows
         * "umeng" at the second letter.
         */
        public static final int user_enable_finger_print_login = 1807;
        public static final int user_finger_print_cancel = 1808;
        public static final int user_finger_print_close_error = 1809;
        public static final int user_finger_print_close_succeed = 1810;
        public static final int user_finger_print_failed = 1811;
        public static final int user_finger_print_login_error = 1812;
        public static final int user_finger_print_login_succeed = 1813;
        public static final int user_finger_print_ok = 1814;
        public static final int user_finger_print_open = 1815;
        public static final int user_finger_print_open_error = 1816;
        public static final int user_finger_print_open_succeed = 1817;
        public static final int user_finger_print_open_verifying = 1818;
        public static final int user_finger_print_verifying = 1819;
        public static final int user_finger_print_warning = 1820;
        public static final int warning_content = 1821;
        public static final int warning_title = 1822;
        public static final int webview_copy_to_clipboard = 1823;
        public static final int webview_file_not_found = 1824;
        public static final int webview_file_too_large = 1825;
        public static final int webview_head_button_copy_url = 1826;
        public static final int webview_head_button_open_in_browser = 1827;
        public static final int webview_head_button_refresh = 1828;
        public static final int webview_head_button_share = 1829;
        public static final int webview_install_map_warning = 1830;
        public static final int webview_link_wifi = 1831;
        public static final int webview_more = 1832;
        public static final int webview_net_error_title = 1833;
        public static final int webview_net_error_warning = 1834;
        public static final int webview_request_permission = 1835;
        public static final int webview_share_content = 1836;
        public static final int webview_share_result_cancel = 1837;
        public static final int webview_share_result_fail = 1838;
        public static final int webview_share_result_succ = 1839;
        public static final int webview_share_result_uninstall = 1840;
        public static final int webview_share_way_url = 1841;
        public static final int webview_share_way_wechat = 1842;
        public static final int webview_share_way_wechat_circle = 1843;
        /**
         * 1844 is the highest value in this class. A new entry appended here would take 1845. An
         * entry inserted earlier in the sorted order would instead shift every value after it, and
         * classes compiled against the old numbers would then hold stale values until recompiled.
         */
        public static final int webview_station_notification = 1844;
    }
}
