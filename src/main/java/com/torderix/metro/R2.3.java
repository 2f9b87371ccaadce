package com.torderix.metro;

/**
 *  Resource-ID class R2: the integer constants for the styleable attribute indices.
 */
public final class R2 {
  /**
   * All 350 constants here are numbered without gaps from 5737 to 6086, one apart, in the order
   * the names are listed. Because they are static final ints, they are compile-time constants and
   * Java copies their values into every class that uses them. A changed value therefore reaches
   * callers only after those callers are recompiled. The values must also stay distinct, since two
   * equal constants used as case labels in the same switch will not compile.
   */
  public static final class styleable {

    /**
     * Names follow the pattern group_attribute. Each value is one more than the value on the line
     * before, so this group begins the range at 5737.
     */
    public static final int SimpleDraweeView_roundingBorderWidth = 5737;
    public static final int SimpleDraweeView_viewAspectRatio = 5738;
    /**
     * The SmartRefreshLayout group runs from 5739 to 5775, which is 37 entries. Its two android_
     * entries sort first because a lowercase a comes before s.
     */
    public static final int SmartRefreshLayout_android_clipChildren = 5739;
    public static final int SmartRefreshLayout_android_clipToPadding = 5740;
    public static final int SmartRefreshLayout_srlAccentColor = 5741;
    public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 5742;
    public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 5743;
    public static final int SmartRefreshLayout_srlDragRate = 5744;
    public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 5745;
    public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 5746;
    public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 5747;
    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 5748;
    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 5749;
    public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 5750;
    public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 5751;
    public static final int SmartRefreshLayout_srlEnableLoadMore = 5752;
    public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 5753;
    public static final int SmartRefreshLayout_srlEnableNestedScrolling = 5754;
    public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 5755;
    public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 5756;
    public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 5757;
    public static final int SmartRefreshLayout_srlEnablePureScrollMode = 5758;
    public static final int SmartRefreshLayout_srlEnableRefresh = 5759;
    public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 5760;
    public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 5761;
    public static final int SmartRefreshLayout_srlFixedFooterViewId = 5762;
    public static final int SmartRefreshLayout_srlFixedHeaderViewId = 5763;
    public static final int SmartRefreshLayout_srlFooterHeight = 5764;
    public static final int SmartRefreshLayout_srlFooterInsetStart = 5765;
    public static final int SmartRefreshLayout_srlFooterMaxDragRate = 5766;
    public static final int SmartRefreshLayout_srlFooterTranslationViewId = 5767;
    public static final int SmartRefreshLayout_srlFooterTriggerRate = 5768;
    public static final int SmartRefreshLayout_srlHeaderHeight = 5769;
    public static final int SmartRefreshLayout_srlHeaderInsetStart = 5770;
    public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 5771;
    public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 5772;
    public static final int SmartRefreshLayout_srlHeaderTriggerRate = 5773;
    public static final int SmartRefreshLayout_srlPrimaryColor = 5774;
    public static final int SmartRefreshLayout_srlReboundDuration = 5775;
    /**
     * These two entries belong to a separate group, SmartRefreshLayout_Layout, which comes after
     * all the SmartRefreshLayout attributes even though a plain character sort would put the
     * capital L earlier. The list is ordered by group name first and by attribute name second. A
     * name cannot be split at its first underscore to find its group, because a group name may
     * itself contain an underscore.
     */
    public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 5776;
    public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 5777;
    /**
     * Snackbar and SnackbarLayout are separate groups. Snackbar ends at 5779 and SnackbarLayout
     * starts at 5780.
     */
    public static final int Snackbar_snackbarButtonStyle = 5778;
    public static final int Snackbar_snackbarStyle = 5779;
    public static final int SnackbarLayout_actionTextColorAlpha = 5780;
    public static final int SnackbarLayout_android_maxWidth = 5781;
    public static final int SnackbarLayout_animationMode = 5782;
    public static final int SnackbarLayout_backgroundOverlayColorAlpha = 5783;
    public static final int SnackbarLayout_elevation = 5784;
    public static final int SnackbarLayout_maxActionInlineWidth = 5785;
    /**
     * The Spinner group runs from 5786 to 5799. Its nine android_ entries come first, followed by
     * the group's own attributes in name order.
     */
    public static final int Spinner_android_background = 5786;
    public static final int Spinner_android_dropDownHorizontalOffset = 5787;
    public static final int Spinner_android_dropDownSelector = 5788;
    public static final int Spinner_android_dropDownVerticalOffset = 5789;
    public static final int Spinner_android_dropDownWidth = 5790;
    public static final int Spinner_android_entries = 5791;
    public static final int Spinner_android_gravity = 5792;
    public static final int Spinner_android_popupBackground = 5793;
    public static final int Spinner_android_prompt = 5794;
    public static final int Spinner_disableChildrenWhenDisabled = 5795;
    public static final int Spinner_popupPromptView = 5796;
    public static final int Spinner_popupTheme = 5797;
    /**
     * Spinner_prompt and Spinner_android_prompt are separate constants with different values (5798
     * and 5794). The android_ prefix marks the attribute from the platform android namespace, so
     * swapping the two reads a different attribute.
     */
    public static final int Spinner_prompt = 5798;
    public static final int Spinner_spinnerMode = 5799;
    /**
     * StateListDrawable (5800 to 5805) and StateListDrawableItem (5806) are separate groups that
     * sit next to each other, in the same way as Snackbar and SnackbarLayout.
     */
    public static final int StateListDrawable_android_constantSize = 5800;
    public static final int StateListDrawable_android_dither = 5801;
    public static final int StateListDrawable_android_enterFadeDuration = 5802;
    public static final int StateListDrawable_android_exitFadeDuration = 5803;
    public static final int StateListDrawable_android_variablePadding = 5804;
    public static final int StateListDrawable_android_visible = 5805;
    public static final int StateListDrawableItem_android_drawable = 5806;
    /**
     * The SwitchButton group holds 21 entries, from 5807 to 5827 (5827 - 5807 + 1 = 21). Each of
     * its attribute names carries the ksw prefix.
     */
    public static final int SwitchButton_kswAnimationDuration = 5807;
    public static final int SwitchButton_kswAutoAdjustTextPosition = 5808;
    public static final int SwitchButton_kswBackColor = 5809;
    public static final int SwitchButton_kswBackDrawable = 5810;
    public static final int SwitchButton_kswBackMeasureRatio = 5811;
    public static final int SwitchButton_kswBackRadius = 5812;
    public static final int SwitchButton_kswFadeBack = 5813;
    public static final int SwitchButton_kswTextMarginH = 5814;
    public static final int SwitchButton_kswTextOff = 5815;
    public static final int SwitchButton_kswTextOn = 5816;
    public static final int SwitchButton_kswThumbColor = 5817;
    public static final int SwitchButton_kswThumbDrawable = 5818;
    public static final int SwitchButton_kswThumbHeight = 5819;
    public static final int SwitchButton_kswThumbMargin = 5820;
    public static final int SwitchButton_kswThumbMarginBottom = 5821;
    public static final int SwitchButton_kswThumbMarginLeft = 5822;
    public static final int SwitchButton_kswThumbMarginRight = 5823;
    public static final int SwitchButton_kswThumbMarginTop = 5824;
    public static final int SwitchButton_kswThumbRadius = 5825;
    public static final int SwitchButton_kswThumbWidth = 5826;
    public static final int SwitchButton_kswTintColor = 5827;
    /**
     * The SwitchCompat group runs from 5828 to 5841. SwitchMaterial follows it as a separate
     * one-entry group.
     */
    public static final int SwitchCompat_android_textOff = 5828;
    public static final int SwitchCompat_android_textOn = 5829;
    public static final int SwitchCompat_android_thumb = 5830;
    public static final int SwitchCompat_showText = 5831;
    public static final int SwitchCompat_splitTrack = 5832;
    public static final int SwitchCompat_switchMinWidth = 5833;
    public static final int SwitchCompat_switchPadding = 5834;
    public static final int SwitchCompat_switchTextAppearance = 5835;
    public static final int SwitchCompat_thumbTextPadding = 5836;
    public static final int SwitchCompat_thumbTint = 5837;
    public static final int SwitchCompat_thumbTintMode = 5838;
    public static final int SwitchCompat_track = 5839;
    public static final int SwitchCompat_trackTint = 5840;
    public static final int SwitchCompat_trackTintMode = 5841;
    public static final int SwitchMaterial_useMaterialThemeColors = 5842;
    /**
     * TabItem has only android_ entries, numbered 5843 to 5845. The TabLayout group that follows
     * starts at 5846.
     */
    public static final int TabItem_android_icon = 5843;
    public static final int TabItem_android_layout = 5844;
    public static final int TabItem_android_text = 5845;
    /**
     * The TabLayout group runs from 5846 to 5870, which is 25 entries.
     */
    public static final int TabLayout_tabBackground = 5846;
    public static final int TabLayout_tabContentStart = 5847;
    public static final int TabLayout_tabGravity = 5848;
    public static final int TabLayout_tabIconTint = 5849;
    public static final int TabLayout_tabIconTintMode = 5850;
    public static final int TabLayout_tabIndicator = 5851;
    public static final int TabLayout_tabIndicatorAnimationDuration = 5852;
    public static final int TabLayout_tabIndicatorColor = 5853;
    public static final int TabLayout_tabIndicatorFullWidth = 5854;
    public static final int TabLayout_tabIndicatorGravity = 5855;
    public static final int TabLayout_tabIndicatorHeight = 5856;
    public static final int TabLayout_tabInlineLabel = 5857;
    public static final int TabLayout_tabMaxWidth = 5858;
    public static final int TabLayout_tabMinWidth = 5859;
    public static final int TabLayout_tabMode = 5860;
    public static final int TabLayout_tabPadding = 5861;
    public static final int TabLayout_tabPaddingBottom = 5862;
    public static final int TabLayout_tabPaddingEnd = 5863;
    public static final int TabLayout_tabPaddingStart = 5864;
    public static final int TabLayout_tabPaddingTop = 5865;
    public static final int TabLayout_tabRippleColor = 5866;
    public static final int TabLayout_tabSelectedTextColor = 5867;
    public static final int TabLayout_tabTextAppearance = 5868;
    public static final int TabLayout_tabTextColor = 5869;
    public static final int TabLayout_tabUnboundedRipple = 5870;
    /**
     * The TextAppearance group runs from 5871 to 5886. Its twelve android_ entries take 5871 to
     * 5882, and its own four attributes take 5883 to 5886.
     */
    public static final int TextAppearance_android_fontFamily = 5871;
    public static final int TextAppearance_android_shadowColor = 5872;
    public static final int TextAppearance_android_shadowDx = 5873;
    public static final int TextAppearance_android_shadowDy = 5874;
    public static final int TextAppearance_android_shadowRadius = 5875;
    public static final int TextAppearance_android_textColor = 5876;
    public static final int TextAppearance_android_textColorHint = 5877;
    public static final int TextAppearance_android_textColorLink = 5878;
    public static final int TextAppearance_android_textFontWeight = 5879;
    public static final int TextAppearance_android_textSize = 5880;
    public static final int TextAppearance_android_textStyle = 5881;
    public static final int TextAppearance_android_typeface = 5882;
    /**
     * The same android_ rule applies here. TextAppearance_fontFamily (5883) and
     * TextAppearance_android_fontFamily (5871) both exist, and code that wants either font family
     * has to check the right one.
     */
    public static final int TextAppearance_fontFamily = 5883;
    public static final int TextAppearance_fontVariationSettings = 5884;
    public static final int TextAppearance_textAllCaps = 5885;
    public static final int TextAppearance_textLocale = 5886;
    /**
     * The TextInputLayout group is 50 entries long, from 5887 to 5936. Its two android_ entries
     * come first, and the rest follow in name order.
     */
    public static final int TextInputLayout_android_hint = 5887;
    public static final int TextInputLayout_android_textColorHint = 5888;
    public static final int TextInputLayout_boxBackgroundColor = 5889;
    public static final int TextInputLayout_boxBackgroundMode = 5890;
    public static final int TextInputLayout_boxCollapsedPaddingTop = 5891;
    public static final int TextInputLayout_boxCornerRadiusBottomEnd = 5892;
    public static final int TextInputLayout_boxCornerRadiusBottomStart = 5893;
    public static final int TextInputLayout_boxCornerRadiusTopEnd = 5894;
    public static final int TextInputLayout_boxCornerRadiusTopStart = 5895;
    public static final int TextInputLayout_boxStrokeColor = 5896;
    public static final int TextInputLayout_boxStrokeWidth = 5897;
    public static final int TextInputLayout_boxStrokeWidthFocused = 5898;
    public static final int TextInputLayout_counterEnabled = 5899;
    public static final int TextInputLayout_counterMaxLength = 5900;
    public static final int TextInputLayout_counterOverflowTextAppearance = 5901;
    public static final int TextInputLayout_counterOverflowTextColor = 5902;
    public static final int TextInputLayout_counterTextAppearance = 5903;
    public static final int TextInputLayout_counterTextColor = 5904;
    public static final int TextInputLayout_endIconCheckable = 5905;
    public static final int TextInputLayout_endIconContentDescription = 5906;
    public static final int TextInputLayout_endIconDrawable = 5907;
    public static final int TextInputLayout_endIconMode = 5908;
    public static final int TextInputLayout_endIconTint = 5909;
    public static final int TextInputLayout_endIconTintMode = 5910;
    public static final int TextInputLayout_errorEnabled = 5911;
    public static final int TextInputLayout_errorIconDrawable = 5912;
    public static final int TextInputLayout_errorIconTint = 5913;
    public static final int TextInputLayout_errorIconTintMode = 5914;
    public static final int TextInputLayout_errorTextAppearance = 5915;
    public static final int TextInputLayout_errorTextColor = 5916;
    public static final int TextInputLayout_helperText = 5917;
    public static final int TextInputLayout_helperTextEnabled = 5918;
    public static final int TextInputLayout_helperTextTextAppearance = 5919;
    public static final int TextInputLayout_helperTextTextColor = 5920;
    public static final int TextInputLayout_hintAnimationEnabled = 5921;
    public static final int TextInputLayout_hintEnabled = 5922;
    public static final int TextInputLayout_hintTextAppearance = 5923;
    public static final int TextInputLayout_hintTextColor = 5924;
    public static final int TextInputLayout_passwordToggleContentDescription = 5925;
    public static final int TextInputLayout_passwordToggleDrawable = 5926;
    public static final int TextInputLayout_passwordToggleEnabled = 5927;
    public static final int TextInputLayout_passwordToggleTint = 5928;
    public static final int TextInputLayout_passwordToggleTintMode = 5929;
    public static final int TextInputLayout_shapeAppearance = 5930;
    public static final int TextInputLayout_shapeAppearanceOverlay = 5931;
    public static final int TextInputLayout_startIconCheckable = 5932;
    public static final int TextInputLayout_startIconContentDescription = 5933;
    public static final int TextInputLayout_startIconDrawable = 5934;
    public static final int TextInputLayout_startIconTint = 5935;
    public static final int TextInputLayout_startIconTintMode = 5936;
    /**
     * The Theme group is the largest here, with 110 entries from 5937 to 6046.
     */
    public static final int Theme_actionBarDivider = 5937;
    public static final int Theme_actionBarItemBackground = 5938;
    public static final int Theme_actionBarPopupTheme = 5939;
    public static final int Theme_actionBarSize = 5940;
    public static final int Theme_actionBarSplitStyle = 5941;
    public static final int Theme_actionBarStyle = 5942;
    public static final int Theme_actionBarTabBarStyle = 5943;
    public static final int Theme_actionBarTabStyle = 5944;
    public static final int Theme_actionBarTabTextStyle = 5945;
    public static final int Theme_actionBarTheme = 5946;
    public static final int Theme_actionBarWidgetTheme = 5947;
    public static final int Theme_actionButtonStyle = 5948;
    public static final int Theme_actionDropDownStyle = 5949;
    public static final int Theme_actionMenuTextAppearance = 5950;
    public static final int Theme_actionMenuTextColor = 5951;
    public static final int Theme_actionModeBackground = 5952;
    public static final int Theme_actionModeCloseButtonStyle = 5953;
    public static final int Theme_actionModeCloseDrawable = 5954;
    public static final int Theme_actionModeCopyDrawable = 5955;
    public static final int Theme_actionModeCutDrawable = 5956;
    public static final int Theme_actionModeFindDrawable = 5957;
    public static final int Theme_actionModePasteDrawable = 5958;
    public static final int Theme_actionModePopupWindowStyle = 5959;
    public static final int Theme_actionModeSelectAllDrawable = 5960;
    public static final int Theme_actionModeShareDrawable = 5961;
    public static final int Theme_actionModeSplitBackground = 5962;
    public static final int Theme_actionModeStyle = 5963;
    public static final int Theme_actionModeWebSearchDrawable = 5964;
    public static final int Theme_actionOverflowButtonStyle = 5965;
    public static final int Theme_actionOverflowMenuStyle = 5966;
    public static final int Theme_activityChooserViewStyle = 5967;
    public static final int Theme_alertDialogButtonGroupStyle = 5968;
    public static final int Theme_alertDialogCenterButtons = 5969;
    public static final int Theme_alertDialogStyle = 5970;
    public static final int Theme_alertDialogTheme = 5971;
    /**
     * These two android_ entries sit in the middle of the Theme group rather than at its start.
     * This is because the sort compares the whole attribute name: alertDialogTheme comes before
     * android_ and autoCompleteTextViewStyle comes after it.
     */
    public static final int Theme_android_windowAnimationStyle = 5972;
    public static final int Theme_android_windowIsFloating = 5973;
    public static final int Theme_autoCompleteTextViewStyle = 5974;
    public static final int Theme_borderlessButtonStyle = 5975;
    public static final int Theme_buttonBarButtonStyle = 5976;
    public static final int Theme_buttonBarNegativeButtonStyle = 5977;
    public static final int Theme_buttonBarNeutralButtonStyle = 5978;
    public static final int Theme_buttonBarPositiveButtonStyle = 5979;
    public static final int Theme_buttonBarStyle = 5980;
    public static final int Theme_buttonStyle = 5981;
    public static final int Theme_buttonStyleSmall = 5982;
    public static final int Theme_checkboxStyle = 5983;
    public static final int Theme_checkedTextViewStyle = 5984;
    public static final int Theme_colorAccent = 5985;
    public static final int Theme_colorButtonNormal = 5986;
    public static final int Theme_colorControlActivated = 5987;
    public static final int Theme_colorControlHighlight = 5988;
    public static final int Theme_colorControlNormal = 5989;
    public static final int Theme_colorPrimary = 5990;
    public static final int Theme_colorPrimaryDark = 5991;
    public static final int Theme_colorSwitchThumbNormal = 5992;
    public static final int Theme_controlBackground = 5993;
    public static final int Theme_dialogPreferredPadding = 5994;
    public static final int Theme_dialogTheme = 5995;
    public static final int Theme_dividerHorizontal = 5996;
    public static final int Theme_dividerVertical = 5997;
    public static final int Theme_dropDownListViewStyle = 5998;
    public static final int Theme_dropdownListPreferredItemHeight = 5999;
    public static final int Theme_editTextBackground = 6000;
    public static final int Theme_editTextColor = 6001;
    public static final int Theme_editTextStyle = 6002;
    public static final int Theme_homeAsUpIndicator = 6003;
    public static final int Theme_imageButtonStyle = 6004;
    public static final int Theme_listChoiceBackgroundIndicator = 6005;
    public static final int Theme_listDividerAlertDialog = 6006;
    public static final int Theme_listPopupWindowStyle = 6007;
    public static final int Theme_listPreferredItemHeight = 6008;
    public static final int Theme_listPreferredItemHeightLarge = 6009;
    public static final int Theme_listPreferredItemHeightSmall = 6010;
    public static final int Theme_listPreferredItemPaddingLeft = 6011;
    public static final int Theme_listPreferredItemPaddingRight = 6012;
    public static final int Theme_panelBackground = 6013;
    public static final int Theme_panelMenuListTheme = 6014;
    public static final int Theme_panelMenuListWidth = 6015;
    public static final int Theme_popupMenuStyle = 6016;
    public static final int Theme_popupWindowStyle = 6017;
    public static final int Theme_radioButtonStyle = 6018;
    public static final int Theme_ratingBarStyle = 6019;
    public static final int Theme_searchViewStyle = 6020;
    public static final int Theme_seekBarStyle = 6021;
    public static final int Theme_selectableItemBackground = 6022;
    public static final int Theme_selectableItemBackgroundBorderless = 6023;
    public static final int Theme_spinnerDropDownItemStyle = 6024;
    public static final int Theme_spinnerStyle = 6025;
    public static final int Theme_switchStyle = 6026;
    public static final int Theme_textAppearanceLargePopupMenu = 6027;
    public static final int Theme_textAppearanceListItem = 6028;
    public static final int Theme_textAppearanceListItemSmall = 6029;
    public static final int Theme_textAppearanceSearchResultSubtitle = 6030;
    public static final int Theme_textAppearanceSearchResultTitle = 6031;
    public static final int Theme_textAppearanceSmallPopupMenu = 6032;
    public static final int Theme_textColorAlertDialogListItem = 6033;
    public static final int Theme_textColorSearchUrl = 6034;
    public static final int Theme_toolbarNavigationButtonStyle = 6035;
    public static final int Theme_toolbarStyle = 6036;
    public static final int Theme_windowActionBar = 6037;
    public static final int Theme_windowActionBarOverlay = 6038;
    public static final int Theme_windowActionModeOverlay = 6039;
    public static final int Theme_windowFixedHeightMajor = 6040;
    public static final int Theme_windowFixedHeightMinor = 6041;
    public static final int Theme_windowFixedWidthMajor = 6042;
    public static final int Theme_windowFixedWidthMinor = 6043;
    public static final int Theme_windowMinWidthMajor = 6044;
    public static final int Theme_windowMinWidthMinor = 6045;
    public static final int Theme_windowNoTitle = 6046;
    /**
     * ThemeEnforcement is its own group, numbered 6047 to 6049, and is not part of Theme.
     */
    public static final int ThemeEnforcement_android_textAppearance = 6047;
    public static final int ThemeEnforcement_enforceMaterialTheme = 6048;
    public static final int ThemeEnforcement_enforceTextAppearance = 6049;
    /**
     * The TitlePageIndicator group runs from 6050 to 6064.
     */
    public static final int TitlePageIndicator_android_background = 6050;
    public static final int TitlePageIndicator_android_textColor = 6051;
    public static final int TitlePageIndicator_android_textSize = 6052;
    public static final int TitlePageIndicator_clipPadding = 6053;
    public static final int TitlePageIndicator_footerColor = 6054;
    public static final int TitlePageIndicator_footerIndicatorHeight = 6055;
    public static final int TitlePageIndicator_footerIndicatorStyle = 6056;
    public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 6057;
    public static final int TitlePageIndicator_footerLineHeight = 6058;
    public static final int TitlePageIndicator_footerPadding = 6059;
    public static final int TitlePageIndicator_linePosition = 6060;
    public static final int TitlePageIndicator_selectedBold = 6061;
    public static final int TitlePageIndicator_selectedColor = 6062;
    public static final int TitlePageIndicator_titlePadding = 6063;
    public static final int TitlePageIndicator_topPadding = 6064;
    /**
     * The Toolbar group runs from 6065 to 6086, which is 22 entries, and ends the range.
     */
    public static final int Toolbar_android_gravity = 6065;
    public static final int Toolbar_android_minHeight = 6066;
    public static final int Toolbar_buttonGravity = 6067;
    public static final int Toolbar_collapseContentDescription = 6068;
    public static final int Toolbar_collapseIcon = 6069;
    public static final int Toolbar_contentInsetEnd = 6070;
    public static final int Toolbar_contentInsetEndWithActions = 6071;
    public static final int Toolbar_contentInsetLeft = 6072;
    public static final int Toolbar_contentInsetRight = 6073;
    public static final int Toolbar_contentInsetStart = 6074;
    public static final int Toolbar_contentInsetStartWithNavigation = 6075;
    public static final int Toolbar_logo = 6076;
    public static final int Toolbar_logoDescription = 6077;
    public static final int Toolbar_maxButtonHeight = 6078;
    public static final int Toolbar_menu = 6079;
    public static final int Toolbar_navigationContentDescription = 6080;
    public static final int Toolbar_navigationIcon = 6081;
    public static final int Toolbar_popupTheme = 6082;
    public static final int Toolbar_subtitle = 6083;
    public static final int Toolbar_subtitleTextAppearance = 6084;
    public static final int Toolbar_subtitleTextColor = 6085;
    /**
     * Toolbar_title holds 6086, the highest value in this class.
     */
    public static final int Toolbar_title = 6086;
  }
}
