package com.torderix.metro.ridecodebysdk;

/**
 * Resource index constants; the nested styleable holder keeps attribute
 * index values for several view styles.
 */
public final class R2 {

    /**
     * Every value here is a compile-time constant, so the compiler copies it into each class that
     * reads it. Changing a number has no effect on classes built against the old number until they
     * are recompiled too. Because they are constant expressions, these fields can be used as
     * switch case labels and annotation arguments, which a non-final or computed field could not.
     * The values run from 2823 to 3134 with no gaps or repeats, and each entry is one more than
     * the line above it. So 312 entries fill 312 consecutive numbers, and inserting one in the
     * middle shifts every value after it.
     */
    public static final class styleable {
        /**
         * The run starts at 2823. Nothing in this class depends on that starting value beyond the
         * ordering of the entries that follow.
         */
        public final static int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 2823;
        public final static int ConstraintLayout_Layout_layout_constraintVertical_weight = 2824;
        public final static int ConstraintLayout_Layout_layout_constraintWidth_default = 2825;
        public final static int ConstraintLayout_Layout_layout_constraintWidth_max = 2826;
        public final static int ConstraintLayout_Layout_layout_constraintWidth_min = 2827;
        public final static int ConstraintLayout_Layout_layout_constraintWidth_percent = 2828;
        public final static int ConstraintLayout_Layout_layout_editor_absoluteX = 2829;
        public final static int ConstraintLayout_Layout_layout_editor_absoluteY = 2830;
        public final static int ConstraintLayout_Layout_layout_goneMarginBottom = 2831;
        public final static int ConstraintLayout_Layout_layout_goneMarginEnd = 2832;
        public final static int ConstraintLayout_Layout_layout_goneMarginLeft = 2833;
        public final static int ConstraintLayout_Layout_layout_goneMarginRight = 2834;
        public final static int ConstraintLayout_Layout_layout_goneMarginStart = 2835;
        public final static int ConstraintLayout_Layout_layout_goneMarginTop = 2836;
        public final static int ConstraintLayout_Layout_layout_optimizationLevel = 2837;
        /**
         * Placeholder entries form their own group, separate from ConstraintLayout_Layout. They
         * take the two numbers directly after optimizationLevel (2837).
         */
        public final static int ConstraintLayout_placeholder_content = 2838;
        public final static int ConstraintLayout_placeholder_emptyVisibility = 2839;
        /**
         * The ConstraintSet group repeats many ConstraintLayout_Layout names but gives them
         * different values. For example, goneMarginTop is 2836 under ConstraintLayout_Layout and
         * 2919 here. Choose the constant whose prefix matches the style being read, because the
         * bare attribute name does not identify a single value.
         */
        public final static int ConstraintSet_android_alpha = 2840;
        public final static int ConstraintSet_android_elevation = 2841;
        /**
         * The same suffix has a different value in each group: android_id is 2842 here, 3048 under
         * MenuGroup and 3061 under MenuItem.
         */
        public final static int ConstraintSet_android_id = 2842;
        public final static int ConstraintSet_android_layout_height = 2843;
        public final static int ConstraintSet_android_layout_marginBottom = 2844;
        public final static int ConstraintSet_android_layout_marginEnd = 2845;
        public final static int ConstraintSet_android_layout_marginLeft = 2846;
        public final static int ConstraintSet_android_layout_marginRight = 2847;
        public final static int ConstraintSet_android_layout_marginStart = 2848;
        public final static int ConstraintSet_android_layout_marginTop = 2849;
        public final static int ConstraintSet_android_layout_width = 2850;
        public final static int ConstraintSet_android_maxHeight = 2851;
        public final static int ConstraintSet_android_maxWidth = 2852;
        public final static int ConstraintSet_android_minHeight = 2853;
        public final static int ConstraintSet_android_minWidth = 2854;
        /**
         * android_orientation appears in four groups, each with its own value: 2855 here, 2999
         * under LinearConstraintLayout, 3003 under LinearLayoutCompat and 3102 under RecyclerView.
         */
        public final static int ConstraintSet_android_orientation = 2855;
        public final static int ConstraintSet_android_rotation = 2856;
        public final static int ConstraintSet_android_rotationX = 2857;
        public final static int ConstraintSet_android_rotationY = 2858;
        public final static int ConstraintSet_android_scaleX = 2859;
        public final static int ConstraintSet_android_scaleY = 2860;
        public final static int ConstraintSet_android_transformPivotX = 2861;
        public final static int ConstraintSet_android_transformPivotY = 2862;
        public final static int ConstraintSet_android_translationX = 2863;
        public final static int ConstraintSet_android_translationY = 2864;
        public final static int ConstraintSet_android_translationZ = 2865;
        public final static int ConstraintSet_android_visibility = 2866;
        public final static int ConstraintSet_barrierAllowsGoneWidgets = 2867;
        public final static int ConstraintSet_barrierDirection = 2868;
        public final static int ConstraintSet_chainUseRtl = 2869;
        public final static int ConstraintSet_constraint_referenced_ids = 2870;
        public final static int ConstraintSet_layout_constrainedHeight = 2871;
        public final static int ConstraintSet_layout_constrainedWidth = 2872;
        public final static int ConstraintSet_layout_constraintBaseline_creator = 2873;
        public final static int ConstraintSet_layout_constraintBaseline_toBaselineOf = 2874;
        public final static int ConstraintSet_layout_constraintBottom_creator = 2875;
        public final static int ConstraintSet_layout_constraintBottom_toBottomOf = 2876;
        public final static int ConstraintSet_layout_constraintBottom_toTopOf = 2877;
        public final static int ConstraintSet_layout_constraintCircle = 2878;
        public final static int ConstraintSet_layout_constraintCircleAngle = 2879;
        public final static int ConstraintSet_layout_constraintCircleRadius = 2880;
        public final static int ConstraintSet_layout_constraintDimensionRatio = 2881;
        public final static int ConstraintSet_layout_constraintEnd_toEndOf = 2882;
        public final static int ConstraintSet_layout_constraintEnd_toStartOf = 2883;
        public final static int ConstraintSet_layout_constraintGuide_begin = 2884;
        public final static int ConstraintSet_layout_constraintGuide_end = 2885;
        public final static int ConstraintSet_layout_constraintGuide_percent = 2886;
        public final static int ConstraintSet_layout_constraintHeight_default = 2887;
        public final static int ConstraintSet_layout_constraintHeight_max = 2888;
        public final static int ConstraintSet_layout_constraintHeight_min = 2889;
        public final static int ConstraintSet_layout_constraintHeight_percent = 2890;
        public final static int ConstraintSet_layout_constraintHorizontal_bias = 2891;
        public final static int ConstraintSet_layout_constraintHorizontal_chainStyle = 2892;
        public final static int ConstraintSet_layout_constraintHorizontal_weight = 2893;
        public final static int ConstraintSet_layout_constraintLeft_creator = 2894;
        public final static int ConstraintSet_layout_constraintLeft_toLeftOf = 2895;
        public final static int ConstraintSet_layout_constraintLeft_toRightOf = 2896;
        public final static int ConstraintSet_layout_constraintRight_creator = 2897;
        public final static int ConstraintSet_layout_constraintRight_toLeftOf = 2898;
        public final static int ConstraintSet_layout_constraintRight_toRightOf = 2899;
        public final static int ConstraintSet_layout_constraintStart_toEndOf = 2900;
        public final static int ConstraintSet_layout_constraintStart_toStartOf = 2901;
        public final static int ConstraintSet_layout_constraintTop_creator = 2902;
        public final static int ConstraintSet_layout_constraintTop_toBottomOf = 2903;
        public final static int ConstraintSet_layout_constraintTop_toTopOf = 2904;
        public final static int ConstraintSet_layout_constraintVertical_bias = 2905;
        public final static int ConstraintSet_layout_constraintVertical_chainStyle = 2906;
        public final static int ConstraintSet_layout_constraintVertical_weight = 2907;
        public final static int ConstraintSet_layout_constraintWidth_default = 2908;
        public final static int ConstraintSet_layout_constraintWidth_max = 2909;
        public final static int ConstraintSet_layout_constraintWidth_min = 2910;
        public final static int ConstraintSet_layout_constraintWidth_percent = 2911;
        public final static int ConstraintSet_layout_editor_absoluteX = 2912;
        public final static int ConstraintSet_layout_editor_absoluteY = 2913;
        public final static int ConstraintSet_layout_goneMarginBottom = 2914;
        public final static int ConstraintSet_layout_goneMarginEnd = 2915;
        public final static int ConstraintSet_layout_goneMarginLeft = 2916;
        public final static int ConstraintSet_layout_goneMarginRight = 2917;
        public final static int ConstraintSet_layout_goneMarginStart = 2918;
        public final static int ConstraintSet_layout_goneMarginTop = 2919;
        /**
         * CoordinatorLayout has two groups. This one holds the container entries (keylines and
         * statusBarBackground). The CoordinatorLayout_Layout group below holds the per-child
         * entries. The plural keylines (2920) and the singular Layout_layout_keyline (2928) are
         * distinct constants.
         */
        public final static int CoordinatorLayout_keylines = 2920;
        public final static int CoordinatorLayout_statusBarBackground = 2921;
        public final static int CoordinatorLayout_Layout_android_layout_gravity = 2922;
        public final static int CoordinatorLayout_Layout_layout_anchor = 2923;
        public final static int CoordinatorLayout_Layout_layout_anchorGravity = 2924;
        public final static int CoordinatorLayout_Layout_layout_behavior = 2925;
        public final static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 2926;
        public final static int CoordinatorLayout_Layout_layout_insetEdge = 2927;
        public final static int CoordinatorLayout_Layout_layout_keyline = 2928;
        public final static int DrawerArrowToggle_arrowHeadLength = 2929;
        public final static int DrawerArrowToggle_arrowShaftLength = 2930;
        public final static int DrawerArrowToggle_barLength = 2931;
        public final static int DrawerArrowToggle_barSize = 2932;
        public final static int DrawerArrowToggle_color = 2933;
        public final static int DrawerArrowToggle_drawableSize = 2934;
        public final static int DrawerArrowToggle_gapBetweenBars = 2935;
        public final static int DrawerArrowToggle_middleBarArrowSize = 2936;
        public final static int DrawerArrowToggle_spinBars = 2937;
        public final static int DrawerArrowToggle_thickness = 2938;
        public final static int DrawerArrowToggle_topBottomBarArrowSize = 2939;
        /**
         * The FontFamily group (2940–2945) is listed before FontFamilyFont, even though one name
         * is a prefix of the other. The two groups do not share any values.
         */
        public final static int FontFamily_fontProviderAuthority = 2940;
        public final static int FontFamily_fontProviderCerts = 2941;
        public final static int FontFamily_fontProviderFetchStrategy = 2942;
        public final static int FontFamily_fontProviderFetchTimeout = 2943;
        public final static int FontFamily_fontProviderPackage = 2944;
        public final static int FontFamily_fontProviderQuery = 2945;
        /**
         * FontFamilyFont holds both the android_-prefixed and the unprefixed form of the same five
         * names. The two forms of each name are always exactly five apart. For example,
         * android_fontWeight is 2949 and fontWeight is 2954, and android_font is 2946 and font is
         * 2951.
         */
        public final static int FontFamilyFont_android_font = 2946;
        public final static int FontFamilyFont_android_fontStyle = 2947;
        public final static int FontFamilyFont_android_fontVariationSettings = 2948;
        public final static int FontFamilyFont_android_fontWeight = 2949;
        public final static int FontFamilyFont_android_ttcIndex = 2950;
        public final static int FontFamilyFont_font = 2951;
        public final static int FontFamilyFont_fontStyle = 2952;
        public final static int FontFamilyFont_fontVariationSettings = 2953;
        public final static int FontFamilyFont_fontWeight = 2954;
        public final static int FontFamilyFont_ttcIndex = 2955;
        /**
         * The rounding entries include both Left/Right and Start/End variants for each corner,
         * eight constants from 2971 to 2978. These are separate values, so using the Left variant
         * does not read the Start one.
         */
        public final static int GenericDraweeHierarchy_actualImageScaleType = 2956;
        public final static int GenericDraweeHierarchy_backgroundImage = 2957;
        public final static int GenericDraweeHierarchy_fadeDuration = 2958;
        public final static int GenericDraweeHierarchy_failureImage = 2959;
        public final static int GenericDraweeHierarchy_failureImageScaleType = 2960;
        public final static int GenericDraweeHierarchy_overlayImage = 2961;
        public final static int GenericDraweeHierarchy_placeholderImage = 2962;
        public final static int GenericDraweeHierarchy_placeholderImageScaleType = 2963;
        public final static int GenericDraweeHierarchy_pressedStateOverlayImage = 2964;
        public final static int GenericDraweeHierarchy_progressBarAutoRotateInterval = 2965;
        public final static int GenericDraweeHierarchy_progressBarImage = 2966;
        public final static int GenericDraweeHierarchy_progressBarImageScaleType = 2967;
        public final static int GenericDraweeHierarchy_retryImage = 2968;
        public final static int GenericDraweeHierarchy_retryImageScaleType = 2969;
        public final static int GenericDraweeHierarchy_roundAsCircle = 2970;
        public final static int GenericDraweeHierarchy_roundBottomEnd = 2971;
        public final static int GenericDraweeHierarchy_roundBottomLeft = 2972;
        public final static int GenericDraweeHierarchy_roundBottomRight = 2973;
        public final static int GenericDraweeHierarchy_roundBottomStart = 2974;
        public final static int GenericDraweeHierarchy_roundTopEnd = 2975;
        public final static int GenericDraweeHierarchy_roundTopLeft = 2976;
        public final static int GenericDraweeHierarchy_roundTopRight = 2977;
        public final static int GenericDraweeHierarchy_roundTopStart = 2978;
        public final static int GenericDraweeHierarchy_roundWithOverlayColor = 2979;
        public final static int GenericDraweeHierarchy_roundedCornerRadius = 2980;
        public final static int GenericDraweeHierarchy_roundingBorderColor = 2981;
        public final static int GenericDraweeHierarchy_roundingBorderPadding = 2982;
        public final static int GenericDraweeHierarchy_roundingBorderWidth = 2983;
        public final static int GenericDraweeHierarchy_viewAspectRatio = 2984;
        /**
         * GradientColor (2985–2996) and GradientColorItem (2997–2998) are separate groups. The
         * android_color entry exists only under GradientColorItem.
         */
        public final static int GradientColor_android_centerColor = 2985;
        public final static int GradientColor_android_centerX = 2986;
        public final static int GradientColor_android_centerY = 2987;
        public final static int GradientColor_android_endColor = 2988;
        public final static int GradientColor_android_endX = 2989;
        public final static int GradientColor_android_endY = 2990;
        public final static int GradientColor_android_gradientRadius = 2991;
        public final static int GradientColor_android_startColor = 2992;
        public final static int GradientColor_android_startX = 2993;
        public final static int GradientColor_android_startY = 2994;
        public final static int GradientColor_android_tileMode = 2995;
        public final static int GradientColor_android_type = 2996;
        public final static int GradientColorItem_android_color = 2997;
        public final static int GradientColorItem_android_offset = 2998;
        /**
         * This group has a single entry. Its value, 2999, falls between GradientColorItem and
         * LinearLayoutCompat.
         */
        public final static int LinearConstraintLayout_android_orientation = 2999;
        public final static int LinearLayoutCompat_android_baselineAligned = 3000;
        public final static int LinearLayoutCompat_android_baselineAlignedChildIndex = 3001;
        public final static int LinearLayoutCompat_android_gravity = 3002;
        public final static int LinearLayoutCompat_android_orientation = 3003;
        public final static int LinearLayoutCompat_android_weightSum = 3004;
        public final static int LinearLayoutCompat_divider = 3005;
        public final static int LinearLayoutCompat_dividerPadding = 3006;
        public final static int LinearLayoutCompat_measureWithLargestChild = 3007;
        public final static int LinearLayoutCompat_showDividers = 3008;
        /**
         * The LinearLayoutCompat_Layout entries (3009–3012) are per-child entries. The
         * LinearLayoutCompat container group ends at showDividers (3008), and its android_gravity
         * (3002) is a different constant from Layout_android_layout_gravity (3009).
         */
        public final static int LinearLayoutCompat_Layout_android_layout_gravity = 3009;
        public final static int LinearLayoutCompat_Layout_android_layout_height = 3010;
        public final static int LinearLayoutCompat_Layout_android_layout_weight = 3011;
        public final static int LinearLayoutCompat_Layout_android_layout_width = 3012;
        public final static int ListPopupWindow_android_dropDownHorizontalOffset = 3013;
        public final static int ListPopupWindow_android_dropDownVerticalOffset = 3014;
        /**
         * The MaterialEditText entries all carry the met_ prefix and fill 3015 to 3045, 31 values
         * in all.
         */
        public final static int MaterialEditText_met_accentTypeface = 3015;
        public final static int MaterialEditText_met_autoValidate = 3016;
        public final static int MaterialEditText_met_baseColor = 3017;
        public final static int MaterialEditText_met_bottomTextSize = 3018;
        public final static int MaterialEditText_met_checkCharactersCountAtBeginning = 3019;
        public final static int MaterialEditText_met_clearButton = 3020;
        public final static int MaterialEditText_met_errorColor = 3021;
        public final static int MaterialEditText_met_floatingLabel = 3022;
        public final static int MaterialEditText_met_floatingLabelAlwaysShown = 3023;
        public final static int MaterialEditText_met_floatingLabelAnimating = 3024;
        public final static int MaterialEditText_met_floatingLabelPadding = 3025;
        public final static int MaterialEditText_met_floatingLabelText = 3026;
        public final static int MaterialEditText_met_floatingLabelTextColor = 3027;
        public final static int MaterialEditText_met_floatingLabelTextSize = 3028;
        public final static int MaterialEditText_met_helperText = 3029;
        public final static int MaterialEditText_met_helperTextAlwaysShown = 3030;
        public final static int MaterialEditText_met_helperTextColor = 3031;
        public final static int MaterialEditText_met_hideUnderline = 3032;
        public final static int MaterialEditText_met_iconLeft = 3033;
        public final static int MaterialEditText_met_iconPadding = 3034;
        public final static int MaterialEditText_met_iconRight = 3035;
        public final static int MaterialEditText_met_maxCharacters = 3036;
        public final static int MaterialEditText_met_minBottomTextLines = 3037;
        public final static int MaterialEditText_met_minCharacters = 3038;
        public final static int MaterialEditText_met_primaryColor = 3039;
        public final static int MaterialEditText_met_singleLineEllipsis = 3040;
        public final static int MaterialEditText_met_textColor = 3041;
        public final static int MaterialEditText_met_textColorHint = 3042;
        public final static int MaterialEditText_met_typeface = 3043;
        public final static int MaterialEditText_met_underlineColor = 3044;
        public final static int MaterialEditText_met_validateOnFocusLost = 3045;
        public final static int MenuGroup_android_checkableBehavior = 3046;
        public final static int MenuGroup_android_enabled = 3047;
        public final static int MenuGroup_android_id = 3048;
        public final static int MenuGroup_android_menuCategory = 3049;
        public final static int MenuGroup_android_orderInCategory = 3050;
        public final static int MenuGroup_android_visible = 3051;
        /**
         * MenuItem mixes android_-prefixed and unprefixed names in a single numbering, so its
         * entries are not grouped by prefix. contentDescription (3069) follows android_visible
         * (3068).
         */
        public final static int MenuItem_actionLayout = 3052;
        public final static int MenuItem_actionProviderClass = 3053;
        public final static int MenuItem_actionViewClass = 3054;
        public final static int MenuItem_alphabeticModifiers = 3055;
        public final static int MenuItem_android_alphabeticShortcut = 3056;
        public final static int MenuItem_android_checkable = 3057;
        public final static int MenuItem_android_checked = 3058;
        public final static int MenuItem_android_enabled = 3059;
        public final static int MenuItem_android_icon = 3060;
        public final static int MenuItem_android_id = 3061;
        public final static int MenuItem_android_menuCategory = 3062;
        public final static int MenuItem_android_numericShortcut = 3063;
        public final static int MenuItem_android_onClick = 3064;
        public final static int MenuItem_android_orderInCategory = 3065;
        public final static int MenuItem_android_title = 3066;
        public final static int MenuItem_android_titleCondensed = 3067;
        public final static int MenuItem_android_visible = 3068;
        public final static int MenuItem_contentDescription = 3069;
        public final static int MenuItem_iconTint = 3070;
        public final static int MenuItem_iconTintMode = 3071;
        public final static int MenuItem_numericModifiers = 3072;
        public final static int MenuItem_showAsAction = 3073;
        public final static int MenuItem_tooltipText = 3074;
        public final static int MenuView_android_headerBackground = 3075;
        public final static int MenuView_android_horizontalDivider = 3076;
        public final static int MenuView_android_itemBackground = 3077;
        public final static int MenuView_android_itemIconDisabledAlpha = 3078;
        public final static int MenuView_android_itemTextAppearance = 3079;
        public final static int MenuView_android_verticalDivider = 3080;
        public final static int MenuView_android_windowAnimationStyle = 3081;
        public final static int MenuView_preserveIconSpacing = 3082;
        public final static int MenuView_subMenuArrow = 3083;
        /**
         * This group has ten entries, 3084 to 3093.
         */
        public final static int PayPsdInputView_bottomLineColor = 3084;
        public final static int PayPsdInputView_circleColor = 3085;
        public final static int PayPsdInputView_divideLineColor = 3086;
        public final static int PayPsdInputView_divideLineWidth = 3087;
        public final static int PayPsdInputView_maxCount = 3088;
        public final static int PayPsdInputView_psdType = 3089;
        public final static int PayPsdInputView_radius = 3090;
        public final static int PayPsdInputView_rectAngle = 3091;
        public final static int PayPsdInputView_textOrPoint = 3092;
        public final static int PayPsdInputView_textSize = 3093;
        public final static int PopupWindow_android_popupAnimationStyle = 3094;
        public final static int PopupWindow_android_popupBackground = 3095;
        public final static int PopupWindow_overlapAnchor = 3096;
        /**
         * PopupWindowBackgroundState is a separate single-entry group. It is not part of
         * PopupWindow, whose last entry is overlapAnchor (3096).
         */
        public final static int PopupWindowBackgroundState_state_above_anchor = 3097;
        public final static int RecycleListView_paddingBottomNoButtons = 3098;
        public final static int RecycleListView_paddingTopNoTitle = 3099;
        public final static int RecyclerView_android_clipToPadding = 3100;
        public final static int RecyclerView_android_descendantFocusability = 3101;
        public final static int RecyclerView_android_orientation = 3102;
        public final static int RecyclerView_fastScrollEnabled = 3103;
        public final static int RecyclerView_fastScrollHorizontalThumbDrawable = 3104;
        public final static int RecyclerView_fastScrollHorizontalTrackDrawable = 3105;
        public final static int RecyclerView_fastScrollVerticalThumbDrawable = 3106;
        public final static int RecyclerView_fastScrollVerticalTrackDrawable = 3107;
        public final static int RecyclerView_layoutManager = 3108;
        public final static int RecyclerView_reverseLayout = 3109;
        public final static int RecyclerView_spanCount = 3110;
        public final static int RecyclerView_stackFromEnd = 3111;
        /**
         * The RoundedImageView group has one riv_corner_radius entry (3115) followed by four
         * per-corner entries (3116–3119). It also has riv_tile_mode (3122) followed by separate x
         * and y entries (3123, 3124). Each of these is a distinct constant.
         */
        public final static int RoundedImageView_android_scaleType = 3112;
        public final static int RoundedImageView_riv_border_color = 3113;
        public final static int RoundedImageView_riv_border_width = 3114;
        public final static int RoundedImageView_riv_corner_radius = 3115;
        public final static int RoundedImageView_riv_corner_radius_bottom_left = 3116;
        public final static int RoundedImageView_riv_corner_radius_bottom_right = 3117;
        public final static int RoundedImageView_riv_corner_radius_top_left = 3118;
        public final static int RoundedImageView_riv_corner_radius_top_right = 3119;
        public final static int RoundedImageView_riv_mutate_background = 3120;
        public final static int RoundedImageView_riv_oval = 3121;
        public final static int RoundedImageView_riv_tile_mode = 3122;
        public final static int RoundedImageView_riv_tile_mode_x = 3123;
        public final static int RoundedImageView_riv_tile_mode_y = 3124;
        public final static int SearchView_android_focusable = 3125;
        public final static int SearchView_android_imeOptions = 3126;
        public final static int SearchView_android_inputType = 3127;
        public final static int SearchView_android_maxWidth = 3128;
        public final static int SearchView_closeIcon = 3129;
        public final static int SearchView_commitIcon = 3130;
        public final static int SearchView_defaultQueryHint = 3131;
        public final static int SearchView_goIcon = 3132;
        public final static int SearchView_iconifiedByDefault = 3133;
        /**
         * This is the last entry, and the run ends at 3134. An entry added at the end would need
         * 3135 to keep the numbering free of gaps.
         */
        public final static int SearchView_layout = 3134;
    }
}
