package com.torderix.metro.userinfo;

/**
 * Holds int constants grouped into nested classes by kind: anim, array and attr. Every field is
 * static final with a literal initializer, so each is a compile-time constant. Java copies such
 * constants into the code that reads them when that code is compiled. If a value here changes, any
 * class compiled against the old value keeps using it until that class is recompiled too. Because
 * they are constants, the fields can also be used as switch case labels and annotation arguments,
 * which a non-constant int cannot. Across all three nested classes the values run from 1 to 436
 * with no gaps and no repeats, so one number names exactly one entry in the whole class.
 */
public final class R2 {

    /**
     * Covers 1 to 36, which is 36 entries. The names are in code-point order and the values rise
     * with them. Adding a name in the middle while keeping the run gap-free would shift that entry
     * and every value after it, including every value in array and attr, because the numbering
     * carries on across classes.
     */
    public static final class anim {
        /**
         * Numbering starts at 1, so 0 is never assigned to any name here. Code that uses 0 to mean
         * "none" cannot collide with a real entry.
         */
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
        public static final int bwt_alpha_in=29;
        public static final int bwt_alpha_out=30;
        public static final int bwt_bottom_menu_enter=31;
        public static final int bwt_bottom_menu_exit=32;
        public static final int pickerview_dialog_scale_in=33;
        public static final int pickerview_dialog_scale_out=34;
        public static final int pickerview_slide_in_bottom=35;
        /**
         * Last anim value. The array class continues the sequence at 37 rather than starting
         * again, which is what keeps values unique across the nested classes.
         */
        public static final int pickerview_slide_out_bottom=36;
    }

    /**
     * Covers 37 to 39, which is 3 entries, placed between the last anim value (36) and the first
     * attr value (40). Growing this class while keeping the sequence gap-free moves every attr
     * value up by the number of names added.
     */
    public static final class array {
        public static final int bwt_update_btns=37;
        public static final int bwt_update_btns_focus=38;
        public static final int router_dialog_realname=39;
    }

    /**
     * Covers 40 to 436, which is 397 entries (436 - 40 + 1). The order is by code point, not
     * case-folded and not by word. An uppercase letter sorts before an underscore, so
     * checkboxStyle (119) comes before checkbox_height (120), and defaultQueryHint (154) comes
     * before default_state (155). A new name has to follow the same rule to keep values rising
     * with the names.
     */
    public static final class attr {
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
        public static final int actualImageResource=74;
        public static final int actualImageScaleType=75;
        public static final int actualImageUri=76;
        public static final int alertDialogButtonGroupStyle=77;
        public static final int alertDialogCenterButtons=78;
        public static final int alertDialogStyle=79;
        public static final int alertDialogTheme=80;
        public static final int allowStacking=81;
        /**
         * This name and the anim names alpha_in and alpha_out live in different nested classes.
         * They do not clash, and each keeps its own number.
         */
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
         * This sits after checkboxStyle because '_' has a higher code point than 'S'. Sorting
         * case-insensitively or by word would move it, along with the values of its neighbours.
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
        /**
         * The drawable...Compat names are not contiguous. drawableSize (171) sits between
         * drawableRightCompat (170) and drawableStartCompat (172), because the order is purely by
         * name.
         */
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
         * The met_ names form one contiguous run from 246 to 276, which is 31 entries. They come
         * right after menu (245) because "men" sorts before "met".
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
         * The pickerview_ names run from 292 to 297, which is 6 entries. They are placed by name
         * after panelMenuListWidth (291), not next to the pickerview entries in anim.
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
        /**
         * Here title is an attr entry with value 398. The same word also prefixes titleBackground
         * through titleTextStyle, and those follow it in the run up to 411.
         */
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
        /**
         * ttcIndex comes after trackTintMode because 'r' sorts before 't' at the second character,
         * not because of any grouping by meaning.
         */
        public static final int ttcIndex=421;
        public static final int unchecked_bkg=422;
        public static final int verCodeMargin=423;
        public static final int viewAspectRatio=424;
        public static final int viewInflaterClass=425;
        public static final int voiceIcon=426;
        public static final int windowActionBar=427;
        public static final int windowActionBarOverlay=428;
        public static final int windowActionModeOverlay=429;
        public static final int windowFixedHeightMajor=430;
        public static final int windowFixedHeightMinor=431;
        public static final int windowFixedWidthMajor=432;
        public static final int windowFixedWidthMinor=433;
        public static final int windowMinWidthMajor=434;
        public static final int windowMinWidthMinor=435;
        /**
         * Last value in the whole class. The highest value (436) equals the total number of
         * entries across anim, array and attr (36 + 3 + 397), which holds only while the run stays
         * gap-free and starts at 1.
         */
        public static final int windowNoTitle=436;
    }

}
