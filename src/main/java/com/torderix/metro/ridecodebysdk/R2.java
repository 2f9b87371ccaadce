/*
 * Gives names to fixed int numbers, sorted into nested holder classes by kind of resource:
 * animations, arrays, view ids, integers, layouts, styles and styleable attributes. No method runs
 * here; other classes only read the fields, using each number as a key to compare, switch on or
 * pass along. Each nested class owns its own band of numbers and no two bands overlap, so none of
 * the 870 fields shares its number with another. Every band except id rises by exactly one per
 * field, in the order the fields are written, while id rises in uneven steps.
 */
package com.torderix.metro.ridecodebysdk;

/**
 * Resource index constants; the nested styleable holder keeps attribute
 * index values for several view styles.
 * Holds the style and styleable resource id constants for the theme and
 * widget attributes in this range.
 * Every field here is a static final int set from a literal, so each is a compile-time constant.
 * That lets it serve as an annotation value or a switch case label, but Java copies the number
 * into any class that uses it. If a value changes here, those callers keep the old number until
 * they are recompiled too.
 * Every value here is a compile-time constant, so any class that reads one gets the number copied
 * into it when it is compiled. Changing a number has no effect on such a class until it is
 * recompiled too.
 */
public final class R2 {

    /**
     * Holds 560 fields numbered 2823 through 3382, one apart with no gap, so a field's number is
     * 2823 plus its place in the list counted from zero; SearchView_layout, 311 places down, is
     * 3134. Fields come in runs that share a group name such as ConstraintSet or Theme, and each
     * run picks up where the one before it stopped. A number is therefore not a position within
     * its own group: ConstraintSet_android_alpha opens its run yet holds 2840, not zero.
     */
    public static final class styleable {
        /**
         * The first fifteen fields, 2823 to 2837, belong to the ConstraintLayout_Layout run. Each
         * of the fourteen from constraintVertical_chainStyle to goneMarginTop has a ConstraintSet
         * field with the same attribute name exactly 83 higher, as 2823 against 2906 and 2836
         * against 2919. That distance only arises from the other names sorted between them, so a
         * value should be read from its own field rather than worked out by adding 83.
         */
        public final static int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 2823;
        public final static int ConstraintLayout_Layout_layout_constraintVertical_weight = 2824;
        public final static int ConstraintLayout_Layout_layout_constraintWidth_default = 2825;
        public final static int ConstraintLayout_Layout_layout_constraintWidth_max = 2826;
        public final static int ConstraintLayout_Layout_layout_constraintWidth_min = 2827;
        public final static int ConstraintLayout_Layout_layout_constraintWidth_percent = 2828;
        public final static int ConstraintLayout_Layout_layout_editor_absoluteX = 2829;
        public final static int ConstraintLayout_Layout_layout_editor_absoluteY = 2830;
        /**
         * The six goneMargin sides take 2831 to 2836 in name order, Bottom, End, Left, Right,
         * Start, Top, not in the order of the edges around a view; one more than goneMarginBottom
         * (2831) is goneMarginEnd (2832), not the top or left margin.
         */
        public final static int ConstraintLayout_Layout_layout_goneMarginBottom = 2831;
        public final static int ConstraintLayout_Layout_layout_goneMarginEnd = 2832;
        public final static int ConstraintLayout_Layout_layout_goneMarginLeft = 2833;
        public final static int ConstraintLayout_Layout_layout_goneMarginRight = 2834;
        public final static int ConstraintLayout_Layout_layout_goneMarginStart = 2835;
        public final static int ConstraintLayout_Layout_layout_goneMarginTop = 2836;
        /**
         * layout_optimizationLevel has no ConstraintSet counterpart, so the 83-apart pairing ends
         * one line above, at goneMarginTop, and 2837 is the last number of this run.
         */
        public final static int ConstraintLayout_Layout_layout_optimizationLevel = 2837;
        /**
         * ConstraintLayout_placeholder is a group of its own with two numbers, 2838 and 2839. Its
         * lowercase 'p' sorts after the capital 'L' of Layout, which places this pair after that
         * run rather than before it.
         */
        public final static int ConstraintLayout_placeholder_content = 2838;
        public final static int ConstraintLayout_placeholder_emptyVisibility = 2839;
        /**
         * ConstraintSet takes 80 numbers, 2840 to 2919, the longest run in this class after Theme.
         * Its 27 android_ attributes fill 2840 to 2866 because 'android' sorts ahead of barrier,
         * chain, constraint and layout, the run's other leading words.
         */
        public final static int ConstraintSet_android_alpha = 2840;
        public final static int ConstraintSet_android_elevation = 2841;
        /**
         * The attribute name android_id recurs under four groups with four different numbers: 2842
         * here, 3048 under MenuGroup, 3061 under MenuItem and 3380 under ViewStubCompat. A number
         * thus fixes the group as well as the attribute, and a comparison against one of them does
         * not match the other three.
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
         * android_orientation is split the same way: 2855 here, 2999 under LinearConstraintLayout,
         * 3003 under LinearLayoutCompat and 3102 under RecyclerView, four separate keys for one
         * attribute name.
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
        /**
         * From 2867 on come the run's own attributes: the two barrier names, chainUseRtl and
         * constraint_referenced_ids take 2867 to 2870, and the 49 layout_ names fill 2871 to 2919.
         */
        public final static int ConstraintSet_barrierAllowsGoneWidgets = 2867;
        public final static int ConstraintSet_barrierDirection = 2868;
        public final static int ConstraintSet_chainUseRtl = 2869;
        public final static int ConstraintSet_constraint_referenced_ids = 2870;
        public final static int ConstraintSet_layout_constrainedHeight = 2871;
        public final static int ConstraintSet_layout_constrainedWidth = 2872;
        /**
         * Where an edge has a creator field, it sits right before that edge's connection fields,
         * since 'creator' sorts ahead of 'to': constraintBottom_creator is 2875, followed by
         * toBottomOf 2876 and toTopOf 2877. The End and Start edges have no creator field, so
         * their pairs, 2882 to 2883 and 2900 to 2901, stand alone.
         */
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
        /**
         * The three guideline attributes, begin, end and percent, take 2884 to 2886 in name order;
         * they have no partners in the ConstraintLayout_Layout fields above.
         */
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
         * CoordinatorLayout takes two numbers, 2920 and 2921, and CoordinatorLayout_Layout the
         * next seven, 2922 to 2928. The group's own fields come first even though 'L' has a lower
         * character code than 'k'; runs are ordered by group and names are sorted within each run,
         * so the whole list is not one plain sort of the field names.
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
        /**
         * DrawerArrowToggle fills 2929 to 2939, eleven numbers for eleven attribute names, none of
         * them with the android_ part.
         */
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
         * FontFamily takes six numbers, 2940 to 2945, all for fontProvider attributes; the
         * FontFamilyFont run follows from 2946, because the shorter group name sorts first.
         */
        public final static int FontFamily_fontProviderAuthority = 2940;
        public final static int FontFamily_fontProviderCerts = 2941;
        public final static int FontFamily_fontProviderFetchStrategy = 2942;
        public final static int FontFamily_fontProviderFetchTimeout = 2943;
        public final static int FontFamily_fontProviderPackage = 2944;
        public final static int FontFamily_fontProviderQuery = 2945;
        /**
         * FontFamilyFont holds five attributes twice, once with android_ and once without. Every
         * plain field is exactly 5 above its android_ partner, as font 2951 against android_font
         * 2946, because the five android_ names sort first in the same order as the plain five.
         * The two fields of a pair are different numbers, so a check against one does not match
         * the other.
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
         * GenericDraweeHierarchy takes 29 numbers, 2956 to 2984. SimpleDraweeView repeats all 29
         * attribute names further down, adding actualImageResource and actualImageUri, and every
         * shared name gets another number there: actualImageScaleType is 187 higher, while
         * roundAsCircle, at 2970 here and 3158 there, is 188 higher, since actualImageUri sorts
         * between them and shifts the later names by one more.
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
        /**
         * roundWithOverlayColor (2979) comes before roundedCornerRadius (2980): names sort by
         * character code, and the capital 'W' is lower than the lowercase 'e'.
         */
        public final static int GenericDraweeHierarchy_roundWithOverlayColor = 2979;
        public final static int GenericDraweeHierarchy_roundedCornerRadius = 2980;
        public final static int GenericDraweeHierarchy_roundingBorderColor = 2981;
        public final static int GenericDraweeHierarchy_roundingBorderPadding = 2982;
        public final static int GenericDraweeHierarchy_roundingBorderWidth = 2983;
        public final static int GenericDraweeHierarchy_viewAspectRatio = 2984;
        /**
         * GradientColor takes twelve numbers, 2985 to 2996, every one an android_ attribute;
         * GradientColorItem follows with android_color 2997 and android_offset 2998, after the
         * shorter group name.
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
         * LinearConstraintLayout has a single field at 2999, so the group holds one number and the
         * next group starts at 3000.
         */
        public final static int LinearConstraintLayout_android_orientation = 2999;
        /**
         * LinearLayoutCompat takes nine numbers, 3000 to 3008: five android_ attributes first,
         * then divider, dividerPadding, measureWithLargestChild and showDividers. The child-layout
         * group LinearLayoutCompat_Layout comes after the whole run, at 3009 to 3012.
         */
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
         * The four LinearLayoutCompat_Layout fields run gravity, height, weight, width in name
         * order; android_layout_gravity here is 3009, while
         * CoordinatorLayout_Layout_android_layout_gravity is 2922.
         */
        public final static int LinearLayoutCompat_Layout_android_layout_gravity = 3009;
        public final static int LinearLayoutCompat_Layout_android_layout_height = 3010;
        public final static int LinearLayoutCompat_Layout_android_layout_weight = 3011;
        public final static int LinearLayoutCompat_Layout_android_layout_width = 3012;
        /**
         * ListPopupWindow's two offsets are 3013 and 3014. Spinner has the same two attribute
         * names at 3174 and 3176, not adjacent there, because Spinner_android_dropDownSelector
         * (3175) sorts between them.
         */
        public final static int ListPopupWindow_android_dropDownHorizontalOffset = 3013;
        public final static int ListPopupWindow_android_dropDownVerticalOffset = 3014;
        /**
         * MaterialEditText fills 31 numbers, 3015 to 3045. Every name carries the met_ part, so
         * the order within the run is set by what follows it, from met_accentTypeface at 3015 to
         * met_validateOnFocusLost at 3045.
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
        /**
         * MenuGroup's six fields, 3046 to 3051, are all android_ attributes; android_enabled is
         * 3047 here and 3059 under MenuItem, and android_visible is 3051 here and 3068 there.
         */
        public final static int MenuGroup_android_checkableBehavior = 3046;
        public final static int MenuGroup_android_enabled = 3047;
        public final static int MenuGroup_android_id = 3048;
        public final static int MenuGroup_android_menuCategory = 3049;
        public final static int MenuGroup_android_orderInCategory = 3050;
        public final static int MenuGroup_android_visible = 3051;
        /**
         * MenuItem takes 23 numbers, 3052 to 3074. Its 13 android_ attributes sit in the middle,
         * 3056 to 3068, because actionLayout, actionProviderClass, actionViewClass and
         * alphabeticModifiers sort ahead of 'android' while contentDescription and the rest sort
         * after it.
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
        /**
         * MenuView takes nine numbers, 3075 to 3083: seven android_ attributes, then
         * preserveIconSpacing 3082 and subMenuArrow 3083.
         */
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
         * PayPsdInputView fills ten numbers, 3084 to 3093, none of them android_ attributes; the
         * run starts at bottomLineColor and ends at textSize.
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
        /**
         * PopupWindow takes 3094 to 3096, PopupWindowBackgroundState the single number 3097, and
         * RecycleListView 3098 and 3099. RecycleListView comes before RecyclerView because its
         * capital 'L' sorts below the lowercase 'r'.
         */
        public final static int PopupWindow_android_popupAnimationStyle = 3094;
        public final static int PopupWindow_android_popupBackground = 3095;
        public final static int PopupWindow_overlapAnchor = 3096;
        public final static int PopupWindowBackgroundState_state_above_anchor = 3097;
        public final static int RecycleListView_paddingBottomNoButtons = 3098;
        public final static int RecycleListView_paddingTopNoTitle = 3099;
        /**
         * RecyclerView fills twelve numbers, 3100 to 3111: three android_ attributes, the four
         * fastScroll drawables after fastScrollEnabled, then layoutManager, reverseLayout,
         * spanCount and stackFromEnd.
         */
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
         * RoundedImageView takes thirteen numbers, 3112 to 3124: android_scaleType, then twelve
         * riv_ names. riv_corner_radius (3115) precedes its four corner forms (3116 to 3119), and
         * riv_tile_mode (3122) precedes its _x and _y forms, since a name sorts before any longer
         * name that begins with it.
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
        /**
         * SearchView takes seventeen numbers, 3125 to 3141; the run is not broken by the change of
         * layout a few lines down, and its numbers go on one apart.
         */
        public final static int SearchView_android_focusable = 3125;
        public final static int SearchView_android_imeOptions = 3126;
        public final static int SearchView_android_inputType = 3127;
        public final static int SearchView_android_maxWidth = 3128;
        public final static int SearchView_closeIcon = 3129;
        public final static int SearchView_commitIcon = 3130;
        public final static int SearchView_defaultQueryHint = 3131;
        public final static int SearchView_goIcon = 3132;
        public final static int SearchView_iconifiedByDefault = 3133;
        public final static int SearchView_layout = 3134;

