package com.torderix.msx.uiwidget;

/**
 * Final, so nothing can extend it. The constants are only reached by static access such as
 * R2.styleable.ConstraintSet_android_id. No instance of R2 is needed.
 */
public final class R2 {

    /**
     * Every field here is a static final int set from an integer literal, so it is a compile-time
     * constant. The Java compiler copies the number into each class that names it rather than
     * reading this field at run time. After any value changes, every class that uses it must be
     * recompiled. Otherwise that class keeps the old number. For example, a caller built while
     * ConstraintSet_android_alpha was 2648 still compares against 2648 even if this line is later
     * changed.
     */
    public static final class styleable {

        /**
         * Values rise by exactly one from each line to the next, with no gaps. The range runs from
         * 2633 here to 2951 on the last entry, which is 2951 - 2633 + 1 = 319 constants. Inserting
         * a name in the middle while keeping that run would move every later value by one. Every
         * class compiled against the earlier numbers would then disagree with this file. Add new
         * names at the end, or recompile all users together.
         */
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 2633;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 2634;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 2635;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 2636;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 2637;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 2638;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 2639;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 2640;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 2641;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 2642;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 2643;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 2644;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 2645;
        public static final int ConstraintLayout_placeholder_content = 2646;
        public static final int ConstraintLayout_placeholder_emptyVisibility = 2647;
        /**
         * The ConstraintSet block covers 2648 to 2727, 80 constants. Its names repeat many
         * ConstraintLayout_Layout suffixes listed above, such as layout_goneMarginTop at 2644 and
         * 2727. The repeated names are still separate constants with unequal values.
         */
        public static final int ConstraintSet_android_alpha = 2648;
        public static final int ConstraintSet_android_elevation = 2649;
        public static final int ConstraintSet_android_id = 2650;
        public static final int ConstraintSet_android_layout_height = 2651;
        public static final int ConstraintSet_android_layout_marginBottom = 2652;
        public static final int ConstraintSet_android_layout_marginEnd = 2653;
        public static final int ConstraintSet_android_layout_marginLeft = 2654;
        public static final int ConstraintSet_android_layout_marginRight = 2655;
        public static final int ConstraintSet_android_layout_marginStart = 2656;
        public static final int ConstraintSet_android_layout_marginTop = 2657;
        public static final int ConstraintSet_android_layout_width = 2658;
        public static final int ConstraintSet_android_maxHeight = 2659;
        public static final int ConstraintSet_android_maxWidth = 2660;
        public static final int ConstraintSet_android_minHeight = 2661;
        public static final int ConstraintSet_android_minWidth = 2662;
        public static final int ConstraintSet_android_orientation = 2663;
        public static final int ConstraintSet_android_rotation = 2664;
        public static final int ConstraintSet_android_rotationX = 2665;
        public static final int ConstraintSet_android_rotationY = 2666;
        public static final int ConstraintSet_android_scaleX = 2667;
        public static final int ConstraintSet_android_scaleY = 2668;
        public static final int ConstraintSet_android_transformPivotX = 2669;
        public static final int ConstraintSet_android_transformPivotY = 2670;
        public static final int ConstraintSet_android_translationX = 2671;
        public static final int ConstraintSet_android_translationY = 2672;
        public static final int ConstraintSet_android_translationZ = 2673;
        public static final int ConstraintSet_android_visibility = 2674;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 2675;
        public static final int ConstraintSet_barrierDirection = 2676;
        public static final int ConstraintSet_chainUseRtl = 2677;
        public static final int ConstraintSet_constraint_referenced_ids = 2678;
        public static final int ConstraintSet_layout_constrainedHeight = 2679;
        public static final int ConstraintSet_layout_constrainedWidth = 2680;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 2681;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 2682;
        public static final int ConstraintSet_layout_constraintBottom_creator = 2683;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 2684;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 2685;
        public static final int ConstraintSet_layout_constraintCircle = 2686;
        public static final int ConstraintSet_layout_constraintCircleAngle = 2687;
        public static final int ConstraintSet_layout_constraintCircleRadius = 2688;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 2689;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 2690;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 2691;
        public static final int ConstraintSet_layout_constraintGuide_begin = 2692;
        public static final int ConstraintSet_layout_constraintGuide_end = 2693;
        public static final int ConstraintSet_layout_constraintGuide_percent = 2694;
        public static final int ConstraintSet_layout_constraintHeight_default = 2695;
        public static final int ConstraintSet_layout_constraintHeight_max = 2696;
        public static final int ConstraintSet_layout_constraintHeight_min = 2697;
        public static final int ConstraintSet_layout_constraintHeight_percent = 2698;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 2699;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 2700;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 2701;
        public static final int ConstraintSet_layout_constraintLeft_creator = 2702;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 2703;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 2704;
        public static final int ConstraintSet_layout_constraintRight_creator = 2705;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 2706;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 2707;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 2708;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 2709;
        public static final int ConstraintSet_layout_constraintTop_creator = 2710;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 2711;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 2712;
        public static final int ConstraintSet_layout_constraintVertical_bias = 2713;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 2714;
        public static final int ConstraintSet_layout_constraintVertical_weight = 2715;
        public static final int ConstraintSet_layout_constraintWidth_default = 2716;
        public static final int ConstraintSet_layout_constraintWidth_max = 2717;
        public static final int ConstraintSet_layout_constraintWidth_min = 2718;
        public static final int ConstraintSet_layout_constraintWidth_percent = 2719;
        public static final int ConstraintSet_layout_editor_absoluteX = 2720;
        public static final int ConstraintSet_layout_editor_absoluteY = 2721;
        public static final int ConstraintSet_layout_goneMarginBottom = 2722;
        public static final int ConstraintSet_layout_goneMarginEnd = 2723;
        public static final int ConstraintSet_layout_goneMarginLeft = 2724;
        public static final int ConstraintSet_layout_goneMarginRight = 2725;
        public static final int ConstraintSet_layout_goneMarginStart = 2726;
        public static final int ConstraintSet_layout_goneMarginTop = 2727;
        /**
         * Because these are constant expressions, they can be used as switch case labels and
         * annotation arguments. All values in this class are distinct, so any set of them can
         * share one switch. Giving two names the same value would make those two case labels a
         * compile error.
         */
        public static final int CoordinatorLayout_keylines = 2728;
        public static final int CoordinatorLayout_statusBarBackground = 2729;
        /**
         * CoordinatorLayout_Layout continues directly after CoordinatorLayout at 2730. The longer
         * name does not start a new numeric range.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 2730;
        public static final int CoordinatorLayout_Layout_layout_anchor = 2731;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2732;
        public static final int CoordinatorLayout_Layout_layout_behavior = 2733;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 2734;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 2735;
        public static final int CoordinatorLayout_Layout_layout_keyline = 2736;
        public static final int DrawerArrowToggle_arrowHeadLength = 2737;
        public static final int DrawerArrowToggle_arrowShaftLength = 2738;
        public static final int DrawerArrowToggle_barLength = 2739;
        public static final int DrawerArrowToggle_barSize = 2740;
        public static final int DrawerArrowToggle_color = 2741;
        public static final int DrawerArrowToggle_drawableSize = 2742;
        public static final int DrawerArrowToggle_gapBetweenBars = 2743;
        public static final int DrawerArrowToggle_middleBarArrowSize = 2744;
        public static final int DrawerArrowToggle_spinBars = 2745;
        public static final int DrawerArrowToggle_thickness = 2746;
        public static final int DrawerArrowToggle_topBottomBarArrowSize = 2747;
        public static final int FontFamily_fontProviderAuthority = 2748;
        public static final int FontFamily_fontProviderCerts = 2749;
        public static final int FontFamily_fontProviderFetchStrategy = 2750;
        public static final int FontFamily_fontProviderFetchTimeout = 2751;
        public static final int FontFamily_fontProviderPackage = 2752;
        public static final int FontFamily_fontProviderQuery = 2753;
        /**
         * FontFamilyFont lists both android_ and bare forms of the same words. android_font is
         * 2754 and font is 2759, and android_fontWeight is 2757 while fontWeight is 2762. They are
         * distinct constants and may appear as separate case labels in one switch.
         */
        public static final int FontFamilyFont_android_font = 2754;
        public static final int FontFamilyFont_android_fontStyle = 2755;
        public static final int FontFamilyFont_android_fontVariationSettings = 2756;
        public static final int FontFamilyFont_android_fontWeight = 2757;
        public static final int FontFamilyFont_android_ttcIndex = 2758;
        /**
         * The bare names of this prefix, 2759 to 2763, follow its android_ names, 2754 to 2758, in
         * the same suffix order. The two runs are offset by five.
         */
        public static final int FontFamilyFont_font = 2759;
        public static final int FontFamilyFont_fontStyle = 2760;
        public static final int FontFamilyFont_fontVariationSettings = 2761;
        public static final int FontFamilyFont_fontWeight = 2762;
        public static final int FontFamilyFont_ttcIndex = 2763;
        /**
         * The GenericDraweeHierarchy block spans 2764 to 2792, 29 constants. Its
         * actualImageScaleType is 2764, while the SimpleDraweeView entry with the same suffix is
         * 2951. Keep the two apart when matching on value.
         */
        public static final int GenericDraweeHierarchy_actualImageScaleType = 2764;
        public static final int GenericDraweeHierarchy_backgroundImage = 2765;
        public static final int GenericDraweeHierarchy_fadeDuration = 2766;
        public static final int GenericDraweeHierarchy_failureImage = 2767;
        public static final int GenericDraweeHierarchy_failureImageScaleType = 2768;
        public static final int GenericDraweeHierarchy_overlayImage = 2769;
        public static final int GenericDraweeHierarchy_placeholderImage = 2770;
        public static final int GenericDraweeHierarchy_placeholderImageScaleType = 2771;
        public static final int GenericDraweeHierarchy_pressedStateOverlayImage = 2772;
        public static final int GenericDraweeHierarchy_progressBarAutoRotateInterval = 2773;
        public static final int GenericDraweeHierarchy_progressBarImage = 2774;
        public static final int GenericDraweeHierarchy_progressBarImageScaleType = 2775;
        public static final int GenericDraweeHierarchy_retryImage = 2776;
        public static final int GenericDraweeHierarchy_retryImageScaleType = 2777;
        public static final int GenericDraweeHierarchy_roundAsCircle = 2778;
        public static final int GenericDraweeHierarchy_roundBottomEnd = 2779;
        public static final int GenericDraweeHierarchy_roundBottomLeft = 2780;
        public static final int GenericDraweeHierarchy_roundBottomRight = 2781;
        public static final int GenericDraweeHierarchy_roundBottomStart = 2782;
        public static final int GenericDraweeHierarchy_roundTopEnd = 2783;
        public static final int GenericDraweeHierarchy_roundTopLeft = 2784;
        public static final int GenericDraweeHierarchy_roundTopRight = 2785;
        public static final int GenericDraweeHierarchy_roundTopStart = 2786;
        public static final int GenericDraweeHierarchy_roundWithOverlayColor = 2787;
        public static final int GenericDraweeHierarchy_roundedCornerRadius = 2788;
        public static final int GenericDraweeHierarchy_roundingBorderColor = 2789;
        public static final int GenericDraweeHierarchy_roundingBorderPadding = 2790;
        public static final int GenericDraweeHierarchy_roundingBorderWidth = 2791;
        public static final int GenericDraweeHierarchy_viewAspectRatio = 2792;
        public static final int GradientColor_android_centerColor = 2793;
        public static final int GradientColor_android_centerX = 2794;
        public static final int GradientColor_android_centerY = 2795;
        public static final int GradientColor_android_endColor = 2796;
        public static final int GradientColor_android_endX = 2797;
        public static final int GradientColor_android_endY = 2798;
        public static final int GradientColor_android_gradientRadius = 2799;
        public static final int GradientColor_android_startColor = 2800;
        public static final int GradientColor_android_startX = 2801;
        public static final int GradientColor_android_startY = 2802;
        public static final int GradientColor_android_tileMode = 2803;
        public static final int GradientColor_android_type = 2804;
        public static final int GradientColorItem_android_color = 2805;
        public static final int GradientColorItem_android_offset = 2806;
        /**
         * A value identifies only its full prefixed name, never the shared suffix.
         * android_orientation appears under several prefixes with different numbers: 2663 for
         * ConstraintSet, 2807 here, 2811 for LinearLayoutCompat and 2910 for RecyclerView. Code
         * must not assume two names with the same suffix share a value.
         */
        public static final int LinearConstraintLayout_android_orientation = 2807;
        public static final int LinearLayoutCompat_android_baselineAligned = 2808;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 2809;
        public static final int LinearLayoutCompat_android_gravity = 2810;
        public static final int LinearLayoutCompat_android_orientation = 2811;
        public static final int LinearLayoutCompat_android_weightSum = 2812;
        public static final int LinearLayoutCompat_divider = 2813;
        public static final int LinearLayoutCompat_dividerPadding = 2814;
        public static final int LinearLayoutCompat_measureWithLargestChild = 2815;
        public static final int LinearLayoutCompat_showDividers = 2816;
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 2817;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 2818;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 2819;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 2820;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 2821;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 2822;
        /**
         * The MaterialEditText block spans 2823 to 2853, 31 constants, all with the met_ prefix
         * after the class name.
         */
        public static final int MaterialEditText_met_accentTypeface = 2823;
        public static final int MaterialEditText_met_autoValidate = 2824;
        public static final int MaterialEditText_met_baseColor = 2825;
        public static final int MaterialEditText_met_bottomTextSize = 2826;
        public static final int MaterialEditText_met_checkCharactersCountAtBeginning = 2827;
        public static final int MaterialEditText_met_clearButton = 2828;
        public static final int MaterialEditText_met_errorColor = 2829;
        public static final int MaterialEditText_met_floatingLabel = 2830;
        public static final int MaterialEditText_met_floatingLabelAlwaysShown = 2831;
        public static final int MaterialEditText_met_floatingLabelAnimating = 2832;
        public static final int MaterialEditText_met_floatingLabelPadding = 2833;
        public static final int MaterialEditText_met_floatingLabelText = 2834;
        public static final int MaterialEditText_met_floatingLabelTextColor = 2835;
        public static final int MaterialEditText_met_floatingLabelTextSize = 2836;
        public static final int MaterialEditText_met_helperText = 2837;
        public static final int MaterialEditText_met_helperTextAlwaysShown = 2838;
        public static final int MaterialEditText_met_helperTextColor = 2839;
        public static final int MaterialEditText_met_hideUnderline = 2840;
        public static final int MaterialEditText_met_iconLeft = 2841;
        public static final int MaterialEditText_met_iconPadding = 2842;
        public static final int MaterialEditText_met_iconRight = 2843;
        public static final int MaterialEditText_met_maxCharacters = 2844;
        public static final int MaterialEditText_met_minBottomTextLines = 2845;
        public static final int MaterialEditText_met_minCharacters = 2846;
        public static final int MaterialEditText_met_primaryColor = 2847;
        public static final int MaterialEditText_met_singleLineEllipsis = 2848;
        public static final int MaterialEditText_met_textColor = 2849;
        public static final int MaterialEditText_met_textColorHint = 2850;
        public static final int MaterialEditText_met_typeface = 2851;
        public static final int MaterialEditText_met_underlineColor = 2852;
        public static final int MaterialEditText_met_validateOnFocusLost = 2853;
        public static final int MenuGroup_android_checkableBehavior = 2854;
        public static final int MenuGroup_android_enabled = 2855;
        /**
         * The id suffix carries a different value under each prefix: 2650 for ConstraintSet, 2856
         * here and 2869 for MenuItem. Only the full name fixes the number.
         */
        public static final int MenuGroup_android_id = 2856;
        public static final int MenuGroup_android_menuCategory = 2857;
        public static final int MenuGroup_android_orderInCategory = 2858;
        public static final int MenuGroup_android_visible = 2859;
        public static final int MenuItem_actionLayout = 2860;
        public static final int MenuItem_actionProviderClass = 2861;
        public static final int MenuItem_actionViewClass = 2862;
        public static final int MenuItem_alphabeticModifiers = 2863;
        public static final int MenuItem_android_alphabeticShortcut = 2864;
        public static final int MenuItem_android_checkable = 2865;
        public static final int MenuItem_android_checked = 2866;
        public static final int MenuItem_android_enabled = 2867;
        public static final int MenuItem_android_icon = 2868;
        public static final int MenuItem_android_id = 2869;
        public static final int MenuItem_android_menuCategory = 2870;
        public static final int MenuItem_android_numericShortcut = 2871;
        public static final int MenuItem_android_onClick = 2872;
        public static final int MenuItem_android_orderInCategory = 2873;
        public static final int MenuItem_android_title = 2874;
        public static final int MenuItem_android_titleCondensed = 2875;
        public static final int MenuItem_android_visible = 2876;
        public static final int MenuItem_contentDescription = 2877;
        public static final int MenuItem_iconTint = 2878;
        public static final int MenuItem_iconTintMode = 2879;
        public static final int MenuItem_numericModifiers = 2880;
        public static final int MenuItem_showAsAction = 2881;
        public static final int MenuItem_tooltipText = 2882;
        public static final int MenuView_android_headerBackground = 2883;
        public static final int MenuView_android_horizontalDivider = 2884;
        public static final int MenuView_android_itemBackground = 2885;
        public static final int MenuView_android_itemIconDisabledAlpha = 2886;
        public static final int MenuView_android_itemTextAppearance = 2887;
        public static final int MenuView_android_verticalDivider = 2888;
        public static final int MenuView_android_windowAnimationStyle = 2889;
        public static final int MenuView_preserveIconSpacing = 2890;
        public static final int MenuView_subMenuArrow = 2891;
        /**
         * The PayPsdInputView block spans 2892 to 2901, ten constants. Its textSize, 2901, is a
         * separate constant from any other textSize-like name elsewhere in this class.
         */
        public static final int PayPsdInputView_bottomLineColor = 2892;
        public static final int PayPsdInputView_circleColor = 2893;
        public static final int PayPsdInputView_divideLineColor = 2894;
        public static final int PayPsdInputView_divideLineWidth = 2895;
        public static final int PayPsdInputView_maxCount = 2896;
        public static final int PayPsdInputView_psdType = 2897;
        public static final int PayPsdInputView_radius = 2898;
        public static final int PayPsdInputView_rectAngle = 2899;
        public static final int PayPsdInputView_textOrPoint = 2900;
        public static final int PayPsdInputView_textSize = 2901;
        public static final int PopupWindow_android_popupAnimationStyle = 2902;
        public static final int PopupWindow_android_popupBackground = 2903;
        public static final int PopupWindow_overlapAnchor = 2904;
        public static final int PopupWindowBackgroundState_state_above_anchor = 2905;
        public static final int RecycleListView_paddingBottomNoButtons = 2906;
        public static final int RecycleListView_paddingTopNoTitle = 2907;
        public static final int RecyclerView_android_clipToPadding = 2908;
        public static final int RecyclerView_android_descendantFocusability = 2909;
        public static final int RecyclerView_android_orientation = 2910;
        public static final int RecyclerView_fastScrollEnabled = 2911;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 2912;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 2913;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 2914;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 2915;
        public static final int RecyclerView_layoutManager = 2916;
        public static final int RecyclerView_reverseLayout = 2917;
        public static final int RecyclerView_spanCount = 2918;
        public static final int RecyclerView_stackFromEnd = 2919;
        /**
         * The RoundedImageView block spans 2920 to 2932, 13 constants. riv_tile_mode (2930),
         * riv_tile_mode_x (2931) and riv_tile_mode_y (2932) are three distinct values. One does
         * not stand in for the others when matched by number.
         */
        public static final int RoundedImageView_android_scaleType = 2920;
        public static final int RoundedImageView_riv_border_color = 2921;
        public static final int RoundedImageView_riv_border_width = 2922;
        public static final int RoundedImageView_riv_corner_radius = 2923;
        public static final int RoundedImageView_riv_corner_radius_bottom_left = 2924;
        public static final int RoundedImageView_riv_corner_radius_bottom_right = 2925;
        public static final int RoundedImageView_riv_corner_radius_top_left = 2926;
        public static final int RoundedImageView_riv_corner_radius_top_right = 2927;
        public static final int RoundedImageView_riv_mutate_background = 2928;
        public static final int RoundedImageView_riv_oval = 2929;
        public static final int RoundedImageView_riv_tile_mode = 2930;
        public static final int RoundedImageView_riv_tile_mode_x = 2931;
        public static final int RoundedImageView_riv_tile_mode_y = 2932;
        public static final int SearchView_android_focusable = 2933;
        public static final int SearchView_android_imeOptions = 2934;
        public static final int SearchView_android_inputType = 2935;
        public static final int SearchView_android_maxWidth = 2936;
        public static final int SearchView_closeIcon = 2937;
        public static final int SearchView_commitIcon = 2938;
        public static final int SearchView_defaultQueryHint = 2939;
        public static final int SearchView_goIcon = 2940;
        public static final int SearchView_iconifiedByDefault = 2941;
        public static final int SearchView_layout = 2942;
        public static final int SearchView_queryBackground = 2943;
        public static final int SearchView_queryHint = 2944;
        public static final int SearchView_searchHintIcon = 2945;
        public static final int SearchView_searchIcon = 2946;
        public static final int SearchView_submitBackground = 2947;
        public static final int SearchView_suggestionRowLayout = 2948;
        public static final int SearchView_voiceIcon = 2949;
        /**
         * The SimpleDraweeView names overlap GenericDraweeHierarchy by suffix but not by value.
         * actualImageScaleType here is 2951 against 2764 there.
         */
        public static final int SimpleDraweeView_actualImageResource = 2950;
        /**
         * This is the highest value in the class. A new constant appended after it keeps the
         * one-step run by taking 2952.
         */
        public static final int SimpleDraweeView_actualImageScaleType = 2951;
    }
}
