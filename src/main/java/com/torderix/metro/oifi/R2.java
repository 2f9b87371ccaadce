package com.torderix.metro.oifi;

/**
 * Declared final, so it cannot be subclassed. Its only member is the nested class below, which
 * holds constants.
 */
public final class R2 {
    /**
     * Each field is a static final int set from a literal, so it is a compile-time constant. The
     * compiler copies the value into every class that reads it. Changing a value here has no
     * effect on classes already compiled against it until they are recompiled too. Because the
     * fields are constants, they can serve as switch case labels and annotation arguments, which a
     * non-final or computed field could not.
     */
    public static final class styleable {
        /**
         * Values rise by exactly one per line, from 0x09f4 here to 0x0b47 on the last field. That
         * gives 0x0b47 - 0x09f4 + 1 = 340 distinct values. Since no two fields share a value, any
         * of them can appear together as case labels in one switch without a duplicate-label
         * error. Inserting or removing a field in the middle while keeping the run unbroken would
         * shift every value after it.
         */
        public static final int GenericDraweeHierarchy_roundBottomStart = 0x09f4;
        public static final int GenericDraweeHierarchy_roundTopEnd = 0x09f5;
        public static final int GenericDraweeHierarchy_roundTopLeft = 0x09f6;
        public static final int GenericDraweeHierarchy_roundTopRight = 0x09f7;
        public static final int GenericDraweeHierarchy_roundTopStart = 0x09f8;
        public static final int GenericDraweeHierarchy_roundWithOverlayColor = 0x09f9;
        public static final int GenericDraweeHierarchy_roundedCornerRadius = 0x09fa;
        public static final int GenericDraweeHierarchy_roundingBorderColor = 0x09fb;
        public static final int GenericDraweeHierarchy_roundingBorderPadding = 0x09fc;
        public static final int GenericDraweeHierarchy_roundingBorderWidth = 0x09fd;
        public static final int GenericDraweeHierarchy_viewAspectRatio = 0x09fe;
        /**
         * GradientColor ends at 0x0a0a and GradientColorItem continues at 0x0a0b with no gap.
         * Where one group stops and the next starts can be told only from the name prefix, never
         * from the numbers.
         */
        public static final int GradientColor_android_centerColor = 0x09ff;
        public static final int GradientColor_android_centerX = 0x0a00;
        public static final int GradientColor_android_centerY = 0x0a01;
        public static final int GradientColor_android_endColor = 0x0a02;
        public static final int GradientColor_android_endX = 0x0a03;
        public static final int GradientColor_android_endY = 0x0a04;
        public static final int GradientColor_android_gradientRadius = 0x0a05;
        public static final int GradientColor_android_startColor = 0x0a06;
        public static final int GradientColor_android_startX = 0x0a07;
        public static final int GradientColor_android_startY = 0x0a08;
        public static final int GradientColor_android_tileMode = 0x0a09;
        public static final int GradientColor_android_type = 0x0a0a;
        public static final int GradientColorItem_android_color = 0x0a0b;
        public static final int GradientColorItem_android_offset = 0x0a0c;
        public static final int LinearLayoutCompat_android_baselineAligned = 0x0a0d;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 0x0a0e;
        public static final int LinearLayoutCompat_android_gravity = 0x0a0f;
        public static final int LinearLayoutCompat_android_orientation = 0x0a10;
        public static final int LinearLayoutCompat_android_weightSum = 0x0a11;
        public static final int LinearLayoutCompat_divider = 0x0a12;
        public static final int LinearLayoutCompat_dividerPadding = 0x0a13;
        public static final int LinearLayoutCompat_measureWithLargestChild = 0x0a14;
        public static final int LinearLayoutCompat_showDividers = 0x0a15;
        /**
         * LinearLayoutCompat_Layout is its own prefix, separate from LinearLayoutCompat. Its four
         * fields follow straight on from LinearLayoutCompat_showDividers at 0x0a15.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 0x0a16;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 0x0a17;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 0x0a18;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 0x0a19;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 0x0a1a;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 0x0a1b;
        /**
         * The MaterialEditText fields run from 0x0a1c to 0x0a3a, which is 0x3a - 0x1c + 1 = 31
         * values, one per field through met_validateOnFocusLost.
         */
        public static final int MaterialEditText_met_accentTypeface = 0x0a1c;
        public static final int MaterialEditText_met_autoValidate = 0x0a1d;
        public static final int MaterialEditText_met_baseColor = 0x0a1e;
        public static final int MaterialEditText_met_bottomTextSize = 0x0a1f;
        public static final int MaterialEditText_met_checkCharactersCountAtBeginning = 0x0a20;
        public static final int MaterialEditText_met_clearButton = 0x0a21;
        public static final int MaterialEditText_met_errorColor = 0x0a22;
        public static final int MaterialEditText_met_floatingLabel = 0x0a23;
        public static final int MaterialEditText_met_floatingLabelAlwaysShown = 0x0a24;
        public static final int MaterialEditText_met_floatingLabelAnimating = 0x0a25;
        public static final int MaterialEditText_met_floatingLabelPadding = 0x0a26;
        public static final int MaterialEditText_met_floatingLabelText = 0x0a27;
        public static final int MaterialEditText_met_floatingLabelTextColor = 0x0a28;
        public static final int MaterialEditText_met_floatingLabelTextSize = 0x0a29;
        public static final int MaterialEditText_met_helperText = 0x0a2a;
        public static final int MaterialEditText_met_helperTextAlwaysShown = 0x0a2b;
        public static final int MaterialEditText_met_helperTextColor = 0x0a2c;
        public static final int MaterialEditText_met_hideUnderline = 0x0a2d;
        public static final int MaterialEditText_met_iconLeft = 0x0a2e;
        public static final int MaterialEditText_met_iconPadding = 0x0a2f;
        public static final int MaterialEditText_met_iconRight = 0x0a30;
        public static final int MaterialEditText_met_maxCharacters = 0x0a31;
        public static final int MaterialEditText_met_minBottomTextLines = 0x0a32;
        public static final int MaterialEditText_met_minCharacters = 0x0a33;
        public static final int MaterialEditText_met_primaryColor = 0x0a34;
        public static final int MaterialEditText_met_singleLineEllipsis = 0x0a35;
        public static final int MaterialEditText_met_textColor = 0x0a36;
        public static final int MaterialEditText_met_textColorHint = 0x0a37;
        public static final int MaterialEditText_met_typeface = 0x0a38;
        public static final int MaterialEditText_met_underlineColor = 0x0a39;
        public static final int MaterialEditText_met_validateOnFocusLost = 0x0a3a;
        public static final int MenuGroup_android_checkableBehavior = 0x0a3b;
        /**
         * Suffixes such as android_enabled, android_id and android_visible recur under MenuGroup,
         * MenuItem and other prefixes, each with its own value. For example, android_enabled is
         * 0x0a3c here and 0x0a48 under MenuItem. A field has to be chosen by its full name; the
         * suffix alone does not identify a value.
         */
        public static final int MenuGroup_android_enabled = 0x0a3c;
        public static final int MenuGroup_android_id = 0x0a3d;
        public static final int MenuGroup_android_menuCategory = 0x0a3e;
        public static final int MenuGroup_android_orderInCategory = 0x0a3f;
        public static final int MenuGroup_android_visible = 0x0a40;
        public static final int MenuItem_actionLayout = 0x0a41;
        public static final int MenuItem_actionProviderClass = 0x0a42;
        public static final int MenuItem_actionViewClass = 0x0a43;
        public static final int MenuItem_alphabeticModifiers = 0x0a44;
        public static final int MenuItem_android_alphabeticShortcut = 0x0a45;
        public static final int MenuItem_android_checkable = 0x0a46;
        public static final int MenuItem_android_checked = 0x0a47;
        public static final int MenuItem_android_enabled = 0x0a48;
        public static final int MenuItem_android_icon = 0x0a49;
        public static final int MenuItem_android_id = 0x0a4a;
        public static final int MenuItem_android_menuCategory = 0x0a4b;
        public static final int MenuItem_android_numericShortcut = 0x0a4c;
        public static final int MenuItem_android_onClick = 0x0a4d;
        public static final int MenuItem_android_orderInCategory = 0x0a4e;
        public static final int MenuItem_android_title = 0x0a4f;
        public static final int MenuItem_android_titleCondensed = 0x0a50;
        public static final int MenuItem_android_visible = 0x0a51;
        public static final int MenuItem_contentDescription = 0x0a52;
        public static final int MenuItem_iconTint = 0x0a53;
        public static final int MenuItem_iconTintMode = 0x0a54;
        public static final int MenuItem_numericModifiers = 0x0a55;
        public static final int MenuItem_showAsAction = 0x0a56;
        public static final int MenuItem_tooltipText = 0x0a57;
        public static final int MenuView_android_headerBackground = 0x0a58;
        public static final int MenuView_android_horizontalDivider = 0x0a59;
        public static final int MenuView_android_itemBackground = 0x0a5a;
        public static final int MenuView_android_itemIconDisabledAlpha = 0x0a5b;
        public static final int MenuView_android_itemTextAppearance = 0x0a5c;
        public static final int MenuView_android_verticalDivider = 0x0a5d;
        public static final int MenuView_android_windowAnimationStyle = 0x0a5e;
        public static final int MenuView_preserveIconSpacing = 0x0a5f;
        public static final int MenuView_subMenuArrow = 0x0a60;
        public static final int OifiLikeView_oifiCirRadius = 0x0a61;
        public static final int OifiLikeView_oifiCycleTime = 0x0a62;
        public static final int OifiLikeView_oifiDefaultColor = 0x0a63;
        public static final int OifiRippleBackground_rb_color = 0x0a64;
        public static final int OifiRippleBackground_rb_duration = 0x0a65;
        public static final int OifiRippleBackground_rb_radius = 0x0a66;
        public static final int OifiRippleBackground_rb_repeatCount = 0x0a67;
        public static final int OifiRippleBackground_rb_rippleAmount = 0x0a68;
        public static final int OifiRippleBackground_rb_scale = 0x0a69;
        public static final int OifiRippleBackground_rb_strokeWidth = 0x0a6a;
        public static final int OifiRippleBackground_rb_type = 0x0a6b;
        public static final int PayPsdInputView_bottomLineColor = 0x0a6c;
        public static final int PayPsdInputView_circleColor = 0x0a6d;
        public static final int PayPsdInputView_divideLineColor = 0x0a6e;
        public static final int PayPsdInputView_divideLineWidth = 0x0a6f;
        public static final int PayPsdInputView_maxCount = 0x0a70;
        public static final int PayPsdInputView_psdType = 0x0a71;
        public static final int PayPsdInputView_radius = 0x0a72;
        public static final int PayPsdInputView_rectAngle = 0x0a73;
        public static final int PayPsdInputView_textOrPoint = 0x0a74;
        public static final int PayPsdInputView_textSize = 0x0a75;
        /**
         * PopupWindow_android_popupBackground (0x0a77) and Spinner_android_popupBackground
         * (0x0abf) share a suffix but not a value, so the two cannot be swapped for each other.
         */
        public static final int PopupWindow_android_popupAnimationStyle = 0x0a76;
        public static final int PopupWindow_android_popupBackground = 0x0a77;
        public static final int PopupWindow_overlapAnchor = 0x0a78;
        public static final int PopupWindowBackgroundState_state_above_anchor = 0x0a79;
        public static final int RecycleListView_paddingBottomNoButtons = 0x0a7a;
        public static final int RecycleListView_paddingTopNoTitle = 0x0a7b;
        public static final int RecyclerView_android_clipToPadding = 0x0a7c;
        public static final int RecyclerView_android_descendantFocusability = 0x0a7d;
        public static final int RecyclerView_android_orientation = 0x0a7e;
        public static final int RecyclerView_fastScrollEnabled = 0x0a7f;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 0x0a80;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 0x0a81;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 0x0a82;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 0x0a83;
        public static final int RecyclerView_layoutManager = 0x0a84;
        public static final int RecyclerView_reverseLayout = 0x0a85;
        public static final int RecyclerView_spanCount = 0x0a86;
        public static final int RecyclerView_stackFromEnd = 0x0a87;
        public static final int SearchView_android_focusable = 0x0a88;
        public static final int SearchView_android_imeOptions = 0x0a89;
        public static final int SearchView_android_inputType = 0x0a8a;
        public static final int SearchView_android_maxWidth = 0x0a8b;
        public static final int SearchView_closeIcon = 0x0a8c;
        public static final int SearchView_commitIcon = 0x0a8d;
        public static final int SearchView_defaultQueryHint = 0x0a8e;
        public static final int SearchView_goIcon = 0x0a8f;
        public static final int SearchView_iconifiedByDefault = 0x0a90;
        public static final int SearchView_layout = 0x0a91;
        public static final int SearchView_queryBackground = 0x0a92;
        public static final int SearchView_queryHint = 0x0a93;
        public static final int SearchView_searchHintIcon = 0x0a94;
        public static final int SearchView_searchIcon = 0x0a95;
        public static final int SearchView_submitBackground = 0x0a96;
        public static final int SearchView_suggestionRowLayout = 0x0a97;
        public static final int SearchView_voiceIcon = 0x0a98;
        /**
         * SimpleDraweeView repeats most suffixes already used by GenericDraweeHierarchy above,
         * including roundTopLeft, roundingBorderWidth and viewAspectRatio, but with different
         * values. For example, roundTopLeft is 0x09f6 under GenericDraweeHierarchy and 0x0aaf
         * here. Code that handles both prefixes needs a separate case for each field.
         */
        public static final int SimpleDraweeView_actualImageResource = 0x0a99;
        public static final int SimpleDraweeView_actualImageScaleType = 0x0a9a;
        public static final int SimpleDraweeView_actualImageUri = 0x0a9b;
        public static final int SimpleDraweeView_backgroundImage = 0x0a9c;
        public static final int SimpleDraweeView_fadeDuration = 0x0a9d;
        public static final int SimpleDraweeView_failureImage = 0x0a9e;
        public static final int SimpleDraweeView_failureImageScaleType = 0x0a9f;
        public static final int SimpleDraweeView_overlayImage = 0x0aa0;
        public static final int SimpleDraweeView_placeholderImage = 0x0aa1;
        public static final int SimpleDraweeView_placeholderImageScaleType = 0x0aa2;
        public static final int SimpleDraweeView_pressedStateOverlayImage = 0x0aa3;
        public static final int SimpleDraweeView_progressBarAutoRotateInterval = 0x0aa4;
        public static final int SimpleDraweeView_progressBarImage = 0x0aa5;
        public static final int SimpleDraweeView_progressBarImageScaleType = 0x0aa6;
        public static final int SimpleDraweeView_retryImage = 0x0aa7;
        public static final int SimpleDraweeView_retryImageScaleType = 0x0aa8;
        public static final int SimpleDraweeView_roundAsCircle = 0x0aa9;
        public static final int SimpleDraweeView_roundBottomEnd = 0x0aaa;
        public static final int SimpleDraweeView_roundBottomLeft = 0x0aab;
        public static final int SimpleDraweeView_roundBottomRight = 0x0aac;
        public static final int SimpleDraweeView_roundBottomStart = 0x0aad;
        public static final int SimpleDraweeView_roundTopEnd = 0x0aae;
        public static final int SimpleDraweeView_roundTopLeft = 0x0aaf;
        public static final int SimpleDraweeView_roundTopRight = 0x0ab0;
        public static final int SimpleDraweeView_roundTopStart = 0x0ab1;
        public static final int SimpleDraweeView_roundWithOverlayColor = 0x0ab2;
        public static final int SimpleDraweeView_roundedCornerRadius = 0x0ab3;
        public static final int SimpleDraweeView_roundingBorderColor = 0x0ab4;
        public static final int SimpleDraweeView_roundingBorderPadding = 0x0ab5;
        public static final int SimpleDraweeView_roundingBorderWidth = 0x0ab6;
        public static final int SimpleDraweeView_viewAspectRatio = 0x0ab7;
        /**
         * Spinner has both Spinner_android_prompt (0x0ac0) and Spinner_prompt (0x0ac4). The
         * android_ part keeps them as two distinct fields with two distinct values, and the same
         * holds for TextAppearance_android_fontFamily versus TextAppearance_fontFamily.
         */
        public static final int Spinner_android_background = 0x0ab8;
        public static final int Spinner_android_dropDownHorizontalOffset = 0x0ab9;
        public static final int Spinner_android_dropDownSelector = 0x0aba;
        public static final int Spinner_android_dropDownVerticalOffset = 0x0abb;
        public static final int Spinner_android_dropDownWidth = 0x0abc;
        public static final int Spinner_android_entries = 0x0abd;
        public static final int Spinner_android_gravity = 0x0abe;
        public static final int Spinner_android_popupBackground = 0x0abf;
        public static final int Spinner_android_prompt = 0x0ac0;
        public static final int Spinner_disableChildrenWhenDisabled = 0x0ac1;
        public static final int Spinner_popupPromptView = 0x0ac2;
        public static final int Spinner_popupTheme = 0x0ac3;
        public static final int Spinner_prompt = 0x0ac4;
        public static final int Spinner_spinnerMode = 0x0ac5;
        public static final int StateListDrawable_android_constantSize = 0x0ac6;
        public static final int StateListDrawable_android_dither = 0x0ac7;
        public static final int StateListDrawable_android_enterFadeDuration = 0x0ac8;
        public static final int StateListDrawable_android_exitFadeDuration = 0x0ac9;
        public static final int StateListDrawable_android_variablePadding = 0x0aca;
        public static final int StateListDrawable_android_visible = 0x0acb;
        public static final int StateListDrawableItem_android_drawable = 0x0acc;
        public static final int SwitchCompat_android_textOff = 0x0acd;
        public static final int SwitchCompat_android_textOn = 0x0ace;
        public static final int SwitchCompat_android_thumb = 0x0acf;
        public static final int SwitchCompat_showText = 0x0ad0;
        public static final int SwitchCompat_splitTrack = 0x0ad1;
        public static final int SwitchCompat_switchMinWidth = 0x0ad2;
        public static final int SwitchCompat_switchPadding = 0x0ad3;
        public static final int SwitchCompat_switchTextAppearance = 0x0ad4;
        public static final int SwitchCompat_thumbTextPadding = 0x0ad5;
        public static final int SwitchCompat_thumbTint = 0x0ad6;
        public static final int SwitchCompat_thumbTintMode = 0x0ad7;
        public static final int SwitchCompat_track = 0x0ad8;
        public static final int SwitchCompat_trackTint = 0x0ad9;
        public static final int SwitchCompat_trackTintMode = 0x0ada;
        public static final int TextAppearance_android_fontFamily = 0x0adb;
        public static final int TextAppearance_android_shadowColor = 0x0adc;
        public static final int TextAppearance_android_shadowDx = 0x0add;
        public static final int TextAppearance_android_shadowDy = 0x0ade;
        public static final int TextAppearance_android_shadowRadius = 0x0adf;
        public static final int TextAppearance_android_textColor = 0x0ae0;
        public static final int TextAppearance_android_textColorHint = 0x0ae1;
        public static final int TextAppearance_android_textColorLink = 0x0ae2;
        public static final int TextAppearance_android_textFontWeight = 0x0ae3;
        public static final int TextAppearance_android_textSize = 0x0ae4;
        public static final int TextAppearance_android_textStyle = 0x0ae5;
        public static final int TextAppearance_android_typeface = 0x0ae6;
        public static final int TextAppearance_fontFamily = 0x0ae7;
        public static final int TextAppearance_fontVariationSettings = 0x0ae8;
        public static final int TextAppearance_textAllCaps = 0x0ae9;
        public static final int TextAppearance_textLocale = 0x0aea;
        /**
         * Theme is the largest group, running from 0x0aeb to the last value 0x0b47. That is 0x0b47
         * - 0x0aeb + 1 = 93 fields.
         */
        public static final int Theme_actionBarDivider = 0x0aeb;
        public static final int Theme_actionBarItemBackground = 0x0aec;
        public static final int Theme_actionBarPopupTheme = 0x0aed;
        public static final int Theme_actionBarSize = 0x0aee;
        public static final int Theme_actionBarSplitStyle = 0x0aef;
        public static final int Theme_actionBarStyle = 0x0af0;
        public static final int Theme_actionBarTabBarStyle = 0x0af1;
        public static final int Theme_actionBarTabStyle = 0x0af2;
        public static final int Theme_actionBarTabTextStyle = 0x0af3;
        public static final int Theme_actionBarTheme = 0x0af4;
        public static final int Theme_actionBarWidgetTheme = 0x0af5;
        public static final int Theme_actionButtonStyle = 0x0af6;
        public static final int Theme_actionDropDownStyle = 0x0af7;
        public static final int Theme_actionMenuTextAppearance = 0x0af8;
        public static final int Theme_actionMenuTextColor = 0x0af9;
        public static final int Theme_actionModeBackground = 0x0afa;
        public static final int Theme_actionModeCloseButtonStyle = 0x0afb;
        public static final int Theme_actionModeCloseDrawable = 0x0afc;
        public static final int Theme_actionModeCopyDrawable = 0x0afd;
        public static final int Theme_actionModeCutDrawable = 0x0afe;
        public static final int Theme_actionModeFindDrawable = 0x0aff;
        /**
         * The sequence steps from 0x0aff to 0x0b00 here with no gap or skipped value; the run
         * stays contiguous across the change in the upper byte.
         */
        public static final int Theme_actionModePasteDrawable = 0x0b00;
        public static final int Theme_actionModePopupWindowStyle = 0x0b01;
        public static final int Theme_actionModeSelectAllDrawable = 0x0b02;
        public static final int Theme_actionModeShareDrawable = 0x0b03;
        public static final int Theme_actionModeSplitBackground = 0x0b04;
        public static final int Theme_actionModeStyle = 0x0b05;
        public static final int Theme_actionModeWebSearchDrawable = 0x0b06;
        public static final int Theme_actionOverflowButtonStyle = 0x0b07;
        public static final int Theme_actionOverflowMenuStyle = 0x0b08;
        public static final int Theme_activityChooserViewStyle = 0x0b09;
        public static final int Theme_alertDialogButtonGroupStyle = 0x0b0a;
        public static final int Theme_alertDialogCenterButtons = 0x0b0b;
        public static final int Theme_alertDialogStyle = 0x0b0c;
        public static final int Theme_alertDialogTheme = 0x0b0d;
        public static final int Theme_android_windowAnimationStyle = 0x0b0e;
        public static final int Theme_android_windowIsFloating = 0x0b0f;
        public static final int Theme_autoCompleteTextViewStyle = 0x0b10;
        public static final int Theme_borderlessButtonStyle = 0x0b11;
        public static final int Theme_buttonBarButtonStyle = 0x0b12;
        public static final int Theme_buttonBarNegativeButtonStyle = 0x0b13;
        public static final int Theme_buttonBarNeutralButtonStyle = 0x0b14;
        public static final int Theme_buttonBarPositiveButtonStyle = 0x0b15;
        public static final int Theme_buttonBarStyle = 0x0b16;
        public static final int Theme_buttonStyle = 0x0b17;
        public static final int Theme_buttonStyleSmall = 0x0b18;
        public static final int Theme_checkboxStyle = 0x0b19;
        public static final int Theme_checkedTextViewStyle = 0x0b1a;
        public static final int Theme_colorAccent = 0x0b1b;
        public static final int Theme_colorButtonNormal = 0x0b1c;
        public static final int Theme_colorControlActivated = 0x0b1d;
        public static final int Theme_colorControlHighlight = 0x0b1e;
        public static final int Theme_colorControlNormal = 0x0b1f;
        public static final int Theme_colorPrimary = 0x0b20;
        public static final int Theme_colorPrimaryDark = 0x0b21;
        public static final int Theme_colorSwitchThumbNormal = 0x0b22;
        public static final int Theme_dialogPreferredPadding = 0x0b23;
        public static final int Theme_dialogTheme = 0x0b24;
        public static final int Theme_dividerHorizontal = 0x0b25;
        public static final int Theme_dividerVertical = 0x0b26;
        public static final int Theme_dropDownListViewStyle = 0x0b27;
        public static final int Theme_dropdownListPreferredItemHeight = 0x0b28;
        public static final int Theme_editTextBackground = 0x0b29;
        public static final int Theme_editTextColor = 0x0b2a;
        public static final int Theme_editTextStyle = 0x0b2b;
        public static final int Theme_homeAsUpIndicator = 0x0b2c;
        public static final int Theme_listChoiceBackgroundIndicator = 0x0b2d;
        public static final int Theme_listDividerAlertDialog = 0x0b2e;
        public static final int Theme_listPopupWindowStyle = 0x0b2f;
        public static final int Theme_listPreferredItemHeight = 0x0b30;
        public static final int Theme_listPreferredItemHeightLarge = 0x0b31;
        public static final int Theme_listPreferredItemHeightSmall = 0x0b32;
        public static final int Theme_listPreferredItemPaddingLeft = 0x0b33;
        public static final int Theme_listPreferredItemPaddingRight = 0x0b34;
        public static final int Theme_panelBackground = 0x0b35;
        public static final int Theme_panelMenuListTheme = 0x0b36;
        public static final int Theme_panelMenuListWidth = 0x0b37;
        public static final int Theme_popupMenuStyle = 0x0b38;
        public static final int Theme_popupWindowStyle = 0x0b39;
        public static final int Theme_radioButtonStyle = 0x0b3a;
        public static final int Theme_ratingBarStyle = 0x0b3b;
        public static final int Theme_searchViewStyle = 0x0b3c;
        public static final int Theme_selectableItemBackground = 0x0b3d;
        public static final int Theme_selectableItemBackgroundBorderless = 0x0b3e;
        public static final int Theme_spinnerDropDownItemStyle = 0x0b3f;
        public static final int Theme_spinnerStyle = 0x0b40;
        public static final int Theme_switchStyle = 0x0b41;
        public static final int Theme_textAppearanceLargePopupMenu = 0x0b42;
        public static final int Theme_textAppearanceListItem = 0x0b43;
        public static final int Theme_textAppearanceListItemSmall = 0x0b44;
        public static final int Theme_textAppearanceSearchResultSubtitle = 0x0b45;
        public static final int Theme_textAppearanceSearchResultTitle = 0x0b46;
        /**
         * This is the highest value in the class, 0x0b47. A field added after it while keeping the
         * run unbroken would take 0x0b48.
         */
        public static final int Theme_textAppearanceSmallPopupMenu = 0x0b47;
    }
}
