package com.torderix.metro;

/**
 * Constant values for the styleable resource attributes.
 */
public final class R2 {

    /**
     * Every field is a static final int set from a literal, so it is a constant expression. The
     * compiler copies the number into each class that reads it, and a changed value reaches
     * callers only after they are recompiled. Constant expressions can also be case labels and
     * annotation arguments. Names follow Group_attribute, and the same attribute name under two
     * groups is two separate fields with two different numbers.
     */
    public static final class styleable {

        /**
         * Values rise by exactly one from line to line, except for two jumps (5113 to 5120, and
         * 5392 to 5399). So no two fields here share a value, and any set of them can be case
         * labels in one switch. The Chip group runs from 5078 to 5113, 36 fields.
         */
        public static final int Chip_android_textAppearance = 5078;
        public static final int Chip_android_textColor = 5079;
        public static final int Chip_checkedIcon = 5080;
        public static final int Chip_checkedIconEnabled = 5081;
        public static final int Chip_checkedIconVisible = 5082;
        public static final int Chip_chipBackgroundColor = 5083;
        public static final int Chip_chipCornerRadius = 5084;
        public static final int Chip_chipEndPadding = 5085;
        public static final int Chip_chipIcon = 5086;
        public static final int Chip_chipIconEnabled = 5087;
        public static final int Chip_chipIconSize = 5088;
        public static final int Chip_chipIconTint = 5089;
        public static final int Chip_chipIconVisible = 5090;
        public static final int Chip_chipMinHeight = 5091;
        public static final int Chip_chipMinTouchTargetSize = 5092;
        public static final int Chip_chipStartPadding = 5093;
        public static final int Chip_chipStrokeColor = 5094;
        public static final int Chip_chipStrokeWidth = 5095;
        public static final int Chip_chipSurfaceColor = 5096;
        public static final int Chip_closeIcon = 5097;
        public static final int Chip_closeIconEnabled = 5098;
        public static final int Chip_closeIconEndPadding = 5099;
        public static final int Chip_closeIconSize = 5100;
        public static final int Chip_closeIconStartPadding = 5101;
        public static final int Chip_closeIconTint = 5102;
        public static final int Chip_closeIconVisible = 5103;
        public static final int Chip_ensureMinTouchTargetSize = 5104;
        public static final int Chip_hideMotionSpec = 5105;
        public static final int Chip_iconEndPadding = 5106;
        public static final int Chip_iconStartPadding = 5107;
        public static final int Chip_rippleColor = 5108;
        public static final int Chip_shapeAppearance = 5109;
        public static final int Chip_shapeAppearanceOverlay = 5110;
        public static final int Chip_showMotionSpec = 5111;
        public static final int Chip_textEndPadding = 5112;
        public static final int Chip_textStartPadding = 5113;
        /**
         * CirclePageIndicator starts at 5120, seven above Chip_textStartPadding (5113). A loop
         * stepping from the first to the last value in this class would pass numbers that match no
         * field. This group runs to 5128, nine fields.
         */
        public static final int CirclePageIndicator_android_background = 5120;
        public static final int CirclePageIndicator_android_orientation = 5121;
        public static final int CirclePageIndicator_centered = 5122;
        public static final int CirclePageIndicator_fillColor = 5123;
        public static final int CirclePageIndicator_pageColor = 5124;
        public static final int CirclePageIndicator_radius = 5125;
        public static final int CirclePageIndicator_snap = 5126;
        /**
         * CirclePageIndicator_strokeColor (5127) and strokeWidth (5128) are not
         * Chip_chipStrokeColor (5094) or Chip_chipStrokeWidth (5095). Look each one up by its full
         * name.
         */
        public static final int CirclePageIndicator_strokeColor = 5127;
        public static final int CirclePageIndicator_strokeWidth = 5128;
        /**
         * ClassicsFooter (5129 to 5146) and ClassicsHeader (5147 to 5168) share many attribute
         * names but not values. For example, srlAccentColor is 5129 under the footer and 5147
         * under the header.
         */
        public static final int ClassicsFooter_srlAccentColor = 5129;
        public static final int ClassicsFooter_srlClassicsSpinnerStyle = 5130;
        public static final int ClassicsFooter_srlDrawableArrow = 5131;
        public static final int ClassicsFooter_srlDrawableArrowSize = 5132;
        public static final int ClassicsFooter_srlDrawableMarginRight = 5133;
        public static final int ClassicsFooter_srlDrawableProgress = 5134;
        public static final int ClassicsFooter_srlDrawableProgressSize = 5135;
        public static final int ClassicsFooter_srlDrawableSize = 5136;
        public static final int ClassicsFooter_srlFinishDuration = 5137;
        public static final int ClassicsFooter_srlPrimaryColor = 5138;
        public static final int ClassicsFooter_srlTextFailed = 5139;
        public static final int ClassicsFooter_srlTextFinish = 5140;
        public static final int ClassicsFooter_srlTextLoading = 5141;
        public static final int ClassicsFooter_srlTextNothing = 5142;
        public static final int ClassicsFooter_srlTextPulling = 5143;
        public static final int ClassicsFooter_srlTextRefreshing = 5144;
        public static final int ClassicsFooter_srlTextRelease = 5145;
        public static final int ClassicsFooter_srlTextSizeTitle = 5146;
        /**
         * The header's value is not the footer's plus a fixed step. srlDrawableSize goes from 5136
         * to 5154 (18 apart), but srlFinishDuration goes from 5137 to 5156 (19 apart). The header
         * has srlEnableLastTime, srlTextSecondary, srlTextSizeTime, srlTextTimeMarginTop and
         * srlTextUpdate, which the footer lacks. Only the footer has srlTextNothing.
         */
        public static final int ClassicsHeader_srlAccentColor = 5147;
        public static final int ClassicsHeader_srlClassicsSpinnerStyle = 5148;
        public static final int ClassicsHeader_srlDrawableArrow = 5149;
        public static final int ClassicsHeader_srlDrawableArrowSize = 5150;
        public static final int ClassicsHeader_srlDrawableMarginRight = 5151;
        public static final int ClassicsHeader_srlDrawableProgress = 5152;
        public static final int ClassicsHeader_srlDrawableProgressSize = 5153;
        public static final int ClassicsHeader_srlDrawableSize = 5154;
        public static final int ClassicsHeader_srlEnableLastTime = 5155;
        public static final int ClassicsHeader_srlFinishDuration = 5156;
        public static final int ClassicsHeader_srlPrimaryColor = 5157;
        public static final int ClassicsHeader_srlTextFailed = 5158;
        public static final int ClassicsHeader_srlTextFinish = 5159;
        public static final int ClassicsHeader_srlTextLoading = 5160;
        public static final int ClassicsHeader_srlTextPulling = 5161;
        public static final int ClassicsHeader_srlTextRefreshing = 5162;
        public static final int ClassicsHeader_srlTextRelease = 5163;
        public static final int ClassicsHeader_srlTextSecondary = 5164;
        public static final int ClassicsHeader_srlTextSizeTime = 5165;
        public static final int ClassicsHeader_srlTextSizeTitle = 5166;
        public static final int ClassicsHeader_srlTextTimeMarginTop = 5167;
        public static final int ClassicsHeader_srlTextUpdate = 5168;
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 5169;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 5170;
        public static final int CollapsingToolbarLayout_contentScrim = 5171;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 5172;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 5173;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 5174;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 5175;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 5176;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 5177;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 5178;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 5179;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 5180;
        public static final int CollapsingToolbarLayout_statusBarScrim = 5181;
        public static final int CollapsingToolbarLayout_title = 5182;
        public static final int CollapsingToolbarLayout_titleEnabled = 5183;
        public static final int CollapsingToolbarLayout_toolbarId = 5184;
        /**
         * CollapsingToolbarLayout_Layout is its own group, listed after every
         * CollapsingToolbarLayout field. Its two values (5185, 5186) continue straight on from
         * toolbarId (5184).
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 5185;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 5186;
        public static final int ColorStateListItem_alpha = 5187;
        public static final int ColorStateListItem_android_alpha = 5188;
        public static final int ColorStateListItem_android_color = 5189;
        public static final int CompoundButton_android_button = 5190;
        public static final int CompoundButton_buttonCompat = 5191;
        public static final int CompoundButton_buttonTint = 5192;
        public static final int CompoundButton_buttonTintMode = 5193;
        /**
         * ConstraintLayout_Layout and ConstraintSet list mostly the same attributes under
         * different values, and the gap between the pairs is not constant.
         * barrierAllowsGoneWidgets is 5199 here and 5283 in ConstraintSet (84 apart).
         * layout_constraintBaseline_creator is 5206 and 5289 (83 apart). Neither group can be
         * computed from the other by adding an offset.
         */
        public static final int ConstraintLayout_Layout_android_maxHeight = 5194;
        public static final int ConstraintLayout_Layout_android_maxWidth = 5195;
        public static final int ConstraintLayout_Layout_android_minHeight = 5196;
        public static final int ConstraintLayout_Layout_android_minWidth = 5197;
        public static final int ConstraintLayout_Layout_android_orientation = 5198;
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 5199;
        public static final int ConstraintLayout_Layout_barrierDirection = 5200;
        public static final int ConstraintLayout_Layout_chainUseRtl = 5201;
        public static final int ConstraintLayout_Layout_constraintSet = 5202;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 5203;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 5204;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 5205;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 5206;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 5207;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 5208;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 5209;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 5210;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 5211;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 5212;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 5213;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 5214;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 5215;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 5216;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 5217;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 5218;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 5219;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 5220;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 5221;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 5222;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 5223;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 5224;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 5225;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 5226;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 5227;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 5228;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 5229;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 5230;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 5231;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 5232;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 5233;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 5234;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 5235;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 5236;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 5237;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 5238;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 5239;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 5240;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 5241;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 5242;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 5243;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 5244;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 5245;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 5246;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 5247;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 5248;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 5249;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 5250;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 5251;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 5252;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 5253;
        /**
         * The placeholder fields carry on the numbering from
         * ConstraintLayout_Layout_layout_optimizationLevel (5253) without a break, but they are a
         * separate group by name.
         */
        public static final int ConstraintLayout_placeholder_content = 5254;
        public static final int ConstraintLayout_placeholder_emptyVisibility = 5255;
        /**
         * ConstraintSet has 27 android_ fields (5256 to 5282), where ConstraintLayout_Layout has
         * five. This is why the shared layout_ attributes sit at different distances in the two
         * groups.
         */
        public static final int ConstraintSet_android_alpha = 5256;
        public static final int ConstraintSet_android_elevation = 5257;
        public static final int ConstraintSet_android_id = 5258;
        public static final int ConstraintSet_android_layout_height = 5259;
        public static final int ConstraintSet_android_layout_marginBottom = 5260;
        public static final int ConstraintSet_android_layout_marginEnd = 5261;
        public static final int ConstraintSet_android_layout_marginLeft = 5262;
        public static final int ConstraintSet_android_layout_marginRight = 5263;
        public static final int ConstraintSet_android_layout_marginStart = 5264;
        public static final int ConstraintSet_android_layout_marginTop = 5265;
        public static final int ConstraintSet_android_layout_width = 5266;
        public static final int ConstraintSet_android_maxHeight = 5267;
        public static final int ConstraintSet_android_maxWidth = 5268;
        public static final int ConstraintSet_android_minHeight = 5269;
        public static final int ConstraintSet_android_minWidth = 5270;
        public static final int ConstraintSet_android_orientation = 5271;
        public static final int ConstraintSet_android_rotation = 5272;
        public static final int ConstraintSet_android_rotationX = 5273;
        public static final int ConstraintSet_android_rotationY = 5274;
        public static final int ConstraintSet_android_scaleX = 5275;
        public static final int ConstraintSet_android_scaleY = 5276;
        public static final int ConstraintSet_android_transformPivotX = 5277;
        public static final int ConstraintSet_android_transformPivotY = 5278;
        public static final int ConstraintSet_android_translationX = 5279;
        public static final int ConstraintSet_android_translationY = 5280;
        public static final int ConstraintSet_android_translationZ = 5281;
        public static final int ConstraintSet_android_visibility = 5282;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 5283;
        public static final int ConstraintSet_barrierDirection = 5284;
        public static final int ConstraintSet_chainUseRtl = 5285;
        public static final int ConstraintSet_constraint_referenced_ids = 5286;
        public static final int ConstraintSet_layout_constrainedHeight = 5287;
        public static final int ConstraintSet_layout_constrainedWidth = 5288;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 5289;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 5290;
        public static final int ConstraintSet_layout_constraintBottom_creator = 5291;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 5292;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 5293;
        public static final int ConstraintSet_layout_constraintCircle = 5294;
        public static final int ConstraintSet_layout_constraintCircleAngle = 5295;
        public static final int ConstraintSet_layout_constraintCircleRadius = 5296;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 5297;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 5298;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 5299;
        public static final int ConstraintSet_layout_constraintGuide_begin = 5300;
        public static final int ConstraintSet_layout_constraintGuide_end = 5301;
        public static final int ConstraintSet_layout_constraintGuide_percent = 5302;
        public static final int ConstraintSet_layout_constraintHeight_default = 5303;
        public static final int ConstraintSet_layout_constraintHeight_max = 5304;
        public static final int ConstraintSet_layout_constraintHeight_min = 5305;
        public static final int ConstraintSet_layout_constraintHeight_percent = 5306;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 5307;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 5308;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 5309;
        public static final int ConstraintSet_layout_constraintLeft_creator = 5310;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 5311;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 5312;
        public static final int ConstraintSet_layout_constraintRight_creator = 5313;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 5314;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 5315;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 5316;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 5317;
        public static final int ConstraintSet_layout_constraintTop_creator = 5318;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 5319;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 5320;
        public static final int ConstraintSet_layout_constraintVertical_bias = 5321;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 5322;
        public static final int ConstraintSet_layout_constraintVertical_weight = 5323;
        public static final int ConstraintSet_layout_constraintWidth_default = 5324;
        public static final int ConstraintSet_layout_constraintWidth_max = 5325;
        public static final int ConstraintSet_layout_constraintWidth_min = 5326;
        public static final int ConstraintSet_layout_constraintWidth_percent = 5327;
        public static final int ConstraintSet_layout_editor_absoluteX = 5328;
        public static final int ConstraintSet_layout_editor_absoluteY = 5329;
        public static final int ConstraintSet_layout_goneMarginBottom = 5330;
        public static final int ConstraintSet_layout_goneMarginEnd = 5331;
        public static final int ConstraintSet_layout_goneMarginLeft = 5332;
        public static final int ConstraintSet_layout_goneMarginRight = 5333;
        public static final int ConstraintSet_layout_goneMarginStart = 5334;
        public static final int ConstraintSet_layout_goneMarginTop = 5335;
        public static final int CoordinatorLayout_keylines = 5336;
        public static final int CoordinatorLayout_statusBarBackground = 5337;
        /**
         * CoordinatorLayout_Layout (5338 to 5344) follows CoordinatorLayout (5336, 5337) directly.
         * Fields with the Layout infix belong to the second group, not the first.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 5338;
        public static final int CoordinatorLayout_Layout_layout_anchor = 5339;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 5340;
        public static final int CoordinatorLayout_Layout_layout_behavior = 5341;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 5342;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5343;
        public static final int CoordinatorLayout_Layout_layout_keyline = 5344;
        public static final int DrawerArrowToggle_arrowHeadLength = 5345;
        public static final int DrawerArrowToggle_arrowShaftLength = 5346;
        public static final int DrawerArrowToggle_barLength = 5347;
        public static final int DrawerArrowToggle_barSize = 5348;
        public static final int DrawerArrowToggle_color = 5349;
        public static final int DrawerArrowToggle_drawableSize = 5350;
        public static final int DrawerArrowToggle_gapBetweenBars = 5351;
        public static final int DrawerArrowToggle_middleBarArrowSize = 5352;
        public static final int DrawerArrowToggle_spinBars = 5353;
        public static final int DrawerArrowToggle_thickness = 5354;
        public static final int DrawerArrowToggle_topBottomBarArrowSize = 5355;
        public static final int EasyRecyclerView_layout_empty = 5356;
        public static final int EasyRecyclerView_layout_error = 5357;
        public static final int EasyRecyclerView_layout_progress = 5358;
        public static final int EasyRecyclerView_recyclerClipToPadding = 5359;
        public static final int EasyRecyclerView_recyclerPadding = 5360;
        public static final int EasyRecyclerView_recyclerPaddingBottom = 5361;
        public static final int EasyRecyclerView_recyclerPaddingLeft = 5362;
        public static final int EasyRecyclerView_recyclerPaddingRight = 5363;
        public static final int EasyRecyclerView_recyclerPaddingTop = 5364;
        public static final int EasyRecyclerView_scrollbarStyle = 5365;
        public static final int EasyRecyclerView_scrollbars = 5366;
        /**
         * ExtendedFloatingActionButton_elevation (5367) and FloatingActionButton_elevation (5377)
         * are different fields. The same holds for hideMotionSpec (5369 and 5381) and
         * showMotionSpec (5370 and 5388).
         */
        public static final int ExtendedFloatingActionButton_elevation = 5367;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 5368;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 5369;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 5370;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 5371;
        /**
         * behavior_autoHide appears under both ExtendedFloatingActionButton_Behavior_Layout (5372)
         * and FloatingActionButton_Behavior_Layout (5390), with different values. Only the
         * extended group also has behavior_autoShrink.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 5372;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 5373;
        public static final int FloatingActionButton_backgroundTint = 5374;
        public static final int FloatingActionButton_backgroundTintMode = 5375;
        public static final int FloatingActionButton_borderWidth = 5376;
        public static final int FloatingActionButton_elevation = 5377;
        public static final int FloatingActionButton_ensureMinTouchTargetSize = 5378;
        public static final int FloatingActionButton_fabCustomSize = 5379;
        public static final int FloatingActionButton_fabSize = 5380;
        public static final int FloatingActionButton_hideMotionSpec = 5381;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 5382;
        public static final int FloatingActionButton_maxImageSize = 5383;
        public static final int FloatingActionButton_pressedTranslationZ = 5384;
        public static final int FloatingActionButton_rippleColor = 5385;
        public static final int FloatingActionButton_shapeAppearance = 5386;
        public static final int FloatingActionButton_shapeAppearanceOverlay = 5387;
        public static final int FloatingActionButton_showMotionSpec = 5388;
        public static final int FloatingActionButton_useCompatPadding = 5389;
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 5390;
        public static final int FlowLayout_itemSpacing = 5391;
        public static final int FlowLayout_lineSpacing = 5392;
        /**
         * FontFamilyFont starts at 5399, seven above FlowLayout_lineSpacing (5392). This is the
         * second place where consecutive fields are not one apart.
         */
        public static final int FontFamilyFont_android_font = 5399;
        public static final int FontFamilyFont_android_fontStyle = 5400;
    }
}
