package com.torderix.msx.uiwidget;

/**
 * Holds int constants only. The class is final and declares no methods or instances, so code reads
 * every field as R2.attr.NAME. Each field is a static final int with a literal initializer, which
 * makes it a compile-time constant. The Java compiler copies the number into every class that
 * reads it. Changing a value here does not reach callers that are already built until they are
 * recompiled too.
 */
public final class R2 {
  /**
   * Named in lowercase as it stands, so callers spell it R2.attr. It maps 481 names to the values
   * 49 through 529, one value per name, with no gap and no repeat. The fields are constant
   * expressions, so they can serve as switch case labels and annotation arguments. Two equal
   * values used as labels in one switch would fail to compile, so a new name needs a value no
   * other field holds.
   */
  public static final class attr {
    /**
     * Declared first but numbered by its sorted position. In character order "uibiz..." falls
     * between ttcIndex (513) and unchecked_bkg (515), and 514 is exactly that slot. Moving this
     * line changes nothing. Changing its value would break the unbroken 49 to 529 run and could
     * duplicate a neighbour's number.
     */
    public static final int uibiz_bwtconstraint_background = 514;
    /**
     * From here on, names follow plain character-code order and each value is one more than the
     * line before, starting at 49. To keep that scheme, a name inserted in the middle forces every
     * later value to move up. Because callers inline the numbers, all of them must then be rebuilt
     * together.
     */
    public static final int actionBarDivider = 49;
    public static final int actionBarItemBackground = 50;
    public static final int actionBarPopupTheme = 51;
    public static final int actionBarSize = 52;
    public static final int actionBarSplitStyle = 53;
    public static final int actionBarStyle = 54;
    public static final int actionBarTabBarStyle = 55;
    public static final int actionBarTabStyle = 56;
    public static final int actionBarTabTextStyle = 57;
    public static final int actionBarTheme = 58;
    public static final int actionBarWidgetTheme = 59;
    public static final int actionButtonStyle = 60;
    public static final int actionDropDownStyle = 61;
    public static final int actionLayout = 62;
    public static final int actionMenuTextAppearance = 63;
    public static final int actionMenuTextColor = 64;
    public static final int actionModeBackground = 65;
    public static final int actionModeCloseButtonStyle = 66;
    public static final int actionModeCloseDrawable = 67;
    public static final int actionModeCopyDrawable = 68;
    public static final int actionModeCutDrawable = 69;
    public static final int actionModeFindDrawable = 70;
    public static final int actionModePasteDrawable = 71;
    public static final int actionModePopupWindowStyle = 72;
    public static final int actionModeSelectAllDrawable = 73;
    public static final int actionModeShareDrawable = 74;
    public static final int actionModeSplitBackground = 75;
    public static final int actionModeStyle = 76;
    public static final int actionModeWebSearchDrawable = 77;
    public static final int actionOverflowButtonStyle = 78;
    public static final int actionOverflowMenuStyle = 79;
    public static final int actionProviderClass = 80;
    public static final int actionViewClass = 81;
    public static final int activityChooserViewStyle = 82;
    public static final int actualImageResource = 83;
    public static final int actualImageScaleType = 84;
    public static final int actualImageUri = 85;
    public static final int alertDialogButtonGroupStyle = 86;
    public static final int alertDialogCenterButtons = 87;
    public static final int alertDialogStyle = 88;
    public static final int alertDialogTheme = 89;
    public static final int allowStacking = 90;
    public static final int alpha = 91;
    public static final int alphabeticModifiers = 92;
    public static final int arrowHeadLength = 93;
    public static final int arrowShaftLength = 94;
    public static final int autoCompleteTextViewStyle = 95;
    public static final int autoPlaying = 96;
    public static final int autoSizeMaxTextSize = 97;
    public static final int autoSizeMinTextSize = 98;
    public static final int autoSizePresetSizes = 99;
    public static final int autoSizeStepGranularity = 100;
    public static final int autoSizeTextType = 101;
    public static final int backIcon = 102;
    public static final int background = 103;
    public static final int backgroundImage = 104;
    public static final int backgroundSplit = 105;
    public static final int backgroundStacked = 106;
    public static final int backgroundTint = 107;
    public static final int backgroundTintMode = 108;
    public static final int barLength = 109;
    public static final int barSize = 110;
    public static final int barrierAllowsGoneWidgets = 111;
    public static final int barrierDirection = 112;
    public static final int borderlessButtonStyle = 113;
    public static final int bottomLineColor = 114;
    public static final int bottomLineHeight = 115;
    public static final int bottomLineNormalColor = 116;
    public static final int bottomLineSelectedColor = 117;
    public static final int buttonBarButtonStyle = 118;
    public static final int buttonBarNegativeButtonStyle = 119;
    public static final int buttonBarNeutralButtonStyle = 120;
    public static final int buttonBarPositiveButtonStyle = 121;
    public static final int buttonBarStyle = 122;
    public static final int buttonCompat = 123;
    public static final int buttonGravity = 124;
    public static final int buttonIconDimen = 125;
    public static final int buttonPanelSideLayout = 126;
    public static final int buttonStyle = 127;
    public static final int buttonStyleSmall = 128;
    public static final int buttonTint = 129;
    public static final int buttonTintMode = 130;
    public static final int chainUseRtl = 131;
    public static final int checkboxStyle = 132;
    /**
     * checkbox_height (133) follows checkboxStyle (132) because an uppercase letter has a lower
     * character code than the underscore. Names that go on in mixed case therefore sort ahead of
     * names that go on with "_".
     */
    public static final int checkbox_height = 133;
    public static final int checkbox_width = 134;
    public static final int checkedTextViewStyle = 135;
    public static final int checked_bkg = 136;
    public static final int checked_disabled = 137;
    public static final int circleColor = 138;
    public static final int closeIcon = 139;
    public static final int closeItemLayout = 140;
    public static final int collapseContentDescription = 141;
    public static final int collapseIcon = 142;
    /**
     * color (143) comes right before colorAccent (144). A name always sorts ahead of any longer
     * name that starts with it.
     */
    public static final int color = 143;
    public static final int colorAccent = 144;
    public static final int colorBackgroundFloating = 145;
    public static final int colorButtonNormal = 146;
    public static final int colorControlActivated = 147;
    public static final int colorControlHighlight = 148;
    public static final int colorControlNormal = 149;
    public static final int colorError = 150;
    public static final int colorPrimary = 151;
    public static final int colorPrimaryDark = 152;
    public static final int colorSwitchThumbNormal = 153;
    public static final int commitIcon = 154;
    public static final int constraintSet = 155;
    public static final int constraint_referenced_ids = 156;
    public static final int content = 157;
    public static final int contentDescription = 158;
    public static final int contentInsetEnd = 159;
    public static final int contentInsetEndWithActions = 160;
    public static final int contentInsetLeft = 161;
    public static final int contentInsetRight = 162;
    public static final int contentInsetStart = 163;
    public static final int contentInsetStartWithNavigation = 164;
    public static final int controlBackground = 165;
    public static final int coordinatorLayoutStyle = 166;
    public static final int cursorColor = 167;
    public static final int cursorDuration = 168;
    public static final int cursorWidth = 169;
    public static final int customNavigationLayout = 170;
    public static final int defaultQueryHint = 171;
    public static final int default_state = 172;
    public static final int dialogCornerRadius = 173;
    public static final int dialogPreferredPadding = 174;
    public static final int dialogTheme = 175;
    public static final int disableChildrenWhenDisabled = 176;
    public static final int displayOptions = 177;
    public static final int divideLineColor = 178;
    public static final int divideLineWidth = 179;
    public static final int divider = 180;
    public static final int dividerHorizontal = 181;
    public static final int dividerPadding = 182;
    public static final int dividerVertical = 183;
    public static final int drawableBottomCompat = 184;
    public static final int drawableEndCompat = 185;
    public static final int drawableLeftCompat = 186;
    public static final int drawableRightCompat = 187;
    public static final int drawableSize = 188;
    public static final int drawableStartCompat = 189;
    public static final int drawableTint = 190;
    public static final int drawableTintMode = 191;
    public static final int drawableTopCompat = 192;
    public static final int drawerArrowStyle = 193;
    public static final int dropDownListViewStyle = 194;
    public static final int dropdownListPreferredItemHeight = 195;
    public static final int editTextBackground = 196;
    public static final int editTextColor = 197;
    public static final int editTextStyle = 198;
    public static final int elevation = 199;
    public static final int emptyVisibility = 200;
    public static final int enableChangeCity = 201;
    public static final int expandActivityOverflowButtonDrawable = 202;
    public static final int fadeDuration = 203;
    public static final int failureImage = 204;
    public static final int failureImageScaleType = 205;
    public static final int fastScrollEnabled = 206;
    public static final int fastScrollHorizontalThumbDrawable = 207;
    public static final int fastScrollHorizontalTrackDrawable = 208;
    public static final int fastScrollVerticalThumbDrawable = 209;
    public static final int fastScrollVerticalTrackDrawable = 210;
    public static final int figures = 211;
    public static final int firstBaselineToTopHeight = 212;
    public static final int font = 213;
    public static final int fontFamily = 214;
    public static final int fontProviderAuthority = 215;
    public static final int fontProviderCerts = 216;
    public static final int fontProviderFetchStrategy = 217;
    public static final int fontProviderFetchTimeout = 218;
    public static final int fontProviderPackage = 219;
    public static final int fontProviderQuery = 220;
    public static final int fontStyle = 221;
    public static final int fontVariationSettings = 222;
    public static final int fontWeight = 223;
    public static final int gapBetweenBars = 224;
    public static final int goIcon = 225;
    public static final int height = 226;
    public static final int hideOnContentScroll = 227;
    public static final int homeAsUpIndicator = 228;
    public static final int homeLayout = 229;
    public static final int icon = 230;
    public static final int iconTint = 231;
    public static final int iconTintMode = 232;
    public static final int iconifiedByDefault = 233;
    public static final int imageButtonStyle = 234;
    public static final int indeterminateProgressStyle = 235;
    public static final int indicatorBackground = 236;
    public static final int indicatorGravity = 237;
    public static final int indicatorHeight = 238;
    public static final int indicatorMargin = 239;
    public static final int indicatorMode = 240;
    public static final int indicatorSelectedDrawable = 241;
    public static final int indicatorUnselectedDrawable = 242;
    public static final int indicatorWidth = 243;
    public static final int initialActivityCount = 244;
    public static final int isLightTheme = 245;
    public static final int itemPadding = 246;
    public static final int keylines = 247;
    public static final int lastBaselineToBottomHeight = 248;
    /**
     * layout (249), layoutManager (250), layout_anchor (251) show the same rule again: "M" sorts
     * before "_", so the camel-case name sits between the bare word and the underscore group.
     */
    public static final int layout = 249;
    public static final int layoutManager = 250;
    public static final int layout_anchor = 251;
    public static final int layout_anchorGravity = 252;
    public static final int layout_behavior = 253;
    public static final int layout_constrainedHeight = 254;
    public static final int layout_constrainedWidth = 255;
    public static final int layout_constraintBaseline_creator = 256;
    public static final int layout_constraintBaseline_toBaselineOf = 257;
    public static final int layout_constraintBottom_creator = 258;
    public static final int layout_constraintBottom_toBottomOf = 259;
    public static final int layout_constraintBottom_toTopOf = 260;
    public static final int layout_constraintCircle = 261;
    public static final int layout_constraintCircleAngle = 262;
    public static final int layout_constraintCircleRadius = 263;
    public static final int layout_constraintDimensionRatio = 264;
    public static final int layout_constraintEnd_toEndOf = 265;
    public static final int layout_constraintEnd_toStartOf = 266;
    public static final int layout_constraintGuide_begin = 267;
    public static final int layout_constraintGuide_end = 268;
    public static final int layout_constraintGuide_percent = 269;
    public static final int layout_constraintHeight_default = 270;
    public static final int layout_constraintHeight_max = 271;
    public static final int layout_constraintHeight_min = 272;
    public static final int layout_constraintHeight_percent = 273;
    public static final int layout_constraintHorizontal_bias = 274;
    public static final int layout_constraintHorizontal_chainStyle = 275;
    public static final int layout_constraintHorizontal_weight = 276;
    public static final int layout_constraintLeft_creator = 277;
    public static final int layout_constraintLeft_toLeftOf = 278;
    public static final int layout_constraintLeft_toRightOf = 279;
    public static final int layout_constraintRight_creator = 280;
    public static final int layout_constraintRight_toLeftOf = 281;
    public static final int layout_constraintRight_toRightOf = 282;
    public static final int layout_constraintStart_toEndOf = 283;
    public static final int layout_constraintStart_toStartOf = 284;
    public static final int layout_constraintTop_creator = 285;
    public static final int layout_constraintTop_toBottomOf = 286;
    public static final int layout_constraintTop_toTopOf = 287;
    public static final int layout_constraintVertical_bias = 288;
    public static final int layout_constraintVertical_chainStyle = 289;
    public static final int layout_constraintVertical_weight = 290;
    public static final int layout_constraintWidth_default = 291;
    public static final int layout_constraintWidth_max = 292;
    public static final int layout_constraintWidth_min = 293;
    public static final int layout_constraintWidth_percent = 294;
    public static final int layout_dodgeInsetEdges = 295;
    public static final int layout_editor_absoluteX = 296;
    public static final int layout_editor_absoluteY = 297;
    public static final int layout_goneMarginBottom = 298;
    public static final int layout_goneMarginEnd = 299;
    public static final int layout_goneMarginLeft = 300;
    public static final int layout_goneMarginRight = 301;
    public static final int layout_goneMarginStart = 302;
    public static final int layout_goneMarginTop = 303;
    public static final int layout_insetEdge = 304;
    public static final int layout_keyline = 305;
    public static final int layout_optimizationLevel = 306;
    public static final int lineHeight = 307;
    public static final int listChoiceBackgroundIndicator = 308;
    public static final int listChoiceIndicatorMultipleAnimated = 309;
    public static final int listChoiceIndicatorSingleAnimated = 310;
    public static final int listDividerAlertDialog = 311;
    public static final int listItemLayout = 312;
    public static final int listLayout = 313;
    public static final int listMenuViewStyle = 314;
    public static final int listPopupWindowStyle = 315;
    public static final int listPreferredItemHeight = 316;
    public static final int listPreferredItemHeightLarge = 317;
    public static final int listPreferredItemHeightSmall = 318;
    public static final int listPreferredItemPaddingEnd = 319;
    public static final int listPreferredItemPaddingLeft = 320;
    public static final int listPreferredItemPaddingRight = 321;
    public static final int listPreferredItemPaddingStart = 322;
    public static final int loadingColor = 323;
    public static final int logo = 324;
    public static final int logoDescription = 325;
    public static final int maxButtonHeight = 326;
    public static final int maxCount = 327;
    public static final int measureWithLargestChild = 328;
    public static final int menu = 329;
    /**
     * The met_ group (330 to 360) sorts after menu (329) because "t" follows "n". The whole group
     * stays contiguous, so a new met_ name shifts every value from its slot onward.
     */
    public static final int met_accentTypeface = 330;
    public static final int met_autoValidate = 331;
    public static final int met_baseColor = 332;
    public static final int met_bottomTextSize = 333;
    public static final int met_checkCharactersCountAtBeginning = 334;
    public static final int met_clearButton = 335;
    public static final int met_errorColor = 336;
    public static final int met_floatingLabel = 337;
    public static final int met_floatingLabelAlwaysShown = 338;
    public static final int met_floatingLabelAnimating = 339;
    public static final int met_floatingLabelPadding = 340;
    public static final int met_floatingLabelText = 341;
    public static final int met_floatingLabelTextColor = 342;
    public static final int met_floatingLabelTextSize = 343;
    public static final int met_helperText = 344;
    public static final int met_helperTextAlwaysShown = 345;
    public static final int met_helperTextColor = 346;
    public static final int met_hideUnderline = 347;
    public static final int met_iconLeft = 348;
    public static final int met_iconPadding = 349;
    public static final int met_iconRight = 350;
    public static final int met_maxCharacters = 351;
    public static final int met_minBottomTextLines = 352;
    public static final int met_minCharacters = 353;
    public static final int met_primaryColor = 354;
    public static final int met_singleLineEllipsis = 355;
    public static final int met_textColor = 356;
    public static final int met_textColorHint = 357;
    public static final int met_typeface = 358;
    public static final int met_underlineColor = 359;
    public static final int met_validateOnFocusLost = 360;
    public static final int middleBarArrowSize = 361;
    public static final int multiChoiceItemLayout = 362;
    public static final int navigationContentDescription = 363;
    public static final int navigationIcon = 364;
    public static final int navigationMode = 365;
    public static final int numericModifiers = 366;
    public static final int overlapAnchor = 367;
    public static final int overlayImage = 368;
    public static final int paddingBottomNoButtons = 369;
    public static final int paddingEnd = 370;
    public static final int paddingStart = 371;
    public static final int paddingTopNoTitle = 372;
    public static final int panelBackground = 373;
    public static final int panelMenuListTheme = 374;
    public static final int panelMenuListWidth = 375;
    public static final int placeholderImage = 376;
    public static final int placeholderImageScaleType = 377;
    public static final int playDuration = 378;
    public static final int popupMenuStyle = 379;
    public static final int popupPromptView = 380;
    public static final int popupTheme = 381;
    public static final int popupWindowStyle = 382;
    public static final int preserveIconSpacing = 383;
    public static final int pressedStateOverlayImage = 384;
    public static final int progressBarAutoRotateInterval = 385;
    public static final int progressBarImage = 386;
    public static final int progressBarImageScaleType = 387;
    public static final int progressBarPadding = 388;
    public static final int progressBarStyle = 389;
    public static final int prompt = 390;
    public static final int psdType = 391;
    public static final int queryBackground = 392;
    public static final int queryHint = 393;
    public static final int radioButtonStyle = 394;
    public static final int radius = 395;
    public static final int ratingBarStyle = 396;
    public static final int ratingBarStyleIndicator = 397;
    public static final int ratingBarStyleSmall = 398;
    public static final int rectAngle = 399;
    public static final int recyclerViewStyle = 400;
    public static final int retryImage = 401;
    public static final int retryImageScaleType = 402;
    public static final int reverseLayout = 403;
    public static final int rightText = 404;
    public static final int rightTextColor = 405;
    public static final int rightTextSize = 406;
    /**
     * The riv_ group (407 to 418) follows rightTextSize (406) because "v" follows "g" at the third
     * character.
     */
    public static final int riv_border_color = 407;
    public static final int riv_border_width = 408;
    public static final int riv_corner_radius = 409;
    public static final int riv_corner_radius_bottom_left = 410;
    public static final int riv_corner_radius_bottom_right = 411;
    public static final int riv_corner_radius_top_left = 412;
    public static final int riv_corner_radius_top_right = 413;
    public static final int riv_mutate_background = 414;
    public static final int riv_oval = 415;
    public static final int riv_tile_mode = 416;
    public static final int riv_tile_mode_x = 417;
    public static final int riv_tile_mode_y = 418;
    public static final int roundAsCircle = 419;
    public static final int roundBottomEnd = 420;
    public static final int roundBottomLeft = 421;
    public static final int roundBottomRight = 422;
    public static final int roundBottomStart = 423;
    public static final int roundTopEnd = 424;
    public static final int roundTopLeft = 425;
    public static final int roundTopRight = 426;
    public static final int roundTopStart = 427;
    /**
     * roundWithOverlayColor (428) comes before roundedCornerRadius (429) because the order is
     * case-sensitive. "W" has a lower code than "e", so uppercase-led suffixes come first even
     * where a case-blind sort would put them later.
     */
    public static final int roundWithOverlayColor = 428;
    public static final int roundedCornerRadius = 429;
    public static final int roundingBorderColor = 430;
    public static final int roundingBorderPadding = 431;
    public static final int roundingBorderWidth = 432;
    public static final int searchHintIcon = 433;
    public static final int searchIcon = 434;
    public static final int searchViewStyle = 435;
    public static final int seekBarStyle = 436;
    public static final int selectableItemBackground = 437;
    public static final int selectableItemBackgroundBorderless = 438;
    public static final int selectedBackgroundColor = 439;
    public static final int showAsAction = 440;
    public static final int showDividers = 441;
    public static final int showText = 442;
    public static final int showTitle = 443;
    public static final int singleChoiceItemLayout = 444;
    public static final int spanCount = 445;
    public static final int spinBars = 446;
    public static final int spinnerDropDownItemStyle = 447;
    public static final int spinnerMode = 448;
    public static final int spinnerStyle = 449;
    public static final int splitTrack = 450;
    public static final int srcCompat = 451;
    public static final int stackFromEnd = 452;
    /**
     * state_above_anchor (453) follows stackFromEnd (452) because "c" sorts before "t" at the
     * fourth character. The underscore does not matter here, since the names differ earlier.
     */
    public static final int state_above_anchor = 453;
    public static final int statusBarBackground = 454;
    public static final int subMenuArrow = 455;
    public static final int submitBackground = 456;
    public static final int subtitle = 457;
    public static final int subtitleTextAppearance = 458;
    public static final int subtitleTextColor = 459;
    public static final int subtitleTextStyle = 460;
    public static final int suggestionRowLayout = 461;
    public static final int switchMinWidth = 462;
    public static final int switchPadding = 463;
    public static final int switchStyle = 464;
    public static final int switchTextAppearance = 465;
    public static final int textAllCaps = 466;
    public static final int textAppearanceLargePopupMenu = 467;
    public static final int textAppearanceListItem = 468;
    public static final int textAppearanceListItemSecondary = 469;
    public static final int textAppearanceListItemSmall = 470;
    public static final int textAppearancePopupMenuHeader = 471;
    public static final int textAppearanceSearchResultSubtitle = 472;
    public static final int textAppearanceSearchResultTitle = 473;
    public static final int textAppearanceSmallPopupMenu = 474;
    public static final int textColorAlertDialogListItem = 475;
    public static final int textColorSearchUrl = 476;
    public static final int textLocale = 477;
    public static final int textOrPoint = 478;
    public static final int textSize = 479;
    public static final int theme = 480;
    public static final int thickness = 481;
    public static final int thumbTextPadding = 482;
    public static final int thumbTint = 483;
    public static final int thumbTintMode = 484;
    public static final int tickMark = 485;
    public static final int tickMarkTint = 486;
    public static final int tickMarkTintMode = 487;
    public static final int tint = 488;
    public static final int tintMode = 489;
    public static final int title = 490;
    public static final int titleBackground = 491;
    public static final int titleColor = 492;
    public static final int titleMargin = 493;
    public static final int titleMarginBottom = 494;
    public static final int titleMarginEnd = 495;
    public static final int titleMarginStart = 496;
    public static final int titleMarginTop = 497;
    public static final int titleMargins = 498;
    public static final int titleSize = 499;
    public static final int titleText = 500;
    public static final int titleTextAppearance = 501;
    public static final int titleTextColor = 502;
    public static final int titleTextStyle = 503;
    public static final int toolbarNavigationButtonStyle = 504;
    public static final int toolbarStyle = 505;
    public static final int tooltipForegroundColor = 506;
    public static final int tooltipFrameBackground = 507;
    public static final int tooltipText = 508;
    public static final int topBottomBarArrowSize = 509;
    public static final int track = 510;
    public static final int trackTint = 511;
    public static final int trackTintMode = 512;
    /**
     * The next value in sequence, 514, belongs to the field declared at the top of the class. That
     * is why the run here jumps from 513 to 515.
     */
    public static final int ttcIndex = 513;
    public static final int unchecked_bkg = 515;
    public static final int verCodeMargin = 516;
    public static final int viewAspectRatio = 517;
    public static final int viewInflaterClass = 518;
    public static final int voiceIcon = 519;
    public static final int windowActionBar = 520;
    public static final int windowActionBarOverlay = 521;
    public static final int windowActionModeOverlay = 522;
    public static final int windowFixedHeightMajor = 523;
    public static final int windowFixedHeightMinor = 524;
    public static final int windowFixedWidthMajor = 525;
    public static final int windowFixedWidthMinor = 526;
    public static final int windowMinWidthMajor = 527;
    public static final int windowMinWidthMinor = 528;
    /**
     * Highest value, 529. Under the same scheme, a name that sorts after this one would take 530.
     * A name that sorts earlier would push every later value up by one.
     */
    public static final int windowNoTitle = 529;
  }
}
