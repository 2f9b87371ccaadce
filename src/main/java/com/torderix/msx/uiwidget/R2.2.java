package com.torderix.msx.uiwidget;

/**
 * Holds int constants for resources, in nested classes by resource kind. Every field is a
 * compile-time constant, so Java copies its value into each class that reads it. A changed value
 * reaches a caller only once that caller is recompiled.
 */
public final class R2 {
    /**
     * Fields are named <Group>_<attribute> and each holds one int. The values here run without
     * gaps or repeats from 2952 to 3190, 239 entries in all. A new or renumbered field must not
     * take a value another field here already uses.
     */
    public static final class styleable {
        /**
         * Constant expressions such as these can appear where Java demands one, such as case
         * labels and annotation arguments. Two equal values in one switch would not compile.
         */
        public static final int SimpleDraweeView_actualImageUri = 2952;
        public static final int SimpleDraweeView_backgroundImage = 2953;
        public static final int SimpleDraweeView_fadeDuration = 2954;
        public static final int SimpleDraweeView_failureImage = 2955;
        public static final int SimpleDraweeView_failureImageScaleType = 2956;
        public static final int SimpleDraweeView_overlayImage = 2957;
        public static final int SimpleDraweeView_placeholderImage = 2958;
        public static final int SimpleDraweeView_placeholderImageScaleType = 2959;
        public static final int SimpleDraweeView_pressedStateOverlayImage = 2960;
        public static final int SimpleDraweeView_progressBarAutoRotateInterval = 2961;
        public static final int SimpleDraweeView_progressBarImage = 2962;
        public static final int SimpleDraweeView_progressBarImageScaleType = 2963;
        public static final int SimpleDraweeView_retryImage = 2964;
        public static final int SimpleDraweeView_retryImageScaleType = 2965;
        /**
         * The corner fields are all separate constants. Start/End and Left/Right for the same
         * corner hold different values, so one cannot stand in for the other.
         */
        public static final int SimpleDraweeView_roundAsCircle = 2966;
        public static final int SimpleDraweeView_roundBottomEnd = 2967;
        public static final int SimpleDraweeView_roundBottomLeft = 2968;
        public static final int SimpleDraweeView_roundBottomRight = 2969;
        public static final int SimpleDraweeView_roundBottomStart = 2970;
        public static final int SimpleDraweeView_roundTopEnd = 2971;
        public static final int SimpleDraweeView_roundTopLeft = 2972;
        public static final int SimpleDraweeView_roundTopRight = 2973;
        public static final int SimpleDraweeView_roundTopStart = 2974;
        public static final int SimpleDraweeView_roundWithOverlayColor = 2975;
        public static final int SimpleDraweeView_roundedCornerRadius = 2976;
        public static final int SimpleDraweeView_roundingBorderColor = 2977;
        public static final int SimpleDraweeView_roundingBorderPadding = 2978;
        public static final int SimpleDraweeView_roundingBorderWidth = 2979;
        public static final int SimpleDraweeView_viewAspectRatio = 2980;
        /**
         * Spinner_android_prompt (2989) and Spinner_prompt (2993) are two distinct constants even
         * though their attribute names match. The same holds for the android_ and plain forms in
         * TextAppearance and View, so always pick the one the reading code asks for.
         */
        public static final int Spinner_android_background = 2981;
        public static final int Spinner_android_dropDownHorizontalOffset = 2982;
        public static final int Spinner_android_dropDownSelector = 2983;
        public static final int Spinner_android_dropDownVerticalOffset = 2984;
        public static final int Spinner_android_dropDownWidth = 2985;
        public static final int Spinner_android_entries = 2986;
        public static final int Spinner_android_gravity = 2987;
        public static final int Spinner_android_popupBackground = 2988;
        public static final int Spinner_android_prompt = 2989;
        public static final int Spinner_disableChildrenWhenDisabled = 2990;
        public static final int Spinner_popupPromptView = 2991;
        /**
         * Spinner_popupTheme (2992) and Toolbar_popupTheme (3156) are not interchangeable. A
         * constant is tied to its group prefix, not just to the attribute name after it.
         */
        public static final int Spinner_popupTheme = 2992;
        public static final int Spinner_prompt = 2993;
        public static final int Spinner_spinnerMode = 2994;
        public static final int StateListDrawable_android_constantSize = 2995;
        public static final int StateListDrawable_android_dither = 2996;
        public static final int StateListDrawable_android_enterFadeDuration = 2997;
        public static final int StateListDrawable_android_exitFadeDuration = 2998;
        public static final int StateListDrawable_android_variablePadding = 2999;
        public static final int StateListDrawable_android_visible = 3000;
        /**
         * StateListDrawableItem is its own group with a single field. It continues the numbering
         * straight after StateListDrawable_android_visible (3000).
         */
        public static final int StateListDrawableItem_android_drawable = 3001;
        public static final int SwitchCompat_android_textOff = 3002;
        public static final int SwitchCompat_android_textOn = 3003;
        public static final int SwitchCompat_android_thumb = 3004;
        public static final int SwitchCompat_showText = 3005;
        public static final int SwitchCompat_splitTrack = 3006;
        public static final int SwitchCompat_switchMinWidth = 3007;
        public static final int SwitchCompat_switchPadding = 3008;
        public static final int SwitchCompat_switchTextAppearance = 3009;
        public static final int SwitchCompat_thumbTextPadding = 3010;
        public static final int SwitchCompat_thumbTint = 3011;
        public static final int SwitchCompat_thumbTintMode = 3012;
        public static final int SwitchCompat_track = 3013;
        public static final int SwitchCompat_trackTint = 3014;
        public static final int SwitchCompat_trackTintMode = 3015;
        /**
         * TextAppearance_android_fontFamily (3016) and TextAppearance_fontFamily (3028) differ.
         * Code reading a font family must use the constant for the namespace it expects.
         */
        public static final int TextAppearance_android_fontFamily = 3016;
        public static final int TextAppearance_android_shadowColor = 3017;
        public static final int TextAppearance_android_shadowDx = 3018;
        public static final int TextAppearance_android_shadowDy = 3019;
        public static final int TextAppearance_android_shadowRadius = 3020;
        public static final int TextAppearance_android_textColor = 3021;
        public static final int TextAppearance_android_textColorHint = 3022;
        public static final int TextAppearance_android_textColorLink = 3023;
        public static final int TextAppearance_android_textFontWeight = 3024;
        public static final int TextAppearance_android_textSize = 3025;
        public static final int TextAppearance_android_textStyle = 3026;
        public static final int TextAppearance_android_typeface = 3027;
        public static final int TextAppearance_fontFamily = 3028;
        public static final int TextAppearance_fontVariationSettings = 3029;
        public static final int TextAppearance_textAllCaps = 3030;
        public static final int TextAppearance_textLocale = 3031;
        /**
         * The Theme group is the largest block here, 3032 to 3138. Its fields sort by name with
         * the android_ forms mixed in, so Theme_android_windowAnimationStyle (3067) sits between
         * alertDialogTheme and autoCompleteTextViewStyle.
         */
        public static final int Theme_actionBarDivider = 3032;
        public static final int Theme_actionBarItemBackground = 3033;
        public static final int Theme_actionBarPopupTheme = 3034;
        public static final int Theme_actionBarSize = 3035;
        public static final int Theme_actionBarSplitStyle = 3036;
        public static final int Theme_actionBarStyle = 3037;
        public static final int Theme_actionBarTabBarStyle = 3038;
        public static final int Theme_actionBarTabStyle = 3039;
        public static final int Theme_actionBarTabTextStyle = 3040;
        public static final int Theme_actionBarTheme = 3041;
        public static final int Theme_actionBarWidgetTheme = 3042;
        public static final int Theme_actionButtonStyle = 3043;
        public static final int Theme_actionDropDownStyle = 3044;
        public static final int Theme_actionMenuTextAppearance = 3045;
        public static final int Theme_actionMenuTextColor = 3046;
        public static final int Theme_actionModeBackground = 3047;
        public static final int Theme_actionModeCloseButtonStyle = 3048;
        public static final int Theme_actionModeCloseDrawable = 3049;
        public static final int Theme_actionModeCopyDrawable = 3050;
        public static final int Theme_actionModeCutDrawable = 3051;
        public static final int Theme_actionModeFindDrawable = 3052;
        public static final int Theme_actionModePasteDrawable = 3053;
        public static final int Theme_actionModePopupWindowStyle = 3054;
        public static final int Theme_actionModeSelectAllDrawable = 3055;
        public static final int Theme_actionModeShareDrawable = 3056;
        public static final int Theme_actionModeSplitBackground = 3057;
        public static final int Theme_actionModeStyle = 3058;
        public static final int Theme_actionModeWebSearchDrawable = 3059;
        public static final int Theme_actionOverflowButtonStyle = 3060;
        public static final int Theme_actionOverflowMenuStyle = 3061;
        public static final int Theme_activityChooserViewStyle = 3062;
        public static final int Theme_alertDialogButtonGroupStyle = 3063;
        public static final int Theme_alertDialogCenterButtons = 3064;
        public static final int Theme_alertDialogStyle = 3065;
        public static final int Theme_alertDialogTheme = 3066;
        public static final int Theme_android_windowAnimationStyle = 3067;
        public static final int Theme_android_windowIsFloating = 3068;
        public static final int Theme_autoCompleteTextViewStyle = 3069;
        public static final int Theme_borderlessButtonStyle = 3070;
        public static final int Theme_buttonBarButtonStyle = 3071;
        public static final int Theme_buttonBarNegativeButtonStyle = 3072;
        public static final int Theme_buttonBarNeutralButtonStyle = 3073;
        public static final int Theme_buttonBarPositiveButtonStyle = 3074;
        public static final int Theme_buttonBarStyle = 3075;
        public static final int Theme_buttonStyle = 3076;
        public static final int Theme_buttonStyleSmall = 3077;
        public static final int Theme_checkboxStyle = 3078;
        public static final int Theme_checkedTextViewStyle = 3079;
        public static final int Theme_colorAccent = 3080;
        public static final int Theme_colorButtonNormal = 3081;
        public static final int Theme_colorControlActivated = 3082;
        public static final int Theme_colorControlHighlight = 3083;
        public static final int Theme_colorControlNormal = 3084;
        public static final int Theme_colorPrimary = 3085;
        public static final int Theme_colorPrimaryDark = 3086;
        public static final int Theme_colorSwitchThumbNormal = 3087;
        public static final int Theme_dialogPreferredPadding = 3088;
        public static final int Theme_dialogTheme = 3089;
        public static final int Theme_dividerHorizontal = 3090;
        public static final int Theme_dividerVertical = 3091;
        public static final int Theme_dropDownListViewStyle = 3092;
        public static final int Theme_dropdownListPreferredItemHeight = 3093;
        public static final int Theme_editTextBackground = 3094;
        public static final int Theme_editTextColor = 3095;
        public static final int Theme_editTextStyle = 3096;
        public static final int Theme_homeAsUpIndicator = 3097;
        public static final int Theme_listChoiceBackgroundIndicator = 3098;
        public static final int Theme_listDividerAlertDialog = 3099;
        public static final int Theme_listPopupWindowStyle = 3100;
        public static final int Theme_listPreferredItemHeight = 3101;
        public static final int Theme_listPreferredItemHeightLarge = 3102;
        public static final int Theme_listPreferredItemHeightSmall = 3103;
        public static final int Theme_listPreferredItemPaddingLeft = 3104;
        public static final int Theme_listPreferredItemPaddingRight = 3105;
        public static final int Theme_panelBackground = 3106;
        public static final int Theme_panelMenuListTheme = 3107;
        public static final int Theme_panelMenuListWidth = 3108;
        public static final int Theme_popupMenuStyle = 3109;
        public static final int Theme_popupWindowStyle = 3110;
        public static final int Theme_radioButtonStyle = 3111;
        public static final int Theme_ratingBarStyle = 3112;
        public static final int Theme_searchViewStyle = 3113;
        public static final int Theme_selectableItemBackground = 3114;
        public static final int Theme_selectableItemBackgroundBorderless = 3115;
        public static final int Theme_spinnerDropDownItemStyle = 3116;
        public static final int Theme_spinnerStyle = 3117;
        public static final int Theme_switchStyle = 3118;
        public static final int Theme_textAppearanceLargePopupMenu = 3119;
        public static final int Theme_textAppearanceListItem = 3120;
        public static final int Theme_textAppearanceListItemSmall = 3121;
        public static final int Theme_textAppearanceSearchResultSubtitle = 3122;
        public static final int Theme_textAppearanceSearchResultTitle = 3123;
        public static final int Theme_textAppearanceSmallPopupMenu = 3124;
        public static final int Theme_textColorAlertDialogListItem = 3125;
        public static final int Theme_textColorSearchUrl = 3126;
        public static final int Theme_toolbarNavigationButtonStyle = 3127;
        public static final int Theme_toolbarStyle = 3128;
        public static final int Theme_windowActionBar = 3129;
        public static final int Theme_windowActionBarOverlay = 3130;
        public static final int Theme_windowActionModeOverlay = 3131;
        public static final int Theme_windowFixedHeightMajor = 3132;
        public static final int Theme_windowFixedHeightMinor = 3133;
        public static final int Theme_windowFixedWidthMajor = 3134;
        public static final int Theme_windowFixedWidthMinor = 3135;
        public static final int Theme_windowMinWidthMajor = 3136;
        public static final int Theme_windowMinWidthMinor = 3137;
        public static final int Theme_windowNoTitle = 3138;
        public static final int Toolbar_android_gravity = 3139;
        public static final int Toolbar_android_minHeight = 3140;
        public static final int Toolbar_buttonGravity = 3141;
        public static final int Toolbar_collapseContentDescription = 3142;
        public static final int Toolbar_collapseIcon = 3143;
        public static final int Toolbar_contentInsetEnd = 3144;
        public static final int Toolbar_contentInsetEndWithActions = 3145;
        public static final int Toolbar_contentInsetLeft = 3146;
        public static final int Toolbar_contentInsetRight = 3147;
        public static final int Toolbar_contentInsetStart = 3148;
        public static final int Toolbar_contentInsetStartWithNavigation = 3149;
        public static final int Toolbar_logo = 3150;
        public static final int Toolbar_logoDescription = 3151;
        public static final int Toolbar_maxButtonHeight = 3152;
        public static final int Toolbar_menu = 3153;
        public static final int Toolbar_navigationContentDescription = 3154;
        public static final int Toolbar_navigationIcon = 3155;
        public static final int Toolbar_popupTheme = 3156;
        public static final int Toolbar_subtitle = 3157;
        public static final int Toolbar_subtitleTextAppearance = 3158;
        public static final int Toolbar_subtitleTextColor = 3159;
        public static final int Toolbar_title = 3160;
        public static final int Toolbar_titleMargin = 3161;
        public static final int Toolbar_titleMarginBottom = 3162;
        public static final int Toolbar_titleMarginEnd = 3163;
        public static final int Toolbar_titleMarginStart = 3164;
        public static final int Toolbar_titleMarginTop = 3165;
        public static final int Toolbar_titleMargins = 3166;
        public static final int Toolbar_titleTextAppearance = 3167;
        public static final int Toolbar_titleTextColor = 3168;
        /**
         * VerCodeEditText has nine fields, 3169 to 3177. Number 3178 goes to
         * View_android_focusable further down, not to the next line of text.
         */
        public static final int VerCodeEditText_bottomLineHeight = 3169;
        public static final int VerCodeEditText_bottomLineNormalColor = 3170;
        public static final int VerCodeEditText_bottomLineSelectedColor = 3171;
        public static final int VerCodeEditText_cursorColor = 3172;
        public static final int VerCodeEditText_cursorDuration = 3173;
        public static final int VerCodeEditText_cursorWidth = 3174;
        public static final int VerCodeEditText_figures = 3175;
        public static final int VerCodeEditText_selectedBackgroundColor = 3176;
        public static final int VerCodeEditText_verCodeMargin = 3177;
        /**
         * From here on, file order and number order part ways. ViewBackgroundHelper (3185–3187)
         * and ViewStubCompat (3188–3190) are listed before View (3178–3184), yet they carry higher
         * values. Code that scans this class in order cannot assume the values ascend.
         */
        public static final int ViewBackgroundHelper_android_background = 3185;
        public static final int ViewBackgroundHelper_backgroundTint = 3186;
        public static final int ViewBackgroundHelper_backgroundTintMode = 3187;
        public static final int ViewStubCompat_android_id = 3188;
        public static final int ViewStubCompat_android_inflatedId = 3189;
        public static final int ViewStubCompat_android_layout = 3190;
        /**
         * View_* fields fill the gap 3178 to 3184 left between VerCodeEditText and
         * ViewBackgroundHelper. Adding a field here means shifting them or taking a value past
         * 3190.
         */
        public static final int View_android_focusable = 3178;
        public static final int View_android_theme = 3179;
        /**
         * View_backgroundTint (3180) and ViewBackgroundHelper_backgroundTint (3186) are separate
         * values for a same-named attribute in two groups.
         */
        public static final int View_backgroundTint = 3180;
        public static final int View_backgroundTintMode = 3181;
        public static final int View_paddingEnd = 3182;
        public static final int View_paddingStart = 3183;
        public static final int View_theme = 3184;
    }