                  /**
                   * From here to the end of styleable the modifiers read public static final, not
                   * public final static, and the lines sit deeper; Java treats both orders alike,
                   * and the numbers carry on from SearchView_layout's 3134 without a gap.
                   */
                  public static final int SearchView_queryBackground = 3135;
                  public static final int SearchView_queryHint = 3136;
                  public static final int SearchView_searchHintIcon = 3137;
                  public static final int SearchView_searchIcon = 3138;
                  public static final int SearchView_submitBackground = 3139;
                  public static final int SearchView_suggestionRowLayout = 3140;
                  public static final int SearchView_voiceIcon = 3141;
                  /**
                   * SimpleDraweeView is the longest run after Theme and ConstraintSet, 31 numbers
                   * from 3142 to 3172; actualImageResource and actualImageUri, the two names
                   * GenericDraweeHierarchy lacks, sit at 3142 and 3144.
                   */
                  public static final int SimpleDraweeView_actualImageResource = 3142;
                  public static final int SimpleDraweeView_actualImageScaleType = 3143;
                  public static final int SimpleDraweeView_actualImageUri = 3144;
                  public static final int SimpleDraweeView_backgroundImage = 3145;
                  public static final int SimpleDraweeView_fadeDuration = 3146;
                  public static final int SimpleDraweeView_failureImage = 3147;
                  public static final int SimpleDraweeView_failureImageScaleType = 3148;
                  public static final int SimpleDraweeView_overlayImage = 3149;
                  public static final int SimpleDraweeView_placeholderImage = 3150;
                  public static final int SimpleDraweeView_placeholderImageScaleType = 3151;
                  public static final int SimpleDraweeView_pressedStateOverlayImage = 3152;
                  public static final int SimpleDraweeView_progressBarAutoRotateInterval = 3153;
                  public static final int SimpleDraweeView_progressBarImage = 3154;
                  public static final int SimpleDraweeView_progressBarImageScaleType = 3155;
                  public static final int SimpleDraweeView_retryImage = 3156;
                  public static final int SimpleDraweeView_retryImageScaleType = 3157;
                  public static final int SimpleDraweeView_roundAsCircle = 3158;
                  public static final int SimpleDraweeView_roundBottomEnd = 3159;
                  public static final int SimpleDraweeView_roundBottomLeft = 3160;
                  public static final int SimpleDraweeView_roundBottomRight = 3161;
                  public static final int SimpleDraweeView_roundBottomStart = 3162;
                  public static final int SimpleDraweeView_roundTopEnd = 3163;
                  public static final int SimpleDraweeView_roundTopLeft = 3164;
                  public static final int SimpleDraweeView_roundTopRight = 3165;
                  public static final int SimpleDraweeView_roundTopStart = 3166;
                  public static final int SimpleDraweeView_roundWithOverlayColor = 3167;
                  public static final int SimpleDraweeView_roundedCornerRadius = 3168;
                  public static final int SimpleDraweeView_roundingBorderColor = 3169;
                  public static final int SimpleDraweeView_roundingBorderPadding = 3170;
                  public static final int SimpleDraweeView_roundingBorderWidth = 3171;
                  public static final int SimpleDraweeView_viewAspectRatio = 3172;
                  /**
                   * Spinner takes fourteen numbers, 3173 to 3186. android_prompt (3181) and prompt
                   * (3185) are two fields with two numbers, as are Spinner_android_popupBackground
                   * (3180) and PopupWindow_android_popupBackground (3095).
                   */
                  public static final int Spinner_android_background = 3173;
                  public static final int Spinner_android_dropDownHorizontalOffset = 3174;
                  public static final int Spinner_android_dropDownSelector = 3175;
                  public static final int Spinner_android_dropDownVerticalOffset = 3176;
                  public static final int Spinner_android_dropDownWidth = 3177;
                  public static final int Spinner_android_entries = 3178;
                  public static final int Spinner_android_gravity = 3179;
                  public static final int Spinner_android_popupBackground = 3180;
                  public static final int Spinner_android_prompt = 3181;
                  public static final int Spinner_disableChildrenWhenDisabled = 3182;
                  public static final int Spinner_popupPromptView = 3183;
                  public static final int Spinner_popupTheme = 3184;
                  public static final int Spinner_prompt = 3185;
                  public static final int Spinner_spinnerMode = 3186;
                  /**
                   * StateListDrawable takes six android_ attributes, 3187 to 3192, and
                   * StateListDrawableItem the single number 3193.
                   */
                  public static final int StateListDrawable_android_constantSize = 3187;
                  public static final int StateListDrawable_android_dither = 3188;
                  public static final int StateListDrawable_android_enterFadeDuration = 3189;
                  public static final int StateListDrawable_android_exitFadeDuration = 3190;
                  public static final int StateListDrawable_android_variablePadding = 3191;
                  public static final int StateListDrawable_android_visible = 3192;
                  public static final int StateListDrawableItem_android_drawable = 3193;
                  /**
                   * SwitchCompat fills fourteen numbers, 3194 to 3207: android_textOff,
                   * android_textOn and android_thumb first, then its own eleven names, ending with
                   * the track fields at 3205 to 3207.
                   */
                  public static final int SwitchCompat_android_textOff = 3194;
                  public static final int SwitchCompat_android_textOn = 3195;
                  public static final int SwitchCompat_android_thumb = 3196;
                  public static final int SwitchCompat_showText = 3197;
                  public static final int SwitchCompat_splitTrack = 3198;
                  public static final int SwitchCompat_switchMinWidth = 3199;
                  public static final int SwitchCompat_switchPadding = 3200;
                  public static final int SwitchCompat_switchTextAppearance = 3201;
                  public static final int SwitchCompat_thumbTextPadding = 3202;
                  public static final int SwitchCompat_thumbTint = 3203;
                  public static final int SwitchCompat_thumbTintMode = 3204;
                  public static final int SwitchCompat_track = 3205;
                  public static final int SwitchCompat_trackTint = 3206;
                  public static final int SwitchCompat_trackTintMode = 3207;
                  /**
                   * TextAppearance takes sixteen numbers, 3208 to 3223: twelve android_
                   * attributes, then four of its own. android_fontFamily (3208) and fontFamily
                   * (3220) are twelve apart, and android_textColor here (3213) differs from the
                   * other textColor fields in the class.
                   */
                  public static final int TextAppearance_android_fontFamily = 3208;
                  public static final int TextAppearance_android_shadowColor = 3209;
                  public static final int TextAppearance_android_shadowDx = 3210;
                  public static final int TextAppearance_android_shadowDy = 3211;
                  public static final int TextAppearance_android_shadowRadius = 3212;
                  public static final int TextAppearance_android_textColor = 3213;
                  public static final int TextAppearance_android_textColorHint = 3214;
                  public static final int TextAppearance_android_textColorLink = 3215;
                  public static final int TextAppearance_android_textFontWeight = 3216;
                  public static final int TextAppearance_android_textSize = 3217;
                  public static final int TextAppearance_android_textStyle = 3218;
                  public static final int TextAppearance_android_typeface = 3219;
                  public static final int TextAppearance_fontFamily = 3220;
                  public static final int TextAppearance_fontVariationSettings = 3221;
                  public static final int TextAppearance_textAllCaps = 3222;
                  public static final int TextAppearance_textLocale = 3223;
                  /**
                   * Theme is the longest run, 107 numbers from 3224 to 3330. Only two android_
                   * fields appear, at 3259 and 3260, in the middle of the run, because the many
                   * action and alert names sort ahead of 'android'.
                   */
                  public static final int Theme_actionBarDivider = 3224;
                  public static final int Theme_actionBarItemBackground = 3225;
                  public static final int Theme_actionBarPopupTheme = 3226;
                  public static final int Theme_actionBarSize = 3227;
                  public static final int Theme_actionBarSplitStyle = 3228;
                  public static final int Theme_actionBarStyle = 3229;
                  public static final int Theme_actionBarTabBarStyle = 3230;
                  public static final int Theme_actionBarTabStyle = 3231;
                  public static final int Theme_actionBarTabTextStyle = 3232;
                  public static final int Theme_actionBarTheme = 3233;
                  public static final int Theme_actionBarWidgetTheme = 3234;
                  public static final int Theme_actionButtonStyle = 3235;
                  public static final int Theme_actionDropDownStyle = 3236;
                  public static final int Theme_actionMenuTextAppearance = 3237;
                  public static final int Theme_actionMenuTextColor = 3238;
                  public static final int Theme_actionModeBackground = 3239;
                  public static final int Theme_actionModeCloseButtonStyle = 3240;
                  public static final int Theme_actionModeCloseDrawable = 3241;
                  public static final int Theme_actionModeCopyDrawable = 3242;
                  public static final int Theme_actionModeCutDrawable = 3243;
                  public static final int Theme_actionModeFindDrawable = 3244;
                  public static final int Theme_actionModePasteDrawable = 3245;
                  public static final int Theme_actionModePopupWindowStyle = 3246;
                  public static final int Theme_actionModeSelectAllDrawable = 3247;
                  public static final int Theme_actionModeShareDrawable = 3248;
                  public static final int Theme_actionModeSplitBackground = 3249;
                  public static final int Theme_actionModeStyle = 3250;
                  public static final int Theme_actionModeWebSearchDrawable = 3251;
                  public static final int Theme_actionOverflowButtonStyle = 3252;
                  public static final int Theme_actionOverflowMenuStyle = 3253;
                  public static final int Theme_activityChooserViewStyle = 3254;
                  public static final int Theme_alertDialogButtonGroupStyle = 3255;
                  public static final int Theme_alertDialogCenterButtons = 3256;
                  public static final int Theme_alertDialogStyle = 3257;
                  public static final int Theme_alertDialogTheme = 3258;
                  /**
                   * Theme_android_windowAnimationStyle is 3259, while
                   * MenuView_android_windowAnimationStyle is 3081: one attribute name, two keys.
                   */
                  public static final int Theme_android_windowAnimationStyle = 3259;
                  public static final int Theme_android_windowIsFloating = 3260;
                  public static final int Theme_autoCompleteTextViewStyle = 3261;
                  public static final int Theme_borderlessButtonStyle = 3262;
                  public static final int Theme_buttonBarButtonStyle = 3263;
                  public static final int Theme_buttonBarNegativeButtonStyle = 3264;
                  public static final int Theme_buttonBarNeutralButtonStyle = 3265;
                  public static final int Theme_buttonBarPositiveButtonStyle = 3266;
                  public static final int Theme_buttonBarStyle = 3267;
                  public static final int Theme_buttonStyle = 3268;
                  public static final int Theme_buttonStyleSmall = 3269;
                  public static final int Theme_checkboxStyle = 3270;
                  public static final int Theme_checkedTextViewStyle = 3271;
                  public static final int Theme_colorAccent = 3272;
                  public static final int Theme_colorButtonNormal = 3273;
                  public static final int Theme_colorControlActivated = 3274;
                  public static final int Theme_colorControlHighlight = 3275;
                  public static final int Theme_colorControlNormal = 3276;
                  public static final int Theme_colorPrimary = 3277;
                  public static final int Theme_colorPrimaryDark = 3278;
                  public static final int Theme_colorSwitchThumbNormal = 3279;
                  public static final int Theme_dialogPreferredPadding = 3280;
                  public static final int Theme_dialogTheme = 3281;
                  public static final int Theme_dividerHorizontal = 3282;
                  public static final int Theme_dividerVertical = 3283;
                  public static final int Theme_dropDownListViewStyle = 3284;
                  public static final int Theme_dropdownListPreferredItemHeight = 3285;
                  public static final int Theme_editTextBackground = 3286;
                  public static final int Theme_editTextColor = 3287;
                  public static final int Theme_editTextStyle = 3288;
                  public static final int Theme_homeAsUpIndicator = 3289;
                  public static final int Theme_listChoiceBackgroundIndicator = 3290;
                  public static final int Theme_listDividerAlertDialog = 3291;
                  public static final int Theme_listPopupWindowStyle = 3292;
                  public static final int Theme_listPreferredItemHeight = 3293;
                  public static final int Theme_listPreferredItemHeightLarge = 3294;
                  public static final int Theme_listPreferredItemHeightSmall = 3295;
                  public static final int Theme_listPreferredItemPaddingLeft = 3296;
                  public static final int Theme_listPreferredItemPaddingRight = 3297;
                  public static final int Theme_panelBackground = 3298;
                  public static final int Theme_panelMenuListTheme = 3299;
                  public static final int Theme_panelMenuListWidth = 3300;
                  public static final int Theme_popupMenuStyle = 3301;
                  public static final int Theme_popupWindowStyle = 3302;
                  public static final int Theme_radioButtonStyle = 3303;
                  public static final int Theme_ratingBarStyle = 3304;
                  public static final int Theme_searchViewStyle = 3305;
                  public static final int Theme_selectableItemBackground = 3306;
                  public static final int Theme_selectableItemBackgroundBorderless = 3307;
                  public static final int Theme_spinnerDropDownItemStyle = 3308;
                  public static final int Theme_spinnerStyle = 3309;
                  public static final int Theme_switchStyle = 3310;
                  public static final int Theme_textAppearanceLargePopupMenu = 3311;
                  public static final int Theme_textAppearanceListItem = 3312;
                  public static final int Theme_textAppearanceListItemSmall = 3313;
                  public static final int Theme_textAppearanceSearchResultSubtitle = 3314;
                  public static final int Theme_textAppearanceSearchResultTitle = 3315;
                  public static final int Theme_textAppearanceSmallPopupMenu = 3316;
                  public static final int Theme_textColorAlertDialogListItem = 3317;
                  public static final int Theme_textColorSearchUrl = 3318;
                  public static final int Theme_toolbarNavigationButtonStyle = 3319;
                  public static final int Theme_toolbarStyle = 3320;
                  public static final int Theme_windowActionBar = 3321;
                  public static final int Theme_windowActionBarOverlay = 3322;
                  public static final int Theme_windowActionModeOverlay = 3323;
                  public static final int Theme_windowFixedHeightMajor = 3324;
                  public static final int Theme_windowFixedHeightMinor = 3325;
                  public static final int Theme_windowFixedWidthMajor = 3326;
                  public static final int Theme_windowFixedWidthMinor = 3327;
                  public static final int Theme_windowMinWidthMajor = 3328;
                  public static final int Theme_windowMinWidthMinor = 3329;
                  public static final int Theme_windowNoTitle = 3330;
                  /**
                   * Toolbar fills thirty numbers, 3331 to 3360, opening with its two android_
                   * attributes at 3331 and 3332.
                   */
                  public static final int Toolbar_android_gravity = 3331;
                  public static final int Toolbar_android_minHeight = 3332;
                  public static final int Toolbar_buttonGravity = 3333;
                  public static final int Toolbar_collapseContentDescription = 3334;
                  public static final int Toolbar_collapseIcon = 3335;
                  public static final int Toolbar_contentInsetEnd = 3336;
                  public static final int Toolbar_contentInsetEndWithActions = 3337;
                  public static final int Toolbar_contentInsetLeft = 3338;
                  public static final int Toolbar_contentInsetRight = 3339;
                  public static final int Toolbar_contentInsetStart = 3340;
                  public static final int Toolbar_contentInsetStartWithNavigation = 3341;
                  public static final int Toolbar_logo = 3342;
                  public static final int Toolbar_logoDescription = 3343;
                  public static final int Toolbar_maxButtonHeight = 3344;
                  public static final int Toolbar_menu = 3345;
                  public static final int Toolbar_navigationContentDescription = 3346;
                  public static final int Toolbar_navigationIcon = 3347;
                  public static final int Toolbar_popupTheme = 3348;
                  public static final int Toolbar_subtitle = 3349;
                  public static final int Toolbar_subtitleTextAppearance = 3350;
                  public static final int Toolbar_subtitleTextColor = 3351;
                  public static final int Toolbar_title = 3352;
                  /**
                   * titleMargin (3353) is followed by titleMarginBottom, End, Start and Top (3354
                   * to 3357) and only then titleMargins (3358), because the capitals sort below
                   * the lowercase 's'.
                   */
                  public static final int Toolbar_titleMargin = 3353;
                  public static final int Toolbar_titleMarginBottom = 3354;
                  public static final int Toolbar_titleMarginEnd = 3355;
                  public static final int Toolbar_titleMarginStart = 3356;
                  public static final int Toolbar_titleMarginTop = 3357;
                  public static final int Toolbar_titleMargins = 3358;
                  public static final int Toolbar_titleTextAppearance = 3359;
                  public static final int Toolbar_titleTextColor = 3360;
                  /**
                   * VerCodeEditText takes nine numbers, 3361 to 3369, none of them android_
                   * attributes; figures sits at 3367.
                   */
                  public static final int VerCodeEditText_bottomLineHeight = 3361;
                  public static final int VerCodeEditText_bottomLineNormalColor = 3362;
                  public static final int VerCodeEditText_bottomLineSelectedColor = 3363;
                  public static final int VerCodeEditText_cursorColor = 3364;
                  public static final int VerCodeEditText_cursorDuration = 3365;
                  public static final int VerCodeEditText_cursorWidth = 3366;
                  public static final int VerCodeEditText_figures = 3367;
                  public static final int VerCodeEditText_selectedBackgroundColor = 3368;
                  public static final int VerCodeEditText_verCodeMargin = 3369;
                  /**
                   * The three View groups end the class: View takes seven numbers, 3370 to 3376,
                   * with android_theme at 3371 and theme at 3376; ViewBackgroundHelper takes 3377
                   * to 3379.
                   */
                  public static final int View_android_focusable = 3370;
                  public static final int View_android_theme = 3371;
                  public static final int View_backgroundTint = 3372;
                  public static final int View_backgroundTintMode = 3373;
                  public static final int View_paddingEnd = 3374;
                  public static final int View_paddingStart = 3375;
                  public static final int View_theme = 3376;
                  public static final int ViewBackgroundHelper_android_background = 3377;
                  public static final int ViewBackgroundHelper_backgroundTint = 3378;
                  public static final int ViewBackgroundHelper_backgroundTintMode = 3379;
                  /**
                   * ViewStubCompat takes 3380 to 3382; android_layout, at 3382, is the highest
                   * number in the whole file.
                   */
                  public static final int ViewStubCompat_android_id = 3380;
                  public static final int ViewStubCompat_android_inflatedId = 3381;
                  public static final int ViewStubCompat_android_layout = 3382;
    }

