/*
 * Gives fixed int values to resource names, split into seven nested holder classes that share
 * nothing but their enclosing class. There are no methods, no instance state and no required call
 * order: every member is a public static final int with a literal initializer. Each member is
 * therefore a compile-time constant, which the Java compiler copies into any class that references
 * it. As a result, editing a value here changes nothing in callers that are already compiled until
 * they are rebuilt. The value ranges of the holders never overlap (anim 1–32, array 33, attr
 * 34–492, dimen 634–783, drawable 784–946, style 1485–1645, styleable 2176–2691), so a single
 * number identifies both its holder and its name.
 */
package com.torderix.metro.message;

/**
 * Holds the resource id constants of this package in nested classes per resource type
 * (styleable, style, dimen, drawable, anim, array, attr).
 */
public final class R2 {
    /**
     * Holds 516 constants numbered 2176 through 2691 with no value repeated or skipped. They are
     * grouped under leading names such as ConstraintSet or MenuItem. Within a group the values
     * rise down the list, but groups are not always listed in value order (see FontFamilyFont and
     * FontFamily). A number here never equals one in attr, even when the suffix matches:
     * ConstraintSet_layout_constrainedHeight is 2191 while attr.layout_constrainedHeight is 224,
     * so one kind of constant cannot stand in for the other.
     */
    public static final class styleable {
        /**
         * The ConstraintSet group spans 2176–2239. Its eleven android_ names come first only
         * because they sort before "barrier…" by name, not because android_ names get priority
         * (MenuItem shows them mixed in). A check such as v >= 2176 && v <= 2239 matches exactly
         * this group and no other constant in the class.
         */
        public static final int ConstraintSet_android_rotation = 2176;
        public static final int ConstraintSet_android_rotationX = 2177;
        public static final int ConstraintSet_android_rotationY = 2178;
        public static final int ConstraintSet_android_scaleX = 2179;
        public static final int ConstraintSet_android_scaleY = 2180;
        public static final int ConstraintSet_android_transformPivotX = 2181;
        public static final int ConstraintSet_android_transformPivotY = 2182;
        public static final int ConstraintSet_android_translationX = 2183;
        public static final int ConstraintSet_android_translationY = 2184;
        public static final int ConstraintSet_android_translationZ = 2185;
        public static final int ConstraintSet_android_visibility = 2186;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 2187;
        public static final int ConstraintSet_barrierDirection = 2188;
        public static final int ConstraintSet_chainUseRtl = 2189;
        public static final int ConstraintSet_constraint_referenced_ids = 2190;
        public static final int ConstraintSet_layout_constrainedHeight = 2191;
        public static final int ConstraintSet_layout_constrainedWidth = 2192;
        /**
         * The five *_creator constants are interleaved by name with their sibling constraints
         * (Baseline 2193, Bottom 2195, Left 2214, Right 2217, Top 2222), so they do not form a
         * contiguous block of their own.
         */
        public static final int ConstraintSet_layout_constraintBaseline_creator = 2193;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 2194;
        public static final int ConstraintSet_layout_constraintBottom_creator = 2195;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 2196;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 2197;
        public static final int ConstraintSet_layout_constraintCircle = 2198;
        public static final int ConstraintSet_layout_constraintCircleAngle = 2199;
        public static final int ConstraintSet_layout_constraintCircleRadius = 2200;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 2201;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 2202;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 2203;
        public static final int ConstraintSet_layout_constraintGuide_begin = 2204;
        public static final int ConstraintSet_layout_constraintGuide_end = 2205;
        public static final int ConstraintSet_layout_constraintGuide_percent = 2206;
        public static final int ConstraintSet_layout_constraintHeight_default = 2207;
        public static final int ConstraintSet_layout_constraintHeight_max = 2208;
        public static final int ConstraintSet_layout_constraintHeight_min = 2209;
        public static final int ConstraintSet_layout_constraintHeight_percent = 2210;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 2211;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 2212;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 2213;
        public static final int ConstraintSet_layout_constraintLeft_creator = 2214;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 2215;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 2216;
        public static final int ConstraintSet_layout_constraintRight_creator = 2217;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 2218;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 2219;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 2220;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 2221;
        public static final int ConstraintSet_layout_constraintTop_creator = 2222;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 2223;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 2224;
        public static final int ConstraintSet_layout_constraintVertical_bias = 2225;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 2226;
        public static final int ConstraintSet_layout_constraintVertical_weight = 2227;
        public static final int ConstraintSet_layout_constraintWidth_default = 2228;
        public static final int ConstraintSet_layout_constraintWidth_max = 2229;
        public static final int ConstraintSet_layout_constraintWidth_min = 2230;
        public static final int ConstraintSet_layout_constraintWidth_percent = 2231;
        /**
         * The editor_absoluteX/Y pair is 2232–2233 here but 265–266 in attr. The matching suffix
         * does not make the numbers related.
         */
        public static final int ConstraintSet_layout_editor_absoluteX = 2232;
        public static final int ConstraintSet_layout_editor_absoluteY = 2233;
        public static final int ConstraintSet_layout_goneMarginBottom = 2234;
        public static final int ConstraintSet_layout_goneMarginEnd = 2235;
        public static final int ConstraintSet_layout_goneMarginLeft = 2236;
        public static final int ConstraintSet_layout_goneMarginRight = 2237;
        public static final int ConstraintSet_layout_goneMarginStart = 2238;
        public static final int ConstraintSet_layout_goneMarginTop = 2239;
        /**
         * DrawerArrowToggle runs 2240–2250 and starts directly after
         * ConstraintSet_layout_goneMarginTop at 2239. DrawerArrowToggle_color is 2244, while the
         * bare attr.color is 127.
         */
        public static final int DrawerArrowToggle_arrowHeadLength = 2240;
        public static final int DrawerArrowToggle_arrowShaftLength = 2241;
        public static final int DrawerArrowToggle_barLength = 2242;
        public static final int DrawerArrowToggle_barSize = 2243;
        public static final int DrawerArrowToggle_color = 2244;
        public static final int DrawerArrowToggle_drawableSize = 2245;
        public static final int DrawerArrowToggle_gapBetweenBars = 2246;
        public static final int DrawerArrowToggle_middleBarArrowSize = 2247;
        public static final int DrawerArrowToggle_spinBars = 2248;
        public static final int DrawerArrowToggle_thickness = 2249;
        public static final int DrawerArrowToggle_topBottomBarArrowSize = 2250;
        /**
         * EasyRecyclerView spans 2251–2261. Its layout_empty, layout_error and layout_progress are
         * consecutive here (2251–2253), but in attr they are 267, 268 and 276 because other names
         * fall between them there. Relative order in one holder does not carry over to the other.
         */
        public static final int EasyRecyclerView_layout_empty = 2251;
        public static final int EasyRecyclerView_layout_error = 2252;
        public static final int EasyRecyclerView_layout_progress = 2253;
        public static final int EasyRecyclerView_recyclerClipToPadding = 2254;
        public static final int EasyRecyclerView_recyclerPadding = 2255;
        public static final int EasyRecyclerView_recyclerPaddingBottom = 2256;
        public static final int EasyRecyclerView_recyclerPaddingLeft = 2257;
        public static final int EasyRecyclerView_recyclerPaddingRight = 2258;
        public static final int EasyRecyclerView_recyclerPaddingTop = 2259;
        public static final int EasyRecyclerView_scrollbarStyle = 2260;
        public static final int EasyRecyclerView_scrollbars = 2261;
        /**
         * FontFamilyFont is listed before FontFamily yet numbered after it: 2268–2277 against
         * 2262–2267. Code that infers values from the order of lines in this class would be off by
         * six for the first entry.
         */
        public static final int FontFamilyFont_android_font = 2268;
        public static final int FontFamilyFont_android_fontStyle = 2269;
        public static final int FontFamilyFont_android_fontVariationSettings = 2270;
        public static final int FontFamilyFont_android_fontWeight = 2271;
        public static final int FontFamilyFont_android_ttcIndex = 2272;
        /**
         * FontFamilyFont_font (2273) and FontFamilyFont_android_font (2268) are separate constants
         * five apart. The same holds for fontStyle, fontVariationSettings, fontWeight and
         * ttcIndex, each android_ form sitting exactly five below its plain form.
         */
        public static final int FontFamilyFont_font = 2273;
        public static final int FontFamilyFont_fontStyle = 2274;
        public static final int FontFamilyFont_fontVariationSettings = 2275;
        public static final int FontFamilyFont_fontWeight = 2276;
        public static final int FontFamilyFont_ttcIndex = 2277;
        /**
         * FontFamily fills 2262–2267, between EasyRecyclerView_scrollbars at 2261 and
         * FontFamilyFont_android_font at 2268. Sorted by value, the styleable run therefore stays
         * unbroken even though the text order puts this group second.
         */
        public static final int FontFamily_fontProviderAuthority = 2262;
        public static final int FontFamily_fontProviderCerts = 2263;
        public static final int FontFamily_fontProviderFetchStrategy = 2264;
        public static final int FontFamily_fontProviderFetchTimeout = 2265;
        public static final int FontFamily_fontProviderPackage = 2266;
        public static final int FontFamily_fontProviderQuery = 2267;
        /**
         * GenericDraweeHierarchy spans 2278–2306 (29 constants). No fixed offset maps it to
         * SimpleDraweeView. actualImageScaleType is 2278 against 2452 (difference 174), but
         * fadeDuration is 2280 against 2455 (difference 175), because SimpleDraweeView puts
         * actualImageUri between those names. Translating between the groups needs the name, not
         * arithmetic.
         */
        public static final int GenericDraweeHierarchy_actualImageScaleType = 2278;
        public static final int GenericDraweeHierarchy_backgroundImage = 2279;
        public static final int GenericDraweeHierarchy_fadeDuration = 2280;
        public static final int GenericDraweeHierarchy_failureImage = 2281;
        public static final int GenericDraweeHierarchy_failureImageScaleType = 2282;
        public static final int GenericDraweeHierarchy_overlayImage = 2283;
        public static final int GenericDraweeHierarchy_placeholderImage = 2284;
        public static final int GenericDraweeHierarchy_placeholderImageScaleType = 2285;
        public static final int GenericDraweeHierarchy_pressedStateOverlayImage = 2286;
        public static final int GenericDraweeHierarchy_progressBarAutoRotateInterval = 2287;
        public static final int GenericDraweeHierarchy_progressBarImage = 2288;
        public static final int GenericDraweeHierarchy_progressBarImageScaleType = 2289;
        public static final int GenericDraweeHierarchy_retryImage = 2290;
        public static final int GenericDraweeHierarchy_retryImageScaleType = 2291;
        /**
         * The nine round* corner constants run 2292–2300 here and 2467–2475 in SimpleDraweeView,
         * in the same order. The group offset of 175 holds for this block only because both groups
         * share the same names from backgroundImage onward.
         */
        public static final int GenericDraweeHierarchy_roundAsCircle = 2292;
        public static final int GenericDraweeHierarchy_roundBottomEnd = 2293;
        public static final int GenericDraweeHierarchy_roundBottomLeft = 2294;
        public static final int GenericDraweeHierarchy_roundBottomRight = 2295;
        public static final int GenericDraweeHierarchy_roundBottomStart = 2296;
        public static final int GenericDraweeHierarchy_roundTopEnd = 2297;
        public static final int GenericDraweeHierarchy_roundTopLeft = 2298;
        public static final int GenericDraweeHierarchy_roundTopRight = 2299;
        public static final int GenericDraweeHierarchy_roundTopStart = 2300;
        public static final int GenericDraweeHierarchy_roundWithOverlayColor = 2301;
        public static final int GenericDraweeHierarchy_roundedCornerRadius = 2302;
        public static final int GenericDraweeHierarchy_roundingBorderColor = 2303;
        public static final int GenericDraweeHierarchy_roundingBorderPadding = 2304;
        public static final int GenericDraweeHierarchy_roundingBorderWidth = 2305;
        public static final int GenericDraweeHierarchy_viewAspectRatio = 2306;
        /**
         * GradientColor holds only android_ names, twelve of them at 2307–2318.
         * GradientColor_android_type at 2318 is the last of them.
         */
        public static final int GradientColor_android_centerColor = 2307;
        public static final int GradientColor_android_centerX = 2308;
        public static final int GradientColor_android_centerY = 2309;
        public static final int GradientColor_android_endColor = 2310;
        public static final int GradientColor_android_endX = 2311;
        public static final int GradientColor_android_endY = 2312;
        public static final int GradientColor_android_gradientRadius = 2313;
        public static final int GradientColor_android_startColor = 2314;
        public static final int GradientColor_android_startX = 2315;
        public static final int GradientColor_android_startY = 2316;
        public static final int GradientColor_android_tileMode = 2317;
        public static final int GradientColor_android_type = 2318;
        /**
         * GradientColorItem (2319–2320) is numbered after the whole GradientColor group, not
         * interleaved with it by name. A range test of 2307–2318 therefore excludes the item
         * constants, and 2307–2320 includes both groups.
         */
        public static final int GradientColorItem_android_color = 2319;
        public static final int GradientColorItem_android_offset = 2320;
        /**
         * LinearConstraintLayout has this single constant at 2321. The same android_orientation
         * suffix appears as 2325 in LinearLayoutCompat and 2424 in RecyclerView: three distinct
         * values for three groups.
         */
        public static final int LinearConstraintLayout_android_orientation = 2321;
        /**
         * LinearLayoutCompat spans 2322–2330, ending with showDividers. Its android_ names come
         * first here only because they sort before "divider" by name.
         */
        public static final int LinearLayoutCompat_android_baselineAligned = 2322;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 2323;
        public static final int LinearLayoutCompat_android_gravity = 2324;
        public static final int LinearLayoutCompat_android_orientation = 2325;
        public static final int LinearLayoutCompat_android_weightSum = 2326;
        public static final int LinearLayoutCompat_divider = 2327;
        public static final int LinearLayoutCompat_dividerPadding = 2328;
        public static final int LinearLayoutCompat_measureWithLargestChild = 2329;
        public static final int LinearLayoutCompat_showDividers = 2330;
        /**
         * LinearLayoutCompat_Layout runs 2331–2334, after showDividers at 2330, although "Layout"
         * would come before "showDividers" in character order. A range of 2322–2330 catches only
         * the container constants, while 2322–2334 also takes in these four.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 2331;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 2332;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 2333;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 2334;
        /**
         * ListPopupWindow has two constants, 2335–2336. The same dropDown offset suffixes in
         * Spinner are 2483 and 2485, which are not adjacent there because dropDownSelector sits
         * between them.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 2335;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 2336;
        /**
         * MaterialEditText spans 2337–2367 (31 constants). Each one is exactly 2037 above the
         * attr.met_* constant of the same suffix: met_accentTypeface is 300 against 2337, and
         * met_validateOnFocusLost is 330 against 2367. That offset holds for every met_ pair in
         * this class, but the Drawee and Theme groups show that such offsets are not a general
         * rule.
         */
        public static final int MaterialEditText_met_accentTypeface = 2337;
        public static final int MaterialEditText_met_autoValidate = 2338;
        public static final int MaterialEditText_met_baseColor = 2339;
        public static final int MaterialEditText_met_bottomTextSize = 2340;
        public static final int MaterialEditText_met_checkCharactersCountAtBeginning = 2341;
        public static final int MaterialEditText_met_clearButton = 2342;
        public static final int MaterialEditText_met_errorColor = 2343;
        public static final int MaterialEditText_met_floatingLabel = 2344;
        public static final int MaterialEditText_met_floatingLabelAlwaysShown = 2345;
        public static final int MaterialEditText_met_floatingLabelAnimating = 2346;
        public static final int MaterialEditText_met_floatingLabelPadding = 2347;
        public static final int MaterialEditText_met_floatingLabelText = 2348;
        public static final int MaterialEditText_met_floatingLabelTextColor = 2349;
        public static final int MaterialEditText_met_floatingLabelTextSize = 2350;
        public static final int MaterialEditText_met_helperText = 2351;
        public static final int MaterialEditText_met_helperTextAlwaysShown = 2352;
        public static final int MaterialEditText_met_helperTextColor = 2353;
        public static final int MaterialEditText_met_hideUnderline = 2354;
        public static final int MaterialEditText_met_iconLeft = 2355;
        public static final int MaterialEditText_met_iconPadding = 2356;
        public static final int MaterialEditText_met_iconRight = 2357;
        public static final int MaterialEditText_met_maxCharacters = 2358;
        public static final int MaterialEditText_met_minBottomTextLines = 2359;
        public static final int MaterialEditText_met_minCharacters = 2360;
        public static final int MaterialEditText_met_primaryColor = 2361;
        public static final int MaterialEditText_met_singleLineEllipsis = 2362;
        public static final int MaterialEditText_met_textColor = 2363;
        public static final int MaterialEditText_met_textColorHint = 2364;
        public static final int MaterialEditText_met_typeface = 2365;
        public static final int MaterialEditText_met_underlineColor = 2366;
        public static final int MaterialEditText_met_validateOnFocusLost = 2367;
        /**
         * MenuGroup has six android_ constants at 2368–2373. MenuGroup_android_id at 2370,
         * MenuItem_android_id at 2383 and ViewStubCompat_android_id at 2689 share a suffix but are
         * three separate values.
         */
        public static final int MenuGroup_android_checkableBehavior = 2368;
        public static final int MenuGroup_android_enabled = 2369;
        public static final int MenuGroup_android_id = 2370;
        public static final int MenuGroup_android_menuCategory = 2371;
        public static final int MenuGroup_android_orderInCategory = 2372;
        public static final int MenuGroup_android_visible = 2373;
        /**
         * MenuItem spans 2374–2396. Its android_ names are mixed in by plain character order:
         * actionLayout (2374) through alphabeticModifiers (2377) come before
         * android_alphabeticShortcut (2378), and contentDescription (2391) follows the last
         * android_ entry.
         */
        public static final int MenuItem_actionLayout = 2374;
        public static final int MenuItem_actionProviderClass = 2375;
        public static final int MenuItem_actionViewClass = 2376;
        public static final int MenuItem_alphabeticModifiers = 2377;
        public static final int MenuItem_android_alphabeticShortcut = 2378;
        public static final int MenuItem_android_checkable = 2379;
        public static final int MenuItem_android_checked = 2380;
        public static final int MenuItem_android_enabled = 2381;
        public static final int MenuItem_android_icon = 2382;
        public static final int MenuItem_android_id = 2383;
        public static final int MenuItem_android_menuCategory = 2384;
        public static final int MenuItem_android_numericShortcut = 2385;
        public static final int MenuItem_android_onClick = 2386;
        public static final int MenuItem_android_orderInCategory = 2387;
        public static final int MenuItem_android_title = 2388;
        public static final int MenuItem_android_titleCondensed = 2389;
        public static final int MenuItem_android_visible = 2390;
        public static final int MenuItem_contentDescription = 2391;
        public static final int MenuItem_iconTint = 2392;
        public static final int MenuItem_iconTintMode = 2393;
        public static final int MenuItem_numericModifiers = 2394;
        public static final int MenuItem_showAsAction = 2395;
        public static final int MenuItem_tooltipText = 2396;
        /**
         * MenuView spans 2397–2405. MenuView_android_windowAnimationStyle (2403) and
         * Theme_android_windowAnimationStyle (2568) are unrelated numbers despite the shared
         * suffix.
         */
        public static final int MenuView_android_headerBackground = 2397;
        public static final int MenuView_android_horizontalDivider = 2398;
        public static final int MenuView_android_itemBackground = 2399;
        public static final int MenuView_android_itemIconDisabledAlpha = 2400;
        public static final int MenuView_android_itemTextAppearance = 2401;
        public static final int MenuView_android_verticalDivider = 2402;
        public static final int MenuView_android_windowAnimationStyle = 2403;
        public static final int MenuView_preserveIconSpacing = 2404;
        public static final int MenuView_subMenuArrow = 2405;
        /**
         * PayPsdInputView spans 2406–2415. Its bottomLineColor (2406) and textSize (2415) differ
         * from attr.bottomLineColor (98) and attr.textSize (443). The
         * TextAppearance_android_textSize constant at 2526 is separate again.
         */
        public static final int PayPsdInputView_bottomLineColor = 2406;
        public static final int PayPsdInputView_circleColor = 2407;
        public static final int PayPsdInputView_divideLineColor = 2408;
        public static final int PayPsdInputView_divideLineWidth = 2409;
        public static final int PayPsdInputView_maxCount = 2410;
        public static final int PayPsdInputView_psdType = 2411;
        public static final int PayPsdInputView_radius = 2412;
        public static final int PayPsdInputView_rectAngle = 2413;
        public static final int PayPsdInputView_textOrPoint = 2414;
        public static final int PayPsdInputView_textSize = 2415;
        /**
         * PopupWindow spans 2416–2418. PopupWindowBackgroundState follows at 2419, after
         * overlapAnchor, rather than being placed by character order.
         */
        public static final int PopupWindow_android_popupAnimationStyle = 2416;
        public static final int PopupWindow_android_popupBackground = 2417;
        public static final int PopupWindow_overlapAnchor = 2418;
        /**
         * This is the only PopupWindowBackgroundState constant. attr.state_above_anchor is 418,
         * and the two cannot be interchanged.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 2419;
        /**
         * RecycleListView holds 2420–2421 and RecyclerView holds 2422–2433. These are distinct
         * groups whose names differ by one letter, so confusing them yields a number within two of
         * the intended one and no error at compile time.
         */
        public static final int RecycleListView_paddingBottomNoButtons = 2420;
        public static final int RecycleListView_paddingTopNoTitle = 2421;
        /**
         * RecyclerView spans 2422–2433. RecyclerView_spanCount is 2432, while attr.spanCount is
         * 410.
         */
        public static final int RecyclerView_android_clipToPadding = 2422;
        public static final int RecyclerView_android_descendantFocusability = 2423;
        public static final int RecyclerView_android_orientation = 2424;
        public static final int RecyclerView_fastScrollEnabled = 2425;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 2426;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 2427;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 2428;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 2429;
        public static final int RecyclerView_layoutManager = 2430;
        public static final int RecyclerView_reverseLayout = 2431;
        public static final int RecyclerView_spanCount = 2432;
        public static final int RecyclerView_stackFromEnd = 2433;
        /**
         * SearchView spans 2434–2450. Its four android_ names come first (2434–2437) only because
         * "android" sorts before "closeIcon".
         */
        public static final int SearchView_android_focusable = 2434;
        public static final int SearchView_android_imeOptions = 2435;
        public static final int SearchView_android_inputType = 2436;
        public static final int SearchView_android_maxWidth = 2437;
        public static final int SearchView_closeIcon = 2438;
        public static final int SearchView_commitIcon = 2439;
        public static final int SearchView_defaultQueryHint = 2440;
        public static final int SearchView_goIcon = 2441;
        public static final int SearchView_iconifiedByDefault = 2442;
        public static final int SearchView_layout = 2443;
        public static final int SearchView_queryBackground = 2444;
        public static final int SearchView_queryHint = 2445;
        public static final int SearchView_searchHintIcon = 2446;
        public static final int SearchView_searchIcon = 2447;
        public static final int SearchView_submitBackground = 2448;
        public static final int SearchView_suggestionRowLayout = 2449;
        public static final int SearchView_voiceIcon = 2450;
        /**
         * SimpleDraweeView spans 2451–2481 (31 constants), two more than GenericDraweeHierarchy's
         * 29. The extra ones are actualImageResource at 2451 and actualImageUri at 2453, which
         * bracket the shared actualImageScaleType.
         */
        public static final int SimpleDraweeView_actualImageResource = 2451;
        public static final int SimpleDraweeView_actualImageScaleType = 2452;
        public static final int SimpleDraweeView_actualImageUri = 2453;
        public static final int SimpleDraweeView_backgroundImage = 2454;
        public static final int SimpleDraweeView_fadeDuration = 2455;
        public static final int SimpleDraweeView_failureImage = 2456;
        public static final int SimpleDraweeView_failureImageScaleType = 2457;
        public static final int SimpleDraweeView_overlayImage = 2458;
        public static final int SimpleDraweeView_placeholderImage = 2459;
        public static final int SimpleDraweeView_placeholderImageScaleType = 2460;
        public static final int SimpleDraweeView_pressedStateOverlayImage = 2461;
        public static final int SimpleDraweeView_progressBarAutoRotateInterval = 2462;
        public static final int SimpleDraweeView_progressBarImage = 2463;
        public static final int SimpleDraweeView_progressBarImageScaleType = 2464;
        public static final int SimpleDraweeView_retryImage = 2465;
        public static final int SimpleDraweeView_retryImageScaleType = 2466;
        public static final int SimpleDraweeView_roundAsCircle = 2467;
        public static final int SimpleDraweeView_roundBottomEnd = 2468;
        public static final int SimpleDraweeView_roundBottomLeft = 2469;
        public static final int SimpleDraweeView_roundBottomRight = 2470;
        public static final int SimpleDraweeView_roundBottomStart = 2471;
        public static final int SimpleDraweeView_roundTopEnd = 2472;
        public static final int SimpleDraweeView_roundTopLeft = 2473;
        public static final int SimpleDraweeView_roundTopRight = 2474;
        public static final int SimpleDraweeView_roundTopStart = 2475;
        public static final int SimpleDraweeView_roundWithOverlayColor = 2476;
        public static final int SimpleDraweeView_roundedCornerRadius = 2477;
        public static final int SimpleDraweeView_roundingBorderColor = 2478;
        public static final int SimpleDraweeView_roundingBorderPadding = 2479;
        public static final int SimpleDraweeView_roundingBorderWidth = 2480;
        public static final int SimpleDraweeView_viewAspectRatio = 2481;
        /**
         * Spinner spans 2482–2495. Spinner_android_prompt (2490) and Spinner_prompt (2494) are
         * different constants four apart, and attr.prompt is 359.
         */
        public static final int Spinner_android_background = 2482;
        public static final int Spinner_android_dropDownHorizontalOffset = 2483;
        public static final int Spinner_android_dropDownSelector = 2484;
        public static final int Spinner_android_dropDownVerticalOffset = 2485;
        public static final int Spinner_android_dropDownWidth = 2486;
        public static final int Spinner_android_entries = 2487;
        public static final int Spinner_android_gravity = 2488;
        public static final int Spinner_android_popupBackground = 2489;
        public static final int Spinner_android_prompt = 2490;
        public static final int Spinner_disableChildrenWhenDisabled = 2491;
        public static final int Spinner_popupPromptView = 2492;
        public static final int Spinner_popupTheme = 2493;
        public static final int Spinner_prompt = 2494;
        public static final int Spinner_spinnerMode = 2495;
        /**
         * StateListDrawable holds six android_ constants at 2496–2501. StateListDrawableItem
         * follows as the single value 2502.
         */
        public static final int StateListDrawable_android_constantSize = 2496;
        public static final int StateListDrawable_android_dither = 2497;
        public static final int StateListDrawable_android_enterFadeDuration = 2498;
        public static final int StateListDrawable_android_exitFadeDuration = 2499;
        public static final int StateListDrawable_android_variablePadding = 2500;
        public static final int StateListDrawable_android_visible = 2501;
        public static final int StateListDrawableItem_android_drawable = 2502;
        /**
         * SwitchCompat spans 2503–2516. The thumb constants are not adjacent: android_thumb is
         * 2505, while thumbTextPadding, thumbTint and thumbTintMode are 2511–2513.
         */
        public static final int SwitchCompat_android_textOff = 2503;
        public static final int SwitchCompat_android_textOn = 2504;
        public static final int SwitchCompat_android_thumb = 2505;
        public static final int SwitchCompat_showText = 2506;
        public static final int SwitchCompat_splitTrack = 2507;
        public static final int SwitchCompat_switchMinWidth = 2508;
        public static final int SwitchCompat_switchPadding = 2509;
        public static final int SwitchCompat_switchTextAppearance = 2510;
        public static final int SwitchCompat_thumbTextPadding = 2511;
        public static final int SwitchCompat_thumbTint = 2512;
        public static final int SwitchCompat_thumbTintMode = 2513;
        public static final int SwitchCompat_track = 2514;
        public static final int SwitchCompat_trackTint = 2515;
        public static final int SwitchCompat_trackTintMode = 2516;
        /**
         * TextAppearance spans 2517–2532. It continues past the layout change below without a
         * break in numbering: the entry after textColor (2522) is textColorHint at 2523.
         */
        public static final int TextAppearance_android_fontFamily = 2517;
        public static final int TextAppearance_android_shadowColor = 2518;
        public static final int TextAppearance_android_shadowDx = 2519;
        public static final int TextAppearance_android_shadowDy = 2520;
        public static final int TextAppearance_android_shadowRadius = 2521;
        public static final int TextAppearance_android_textColor = 2522;

