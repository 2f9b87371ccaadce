package com.torderix.metro.oifi;

/**
 * 资源IDs
 */
public final class R2 {

    /**
     * Every field in R2 is a static final int set from a literal, so it is a compile-time
     * constant. Java copies its value into each class that reads it, which means a changed number
     * only takes effect where the users are recompiled. Being constants, these ids can also serve
     * as switch case labels and annotation arguments. Ids in this group run from 35 to 47,
     * straight after anim ends at 34, so no two fields anywhere in R2 share a value.
     */
    public static final class array {
        /**
         * Lowest id in this group, one above anim's last entry, abc_fade_in through
         * webview_alpha_scale_out ending at 34.
         */
        public static final int bwt_update_btns = 35;
        public static final int bwt_update_btns_focus = 36;
        public static final int jsbridge_call_phone_buttons = 37;
        public static final int jsbridge_dialog_camera_album = 38;
        public static final int oifi_permission_buttons = 39;
        public static final int open_browser_dialog_button = 40;
        public static final int permission_array_keys = 41;
        public static final int permission_array_names = 42;
        public static final int permission_button = 43;
        public static final int photo_select_dialog_button = 44;
        public static final int router_dialog_realname = 45;
        public static final int webview_dialog_camera_album = 46;
        /**
         * Highest id in this group; attr starts at 48, so a new entry here has no free number to
         * take without renumbering the rest of R2.
         */
        public static final int webview_dialog_qrcode_discern = 47;
    }

