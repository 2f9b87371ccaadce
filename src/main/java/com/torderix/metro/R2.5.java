package com.torderix.metro;

/**
 * Resource identifier holder.
 */
public final class R2 {

    /**
     * Drawable identifiers. The values run without a gap from 1783 to 2144, and each value in that
     * range is used exactly once. The entries follow name order apart from the two listed first,
     * so a new entry placed by name means renumbering every entry after it. A new entry with a
     * free number, such as 2145, keeps the existing values but breaks the ordering.
     */
    public static final class drawable {
        /**
         * Lowest drawable value. Nothing in the drawable group is below 1783, and no value here
         * overlaps the dimen group's 1392 to 1423.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 1783;
        /**
         * This entry and the next sit out of name order, but their values, 2113 and 2114, fill the
         * slot between uibiz_toolbar_message_white (2112) and uibiz_top_avatar_bg (2115). The
         * value, not the position in the file, is what other code sees. Moving these lines changes
         * nothing, while changing the numbers would collide with neighbouring entries.
         */
        public static final int uibiz_tools_pop_bg = 2113;
        public static final int uibiz_tools_pop_icon = 2114;
        public static final int abc_action_bar_item_background_material = 1784;
        public static final int abc_btn_borderless_material = 1785;
        public static final int abc_btn_check_material = 1786;
        public static final int abc_btn_check_material_anim = 1787;
        public static final int abc_btn_check_to_on_mtrl_000 = 1788;
        public static final int abc_btn_check_to_on_mtrl_015 = 1789;
        public static final int abc_btn_colored_material = 1790;
        public static final int abc_btn_default_mtrl_shape = 1791;
        public static final int abc_btn_radio_material = 1792;
        public static final int abc_btn_radio_material_anim = 1793;
        public static final int abc_btn_radio_to_on_mtrl_000 = 1794;
        public static final int abc_btn_radio_to_on_mtrl_015 = 1795;
        public static final int abc_btn_rating_star_off_mtrl_alpha = 1796;
        public static final int abc_btn_rating_star_on_mtrl_alpha = 1797;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 1798;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 1799;
        public static final int abc_cab_background_internal_bg = 1800;
        public static final int abc_cab_background_top_material = 1801;
        public static final int abc_cab_background_top_mtrl_alpha = 1802;
        public static final int abc_control_background_material = 1803;
        public static final int abc_dialog_material_background = 1804;
        public static final int abc_dialog_material_background_dark = 1805;
        public static final int abc_dialog_material_background_light = 1806;
        public static final int abc_edit_text_material = 1807;
        public static final int abc_ic_ab_back_material = 1808;
        public static final int abc_ic_ab_back_mtrl_am_alpha = 1809;
        public static final int abc_ic_arrow_drop_right_black_24dp = 1810;
        public static final int abc_ic_clear_material = 1811;
        public static final int abc_ic_clear_mtrl_alpha = 1812;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 1813;
        public static final int abc_ic_go_search_api_material = 1814;
        public static final int abc_ic_go_search_api_mtrl_alpha = 1815;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 1816;
        public static final int abc_ic_menu_cut_mtrl_alpha = 1817;
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 1818;
        public static final int abc_ic_menu_overflow_material = 1819;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 1820;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 1821;
        public static final int abc_ic_menu_share_mtrl_alpha = 1822;
        public static final int abc_ic_search_api_material = 1823;
        public static final int abc_ic_search_api_mtrl_alpha = 1824;
        public static final int abc_ic_star_black_16dp = 1825;
        public static final int abc_ic_star_black_36dp = 1826;
        public static final int abc_ic_star_black_48dp = 1827;
        public static final int abc_ic_star_half_black_16dp = 1828;
        public static final int abc_ic_star_half_black_36dp = 1829;
        public static final int abc_ic_star_half_black_48dp = 1830;
        public static final int abc_ic_voice_search_api_material = 1831;
        public static final int abc_ic_voice_search_api_mtrl_alpha = 1832;
        public static final int abc_item_background_holo_dark = 1833;
        public static final int abc_item_background_holo_light = 1834;
        public static final int abc_list_divider_material = 1835;
        public static final int abc_list_divider_mtrl_alpha = 1836;
        public static final int abc_list_focused_holo = 1837;
        public static final int abc_list_longpressed_holo = 1838;
        public static final int abc_list_pressed_holo_dark = 1839;
        public static final int abc_list_pressed_holo_light = 1840;
        public static final int abc_list_selector_background_transition_holo_dark = 1841;
        public static final int abc_list_selector_background_transition_holo_light = 1842;
        public static final int abc_list_selector_disabled_holo_dark = 1843;
        public static final int abc_list_selector_disabled_holo_light = 1844;
        public static final int abc_list_selector_holo_dark = 1845;
        public static final int abc_list_selector_holo_light = 1846;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 1847;
        public static final int abc_popup_background_mtrl_mult = 1848;
        public static final int abc_ratingbar_full_material = 1849;
        public static final int abc_ratingbar_indicator_material = 1850;
        public static final int abc_ratingbar_material = 1851;
        public static final int abc_ratingbar_small_material = 1852;
        public static final int abc_scrubber_control_off_mtrl_alpha = 1853;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 1854;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 1855;
        public static final int abc_scrubber_primary_mtrl_alpha = 1856;
        public static final int abc_scrubber_track_mtrl_alpha = 1857;
        public static final int abc_seekbar_thumb_material = 1858;
        public static final int abc_seekbar_tick_mark_material = 1859;
        public static final int abc_seekbar_track_material = 1860;
        public static final int abc_spinner_mtrl_am_alpha = 1861;
        public static final int abc_spinner_textfield_background_material = 1862;
        public static final int abc_switch_thumb_material = 1863;
        public static final int abc_switch_track_mtrl_alpha = 1864;
        public static final int abc_tab_indicator_material = 1865;
        public static final int abc_tab_indicator_mtrl_alpha = 1866;
        public static final int abc_text_cursor_material = 1867;
        public static final int abc_text_cursor_mtrl_alpha = 1868;
        public static final int abc_text_select_handle_left_mtrl_dark = 1869;
        public static final int abc_text_select_handle_left_mtrl_light = 1870;
        public static final int abc_text_select_handle_middle_mtrl_dark = 1871;
        public static final int abc_text_select_handle_middle_mtrl_light = 1872;
        public static final int abc_text_select_handle_right_mtrl_dark = 1873;
        public static final int abc_text_select_handle_right_mtrl_light = 1874;
        public static final int abc_textfield_activated_mtrl_alpha = 1875;
        public static final int abc_textfield_default_mtrl_alpha = 1876;
        public static final int abc_textfield_search_activated_mtrl_alpha = 1877;
        public static final int abc_textfield_search_default_mtrl_alpha = 1878;
        public static final int abc_textfield_search_material = 1879;
        public static final int abc_vector_test = 1880;
        public static final int avd_hide_password = 1881;
        public static final int avd_show_password = 1882;
        public static final int brvah_sample_footer_loading = 1883;
        public static final int brvah_sample_footer_loading_progress = 1884;
        public static final int btn_checkbox_checked_mtrl = 1885;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 1886;
        public static final int btn_checkbox_unchecked_mtrl = 1887;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 1888;
        public static final int btn_radio_off_mtrl = 1889;
        public static final int btn_radio_off_to_on_mtrl_animation = 1890;
        public static final int btn_radio_on_mtrl = 1891;
        public static final int btn_radio_on_to_off_mtrl_animation = 1892;
        public static final int bwt_bg_alert_dialog = 1893;
        public static final int bwt_bg_dialog_actionsheet_down_press = 1894;
        public static final int bwt_bg_dialog_actionsheet_down_selector = 1895;
        public static final int bwt_bg_dialog_actionsheet_down_unpress = 1896;
        public static final int bwt_bg_dialog_actionsheet_middle_press = 1897;
        public static final int bwt_bg_dialog_actionsheet_middle_selector = 1898;
        public static final int bwt_bg_dialog_actionsheet_middle_unpress = 1899;
        public static final int bwt_bg_dialog_actionsheet_press = 1900;
        public static final int bwt_bg_dialog_actionsheet_selector = 1901;
        public static final int bwt_bg_dialog_actionsheet_top_press = 1902;
        public static final int bwt_bg_dialog_actionsheet_top_selector = 1903;
        public static final int bwt_bg_dialog_actionsheet_top_unpress = 1904;
        public static final int bwt_bg_dialog_actionsheet_unpress = 1905;
        public static final int bwt_bg_list_item = 1906;
        public static final int bwt_bg_list_item_normal = 1907;
        public static final int bwt_bg_list_item_pressed = 1908;
        public static final int bwt_bg_top_bar_background = 1909;
        public static final int bwt_bg_white = 1910;
        public static final int bwt_btn_checkbox = 1911;
        public static final int bwt_btn_common = 1912;
        public static final int bwt_btn_common_disabled = 1913;
        public static final int bwt_btn_common_normal = 1914;
        public static final int bwt_btn_common_pressed = 1915;
        public static final int bwt_btn_dialog = 1916;
        public static final int bwt_btn_dialog_normal = 1917;
        public static final int bwt_btn_dialog_pressed = 1918;
        public static final int bwt_btn_main = 1919;
        public static final int bwt_btn_main_disabled = 1920;
        public static final int bwt_btn_main_normal = 1921;
        public static final int bwt_btn_main_pressed = 1922;
        public static final int bwt_ic_close = 1923;
        public static final int bwt_ic_header_back = 1924;
        public static final int bwt_ic_header_close = 1925;
        public static final int bwtad_intro_skip_bg = 1926;
        public static final int bwtad_line_divider = 1927;
        public static final int torderix_anim_pull_refreshing = 1928;
        public static final int torderix_anim_pull_refreshing_ty = 1929;
        public static final int torderix_anim_pull_up = 1930;
        public static final int torderix_anim_pull_up_ty = 1931;
        public static final int city_bg_red_round_corner = 1932;
        public static final int city_bg_soon_open_city = 1933;
        public static final int city_btn_city_item = 1934;
        public static final int city_btn_city_item_checked = 1935;
        public static final int city_btn_city_item_normal = 1936;
        public static final int city_btn_city_item_pressed = 1937;
        public static final int design_bottom_navigation_item_background = 1938;
        public static final int design_fab_background = 1939;
        public static final int design_ic_visibility = 1940;
        public static final int design_ic_visibility_off = 1941;
        public static final int design_password_eye = 1942;
        public static final int design_snackbar_background = 1943;
        public static final int home_tweet_bg_default = 1944;
        public static final int home_tweet_bg_shadow = 1945;
        public static final int home_white_round_bg = 1946;
        public static final int home_white_top_round_bg = 1947;
        public static final int hp_bg_news_title = 1948;
        public static final int hp_bwtonticket_button_buy = 1949;
        public static final int hp_bwtonticket_button_use = 1950;
        public static final int hp_drawable_city = 1951;
        public static final int hp_head_loading = 1952;
        public static final int hp_ic_lens_black = 1953;
        public static final int hp_ic_lens_blue = 1954;
        public static final int hp_ic_lens_gray = 1955;
        public static final int hp_ic_lens_red = 1956;
        public static final int hp_module_bg = 1957;
        public static final int hp_newui_load_fail_bg = 1958;
        public static final int hp_radio_bg_white = 1959;
        public static final int hp_round_transparent_guide_bg = 1960;
        public static final int hp_shape_bg = 1961;
        public static final int hp_shape_corner = 1962;
        public static final int hp_wifi_anim = 1963;
        public static final int hp_yuan_jiao_xiao_white = 1964;
        public static final int ic_calendar_black_24dp = 1965;
        public static final int ic_clear_black_24dp = 1966;
        public static final int ic_edit_black_24dp = 1967;
        public static final int ic_keyboard_arrow_left_black_24dp = 1968;
        public static final int ic_keyboard_arrow_right_black_24dp = 1969;
        public static final int ic_menu_arrow_down_black_24dp = 1970;
        public static final int ic_menu_arrow_up_black_24dp = 1971;
        public static final int ic_mtrl_checked_circle = 1972;
        public static final int ic_mtrl_chip_checked_black = 1973;
        public static final int ic_mtrl_chip_checked_circle = 1974;
        public static final int ic_mtrl_chip_close_circle = 1975;
        public static final int ksw_md_thumb = 1976;
        /**
         * The frame constants are numbered by name in text order, not by frame number, so
         * loading_10 (1979) comes before loading_2 (1989). A frame's identifier cannot be computed
         * as loading_0 + n. For frame 2 that gives 1979, which is loading_10. Code that steps
         * through the frames has to name each constant or use an explicit table in frame order.
         */
        public static final int loading_0 = 1977;
        public static final int loading_1 = 1978;
        /**
         * The two-digit frames 10 to 19 take 1979 to 1988 here, ahead of loading_2. The same
         * pattern repeats for 20 to 29 and 30 to 38, each block following its single-digit leader.
         */
        public static final int loading_10 = 1979;
        public static final int loading_11 = 1980;
        public static final int loading_12 = 1981;
        public static final int loading_13 = 1982;
        public static final int loading_14 = 1983;
        public static final int loading_15 = 1984;
        public static final int loading_16 = 1985;
        public static final int loading_17 = 1986;
        public static final int loading_18 = 1987;
        public static final int loading_19 = 1988;
        /**
         * loading_2 is 1989, right after loading_19 (1988), not after loading_1 (1978). The gap of
         * 11 between loading_1 and loading_2 comes from the ten frames 10 to 19 sorting between
         * them.
         */
        public static final int loading_2 = 1989;
        public static final int loading_20 = 1990;
        public static final int loading_21 = 1991;
        public static final int loading_22 = 1992;
        public static final int loading_23 = 1993;
        public static final int loading_24 = 1994;
        public static final int loading_25 = 1995;
        public static final int loading_26 = 1996;
        public static final int loading_27 = 1997;
        public static final int loading_28 = 1998;
        public static final int loading_29 = 1999;
        /**
         * loading_3 (2000) follows loading_29 (1999). From loading_4 up, each single-digit frame
         * is one above the last, ending at loading_9 = 2015. There is no loading_39, so 38 is the
         * highest frame.
         */
        public static final int loading_3 = 2000;
        public static final int loading_30 = 2001;
        public static final int loading_31 = 2002;
        public static final int loading_32 = 2003;
        public static final int loading_33 = 2004;
        public static final int loading_34 = 2005;
        public static final int loading_35 = 2006;
        public static final int loading_36 = 2007;
        public static final int loading_37 = 2008;
        public static final int loading_38 = 2009;
        public static final int loading_4 = 2010;
        public static final int loading_5 = 2011;
        public static final int loading_6 = 2012;
        public static final int loading_7 = 2013;
        public static final int loading_8 = 2014;
        public static final int loading_9 = 2015;
        public static final int met_ic_clear = 2016;
        public static final int mine_bg_blur = 2017;
        public static final int mine_dialog_update_down = 2018;
        public static final int mine_feedback_submit_bg = 2019;
        public static final int mine_login_btn_bg = 2020;
        public static final int mine_metro_total_bottom_line_bg = 2021;
        public static final int mine_real_name_bg_auth = 2022;
        public static final int mine_real_name_bg_unauth = 2023;
        public static final int mine_realname_bg_no = 2024;
        public static final int mine_realname_bg_yes = 2025;
        public static final int mine_step_bg = 2026;
        public static final int mine_step_bottom_line_bg = 2027;
        public static final int mine_step_total_bottom_line_bg = 2028;
        public static final int mine_switch_bg_color = 2029;
        public static final int mine_thumb_drawable = 2030;
        public static final int mtrl_dialog_background = 2031;
        public static final int mtrl_dropdown_arrow = 2032;
        public static final int mtrl_ic_arrow_drop_down = 2033;
        public static final int mtrl_ic_arrow_drop_up = 2034;
        public static final int mtrl_ic_cancel = 2035;
        public static final int mtrl_ic_error = 2036;
        public static final int mtrl_popupmenu_background = 2037;
        public static final int mtrl_popupmenu_background_dark = 2038;
        public static final int mtrl_tabs_default_indicator = 2039;
        public static final int navigation_empty_icon = 2040;
        public static final int notification_action_background = 2041;
        public static final int notification_bg = 2042;
        public static final int notification_bg_low = 2043;
        public static final int notification_bg_low_normal = 2044;
        public static final int notification_bg_low_pressed = 2045;
        public static final int notification_bg_normal = 2046;
        public static final int notification_bg_normal_pressed = 2047;
        public static final int notification_icon_background = 2048;
        public static final int notification_template_icon_bg = 2049;
        public static final int notification_template_icon_low_bg = 2050;
        public static final int notification_tile_bg = 2051;
        public static final int notify_panel_notification_icon_bg = 2052;
        public static final int permission_shape_wait_background = 2053;
        public static final int push = 2054;
        public static final int push_large_logo = 2055;
        public static final int push_small = 2056;
        public static final int push_small_logo = 2057;
        public static final int qrcode_bg_zxing = 2058;
        public static final int qrcode_ic_back = 2059;
        public static final int qrcode_shadow = 2060;
        public static final int qrcode_zxing_line = 2061;
        public static final int real_name_auth_background = 2062;
        public static final int redbox_top_border_background = 2063;
        public static final int sample_footer_loading = 2064;
        public static final int sample_footer_loading_progress = 2065;
        public static final int selector_pickerview_btn = 2066;
        public static final int share_ic_pyq = 2067;
        public static final int share_ic_qq = 2068;
        public static final int share_ic_wx = 2069;
        public static final int startup_intro_indicator_bg = 2070;
        public static final int startup_intro_indicator_layout_bg = 2071;
        public static final int startup_intro_skip_bg = 2072;
        public static final int startup_lunch_laylist = 2073;
        public static final int test_custom_background = 2074;
        public static final int tooltip_frame_dark = 2075;
        public static final int tooltip_frame_light = 2076;
        public static final int uibiz_authid_icon = 2077;
        public static final int uibiz_banner_bg = 2078;
        public static final int uibiz_banner_bottom_img = 2079;
        public static final int uibiz_banner_indicator_selected = 2080;
        public static final int uibiz_banner_indicator_unselected = 2081;
        public static final int uibiz_bg_news_title = 2082;
        public static final int uibiz_default_placeholder = 2083;
        public static final int uibiz_default_shadow = 2084;
        public static final int uibiz_green_travel_icon = 2085;
        public static final int uibiz_ic_ad_close = 2086;
        public static final int uibiz_ic_ad_indicators_choosed = 2087;
        public static final int uibiz_ic_ad_indicators_unchoosed = 2088;
        public static final int uibiz_ic_default_avatar = 2089;
        public static final int uibiz_ic_weather_arrow_black = 2090;
        public static final int uibiz_ic_weather_arrow_white = 2091;
        public static final int uibiz_menu_container_nav_bg = 2092;
        public static final int uibiz_menu_container_nav_selected = 2093;
        public static final int uibiz_news_tag_nav_selected = 2094;
        public static final int uibiz_notice_left_icon = 2095;
        public static final int uibiz_notice_text_bg = 2096;
        public static final int uibiz_red_dot = 2097;
        public static final int uibiz_round_white_bg = 2098;
        public static final int uibiz_shadow_4_bg = 2099;
        public static final int uibiz_shadow_6_bg = 2100;
        public static final int uibiz_station_arrow = 2101;
        public static final int uibiz_station_custom_bg = 2102;
        public static final int uibiz_station_left_button_bg = 2103;
        public static final int uibiz_station_location = 2104;
        public static final int uibiz_station_refresh = 2105;
        public static final int uibiz_station_right_button_bg = 2106;
        public static final int uibiz_toolbar_default_reddot = 2107;
        public static final int uibiz_toolbar_logo_black = 2108;
        public static final int uibiz_toolbar_logo_white = 2109;
        public static final int uibiz_toolbar_message = 2110;
        public static final int uibiz_toolbar_message_black = 2111;
        public static final int uibiz_toolbar_message_white = 2112;
        /**
         * The sequence picks up again at 2115 because 2113 and 2114 are taken by the two entries
         * at the top of this group.
         */
        public static final int uibiz_top_avatar_bg = 2115;
        public static final int uibiz_top_default_bg = 2116;
        public static final int uibiz_top_setting_icon = 2117;
        public static final int uibiz_top_unlogin_bg = 2118;
        public static final int umeng_socialize_back_icon = 2119;
        public static final int umeng_socialize_btn_bg = 2120;
        public static final int umeng_socialize_copy = 2121;
        public static final int umeng_socialize_copyurl = 2122;
        public static final int umeng_socialize_delete = 2123;
        public static final int umeng_socialize_edit_bg = 2124;
        public static final int umeng_socialize_fav = 2125;
        public static final int umeng_socialize_menu_default = 2126;
        public static final int umeng_socialize_more = 2127;
        public static final int umeng_socialize_qq = 2128;
        public static final int umeng_socialize_qzone = 2129;
        public static final int umeng_socialize_share_music = 2130;
        public static final int umeng_socialize_share_video = 2131;
        public static final int umeng_socialize_share_web = 2132;
        public static final int umeng_socialize_wechat = 2133;
        public static final int umeng_socialize_wxcircle = 2134;
        public static final int user_btn_common_normal = 2135;
        public static final int user_ic_finger_print_enable = 2136;
        public static final int user_ic_finger_print_login_error = 2137;
        public static final int user_ic_finger_print_login_succ = 2138;
        public static final int user_ic_finger_print_open_succ = 2139;
        public static final int user_ic_finger_print_verifying = 2140;
        public static final int user_radio_bg_white = 2141;
        public static final int userinfo_bg_avatar_chenggui = 2142;
        public static final int web_ic_share_copy = 2143;
        /**
         * Highest drawable value. 2144 minus 1783 plus one gives 362, which matches the number of
         * entries, so the range has no holes.
         */
        public static final int webview_anim_loading = 2144;
    }