    // Resource identifier constants for styleable attributes and styles.
    public static final int TextAppearance_android_textColorHint = 2523;

    public static final int TextAppearance_android_textColorLink = 2524;

    public static final int TextAppearance_android_textFontWeight = 2525;

    public static final int TextAppearance_android_textSize = 2526;

    public static final int TextAppearance_android_textStyle = 2527;

    public static final int TextAppearance_android_typeface = 2528;

    /**
     * TextAppearance_fontFamily (2529) and TextAppearance_android_fontFamily (2517) are twelve
     * apart. Neither equals attr.fontFamily at 196.
     */
    public static final int TextAppearance_fontFamily = 2529;

    public static final int TextAppearance_fontVariationSettings = 2530;

    public static final int TextAppearance_textAllCaps = 2531;

    public static final int TextAppearance_textLocale = 2532;

    /**
     * Theme spans 2533–2639 (107 constants). No fixed offset maps these to attr: actionBarDivider
     * is 2533 against 34 (difference 2499), but activityChooserViewStyle is 2563 against 67
     * (difference 2496). This happens because attr has names such as actionLayout,
     * actionProviderClass and actionViewClass that Theme lacks.
     */
    public static final int Theme_actionBarDivider = 2533;

    public static final int Theme_actionBarItemBackground = 2534;

