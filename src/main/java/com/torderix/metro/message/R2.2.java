package com.torderix.metro.message;

// Resource identifier constants for styleable attributes and styles.
public final class R2 {
  /**
   * Every styleable entry is a compile-time constant, so Java copies its value into each class
   * that refers to it. A changed number here does not reach those classes until they are
   * recompiled too.
   */
  public static final class styleable {
    /**
     * The values rise by exactly one per entry with no gaps, from 2523 here to 2691 at the last
     * entry. So inserting or removing a name in the middle shifts every later value by one.
     */
    public static final int TextAppearance_android_textColorHint = 2523;

    public static final int TextAppearance_android_textColorLink = 2524;

    public static final int TextAppearance_android_textFontWeight = 2525;

    public static final int TextAppearance_android_textSize = 2526;

    public static final int TextAppearance_android_textStyle = 2527;

    public static final int TextAppearance_android_typeface = 2528;

    public static final int TextAppearance_fontFamily = 2529;

    public static final int TextAppearance_fontVariationSettings = 2530;

    public static final int TextAppearance_textAllCaps = 2531;

    public static final int TextAppearance_textLocale = 2532;

    /**
     * Entries are grouped by the name before the first underscore: TextAppearance, Theme, Toolbar,
     * VerCodeEditText, View, ViewBackgroundHelper, ViewStubCompat. Within each group they are
     * sorted by the rest of the name.
     */
    public static final int Theme_actionBarDivider = 2533;

    public static final int Theme_actionBarItemBackground = 2534;

    public static final int Theme_actionBarPopupTheme = 2535;

    public static final int Theme_actionBarSize = 2536;

    public static final int Theme_actionBarSplitStyle = 2537;

    public static final int Theme_actionBarStyle = 2538;

    public static final int Theme_actionBarTabBarStyle = 2539;

    public static final int Theme_actionBarTabStyle = 2540;

    public static final int Theme_actionBarTabTextStyle = 2541;

    public static final int Theme_actionBarTheme = 2542;

    public static final int Theme_actionBarWidgetTheme = 2543;

    public static final int Theme_actionButtonStyle = 2544;

    public static final int Theme_actionDropDownStyle = 2545;

    public static final int Theme_actionMenuTextAppearance = 2546;

    public static final int Theme_actionMenuTextColor = 2547;

    public static final int Theme_actionModeBackground = 2548;

    public static final int Theme_actionModeCloseButtonStyle = 2549;

    public static final int Theme_actionModeCloseDrawable = 2550;

    public static final int Theme_actionModeCopyDrawable = 2551;

    public static final int Theme_actionModeCutDrawable = 2552;

    public static final int Theme_actionModeFindDrawable = 2553;

    public static final int Theme_actionModePasteDrawable = 2554;

    public static final int Theme_actionModePopupWindowStyle = 2555;

    public static final int Theme_actionModeSelectAllDrawable = 2556;

    public static final int Theme_actionModeShareDrawable = 2557;

    public static final int Theme_actionModeSplitBackground = 2558;

    public static final int Theme_actionModeStyle = 2559;

    public static final int Theme_actionModeWebSearchDrawable = 2560;

    public static final int Theme_actionOverflowButtonStyle = 2561;

    public static final int Theme_actionOverflowMenuStyle = 2562;

    public static final int Theme_activityChooserViewStyle = 2563;

    public static final int Theme_alertDialogButtonGroupStyle = 2564;

    public static final int Theme_alertDialogCenterButtons = 2565;

    public static final int Theme_alertDialogStyle = 2566;

    public static final int Theme_alertDialogTheme = 2567;

    /**
     * Names with an android_ part sort by that part like any other attribute name. Here
     * "android_..." lands after "alertDialogTheme" because "an" comes after "al".
     */
    public static final int Theme_android_windowAnimationStyle = 2568;

    public static final int Theme_android_windowIsFloating = 2569;

    public static final int Theme_autoCompleteTextViewStyle = 2570;

    public static final int Theme_borderlessButtonStyle = 2571;

    public static final int Theme_buttonBarButtonStyle = 2572;

    public static final int Theme_buttonBarNegativeButtonStyle = 2573;

    public static final int Theme_buttonBarNeutralButtonStyle = 2574;

    public static final int Theme_buttonBarPositiveButtonStyle = 2575;

    public static final int Theme_buttonBarStyle = 2576;