    /**
     * Style constants run without gaps or repeats from 1924 to 2010, well apart from the styleable
     * range of 2952 to 3190. Here the numbers follow the order of the lines.
     */
    public static final class style {
        /**
         * Underscores in style names stand in for dots, as Java identifiers cannot hold dots.
         * AlertDialog_AppCompat and AlertDialog_AppCompat_Light are two separate constants, not a
         * parent field and a child field.
         */
        public static final int AlertDialog_AppCompat=1924;
        public static final int AlertDialog_AppCompat_Light=1925;
        public static final int Animation_AppCompat_Dialog=1926;
        public static final int Animation_AppCompat_DropDownUp=1927;
        public static final int Animation_AppCompat_Tooltip=1928;
        public static final int Animation_Catalyst_RedBox=1929;
        /**
         * Base_ fields are constants in their own right. Base_AlertDialog_AppCompat (1930) does
         * not equal AlertDialog_AppCompat (1924).
         */
        public static final int Base_AlertDialog_AppCompat=1930;
        public static final int Base_AlertDialog_AppCompat_Light=1931;
        public static final int Base_Animation_AppCompat_Dialog=1932;
        public static final int Base_Animation_AppCompat_DropDownUp=1933;
        public static final int Base_Animation_AppCompat_Tooltip=1934;
        /**
         * Base_DialogWindowTitleBackground_AppCompat (1935) is listed and numbered before
         * Base_DialogWindowTitle_AppCompat (1936), because the longer name sorts first here.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat=1935;
        public static final int Base_DialogWindowTitle_AppCompat=1936;
        public static final int Base_TextAppearance_AppCompat=1937;
        public static final int Base_TextAppearance_AppCompat_Body1=1938;
        public static final int Base_TextAppearance_AppCompat_Body2=1939;
        public static final int Base_TextAppearance_AppCompat_Button=1940;
        public static final int Base_TextAppearance_AppCompat_Caption=1941;
        public static final int Base_TextAppearance_AppCompat_Display1=1942;
        public static final int Base_TextAppearance_AppCompat_Display2=1943;
        public static final int Base_TextAppearance_AppCompat_Display3=1944;
        public static final int Base_TextAppearance_AppCompat_Display4=1945;
        public static final int Base_TextAppearance_AppCompat_Headline=1946;
        public static final int Base_TextAppearance_AppCompat_Inverse=1947;
        public static final int Base_TextAppearance_AppCompat_Large=1948;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse=1949;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=1950;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=1951;
        public static final int Base_TextAppearance_AppCompat_Medium=1952;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse=1953;
        public static final int Base_TextAppearance_AppCompat_Menu=1954;
        public static final int Base_TextAppearance_AppCompat_SearchResult=1955;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=1956;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title=1957;
        public static final int Base_TextAppearance_AppCompat_Small=1958;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse=1959;
        public static final int Base_TextAppearance_AppCompat_Subhead=1960;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=1961;
        public static final int Base_TextAppearance_AppCompat_Title=1962;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse=1963;
        public static final int Base_TextAppearance_AppCompat_Tooltip=1964;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=1965;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=1966;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=1967;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=1968;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=1969;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=1970;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=1971;
        public static final int Base_TextAppearance_AppCompat_Widget_Button=1972;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored=1973;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored=1974;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse=1975;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=1976;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header=1977;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=1978;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=1979;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch=1980;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=1981;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=1982;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=1983;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=1984;
        /**
         * Base_ThemeOverlay_* (1985–1991) come before Base_Theme_* (1992–2005) in both text and
         * number order. Keep that in mind when looking up a theme constant by its neighbours.
         */
        public static final int Base_ThemeOverlay_AppCompat=1985;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar=1986;
        public static final int Base_ThemeOverlay_AppCompat_Dark=1987;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=1988;
        public static final int Base_ThemeOverlay_AppCompat_Dialog=1989;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert=1990;
        public static final int Base_ThemeOverlay_AppCompat_Light=1991;
        public static final int Base_Theme_AppCompat=1992;
        public static final int Base_Theme_AppCompat_CompactMenu=1993;
        public static final int Base_Theme_AppCompat_Dialog=1994;
        public static final int Base_Theme_AppCompat_DialogWhenLarge=1995;
        public static final int Base_Theme_AppCompat_Dialog_Alert=1996;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize=1997;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth=1998;
        public static final int Base_Theme_AppCompat_Light=1999;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar=2000;
        public static final int Base_Theme_AppCompat_Light_Dialog=2001;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=2002;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert=2003;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize=2004;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth=2005;
        /**
         * Names with V11, V12 and V21 in them are separate constants from the same names without
         * that part. Base_V11_Theme_AppCompat_Dialog (2006) does not equal
         * Base_Theme_AppCompat_Dialog (1994).
         */
        public static final int Base_V11_Theme_AppCompat_Dialog=2006;
        public static final int Base_V11_Theme_AppCompat_Light_Dialog=2007;
        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView=2008;
        public static final int Base_V12_Widget_AppCompat_EditText=2009;
        /**
         * 2010 is the highest style value here. A style added after it must not reuse any number
         * from 1924 up.
         */
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog=2010;
    }
}