          /**
           * Holds 77 fields numbered 2099 through 2175, one apart, in plain character-code order
           * of the full names. The numbers from 2176 to 2822, between this band and styleable's,
           * belong to no field.
           */
          public static final class style {
                  /**
                   * The two AlertDialog styles (2099, 2100) and three Animation styles (2101 to
                   * 2103) come first, Animation_Catalyst_RedBox at 2104, and AppTheme sits at
                   * 2105, between the Animation names and every Base name.
                   */
                  public static final int AlertDialog_AppCompat = 2099;
                  public static final int AlertDialog_AppCompat_Light = 2100;
                  public static final int Animation_AppCompat_Dialog = 2101;
                  public static final int Animation_AppCompat_DropDownUp = 2102;
                  public static final int Animation_AppCompat_Tooltip = 2103;
                  public static final int Animation_Catalyst_RedBox = 2104;
                  public static final int AppTheme = 2105;
                  public static final int Base_AlertDialog_AppCompat = 2106;
                  public static final int Base_AlertDialog_AppCompat_Light = 2107;
                  public static final int Base_Animation_AppCompat_Dialog = 2108;
                  public static final int Base_Animation_AppCompat_DropDownUp = 2109;
                  public static final int Base_Animation_AppCompat_Tooltip = 2110;
                  /**
                   * Base_DialogWindowTitleBackground_AppCompat (2111) precedes
                   * Base_DialogWindowTitle_AppCompat (2112): after the shared text, the capital
                   * 'B' has a lower code than the underscore.
                   */
                  public static final int Base_DialogWindowTitleBackground_AppCompat = 2111;
                  public static final int Base_DialogWindowTitle_AppCompat = 2112;
                  public static final int Base_TextAppearance_AppCompat = 2113;
                  public static final int Base_TextAppearance_AppCompat_Body1 = 2114;
                  public static final int Base_TextAppearance_AppCompat_Body2 = 2115;
                  public static final int Base_TextAppearance_AppCompat_Button = 2116;
                  public static final int Base_TextAppearance_AppCompat_Caption = 2117;
                  public static final int Base_TextAppearance_AppCompat_Display1 = 2118;
                  public static final int Base_TextAppearance_AppCompat_Display2 = 2119;
                  public static final int Base_TextAppearance_AppCompat_Display3 = 2120;
                  public static final int Base_TextAppearance_AppCompat_Display4 = 2121;
                  public static final int Base_TextAppearance_AppCompat_Headline = 2122;
                  public static final int Base_TextAppearance_AppCompat_Inverse = 2123;
                  public static final int Base_TextAppearance_AppCompat_Large = 2124;
                  public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2125;
                  /**
                   * The Light_Widget_PopupMenu pair (2126, 2127) falls between Large_Inverse
                   * (2125) and Medium (2128), since 'Li' sorts after 'La' and before 'M'.
                   */
                  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2126;
                  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2127;
                  public static final int Base_TextAppearance_AppCompat_Medium = 2128;
                  public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2129;
                  public static final int Base_TextAppearance_AppCompat_Menu = 2130;
                  public static final int Base_TextAppearance_AppCompat_SearchResult = 2131;
                  public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2132;
                  public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2133;
                  public static final int Base_TextAppearance_AppCompat_Small = 2134;
                  public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2135;
                  public static final int Base_TextAppearance_AppCompat_Subhead = 2136;
                  public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2137;
                  public static final int Base_TextAppearance_AppCompat_Title = 2138;
                  public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2139;
                  public static final int Base_TextAppearance_AppCompat_Tooltip = 2140;
                  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2141;
                  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2142;
                  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2143;
                  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2144;
                  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2145;
                  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2146;
                  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2147;
                  public static final int Base_TextAppearance_AppCompat_Widget_Button = 2148;
                  public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2149;
                  public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2150;
                  public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2151;
                  public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2152;
                  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2153;
                  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2154;
                  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2155;
                  public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2156;
                  public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2157;
                  public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2158;
                  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2159;
                  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2160;
                  /**
                   * The seven Base_ThemeOverlay styles (2161 to 2167) come before the Base_Theme
                   * styles (2168 to 2175), because the capital 'O' sorts below the underscore that
                   * follows Theme.
                   */
                  public static final int Base_ThemeOverlay_AppCompat = 2161;
                  public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2162;
                  public static final int Base_ThemeOverlay_AppCompat_Dark = 2163;
                  public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2164;
                  public static final int Base_ThemeOverlay_AppCompat_Dialog = 2165;
                  public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2166;
                  public static final int Base_ThemeOverlay_AppCompat_Light = 2167;
                  public static final int Base_Theme_AppCompat = 2168;
                  public static final int Base_Theme_AppCompat_CompactMenu = 2169;
                  public static final int Base_Theme_AppCompat_Dialog = 2170;
                  /**
                   * Base_Theme_AppCompat_DialogWhenLarge (2171) sorts ahead of Dialog_Alert,
                   * Dialog_FixedSize and Dialog_MinWidth (2172 to 2174) for the same reason: 'W'
                   * is below the underscore.
                   */
                  public static final int Base_Theme_AppCompat_DialogWhenLarge = 2171;
                  public static final int Base_Theme_AppCompat_Dialog_Alert = 2172;
                  public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2173;
                  public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2174;
                  public static final int Base_Theme_AppCompat_Light = 2175;
          }