    public static final int Theme_buttonStyle = 2577;

    public static final int Theme_buttonStyleSmall = 2578;

    public static final int Theme_checkboxStyle = 2579;

    public static final int Theme_checkedTextViewStyle = 2580;

    public static final int Theme_colorAccent = 2581;

    public static final int Theme_colorButtonNormal = 2582;

    public static final int Theme_colorControlActivated = 2583;

    public static final int Theme_colorControlHighlight = 2584;

    public static final int Theme_colorControlNormal = 2585;

    public static final int Theme_colorPrimary = 2586;

    public static final int Theme_colorPrimaryDark = 2587;

    public static final int Theme_colorSwitchThumbNormal = 2588;

    public static final int Theme_dialogPreferredPadding = 2589;

    public static final int Theme_dialogTheme = 2590;

    public static final int Theme_dividerHorizontal = 2591;

    public static final int Theme_dividerVertical = 2592;

    public static final int Theme_dropDownListViewStyle = 2593;

    public static final int Theme_dropdownListPreferredItemHeight = 2594;

    public static final int Theme_editTextBackground = 2595;

    public static final int Theme_editTextColor = 2596;

    public static final int Theme_editTextStyle = 2597;

    public static final int Theme_homeAsUpIndicator = 2598;

    public static final int Theme_listChoiceBackgroundIndicator = 2599;

    public static final int Theme_listDividerAlertDialog = 2600;

    public static final int Theme_listPopupWindowStyle = 2601;

    public static final int Theme_listPreferredItemHeight = 2602;

    public static final int Theme_listPreferredItemHeightLarge = 2603;

    public static final int Theme_listPreferredItemHeightSmall = 2604;

    public static final int Theme_listPreferredItemPaddingLeft = 2605;

    public static final int Theme_listPreferredItemPaddingRight = 2606;

    public static final int Theme_panelBackground = 2607;

    public static final int Theme_panelMenuListTheme = 2608;

    public static final int Theme_panelMenuListWidth = 2609;

    public static final int Theme_popupMenuStyle = 2610;

    public static final int Theme_popupWindowStyle = 2611;

    public static final int Theme_radioButtonStyle = 2612;

    public static final int Theme_ratingBarStyle = 2613;

    public static final int Theme_searchViewStyle = 2614;

    public static final int Theme_selectableItemBackground = 2615;

    public static final int Theme_selectableItemBackgroundBorderless = 2616;

    public static final int Theme_spinnerDropDownItemStyle = 2617;

    public static final int Theme_spinnerStyle = 2618;

    public static final int Theme_switchStyle = 2619;

    public static final int Theme_textAppearanceLargePopupMenu = 2620;

    public static final int Theme_textAppearanceListItem = 2621;

    public static final int Theme_textAppearanceListItemSmall = 2622;

    public static final int Theme_textAppearanceSearchResultSubtitle = 2623;

    public static final int Theme_textAppearanceSearchResultTitle = 2624;

    public static final int Theme_textAppearanceSmallPopupMenu = 2625;

    public static final int Theme_textColorAlertDialogListItem = 2626;

    public static final int Theme_textColorSearchUrl = 2627;

    public static final int Theme_toolbarNavigationButtonStyle = 2628;

    public static final int Theme_toolbarStyle = 2629;

    public static final int Theme_windowActionBar = 2630;

    public static final int Theme_windowActionBarOverlay = 2631;

    public static final int Theme_windowActionModeOverlay = 2632;

    public static final int Theme_windowFixedHeightMajor = 2633;

    public static final int Theme_windowFixedHeightMinor = 2634;

    public static final int Theme_windowFixedWidthMajor = 2635;

    public static final int Theme_windowFixedWidthMinor = 2636;

    public static final int Theme_windowMinWidthMajor = 2637;

    public static final int Theme_windowMinWidthMinor = 2638;

    public static final int Theme_windowNoTitle = 2639;

    /**
     * The Toolbar group runs from 2640 to 2669, 30 consecutive values, and starts right after the
     * last Theme value, 2639.
     */
    public static final int Toolbar_android_gravity = 2640;

    public static final int Toolbar_android_minHeight = 2641;

    public static final int Toolbar_buttonGravity = 2642;

    public static final int Toolbar_collapseContentDescription = 2643;

    public static final int Toolbar_collapseIcon = 2644;

