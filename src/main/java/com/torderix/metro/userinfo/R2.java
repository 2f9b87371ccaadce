package com.torderix.metro.userinfo;

/**
 * Every field is static final with a literal int, so each is a compile-time constant. Callers get
 * the number copied into their own class files. A value changed here reaches other classes only
 * after they are recompiled. Being constants, these fields may also appear in annotation arguments
 * and switch case labels, where a non-final field would not compile.
 */
public final class R2 {

    /**
     * Values here run contiguously from 1571 to 1801 with no repeats, and they follow the names in
     * character-code order. For example, Base_ThemeOverlay_AppCompat is 1631 and comes before
     * Base_Theme_AppCompat at 1638 because 'O' sorts before '_'. Each value is written out
     * explicitly, so moving lines around in the source changes nothing; only the numbers matter.
     */
    public static final class style {
        /**
         * Each value must stay unique within its class. Two fields with the same number cannot be
         * told apart by code that compares them, and using both as case labels in one switch does
         * not compile.
         */
        public static final int AlertDialog_AppCompat = 1571;
        public static final int AlertDialog_AppCompat_Light = 1572;
        public static final int Animation_AppCompat_Dialog = 1573;
        public static final int Animation_AppCompat_DropDownUp = 1574;
        public static final int Animation_AppCompat_Tooltip = 1575;
        public static final int Base_AlertDialog_AppCompat = 1576;
        public static final int Base_AlertDialog_AppCompat_Light = 1577;
        public static final int Base_Animation_AppCompat_Dialog = 1578;
        public static final int Base_Animation_AppCompat_DropDownUp = 1579;
        public static final int Base_Animation_AppCompat_Tooltip = 1580;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 1581;
        public static final int Base_DialogWindowTitle_AppCompat = 1582;
        public static final int Base_TextAppearance_AppCompat = 1583;
        public static final int Base_TextAppearance_AppCompat_Body1 = 1584;
        public static final int Base_TextAppearance_AppCompat_Body2 = 1585;
        public static final int Base_TextAppearance_AppCompat_Button = 1586;
        public static final int Base_TextAppearance_AppCompat_Caption = 1587;
        public static final int Base_TextAppearance_AppCompat_Display1 = 1588;
        public static final int Base_TextAppearance_AppCompat_Display2 = 1589;
        public static final int Base_TextAppearance_AppCompat_Display3 = 1590;
        public static final int Base_TextAppearance_AppCompat_Display4 = 1591;
        public static final int Base_TextAppearance_AppCompat_Headline = 1592;
        public static final int Base_TextAppearance_AppCompat_Inverse = 1593;
        public static final int Base_TextAppearance_AppCompat_Large = 1594;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 1595;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 1596;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 1597;
        public static final int Base_TextAppearance_AppCompat_Medium = 1598;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 1599;
        public static final int Base_TextAppearance_AppCompat_Menu = 1600;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 1601;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 1602;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 1603;
        public static final int Base_TextAppearance_AppCompat_Small = 1604;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 1605;
        public static final int Base_TextAppearance_AppCompat_Subhead = 1606;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 1607;
        public static final int Base_TextAppearance_AppCompat_Title = 1608;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 1609;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 1610;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 1611;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 1612;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 1613;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 1614;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 1615;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 1616;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 1617;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 1618;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 1619;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 1620;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 1621;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 1622;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 1623;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 1624;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 1625;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 1626;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 1627;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 1628;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 1629;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 1630;
        public static final int Base_ThemeOverlay_AppCompat = 1631;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 1632;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 1633;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 1634;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 1635;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 1636;
        public static final int Base_ThemeOverlay_AppCompat_Light = 1637;
        public static final int Base_Theme_AppCompat = 1638;
        public static final int Base_Theme_AppCompat_CompactMenu = 1639;
        public static final int Base_Theme_AppCompat_Dialog = 1640;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 1641;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 1642;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 1643;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 1644;
        public static final int Base_Theme_AppCompat_Light = 1645;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 1646;
        public static final int Base_Theme_AppCompat_Light_Dialog = 1647;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 1648;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 1649;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 1650;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 1651;
        public static final int Base_V11_Theme_AppCompat_Dialog = 1652;
        public static final int Base_V11_Theme_AppCompat_Light_Dialog = 1653;
        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 1654;
        public static final int Base_V12_Widget_AppCompat_EditText = 1655;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 1656;
        public static final int Base_V21_Theme_AppCompat = 1657;
        public static final int Base_V21_Theme_AppCompat_Dialog = 1658;
        public static final int Base_V21_Theme_AppCompat_Light = 1659;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 1660;
        public static final int Base_V22_Theme_AppCompat = 1661;
        public static final int Base_V22_Theme_AppCompat_Light = 1662;
        public static final int Base_V23_Theme_AppCompat = 1663;
        public static final int Base_V23_Theme_AppCompat_Light = 1664;
        public static final int Base_V26_Theme_AppCompat = 1665;
        public static final int Base_V26_Theme_AppCompat_Light = 1666;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 1667;
        public static final int Base_V28_Theme_AppCompat = 1668;
        public static final int Base_V28_Theme_AppCompat_Light = 1669;
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 1670;
        public static final int Base_V7_Theme_AppCompat = 1671;
        public static final int Base_V7_Theme_AppCompat_Dialog = 1672;
        public static final int Base_V7_Theme_AppCompat_Light = 1673;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 1674;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 1675;
        public static final int Base_V7_Widget_AppCompat_EditText = 1676;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 1677;
        public static final int Base_Widget_AppCompat_ActionBar = 1678;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 1679;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 1680;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 1681;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 1682;
        public static final int Base_Widget_AppCompat_ActionButton = 1683;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 1684;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 1685;
        public static final int Base_Widget_AppCompat_ActionMode = 1686;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 1687;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 1688;
        public static final int Base_Widget_AppCompat_Button = 1689;
        public static final int Base_Widget_AppCompat_ButtonBar = 1690;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 1691;
        public static final int Base_Widget_AppCompat_Button_Borderless = 1692;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 1693;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 1694;
        public static final int Base_Widget_AppCompat_Button_Colored = 1695;
        public static final int Base_Widget_AppCompat_Button_Small = 1696;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 1697;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 1698;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 1699;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 1700;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 1701;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 1702;
        public static final int Base_Widget_AppCompat_EditText = 1703;
        public static final int Base_Widget_AppCompat_ImageButton = 1704;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 1705;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 1706;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 1707;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 1708;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 1709;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 1710;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 1711;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 1712;
        public static final int Base_Widget_AppCompat_ListMenuView = 1713;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 1714;
        public static final int Base_Widget_AppCompat_ListView = 1715;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 1716;
        public static final int Base_Widget_AppCompat_ListView_Menu = 1717;
        public static final int Base_Widget_AppCompat_PopupMenu = 1718;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 1719;
        public static final int Base_Widget_AppCompat_PopupWindow = 1720;
        public static final int Base_Widget_AppCompat_ProgressBar = 1721;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 1722;
        public static final int Base_Widget_AppCompat_RatingBar = 1723;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 1724;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 1725;
        public static final int Base_Widget_AppCompat_SearchView = 1726;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 1727;
        public static final int Base_Widget_AppCompat_SeekBar = 1728;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 1729;
        public static final int Base_Widget_AppCompat_Spinner = 1730;
        public static final int Base_Widget_AppCompat_Spinner_DropDown_ActionBar = 1731;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 1732;
        public static final int Base_Widget_AppCompat_TextView = 1733;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 1734;
        public static final int Base_Widget_AppCompat_Toolbar = 1735;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 1736;
        /**
         * The numbering jumps here from 1736 to 1741. The values 1737 to 1740 belong to the Bwt
         * entries at the end of this class, which sort between "Base_" and "Platform_" by name.
         */
        public static final int Platform_AppCompat = 1741;
        public static final int Platform_AppCompat_Light = 1742;
        public static final int Platform_ThemeOverlay_AppCompat = 1743;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 1744;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 1745;
        public static final int Platform_V11_AppCompat = 1746;
        public static final int Platform_V11_AppCompat_Light = 1747;
        public static final int Platform_V14_AppCompat = 1748;
        public static final int Platform_V14_AppCompat_Light = 1749;
        public static final int Platform_V21_AppCompat = 1750;
        public static final int Platform_V21_AppCompat_Light = 1751;
        public static final int Platform_V25_AppCompat = 1752;
        public static final int Platform_V25_AppCompat_Light = 1753;
        public static final int Platform_Widget_AppCompat_Spinner = 1754;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 1755;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 1756;
        public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow = 1757;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 1758;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 1759;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 1760;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 1761;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 1762;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 1763;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 1764;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 1765;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 1766;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 1767;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 1768;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 1769;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 1770;
        public static final int RtlOverlay_Widget_AppCompat_Toolbar_Button_Navigation = 1771;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 1772;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 1773;
        public static final int TextAppearance_AppCompat = 1774;
        public static final int TextAppearance_AppCompat_Body1 = 1775;
        public static final int TextAppearance_AppCompat_Body2 = 1776;
        public static final int TextAppearance_AppCompat_Button = 1777;
        public static final int TextAppearance_AppCompat_Caption = 1778;
        public static final int TextAppearance_AppCompat_Display1 = 1779;
        public static final int TextAppearance_AppCompat_Display2 = 1780;
        public static final int TextAppearance_AppCompat_Display3 = 1781;
        public static final int TextAppearance_AppCompat_Display4 = 1782;
        public static final int TextAppearance_AppCompat_Headline = 1783;
        public static final int TextAppearance_AppCompat_Inverse = 1784;
        public static final int TextAppearance_AppCompat_Large = 1785;
        public static final int TextAppearance_AppCompat_Large_Inverse = 1786;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 1787;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 1788;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 1789;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 1790;
        public static final int TextAppearance_AppCompat_Medium = 1791;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 1792;
        public static final int TextAppearance_AppCompat_Menu = 1793;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 1794;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 1795;
        public static final int TextAppearance_AppCompat_Small = 1796;
        public static final int TextAppearance_AppCompat_Small_Inverse = 1797;
        public static final int TextAppearance_AppCompat_Subhead = 1798;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 1799;
        public static final int TextAppearance_AppCompat_Title = 1800;
        public static final int TextAppearance_AppCompat_Title_Inverse = 1801;