    /**
     * Holds eight fields, 1638 to 1645, one apart in name order. Each value is 1638 plus the
     * field's place in the list, so abc_max_action_buttons, third, is 1640 because of its place,
     * not because of what its name describes.
     */
    public static final class integer {
        public static final int abc_config_activityDefaultDur = 1638;
        public static final int abc_config_activityShortDur = 1639;
        public static final int abc_max_action_buttons = 1640;
        public static final int cancel_button_image_alpha = 1641;
        public static final int config_tooltipAnimTime = 1642;
        public static final int react_native_dev_server_port = 1643;
        public static final int react_native_inspector_proxy_port = 1644;
        public static final int status_bar_notification_info_maxnum = 1645;
    }

    /**
     * Holds 135 fields, 1646 to 1780, one apart. The first number follows integer's last number,
     * 1645, directly, so the two classes share one unbroken run split by class.
     */
    public static final class layout {
        /**
         * The thirty abc_ layouts take 1646 to 1675; activity_capture follows at 1676.
         */
        public static final int abc_action_bar_title_item = 1646;
        public static final int abc_action_bar_up_container = 1647;
        public static final int abc_action_bar_view_list_nav_layout = 1648;
        public static final int abc_action_menu_item_layout = 1649;
        public static final int abc_action_menu_layout = 1650;
        public static final int abc_action_mode_bar = 1651;
        public static final int abc_action_mode_close_item_material = 1652;
        public static final int abc_activity_chooser_view = 1653;
        public static final int abc_activity_chooser_view_list_item = 1654;
        public static final int abc_alert_dialog_button_bar_material = 1655;
        public static final int abc_alert_dialog_material = 1656;
        public static final int abc_alert_dialog_title_material = 1657;
        public static final int abc_cascading_menu_item_layout = 1658;
        public static final int abc_dialog_title_material = 1659;
        public static final int abc_expanded_menu_layout = 1660;
        public static final int abc_list_menu_item_checkbox = 1661;
        public static final int abc_list_menu_item_icon = 1662;
        public static final int abc_list_menu_item_layout = 1663;
        public static final int abc_list_menu_item_radio = 1664;
        public static final int abc_popup_menu_header_item_layout = 1665;
        public static final int abc_popup_menu_item_layout = 1666;
        public static final int abc_screen_content_include = 1667;
        public static final int abc_screen_simple = 1668;
        public static final int abc_screen_simple_overlay_action_mode = 1669;
        public static final int abc_screen_toolbar = 1670;
        public static final int abc_search_dropdown_item_icons_2line = 1671;
        public static final int abc_search_view = 1672;
        public static final int abc_select_dialog_material = 1673;
        public static final int abc_simple_dropdown_hint = 1674;
        public static final int abc_tooltip = 1675;
        public static final int activity_capture = 1676;
        public static final int album_activity_empty = 1677;
        public static final int album_activity_picture_selection = 1678;
        public static final int album_dialog_list_dir = 1679;
        public static final int album_item_dialog_list_dir = 1680;
        public static final int album_item_picture_selection = 1681;
        public static final int base_activity_page_not_found = 1682;
        public static final int biz_update_dialog_layout = 1683;
        public static final int brvah_quick_view_load_more = 1684;
        /**
         * The ten bwt_ layouts take 1685 to 1694 and the six bwtad_ layouts 1695 to 1700. bwt_
         * comes first because the underscore's code is lower than the 'a' of bwtad.
         */
        public static final int bwt_dialog_actionsheet = 1685;
        public static final int bwt_dialog_alert = 1686;
        public static final int bwt_dialog_auth_code = 1687;
        public static final int bwt_dialog_button_center = 1688;
        public static final int bwt_dialog_button_right = 1689;
        public static final int bwt_dialog_loading = 1690;
        public static final int bwt_item_more = 1691;
        public static final int bwt_item_no_more = 1692;
        public static final int bwt_top_bar = 1693;
        public static final int bwt_view_empty = 1694;
        public static final int bwtad_activity_advertisement = 1695;
        public static final int bwtad_activity_popdialog = 1696;
        public static final int bwtad_cycle_view = 1697;
        public static final int bwtad_cycleview_banner = 1698;
        public static final int bwtad_dialog_img = 1699;
        public static final int bwtad_splash_view = 1700;
        public static final int custom_dialog = 1701;
        public static final int dev_loading_view = 1702;
        public static final int fps_view = 1703;
        public static final int getui_notification = 1704;
        public static final int hp_dialog_choose_navigation = 1705;
        public static final int language_activity_language = 1706;
        public static final int language_item_language = 1707;
        /**
         * The sixteen notification_ layouts fill 1708 to 1723, from notification_action to
         * notification_template_part_time.
         */
        public static final int notification_action = 1708;
        public static final int notification_action_tombstone = 1709;
        public static final int notification_media_action = 1710;
        public static final int notification_media_cancel_action = 1711;
        public static final int notification_template_big_media = 1712;
        public static final int notification_template_big_media_custom = 1713;
        public static final int notification_template_big_media_narrow = 1714;
        public static final int notification_template_big_media_narrow_custom = 1715;
        public static final int notification_template_custom_big = 1716;
        public static final int notification_template_icon_group = 1717;
        public static final int notification_template_lines = 1718;
        public static final int notification_template_lines_media = 1719;
        public static final int notification_template_media = 1720;
        public static final int notification_template_media_custom = 1721;
        public static final int notification_template_part_chronometer = 1722;
        public static final int notification_template_part_time = 1723;
        public static final int pay_result = 1724;
        public static final int permission_activity_permission = 1725;
        public static final int permission_activity_privacy_setting = 1726;
        public static final int permission_dialog_wait = 1727;
        public static final int permission_item_permission_manager = 1728;
        public static final int qrcode_activity_capture = 1729;
        public static final int qrcode_activity_result = 1730;
        public static final int quick_view_load_more = 1731;
        public static final int redbox_item_frame = 1732;
        public static final int redbox_item_title = 1733;
        public static final int redbox_view = 1734;
        /**
         * The ten ride_ layouts take 1735 to 1744, ride_activity_scan_code first and
         * ride_pop_qrcode last.
         */
        public static final int ride_activity_scan_code = 1735;
        public static final int ride_activity_scan_code_ride_inactivated = 1736;
        public static final int ride_code_bottom_menu_item = 1737;
        public static final int ride_dialog_city_list_item = 1738;
        public static final int ride_dialog_city_list_layout = 1739;
        public static final int ride_fragment_scan_code_ride_chongqing = 1740;
        public static final int ride_fragment_scan_code_ride_inactivated = 1741;
        public static final int ride_fragment_scan_code_ride_taiyuan = 1742;
        public static final int ride_guide_dialog_layout = 1743;
        public static final int ride_pop_qrcode = 1744;
        public static final int sdk_activity_webview = 1745;
        public static final int select_dialog_item_material = 1746;
        public static final int select_dialog_multichoice_material = 1747;
        public static final int select_dialog_singlechoice_material = 1748;
        public static final int support_simple_spinner_dropdown_item = 1749;
        public static final int tooltip = 1750;
        /**
         * The 23 uibiz_ layouts fill 1751 to 1773, uibiz_banner_item first and uibiz_weather_view
         * last.
         */
        public static final int uibiz_banner_item = 1751;
        public static final int uibiz_banner_without_background_item = 1752;
        public static final int uibiz_common_banner = 1753;
        public static final int uibiz_couple_item = 1754;
        public static final int uibiz_couple_view = 1755;
        public static final int uibiz_grid_item = 1756;
        public static final int uibiz_grid_view = 1757;
        public static final int uibiz_group_single_item = 1758;
        public static final int uibiz_linear_item = 1759;
        public static final int uibiz_linear_view = 1760;
        public static final int uibiz_menu_container = 1761;
        public static final int uibiz_menu_item_big_icon = 1762;
        public static final int uibiz_menu_item_small_icon = 1763;
        public static final int uibiz_news_item_content = 1764;
        public static final int uibiz_news_module = 1765;
        public static final int uibiz_quarter_item = 1766;
        public static final int uibiz_quarter_view = 1767;
        public static final int uibiz_slide_item = 1768;
        public static final int uibiz_slide_view = 1769;
        public static final int uibiz_toolbar = 1770;
        public static final int uibiz_top_view = 1771;
        public static final int uibiz_treble_view = 1772;
        public static final int uibiz_weather_view = 1773;
        public static final int user_dialog_default_finger_print = 1774;
        /**
         * The six yxsdk_jsbridge_ layouts take 1775 to 1780, the highest numbers in this class.
         */
        public static final int yxsdk_jsbridge_activity_web = 1775;
        public static final int yxsdk_jsbridge_dialog_prompt = 1776;
        public static final int yxsdk_jsbridge_fragment_web = 1777;
        public static final int yxsdk_jsbridge_nav_layout = 1778;
        public static final int yxsdk_jsbridge_navigator_layout = 1779;
        public static final int yxsdk_jsbridge_view_loading = 1780;
    }