    /**
     * Ids run from 48 to 469 with no gaps, which is 469 - 48 + 1 = 422 entries. Names are in plain
     * character-code order, where an uppercase letter sorts before '_' and '_' before a lowercase
     * letter, and each value is one more than the name before it.
     */
    public static final class attr {
        public static final int actionBarDivider = 48;
        public static final int actionBarItemBackground = 49;
        public static final int actionBarPopupTheme = 50;
        public static final int actionBarSize = 51;
        public static final int actionBarSplitStyle = 52;
        public static final int actionBarStyle = 53;
        public static final int actionBarTabBarStyle = 54;
        public static final int actionBarTabStyle = 55;
        public static final int actionBarTabTextStyle = 56;
        public static final int actionBarTheme = 57;
        public static final int actionBarWidgetTheme = 58;
        public static final int actionButtonStyle = 59;
        public static final int actionDropDownStyle = 60;
        public static final int actionLayout = 61;
        public static final int actionMenuTextAppearance = 62;
        public static final int actionMenuTextColor = 63;
        public static final int actionModeBackground = 64;
        public static final int actionModeCloseButtonStyle = 65;
        public static final int actionModeCloseDrawable = 66;
        public static final int actionModeCopyDrawable = 67;
        public static final int actionModeCutDrawable = 68;
        public static final int actionModeFindDrawable = 69;
        public static final int actionModePasteDrawable = 70;
        public static final int actionModePopupWindowStyle = 71;
        public static final int actionModeSelectAllDrawable = 72;
        public static final int actionModeShareDrawable = 73;
        public static final int actionModeSplitBackground = 74;
        public static final int actionModeStyle = 75;
        public static final int actionModeWebSearchDrawable = 76;
        public static final int actionOverflowButtonStyle = 77;
        public static final int actionOverflowMenuStyle = 78;
        public static final int actionProviderClass = 79;
        public static final int actionViewClass = 80;
        public static final int activityChooserViewStyle = 81;
        public static final int actualImageResource = 82;
        public static final int actualImageScaleType = 83;
        public static final int actualImageUri = 84;
        public static final int alertDialogButtonGroupStyle = 85;
        public static final int alertDialogCenterButtons = 86;
        public static final int alertDialogStyle = 87;
        public static final int alertDialogTheme = 88;
        public static final int allowStacking = 89;
        public static final int alpha = 90;
        public static final int alphabeticModifiers = 91;
        public static final int arrowHeadLength = 92;
        public static final int arrowShaftLength = 93;
        public static final int autoCompleteTextViewStyle = 94;
        public static final int autoSizeMaxTextSize = 95;
        public static final int autoSizeMinTextSize = 96;
        public static final int autoSizePresetSizes = 97;
        public static final int autoSizeStepGranularity = 98;
        public static final int autoSizeTextType = 99;
        public static final int backIcon = 100;
        public static final int background = 101;
        public static final int backgroundImage = 102;
        public static final int backgroundSplit = 103;
        public static final int backgroundStacked = 104;
        public static final int backgroundTint = 105;
        public static final int backgroundTintMode = 106;
        public static final int barLength = 107;
        public static final int barSize = 108;
        public static final int borderlessButtonStyle = 109;
        public static final int bottomLineColor = 110;
        public static final int bottomLineHeight = 111;
        public static final int bottomLineNormalColor = 112;
        public static final int bottomLineSelectedColor = 113;
        public static final int buttonBarButtonStyle = 114;
        public static final int buttonBarNegativeButtonStyle = 115;
        public static final int buttonBarNeutralButtonStyle = 116;
        public static final int buttonBarPositiveButtonStyle = 117;
        public static final int buttonBarStyle = 118;
        public static final int buttonCompat = 119;
        public static final int buttonGravity = 120;
        public static final int buttonIconDimen = 121;
        public static final int buttonPanelSideLayout = 122;
        public static final int buttonStyle = 123;
        public static final int buttonStyleSmall = 124;
        public static final int buttonTint = 125;
        public static final int buttonTintMode = 126;
        public static final int checkboxStyle = 127;
        /**
         * Comes after checkboxStyle because 'S' sorts before '_' in character-code order, and
         * before checkedTextViewStyle because "checkb" sorts before "checke".
         */
        public static final int checkbox_height = 128;
        public static final int checkbox_width = 129;
        public static final int checkedTextViewStyle = 130;
        public static final int checked_bkg = 131;
        public static final int checked_disabled = 132;
        public static final int circleColor = 133;
        public static final int closeIcon = 134;
        public static final int closeItemLayout = 135;
        public static final int collapseContentDescription = 136;
        public static final int collapseIcon = 137;
        public static final int color = 138;
        public static final int colorAccent = 139;
        public static final int colorBackgroundFloating = 140;
        public static final int colorButtonNormal = 141;
        public static final int colorControlActivated = 142;
        public static final int colorControlHighlight = 143;
        public static final int colorControlNormal = 144;
        public static final int colorError = 145;
        public static final int colorPrimary = 146;
        public static final int colorPrimaryDark = 147;
        public static final int colorSwitchThumbNormal = 148;
        public static final int commitIcon = 149;
        public static final int contentDescription = 150;
        public static final int contentInsetEnd = 151;
        public static final int contentInsetEndWithActions = 152;
        public static final int contentInsetLeft = 153;
        public static final int contentInsetRight = 154;
        public static final int contentInsetStart = 155;
        public static final int contentInsetStartWithNavigation = 156;
        public static final int controlBackground = 157;
        public static final int coordinatorLayoutStyle = 158;
        public static final int cursorColor = 159;
        public static final int cursorDuration = 160;
        public static final int cursorWidth = 161;
        public static final int customNavigationLayout = 162;
        public static final int defaultQueryHint = 163;
        /**
         * Sorts after defaultQueryHint, since 'Q' comes before '_', so a snake_case name here does
         * not group with the camel-case names around it.
         */
        public static final int default_state = 164;
        public static final int dialogCornerRadius = 165;
        public static final int dialogPreferredPadding = 166;
        public static final int dialogTheme = 167;
        public static final int disableChildrenWhenDisabled = 168;
        public static final int displayOptions = 169;
        public static final int divideLineColor = 170;
        public static final int divideLineWidth = 171;
        public static final int divider = 172;
        public static final int dividerHorizontal = 173;
        public static final int dividerPadding = 174;
        public static final int dividerVertical = 175;
        public static final int drawableBottomCompat = 176;
        public static final int drawableEndCompat = 177;
        public static final int drawableLeftCompat = 178;
        public static final int drawableRightCompat = 179;
        public static final int drawableSize = 180;
        public static final int drawableStartCompat = 181;
        public static final int drawableTint = 182;
        public static final int drawableTintMode = 183;
        public static final int drawableTopCompat = 184;
        public static final int drawerArrowStyle = 185;
        public static final int dropDownListViewStyle = 186;
        public static final int dropdownListPreferredItemHeight = 187;
        public static final int editTextBackground = 188;
        public static final int editTextColor = 189;
        public static final int editTextStyle = 190;
        public static final int elevation = 191;
        public static final int expandActivityOverflowButtonDrawable = 192;
        public static final int fadeDuration = 193;
        public static final int failureImage = 194;
        public static final int failureImageScaleType = 195;
        public static final int fastScrollEnabled = 196;
        public static final int fastScrollHorizontalThumbDrawable = 197;
        public static final int fastScrollHorizontalTrackDrawable = 198;
        public static final int fastScrollVerticalThumbDrawable = 199;
        public static final int fastScrollVerticalTrackDrawable = 200;
        public static final int figures = 201;
        public static final int firstBaselineToTopHeight = 202;
        public static final int font = 203;
        public static final int fontFamily = 204;
        public static final int fontProviderAuthority = 205;
        public static final int fontProviderCerts = 206;
        public static final int fontProviderFetchStrategy = 207;
        public static final int fontProviderFetchTimeout = 208;
        public static final int fontProviderPackage = 209;
        public static final int fontProviderQuery = 210;
        public static final int fontStyle = 211;
        public static final int fontVariationSettings = 212;
        public static final int fontWeight = 213;
        public static final int gapBetweenBars = 214;
        public static final int goIcon = 215;
        public static final int height = 216;
        public static final int hideOnContentScroll = 217;
        public static final int homeAsUpIndicator = 218;
        public static final int homeLayout = 219;
        public static final int icon = 220;
        public static final int iconTint = 221;
        public static final int iconTintMode = 222;
        public static final int iconifiedByDefault = 223;
        public static final int imageButtonStyle = 224;
        public static final int indeterminateProgressStyle = 225;
        public static final int initialActivityCount = 226;
        public static final int isLightTheme = 227;
        public static final int itemPadding = 228;
        public static final int keylines = 229;
        public static final int lastBaselineToBottomHeight = 230;
        public static final int layout = 231;
        public static final int layoutManager = 232;
        /**
         * Placed after layoutManager and layout itself, because the bare name sorts first, then
         * 'M', then '_'.
         */
        public static final int layout_anchor = 233;
        public static final int layout_anchorGravity = 234;
        public static final int layout_behavior = 235;
        public static final int layout_dodgeInsetEdges = 236;
        public static final int layout_empty = 237;
        public static final int layout_error = 238;
        public static final int layout_insetEdge = 239;
        public static final int layout_keyline = 240;
        public static final int layout_progress = 241;
        public static final int lineHeight = 242;
        public static final int listChoiceBackgroundIndicator = 243;
        public static final int listChoiceIndicatorMultipleAnimated = 244;
        public static final int listChoiceIndicatorSingleAnimated = 245;
        public static final int listDividerAlertDialog = 246;
        public static final int listItemLayout = 247;
        public static final int listLayout = 248;
        public static final int listMenuViewStyle = 249;
        public static final int listPopupWindowStyle = 250;
        public static final int listPreferredItemHeight = 251;
        public static final int listPreferredItemHeightLarge = 252;
        public static final int listPreferredItemHeightSmall = 253;
        public static final int listPreferredItemPaddingEnd = 254;
        public static final int listPreferredItemPaddingLeft = 255;
        public static final int listPreferredItemPaddingRight = 256;
        public static final int listPreferredItemPaddingStart = 257;
        public static final int loadingColor = 258;
        public static final int logo = 259;
        public static final int logoDescription = 260;
        public static final int maxButtonHeight = 261;
        public static final int maxCount = 262;
        public static final int measureWithLargestChild = 263;
        public static final int menu = 264;
        /**
         * All met_ names are adjacent, holding ids 265 to 295, because the shared prefix keeps
         * them together under the sort.
         */
        public static final int met_accentTypeface = 265;
        public static final int met_autoValidate = 266;
        public static final int met_baseColor = 267;
        public static final int met_bottomTextSize = 268;
        public static final int met_checkCharactersCountAtBeginning = 269;
        public static final int met_clearButton = 270;
        public static final int met_errorColor = 271;
        public static final int met_floatingLabel = 272;
        public static final int met_floatingLabelAlwaysShown = 273;
        public static final int met_floatingLabelAnimating = 274;
        public static final int met_floatingLabelPadding = 275;
        public static final int met_floatingLabelText = 276;
        public static final int met_floatingLabelTextColor = 277;
        public static final int met_floatingLabelTextSize = 278;
        public static final int met_helperText = 279;
        public static final int met_helperTextAlwaysShown = 280;
        public static final int met_helperTextColor = 281;
        public static final int met_hideUnderline = 282;
        public static final int met_iconLeft = 283;
        public static final int met_iconPadding = 284;
        public static final int met_iconRight = 285;
        public static final int met_maxCharacters = 286;
        public static final int met_minBottomTextLines = 287;
        public static final int met_minCharacters = 288;
        public static final int met_primaryColor = 289;
        public static final int met_singleLineEllipsis = 290;
        public static final int met_textColor = 291;
        public static final int met_textColorHint = 292;
        public static final int met_typeface = 293;
        public static final int met_underlineColor = 294;
        public static final int met_validateOnFocusLost = 295;
        public static final int middleBarArrowSize = 296;
        public static final int multiChoiceItemLayout = 297;
        public static final int navigationContentDescription = 298;
        public static final int navigationIcon = 299;
        public static final int navigationMode = 300;
        public static final int numericModifiers = 301;
        /**
         * The oifi names sort after numericModifiers and before overlapAnchor, because 'i' comes
         * before 'v'.
         */
        public static final int oifiCirRadius = 302;
        public static final int oifiCycleTime = 303;
        public static final int oifiDefaultColor = 304;
        public static final int overlapAnchor = 305;
        public static final int overlayImage = 306;
        public static final int paddingBottomNoButtons = 307;
        public static final int paddingEnd = 308;
        public static final int paddingStart = 309;
        public static final int paddingTopNoTitle = 310;
        public static final int panelBackground = 311;
        public static final int panelMenuListTheme = 312;
        public static final int panelMenuListWidth = 313;
        public static final int placeholderImage = 314;
        public static final int placeholderImageScaleType = 315;
        public static final int popupMenuStyle = 316;
        public static final int popupPromptView = 317;
        public static final int popupTheme = 318;
        public static final int popupWindowStyle = 319;
        public static final int preserveIconSpacing = 320;
        public static final int pressedStateOverlayImage = 321;
        public static final int progressBarAutoRotateInterval = 322;
        public static final int progressBarImage = 323;
        public static final int progressBarImageScaleType = 324;
        public static final int progressBarPadding = 325;
        public static final int progressBarStyle = 326;
        public static final int prompt = 327;
        public static final int psdType = 328;
        public static final int queryBackground = 329;
        public static final int queryHint = 330;
        public static final int radioButtonStyle = 331;
        public static final int radius = 332;
        public static final int ratingBarStyle = 333;
        public static final int ratingBarStyleIndicator = 334;
        public static final int ratingBarStyleSmall = 335;
        /**
         * The rb_ names take 336 to 343 as one run, for the same shared-prefix reason as the met_
         * names.
         */
        public static final int rb_color = 336;
        public static final int rb_duration = 337;
        public static final int rb_radius = 338;
        public static final int rb_repeatCount = 339;
        public static final int rb_rippleAmount = 340;
        public static final int rb_scale = 341;
        public static final int rb_strokeWidth = 342;
        public static final int rb_type = 343;
        public static final int rectAngle = 344;
        public static final int recyclerClipToPadding = 345;
        public static final int recyclerPadding = 346;
        public static final int recyclerPaddingBottom = 347;
        public static final int recyclerPaddingLeft = 348;
        public static final int recyclerPaddingRight = 349;
        public static final int recyclerPaddingTop = 350;
        public static final int recyclerViewStyle = 351;
        public static final int retryImage = 352;
        public static final int retryImageScaleType = 353;
        public static final int reverseLayout = 354;
        public static final int rightText = 355;
        public static final int rightTextColor = 356;
        public static final int rightTextSize = 357;
        public static final int roundAsCircle = 358;
        public static final int roundBottomEnd = 359;
        public static final int roundBottomLeft = 360;
        public static final int roundBottomRight = 361;
        public static final int roundBottomStart = 362;
        public static final int roundTopEnd = 363;
        public static final int roundTopLeft = 364;
        public static final int roundTopRight = 365;
        public static final int roundTopStart = 366;
        public static final int roundWithOverlayColor = 367;
        public static final int roundedCornerRadius = 368;
        public static final int roundingBorderColor = 369;
        public static final int roundingBorderPadding = 370;
        public static final int roundingBorderWidth = 371;
        public static final int scrollbarStyle = 372;
        public static final int scrollbars = 373;
        public static final int searchHintIcon = 374;
        public static final int searchIcon = 375;
        public static final int searchViewStyle = 376;
        public static final int seekBarStyle = 377;
        public static final int selectableItemBackground = 378;
        public static final int selectableItemBackgroundBorderless = 379;
        public static final int selectedBackgroundColor = 380;
        public static final int showAsAction = 381;
        public static final int showDividers = 382;
        public static final int showText = 383;
        public static final int showTitle = 384;
        public static final int singleChoiceItemLayout = 385;
        public static final int spanCount = 386;
        public static final int spinBars = 387;
        public static final int spinnerDropDownItemStyle = 388;
        public static final int spinnerMode = 389;
        public static final int spinnerStyle = 390;
        public static final int splitTrack = 391;
        public static final int srcCompat = 392;
        public static final int stackFromEnd = 393;
        public static final int state_above_anchor = 394;
        public static final int statusBarBackground = 395;
        public static final int subMenuArrow = 396;
        public static final int submitBackground = 397;
        public static final int subtitle = 398;
        public static final int subtitleTextAppearance = 399;
        public static final int subtitleTextColor = 400;
        public static final int subtitleTextStyle = 401;
        public static final int suggestionRowLayout = 402;
        public static final int switchMinWidth = 403;
        public static final int switchPadding = 404;
        public static final int switchStyle = 405;
        public static final int switchTextAppearance = 406;
        public static final int textAllCaps = 407;
        public static final int textAppearanceLargePopupMenu = 408;
        public static final int textAppearanceListItem = 409;
        public static final int textAppearanceListItemSecondary = 410;
        public static final int textAppearanceListItemSmall = 411;
        public static final int textAppearancePopupMenuHeader = 412;
        public static final int textAppearanceSearchResultSubtitle = 413;
        public static final int textAppearanceSearchResultTitle = 414;
        public static final int textAppearanceSmallPopupMenu = 415;
        public static final int textColorAlertDialogListItem = 416;
        public static final int textColorSearchUrl = 417;
        public static final int textLocale = 418;
        public static final int textOrPoint = 419;
        public static final int textSize = 420;
        public static final int theme = 421;
        public static final int thickness = 422;
        public static final int thumbTextPadding = 423;
        public static final int thumbTint = 424;
        public static final int thumbTintMode = 425;
        public static final int tickMark = 426;
        public static final int tickMarkTint = 427;
        public static final int tickMarkTintMode = 428;
        public static final int tint = 429;
        public static final int tintMode = 430;
        public static final int title = 431;
        public static final int titleBackground = 432;
        public static final int titleColor = 433;
        public static final int titleMargin = 434;
        public static final int titleMarginBottom = 435;
        public static final int titleMarginEnd = 436;
        public static final int titleMarginStart = 437;
        public static final int titleMarginTop = 438;
        public static final int titleMargins = 439;
        public static final int titleSize = 440;
        public static final int titleText = 441;
        public static final int titleTextAppearance = 442;
        public static final int titleTextColor = 443;
        public static final int titleTextStyle = 444;
        public static final int toolbarNavigationButtonStyle = 445;
        public static final int toolbarStyle = 446;
        public static final int tooltipForegroundColor = 447;
        public static final int tooltipFrameBackground = 448;
        public static final int tooltipText = 449;
        public static final int topBottomBarArrowSize = 450;
        public static final int track = 451;
        public static final int trackTint = 452;
        public static final int trackTintMode = 453;
        public static final int ttcIndex = 454;
        /**
         * Sorts after tickMark and before track because of their spelling. This snake_case name
         * lies among camel-case ones only because of where its letters fall.
         */
        public static final int unchecked_bkg = 455;
        public static final int verCodeMargin = 456;
        public static final int viewAspectRatio = 457;
        public static final int viewInflaterClass = 458;
        public static final int voiceIcon = 459;
        public static final int windowActionBar = 460;
        public static final int windowActionBarOverlay = 461;
        public static final int windowActionModeOverlay = 462;
        public static final int windowFixedHeightMajor = 463;
        public static final int windowFixedHeightMinor = 464;
        public static final int windowFixedWidthMajor = 465;
        public static final int windowFixedWidthMinor = 466;
        public static final int windowMinWidthMajor = 467;
        public static final int windowMinWidthMinor = 468;
        /**
         * Highest id in R2; nothing follows 469, so a new id can be added above it without
         * clashing.
         */
        public static final int windowNoTitle = 469;
    }

