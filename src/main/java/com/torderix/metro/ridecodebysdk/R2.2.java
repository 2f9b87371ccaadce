package com.torderix.metro.ridecodebysdk;

/**
  * Holds the style and styleable resource id constants for the theme and
  * widget attributes in this range.
  */
  public final class R2 {
          /**
           * Each field is a static final int set from a literal, so Java treats it as a
           * compile-time constant and copies the number into every class that reads it. A new
           * value here reaches a caller only when that caller is compiled again. Until then, the
           * two sides disagree without any error.
           */
          public static final class styleable {
                  /**
                   * These numbers run on across attribute groups rather than restarting at zero
                   * for each one. So SearchView_queryBackground is 3135, not its position within
                   * the SearchView attribute list. Code that expects a per-group index cannot take
                   * these values as they stand.
                   */
                  public static final int SearchView_queryBackground = 3135;
                  public static final int SearchView_queryHint = 3136;
                  public static final int SearchView_searchHintIcon = 3137;
                  public static final int SearchView_searchIcon = 3138;
                  public static final int SearchView_submitBackground = 3139;
                  public static final int SearchView_suggestionRowLayout = 3140;
                  public static final int SearchView_voiceIcon = 3141;
                  /**
                   * The SimpleDraweeView entries fill 3142 through 3172, which is 31 constants.
                   * Their order follows the name after the prefix, not any layout of the
                   * attributes.
                   */
                  public static final int SimpleDraweeView_actualImageResource = 3142;
                  public static final int SimpleDraweeView_actualImageScaleType = 3143;
                  public static final int SimpleDraweeView_actualImageUri = 3144;
                  public static final int SimpleDraweeView_backgroundImage = 3145;
                  public static final int SimpleDraweeView_fadeDuration = 3146;
                  public static final int SimpleDraweeView_failureImage = 3147;
                  public static final int SimpleDraweeView_failureImageScaleType = 3148;
                  public static final int SimpleDraweeView_overlayImage = 3149;
                  public static final int SimpleDraweeView_placeholderImage = 3150;
                  public static final int SimpleDraweeView_placeholderImageScaleType = 3151;
                  public static final int SimpleDraweeView_pressedStateOverlayImage = 3152;
                  public static final int SimpleDraweeView_progressBarAutoRotateInterval = 3153;
                  public static final int SimpleDraweeView_progressBarImage = 3154;
                  public static final int SimpleDraweeView_progressBarImageScaleType = 3155;
                  public static final int SimpleDraweeView_retryImage = 3156;
                  public static final int SimpleDraweeView_retryImageScaleType = 3157;
                  public static final int SimpleDraweeView_roundAsCircle = 3158;
                  public static final int SimpleDraweeView_roundBottomEnd = 3159;
                  public static final int SimpleDraweeView_roundBottomLeft = 3160;
                  public static final int SimpleDraweeView_roundBottomRight = 3161;
                  public static final int SimpleDraweeView_roundBottomStart = 3162;
                  public static final int SimpleDraweeView_roundTopEnd = 3163;
                  public static final int SimpleDraweeView_roundTopLeft = 3164;
                  public static final int SimpleDraweeView_roundTopRight = 3165;
                  public static final int SimpleDraweeView_roundTopStart = 3166;
                  public static final int SimpleDraweeView_roundWithOverlayColor = 3167;
                  public static final int SimpleDraweeView_roundedCornerRadius = 3168;
                  public static final int SimpleDraweeView_roundingBorderColor = 3169;
                  public static final int SimpleDraweeView_roundingBorderPadding = 3170;
                  public static final int SimpleDraweeView_roundingBorderWidth = 3171;
                  public static final int SimpleDraweeView_viewAspectRatio = 3172;
                  /**
                   * In the Spinner group the android_ names come first (3173 to 3181), then the
                   * plain names (3182 to 3186). Both share one unbroken numbering run.
                   */
                  public static final int Spinner_android_background = 3173;
                  public static final int Spinner_android_dropDownHorizontalOffset = 3174;
                  public static final int Spinner_android_dropDownSelector = 3175;
                  public static final int Spinner_android_dropDownVerticalOffset = 3176;
                  public static final int Spinner_android_dropDownWidth = 3177;
                  public static final int Spinner_android_entries = 3178;
                  public static final int Spinner_android_gravity = 3179;
                  public static final int Spinner_android_popupBackground = 3180;
                  public static final int Spinner_android_prompt = 3181;
                  public static final int Spinner_disableChildrenWhenDisabled = 3182;
                  public static final int Spinner_popupPromptView = 3183;
                  public static final int Spinner_popupTheme = 3184;
                  public static final int Spinner_prompt = 3185;
                  public static final int Spinner_spinnerMode = 3186;
                  /**
                   * StateListDrawable_ (3187 to 3192) and StateListDrawableItem_ (3193) are
                   * separate groups even though one name starts with the other. Matching on the
                   * text "StateListDrawable" picks up all seven. Matching on "StateListDrawable_"
                   * picks up only the first six.
                   */
                  public static final int StateListDrawable_android_constantSize = 3187;
                  public static final int StateListDrawable_android_dither = 3188;
                  public static final int StateListDrawable_android_enterFadeDuration = 3189;
                  public static final int StateListDrawable_android_exitFadeDuration = 3190;
                  public static final int StateListDrawable_android_variablePadding = 3191;
                  public static final int StateListDrawable_android_visible = 3192;
                  public static final int StateListDrawableItem_android_drawable = 3193;
                  /**
                   * The SwitchCompat entries span 3194 to 3207. Because numbering is continuous,
                   * inserting or removing any entry above here moves every later value by one.
                   * That includes this whole group and everything after it.
                   */
                  public static final int SwitchCompat_android_textOff = 3194;
                  public static final int SwitchCompat_android_textOn = 3195;
                  public static final int SwitchCompat_android_thumb = 3196;
                  public static final int SwitchCompat_showText = 3197;
                  public static final int SwitchCompat_splitTrack = 3198;
                  public static final int SwitchCompat_switchMinWidth = 3199;
                  public static final int SwitchCompat_switchPadding = 3200;
                  public static final int SwitchCompat_switchTextAppearance = 3201;
                  public static final int SwitchCompat_thumbTextPadding = 3202;
                  public static final int SwitchCompat_thumbTint = 3203;
                  public static final int SwitchCompat_thumbTintMode = 3204;
                  public static final int SwitchCompat_track = 3205;
                  public static final int SwitchCompat_trackTint = 3206;
                  public static final int SwitchCompat_trackTintMode = 3207;
                  /**
                   * The TextAppearance android_ entries (3208 to 3219) sit before the plain
                   * fontFamily at 3220. Two constants with near-identical names therefore differ
                   * by twelve, and they must not be swapped for each other.
                   */
                  public static final int TextAppearance_android_fontFamily = 3208;
                  public static final int TextAppearance_android_shadowColor = 3209;
                  public static final int TextAppearance_android_shadowDx = 3210;
                  public static final int TextAppearance_android_shadowDy = 3211;
                  public static final int TextAppearance_android_shadowRadius = 3212;
                  public static final int TextAppearance_android_textColor = 3213;
                  public static final int TextAppearance_android_textColorHint = 3214;
                  public static final int TextAppearance_android_textColorLink = 3215;
                  public static final int TextAppearance_android_textFontWeight = 3216;
                  public static final int TextAppearance_android_textSize = 3217;
                  public static final int TextAppearance_android_textStyle = 3218;
                  public static final int TextAppearance_android_typeface = 3219;
                  public static final int TextAppearance_fontFamily = 3220;
                  public static final int TextAppearance_fontVariationSettings = 3221;
                  public static final int TextAppearance_textAllCaps = 3222;
                  public static final int TextAppearance_textLocale = 3223;
                  /**
                   * The Theme block is the largest here. It runs from 3224 to 3330, which is 3330
                   * − 3224 + 1 = 107 entries. Adding one name in the middle of it would shift the
                   * 52 later values in this styleable list (3331 to 3382) by one, covering
                   * Toolbar, VerCodeEditText and all the View groups. Any caller compiled against
                   * the old numbers would then point at the neighbouring attribute.
                   */
                  public static final int Theme_actionBarDivider = 3224;
                  public static final int Theme_actionBarItemBackground = 3225;
                  public static final int Theme_actionBarPopupTheme = 3226;
                  public static final int Theme_actionBarSize = 3227;
                  public static final int Theme_actionBarSplitStyle = 3228;
                  public static final int Theme_actionBarStyle = 3229;
                  public static final int Theme_actionBarTabBarStyle = 3230;
                  public static final int Theme_actionBarTabStyle = 3231;
                  public static final int Theme_actionBarTabTextStyle = 3232;
                  public static final int Theme_actionBarTheme = 3233;
                  public static final int Theme_actionBarWidgetTheme = 3234;
                  public static final int Theme_actionButtonStyle = 3235;
                  public static final int Theme_actionDropDownStyle = 3236;
                  public static final int Theme_actionMenuTextAppearance = 3237;
                  public static final int Theme_actionMenuTextColor = 3238;
                  public static final int Theme_actionModeBackground = 3239;
                  public static final int Theme_actionModeCloseButtonStyle = 3240;
                  public static final int Theme_actionModeCloseDrawable = 3241;
                  public static final int Theme_actionModeCopyDrawable = 3242;
                  public static final int Theme_actionModeCutDrawable = 3243;
                  public static final int Theme_actionModeFindDrawable = 3244;
                  public static final int Theme_actionModePasteDrawable = 3245;
                  public static final int Theme_actionModePopupWindowStyle = 3246;
                  public static final int Theme_actionModeSelectAllDrawable = 3247;
                  public static final int Theme_actionModeShareDrawable = 3248;
                  public static final int Theme_actionModeSplitBackground = 3249;
                  public static final int Theme_actionModeStyle = 3250;
                  public static final int Theme_actionModeWebSearchDrawable = 3251;
                  public static final int Theme_actionOverflowButtonStyle = 3252;
                  public static final int Theme_actionOverflowMenuStyle = 3253;
                  public static final int Theme_activityChooserViewStyle = 3254;
                  public static final int Theme_alertDialogButtonGroupStyle = 3255;
                  public static final int Theme_alertDialogCenterButtons = 3256;
                  public static final int Theme_alertDialogStyle = 3257;
                  public static final int Theme_alertDialogTheme = 3258;
                  /**
                   * Unlike Spinner, the Theme group places its android_ names among the plain ones
                   * by spelling. Theme_alertDialogTheme (3258) comes right before
                   * Theme_android_windowAnimationStyle (3259) because "al" sorts ahead of "an".
                   */
                  public static final int Theme_android_windowAnimationStyle = 3259;
                  public static final int Theme_android_windowIsFloating = 3260;
                  public static final int Theme_autoCompleteTextViewStyle = 3261;
                  public static final int Theme_borderlessButtonStyle = 3262;
                  public static final int Theme_buttonBarButtonStyle = 3263;
                  public static final int Theme_buttonBarNegativeButtonStyle = 3264;
                  public static final int Theme_buttonBarNeutralButtonStyle = 3265;
                  public static final int Theme_buttonBarPositiveButtonStyle = 3266;
                  public static final int Theme_buttonBarStyle = 3267;
                  public static final int Theme_buttonStyle = 3268;
                  public static final int Theme_buttonStyleSmall = 3269;
                  public static final int Theme_checkboxStyle = 3270;
                  public static final int Theme_checkedTextViewStyle = 3271;
                  public static final int Theme_colorAccent = 3272;
                  public static final int Theme_colorButtonNormal = 3273;
                  public static final int Theme_colorControlActivated = 3274;
                  public static final int Theme_colorControlHighlight = 3275;
                  public static final int Theme_colorControlNormal = 3276;
                  public static final int Theme_colorPrimary = 3277;
                  public static final int Theme_colorPrimaryDark = 3278;
                  public static final int Theme_colorSwitchThumbNormal = 3279;
                  public static final int Theme_dialogPreferredPadding = 3280;
                  public static final int Theme_dialogTheme = 3281;
                  public static final int Theme_dividerHorizontal = 3282;
                  public static final int Theme_dividerVertical = 3283;
                  public static final int Theme_dropDownListViewStyle = 3284;
                  public static final int Theme_dropdownListPreferredItemHeight = 3285;
                  public static final int Theme_editTextBackground = 3286;
                  public static final int Theme_editTextColor = 3287;
                  public static final int Theme_editTextStyle = 3288;
                  public static final int Theme_homeAsUpIndicator = 3289;
                  public static final int Theme_listChoiceBackgroundIndicator = 3290;
                  public static final int Theme_listDividerAlertDialog = 3291;
                  public static final int Theme_listPopupWindowStyle = 3292;
                  public static final int Theme_listPreferredItemHeight = 3293;
                  public static final int Theme_listPreferredItemHeightLarge = 3294;
                  public static final int Theme_listPreferredItemHeightSmall = 3295;
                  public static final int Theme_listPreferredItemPaddingLeft = 3296;
                  public static final int Theme_listPreferredItemPaddingRight = 3297;
                  public static final int Theme_panelBackground = 3298;
                  public static final int Theme_panelMenuListTheme = 3299;
                  public static final int Theme_panelMenuListWidth = 3300;
                  public static final int Theme_popupMenuStyle = 3301;
                  public static final int Theme_popupWindowStyle = 3302;
                  public static final int Theme_radioButtonStyle = 3303;
                  public static final int Theme_ratingBarStyle = 3304;
                  public static final int Theme_searchViewStyle = 3305;
                  public static final int Theme_selectableItemBackground = 3306;
                  public static final int Theme_selectableItemBackgroundBorderless = 3307;
                  public static final int Theme_spinnerDropDownItemStyle = 3308;
                  public static final int Theme_spinnerStyle = 3309;
                  public static final int Theme_switchStyle = 3310;
                  public static final int Theme_textAppearanceLargePopupMenu = 3311;
                  public static final int Theme_textAppearanceListItem = 3312;
                  public static final int Theme_textAppearanceListItemSmall = 3313;
                  public static final int Theme_textAppearanceSearchResultSubtitle = 3314;
                  public static final int Theme_textAppearanceSearchResultTitle = 3315;
                  public static final int Theme_textAppearanceSmallPopupMenu = 3316;
                  public static final int Theme_textColorAlertDialogListItem = 3317;
                  public static final int Theme_textColorSearchUrl = 3318;
                  public static final int Theme_toolbarNavigationButtonStyle = 3319;
                  public static final int Theme_toolbarStyle = 3320;
                  public static final int Theme_windowActionBar = 3321;
                  public static final int Theme_windowActionBarOverlay = 3322;
                  public static final int Theme_windowActionModeOverlay = 3323;
                  public static final int Theme_windowFixedHeightMajor = 3324;
                  public static final int Theme_windowFixedHeightMinor = 3325;
                  public static final int Theme_windowFixedWidthMajor = 3326;
                  public static final int Theme_windowFixedWidthMinor = 3327;
                  public static final int Theme_windowMinWidthMajor = 3328;
                  public static final int Theme_windowMinWidthMinor = 3329;
                  public static final int Theme_windowNoTitle = 3330;
                  /**
                   * The Toolbar entries cover 3331 to 3360, which is 30 constants.
                   * Toolbar_titleMargin (3353) and Toolbar_titleMargins (3358) are distinct values
                   * despite the one-letter difference in name.
                   */
                  public static final int Toolbar_android_gravity = 3331;
                  public static final int Toolbar_android_minHeight = 3332;
                  public static final int Toolbar_buttonGravity = 3333;
                  public static final int Toolbar_collapseContentDescription = 3334;
                  public static final int Toolbar_collapseIcon = 3335;
                  public static final int Toolbar_contentInsetEnd = 3336;
                  public static final int Toolbar_contentInsetEndWithActions = 3337;
                  public static final int Toolbar_contentInsetLeft = 3338;
                  public static final int Toolbar_contentInsetRight = 3339;
                  public static final int Toolbar_contentInsetStart = 3340;
                  public static final int Toolbar_contentInsetStartWithNavigation = 3341;
                  public static final int Toolbar_logo = 3342;
                  public static final int Toolbar_logoDescription = 3343;
                  public static final int Toolbar_maxButtonHeight = 3344;
                  public static final int Toolbar_menu = 3345;
                  public static final int Toolbar_navigationContentDescription = 3346;
                  public static final int Toolbar_navigationIcon = 3347;
                  public static final int Toolbar_popupTheme = 3348;
                  public static final int Toolbar_subtitle = 3349;
                  public static final int Toolbar_subtitleTextAppearance = 3350;
                  public static final int Toolbar_subtitleTextColor = 3351;
                  public static final int Toolbar_title = 3352;
                  public static final int Toolbar_titleMargin = 3353;
                  public static final int Toolbar_titleMarginBottom = 3354;
                  public static final int Toolbar_titleMarginEnd = 3355;
                  public static final int Toolbar_titleMarginStart = 3356;
                  public static final int Toolbar_titleMarginTop = 3357;
                  public static final int Toolbar_titleMargins = 3358;
                  public static final int Toolbar_titleTextAppearance = 3359;
                  public static final int Toolbar_titleTextColor = 3360;
                  /**
                   * VerCodeEditText takes nine values, 3361 through 3369. Its entries follow the
                   * same single numbering run as the library-style groups around it.
                   */
                  public static final int VerCodeEditText_bottomLineHeight = 3361;
                  public static final int VerCodeEditText_bottomLineNormalColor = 3362;
                  public static final int VerCodeEditText_bottomLineSelectedColor = 3363;
                  public static final int VerCodeEditText_cursorColor = 3364;
                  public static final int VerCodeEditText_cursorDuration = 3365;
                  public static final int VerCodeEditText_cursorWidth = 3366;
                  public static final int VerCodeEditText_figures = 3367;
                  public static final int VerCodeEditText_selectedBackgroundColor = 3368;
                  public static final int VerCodeEditText_verCodeMargin = 3369;
                  /**
                   * View_ (3370 to 3376), ViewBackgroundHelper_ (3377 to 3379) and ViewStubCompat_
                   * (3380 to 3382) are three groups. Matching on the text "View" picks up all
                   * thirteen entries, while matching on "View_" keeps only the seven View ones.
                   * View_theme (3376) and View_android_theme (3371) are separate constants.
                   */
                  public static final int View_android_focusable = 3370;
                  public static final int View_android_theme = 3371;
                  public static final int View_backgroundTint = 3372;
                  public static final int View_backgroundTintMode = 3373;
                  public static final int View_paddingEnd = 3374;
                  public static final int View_paddingStart = 3375;
                  public static final int View_theme = 3376;
                  /**
                   * ViewBackgroundHelper_backgroundTint (3378) is a different value from
                   * View_backgroundTint (3372). The shared attribute name does not give them a
                   * shared number.
                   */
                  public static final int ViewBackgroundHelper_android_background = 3377;
                  public static final int ViewBackgroundHelper_backgroundTint = 3378;
                  public static final int ViewBackgroundHelper_backgroundTintMode = 3379;
                  public static final int ViewStubCompat_android_id = 3380;
                  public static final int ViewStubCompat_android_inflatedId = 3381;
                  public static final int ViewStubCompat_android_layout = 3382;
          }
          /**
           * Style values run from 2099 to 2175, which is 77 entries rising by one per declaration.
           * The whole range sits below the first styleable value, 3135, so no style constant here
           * equals a styleable constant. A single switch over constants from both blocks therefore
           * has no duplicate case labels. Because every field is a constant expression, each one
           * can also serve as a case label or an annotation element value.
           */
          public static final class style {
                  /**
                   * Subtracting 2099 gives a style's offset in this block. For example, AppTheme
                   * at 2105 is offset 6, the seventh entry.
                   */
                  public static final int AlertDialog_AppCompat = 2099;
                  public static final int AlertDialog_AppCompat_Light = 2100;
                  public static final int Animation_AppCompat_Dialog = 2101;
                  public static final int Animation_AppCompat_DropDownUp = 2102;
                  public static final int Animation_AppCompat_Tooltip = 2103;
                  /**
                   * Animation_Catalyst_RedBox (2104) sits between the AppCompat animation styles.
                   * The block is ordered by name, so its neighbours do not share a prefix with it.
                   */
                  public static final int Animation_Catalyst_RedBox = 2104;
                  public static final int AppTheme = 2105;
                  public static final int Base_AlertDialog_AppCompat = 2106;
                  public static final int Base_AlertDialog_AppCompat_Light = 2107;
                  public static final int Base_Animation_AppCompat_Dialog = 2108;
                  public static final int Base_Animation_AppCompat_DropDownUp = 2109;
                  public static final int Base_Animation_AppCompat_Tooltip = 2110;
                  /**
                   * In this block, names are compared character by character, and a letter sorts
                   * before the underscore. That is why Base_DialogWindowTitleBackground_AppCompat
                   * (2111) comes ahead of Base_DialogWindowTitle_AppCompat (2112). The same rule
                   * puts all Base_ThemeOverlay_ entries (2161 to 2167) before any Base_Theme_
                   * entry (2168 to 2175).
                   */
                  public static final int Base_DialogWindowTitleBackground_AppCompat = 2111;
                  public static final int Base_DialogWindowTitle_AppCompat = 2112;
                  /**
                   * Base_TextAppearance_AppCompat and its longer variants occupy 2113 to 2157,
                   * which is 45 constants. The bare name comes first because a shorter prefix
                   * sorts ahead of its extensions.
                   */
                  public static final int Base_TextAppearance_AppCompat = 2113;
                  public static final int Base_TextAppearance_AppCompat_Body1 = 2114;
                  public static final int Base_TextAppearance_AppCompat_Body2 = 2115;
                  public static final int Base_TextAppearance_AppCompat_Button = 2116;
                  public static final int Base_TextAppearance_AppCompat_Caption = 2117;
                  public static final int Base_TextAppearance_AppCompat_Display1 = 2118;
                  public static final int Base_TextAppearance_AppCompat_Display2 = 2119;
                  public static final int Base_TextAppearance_AppCompat_Display3 = 2120;
                  public static final int Base_TextAppearance_AppCompat_Display4 = 2121;
                  public static final int Base_TextAppearance_AppCompat_Headline = 2122;
                  public static final int Base_TextAppearance_AppCompat_Inverse = 2123;
                  public static final int Base_TextAppearance_AppCompat_Large = 2124;
                  public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2125;
                  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2126;
                  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2127;
                  public static final int Base_TextAppearance_AppCompat_Medium = 2128;
                  public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2129;
                  public static final int Base_TextAppearance_AppCompat_Menu = 2130;
                  public static final int Base_TextAppearance_AppCompat_SearchResult = 2131;
                  public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2132;
                  public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2133;
                  public static final int Base_TextAppearance_AppCompat_Small = 2134;
                  public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2135;
                  public static final int Base_TextAppearance_AppCompat_Subhead = 2136;
                  public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2137;
                  public static final int Base_TextAppearance_AppCompat_Title = 2138;
                  public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2139;
                  public static final int Base_TextAppearance_AppCompat_Tooltip = 2140;
                  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2141;
                  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2142;
                  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2143;
                  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2144;
                  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2145;
                  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2146;
                  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2147;
                  /**
                   * Base_TextAppearance_AppCompat_Widget_Button (2148) precedes its
                   * Borderless_Colored, Colored and Inverse variants (2149 to 2151). Each variant
                   * is its own value, not a flag added to the base one.
                   */
                  public static final int Base_TextAppearance_AppCompat_Widget_Button = 2148;
                  public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2149;
                  public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2150;
                  public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2151;
                  public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2152;
                  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2153;
                  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2154;
                  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2155;
                  public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2156;
                  public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2157;
                  /**
                   * The Base_TextAppearance_Widget_AppCompat entries (2158 to 2160) follow every
                   * Base_TextAppearance_AppCompat entry. The word order in the name differs, and
                   * "A" sorts before "W".
                   */
                  public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2158;
                  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2159;
                  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2160;
                  /**
                   * Base_ThemeOverlay_AppCompat_Dark (2163) and
                   * Base_ThemeOverlay_AppCompat_Dark_ActionBar (2164) are adjacent but distinct.
                   * Taking the next value up does not reliably reach a related style, because
                   * ordering follows spelling only.
                   */
                  public static final int Base_ThemeOverlay_AppCompat = 2161;
                  public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2162;
                  public static final int Base_ThemeOverlay_AppCompat_Dark = 2163;
                  public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2164;
                  public static final int Base_ThemeOverlay_AppCompat_Dialog = 2165;
                  public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2166;
                  public static final int Base_ThemeOverlay_AppCompat_Light = 2167;
                  /**
                   * Base_Theme_AppCompat starts at 2168, and its variants end at
                   * Base_Theme_AppCompat_Light, 2175. Base_Theme_AppCompat_Dialog_Alert (2172)
                   * comes after Base_Theme_AppCompat_DialogWhenLarge (2171) because "W" sorts
                   * before "_".
                   */
                  public static final int Base_Theme_AppCompat = 2168;
                  public static final int Base_Theme_AppCompat_CompactMenu = 2169;
                  public static final int Base_Theme_AppCompat_Dialog = 2170;
                  public static final int Base_Theme_AppCompat_DialogWhenLarge = 2171;
                  public static final int Base_Theme_AppCompat_Dialog_Alert = 2172;
                  public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2173;
                  public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2174;
                  /**
                   * This is the highest style value here, 2175. Everything above it up to 3134 is
                   * unused by the constants in this class.
                   */
                  public static final int Base_Theme_AppCompat_Light = 2175;
          }
  }