    public static final int Toolbar_contentInsetEnd = 2645;

    public static final int Toolbar_contentInsetEndWithActions = 2646;

    public static final int Toolbar_contentInsetLeft = 2647;

    public static final int Toolbar_contentInsetRight = 2648;

    public static final int Toolbar_contentInsetStart = 2649;

    public static final int Toolbar_contentInsetStartWithNavigation = 2650;

    public static final int Toolbar_logo = 2651;

    public static final int Toolbar_logoDescription = 2652;

    public static final int Toolbar_maxButtonHeight = 2653;

    public static final int Toolbar_menu = 2654;

    public static final int Toolbar_navigationContentDescription = 2655;

    public static final int Toolbar_navigationIcon = 2656;

    public static final int Toolbar_popupTheme = 2657;

    public static final int Toolbar_subtitle = 2658;

    public static final int Toolbar_subtitleTextAppearance = 2659;

    public static final int Toolbar_subtitleTextColor = 2660;

    public static final int Toolbar_title = 2661;

    public static final int Toolbar_titleMargin = 2662;

    public static final int Toolbar_titleMarginBottom = 2663;

    public static final int Toolbar_titleMarginEnd = 2664;

    public static final int Toolbar_titleMarginStart = 2665;

    public static final int Toolbar_titleMarginTop = 2666;

    public static final int Toolbar_titleMargins = 2667;

    public static final int Toolbar_titleTextAppearance = 2668;

    public static final int Toolbar_titleTextColor = 2669;

    /**
     * This group holds nine values, 2670 to 2678. Adding an attribute here would push every View,
     * ViewBackgroundHelper and ViewStubCompat value up by one.
     */
    public static final int VerCodeEditText_bottomLineHeight = 2670;

    public static final int VerCodeEditText_bottomLineNormalColor = 2671;

    public static final int VerCodeEditText_bottomLineSelectedColor = 2672;

    public static final int VerCodeEditText_cursorColor = 2673;

    public static final int VerCodeEditText_cursorDuration = 2674;

    public static final int VerCodeEditText_cursorWidth = 2675;

    public static final int VerCodeEditText_figures = 2676;

    public static final int VerCodeEditText_selectedBackgroundColor = 2677;

    public static final int VerCodeEditText_verCodeMargin = 2678;

    /**
     * View comes before ViewBackgroundHelper even though a plain character sort of the full names
     * would put "ViewB" ahead of "View_". The order follows the group name first, so this block
     * must stay ahead of the ViewBackgroundHelper block.
     */
    public static final int View_android_focusable = 2679;

    public static final int View_android_theme = 2680;

    public static final int View_backgroundTint = 2681;

    public static final int View_backgroundTintMode = 2682;

    public static final int View_paddingEnd = 2683;

    public static final int View_paddingStart = 2684;

    public static final int View_theme = 2685;

    /**
     * The name of this group differs from the View group only by its longer prefix. Attributes
     * that share a suffix with View entries, like backgroundTint, still get separate values: 2681
     * there, 2687 here.
     */
    public static final int ViewBackgroundHelper_android_background = 2686;

    public static final int ViewBackgroundHelper_backgroundTint = 2687;

    public static final int ViewBackgroundHelper_backgroundTintMode = 2688;

    public static final int ViewStubCompat_android_id = 2689;

    public static final int ViewStubCompat_android_inflatedId = 2690;

    /**
     * This is the highest styleable value in the class, 2691. No value in the style class below
     * reaches this range.
     */
    public static final int ViewStubCompat_android_layout = 2691;
  }

  /**
   * These are also compile-time constants and are inlined into referring classes the same way.
   * They occupy 1485 to 1645, 161 consecutive values, well apart from the styleable range of 2523
   * to 2691.
   */
  public static final class style {
    /**
     * Values here also rise by one per entry in name order, so the position of a name fixes its
     * number. Inserting a name before Base_Widget_AppCompat_Spinner_DropDown_ActionBar moves that
     * entry from 1645 to 1646.
     */
    public static final int AlertDialog_AppCompat = 1485;

    public static final int AlertDialog_AppCompat_Light = 1486;

    public static final int Animation_AppCompat_Dialog = 1487;

    public static final int Animation_AppCompat_DropDownUp = 1488;

    public static final int Animation_AppCompat_Tooltip = 1489;

    public static final int Base_AlertDialog_AppCompat = 1490;