    public static final int Theme_actionBarPopupTheme = 2535;

    public static final int Theme_actionBarSize = 2536;

    public static final int Theme_actionBarSplitStyle = 2537;

    public static final int Theme_actionBarStyle = 2538;

    public static final int Theme_actionBarTabBarStyle = 2539;

    public static final int Theme_actionBarTabStyle = 2540;

    public static final int Theme_actionBarTabTextStyle = 2541;

    public static final int Theme_actionBarTheme = 2542;

    public static final int Theme_actionBarWidgetTheme = 2543;

    public static final int Theme_actionButtonStyle = 2544;

    public static final int Theme_actionDropDownStyle = 2545;

    public static final int Theme_actionMenuTextAppearance = 2546;

    public static final int Theme_actionMenuTextColor = 2547;

    public static final int Theme_actionModeBackground = 2548;

    public static final int Theme_actionModeCloseButtonStyle = 2549;

    public static final int Theme_actionModeCloseDrawable = 2550;

    public static final int Theme_actionModeCopyDrawable = 2551;

    public static final int Theme_actionModeCutDrawable = 2552;

    public static final int Theme_actionModeFindDrawable = 2553;

    public static final int Theme_actionModePasteDrawable = 2554;

    public static final int Theme_actionModePopupWindowStyle = 2555;

