/*
 * Maps resource names to fixed int values through nested holder classes, one per resource kind.
 * There are no methods, no mutable state and no required call order: callers just read
 * R2.<kind>.<name>. Values form one unbroken ascending run from 1 to 1942 that passes through the
 * holders in alphabetical order of their kind names, anim first and style last. The styleable
 * holder continues apart, at 2587 to 2631. Every field is a static final int set from a literal,
 * so each is a compile-time constant: referencing code may use it in switch labels or annotation
 * arguments, and it receives the number copied in at compile time.
 */
package com.torderix.metro.userinfo;

/**
 * Declared final, so no subclass can add or shadow holders. Since no constructor is written, the
 * compiler supplies a public no-argument one, but an instance carries nothing because every member
 * is static. The holders are declared in the order style, styleable, string, id, integer, layout,
 * dimen, drawable, bool, color, anim, array, attr, which is not their numeric order. Java ignores
 * declaration order here: only the literal on each field decides its value.
 */
public final class R2 {
    /**
     * Holds 372 names valued 1571 through 1942, with every number in that span used exactly once.
     * Values rise in character-code order of the names: capitals sort before the underscore, and
     * the underscore before small letters. So Base_ThemeOverlay_AppCompat (1631) comes ahead of
     * Base_Theme_AppCompat (1638), because O sorts before _. The span has no free numbers, so the
     * value of a name cannot be read as anything but its place in this ordering.
     */
    public static final class style {
        /**
         * At 1571, this is the lowest style value, one above string.userinfo_uploading_image
         * (1570), the last string entry. The string and style holders therefore meet with no gap
         * and no overlap.
         */
        public static final int AlertDialog_AppCompat = 1571;
        public static final int AlertDialog_AppCompat_Light = 1572;
        public static final int Animation_AppCompat_Dialog = 1573;
        public static final int Animation_AppCompat_DropDownUp = 1574;
        public static final int Animation_AppCompat_Tooltip = 1575;
        /**
         * Base_ names start here at 1576 and run without a break to
         * Base_Widget_AppCompat_Toolbar_Button_Navigation at 1736, 161 values. In value order they
         * cover the AlertDialog, Animation, DialogWindowTitle, TextAppearance, ThemeOverlay,
         * Theme, versioned V-numbered and Widget groups.
         */
        public static final int Base_AlertDialog_AppCompat = 1576;
        public static final int Base_AlertDialog_AppCompat_Light = 1577;
        public static final int Base_Animation_AppCompat_Dialog = 1578;
        public static final int Base_Animation_AppCompat_DropDownUp = 1579;
        public static final int Base_Animation_AppCompat_Tooltip = 1580;
        /**
         * Base_DialogWindowTitleBackground_AppCompat takes 1581 and
         * Base_DialogWindowTitle_AppCompat takes 1582. The comparison stops at the first differing
         * character, B against _, and B is lower, so the longer name gets the lower number.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 1581;
        public static final int Base_DialogWindowTitle_AppCompat = 1582;
        /**
         * The Base_TextAppearance_ entries span 1583 to 1630, 48 names. The three
         * Base_TextAppearance_Widget_AppCompat_ names at 1628–1630 come after every
         * Base_TextAppearance_AppCompat_ name, because A sorts before W.
         */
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
        /**
         * The Light_Widget_PopupMenu pair (1596, 1597) sits between Large_Inverse (1595) and
         * Medium (1598). Light sorts after Large because i follows a, so Light names are not
         * grouped with the plain Widget_PopupMenu names at 1624–1625.
         */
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
        /**
         * Base_ThemeOverlay_AppCompat names (1631–1637) come ahead of Base_Theme_AppCompat names
         * (1638–1651), because the character after Theme is O in the first group and _ in the
         * second. When searching by value, do not expect the plain theme block first.
         */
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
        /**
         * The versioned Base_V names take 1652–1677, ordered by the version digits as text, not as
         * numbers. Base_V11 and Base_V12 (1652–1655) come before Base_V21 through Base_V28
         * (1656–1669). Base_V7 comes last, at 1670–1677, because the character 7 is greater than
         * 2.
         */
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
        /**
         * Base_V26 has three entries (1665–1667), two themes and a Widget_AppCompat_Toolbar. The
         * other V groups differ in size, so entries per version cannot be computed from a fixed
         * stride.
         */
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
        /**
         * Base_Widget_AppCompat_ names hold 1678 to 1736, the last Base_ value. The sorting shows
         * again with buttons: Base_Widget_AppCompat_ButtonBar (1690) comes before
         * Base_Widget_AppCompat_Button_Borderless (1692), because B precedes _.
         */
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
        /**
         * Light variants are interleaved by name rather than kept beside their plain forms.
         * Base_Widget_AppCompat_Light_ActionBar is 1705 while Base_Widget_AppCompat_ActionBar is
         * 1678, so paired styles need not have adjacent or evenly spaced values.
         */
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
         * Numbering resumes at 1741 after 1736. The four values in between, 1737 to 1740, belong
         * to the Bwt names declared further down: Bwt sorts after Base because w follows a, and
         * before Platform because B precedes P. Platform_ names fill 1741–1754, fourteen values,
         * including the versioned V11, V14, V21 and V25 pairs.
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
        /**
         * RtlOverlay_ names take 1755–1771, seventeen values, and the two RtlUnderlay_ names take
         * 1772 and 1773. Overlay comes before Underlay because O precedes U.
         */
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
        /**
         * TextAppearance_ names start at 1774 and reach 1834. The Bwt fields declared in the
         * middle of this run do not break the numbering: it picks up again at 1802 with
         * TextAppearance_AppCompat_Tooltip.
         */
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
        /**
         * The TextAppearance_AppCompat_Light_ entries (1787–1790) land between Large_Inverse
         * (1786) and Medium (1791). Light sorts after Large because i follows a, and before Medium
         * because L precedes M.
         */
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
         * These four Bwt names carry 1737–1740, values that lie between the Base_ and Platform_
         * blocks declared above. Where a field is declared inside the holder has no effect on its
         * value, so a search by number finds these here, not next to 1736.
         */
        public static final int BwtAlertDialogStyle = 1737;
        public static final int BwtBottomAlphaAnimation = 1738;
        public static final int BwtBottomMenuAnimation = 1739;
        public static final int BwtCenterAlphaAnimation = 1740;



        /**
         * Continues the TextAppearance_AppCompat_ run at 1802, one past
         * TextAppearance_AppCompat_Title_Inverse (1801), declared above the Bwt entries. Tooltip
         * sorts after Title_Inverse because o follows i.
         */
        public static final int TextAppearance_AppCompat_Tooltip = 1802;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 1803;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 1804;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 1805;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 1806;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 1807;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 1808;
        /**
         * The ActionMode Subtitle_Inverse and Title_Inverse entries (1809, 1811) exist here, but
         * the Base_TextAppearance_AppCompat_Widget_ActionMode_ group has only Subtitle and Title
         * (1616, 1617). A name in one group need not have a twin in the other.
         */
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 1809;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 1810;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 1811;
        public static final int TextAppearance_AppCompat_Widget_Button = 1812;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 1813;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 1814;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 1815;

        /**
         * TextAppearance_AppCompat_Widget_DropDownItem at 1816 follows Button_Inverse (1815)
         * without a gap. The blank line before it in the source does not mark any break in the
         * numbering.
         */
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 1816;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 1817;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 1818;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 1819;
        public static final int TextAppearance_AppCompat_Widget_Switch = 1820;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 1821;
        /**
         * TextAppearance_Compat_ (1822–1826) and TextAppearance_StatusBar_ (1827–1831) follow the
         * AppCompat block, because Ap sorts before Co. Each group has five names: a base name plus
         * the suffixes Info, Line2, Time and Title.
         */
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
        /**
         * These two TextAppearance_Widget_AppCompat_ names and the Toolbar_Title one close the
         * TextAppearance_ run at 1832–1834. Widget sorts after StatusBar, so this is the last
         * group of the prefix.
         */
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 1832;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 1833;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 1834;
        /**
         * ThemeOverlay_ names (1835–1843) again come ahead of Theme_ names (1844–1864). DayNight
         * names appear only in these two unprefixed groups, not among the Base_ entries.
         */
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
         * The Theme_AppCompat_ entries take 1844–1864, twenty-one values. The DayNight group
         * (1846–1852) sits before Dialog (1853) because a follows i only at the second letter: Da
         * comes before Di.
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
        /**
         * Theme_AppCompat_Dialog (1853) comes before Theme_AppCompat_DialogWhenLarge (1854), and
         * both come before Theme_AppCompat_Dialog_Alert (1855). The shorter prefix sorts first,
         * and W sorts before _.
         */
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
        /**
         * Widget_AppCompat_ names span 1865–1937, seventy-three values. Widget_Compat_ then takes
         * 1938 and 1939, because Ap sorts before Co.
         */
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

        /**
         * Widget_AppCompat_Button_Borderless_Colored (1880) follows Button_Borderless (1879), and
         * Button_ButtonBar_AlertDialog (1881) comes next. The longer name with the shared prefix
         * sorts right after that prefix, and before names that branch off one level up.
         */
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

        /**
         * Inverse variants such as Widget_AppCompat_Light_ActionBar_Solid_Inverse (1893) sort
         * right after their base name (1892). A name that is a prefix of another always sorts
         * before it.
         */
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

        /**
         * Widget_AppCompat_ListPopupWindow (1914) follows ListMenuView (1913), and the ListView
         * names follow at 1915–1917. P precedes V, and M precedes P.
         */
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

