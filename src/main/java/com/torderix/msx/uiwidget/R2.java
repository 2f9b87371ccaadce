/*
 * Gives names to fixed int values in six nested classes: styleable, style, bool, color, dimen and
 * attr. It does nothing else: there is no method, no mutable field and no step at run time, so
 * call order cannot matter. A caller passes a value such as R2.dimen.dp_10 wherever an int key of
 * that kind is expected; the number is only a key, and 814 has nothing to do with the 10 in that
 * name. Each kind uses its own range: attr, bool, color and dimen run on from 49 to 875, style
 * spans 1924 to 2010 and styleable 2633 to 3190, so no two fields in the file share a value.
 */
package com.torderix.msx.uiwidget;

/**
 * Final, so nothing can extend it. The constants are only reached by static access such as
 * R2.styleable.ConstraintSet_android_id. No instance of R2 is needed.
 *
 * Holds int constants for resources, in nested classes by resource kind. Every field is a
 * compile-time constant, so Java copies its value into each class that reads it. A changed value
 * reaches a caller only once that caller is recompiled.
 *
 * Holds int constants grouped by resource kind (bool, color, dimen). Every field is static final
 * with a literal initializer, so each is a compile-time constant. javac copies the number into
 * every class that reads it, so those classes keep the old number until they are recompiled. Being
 * constants also lets these fields serve as annotation values and switch case labels, which a
 * non-constant static field could not.
 *
 * Holds int constants only. The class is final and declares no methods or instances, so code reads
 * every field as R2.attr.NAME. Each field is a static final int with a literal initializer, which
 * makes it a compile-time constant. The Java compiler copies the number into every class that
 * reads it. Changing a value here does not reach callers that are already built until they are
 * recompiled too.
 */
public final class R2 {

    /**
     * Names here follow a Group_attribute pattern, such as Toolbar_title or
     * ConstraintSet_android_id, and all fields of one group take one unbroken block of values.
     * Groups are ordered by group name first, so the ConstraintLayout_Layout_ block ends at 2645
     * before ConstraintLayout_placeholder_ starts at 2646. Likewise CoordinatorLayout_ takes 2728
     * and 2729 before CoordinatorLayout_Layout_ starts at 2730. Pick a constant by both halves of
     * its name: RecyclerView_android_orientation is 2910, but
     * LinearLayoutCompat_android_orientation is 2811.
     */
    public static final class styleable {