    public static final int Theme_actionModeSelectAllDrawable = 2556;

    public static final int Theme_actionModeShareDrawable = 2557;

    public static final int Theme_actionModeSplitBackground = 2558;

    public static final int Theme_actionModeStyle = 2559;

    public static final int Theme_actionModeWebSearchDrawable = 2560;

    public static final int Theme_actionOverflowButtonStyle = 2561;

    public static final int Theme_actionOverflowMenuStyle = 2562;

    public static final int Theme_activityChooserViewStyle = 2563;

    public static final int Theme_alertDialogButtonGroupStyle = 2564;

    public static final int Theme_alertDialogCenterButtons = 2565;

    public static final int Theme_alertDialogStyle = 2566;

    public static final int Theme_alertDialogTheme = 2567;

    /**
     * The two android_ names in Theme (2568–2569) sit by character order between alertDialogTheme
     * and autoCompleteTextViewStyle, not at the start of the group.
     */
    public static final int Theme_android_windowAnimationStyle = 2568;

    public static final int Theme_android_windowIsFloating = 2569;

    public static final int Theme_autoCompleteTextViewStyle = 2570;

    public static final int Theme_borderlessButtonStyle = 2571;

    public static final int Theme_buttonBarButtonStyle = 2572;

    public static final int Theme_buttonBarNegativeButtonStyle = 2573;

    public static final int Theme_buttonBarNeutralButtonStyle = 2574;

    public static final int Theme_buttonBarPositiveButtonStyle = 2575;

    public static final int Theme_buttonBarStyle = 2576;

    public static final int Theme_buttonStyle = 2577;

    public static final int Theme_buttonStyleSmall = 2578;

    public static final int Theme_checkboxStyle = 2579;

    public static final int Theme_checkedTextViewStyle = 2580;

    public static final int Theme_colorAccent = 2581;

    public static final int Theme_colorButtonNormal = 2582;

    public static final int Theme_colorControlActivated = 2583;

    public static final int Theme_colorControlHighlight = 2584;

    public static final int Theme_colorControlNormal = 2585;

    public static final int Theme_colorPrimary = 2586;

    public static final int Theme_colorPrimaryDark = 2587;

    public static final int Theme_colorSwitchThumbNormal = 2588;

    public static final int Theme_dialogPreferredPadding = 2589;

    public static final int Theme_dialogTheme = 2590;

    public static final int Theme_dividerHorizontal = 2591;

    public static final int Theme_dividerVertical = 2592;

    public static final int Theme_dropDownListViewStyle = 2593;

    public static final int Theme_dropdownListPreferredItemHeight = 2594;

    public static final int Theme_editTextBackground = 2595;

    public static final int Theme_editTextColor = 2596;

    public static final int Theme_editTextStyle = 2597;

    public static final int Theme_homeAsUpIndicator = 2598;

    public static final int Theme_listChoiceBackgroundIndicator = 2599;

    public static final int Theme_listDividerAlertDialog = 2600;

    public static final int Theme_listPopupWindowStyle = 2601;

    public static final int Theme_listPreferredItemHeight = 2602;

    public static final int Theme_listPreferredItemHeightLarge = 2603;

    public static final int Theme_listPreferredItemHeightSmall = 2604;

    public static final int Theme_listPreferredItemPaddingLeft = 2605;

    public static final int Theme_listPreferredItemPaddingRight = 2606;

    public static final int Theme_panelBackground = 2607;

    public static final int Theme_panelMenuListTheme = 2608;

    public static final int Theme_panelMenuListWidth = 2609;

    public static final int Theme_popupMenuStyle = 2610;

    public static final int Theme_popupWindowStyle = 2611;

    public static final int Theme_radioButtonStyle = 2612;

    public static final int Theme_ratingBarStyle = 2613;

    public static final int Theme_searchViewStyle = 2614;

    public static final int Theme_selectableItemBackground = 2615;

    public static final int Theme_selectableItemBackgroundBorderless = 2616;

    public static final int Theme_spinnerDropDownItemStyle = 2617;

    public static final int Theme_spinnerStyle = 2618;

    public static final int Theme_switchStyle = 2619;

    public static final int Theme_textAppearanceLargePopupMenu = 2620;

    public static final int Theme_textAppearanceListItem = 2621;

    public static final int Theme_textAppearanceListItemSmall = 2622;

    public static final int Theme_textAppearanceSearchResultSubtitle = 2623;

    public static final int Theme_textAppearanceSearchResultTitle = 2624;

    public static final int Theme_textAppearanceSmallPopupMenu = 2625;

    public static final int Theme_textColorAlertDialogListItem = 2626;

    public static final int Theme_textColorSearchUrl = 2627;

    public static final int Theme_toolbarNavigationButtonStyle = 2628;

    public static final int Theme_toolbarStyle = 2629;

    public static final int Theme_windowActionBar = 2630;

    public static final int Theme_windowActionBarOverlay = 2631;

    public static final int Theme_windowActionModeOverlay = 2632;

    public static final int Theme_windowFixedHeightMajor = 2633;

    public static final int Theme_windowFixedHeightMinor = 2634;

    public static final int Theme_windowFixedWidthMajor = 2635;

    public static final int Theme_windowFixedWidthMinor = 2636;

    public static final int Theme_windowMinWidthMajor = 2637;

    public static final int Theme_windowMinWidthMinor = 2638;

    /**
     * Theme_windowNoTitle, at 2639, closes the Theme group. attr.windowNoTitle is 492, the highest
     * attr value.
     */
    public static final int Theme_windowNoTitle = 2639;

    /**
     * Toolbar spans 2640–2669. Its two android_ names come first (2640–2641) because "android"
     * sorts before "buttonGravity".
     */
    public static final int Toolbar_android_gravity = 2640;

    public static final int Toolbar_android_minHeight = 2641;

    public static final int Toolbar_buttonGravity = 2642;

    public static final int Toolbar_collapseContentDescription = 2643;

    public static final int Toolbar_collapseIcon = 2644;

    public static final int Toolbar_contentInsetEnd = 2645;

    public static final int Toolbar_contentInsetEndWithActions = 2646;

    public static final int Toolbar_contentInsetLeft = 2647;

    public static final int Toolbar_contentInsetRight = 2648;

    public static final int Toolbar_contentInsetStart = 2649;

    public static final int Toolbar_contentInsetStartWithNavigation = 2650;

    public static final int Toolbar_logo = 2651;

    public static final int Toolbar_logoDescription = 2652;