    /**
     * Holds 43 fields numbered 1 to 43, the lowest band in the file; no field here is 0, so the
     * count begins at 1.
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
        /**
         * The twelve btn_checkbox and btn_radio animations take 17 to 28, after bottom_alpha_exit
         * (16) and before the four bwt_ animations (29 to 32).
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
     * Holds thirteen fields, 44 to 56, starting right after anim's last number, 43, so anim and
     * array together fill 1 to 56 with no gap.
     */
    public static final class array {
        public static final int bwt_update_btns = 44;
        public static final int bwt_update_btns_focus = 45;
        public static final int permission_array_keys = 46;
        public static final int permission_array_names = 47;
        public static final int permission_setting_button = 48;
        public static final int photo_select_dialog_button = 49;
        /**
         * The six ride_dialog_ arrays take 50 to 55, between photo_select_dialog_button (49) and
         * router_dialog_realname (56).
         */
        public static final int ride_dialog_bindcard = 50;
        public static final int ride_dialog_chargecard = 51;
        public static final int ride_dialog_chargemoney = 52;
        public static final int ride_dialog_set_payway = 53;
        public static final int ride_dialog_to_enrollment = 54;
        public static final int ride_dialog_to_pay = 55;
        public static final int router_dialog_realname = 56;
    }

