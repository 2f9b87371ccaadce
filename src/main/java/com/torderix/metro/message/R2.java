package com.torderix.metro.message;

/**
 * Holds the nested styleable constants that map attribute names to their resource ids.
 */
public final class R2 {
    /**
     * Every constant here is a static final int set to a literal, so each is a constant
     * expression: it can serve as a switch case label, and the compiler copies its value into any
     * class that reads it. Changing a number here leaves already-compiled callers holding the old
     * value until they are rebuilt too.
     */
    public static final class styleable {
        /**
         * The values run without a gap from 2176 here to 2522 on the last line, 347 constants in
         * all, and no two share a value. Code that switches over these ids relies on that
         * uniqueness, so a new or changed value has to stay clear of every number already in use.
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
        /**
         * Within each owner prefix, values rise in name order, and the android_ entries sort
         * first. Here the last android_ entry, visibility, is 2186 and barrierAllowsGoneWidgets
         * follows at 2187.
         */
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 2187;
        public static final int ConstraintSet_barrierDirection = 2188;
        public static final int ConstraintSet_chainUseRtl = 2189;
        public static final int ConstraintSet_constraint_referenced_ids = 2190;
        public static final int ConstraintSet_layout_constrainedHeight = 2191;
        public static final int ConstraintSet_layout_constrainedWidth = 2192;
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
        public static final int ConstraintSet_layout_editor_absoluteX = 2232;
        public static final int ConstraintSet_layout_editor_absoluteY = 2233;
        public static final int ConstraintSet_layout_goneMarginBottom = 2234;
        public static final int ConstraintSet_layout_goneMarginEnd = 2235;
        public static final int ConstraintSet_layout_goneMarginLeft = 2236;
        public static final int ConstraintSet_layout_goneMarginRight = 2237;
        public static final int ConstraintSet_layout_goneMarginStart = 2238;
        public static final int ConstraintSet_layout_goneMarginTop = 2239;
        /**
         * Each owner prefix takes one unbroken block that starts right after the previous block
         * ends. ConstraintSet ends at 2239 and DrawerArrowToggle starts at 2240.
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
         * Source order is not value order here. These FontFamilyFont entries (2268 to 2277) appear
         * above the FontFamily entries but come after them numerically, so don't infer a value
         * from its neighbours in the file.
         */
        public static final int FontFamilyFont_android_font = 2268;
        public static final int FontFamilyFont_android_fontStyle = 2269;
        public static final int FontFamilyFont_android_fontVariationSettings = 2270;
        public static final int FontFamilyFont_android_fontWeight = 2271;
        public static final int FontFamilyFont_android_ttcIndex = 2272;
        public static final int FontFamilyFont_font = 2273;
        public static final int FontFamilyFont_fontStyle = 2274;
        public static final int FontFamilyFont_fontVariationSettings = 2275;
        public static final int FontFamilyFont_fontWeight = 2276;
        public static final int FontFamilyFont_ttcIndex = 2277;
        /**
         * FontFamily holds the block 2262 to 2267, which sits between EasyRecyclerView ending at
         * 2261 and FontFamilyFont starting at 2268.
         */
        public static final int FontFamily_fontProviderAuthority = 2262;
        public static final int FontFamily_fontProviderCerts = 2263;
        public static final int FontFamily_fontProviderFetchStrategy = 2264;
        public static final int FontFamily_fontProviderFetchTimeout = 2265;
        public static final int FontFamily_fontProviderPackage = 2266;
        public static final int FontFamily_fontProviderQuery = 2267;
        /**
         * GenericDraweeHierarchy and SimpleDraweeView share most attribute suffixes but carry
         * separate ids, so read each attribute through the constant of the prefix actually being
         * used.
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
         * The two drawee prefixes are not a fixed distance apart. actualImageScaleType goes from
         * 2278 to 2452, a gap of 174, while roundAsCircle goes from 2292 to 2467, a gap of 175,
         * because SimpleDraweeView adds actualImageResource and actualImageUri in between. Don't
         * convert one id to the other by adding an offset.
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
        public static final int GradientColorItem_android_color = 2319;
        public static final int GradientColorItem_android_offset = 2320;
        /**
         * This prefix has a single attribute, so its block is the one value 2321.
         */
        public static final int LinearConstraintLayout_android_orientation = 2321;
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
         * The LinearLayoutCompat_Layout entries form their own block (2331 to 2334) after
         * LinearLayoutCompat's block (2322 to 2330). The shared name start does not make them one
         * group.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 2331;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 2332;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 2333;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 2334;
        /**
         * The same android attribute gets a different id under each owner.
         * dropDownHorizontalOffset is 2335 here and 2483 under Spinner, so the two are not
         * interchangeable.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 2335;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 2336;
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
         * MenuGroup_android_enabled (2369) and MenuItem_android_enabled (2381) are separate ids
         * for the same attribute name under different owners.
         */
        public static final int MenuGroup_android_checkableBehavior = 2368;
        public static final int MenuGroup_android_enabled = 2369;
        public static final int MenuGroup_android_id = 2370;
        public static final int MenuGroup_android_menuCategory = 2371;
        public static final int MenuGroup_android_orderInCategory = 2372;
        public static final int MenuGroup_android_visible = 2373;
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
        public static final int MenuView_android_headerBackground = 2397;
        public static final int MenuView_android_horizontalDivider = 2398;
        public static final int MenuView_android_itemBackground = 2399;
        public static final int MenuView_android_itemIconDisabledAlpha = 2400;
        public static final int MenuView_android_itemTextAppearance = 2401;
        public static final int MenuView_android_verticalDivider = 2402;
        public static final int MenuView_android_windowAnimationStyle = 2403;
        public static final int MenuView_preserveIconSpacing = 2404;
        public static final int MenuView_subMenuArrow = 2405;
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
        public static final int PopupWindow_android_popupAnimationStyle = 2416;
        public static final int PopupWindow_android_popupBackground = 2417;
        public static final int PopupWindow_overlapAnchor = 2418;
        /**
         * PopupWindowBackgroundState is a separate prefix from PopupWindow, with its single value
         * 2419 directly after PopupWindow's block ends at 2418.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 2419;
        /**
         * RecycleListView and RecyclerView are different prefixes with adjacent blocks (2420 to
         * 2421, then 2422 to 2433). Mixing up the two names selects an unrelated id.
         */
        public static final int RecycleListView_paddingBottomNoButtons = 2420;
        public static final int RecycleListView_paddingTopNoTitle = 2421;
        /**
         * RecyclerView_android_orientation (2424) is distinct from
         * LinearLayoutCompat_android_orientation and LinearConstraintLayout_android_orientation,
         * even though the attribute name is the same.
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
         * This block runs from 2451 to 2481, two longer than the GenericDraweeHierarchy block,
         * because of the extra actualImageResource and actualImageUri entries at its start.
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
        public static final int Spinner_android_background = 2482;
        public static final int Spinner_android_dropDownHorizontalOffset = 2483;
        public static final int Spinner_android_dropDownSelector = 2484;
        public static final int Spinner_android_dropDownVerticalOffset = 2485;
        public static final int Spinner_android_dropDownWidth = 2486;
        public static final int Spinner_android_entries = 2487;
        public static final int Spinner_android_gravity = 2488;
        /**
         * Spinner_android_popupBackground (2489) and PopupWindow_android_popupBackground (2417)
         * are separate ids.
         */
        public static final int Spinner_android_popupBackground = 2489;
        /**
         * Spinner defines both android_prompt (2490) and prompt (2494). They are two different
         * constants within the same owner, so pick the one whose name matches the attribute being
         * read.
         */
        public static final int Spinner_android_prompt = 2490;
        public static final int Spinner_disableChildrenWhenDisabled = 2491;
        public static final int Spinner_popupPromptView = 2492;
        public static final int Spinner_popupTheme = 2493;
        public static final int Spinner_prompt = 2494;
        public static final int Spinner_spinnerMode = 2495;
        public static final int StateListDrawable_android_constantSize = 2496;
        public static final int StateListDrawable_android_dither = 2497;
        public static final int StateListDrawable_android_enterFadeDuration = 2498;
        public static final int StateListDrawable_android_exitFadeDuration = 2499;
        public static final int StateListDrawable_android_variablePadding = 2500;
        public static final int StateListDrawable_android_visible = 2501;
        public static final int StateListDrawableItem_android_drawable = 2502;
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
         * TextAppearance holds the final block, 2517 to 2522. A value appended after this one has
         * to start above 2522 to keep the ids unique.
         */
        public static final int TextAppearance_android_fontFamily = 2517;
        public static final int TextAppearance_android_shadowColor = 2518;
        public static final int TextAppearance_android_shadowDx = 2519;
        public static final int TextAppearance_android_shadowDy = 2520;
        public static final int TextAppearance_android_shadowRadius = 2521;
        public static final int TextAppearance_android_textColor = 2522;
    }
}
