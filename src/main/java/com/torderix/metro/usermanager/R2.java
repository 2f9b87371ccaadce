/*
 * Defines only integer constants, grouped into six final nested classes named anim, array, attr,
 * bool, color and id, with no methods and no mutable state. Taken together the values run from 1
 * to 658 with no gap and no repeat. The classes are ordered by name, anim first and id last, and
 * each takes the next block of numbers. Inside a block the field names are numbered one apart in
 * ascending character-code order, which is also their declaration order. Callers reach a value
 * only through its class, as R2.color.base_blue, so the same field name in two classes yields two
 * different numbers.
 */
package com.torderix.metro.usermanager;

/**
 * The nested classes are declared in the order bool, color, array, attr, anim, id, but their
 * numeric order is anim (1–34), array (35–42), attr (43–490), bool (491–498), color (499–642), id
 * (643–658). Reading the blocks top to bottom therefore jumps back in number twice, at array and
 * at anim. Since the blocks touch end to end, a value alone tells its class: 500 falls inside
 * 499–642, so it belongs to color.
 */
public final class R2 {
    /**
     * Eight names hold 491 to 498, the block right after attr's last value 490 and right before
     * color's first value 499. Because the blocks are packed, keeping the run gap-free with one
     * more name here means every later number in this class, and all of color and id, moves up by
     * one.
     */
    public static final class bool {
        /**
         * Every field here is static, final, of type int and set from an integer literal, which
         * makes it a constant variable in the Java sense. javac writes the number itself into any
         * class that reads it, so such a class keeps the old number until it is recompiled. The
         * field may also appear where a constant expression is required, such as a switch label or
         * an annotation element.
         */
        public static final int abc_action_bar_embed_tabs=491;
        /**
         * abc_action_bar_embed_tabs (491) comes before abc_action_bar_embed_tabs_pre_jb (492)
         * because a name that is a prefix of another sorts first. Both come before
         * abc_action_bar_expanded_action_views_exclusive (493), since the 'm' of embed is below
         * the 'x' of expanded.
         */
        public static final int abc_action_bar_embed_tabs_pre_jb=492;
        public static final int abc_action_bar_expanded_action_views_exclusive=493;
        /**
         * abc_allow_stacked_button_bar (494) follows the abc_action_ names because its second
         * letter after abc_, 'l', is above 'c'. It precedes the abc_config_ names, where its 'a'
         * is below their 'c'.
         */
        public static final int abc_allow_stacked_button_bar=494;
        /**
         * actionMenuItemAllCaps (495) precedes allowActionMenuItemTextWithIcon (496) because 'c'
         * is below 'l' at their second letter. closeDialogWhenTouchOutside (497) and
         * showMenuShortcutsWhenKeyboardPresent (498) then follow on their first letters 'c' and
         * 's'.
         */
        public static final int abc_config_actionMenuItemAllCaps=495;
        public static final int abc_config_allowActionMenuItemTextWithIcon=496;
        public static final int abc_config_closeDialogWhenTouchOutside=497;
        /**
         * Holds 498, the last bool number; color picks up at 499 with no unused value between
         * them.
         */
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=498;
    }

