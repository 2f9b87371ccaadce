package com.torderix.metro.message;

/**
 * Holds int resource identifiers, grouped by resource type in nested classes. Every field is
 * static final and set from a literal, so each is a compile-time constant. javac copies the number
 * into any class that reads it, and that class keeps the old number until it is itself recompiled.
 * So a value changed here must go together with a rebuild of every class that uses it. Because
 * they are constant expressions, these fields are also legal as switch case labels and as
 * annotation element values, which a non-final int field would not be.
 */
public final class R2 {

    /**
     * Holds 1 through 32, in the same name-ordered numbering as the other nested classes. The
     * nested classes themselves appear in name order (anim, array, attr), and numbering carries on
     * from one to the next rather than restarting for each type.
     */
    public static final class anim {
        /**
         * This is the lowest value in the file. Nothing here is assigned 0, so 0 stays free to
         * mean "unset" without clashing with a real entry.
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
        /**
         * This is the last anim value. Adding an anim entry numbered 33 would clash with
         * router_dialog_realname in array, so any addition has to shift array and every attr value
         * after it, and then recompile all classes that read them.
         */
        public static final int bwt_bottom_menu_exit = 32;
    }
    /**
     * Its only entry takes 33, straight after the last anim value of 32, and attr picks up at 34.
     * One number per entry keeps the count easy to check: the last value in a class minus the
     * first, plus one, equals its number of fields.
     */
    public static final class array {
        /**
         * This array entry is an int like every other field here. Only the number is stored in
         * this class, not the array's contents.
         */
        public static final int router_dialog_realname = 33;
    }