        /**
         * These four fill the range 1737 to 1740 even though they are written last. By value they
         * still sit in name order: Base_Widget_AppCompat_Toolbar_Button_Navigation is 1736,
         * BwtAlertDialogStyle through BwtCenterAlphaAnimation are 1737 to 1740, and
         * Platform_AppCompat is 1741. No number between 1571 and 1801 is free. Adding an entry in
         * name order therefore means shifting every later number, and every user of these
         * constants then has to be recompiled.
         */
        public static final int BwtAlertDialogStyle = 1737;
        public static final int BwtBottomAlphaAnimation = 1738;
        public static final int BwtBottomMenuAnimation = 1739;
        public static final int BwtCenterAlphaAnimation = 1740;

    }

    /**
     * Values here run from 2587 to 2631 with no gaps and no repeats. The source order differs from
     * the numeric order. By number the groups go Toolbar, VerCodeEditText, View,
     * ViewBackgroundHelper, ViewStubCompat, pickerview, and attributes are sorted by name inside
     * each group.
     */
    public static final class styleable {
        /**
         * Within a group, attribute names run in character-code order, so uppercase sorts before
         * lowercase. For example, titleMarginTop is 2600 and comes before titleMargins at 2601.
         * The padding spaces before "=" only align the text and do not change any value.
         */
        public static final int Toolbar_maxButtonHeight              = 2587;
        public static final int Toolbar_menu = 2588;
        public static final int Toolbar_navigationContentDescription = 2589;
        public static final int Toolbar_navigationIcon               = 2590;
        public static final int Toolbar_popupTheme                   = 2591;
        public static final int Toolbar_subtitle                     = 2592;
        public static final int Toolbar_subtitleTextAppearance = 2593;
        public static final int Toolbar_subtitleTextColor = 2594;
        public static final int Toolbar_title             = 2595;
        public static final int Toolbar_titleMargin       = 2596;
        public static final int Toolbar_titleMarginBottom = 2597;
        public static final int Toolbar_titleMarginEnd    = 2598;
        public static final int Toolbar_titleMarginStart  = 2599;
        public static final int Toolbar_titleMarginTop    = 2600;
        public static final int Toolbar_titleMargins = 2601;
        public static final int Toolbar_titleTextAppearance = 2602;
        public static final int Toolbar_titleTextColor  = 2603;