        /**
         * The four Spinner names (1930–1933) run base, DropDown, DropDown_ActionBar, Underlined.
         * The shared prefix sorts first, then D before U.
         */
        public static final int Widget_AppCompat_Spinner = 1930;
        public static final int Widget_AppCompat_Spinner_DropDown = 1931;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 1932;
        public static final int Widget_AppCompat_Spinner_Underlined = 1933;
        public static final int Widget_AppCompat_TextView = 1934;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 1935;
        public static final int Widget_AppCompat_Toolbar = 1936;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 1937;
        /**
         * The Widget_Compat_ pair (1938, 1939) are the last capitalised names. Any name starting
         * with a small letter would have to come after them.
         */
        public static final int Widget_Compat_NotificationActionContainer = 1938;
        public static final int Widget_Compat_NotificationActionText = 1939;
        /**
         * The three lowercase names close the holder at 1940–1942, because every capital letter
         * sorts before any small letter. custom_dialog2 here (1941) and layout.custom_dialog
         * (1340) are different numbers in different holders.
         */
        public static final int albumTransparent = 1940;
        public static final int custom_dialog2 = 1941;
        public static final int pickerview_dialogAnim = 1942;
    }

    /**
     * Holds 45 names valued 2587 through 2631, separated from the rest by the unused numbers 1943
     * to 2586. It is the only holder whose fields are not declared in numeric order, and the only
     * one outside the shared run. Each name is a group prefix, an underscore and an attribute
     * name, as in Toolbar_titleMargin.
     */
    public static final class styleable {
        /**
         * The Toolbar_ entries occupy 2587–2603, seventeen values, the lowest in this holder. The
         * extra spaces before some equals signs are layout only and change no value.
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
        /**
         * Toolbar_titleMargin (2596) and Toolbar_titleMargins (2601) are separate constants
         * despite the near-identical names. Neither equals attr.titleMargin (401) or
         * attr.titleMargins (406), so a lookup must use the holder its API expects.
         */
        public static final int Toolbar_titleMargin       = 2596;
        public static final int Toolbar_titleMarginBottom = 2597;
        public static final int Toolbar_titleMarginEnd    = 2598;
        public static final int Toolbar_titleMarginStart  = 2599;
        public static final int Toolbar_titleMarginTop    = 2600;
        /**
         * Toolbar_titleMargins sorts after Toolbar_titleMarginTop (2600), because capital T
         * precedes small s. That is why the plural name is not next to the singular one.
         */
        public static final int Toolbar_titleMargins = 2601;
        public static final int Toolbar_titleTextAppearance = 2602;
        public static final int Toolbar_titleTextColor  = 2603;

        /**
         * The ViewBackgroundHelper_ values 2620–2622 are higher than the View_ values 2613–2619
         * declared after them, so this holder ranks View ahead of ViewBackgroundHelper.
         * backgroundTint therefore appears twice, as View_backgroundTint (2615) and
         * ViewBackgroundHelper_backgroundTint (2621), and both differ from attr.backgroundTint
         * (97).
         */
        public static final int ViewBackgroundHelper_android_background     = 2620;
        public static final int ViewBackgroundHelper_backgroundTint         = 2621;
        public static final int ViewBackgroundHelper_backgroundTintMode     = 2622;

        /**
         * ViewStubCompat_ values 2623–2625 come between ViewBackgroundHelper and the pickerview
         * entries. All three carry the android_ prefix, and the attr holder has no android_ names,
         * so these have no counterpart value anywhere else in the class.
         */
        public static final int ViewStubCompat_android_id = 2623;
        public static final int ViewStubCompat_android_inflatedId = 2624;
        public static final int ViewStubCompat_android_layout = 2625;

        /**
         * View_android_theme (2614) and View_theme (2619) differ only by the android_ prefix and
         * are separate values. Inside the group, the android_ names sort first because a precedes
         * b, p and t.
         */
        public static final int View_android_focusable = 2613;
        public static final int View_android_theme = 2614;
        public static final int View_backgroundTint = 2615;
        public static final int View_backgroundTintMode = 2616;
        public static final int View_paddingEnd = 2617;
        public static final int View_paddingStart = 2618;
        public static final int View_theme = 2619;

        /**
         * VerCodeEditText_ values 2604–2612 follow straight after the Toolbar block, although they
         * are declared after the View groups. Each suffix also exists in attr at a different
         * number. For example, VerCodeEditText_figures is 2610 against attr.figures 192, and
         * VerCodeEditText_cursorColor is 2607 against attr.cursorColor 150.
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
         * The pickerview_ entries end the holder at 2626–2631. They follow the
         * prefix-plus-attribute pattern with an attribute name that itself starts with
         * pickerview_: attr.pickerview_textSize is 297, and pickerview_pickerview_textSize is
         * 2631.
         */
        public static final int pickerview_pickerview_dividerColor = 2626;
        public static final int pickerview_pickerview_gravity = 2627;
        public static final int pickerview_pickerview_lineSpacingMultiplier = 2628;
        public static final int pickerview_pickerview_textColorCenter = 2629;
        public static final int pickerview_pickerview_textColorOut = 2630;
        public static final int pickerview_pickerview_textSize = 2631;
    }

    /**
     * Holds 197 names at 1374–1570, between layout (ending at 1373) and style (starting at 1571).
     * The five all-capital names take the lowest values, 1374–1378, because capitals sort before
     * small letters. The rest run in character order of the name, so neighbours by value are
     * neighbours alphabetically.
     */
    public static final class string {

        public static final int FINGER_PRINTS_LOGIN = 1374;
        public static final int OPEN_LOGIN_OTHER = 1375;
        public static final int SWITCH_LOGIN_TYPE = 1376;
        public static final int TOUCH_ID_HINT = 1377;
        public static final int TOUCH_ID_LABEL = 1378;
        /**
         * The abc_ names take 1379–1407, twenty-nine values. The abc_menu_*_shortcut_label names
         * (1389–1397) sort by their middle word: alt, ctrl, delete, enter, function, meta, shift,
         * space, sym. abc_prepend_shortcut_label follows at 1398, because p follows m.
         */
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
        /**
         * The album_ names take 1408–1413. app_name (1414) sits between album_ and base_, because
         * the second letter p follows l, and a precedes b at the first letter.
         */
        public static final int album_album_name = 1408;
        public static final int album_all_album = 1409;
        public static final int album_all_photo = 1410;
        public static final int album_limit_warning = 1411;
        public static final int album_open_album_permission_warning = 1412;
        public static final int album_open_photo_permission_warning = 1413;
        public static final int app_name = 1414;
        /**
         * The base_ strings span 1415–1422, eight values. base_page_not_found (1420) comes before
         * base_page_not_found_title (1421), because a name that is a prefix of another sorts
         * first.
         */
        public static final int base_dialog_navigation_title = 1415;
        public static final int base_dialog_notinstall = 1416;
        public static final int base_dialog_notinstall_hint = 1417;
        public static final int base_dialog_to_download = 1418;
        public static final int base_dialog_to_web_map = 1419;
        public static final int base_page_not_found = 1420;
        public static final int base_page_not_found_title = 1421;
        public static final int base_unknown_error = 1422;
        /**
         * The brvah_ names (1423–1426) end in the same words as the unprefixed load_end,
         * load_failed and loading (1452–1454). They are still separate entries with separate
         * values, so changing one does not change the other.
         */
        public static final int brvah_app_name = 1423;
        public static final int brvah_load_end = 1424;
        public static final int brvah_load_failed = 1425;
        public static final int brvah_loading = 1426;
        /**
         * The bwt_ strings fill 1427–1444, eighteen values. bwt_push_channel_des,
         * bwt_push_channel_id and bwt_push_channel_name (1437–1439) are ordered by their last
         * word.
         */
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
        /**
         * The fingerprint_ names (1445–1448) and the user_finger_print_ names (1520–1532) share a
         * theme in their wording but not a prefix. Their values are far apart and must not be
         * treated as one group.
         */
        public static final int fingerprint_description = 1445;
        public static final int fingerprint_hint = 1446;
        public static final int fingerprint_not_recognized = 1447;
        public static final int fingerprint_success = 1448;
        /**
         * The langugae_ names take 1449–1451. The name is used exactly as spelled; a search for a
         * differently spelled prefix will not find these fields.
         */
        public static final int langugae_item_en = 1449;
        public static final int langugae_item_zh = 1450;
        public static final int langugae_select_title = 1451;
        /**
         * load_end, load_failed and loading hold 1452–1454. loading comes last because the
         * underscore in load_ sorts before the i in loadi.
         */
        public static final int load_end = 1452;
        public static final int load_failed = 1453;
        public static final int loading = 1454;
        /**
         * The three navigationutil_ names take 1455–1457. Their last word orders them, and the
         * values say nothing about which entry is chosen at run time.
         */
        public static final int navigationutil_baidu_map = 1455;
        public static final int navigationutil_gaode_map = 1456;
        public static final int navigationutil_tencent_map = 1457;
        /**
         * The net_ names (1458–1462) come before the netutil_ names (1463–1464), because the
         * underscore sorts before u. The two prefixes are not interleaved.
         */
        public static final int net_json_parse_fail = 1458;
        public static final int net_network_error = 1459;
        public static final int net_no_network = 1460;
        public static final int net_response_empty = 1461;
        public static final int net_signature_check_fail = 1462;
        public static final int netutil_pelease_open_location_permission = 1463;
        public static final int netutil_pelease_setting_wifi = 1464;
        /**
         * open_camera_permission (1465) sits on its own, then the permissionutil_ names take
         * 1466–1471. o precedes p, so no prefix group splits them.
         */
        public static final int open_camera_permission = 1465;
        public static final int permissionutil_cancel = 1466;
        public static final int permissionutil_confirm = 1467;
        public static final int permissionutil_fingerprint_not_support = 1468;
        public static final int permissionutil_missing_permission_warning = 1469;
        public static final int permissionutil_pelease_setting_fingerprint = 1470;
        public static final int permissionutil_security_screen_warning = 1471;
        /**
         * The pickerview_ strings take 1472–1479 in alphabetical order: cancel, day, hours,
         * minutes, month, seconds, submit, year. The pickerview_ names in dimen, color and attr
         * have unrelated values.
         */
        public static final int pickerview_cancel = 1472;
        public static final int pickerview_day = 1473;
        public static final int pickerview_hours = 1474;
        public static final int pickerview_minutes = 1475;
        public static final int pickerview_month = 1476;
        public static final int pickerview_seconds = 1477;
        public static final int pickerview_submit = 1478;
        public static final int pickerview_year = 1479;
        /**
         * The qrcode_ strings take 1480–1486, seven values. qrcode_open_camera_err_msg (1483)
         * comes before _title (1484), because m precedes t.
         */
        public static final int qrcode_bar_code_warning = 1480;
        public static final int qrcode_cancel = 1481;
        public static final int qrcode_ok = 1482;
        public static final int qrcode_open_camera_err_msg = 1483;
        public static final int qrcode_open_camera_err_title = 1484;
        public static final int qrcode_scan_content = 1485;
        public static final int qrcode_scan_title = 1486;
        /**
         * The router_ names take 1487–1489. The two realname_verify_dialog entries are ordered
         * content then title, by their last word.
         */
        public static final int router_lack_params = 1487;
        public static final int router_realname_verify_dialog_content = 1488;
        public static final int router_realname_verify_dialog_title = 1489;
        public static final int search_menu_title = 1490;
        /**
         * The sharedata_ names (1491–1493) sit between search_menu_title (1490) and
         * status_bar_notification_info_overflow (1494), because se precedes sh, which precedes st.
         */
        public static final int sharedata_balance_payment = 1491;
        public static final int sharedata_secondary_card_payment = 1492;
        public static final int sharedata_smart_payment = 1493;
        public static final int status_bar_notification_info_overflow = 1494;
        /**
         * The str-prefixed names take 1495–1518: strNetworkTips 1495–1498, strNotification
         * 1499–1506, strToast 1507–1509 and strUpgradeDialog 1510–1518. They follow status_bar_…
         * because sta sorts before str.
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
        /**
         * strToastCheckUpgradeError (1507) comes before strToastCheckingUpgrade (1508), because
         * after Check the capital U sorts below the small i. Capitals inside a name affect order
         * as well as at its start.
         */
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
        /**
         * The user_ names take 1519–1532, fourteen values. They come before every userinfo_ name,
         * because the underscore after user sorts below i.
         */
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
        /**
         * The userinfo_ strings run from 1533 to 1570, thirty-eight values. 1570 is the last
         * string value; style continues at 1571.
         */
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
        /**
         * userinfo_nick_name (1557) and userinfo_nickname (1558) are distinct constants one apart,
         * because the underscore sorts below n. Picking the wrong one gives a different, valid
         * resource.
         */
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
        public static final int userinfo_uploading_image = 1570;
    }