    /**
     * The second-largest block: 144 names holding 499 to 642. A color's offset from 499 is its
     * place in the sorted list. For example, 500 is offset 1, the second name,
     * abc_background_cache_hint_selector_material_light, and abc_color_highlight_material is 503,
     * offset 4.
     */
    public static final class color {
        /**
         * The two abc_background_cache_hint_selector names differ only in their last word, and
         * dark (499) sorts before light (500) since 'd' is below 'l'. The same rule puts each
         * _dark name directly before its _light partner throughout the class, as with
         * accent_material_dark at 523 and accent_material_light at 524.
         */
        public static final int abc_background_cache_hint_selector_material_dark=499;
        public static final int abc_background_cache_hint_selector_material_light=500;
        public static final int abc_btn_colored_borderless_text_material=501;
        public static final int abc_btn_colored_text_material=502;
        public static final int abc_color_highlight_material=503;
        public static final int abc_hint_foreground_material_dark=504;
        public static final int abc_hint_foreground_material_light=505;
        public static final int abc_input_method_navigation_guard=506;
        public static final int abc_primary_text_disable_only_material_dark=507;
        public static final int abc_primary_text_disable_only_material_light=508;
        public static final int abc_primary_text_material_dark=509;
        public static final int abc_primary_text_material_light=510;
        /**
         * abc_search_url_text (511) is followed by its _normal, _pressed and _selected variants at
         * 512, 513 and 514. The bare name is a prefix of the others and so sorts first, and the
         * suffixes then order on 'n', 'p' and 's'.
         */
        public static final int abc_search_url_text=511;
        public static final int abc_search_url_text_normal=512;
        public static final int abc_search_url_text_pressed=513;
        public static final int abc_search_url_text_selected=514;
        public static final int abc_secondary_text_material_dark=515;
        public static final int abc_secondary_text_material_light=516;
        public static final int abc_tint_btn_checkable=517;
        public static final int abc_tint_default=518;
        public static final int abc_tint_edittext=519;
        public static final int abc_tint_seek_thumb=520;
        public static final int abc_tint_spinner=521;
        public static final int abc_tint_switch_track=522;
        /**
         * accent_material_dark (523) follows the last abc_ name, abc_tint_switch_track at 522,
         * because after the shared 'a' its 'c' is above 'b'.
         */
        public static final int accent_material_dark=523;
        public static final int accent_material_light=524;
        public static final int background_floating_material_dark=525;
        public static final int background_floating_material_light=526;
        public static final int background_material_dark=527;
        public static final int background_material_light=528;
        /**
         * base_black_translucent, base_blue and base_white_translucent take 529 to 531. base_black
         * sorts before base_blue on the third letter of the second word, 'a' against 'u'.
         */
        public static final int base_black_translucent=529;
        public static final int base_blue=530;
        public static final int base_white_translucent=531;
        /**
         * The bright_foreground_ names order as disabled (532–533), inverse (534–535), then
         * material (536–537), following their letters 'd', 'i' and 'm'.
         */
        public static final int bright_foreground_disabled_material_dark=532;
        public static final int bright_foreground_disabled_material_light=533;
        public static final int bright_foreground_inverse_material_dark=534;
        public static final int bright_foreground_inverse_material_light=535;
        public static final int bright_foreground_material_dark=536;
        public static final int bright_foreground_material_light=537;
        public static final int button_material_dark=538;
        public static final int button_material_light=539;
        /**
         * The bwt_ run spans 540 to 577, thirty-eight names. bwt_background_color (540) precedes
         * bwt_bg_end_color (541) on 'a' against 'g' at the second letter after the prefix.
         */
        public static final int bwt_background_color=540;
        public static final int bwt_bg_end_color=541;
        public static final int bwt_bg_start_color=542;
        public static final int bwt_btn_color_common=543;
        public static final int bwt_btn_color_disable=544;
        public static final int bwt_btn_color_press=545;
        /**
         * bwt_dialog_button_bg_normal and _bg_pressed (546, 547) precede bwt_dialog_button_text
         * (548) on 'b' against 't'. The bare _text then precedes _text_normal (549) and
         * _text_pressed (550) because it is their prefix.
         */
        public static final int bwt_dialog_button_bg_normal=546;
        public static final int bwt_dialog_button_bg_pressed=547;
        public static final int bwt_dialog_button_text=548;
        public static final int bwt_dialog_button_text_normal=549;
        public static final int bwt_dialog_button_text_pressed=550;
        public static final int bwt_dialog_content_text=551;
        public static final int bwt_dialog_loading_text=552;
        public static final int bwt_dialog_title=553;
        public static final int bwt_dialog_title_text=554;
        public static final int bwt_divider_color=555;
        public static final int bwt_edittext_hint=556;
        public static final int bwt_gray=557;
        public static final int bwt_pop_window_bg=558;
        public static final int bwt_primary_content=559;
        public static final int bwt_primary_error_color=560;
        /**
         * bwt_primary_text_color (561) sorts before bwt_primary_text_color_pressed (562) as its
         * prefix. bwt_primary_ui_color (563), _login (564) and _pressed (565) follow the same
         * prefix rule, with 'l' before 'p'.
         */
        public static final int bwt_primary_text_color=561;
        public static final int bwt_primary_text_color_pressed=562;
        public static final int bwt_primary_ui_color=563;
        public static final int bwt_primary_ui_color_login=564;
        public static final int bwt_primary_ui_color_pressed=565;
        public static final int bwt_second_error_color=566;
        public static final int bwt_second_text_color=567;
        public static final int bwt_second_ui_color=568;
        public static final int bwt_second_ui_color_pressed=569;
        public static final int bwt_sel_primary_text=570;
        public static final int bwt_sel_primary_ui_text=571;
        public static final int bwt_sel_second_ui_text=572;
        public static final int bwt_title_bg_color=573;
        public static final int bwt_title_center_text=574;
        public static final int bwt_title_right_text=575;
        public static final int bwt_title_right_text_normal=576;
        public static final int bwt_title_right_text_pressed=577;
        public static final int dim_foreground_disabled_material_dark=578;
        public static final int dim_foreground_disabled_material_light=579;
        public static final int dim_foreground_material_dark=580;
        public static final int dim_foreground_material_light=581;
        public static final int error_color_material_dark=582;
        public static final int error_color_material_light=583;
        public static final int foreground_material_dark=584;
        public static final int foreground_material_light=585;
        public static final int highlighted_text_material_dark=586;
        public static final int highlighted_text_material_light=587;
        public static final int hint_foreground_material_dark=588;
        public static final int hint_foreground_material_light=589;
        public static final int link_text_material_dark=590;
        public static final int link_text_material_light=591;
        /**
         * Holds 593, while the id class has a field of the same name holding 651. The two never
         * clash because each is read through its own class, R2.color or R2.id.
         */
        public static final int login_authlogin_line=592;
        public static final int login_authlogin_title=593;
        /**
         * material_blue_grey_800, 900 and 950 take 594 to 596. Digits compare as characters, which
         * matches numeric order here only because all three have three digits.
         */
        public static final int material_blue_grey_800=594;
        public static final int material_blue_grey_900=595;
        public static final int material_blue_grey_950=596;
        public static final int material_deep_teal_200=597;
        public static final int material_deep_teal_500=598;
        public static final int material_grey_100=599;
        public static final int material_grey_300=600;
        /**
         * material_grey_50 holds 601, after material_grey_100 (599) and material_grey_300 (600)
         * and before material_grey_600 (602). The comparison goes character by character, so "50"
         * lands between "300" and "600" because '5' falls between '3' and '6', not by the numeric
         * value fifty.
         */
        public static final int material_grey_50=601;
        public static final int material_grey_600=602;
        public static final int material_grey_800=603;
        public static final int material_grey_850=604;
        public static final int material_grey_900=605;
        public static final int notification_action_color_filter=606;
        public static final int notification_icon_bg_color=607;
        public static final int permission_text_black=608;
        public static final int permission_text_blue=609;
        public static final int permission_text_grey=610;
        public static final int primary_dark_material_dark=611;
        public static final int primary_dark_material_light=612;
        public static final int primary_material_dark=613;
        public static final int primary_material_light=614;
        public static final int primary_text_default_material_dark=615;
        public static final int primary_text_default_material_light=616;
        public static final int primary_text_disabled_material_dark=617;
        public static final int primary_text_disabled_material_light=618;
        public static final int ripple_material_dark=619;
        public static final int ripple_material_light=620;
        public static final int secondary_text_default_material_dark=621;
        public static final int secondary_text_default_material_light=622;
        public static final int secondary_text_disabled_material_dark=623;
        public static final int secondary_text_disabled_material_light=624;
        public static final int switch_thumb_disabled_material_dark=625;
        public static final int switch_thumb_disabled_material_light=626;
        public static final int switch_thumb_material_dark=627;
        public static final int switch_thumb_material_light=628;
        public static final int switch_thumb_normal_material_dark=629;
        public static final int switch_thumb_normal_material_light=630;
        /**
         * The text_color_ names follow the character rule, not counting order: four is 631, one
         * 632, three 633 and two 634. This is because 'f' < 'o' < 't', and "three" precedes "two"
         * on 'h' against 'w'.
         */
        public static final int text_color_four=631;
        public static final int text_color_one=632;
        public static final int text_color_three=633;
        public static final int text_color_two=634;
        /**
         * theme_warn (635) comes after the text_color_ names since the 'h' of theme is above the
         * 'e' of text. It comes before tooltip_background_dark (636) since 'h' is below 'o'.
         */
        public static final int theme_warn=635;
        public static final int tooltip_background_dark=636;
        public static final int tooltip_background_light=637;
        /**
         * The user_ names hold 638 to 642 at the end of the class. user_text_color (641) precedes
         * user_text_span_color (642) because 'c' is below 's' at the start of their third word.
         */
        public static final int user_btn_bg_radio=638;
        public static final int user_head_text_color_right=639;
        public static final int user_new_login_second_color=640;
        public static final int user_text_color=641;
        /**
         * 642 is the highest color number; the id class below goes on from 643.
         */
        public static final int user_text_span_color=642;
    }