    public static final int Toolbar_maxButtonHeight = 2653;

    public static final int Toolbar_menu = 2654;

    public static final int Toolbar_navigationContentDescription = 2655;

    public static final int Toolbar_navigationIcon = 2656;

    public static final int Toolbar_popupTheme = 2657;

    public static final int Toolbar_subtitle = 2658;

    public static final int Toolbar_subtitleTextAppearance = 2659;

    public static final int Toolbar_subtitleTextColor = 2660;

    public static final int Toolbar_title = 2661;

    /**
     * Toolbar_titleMargin (2662) and Toolbar_titleMargins (2667) differ by one letter but are five
     * apart, with the four single-side margins between them.
     */
    public static final int Toolbar_titleMargin = 2662;

    public static final int Toolbar_titleMarginBottom = 2663;

    public static final int Toolbar_titleMarginEnd = 2664;

    public static final int Toolbar_titleMarginStart = 2665;

    public static final int Toolbar_titleMarginTop = 2666;

    public static final int Toolbar_titleMargins = 2667;

    public static final int Toolbar_titleTextAppearance = 2668;

    public static final int Toolbar_titleTextColor = 2669;

    /**
     * VerCodeEditText spans 2670–2678. Its bottomLine* constants at 2670–2672 differ from attr's
     * bottomLineHeight, bottomLineNormalColor and bottomLineSelectedColor at 99–101.
     */
    public static final int VerCodeEditText_bottomLineHeight = 2670;

    public static final int VerCodeEditText_bottomLineNormalColor = 2671;

    public static final int VerCodeEditText_bottomLineSelectedColor = 2672;

    public static final int VerCodeEditText_cursorColor = 2673;

    public static final int VerCodeEditText_cursorDuration = 2674;

    public static final int VerCodeEditText_cursorWidth = 2675;

    public static final int VerCodeEditText_figures = 2676;

    public static final int VerCodeEditText_selectedBackgroundColor = 2677;

    public static final int VerCodeEditText_verCodeMargin = 2678;

    /**
     * View spans 2679–2685. View_android_theme (2680) and View_theme (2685) are separate
     * constants, and View_android_focusable (2679) is distinct from SearchView_android_focusable
     * (2434).
     */
    public static final int View_android_focusable = 2679;

    public static final int View_android_theme = 2680;

    public static final int View_backgroundTint = 2681;

    public static final int View_backgroundTintMode = 2682;

    public static final int View_paddingEnd = 2683;

    public static final int View_paddingStart = 2684;

    public static final int View_theme = 2685;

    /**
     * ViewBackgroundHelper (2686–2688) is numbered after View_theme at 2685, not before it. This
     * matches how FontFamilyFont follows FontFamily, and differs from the style holder, where a
     * longer name segment sorts first.
     */
    public static final int ViewBackgroundHelper_android_background = 2686;

    public static final int ViewBackgroundHelper_backgroundTint = 2687;

    public static final int ViewBackgroundHelper_backgroundTintMode = 2688;

    /**
     * ViewStubCompat spans 2689–2691. ViewStubCompat_android_layout at 2691 is the largest value
     * in the whole class.
     */
    public static final int ViewStubCompat_android_id = 2689;

    public static final int ViewStubCompat_android_inflatedId = 2690;

    public static final int ViewStubCompat_android_layout = 2691;
    }

  /**
   * Holds 161 constants numbered 1485 through 1645 without gaps, listed and numbered in character
   * order. Capitals therefore sort before underscores: Base_DialogWindowTitleBackground_AppCompat
   * is 1495 and Base_DialogWindowTitle_AppCompat is 1496, and Base_ThemeOverlay_AppCompat (1545)
   * precedes Base_Theme_AppCompat (1552).
   */
  public static final class style {
    /**
     * At 1485, AlertDialog_AppCompat is the lowest style value. A check of 1485–1645 identifies a
     * style constant, since no other holder uses these numbers.
     */
    public static final int AlertDialog_AppCompat = 1485;

    public static final int AlertDialog_AppCompat_Light = 1486;

    public static final int Animation_AppCompat_Dialog = 1487;

    public static final int Animation_AppCompat_DropDownUp = 1488;

    public static final int Animation_AppCompat_Tooltip = 1489;

    /**
     * Base_AlertDialog_AppCompat (1490) and AlertDialog_AppCompat (1485) are distinct values five
     * apart, with the Animation_ constants between them by name.
     */
    public static final int Base_AlertDialog_AppCompat = 1490;

    public static final int Base_AlertDialog_AppCompat_Light = 1491;

    public static final int Base_Animation_AppCompat_Dialog = 1492;

    public static final int Base_Animation_AppCompat_DropDownUp = 1493;

    public static final int Base_Animation_AppCompat_Tooltip = 1494;

    public static final int Base_DialogWindowTitleBackground_AppCompat = 1495;

    public static final int Base_DialogWindowTitle_AppCompat = 1496;

    public static final int Base_TextAppearance_AppCompat = 1497;

    public static final int Base_TextAppearance_AppCompat_Body1 = 1498;

    public static final int Base_TextAppearance_AppCompat_Body2 = 1499;

    public static final int Base_TextAppearance_AppCompat_Button = 1500;

    public static final int Base_TextAppearance_AppCompat_Caption = 1501;

    public static final int Base_TextAppearance_AppCompat_Display1 = 1502;

    public static final int Base_TextAppearance_AppCompat_Display2 = 1503;

    public static final int Base_TextAppearance_AppCompat_Display3 = 1504;

    public static final int Base_TextAppearance_AppCompat_Display4 = 1505;

    public static final int Base_TextAppearance_AppCompat_Headline = 1506;

    public static final int Base_TextAppearance_AppCompat_Inverse = 1507;

    public static final int Base_TextAppearance_AppCompat_Large = 1508;

    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 1509;

    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 1510;

    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 1511;

    public static final int Base_TextAppearance_AppCompat_Medium = 1512;

    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 1513;

    public static final int Base_TextAppearance_AppCompat_Menu = 1514;

    public static final int Base_TextAppearance_AppCompat_SearchResult = 1515;

    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 1516;

    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 1517;

    public static final int Base_TextAppearance_AppCompat_Small = 1518;

    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 1519;

    public static final int Base_TextAppearance_AppCompat_Subhead = 1520;

    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 1521;

    public static final int Base_TextAppearance_AppCompat_Title = 1522;

    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 1523;

    public static final int Base_TextAppearance_AppCompat_Tooltip = 1524;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 1525;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 1526;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 1527;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 1528;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 1529;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 1530;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 1531;

    public static final int Base_TextAppearance_AppCompat_Widget_Button = 1532;

    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 1533;

    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 1534;

    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 1535;

    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 1536;

    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 1537;

    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 1538;

    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 1539;

    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 1540;

    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 1541;

    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 1542;

    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 1543;

    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 1544;

    public static final int Base_ThemeOverlay_AppCompat = 1545;

    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 1546;

    public static final int Base_ThemeOverlay_AppCompat_Dark = 1547;

    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 1548;

    public static final int Base_ThemeOverlay_AppCompat_Dialog = 1549;

    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 1550;

    public static final int Base_ThemeOverlay_AppCompat_Light = 1551;

    public static final int Base_Theme_AppCompat = 1552;

    public static final int Base_Theme_AppCompat_CompactMenu = 1553;

    public static final int Base_Theme_AppCompat_Dialog = 1554;

    public static final int Base_Theme_AppCompat_DialogWhenLarge = 1555;

    public static final int Base_Theme_AppCompat_Dialog_Alert = 1556;

    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 1557;

    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 1558;

    public static final int Base_Theme_AppCompat_Light = 1559;

    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 1560;

    public static final int Base_Theme_AppCompat_Light_Dialog = 1561;

    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 1562;

    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 1563;

    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 1564;

    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 1565;

    /**
     * The Base_V11 to Base_V28 entries run 1566–1583, and the Base_V7 entries come later at
     * 1584–1591. The digits in these names are ordered as characters, so "V2…" sorts before "V7".
     */
    public static final int Base_V11_Theme_AppCompat_Dialog = 1566;

    public static final int Base_V11_Theme_AppCompat_Light_Dialog = 1567;

    public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 1568;

    public static final int Base_V12_Widget_AppCompat_EditText = 1569;

    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 1570;

    public static final int Base_V21_Theme_AppCompat = 1571;

    public static final int Base_V21_Theme_AppCompat_Dialog = 1572;

    public static final int Base_V21_Theme_AppCompat_Light = 1573;

    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 1574;

    public static final int Base_V22_Theme_AppCompat = 1575;

    public static final int Base_V22_Theme_AppCompat_Light = 1576;

    public static final int Base_V23_Theme_AppCompat = 1577;

    public static final int Base_V23_Theme_AppCompat_Light = 1578;

    public static final int Base_V26_Theme_AppCompat = 1579;

    public static final int Base_V26_Theme_AppCompat_Light = 1580;

    public static final int Base_V26_Widget_AppCompat_Toolbar = 1581;

    public static final int Base_V28_Theme_AppCompat = 1582;

    public static final int Base_V28_Theme_AppCompat_Light = 1583;

    /**
     * Base_V7_ThemeOverlay_AppCompat_Dialog (1584) comes before Base_V7_Theme_AppCompat (1585) for
     * the same capital-before-underscore reason as the non-versioned Base_ThemeOverlay entries.
     */
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 1584;

    public static final int Base_V7_Theme_AppCompat = 1585;

    public static final int Base_V7_Theme_AppCompat_Dialog = 1586;

