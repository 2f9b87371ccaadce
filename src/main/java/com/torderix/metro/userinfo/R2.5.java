package com.torderix.metro.userinfo;

/**
 * Holds resource identifiers as compile-time int constants, grouped by resource type into nested
 * classes. Every field is static final with a literal initializer, so the Java compiler copies the
 * value into each class that reads it. A number changed here therefore reaches those classes only
 * after they are recompiled. Being constants also lets these names stand where Java demands one,
 * such as annotation arguments and switch case labels.
 */
public final class R2 {

    /**
     * Numbers run consecutively across the nested classes. bool takes 437 to 444, and color
     * continues at 445, so no value is shared between the two groups. A new entry needs a number
     * unused in both classes. Otherwise a switch naming both would not compile, and an equality
     * check could not tell the two apart.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 437;
        public static final int abc_action_bar_embed_tabs_pre_jb = 438;
        public static final int abc_action_bar_expanded_action_views_exclusive = 439;
        public static final int abc_allow_stacked_button_bar = 440;
        public static final int abc_config_actionMenuItemAllCaps = 441;
        public static final int abc_config_allowActionMenuItemTextWithIcon = 442;
        public static final int abc_config_closeDialogWhenTouchOutside = 443;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 444;
    }

    /**
     * Names are in alphabetical order and numbered in that same order, from 445 to 590, which is
     * 146 entries. Inserting a name in the middle while keeping both orders means shifting every
     * later number up by one. That shift also moves the start of any group numbered after this
     * one.
     */
    public static final class color {
        public static final int abc_background_cache_hint_selector_material_dark = 445;
        public static final int abc_background_cache_hint_selector_material_light = 446;
        public static final int abc_btn_colored_borderless_text_material = 447;
        public static final int abc_btn_colored_text_material = 448;
        public static final int abc_color_highlight_material = 449;
        public static final int abc_hint_foreground_material_dark = 450;
        public static final int abc_hint_foreground_material_light = 451;
        public static final int abc_input_method_navigation_guard = 452;
        public static final int abc_primary_text_disable_only_material_dark = 453;
        public static final int abc_primary_text_disable_only_material_light = 454;
        public static final int abc_primary_text_material_dark = 455;
        public static final int abc_primary_text_material_light = 456;
        public static final int abc_search_url_text = 457;
        public static final int abc_search_url_text_normal = 458;
        public static final int abc_search_url_text_pressed = 459;
        public static final int abc_search_url_text_selected = 460;
        public static final int abc_secondary_text_material_dark = 461;
        public static final int abc_secondary_text_material_light = 462;
        public static final int abc_tint_btn_checkable = 463;
        public static final int abc_tint_default = 464;
        public static final int abc_tint_edittext = 465;
        public static final int abc_tint_seek_thumb = 466;
        public static final int abc_tint_spinner = 467;
        public static final int abc_tint_switch_track = 468;
        public static final int accent_material_dark = 469;
        public static final int accent_material_light = 470;
        public static final int background_floating_material_dark = 471;
        public static final int background_floating_material_light = 472;
        public static final int background_material_dark = 473;
        public static final int background_material_light = 474;
        public static final int base_black_translucent = 475;
        public static final int base_blue = 476;
        public static final int base_white_translucent = 477;
        public static final int bright_foreground_disabled_material_dark = 478;
        public static final int bright_foreground_disabled_material_light = 479;
        public static final int bright_foreground_inverse_material_dark = 480;
        public static final int bright_foreground_inverse_material_light = 481;
        public static final int bright_foreground_material_dark = 482;
        public static final int bright_foreground_material_light = 483;
        public static final int button_material_dark = 484;
        public static final int button_material_light = 485;
        public static final int bwt_background_color = 486;
        public static final int bwt_bg_end_color = 487;
        public static final int bwt_bg_start_color = 488;
        public static final int bwt_btn_color_common = 489;
        public static final int bwt_btn_color_disable = 490;
        public static final int bwt_btn_color_press = 491;
        public static final int bwt_dialog_button_bg_normal = 492;
        public static final int bwt_dialog_button_bg_pressed = 493;
        public static final int bwt_dialog_button_text = 494;
        public static final int bwt_dialog_button_text_normal = 495;
        public static final int bwt_dialog_button_text_pressed = 496;
        public static final int bwt_dialog_content_text = 497;
        public static final int bwt_dialog_loading_text = 498;
        public static final int bwt_dialog_title = 499;
        public static final int bwt_dialog_title_text = 500;
        public static final int bwt_divider_color = 501;
        public static final int bwt_edittext_hint = 502;
        public static final int bwt_gray = 503;
        public static final int bwt_pop_window_bg = 504;
        public static final int bwt_primary_content = 505;
        public static final int bwt_primary_error_color = 506;
        public static final int bwt_primary_text_color = 507;
        public static final int bwt_primary_text_color_pressed = 508;
        public static final int bwt_primary_ui_color = 509;
        public static final int bwt_primary_ui_color_pressed = 510;
        public static final int bwt_second_error_color = 511;
        public static final int bwt_second_text_color = 512;
        public static final int bwt_second_ui_color = 513;
        public static final int bwt_second_ui_color_pressed = 514;
        public static final int bwt_sel_primary_text = 515;
        public static final int bwt_sel_primary_ui_text = 516;
        public static final int bwt_sel_second_ui_text = 517;
        public static final int bwt_title_bg_color = 518;
        public static final int bwt_title_center_text = 519;
        public static final int bwt_title_right_text = 520;
        public static final int bwt_title_right_text_normal = 521;
        public static final int bwt_title_right_text_pressed = 522;
        public static final int dim_foreground_disabled_material_dark = 523;
        public static final int dim_foreground_disabled_material_light = 524;
        public static final int dim_foreground_material_dark = 525;
        public static final int dim_foreground_material_light = 526;
        public static final int error_color_material_dark = 527;
        public static final int error_color_material_light = 528;
        public static final int foreground_material_dark = 529;
        public static final int foreground_material_light = 530;
        public static final int highlighted_text_material_dark = 531;
        public static final int highlighted_text_material_light = 532;
        public static final int hint_foreground_material_dark = 533;
        public static final int hint_foreground_material_light = 534;
        public static final int link_text_material_dark = 535;
        public static final int link_text_material_light = 536;
        public static final int material_blue_grey_800 = 537;
        public static final int material_blue_grey_900 = 538;
        public static final int material_blue_grey_950 = 539;
        public static final int material_deep_teal_200 = 540;
        public static final int material_deep_teal_500 = 541;
        public static final int material_grey_100 = 542;
        public static final int material_grey_300 = 543;
        public static final int material_grey_50 = 544;
        public static final int material_grey_600 = 545;
        public static final int material_grey_800 = 546;
        public static final int material_grey_850 = 547;
        public static final int material_grey_900 = 548;
        public static final int notification_action_color_filter = 549;
        public static final int notification_icon_bg_color = 550;
        public static final int pickerview_bgColor_default = 551;
        public static final int pickerview_bgColor_overlay = 552;
        public static final int pickerview_bg_topbar = 553;
        public static final int pickerview_timebtn_nor = 554;
        public static final int pickerview_timebtn_pre = 555;
        public static final int pickerview_topbar_title = 556;
        public static final int pickerview_wheelview_textcolor_center = 557;
        public static final int pickerview_wheelview_textcolor_divider = 558;
        public static final int pickerview_wheelview_textcolor_out = 559;
        public static final int primary_dark_material_dark = 560;
        public static final int primary_dark_material_light = 561;
        public static final int primary_material_dark = 562;
        public static final int primary_material_light = 563;
        public static final int primary_text_default_material_dark = 564;
        public static final int primary_text_default_material_light = 565;
        public static final int primary_text_disabled_material_dark = 566;
        public static final int primary_text_disabled_material_light = 567;
        public static final int ripple_material_dark = 568;
        public static final int ripple_material_light = 569;
        public static final int secondary_text_default_material_dark = 570;
        public static final int secondary_text_default_material_light = 571;
        public static final int secondary_text_disabled_material_dark = 572;
        public static final int secondary_text_disabled_material_light = 573;
        public static final int switch_thumb_disabled_material_dark = 574;
        public static final int switch_thumb_disabled_material_light = 575;
        public static final int switch_thumb_material_dark = 576;
        public static final int switch_thumb_material_light = 577;
        public static final int switch_thumb_normal_material_dark = 578;
        public static final int switch_thumb_normal_material_light = 579;
        public static final int text_color_four = 580;
        public static final int text_color_one = 581;
        public static final int text_color_three = 582;
        public static final int text_color_two = 583;
        public static final int theme_warn = 584;
        public static final int tooltip_background_dark = 585;
        public static final int tooltip_background_light = 586;
        /**
         * These four entries come in pairs, a plain name followed by its _chenggui form on the
         * next number: hint is 587 and 588, title is 589 and 590. A new variant added elsewhere in
         * the list breaks this adjacency, so code that derives one identifier from the other by
         * adding 1 would stop matching.
         */
        public static final int userinfo_item_hint = 587;
        public static final int userinfo_item_hint_chenggui = 588;
        public static final int userinfo_item_title = 589;
        public static final int userinfo_item_title_chenggui = 590;
    }
}
