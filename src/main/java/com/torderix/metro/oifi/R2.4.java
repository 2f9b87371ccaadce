package com.torderix.metro.oifi;

/**
 * Every field is a static final int with a constant initializer, so each is a compile-time
 * constant. It may appear in switch case labels and annotation attributes, and javac copies the
 * number into every class that uses it. Changing a value here without recompiling those classes
 * leaves them holding the old number.
 */
public final class R2 {

    /**
     * The nested class names are lower case so a lookup reads as R2.bool.name, R2.color.name or
     * R2.dimen.name. This block covers 470 to 477, which is eight entries.
     */
    public static final class bool {
        /**
         * Numbering starts at 470. Nothing in this file depends on the starting value, only on
         * every constant being distinct and the three blocks running on without gaps.
         */
        public static final int abc_action_bar_embed_tabs = 470;
        public static final int abc_action_bar_embed_tabs_pre_jb = 471;
        public static final int abc_action_bar_expanded_action_views_exclusive = 472;
        public static final int abc_allow_stacked_button_bar = 473;
        public static final int abc_config_actionMenuItemAllCaps = 474;
        public static final int abc_config_allowActionMenuItemTextWithIcon = 475;
        public static final int abc_config_closeDialogWhenTouchOutside = 476;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 477;
    }

