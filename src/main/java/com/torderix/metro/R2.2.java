package com.torderix.metro;

/**
 * Every field in R2 is a static final int with a literal initializer, which makes it a
 * compile-time constant. The compiler copies the value into each class that reads it, so a class
 * compiled against an older value keeps that value until it is recompiled too. Being constants,
 * they are also valid as switch case labels and annotation arguments.
 */
public final class R2 {
    /**
     * Each name is a group prefix, an underscore, then an attribute name. The values run from 5393
     * to 5736 and none repeats. This matters wherever two of them are case labels in one switch,
     * because equal labels would not compile.
     */
    public static final class styleable {
        /**
         * In value order, groups follow their names, with a name placed before any longer name
         * that begins with it. Inside a group, attributes follow their names. Declaration order
         * does not always match: several groups below are declared ahead of groups that hold lower
         * numbers.
         */
        public static final int FontFamily_fontProviderAuthority = 5393;
        public static final int FontFamily_fontProviderCerts = 5394;
        public static final int FontFamily_fontProviderFetchStrategy = 5395;
        public static final int FontFamily_fontProviderFetchTimeout = 5396;
        public static final int FontFamily_fontProviderPackage = 5397;
        public static final int FontFamily_fontProviderQuery = 5398;
        /**
         * Numbering jumps from 5398 to 5401 here, and 5399 and 5400 belong to no constant. Group
         * boundaries therefore cannot be found by assuming each group starts one past the last.
         * The android_ prefix is part of the attribute name, so android_fontWeight (5402) and
         * fontWeight (5407) are separate constants and not interchangeable.
         */
        public static final int FontFamilyFont_android_fontVariationSettings = 5401;
        public static final int FontFamilyFont_android_fontWeight = 5402;
        public static final int FontFamilyFont_android_ttcIndex = 5403;
        public static final int FontFamilyFont_font = 5404;
        public static final int FontFamilyFont_fontStyle = 5405;
        public static final int FontFamilyFont_fontVariationSettings = 5406;
        public static final int FontFamilyFont_fontWeight = 5407;
        public static final int FontFamilyFont_ttcIndex = 5408;
        public static final int ForegroundLinearLayout_android_foreground = 5409;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 5410;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 5411;
        /**
         * Most attribute names in this group recur under SimpleDraweeView with other numbers, and
         * the gap between the two is not fixed. actualImageScaleType is 5412 here and 5709 there,
         * 297 apart. backgroundImage is 5413 and 5711, 298 apart, because
         * SimpleDraweeView_actualImageUri falls between them. Look each one up by its own name
         * rather than adding an offset.
         */
        public static final int GenericDraweeHierarchy_actualImageScaleType = 5412;
        public static final int GenericDraweeHierarchy_backgroundImage = 5413;
        public static final int GenericDraweeHierarchy_fadeDuration = 5414;
        public static final int GenericDraweeHierarchy_failureImage = 5415;
        public static final int GenericDraweeHierarchy_failureImageScaleType = 5416;
        public static final int GenericDraweeHierarchy_overlayImage = 5417;
        public static final int GenericDraweeHierarchy_placeholderImage = 5418;
        public static final int GenericDraweeHierarchy_placeholderImageScaleType = 5419;
        public static final int GenericDraweeHierarchy_pressedStateOverlayImage = 5420;
        public static final int GenericDraweeHierarchy_progressBarAutoRotateInterval = 5421;
        public static final int GenericDraweeHierarchy_progressBarImage = 5422;
        public static final int GenericDraweeHierarchy_progressBarImageScaleType = 5423;
        public static final int GenericDraweeHierarchy_retryImage = 5424;
        public static final int GenericDraweeHierarchy_retryImageScaleType = 5425;
        public static final int GenericDraweeHierarchy_roundAsCircle = 5426;
        public static final int GenericDraweeHierarchy_roundBottomEnd = 5427;
        public static final int GenericDraweeHierarchy_roundBottomLeft = 5428;
        public static final int GenericDraweeHierarchy_roundBottomRight = 5429;
        public static final int GenericDraweeHierarchy_roundBottomStart = 5430;
        public static final int GenericDraweeHierarchy_roundTopEnd = 5431;
        public static final int GenericDraweeHierarchy_roundTopLeft = 5432;
        public static final int GenericDraweeHierarchy_roundTopRight = 5433;
        public static final int GenericDraweeHierarchy_roundTopStart = 5434;
        public static final int GenericDraweeHierarchy_roundWithOverlayColor = 5435;
        public static final int GenericDraweeHierarchy_roundedCornerRadius = 5436;
        public static final int GenericDraweeHierarchy_roundingBorderColor = 5437;
        public static final int GenericDraweeHierarchy_roundingBorderPadding = 5438;
        public static final int GenericDraweeHierarchy_roundingBorderWidth = 5439;
        public static final int GenericDraweeHierarchy_viewAspectRatio = 5440;
        public static final int GradientColor_android_centerColor = 5441;
        public static final int GradientColor_android_centerX = 5442;
        public static final int GradientColor_android_centerY = 5443;
        public static final int GradientColor_android_endColor = 5444;
        public static final int GradientColor_android_endX = 5445;
        public static final int GradientColor_android_endY = 5446;
        public static final int GradientColor_android_gradientRadius = 5447;
        public static final int GradientColor_android_startColor = 5448;
        public static final int GradientColor_android_startX = 5449;
        public static final int GradientColor_android_startY = 5450;
        public static final int GradientColor_android_tileMode = 5451;
        public static final int GradientColor_android_type = 5452;
        public static final int GradientColorItem_android_color = 5453;
        public static final int GradientColorItem_android_offset = 5454;
        public static final int LinePageIndicator_android_background = 5455;
        public static final int LinePageIndicator_centered = 5456;
        public static final int LinePageIndicator_gapWidth = 5457;
        public static final int LinePageIndicator_lineWidth = 5458;
        public static final int LinePageIndicator_selectedColor = 5459;
        public static final int LinePageIndicator_strokeWidth = 5460;
        public static final int LinePageIndicator_unselectedColor = 5461;
        /**
         * One attribute name under different groups gets a distinct value. android_orientation is
         * 5462 here, 5466 under LinearLayoutCompat and 5656 under RecyclerView.
         */
        public static final int LinearConstraintLayout_android_orientation = 5462;
        /**
         * These four are declared before the LinearLayoutCompat_android entries but numbered after
         * the whole LinearLayoutCompat group. They hold 5472–5475, while that group holds
         * 5463–5471.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 5472;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 5473;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 5474;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 5475;
        public static final int LinearLayoutCompat_android_baselineAligned = 5463;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 5464;
        public static final int LinearLayoutCompat_android_gravity = 5465;
        public static final int LinearLayoutCompat_android_orientation = 5466;
        public static final int LinearLayoutCompat_android_weightSum = 5467;
        public static final int LinearLayoutCompat_divider = 5468;
        public static final int LinearLayoutCompat_dividerPadding = 5469;
        public static final int LinearLayoutCompat_measureWithLargestChild = 5470;
        public static final int LinearLayoutCompat_showDividers = 5471;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 5476;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 5477;
        /**
         * This group is declared before MaterialAlertDialog but numbered after it. It holds
         * 5482–5486, while MaterialAlertDialog holds 5478–5481.
         */
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 5482;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 5483;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 5484;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 5485;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 5486;
        public static final int MaterialAlertDialog_backgroundInsetBottom = 5478;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 5479;
        public static final int MaterialAlertDialog_backgroundInsetStart = 5480;
        public static final int MaterialAlertDialog_backgroundInsetTop = 5481;
        /**
         * The toggle group's 5507–5508 follow all of MaterialButton's 5487–5506, even though these
         * lines are declared first.
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 5507;
        public static final int MaterialButtonToggleGroup_singleSelection = 5508;
        public static final int MaterialButton_android_checkable = 5487;
        public static final int MaterialButton_android_insetBottom = 5488;
        public static final int MaterialButton_android_insetLeft = 5489;
        public static final int MaterialButton_android_insetRight = 5490;
        public static final int MaterialButton_android_insetTop = 5491;
        /**
         * strokeColor, rippleColor, shapeAppearance and similar names also appear under
         * MaterialCardView and other groups with different values. Pick the constant by group as
         * well as by attribute.
         */
        public static final int MaterialButton_backgroundTint = 5492;
        public static final int MaterialButton_backgroundTintMode = 5493;
        public static final int MaterialButton_cornerRadius = 5494;
        public static final int MaterialButton_elevation = 5495;
        public static final int MaterialButton_icon = 5496;
        public static final int MaterialButton_iconGravity = 5497;
        public static final int MaterialButton_iconPadding = 5498;
        public static final int MaterialButton_iconSize = 5499;
        public static final int MaterialButton_iconTint = 5500;
        public static final int MaterialButton_iconTintMode = 5501;
        public static final int MaterialButton_rippleColor = 5502;
        public static final int MaterialButton_shapeAppearance = 5503;
        public static final int MaterialButton_shapeAppearanceOverlay = 5504;
        public static final int MaterialButton_strokeColor = 5505;
        public static final int MaterialButton_strokeWidth = 5506;
        /**
         * MaterialCalendarItem holds 5518–5527, after MaterialCalendar's 5509–5517, although it is
         * declared ahead of it.
         */
        public static final int MaterialCalendarItem_android_insetBottom = 5518;
        public static final int MaterialCalendarItem_android_insetLeft = 5519;
        public static final int MaterialCalendarItem_android_insetRight = 5520;
        public static final int MaterialCalendarItem_android_insetTop = 5521;
        public static final int MaterialCalendarItem_itemFillColor = 5522;
        public static final int MaterialCalendarItem_itemShapeAppearance = 5523;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 5524;
        public static final int MaterialCalendarItem_itemStrokeColor = 5525;
        public static final int MaterialCalendarItem_itemStrokeWidth = 5526;
        public static final int MaterialCalendarItem_itemTextColor = 5527;
        public static final int MaterialCalendar_android_windowFullscreen = 5509;
        public static final int MaterialCalendar_dayInvalidStyle = 5510;
        public static final int MaterialCalendar_daySelectedStyle = 5511;
        public static final int MaterialCalendar_dayStyle = 5512;
        public static final int MaterialCalendar_dayTodayStyle = 5513;
        public static final int MaterialCalendar_rangeFillColor = 5514;
        public static final int MaterialCalendar_yearSelectedStyle = 5515;
        public static final int MaterialCalendar_yearStyle = 5516;
        public static final int MaterialCalendar_yearTodayStyle = 5517;
        public static final int MaterialCardView_android_checkable = 5528;
        public static final int MaterialCardView_cardForegroundColor = 5529;
        public static final int MaterialCardView_checkedIcon = 5530;
        public static final int MaterialCardView_checkedIconTint = 5531;
        public static final int MaterialCardView_rippleColor = 5532;
        public static final int MaterialCardView_shapeAppearance = 5533;
        public static final int MaterialCardView_shapeAppearanceOverlay = 5534;
        public static final int MaterialCardView_state_dragged = 5535;
        public static final int MaterialCardView_strokeColor = 5536;
        public static final int MaterialCardView_strokeWidth = 5537;
        public static final int MaterialCheckBox_buttonTint = 5538;
        public static final int MaterialCheckBox_useMaterialThemeColors = 5539;
        public static final int MaterialEditText_met_accentTypeface = 5540;
        public static final int MaterialEditText_met_autoValidate = 5541;
        public static final int MaterialEditText_met_baseColor = 5542;
        public static final int MaterialEditText_met_bottomTextSize = 5543;
        public static final int MaterialEditText_met_checkCharactersCountAtBeginning = 5544;
        public static final int MaterialEditText_met_clearButton = 5545;
        public static final int MaterialEditText_met_errorColor = 5546;
        public static final int MaterialEditText_met_floatingLabel = 5547;
        public static final int MaterialEditText_met_floatingLabelAlwaysShown = 5548;
        public static final int MaterialEditText_met_floatingLabelAnimating = 5549;
        public static final int MaterialEditText_met_floatingLabelPadding = 5550;
        public static final int MaterialEditText_met_floatingLabelText = 5551;
        public static final int MaterialEditText_met_floatingLabelTextColor = 5552;
        public static final int MaterialEditText_met_floatingLabelTextSize = 5553;
        public static final int MaterialEditText_met_helperText = 5554;
        public static final int MaterialEditText_met_helperTextAlwaysShown = 5555;
        public static final int MaterialEditText_met_helperTextColor = 5556;
        public static final int MaterialEditText_met_hideUnderline = 5557;
        public static final int MaterialEditText_met_iconLeft = 5558;
        public static final int MaterialEditText_met_iconPadding = 5559;
        public static final int MaterialEditText_met_iconRight = 5560;
        public static final int MaterialEditText_met_maxCharacters = 5561;
        public static final int MaterialEditText_met_minBottomTextLines = 5562;
        public static final int MaterialEditText_met_minCharacters = 5563;
        public static final int MaterialEditText_met_primaryColor = 5564;
        public static final int MaterialEditText_met_singleLineEllipsis = 5565;
        public static final int MaterialEditText_met_textColor = 5566;
        public static final int MaterialEditText_met_textColorHint = 5567;
        public static final int MaterialEditText_met_typeface = 5568;
        public static final int MaterialEditText_met_underlineColor = 5569;
        public static final int MaterialEditText_met_validateOnFocusLost = 5570;
        public static final int MaterialRadioButton_useMaterialThemeColors = 5571;
        public static final int MaterialShape_shapeAppearance = 5572;
        public static final int MaterialShape_shapeAppearanceOverlay = 5573;
        /**
         * lineHeight and android_lineHeight are two constants in each of these two groups:
         * 5574/5575 here and 5576/5578 under MaterialTextView.
         * MaterialTextView_android_textAppearance (5577) sits between the pair because attributes
         * are ordered by name.
         */
        public static final int MaterialTextAppearance_android_lineHeight = 5574;
        public static final int MaterialTextAppearance_lineHeight = 5575;
        public static final int MaterialTextView_android_lineHeight = 5576;
        public static final int MaterialTextView_android_textAppearance = 5577;
        public static final int MaterialTextView_lineHeight = 5578;
        public static final int MenuGroup_android_checkableBehavior = 5579;
        public static final int MenuGroup_android_enabled = 5580;
        public static final int MenuGroup_android_id = 5581;
        public static final int MenuGroup_android_menuCategory = 5582;
        public static final int MenuGroup_android_orderInCategory = 5583;
        public static final int MenuGroup_android_visible = 5584;
        /**
         * MenuView's 5608–5616 come after MenuItem's 5585–5607, although MenuView is declared
         * first.
         */
        public static final int MenuView_android_headerBackground = 5608;
        public static final int MenuView_android_horizontalDivider = 5609;
        public static final int MenuView_android_itemBackground = 5610;
        public static final int MenuView_android_itemIconDisabledAlpha = 5611;
        public static final int MenuView_android_itemTextAppearance = 5612;
        public static final int MenuView_android_verticalDivider = 5613;
        public static final int MenuView_android_windowAnimationStyle = 5614;
        public static final int MenuView_preserveIconSpacing = 5615;
        public static final int MenuView_subMenuArrow = 5616;
        /**
         * The modifier attributes precede android_alphabeticShortcut in value order because
         * attribute names are ordered character by character: alphabeticModifiers (5588) before
         * android_alphabeticShortcut (5589).
         */
        public static final int MenuItem_actionLayout = 5585;
        public static final int MenuItem_actionProviderClass = 5586;
        public static final int MenuItem_actionViewClass = 5587;
        public static final int MenuItem_alphabeticModifiers = 5588;
        public static final int MenuItem_android_alphabeticShortcut = 5589;
        public static final int MenuItem_android_checkable = 5590;
        public static final int MenuItem_android_checked = 5591;
        public static final int MenuItem_android_enabled = 5592;
        public static final int MenuItem_android_icon = 5593;
        public static final int MenuItem_android_id = 5594;
        public static final int MenuItem_android_menuCategory = 5595;
        public static final int MenuItem_android_numericShortcut = 5596;
        public static final int MenuItem_android_onClick = 5597;
        public static final int MenuItem_android_orderInCategory = 5598;
        public static final int MenuItem_android_title = 5599;
        public static final int MenuItem_android_titleCondensed = 5600;
        public static final int MenuItem_android_visible = 5601;
        public static final int MenuItem_contentDescription = 5602;
        public static final int MenuItem_iconTint = 5603;
        public static final int MenuItem_iconTintMode = 5604;
        public static final int MenuItem_numericModifiers = 5605;
        public static final int MenuItem_showAsAction = 5606;
        public static final int MenuItem_tooltipText = 5607;
        public static final int NavigationView_android_background = 5617;
        public static final int NavigationView_android_fitsSystemWindows = 5618;
        public static final int NavigationView_android_maxWidth = 5619;
        public static final int NavigationView_elevation = 5620;
        public static final int NavigationView_headerLayout = 5621;
        public static final int NavigationView_itemBackground = 5622;
        public static final int NavigationView_itemHorizontalPadding = 5623;
        public static final int NavigationView_itemIconPadding = 5624;
        public static final int NavigationView_itemIconSize = 5625;
        public static final int NavigationView_itemIconTint = 5626;
        public static final int NavigationView_itemMaxLines = 5627;
        public static final int NavigationView_itemShapeAppearance = 5628;
        public static final int NavigationView_itemShapeAppearanceOverlay = 5629;
        public static final int NavigationView_itemShapeFillColor = 5630;
        public static final int NavigationView_itemShapeInsetBottom = 5631;
        public static final int NavigationView_itemShapeInsetEnd = 5632;
        public static final int NavigationView_itemShapeInsetStart = 5633;
        public static final int NavigationView_itemShapeInsetTop = 5634;
        public static final int NavigationView_itemTextAppearance = 5635;
        public static final int NavigationView_itemTextColor = 5636;
        public static final int NavigationView_menu = 5637;
        public static final int PayPsdInputView_bottomLineColor = 5638;
        public static final int PayPsdInputView_circleColor = 5639;
        public static final int PayPsdInputView_divideLineColor = 5640;
        public static final int PayPsdInputView_divideLineWidth = 5641;
        public static final int PayPsdInputView_maxCount = 5642;
        public static final int PayPsdInputView_psdType = 5643;
        public static final int PayPsdInputView_radius = 5644;
        public static final int PayPsdInputView_rectAngle = 5645;
        public static final int PayPsdInputView_textOrPoint = 5646;
        public static final int PayPsdInputView_textSize = 5647;
        /**
         * This single constant, 5651, follows PopupWindow's 5648–5650 in value even though it is
         * declared above them.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 5651;
        public static final int PopupWindow_android_popupAnimationStyle = 5648;
        public static final int PopupWindow_android_popupBackground = 5649;
        public static final int PopupWindow_overlapAnchor = 5650;
        public static final int RecycleListView_paddingBottomNoButtons = 5652;
        public static final int RecycleListView_paddingTopNoTitle = 5653;
        public static final int RecyclerView_android_clipToPadding = 5654;
        public static final int RecyclerView_android_descendantFocusability = 5655;
        public static final int RecyclerView_android_orientation = 5656;
        public static final int RecyclerView_fastScrollEnabled = 5657;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 5658;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5659;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5660;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 5661;
        public static final int RecyclerView_layoutManager = 5662;
        public static final int RecyclerView_reverseLayout = 5663;
        public static final int RecyclerView_spanCount = 5664;
        public static final int RecyclerView_stackFromEnd = 5665;
        public static final int RoundedImageView_android_scaleType = 5666;
        public static final int RoundedImageView_riv_border_color = 5667;
        public static final int RoundedImageView_riv_border_width = 5668;
        public static final int RoundedImageView_riv_corner_radius = 5669;
        public static final int RoundedImageView_riv_corner_radius_bottom_left = 5670;
        public static final int RoundedImageView_riv_corner_radius_bottom_right = 5671;
        public static final int RoundedImageView_riv_corner_radius_top_left = 5672;
        public static final int RoundedImageView_riv_corner_radius_top_right = 5673;
        public static final int RoundedImageView_riv_mutate_background = 5674;
        public static final int RoundedImageView_riv_oval = 5675;
        public static final int RoundedImageView_riv_tile_mode = 5676;
        public static final int RoundedImageView_riv_tile_mode_x = 5677;
        public static final int RoundedImageView_riv_tile_mode_y = 5678;
        public static final int ScrimInsetsFrameLayout_insetForeground = 5679;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 5680;
        public static final int SearchView_android_focusable = 5681;
        public static final int SearchView_android_imeOptions = 5682;
        public static final int SearchView_android_inputType = 5683;
        public static final int SearchView_android_maxWidth = 5684;
        public static final int SearchView_closeIcon = 5685;
        public static final int SearchView_commitIcon = 5686;
        public static final int SearchView_defaultQueryHint = 5687;
        public static final int SearchView_goIcon = 5688;
        public static final int SearchView_iconifiedByDefault = 5689;
        public static final int SearchView_layout = 5690;
        public static final int SearchView_queryBackground = 5691;
        public static final int SearchView_queryHint = 5692;
        public static final int SearchView_searchHintIcon = 5693;
        public static final int SearchView_searchIcon = 5694;
        public static final int SearchView_submitBackground = 5695;
        public static final int SearchView_suggestionRowLayout = 5696;
        public static final int SearchView_voiceIcon = 5697;
        public static final int ShapeAppearance_cornerFamily = 5698;
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 5699;
        public static final int ShapeAppearance_cornerFamilyBottomRight = 5700;
        public static final int ShapeAppearance_cornerFamilyTopLeft = 5701;
        public static final int ShapeAppearance_cornerFamilyTopRight = 5702;
        public static final int ShapeAppearance_cornerSize = 5703;
        public static final int ShapeAppearance_cornerSizeBottomLeft = 5704;
        public static final int ShapeAppearance_cornerSizeBottomRight = 5705;
        public static final int ShapeAppearance_cornerSizeTopLeft = 5706;
        public static final int ShapeAppearance_cornerSizeTopRight = 5707;
        /**
         * actualImageResource and actualImageUri occur under this group but not under
         * GenericDraweeHierarchy. That is why the numbering here drifts against the shared
         * attribute names there.
         */
        public static final int SimpleDraweeView_actualImageResource = 5708;
        public static final int SimpleDraweeView_actualImageScaleType = 5709;
        public static final int SimpleDraweeView_actualImageUri = 5710;
        public static final int SimpleDraweeView_backgroundImage = 5711;
        public static final int SimpleDraweeView_fadeDuration = 5712;
        public static final int SimpleDraweeView_failureImage = 5713;
        public static final int SimpleDraweeView_failureImageScaleType = 5714;
        public static final int SimpleDraweeView_overlayImage = 5715;
        public static final int SimpleDraweeView_placeholderImage = 5716;
        public static final int SimpleDraweeView_placeholderImageScaleType = 5717;
        public static final int SimpleDraweeView_pressedStateOverlayImage = 5718;
        public static final int SimpleDraweeView_progressBarAutoRotateInterval = 5719;
        public static final int SimpleDraweeView_progressBarImage = 5720;
        public static final int SimpleDraweeView_progressBarImageScaleType = 5721;
        public static final int SimpleDraweeView_retryImage = 5722;
        public static final int SimpleDraweeView_retryImageScaleType = 5723;
        public static final int SimpleDraweeView_roundAsCircle = 5724;
        public static final int SimpleDraweeView_roundBottomEnd = 5725;
        public static final int SimpleDraweeView_roundBottomLeft = 5726;
        public static final int SimpleDraweeView_roundBottomRight = 5727;
        public static final int SimpleDraweeView_roundBottomStart = 5728;
        public static final int SimpleDraweeView_roundTopEnd = 5729;
        public static final int SimpleDraweeView_roundTopLeft = 5730;
        public static final int SimpleDraweeView_roundTopRight = 5731;
        public static final int SimpleDraweeView_roundTopStart = 5732;
        public static final int SimpleDraweeView_roundWithOverlayColor = 5733;
        public static final int SimpleDraweeView_roundedCornerRadius = 5734;
        public static final int SimpleDraweeView_roundingBorderColor = 5735;
        public static final int SimpleDraweeView_roundingBorderPadding = 5736;
    }
}