        /**
         * Values rise by exactly one from each line to the next, with no gaps. The range runs from
         * 2633 here to 3190 on the last entry, which is 3190 - 2633 + 1 = 558 constants. Inserting
         * a name in the middle while keeping that run would move every later value by one. Every
         * class compiled against the earlier numbers would then disagree with this file. Add new
         * names at the end, or recompile all users together.
         */
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 2633;
        /**
         * Neighbouring fields of one group differ by exactly one, so the distance between two of
         * them only counts the names in between.
         * ConstraintLayout_Layout_layout_constraintWidth_max is 2634 and
         * ConstraintLayout_Layout_layout_goneMarginTop is 2644, ten apart because ten names follow
         * the first one up to and including the second. That spacing says nothing about the
         * attributes themselves. No constant should be worked out from another by adding an
         * offset.
         */
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 2634;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 2635;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 2636;
        /**
         * This field is 2637, ConstraintSet_layout_editor_absoluteX is 2720 and
         * attr.layout_editor_absoluteX is 296: one attribute name, three numbers, one for each
         * class and group. All of them are plain int, so passing the wrong one still compiles and
         * quietly reads a different entry. The compiler cannot catch the swap; only the full name
         * tells them apart.
         */
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 2637;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 2638;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 2639;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 2640;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 2641;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 2642;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 2643;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 2644;
        /**
         * ConstraintLayout_Layout_layout_optimizationLevel, at 2645, closes this group's block.
         * Its bare-named counterpart, attr.layout_optimizationLevel, is 306, a gap of 2339. The
         * gap is not constant across the group: for constraintWidth_default it is 2633 minus 291,
         * which is 2342.
         */
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 2645;
        /**
         * The two ConstraintLayout_placeholder_ fields, content and emptyVisibility, hold 2646 and
         * 2647 and form their own small group. The attr class also has content (157) and
         * emptyVisibility (200), but with unrelated numbers, so an attr value cannot stand in for
         * one of these or the other way round.
         */
        public static final int ConstraintLayout_placeholder_content = 2646;
        public static final int ConstraintLayout_placeholder_emptyVisibility = 2647;
        /**
         * The ConstraintSet_ fields run from 2648 to 2727, 80 in a row. The first 27, up to
         * ConstraintSet_android_visibility at 2674, carry an android_ part in the name. The 53
         * from ConstraintSet_barrierAllowsGoneWidgets at 2675 onward do not. The numbers carry no
         * flag for that split; only the name shows it.
         */
        public static final int ConstraintSet_android_alpha = 2648;
        public static final int ConstraintSet_android_elevation = 2649;
        /**
         * Several groups have a field ending in android_id, and each has its own value:
         * ConstraintSet_android_id is 2650, MenuGroup_android_id 2856, MenuItem_android_id 2869
         * and ViewStubCompat_android_id 3188. A lookup keyed on the suffix alone would take
         * whichever it met first. Always use the full group-qualified name.
         */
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
        /**
         * ConstraintSet_android_rotation (2664) comes just before rotationX (2665) and rotationY
         * (2666). A name that is a prefix of its neighbours gets the lowest number of that
         * cluster, as in a text sort. The same pattern holds for ConstraintSet_android_scaleX and
         * scaleY at 2667 and 2668.
         */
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
        /**
         * ConstraintSet_barrierAllowsGoneWidgets (2675) and ConstraintSet_barrierDirection (2676)
         * have attr twins at 111 and 112, each 2564 lower. That spacing does not carry across the
         * group. ConstraintSet_chainUseRtl is 2677 while attr.chainUseRtl is 131, a difference of
         * 2546, because attr slots other names between them.
         */
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 2675;
        public static final int ConstraintSet_barrierDirection = 2676;
        public static final int ConstraintSet_chainUseRtl = 2677;
        public static final int ConstraintSet_constraint_referenced_ids = 2678;
        /**
         * ConstraintSet_layout_constrainedHeight (2679) and constrainedWidth (2680) have attr
         * twins at 254 and 255. Here the styleable pair is 2425 higher. ConstraintLayout_Layout_
         * also reads through the attr layout_ names, so one attr number can pair with several
         * styleable numbers.
         */
        public static final int ConstraintSet_layout_constrainedHeight = 2679;
        public static final int ConstraintSet_layout_constrainedWidth = 2680;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 2681;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 2682;
        public static final int ConstraintSet_layout_constraintBottom_creator = 2683;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 2684;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 2685;
        /**
         * ConstraintSet_layout_constraintCircle (2686) precedes constraintCircleAngle (2687) and
         * constraintCircleRadius (2688). The shorter name takes the lowest value of the three.
         * attr.layout_constraintCircle, CircleAngle and CircleRadius keep the same order at 261,
         * 262 and 263.
         */
        public static final int ConstraintSet_layout_constraintCircle = 2686;
        public static final int ConstraintSet_layout_constraintCircleAngle = 2687;
        public static final int ConstraintSet_layout_constraintCircleRadius = 2688;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 2689;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 2690;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 2691;
        /**
         * ConstraintSet_layout_constraintGuide_begin, _end and _percent take 2692 to 2694, after
         * constraintEnd_toStartOf at 2691. "End" comes before "Guide", so the numbers follow the
         * letter after "constraint", not any pairing of sides.
         */
        public static final int ConstraintSet_layout_constraintGuide_begin = 2692;
        public static final int ConstraintSet_layout_constraintGuide_end = 2693;
        public static final int ConstraintSet_layout_constraintGuide_percent = 2694;
        /**
         * ConstraintSet_layout_constraintHeight_default to _percent take 2695 to 2698, and the
         * matching Width fields take 2716 to 2719. Each Width value is 21 above its Height twin,
         * because 17 other names (2699 to 2715) sit between the two sets. The horizontal and
         * vertical bias, chainStyle and weight fields are 14 apart in the same way: 2699 to 2701
         * against 2713 to 2715.
         */
        public static final int ConstraintSet_layout_constraintHeight_default = 2695;
        public static final int ConstraintSet_layout_constraintHeight_max = 2696;
        public static final int ConstraintSet_layout_constraintHeight_min = 2697;
        public static final int ConstraintSet_layout_constraintHeight_percent = 2698;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 2699;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 2700;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 2701;
        /**
         * The _creator fields are not kept together. Left_creator is 2702, Right_creator 2705,
         * Top_creator 2710, Baseline_creator 2681 and Bottom_creator 2683. Each one sits among the
         * other fields for its own side, since the whole name decides the place.
         */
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
        /**
         * The six ConstraintSet_layout_goneMargin fields, Bottom through Top, take 2722 to 2727,
         * and the very next value, 2728, is CoordinatorLayout_keylines. No spare numbers sit
         * between groups, so each group's last value is followed at once by the next group's
         * first.
         */
        public static final int ConstraintSet_layout_goneMarginBottom = 2722;
        public static final int ConstraintSet_layout_goneMarginEnd = 2723;
        public static final int ConstraintSet_layout_goneMarginLeft = 2724;
        public static final int ConstraintSet_layout_goneMarginRight = 2725;
        public static final int ConstraintSet_layout_goneMarginStart = 2726;
        public static final int ConstraintSet_layout_goneMarginTop = 2727;
        /**
         * CoordinatorLayout_keylines (2728) and CoordinatorLayout_statusBarBackground (2729) come
         * before every CoordinatorLayout_Layout_ field (2730 to 2736). In plain character order
         * 'L' sorts before 'k' and 's', so a full-name sort would have put the Layout fields
         * first. The group name decides here.
         */
        public static final int CoordinatorLayout_keylines = 2728;
        public static final int CoordinatorLayout_statusBarBackground = 2729;
        /**
         * CoordinatorLayout_Layout_android_layout_gravity is 2730, while
         * LinearLayoutCompat_Layout_android_layout_gravity is 2817. These are two separate
         * constants for the same trailing name, and code reading one group's values must use that
         * group's constant.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 2730;
        public static final int CoordinatorLayout_Layout_layout_anchor = 2731;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2732;
        public static final int CoordinatorLayout_Layout_layout_behavior = 2733;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 2734;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 2735;
        public static final int CoordinatorLayout_Layout_layout_keyline = 2736;
        /**
         * Each of the eleven DrawerArrowToggle_ fields (2737 to 2747) has an attr field with the
         * same bare name. Those attr values are spread from 93 (arrowHeadLength) to 509
         * (topBottomBarArrowSize), because attr orders all its names together.
         * DrawerArrowToggle_color, at 2741, pairs with attr.color at 143.
         */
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
        /**
         * The six FontFamily_ fields (2748 to 2753) line up one for one with
         * attr.fontProviderAuthority through attr.fontProviderQuery (215 to 220), each 2533
         * higher. That fixed gap holds because both runs are unbroken and in the same order. An
         * insertion into either run would end it.
         */
        public static final int FontFamily_fontProviderAuthority = 2748;
        public static final int FontFamily_fontProviderCerts = 2749;
        public static final int FontFamily_fontProviderFetchStrategy = 2750;
        public static final int FontFamily_fontProviderFetchTimeout = 2751;
        public static final int FontFamily_fontProviderPackage = 2752;
        public static final int FontFamily_fontProviderQuery = 2753;
        /**
         * FontFamilyFont_ has five android_ names (2754 to 2758) and then the same five without
         * the prefix (2759 to 2763). So FontFamilyFont_android_fontWeight is 2757 and
         * FontFamilyFont_fontWeight is 2762, five apart. They are different constants, and reading
         * one does not give the other.
         */
        public static final int FontFamilyFont_android_font = 2754;
        public static final int FontFamilyFont_android_fontStyle = 2755;
        public static final int FontFamilyFont_android_fontVariationSettings = 2756;
        public static final int FontFamilyFont_android_fontWeight = 2757;
        public static final int FontFamilyFont_android_ttcIndex = 2758;
        public static final int FontFamilyFont_font = 2759;
        public static final int FontFamilyFont_fontStyle = 2760;
        public static final int FontFamilyFont_fontVariationSettings = 2761;
        public static final int FontFamilyFont_fontWeight = 2762;
        public static final int FontFamilyFont_ttcIndex = 2763;
        /**
         * The GenericDraweeHierarchy_ fields fill 2764 to 2792, 29 in a row, from
         * actualImageScaleType to viewAspectRatio. Every one of these suffixes reappears under
         * SimpleDraweeView_ with another number, so the two groups cannot share one key.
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
        /**
         * All twelve GradientColor_ fields (2793 to 2804) carry the android_ part.
         * GradientColorItem_android_color and GradientColorItem_android_offset follow at 2805 and
         * 2806, because the longer group name comes right after the shorter one.
         */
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
         * LinearConstraintLayout_android_orientation (2807) is a group of one field, so its block
         * is that single value. It comes before LinearLayoutCompat_ because 'C' sorts before 'L'
         * at the first difference in the group names.
         */
        public static final int LinearConstraintLayout_android_orientation = 2807;
        /**
         * LinearLayoutCompat_ holds nine fields, 2808 to 2816: five android_ names, then divider,
         * dividerPadding, measureWithLargestChild and showDividers. LinearLayoutCompat_Layout_
         * follows with four android_ fields from 2817 to 2820.
         */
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
        /**
         * ListPopupWindow_android_dropDownHorizontalOffset (2821) and
         * ListPopupWindow_android_dropDownVerticalOffset (2822) are neighbours. Under Spinner_ the
         * same two names are 2982 and 2984, with dropDownSelector (2983) between them, because
         * Spinner_ has one more name that sorts inside that range.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 2821;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 2822;
        /**
         * The 31 MaterialEditText_met_ fields (2823 to 2853) match attr.met_accentTypeface through
         * attr.met_validateOnFocusLost (330 to 360) one for one. Each styleable value is exactly
         * 2493 above its attr twin. For example, MaterialEditText_met_maxCharacters is 2844 and
         * attr.met_maxCharacters is 351.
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
        /**
         * All six MenuGroup_ fields (2854 to 2859) carry android_, from checkableBehavior to
         * visible. MenuGroup_android_enabled (2855) and MenuItem_android_enabled (2867) are
         * separate keys, twelve apart.
         */
        public static final int MenuGroup_android_checkableBehavior = 2854;
        public static final int MenuGroup_android_enabled = 2855;
        public static final int MenuGroup_android_id = 2856;
        public static final int MenuGroup_android_menuCategory = 2857;
        public static final int MenuGroup_android_orderInCategory = 2858;
        public static final int MenuGroup_android_visible = 2859;
        /**
         * The MenuItem_ fields run from 2860 to 2882, 23 in all, with android_ and plain names
         * mixed by spelling. MenuItem_alphabeticModifiers (2863) sits just before
         * MenuItem_android_alphabeticShortcut (2864), because "alp" sorts before "and".
         */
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
        /**
         * The nine MenuView_ fields (2883 to 2891) close the Menu groups, after MenuGroup_ and
         * MenuItem_, in the order G, I, V of the group names.
         */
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
         * The ten PayPsdInputView_ fields (2892 to 2901) have attr twins that are far apart from
         * one another: bottomLineColor is 114, circleColor 138, radius 395 and textSize 479. Only
         * the styleable side keeps this group together.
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
        /**
         * PopupWindow_ holds 2902 to 2904, and PopupWindowBackgroundState_state_above_anchor is
         * 2905. Its bare name in attr, state_above_anchor, is 453.
         */
        public static final int PopupWindow_android_popupAnimationStyle = 2902;
        public static final int PopupWindow_android_popupBackground = 2903;
        public static final int PopupWindow_overlapAnchor = 2904;
        public static final int PopupWindowBackgroundState_state_above_anchor = 2905;
        /**
         * RecycleListView_ (2906, 2907) and RecyclerView_ (2908 onward) differ by only a few
         * letters. RecycleListView sorts first because 'L' comes before 'r'. Check the group name
         * closely before using either.
         */
        public static final int RecycleListView_paddingBottomNoButtons = 2906;
        public static final int RecycleListView_paddingTopNoTitle = 2907;
        /**
         * The twelve RecyclerView_ fields run from 2908 to 2919. RecyclerView_reverseLayout is
         * 2917, while attr.reverseLayout is 403, so the two cannot be swapped for each other.
         */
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
         * RoundedImageView_android_scaleType (2920) comes first. The twelve riv_ fields follow
         * from 2921 to 2932, each 2514 above its attr twin: RoundedImageView_riv_oval is 2929 and
         * attr.riv_oval is 415.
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
        /**
         * The SearchView_ fields run from 2933 to 2949, 17 in all, beginning with four android_
         * names. SearchView_layout (2942) and attr.layout (249) share a bare name but not a value.
         */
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
         * The 31 SimpleDraweeView_ fields (2950 to 2980) repeat GenericDraweeHierarchy's 29
         * suffixes and add actualImageResource and actualImageUri. Because those two extra names
         * slot in at different places, the gap between twins changes along the group. For
         * actualImageScaleType it is 2951 minus 2764, which is 187, and for roundAsCircle it is
         * 2966 minus 2778, which is 188.
         */
        public static final int SimpleDraweeView_actualImageResource = 2950;
        public static final int SimpleDraweeView_actualImageScaleType = 2951;
        public static final int SimpleDraweeView_actualImageUri = 2952;
        public static final int SimpleDraweeView_backgroundImage = 2953;
        public static final int SimpleDraweeView_fadeDuration = 2954;
        public static final int SimpleDraweeView_failureImage = 2955;
        public static final int SimpleDraweeView_failureImageScaleType = 2956;
        public static final int SimpleDraweeView_overlayImage = 2957;
        public static final int SimpleDraweeView_placeholderImage = 2958;
        public static final int SimpleDraweeView_placeholderImageScaleType = 2959;
        public static final int SimpleDraweeView_pressedStateOverlayImage = 2960;
        public static final int SimpleDraweeView_progressBarAutoRotateInterval = 2961;
        public static final int SimpleDraweeView_progressBarImage = 2962;
        public static final int SimpleDraweeView_progressBarImageScaleType = 2963;
        public static final int SimpleDraweeView_retryImage = 2964;
        public static final int SimpleDraweeView_retryImageScaleType = 2965;
        public static final int SimpleDraweeView_roundAsCircle = 2966;
        public static final int SimpleDraweeView_roundBottomEnd = 2967;
        public static final int SimpleDraweeView_roundBottomLeft = 2968;
        public static final int SimpleDraweeView_roundBottomRight = 2969;
        public static final int SimpleDraweeView_roundBottomStart = 2970;
        public static final int SimpleDraweeView_roundTopEnd = 2971;
        public static final int SimpleDraweeView_roundTopLeft = 2972;
        public static final int SimpleDraweeView_roundTopRight = 2973;
        public static final int SimpleDraweeView_roundTopStart = 2974;
        public static final int SimpleDraweeView_roundWithOverlayColor = 2975;
        public static final int SimpleDraweeView_roundedCornerRadius = 2976;
        public static final int SimpleDraweeView_roundingBorderColor = 2977;
        public static final int SimpleDraweeView_roundingBorderPadding = 2978;
        public static final int SimpleDraweeView_roundingBorderWidth = 2979;
        public static final int SimpleDraweeView_viewAspectRatio = 2980;
        /**
         * The 14 Spinner_ fields take 2981 to 2994: nine android_ names, then five plain ones.
         * Spinner_android_prompt (2989) and Spinner_prompt (2993) are two different keys.
         */
        public static final int Spinner_android_background = 2981;
        public static final int Spinner_android_dropDownHorizontalOffset = 2982;
        public static final int Spinner_android_dropDownSelector = 2983;
        public static final int Spinner_android_dropDownVerticalOffset = 2984;
        public static final int Spinner_android_dropDownWidth = 2985;
        public static final int Spinner_android_entries = 2986;
        public static final int Spinner_android_gravity = 2987;
        public static final int Spinner_android_popupBackground = 2988;
        public static final int Spinner_android_prompt = 2989;
        public static final int Spinner_disableChildrenWhenDisabled = 2990;
        public static final int Spinner_popupPromptView = 2991;
        public static final int Spinner_popupTheme = 2992;
        public static final int Spinner_prompt = 2993;
        public static final int Spinner_spinnerMode = 2994;
        /**
         * The six StateListDrawable_ fields run from 2995 to 3000.
         * StateListDrawableItem_android_drawable at 3001 is a group of one that follows the
         * shorter group name.
         */
        public static final int StateListDrawable_android_constantSize = 2995;
        public static final int StateListDrawable_android_dither = 2996;
        public static final int StateListDrawable_android_enterFadeDuration = 2997;
        public static final int StateListDrawable_android_exitFadeDuration = 2998;
        public static final int StateListDrawable_android_variablePadding = 2999;
        public static final int StateListDrawable_android_visible = 3000;
        public static final int StateListDrawableItem_android_drawable = 3001;
        /**
         * SwitchCompat_ holds 3002 to 3015, 14 fields. The three android_ names (textOff, textOn,
         * thumb) come first, and the eleven plain ones follow, from showText to trackTintMode.
         */
        public static final int SwitchCompat_android_textOff = 3002;
        public static final int SwitchCompat_android_textOn = 3003;
        public static final int SwitchCompat_android_thumb = 3004;
        public static final int SwitchCompat_showText = 3005;
        public static final int SwitchCompat_splitTrack = 3006;
        public static final int SwitchCompat_switchMinWidth = 3007;
        public static final int SwitchCompat_switchPadding = 3008;
        public static final int SwitchCompat_switchTextAppearance = 3009;
        public static final int SwitchCompat_thumbTextPadding = 3010;
        public static final int SwitchCompat_thumbTint = 3011;
        public static final int SwitchCompat_thumbTintMode = 3012;
        public static final int SwitchCompat_track = 3013;
        public static final int SwitchCompat_trackTint = 3014;
        public static final int SwitchCompat_trackTintMode = 3015;
        /**
         * Of the 16 TextAppearance_ fields (3016 to 3031), the first twelve carry android_.
         * TextAppearance_android_fontFamily is 3016 while TextAppearance_fontFamily is 3028,
         * twelve apart, and attr.fontFamily is 214 again.
         */
        public static final int TextAppearance_android_fontFamily = 3016;
        public static final int TextAppearance_android_shadowColor = 3017;
        public static final int TextAppearance_android_shadowDx = 3018;
        public static final int TextAppearance_android_shadowDy = 3019;
        public static final int TextAppearance_android_shadowRadius = 3020;
        public static final int TextAppearance_android_textColor = 3021;
        public static final int TextAppearance_android_textColorHint = 3022;
        public static final int TextAppearance_android_textColorLink = 3023;
        public static final int TextAppearance_android_textFontWeight = 3024;
        public static final int TextAppearance_android_textSize = 3025;
        public static final int TextAppearance_android_textStyle = 3026;
        public static final int TextAppearance_android_typeface = 3027;
        public static final int TextAppearance_fontFamily = 3028;
        public static final int TextAppearance_fontVariationSettings = 3029;
        public static final int TextAppearance_textAllCaps = 3030;
        public static final int TextAppearance_textLocale = 3031;
        /**
         * The Theme_ fields form the largest group, 107 values from 3032 to 3138. Most have an
         * attr twin 2983 lower, such as Theme_actionBarDivider (3032) against
         * attr.actionBarDivider (49). Other attr names fall in between, so that gap does not hold
         * for the whole group.
         */
        public static final int Theme_actionBarDivider = 3032;
        public static final int Theme_actionBarItemBackground = 3033;
        public static final int Theme_actionBarPopupTheme = 3034;
        public static final int Theme_actionBarSize = 3035;
        public static final int Theme_actionBarSplitStyle = 3036;
        public static final int Theme_actionBarStyle = 3037;
        public static final int Theme_actionBarTabBarStyle = 3038;
        public static final int Theme_actionBarTabStyle = 3039;
        public static final int Theme_actionBarTabTextStyle = 3040;
        public static final int Theme_actionBarTheme = 3041;
        public static final int Theme_actionBarWidgetTheme = 3042;
        public static final int Theme_actionButtonStyle = 3043;
        public static final int Theme_actionDropDownStyle = 3044;
        public static final int Theme_actionMenuTextAppearance = 3045;
        public static final int Theme_actionMenuTextColor = 3046;
        public static final int Theme_actionModeBackground = 3047;
        public static final int Theme_actionModeCloseButtonStyle = 3048;
        public static final int Theme_actionModeCloseDrawable = 3049;
        public static final int Theme_actionModeCopyDrawable = 3050;
        public static final int Theme_actionModeCutDrawable = 3051;
        public static final int Theme_actionModeFindDrawable = 3052;
        public static final int Theme_actionModePasteDrawable = 3053;
        public static final int Theme_actionModePopupWindowStyle = 3054;
        public static final int Theme_actionModeSelectAllDrawable = 3055;
        public static final int Theme_actionModeShareDrawable = 3056;
        public static final int Theme_actionModeSplitBackground = 3057;
        public static final int Theme_actionModeStyle = 3058;
        public static final int Theme_actionModeWebSearchDrawable = 3059;
        public static final int Theme_actionOverflowButtonStyle = 3060;
        public static final int Theme_actionOverflowMenuStyle = 3061;
        public static final int Theme_activityChooserViewStyle = 3062;
        public static final int Theme_alertDialogButtonGroupStyle = 3063;
        public static final int Theme_alertDialogCenterButtons = 3064;
        public static final int Theme_alertDialogStyle = 3065;
        public static final int Theme_alertDialogTheme = 3066;
        /**
         * Theme_android_windowAnimationStyle (3067) and Theme_android_windowIsFloating (3068) sit
         * between Theme_alertDialogTheme (3066) and Theme_autoCompleteTextViewStyle (3069). The
         * android_ part is sorted as ordinary text inside the group.
         */
        public static final int Theme_android_windowAnimationStyle = 3067;
        public static final int Theme_android_windowIsFloating = 3068;
        public static final int Theme_autoCompleteTextViewStyle = 3069;
        public static final int Theme_borderlessButtonStyle = 3070;
        public static final int Theme_buttonBarButtonStyle = 3071;
        public static final int Theme_buttonBarNegativeButtonStyle = 3072;
        public static final int Theme_buttonBarNeutralButtonStyle = 3073;
        public static final int Theme_buttonBarPositiveButtonStyle = 3074;
        public static final int Theme_buttonBarStyle = 3075;
        public static final int Theme_buttonStyle = 3076;
        public static final int Theme_buttonStyleSmall = 3077;
        public static final int Theme_checkboxStyle = 3078;
        public static final int Theme_checkedTextViewStyle = 3079;
        /**
         * Theme_colorAccent (3080) and attr.colorAccent (144) are unrelated to the nested color
         * class, whose values run only from 538 to 704. A color-kind key and a theme attribute key
         * with a similar name are never the same number here.
         */
        public static final int Theme_colorAccent = 3080;
        public static final int Theme_colorButtonNormal = 3081;
        public static final int Theme_colorControlActivated = 3082;
        public static final int Theme_colorControlHighlight = 3083;
        public static final int Theme_colorControlNormal = 3084;
        public static final int Theme_colorPrimary = 3085;
        public static final int Theme_colorPrimaryDark = 3086;
        public static final int Theme_colorSwitchThumbNormal = 3087;
        public static final int Theme_dialogPreferredPadding = 3088;
        public static final int Theme_dialogTheme = 3089;
        public static final int Theme_dividerHorizontal = 3090;
        public static final int Theme_dividerVertical = 3091;
        public static final int Theme_dropDownListViewStyle = 3092;
        public static final int Theme_dropdownListPreferredItemHeight = 3093;
        public static final int Theme_editTextBackground = 3094;
        public static final int Theme_editTextColor = 3095;
        public static final int Theme_editTextStyle = 3096;
        public static final int Theme_homeAsUpIndicator = 3097;
        public static final int Theme_listChoiceBackgroundIndicator = 3098;
        public static final int Theme_listDividerAlertDialog = 3099;
        public static final int Theme_listPopupWindowStyle = 3100;
        public static final int Theme_listPreferredItemHeight = 3101;
        public static final int Theme_listPreferredItemHeightLarge = 3102;
        public static final int Theme_listPreferredItemHeightSmall = 3103;
        public static final int Theme_listPreferredItemPaddingLeft = 3104;
        public static final int Theme_listPreferredItemPaddingRight = 3105;
        public static final int Theme_panelBackground = 3106;
        public static final int Theme_panelMenuListTheme = 3107;
        public static final int Theme_panelMenuListWidth = 3108;
        public static final int Theme_popupMenuStyle = 3109;
        public static final int Theme_popupWindowStyle = 3110;
        public static final int Theme_radioButtonStyle = 3111;
        public static final int Theme_ratingBarStyle = 3112;
        public static final int Theme_searchViewStyle = 3113;
        public static final int Theme_selectableItemBackground = 3114;
        public static final int Theme_selectableItemBackgroundBorderless = 3115;
        public static final int Theme_spinnerDropDownItemStyle = 3116;
        public static final int Theme_spinnerStyle = 3117;
        public static final int Theme_switchStyle = 3118;
        public static final int Theme_textAppearanceLargePopupMenu = 3119;
        public static final int Theme_textAppearanceListItem = 3120;
        public static final int Theme_textAppearanceListItemSmall = 3121;
        public static final int Theme_textAppearanceSearchResultSubtitle = 3122;
        public static final int Theme_textAppearanceSearchResultTitle = 3123;
        public static final int Theme_textAppearanceSmallPopupMenu = 3124;
        public static final int Theme_textColorAlertDialogListItem = 3125;
        public static final int Theme_textColorSearchUrl = 3126;
        public static final int Theme_toolbarNavigationButtonStyle = 3127;
        public static final int Theme_toolbarStyle = 3128;
        public static final int Theme_windowActionBar = 3129;
        public static final int Theme_windowActionBarOverlay = 3130;
        public static final int Theme_windowActionModeOverlay = 3131;
        public static final int Theme_windowFixedHeightMajor = 3132;
        public static final int Theme_windowFixedHeightMinor = 3133;
        public static final int Theme_windowFixedWidthMajor = 3134;
        public static final int Theme_windowFixedWidthMinor = 3135;
        public static final int Theme_windowMinWidthMajor = 3136;
        public static final int Theme_windowMinWidthMinor = 3137;
        public static final int Theme_windowNoTitle = 3138;
        /**
         * The 30 Toolbar_ fields take 3139 to 3168. Toolbar_title is 3160 and attr.title is 490.
         * Toolbar_android_gravity (3139) and Toolbar_android_minHeight (3140) come before the
         * plain names.
         */
        public static final int Toolbar_android_gravity = 3139;
        public static final int Toolbar_android_minHeight = 3140;
        public static final int Toolbar_buttonGravity = 3141;
        public static final int Toolbar_collapseContentDescription = 3142;
        public static final int Toolbar_collapseIcon = 3143;
        public static final int Toolbar_contentInsetEnd = 3144;
        public static final int Toolbar_contentInsetEndWithActions = 3145;
        public static final int Toolbar_contentInsetLeft = 3146;
        public static final int Toolbar_contentInsetRight = 3147;
        public static final int Toolbar_contentInsetStart = 3148;
        public static final int Toolbar_contentInsetStartWithNavigation = 3149;
        public static final int Toolbar_logo = 3150;
        public static final int Toolbar_logoDescription = 3151;
        public static final int Toolbar_maxButtonHeight = 3152;
        public static final int Toolbar_menu = 3153;
        public static final int Toolbar_navigationContentDescription = 3154;
        public static final int Toolbar_navigationIcon = 3155;
        public static final int Toolbar_popupTheme = 3156;
        public static final int Toolbar_subtitle = 3157;
        public static final int Toolbar_subtitleTextAppearance = 3158;
        public static final int Toolbar_subtitleTextColor = 3159;
        public static final int Toolbar_title = 3160;
        public static final int Toolbar_titleMargin = 3161;
        public static final int Toolbar_titleMarginBottom = 3162;
        public static final int Toolbar_titleMarginEnd = 3163;
        public static final int Toolbar_titleMarginStart = 3164;
        public static final int Toolbar_titleMarginTop = 3165;
        /**
         * Toolbar_titleMargins (3166) comes after Toolbar_titleMarginTop (3165), because 'T' sorts
         * before 's'. The plural name is not grouped in front of the single-side names.
         */
        public static final int Toolbar_titleMargins = 3166;
        public static final int Toolbar_titleTextAppearance = 3167;
        public static final int Toolbar_titleTextColor = 3168;
        /**
         * The nine VerCodeEditText_ fields fill 3169 to 3177. Their attr twins are spread from 115
         * (bottomLineHeight) to 516 (verCodeMargin).
         */
        public static final int VerCodeEditText_bottomLineHeight = 3169;
        public static final int VerCodeEditText_bottomLineNormalColor = 3170;
        public static final int VerCodeEditText_bottomLineSelectedColor = 3171;
        public static final int VerCodeEditText_cursorColor = 3172;
        public static final int VerCodeEditText_cursorDuration = 3173;
        public static final int VerCodeEditText_cursorWidth = 3174;
        public static final int VerCodeEditText_figures = 3175;
        public static final int VerCodeEditText_selectedBackgroundColor = 3176;
        public static final int VerCodeEditText_verCodeMargin = 3177;
        /**
         * From this field on, the order of the lines and the order of the values part ways.
         * ViewBackgroundHelper_ (3185 to 3187) and ViewStubCompat_ (3188 to 3190) are listed
         * before the View_ fields, yet hold higher numbers. Read the value, not the position, to
         * find where a field falls.
         */
        public static final int ViewBackgroundHelper_android_background = 3185;
        public static final int ViewBackgroundHelper_backgroundTint = 3186;
        public static final int ViewBackgroundHelper_backgroundTintMode = 3187;
        /**
         * ViewStubCompat_android_id, at 3188, is one of several android_id keys.
         * ViewStubCompat_android_layout, at 3190, is the highest value in the class.
         */
        public static final int ViewStubCompat_android_id = 3188;
        public static final int ViewStubCompat_android_inflatedId = 3189;
        public static final int ViewStubCompat_android_layout = 3190;
        /**
         * The seven View_ fields take 3178 to 3184, exactly the numbers between
         * VerCodeEditText_verCodeMargin at 3177 and ViewBackgroundHelper_android_background at
         * 3185. In value order the shorter group name View comes first, even though these lines
         * are listed last.
         */
        public static final int View_android_focusable = 3178;
        public static final int View_android_theme = 3179;
        public static final int View_backgroundTint = 3180;
        public static final int View_backgroundTintMode = 3181;
        public static final int View_paddingEnd = 3182;
        public static final int View_paddingStart = 3183;
        /**
         * View_theme (3184) and View_android_theme (3179) are five apart within the group, and
         * attr.theme is 480. Each of the three is a different key.
         */
        public static final int View_theme = 3184;
    }

