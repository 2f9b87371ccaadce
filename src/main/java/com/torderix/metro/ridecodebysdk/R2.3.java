package com.torderix.metro.ridecodebysdk;

 /**
  * Every field here is a static final int set from a literal, so each is a compile-time constant.
  * That lets it serve as an annotation value or a switch case label, but Java copies the number
  * into any class that uses it. If a value changes here, those callers keep the old number until
  * they are recompiled too.
  */
 public final class R2 {

    /**
     * Names here are in alphabetical order, with values rising one step at a time from 1638 to
     * 1645, which makes 8 entries. Inserting a name in sorted position would move every later
     * value up by one, including all the layout values.
     */
    public static final class integer {
        public static final int abc_config_activityDefaultDur = 1638;
        public static final int abc_config_activityShortDur = 1639;
        public static final int abc_max_action_buttons = 1640;
        public static final int cancel_button_image_alpha = 1641;
        public static final int config_tooltipAnimTime = 1642;
        public static final int react_native_dev_server_port = 1643;
        public static final int react_native_inspector_proxy_port = 1644;
        public static final int status_bar_notification_info_maxnum = 1645;
    }

    /**
     * This group starts at 1646, one past the last integer value, and ends at 1780. That gives
     * 1780 - 1646 + 1 = 135 entries with no gaps. Names are sorted alphabetically here too, and
     * the values follow that order. An entry added partway down would shift every value after it,
     * while one added after the last name could take 1781 without changing the others.
     */
    public static final class layout {
        /**
         * The first layout value has to stay above 1645. Starting lower would make it collide with
         * a value in the integer group.
         */
        public static final int abc_action_bar_title_item = 1646;
        public static final int abc_action_bar_up_container = 1647;
        public static final int abc_action_bar_view_list_nav_layout = 1648;
        public static final int abc_action_menu_item_layout = 1649;
        public static final int abc_action_menu_layout = 1650;
        public static final int abc_action_mode_bar = 1651;
        public static final int abc_action_mode_close_item_material = 1652;
        public static final int abc_activity_chooser_view = 1653;
        public static final int abc_activity_chooser_view_list_item = 1654;
        public static final int abc_alert_dialog_button_bar_material = 1655;
        public static final int abc_alert_dialog_material = 1656;
        public static final int abc_alert_dialog_title_material = 1657;
        public static final int abc_cascading_menu_item_layout = 1658;
        public static final int abc_dialog_title_material = 1659;
        public static final int abc_expanded_menu_layout = 1660;
        public static final int abc_list_menu_item_checkbox = 1661;
        public static final int abc_list_menu_item_icon = 1662;
        public static final int abc_list_menu_item_layout = 1663;
        public static final int abc_list_menu_item_radio = 1664;
        public static final int abc_popup_menu_header_item_layout = 1665;
        public static final int abc_popup_menu_item_layout = 1666;
        public static final int abc_screen_content_include = 1667;
        public static final int abc_screen_simple = 1668;
        public static final int abc_screen_simple_overlay_action_mode = 1669;
        public static final int abc_screen_toolbar = 1670;
        public static final int abc_search_dropdown_item_icons_2line = 1671;
        public static final int abc_search_view = 1672;
        public static final int abc_select_dialog_material = 1673;
        public static final int abc_simple_dropdown_hint = 1674;
        public static final int abc_tooltip = 1675;
        public static final int activity_capture = 1676;
        public static final int album_activity_empty = 1677;
        public static final int album_activity_picture_selection = 1678;
        public static final int album_dialog_list_dir = 1679;
        public static final int album_item_dialog_list_dir = 1680;
        public static final int album_item_picture_selection = 1681;
        public static final int base_activity_page_not_found = 1682;
        public static final int biz_update_dialog_layout = 1683;
        public static final int brvah_quick_view_load_more = 1684;
        public static final int bwt_dialog_actionsheet = 1685;
        public static final int bwt_dialog_alert = 1686;
        public static final int bwt_dialog_auth_code = 1687;
        public static final int bwt_dialog_button_center = 1688;
        public static final int bwt_dialog_button_right = 1689;
        public static final int bwt_dialog_loading = 1690;
        public static final int bwt_item_more = 1691;
        public static final int bwt_item_no_more = 1692;
        public static final int bwt_top_bar = 1693;
        public static final int bwt_view_empty = 1694;
        public static final int bwtad_activity_advertisement = 1695;
        public static final int bwtad_activity_popdialog = 1696;
        public static final int bwtad_cycle_view = 1697;
        public static final int bwtad_cycleview_banner = 1698;
        public static final int bwtad_dialog_img = 1699;
        public static final int bwtad_splash_view = 1700;
        public static final int custom_dialog = 1701;
        public static final int dev_loading_view = 1702;
        public static final int fps_view = 1703;
        public static final int getui_notification = 1704;
        public static final int hp_dialog_choose_navigation = 1705;
        public static final int language_activity_language = 1706;
        public static final int language_item_language = 1707;
        public static final int notification_action = 1708;
        public static final int notification_action_tombstone = 1709;
        public static final int notification_media_action = 1710;
        public static final int notification_media_cancel_action = 1711;
        public static final int notification_template_big_media = 1712;
        public static final int notification_template_big_media_custom = 1713;
        public static final int notification_template_big_media_narrow = 1714;
        public static final int notification_template_big_media_narrow_custom = 1715;
        public static final int notification_template_custom_big = 1716;
        public static final int notification_template_icon_group = 1717;
        public static final int notification_template_lines = 1718;
        public static final int notification_template_lines_media = 1719;
        public static final int notification_template_media = 1720;
        public static final int notification_template_media_custom = 1721;
        public static final int notification_template_part_chronometer = 1722;
        public static final int notification_template_part_time = 1723;
        public static final int pay_result = 1724;
        public static final int permission_activity_permission = 1725;
        public static final int permission_activity_privacy_setting = 1726;
        public static final int permission_dialog_wait = 1727;
        public static final int permission_item_permission_manager = 1728;
        public static final int qrcode_activity_capture = 1729;
        public static final int qrcode_activity_result = 1730;
        public static final int quick_view_load_more = 1731;
        public static final int redbox_item_frame = 1732;
        public static final int redbox_item_title = 1733;
        public static final int redbox_view = 1734;
        public static final int ride_activity_scan_code = 1735;
        public static final int ride_activity_scan_code_ride_inactivated = 1736;
        public static final int ride_code_bottom_menu_item = 1737;
        public static final int ride_dialog_city_list_item = 1738;
        public static final int ride_dialog_city_list_layout = 1739;
        public static final int ride_fragment_scan_code_ride_chongqing = 1740;
        public static final int ride_fragment_scan_code_ride_inactivated = 1741;
        public static final int ride_fragment_scan_code_ride_taiyuan = 1742;
        public static final int ride_guide_dialog_layout = 1743;
        public static final int ride_pop_qrcode = 1744;
        public static final int sdk_activity_webview = 1745;
        public static final int select_dialog_item_material = 1746;
        public static final int select_dialog_multichoice_material = 1747;
        public static final int select_dialog_singlechoice_material = 1748;
        public static final int support_simple_spinner_dropdown_item = 1749;
        public static final int tooltip = 1750;
        public static final int uibiz_banner_item = 1751;
        public static final int uibiz_banner_without_background_item = 1752;
        public static final int uibiz_common_banner = 1753;
        public static final int uibiz_couple_item = 1754;
        public static final int uibiz_couple_view = 1755;
        public static final int uibiz_grid_item = 1756;
        public static final int uibiz_grid_view = 1757;
        public static final int uibiz_group_single_item = 1758;
        public static final int uibiz_linear_item = 1759;
        public static final int uibiz_linear_view = 1760;
        public static final int uibiz_menu_container = 1761;
        public static final int uibiz_menu_item_big_icon = 1762;
        public static final int uibiz_menu_item_small_icon = 1763;
        public static final int uibiz_news_item_content = 1764;
        public static final int uibiz_news_module = 1765;
        public static final int uibiz_quarter_item = 1766;
        public static final int uibiz_quarter_view = 1767;
        public static final int uibiz_slide_item = 1768;
        public static final int uibiz_slide_view = 1769;
        public static final int uibiz_toolbar = 1770;
        public static final int uibiz_top_view = 1771;
        public static final int uibiz_treble_view = 1772;
        public static final int uibiz_weather_view = 1773;
        public static final int user_dialog_default_finger_print = 1774;
        public static final int yxsdk_jsbridge_activity_web = 1775;
        public static final int yxsdk_jsbridge_dialog_prompt = 1776;
        public static final int yxsdk_jsbridge_fragment_web = 1777;
        public static final int yxsdk_jsbridge_nav_layout = 1778;
        public static final int yxsdk_jsbridge_navigator_layout = 1779;
        /**
         * This is the highest value in the class. A new entry added at the end of either group
         * must not reuse any number up to this one.
         */
        public static final int yxsdk_jsbridge_view_loading = 1780;
    }
}
