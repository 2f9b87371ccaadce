package com.torderix.msx.uiwidget;

/**
 * Holds int constants grouped by resource kind (bool, color, dimen). Every field is static final
 * with a literal initializer, so each is a compile-time constant. javac copies the number into
 * every class that reads it, so those classes keep the old number until they are recompiled. Being
 * constants also lets these fields serve as annotation values and switch case labels, which a
 * non-constant static field could not.
 */
public final class R2 {
  /**
   * Values here run from 530 to 537, and the color block picks up at 538. The numbering is
   * therefore one sequence across all nested classes, and no two fields anywhere in R2 share a
   * value. A number found at run time maps back to exactly one name, and that holds only while new
   * fields take unused numbers.
   */
  public static final class bool {
    /**
     * The lowercase class name bool is legal Java because only boolean is a keyword.
     */
    public static final int abc_action_bar_embed_tabs=530;
    public static final int abc_action_bar_embed_tabs_pre_jb=531;
    public static final int abc_action_bar_expanded_action_views_exclusive=532;
    public static final int abc_allow_stacked_button_bar=533;
    public static final int abc_config_actionMenuItemAllCaps=534;
    public static final int abc_config_allowActionMenuItemTextWithIcon=535;
    public static final int abc_config_closeDialogWhenTouchOutside=536;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=537;
  }
  /**
   * Color values continue the count from bool, 538 through 704. Names are ordered character by
   * character, not by numeric suffix, so material_grey_50 (639) sits after material_grey_300
   * (638).
   */
  public static final class color {
    public static final int abc_background_cache_hint_selector_material_dark=538;
    public static final int abc_background_cache_hint_selector_material_light=539;
    public static final int abc_btn_colored_borderless_text_material=540;
    public static final int abc_btn_colored_text_material=541;
    public static final int abc_color_highlight_material=542;
    public static final int abc_hint_foreground_material_dark=543;
    public static final int abc_hint_foreground_material_light=544;
    public static final int abc_input_method_navigation_guard=545;
    public static final int abc_primary_text_disable_only_material_dark=546;
    public static final int abc_primary_text_disable_only_material_light=547;
    public static final int abc_primary_text_material_dark=548;
    public static final int abc_primary_text_material_light=549;
    public static final int abc_search_url_text=550;
    public static final int abc_search_url_text_normal=551;
    public static final int abc_search_url_text_pressed=552;
    public static final int abc_search_url_text_selected=553;
    public static final int abc_secondary_text_material_dark=554;
    public static final int abc_secondary_text_material_light=555;
    public static final int abc_tint_btn_checkable=556;
    public static final int abc_tint_default=557;
    public static final int abc_tint_edittext=558;
    public static final int abc_tint_seek_thumb=559;
    public static final int abc_tint_spinner=560;
    public static final int abc_tint_switch_track=561;
    public static final int accent_material_dark=562;
    public static final int accent_material_light=563;
    public static final int background_floating_material_dark=564;
    public static final int background_floating_material_light=565;
    public static final int background_material_dark=566;
    public static final int background_material_light=567;
    /**
     * The base_* and bwt_* entries sit inside the same sorted run as the abc_* and material
     * entries and share its single sequence of numbers. Their position here comes from their
     * names, not from where they are used.
     */
    public static final int base_black_translucent=568;
    public static final int base_blue=569;
    public static final int base_white_translucent=570;
    public static final int bright_foreground_disabled_material_dark=571;
    public static final int bright_foreground_disabled_material_light=572;
    public static final int bright_foreground_inverse_material_dark=573;
    public static final int bright_foreground_inverse_material_light=574;
    public static final int bright_foreground_material_dark=575;
    public static final int bright_foreground_material_light=576;
    public static final int button_material_dark=577;
    public static final int button_material_light=578;
    public static final int bwt_background_color=579;
    public static final int bwt_bg_end_color=580;
    public static final int bwt_bg_start_color=581;
    public static final int bwt_btn_color_common=582;
    public static final int bwt_btn_color_disable=583;
    public static final int bwt_btn_color_press=584;
    public static final int bwt_dialog_button_bg_normal=585;
    public static final int bwt_dialog_button_bg_pressed=586;
    public static final int bwt_dialog_button_text=587;
    public static final int bwt_dialog_button_text_normal=588;
    public static final int bwt_dialog_button_text_pressed=589;
    public static final int bwt_dialog_content_text=590;
    public static final int bwt_dialog_loading_text=591;
    public static final int bwt_dialog_title=592;
    public static final int bwt_dialog_title_text=593;
    public static final int bwt_divider_color=594;
    public static final int bwt_edittext_hint=595;
    public static final int bwt_gray=596;
    public static final int bwt_pop_window_bg=597;
    public static final int bwt_primary_content=598;
    public static final int bwt_primary_error_color=599;
    public static final int bwt_primary_text_color=600;
    public static final int bwt_primary_text_color_pressed=601;
    public static final int bwt_primary_ui_color=602;
    public static final int bwt_primary_ui_color_pressed=603;
    public static final int bwt_second_error_color=604;
    public static final int bwt_second_text_color=605;
    public static final int bwt_second_ui_color=606;
    public static final int bwt_second_ui_color_pressed=607;
    public static final int bwt_sel_primary_text=608;
    public static final int bwt_sel_primary_ui_text=609;
    public static final int bwt_sel_second_ui_text=610;
    public static final int bwt_title_bg_color=611;
    public static final int bwt_title_center_text=612;
    public static final int bwt_title_right_text=613;
    public static final int bwt_title_right_text_normal=614;
    public static final int bwt_title_right_text_pressed=615;
    public static final int catalyst_redbox_background=616;
    public static final int dim_foreground_disabled_material_dark=617;
    public static final int dim_foreground_disabled_material_light=618;
    public static final int dim_foreground_material_dark=619;
    public static final int dim_foreground_material_light=620;
    public static final int error_color_material=621;
    public static final int error_color_material_dark=622;
    public static final int error_color_material_light=623;
    public static final int foreground_material_dark=624;
    public static final int foreground_material_light=625;
    public static final int highlighted_text_material_dark=626;
    public static final int highlighted_text_material_light=627;
    public static final int hint_foreground_material_dark=628;
    public static final int hint_foreground_material_light=629;
    public static final int link_text_material_dark=630;
    public static final int link_text_material_light=631;
    public static final int material_blue_grey_800=632;
    public static final int material_blue_grey_900=633;
    public static final int material_blue_grey_950=634;
    public static final int material_deep_teal_200=635;
    public static final int material_deep_teal_500=636;
    public static final int material_grey_100=637;
    public static final int material_grey_300=638;
    public static final int material_grey_50=639;
    public static final int material_grey_600=640;
    public static final int material_grey_800=641;
    public static final int material_grey_850=642;
    public static final int material_grey_900=643;
    public static final int notification_action_color_filter=644;
    public static final int notification_icon_bg_color=645;
    public static final int permission_text_black=646;
    public static final int permission_text_blue=647;
    public static final int permission_text_grey=648;
    public static final int primary_dark_material_dark=649;
    public static final int primary_dark_material_light=650;
    public static final int primary_material_dark=651;
    public static final int primary_material_light=652;
    public static final int primary_text_default_material_dark=653;
    public static final int primary_text_default_material_light=654;
    public static final int primary_text_disabled_material_dark=655;
    public static final int primary_text_disabled_material_light=656;
    public static final int ripple_material_dark=657;
    public static final int ripple_material_light=658;
    public static final int secondary_text_default_material_dark=659;
    public static final int secondary_text_default_material_light=660;
    public static final int secondary_text_disabled_material_dark=661;
    public static final int secondary_text_disabled_material_light=662;
    public static final int switch_thumb_disabled_material_dark=663;
    public static final int switch_thumb_disabled_material_light=664;
    public static final int switch_thumb_material_dark=665;
    public static final int switch_thumb_material_light=666;
    public static final int switch_thumb_normal_material_dark=667;
    public static final int switch_thumb_normal_material_light=668;
    public static final int text_color_four=669;
    public static final int text_color_one=670;
    public static final int text_color_three=671;
    public static final int text_color_two=672;
    public static final int theme_warn=673;
    public static final int tooltip_background_dark=674;
    public static final int tooltip_background_light=675;
    public static final int uibiz_group_divider=676;
    public static final int uibiz_group_mine_top_divider=677;
    public static final int uibiz_menu_item_text_primary_color=678;
    public static final int uibiz_news_tag_select_color=679;
    public static final int uibiz_news_tag_title_layout_bg=680;
    public static final int uibiz_news_tag_unselect_color=681;
    public static final int uibiz_news_title_bg=682;
    public static final int uibiz_notice_background_color=683;
    public static final int uibiz_station_left_button_text=684;
    public static final int uibiz_station_right_button_text=685;
    public static final int uibiz_station_text_primary=686;
    public static final int uibiz_station_text_time=687;
    public static final int uibiz_text_color=688;
    public static final int uibiz_text_color_commbg=689;
    public static final int uibiz_text_color_desc=690;
    public static final int uibiz_text_color_divider=691;
    public static final int uibiz_text_color_error=692;
    public static final int uibiz_text_color_notice=693;
    public static final int uibiz_text_color_primary=694;
    public static final int uibiz_text_color_remind=695;
    public static final int uibiz_text_color_time=696;
    public static final int uibiz_text_color_tips=697;
    public static final int uibiz_text_content_color=698;
    public static final int uibiz_toolbar_with_menu_bg=699;
    public static final int uibiz_top_banner_bg_color=700;
    public static final int uibiz_top_phone=701;
    public static final int uibiz_top_slogan=702;
    public static final int uibiz_weather_text_color_black=703;
    public static final int uibiz_weather_text_color_white=704;
  }
  /**
   * Dimen values run from 705 through 875, the highest number in R2. They follow the same
   * character ordering, so dp_4 (815) comes after dp_10 (814), and dp_40 (816) after dp_4.
   */
  public static final class dimen {
    public static final int abc_action_bar_content_inset_material=705;
    public static final int abc_action_bar_content_inset_with_nav=706;
    public static final int abc_action_bar_default_height_material=707;
    public static final int abc_action_bar_default_padding_end_material=708;
    public static final int abc_action_bar_default_padding_material=709;
    public static final int abc_action_bar_default_padding_start_material=710;
    public static final int abc_action_bar_elevation_material=711;
    public static final int abc_action_bar_icon_vertical_padding_material=712;
    public static final int abc_action_bar_navigation_padding_start_material=713;
    public static final int abc_action_bar_overflow_padding_end_material=714;
    public static final int abc_action_bar_overflow_padding_start_material=715;
    public static final int abc_action_bar_progress_bar_size=716;
    public static final int abc_action_bar_stacked_max_height=717;
    public static final int abc_action_bar_stacked_tab_max_width=718;
    public static final int abc_action_bar_subtitle_bottom_margin_material=719;
    public static final int abc_action_bar_subtitle_top_margin_material=720;
    public static final int abc_action_button_min_height_material=721;
    public static final int abc_action_button_min_width_material=722;
    public static final int abc_action_button_min_width_overflow_material=723;
    public static final int abc_alert_dialog_button_bar_height=724;
    public static final int abc_alert_dialog_button_dimen=725;
    public static final int abc_button_inset_horizontal_material=726;
    public static final int abc_button_inset_vertical_material=727;
    public static final int abc_button_padding_horizontal_material=728;
    public static final int abc_button_padding_vertical_material=729;
    public static final int abc_cascading_menus_min_smallest_width=730;
    public static final int abc_config_prefDialogWidth=731;
    public static final int abc_control_corner_material=732;
    public static final int abc_control_inset_material=733;
    public static final int abc_control_padding_material=734;
    public static final int abc_dialog_corner_radius_material=735;
    public static final int abc_dialog_fixed_height_major=736;
    public static final int abc_dialog_fixed_height_minor=737;
    public static final int abc_dialog_fixed_width_major=738;
    public static final int abc_dialog_fixed_width_minor=739;
    public static final int abc_dialog_list_padding_bottom_no_buttons=740;
    public static final int abc_dialog_list_padding_top_no_title=741;
    public static final int abc_dialog_list_padding_vertical_material=742;
    public static final int abc_dialog_min_width_major=743;
    public static final int abc_dialog_min_width_minor=744;
    public static final int abc_dialog_padding_material=745;
    public static final int abc_dialog_padding_top_material=746;
    public static final int abc_dialog_title_divider_material=747;
    public static final int abc_disabled_alpha_material_dark=748;
    public static final int abc_disabled_alpha_material_light=749;
    public static final int abc_dropdownitem_icon_width=750;
    public static final int abc_dropdownitem_text_padding_left=751;
    public static final int abc_dropdownitem_text_padding_right=752;
    public static final int abc_edit_text_inset_bottom_material=753;
    public static final int abc_edit_text_inset_horizontal_material=754;
    public static final int abc_edit_text_inset_top_material=755;
    public static final int abc_floating_window_z=756;
    public static final int abc_list_item_height_large_material=757;
    public static final int abc_list_item_height_material=758;
    public static final int abc_list_item_height_small_material=759;
    public static final int abc_list_item_padding_horizontal_material=760;
    public static final int abc_panel_menu_list_width=761;
    public static final int abc_progress_bar_height_material=762;
    public static final int abc_search_view_preferred_height=763;
    public static final int abc_search_view_preferred_width=764;
    public static final int abc_search_view_text_min_width=765;
    public static final int abc_seekbar_track_background_height_material=766;
    public static final int abc_seekbar_track_progress_height_material=767;
    public static final int abc_select_dialog_padding_start_material=768;
    public static final int abc_switch_padding=769;
    public static final int abc_text_size_body_1_material=770;
    public static final int abc_text_size_body_2_material=771;
    public static final int abc_text_size_button_material=772;
    public static final int abc_text_size_caption_material=773;
    public static final int abc_text_size_display_1_material=774;
    public static final int abc_text_size_display_2_material=775;
    public static final int abc_text_size_display_3_material=776;
    public static final int abc_text_size_display_4_material=777;
    public static final int abc_text_size_headline_material=778;
    public static final int abc_text_size_large_material=779;
    public static final int abc_text_size_medium_material=780;
    public static final int abc_text_size_menu_header_material=781;
    public static final int abc_text_size_menu_material=782;
    public static final int abc_text_size_small_material=783;
    public static final int abc_text_size_subhead_material=784;
    public static final int abc_text_size_subtitle_material_toolbar=785;
    public static final int abc_text_size_title_material=786;
    public static final int abc_text_size_title_material_toolbar=787;
    public static final int bottom_ellipsis_height=788;
    public static final int bottom_text_size=789;
    public static final int bwt_menu_big_image_height=790;
    public static final int bwt_menu_big_image_width=791;
    public static final int bwt_menu_group_margin_left=792;
    public static final int bwt_menu_group_margin_right=793;
    public static final int bwt_menu_small_image_height=794;
    public static final int bwt_menu_small_image_width=795;
    public static final int bwt_primary_submit_button_height=796;
    public static final int bwt_primary_submit_button_width=797;
    public static final int compat_button_inset_horizontal_material=798;
    public static final int compat_button_inset_vertical_material=799;
    public static final int compat_button_padding_horizontal_material=800;
    public static final int compat_button_padding_vertical_material=801;
    public static final int compat_control_corner_material=802;
    public static final int compat_notification_large_icon_max_height=803;
    public static final int compat_notification_large_icon_max_width=804;
    public static final int def_height=805;
    public static final int default_padding_bottom=806;
    public static final int default_padding_top=807;
    public static final int dialog_fixed_height_major=808;
    public static final int dialog_fixed_height_minor=809;
    public static final int dialog_fixed_width_major=810;
    public static final int dialog_fixed_width_minor=811;
    public static final int disabled_alpha_material_dark=812;
    public static final int disabled_alpha_material_light=813;
    /**
     * A suffix such as 10 in dp_10 is part of the name only; the int this field holds is 814. Code
     * that needs the size must resolve the entry rather than use this number as a measurement.
     */
    public static final int dp_10=814;
    public static final int dp_4=815;
    public static final int dp_40=816;
    public static final int dp_72=817;
    public static final int fastscroll_default_thickness=818;
    public static final int fastscroll_margin=819;
    public static final int fastscroll_minimum_range=820;
    public static final int floating_label_text_size=821;
    public static final int highlight_alpha_material_colored=822;
    public static final int highlight_alpha_material_dark=823;
    public static final int highlight_alpha_material_light=824;
    public static final int hint_alpha_material_dark=825;
    public static final int hint_alpha_material_light=826;
    public static final int hint_pressed_alpha_material_dark=827;
    public static final int hint_pressed_alpha_material_light=828;
    public static final int inner_components_spacing=829;
    public static final int inner_padding_left=830;
    public static final int inner_padding_right=831;
    public static final int item_touch_helper_max_drag_scroll_per_frame=832;
    public static final int item_touch_helper_swipe_escape_max_velocity=833;
    public static final int item_touch_helper_swipe_escape_velocity=834;
    public static final int notification_action_icon_size=835;
    public static final int notification_action_text_size=836;
    public static final int notification_big_circle_margin=837;
    public static final int notification_content_margin_start=838;
    public static final int notification_large_icon_height=839;
    public static final int notification_large_icon_width=840;
    public static final int notification_main_column_padding_top=841;
    public static final int notification_media_narrow_margin=842;
    public static final int notification_right_icon_size=843;
    public static final int notification_right_side_padding_top=844;
    public static final int notification_small_icon_background_padding=845;
    public static final int notification_small_icon_size_as_large=846;
    public static final int notification_subtext_size=847;
    public static final int notification_top_pad=848;
    public static final int notification_top_pad_large_text=849;
    /**
     * The permission_dp_* and permission_sp_* entries also sort by characters, so permission_dp_3
     * (854) lands between permission_dp_25 and permission_dp_30. Their stored ints (850 to 863)
     * are identifiers, not the sizes in their names.
     */
    public static final int permission_dp_10=850;
    public static final int permission_dp_15=851;
    public static final int permission_dp_20=852;
    public static final int permission_dp_25=853;
    public static final int permission_dp_3=854;
    public static final int permission_dp_30=855;
    public static final int permission_dp_35=856;
    public static final int permission_dp_40=857;
    public static final int permission_dp_5=858;
    public static final int permission_sp_12=859;
    public static final int permission_sp_14=860;
    public static final int permission_sp_16=861;
    public static final int permission_sp_18=862;
    public static final int permission_sp_20=863;
    /**
     * sp_12, sp_14 and sp_16 hold 864, 865 and 866; the step of 1 between them shows the ints
     * count entries and carry no point size.
     */
    public static final int sp_12=864;
    public static final int sp_14=865;
    public static final int sp_16=866;
    public static final int tooltip_corner_radius=867;
    public static final int tooltip_horizontal_padding=868;
    public static final int tooltip_margin=869;
    public static final int tooltip_precise_anchor_extra_offset=870;
    public static final int tooltip_precise_anchor_threshold=871;
    public static final int tooltip_vertical_padding=872;
    public static final int tooltip_y_offset_non_touch=873;
    public static final int tooltip_y_offset_touch=874;
    public static final int uibiz_notice_title_text_size=875;
  }
}