    public static final int Base_V7_Theme_AppCompat_Light = 1587;

    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 1588;

    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 1589;

    public static final int Base_V7_Widget_AppCompat_EditText = 1590;

    public static final int Base_V7_Widget_AppCompat_Toolbar = 1591;

    /**
     * The Base_Widget_AppCompat_* entries start at 1592 and run to the end of the class at 1645,
     * so every Base_Widget constant here lies in 1592–1645.
     */
    public static final int Base_Widget_AppCompat_ActionBar = 1592;

    public static final int Base_Widget_AppCompat_ActionBar_Solid = 1593;

    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 1594;

    public static final int Base_Widget_AppCompat_ActionBar_TabText = 1595;

    public static final int Base_Widget_AppCompat_ActionBar_TabView = 1596;

    public static final int Base_Widget_AppCompat_ActionButton = 1597;

    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 1598;

    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 1599;

    public static final int Base_Widget_AppCompat_ActionMode = 1600;

    public static final int Base_Widget_AppCompat_ActivityChooserView = 1601;

    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 1602;

    public static final int Base_Widget_AppCompat_Button = 1603;

    public static final int Base_Widget_AppCompat_ButtonBar = 1604;

    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 1605;

    public static final int Base_Widget_AppCompat_Button_Borderless = 1606;

    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 1607;

    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 1608;

    public static final int Base_Widget_AppCompat_Button_Colored = 1609;

    public static final int Base_Widget_AppCompat_Button_Small = 1610;

    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 1611;

    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 1612;

    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 1613;

    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 1614;

    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 1615;

    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 1616;

    public static final int Base_Widget_AppCompat_EditText = 1617;

    public static final int Base_Widget_AppCompat_ImageButton = 1618;

    public static final int Base_Widget_AppCompat_Light_ActionBar = 1619;

    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 1620;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 1621;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 1622;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 1623;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 1624;

    public static final int Base_Widget_AppCompat_Light_PopupMenu = 1625;

    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 1626;

    public static final int Base_Widget_AppCompat_ListMenuView = 1627;

    public static final int Base_Widget_AppCompat_ListPopupWindow = 1628;

    public static final int Base_Widget_AppCompat_ListView = 1629;

    public static final int Base_Widget_AppCompat_ListView_DropDown = 1630;

    public static final int Base_Widget_AppCompat_ListView_Menu = 1631;

    public static final int Base_Widget_AppCompat_PopupMenu = 1632;

    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 1633;

    public static final int Base_Widget_AppCompat_PopupWindow = 1634;

    public static final int Base_Widget_AppCompat_ProgressBar = 1635;

    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 1636;

    public static final int Base_Widget_AppCompat_RatingBar = 1637;

    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 1638;

    public static final int Base_Widget_AppCompat_RatingBar_Small = 1639;

    public static final int Base_Widget_AppCompat_SearchView = 1640;

    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 1641;

    public static final int Base_Widget_AppCompat_SeekBar = 1642;

    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 1643;

    public static final int Base_Widget_AppCompat_Spinner = 1644;

    /**
     * At 1645, Base_Widget_AppCompat_Spinner_DropDown_ActionBar is the highest style value.
     */
    public static final int Base_Widget_AppCompat_Spinner_DropDown_ActionBar = 1645;
  }


    /**
     * Holds 150 constants numbered 634 through 783 without gaps. Each is an identifier, not a
     * size, so arithmetic on these numbers yields no dimension.
     */
    public static final class dimen {
        /**
         * The abc_action_bar_* entries occupy 634–649 and are followed directly by
         * abc_action_button_* at 650.
         */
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
        /**
         * The abc_text_size_* constants run 699–716 in name order, so the "_material_toolbar"
         * variants (714, 716) sit next to their plain forms (713 subhead, 715 title) rather than
         * grouped together.
         */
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
        public static final int dialog_fixed_height_major = 731;
        public static final int dialog_fixed_height_minor = 732;
        public static final int dialog_fixed_width_major = 733;
        public static final int dialog_fixed_width_minor = 734;
        public static final int disabled_alpha_material_dark = 735;
        public static final int disabled_alpha_material_light = 736;
        /**
         * The digits in the dp_ and sp_ names have no numeric relation to the values: dp_10 is
         * 737, dp_4 is 738 and dp_40 is 739. Character ordering also puts dp_10 before dp_4.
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
         * sp_12, sp_14 and sp_16 are 773, 774 and 775. Stepping from one to the next adds 1, not
         * the 2 the names suggest.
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
     * Holds 163 constants numbered 784 through 946 without gaps, starting at the value just after
     * dimen's last (783). Like the other holders, these are identifiers only, and a drawable
     * number never coincides with a dimen or attr number.
     */
    public static final class drawable {
        public static final int abc_ab_share_pack_mtrl_alpha = 784;
        public static final int abc_action_bar_item_background_material = 785;
        public static final int abc_btn_borderless_material = 786;
        public static final int abc_btn_check_material = 787;
        public static final int abc_btn_check_material_anim = 788;
        /**
         * The 000/015 and 00001/00012 suffixes are compared as characters.
         * abc_btn_check_to_on_mtrl_000 (789) precedes _015 (790), and
         * abc_btn_switch_to_on_mtrl_00001 (799) precedes _00012 (800).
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
        public static final int btn_checkbox_checked_mtrl = 882;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 883;
        public static final int btn_checkbox_unchecked_mtrl = 884;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 885;
        public static final int btn_radio_off_mtrl = 886;
        public static final int btn_radio_off_to_on_mtrl_animation = 887;
        public static final int btn_radio_on_mtrl = 888;
        public static final int btn_radio_on_to_off_mtrl_animation = 889;
        /**
         * The bwt_* drawables occupy 890–920 in one block. The bwt_* anim constants at 29–32
         * belong to a separate holder and overlap none of these.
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
        /**
         * At 946, tooltip_frame_light is the highest drawable value.
         */
        public static final int tooltip_frame_light = 946;
    }


    /**
     * Holds 32 constants numbered 1 through 32, the lowest values in the class. No constant
     * anywhere in the class is 0 or negative, so 0 is never the value of any name here.
     */
    public static final class anim {
        /**
         * abc_fade_in holds 1, the smallest value in the whole class.
         */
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
        /**
         * alpha_in (13) and bwt_alpha_in (29) are separate constants, as are alpha_out (14) and
         * bwt_alpha_out (30).
         */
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
    }

    /**
     * Holds one constant, 33, which falls between anim's last value (32) and attr's first (34).
     */
    public static final class array {
        public static final int router_dialog_realname = 33;
    }