    /**
     * This is the largest group, holding 34 through 492 (459 entries). Names are in ascending
     * character order and the numbers follow that order. An underscore sorts after upper-case
     * letters, so checkboxStyle (116) comes before checkbox_height (117). The met_ entries sit
     * after menu (299) because 't' sorts after 'n'. Inserting a name in the middle under this
     * scheme moves every later attr value up by one.
     */
    public static final class attr {
        public static final int actionBarDivider = 34;
        public static final int actionBarItemBackground = 35;
        public static final int actionBarPopupTheme = 36;
        public static final int actionBarSize = 37;
        public static final int actionBarSplitStyle = 38;
        public static final int actionBarStyle = 39;
        public static final int actionBarTabBarStyle = 40;
        public static final int actionBarTabStyle = 41;
        public static final int actionBarTabTextStyle = 42;
        public static final int actionBarTheme = 43;
        public static final int actionBarWidgetTheme = 44;
        public static final int actionButtonStyle = 45;
        public static final int actionDropDownStyle = 46;
        public static final int actionLayout = 47;
        public static final int actionMenuTextAppearance = 48;
        public static final int actionMenuTextColor = 49;
        public static final int actionModeBackground = 50;
        public static final int actionModeCloseButtonStyle = 51;
        public static final int actionModeCloseDrawable = 52;
        public static final int actionModeCopyDrawable = 53;
        public static final int actionModeCutDrawable = 54;
        public static final int actionModeFindDrawable = 55;
        public static final int actionModePasteDrawable = 56;
        public static final int actionModePopupWindowStyle = 57;
        public static final int actionModeSelectAllDrawable = 58;
        public static final int actionModeShareDrawable = 59;
        public static final int actionModeSplitBackground = 60;
        public static final int actionModeStyle = 61;
        public static final int actionModeWebSearchDrawable = 62;
        public static final int actionOverflowButtonStyle = 63;
        public static final int actionOverflowMenuStyle = 64;
        public static final int actionProviderClass = 65;
        public static final int actionViewClass = 66;
        public static final int activityChooserViewStyle = 67;
        public static final int actualImageResource = 68;
        public static final int actualImageScaleType = 69;
        public static final int actualImageUri = 70;
        public static final int alertDialogButtonGroupStyle = 71;
        public static final int alertDialogCenterButtons = 72;
        public static final int alertDialogStyle = 73;
        public static final int alertDialogTheme = 74;
        public static final int allowStacking = 75;
        /**
         * The field is plainly named alpha and is distinct from the anim entries alpha_in and
         * alpha_out. Every use is qualified by its nested class, so names may repeat across types
         * without clashing.
         */
        public static final int alpha = 76;
        public static final int alphabeticModifiers = 77;
        public static final int arrowHeadLength = 78;
        public static final int arrowShaftLength = 79;
        public static final int autoCompleteTextViewStyle = 80;
        public static final int autoSizeMaxTextSize = 81;
        public static final int autoSizeMinTextSize = 82;
        public static final int autoSizePresetSizes = 83;
        public static final int autoSizeStepGranularity = 84;
        public static final int autoSizeTextType = 85;
        public static final int backIcon = 86;
        public static final int background = 87;
        public static final int backgroundImage = 88;
        public static final int backgroundSplit = 89;
        public static final int backgroundStacked = 90;
        public static final int backgroundTint = 91;
        public static final int backgroundTintMode = 92;
        public static final int barLength = 93;
        public static final int barSize = 94;
        public static final int barrierAllowsGoneWidgets = 95;
        public static final int barrierDirection = 96;
        public static final int borderlessButtonStyle = 97;
        public static final int bottomLineColor = 98;
        public static final int bottomLineHeight = 99;
        public static final int bottomLineNormalColor = 100;
        public static final int bottomLineSelectedColor = 101;
        public static final int buttonBarButtonStyle = 102;
        public static final int buttonBarNegativeButtonStyle = 103;
        public static final int buttonBarNeutralButtonStyle = 104;
        public static final int buttonBarPositiveButtonStyle = 105;
        public static final int buttonBarStyle = 106;
        public static final int buttonCompat = 107;
        public static final int buttonGravity = 108;
        public static final int buttonIconDimen = 109;
        public static final int buttonPanelSideLayout = 110;
        public static final int buttonStyle = 111;
        public static final int buttonStyleSmall = 112;
        public static final int buttonTint = 113;
        public static final int buttonTintMode = 114;
        public static final int chainUseRtl = 115;
        public static final int checkboxStyle = 116;
        public static final int checkbox_height = 117;
        public static final int checkbox_width = 118;
        public static final int checkedTextViewStyle = 119;
        public static final int checked_bkg = 120;
        public static final int checked_disabled = 121;
        public static final int circleColor = 122;
        public static final int closeIcon = 123;
        public static final int closeItemLayout = 124;
        public static final int collapseContentDescription = 125;
        public static final int collapseIcon = 126;
        public static final int color = 127;
        public static final int colorAccent = 128;
        public static final int colorBackgroundFloating = 129;
        public static final int colorButtonNormal = 130;
        public static final int colorControlActivated = 131;
        public static final int colorControlHighlight = 132;
        public static final int colorControlNormal = 133;
        public static final int colorError = 134;
        public static final int colorPrimary = 135;
        public static final int colorPrimaryDark = 136;
        public static final int colorSwitchThumbNormal = 137;
        public static final int commitIcon = 138;
        public static final int constraintSet = 139;
        public static final int constraint_referenced_ids = 140;
        public static final int content = 141;
        public static final int contentDescription = 142;
        public static final int contentInsetEnd = 143;
        public static final int contentInsetEndWithActions = 144;
        public static final int contentInsetLeft = 145;
        public static final int contentInsetRight = 146;
        public static final int contentInsetStart = 147;
        public static final int contentInsetStartWithNavigation = 148;
        public static final int controlBackground = 149;
        public static final int cursorColor = 150;
        public static final int cursorDuration = 151;
        public static final int cursorWidth = 152;
        public static final int customNavigationLayout = 153;
        public static final int defaultQueryHint = 154;
        public static final int default_state = 155;
        public static final int dialogCornerRadius = 156;
        public static final int dialogPreferredPadding = 157;
        public static final int dialogTheme = 158;
        public static final int disableChildrenWhenDisabled = 159;
        public static final int displayOptions = 160;
        public static final int divideLineColor = 161;
        public static final int divideLineWidth = 162;
        public static final int divider = 163;
        public static final int dividerHorizontal = 164;
        public static final int dividerPadding = 165;
        public static final int dividerVertical = 166;
        public static final int drawableBottomCompat = 167;
        public static final int drawableEndCompat = 168;
        public static final int drawableLeftCompat = 169;
        public static final int drawableRightCompat = 170;
        public static final int drawableSize = 171;
        public static final int drawableStartCompat = 172;
        public static final int drawableTint = 173;
        public static final int drawableTintMode = 174;
        public static final int drawableTopCompat = 175;
        public static final int drawerArrowStyle = 176;
        public static final int dropDownListViewStyle = 177;
        public static final int dropdownListPreferredItemHeight = 178;
        public static final int editTextBackground = 179;
        public static final int editTextColor = 180;
        public static final int editTextStyle = 181;
        public static final int elevation = 182;
        public static final int emptyVisibility = 183;
        public static final int expandActivityOverflowButtonDrawable = 184;
        public static final int fadeDuration = 185;
        public static final int failureImage = 186;
        public static final int failureImageScaleType = 187;
        public static final int fastScrollEnabled = 188;
        public static final int fastScrollHorizontalThumbDrawable = 189;
        public static final int fastScrollHorizontalTrackDrawable = 190;
        public static final int fastScrollVerticalThumbDrawable = 191;
        public static final int fastScrollVerticalTrackDrawable = 192;
        public static final int figures = 193;
        public static final int firstBaselineToTopHeight = 194;
        public static final int font = 195;
        public static final int fontFamily = 196;
        public static final int fontProviderAuthority = 197;
        public static final int fontProviderCerts = 198;
        public static final int fontProviderFetchStrategy = 199;
        public static final int fontProviderFetchTimeout = 200;
        public static final int fontProviderPackage = 201;
        public static final int fontProviderQuery = 202;
        public static final int fontStyle = 203;
        public static final int fontVariationSettings = 204;
        public static final int fontWeight = 205;
        public static final int gapBetweenBars = 206;
        public static final int goIcon = 207;
        public static final int height = 208;
        public static final int hideOnContentScroll = 209;
        public static final int homeAsUpIndicator = 210;
        public static final int homeLayout = 211;
        public static final int icon = 212;
        public static final int iconTint = 213;
        public static final int iconTintMode = 214;
        public static final int iconifiedByDefault = 215;
        public static final int imageButtonStyle = 216;
        public static final int indeterminateProgressStyle = 217;
        public static final int initialActivityCount = 218;
        public static final int isLightTheme = 219;
        public static final int itemPadding = 220;
        public static final int lastBaselineToBottomHeight = 221;
        /**
         * Short names such as layout, theme, height and content are ordinary identifiers inside
         * attr. Callers refer to them through the class, for example attr.layout, which keeps them
         * apart from any local name.
         */
        public static final int layout = 222;
        public static final int layoutManager = 223;
        public static final int layout_constrainedHeight = 224;
        public static final int layout_constrainedWidth = 225;
        public static final int layout_constraintBaseline_creator = 226;
        public static final int layout_constraintBaseline_toBaselineOf = 227;
        public static final int layout_constraintBottom_creator = 228;
        public static final int layout_constraintBottom_toBottomOf = 229;
        public static final int layout_constraintBottom_toTopOf = 230;
        public static final int layout_constraintCircle = 231;
        public static final int layout_constraintCircleAngle = 232;
        public static final int layout_constraintCircleRadius = 233;
        public static final int layout_constraintDimensionRatio = 234;
        public static final int layout_constraintEnd_toEndOf = 235;
        public static final int layout_constraintEnd_toStartOf = 236;
        public static final int layout_constraintGuide_begin = 237;
        public static final int layout_constraintGuide_end = 238;
        public static final int layout_constraintGuide_percent = 239;
        public static final int layout_constraintHeight_default = 240;
        public static final int layout_constraintHeight_max = 241;
        public static final int layout_constraintHeight_min = 242;
        public static final int layout_constraintHeight_percent = 243;
        public static final int layout_constraintHorizontal_bias = 244;
        public static final int layout_constraintHorizontal_chainStyle = 245;
        public static final int layout_constraintHorizontal_weight = 246;
        public static final int layout_constraintLeft_creator = 247;
        public static final int layout_constraintLeft_toLeftOf = 248;
        public static final int layout_constraintLeft_toRightOf = 249;
        public static final int layout_constraintRight_creator = 250;
        public static final int layout_constraintRight_toLeftOf = 251;
        public static final int layout_constraintRight_toRightOf = 252;
        public static final int layout_constraintStart_toEndOf = 253;
        public static final int layout_constraintStart_toStartOf = 254;
        public static final int layout_constraintTop_creator = 255;
        public static final int layout_constraintTop_toBottomOf = 256;
        public static final int layout_constraintTop_toTopOf = 257;
        public static final int layout_constraintVertical_bias = 258;
        public static final int layout_constraintVertical_chainStyle = 259;
        public static final int layout_constraintVertical_weight = 260;
        public static final int layout_constraintWidth_default = 261;
        public static final int layout_constraintWidth_max = 262;
        public static final int layout_constraintWidth_min = 263;
        public static final int layout_constraintWidth_percent = 264;
        public static final int layout_editor_absoluteX = 265;
        public static final int layout_editor_absoluteY = 266;
        public static final int layout_empty = 267;
        public static final int layout_error = 268;
        public static final int layout_goneMarginBottom = 269;
        public static final int layout_goneMarginEnd = 270;
        public static final int layout_goneMarginLeft = 271;
        public static final int layout_goneMarginRight = 272;
        public static final int layout_goneMarginStart = 273;
        public static final int layout_goneMarginTop = 274;
        public static final int layout_optimizationLevel = 275;
        public static final int layout_progress = 276;
        public static final int lineHeight = 277;
        public static final int listChoiceBackgroundIndicator = 278;
        public static final int listChoiceIndicatorMultipleAnimated = 279;
        public static final int listChoiceIndicatorSingleAnimated = 280;
        public static final int listDividerAlertDialog = 281;
        public static final int listItemLayout = 282;
        public static final int listLayout = 283;
        public static final int listMenuViewStyle = 284;
        public static final int listPopupWindowStyle = 285;
        public static final int listPreferredItemHeight = 286;
        public static final int listPreferredItemHeightLarge = 287;
        public static final int listPreferredItemHeightSmall = 288;
        public static final int listPreferredItemPaddingEnd = 289;
        public static final int listPreferredItemPaddingLeft = 290;
        public static final int listPreferredItemPaddingRight = 291;
        public static final int listPreferredItemPaddingStart = 292;
        public static final int loadingColor = 293;
        public static final int logo = 294;
        public static final int logoDescription = 295;
        public static final int maxButtonHeight = 296;
        public static final int maxCount = 297;
        public static final int measureWithLargestChild = 298;
        public static final int menu = 299;
        public static final int met_accentTypeface = 300;
        public static final int met_autoValidate = 301;
        public static final int met_baseColor = 302;
        public static final int met_bottomTextSize = 303;
        public static final int met_checkCharactersCountAtBeginning = 304;
        public static final int met_clearButton = 305;
        public static final int met_errorColor = 306;
        public static final int met_floatingLabel = 307;
        public static final int met_floatingLabelAlwaysShown = 308;
        public static final int met_floatingLabelAnimating = 309;
        public static final int met_floatingLabelPadding = 310;
        public static final int met_floatingLabelText = 311;
        public static final int met_floatingLabelTextColor = 312;
        public static final int met_floatingLabelTextSize = 313;
        public static final int met_helperText = 314;
        public static final int met_helperTextAlwaysShown = 315;
        public static final int met_helperTextColor = 316;
        public static final int met_hideUnderline = 317;
        public static final int met_iconLeft = 318;
        public static final int met_iconPadding = 319;
        public static final int met_iconRight = 320;
        public static final int met_maxCharacters = 321;
        public static final int met_minBottomTextLines = 322;
        public static final int met_minCharacters = 323;
        public static final int met_primaryColor = 324;
        public static final int met_singleLineEllipsis = 325;
        public static final int met_textColor = 326;
        public static final int met_textColorHint = 327;
        public static final int met_typeface = 328;
        public static final int met_underlineColor = 329;
        public static final int met_validateOnFocusLost = 330;
        public static final int middleBarArrowSize = 331;
        public static final int multiChoiceItemLayout = 332;
        public static final int navigationContentDescription = 333;
        public static final int navigationIcon = 334;
        public static final int navigationMode = 335;
        public static final int numericModifiers = 336;
        public static final int overlapAnchor = 337;
        public static final int overlayImage = 338;
        public static final int paddingBottomNoButtons = 339;
        public static final int paddingEnd = 340;
        public static final int paddingStart = 341;
        public static final int paddingTopNoTitle = 342;
        public static final int panelBackground = 343;
        public static final int panelMenuListTheme = 344;
        public static final int panelMenuListWidth = 345;
        public static final int placeholderImage = 346;
        public static final int placeholderImageScaleType = 347;
        public static final int popupMenuStyle = 348;
        public static final int popupPromptView = 349;
        public static final int popupTheme = 350;
        public static final int popupWindowStyle = 351;
        public static final int preserveIconSpacing = 352;
        public static final int pressedStateOverlayImage = 353;
        public static final int progressBarAutoRotateInterval = 354;
        public static final int progressBarImage = 355;
        public static final int progressBarImageScaleType = 356;
        public static final int progressBarPadding = 357;
        public static final int progressBarStyle = 358;
        public static final int prompt = 359;
        public static final int psdType = 360;
        public static final int queryBackground = 361;
        public static final int queryHint = 362;
        public static final int radioButtonStyle = 363;
        public static final int radius = 364;
        public static final int ratingBarStyle = 365;
        public static final int ratingBarStyleIndicator = 366;
        public static final int ratingBarStyleSmall = 367;
        public static final int rectAngle = 368;
        public static final int recyclerClipToPadding = 369;
        public static final int recyclerPadding = 370;
        public static final int recyclerPaddingBottom = 371;
        public static final int recyclerPaddingLeft = 372;
        public static final int recyclerPaddingRight = 373;
        public static final int recyclerPaddingTop = 374;
        public static final int recyclerViewStyle = 375;
        public static final int retryImage = 376;
        public static final int retryImageScaleType = 377;
        public static final int reverseLayout = 378;
        public static final int rightText = 379;
        public static final int rightTextColor = 380;
        public static final int rightTextSize = 381;
        public static final int roundAsCircle = 382;
        public static final int roundBottomEnd = 383;
        public static final int roundBottomLeft = 384;
        public static final int roundBottomRight = 385;
        public static final int roundBottomStart = 386;
        public static final int roundTopEnd = 387;
        public static final int roundTopLeft = 388;
        public static final int roundTopRight = 389;
        public static final int roundTopStart = 390;
        public static final int roundWithOverlayColor = 391;
        public static final int roundedCornerRadius = 392;
        public static final int roundingBorderColor = 393;
        public static final int roundingBorderPadding = 394;
        public static final int roundingBorderWidth = 395;
        public static final int scrollbarStyle = 396;
        public static final int scrollbars = 397;
        public static final int searchHintIcon = 398;
        public static final int searchIcon = 399;
        public static final int searchViewStyle = 400;
        public static final int seekBarStyle = 401;
        public static final int selectableItemBackground = 402;
        public static final int selectableItemBackgroundBorderless = 403;
        public static final int selectedBackgroundColor = 404;
        public static final int showAsAction = 405;
        public static final int showDividers = 406;
        public static final int showText = 407;
        public static final int showTitle = 408;
        public static final int singleChoiceItemLayout = 409;
        public static final int spanCount = 410;
        public static final int spinBars = 411;
        public static final int spinnerDropDownItemStyle = 412;
        public static final int spinnerMode = 413;
        public static final int spinnerStyle = 414;
        public static final int splitTrack = 415;
        public static final int srcCompat = 416;
        public static final int stackFromEnd = 417;
        public static final int state_above_anchor = 418;
        public static final int subMenuArrow = 419;
        public static final int submitBackground = 420;
        public static final int subtitle = 421;
        public static final int subtitleTextAppearance = 422;
        public static final int subtitleTextColor = 423;
        public static final int subtitleTextStyle = 424;
        public static final int suggestionRowLayout = 425;
        public static final int switchMinWidth = 426;
        public static final int switchPadding = 427;
        public static final int switchStyle = 428;
        public static final int switchTextAppearance = 429;
        public static final int textAllCaps = 430;
        public static final int textAppearanceLargePopupMenu = 431;
        public static final int textAppearanceListItem = 432;
        public static final int textAppearanceListItemSecondary = 433;
        public static final int textAppearanceListItemSmall = 434;
        public static final int textAppearancePopupMenuHeader = 435;
        public static final int textAppearanceSearchResultSubtitle = 436;
        public static final int textAppearanceSearchResultTitle = 437;
        public static final int textAppearanceSmallPopupMenu = 438;
        public static final int textColorAlertDialogListItem = 439;
        public static final int textColorSearchUrl = 440;
        public static final int textLocale = 441;
        public static final int textOrPoint = 442;
        public static final int textSize = 443;
        public static final int theme = 444;
        public static final int thickness = 445;
        public static final int thumbTextPadding = 446;
        public static final int thumbTint = 447;
        public static final int thumbTintMode = 448;
        public static final int tickMark = 449;
        public static final int tickMarkTint = 450;
        public static final int tickMarkTintMode = 451;
        public static final int tint = 452;
        public static final int tintMode = 453;
        public static final int title = 454;
        public static final int titleBackground = 455;
        public static final int titleColor = 456;
        public static final int titleMargin = 457;
        public static final int titleMarginBottom = 458;
        public static final int titleMarginEnd = 459;
        public static final int titleMarginStart = 460;
        public static final int titleMarginTop = 461;
        public static final int titleMargins = 462;
        public static final int titleSize = 463;
        public static final int titleText = 464;
        public static final int titleTextAppearance = 465;
        public static final int titleTextColor = 466;
        public static final int titleTextStyle = 467;
        public static final int toolbarNavigationButtonStyle = 468;
        public static final int toolbarStyle = 469;
        public static final int tooltipForegroundColor = 470;
        public static final int tooltipFrameBackground = 471;
        public static final int tooltipText = 472;
        public static final int topBottomBarArrowSize = 473;
        public static final int track = 474;
        public static final int trackTint = 475;
        public static final int trackTintMode = 476;
        public static final int ttcIndex = 477;
        public static final int unchecked_bkg = 478;
        public static final int verCodeMargin = 479;
        public static final int viewAspectRatio = 480;
        public static final int viewInflaterClass = 481;
        public static final int voiceIcon = 482;
        public static final int windowActionBar = 483;
        public static final int windowActionBarOverlay = 484;
        public static final int windowActionModeOverlay = 485;
        public static final int windowFixedHeightMajor = 486;
        public static final int windowFixedHeightMinor = 487;
        public static final int windowFixedWidthMajor = 488;
        public static final int windowFixedWidthMinor = 489;
        public static final int windowMinWidthMajor = 490;
        public static final int windowMinWidthMinor = 491;
        /**
         * At 492, this is the highest value in the file. Under the same scheme, a further type
         * class placed after attr would start at 493.
         */
        public static final int windowNoTitle = 492;
    }

}
