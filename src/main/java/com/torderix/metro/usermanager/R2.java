package com.torderix.metro.usermanager;

/**
 * Every field here is a static final int with a literal value, so javac copies the number into any
 * class that reads it. A changed value only reaches callers once they are recompiled. Being
 * constants also lets these fields serve as switch case labels and annotation arguments, which
 * non-constant fields could not.
 */
public final class R2 {
    /**
     * The bool entries use the unbroken range 491 to 498, and color continues straight on from
     * 499. No number appears twice across the two classes. Two fields with the same number in one
     * switch would fail to compile as duplicate case labels.
     */
    public static final class bool {
        /**
         * Within each class the numbers rise in the alphabetical order of the names. Here the
         * first bool name gets 491 and the eighth gets 498. Inserting a name in sorted position
         * would mean renumbering every later entry, including all of color.
         */
        public static final int abc_action_bar_embed_tabs=491;
        public static final int abc_action_bar_embed_tabs_pre_jb=492;
        public static final int abc_action_bar_expanded_action_views_exclusive=493;
        public static final int abc_allow_stacked_button_bar=494;
        public static final int abc_config_actionMenuItemAllCaps=495;
        public static final int abc_config_allowActionMenuItemTextWithIcon=496;
        public static final int abc_config_closeDialogWhenTouchOutside=497;
        /**
         * 498 is the last bool number and 499 already belongs to the first color entry. Any new
         * bool entry needs a number that no color field uses.
         */
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=498;
    }
    /**
     * The color names are sorted the same way, with numbers counting up by one per line from 499.
     */
    public static final class color {
        /**
         * The color range runs from 499 to 642, which is 642 - 499 + 1 = 144 entries with no gaps.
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
        public static final int accent_material_dark=523;
        public static final int accent_material_light=524;
        public static final int background_floating_material_dark=525;
        public static final int background_floating_material_light=526;
        public static final int background_material_dark=527;
        public static final int background_material_light=528;
        public static final int base_black_translucent=529;
        public static final int base_blue=530;
        public static final int base_white_translucent=531;
        public static final int bright_foreground_disabled_material_dark=532;
        public static final int bright_foreground_disabled_material_light=533;
        public static final int bright_foreground_inverse_material_dark=534;
        public static final int bright_foreground_inverse_material_light=535;
        public static final int bright_foreground_material_dark=536;
        public static final int bright_foreground_material_light=537;
        public static final int button_material_dark=538;
        public static final int button_material_light=539;
        public static final int bwt_background_color=540;
        public static final int bwt_bg_end_color=541;
        public static final int bwt_bg_start_color=542;
        public static final int bwt_btn_color_common=543;
        public static final int bwt_btn_color_disable=544;
        public static final int bwt_btn_color_press=545;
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
        public static final int login_authlogin_line=592;
        public static final int login_authlogin_title=593;
        public static final int material_blue_grey_800=594;
        public static final int material_blue_grey_900=595;
        public static final int material_blue_grey_950=596;
        public static final int material_deep_teal_200=597;
        public static final int material_deep_teal_500=598;
        public static final int material_grey_100=599;
        public static final int material_grey_300=600;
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
        public static final int text_color_four=631;
        public static final int text_color_one=632;
        public static final int text_color_three=633;
        public static final int text_color_two=634;
        public static final int theme_warn=635;
        public static final int tooltip_background_dark=636;
        public static final int tooltip_background_light=637;
        public static final int user_btn_bg_radio=638;
        public static final int user_head_text_color_right=639;
        public static final int user_new_login_second_color=640;
        public static final int user_text_color=641;
        /**
         * 642 is the highest number in the file, so the next unused value is 643.
         */
        public static final int user_text_span_color=642;
    }
}