        /**
         * ViewBackgroundHelper is numbered after all of View (2613 to 2619), although '_' has a
         * higher character code than 'B'. The group name is compared first, and "View" is a prefix
         * of "ViewBackgroundHelper", so the whole View group comes before it.
         */
        public static final int ViewBackgroundHelper_android_background     = 2620;
        public static final int ViewBackgroundHelper_backgroundTint         = 2621;
        public static final int ViewBackgroundHelper_backgroundTintMode     = 2622;

        /**
         * ViewStubCompat takes 2623 to 2625, right after ViewBackgroundHelper ends at 2622 and
         * before pickerview starts at 2626.
         */
        public static final int ViewStubCompat_android_id = 2623;
        public static final int ViewStubCompat_android_inflatedId = 2624;
        public static final int ViewStubCompat_android_layout = 2625;

        /**
         * View is listed after ViewBackgroundHelper and ViewStubCompat, but its values 2613 to
         * 2619 come before both of them.
         */
        public static final int View_android_focusable = 2613;
        public static final int View_android_theme = 2614;
        public static final int View_backgroundTint = 2615;
        public static final int View_backgroundTintMode = 2616;
        public static final int View_paddingEnd = 2617;
        public static final int View_paddingStart = 2618;
        public static final int View_theme = 2619;

        /**
         * VerCodeEditText takes 2604 to 2612, directly after Toolbar ends at 2603, because "Ve"
         * sorts before "Vi".
         */
        public static final int VerCodeEditText_bottomLineHeight = 2604;
        public static final int VerCodeEditText_bottomLineNormalColor = 2605;
        public static final int VerCodeEditText_bottomLineSelectedColor = 2606;
        public static final int VerCodeEditText_cursorColor = 2607;
        public static final int VerCodeEditText_cursorDuration = 2608;
        public static final int VerCodeEditText_cursorWidth = 2609;
        public static final int VerCodeEditText_figures = 2610;
        public static final int VerCodeEditText_selectedBackgroundColor = 2611;
        public static final int VerCodeEditText_verCodeMargin = 2612;

        /**
         * The group name starts with a lowercase letter, which sorts after every uppercase group
         * name, so these entries get the highest numbers in the class, 2626 to 2631.
         */
        public static final int pickerview_pickerview_dividerColor = 2626;
        public static final int pickerview_pickerview_gravity = 2627;
        public static final int pickerview_pickerview_lineSpacingMultiplier = 2628;
        public static final int pickerview_pickerview_textColorCenter = 2629;
        public static final int pickerview_pickerview_textColorOut = 2630;
        public static final int pickerview_pickerview_textSize = 2631;

    }
}