    /**
     * This block continues directly from bool's last value, 477. It covers 478 to 637, which is
     * 160 entries (637 - 478 + 1). Adding or removing a name in any earlier block would shift
     * every number from that point to the end of the file.
     */
    public static final class color {
        /**
         * Names are in plain alphabetical order, with underscores and digits compared as
         * characters. A new name must go at its sorted position, and every later constant in this
         * class and in dimen moves up by one.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 478;
        public static final int abc_background_cache_hint_selector_material_light = 479;
        public static final int abc_btn_colored_borderless_text_material = 480;
        public static final int abc_btn_colored_text_material = 481;
        public static final int abc_color_highlight_material = 482;
        public static final int abc_hint_foreground_material_dark = 483;
        public static final int abc_hint_foreground_material_light = 484;
        public static final int abc_input_method_navigation_guard = 485;
        public static final int abc_primary_text_disable_only_material_dark = 486;
        public static final int abc_primary_text_disable_only_material_light = 487;
        public static final int abc_primary_text_material_dark = 488;
        public static final int abc_primary_text_material_light = 489;
        public static final int abc_search_url_text = 490;
        public static final int abc_search_url_text_normal = 491;
        public static final int abc_search_url_text_pressed = 492;
        public static final int abc_search_url_text_selected = 493;
        public static final int abc_secondary_text_material_dark = 494;
        public static final int abc_secondary_text_material_light = 495;
        public static final int abc_tint_btn_checkable = 496;
        public static final int abc_tint_default = 497;
        public static final int abc_tint_edittext = 498;
        public static final int abc_tint_seek_thumb = 499;
        public static final int abc_tint_spinner = 500;
        public static final int abc_tint_switch_track = 501;
        public static final int accent_material_dark = 502;
        public static final int accent_material_light = 503;
        public static final int background_floating_material_dark = 504;
        public static final int background_floating_material_light = 505;
        public static final int background_material_dark = 506;
        public static final int background_material_light = 507;
        public static final int base_black_translucent = 508;
        public static final int base_blue = 509;
        public static final int base_white_translucent = 510;
        public static final int bright_foreground_disabled_material_dark = 511;
        public static final int bright_foreground_disabled_material_light = 512;
        public static final int bright_foreground_inverse_material_dark = 513;
        public static final int bright_foreground_inverse_material_light = 514;
        public static final int bright_foreground_material_dark = 515;
        public static final int bright_foreground_material_light = 516;
        public static final int button_material_dark = 517;
        public static final int button_material_light = 518;
        /**
         * Entries sharing a prefix sit together only because of the sort. A new entry with the
         * same prefix lands inside the run and renumbers everything after it.
         */
        public static final int bwt_background_color = 519;
        public static final int bwt_bg_end_color = 520;
        public static final int bwt_bg_start_color = 521;
        public static final int bwt_btn_color_common = 522;
        public static final int bwt_btn_color_disable = 523;
        public static final int bwt_btn_color_press = 524;
        public static final int bwt_dialog_button_bg_normal = 525;
        public static final int bwt_dialog_button_bg_pressed = 526;
        public static final int bwt_dialog_button_text = 527;
        public static final int bwt_dialog_button_text_normal = 528;
        public static final int bwt_dialog_button_text_pressed = 529;
        public static final int bwt_dialog_content_text = 530;
        public static final int bwt_dialog_loading_text = 531;
        public static final int bwt_dialog_title = 532;
        public static final int bwt_dialog_title_text = 533;
        public static final int bwt_divider_color = 534;
        public static final int bwt_edittext_hint = 535;
        public static final int bwt_gray = 536;
        public static final int bwt_pop_window_bg = 537;
        public static final int bwt_primary_content = 538;
        public static final int bwt_primary_error_color = 539;
        public static final int bwt_primary_text_color = 540;
        public static final int bwt_primary_text_color_pressed = 541;
        public static final int bwt_primary_ui_color = 542;
        public static final int bwt_primary_ui_color_pressed = 543;
        public static final int bwt_second_error_color = 544;
        public static final int bwt_second_text_color = 545;
        public static final int bwt_second_ui_color = 546;
        public static final int bwt_second_ui_color_pressed = 547;
        public static final int bwt_sel_primary_text = 548;
        public static final int bwt_sel_primary_ui_text = 549;
        public static final int bwt_sel_second_ui_text = 550;
        public static final int bwt_title_bg_color = 551;
        public static final int bwt_title_center_text = 552;
        public static final int bwt_title_right_text = 553;
        public static final int bwt_title_right_text_normal = 554;
        public static final int bwt_title_right_text_pressed = 555;
        public static final int dim_foreground_disabled_material_dark = 556;
        public static final int dim_foreground_disabled_material_light = 557;
        public static final int dim_foreground_material_dark = 558;
        public static final int dim_foreground_material_light = 559;
        public static final int error_color_material_dark = 560;
        public static final int error_color_material_light = 561;
        public static final int foreground_material_dark = 562;
        public static final int foreground_material_light = 563;
        public static final int highlighted_text_material_dark = 564;
        public static final int highlighted_text_material_light = 565;
        public static final int hint_foreground_material_dark = 566;
        public static final int hint_foreground_material_light = 567;
        public static final int jsbridge_nav_background_color = 568;
        public static final int link_text_material_dark = 569;
        public static final int link_text_material_light = 570;
        public static final int material_blue_grey_800 = 571;
        public static final int material_blue_grey_900 = 572;
        public static final int material_blue_grey_950 = 573;
        public static final int material_deep_teal_200 = 574;
        public static final int material_deep_teal_500 = 575;
        /**
         * Text ordering puts material_grey_50 (578) after material_grey_300 (577), not before
         * material_grey_100. The same rule sets the positions of 600, 800, 850 and 900.
         */
        public static final int material_grey_100 = 576;
        public static final int material_grey_300 = 577;
        public static final int material_grey_50 = 578;
        public static final int material_grey_600 = 579;
        public static final int material_grey_800 = 580;
        public static final int material_grey_850 = 581;
        public static final int material_grey_900 = 582;
        public static final int notification_action_color_filter = 583;
        public static final int notification_icon_bg_color = 584;
        public static final int notification_material_background_media_default_color = 585;
        public static final int oifi_converience_hint = 586;
        public static final int oifi_detail_msg_bg = 587;
        public static final int oifi_tab_bar_normal = 588;
        public static final int oifi_theme_main_hint = 589;
        public static final int oifi_theme_main_text = 590;
        public static final int oifi_white = 591;
        public static final int permission_text_black = 592;
        public static final int permission_text_blue = 593;
        public static final int permission_text_grey = 594;
        public static final int primary_dark_material_dark = 595;
        public static final int primary_dark_material_light = 596;
        public static final int primary_material_dark = 597;
        public static final int primary_material_light = 598;
        public static final int primary_text_default_material_dark = 599;
        public static final int primary_text_default_material_light = 600;
        public static final int primary_text_disabled_material_dark = 601;
        public static final int primary_text_disabled_material_light = 602;
        public static final int ripple_material_dark = 603;
        public static final int ripple_material_light = 604;
        public static final int secondary_text_default_material_dark = 605;
        public static final int secondary_text_default_material_light = 606;
        public static final int secondary_text_disabled_material_dark = 607;
        public static final int secondary_text_disabled_material_light = 608;
        public static final int switch_thumb_disabled_material_dark = 609;
        public static final int switch_thumb_disabled_material_light = 610;
        public static final int switch_thumb_material_dark = 611;
        public static final int switch_thumb_material_light = 612;
        public static final int switch_thumb_normal_material_dark = 613;
        public static final int switch_thumb_normal_material_light = 614;
        /**
         * The four text_color entries run four, one, three, two because they are sorted by
         * spelling, not by the meaning of the word.
         */
        public static final int text_color_four = 615;
        public static final int text_color_one = 616;
        public static final int text_color_three = 617;
        public static final int text_color_two = 618;
        public static final int theme_warn = 619;
        public static final int tooltip_background_dark = 620;
        public static final int tooltip_background_light = 621;
        public static final int umeng_socialize_color_group = 622;
        public static final int umeng_socialize_comments_bg = 623;
        public static final int umeng_socialize_divider = 624;
        public static final int umeng_socialize_edit_bg = 625;
        public static final int umeng_socialize_grid_divider_line = 626;
        public static final int umeng_socialize_list_item_bgcolor = 627;
        public static final int umeng_socialize_list_item_textcolor = 628;
        public static final int umeng_socialize_shareactivity = 629;
        public static final int umeng_socialize_shareactivitydefault = 630;
        public static final int umeng_socialize_text_friends_list = 631;
        public static final int umeng_socialize_text_share_content = 632;
        public static final int umeng_socialize_text_time = 633;
        public static final int umeng_socialize_text_title = 634;
        public static final int umeng_socialize_text_ucenter = 635;
        public static final int umeng_socialize_ucenter_bg = 636;
        /**
         * This is the last color value, 637. The first dimen constant has to be exactly one higher
         * for the numbering to stay contiguous.
         */
        public static final int umeng_socialize_web_bg = 637;
    }