    public static final int Base_AlertDialog_AppCompat_Light = 1491;

    public static final int Base_Animation_AppCompat_Dialog = 1492;

    public static final int Base_Animation_AppCompat_DropDownUp = 1493;

    public static final int Base_Animation_AppCompat_Tooltip = 1494;

    /**
     * These names are ordered by plain character value. "Background" sorts before "_AppCompat"
     * because uppercase letters come before the underscore, which is why this name gets 1495 and
     * the shorter one gets 1496.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 1495;

    public static final int Base_DialogWindowTitle_AppCompat = 1496;

    public static final int Base_TextAppearance_AppCompat = 1497;

    public static final int Base_TextAppearance_AppCompat_Body1 = 1498;

    public static final int Base_TextAppearance_AppCompat_Body2 = 1499;

    public static final int Base_TextAppearance_AppCompat_Button = 1500;

    public static final int Base_TextAppearance_AppCompat_Caption = 1501;

    public static final int Base_TextAppearance_AppCompat_Display1 = 1502;

    public static final int Base_TextAppearance_AppCompat_Display2 = 1503;

    public static final int Base_TextAppearance_AppCompat_Display3 = 1504;

    public static final int Base_TextAppearance_AppCompat_Display4 = 1505;

    public static final int Base_TextAppearance_AppCompat_Headline = 1506;

    public static final int Base_TextAppearance_AppCompat_Inverse = 1507;

    public static final int Base_TextAppearance_AppCompat_Large = 1508;

    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 1509;

    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 1510;

    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 1511;

    public static final int Base_TextAppearance_AppCompat_Medium = 1512;

    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 1513;

    public static final int Base_TextAppearance_AppCompat_Menu = 1514;

    public static final int Base_TextAppearance_AppCompat_SearchResult = 1515;

    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 1516;

    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 1517;

    public static final int Base_TextAppearance_AppCompat_Small = 1518;

    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 1519;

    public static final int Base_TextAppearance_AppCompat_Subhead = 1520;

    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 1521;

    public static final int Base_TextAppearance_AppCompat_Title = 1522;

    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 1523;

    public static final int Base_TextAppearance_AppCompat_Tooltip = 1524;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 1525;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 1526;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 1527;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 1528;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 1529;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 1530;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 1531;

    public static final int Base_TextAppearance_AppCompat_Widget_Button = 1532;

    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 1533;

    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 1534;

    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 1535;

    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 1536;

    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 1537;

    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 1538;

    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 1539;

    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 1540;

    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 1541;

    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 1542;

    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 1543;

    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 1544;

    /**
     * ThemeOverlay names come before Theme_ names for the same reason: "O" sorts before "_". The
     * Base_ThemeOverlay block therefore ends at 1551, just before Base_Theme_AppCompat at 1552.
     */
    public static final int Base_ThemeOverlay_AppCompat = 1545;

    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 1546;

    public static final int Base_ThemeOverlay_AppCompat_Dark = 1547;

    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 1548;

    public static final int Base_ThemeOverlay_AppCompat_Dialog = 1549;

    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 1550;

    public static final int Base_ThemeOverlay_AppCompat_Light = 1551;

    public static final int Base_Theme_AppCompat = 1552;

    public static final int Base_Theme_AppCompat_CompactMenu = 1553;

    public static final int Base_Theme_AppCompat_Dialog = 1554;

    public static final int Base_Theme_AppCompat_DialogWhenLarge = 1555;

    public static final int Base_Theme_AppCompat_Dialog_Alert = 1556;

    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 1557;

    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 1558;

    public static final int Base_Theme_AppCompat_Light = 1559;

    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 1560;

    public static final int Base_Theme_AppCompat_Light_Dialog = 1561;

    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 1562;

    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 1563;

    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 1564;

    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 1565;

    /**
     * The Base_V.. names sort by the text after "V" as characters, not as numbers. So V11, V12,
     * V21, V22, V23, V26 and V28 all precede V7, which starts at 1584.
     */
    public static final int Base_V11_Theme_AppCompat_Dialog = 1566;

    public static final int Base_V11_Theme_AppCompat_Light_Dialog = 1567;

    public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 1568;

    public static final int Base_V12_Widget_AppCompat_EditText = 1569;

    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 1570;

    public static final int Base_V21_Theme_AppCompat = 1571;

    public static final int Base_V21_Theme_AppCompat_Dialog = 1572;