    /**
     * The 87 style fields run from 1924 to 2010, one apart in the order listed. Here plain
     * character order decides, with no group-first rule: a longer name can come before a shorter
     * one when its next character sorts lower.
     */
    public static final class style {
        /**
         * AlertDialog_AppCompat (1924) comes before AlertDialog_AppCompat_Light (1925) because it
         * is a prefix of the longer name. The same holds throughout this class.
         */
        public static final int AlertDialog_AppCompat=1924;
        public static final int AlertDialog_AppCompat_Light=1925;
        public static final int Animation_AppCompat_Dialog=1926;
        public static final int Animation_AppCompat_DropDownUp=1927;
        public static final int Animation_AppCompat_Tooltip=1928;
        /**
         * Animation_AppCompat_Tooltip (1928) is followed by Animation_Catalyst_RedBox (1929),
         * since "AppCompat" sorts before "Catalyst". The next value starts the Base_ names.
         */
        public static final int Animation_Catalyst_RedBox=1929;
        /**
         * Every field from here to the end of the class begins with Base_: 1930 to 2010, 81
         * values. The ones before it are the six AlertDialog_ and Animation_ names.
         */
        public static final int Base_AlertDialog_AppCompat=1930;
        public static final int Base_AlertDialog_AppCompat_Light=1931;
        public static final int Base_Animation_AppCompat_Dialog=1932;
        public static final int Base_Animation_AppCompat_DropDownUp=1933;
        public static final int Base_Animation_AppCompat_Tooltip=1934;
        /**
         * Base_DialogWindowTitleBackground_AppCompat (1935) comes before
         * Base_DialogWindowTitle_AppCompat (1936), because 'B' sorts before '_' in character
         * order. In the styleable class such a pair would instead follow the group-first rule.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat=1935;
        public static final int Base_DialogWindowTitle_AppCompat=1936;
        public static final int Base_TextAppearance_AppCompat=1937;
        public static final int Base_TextAppearance_AppCompat_Body1=1938;
        public static final int Base_TextAppearance_AppCompat_Body2=1939;
        public static final int Base_TextAppearance_AppCompat_Button=1940;
        public static final int Base_TextAppearance_AppCompat_Caption=1941;
        public static final int Base_TextAppearance_AppCompat_Display1=1942;
        public static final int Base_TextAppearance_AppCompat_Display2=1943;
        public static final int Base_TextAppearance_AppCompat_Display3=1944;
        public static final int Base_TextAppearance_AppCompat_Display4=1945;
        public static final int Base_TextAppearance_AppCompat_Headline=1946;
        public static final int Base_TextAppearance_AppCompat_Inverse=1947;
        public static final int Base_TextAppearance_AppCompat_Large=1948;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse=1949;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=1950;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=1951;
        public static final int Base_TextAppearance_AppCompat_Medium=1952;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse=1953;
        public static final int Base_TextAppearance_AppCompat_Menu=1954;
        public static final int Base_TextAppearance_AppCompat_SearchResult=1955;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=1956;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title=1957;
        public static final int Base_TextAppearance_AppCompat_Small=1958;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse=1959;
        public static final int Base_TextAppearance_AppCompat_Subhead=1960;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=1961;
        public static final int Base_TextAppearance_AppCompat_Title=1962;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse=1963;
        public static final int Base_TextAppearance_AppCompat_Tooltip=1964;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=1965;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=1966;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=1967;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=1968;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=1969;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=1970;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=1971;
        public static final int Base_TextAppearance_AppCompat_Widget_Button=1972;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored=1973;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored=1974;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse=1975;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=1976;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header=1977;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=1978;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=1979;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch=1980;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=1981;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=1982;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=1983;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=1984;
        /**
         * The Base_ThemeOverlay_ fields (1985 to 1991) come before Base_Theme_ (1992 to 2005),
         * since 'O' sorts before '_'. A name's value cannot be told from the word order of its
         * parts.
         */
        public static final int Base_ThemeOverlay_AppCompat=1985;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar=1986;
        public static final int Base_ThemeOverlay_AppCompat_Dark=1987;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=1988;
        public static final int Base_ThemeOverlay_AppCompat_Dialog=1989;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert=1990;
        public static final int Base_ThemeOverlay_AppCompat_Light=1991;
        public static final int Base_Theme_AppCompat=1992;
        public static final int Base_Theme_AppCompat_CompactMenu=1993;
        public static final int Base_Theme_AppCompat_Dialog=1994;
        /**
         * Base_Theme_AppCompat_DialogWhenLarge (1995) falls between Base_Theme_AppCompat_Dialog
         * (1994) and Base_Theme_AppCompat_Dialog_Alert (1996), because 'W' sorts before '_'.
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge=1995;
        public static final int Base_Theme_AppCompat_Dialog_Alert=1996;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize=1997;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth=1998;
        public static final int Base_Theme_AppCompat_Light=1999;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar=2000;
        public static final int Base_Theme_AppCompat_Light_Dialog=2001;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=2002;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert=2003;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize=2004;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth=2005;
        /**
         * Base_V11_, Base_V12_ and Base_V21_ names (2006 to 2010) are sorted as text, digit by
         * digit. Base_V21_ThemeOverlay_AppCompat_Dialog, at 2010, is the last and highest style
         * value.
         */
        public static final int Base_V11_Theme_AppCompat_Dialog=2006;
        public static final int Base_V11_Theme_AppCompat_Light_Dialog=2007;
        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView=2008;
        public static final int Base_V12_Widget_AppCompat_EditText=2009;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog=2010;
    }
  /**
   * The eight bool fields take 530 to 537, starting right after attr's highest value of 529. attr,
   * bool, color and dimen together form one unbroken run from 49 to 875.
   */
  public static final class bool {
    /**
     * The abc_action_bar_ names take 530 to 532, abc_allow_stacked_button_bar takes 533, and the
     * four abc_config_ names take 534 to 537. Each value is a key, not a true or false.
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
   * The color fields run from 538 to 704, 167 values, one apart in the order listed. Each is a key
   * for a color, not a packed color value, so base_blue is 569 whatever color it names.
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
     * base_black_translucent (568), base_blue (569) and base_white_translucent (570) are ordered
     * by spelling. Black, blue and white sort that way regardless of shade.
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
    /**
     * The bwt_ fields fill 579 to 615, 37 keys. bwt_title_right_text (613) comes before
     * bwt_title_right_text_normal (614) and bwt_title_right_text_pressed (615), because a prefix
     * sorts first.
     */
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
    /**
     * catalyst_redbox_background (616) is the only name starting with c in this class, so it sits
     * between the last bwt_ key (615) and the dim_ keys from 617.
     */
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
    /**
     * The material_grey_ keys are ordered as text: material_grey_100 is 637, material_grey_300 is
     * 638 and material_grey_50 is 639. The value grows with the spelling of the suffix, not with
     * its number.
     */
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
    /**
     * text_color_four (669), text_color_one (670), text_color_three (671) and text_color_two (672)
     * are sorted by spelling. The value order does not follow the counting order the words
     * suggest.
     */
    public static final int text_color_four=669;
    public static final int text_color_one=670;
    public static final int text_color_three=671;
    public static final int text_color_two=672;
    public static final int theme_warn=673;
    public static final int tooltip_background_dark=674;
    public static final int tooltip_background_light=675;
    /**
     * The uibiz_ keys fill 676 to 704, 29 in all, and end the class.
     * uibiz_weather_text_color_white, at 704, is the highest color value, and dimen picks up at
     * 705.
     */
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
   * The dimen fields run from 705 to 875, 171 keys, one apart in the order listed. Each value is a
   * key, not a size; nothing here holds pixels or any other unit.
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
    /**
     * abc_disabled_alpha_material_dark (748) is a dimen key, even though its name speaks of an
     * alpha. The int says nothing about any fraction, and code reading it must go through the
     * dimen kind.
     */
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
    /**
     * bottom_ellipsis_height (788) and bottom_text_size (789) follow the last abc_ key at 787. The
     * 83 abc_ dimen keys fill 705 to 787.
     */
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
     * dp_10 is 814, dp_4 815, dp_40 816 and dp_72 817, ordered by the text of the suffix. The
     * numbers in these names are not the stored values.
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
     * The permission_dp_ keys are ordered as text, so permission_dp_3 is 854 while
     * permission_dp_25 is 853, and permission_dp_5 comes last at 858. Code must not expect a
     * larger suffix to mean a larger key.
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
    /**
     * permission_sp_12 to permission_sp_20 take 859 to 863. sp_12, sp_14 and sp_16 follow at 864
     * to 866 as separate keys from the permission_ ones.
     */
    public static final int permission_sp_12=859;
    public static final int permission_sp_14=860;
    public static final int permission_sp_16=861;
    public static final int permission_sp_18=862;
    public static final int permission_sp_20=863;
    public static final int sp_12=864;
    public static final int sp_14=865;
    public static final int sp_16=866;
    /**
     * The eight tooltip_ keys fill 867 to 874. tooltip_y_offset_non_touch (873) comes before
     * tooltip_y_offset_touch (874), because 'n' sorts before 't'.
     */
    public static final int tooltip_corner_radius=867;
    public static final int tooltip_horizontal_padding=868;
    public static final int tooltip_margin=869;
    public static final int tooltip_precise_anchor_extra_offset=870;
    public static final int tooltip_precise_anchor_threshold=871;
    public static final int tooltip_vertical_padding=872;
    public static final int tooltip_y_offset_non_touch=873;
    public static final int tooltip_y_offset_touch=874;
    /**
     * uibiz_notice_title_text_size, at 875, is the highest value in the run that starts at attr's
     * 49. The next value in the file after it is style's 1924.
     */
    public static final int uibiz_notice_title_text_size=875;
  }
  /**
   * The attr fields cover 49 to 529, 481 values, each bare name used once. The same bare names
   * come back in styleable under group prefixes with numbers 2400 or more higher, so one attribute
   * can have one attr key and several styleable keys.
   */
  public static final class attr {
    /**
     * This field is listed first, yet it holds 514, between ttcIndex (513) and unchecked_bkg
     * (515). Its place in the listing does not decide its number, and moving the line would change
     * nothing.
     */
    public static final int uibiz_bwtconstraint_background = 514;
    /**
     * actionBarDivider, at 49, is the lowest value in the file. Theme_actionBarDivider in
     * styleable is 3032, a different key for the same bare name.
     */
    public static final int actionBarDivider = 49;
    public static final int actionBarItemBackground = 50;
    public static final int actionBarPopupTheme = 51;
    public static final int actionBarSize = 52;
    public static final int actionBarSplitStyle = 53;
    public static final int actionBarStyle = 54;
    public static final int actionBarTabBarStyle = 55;
    public static final int actionBarTabStyle = 56;
    public static final int actionBarTabTextStyle = 57;
    public static final int actionBarTheme = 58;
    public static final int actionBarWidgetTheme = 59;
    public static final int actionButtonStyle = 60;
    public static final int actionDropDownStyle = 61;
    public static final int actionLayout = 62;
    public static final int actionMenuTextAppearance = 63;
    public static final int actionMenuTextColor = 64;
    public static final int actionModeBackground = 65;
    public static final int actionModeCloseButtonStyle = 66;
    public static final int actionModeCloseDrawable = 67;
    public static final int actionModeCopyDrawable = 68;
    public static final int actionModeCutDrawable = 69;
    public static final int actionModeFindDrawable = 70;
    public static final int actionModePasteDrawable = 71;
    public static final int actionModePopupWindowStyle = 72;
    public static final int actionModeSelectAllDrawable = 73;
    public static final int actionModeShareDrawable = 74;
    public static final int actionModeSplitBackground = 75;
    public static final int actionModeStyle = 76;
    public static final int actionModeWebSearchDrawable = 77;
    public static final int actionOverflowButtonStyle = 78;
    public static final int actionOverflowMenuStyle = 79;
    public static final int actionProviderClass = 80;
    public static final int actionViewClass = 81;
    public static final int activityChooserViewStyle = 82;
    public static final int actualImageResource = 83;
    public static final int actualImageScaleType = 84;
    public static final int actualImageUri = 85;
    public static final int alertDialogButtonGroupStyle = 86;
    public static final int alertDialogCenterButtons = 87;
    public static final int alertDialogStyle = 88;
    public static final int alertDialogTheme = 89;
    public static final int allowStacking = 90;
    /**
     * alpha (91) comes after allowStacking (90), since "alp" sorts after "all".
     * ConstraintSet_android_alpha, at 2648, is the styleable key that carries the same trailing
     * name.
     */
    public static final int alpha = 91;
    public static final int alphabeticModifiers = 92;
    public static final int arrowHeadLength = 93;
    public static final int arrowShaftLength = 94;
    public static final int autoCompleteTextViewStyle = 95;
    public static final int autoPlaying = 96;
    public static final int autoSizeMaxTextSize = 97;
    public static final int autoSizeMinTextSize = 98;
    public static final int autoSizePresetSizes = 99;
    public static final int autoSizeStepGranularity = 100;
    public static final int autoSizeTextType = 101;
    public static final int backIcon = 102;
    /**
     * background is 103 here. Spinner_android_background (2981) and
     * ViewBackgroundHelper_android_background (3185) are two more keys ending in background, and
     * neither equals this one.
     */
    public static final int background = 103;
    public static final int backgroundImage = 104;
    public static final int backgroundSplit = 105;
    public static final int backgroundStacked = 106;
    public static final int backgroundTint = 107;
    public static final int backgroundTintMode = 108;
    public static final int barLength = 109;
    public static final int barSize = 110;
    public static final int barrierAllowsGoneWidgets = 111;
    public static final int barrierDirection = 112;
    public static final int borderlessButtonStyle = 113;
    public static final int bottomLineColor = 114;
    public static final int bottomLineHeight = 115;
    public static final int bottomLineNormalColor = 116;
    public static final int bottomLineSelectedColor = 117;
    public static final int buttonBarButtonStyle = 118;
    public static final int buttonBarNegativeButtonStyle = 119;
    public static final int buttonBarNeutralButtonStyle = 120;
    public static final int buttonBarPositiveButtonStyle = 121;
    public static final int buttonBarStyle = 122;
    public static final int buttonCompat = 123;
    public static final int buttonGravity = 124;
    public static final int buttonIconDimen = 125;
    public static final int buttonPanelSideLayout = 126;
    public static final int buttonStyle = 127;
    public static final int buttonStyleSmall = 128;
    public static final int buttonTint = 129;
    public static final int buttonTintMode = 130;
    public static final int chainUseRtl = 131;
    public static final int checkboxStyle = 132;
    public static final int checkbox_height = 133;
    public static final int checkbox_width = 134;
    public static final int checkedTextViewStyle = 135;
    public static final int checked_bkg = 136;
    public static final int checked_disabled = 137;
    public static final int circleColor = 138;
    public static final int closeIcon = 139;
    public static final int closeItemLayout = 140;
    public static final int collapseContentDescription = 141;
    public static final int collapseIcon = 142;
    /**
     * This field named color (143) shares its name with the nested class R2.color. Outside this
     * class, R2.color always means the class and R2.attr.color means this field. Inside this
     * class, a bare color used in an expression would mean the field.
     */
    public static final int color = 143;
    public static final int colorAccent = 144;
    public static final int colorBackgroundFloating = 145;
    public static final int colorButtonNormal = 146;
    public static final int colorControlActivated = 147;
    public static final int colorControlHighlight = 148;
    public static final int colorControlNormal = 149;
    public static final int colorError = 150;
    public static final int colorPrimary = 151;
    public static final int colorPrimaryDark = 152;
    public static final int colorSwitchThumbNormal = 153;
    public static final int commitIcon = 154;
    public static final int constraintSet = 155;
    public static final int constraint_referenced_ids = 156;
    public static final int content = 157;
    public static final int contentDescription = 158;
    public static final int contentInsetEnd = 159;
    public static final int contentInsetEndWithActions = 160;
    public static final int contentInsetLeft = 161;
    public static final int contentInsetRight = 162;
    public static final int contentInsetStart = 163;
    public static final int contentInsetStartWithNavigation = 164;
    public static final int controlBackground = 165;
    public static final int coordinatorLayoutStyle = 166;
    public static final int cursorColor = 167;
    public static final int cursorDuration = 168;
    public static final int cursorWidth = 169;
    public static final int customNavigationLayout = 170;
    public static final int defaultQueryHint = 171;
    public static final int default_state = 172;
    public static final int dialogCornerRadius = 173;
    public static final int dialogPreferredPadding = 174;
    public static final int dialogTheme = 175;
    public static final int disableChildrenWhenDisabled = 176;
    public static final int displayOptions = 177;
    public static final int divideLineColor = 178;
    public static final int divideLineWidth = 179;
    public static final int divider = 180;
    public static final int dividerHorizontal = 181;
    public static final int dividerPadding = 182;
    public static final int dividerVertical = 183;
    public static final int drawableBottomCompat = 184;
    public static final int drawableEndCompat = 185;
    public static final int drawableLeftCompat = 186;
    public static final int drawableRightCompat = 187;
    public static final int drawableSize = 188;
    public static final int drawableStartCompat = 189;
    public static final int drawableTint = 190;
    public static final int drawableTintMode = 191;
    public static final int drawableTopCompat = 192;
    public static final int drawerArrowStyle = 193;
    public static final int dropDownListViewStyle = 194;
    public static final int dropdownListPreferredItemHeight = 195;
    public static final int editTextBackground = 196;
    public static final int editTextColor = 197;
    public static final int editTextStyle = 198;
    public static final int elevation = 199;
    public static final int emptyVisibility = 200;
    public static final int enableChangeCity = 201;
    public static final int expandActivityOverflowButtonDrawable = 202;
    public static final int fadeDuration = 203;
    public static final int failureImage = 204;
    public static final int failureImageScaleType = 205;
    public static final int fastScrollEnabled = 206;
    public static final int fastScrollHorizontalThumbDrawable = 207;
    public static final int fastScrollHorizontalTrackDrawable = 208;
    public static final int fastScrollVerticalThumbDrawable = 209;
    public static final int fastScrollVerticalTrackDrawable = 210;
    public static final int figures = 211;
    public static final int firstBaselineToTopHeight = 212;
    public static final int font = 213;
    public static final int fontFamily = 214;
    public static final int fontProviderAuthority = 215;
    public static final int fontProviderCerts = 216;
    public static final int fontProviderFetchStrategy = 217;
    public static final int fontProviderFetchTimeout = 218;
    public static final int fontProviderPackage = 219;
    public static final int fontProviderQuery = 220;
    public static final int fontStyle = 221;
    public static final int fontVariationSettings = 222;
    public static final int fontWeight = 223;
    public static final int gapBetweenBars = 224;
    public static final int goIcon = 225;
    public static final int height = 226;
    public static final int hideOnContentScroll = 227;
    public static final int homeAsUpIndicator = 228;
    public static final int homeLayout = 229;
    public static final int icon = 230;
    public static final int iconTint = 231;
    public static final int iconTintMode = 232;
    public static final int iconifiedByDefault = 233;
    public static final int imageButtonStyle = 234;
    public static final int indeterminateProgressStyle = 235;
    public static final int indicatorBackground = 236;
    public static final int indicatorGravity = 237;
    public static final int indicatorHeight = 238;
    public static final int indicatorMargin = 239;
    public static final int indicatorMode = 240;
    public static final int indicatorSelectedDrawable = 241;
    public static final int indicatorUnselectedDrawable = 242;
    public static final int indicatorWidth = 243;
    public static final int initialActivityCount = 244;
    public static final int isLightTheme = 245;
    public static final int itemPadding = 246;
    public static final int keylines = 247;
    public static final int lastBaselineToBottomHeight = 248;
    /**
     * layout, at 249, is a bare attr key. SearchView_layout, at 2942, is the styleable key with
     * that suffix, and the layout_ names from 251 onward are different fields.
     */
    public static final int layout = 249;
    public static final int layoutManager = 250;
    /**
     * The layout_ names fill 251 to 306, with the layout_constraint fields from 256 to 294 in text
     * order. Each of them has a ConstraintSet_ twin in styleable at a higher, separate number.
     */
    public static final int layout_anchor = 251;
    public static final int layout_anchorGravity = 252;
    public static final int layout_behavior = 253;
    public static final int layout_constrainedHeight = 254;
    public static final int layout_constrainedWidth = 255;
    public static final int layout_constraintBaseline_creator = 256;
    public static final int layout_constraintBaseline_toBaselineOf = 257;
    public static final int layout_constraintBottom_creator = 258;
    public static final int layout_constraintBottom_toBottomOf = 259;
    public static final int layout_constraintBottom_toTopOf = 260;
    public static final int layout_constraintCircle = 261;
    public static final int layout_constraintCircleAngle = 262;
    public static final int layout_constraintCircleRadius = 263;
    public static final int layout_constraintDimensionRatio = 264;
    public static final int layout_constraintEnd_toEndOf = 265;
    public static final int layout_constraintEnd_toStartOf = 266;
    public static final int layout_constraintGuide_begin = 267;
    public static final int layout_constraintGuide_end = 268;
    public static final int layout_constraintGuide_percent = 269;
    public static final int layout_constraintHeight_default = 270;
    public static final int layout_constraintHeight_max = 271;
    public static final int layout_constraintHeight_min = 272;
    public static final int layout_constraintHeight_percent = 273;
    public static final int layout_constraintHorizontal_bias = 274;
    public static final int layout_constraintHorizontal_chainStyle = 275;
    public static final int layout_constraintHorizontal_weight = 276;
    public static final int layout_constraintLeft_creator = 277;
    public static final int layout_constraintLeft_toLeftOf = 278;
    public static final int layout_constraintLeft_toRightOf = 279;
    public static final int layout_constraintRight_creator = 280;
    public static final int layout_constraintRight_toLeftOf = 281;
    public static final int layout_constraintRight_toRightOf = 282;
    public static final int layout_constraintStart_toEndOf = 283;
    public static final int layout_constraintStart_toStartOf = 284;
    public static final int layout_constraintTop_creator = 285;
    public static final int layout_constraintTop_toBottomOf = 286;
    public static final int layout_constraintTop_toTopOf = 287;
    public static final int layout_constraintVertical_bias = 288;
    public static final int layout_constraintVertical_chainStyle = 289;
    public static final int layout_constraintVertical_weight = 290;
    public static final int layout_constraintWidth_default = 291;
    public static final int layout_constraintWidth_max = 292;
    public static final int layout_constraintWidth_min = 293;
    public static final int layout_constraintWidth_percent = 294;
    public static final int layout_dodgeInsetEdges = 295;
    public static final int layout_editor_absoluteX = 296;
    public static final int layout_editor_absoluteY = 297;
    public static final int layout_goneMarginBottom = 298;
    public static final int layout_goneMarginEnd = 299;
    public static final int layout_goneMarginLeft = 300;
    public static final int layout_goneMarginRight = 301;
    public static final int layout_goneMarginStart = 302;
    public static final int layout_goneMarginTop = 303;
    public static final int layout_insetEdge = 304;
    public static final int layout_keyline = 305;
    public static final int layout_optimizationLevel = 306;
    public static final int lineHeight = 307;
    public static final int listChoiceBackgroundIndicator = 308;
    public static final int listChoiceIndicatorMultipleAnimated = 309;
    public static final int listChoiceIndicatorSingleAnimated = 310;
    public static final int listDividerAlertDialog = 311;
    public static final int listItemLayout = 312;
    public static final int listLayout = 313;
    public static final int listMenuViewStyle = 314;
    public static final int listPopupWindowStyle = 315;
    public static final int listPreferredItemHeight = 316;
    public static final int listPreferredItemHeightLarge = 317;
    public static final int listPreferredItemHeightSmall = 318;
    public static final int listPreferredItemPaddingEnd = 319;
    public static final int listPreferredItemPaddingLeft = 320;
    public static final int listPreferredItemPaddingRight = 321;
    public static final int listPreferredItemPaddingStart = 322;
    public static final int loadingColor = 323;
    public static final int logo = 324;
    public static final int logoDescription = 325;
    public static final int maxButtonHeight = 326;
    public static final int maxCount = 327;
    public static final int measureWithLargestChild = 328;
    public static final int menu = 329;
    /**
     * The met_ names fill 330 to 360, 31 keys in a row. Add 2493 to get the matching
     * MaterialEditText_met_ styleable key, as in met_typeface at 358 and 2851.
     */
    public static final int met_accentTypeface = 330;
    public static final int met_autoValidate = 331;
    public static final int met_baseColor = 332;
    public static final int met_bottomTextSize = 333;
    public static final int met_checkCharactersCountAtBeginning = 334;
    public static final int met_clearButton = 335;
    public static final int met_errorColor = 336;
    public static final int met_floatingLabel = 337;
    public static final int met_floatingLabelAlwaysShown = 338;
    public static final int met_floatingLabelAnimating = 339;
    public static final int met_floatingLabelPadding = 340;
    public static final int met_floatingLabelText = 341;
    public static final int met_floatingLabelTextColor = 342;
    public static final int met_floatingLabelTextSize = 343;
    public static final int met_helperText = 344;
    public static final int met_helperTextAlwaysShown = 345;
    public static final int met_helperTextColor = 346;
    public static final int met_hideUnderline = 347;
    public static final int met_iconLeft = 348;
    public static final int met_iconPadding = 349;
    public static final int met_iconRight = 350;
    public static final int met_maxCharacters = 351;
    public static final int met_minBottomTextLines = 352;
    public static final int met_minCharacters = 353;
    public static final int met_primaryColor = 354;
    public static final int met_singleLineEllipsis = 355;
    public static final int met_textColor = 356;
    public static final int met_textColorHint = 357;
    public static final int met_typeface = 358;
    public static final int met_underlineColor = 359;
    public static final int met_validateOnFocusLost = 360;
    public static final int middleBarArrowSize = 361;
    public static final int multiChoiceItemLayout = 362;
    public static final int navigationContentDescription = 363;
    public static final int navigationIcon = 364;
    public static final int navigationMode = 365;
    public static final int numericModifiers = 366;
    public static final int overlapAnchor = 367;
    public static final int overlayImage = 368;
    public static final int paddingBottomNoButtons = 369;
    public static final int paddingEnd = 370;
    public static final int paddingStart = 371;
    public static final int paddingTopNoTitle = 372;
    public static final int panelBackground = 373;
    public static final int panelMenuListTheme = 374;
    public static final int panelMenuListWidth = 375;
    public static final int placeholderImage = 376;
    public static final int placeholderImageScaleType = 377;
    public static final int playDuration = 378;
    public static final int popupMenuStyle = 379;
    public static final int popupPromptView = 380;
    public static final int popupTheme = 381;
    public static final int popupWindowStyle = 382;
    public static final int preserveIconSpacing = 383;
    public static final int pressedStateOverlayImage = 384;
    public static final int progressBarAutoRotateInterval = 385;
    public static final int progressBarImage = 386;
    public static final int progressBarImageScaleType = 387;
    public static final int progressBarPadding = 388;
    public static final int progressBarStyle = 389;
    public static final int prompt = 390;
    public static final int psdType = 391;
    public static final int queryBackground = 392;
    public static final int queryHint = 393;
    public static final int radioButtonStyle = 394;
    public static final int radius = 395;
    public static final int ratingBarStyle = 396;
    public static final int ratingBarStyleIndicator = 397;
    public static final int ratingBarStyleSmall = 398;
    public static final int rectAngle = 399;
    public static final int recyclerViewStyle = 400;
    public static final int retryImage = 401;
    public static final int retryImageScaleType = 402;
    public static final int reverseLayout = 403;
    public static final int rightText = 404;
    public static final int rightTextColor = 405;
    public static final int rightTextSize = 406;
    /**
     * The riv_ names take 407 to 418, and each is 2514 below its RoundedImageView_riv_ twin.
     * riv_tile_mode (416) comes before riv_tile_mode_x (417) and riv_tile_mode_y (418).
     */
    public static final int riv_border_color = 407;
    public static final int riv_border_width = 408;
    public static final int riv_corner_radius = 409;
    public static final int riv_corner_radius_bottom_left = 410;
    public static final int riv_corner_radius_bottom_right = 411;
    public static final int riv_corner_radius_top_left = 412;
    public static final int riv_corner_radius_top_right = 413;
    public static final int riv_mutate_background = 414;
    public static final int riv_oval = 415;
    public static final int riv_tile_mode = 416;
    public static final int riv_tile_mode_x = 417;
    public static final int riv_tile_mode_y = 418;
    public static final int roundAsCircle = 419;
    public static final int roundBottomEnd = 420;
    public static final int roundBottomLeft = 421;
    public static final int roundBottomRight = 422;
    public static final int roundBottomStart = 423;
    public static final int roundTopEnd = 424;
    public static final int roundTopLeft = 425;
    public static final int roundTopRight = 426;
    public static final int roundTopStart = 427;
    public static final int roundWithOverlayColor = 428;
    public static final int roundedCornerRadius = 429;
    public static final int roundingBorderColor = 430;
    public static final int roundingBorderPadding = 431;
    public static final int roundingBorderWidth = 432;
    public static final int searchHintIcon = 433;
    public static final int searchIcon = 434;
    public static final int searchViewStyle = 435;
    public static final int seekBarStyle = 436;
    public static final int selectableItemBackground = 437;
    public static final int selectableItemBackgroundBorderless = 438;
    public static final int selectedBackgroundColor = 439;
    public static final int showAsAction = 440;
    public static final int showDividers = 441;
    public static final int showText = 442;
    public static final int showTitle = 443;
    public static final int singleChoiceItemLayout = 444;
    public static final int spanCount = 445;
    public static final int spinBars = 446;
    public static final int spinnerDropDownItemStyle = 447;
    public static final int spinnerMode = 448;
    public static final int spinnerStyle = 449;
    public static final int splitTrack = 450;
    public static final int srcCompat = 451;
    public static final int stackFromEnd = 452;
    public static final int state_above_anchor = 453;
    public static final int statusBarBackground = 454;
    public static final int subMenuArrow = 455;
    public static final int submitBackground = 456;
    public static final int subtitle = 457;
    public static final int subtitleTextAppearance = 458;
    public static final int subtitleTextColor = 459;
    public static final int subtitleTextStyle = 460;
    public static final int suggestionRowLayout = 461;
    public static final int switchMinWidth = 462;
    public static final int switchPadding = 463;
    public static final int switchStyle = 464;
    public static final int switchTextAppearance = 465;
    public static final int textAllCaps = 466;
    public static final int textAppearanceLargePopupMenu = 467;
    public static final int textAppearanceListItem = 468;
    public static final int textAppearanceListItemSecondary = 469;
    public static final int textAppearanceListItemSmall = 470;
    public static final int textAppearancePopupMenuHeader = 471;
    public static final int textAppearanceSearchResultSubtitle = 472;
    public static final int textAppearanceSearchResultTitle = 473;
    public static final int textAppearanceSmallPopupMenu = 474;
    public static final int textColorAlertDialogListItem = 475;
    public static final int textColorSearchUrl = 476;
    public static final int textLocale = 477;
    public static final int textOrPoint = 478;
    public static final int textSize = 479;
    /**
     * theme, at 480, is neither View_theme (3184) nor View_android_theme (3179). All three are
     * separate keys that happen to share a trailing name.
     */
    public static final int theme = 480;
    public static final int thickness = 481;
    public static final int thumbTextPadding = 482;
    public static final int thumbTint = 483;
    public static final int thumbTintMode = 484;
    public static final int tickMark = 485;
    public static final int tickMarkTint = 486;
    public static final int tickMarkTintMode = 487;
    public static final int tint = 488;
    public static final int tintMode = 489;
    public static final int title = 490;
    public static final int titleBackground = 491;
    public static final int titleColor = 492;
    public static final int titleMargin = 493;
    public static final int titleMarginBottom = 494;
    public static final int titleMarginEnd = 495;
    public static final int titleMarginStart = 496;
    public static final int titleMarginTop = 497;
    public static final int titleMargins = 498;
    public static final int titleSize = 499;
    public static final int titleText = 500;
    public static final int titleTextAppearance = 501;
    public static final int titleTextColor = 502;
    public static final int titleTextStyle = 503;
    public static final int toolbarNavigationButtonStyle = 504;
    public static final int toolbarStyle = 505;
    public static final int tooltipForegroundColor = 506;
    public static final int tooltipFrameBackground = 507;
    public static final int tooltipText = 508;
    public static final int topBottomBarArrowSize = 509;
    public static final int track = 510;
    public static final int trackTint = 511;
    public static final int trackTintMode = 512;
    /**
     * ttcIndex, at 513, is the last field before this class's values jump over 514. That number is
     * held by uibiz_bwtconstraint_background, listed at the top of the class.
     */
    public static final int ttcIndex = 513;
    /**
     * unchecked_bkg is 515, one more than the field listed first in this class. From here to the
     * end of the class each value is again one above the field before it.
     */
    public static final int unchecked_bkg = 515;
    public static final int verCodeMargin = 516;
    public static final int viewAspectRatio = 517;
    public static final int viewInflaterClass = 518;
    public static final int voiceIcon = 519;
    public static final int windowActionBar = 520;
    public static final int windowActionBarOverlay = 521;
    public static final int windowActionModeOverlay = 522;
    public static final int windowFixedHeightMajor = 523;
    public static final int windowFixedHeightMinor = 524;
    public static final int windowFixedWidthMajor = 525;
    public static final int windowFixedWidthMinor = 526;
    public static final int windowMinWidthMajor = 527;
    public static final int windowMinWidthMinor = 528;
    /**
     * windowNoTitle, at 529, is the highest attr value. bool.abc_action_bar_embed_tabs continues
     * the run at 530.
     */
    public static final int windowNoTitle = 529;
  }
}