  /**
   * Holds 362 names at 922–1283. The four capitalised BaseQuickAdapter_ names take 922–925, ahead
   * of all lowercase names. Values start right after drawable's last value (921), and integer
   * continues at 1284.
   */
  public static final class id {
    public static final int BaseQuickAdapter_databinding_support = 922;
    public static final int BaseQuickAdapter_dragging_support = 923;
    public static final int BaseQuickAdapter_swiping_support = 924;
    public static final int BaseQuickAdapter_viewholder_support = 925;
    public static final int accessibility_action_clickable_span = 926;
    /**
     * accessibility_custom_action_0 to _31 fill 927–958, thirty-two values ordered as text, not by
     * their trailing number. For example, _1 is 928, _10 is 929 and _19 is 938, while _2 only
     * comes at 939.
     */
    public static final int accessibility_custom_action_0 = 927;
    public static final int accessibility_custom_action_1 = 928;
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
     * action0 (959) comes before action_bar (960), because the digit 0 sorts below the underscore.
     * action_ names then run up to action_text at 976, and actions follows at 977.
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
    /**
     * btnCancel (986) and btnSubmit (987) come before btn_dialog_cancel (988), because capitals
     * sort below the underscore. btn_submit (993) is a different constant from btnSubmit, even
     * though the words match.
     */
    public static final int btnCancel = 986;
    public static final int btnSubmit = 987;
    public static final int btn_dialog_cancel = 988;
    public static final int btn_dialog_center = 989;
    public static final int btn_dialog_left = 990;
    public static final int btn_dialog_right = 991;
    public static final int btn_get_code = 992;
    public static final int btn_submit = 993;
    public static final int buttonPanel = 994;
    public static final int cancel_action = 995;
    /**
     * The capture_ names take 996–1004, nine values. capture_iv_light_btn (998) and iv_light_btn
     * (1115) are separate ids with separate values.
     */
    public static final int capture_container = 996;
    public static final int capture_crop_view = 997;
    public static final int capture_iv_light_btn = 998;
    public static final int capture_mask_bottom = 999;
    public static final int capture_mask_left = 1000;
    public static final int capture_mask_right = 1001;
    public static final int capture_mask_top = 1002;
    public static final int capture_preview = 1003;
    public static final int capture_scan_line = 1004;
    /**
     * center, centerCrop and centerInside (1005–1007) are consecutive because each longer name
     * extends the previous one. Here they are plain id numbers, with no scaling meaning attached
     * by this code.
     */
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
    /**
     * decode (1020), decode_failed (1021) and decode_succeeded (1022) sit together because they
     * share the prefix decode. f precedes s.
     */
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
    /**
     * et_code (1033) and qrpay_et_code (1176) are unrelated numbers in the same holder. The full
     * name, not its ending, decides which constant a caller gets.
     */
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
    /**
     * The fifty-two names from 1045 to 1096 share one prefix and run in character order. The
     * notification_L names (1064–1071) come before the lowercase suffixes because L is a capital.
     * The doubled-underscore notification__style2_title lands at 1072, before notification_bg at
     * 1073.
     */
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
    /**
     * group_divider (1097) and gv_main (1098) follow the block ending at 1096. The block's prefix
     * begins with ge, which sorts before gr and gv.
     */
    public static final int group_divider = 1097;
    public static final int gv_main = 1098;
    public static final int highlight = 1099;
    public static final int home = 1100;
    public static final int homeAsUp = 1101;
    public static final int hour = 1102;
    public static final int icon = 1103;
    public static final int icon_group = 1104;
    /**
     * The id_dir_item_ names (1105–1107) and id_list_dir (1108) live in the id holder, so a
     * reference spells id twice, as in R2.id.id_list_dir. The repetition belongs to the field
     * name.
     */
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
    /**
     * The ll_ names take 1128–1145, eighteen values. Several share a suffix with a tv_ name at
     * unrelated values: for example, ll_birthday is 1128 and tv_birthday is 1244.
     */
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
    /**
     * The load_more_ ids take 1146–1148. The loading_ ids follow at 1149–1150, because the
     * underscore after load sorts below i.
     */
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
    /**
     * options1, options2 and options3 (1166–1168) come before optionspicker (1169), because digits
     * sort below small letters.
     */
    public static final int options1 = 1166;
    public static final int options2 = 1167;
    public static final int options3 = 1168;
    public static final int optionspicker = 1169;
    public static final int outmost_container = 1170;
    public static final int parentPanel = 1171;
    public static final int progress_circular = 1172;
    public static final int progress_horizontal = 1173;
    public static final int qrcode_tv_result = 1174;
    /**
     * The qrpay_ ids take 1175–1181, seven values. qrcode_tv_result (1174) comes just before them,
     * because c precedes p.
     */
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
    /**
     * The search_ ids take 1197–1206, ten values. sdv (1196) comes before them, because d sorts
     * below e.
     */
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
    /**
     * The tag_ ids take 1222–1229, eight values. tag_unhandled_key_event_manager (1228) comes
     * before tag_unhandled_key_listeners (1229), because e precedes l.
     */
    public static final int tag_accessibility_actions = 1222;
    public static final int tag_accessibility_clickable_spans = 1223;
    public static final int tag_accessibility_heading = 1224;
    public static final int tag_accessibility_pane_title = 1225;
    public static final int tag_screen_reader_focusable = 1226;
    public static final int tag_transition_group = 1227;
    public static final int tag_unhandled_key_event_manager = 1228;
    public static final int tag_unhandled_key_listeners = 1229;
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
    /**
     * tvTitle (1241) comes before all tv_ names (1242–1260), because the capital T sorts below the
     * underscore.
     */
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
    /**
     * The user_ ids take 1265–1271. The v_ names follow at 1272–1276, then view_topbar_divider at
     * 1277 and the vs_ names at 1278–1279. The underscore sorts below i, and i below s.
     */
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
     * year (1283) is the highest id. integer starts at 1284, so the two holders meet with no gap.
     */
    public static final int year = 1283;
  }