    /**
     * Declared last but holds the lowest ids, 1 to 34. The numbering follows the group names in
     * order (anim, array, attr), not the order the classes appear in this file, so moving a class
     * within the file leaves its values unchanged.
     */
    public static final class anim {
        /**
         * Numbering starts at 1, so 0 is never an id in any group and cannot be mistaken for one.
         */
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        public static final int alpha_in = 13;
        public static final int alpha_out = 14;
        public static final int bottom_alpha_enter = 15;
        public static final int bottom_alpha_exit = 16;
        /**
         * The btn_checkbox and btn_radio names take 17 to 28 in one run, ordered by the full name,
         * so the checked and unchecked variants are interleaved rather than grouped by state.
         */
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 17;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 18;
        public static final int btn_checkbox_to_checked_icon_null_animation = 19;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 20;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 21;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 22;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 23;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 24;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 25;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 26;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 27;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 28;
        public static final int bwt_alpha_in = 29;
        public static final int bwt_alpha_out = 30;
        public static final int bwt_bottom_menu_enter = 31;
        public static final int bwt_bottom_menu_exit = 32;
        public static final int webview_alpha_scale_in = 33;
        /**
         * Last anim id; array continues at 35, so anim has no spare number without renumbering
         * later groups.
         */
        public static final int webview_alpha_scale_out = 34;
    }
}
