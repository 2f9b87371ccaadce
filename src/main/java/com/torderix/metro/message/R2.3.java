package com.torderix.metro.message;

/**
 * Every field is a public static final int set from a literal, so each is a compile-time constant.
 * javac copies the number into every class that reads it, so nothing is loaded from here at run
 * time. A changed value reaches only classes recompiled against the new file, and a stale class
 * keeps the old number without any error. Being constant expressions, these fields can also serve
 * as annotation arguments and switch case labels, which a non-constant static field cannot.
 */
public final class R2 {

    /**
     * Names run in ascending text order and each value is one more than the line before, from 634
     * on the first entry to 783 on the last, 150 entries in all. Inserting a name in the middle
     * shifts every later value by one, including every entry in drawable, and each of those new
     * numbers is inlined wherever it is used.
     */
    public static final class dimen {
        public static final int abc_action_bar_content_inset_material = 634;
        public static final int abc_action_bar_content_inset_with_nav = 635;
        public static final int abc_action_bar_default_height_material = 636;
        public static final int abc_action_bar_default_padding_end_material = 637;
        public static final int abc_action_bar_default_padding_material = 638;
        public static final int abc_action_bar_default_padding_start_material = 639;
        public static final int abc_action_bar_elevation_material = 640;
        public static final int abc_action_bar_icon_vertical_padding_material = 641;
        public static final int abc_action_bar_navigation_padding_start_material = 642;
        public static final int abc_action_bar_overflow_padding_end_material = 643;
        public static final int abc_action_bar_overflow_padding_start_material = 644;
        public static final int abc_action_bar_progress_bar_size = 645;
        public static final int abc_action_bar_stacked_max_height = 646;
        public static final int abc_action_bar_stacked_tab_max_width = 647;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 648;
        public static final int abc_action_bar_subtitle_top_margin_material = 649;
        public static final int abc_action_button_min_height_material = 650;
        public static final int abc_action_button_min_width_material = 651;
        public static final int abc_action_button_min_width_overflow_material = 652;
        public static final int abc_alert_dialog_button_bar_height = 653;
        public static final int abc_alert_dialog_button_dimen = 654;
        public static final int abc_button_inset_horizontal_material = 655;
        public static final int abc_button_inset_vertical_material = 656;
        public static final int abc_button_padding_horizontal_material = 657;
        public static final int abc_button_padding_vertical_material = 658;
        public static final int abc_cascading_menus_min_smallest_width = 659;
        public static final int abc_config_prefDialogWidth = 660;
        public static final int abc_control_corner_material = 661;
        public static final int abc_control_inset_material = 662;
        public static final int abc_control_padding_material = 663;
        public static final int abc_dialog_corner_radius_material = 664;
        public static final int abc_dialog_fixed_height_major = 665;
        public static final int abc_dialog_fixed_height_minor = 666;
        public static final int abc_dialog_fixed_width_major = 667;
        public static final int abc_dialog_fixed_width_minor = 668;
        public static final int abc_dialog_list_padding_bottom_no_buttons = 669;
        public static final int abc_dialog_list_padding_top_no_title = 670;
        public static final int abc_dialog_list_padding_vertical_material = 671;
        public static final int abc_dialog_min_width_major = 672;
        public static final int abc_dialog_min_width_minor = 673;
        public static final int abc_dialog_padding_material = 674;
        public static final int abc_dialog_padding_top_material = 675;
        public static final int abc_dialog_title_divider_material = 676;
        public static final int abc_disabled_alpha_material_dark = 677;
        public static final int abc_disabled_alpha_material_light = 678;
        public static final int abc_dropdownitem_icon_width = 679;
        public static final int abc_dropdownitem_text_padding_left = 680;
        public static final int abc_dropdownitem_text_padding_right = 681;
        public static final int abc_edit_text_inset_bottom_material = 682;
        public static final int abc_edit_text_inset_horizontal_material = 683;
        public static final int abc_edit_text_inset_top_material = 684;
        public static final int abc_floating_window_z = 685;
        public static final int abc_list_item_height_large_material = 686;
        public static final int abc_list_item_height_material = 687;
        public static final int abc_list_item_height_small_material = 688;
        public static final int abc_list_item_padding_horizontal_material = 689;
        public static final int abc_panel_menu_list_width = 690;
        public static final int abc_progress_bar_height_material = 691;
        public static final int abc_search_view_preferred_height = 692;
        public static final int abc_search_view_preferred_width = 693;
        public static final int abc_search_view_text_min_width = 694;
        public static final int abc_seekbar_track_background_height_material = 695;
        public static final int abc_seekbar_track_progress_height_material = 696;
        public static final int abc_select_dialog_padding_start_material = 697;
        public static final int abc_switch_padding = 698;
        public static final int abc_text_size_body_1_material = 699;
        public static final int abc_text_size_body_2_material = 700;
        public static final int abc_text_size_button_material = 701;
        public static final int abc_text_size_caption_material = 702;
        public static final int abc_text_size_display_1_material = 703;
        public static final int abc_text_size_display_2_material = 704;
        public static final int abc_text_size_display_3_material = 705;
        public static final int abc_text_size_display_4_material = 706;
        public static final int abc_text_size_headline_material = 707;
        public static final int abc_text_size_large_material = 708;
        public static final int abc_text_size_medium_material = 709;
        public static final int abc_text_size_menu_header_material = 710;
        public static final int abc_text_size_menu_material = 711;
        public static final int abc_text_size_small_material = 712;
        public static final int abc_text_size_subhead_material = 713;
        public static final int abc_text_size_subtitle_material_toolbar = 714;
        public static final int abc_text_size_title_material = 715;
        public static final int abc_text_size_title_material_toolbar = 716;
        public static final int bottom_ellipsis_height = 717;
        public static final int bottom_text_size = 718;
        public static final int bwt_primary_submit_button_height = 719;
        public static final int bwt_primary_submit_button_width = 720;
        public static final int compat_button_inset_horizontal_material = 721;
        public static final int compat_button_inset_vertical_material = 722;
        public static final int compat_button_padding_horizontal_material = 723;
        public static final int compat_button_padding_vertical_material = 724;
        public static final int compat_control_corner_material = 725;
        public static final int compat_notification_large_icon_max_height = 726;
        public static final int compat_notification_large_icon_max_width = 727;
        public static final int def_height = 728;
        public static final int default_padding_bottom = 729;
        public static final int default_padding_top = 730;
        /**
         * These four, and the two disabled_alpha entries below, repeat abc_ names from above
         * without the prefix. Each one is a separate constant with its own number: 731 here
         * against 665 for abc_dialog_fixed_height_major. Reading one in place of the other gives a
         * different int with no compile error.
         */
        public static final int dialog_fixed_height_major = 731;
        public static final int dialog_fixed_height_minor = 732;
        public static final int dialog_fixed_width_major = 733;
        public static final int dialog_fixed_width_minor = 734;
        public static final int disabled_alpha_material_dark = 735;
        public static final int disabled_alpha_material_light = 736;
        /**
         * These sort as text, not by number, so dp_4 falls between dp_10 and dp_40. The values 737
         * to 740 follow that text order, so dp_4 gets 738 even though it is the smallest of the
         * four.
         */
        public static final int dp_10 = 737;
        public static final int dp_4 = 738;
        public static final int dp_40 = 739;
        public static final int dp_72 = 740;
        public static final int fastscroll_default_thickness = 741;
        public static final int fastscroll_margin = 742;
        public static final int fastscroll_minimum_range = 743;
        public static final int floating_label_text_size = 744;
        public static final int highlight_alpha_material_colored = 745;
        public static final int highlight_alpha_material_dark = 746;
        public static final int highlight_alpha_material_light = 747;
        public static final int hint_alpha_material_dark = 748;
        public static final int hint_alpha_material_light = 749;
        public static final int hint_pressed_alpha_material_dark = 750;
        public static final int hint_pressed_alpha_material_light = 751;
        public static final int inner_components_spacing = 752;
        public static final int inner_padding_left = 753;
        public static final int inner_padding_right = 754;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 755;
        public static final int item_touch_helper_swipe_escape_max_velocity = 756;
        public static final int item_touch_helper_swipe_escape_velocity = 757;
        public static final int notification_action_icon_size = 758;
        public static final int notification_action_text_size = 759;
        public static final int notification_big_circle_margin = 760;
        public static final int notification_content_margin_start = 761;
        public static final int notification_large_icon_height = 762;
        public static final int notification_large_icon_width = 763;
        public static final int notification_main_column_padding_top = 764;
        public static final int notification_media_narrow_margin = 765;
        public static final int notification_right_icon_size = 766;
        public static final int notification_right_side_padding_top = 767;
        public static final int notification_small_icon_background_padding = 768;
        public static final int notification_small_icon_size_as_large = 769;
        public static final int notification_subtext_size = 770;
        public static final int notification_top_pad = 771;
        public static final int notification_top_pad_large_text = 772;
        /**
         * The sp_ entries come right after the notification_ block and before tooltip_, as plain
         * text order requires. With two-digit suffixes the text order and the number order agree,
         * giving 773, 774 and 775.
         */
        public static final int sp_12 = 773;
        public static final int sp_14 = 774;
        public static final int sp_16 = 775;
        public static final int tooltip_corner_radius = 776;
        public static final int tooltip_horizontal_padding = 777;
        public static final int tooltip_margin = 778;
        public static final int tooltip_precise_anchor_extra_offset = 779;
        public static final int tooltip_precise_anchor_threshold = 780;
        public static final int tooltip_vertical_padding = 781;
        public static final int tooltip_y_offset_non_touch = 782;
        public static final int tooltip_y_offset_touch = 783;
    }