  /**
   * Holds seven names at 1284–1290. Each number is a position in the shared run, not a count or a
   * duration: abc_max_action_buttons is 1286 only because it is the third name after 1283.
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
   * Holds 83 names at 1291–1373. The abc_ names take 1291–1320, thirty values, and string
   * continues at 1374.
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
    /**
     * activity_capture (1321) and qrcode_activity_capture (1361) are two separate layout
     * constants. The shared ending gives them no shared value.
     */
    public static final int activity_capture = 1321;
    public static final int album_activity_empty = 1322;
    public static final int album_activity_picture_selection = 1323;
    public static final int album_dialog_list_dir = 1324;
    public static final int album_item_dialog_list_dir = 1325;
    public static final int album_item_picture_selection = 1326;
    public static final int base_activity_page_not_found = 1327;
    public static final int biz_update_dialog_layout = 1328;
    public static final int brvah_quick_view_load_more = 1329;
    /**
     * The bwt_ layouts take 1330–1339, ten values. bwt_dialog_button_center (1333) and
     * bwt_dialog_button_right (1334) are ordered by their last word.
     */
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
    /**
     * The notification_ layouts take 1347–1358, twelve values. notification_action (1347) comes
     * before notification_action_tombstone (1348), because a name that is a prefix of another
     * sorts first.
     */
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
    /**
     * user_dialog_default_finger_print (1368) comes before the userinfo_ layouts (1369–1373),
     * because the underscore sorts below i. userinfo_activity_user_info (1371) comes before its
     * longer variant (1372).
     */
    public static final int user_dialog_default_finger_print = 1368;
    public static final int userinfo_activity_modify_mobile = 1369;
    public static final int userinfo_activity_modify_nickname = 1370;
    public static final int userinfo_activity_user_info = 1371;
    public static final int userinfo_activity_user_info_chenggui = 1372;
    public static final int userinfo_dialog_invite = 1373;
  }

  /**
   * Resource-id constants, grouped by resource type in nested holders that map
   * resource names to integer ids.
   */
  public static final class dimen {
    /**
     * Holds 155 names at 591–745, between color (ending at 590) and drawable (starting at 746).
     * Each value is a position in the shared run, not a size:
     * abc_action_bar_content_inset_material is 591 whatever size it names.
     */
    public static final int abc_action_bar_content_inset_material = 591;
    public static final int abc_action_bar_content_inset_with_nav = 592;
    public static final int abc_action_bar_default_height_material = 593;
    public static final int abc_action_bar_default_padding_end_material = 594;
    public static final int abc_action_bar_default_padding_material = 595;
    public static final int abc_action_bar_default_padding_start_material = 596;
    public static final int abc_action_bar_elevation_material = 597;
    public static final int abc_action_bar_icon_vertical_padding_material = 598;
    public static final int abc_action_bar_navigation_padding_start_material = 599;
    public static final int abc_action_bar_overflow_padding_end_material = 600;
    public static final int abc_action_bar_overflow_padding_start_material = 601;
    public static final int abc_action_bar_progress_bar_size = 602;
    public static final int abc_action_bar_stacked_max_height = 603;
    public static final int abc_action_bar_stacked_tab_max_width = 604;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 605;
    public static final int abc_action_bar_subtitle_top_margin_material = 606;
    public static final int abc_action_button_min_height_material = 607;
    public static final int abc_action_button_min_width_material = 608;
    public static final int abc_action_button_min_width_overflow_material = 609;
    public static final int abc_alert_dialog_button_bar_height = 610;
    public static final int abc_alert_dialog_button_dimen = 611;
    public static final int abc_button_inset_horizontal_material = 612;
    public static final int abc_button_inset_vertical_material = 613;
    public static final int abc_button_padding_horizontal_material = 614;
    public static final int abc_button_padding_vertical_material = 615;
    public static final int abc_cascading_menus_min_smallest_width = 616;
    public static final int abc_config_prefDialogWidth = 617;
    public static final int abc_control_corner_material = 618;
    public static final int abc_control_inset_material = 619;
    public static final int abc_control_padding_material = 620;
    public static final int abc_dialog_corner_radius_material = 621;
    public static final int abc_dialog_fixed_height_major = 622;
    public static final int abc_dialog_fixed_height_minor = 623;
    public static final int abc_dialog_fixed_width_major = 624;
    public static final int abc_dialog_fixed_width_minor = 625;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 626;
    public static final int abc_dialog_list_padding_top_no_title = 627;
    public static final int abc_dialog_list_padding_vertical_material = 628;
    public static final int abc_dialog_min_width_major = 629;
    public static final int abc_dialog_min_width_minor = 630;
    public static final int abc_dialog_padding_material = 631;
    public static final int abc_dialog_padding_top_material = 632;
    public static final int abc_dialog_title_divider_material = 633;
    public static final int abc_disabled_alpha_material_dark = 634;
    public static final int abc_disabled_alpha_material_light = 635;
    public static final int abc_dropdownitem_icon_width = 636;
    public static final int abc_dropdownitem_text_padding_left = 637;
    public static final int abc_dropdownitem_text_padding_right = 638;
    public static final int abc_edit_text_inset_bottom_material = 639;
    public static final int abc_edit_text_inset_horizontal_material = 640;
    public static final int abc_edit_text_inset_top_material = 641;
    public static final int abc_floating_window_z = 642;
    public static final int abc_list_item_height_large_material = 643;
    public static final int abc_list_item_height_material = 644;
    public static final int abc_list_item_height_small_material = 645;
    public static final int abc_list_item_padding_horizontal_material = 646;
    public static final int abc_panel_menu_list_width = 647;
    public static final int abc_progress_bar_height_material = 648;
    public static final int abc_search_view_preferred_height = 649;
    public static final int abc_search_view_preferred_width = 650;
    public static final int abc_search_view_text_min_width = 651;
    public static final int abc_seekbar_track_background_height_material = 652;
    public static final int abc_seekbar_track_progress_height_material = 653;
    public static final int abc_select_dialog_padding_start_material = 654;
    public static final int abc_switch_padding = 655;
    public static final int abc_text_size_body_1_material = 656;
    public static final int abc_text_size_body_2_material = 657;
    public static final int abc_text_size_button_material = 658;
    public static final int abc_text_size_caption_material = 659;
    public static final int abc_text_size_display_1_material = 660;
    public static final int abc_text_size_display_2_material = 661;
    public static final int abc_text_size_display_3_material = 662;
    public static final int abc_text_size_display_4_material = 663;
    public static final int abc_text_size_headline_material = 664;
    public static final int abc_text_size_large_material = 665;
    public static final int abc_text_size_medium_material = 666;
    public static final int abc_text_size_menu_header_material = 667;
    public static final int abc_text_size_menu_material = 668;
    public static final int abc_text_size_small_material = 669;
    public static final int abc_text_size_subhead_material = 670;
    public static final int abc_text_size_subtitle_material_toolbar = 671;
    public static final int abc_text_size_title_material = 672;
    public static final int abc_text_size_title_material_toolbar = 673;
    public static final int bottom_ellipsis_height = 674;
    public static final int bottom_text_size = 675;
    public static final int bwt_primary_submit_button_height = 676;
    public static final int bwt_primary_submit_button_width = 677;
    /**
     * The compat_ names take 678–684. They sort after bwt_ (676–677) and before def_height (685),
     * because b precedes c and c precedes d.
     */
    public static final int compat_button_inset_horizontal_material = 678;
    public static final int compat_button_inset_vertical_material = 679;
    public static final int compat_button_padding_horizontal_material = 680;
    public static final int compat_button_padding_vertical_material = 681;
    public static final int compat_control_corner_material = 682;
    public static final int compat_notification_large_icon_max_height = 683;
    public static final int compat_notification_large_icon_max_width = 684;
    public static final int def_height = 685;
    public static final int default_padding_bottom = 686;
    public static final int default_padding_top = 687;
    public static final int dialog_fixed_height_major = 688;
    public static final int dialog_fixed_height_minor = 689;
    public static final int dialog_fixed_width_major = 690;
    public static final int dialog_fixed_width_minor = 691;
    public static final int disabled_alpha_material_dark = 692;
    public static final int disabled_alpha_material_light = 693;
    /**
     * The dp_ names run in text order: dp_10 is 694, dp_4 is 695, dp_40 is 696 and dp_72 is 697.
     * Neither the number in a name nor its order says anything about the value, which is only its
     * place in the list.
     */
    public static final int dp_10 = 694;
    public static final int dp_4 = 695;
    public static final int dp_40 = 696;
    public static final int dp_72 = 697;
    public static final int fastscroll_default_thickness = 698;
    public static final int fastscroll_margin = 699;
    public static final int fastscroll_minimum_range = 700;
    public static final int floating_label_text_size = 701;
    public static final int highlight_alpha_material_colored = 702;
    public static final int highlight_alpha_material_dark = 703;
    public static final int highlight_alpha_material_light = 704;
    public static final int hint_alpha_material_dark = 705;
    public static final int hint_alpha_material_light = 706;
    public static final int hint_pressed_alpha_material_dark = 707;
    public static final int hint_pressed_alpha_material_light = 708;
    public static final int inner_components_spacing = 709;
    public static final int inner_padding_left = 710;
    public static final int inner_padding_right = 711;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 712;
    public static final int item_touch_helper_swipe_escape_max_velocity = 713;
    public static final int item_touch_helper_swipe_escape_velocity = 714;
    /**
     * The notification_ dimens take 715–729, fifteen values. notification_top_pad (728) comes
     * before notification_top_pad_large_text (729), because the shorter name is a prefix of the
     * longer.
     */
    public static final int notification_action_icon_size = 715;
    public static final int notification_action_text_size = 716;
    public static final int notification_big_circle_margin = 717;
    public static final int notification_content_margin_start = 718;
    public static final int notification_large_icon_height = 719;
    public static final int notification_large_icon_width = 720;
    public static final int notification_main_column_padding_top = 721;
    public static final int notification_media_narrow_margin = 722;
    public static final int notification_right_icon_size = 723;
    public static final int notification_right_side_padding_top = 724;
    public static final int notification_small_icon_background_padding = 725;
    public static final int notification_small_icon_size_as_large = 726;
    public static final int notification_subtext_size = 727;
    public static final int notification_top_pad = 728;
    public static final int notification_top_pad_large_text = 729;
    /**
     * The pickerview_ dimens take 730–734. pickerview_textsize (730) comes before the
     * pickerview_topbar_ names, because e precedes o.
     */
    public static final int pickerview_textsize = 730;
    public static final int pickerview_topbar_btn_textsize = 731;
    public static final int pickerview_topbar_height = 732;
    public static final int pickerview_topbar_padding = 733;
    public static final int pickerview_topbar_title_textsize = 734;
    /**
     * sp_12, sp_14 and sp_16 take 735–737. As with the dp_ names, 735 is a position, not twelve of
     * any unit.
     */
    public static final int sp_12 = 735;
    public static final int sp_14 = 736;
    public static final int sp_16 = 737;
    /**
     * The tooltip_ dimens close the holder at 738–745, eight values. drawable starts at 746.
     */
    public static final int tooltip_corner_radius = 738;
    public static final int tooltip_horizontal_padding = 739;
    public static final int tooltip_margin = 740;
    public static final int tooltip_precise_anchor_extra_offset = 741;
    public static final int tooltip_precise_anchor_threshold = 742;
    public static final int tooltip_vertical_padding = 743;
    public static final int tooltip_y_offset_non_touch = 744;
    public static final int tooltip_y_offset_touch = 745;
  }

  /**
   * Holds 176 names at 746–921. The abc_ names fill 746–843, ninety-eight values, and id starts at
   * 922.
   */
  public static final class drawable {
    public static final int abc_ab_share_pack_mtrl_alpha = 746;
    public static final int abc_action_bar_item_background_material = 747;
    public static final int abc_btn_borderless_material = 748;
    public static final int abc_btn_check_material = 749;
    public static final int abc_btn_check_material_anim = 750;
    /**
     * abc_btn_check_to_on_mtrl_000 (751) and _015 (752) keep the leading zeros as part of their
     * names. The suffixes sort as text and tell nothing about their values.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 751;
    public static final int abc_btn_check_to_on_mtrl_015 = 752;
    public static final int abc_btn_colored_material = 753;
    public static final int abc_btn_default_mtrl_shape = 754;
    public static final int abc_btn_radio_material = 755;
    public static final int abc_btn_radio_material_anim = 756;
    public static final int abc_btn_radio_to_on_mtrl_000 = 757;
    public static final int abc_btn_radio_to_on_mtrl_015 = 758;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 759;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 760;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 761;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 762;
    public static final int abc_cab_background_internal_bg = 763;
    public static final int abc_cab_background_top_material = 764;
    public static final int abc_cab_background_top_mtrl_alpha = 765;
    public static final int abc_control_background_material = 766;
    public static final int abc_dialog_material_background = 767;
    public static final int abc_dialog_material_background_dark = 768;
    public static final int abc_dialog_material_background_light = 769;
    public static final int abc_edit_text_material = 770;
    public static final int abc_ic_ab_back_material = 771;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 772;
    public static final int abc_ic_arrow_drop_right_black_24dp = 773;
    public static final int abc_ic_clear_material = 774;
    public static final int abc_ic_clear_mtrl_alpha = 775;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 776;
    public static final int abc_ic_go_search_api_material = 777;
    public static final int abc_ic_go_search_api_mtrl_alpha = 778;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 779;
    public static final int abc_ic_menu_cut_mtrl_alpha = 780;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 781;
    public static final int abc_ic_menu_overflow_material = 782;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 783;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 784;
    public static final int abc_ic_menu_share_mtrl_alpha = 785;
    public static final int abc_ic_search_api_material = 786;
    public static final int abc_ic_search_api_mtrl_alpha = 787;
    public static final int abc_ic_star_black_16dp = 788;
    public static final int abc_ic_star_black_36dp = 789;
    public static final int abc_ic_star_black_48dp = 790;
    public static final int abc_ic_star_half_black_16dp = 791;
    public static final int abc_ic_star_half_black_36dp = 792;
    public static final int abc_ic_star_half_black_48dp = 793;
    public static final int abc_ic_voice_search_api_material = 794;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 795;
    public static final int abc_item_background_holo_dark = 796;
    public static final int abc_item_background_holo_light = 797;
    public static final int abc_list_divider_material = 798;
    public static final int abc_list_divider_mtrl_alpha = 799;
    public static final int abc_list_focused_holo = 800;
    public static final int abc_list_longpressed_holo = 801;
    public static final int abc_list_pressed_holo_dark = 802;
    public static final int abc_list_pressed_holo_light = 803;
    public static final int abc_list_selector_background_transition_holo_dark = 804;
    public static final int abc_list_selector_background_transition_holo_light = 805;
    public static final int abc_list_selector_disabled_holo_dark = 806;
    public static final int abc_list_selector_disabled_holo_light = 807;
    public static final int abc_list_selector_holo_dark = 808;
    public static final int abc_list_selector_holo_light = 809;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 810;
    public static final int abc_popup_background_mtrl_mult = 811;
    public static final int abc_ratingbar_full_material = 812;
    public static final int abc_ratingbar_indicator_material = 813;
    public static final int abc_ratingbar_material = 814;
    public static final int abc_ratingbar_small_material = 815;
    public static final int abc_scrubber_control_off_mtrl_alpha = 816;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 817;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 818;
    public static final int abc_scrubber_primary_mtrl_alpha = 819;
    public static final int abc_scrubber_track_mtrl_alpha = 820;
    public static final int abc_seekbar_thumb_material = 821;
    public static final int abc_seekbar_tick_mark_material = 822;
    public static final int abc_seekbar_track_material = 823;
    public static final int abc_spinner_mtrl_am_alpha = 824;
    public static final int abc_spinner_textfield_background_material = 825;
    public static final int abc_switch_thumb_material = 826;
    public static final int abc_switch_track_mtrl_alpha = 827;
    public static final int abc_tab_indicator_material = 828;
    public static final int abc_tab_indicator_mtrl_alpha = 829;
    public static final int abc_text_cursor_material = 830;
    public static final int abc_text_cursor_mtrl_alpha = 831;
    public static final int abc_text_select_handle_left_mtrl_dark = 832;
    public static final int abc_text_select_handle_left_mtrl_light = 833;
    public static final int abc_text_select_handle_middle_mtrl_dark = 834;
    public static final int abc_text_select_handle_middle_mtrl_light = 835;
    public static final int abc_text_select_handle_right_mtrl_dark = 836;
    public static final int abc_text_select_handle_right_mtrl_light = 837;
    public static final int abc_textfield_activated_mtrl_alpha = 838;
    public static final int abc_textfield_default_mtrl_alpha = 839;
    public static final int abc_textfield_search_activated_mtrl_alpha = 840;
    public static final int abc_textfield_search_default_mtrl_alpha = 841;
    public static final int abc_textfield_search_material = 842;
    public static final int abc_vector_test = 843;
    /**
     * The brvah_ drawables (844–845) and sample_footer_loading, sample_footer_loading_progress
     * (906–907) end alike but hold unrelated values.
     */
    public static final int brvah_sample_footer_loading = 844;
    public static final int brvah_sample_footer_loading_progress = 845;
    public static final int btn_checkbox_checked_mtrl = 846;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 847;
    public static final int btn_checkbox_unchecked_mtrl = 848;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 849;
    public static final int btn_radio_off_mtrl = 850;
    public static final int btn_radio_off_to_on_mtrl_animation = 851;
    public static final int btn_radio_on_mtrl = 852;
    public static final int btn_radio_on_to_off_mtrl_animation = 853;
    /**
     * The bwt_ drawables take 854–885, thirty-two values. bwt_bg_dialog_actionsheet_down_press
     * (855) sorts before the other actionsheet names, because d precedes m, p, s, t and u.
     */
    public static final int bwt_bg_alert_dialog = 854;
    public static final int bwt_bg_dialog_actionsheet_down_press = 855;
    public static final int bwt_bg_dialog_actionsheet_down_selector = 856;
    public static final int bwt_bg_dialog_actionsheet_down_unpress = 857;
    public static final int bwt_bg_dialog_actionsheet_middle_press = 858;
    public static final int bwt_bg_dialog_actionsheet_middle_selector = 859;
    public static final int bwt_bg_dialog_actionsheet_middle_unpress = 860;
    public static final int bwt_bg_dialog_actionsheet_press = 861;
    public static final int bwt_bg_dialog_actionsheet_selector = 862;
    public static final int bwt_bg_dialog_actionsheet_top_press = 863;
    public static final int bwt_bg_dialog_actionsheet_top_selector = 864;
    public static final int bwt_bg_dialog_actionsheet_top_unpress = 865;
    public static final int bwt_bg_dialog_actionsheet_unpress = 866;
    public static final int bwt_bg_list_item = 867;
    public static final int bwt_bg_list_item_normal = 868;
    public static final int bwt_bg_list_item_pressed = 869;
    public static final int bwt_bg_top_bar_background = 870;
    public static final int bwt_btn_checkbox = 871;
    public static final int bwt_btn_common = 872;
    public static final int bwt_btn_common_disabled = 873;
    public static final int bwt_btn_common_normal = 874;
    public static final int bwt_btn_common_pressed = 875;
    public static final int bwt_btn_dialog = 876;
    public static final int bwt_btn_dialog_normal = 877;
    public static final int bwt_btn_dialog_pressed = 878;
    public static final int bwt_btn_main = 879;
    public static final int bwt_btn_main_disabled = 880;
    public static final int bwt_btn_main_normal = 881;
    public static final int bwt_btn_main_pressed = 882;
    public static final int bwt_ic_close = 883;
    public static final int bwt_ic_header_back = 884;
    public static final int bwt_ic_header_close = 885;
    public static final int hp_yuan_jiao_xiao_white = 886;
    public static final int met_ic_clear = 887;
    /**
     * notification_ drawables take 888–898, and notify_panel_notification_icon_bg follows at 899.
     * notification sorts before notify, because a precedes y.
     */
    public static final int notification_action_background = 888;
    public static final int notification_bg = 889;
    public static final int notification_bg_low = 890;
    public static final int notification_bg_low_normal = 891;
    public static final int notification_bg_low_pressed = 892;
    public static final int notification_bg_normal = 893;
    public static final int notification_bg_normal_pressed = 894;
    public static final int notification_icon_background = 895;
    public static final int notification_template_icon_bg = 896;
    public static final int notification_template_icon_low_bg = 897;
    public static final int notification_tile_bg = 898;
    public static final int notify_panel_notification_icon_bg = 899;
    public static final int push_large_logo = 900;
    public static final int push_small_logo = 901;
    public static final int qrcode_bg_zxing = 902;
    public static final int qrcode_ic_back = 903;
    public static final int qrcode_shadow = 904;
    public static final int qrcode_zxing_line = 905;
    public static final int sample_footer_loading = 906;
    public static final int sample_footer_loading_progress = 907;
    public static final int selector_pickerview_btn = 908;
    public static final int tooltip_frame_dark = 909;
    public static final int tooltip_frame_light = 910;
    /**
     * The user_ic_finger_print_ drawables take 911–915 and the userinfo_ drawables 916–921. The
     * last of these, 921, is the highest drawable value.
     */
    public static final int user_ic_finger_print_enable = 911;
    public static final int user_ic_finger_print_login_error = 912;
    public static final int user_ic_finger_print_login_succ = 913;
    public static final int user_ic_finger_print_open_succ = 914;
    public static final int user_ic_finger_print_verifying = 915;
    public static final int userinfo_bg_avatar_chenggui = 916;
    public static final int userinfo_bg_avatar_nulogin_chenggui = 917;
    public static final int userinfo_bg_item_menu = 918;
    public static final int userinfo_bg_item_menu_normal = 919;
    public static final int userinfo_bg_item_menu_pressed = 920;
    public static final int userinfo_bg_round_corner_small = 921;
  }

    /**
     * Holds eight names at 437–444, between attr (ending at 436) and color (starting at 445). The
     * fields are ints, not booleans: 437 identifies abc_action_bar_embed_tabs and is not a truth
     * value.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 437;
        public static final int abc_action_bar_embed_tabs_pre_jb = 438;
        public static final int abc_action_bar_expanded_action_views_exclusive = 439;
        public static final int abc_allow_stacked_button_bar = 440;
        public static final int abc_config_actionMenuItemAllCaps = 441;
        public static final int abc_config_allowActionMenuItemTextWithIcon = 442;
        public static final int abc_config_closeDialogWhenTouchOutside = 443;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 444;
    }

    /**
     * Holds 146 names at 445–590. Each value is a position, not a colour:
     * abc_background_cache_hint_selector_material_dark is 445 only because it follows the last
     * bool value, 444.
     */
    public static final class color {
        public static final int abc_background_cache_hint_selector_material_dark = 445;
        public static final int abc_background_cache_hint_selector_material_light = 446;
        public static final int abc_btn_colored_borderless_text_material = 447;
        public static final int abc_btn_colored_text_material = 448;
        public static final int abc_color_highlight_material = 449;
        public static final int abc_hint_foreground_material_dark = 450;
        public static final int abc_hint_foreground_material_light = 451;
        public static final int abc_input_method_navigation_guard = 452;
        public static final int abc_primary_text_disable_only_material_dark = 453;
        public static final int abc_primary_text_disable_only_material_light = 454;
        public static final int abc_primary_text_material_dark = 455;
        public static final int abc_primary_text_material_light = 456;
        public static final int abc_search_url_text = 457;
        public static final int abc_search_url_text_normal = 458;
        public static final int abc_search_url_text_pressed = 459;
        public static final int abc_search_url_text_selected = 460;
        public static final int abc_secondary_text_material_dark = 461;
        public static final int abc_secondary_text_material_light = 462;
        public static final int abc_tint_btn_checkable = 463;
        public static final int abc_tint_default = 464;
        public static final int abc_tint_edittext = 465;
        public static final int abc_tint_seek_thumb = 466;
        public static final int abc_tint_spinner = 467;
        public static final int abc_tint_switch_track = 468;
        public static final int accent_material_dark = 469;
        public static final int accent_material_light = 470;
        public static final int background_floating_material_dark = 471;
        public static final int background_floating_material_light = 472;
        public static final int background_material_dark = 473;
        public static final int background_material_light = 474;
        /**
         * The base_ colours take 475–477. They sort between background_material_light (474) and
         * bright_ (478), because c precedes s after ba, and a precedes r.
         */
        public static final int base_black_translucent = 475;
        public static final int base_blue = 476;
        public static final int base_white_translucent = 477;
        public static final int bright_foreground_disabled_material_dark = 478;
        public static final int bright_foreground_disabled_material_light = 479;
        public static final int bright_foreground_inverse_material_dark = 480;
        public static final int bright_foreground_inverse_material_light = 481;
        public static final int bright_foreground_material_dark = 482;
        public static final int bright_foreground_material_light = 483;
        public static final int button_material_dark = 484;
        public static final int button_material_light = 485;
        /**
         * The bwt_ colours take 486–522, thirty-seven values. bwt_title_right_text (520) comes
         * before its _normal and _pressed variants (521, 522), because the shorter name is a
         * prefix of the longer.
         */
        public static final int bwt_background_color = 486;
        public static final int bwt_bg_end_color = 487;
        public static final int bwt_bg_start_color = 488;
        public static final int bwt_btn_color_common = 489;
        public static final int bwt_btn_color_disable = 490;
        public static final int bwt_btn_color_press = 491;
        public static final int bwt_dialog_button_bg_normal = 492;
        public static final int bwt_dialog_button_bg_pressed = 493;
        public static final int bwt_dialog_button_text = 494;
        public static final int bwt_dialog_button_text_normal = 495;
        public static final int bwt_dialog_button_text_pressed = 496;
        public static final int bwt_dialog_content_text = 497;
        public static final int bwt_dialog_loading_text = 498;
        public static final int bwt_dialog_title = 499;
        public static final int bwt_dialog_title_text = 500;
        public static final int bwt_divider_color = 501;
        public static final int bwt_edittext_hint = 502;
        public static final int bwt_gray = 503;
        public static final int bwt_pop_window_bg = 504;
        public static final int bwt_primary_content = 505;
        public static final int bwt_primary_error_color = 506;
        public static final int bwt_primary_text_color = 507;
        public static final int bwt_primary_text_color_pressed = 508;
        public static final int bwt_primary_ui_color = 509;
        public static final int bwt_primary_ui_color_pressed = 510;
        public static final int bwt_second_error_color = 511;
        public static final int bwt_second_text_color = 512;
        public static final int bwt_second_ui_color = 513;
        public static final int bwt_second_ui_color_pressed = 514;
        public static final int bwt_sel_primary_text = 515;
        public static final int bwt_sel_primary_ui_text = 516;
        public static final int bwt_sel_second_ui_text = 517;
        public static final int bwt_title_bg_color = 518;
        public static final int bwt_title_center_text = 519;
        public static final int bwt_title_right_text = 520;
        public static final int bwt_title_right_text_normal = 521;
        public static final int bwt_title_right_text_pressed = 522;
        public static final int dim_foreground_disabled_material_dark = 523;
        public static final int dim_foreground_disabled_material_light = 524;
        public static final int dim_foreground_material_dark = 525;
        public static final int dim_foreground_material_light = 526;
        public static final int error_color_material_dark = 527;
        public static final int error_color_material_light = 528;
        public static final int foreground_material_dark = 529;
        public static final int foreground_material_light = 530;
        public static final int highlighted_text_material_dark = 531;
        public static final int highlighted_text_material_light = 532;
        public static final int hint_foreground_material_dark = 533;
        public static final int hint_foreground_material_light = 534;
        public static final int link_text_material_dark = 535;
        public static final int link_text_material_light = 536;
        /**
         * The material_ colours take 537–548 in text order. material_grey_50 is 544, after
         * material_grey_300 at 543, because the character 5 sorts above 3.
         */
        public static final int material_blue_grey_800 = 537;
        public static final int material_blue_grey_900 = 538;
        public static final int material_blue_grey_950 = 539;
        public static final int material_deep_teal_200 = 540;
        public static final int material_deep_teal_500 = 541;
        public static final int material_grey_100 = 542;
        public static final int material_grey_300 = 543;
        public static final int material_grey_50 = 544;
        public static final int material_grey_600 = 545;
        public static final int material_grey_800 = 546;
        public static final int material_grey_850 = 547;
        public static final int material_grey_900 = 548;
        public static final int notification_action_color_filter = 549;
        public static final int notification_icon_bg_color = 550;
        /**
         * The pickerview_ colours take 551–559, nine values. pickerview_bgColor_default (551)
         * comes before pickerview_bg_topbar (553), because C sorts below _.
         */
        public static final int pickerview_bgColor_default = 551;
        public static final int pickerview_bgColor_overlay = 552;
        public static final int pickerview_bg_topbar = 553;
        public static final int pickerview_timebtn_nor = 554;
        public static final int pickerview_timebtn_pre = 555;
        public static final int pickerview_topbar_title = 556;
        public static final int pickerview_wheelview_textcolor_center = 557;
        public static final int pickerview_wheelview_textcolor_divider = 558;
        public static final int pickerview_wheelview_textcolor_out = 559;
        public static final int primary_dark_material_dark = 560;
        public static final int primary_dark_material_light = 561;
        public static final int primary_material_dark = 562;
        public static final int primary_material_light = 563;
        public static final int primary_text_default_material_dark = 564;
        public static final int primary_text_default_material_light = 565;
        public static final int primary_text_disabled_material_dark = 566;
        public static final int primary_text_disabled_material_light = 567;
        public static final int ripple_material_dark = 568;
        public static final int ripple_material_light = 569;
        public static final int secondary_text_default_material_dark = 570;
        public static final int secondary_text_default_material_light = 571;
        public static final int secondary_text_disabled_material_dark = 572;
        public static final int secondary_text_disabled_material_light = 573;
        public static final int switch_thumb_disabled_material_dark = 574;
        public static final int switch_thumb_disabled_material_light = 575;
        public static final int switch_thumb_material_dark = 576;
        public static final int switch_thumb_material_light = 577;
        public static final int switch_thumb_normal_material_dark = 578;
        public static final int switch_thumb_normal_material_light = 579;
        /**
         * text_color_four (580), one (581), three (582) and two (583) are ordered by the
         * spelled-out word. The values follow that alphabetical order, not the counting order the
         * words suggest.
         */
        public static final int text_color_four = 580;
        public static final int text_color_one = 581;
        public static final int text_color_three = 582;
        public static final int text_color_two = 583;
        public static final int theme_warn = 584;
        public static final int tooltip_background_dark = 585;
        public static final int tooltip_background_light = 586;
        /**
         * The userinfo_ colours take 587–590. 590 is the highest colour value, and dimen starts at
         * 591.
         */
        public static final int userinfo_item_hint = 587;
        public static final int userinfo_item_hint_chenggui = 588;
        public static final int userinfo_item_title = 589;
        public static final int userinfo_item_title_chenggui = 590;
    }

    /**
     * Holds 36 names at 1–36, the lowest values in the class. No constant anywhere here is 0 or
     * negative. Writing name=value without spaces is only layout.
     */
    public static final class anim {
        public static final int abc_fade_in=1;
        public static final int abc_fade_out=2;
        public static final int abc_grow_fade_in_from_bottom=3;
        public static final int abc_popup_enter=4;
        public static final int abc_popup_exit=5;
        public static final int abc_shrink_fade_out_from_bottom=6;
        public static final int abc_slide_in_bottom=7;
        public static final int abc_slide_in_top=8;
        public static final int abc_slide_out_bottom=9;
        public static final int abc_slide_out_top=10;
        public static final int abc_tooltip_enter=11;
        public static final int abc_tooltip_exit=12;
        public static final int alpha_in=13;
        public static final int alpha_out=14;
        public static final int bottom_alpha_enter=15;
        public static final int bottom_alpha_exit=16;
        /**
         * The btn_checkbox_ and btn_radio_ names take 17–28. Inside each, to_checked comes before
         * to_unchecked, and to_off before to_on, because c precedes u and f precedes n.
         */
        public static final int btn_checkbox_to_checked_box_inner_merged_animation=17;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation=18;
        public static final int btn_checkbox_to_checked_icon_null_animation=19;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation=20;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation=21;
        public static final int btn_checkbox_to_unchecked_icon_null_animation=22;
        public static final int btn_radio_to_off_mtrl_dot_group_animation=23;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation=24;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation=25;
        public static final int btn_radio_to_on_mtrl_dot_group_animation=26;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation=27;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation=28;
        /**
         * The bwt_ anims take 29–32 and the pickerview_ anims 33–36. 36 is the last anim value,
         * and array starts at 37.
         */
        public static final int bwt_alpha_in=29;
        public static final int bwt_alpha_out=30;
        public static final int bwt_bottom_menu_enter=31;
        public static final int bwt_bottom_menu_exit=32;
        public static final int pickerview_dialog_scale_in=33;
        public static final int pickerview_dialog_scale_out=34;
        public static final int pickerview_slide_in_bottom=35;
        public static final int pickerview_slide_out_bottom=36;
    }

    /**
     * Holds three names at 37–39, between anim (ending at 36) and attr (starting at 40). The value
     * of bwt_update_btns is not a length or an element count.
     */
    public static final class array {
        public static final int bwt_update_btns=37;
        public static final int bwt_update_btns_focus=38;
        public static final int router_dialog_realname=39;
    }

    /**
     * Holds 397 names at 40–436, the largest holder by value span. Several fields share a name
     * with a holder class, such as color (130) and layout (221). Qualified references like
     * R2.attr.color and R2.color keep the two apart.
     */
    public static final class attr {
        /**
         * The names starting with action take 40–72, thirty-three values. actionBarDivider (40)
         * leads, because B sorts below every small letter that follows action in the other names.
         */
        public static final int actionBarDivider=40;
        public static final int actionBarItemBackground=41;
        public static final int actionBarPopupTheme=42;
        public static final int actionBarSize=43;
        public static final int actionBarSplitStyle=44;
        public static final int actionBarStyle=45;
        public static final int actionBarTabBarStyle=46;
        public static final int actionBarTabStyle=47;
        public static final int actionBarTabTextStyle=48;
        public static final int actionBarTheme=49;
        public static final int actionBarWidgetTheme=50;
        public static final int actionButtonStyle=51;
        public static final int actionDropDownStyle=52;
        public static final int actionLayout=53;
        public static final int actionMenuTextAppearance=54;
        public static final int actionMenuTextColor=55;
        public static final int actionModeBackground=56;
        public static final int actionModeCloseButtonStyle=57;
        public static final int actionModeCloseDrawable=58;
        public static final int actionModeCopyDrawable=59;
        public static final int actionModeCutDrawable=60;
        public static final int actionModeFindDrawable=61;
        public static final int actionModePasteDrawable=62;
        public static final int actionModePopupWindowStyle=63;
        public static final int actionModeSelectAllDrawable=64;
        public static final int actionModeShareDrawable=65;
        public static final int actionModeSplitBackground=66;
        public static final int actionModeStyle=67;
        public static final int actionModeWebSearchDrawable=68;
        public static final int actionOverflowButtonStyle=69;
        public static final int actionOverflowMenuStyle=70;
        public static final int actionProviderClass=71;
        public static final int actionViewClass=72;
        public static final int activityChooserViewStyle=73;
        /**
         * actualImageResource, actualImageScaleType and actualImageUri take 74–76. Their attribute
         * values have no link to the numbers of any drawable or layout constants.
         */
        public static final int actualImageResource=74;
        public static final int actualImageScaleType=75;
        public static final int actualImageUri=76;
        public static final int alertDialogButtonGroupStyle=77;
        public static final int alertDialogCenterButtons=78;
        public static final int alertDialogStyle=79;
        public static final int alertDialogTheme=80;
        public static final int allowStacking=81;
        public static final int alpha=82;
        public static final int alphabeticModifiers=83;
        public static final int arrowHeadLength=84;
        public static final int arrowShaftLength=85;
        public static final int autoCompleteTextViewStyle=86;
        public static final int autoSizeMaxTextSize=87;
        public static final int autoSizeMinTextSize=88;
        public static final int autoSizePresetSizes=89;
        public static final int autoSizeStepGranularity=90;
        public static final int autoSizeTextType=91;
        public static final int backIcon=92;
        /**
         * attr.background (93) differs from ViewBackgroundHelper_android_background (2620) in
         * styleable. A name's meaning in one holder gives no clue to its number in the other.
         */
        public static final int background=93;
        public static final int backgroundImage=94;
        public static final int backgroundSplit=95;
        public static final int backgroundStacked=96;
        public static final int backgroundTint=97;
        public static final int backgroundTintMode=98;
        public static final int barLength=99;
        public static final int barSize=100;
        public static final int borderlessButtonStyle=101;
        public static final int bottomLineColor=102;
        public static final int bottomLineHeight=103;
        public static final int bottomLineNormalColor=104;
        public static final int bottomLineSelectedColor=105;
        public static final int buttonBarButtonStyle=106;
        public static final int buttonBarNegativeButtonStyle=107;
        public static final int buttonBarNeutralButtonStyle=108;
        public static final int buttonBarPositiveButtonStyle=109;
        public static final int buttonBarStyle=110;
        public static final int buttonCompat=111;
        public static final int buttonGravity=112;
        public static final int buttonIconDimen=113;
        public static final int buttonPanelSideLayout=114;
        public static final int buttonStyle=115;
        public static final int buttonStyleSmall=116;
        public static final int buttonTint=117;
        public static final int buttonTintMode=118;
        public static final int checkboxStyle=119;
        /**
         * checkbox_height (120) comes after checkboxStyle (119), because the capital S sorts below
         * the underscore. checked_bkg (123) likewise follows checkedTextViewStyle (122).
         */
        public static final int checkbox_height=120;
        public static final int checkbox_width=121;
        public static final int checkedTextViewStyle=122;
        public static final int checked_bkg=123;
        public static final int checked_disabled=124;
        public static final int circleColor=125;
        public static final int closeIcon=126;
        public static final int closeItemLayout=127;
        public static final int collapseContentDescription=128;
        public static final int collapseIcon=129;
        /**
         * The field color (130) comes just before colorAccent (131), because a name that is a
         * prefix of another sorts first. Inside attr, the bare name color in an expression means
         * this field, not the R2.color holder.
         */
        public static final int color=130;
        public static final int colorAccent=131;
        public static final int colorBackgroundFloating=132;
        public static final int colorButtonNormal=133;
        public static final int colorControlActivated=134;
        public static final int colorControlHighlight=135;
        public static final int colorControlNormal=136;
        public static final int colorError=137;
        public static final int colorPrimary=138;
        public static final int colorPrimaryDark=139;
        public static final int colorSwitchThumbNormal=140;
        public static final int commitIcon=141;
        public static final int contentDescription=142;
        public static final int contentInsetEnd=143;
        public static final int contentInsetEndWithActions=144;
        public static final int contentInsetLeft=145;
        public static final int contentInsetRight=146;
        public static final int contentInsetStart=147;
        public static final int contentInsetStartWithNavigation=148;
        public static final int controlBackground=149;
        public static final int cursorColor=150;
        public static final int cursorDuration=151;
        public static final int cursorWidth=152;
        public static final int customNavigationLayout=153;
        public static final int defaultQueryHint=154;
        public static final int default_state=155;
        public static final int dialogCornerRadius=156;
        public static final int dialogPreferredPadding=157;
        public static final int dialogTheme=158;
        public static final int disableChildrenWhenDisabled=159;
        public static final int displayOptions=160;
        public static final int divideLineColor=161;
        public static final int divideLineWidth=162;
        public static final int divider=163;
        public static final int dividerHorizontal=164;
        public static final int dividerPadding=165;
        public static final int dividerVertical=166;
        public static final int drawableBottomCompat=167;
        public static final int drawableEndCompat=168;
        public static final int drawableLeftCompat=169;
        public static final int drawableRightCompat=170;
        public static final int drawableSize=171;
        public static final int drawableStartCompat=172;
        public static final int drawableTint=173;
        public static final int drawableTintMode=174;
        public static final int drawableTopCompat=175;
        public static final int drawerArrowStyle=176;
        public static final int dropDownListViewStyle=177;
        public static final int dropdownListPreferredItemHeight=178;
        public static final int editTextBackground=179;
        public static final int editTextColor=180;
        public static final int editTextStyle=181;
        public static final int elevation=182;
        public static final int expandActivityOverflowButtonDrawable=183;
        public static final int fadeDuration=184;
        public static final int failureImage=185;
        public static final int failureImageScaleType=186;
        public static final int fastScrollEnabled=187;
        public static final int fastScrollHorizontalThumbDrawable=188;
        public static final int fastScrollHorizontalTrackDrawable=189;
        public static final int fastScrollVerticalThumbDrawable=190;
        public static final int fastScrollVerticalTrackDrawable=191;
        public static final int figures=192;
        public static final int firstBaselineToTopHeight=193;
        public static final int font=194;
        public static final int fontFamily=195;
        public static final int fontProviderAuthority=196;
        public static final int fontProviderCerts=197;
        public static final int fontProviderFetchStrategy=198;
        public static final int fontProviderFetchTimeout=199;
        public static final int fontProviderPackage=200;
        public static final int fontProviderQuery=201;
        public static final int fontStyle=202;
        public static final int fontVariationSettings=203;
        public static final int fontWeight=204;
        public static final int gapBetweenBars=205;
        public static final int goIcon=206;
        public static final int height=207;
        public static final int hideOnContentScroll=208;
        public static final int homeAsUpIndicator=209;
        public static final int homeLayout=210;
        public static final int icon=211;
        public static final int iconTint=212;
        public static final int iconTintMode=213;
        public static final int iconifiedByDefault=214;
        public static final int imageButtonStyle=215;
        public static final int indeterminateProgressStyle=216;
        public static final int initialActivityCount=217;
        public static final int isLightTheme=218;
        public static final int itemPadding=219;
        public static final int lastBaselineToBottomHeight=220;
        /**
         * The field layout (221) shares its name with the R2.layout holder. Code inside attr that
         * needs the holder must qualify it as R2.layout.
         */
        public static final int layout=221;
        public static final int layoutManager=222;
        public static final int lineHeight=223;
        public static final int listChoiceBackgroundIndicator=224;
        public static final int listChoiceIndicatorMultipleAnimated=225;
        public static final int listChoiceIndicatorSingleAnimated=226;
        public static final int listDividerAlertDialog=227;
        public static final int listItemLayout=228;
        public static final int listLayout=229;
        public static final int listMenuViewStyle=230;
        public static final int listPopupWindowStyle=231;
        public static final int listPreferredItemHeight=232;
        public static final int listPreferredItemHeightLarge=233;
        public static final int listPreferredItemHeightSmall=234;
        public static final int listPreferredItemPaddingEnd=235;
        public static final int listPreferredItemPaddingLeft=236;
        public static final int listPreferredItemPaddingRight=237;
        public static final int listPreferredItemPaddingStart=238;
        public static final int loadingColor=239;
        public static final int logo=240;
        public static final int logoDescription=241;
        public static final int maxButtonHeight=242;
        public static final int maxCount=243;
        public static final int measureWithLargestChild=244;
        public static final int menu=245;
        /**
         * The met_ names take 246–276, thirty-one values. met_accentTypeface (246) comes first,
         * because a is the lowest second word in the group.
         */
        public static final int met_accentTypeface=246;
        public static final int met_autoValidate=247;
        public static final int met_baseColor=248;
        public static final int met_bottomTextSize=249;
        public static final int met_checkCharactersCountAtBeginning=250;
        public static final int met_clearButton=251;
        public static final int met_errorColor=252;
        public static final int met_floatingLabel=253;
        public static final int met_floatingLabelAlwaysShown=254;
        public static final int met_floatingLabelAnimating=255;
        public static final int met_floatingLabelPadding=256;
        public static final int met_floatingLabelText=257;
        public static final int met_floatingLabelTextColor=258;
        public static final int met_floatingLabelTextSize=259;
        public static final int met_helperText=260;
        public static final int met_helperTextAlwaysShown=261;
        public static final int met_helperTextColor=262;
        public static final int met_hideUnderline=263;
        public static final int met_iconLeft=264;
        public static final int met_iconPadding=265;
        public static final int met_iconRight=266;
        public static final int met_maxCharacters=267;
        public static final int met_minBottomTextLines=268;
        public static final int met_minCharacters=269;
        public static final int met_primaryColor=270;
        public static final int met_singleLineEllipsis=271;
        public static final int met_textColor=272;
        public static final int met_textColorHint=273;
        public static final int met_typeface=274;
        public static final int met_underlineColor=275;
        public static final int met_validateOnFocusLost=276;
        public static final int middleBarArrowSize=277;
        public static final int multiChoiceItemLayout=278;
        public static final int navigationContentDescription=279;
        public static final int navigationIcon=280;
        public static final int navigationMode=281;
        public static final int numericModifiers=282;
        public static final int overlapAnchor=283;
        public static final int overlayImage=284;
        public static final int paddingBottomNoButtons=285;
        public static final int paddingEnd=286;
        public static final int paddingStart=287;
        public static final int paddingTopNoTitle=288;
        public static final int panelBackground=289;
        public static final int panelMenuListTheme=290;
        public static final int panelMenuListWidth=291;
        /**
         * attr.pickerview_ names take 292–297. The styleable entries for the same attributes are
         * 2626–2631, so neither set can stand in for the other.
         */
        public static final int pickerview_dividerColor=292;
        public static final int pickerview_gravity=293;
        public static final int pickerview_lineSpacingMultiplier=294;
        public static final int pickerview_textColorCenter=295;
        public static final int pickerview_textColorOut=296;
        public static final int pickerview_textSize=297;
        public static final int placeholderImage=298;
        public static final int placeholderImageScaleType=299;
        public static final int popupMenuStyle=300;
        public static final int popupPromptView=301;
        public static final int popupTheme=302;
        public static final int popupWindowStyle=303;
        public static final int preserveIconSpacing=304;
        public static final int pressedStateOverlayImage=305;
        public static final int progressBarAutoRotateInterval=306;
        public static final int progressBarImage=307;
        public static final int progressBarImageScaleType=308;
        public static final int progressBarPadding=309;
        public static final int progressBarStyle=310;
        public static final int prompt=311;
        public static final int psdType=312;
        public static final int queryBackground=313;
        public static final int queryHint=314;
        public static final int radioButtonStyle=315;
        public static final int radius=316;
        public static final int ratingBarStyle=317;
        public static final int ratingBarStyleIndicator=318;
        public static final int ratingBarStyleSmall=319;
        public static final int rectAngle=320;
        public static final int recyclerViewStyle=321;
        public static final int retryImage=322;
        public static final int retryImageScaleType=323;
        public static final int reverseLayout=324;
        public static final int rightText=325;
        public static final int rightTextColor=326;
        public static final int rightTextSize=327;
        /**
         * The round-prefixed names take 328–341. roundAsCircle (328) comes first and
         * roundedCornerRadius (338) comes after roundTopStart (336) and roundWithOverlayColor
         * (337), because capitals sort below the small e.
         */
        public static final int roundAsCircle=328;
        public static final int roundBottomEnd=329;
        public static final int roundBottomLeft=330;
        public static final int roundBottomRight=331;
        public static final int roundBottomStart=332;
        public static final int roundTopEnd=333;
        public static final int roundTopLeft=334;
        public static final int roundTopRight=335;
        public static final int roundTopStart=336;
        public static final int roundWithOverlayColor=337;
        public static final int roundedCornerRadius=338;
        public static final int roundingBorderColor=339;
        public static final int roundingBorderPadding=340;
        public static final int roundingBorderWidth=341;
        public static final int searchHintIcon=342;
        public static final int searchIcon=343;
        public static final int searchViewStyle=344;
        public static final int seekBarStyle=345;
        public static final int selectableItemBackground=346;
        public static final int selectableItemBackgroundBorderless=347;
        public static final int selectedBackgroundColor=348;
        public static final int showAsAction=349;
        public static final int showDividers=350;
        public static final int showText=351;
        public static final int showTitle=352;
        public static final int singleChoiceItemLayout=353;
        public static final int spanCount=354;
        public static final int spinBars=355;
        public static final int spinnerDropDownItemStyle=356;
        public static final int spinnerMode=357;
        public static final int spinnerStyle=358;
        public static final int splitTrack=359;
        public static final int srcCompat=360;
        public static final int stackFromEnd=361;
        public static final int state_above_anchor=362;
        public static final int subMenuArrow=363;
        public static final int submitBackground=364;
        public static final int subtitle=365;
        public static final int subtitleTextAppearance=366;
        public static final int subtitleTextColor=367;
        public static final int subtitleTextStyle=368;
        public static final int suggestionRowLayout=369;
        public static final int switchMinWidth=370;
        public static final int switchPadding=371;
        public static final int switchStyle=372;
        public static final int switchTextAppearance=373;
        public static final int textAllCaps=374;
        public static final int textAppearanceLargePopupMenu=375;
        public static final int textAppearanceListItem=376;
        public static final int textAppearanceListItemSecondary=377;
        public static final int textAppearanceListItemSmall=378;
        public static final int textAppearancePopupMenuHeader=379;
        public static final int textAppearanceSearchResultSubtitle=380;
        public static final int textAppearanceSearchResultTitle=381;
        public static final int textAppearanceSmallPopupMenu=382;
        public static final int textColorAlertDialogListItem=383;
        public static final int textColorSearchUrl=384;
        public static final int textLocale=385;
        public static final int textOrPoint=386;
        public static final int textSize=387;
        public static final int theme=388;
        public static final int thickness=389;
        public static final int thumbTextPadding=390;
        public static final int thumbTint=391;
        public static final int thumbTintMode=392;
        public static final int tickMark=393;
        public static final int tickMarkTint=394;
        public static final int tickMarkTintMode=395;
        public static final int tint=396;
        public static final int tintMode=397;
        /**
         * title is 398 here, id.title is 1236, and styleable Toolbar_title is 2595. The same
         * simple name means three different numbers depending on the holder.
         */
        public static final int title=398;
        public static final int titleBackground=399;
        public static final int titleColor=400;
        public static final int titleMargin=401;
        public static final int titleMarginBottom=402;
        public static final int titleMarginEnd=403;
        public static final int titleMarginStart=404;
        public static final int titleMarginTop=405;
        public static final int titleMargins=406;
        public static final int titleSize=407;
        public static final int titleText=408;
        public static final int titleTextAppearance=409;
        public static final int titleTextColor=410;
        public static final int titleTextStyle=411;
        public static final int toolbarNavigationButtonStyle=412;
        public static final int toolbarStyle=413;
        public static final int tooltipForegroundColor=414;
        public static final int tooltipFrameBackground=415;
        public static final int tooltipText=416;
        public static final int topBottomBarArrowSize=417;
        public static final int track=418;
        public static final int trackTint=419;
        public static final int trackTintMode=420;
        public static final int ttcIndex=421;
        public static final int unchecked_bkg=422;
        public static final int verCodeMargin=423;
        public static final int viewAspectRatio=424;
        public static final int viewInflaterClass=425;
        public static final int voiceIcon=426;
        /**
         * The window names take 427–436, the last ten attr values. windowNoTitle at 436 is
         * directly followed by bool's first value, 437.
         */
        public static final int windowActionBar=427;
        public static final int windowActionBarOverlay=428;
        public static final int windowActionModeOverlay=429;
        public static final int windowFixedHeightMajor=430;
        public static final int windowFixedHeightMinor=431;
        public static final int windowFixedWidthMajor=432;
        public static final int windowFixedWidthMinor=433;
        public static final int windowMinWidthMajor=434;
        public static final int windowMinWidthMinor=435;
        public static final int windowNoTitle=436;
    }
}
