package com.torderix.metro.ridecodebysdk;

/**
 * Every value here is a compile-time constant, so any class that reads one gets the number copied
 * into it when it is compiled. Changing a number has no effect on such a class until it is
 * recompiled too.
 */
public final class R2 {

    /**
     * Numbers start at 1 and rise by one per entry, in alphabetical order of name, ending at 43.
     */
    public static final class anim {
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
        public static final int alpha_in = 13;
        public static final int alpha_out = 14;
        public static final int bottom_alpha_enter = 15;
        public static final int bottom_alpha_exit = 16;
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
        public static final int catalyst_fade_in = 33;
        public static final int catalyst_fade_out = 34;
        public static final int catalyst_push_up_in = 35;
        public static final int catalyst_push_up_out = 36;
        public static final int catalyst_slide_down = 37;
        public static final int catalyst_slide_up = 38;
        public static final int ride_code_pop_hide = 39;
        public static final int ride_code_pop_show = 40;
        public static final int ride_rotate = 41;
        public static final int tooltip_enter = 42;
        public static final int tooltip_exit = 43;
    }

    /**
     * Numbering continues from the anim class (44 follows 43), so no number repeats anywhere in
     * R2. Adding or removing an entry in either class shifts every later number, including all of
     * these.
     */
    public static final class array {
        public static final int bwt_update_btns = 44;
        public static final int bwt_update_btns_focus = 45;
        public static final int permission_array_keys = 46;
        public static final int permission_array_names = 47;
        public static final int permission_setting_button = 48;
        public static final int photo_select_dialog_button = 49;
        public static final int ride_dialog_bindcard = 50;
        public static final int ride_dialog_chargecard = 51;
        public static final int ride_dialog_chargemoney = 52;
        public static final int ride_dialog_set_payway = 53;
        public static final int ride_dialog_to_enrollment = 54;
        public static final int ride_dialog_to_pay = 55;
        public static final int router_dialog_realname = 56;
    }
}
