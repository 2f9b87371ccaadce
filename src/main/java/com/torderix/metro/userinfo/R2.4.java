package com.torderix.metro.userinfo;

/**
 * Resource-id constants, grouped by resource type in nested holders that map
 * resource names to integer ids.
 */
public final class R2 {

  /**
   * Dimen ids form one unbroken run from 591 through 745, one apart with no gaps: 155 names for
   * 155 values. Every field is a compile-time constant, so the compiler copies the number into
   * each class that reads it. After any id here changes, every user must be recompiled, or it
   * keeps the old number. Being constant expressions, these fields are also legal in switch case
   * labels and annotation element values, where a value read at run time would not compile.
   */
  public static final class dimen {
    /**
     * Ids follow the alphabetical order of the names, so a name's position fixes its number.
     * Inserting a name in the middle while keeping the run gap-free moves every later id up by
     * one, in this holder and in drawable, whose first id follows directly on 745.
     */
    public static final int abc_action_bar_content_inset_material = 591;
    public static final int abc_action_bar_content_inset_with_nav = 592;
    public static final int abc_action_bar_default_height_material = 593;
    public static final int abc_action_bar_default_padding_end_material = 594;
    public static final int abc_action_bar_default_padding_material = 595;
    public static final int abc_action_bar_default_padding_start_material = 596;
    public static final int abc_action_bar_elevation_material = 597;
    public static final int abc_action_bar_icon_vertical_padding_material = 598;
    public static final int abc_action_bar_navigation_padding_start_material = 599;
    public static final int abc_action_bar_overflow_padding_end_material = 600;
    public static final int abc_action_bar_overflow_padding_start_material = 601;
    public static final int abc_action_bar_progress_bar_size = 602;
    public static final int abc_action_bar_stacked_max_height = 603;
    public static final int abc_action_bar_stacked_tab_max_width = 604;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 605;
    public static final int abc_action_bar_subtitle_top_margin_material = 606;
    public static final int abc_action_button_min_height_material = 607;
    public static final int abc_action_button_min_width_material = 608;
    public static final int abc_action_button_min_width_overflow_material = 609;
    public static final int abc_alert_dialog_button_bar_height = 610;
    public static final int abc_alert_dialog_button_dimen = 611;
    public static final int abc_button_inset_horizontal_material = 612;
    public static final int abc_button_inset_vertical_material = 613;
    public static final int abc_button_padding_horizontal_material = 614;
    public static final int abc_button_padding_vertical_material = 615;
    public static final int abc_cascading_menus_min_smallest_width = 616;
    public static final int abc_config_prefDialogWidth = 617;
    public static final int abc_control_corner_material = 618;
    public static final int abc_control_inset_material = 619;
    public static final int abc_control_padding_material = 620;
    public static final int abc_dialog_corner_radius_material = 621;
    public static final int abc_dialog_fixed_height_major = 622;
    public static final int abc_dialog_fixed_height_minor = 623;
    public static final int abc_dialog_fixed_width_major = 624;
    public static final int abc_dialog_fixed_width_minor = 625;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 626;
    public static final int abc_dialog_list_padding_top_no_title = 627;
    public static final int abc_dialog_list_padding_vertical_material = 628;
    public static final int abc_dialog_min_width_major = 629;
    public static final int abc_dialog_min_width_minor = 630;
    public static final int abc_dialog_padding_material = 631;
    public static final int abc_dialog_padding_top_material = 632;
    public static final int abc_dialog_title_divider_material = 633;
    public static final int abc_disabled_alpha_material_dark = 634;
    public static final int abc_disabled_alpha_material_light = 635;
    public static final int abc_dropdownitem_icon_width = 636;
    public static final int abc_dropdownitem_text_padding_left = 637;
    public static final int abc_dropdownitem_text_padding_right = 638;
    public static final int abc_edit_text_inset_bottom_material = 639;
    public static final int abc_edit_text_inset_horizontal_material = 640;
    public static final int abc_edit_text_inset_top_material = 641;
    public static final int abc_floating_window_z = 642;
    public static final int abc_list_item_height_large_material = 643;
    public static final int abc_list_item_height_material = 644;
    public static final int abc_list_item_height_small_material = 645;
    public static final int abc_list_item_padding_horizontal_material = 646;
    public static final int abc_panel_menu_list_width = 647;
    public static final int abc_progress_bar_height_material = 648;
    public static final int abc_search_view_preferred_height = 649;
    public static final int abc_search_view_preferred_width = 650;
    public static final int abc_search_view_text_min_width = 651;
    public static final int abc_seekbar_track_background_height_material = 652;
    public static final int abc_seekbar_track_progress_height_material = 653;
    public static final int abc_select_dialog_padding_start_material = 654;
    public static final int abc_switch_padding = 655;
    public static final int abc_text_size_body_1_material = 656;
    public static final int abc_text_size_body_2_material = 657;
    public static final int abc_text_size_button_material = 658;
    public static final int abc_text_size_caption_material = 659;
    public static final int abc_text_size_display_1_material = 660;
    public static final int abc_text_size_display_2_material = 661;
    public static final int abc_text_size_display_3_material = 662;
    public static final int abc_text_size_display_4_material = 663;
    public static final int abc_text_size_headline_material = 664;
    public static final int abc_text_size_large_material = 665;
    public static final int abc_text_size_medium_material = 666;
    public static final int abc_text_size_menu_header_material = 667;
    public static final int abc_text_size_menu_material = 668;
    public static final int abc_text_size_small_material = 669;
    public static final int abc_text_size_subhead_material = 670;
    public static final int abc_text_size_subtitle_material_toolbar = 671;
    public static final int abc_text_size_title_material = 672;
    /**
     * A name sorts right after its own prefix. abc_text_size_title_material is 672, so this one,
     * which extends it with _toolbar, is 673. The same holds for
     * abc_text_size_subtitle_material_toolbar at 671.
     */
    public static final int abc_text_size_title_material_toolbar = 673;
    public static final int bottom_ellipsis_height = 674;
    public static final int bottom_text_size = 675;
    public static final int bwt_primary_submit_button_height = 676;
    public static final int bwt_primary_submit_button_width = 677;
    public static final int compat_button_inset_horizontal_material = 678;
    public static final int compat_button_inset_vertical_material = 679;
    public static final int compat_button_padding_horizontal_material = 680;
    public static final int compat_button_padding_vertical_material = 681;
    public static final int compat_control_corner_material = 682;
    public static final int compat_notification_large_icon_max_height = 683;
    public static final int compat_notification_large_icon_max_width = 684;
    public static final int def_height = 685;
    public static final int default_padding_bottom = 686;
    public static final int default_padding_top = 687;
    public static final int dialog_fixed_height_major = 688;
    public static final int dialog_fixed_height_minor = 689;
    public static final int dialog_fixed_width_major = 690;
    public static final int dialog_fixed_width_minor = 691;
    public static final int disabled_alpha_material_dark = 692;
    public static final int disabled_alpha_material_light = 693;
    /**
     * The order is by character, not by numeric value. dp_10 (694) comes before dp_4 (695) because
     * '1' sorts before '4', and dp_40 (696) follows dp_4 because a prefix sorts first. Reading the
     * suffix as a number to guess a neighbour's id gives the wrong answer.
     */
    public static final int dp_10 = 694;
    public static final int dp_4 = 695;
    public static final int dp_40 = 696;
    public static final int dp_72 = 697;
    public static final int fastscroll_default_thickness = 698;
    public static final int fastscroll_margin = 699;
    public static final int fastscroll_minimum_range = 700;
    public static final int floating_label_text_size = 701;
    public static final int highlight_alpha_material_colored = 702;
    public static final int highlight_alpha_material_dark = 703;
    public static final int highlight_alpha_material_light = 704;
    public static final int hint_alpha_material_dark = 705;
    public static final int hint_alpha_material_light = 706;
    public static final int hint_pressed_alpha_material_dark = 707;
    public static final int hint_pressed_alpha_material_light = 708;
    public static final int inner_components_spacing = 709;
    public static final int inner_padding_left = 710;
    public static final int inner_padding_right = 711;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 712;
    public static final int item_touch_helper_swipe_escape_max_velocity = 713;
    public static final int item_touch_helper_swipe_escape_velocity = 714;
    public static final int notification_action_icon_size = 715;
    public static final int notification_action_text_size = 716;
    public static final int notification_big_circle_margin = 717;
    public static final int notification_content_margin_start = 718;
    public static final int notification_large_icon_height = 719;
    public static final int notification_large_icon_width = 720;
    public static final int notification_main_column_padding_top = 721;
    public static final int notification_media_narrow_margin = 722;
    public static final int notification_right_icon_size = 723;
    public static final int notification_right_side_padding_top = 724;
    public static final int notification_small_icon_background_padding = 725;
    public static final int notification_small_icon_size_as_large = 726;
    public static final int notification_subtext_size = 727;
    public static final int notification_top_pad = 728;
    public static final int notification_top_pad_large_text = 729;
    public static final int pickerview_textsize = 730;
    public static final int pickerview_topbar_btn_textsize = 731;
    public static final int pickerview_topbar_height = 732;
    public static final int pickerview_topbar_padding = 733;
    public static final int pickerview_topbar_title_textsize = 734;
    /**
     * The same character order holds for sp_12, sp_14 and sp_16 (735 to 737). It matches numeric
     * order only because all three suffixes have two digits.
     */
    public static final int sp_12 = 735;
    public static final int sp_14 = 736;
    public static final int sp_16 = 737;
    public static final int tooltip_corner_radius = 738;
    public static final int tooltip_horizontal_padding = 739;
    public static final int tooltip_margin = 740;
    public static final int tooltip_precise_anchor_extra_offset = 741;
    public static final int tooltip_precise_anchor_threshold = 742;
    public static final int tooltip_vertical_padding = 743;
    public static final int tooltip_y_offset_non_touch = 744;
    /**
     * This is the last dimen id. 745 + 1 = 746 is where drawable begins, so the two ranges meet
     * without overlapping.
     */
    public static final int tooltip_y_offset_touch = 745;
  }