    public static final int Base_V21_Theme_AppCompat_Light = 1573;

    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 1574;

    public static final int Base_V22_Theme_AppCompat = 1575;

    public static final int Base_V22_Theme_AppCompat_Light = 1576;

    public static final int Base_V23_Theme_AppCompat = 1577;

    public static final int Base_V23_Theme_AppCompat_Light = 1578;

    public static final int Base_V26_Theme_AppCompat = 1579;

    public static final int Base_V26_Theme_AppCompat_Light = 1580;

    public static final int Base_V26_Widget_AppCompat_Toolbar = 1581;

    public static final int Base_V28_Theme_AppCompat = 1582;

    public static final int Base_V28_Theme_AppCompat_Light = 1583;

    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 1584;

    public static final int Base_V7_Theme_AppCompat = 1585;

    public static final int Base_V7_Theme_AppCompat_Dialog = 1586;

    public static final int Base_V7_Theme_AppCompat_Light = 1587;

    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 1588;

    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 1589;

    public static final int Base_V7_Widget_AppCompat_EditText = 1590;

    public static final int Base_V7_Widget_AppCompat_Toolbar = 1591;

    public static final int Base_Widget_AppCompat_ActionBar = 1592;

    public static final int Base_Widget_AppCompat_ActionBar_Solid = 1593;

    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 1594;

    public static final int Base_Widget_AppCompat_ActionBar_TabText = 1595;

    public static final int Base_Widget_AppCompat_ActionBar_TabView = 1596;

    public static final int Base_Widget_AppCompat_ActionButton = 1597;

    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 1598;

    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 1599;

    public static final int Base_Widget_AppCompat_ActionMode = 1600;

    public static final int Base_Widget_AppCompat_ActivityChooserView = 1601;

    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 1602;

    /**
     * Base_Widget_AppCompat_Button is followed by ButtonBar entries before the Button_ entries.
     * "B" of ButtonBar sorts before "_", so ButtonBar gets 1604 and 1605 and Button_Borderless
     * follows at 1606.
     */
    public static final int Base_Widget_AppCompat_Button = 1603;

    public static final int Base_Widget_AppCompat_ButtonBar = 1604;

    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 1605;

    public static final int Base_Widget_AppCompat_Button_Borderless = 1606;

    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 1607;

    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 1608;

    public static final int Base_Widget_AppCompat_Button_Colored = 1609;

    public static final int Base_Widget_AppCompat_Button_Small = 1610;

    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 1611;

    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 1612;

    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 1613;

    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 1614;

    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 1615;

    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 1616;

    public static final int Base_Widget_AppCompat_EditText = 1617;

    public static final int Base_Widget_AppCompat_ImageButton = 1618;

    /**
     * The Light_ widget entries sit between ImageButton and ListMenuView purely because of name
     * order. They take the seven values 1619 to 1625 and 1626, which is eight entries counting the
     * PopupMenu_Overflow one.
     */
    public static final int Base_Widget_AppCompat_Light_ActionBar = 1619;

    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 1620;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 1621;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 1622;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 1623;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 1624;

    public static final int Base_Widget_AppCompat_Light_PopupMenu = 1625;

    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 1626;

    public static final int Base_Widget_AppCompat_ListMenuView = 1627;

    public static final int Base_Widget_AppCompat_ListPopupWindow = 1628;

    public static final int Base_Widget_AppCompat_ListView = 1629;

    public static final int Base_Widget_AppCompat_ListView_DropDown = 1630;

    public static final int Base_Widget_AppCompat_ListView_Menu = 1631;

    public static final int Base_Widget_AppCompat_PopupMenu = 1632;

    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 1633;

    public static final int Base_Widget_AppCompat_PopupWindow = 1634;

    public static final int Base_Widget_AppCompat_ProgressBar = 1635;

    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 1636;

    public static final int Base_Widget_AppCompat_RatingBar = 1637;

    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 1638;

    public static final int Base_Widget_AppCompat_RatingBar_Small = 1639;

    public static final int Base_Widget_AppCompat_SearchView = 1640;

    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 1641;

    public static final int Base_Widget_AppCompat_SeekBar = 1642;

    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 1643;

    public static final int Base_Widget_AppCompat_Spinner = 1644;

    public static final int Base_Widget_AppCompat_Spinner_DropDown_ActionBar = 1645;
  }
}