    /**
     * Values carry on directly from dimen: dimen ends at 783 and this class starts at 784, running
     * to 946 over 163 entries. The two ranges meet without overlapping, so no number belongs to
     * both a dimen and a drawable, and any int taken from either class matches exactly one field.
     */
    public static final class drawable {
        public static final int abc_ab_share_pack_mtrl_alpha = 784;
        public static final int abc_action_bar_item_background_material = 785;
        public static final int abc_btn_borderless_material = 786;
        public static final int abc_btn_check_material = 787;
        public static final int abc_btn_check_material_anim = 788;
        /**
         * Zero-padded suffixes such as 000 and 015 make text order match number order, so each
         * pair keeps its frame order, with 789 before 790.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 789;
        public static final int abc_btn_check_to_on_mtrl_015 = 790;
        public static final int abc_btn_colored_material = 791;
        public static final int abc_btn_default_mtrl_shape = 792;
        public static final int abc_btn_radio_material = 793;
        public static final int abc_btn_radio_material_anim = 794;
        public static final int abc_btn_radio_to_on_mtrl_000 = 795;
        public static final int abc_btn_radio_to_on_mtrl_015 = 796;
        public static final int abc_btn_rating_star_off_mtrl_alpha = 797;
        public static final int abc_btn_rating_star_on_mtrl_alpha = 798;
        /**
         * The five-digit suffixes follow the same rule, so 00001 sorts before 00012 and gets the
         * lower value, 799 against 800.
         */
        public static final int abc_btn_switch_to_on_mtrl_00001 = 799;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 800;
        public static final int abc_cab_background_internal_bg = 801;
        public static final int abc_cab_background_top_material = 802;
        public static final int abc_cab_background_top_mtrl_alpha = 803;
        public static final int abc_control_background_material = 804;
        public static final int abc_dialog_material_background = 805;
        public static final int abc_dialog_material_background_dark = 806;
        public static final int abc_dialog_material_background_light = 807;
        public static final int abc_edit_text_material = 808;
        public static final int abc_ic_ab_back_material = 809;
        public static final int abc_ic_ab_back_mtrl_am_alpha = 810;
        public static final int abc_ic_arrow_drop_right_black_24dp = 811;
        public static final int abc_ic_clear_material = 812;
        public static final int abc_ic_clear_mtrl_alpha = 813;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 814;
        public static final int abc_ic_go_search_api_material = 815;
        public static final int abc_ic_go_search_api_mtrl_alpha = 816;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 817;
        public static final int abc_ic_menu_cut_mtrl_alpha = 818;
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 819;
        public static final int abc_ic_menu_overflow_material = 820;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 821;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 822;
        public static final int abc_ic_menu_share_mtrl_alpha = 823;
        public static final int abc_ic_search_api_material = 824;
        public static final int abc_ic_search_api_mtrl_alpha = 825;
        public static final int abc_ic_star_black_16dp = 826;
        public static final int abc_ic_star_black_36dp = 827;
        public static final int abc_ic_star_black_48dp = 828;
        public static final int abc_ic_star_half_black_16dp = 829;
        public static final int abc_ic_star_half_black_36dp = 830;
        public static final int abc_ic_star_half_black_48dp = 831;
        public static final int abc_ic_voice_search_api_material = 832;
        public static final int abc_ic_voice_search_api_mtrl_alpha = 833;
        public static final int abc_item_background_holo_dark = 834;
        public static final int abc_item_background_holo_light = 835;
        public static final int abc_list_divider_material = 836;
        public static final int abc_list_divider_mtrl_alpha = 837;
        public static final int abc_list_focused_holo = 838;
        public static final int abc_list_longpressed_holo = 839;
        public static final int abc_list_pressed_holo_dark = 840;
        public static final int abc_list_pressed_holo_light = 841;
        public static final int abc_list_selector_background_transition_holo_dark = 842;
        public static final int abc_list_selector_background_transition_holo_light = 843;
        public static final int abc_list_selector_disabled_holo_dark = 844;
        public static final int abc_list_selector_disabled_holo_light = 845;
        public static final int abc_list_selector_holo_dark = 846;
        public static final int abc_list_selector_holo_light = 847;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 848;
        public static final int abc_popup_background_mtrl_mult = 849;
        public static final int abc_ratingbar_full_material = 850;
        public static final int abc_ratingbar_indicator_material = 851;
        public static final int abc_ratingbar_material = 852;
        public static final int abc_ratingbar_small_material = 853;
        public static final int abc_scrubber_control_off_mtrl_alpha = 854;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 855;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 856;
        public static final int abc_scrubber_primary_mtrl_alpha = 857;
        public static final int abc_scrubber_track_mtrl_alpha = 858;
        public static final int abc_seekbar_thumb_material = 859;
        public static final int abc_seekbar_tick_mark_material = 860;
        public static final int abc_seekbar_track_material = 861;
        public static final int abc_spinner_mtrl_am_alpha = 862;
        public static final int abc_spinner_textfield_background_material = 863;
        public static final int abc_switch_thumb_material = 864;
        public static final int abc_switch_track_mtrl_alpha = 865;
        public static final int abc_tab_indicator_material = 866;
        public static final int abc_tab_indicator_mtrl_alpha = 867;
        public static final int abc_text_cursor_material = 868;
        public static final int abc_text_cursor_mtrl_alpha = 869;
        public static final int abc_text_select_handle_left_mtrl_dark = 870;
        public static final int abc_text_select_handle_left_mtrl_light = 871;
        public static final int abc_text_select_handle_middle_mtrl_dark = 872;
        public static final int abc_text_select_handle_middle_mtrl_light = 873;
        public static final int abc_text_select_handle_right_mtrl_dark = 874;
        public static final int abc_text_select_handle_right_mtrl_light = 875;
        public static final int abc_textfield_activated_mtrl_alpha = 876;
        public static final int abc_textfield_default_mtrl_alpha = 877;
        public static final int abc_textfield_search_activated_mtrl_alpha = 878;
        public static final int abc_textfield_search_default_mtrl_alpha = 879;
        public static final int abc_textfield_search_material = 880;
        public static final int abc_vector_test = 881;
        /**
         * The unprefixed btn_ names sort after every abc_ name, because 'a' comes before 'b'. That
         * is why this block starts at 882, after the last abc_ entry at 881.
         */
        public static final int btn_checkbox_checked_mtrl = 882;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 883;
        public static final int btn_checkbox_unchecked_mtrl = 884;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 885;
        public static final int btn_radio_off_mtrl = 886;
        public static final int btn_radio_off_to_on_mtrl_animation = 887;
        public static final int btn_radio_on_mtrl = 888;
        public static final int btn_radio_on_to_off_mtrl_animation = 889;
        /**
         * The bwt_ entries sort after btn_ because 't' comes after 'w' is false and 'w' follows
         * 't', so they take 890 to 920 after btn_radio_on_to_off_mtrl_animation at 889.
         */
        public static final int bwt_bg_alert_dialog = 890;
        public static final int bwt_bg_dialog_actionsheet_down_press = 891;
        public static final int bwt_bg_dialog_actionsheet_down_selector = 892;
        public static final int bwt_bg_dialog_actionsheet_down_unpress = 893;
        public static final int bwt_bg_dialog_actionsheet_middle_press = 894;
        public static final int bwt_bg_dialog_actionsheet_middle_selector = 895;
        public static final int bwt_bg_dialog_actionsheet_middle_unpress = 896;
        public static final int bwt_bg_dialog_actionsheet_press = 897;
        public static final int bwt_bg_dialog_actionsheet_selector = 898;
        public static final int bwt_bg_dialog_actionsheet_top_press = 899;
        public static final int bwt_bg_dialog_actionsheet_top_selector = 900;
        public static final int bwt_bg_dialog_actionsheet_top_unpress = 901;
        public static final int bwt_bg_dialog_actionsheet_unpress = 902;
        public static final int bwt_bg_list_item = 903;
        public static final int bwt_bg_list_item_normal = 904;
        public static final int bwt_bg_list_item_pressed = 905;
        public static final int bwt_bg_top_bar_background = 906;
        public static final int bwt_btn_checkbox = 907;
        public static final int bwt_btn_common = 908;
        public static final int bwt_btn_common_disabled = 909;
        public static final int bwt_btn_common_normal = 910;
        public static final int bwt_btn_common_pressed = 911;
        public static final int bwt_btn_dialog = 912;
        public static final int bwt_btn_dialog_normal = 913;
        public static final int bwt_btn_dialog_pressed = 914;
        public static final int bwt_btn_main = 915;
        public static final int bwt_btn_main_disabled = 916;
        public static final int bwt_btn_main_normal = 917;
        public static final int bwt_btn_main_pressed = 918;
        public static final int bwt_ic_header_back = 919;
        public static final int bwt_ic_header_close = 920;
        public static final int hp_yuan_jiao_xiao_white = 921;
        public static final int met_ic_clear = 922;
        public static final int msg_bg_round_corner_gray_whole = 923;
        public static final int msg_bg_round_corner_white_whole = 924;
        /**
         * The notification_ drawables reuse the prefix of the notification_ dimens, 758 to 772,
         * but they live in a separate class with separate numbers, 925 to 935. A name that looks
         * alike in both classes never shares a value.
         */
        public static final int notification_action_background = 925;
        public static final int notification_bg = 926;
        public static final int notification_bg_low = 927;
        public static final int notification_bg_low_normal = 928;
        public static final int notification_bg_low_pressed = 929;
        public static final int notification_bg_normal = 930;
        public static final int notification_bg_normal_pressed = 931;
        public static final int notification_icon_background = 932;
        public static final int notification_template_icon_bg = 933;
        public static final int notification_template_icon_low_bg = 934;
        public static final int notification_tile_bg = 935;
        public static final int notify_panel_notification_icon_bg = 936;
        public static final int push_large_logo = 937;
        public static final int push_small_logo = 938;
        public static final int qrcode_bg_zxing = 939;
        public static final int qrcode_ic_back = 940;
        public static final int qrcode_shadow = 941;
        public static final int qrcode_zxing_line = 942;
        public static final int sample_footer_loading = 943;
        public static final int sample_footer_loading_progress = 944;
        public static final int tooltip_frame_dark = 945;
        public static final int tooltip_frame_light = 946;
    }
}