  /**
   * Drawable ids run from 746 through 921, again one apart, giving 176 names. Together with dimen
   * this gives 331 distinct values from 591 to 921, so within this class a number identifies both
   * its holder and its name. The fields are plain int, so the compiler will not stop a drawable id
   * being passed where a dimen id is expected. Only the disjoint ranges tell them apart.
   */
  public static final class drawable {
    public static final int abc_ab_share_pack_mtrl_alpha = 746;
    public static final int abc_action_bar_item_background_material = 747;
    public static final int abc_btn_borderless_material = 748;
    public static final int abc_btn_check_material = 749;
    public static final int abc_btn_check_material_anim = 750;
    /**
     * Zero-padded frame suffixes keep character order equal to frame order: _000 is 751 and _015
     * is 752. Without padding, a suffix of 5 would sort after 15.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 751;
    public static final int abc_btn_check_to_on_mtrl_015 = 752;
    public static final int abc_btn_colored_material = 753;
    public static final int abc_btn_default_mtrl_shape = 754;
    public static final int abc_btn_radio_material = 755;
    public static final int abc_btn_radio_material_anim = 756;
    public static final int abc_btn_radio_to_on_mtrl_000 = 757;
    public static final int abc_btn_radio_to_on_mtrl_015 = 758;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 759;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 760;
    /**
     * Five-digit padding works the same way. _00001 is 761 and _00012 is 762, in frame order.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 761;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 762;
    public static final int abc_cab_background_internal_bg = 763;
    public static final int abc_cab_background_top_material = 764;
    public static final int abc_cab_background_top_mtrl_alpha = 765;
    public static final int abc_control_background_material = 766;
    public static final int abc_dialog_material_background = 767;
    public static final int abc_dialog_material_background_dark = 768;
    public static final int abc_dialog_material_background_light = 769;
    public static final int abc_edit_text_material = 770;
    public static final int abc_ic_ab_back_material = 771;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 772;
    public static final int abc_ic_arrow_drop_right_black_24dp = 773;
    public static final int abc_ic_clear_material = 774;
    public static final int abc_ic_clear_mtrl_alpha = 775;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 776;
    public static final int abc_ic_go_search_api_material = 777;
    public static final int abc_ic_go_search_api_mtrl_alpha = 778;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 779;
    public static final int abc_ic_menu_cut_mtrl_alpha = 780;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 781;
    public static final int abc_ic_menu_overflow_material = 782;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 783;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 784;
    public static final int abc_ic_menu_share_mtrl_alpha = 785;
    public static final int abc_ic_search_api_material = 786;
    public static final int abc_ic_search_api_mtrl_alpha = 787;
    public static final int abc_ic_star_black_16dp = 788;
    public static final int abc_ic_star_black_36dp = 789;
    public static final int abc_ic_star_black_48dp = 790;
    public static final int abc_ic_star_half_black_16dp = 791;
    public static final int abc_ic_star_half_black_36dp = 792;
    public static final int abc_ic_star_half_black_48dp = 793;
    public static final int abc_ic_voice_search_api_material = 794;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 795;
    public static final int abc_item_background_holo_dark = 796;
    public static final int abc_item_background_holo_light = 797;
    public static final int abc_list_divider_material = 798;
    public static final int abc_list_divider_mtrl_alpha = 799;
    public static final int abc_list_focused_holo = 800;
    public static final int abc_list_longpressed_holo = 801;
    public static final int abc_list_pressed_holo_dark = 802;
    public static final int abc_list_pressed_holo_light = 803;
    public static final int abc_list_selector_background_transition_holo_dark = 804;
    public static final int abc_list_selector_background_transition_holo_light = 805;
    public static final int abc_list_selector_disabled_holo_dark = 806;
    public static final int abc_list_selector_disabled_holo_light = 807;
    public static final int abc_list_selector_holo_dark = 808;
    public static final int abc_list_selector_holo_light = 809;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 810;
    public static final int abc_popup_background_mtrl_mult = 811;
    public static final int abc_ratingbar_full_material = 812;
    public static final int abc_ratingbar_indicator_material = 813;
    public static final int abc_ratingbar_material = 814;
    public static final int abc_ratingbar_small_material = 815;
    public static final int abc_scrubber_control_off_mtrl_alpha = 816;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 817;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 818;
    public static final int abc_scrubber_primary_mtrl_alpha = 819;
    public static final int abc_scrubber_track_mtrl_alpha = 820;
    public static final int abc_seekbar_thumb_material = 821;
    public static final int abc_seekbar_tick_mark_material = 822;
    public static final int abc_seekbar_track_material = 823;
    public static final int abc_spinner_mtrl_am_alpha = 824;
    public static final int abc_spinner_textfield_background_material = 825;
    public static final int abc_switch_thumb_material = 826;
    public static final int abc_switch_track_mtrl_alpha = 827;
    public static final int abc_tab_indicator_material = 828;
    public static final int abc_tab_indicator_mtrl_alpha = 829;
    public static final int abc_text_cursor_material = 830;
    public static final int abc_text_cursor_mtrl_alpha = 831;
    public static final int abc_text_select_handle_left_mtrl_dark = 832;
    public static final int abc_text_select_handle_left_mtrl_light = 833;
    public static final int abc_text_select_handle_middle_mtrl_dark = 834;
    public static final int abc_text_select_handle_middle_mtrl_light = 835;
    public static final int abc_text_select_handle_right_mtrl_dark = 836;
    public static final int abc_text_select_handle_right_mtrl_light = 837;
    public static final int abc_textfield_activated_mtrl_alpha = 838;
    public static final int abc_textfield_default_mtrl_alpha = 839;
    public static final int abc_textfield_search_activated_mtrl_alpha = 840;
    public static final int abc_textfield_search_default_mtrl_alpha = 841;
    public static final int abc_textfield_search_material = 842;
    public static final int abc_vector_test = 843;
    /**
     * brvah_sample_footer_loading (844) and sample_footer_loading (906) are separate names with
     * separate ids. They sit far apart because the whole name, prefix included, decides the sort
     * position.
     */
    public static final int brvah_sample_footer_loading = 844;
    public static final int brvah_sample_footer_loading_progress = 845;
    /**
     * Names without the abc_ prefix start here, right after abc_vector_test (843). A name is
     * placed by its full spelling, so btn_ sorts after every abc_ name and before bwt_.
     */
    public static final int btn_checkbox_checked_mtrl = 846;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 847;
    public static final int btn_checkbox_unchecked_mtrl = 848;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 849;
    public static final int btn_radio_off_mtrl = 850;
    public static final int btn_radio_off_to_on_mtrl_animation = 851;
    public static final int btn_radio_on_mtrl = 852;
    public static final int btn_radio_on_to_off_mtrl_animation = 853;
    public static final int bwt_bg_alert_dialog = 854;
    public static final int bwt_bg_dialog_actionsheet_down_press = 855;
    public static final int bwt_bg_dialog_actionsheet_down_selector = 856;
    public static final int bwt_bg_dialog_actionsheet_down_unpress = 857;
    public static final int bwt_bg_dialog_actionsheet_middle_press = 858;
    public static final int bwt_bg_dialog_actionsheet_middle_selector = 859;
    public static final int bwt_bg_dialog_actionsheet_middle_unpress = 860;
    public static final int bwt_bg_dialog_actionsheet_press = 861;
    public static final int bwt_bg_dialog_actionsheet_selector = 862;
    public static final int bwt_bg_dialog_actionsheet_top_press = 863;
    public static final int bwt_bg_dialog_actionsheet_top_selector = 864;
    public static final int bwt_bg_dialog_actionsheet_top_unpress = 865;
    public static final int bwt_bg_dialog_actionsheet_unpress = 866;
    public static final int bwt_bg_list_item = 867;
    public static final int bwt_bg_list_item_normal = 868;
    public static final int bwt_bg_list_item_pressed = 869;
    public static final int bwt_bg_top_bar_background = 870;
    /**
     * bwt_btn_checkbox (871) sorts before bwt_btn_common (872) because 'h' sorts before 'o' at the
     * first differing character. bwt_btn_common itself precedes its _disabled, _normal and
     * _pressed variants (873 to 875) because a prefix sorts first.
     */
    public static final int bwt_btn_checkbox = 871;
    public static final int bwt_btn_common = 872;
    public static final int bwt_btn_common_disabled = 873;
    public static final int bwt_btn_common_normal = 874;
    public static final int bwt_btn_common_pressed = 875;
    public static final int bwt_btn_dialog = 876;
    public static final int bwt_btn_dialog_normal = 877;
    public static final int bwt_btn_dialog_pressed = 878;
    public static final int bwt_btn_main = 879;
    public static final int bwt_btn_main_disabled = 880;
    public static final int bwt_btn_main_normal = 881;
    public static final int bwt_btn_main_pressed = 882;
    public static final int bwt_ic_close = 883;
    public static final int bwt_ic_header_back = 884;
    public static final int bwt_ic_header_close = 885;
    public static final int hp_yuan_jiao_xiao_white = 886;
    public static final int met_ic_clear = 887;
    public static final int notification_action_background = 888;
    public static final int notification_bg = 889;
    public static final int notification_bg_low = 890;
    public static final int notification_bg_low_normal = 891;
    public static final int notification_bg_low_pressed = 892;
    public static final int notification_bg_normal = 893;
    public static final int notification_bg_normal_pressed = 894;
    public static final int notification_icon_background = 895;
    public static final int notification_template_icon_bg = 896;
    public static final int notification_template_icon_low_bg = 897;
    public static final int notification_tile_bg = 898;
    public static final int notify_panel_notification_icon_bg = 899;
    public static final int push_large_logo = 900;
    public static final int push_small_logo = 901;
    public static final int qrcode_bg_zxing = 902;
    public static final int qrcode_ic_back = 903;
    public static final int qrcode_shadow = 904;
    public static final int qrcode_zxing_line = 905;
    public static final int sample_footer_loading = 906;
    public static final int sample_footer_loading_progress = 907;
    public static final int selector_pickerview_btn = 908;
    public static final int tooltip_frame_dark = 909;
    public static final int tooltip_frame_light = 910;
    /**
     * All user_ names (911 to 915) come before all userinfo_ names (916 to 921), since '_' sorts
     * before 'i' in character order.
     */
    public static final int user_ic_finger_print_enable = 911;
    public static final int user_ic_finger_print_login_error = 912;
    public static final int user_ic_finger_print_login_succ = 913;
    public static final int user_ic_finger_print_open_succ = 914;
    public static final int user_ic_finger_print_verifying = 915;
    public static final int userinfo_bg_avatar_chenggui = 916;
    public static final int userinfo_bg_avatar_nulogin_chenggui = 917;
    public static final int userinfo_bg_item_menu = 918;
    public static final int userinfo_bg_item_menu_normal = 919;
    public static final int userinfo_bg_item_menu_pressed = 920;
    /**
     * This is the last drawable id, 921. A new drawable name that sorts after this one would take
     * 922 to keep the run unbroken. One that sorts anywhere earlier shifts every id from its
     * position up to here by one.
     */
    public static final int userinfo_bg_round_corner_small = 921;
  }
}