    /**
     * Holds 459 constants numbered 34 through 492 without gaps, in character order of their names.
     * For example, layout is 222, layoutManager is 223 and layout_constrainedHeight is 224, and
     * checkboxStyle (116) precedes checkbox_height (117) because capitals sort before the
     * underscore.
     */
    public static final class attr {
        /**
         * The attr constants that share a suffix with Theme_* styleable entries are not related by
         * a fixed offset. actionBarDivider is 34 against 2533, but actionLayout at 47 has no Theme
         * counterpart, which shifts later pairs.
         */
        public static final int actionBarDivider = 34;
        public static final int actionBarItemBackground = 35;
        public static final int actionBarPopupTheme = 36;
        public static final int actionBarSize = 37;
        public static final int actionBarSplitStyle = 38;
        public static final int actionBarStyle = 39;
        public static final int actionBarTabBarStyle = 40;
        public static final int actionBarTabStyle = 41;
        public static final int actionBarTabTextStyle = 42;
        public static final int actionBarTheme = 43;
        public static final int actionBarWidgetTheme = 44;
        public static final int actionButtonStyle = 45;
        public static final int actionDropDownStyle = 46;
        public static final int actionLayout = 47;
        public static final int actionMenuTextAppearance = 48;
        public static final int actionMenuTextColor = 49;
        public static final int actionModeBackground = 50;
        public static final int actionModeCloseButtonStyle = 51;
        public static final int actionModeCloseDrawable = 52;
        public static final int actionModeCopyDrawable = 53;
        public static final int actionModeCutDrawable = 54;
        public static final int actionModeFindDrawable = 55;
        public static final int actionModePasteDrawable = 56;
        public static final int actionModePopupWindowStyle = 57;
        public static final int actionModeSelectAllDrawable = 58;
        public static final int actionModeShareDrawable = 59;
        public static final int actionModeSplitBackground = 60;
        public static final int actionModeStyle = 61;
        public static final int actionModeWebSearchDrawable = 62;
        public static final int actionOverflowButtonStyle = 63;
        public static final int actionOverflowMenuStyle = 64;
        public static final int actionProviderClass = 65;
        public static final int actionViewClass = 66;
        public static final int activityChooserViewStyle = 67;
        public static final int actualImageResource = 68;
        public static final int actualImageScaleType = 69;
        public static final int actualImageUri = 70;
        public static final int alertDialogButtonGroupStyle = 71;
        public static final int alertDialogCenterButtons = 72;
        public static final int alertDialogStyle = 73;
        public static final int alertDialogTheme = 74;
        public static final int allowStacking = 75;
        public static final int alpha = 76;
        public static final int alphabeticModifiers = 77;
        public static final int arrowHeadLength = 78;
        public static final int arrowShaftLength = 79;
        public static final int autoCompleteTextViewStyle = 80;
        public static final int autoSizeMaxTextSize = 81;
        public static final int autoSizeMinTextSize = 82;
        public static final int autoSizePresetSizes = 83;
        public static final int autoSizeStepGranularity = 84;
        public static final int autoSizeTextType = 85;
        public static final int backIcon = 86;
        public static final int background = 87;
        public static final int backgroundImage = 88;
        public static final int backgroundSplit = 89;
        public static final int backgroundStacked = 90;
        public static final int backgroundTint = 91;
        public static final int backgroundTintMode = 92;
        public static final int barLength = 93;
        public static final int barSize = 94;
        public static final int barrierAllowsGoneWidgets = 95;
        public static final int barrierDirection = 96;
        public static final int borderlessButtonStyle = 97;
        public static final int bottomLineColor = 98;
        public static final int bottomLineHeight = 99;
        public static final int bottomLineNormalColor = 100;
        public static final int bottomLineSelectedColor = 101;
        public static final int buttonBarButtonStyle = 102;
        public static final int buttonBarNegativeButtonStyle = 103;
        public static final int buttonBarNeutralButtonStyle = 104;
        public static final int buttonBarPositiveButtonStyle = 105;
        public static final int buttonBarStyle = 106;
        public static final int buttonCompat = 107;
        public static final int buttonGravity = 108;
        public static final int buttonIconDimen = 109;
        public static final int buttonPanelSideLayout = 110;
        public static final int buttonStyle = 111;
        public static final int buttonStyleSmall = 112;
        public static final int buttonTint = 113;
        public static final int buttonTintMode = 114;
        public static final int chainUseRtl = 115;
        public static final int checkboxStyle = 116;
        public static final int checkbox_height = 117;
        public static final int checkbox_width = 118;
        public static final int checkedTextViewStyle = 119;
        public static final int checked_bkg = 120;
        public static final int checked_disabled = 121;
        public static final int circleColor = 122;
        public static final int closeIcon = 123;
        public static final int closeItemLayout = 124;
        public static final int collapseContentDescription = 125;
        public static final int collapseIcon = 126;
        /**
         * attr.color is 127, while DrawerArrowToggle_color in styleable is 2244. Only the
         * styleable form belongs to that group.
         */
        public static final int color = 127;
        public static final int colorAccent = 128;
        public static final int colorBackgroundFloating = 129;
        public static final int colorButtonNormal = 130;
        public static final int colorControlActivated = 131;
        public static final int colorControlHighlight = 132;
        public static final int colorControlNormal = 133;
        public static final int colorError = 134;
        public static final int colorPrimary = 135;
        public static final int colorPrimaryDark = 136;
        public static final int colorSwitchThumbNormal = 137;
        public static final int commitIcon = 138;
        public static final int constraintSet = 139;
        public static final int constraint_referenced_ids = 140;
        public static final int content = 141;
        public static final int contentDescription = 142;
        public static final int contentInsetEnd = 143;
        public static final int contentInsetEndWithActions = 144;
        public static final int contentInsetLeft = 145;
        public static final int contentInsetRight = 146;
        public static final int contentInsetStart = 147;
        public static final int contentInsetStartWithNavigation = 148;
        public static final int controlBackground = 149;
        public static final int cursorColor = 150;
        public static final int cursorDuration = 151;
        public static final int cursorWidth = 152;
        public static final int customNavigationLayout = 153;
        public static final int defaultQueryHint = 154;
        public static final int default_state = 155;
        public static final int dialogCornerRadius = 156;
        public static final int dialogPreferredPadding = 157;
        public static final int dialogTheme = 158;
        public static final int disableChildrenWhenDisabled = 159;
        public static final int displayOptions = 160;
        public static final int divideLineColor = 161;
        public static final int divideLineWidth = 162;
        public static final int divider = 163;
        public static final int dividerHorizontal = 164;
        public static final int dividerPadding = 165;
        public static final int dividerVertical = 166;
        public static final int drawableBottomCompat = 167;
        public static final int drawableEndCompat = 168;
        public static final int drawableLeftCompat = 169;
        public static final int drawableRightCompat = 170;
        public static final int drawableSize = 171;
        public static final int drawableStartCompat = 172;
        public static final int drawableTint = 173;
        public static final int drawableTintMode = 174;
        public static final int drawableTopCompat = 175;
        public static final int drawerArrowStyle = 176;
        public static final int dropDownListViewStyle = 177;
        public static final int dropdownListPreferredItemHeight = 178;
        public static final int editTextBackground = 179;
        public static final int editTextColor = 180;
        public static final int editTextStyle = 181;
        public static final int elevation = 182;
        public static final int emptyVisibility = 183;
        public static final int expandActivityOverflowButtonDrawable = 184;
        public static final int fadeDuration = 185;
        public static final int failureImage = 186;
        public static final int failureImageScaleType = 187;
        public static final int fastScrollEnabled = 188;
        public static final int fastScrollHorizontalThumbDrawable = 189;
        public static final int fastScrollHorizontalTrackDrawable = 190;
        public static final int fastScrollVerticalThumbDrawable = 191;
        public static final int fastScrollVerticalTrackDrawable = 192;
        public static final int figures = 193;
        public static final int firstBaselineToTopHeight = 194;
        public static final int font = 195;
        public static final int fontFamily = 196;
        public static final int fontProviderAuthority = 197;
        public static final int fontProviderCerts = 198;
        public static final int fontProviderFetchStrategy = 199;
        public static final int fontProviderFetchTimeout = 200;
        public static final int fontProviderPackage = 201;
        public static final int fontProviderQuery = 202;
        public static final int fontStyle = 203;
        public static final int fontVariationSettings = 204;
        public static final int fontWeight = 205;
        public static final int gapBetweenBars = 206;
        public static final int goIcon = 207;
        public static final int height = 208;
        public static final int hideOnContentScroll = 209;
        public static final int homeAsUpIndicator = 210;
        public static final int homeLayout = 211;
        public static final int icon = 212;
        public static final int iconTint = 213;
        public static final int iconTintMode = 214;
        public static final int iconifiedByDefault = 215;
        public static final int imageButtonStyle = 216;
        public static final int indeterminateProgressStyle = 217;
        public static final int initialActivityCount = 218;
        public static final int isLightTheme = 219;
        public static final int itemPadding = 220;
        public static final int lastBaselineToBottomHeight = 221;
        /**
         * layout at 222 is a separate constant from SearchView_layout at 2443 and from the many
         * layout_* attr entries that follow at 224 onward.
         */
        public static final int layout = 222;
        public static final int layoutManager = 223;
        public static final int layout_constrainedHeight = 224;
        public static final int layout_constrainedWidth = 225;
        public static final int layout_constraintBaseline_creator = 226;
        public static final int layout_constraintBaseline_toBaselineOf = 227;
        public static final int layout_constraintBottom_creator = 228;
        public static final int layout_constraintBottom_toBottomOf = 229;
        public static final int layout_constraintBottom_toTopOf = 230;
        public static final int layout_constraintCircle = 231;
        public static final int layout_constraintCircleAngle = 232;
        public static final int layout_constraintCircleRadius = 233;
        public static final int layout_constraintDimensionRatio = 234;
        public static final int layout_constraintEnd_toEndOf = 235;
        public static final int layout_constraintEnd_toStartOf = 236;
        public static final int layout_constraintGuide_begin = 237;
        public static final int layout_constraintGuide_end = 238;
        public static final int layout_constraintGuide_percent = 239;
        public static final int layout_constraintHeight_default = 240;
        public static final int layout_constraintHeight_max = 241;
        public static final int layout_constraintHeight_min = 242;
        public static final int layout_constraintHeight_percent = 243;
        public static final int layout_constraintHorizontal_bias = 244;
        public static final int layout_constraintHorizontal_chainStyle = 245;
        public static final int layout_constraintHorizontal_weight = 246;
        public static final int layout_constraintLeft_creator = 247;
        public static final int layout_constraintLeft_toLeftOf = 248;
        public static final int layout_constraintLeft_toRightOf = 249;
        public static final int layout_constraintRight_creator = 250;
        public static final int layout_constraintRight_toLeftOf = 251;
        public static final int layout_constraintRight_toRightOf = 252;
        public static final int layout_constraintStart_toEndOf = 253;
        public static final int layout_constraintStart_toStartOf = 254;
        public static final int layout_constraintTop_creator = 255;
        public static final int layout_constraintTop_toBottomOf = 256;
        public static final int layout_constraintTop_toTopOf = 257;
        public static final int layout_constraintVertical_bias = 258;
        public static final int layout_constraintVertical_chainStyle = 259;
        public static final int layout_constraintVertical_weight = 260;
        public static final int layout_constraintWidth_default = 261;
        public static final int layout_constraintWidth_max = 262;
        public static final int layout_constraintWidth_min = 263;
        public static final int layout_constraintWidth_percent = 264;
        public static final int layout_editor_absoluteX = 265;
        public static final int layout_editor_absoluteY = 266;
        public static final int layout_empty = 267;
        public static final int layout_error = 268;
        public static final int layout_goneMarginBottom = 269;
        public static final int layout_goneMarginEnd = 270;
        public static final int layout_goneMarginLeft = 271;
        public static final int layout_goneMarginRight = 272;
        public static final int layout_goneMarginStart = 273;
        public static final int layout_goneMarginTop = 274;
        public static final int layout_optimizationLevel = 275;
        public static final int layout_progress = 276;
        public static final int lineHeight = 277;
        public static final int listChoiceBackgroundIndicator = 278;
        public static final int listChoiceIndicatorMultipleAnimated = 279;
        public static final int listChoiceIndicatorSingleAnimated = 280;
        public static final int listDividerAlertDialog = 281;
        public static final int listItemLayout = 282;
        public static final int listLayout = 283;
        public static final int listMenuViewStyle = 284;
        public static final int listPopupWindowStyle = 285;
        public static final int listPreferredItemHeight = 286;
        public static final int listPreferredItemHeightLarge = 287;
        public static final int listPreferredItemHeightSmall = 288;
        public static final int listPreferredItemPaddingEnd = 289;
        public static final int listPreferredItemPaddingLeft = 290;
        public static final int listPreferredItemPaddingRight = 291;
        public static final int listPreferredItemPaddingStart = 292;
        public static final int loadingColor = 293;
        public static final int logo = 294;
        public static final int logoDescription = 295;
        public static final int maxButtonHeight = 296;
        public static final int maxCount = 297;
        public static final int measureWithLargestChild = 298;
        public static final int menu = 299;
        /**
         * The met_* attrs run 300–330, and each lies exactly 2037 below its MaterialEditText_met_*
         * styleable counterpart. For example, met_helperText is 314 here and 2351 there.
         */
        public static final int met_accentTypeface = 300;
        public static final int met_autoValidate = 301;
        public static final int met_baseColor = 302;
        public static final int met_bottomTextSize = 303;
        public static final int met_checkCharactersCountAtBeginning = 304;
        public static final int met_clearButton = 305;
        public static final int met_errorColor = 306;
        public static final int met_floatingLabel = 307;
        public static final int met_floatingLabelAlwaysShown = 308;
        public static final int met_floatingLabelAnimating = 309;
        public static final int met_floatingLabelPadding = 310;
        public static final int met_floatingLabelText = 311;
        public static final int met_floatingLabelTextColor = 312;
        public static final int met_floatingLabelTextSize = 313;
        public static final int met_helperText = 314;
        public static final int met_helperTextAlwaysShown = 315;
        public static final int met_helperTextColor = 316;
        public static final int met_hideUnderline = 317;
        public static final int met_iconLeft = 318;
        public static final int met_iconPadding = 319;
        public static final int met_iconRight = 320;
        public static final int met_maxCharacters = 321;
        public static final int met_minBottomTextLines = 322;
        public static final int met_minCharacters = 323;
        public static final int met_primaryColor = 324;
        public static final int met_singleLineEllipsis = 325;
        public static final int met_textColor = 326;
        public static final int met_textColorHint = 327;
        public static final int met_typeface = 328;
        public static final int met_underlineColor = 329;
        public static final int met_validateOnFocusLost = 330;
        public static final int middleBarArrowSize = 331;
        public static final int multiChoiceItemLayout = 332;
        public static final int navigationContentDescription = 333;
        public static final int navigationIcon = 334;
        public static final int navigationMode = 335;
        public static final int numericModifiers = 336;
        public static final int overlapAnchor = 337;
        public static final int overlayImage = 338;
        public static final int paddingBottomNoButtons = 339;
        public static final int paddingEnd = 340;
        public static final int paddingStart = 341;
        public static final int paddingTopNoTitle = 342;
        public static final int panelBackground = 343;
        public static final int panelMenuListTheme = 344;
        public static final int panelMenuListWidth = 345;
        public static final int placeholderImage = 346;
        public static final int placeholderImageScaleType = 347;
        public static final int popupMenuStyle = 348;
        public static final int popupPromptView = 349;
        public static final int popupTheme = 350;
        public static final int popupWindowStyle = 351;
        public static final int preserveIconSpacing = 352;
        public static final int pressedStateOverlayImage = 353;
        public static final int progressBarAutoRotateInterval = 354;
        public static final int progressBarImage = 355;
        public static final int progressBarImageScaleType = 356;
        public static final int progressBarPadding = 357;
        public static final int progressBarStyle = 358;
        public static final int prompt = 359;
        public static final int psdType = 360;
        public static final int queryBackground = 361;
        public static final int queryHint = 362;
        public static final int radioButtonStyle = 363;
        /**
         * attr.radius is 364, while PayPsdInputView_radius is 2412. The same suffix does not imply
         * the same number.
         */
        public static final int radius = 364;
        public static final int ratingBarStyle = 365;
        public static final int ratingBarStyleIndicator = 366;
        public static final int ratingBarStyleSmall = 367;
        public static final int rectAngle = 368;
        public static final int recyclerClipToPadding = 369;
        public static final int recyclerPadding = 370;
        public static final int recyclerPaddingBottom = 371;
        public static final int recyclerPaddingLeft = 372;
        public static final int recyclerPaddingRight = 373;
        public static final int recyclerPaddingTop = 374;
        public static final int recyclerViewStyle = 375;
        public static final int retryImage = 376;
        public static final int retryImageScaleType = 377;
        public static final int reverseLayout = 378;
        public static final int rightText = 379;
        public static final int rightTextColor = 380;
        public static final int rightTextSize = 381;
        public static final int roundAsCircle = 382;
        public static final int roundBottomEnd = 383;
        public static final int roundBottomLeft = 384;
        public static final int roundBottomRight = 385;
        public static final int roundBottomStart = 386;
        public static final int roundTopEnd = 387;
        public static final int roundTopLeft = 388;
        public static final int roundTopRight = 389;
        public static final int roundTopStart = 390;
        public static final int roundWithOverlayColor = 391;
        public static final int roundedCornerRadius = 392;
        public static final int roundingBorderColor = 393;
        public static final int roundingBorderPadding = 394;
        public static final int roundingBorderWidth = 395;
        public static final int scrollbarStyle = 396;
        public static final int scrollbars = 397;
        public static final int searchHintIcon = 398;
        public static final int searchIcon = 399;
        public static final int searchViewStyle = 400;
        public static final int seekBarStyle = 401;
        public static final int selectableItemBackground = 402;
        public static final int selectableItemBackgroundBorderless = 403;
        public static final int selectedBackgroundColor = 404;
        public static final int showAsAction = 405;
        public static final int showDividers = 406;
        public static final int showText = 407;
        public static final int showTitle = 408;
        public static final int singleChoiceItemLayout = 409;
        public static final int spanCount = 410;
        public static final int spinBars = 411;
        public static final int spinnerDropDownItemStyle = 412;
        public static final int spinnerMode = 413;
        public static final int spinnerStyle = 414;
        public static final int splitTrack = 415;
        public static final int srcCompat = 416;
        public static final int stackFromEnd = 417;
        public static final int state_above_anchor = 418;
        public static final int subMenuArrow = 419;
        public static final int submitBackground = 420;
        public static final int subtitle = 421;
        public static final int subtitleTextAppearance = 422;
        public static final int subtitleTextColor = 423;
        public static final int subtitleTextStyle = 424;
        public static final int suggestionRowLayout = 425;
        public static final int switchMinWidth = 426;
        public static final int switchPadding = 427;
        public static final int switchStyle = 428;
        public static final int switchTextAppearance = 429;
        public static final int textAllCaps = 430;
        public static final int textAppearanceLargePopupMenu = 431;
        public static final int textAppearanceListItem = 432;
        public static final int textAppearanceListItemSecondary = 433;
        public static final int textAppearanceListItemSmall = 434;
        public static final int textAppearancePopupMenuHeader = 435;
        public static final int textAppearanceSearchResultSubtitle = 436;
        public static final int textAppearanceSearchResultTitle = 437;
        public static final int textAppearanceSmallPopupMenu = 438;
        public static final int textColorAlertDialogListItem = 439;
        public static final int textColorSearchUrl = 440;
        public static final int textLocale = 441;
        public static final int textOrPoint = 442;
        public static final int textSize = 443;
        public static final int theme = 444;
        public static final int thickness = 445;
        public static final int thumbTextPadding = 446;
        public static final int thumbTint = 447;
        public static final int thumbTintMode = 448;
        public static final int tickMark = 449;
        public static final int tickMarkTint = 450;
        public static final int tickMarkTintMode = 451;
        public static final int tint = 452;
        public static final int tintMode = 453;
        public static final int title = 454;
        public static final int titleBackground = 455;
        public static final int titleColor = 456;
        public static final int titleMargin = 457;
        public static final int titleMarginBottom = 458;
        public static final int titleMarginEnd = 459;
        public static final int titleMarginStart = 460;
        public static final int titleMarginTop = 461;
        public static final int titleMargins = 462;
        public static final int titleSize = 463;
        public static final int titleText = 464;
        public static final int titleTextAppearance = 465;
        public static final int titleTextColor = 466;
        public static final int titleTextStyle = 467;
        public static final int toolbarNavigationButtonStyle = 468;
        public static final int toolbarStyle = 469;
        public static final int tooltipForegroundColor = 470;
        public static final int tooltipFrameBackground = 471;
        public static final int tooltipText = 472;
        public static final int topBottomBarArrowSize = 473;
        public static final int track = 474;
        public static final int trackTint = 475;
        public static final int trackTintMode = 476;
        public static final int ttcIndex = 477;
        public static final int unchecked_bkg = 478;
        public static final int verCodeMargin = 479;
        public static final int viewAspectRatio = 480;
        public static final int viewInflaterClass = 481;
        public static final int voiceIcon = 482;
        public static final int windowActionBar = 483;
        public static final int windowActionBarOverlay = 484;
        public static final int windowActionModeOverlay = 485;
        public static final int windowFixedHeightMajor = 486;
        public static final int windowFixedHeightMinor = 487;
        public static final int windowFixedWidthMajor = 488;
        public static final int windowFixedWidthMinor = 489;
        public static final int windowMinWidthMajor = 490;
        public static final int windowMinWidthMinor = 491;
        /**
         * At 492, windowNoTitle is the highest attr value. Theme_windowNoTitle in styleable is
         * 2639.
         */
        public static final int windowNoTitle = 492;
    }
}