    /**
     * This block covers 638 to 811, which is 174 entries (811 - 638 + 1). Together with 8 bool and
     * 160 color entries, the file holds 342 constants spanning 470 to 811, with no value used
     * twice.
     */
    public static final class dimen {
        public static final int abc_action_bar_content_inset_material = 638;
        public static final int abc_action_bar_content_inset_with_nav = 639;
        public static final int abc_action_bar_default_height_material = 640;
        public static final int abc_action_bar_default_padding_end_material = 641;
        public static final int abc_action_bar_default_padding_material = 642;
        public static final int abc_action_bar_default_padding_start_material = 643;
        public static final int abc_action_bar_elevation_material = 644;
        public static final int abc_action_bar_icon_vertical_padding_material = 645;
        public static final int abc_action_bar_navigation_padding_start_material = 646;
        public static final int abc_action_bar_overflow_padding_end_material = 647;
        public static final int abc_action_bar_overflow_padding_start_material = 648;
        public static final int abc_action_bar_progress_bar_size = 649;
        public static final int abc_action_bar_stacked_max_height = 650;
        public static final int abc_action_bar_stacked_tab_max_width = 651;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 652;
        public static final int abc_action_bar_subtitle_top_margin_material = 653;
        public static final int abc_action_button_min_height_material = 654;
        public static final int abc_action_button_min_width_material = 655;
        public static final int abc_action_button_min_width_overflow_material = 656;
        public static final int abc_alert_dialog_button_bar_height = 657;
        public static final int abc_alert_dialog_button_dimen = 658;
        public static final int abc_button_inset_horizontal_material = 659;
        public static final int abc_button_inset_vertical_material = 660;
        public static final int abc_button_padding_horizontal_material = 661;
        public static final int abc_button_padding_vertical_material = 662;
        public static final int abc_cascading_menus_min_smallest_width = 663;
        public static final int abc_config_prefDialogWidth = 664;
        public static final int abc_control_corner_material = 665;
        public static final int abc_control_inset_material = 666;
        public static final int abc_control_padding_material = 667;
        public static final int abc_dialog_corner_radius_material = 668;
        public static final int abc_dialog_fixed_height_major = 669;
        public static final int abc_dialog_fixed_height_minor = 670;
        public static final int abc_dialog_fixed_width_major = 671;
        public static final int abc_dialog_fixed_width_minor = 672;
        public static final int abc_dialog_list_padding_bottom_no_buttons = 673;
        public static final int abc_dialog_list_padding_top_no_title = 674;
        public static final int abc_dialog_list_padding_vertical_material = 675;
        public static final int abc_dialog_min_width_major = 676;
        public static final int abc_dialog_min_width_minor = 677;
        public static final int abc_dialog_padding_material = 678;
        public static final int abc_dialog_padding_top_material = 679;
        public static final int abc_dialog_title_divider_material = 680;
        public static final int abc_disabled_alpha_material_dark = 681;
        public static final int abc_disabled_alpha_material_light = 682;
        public static final int abc_dropdownitem_icon_width = 683;
        public static final int abc_dropdownitem_text_padding_left = 684;
        public static final int abc_dropdownitem_text_padding_right = 685;
        public static final int abc_edit_text_inset_bottom_material = 686;
        public static final int abc_edit_text_inset_horizontal_material = 687;
        public static final int abc_edit_text_inset_top_material = 688;
        public static final int abc_floating_window_z = 689;
        public static final int abc_list_item_height_large_material = 690;
        public static final int abc_list_item_height_material = 691;
        public static final int abc_list_item_height_small_material = 692;
        public static final int abc_list_item_padding_horizontal_material = 693;
        public static final int abc_panel_menu_list_width = 694;
        public static final int abc_progress_bar_height_material = 695;
        public static final int abc_search_view_preferred_height = 696;
        public static final int abc_search_view_preferred_width = 697;
        public static final int abc_search_view_text_min_width = 698;
        public static final int abc_seekbar_track_background_height_material = 699;
        public static final int abc_seekbar_track_progress_height_material = 700;
        public static final int abc_select_dialog_padding_start_material = 701;
        public static final int abc_switch_padding = 702;
        public static final int abc_text_size_body_1_material = 703;
        public static final int abc_text_size_body_2_material = 704;
        public static final int abc_text_size_button_material = 705;
        public static final int abc_text_size_caption_material = 706;
        public static final int abc_text_size_display_1_material = 707;
        public static final int abc_text_size_display_2_material = 708;
        public static final int abc_text_size_display_3_material = 709;
        public static final int abc_text_size_display_4_material = 710;
        public static final int abc_text_size_headline_material = 711;
        public static final int abc_text_size_large_material = 712;
        public static final int abc_text_size_medium_material = 713;
        public static final int abc_text_size_menu_header_material = 714;
        public static final int abc_text_size_menu_material = 715;
        public static final int abc_text_size_small_material = 716;
        public static final int abc_text_size_subhead_material = 717;
        public static final int abc_text_size_subtitle_material_toolbar = 718;
        public static final int abc_text_size_title_material = 719;
        public static final int abc_text_size_title_material_toolbar = 720;
        /**
         * Names without a shared prefix still sort among the rest by their first characters. So
         * alphabet_size (721) falls between the last abc_ entry and bottom_ellipsis_height.
         */
        public static final int alphabet_size = 721;
        public static final int bottom_ellipsis_height = 722;
        public static final int bottom_text_size = 723;
        public static final int bwt_primary_submit_button_height = 724;
        public static final int bwt_primary_submit_button_width = 725;
        public static final int compat_button_inset_horizontal_material = 726;
        public static final int compat_button_inset_vertical_material = 727;
        public static final int compat_button_padding_horizontal_material = 728;
        public static final int compat_button_padding_vertical_material = 729;
        public static final int compat_control_corner_material = 730;
        public static final int compat_notification_large_icon_max_height = 731;
        public static final int compat_notification_large_icon_max_width = 732;
        public static final int def_height = 733;
        public static final int default_padding_bottom = 734;
        public static final int default_padding_top = 735;
        public static final int dialog_fixed_height_major = 736;
        public static final int dialog_fixed_height_minor = 737;
        public static final int dialog_fixed_width_major = 738;
        public static final int dialog_fixed_width_minor = 739;
        /**
         * The dialog_ and disabled_alpha_ entries here are separate fields from the abc_ prefixed
         * ones with similar names further up (669 to 672 and 681 to 682). Each has its own number,
         * and neither stands in for the other.
         */
        public static final int disabled_alpha_material_dark = 740;
        public static final int disabled_alpha_material_light = 741;
        /**
         * Order within a class is by text, not by the number in the name. So dp_10 gets 742 and
         * dp_4 follows with 743, then dp_40 and dp_72. The constant is a position in this table,
         * not the size the name suggests.
         */
        public static final int dp_10 = 742;
        public static final int dp_4 = 743;
        public static final int dp_40 = 744;
        public static final int dp_72 = 745;
        public static final int fastscroll_default_thickness = 746;
        public static final int fastscroll_margin = 747;
        public static final int fastscroll_minimum_range = 748;
        public static final int floating_label_text_size = 749;
        public static final int highlight_alpha_material_colored = 750;
        public static final int highlight_alpha_material_dark = 751;
        public static final int highlight_alpha_material_light = 752;
        public static final int hint_alpha_material_dark = 753;
        public static final int hint_alpha_material_light = 754;
        public static final int hint_pressed_alpha_material_dark = 755;
        public static final int hint_pressed_alpha_material_light = 756;
        public static final int inner_components_spacing = 757;
        public static final int inner_padding_left = 758;
        public static final int inner_padding_right = 759;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 760;
        public static final int item_touch_helper_swipe_escape_max_velocity = 761;
        public static final int item_touch_helper_swipe_escape_velocity = 762;
        public static final int jsbridge_nav_bar_height = 763;
        public static final int jsbridge_nav_tab_height = 764;
        public static final int jsbridge_nav_tab_width = 765;
        public static final int notification_action_icon_size = 766;
        public static final int notification_action_text_size = 767;
        public static final int notification_big_circle_margin = 768;
        public static final int notification_content_margin_start = 769;
        public static final int notification_large_icon_height = 770;
        public static final int notification_large_icon_width = 771;
        public static final int notification_main_column_padding_top = 772;
        public static final int notification_media_narrow_margin = 773;
        public static final int notification_right_icon_size = 774;
        public static final int notification_right_side_padding_top = 775;
        public static final int notification_small_icon_background_padding = 776;
        public static final int notification_small_icon_size_as_large = 777;
        public static final int notification_subtext_size = 778;
        public static final int notification_top_pad = 779;
        public static final int notification_top_pad_large_text = 780;
        /**
         * Text ordering applies here as well. permission_dp_3 (785) follows permission_dp_25
         * (784), and permission_dp_5 (789) comes after permission_dp_40 (788).
         */
        public static final int permission_dp_10 = 781;
        public static final int permission_dp_15 = 782;
        public static final int permission_dp_20 = 783;
        public static final int permission_dp_25 = 784;
        public static final int permission_dp_3 = 785;
        public static final int permission_dp_30 = 786;
        public static final int permission_dp_35 = 787;
        public static final int permission_dp_40 = 788;
        public static final int permission_dp_5 = 789;
        /**
         * The permission_sp_ run starts right after the permission_dp_ run ends, because "s" sorts
         * after "d". The 12, 14, 16, 18 and 20 suffixes happen to be in numeric order only because
         * they all have two digits.
         */
        public static final int permission_sp_12 = 790;
        public static final int permission_sp_14 = 791;
        public static final int permission_sp_16 = 792;
        public static final int permission_sp_18 = 793;
        public static final int permission_sp_20 = 794;
        /**
         * These sp_ entries are separate from the permission_sp_ entries above. Both sp_12 (795)
         * and permission_sp_12 (790) exist as distinct constants with different values.
         */
        public static final int sp_12 = 795;
        public static final int sp_14 = 796;
        public static final int sp_16 = 797;
        /**
         * All four subtitle_ entries share a prefix and are ordered by the word after it: corner,
         * outline, shadow_offset, shadow_radius.
         */
        public static final int subtitle_corner_radius = 798;
        public static final int subtitle_outline_width = 799;
        public static final int subtitle_shadow_offset = 800;
        public static final int subtitle_shadow_radius = 801;
        /**
         * The tooltip_ run holds eight constants, from 802 to 809.
         * tooltip_precise_anchor_extra_offset comes before tooltip_precise_anchor_threshold
         * because "e" sorts before "t".
         */
        public static final int tooltip_corner_radius = 802;
        public static final int tooltip_horizontal_padding = 803;
        public static final int tooltip_margin = 804;
        public static final int tooltip_precise_anchor_extra_offset = 805;
        public static final int tooltip_precise_anchor_threshold = 806;
        public static final int tooltip_vertical_padding = 807;
        public static final int tooltip_y_offset_non_touch = 808;
        public static final int tooltip_y_offset_touch = 809;
        public static final int umeng_socialize_pad_window_height = 810;
        /**
         * This is the last value in the file, 811. Any constant added after it would take 812, and
         * nothing else here would change.
         */
        public static final int umeng_socialize_pad_window_width = 811;
    }
}