    /**
     * Eight names holding 35 to 42, the block that follows anim's last value 34 and ends just
     * below attr's first value 43. It is declared here, between color and attr, even so.
     */
    public static final class array {
        /**
         * bwt_update_btns (35) is a prefix of bwt_update_btns_focus (36) and so comes first.
         */
        public static final int bwt_update_btns = 35;
        public static final int bwt_update_btns_focus = 36;
        /**
         * login_state_permission_button (37) sits before the permission_ names because 'l' is
         * below 'p'. permission_array_keys (38) precedes permission_array_names (39) on 'k'
         * against 'n', and permission_setting_button (40) follows both on 's' against 'a'.
         */
        public static final int login_state_permission_button = 37;
        public static final int permission_array_keys = 38;
        public static final int permission_array_names = 39;
        public static final int permission_setting_button = 40;
        /**
         * Holds 41; router_dialog_realname then takes 42, the last array number, since 'p' is
         * below 'r'.
         */
        public static final int photo_select_dialog_button = 41;
        public static final int router_dialog_realname = 42;
    }

    /**
     * The largest block: 448 names from 43 to 490. The offset from 43 gives a name's place in the
     * sorted list. For example, alpha holds 85, offset 42, so it is the forty-third name, and
     * windowNoTitle at 490 is the 448th.
     */
    public static final class attr {
        /**
         * actionBarDivider opens attr at 43. It precedes actionBarItemBackground and
         * actionBarPopupTheme because the letters after actionBar compare as 'D' < 'I' < 'P'.
         */
        public static final int actionBarDivider = 43;
        public static final int actionBarItemBackground = 44;
        public static final int actionBarPopupTheme = 45;
        public static final int actionBarSize = 46;
        public static final int actionBarSplitStyle = 47;
        public static final int actionBarStyle = 48;
        public static final int actionBarTabBarStyle = 49;
        public static final int actionBarTabStyle = 50;
        public static final int actionBarTabTextStyle = 51;
        public static final int actionBarTheme = 52;
        public static final int actionBarWidgetTheme = 53;
        public static final int actionButtonStyle = 54;
        public static final int actionDropDownStyle = 55;
        public static final int actionLayout = 56;
        public static final int actionMenuTextAppearance = 57;
        public static final int actionMenuTextColor = 58;
        public static final int actionModeBackground = 59;
        public static final int actionModeCloseButtonStyle = 60;
        public static final int actionModeCloseDrawable = 61;
        public static final int actionModeCopyDrawable = 62;
        public static final int actionModeCutDrawable = 63;
        public static final int actionModeFindDrawable = 64;
        public static final int actionModePasteDrawable = 65;
        public static final int actionModePopupWindowStyle = 66;
        public static final int actionModeSelectAllDrawable = 67;
        public static final int actionModeShareDrawable = 68;
        public static final int actionModeSplitBackground = 69;
        public static final int actionModeStyle = 70;
        public static final int actionModeWebSearchDrawable = 71;
        public static final int actionOverflowButtonStyle = 72;
        public static final int actionOverflowMenuStyle = 73;
        public static final int actionProviderClass = 74;
        public static final int actionViewClass = 75;
        public static final int activityChooserViewStyle = 76;
        public static final int actualImageResource = 77;
        public static final int actualImageScaleType = 78;
        public static final int actualImageUri = 79;
        public static final int alertDialogButtonGroupStyle = 80;
        public static final int alertDialogCenterButtons = 81;
        public static final int alertDialogStyle = 82;
        public static final int alertDialogTheme = 83;
        public static final int allowStacking = 84;
        public static final int alpha = 85;
        public static final int alphabeticModifiers = 86;
        public static final int arrowHeadLength = 87;
        public static final int arrowShaftLength = 88;
        public static final int autoCompleteTextViewStyle = 89;
        public static final int autoSizeMaxTextSize = 90;
        public static final int autoSizeMinTextSize = 91;
        public static final int autoSizePresetSizes = 92;
        public static final int autoSizeStepGranularity = 93;
        public static final int autoSizeTextType = 94;
        public static final int backIcon = 95;
        public static final int background = 96;
        public static final int backgroundImage = 97;
        public static final int backgroundSplit = 98;
        public static final int backgroundStacked = 99;
        public static final int backgroundTint = 100;
        public static final int backgroundTintMode = 101;
        public static final int barLength = 102;
        public static final int barSize = 103;
        public static final int barrierAllowsGoneWidgets = 104;
        public static final int barrierDirection = 105;
        public static final int borderlessButtonStyle = 106;
        public static final int bottomLineColor = 107;
        public static final int bottomLineHeight = 108;
        public static final int bottomLineNormalColor = 109;
        public static final int bottomLineSelectedColor = 110;
        public static final int buttonBarButtonStyle = 111;
        public static final int buttonBarNegativeButtonStyle = 112;
        public static final int buttonBarNeutralButtonStyle = 113;
        public static final int buttonBarPositiveButtonStyle = 114;
        public static final int buttonBarStyle = 115;
        public static final int buttonCompat = 116;
        public static final int buttonGravity = 117;
        public static final int buttonIconDimen = 118;
        public static final int buttonPanelSideLayout = 119;
        public static final int buttonStyle = 120;
        public static final int buttonStyleSmall = 121;
        public static final int buttonTint = 122;
        public static final int buttonTintMode = 123;
        public static final int chainUseRtl = 124;
        /**
         * checkboxStyle (125) precedes checkbox_height (126) because uppercase 'S' (83) is below
         * underscore (95). checkedTextViewStyle (128) follows checkbox_width (127) on 'b' against
         * 'e', and checked_bkg (129) follows it on 'T' (84) against '_'.
         */
        public static final int checkboxStyle = 125;
        public static final int checkbox_height = 126;
        public static final int checkbox_width = 127;
        public static final int checkedTextViewStyle = 128;
        public static final int checked_bkg = 129;
        public static final int checked_disabled = 130;
        public static final int circleColor = 131;
        public static final int closeIcon = 132;
        public static final int closeItemLayout = 133;
        public static final int collapseContentDescription = 134;
        public static final int collapseIcon = 135;
        /**
         * attr has an int field named color (136), separate from the nested class R2.color.
         * R2.attr.color is this number, while R2.color names the class. colorAccent (137) comes
         * next because a name sorts before every longer name it begins.
         */
        public static final int color = 136;
        public static final int colorAccent = 137;
        public static final int colorBackgroundFloating = 138;
        public static final int colorButtonNormal = 139;
        public static final int colorControlActivated = 140;
        public static final int colorControlHighlight = 141;
        public static final int colorControlNormal = 142;
        public static final int colorError = 143;
        public static final int colorPrimary = 144;
        public static final int colorPrimaryDark = 145;
        public static final int colorSwitchThumbNormal = 146;
        public static final int commitIcon = 147;
        public static final int constraintSet = 148;
        /**
         * constraintSet (148) precedes constraint_referenced_ids (149) on 'S' (83) against '_'
         * (95). default_state (164) likewise follows defaultQueryHint (163) on 'Q' (81) against
         * '_'.
         */
        public static final int constraint_referenced_ids = 149;
        public static final int content = 150;
        public static final int contentDescription = 151;
        public static final int contentInsetEnd = 152;
        public static final int contentInsetEndWithActions = 153;
        public static final int contentInsetLeft = 154;
        public static final int contentInsetRight = 155;
        public static final int contentInsetStart = 156;
        public static final int contentInsetStartWithNavigation = 157;
        public static final int controlBackground = 158;
        public static final int cursorColor = 159;
        public static final int cursorDuration = 160;
        public static final int cursorWidth = 161;
        public static final int customNavigationLayout = 162;
        public static final int defaultQueryHint = 163;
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
        /**
         * drawableSize (180) precedes drawableStartCompat (181) on 'i' against 't'. drawableTint
         * (182) then comes before drawableTintMode (183), its longer form, and both precede
         * drawableTopCompat (184) on 'i' against 'o'.
         */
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
        public static final int emptyVisibility = 192;
        public static final int expandActivityOverflowButtonDrawable = 193;
        public static final int fadeDuration = 194;
        public static final int failureImage = 195;
        public static final int failureImageScaleType = 196;
        public static final int fastScrollEnabled = 197;
        public static final int fastScrollHorizontalThumbDrawable = 198;
        public static final int fastScrollHorizontalTrackDrawable = 199;
        public static final int fastScrollVerticalThumbDrawable = 200;
        public static final int fastScrollVerticalTrackDrawable = 201;
        public static final int figures = 202;
        public static final int firstBaselineToTopHeight = 203;
        public static final int font = 204;
        public static final int fontFamily = 205;
        public static final int fontProviderAuthority = 206;
        public static final int fontProviderCerts = 207;
        public static final int fontProviderFetchStrategy = 208;
        public static final int fontProviderFetchTimeout = 209;
        public static final int fontProviderPackage = 210;
        public static final int fontProviderQuery = 211;
        public static final int fontStyle = 212;
        public static final int fontVariationSettings = 213;
        public static final int fontWeight = 214;
        public static final int gapBetweenBars = 215;
        public static final int goIcon = 216;
        public static final int height = 217;
        public static final int hideOnContentScroll = 218;
        public static final int homeAsUpIndicator = 219;
        public static final int homeLayout = 220;
        public static final int icon = 221;
        public static final int iconTint = 222;
        public static final int iconTintMode = 223;
        public static final int iconifiedByDefault = 224;
        public static final int imageButtonStyle = 225;
        public static final int indeterminateProgressStyle = 226;
        public static final int initialActivityCount = 227;
        public static final int isLightTheme = 228;
        public static final int itemPadding = 229;
        public static final int lastBaselineToBottomHeight = 230;
        /**
         * layout (231), layoutManager (232) and layout_constrainedHeight (233) show two rules at
         * once. The bare name comes first as a prefix, and uppercase 'M' (77) comes before
         * underscore (95).
         */
        public static final int layout = 231;
        public static final int layoutManager = 232;
        public static final int layout_constrainedHeight = 233;
        public static final int layout_constrainedWidth = 234;
        public static final int layout_constraintBaseline_creator = 235;
        public static final int layout_constraintBaseline_toBaselineOf = 236;
        public static final int layout_constraintBottom_creator = 237;
        public static final int layout_constraintBottom_toBottomOf = 238;
        public static final int layout_constraintBottom_toTopOf = 239;
        public static final int layout_constraintCircle = 240;
        public static final int layout_constraintCircleAngle = 241;
        public static final int layout_constraintCircleRadius = 242;
        public static final int layout_constraintDimensionRatio = 243;
        public static final int layout_constraintEnd_toEndOf = 244;
        public static final int layout_constraintEnd_toStartOf = 245;
        /**
         * The layout_constraintGuide_ names take 246 to 248 in the order begin, end, percent, on
         * 'b', 'e' and 'p'. They follow layout_constraintEnd_toStartOf (245) because "Guide"
         * starts with 'G', above 'E'.
         */
        public static final int layout_constraintGuide_begin = 246;
        public static final int layout_constraintGuide_end = 247;
        public static final int layout_constraintGuide_percent = 248;
        public static final int layout_constraintHeight_default = 249;
        public static final int layout_constraintHeight_max = 250;
        public static final int layout_constraintHeight_min = 251;
        public static final int layout_constraintHeight_percent = 252;
        public static final int layout_constraintHorizontal_bias = 253;
        public static final int layout_constraintHorizontal_chainStyle = 254;
        public static final int layout_constraintHorizontal_weight = 255;
        public static final int layout_constraintLeft_creator = 256;
        public static final int layout_constraintLeft_toLeftOf = 257;
        public static final int layout_constraintLeft_toRightOf = 258;
        public static final int layout_constraintRight_creator = 259;
        public static final int layout_constraintRight_toLeftOf = 260;
        public static final int layout_constraintRight_toRightOf = 261;
        public static final int layout_constraintStart_toEndOf = 262;
        public static final int layout_constraintStart_toStartOf = 263;
        public static final int layout_constraintTop_creator = 264;
        public static final int layout_constraintTop_toBottomOf = 265;
        public static final int layout_constraintTop_toTopOf = 266;
        public static final int layout_constraintVertical_bias = 267;
        public static final int layout_constraintVertical_chainStyle = 268;
        public static final int layout_constraintVertical_weight = 269;
        public static final int layout_constraintWidth_default = 270;
        public static final int layout_constraintWidth_max = 271;
        public static final int layout_constraintWidth_min = 272;
        public static final int layout_constraintWidth_percent = 273;
        /**
         * layout_editor_absoluteX (274) and Y (275) come after every layout_constraint name, since
         * 'e' is above 'c'. The layout_goneMargin names that follow, 276 to 281, order Bottom,
         * End, Left, Right, Start, Top.
         */
        public static final int layout_editor_absoluteX = 274;
        public static final int layout_editor_absoluteY = 275;
        public static final int layout_goneMarginBottom = 276;
        public static final int layout_goneMarginEnd = 277;
        public static final int layout_goneMarginLeft = 278;
        public static final int layout_goneMarginRight = 279;
        public static final int layout_goneMarginStart = 280;
        public static final int layout_goneMarginTop = 281;
        public static final int layout_optimizationLevel = 282;
        public static final int lineHeight = 283;
        public static final int listChoiceBackgroundIndicator = 284;
        public static final int listChoiceIndicatorMultipleAnimated = 285;
        public static final int listChoiceIndicatorSingleAnimated = 286;
        public static final int listDividerAlertDialog = 287;
        public static final int listItemLayout = 288;
        public static final int listLayout = 289;
        public static final int listMenuViewStyle = 290;
        public static final int listPopupWindowStyle = 291;
        public static final int listPreferredItemHeight = 292;
        public static final int listPreferredItemHeightLarge = 293;
        public static final int listPreferredItemHeightSmall = 294;
        public static final int listPreferredItemPaddingEnd = 295;
        public static final int listPreferredItemPaddingLeft = 296;
        public static final int listPreferredItemPaddingRight = 297;
        public static final int listPreferredItemPaddingStart = 298;
        public static final int loadingColor = 299;
        public static final int logo = 300;
        public static final int logoDescription = 301;
        public static final int maxButtonHeight = 302;
        public static final int maxCount = 303;
        public static final int measureWithLargestChild = 304;
        public static final int menu = 305;
        /**
         * The met_ names fill 306 to 336, thirty-one in all, starting right after menu (305)
         * because "men" sorts below "met". middleBarArrowSize (337) follows the last of them on
         * 'e' against 'i'.
         */
        public static final int met_accentTypeface = 306;
        public static final int met_autoValidate = 307;
        public static final int met_baseColor = 308;
        public static final int met_bottomTextSize = 309;
        public static final int met_checkCharactersCountAtBeginning = 310;
        public static final int met_clearButton = 311;
        public static final int met_errorColor = 312;
        public static final int met_floatingLabel = 313;
        public static final int met_floatingLabelAlwaysShown = 314;
        public static final int met_floatingLabelAnimating = 315;
        public static final int met_floatingLabelPadding = 316;
        public static final int met_floatingLabelText = 317;
        public static final int met_floatingLabelTextColor = 318;
        public static final int met_floatingLabelTextSize = 319;
        public static final int met_helperText = 320;
        public static final int met_helperTextAlwaysShown = 321;
        public static final int met_helperTextColor = 322;
        public static final int met_hideUnderline = 323;
        public static final int met_iconLeft = 324;
        public static final int met_iconPadding = 325;
        public static final int met_iconRight = 326;
        public static final int met_maxCharacters = 327;
        public static final int met_minBottomTextLines = 328;
        public static final int met_minCharacters = 329;
        public static final int met_primaryColor = 330;
        public static final int met_singleLineEllipsis = 331;
        public static final int met_textColor = 332;
        public static final int met_textColorHint = 333;
        public static final int met_typeface = 334;
        public static final int met_underlineColor = 335;
        public static final int met_validateOnFocusLost = 336;
        public static final int middleBarArrowSize = 337;
        public static final int multiChoiceItemLayout = 338;
        public static final int navigationContentDescription = 339;
        public static final int navigationIcon = 340;
        public static final int navigationMode = 341;
        public static final int numericModifiers = 342;
        public static final int overlapAnchor = 343;
        public static final int overlayImage = 344;
        public static final int paddingBottomNoButtons = 345;
        public static final int paddingEnd = 346;
        public static final int paddingStart = 347;
        public static final int paddingTopNoTitle = 348;
        public static final int panelBackground = 349;
        public static final int panelMenuListTheme = 350;
        public static final int panelMenuListWidth = 351;
        public static final int placeholderImage = 352;
        public static final int placeholderImageScaleType = 353;
        public static final int popupMenuStyle = 354;
        public static final int popupPromptView = 355;
        public static final int popupTheme = 356;
        public static final int popupWindowStyle = 357;
        public static final int preserveIconSpacing = 358;
        public static final int pressedStateOverlayImage = 359;
        public static final int progressBarAutoRotateInterval = 360;
        public static final int progressBarImage = 361;
        public static final int progressBarImageScaleType = 362;
        public static final int progressBarPadding = 363;
        public static final int progressBarStyle = 364;
        public static final int prompt = 365;
        /**
         * psdType (366) falls between prompt (365) and queryBackground (367): "pr" sorts below
         * "ps", and 'p' below 'q'.
         */
        public static final int psdType = 366;
        public static final int queryBackground = 367;
        public static final int queryHint = 368;
        public static final int radioButtonStyle = 369;
        public static final int radius = 370;
        public static final int ratingBarStyle = 371;
        public static final int ratingBarStyleIndicator = 372;
        public static final int ratingBarStyleSmall = 373;
        public static final int rectAngle = 374;
        public static final int recyclerViewStyle = 375;
        public static final int retryImage = 376;
        public static final int retryImageScaleType = 377;
        public static final int reverseLayout = 378;
        public static final int rightText = 379;
        public static final int rightTextColor = 380;
        public static final int rightTextSize = 381;
        /**
         * roundAsCircle (382) through roundWithOverlayColor (391) come before roundedCornerRadius
         * (392) and roundingBorderColor (393). Every uppercase letter, 'W' at 87 included, is
         * below lowercase 'e' (101) and 'i' (105).
         */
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
        public static final int searchHintIcon = 396;
        public static final int searchIcon = 397;
        public static final int searchViewStyle = 398;
        public static final int seekBarStyle = 399;
        public static final int selectableItemBackground = 400;
        public static final int selectableItemBackgroundBorderless = 401;
        public static final int selectedBackgroundColor = 402;
        public static final int showAsAction = 403;
        public static final int showDividers = 404;
        public static final int showText = 405;
        public static final int showTitle = 406;
        public static final int singleChoiceItemLayout = 407;
        public static final int spanCount = 408;
        public static final int spinBars = 409;
        public static final int spinnerDropDownItemStyle = 410;
        public static final int spinnerMode = 411;
        public static final int spinnerStyle = 412;
        public static final int splitTrack = 413;
        public static final int srcCompat = 414;
        public static final int stackFromEnd = 415;
        public static final int state_above_anchor = 416;
        public static final int subMenuArrow = 417;
        public static final int submitBackground = 418;
        public static final int subtitle = 419;
        public static final int subtitleTextAppearance = 420;
        public static final int subtitleTextColor = 421;
        public static final int subtitleTextStyle = 422;
        public static final int suggestionRowLayout = 423;
        public static final int switchMinWidth = 424;
        public static final int switchPadding = 425;
        public static final int switchStyle = 426;
        public static final int switchTextAppearance = 427;
        /**
         * textAllCaps (428) precedes the textAppearance names (429–436) on 'l' against 'p'.
         * textColorAlertDialogListItem, textLocale, textOrPoint and textSize then follow on their
         * uppercase letters 'C', 'L', 'O' and 'S'.
         */
        public static final int textAllCaps = 428;
        public static final int textAppearanceLargePopupMenu = 429;
        public static final int textAppearanceListItem = 430;
        public static final int textAppearanceListItemSecondary = 431;
        public static final int textAppearanceListItemSmall = 432;
        public static final int textAppearancePopupMenuHeader = 433;
        public static final int textAppearanceSearchResultSubtitle = 434;
        public static final int textAppearanceSearchResultTitle = 435;
        public static final int textAppearanceSmallPopupMenu = 436;
        public static final int textColorAlertDialogListItem = 437;
        public static final int textColorSearchUrl = 438;
        public static final int textLocale = 439;
        public static final int textOrPoint = 440;
        public static final int textSize = 441;
        public static final int theme = 442;
        public static final int thickness = 443;
        public static final int thumbTextPadding = 444;
        public static final int thumbTint = 445;
        public static final int thumbTintMode = 446;
        public static final int tickMark = 447;
        public static final int tickMarkTint = 448;
        public static final int tickMarkTintMode = 449;
        public static final int tint = 450;
        public static final int tintMode = 451;
        public static final int title = 452;
        public static final int titleBackground = 453;
        public static final int titleColor = 454;
        public static final int titleMargin = 455;
        public static final int titleMarginBottom = 456;
        public static final int titleMarginEnd = 457;
        public static final int titleMarginStart = 458;
        public static final int titleMarginTop = 459;
        /**
         * titleMargins (460) comes after titleMarginTop (459), not beside titleMargin (455). After
         * the shared titleMargin, lowercase 's' (115) is above uppercase 'B', 'E', 'S' and 'T'.
         */
        public static final int titleMargins = 460;
        public static final int titleSize = 461;
        public static final int titleText = 462;
        public static final int titleTextAppearance = 463;
        public static final int titleTextColor = 464;
        public static final int titleTextStyle = 465;
        public static final int toolbarNavigationButtonStyle = 466;
        public static final int toolbarStyle = 467;
        public static final int tooltipForegroundColor = 468;
        public static final int tooltipFrameBackground = 469;
        public static final int tooltipText = 470;
        public static final int topBottomBarArrowSize = 471;
        public static final int track = 472;
        public static final int trackTint = 473;
        public static final int trackTintMode = 474;
        public static final int ttcIndex = 475;
        public static final int unchecked_bkg = 476;
        public static final int verCodeMargin = 477;
        public static final int viewAspectRatio = 478;
        public static final int viewInflaterClass = 479;
        public static final int voiceIcon = 480;
        public static final int windowActionBar = 481;
        public static final int windowActionBarOverlay = 482;
        public static final int windowActionModeOverlay = 483;
        public static final int windowFixedHeightMajor = 484;
        public static final int windowFixedHeightMinor = 485;
        public static final int windowFixedWidthMajor = 486;
        public static final int windowFixedWidthMinor = 487;
        public static final int windowMinWidthMajor = 488;
        public static final int windowMinWidthMinor = 489;
        /**
         * Holds 490, the last attr number; the numbering continues with the bool block at 491.
         */
        public static final int windowNoTitle = 490;
    }

