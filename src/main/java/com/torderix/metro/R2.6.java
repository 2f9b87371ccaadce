package com.torderix.metro;

/**
 * Holds only int constants and is final, so it is never subclassed and is only read through its
 * nested class. Each field is static final with a literal initializer, which makes it a
 * compile-time constant. The Java compiler copies such values into every class that reads them.
 * Changing a number here therefore has no effect on already-compiled users until they are rebuilt
 * too. Because they are constants, these fields can also appear in annotation arguments and switch
 * case labels, where non-constant fields are rejected.
 */
public final class R2 {
    /**
     * The values run without gaps from 1424 to 1782, which is 359 constants, one per field, and no
     * two fields share a number. A switch over several of these depends on that uniqueness,
     * because a repeated case label will not compile. Any value added by hand inside this range
     * would collide with an existing field, since no slot between the first and last value is
     * free.
     */
    public static final class dimen {
        /**
         * Numbers rise with the names' plain character order, not with where a field sits or what
         * its name seems to say. For example, abc_dialog_fixed_height_minor gets 1424 and
         * abc_dialog_fixed_width_major gets 1425, because "h" sorts before "w".
         */
        public static final int abc_dialog_fixed_height_minor=1424;
        public static final int abc_dialog_fixed_width_major=1425;
        public static final int abc_dialog_fixed_width_minor=1426;
        public static final int abc_dialog_list_padding_bottom_no_buttons=1427;
        public static final int abc_dialog_list_padding_top_no_title=1428;
        public static final int abc_dialog_list_padding_vertical_material=1429;
        public static final int abc_dialog_min_width_major=1430;
        public static final int abc_dialog_min_width_minor=1431;
        public static final int abc_dialog_padding_material=1432;
        public static final int abc_dialog_padding_top_material=1433;
        public static final int abc_dialog_title_divider_material=1434;
        public static final int abc_disabled_alpha_material_dark=1435;
        public static final int abc_disabled_alpha_material_light=1436;
        public static final int abc_dropdownitem_icon_width=1437;
        public static final int abc_dropdownitem_text_padding_left=1438;
        public static final int abc_dropdownitem_text_padding_right=1439;
        public static final int abc_edit_text_inset_bottom_material=1440;
        public static final int abc_edit_text_inset_horizontal_material=1441;
        public static final int abc_edit_text_inset_top_material=1442;
        public static final int abc_floating_window_z=1443;
        public static final int abc_list_item_height_large_material=1444;
        public static final int abc_list_item_height_material=1445;
        public static final int abc_list_item_height_small_material=1446;
        public static final int abc_list_item_padding_horizontal_material=1447;
        public static final int abc_panel_menu_list_width=1448;
        public static final int abc_progress_bar_height_material=1449;
        public static final int abc_search_view_preferred_height=1450;
        public static final int abc_search_view_preferred_width=1451;
        public static final int abc_search_view_text_min_width=1452;
        public static final int abc_seekbar_track_background_height_material=1453;
        public static final int abc_seekbar_track_progress_height_material=1454;
        public static final int abc_select_dialog_padding_start_material=1455;
        public static final int abc_switch_padding=1456;
        public static final int abc_text_size_body_1_material=1457;
        public static final int abc_text_size_body_2_material=1458;
        public static final int abc_text_size_button_material=1459;
        public static final int abc_text_size_caption_material=1460;
        public static final int abc_text_size_display_1_material=1461;
        public static final int abc_text_size_display_2_material=1462;
        public static final int abc_text_size_display_3_material=1463;
        public static final int abc_text_size_display_4_material=1464;
        public static final int abc_text_size_headline_material=1465;
        public static final int abc_text_size_large_material=1466;
        public static final int abc_text_size_medium_material=1467;
        public static final int abc_text_size_menu_header_material=1468;
        public static final int abc_text_size_menu_material=1469;
        public static final int abc_text_size_small_material=1470;
        public static final int abc_text_size_subhead_material=1471;
        public static final int abc_text_size_subtitle_material_toolbar=1472;
        public static final int abc_text_size_title_material=1473;
        public static final int abc_text_size_title_material_toolbar=1474;
        /**
         * The unprefixed names continue the same run straight after the abc_ group.
         * abc_text_size_title_material_toolbar ends at 1474, so action_bar_size takes 1475.
         */
        public static final int action_bar_size=1475;
        public static final int alphabet_size=1476;
        public static final int appcompat_dialog_background_inset=1477;
        public static final int bottom_ellipsis_height=1478;
        public static final int bottom_text_size=1479;
        public static final int bwt_menu_big_image_height=1480;
        public static final int bwt_menu_big_image_width=1481;
        public static final int bwt_menu_group_margin_left=1482;
        public static final int bwt_menu_group_margin_right=1483;
        public static final int bwt_menu_small_image_height=1484;
        public static final int bwt_menu_small_image_width=1485;
        public static final int bwt_primary_submit_button_height=1486;
        public static final int bwt_primary_submit_button_width=1487;
        public static final int cardview_compat_inset_shadow=1488;
        public static final int cardview_default_elevation=1489;
        public static final int cardview_default_radius=1490;
        public static final int compat_button_inset_horizontal_material=1491;
        public static final int compat_button_inset_vertical_material=1492;
        public static final int compat_button_padding_horizontal_material=1493;
        public static final int compat_button_padding_vertical_material=1494;
        public static final int compat_control_corner_material=1495;
        public static final int compat_notification_large_icon_max_height=1496;
        public static final int compat_notification_large_icon_max_width=1497;
        public static final int def_height=1498;
        public static final int default_dimension=1499;
        public static final int default_padding_bottom=1500;
        public static final int default_padding_top=1501;
        public static final int design_appbar_elevation=1502;
        public static final int design_bottom_navigation_active_item_max_width=1503;
        public static final int design_bottom_navigation_active_item_min_width=1504;
        public static final int design_bottom_navigation_active_text_size=1505;
        public static final int design_bottom_navigation_elevation=1506;
        public static final int design_bottom_navigation_height=1507;
        public static final int design_bottom_navigation_icon_size=1508;
        public static final int design_bottom_navigation_item_max_width=1509;
        public static final int design_bottom_navigation_item_min_width=1510;
        public static final int design_bottom_navigation_margin=1511;
        public static final int design_bottom_navigation_shadow_height=1512;
        public static final int design_bottom_navigation_text_size=1513;
        public static final int design_bottom_sheet_elevation=1514;
        public static final int design_bottom_sheet_modal_elevation=1515;
        public static final int design_bottom_sheet_peek_height_min=1516;
        public static final int design_fab_border_width=1517;
        public static final int design_fab_elevation=1518;
        public static final int design_fab_image_size=1519;
        public static final int design_fab_size_mini=1520;
        public static final int design_fab_size_normal=1521;
        public static final int design_fab_translation_z_hovered_focused=1522;
        public static final int design_fab_translation_z_pressed=1523;
        public static final int design_navigation_elevation=1524;
        public static final int design_navigation_icon_padding=1525;
        public static final int design_navigation_icon_size=1526;
        public static final int design_navigation_item_horizontal_padding=1527;
        public static final int design_navigation_item_icon_padding=1528;
        public static final int design_navigation_max_width=1529;
        public static final int design_navigation_padding_bottom=1530;
        public static final int design_navigation_separator_vertical_padding=1531;
        public static final int design_snackbar_action_inline_max_width=1532;
        public static final int design_snackbar_action_text_color_alpha=1533;
        public static final int design_snackbar_background_corner_radius=1534;
        public static final int design_snackbar_elevation=1535;
        public static final int design_snackbar_extra_spacing_horizontal=1536;
        public static final int design_snackbar_max_width=1537;
        public static final int design_snackbar_min_width=1538;
        public static final int design_snackbar_padding_horizontal=1539;
        public static final int design_snackbar_padding_vertical=1540;
        public static final int design_snackbar_padding_vertical_2lines=1541;
        public static final int design_snackbar_text_size=1542;
        public static final int design_tab_max_width=1543;
        public static final int design_tab_scrollable_min_width=1544;
        public static final int design_tab_text_size=1545;
        public static final int design_tab_text_size_2line=1546;
        public static final int design_textinput_caption_translate_y=1547;
        public static final int dialog_fixed_height_major=1548;
        public static final int dialog_fixed_height_minor=1549;
        public static final int dialog_fixed_width_major=1550;
        public static final int dialog_fixed_width_minor=1551;
        public static final int disabled_alpha_material_dark=1552;
        public static final int disabled_alpha_material_light=1553;
        /**
         * The digits in these names are not the stored values: dp_10 holds 1554, not 10. They also
         * sort as text rather than as numbers, so dp_10 (1554) comes before dp_4 (1555), and dp_40
         * (1556) before dp_72 (1557). Read the value from the field, never from its name.
         */
        public static final int dp_10=1554;
        public static final int dp_4=1555;
        public static final int dp_40=1556;
        public static final int dp_72=1557;
        public static final int fastscroll_default_thickness=1558;
        public static final int fastscroll_margin=1559;
        public static final int fastscroll_minimum_range=1560;
        public static final int floating_label_text_size=1561;
        public static final int highlight_alpha_material_colored=1562;
        public static final int highlight_alpha_material_dark=1563;
        public static final int highlight_alpha_material_light=1564;
        public static final int hint_alpha_material_dark=1565;
        public static final int hint_alpha_material_light=1566;
        public static final int hint_pressed_alpha_material_dark=1567;
        public static final int hint_pressed_alpha_material_light=1568;
        public static final int hp_textandiconmargin=1569;
        public static final int inner_components_spacing=1570;
        public static final int inner_padding_left=1571;
        public static final int inner_padding_right=1572;
        public static final int item_touch_helper_max_drag_scroll_per_frame=1573;
        public static final int item_touch_helper_swipe_escape_max_velocity=1574;
        public static final int item_touch_helper_swipe_escape_velocity=1575;
        /**
         * Longer names that share a prefix follow the shorter one. ksw_md_thumb_shadow_inset is
         * 1577, with _inset_bottom at 1578 and _inset_top at 1579 after it.
         */
        public static final int ksw_md_thumb_ripple_size=1576;
        public static final int ksw_md_thumb_shadow_inset=1577;
        public static final int ksw_md_thumb_shadow_inset_bottom=1578;
        public static final int ksw_md_thumb_shadow_inset_top=1579;
        public static final int ksw_md_thumb_shadow_offset=1580;
        public static final int ksw_md_thumb_shadow_size=1581;
        public static final int ksw_md_thumb_solid_inset=1582;
        public static final int ksw_md_thumb_solid_size=1583;
        public static final int material_emphasis_disabled=1584;
        public static final int material_emphasis_high_type=1585;
        public static final int material_emphasis_medium=1586;
        public static final int material_text_view_test_line_height=1587;
        public static final int material_text_view_test_line_height_override=1588;
        public static final int mtrl_alert_dialog_background_inset_bottom=1589;
        public static final int mtrl_alert_dialog_background_inset_end=1590;
        public static final int mtrl_alert_dialog_background_inset_start=1591;
        public static final int mtrl_alert_dialog_background_inset_top=1592;
        public static final int mtrl_alert_dialog_picker_background_inset=1593;
        public static final int mtrl_badge_horizontal_edge_offset=1594;
        public static final int mtrl_badge_long_text_horizontal_padding=1595;
        public static final int mtrl_badge_radius=1596;
        public static final int mtrl_badge_text_horizontal_edge_offset=1597;
        public static final int mtrl_badge_text_size=1598;
        public static final int mtrl_badge_with_text_radius=1599;
        /**
         * Upper-case letters sort before the underscore in character order. That is why
         * mtrl_bottomappbar_fabOffsetEndMode gets 1600, ahead of
         * mtrl_bottomappbar_fab_bottom_margin at 1601.
         */
        public static final int mtrl_bottomappbar_fabOffsetEndMode=1600;
        public static final int mtrl_bottomappbar_fab_bottom_margin=1601;
        public static final int mtrl_bottomappbar_fab_cradle_margin=1602;
        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius=1603;
        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset=1604;
        public static final int mtrl_bottomappbar_height=1605;
        public static final int mtrl_btn_corner_radius=1606;
        public static final int mtrl_btn_dialog_btn_min_width=1607;
        public static final int mtrl_btn_disabled_elevation=1608;
        public static final int mtrl_btn_disabled_z=1609;
        public static final int mtrl_btn_elevation=1610;
        public static final int mtrl_btn_focused_z=1611;
        public static final int mtrl_btn_hovered_z=1612;
        public static final int mtrl_btn_icon_btn_padding_left=1613;
        public static final int mtrl_btn_icon_padding=1614;
        public static final int mtrl_btn_inset=1615;
        public static final int mtrl_btn_letter_spacing=1616;
        public static final int mtrl_btn_padding_bottom=1617;
        public static final int mtrl_btn_padding_left=1618;
        public static final int mtrl_btn_padding_right=1619;
        public static final int mtrl_btn_padding_top=1620;
        public static final int mtrl_btn_pressed_z=1621;
        public static final int mtrl_btn_stroke_size=1622;
        public static final int mtrl_btn_text_btn_icon_padding=1623;
        public static final int mtrl_btn_text_btn_padding_left=1624;
        public static final int mtrl_btn_text_btn_padding_right=1625;
        public static final int mtrl_btn_text_size=1626;
        public static final int mtrl_btn_z=1627;
        public static final int mtrl_calendar_action_height=1628;
        public static final int mtrl_calendar_action_padding=1629;
        public static final int mtrl_calendar_bottom_padding=1630;
        public static final int mtrl_calendar_content_padding=1631;
        public static final int mtrl_calendar_day_corner=1632;
        public static final int mtrl_calendar_day_height=1633;
        public static final int mtrl_calendar_day_horizontal_padding=1634;
        public static final int mtrl_calendar_day_today_stroke=1635;
        public static final int mtrl_calendar_day_vertical_padding=1636;
        public static final int mtrl_calendar_day_width=1637;
        public static final int mtrl_calendar_days_of_week_height=1638;
        public static final int mtrl_calendar_dialog_background_inset=1639;
        public static final int mtrl_calendar_header_content_padding=1640;
        public static final int mtrl_calendar_header_content_padding_fullscreen=1641;
        public static final int mtrl_calendar_header_divider_thickness=1642;
        public static final int mtrl_calendar_header_height=1643;
        public static final int mtrl_calendar_header_height_fullscreen=1644;
        public static final int mtrl_calendar_header_selection_line_height=1645;
        public static final int mtrl_calendar_header_text_padding=1646;
        public static final int mtrl_calendar_header_toggle_margin_bottom=1647;
        public static final int mtrl_calendar_header_toggle_margin_top=1648;
        public static final int mtrl_calendar_landscape_header_width=1649;
        public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis=1650;
        public static final int mtrl_calendar_month_horizontal_padding=1651;
        public static final int mtrl_calendar_month_vertical_padding=1652;
        public static final int mtrl_calendar_navigation_bottom_padding=1653;
        public static final int mtrl_calendar_navigation_height=1654;
        public static final int mtrl_calendar_navigation_top_padding=1655;
        public static final int mtrl_calendar_pre_l_text_clip_padding=1656;
        public static final int mtrl_calendar_selection_baseline_to_top_fullscreen=1657;
        public static final int mtrl_calendar_selection_text_baseline_to_bottom=1658;
        public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen=1659;
        public static final int mtrl_calendar_selection_text_baseline_to_top=1660;
        public static final int mtrl_calendar_text_input_padding_top=1661;
        public static final int mtrl_calendar_title_baseline_to_top=1662;
        public static final int mtrl_calendar_title_baseline_to_top_fullscreen=1663;
        public static final int mtrl_calendar_year_corner=1664;
        public static final int mtrl_calendar_year_height=1665;
        public static final int mtrl_calendar_year_horizontal_padding=1666;
        public static final int mtrl_calendar_year_vertical_padding=1667;
        public static final int mtrl_calendar_year_width=1668;
        public static final int mtrl_card_checked_icon_margin=1669;
        public static final int mtrl_card_checked_icon_size=1670;
        public static final int mtrl_card_corner_radius=1671;
        public static final int mtrl_card_dragged_z=1672;
        public static final int mtrl_card_elevation=1673;
        public static final int mtrl_card_spacing=1674;
        public static final int mtrl_chip_pressed_translation_z=1675;
        public static final int mtrl_chip_text_size=1676;
        public static final int mtrl_exposed_dropdown_menu_popup_elevation=1677;
        public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset=1678;
        public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding=1679;
        public static final int mtrl_extended_fab_bottom_padding=1680;
        public static final int mtrl_extended_fab_corner_radius=1681;
        public static final int mtrl_extended_fab_disabled_elevation=1682;
        public static final int mtrl_extended_fab_disabled_translation_z=1683;
        public static final int mtrl_extended_fab_elevation=1684;
        public static final int mtrl_extended_fab_end_padding=1685;
        public static final int mtrl_extended_fab_end_padding_icon=1686;
        public static final int mtrl_extended_fab_icon_size=1687;
        public static final int mtrl_extended_fab_icon_text_spacing=1688;
        public static final int mtrl_extended_fab_min_height=1689;
        public static final int mtrl_extended_fab_min_width=1690;
        public static final int mtrl_extended_fab_start_padding=1691;
        public static final int mtrl_extended_fab_start_padding_icon=1692;
        public static final int mtrl_extended_fab_top_padding=1693;
        public static final int mtrl_extended_fab_translation_z_base=1694;
        public static final int mtrl_extended_fab_translation_z_hovered_focused=1695;
        public static final int mtrl_extended_fab_translation_z_pressed=1696;
        public static final int mtrl_fab_elevation=1697;
        public static final int mtrl_fab_min_touch_target=1698;
        public static final int mtrl_fab_translation_z_hovered_focused=1699;
        public static final int mtrl_fab_translation_z_pressed=1700;
        public static final int mtrl_high_ripple_default_alpha=1701;
        public static final int mtrl_high_ripple_focused_alpha=1702;
        public static final int mtrl_high_ripple_hovered_alpha=1703;
        public static final int mtrl_high_ripple_pressed_alpha=1704;
        public static final int mtrl_large_touch_target=1705;
        public static final int mtrl_low_ripple_default_alpha=1706;
        public static final int mtrl_low_ripple_focused_alpha=1707;
        public static final int mtrl_low_ripple_hovered_alpha=1708;
        public static final int mtrl_low_ripple_pressed_alpha=1709;
        public static final int mtrl_min_touch_target_size=1710;
        public static final int mtrl_navigation_elevation=1711;
        public static final int mtrl_navigation_item_horizontal_padding=1712;
        public static final int mtrl_navigation_item_icon_padding=1713;
        public static final int mtrl_navigation_item_icon_size=1714;
        public static final int mtrl_navigation_item_shape_horizontal_margin=1715;
        public static final int mtrl_navigation_item_shape_vertical_margin=1716;
        public static final int mtrl_shape_corner_size_large_component=1717;
        public static final int mtrl_shape_corner_size_medium_component=1718;
        public static final int mtrl_shape_corner_size_small_component=1719;
        public static final int mtrl_snackbar_action_text_color_alpha=1720;
        public static final int mtrl_snackbar_background_corner_radius=1721;
        public static final int mtrl_snackbar_background_overlay_color_alpha=1722;
        public static final int mtrl_snackbar_margin=1723;
        public static final int mtrl_switch_thumb_elevation=1724;
        public static final int mtrl_textinput_box_corner_radius_medium=1725;
        public static final int mtrl_textinput_box_corner_radius_small=1726;
        public static final int mtrl_textinput_box_label_cutout_padding=1727;
        public static final int mtrl_textinput_box_stroke_width_default=1728;
        public static final int mtrl_textinput_box_stroke_width_focused=1729;
        public static final int mtrl_textinput_end_icon_margin_start=1730;
        public static final int mtrl_textinput_outline_box_expanded_padding=1731;
        public static final int mtrl_textinput_start_icon_margin_end=1732;
        public static final int mtrl_toolbar_default_height=1733;
        public static final int notification_action_icon_size=1734;
        public static final int notification_action_text_size=1735;
        public static final int notification_big_circle_margin=1736;
        public static final int notification_content_margin_start=1737;
        public static final int notification_large_icon_height=1738;
        public static final int notification_large_icon_width=1739;
        public static final int notification_main_column_padding_top=1740;
        public static final int notification_media_narrow_margin=1741;
        public static final int notification_right_icon_size=1742;
        public static final int notification_right_side_padding_top=1743;
        public static final int notification_small_icon_background_padding=1744;
        public static final int notification_small_icon_size_as_large=1745;
        public static final int notification_subtext_size=1746;
        public static final int notification_top_pad=1747;
        public static final int notification_top_pad_large_text=1748;
        /**
         * As with dp_, the trailing numbers sort as text: permission_dp_10 is 1749, and
         * permission_dp_3 comes later at 1753. permission_dp_5 is the last of its group at 1757,
         * and the sp_ names restart at 1758.
         */
        public static final int permission_dp_10=1749;
        public static final int permission_dp_15=1750;
        public static final int permission_dp_20=1751;
        public static final int permission_dp_25=1752;
        public static final int permission_dp_3=1753;
        public static final int permission_dp_30=1754;
        public static final int permission_dp_35=1755;
        public static final int permission_dp_40=1756;
        public static final int permission_dp_5=1757;
        public static final int permission_sp_12=1758;
        public static final int permission_sp_14=1759;
        public static final int permission_sp_16=1760;
        public static final int permission_sp_18=1761;
        public static final int permission_sp_20=1762;
        /**
         * This group is the one place where file order and value order differ.
         * pickerview_topbar_btn_textsize is written last but holds 1764, between
         * pickerview_textsize (1763) and pickerview_topbar_height (1765). That matches the name
         * order, because "b" sorts before "h", "p" and "t".
         */
        public static final int pickerview_textsize=1763;
        public static final int pickerview_topbar_height=1765;
        public static final int pickerview_topbar_padding=1766;
        public static final int pickerview_topbar_title_textsize=1767;
        /**
         * 1764 is declared out of sequence on purpose of the sort described above. Reordering
         * these lines changes nothing, since each value is fixed by its own initializer and not by
         * its position.
         */
        public static final int pickerview_topbar_btn_textsize=1764;
        /**
         * The sp_ names follow the same text sort as dp_: sp_12 is 1768, sp_14 is 1769 and sp_16
         * is 1770. None of these stored numbers equals the digits in its name.
         */
        public static final int sp_12=1768;
        public static final int sp_14=1769;
        public static final int sp_16=1770;
        public static final int test_mtrl_calendar_day_cornerSize=1771;
        public static final int tooltip_corner_radius=1772;
        public static final int tooltip_horizontal_padding=1773;
        public static final int tooltip_margin=1774;
        public static final int tooltip_precise_anchor_extra_offset=1775;
        public static final int tooltip_precise_anchor_threshold=1776;
        public static final int tooltip_vertical_padding=1777;
        public static final int tooltip_y_offset_non_touch=1778;
        public static final int tooltip_y_offset_touch=1779;
        public static final int uibiz_notice_title_text_size=1780;
        public static final int umeng_socialize_pad_window_height=1781;
        /**
         * Last and highest value in the run. A new constant placed after it without clashing would
         * need 1783 or above, and anything compiled against the current file keeps its copied
         * numbers until it is rebuilt.
         */
        public static final int umeng_socialize_pad_window_width=1782;
    }
}