    /**
     * Dimension identifiers. The values run without a gap from 1392 to 1423, 32 entries in name
     * order, each used once. Nothing in this file falls between 1424 and 1782, so this group and
     * the drawable group cannot clash.
     */
    public static final class dimen {
        /**
         * Every field here is a static final int set from a literal, which makes it a compile-time
         * constant. Classes that read it get the number copied into their own compiled code. After
         * any value here changes, every class that uses it must be recompiled, or it keeps the old
         * number.
         */
        public static final int abc_action_bar_content_inset_material = 1392;
        /**
         * Because these are constant expressions, they can appear as switch case labels and as
         * annotation attribute values. Making any of them non-final, or setting one from a method
         * call, would stop those uses from compiling.
         */
        public static final int abc_action_bar_content_inset_with_nav = 1393;
        public static final int abc_action_bar_default_height_material = 1394;
        public static final int abc_action_bar_default_padding_end_material = 1395;
        public static final int abc_action_bar_default_padding_material = 1396;
        public static final int abc_action_bar_default_padding_start_material = 1397;
        public static final int abc_action_bar_elevation_material = 1398;
        public static final int abc_action_bar_icon_vertical_padding_material = 1399;
        public static final int abc_action_bar_navigation_padding_start_material = 1400;
        public static final int abc_action_bar_overflow_padding_end_material = 1401;
        public static final int abc_action_bar_overflow_padding_start_material = 1402;
        public static final int abc_action_bar_progress_bar_size = 1403;
        public static final int abc_action_bar_stacked_max_height = 1404;
        public static final int abc_action_bar_stacked_tab_max_width = 1405;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 1406;
        public static final int abc_action_bar_subtitle_top_margin_material = 1407;
        public static final int abc_action_button_min_height_material = 1408;
        public static final int abc_action_button_min_width_material = 1409;
        public static final int abc_action_button_min_width_overflow_material = 1410;
        public static final int abc_alert_dialog_button_bar_height = 1411;
        public static final int abc_alert_dialog_button_dimen = 1412;
        public static final int abc_button_inset_horizontal_material = 1413;
        public static final int abc_button_inset_vertical_material = 1414;
        public static final int abc_button_padding_horizontal_material = 1415;
        public static final int abc_button_padding_vertical_material = 1416;
        public static final int abc_cascading_menus_min_smallest_width = 1417;
        public static final int abc_config_prefDialogWidth = 1418;
        public static final int abc_control_corner_material = 1419;
        public static final int abc_control_inset_material = 1420;
        public static final int abc_control_padding_material = 1421;
        public static final int abc_dialog_corner_radius_material = 1422;
        /**
         * Highest dimen value. As with drawables, a new entry placed by name means shifting every
         * later value up by one, and each shifted value must still stay clear of the drawable
         * range that starts at 1783.
         */
        public static final int abc_dialog_fixed_height_major = 1423;
    }
}