    /**
     * View ids bound by RideCodeFragment and InactivatedFragment. Names are in alphabetical order
     * with rising values; RideCodeFragment names five of them by number (menu_line_left 1409,
     * menu_line_right 1410, ride_root_layout 1467, sdv_logo 1504, tv_topbar_title 1569), so those
     * values must stay as they are.
     */
    public static final class id {
        /**
         * Unlike the other classes, neighbours here differ by uneven steps: btn_login (1301) to
         * cl_code_layout (1310) skips eight numbers. A value cannot be worked out from a field's
         * place, so each must be read from its own line; the 34 values are all distinct, so any
         * mix of them can serve as case labels in one switch.
         */
        public static final int btn_login = 1301;
        public static final int cl_code_layout = 1310;
        public static final int cl_dynamic_menu = 1311;
        public static final int cycle_banner_view = 1320;
        public static final int cycview_main = 1321;
        public static final int fl_bottom_menu = 1330;
        public static final int iv_middle_arrow = 1350;
        public static final int iv_ride_refresh = 1354;
        public static final int iv_topbar_back = 1358;
        public static final int ll_code_error = 1380;
        public static final int ll_middle_title = 1384;
        public static final int loadingview_topbar_loading = 1395;
        public static final int menu_line_left = 1409;
        public static final int menu_line_right = 1410;
        public static final int ride_iv_code = 1440;
        public static final int ride_iv_code_error = 1441;
        /**
         * The left, middle and right menu ids form triples of neighbouring numbers in that name
         * order: image views 1442 to 1444, layouts 1446 to 1448 and text views 1471 to 1473.
         */
        public static final int ride_iv_menu_left = 1442;
        public static final int ride_iv_menu_middle = 1443;
        public static final int ride_iv_menu_right = 1444;
        public static final int ride_iv_right = 1445;
        public static final int ride_menu_left_layout = 1446;
        public static final int ride_menu_middle_layout = 1447;
        public static final int ride_menu_right_layout = 1448;
        public static final int ride_root_layout = 1467;
        public static final int ride_tv_error = 1470;
        public static final int ride_tv_menu_left = 1471;
        public static final int ride_tv_menu_middle = 1472;
        public static final int ride_tv_menu_right = 1473;
        public static final int ride_tv_refresh = 1474;
        public static final int rl_parent = 1480;
        public static final int rv_bottom_menu = 1490;
        public static final int sdv_logo = 1504;
        public static final int tv_topbar_right = 1568;
        public static final int tv_topbar_title = 1569;
    }
}