    /**
     * Holds the lowest numbers, 1 through 34, because anim sorts first among the six class names
     * ("an" before "ar" and "at", then 'b', 'c', 'i'), even though it is declared fifth.
     */
    public static final class anim {
        /**
         * abc_fade_in (1) comes before abc_fade_out (2) on 'i' against 'o'. The abc_ names that
         * follow group by their next word in the order fade, grow, popup, shrink, slide, tooltip.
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
        /**
         * alpha_in (13) follows abc_tooltip_exit (12) because 'l' is above 'b' as the second
         * letter.
         */
        public static final int alpha_in = 13;
        public static final int alpha_out = 14;
        public static final int bottom_alpha_enter = 15;
        public static final int bottom_alpha_exit = 16;
        /**
         * The btn_checkbox_to_checked_ names (17–19) precede btn_checkbox_to_unchecked_ (20–22) on
         * 'c' against 'u'. btn_radio_to_off_ (23–25) precedes btn_radio_to_on_ (26–28) on 'f'
         * against 'n'.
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
        /**
         * login_alpha_scale_in (33) and login_alpha_scale_out (34) end the anim block; array's
         * first name takes 35.
         */
        public static final int login_alpha_scale_in = 33;
        public static final int login_alpha_scale_out = 34;
    }

    /**
     * The view ids that this package's activities bind through R2, numbered on from 643, the first
     * value no other class here uses, in the same character-code order.
     */
    public static final class id {
        /**
         * Holds 643, so an id's place in this sorted list is its value minus 643. For example,
         * rl_header at 654 is offset 11, the twelfth of sixteen.
         */
        public static final int btn_next=643;
        public static final int et_phone=644;
        public static final int et_pwd=645;
        public static final int iv_head_back=646;
        /**
         * The login_authlogin_ ids 647 to 653 order alipay, line_end, line_start, qq, title,
         * weibo, weixin. line_end precedes line_start on 'e' against 's', and weibo precedes
         * weixin on 'b' against 'x'.
         */
        public static final int login_authlogin_alipay=647;
        public static final int login_authlogin_line_end=648;
        public static final int login_authlogin_line_start=649;
        public static final int login_authlogin_qq=650;
        /**
         * Holds 651, while color's field of the same name holds 593. Only the qualifying class
         * decides which number a caller gets.
         */
        public static final int login_authlogin_title=651;
        public static final int login_authlogin_weibo=652;
        public static final int login_authlogin_weixin=653;
        /**
         * rl_header (654) precedes the tv_ names on 'r' against 't'. tv_head_right (655) then
         * precedes tv_register_warning (656) on 'h' against 'r'.
         */
        public static final int rl_header=654;
        public static final int tv_head_right=655;
        public static final int tv_register_warning=656;
        public static final int tv_second_title=657;
        /**
         * Holds 658, the largest value in R2. With 658 fields and the values 1 through 658 each
         * used once, every number in that range names exactly one field.
         */
        public static final int tv_title=658;
    }
}
