/*
 * Gives resource names fixed int values, sorted by resource kind into the nested static classes
 * attr, bool, color, dimen, drawable, id, style and styleable. There are no methods and no mutable
 * state; callers only read a field such as R2.drawable.loading_0 by its qualified name. The blocks
 * of numbers climb in the alphabetical order of the class names: attr from 86, bool from 1022,
 * color from 1031, dimen from 1392, drawable from 1783, id from 2145, style from 4016 and
 * styleable from 5078. Inside a class the values mostly climb with the spelling of the names,
 * though a line's position does not always match its value.
 */
package com.torderix.metro;

/**
 * Constant values for the styleable resource attributes.
 */
public final class R2 {

    /**
     * Holds one constant per pair of attribute group and attribute, named Group_attribute, with
     * values from 5078 up to 6142. Values are ordered by group name first and by attribute name
     * second. A group whose name extends another group's name, such as
     * CollapsingToolbarLayout_Layout after CollapsingToolbarLayout, gets the higher block. Several
     * groups are written above their value neighbours, so read the number rather than the line
     * position. The class body runs until the closing brace after the pickerview_ fields. The
     * comment block and the shallower indentation further down do not end it.
     */
    public static final class styleable {

        /**
         * Chip fields take 36 values, from 5078 here to 5113 at Chip_textStartPadding. Every field
         * in R2 is a public static final int with a literal initializer, so Java treats each as a
         * compile-time constant. Classes that read it copy the number into their own bytecode.
         * After a value here changes, every class that uses it must be recompiled, or it keeps the
         * old number. The same property lets these fields serve as switch case labels and as
         * annotation element values.
         */
        public static final int Chip_android_textAppearance = 5078;
        public static final int Chip_android_textColor = 5079;
        /**
         * checkedIcon, checkedIconEnabled and checkedIconVisible follow one another because
         * sorting is by spelling and the shorter name is a prefix of the others. The same holds
         * for chipIcon at 5086 and its variants up to chipIconVisible at 5090, and for closeIcon
         * at 5097 through closeIconVisible at 5103. To find where a new name would fall, compare
         * it character by character with its neighbours instead of grouping by meaning.
         */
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
        /**
         * Chip_ensureMinTouchTargetSize at 5104 and FloatingActionButton_ensureMinTouchTargetSize
         * at 5378 share an attribute spelling but are separate constants. Every styleable group
         * carries its own copy of each attribute it lists, and the two numbers have no arithmetic
         * relation. Code that reads an attribute for one view group must use that group's field.
         * Borrowing a same-named field from a neighbouring group gives a different number.
         */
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
         * CirclePageIndicator covers nine values, 5120 through 5128. The numbering jumps from
         * Chip_textStartPadding at 5113 to 5120 here, so no field in this class holds 5114 to
         * 5119. Its two android_ fields come first by spelling. In the usual Android naming of
         * styleable fields, the android_ prefix marks an attribute from the platform namespace,
         * while the unprefixed names belong to the app's own attributes.
         */
        public static final int CirclePageIndicator_android_background = 5120;
        public static final int CirclePageIndicator_android_orientation = 5121;
        public static final int CirclePageIndicator_centered = 5122;
        public static final int CirclePageIndicator_fillColor = 5123;
        public static final int CirclePageIndicator_pageColor = 5124;
        public static final int CirclePageIndicator_radius = 5125;
        public static final int CirclePageIndicator_snap = 5126;
        /**
         * strokeColor and strokeWidth here, at 5127 and 5128, have namesakes elsewhere:
         * LinePageIndicator_strokeWidth is 5460, MaterialButton_strokeWidth is 5506 and
         * MaterialCardView_strokeWidth is 5537. A search by attribute name alone returns several
         * unrelated numbers, so include the group prefix when searching.
         */
        public static final int CirclePageIndicator_strokeColor = 5127;
        public static final int CirclePageIndicator_strokeWidth = 5128;
        /**
         * ClassicsFooter spans 18 values, 5129 to 5146, all with the srl prefix. srlAccentColor
         * occurs three times in this class: 5129 for ClassicsFooter, 5147 for ClassicsHeader and
         * 5741 for SmartRefreshLayout. Which number is right depends only on which group the
         * reading code names.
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
        /**
         * srlTextNothing at 5142 is in ClassicsFooter and has no twin in ClassicsHeader. The
         * header has five names the footer lacks: srlEnableLastTime, srlTextSecondary,
         * srlTextSizeTime, srlTextTimeMarginTop and srlTextUpdate. That accounts for the sizes: 18
         * footer names, minus 1, plus 5, gives the header's 22.
         */
        public static final int ClassicsFooter_srlTextNothing = 5142;
        public static final int ClassicsFooter_srlTextPulling = 5143;
        public static final int ClassicsFooter_srlTextRefreshing = 5144;
        public static final int ClassicsFooter_srlTextRelease = 5145;
        public static final int ClassicsFooter_srlTextSizeTitle = 5146;
        /**
         * ClassicsHeader runs 22 values, 5147 to 5168. The distance to the footer's same-named
         * fields is not fixed. srlDrawableSize is 5136 in the footer and 5154 here, a step of 18.
         * srlEnableLastTime then takes 5155, so srlFinishDuration is 5137 against 5156, a step of
         * 19. After srlTextNothing, which only the footer has, srlTextPulling is 5143 against
         * 5161, a step of 18 again. Never derive one group's field by adding an offset to
         * another's.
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
        /**
         * CollapsingToolbarLayout takes 16 values, 5169 to 5184. Its two layout fields follow at
         * 5185 and 5186 under the longer group name CollapsingToolbarLayout_Layout. Sorting whole
         * field names by plain ASCII would put them first, because 'L' (0x4C) is below 'c' (0x63)
         * in collapsedTitleGravity. They come after because groups are sorted by their own names
         * before attributes.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 5169;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 5170;
        public static final int CollapsingToolbarLayout_contentScrim = 5171;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 5172;
        /**
         * expandedTitleMargin at 5173 precedes its Bottom, End, Start and Top variants at 5174 to
         * 5177. The bare name is a prefix of the longer ones, and the suffixes then fall in
         * alphabetical order B, E, S, T.
         */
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
         * These two fields form the CollapsingToolbarLayout_Layout group. layout_collapseMode
         * (5185) sorts before layout_collapseParallaxMultiplier (5186) because 'M' is below 'P'.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 5185;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 5186;
        /**
         * ColorStateListItem has three values, 5187 to 5189. alpha and android_alpha are separate
         * fields, one for the app namespace and one for the platform namespace. alpha sorts first
         * because after the shared "a", 'l' is below 'n'.
         */
        public static final int ColorStateListItem_alpha = 5187;
        public static final int ColorStateListItem_android_alpha = 5188;
        public static final int ColorStateListItem_android_color = 5189;
        /**
         * CompoundButton takes four values, 5190 to 5193. buttonCompat, buttonTint and
         * buttonTintMode follow android_button by spelling.
         */
        public static final int CompoundButton_android_button = 5190;
        public static final int CompoundButton_buttonCompat = 5191;
        public static final int CompoundButton_buttonTint = 5192;
        public static final int CompoundButton_buttonTintMode = 5193;
        /**
         * ConstraintLayout_Layout takes 60 values, 5194 to 5253. Its five android_ fields come
         * first at 5194 to 5198, and 55 app-namespace fields follow. ConstraintSet further down
         * has 53 app-namespace fields with the same spellings. The two extra here are
         * constraintSet at 5202 and layout_optimizationLevel at 5253, which ConstraintSet does not
         * list.
         */
        public static final int ConstraintLayout_Layout_android_maxHeight = 5194;
        public static final int ConstraintLayout_Layout_android_maxWidth = 5195;
        public static final int ConstraintLayout_Layout_android_minHeight = 5196;
        public static final int ConstraintLayout_Layout_android_minWidth = 5197;
        public static final int ConstraintLayout_Layout_android_orientation = 5198;
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 5199;
        public static final int ConstraintLayout_Layout_barrierDirection = 5200;
        public static final int ConstraintLayout_Layout_chainUseRtl = 5201;
        /**
         * constraintSet sits at 5202 and constraint_referenced_ids at 5203 because 'S' (0x53)
         * sorts below '_' (0x5F). Uppercase letters come before the underscore, and the underscore
         * comes before lowercase letters. This case-sensitive order explains most of the
         * surprising positions in this class.
         */
        public static final int ConstraintLayout_Layout_constraintSet = 5202;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 5203;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 5204;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 5205;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 5206;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 5207;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 5208;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 5209;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 5210;
        /**
         * constraintCircle, constraintCircleAngle and constraintCircleRadius take 5211, 5212 and
         * 5213. The plain name comes first because it is a prefix of the other two. The matching
         * ConstraintSet fields are 5294, 5295 and 5296, which is 83 higher.
         */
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
        /**
         * layout_editor_absoluteX and absoluteY (5245, 5246) follow the layout_constraint names
         * because "e" sorts after "c". The goneMargin names follow them because "g" sorts after
         * "e".
         */
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 5245;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 5246;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 5247;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 5248;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 5249;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 5250;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 5251;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 5252;
        /**
         * layout_optimizationLevel at 5253 closes this group and has no ConstraintSet twin. A
         * change that adds a name here shifts the values of every field after it in the class,
         * across all following groups.
         */
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 5253;
        /**
         * ConstraintLayout_placeholder is its own group with values 5254 and 5255. It comes after
         * ConstraintLayout_Layout because 'L' is below 'p' when the group names are compared.
         */
        public static final int ConstraintLayout_placeholder_content = 5254;
        public static final int ConstraintLayout_placeholder_emptyVisibility = 5255;
        /**
         * ConstraintSet takes 80 values, 5256 to 5335. Its 27 android_ fields run from 5256 to
         * 5282 and its 53 app-namespace fields from 5283 to 5335. The distance to
         * ConstraintLayout_Layout is 84 up to chainUseRtl (5201 and 5285) and 83 after that. The
         * step drops because ConstraintLayout_Layout has constraintSet at 5202 and ConstraintSet
         * has nothing there.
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
        /**
         * android_rotation, rotationX and rotationY take 5272 to 5274. android_scaleX and scaleY
         * take 5275 and 5276. Here the capital suffix letters sort after the bare name, because
         * the bare name is a prefix.
         */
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
        /**
         * The app-namespace part of ConstraintSet starts here at 5283 with
         * barrierAllowsGoneWidgets. The order of names matches ConstraintLayout_Layout line for
         * line, apart from the two names only that group has.
         */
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
        /**
         * CoordinatorLayout has two values, 5336 and 5337. CoordinatorLayout_Layout follows with
         * seven values, 5338 to 5344, starting with its single android_ field,
         * android_layout_gravity.
         */
        public static final int CoordinatorLayout_keylines = 5336;
        public static final int CoordinatorLayout_statusBarBackground = 5337;
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 5338;
        public static final int CoordinatorLayout_Layout_layout_anchor = 5339;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 5340;
        public static final int CoordinatorLayout_Layout_layout_behavior = 5341;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 5342;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5343;
        public static final int CoordinatorLayout_Layout_layout_keyline = 5344;
        /**
         * DrawerArrowToggle takes 11 values, 5345 to 5355. Its first field, arrowHeadLength, has
         * the same spelling as attr.arrowHeadLength, which is 133. That illustrates that a
         * styleable field and the attr field of the same name are separate numbers.
         */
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
        /**
         * EasyRecyclerView takes 11 values, 5356 to 5366. recyclerPadding at 5360 comes before its
         * Bottom, Left, Right and Top forms at 5361 to 5364, since the bare name is their prefix.
         * scrollbarStyle sits at 5365 and scrollbars at 5366 because 'S' sorts below 's'.
         */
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
         * ExtendedFloatingActionButton takes five values, 5367 to 5371, and
         * ExtendedFloatingActionButton_Behavior_Layout two more, 5372 and 5373. The longer group
         * name places the behaviour fields after the button's own fields.
         */
        public static final int ExtendedFloatingActionButton_elevation = 5367;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 5368;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 5369;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 5370;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 5371;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 5372;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 5373;
        /**
         * FloatingActionButton takes 16 values, 5374 to 5389, and
         * FloatingActionButton_Behavior_Layout one more, behavior_autoHide at 5390. The extended
         * button's behavior_autoHide is 5372, so the two behavior_autoHide fields differ by 18.
         */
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
        /**
         * FlowLayout has two values, itemSpacing at 5391 and lineSpacing at 5392.
         */
        public static final int FlowLayout_itemSpacing = 5391;
        public static final int FlowLayout_lineSpacing = 5392;
        /**
         * These two FontFamilyFont fields, 5399 and 5400, appear above the FontFamily block even
         * though that block holds the lower values 5393 to 5398. Sorting whole field names by
         * ASCII would put FontFamilyFont first, since 'F' is below '_'. Because groups are sorted
         * by their own names, the shorter name FontFamily gets the lower block. The rest of
         * FontFamilyFont resumes at 5401 below the FontFamily lines.
         */
        public static final int FontFamilyFont_android_font = 5399;
        public static final int FontFamilyFont_android_fontStyle = 5400;

        /**
         * FontFamily holds six values, 5393 to 5398, all named fontProvider followed by a suffix.
         * The suffixes are sorted as Authority, Certs, FetchStrategy, FetchTimeout, Package,
         * Query.
         */
        public static final int FontFamily_fontProviderAuthority = 5393;
        public static final int FontFamily_fontProviderCerts = 5394;
        public static final int FontFamily_fontProviderFetchStrategy = 5395;
        public static final int FontFamily_fontProviderFetchTimeout = 5396;
        public static final int FontFamily_fontProviderPackage = 5397;
        public static final int FontFamily_fontProviderQuery = 5398;
        /**
         * FontFamilyFont continues from 5401 to 5408, ten values in all counting the two above.
         * Each platform field has an app-namespace twin with a later number. android_fontStyle is
         * 5400 and fontStyle is 5405; android_ttcIndex is 5403 and ttcIndex is 5408.
         */
        public static final int FontFamilyFont_android_fontVariationSettings = 5401;
        public static final int FontFamilyFont_android_fontWeight = 5402;
        public static final int FontFamilyFont_android_ttcIndex = 5403;
        public static final int FontFamilyFont_font = 5404;
        public static final int FontFamilyFont_fontStyle = 5405;
        public static final int FontFamilyFont_fontVariationSettings = 5406;
        public static final int FontFamilyFont_fontWeight = 5407;
        public static final int FontFamilyFont_ttcIndex = 5408;
        /**
         * ForegroundLinearLayout takes three values, 5409 to 5411. Two are android_ fields and
         * foregroundInsidePadding follows them.
         */
        public static final int ForegroundLinearLayout_android_foreground = 5409;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 5410;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 5411;
        /**
         * GenericDraweeHierarchy takes 29 values, 5412 to 5440. SimpleDraweeView below lists the
         * same 29 attribute names plus actualImageResource and actualImageUri, for 31. The numbers
         * for shared names differ: fadeDuration is 5414 here and 5712 there.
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
        /**
         * The round group runs from roundAsCircle at 5426 to roundingBorderWidth at 5439.
         * roundBottom and roundTop each have End, Left, Right and Start forms, sorted by those
         * suffixes, so roundBottomEnd (5427) precedes roundBottomLeft (5428).
         */
        public static final int GenericDraweeHierarchy_roundBottomEnd = 5427;
        public static final int GenericDraweeHierarchy_roundBottomLeft = 5428;
        public static final int GenericDraweeHierarchy_roundBottomRight = 5429;
        public static final int GenericDraweeHierarchy_roundBottomStart = 5430;
        public static final int GenericDraweeHierarchy_roundTopEnd = 5431;
        public static final int GenericDraweeHierarchy_roundTopLeft = 5432;
        public static final int GenericDraweeHierarchy_roundTopRight = 5433;
        public static final int GenericDraweeHierarchy_roundTopStart = 5434;
        /**
         * roundWithOverlayColor (5435) precedes roundedCornerRadius (5436) because the sort is
         * case-sensitive. Uppercase 'W' (0x57) is below lowercase 'e' (0x65). The same pair
         * appears in SimpleDraweeView at 5733 and 5734.
         */
        public static final int GenericDraweeHierarchy_roundWithOverlayColor = 5435;
        public static final int GenericDraweeHierarchy_roundedCornerRadius = 5436;
        public static final int GenericDraweeHierarchy_roundingBorderColor = 5437;
        public static final int GenericDraweeHierarchy_roundingBorderPadding = 5438;
        public static final int GenericDraweeHierarchy_roundingBorderWidth = 5439;
        public static final int GenericDraweeHierarchy_viewAspectRatio = 5440;
        /**
         * GradientColor takes 12 values, 5441 to 5452, all android_ fields. GradientColorItem
         * follows with android_color and android_offset at 5453 and 5454, behind the shorter group
         * name.
         */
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
        /**
         * LinePageIndicator takes seven values, 5455 to 5461. LinearConstraintLayout comes next
         * with one field at 5462, since "LineP" sorts before "Linea".
         */
        public static final int LinePageIndicator_android_background = 5455;
        public static final int LinePageIndicator_centered = 5456;
        public static final int LinePageIndicator_gapWidth = 5457;
        public static final int LinePageIndicator_lineWidth = 5458;
        public static final int LinePageIndicator_selectedColor = 5459;
        public static final int LinePageIndicator_strokeWidth = 5460;
        public static final int LinePageIndicator_unselectedColor = 5461;
        public static final int LinearConstraintLayout_android_orientation = 5462;
        /**
         * These four LinearLayoutCompat_Layout fields, 5472 to 5475, are written above the
         * LinearLayoutCompat block, which holds 5463 to 5471. As with FontFamily, the shorter
         * group name gets the lower numbers whatever the line order.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 5472;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 5473;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 5474;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 5475;
        /**
         * LinearLayoutCompat holds nine values, 5463 to 5471. Its five android_ fields come first
         * and then divider, dividerPadding, measureWithLargestChild and showDividers.
         */
        public static final int LinearLayoutCompat_android_baselineAligned = 5463;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 5464;
        public static final int LinearLayoutCompat_android_gravity = 5465;
        public static final int LinearLayoutCompat_android_orientation = 5466;
        public static final int LinearLayoutCompat_android_weightSum = 5467;
        public static final int LinearLayoutCompat_divider = 5468;
        public static final int LinearLayoutCompat_dividerPadding = 5469;
        public static final int LinearLayoutCompat_measureWithLargestChild = 5470;
        public static final int LinearLayoutCompat_showDividers = 5471;
        /**
         * ListPopupWindow has two values, 5476 and 5477, both platform dropdown offsets.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 5476;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 5477;
        /**
         * MaterialAlertDialogTheme, 5482 to 5486, appears above MaterialAlertDialog, which holds
         * the lower values 5478 to 5481. The shorter group name again receives the first block.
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
         * MaterialButtonToggleGroup, 5507 and 5508, is written above MaterialButton, whose 20
         * fields run from 5487 to 5506. The values sit in the reverse order of the lines.
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 5507;
        public static final int MaterialButtonToggleGroup_singleSelection = 5508;
        public static final int MaterialButton_android_checkable = 5487;
        public static final int MaterialButton_android_insetBottom = 5488;
        public static final int MaterialButton_android_insetLeft = 5489;
        public static final int MaterialButton_android_insetRight = 5490;
        public static final int MaterialButton_android_insetTop = 5491;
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
         * MaterialCalendarItem, 5518 to 5527, is written above MaterialCalendar, which holds 5509
         * to 5517. In value order the calendar fields come first and the item fields directly
         * after.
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
        /**
         * MaterialCardView takes ten values, 5528 to 5537. Its only android_ field,
         * android_checkable, comes first.
         */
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
        /**
         * MaterialCheckBox has two values, 5538 and 5539. useMaterialThemeColors also occurs as
         * MaterialRadioButton_useMaterialThemeColors at 5571 and
         * SwitchMaterial_useMaterialThemeColors at 5842: three fields, three numbers.
         */
        public static final int MaterialCheckBox_buttonTint = 5538;
        public static final int MaterialCheckBox_useMaterialThemeColors = 5539;
        /**
         * MaterialEditText takes 31 values, 5540 to 5570, all prefixed met_. met_floatingLabel at
         * 5547 comes before its AlwaysShown, Animating, Padding, Text, TextColor and TextSize
         * forms because it is their common prefix.
         */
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
        /**
         * MaterialShape has two values, 5572 and 5573. shapeAppearance also has its own field in
         * Chip (5109), FloatingActionButton (5386), MaterialButton (5503), MaterialCardView (5533)
         * and TextInputLayout (5930).
         */
        public static final int MaterialShape_shapeAppearance = 5572;
        public static final int MaterialShape_shapeAppearanceOverlay = 5573;
        /**
         * MaterialTextAppearance (5574, 5575) and MaterialTextView (5576 to 5578) both have
         * android_lineHeight and lineHeight fields. MaterialTextView also has
         * android_textAppearance between them. Neighbouring groups with the same attribute names
         * still get separate numbers.
         */
        public static final int MaterialTextAppearance_android_lineHeight = 5574;
        public static final int MaterialTextAppearance_lineHeight = 5575;
        public static final int MaterialTextView_android_lineHeight = 5576;
        public static final int MaterialTextView_android_textAppearance = 5577;
        public static final int MaterialTextView_lineHeight = 5578;
        /**
         * MenuGroup takes six values, 5579 to 5584, all android_ fields sorted by their suffixes.
         */
        public static final int MenuGroup_android_checkableBehavior = 5579;
        public static final int MenuGroup_android_enabled = 5580;
        public static final int MenuGroup_android_id = 5581;
        public static final int MenuGroup_android_menuCategory = 5582;
        public static final int MenuGroup_android_orderInCategory = 5583;
        public static final int MenuGroup_android_visible = 5584;
        /**
         * These MenuView fields, 5608 to 5616, are written above MenuItem, which holds 5585 to
         * 5607. In value order MenuItem comes first, since 'I' is below 'V'.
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
         * MenuItem holds 23 values, 5585 to 5607. Its android_ fields occupy 5589 to 5601, between
         * alphabeticModifiers and contentDescription, rather than at the start. This is because
         * "android_" sorts after "actionViewClass" and "alphabeticModifiers".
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
        /**
         * NavigationView takes 21 values, 5617 to 5637. The itemShape names run from
         * itemShapeAppearance at 5628 to itemShapeInsetTop at 5634. itemTextAppearance and
         * itemTextColor follow them.
         */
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
        /**
         * PayPsdInputView takes ten values, 5638 to 5647.
         */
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
         * PopupWindowBackgroundState, 5651, is written above PopupWindow, which holds 5648 to
         * 5650. The one-field group with the longer name takes the value right after the
         * PopupWindow block.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 5651;
        public static final int PopupWindow_android_popupAnimationStyle = 5648;
        public static final int PopupWindow_android_popupBackground = 5649;
        public static final int PopupWindow_overlapAnchor = 5650;
        /**
         * RecycleListView (5652, 5653) precedes RecyclerView in value order because 'L' is below
         * 'r' at the point where the group names differ.
         */
        public static final int RecycleListView_paddingBottomNoButtons = 5652;
        public static final int RecycleListView_paddingTopNoTitle = 5653;
        /**
         * RecyclerView takes 12 values, 5654 to 5665. The four fastScroll drawables, 5658 to 5661,
         * sit between fastScrollEnabled and layoutManager.
         */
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
        /**
         * RoundedImageView takes 13 values, 5666 to 5678. riv_corner_radius at 5669 precedes its
         * four corner forms at 5670 to 5673. riv_tile_mode at 5676 precedes riv_tile_mode_x and
         * riv_tile_mode_y.
         */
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
        /**
         * ScrimInsetsFrameLayout (5679) and ScrollingViewBehavior_Layout (5680) each hold a single
         * field.
         */
        public static final int ScrimInsetsFrameLayout_insetForeground = 5679;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 5680;
        /**
         * SearchView takes 17 values, 5681 to 5697. SearchView_closeIcon at 5685 and
         * Chip_closeIcon at 5097 are separate fields that share only an attribute spelling.
         */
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
        /**
         * ShapeAppearance takes ten values, 5698 to 5707. cornerFamily and cornerSize each come
         * with BottomLeft, BottomRight, TopLeft and TopRight forms in that order, so
         * cornerSizeTopRight closes the group at 5707.
         */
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
         * SimpleDraweeView holds 31 values, 5708 to 5738. actualImageResource at 5708 and
         * actualImageUri at 5710 surround actualImageScaleType at 5709, which is 297 above
         * GenericDraweeHierarchy_actualImageScaleType at 5412.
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
        /**
         * roundingBorderPadding takes 5736. roundingBorderWidth at 5737 follows after the comment
         * block, and viewAspectRatio at 5738 closes this group.
         */
        public static final int SimpleDraweeView_roundingBorderPadding = 5736;

    /**
     *  Resource-ID class R2: the integer constants for the styleable attribute indices.
     */

    public static final int SimpleDraweeView_roundingBorderWidth = 5737;
    /**
     * The fields from here on are indented less but are still members of styleable. No closing
     * brace appears until after the pickerview_ fields. SimpleDraweeView_viewAspectRatio ends its
     * group at 5738, and SmartRefreshLayout starts at 5739.
     */
    public static final int SimpleDraweeView_viewAspectRatio = 5738;
    /**
     * SmartRefreshLayout takes 37 values, 5739 to 5775. Its two android_ fields come first, and
     * the srl-prefixed names follow in spelling order.
     */
    public static final int SmartRefreshLayout_android_clipChildren = 5739;
    public static final int SmartRefreshLayout_android_clipToPadding = 5740;
    public static final int SmartRefreshLayout_srlAccentColor = 5741;
    public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 5742;
    public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 5743;
    public static final int SmartRefreshLayout_srlDragRate = 5744;
    /**
     * The srlEnable names run from srlEnableAutoLoadMore at 5745 to
     * srlEnableScrollContentWhenRefreshed at 5761. srlEnableLoadMore (5752) precedes
     * srlEnableLoadMoreWhenContentNotFull (5753) because it is a prefix of that name.
     */
    public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 5745;
    public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 5746;
    public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 5747;
    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 5748;
    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 5749;
    public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 5750;
    public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 5751;
    public static final int SmartRefreshLayout_srlEnableLoadMore = 5752;
    public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 5753;
    public static final int SmartRefreshLayout_srlEnableNestedScrolling = 5754;
    public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 5755;
    public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 5756;
    public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 5757;
    public static final int SmartRefreshLayout_srlEnablePureScrollMode = 5758;
    public static final int SmartRefreshLayout_srlEnableRefresh = 5759;
    public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 5760;
    public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 5761;
    public static final int SmartRefreshLayout_srlFixedFooterViewId = 5762;
    public static final int SmartRefreshLayout_srlFixedHeaderViewId = 5763;
    /**
     * srlFooterHeight through srlFooterTriggerRate take 5764 to 5768, and the matching srlHeader
     * names take 5769 to 5773. Within each set the order is Height, InsetStart, MaxDragRate,
     * TranslationViewId, TriggerRate.
     */
    public static final int SmartRefreshLayout_srlFooterHeight = 5764;
    public static final int SmartRefreshLayout_srlFooterInsetStart = 5765;
    public static final int SmartRefreshLayout_srlFooterMaxDragRate = 5766;
    public static final int SmartRefreshLayout_srlFooterTranslationViewId = 5767;
    public static final int SmartRefreshLayout_srlFooterTriggerRate = 5768;
    public static final int SmartRefreshLayout_srlHeaderHeight = 5769;
    public static final int SmartRefreshLayout_srlHeaderInsetStart = 5770;
    public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 5771;
    public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 5772;
    public static final int SmartRefreshLayout_srlHeaderTriggerRate = 5773;
    public static final int SmartRefreshLayout_srlPrimaryColor = 5774;
    public static final int SmartRefreshLayout_srlReboundDuration = 5775;
    /**
     * SmartRefreshLayout_Layout has two values, 5776 and 5777. It is placed after
     * SmartRefreshLayout because of its longer group name.
     */
    public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 5776;
    public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 5777;
    /**
     * Snackbar has two values, 5778 and 5779. SnackbarLayout follows with six, 5780 to 5785, since
     * the shorter group name comes first.
     */
    public static final int Snackbar_snackbarButtonStyle = 5778;
    public static final int Snackbar_snackbarStyle = 5779;
    public static final int SnackbarLayout_actionTextColorAlpha = 5780;
    public static final int SnackbarLayout_android_maxWidth = 5781;
    public static final int SnackbarLayout_animationMode = 5782;
    public static final int SnackbarLayout_backgroundOverlayColorAlpha = 5783;
    public static final int SnackbarLayout_elevation = 5784;
    public static final int SnackbarLayout_maxActionInlineWidth = 5785;
    /**
     * Spinner takes 14 values, 5786 to 5799. android_prompt at 5794 and prompt at 5798 are
     * separate fields for the platform and app namespaces.
     */
    public static final int Spinner_android_background = 5786;
    public static final int Spinner_android_dropDownHorizontalOffset = 5787;
    public static final int Spinner_android_dropDownSelector = 5788;
    public static final int Spinner_android_dropDownVerticalOffset = 5789;
    public static final int Spinner_android_dropDownWidth = 5790;
    public static final int Spinner_android_entries = 5791;
    public static final int Spinner_android_gravity = 5792;
    public static final int Spinner_android_popupBackground = 5793;
    public static final int Spinner_android_prompt = 5794;
    public static final int Spinner_disableChildrenWhenDisabled = 5795;
    public static final int Spinner_popupPromptView = 5796;
    public static final int Spinner_popupTheme = 5797;
    public static final int Spinner_prompt = 5798;
    public static final int Spinner_spinnerMode = 5799;
    /**
     * StateListDrawable takes six values, 5800 to 5805. StateListDrawableItem follows with
     * android_drawable at 5806.
     */
    public static final int StateListDrawable_android_constantSize = 5800;
    public static final int StateListDrawable_android_dither = 5801;
    public static final int StateListDrawable_android_enterFadeDuration = 5802;
    public static final int StateListDrawable_android_exitFadeDuration = 5803;
    public static final int StateListDrawable_android_variablePadding = 5804;
    public static final int StateListDrawable_android_visible = 5805;
    public static final int StateListDrawableItem_android_drawable = 5806;
    /**
     * SwitchButton takes 21 values, 5807 to 5827, all prefixed ksw. kswThumbMargin at 5820
     * precedes its Bottom, Left, Right and Top forms at 5821 to 5824.
     */
    public static final int SwitchButton_kswAnimationDuration = 5807;
    public static final int SwitchButton_kswAutoAdjustTextPosition = 5808;
    public static final int SwitchButton_kswBackColor = 5809;
    public static final int SwitchButton_kswBackDrawable = 5810;
    public static final int SwitchButton_kswBackMeasureRatio = 5811;
    public static final int SwitchButton_kswBackRadius = 5812;
    public static final int SwitchButton_kswFadeBack = 5813;
    public static final int SwitchButton_kswTextMarginH = 5814;
    public static final int SwitchButton_kswTextOff = 5815;
    public static final int SwitchButton_kswTextOn = 5816;
    public static final int SwitchButton_kswThumbColor = 5817;
    public static final int SwitchButton_kswThumbDrawable = 5818;
    public static final int SwitchButton_kswThumbHeight = 5819;
    public static final int SwitchButton_kswThumbMargin = 5820;
    public static final int SwitchButton_kswThumbMarginBottom = 5821;
    public static final int SwitchButton_kswThumbMarginLeft = 5822;
    public static final int SwitchButton_kswThumbMarginRight = 5823;
    public static final int SwitchButton_kswThumbMarginTop = 5824;
    public static final int SwitchButton_kswThumbRadius = 5825;
    public static final int SwitchButton_kswThumbWidth = 5826;
    public static final int SwitchButton_kswTintColor = 5827;
    /**
     * SwitchCompat takes 14 values, 5828 to 5841. SwitchMaterial follows with a single field at
     * 5842.
     */
    public static final int SwitchCompat_android_textOff = 5828;
    public static final int SwitchCompat_android_textOn = 5829;
    public static final int SwitchCompat_android_thumb = 5830;
    public static final int SwitchCompat_showText = 5831;
    public static final int SwitchCompat_splitTrack = 5832;
    public static final int SwitchCompat_switchMinWidth = 5833;
    public static final int SwitchCompat_switchPadding = 5834;
    public static final int SwitchCompat_switchTextAppearance = 5835;
    public static final int SwitchCompat_thumbTextPadding = 5836;
    public static final int SwitchCompat_thumbTint = 5837;
    public static final int SwitchCompat_thumbTintMode = 5838;
    public static final int SwitchCompat_track = 5839;
    public static final int SwitchCompat_trackTint = 5840;
    public static final int SwitchCompat_trackTintMode = 5841;
    public static final int SwitchMaterial_useMaterialThemeColors = 5842;
    /**
     * TabItem takes three values, 5843 to 5845, all android_ fields. TabLayout then holds 25
     * values, 5846 to 5870.
     */
    public static final int TabItem_android_icon = 5843;
    public static final int TabItem_android_layout = 5844;
    public static final int TabItem_android_text = 5845;
    public static final int TabLayout_tabBackground = 5846;
    public static final int TabLayout_tabContentStart = 5847;
    public static final int TabLayout_tabGravity = 5848;
    public static final int TabLayout_tabIconTint = 5849;
    public static final int TabLayout_tabIconTintMode = 5850;
    public static final int TabLayout_tabIndicator = 5851;
    public static final int TabLayout_tabIndicatorAnimationDuration = 5852;
    public static final int TabLayout_tabIndicatorColor = 5853;
    public static final int TabLayout_tabIndicatorFullWidth = 5854;
    public static final int TabLayout_tabIndicatorGravity = 5855;
    public static final int TabLayout_tabIndicatorHeight = 5856;
    public static final int TabLayout_tabInlineLabel = 5857;
    public static final int TabLayout_tabMaxWidth = 5858;
    public static final int TabLayout_tabMinWidth = 5859;
    public static final int TabLayout_tabMode = 5860;
    /**
     * tabPadding at 5861 precedes tabPaddingBottom, End, Start and Top at 5862 to 5865, as with
     * other bare names that prefix longer ones.
     */
    public static final int TabLayout_tabPadding = 5861;
    public static final int TabLayout_tabPaddingBottom = 5862;
    public static final int TabLayout_tabPaddingEnd = 5863;
    public static final int TabLayout_tabPaddingStart = 5864;
    public static final int TabLayout_tabPaddingTop = 5865;
    public static final int TabLayout_tabRippleColor = 5866;
    public static final int TabLayout_tabSelectedTextColor = 5867;
    public static final int TabLayout_tabTextAppearance = 5868;
    public static final int TabLayout_tabTextColor = 5869;
    public static final int TabLayout_tabUnboundedRipple = 5870;
    /**
     * TextAppearance takes 16 values, 5871 to 5886. The first 12 are android_ fields, from 5871 to
     * 5882, and the four app-namespace fields follow. android_fontFamily is 5871 and fontFamily is
     * 5883.
     */
    public static final int TextAppearance_android_fontFamily = 5871;
    public static final int TextAppearance_android_shadowColor = 5872;
    public static final int TextAppearance_android_shadowDx = 5873;
    public static final int TextAppearance_android_shadowDy = 5874;
    public static final int TextAppearance_android_shadowRadius = 5875;
    public static final int TextAppearance_android_textColor = 5876;
    public static final int TextAppearance_android_textColorHint = 5877;
    public static final int TextAppearance_android_textColorLink = 5878;
    public static final int TextAppearance_android_textFontWeight = 5879;
    public static final int TextAppearance_android_textSize = 5880;
    public static final int TextAppearance_android_textStyle = 5881;
    public static final int TextAppearance_android_typeface = 5882;
    public static final int TextAppearance_fontFamily = 5883;
    public static final int TextAppearance_fontVariationSettings = 5884;
    public static final int TextAppearance_textAllCaps = 5885;
    public static final int TextAppearance_textLocale = 5886;
    /**
     * TextInputLayout takes 50 values, 5887 to 5936. Because sorting is by spelling, names about
     * the same part of the view sit together: box names at 5889 to 5898, counter names at 5899 to
     * 5904, endIcon at 5905 to 5910, error at 5911 to 5916.
     */
    public static final int TextInputLayout_android_hint = 5887;
    public static final int TextInputLayout_android_textColorHint = 5888;
    public static final int TextInputLayout_boxBackgroundColor = 5889;
    public static final int TextInputLayout_boxBackgroundMode = 5890;
    public static final int TextInputLayout_boxCollapsedPaddingTop = 5891;
    public static final int TextInputLayout_boxCornerRadiusBottomEnd = 5892;
    public static final int TextInputLayout_boxCornerRadiusBottomStart = 5893;
    public static final int TextInputLayout_boxCornerRadiusTopEnd = 5894;
    public static final int TextInputLayout_boxCornerRadiusTopStart = 5895;
    public static final int TextInputLayout_boxStrokeColor = 5896;
    public static final int TextInputLayout_boxStrokeWidth = 5897;
    public static final int TextInputLayout_boxStrokeWidthFocused = 5898;
    public static final int TextInputLayout_counterEnabled = 5899;
    public static final int TextInputLayout_counterMaxLength = 5900;
    public static final int TextInputLayout_counterOverflowTextAppearance = 5901;
    public static final int TextInputLayout_counterOverflowTextColor = 5902;
    public static final int TextInputLayout_counterTextAppearance = 5903;
    public static final int TextInputLayout_counterTextColor = 5904;
    public static final int TextInputLayout_endIconCheckable = 5905;
    public static final int TextInputLayout_endIconContentDescription = 5906;
    public static final int TextInputLayout_endIconDrawable = 5907;
    public static final int TextInputLayout_endIconMode = 5908;
    public static final int TextInputLayout_endIconTint = 5909;
    public static final int TextInputLayout_endIconTintMode = 5910;
    public static final int TextInputLayout_errorEnabled = 5911;
    public static final int TextInputLayout_errorIconDrawable = 5912;
    public static final int TextInputLayout_errorIconTint = 5913;
    public static final int TextInputLayout_errorIconTintMode = 5914;
    public static final int TextInputLayout_errorTextAppearance = 5915;
    public static final int TextInputLayout_errorTextColor = 5916;
    public static final int TextInputLayout_helperText = 5917;
    public static final int TextInputLayout_helperTextEnabled = 5918;
    public static final int TextInputLayout_helperTextTextAppearance = 5919;
    public static final int TextInputLayout_helperTextTextColor = 5920;
    public static final int TextInputLayout_hintAnimationEnabled = 5921;
    public static final int TextInputLayout_hintEnabled = 5922;
    public static final int TextInputLayout_hintTextAppearance = 5923;
    public static final int TextInputLayout_hintTextColor = 5924;
    /**
     * The passwordToggle names take 5925 to 5929, between hintTextColor and shapeAppearance.
     * startIcon names take 5932 to 5936 at the end of the group.
     */
    public static final int TextInputLayout_passwordToggleContentDescription = 5925;
    public static final int TextInputLayout_passwordToggleDrawable = 5926;
    public static final int TextInputLayout_passwordToggleEnabled = 5927;
    public static final int TextInputLayout_passwordToggleTint = 5928;
    public static final int TextInputLayout_passwordToggleTintMode = 5929;
    public static final int TextInputLayout_shapeAppearance = 5930;
    public static final int TextInputLayout_shapeAppearanceOverlay = 5931;
    public static final int TextInputLayout_startIconCheckable = 5932;
    public static final int TextInputLayout_startIconContentDescription = 5933;
    public static final int TextInputLayout_startIconDrawable = 5934;
    public static final int TextInputLayout_startIconTint = 5935;
    public static final int TextInputLayout_startIconTintMode = 5936;
    /**
     * Theme holds 110 values, 5937 to 6046, from actionBarDivider to windowNoTitle.
     * attr.actionBarDivider is 86, so a theme attribute's attr field and its Theme styleable field
     * are separate numbers.
     */
    public static final int Theme_actionBarDivider = 5937;
    public static final int Theme_actionBarItemBackground = 5938;
    public static final int Theme_actionBarPopupTheme = 5939;
    public static final int Theme_actionBarSize = 5940;
    public static final int Theme_actionBarSplitStyle = 5941;
    public static final int Theme_actionBarStyle = 5942;
    public static final int Theme_actionBarTabBarStyle = 5943;
    public static final int Theme_actionBarTabStyle = 5944;
    public static final int Theme_actionBarTabTextStyle = 5945;
    public static final int Theme_actionBarTheme = 5946;
    public static final int Theme_actionBarWidgetTheme = 5947;
    public static final int Theme_actionButtonStyle = 5948;
    public static final int Theme_actionDropDownStyle = 5949;
    public static final int Theme_actionMenuTextAppearance = 5950;
    public static final int Theme_actionMenuTextColor = 5951;
    public static final int Theme_actionModeBackground = 5952;
    public static final int Theme_actionModeCloseButtonStyle = 5953;
    public static final int Theme_actionModeCloseDrawable = 5954;
    public static final int Theme_actionModeCopyDrawable = 5955;
    public static final int Theme_actionModeCutDrawable = 5956;
    public static final int Theme_actionModeFindDrawable = 5957;
    public static final int Theme_actionModePasteDrawable = 5958;
    public static final int Theme_actionModePopupWindowStyle = 5959;
    public static final int Theme_actionModeSelectAllDrawable = 5960;
    public static final int Theme_actionModeShareDrawable = 5961;
    public static final int Theme_actionModeSplitBackground = 5962;
    public static final int Theme_actionModeStyle = 5963;
    public static final int Theme_actionModeWebSearchDrawable = 5964;
    public static final int Theme_actionOverflowButtonStyle = 5965;
    public static final int Theme_actionOverflowMenuStyle = 5966;
    public static final int Theme_activityChooserViewStyle = 5967;
    public static final int Theme_alertDialogButtonGroupStyle = 5968;
    public static final int Theme_alertDialogCenterButtons = 5969;
    public static final int Theme_alertDialogStyle = 5970;
    public static final int Theme_alertDialogTheme = 5971;
    /**
     * Theme_android_windowAnimationStyle at 5972 and android_windowIsFloating at 5973 fall between
     * alertDialogTheme (5971) and autoCompleteTextViewStyle (5974). Within the group the platform
     * prefix sorts with the other names, not in front of them.
     */
    public static final int Theme_android_windowAnimationStyle = 5972;
    public static final int Theme_android_windowIsFloating = 5973;
    public static final int Theme_autoCompleteTextViewStyle = 5974;
    public static final int Theme_borderlessButtonStyle = 5975;
    public static final int Theme_buttonBarButtonStyle = 5976;
    public static final int Theme_buttonBarNegativeButtonStyle = 5977;
    public static final int Theme_buttonBarNeutralButtonStyle = 5978;
    public static final int Theme_buttonBarPositiveButtonStyle = 5979;
    public static final int Theme_buttonBarStyle = 5980;
    public static final int Theme_buttonStyle = 5981;
    public static final int Theme_buttonStyleSmall = 5982;
    public static final int Theme_checkboxStyle = 5983;
    public static final int Theme_checkedTextViewStyle = 5984;
    /**
     * colorAccent through colorSwitchThumbNormal take 5985 to 5992. The color class further down
     * has its own colorAccent, colorPrimary and colorPrimaryDark at 1118 to 1120, which have no
     * link to these numbers.
     */
    public static final int Theme_colorAccent = 5985;
    public static final int Theme_colorButtonNormal = 5986;
    public static final int Theme_colorControlActivated = 5987;
    public static final int Theme_colorControlHighlight = 5988;
    public static final int Theme_colorControlNormal = 5989;
    public static final int Theme_colorPrimary = 5990;
    public static final int Theme_colorPrimaryDark = 5991;
    public static final int Theme_colorSwitchThumbNormal = 5992;
    public static final int Theme_controlBackground = 5993;
    public static final int Theme_dialogPreferredPadding = 5994;
    public static final int Theme_dialogTheme = 5995;
    public static final int Theme_dividerHorizontal = 5996;
    public static final int Theme_dividerVertical = 5997;
    public static final int Theme_dropDownListViewStyle = 5998;
    public static final int Theme_dropdownListPreferredItemHeight = 5999;
    public static final int Theme_editTextBackground = 6000;
    public static final int Theme_editTextColor = 6001;
    public static final int Theme_editTextStyle = 6002;
    public static final int Theme_homeAsUpIndicator = 6003;
    public static final int Theme_imageButtonStyle = 6004;
    public static final int Theme_listChoiceBackgroundIndicator = 6005;
    public static final int Theme_listDividerAlertDialog = 6006;
    public static final int Theme_listPopupWindowStyle = 6007;
    public static final int Theme_listPreferredItemHeight = 6008;
    public static final int Theme_listPreferredItemHeightLarge = 6009;
    public static final int Theme_listPreferredItemHeightSmall = 6010;
    public static final int Theme_listPreferredItemPaddingLeft = 6011;
    public static final int Theme_listPreferredItemPaddingRight = 6012;
    public static final int Theme_panelBackground = 6013;
    public static final int Theme_panelMenuListTheme = 6014;
    public static final int Theme_panelMenuListWidth = 6015;
    public static final int Theme_popupMenuStyle = 6016;
    public static final int Theme_popupWindowStyle = 6017;
    public static final int Theme_radioButtonStyle = 6018;
    public static final int Theme_ratingBarStyle = 6019;
    public static final int Theme_searchViewStyle = 6020;
    public static final int Theme_seekBarStyle = 6021;
    public static final int Theme_selectableItemBackground = 6022;
    public static final int Theme_selectableItemBackgroundBorderless = 6023;
    public static final int Theme_spinnerDropDownItemStyle = 6024;
    public static final int Theme_spinnerStyle = 6025;
    public static final int Theme_switchStyle = 6026;
    public static final int Theme_textAppearanceLargePopupMenu = 6027;
    public static final int Theme_textAppearanceListItem = 6028;
    public static final int Theme_textAppearanceListItemSmall = 6029;
    public static final int Theme_textAppearanceSearchResultSubtitle = 6030;
    public static final int Theme_textAppearanceSearchResultTitle = 6031;
    public static final int Theme_textAppearanceSmallPopupMenu = 6032;
    public static final int Theme_textColorAlertDialogListItem = 6033;
    public static final int Theme_textColorSearchUrl = 6034;
    public static final int Theme_toolbarNavigationButtonStyle = 6035;
    public static final int Theme_toolbarStyle = 6036;
    public static final int Theme_windowActionBar = 6037;
    public static final int Theme_windowActionBarOverlay = 6038;
    public static final int Theme_windowActionModeOverlay = 6039;
    /**
     * windowFixedHeightMajor through windowMinWidthMinor take 6040 to 6045. Height sorts before
     * Width, and Major before Minor.
     */
    public static final int Theme_windowFixedHeightMajor = 6040;
    public static final int Theme_windowFixedHeightMinor = 6041;
    public static final int Theme_windowFixedWidthMajor = 6042;
    public static final int Theme_windowFixedWidthMinor = 6043;
    public static final int Theme_windowMinWidthMajor = 6044;
    public static final int Theme_windowMinWidthMinor = 6045;
    public static final int Theme_windowNoTitle = 6046;
    /**
     * ThemeEnforcement takes three values, 6047 to 6049, after Theme's block. Plain ASCII on whole
     * names would have put "ThemeE" before "Theme_", since 'E' is below '_'. The group-name sort
     * places the shorter name first.
     */
    public static final int ThemeEnforcement_android_textAppearance = 6047;
    public static final int ThemeEnforcement_enforceMaterialTheme = 6048;
    public static final int ThemeEnforcement_enforceTextAppearance = 6049;
    /**
     * TitlePageIndicator takes 15 values, 6050 to 6064. Its three android_ fields come first, and
     * the footer names cluster at 6054 to 6059.
     */
    public static final int TitlePageIndicator_android_background = 6050;
    public static final int TitlePageIndicator_android_textColor = 6051;
    public static final int TitlePageIndicator_android_textSize = 6052;
    public static final int TitlePageIndicator_clipPadding = 6053;
    public static final int TitlePageIndicator_footerColor = 6054;
    public static final int TitlePageIndicator_footerIndicatorHeight = 6055;
    public static final int TitlePageIndicator_footerIndicatorStyle = 6056;
    public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 6057;
    public static final int TitlePageIndicator_footerLineHeight = 6058;
    public static final int TitlePageIndicator_footerPadding = 6059;
    public static final int TitlePageIndicator_linePosition = 6060;
    public static final int TitlePageIndicator_selectedBold = 6061;
    public static final int TitlePageIndicator_selectedColor = 6062;
    public static final int TitlePageIndicator_titlePadding = 6063;
    public static final int TitlePageIndicator_topPadding = 6064;
    /**
     * Toolbar takes 30 values, 6065 to 6094, split over two runs of lines with a blank gap between
     * title at 6086 and titleMargin at 6087.
     */
    public static final int Toolbar_android_gravity = 6065;
    public static final int Toolbar_android_minHeight = 6066;
    public static final int Toolbar_buttonGravity = 6067;
    public static final int Toolbar_collapseContentDescription = 6068;
    public static final int Toolbar_collapseIcon = 6069;
    public static final int Toolbar_contentInsetEnd = 6070;
    public static final int Toolbar_contentInsetEndWithActions = 6071;
    public static final int Toolbar_contentInsetLeft = 6072;
    public static final int Toolbar_contentInsetRight = 6073;
    public static final int Toolbar_contentInsetStart = 6074;
    public static final int Toolbar_contentInsetStartWithNavigation = 6075;
    public static final int Toolbar_logo = 6076;
    public static final int Toolbar_logoDescription = 6077;
    public static final int Toolbar_maxButtonHeight = 6078;
    public static final int Toolbar_menu = 6079;
    public static final int Toolbar_navigationContentDescription = 6080;
    public static final int Toolbar_navigationIcon = 6081;
    public static final int Toolbar_popupTheme = 6082;
    public static final int Toolbar_subtitle = 6083;
    public static final int Toolbar_subtitleTextAppearance = 6084;
    public static final int Toolbar_subtitleTextColor = 6085;
    public static final int Toolbar_title = 6086;


    public static final int Toolbar_titleMargin = 6087;
    public static final int Toolbar_titleMarginBottom = 6088;
    public static final int Toolbar_titleMarginEnd = 6089;
    public static final int Toolbar_titleMarginStart = 6090;
    public static final int Toolbar_titleMarginTop = 6091;
    /**
     * titleMargins at 6092 comes after titleMarginTop at 6091 because uppercase 'T' (0x54) is
     * below lowercase 's' (0x73). titleMargin at 6087 comes first as the shared prefix.
     */
    public static final int Toolbar_titleMargins = 6092;
    public static final int Toolbar_titleTextAppearance = 6093;
    public static final int Toolbar_titleTextColor = 6094;
    /**
     * TwoLevelHeader takes ten values, 6095 to 6104. srlFloorRage (6099) precedes srlFloorRate
     * (6100) because 'g' is below 't'. The same order holds for srlMaxRage and srlMaxRate, and for
     * srlRefreshRage and srlRefreshRate.
     */
    public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 6095;
    public static final int TwoLevelHeader_srlEnableRefresh = 6096;
    public static final int TwoLevelHeader_srlEnableTwoLevel = 6097;
    public static final int TwoLevelHeader_srlFloorDuration = 6098;
    public static final int TwoLevelHeader_srlFloorRage = 6099;
    public static final int TwoLevelHeader_srlFloorRate = 6100;
    public static final int TwoLevelHeader_srlMaxRage = 6101;
    public static final int TwoLevelHeader_srlMaxRate = 6102;
    public static final int TwoLevelHeader_srlRefreshRage = 6103;
    public static final int TwoLevelHeader_srlRefreshRate = 6104;
    /**
     * VerCodeEditText takes nine values, 6105 to 6113. The three bottomLine names come first and
     * verCodeMargin last.
     */
    public static final int VerCodeEditText_bottomLineHeight = 6105;
    public static final int VerCodeEditText_bottomLineNormalColor = 6106;
    public static final int VerCodeEditText_bottomLineSelectedColor = 6107;
    public static final int VerCodeEditText_cursorColor = 6108;
    public static final int VerCodeEditText_cursorDuration = 6109;
    public static final int VerCodeEditText_cursorWidth = 6110;
    public static final int VerCodeEditText_figures = 6111;
    public static final int VerCodeEditText_selectedBackgroundColor = 6112;
    public static final int VerCodeEditText_verCodeMargin = 6113;
    /**
     * View takes seven values, 6114 to 6120. android_theme at 6115 and theme at 6120 are separate
     * fields. ViewBackgroundHelper follows at 6121 to 6123 because of its longer group name.
     */
    public static final int View_android_focusable = 6114;
    public static final int View_android_theme = 6115;
    public static final int View_backgroundTint = 6116;
    public static final int View_backgroundTintMode = 6117;
    public static final int View_paddingEnd = 6118;
    public static final int View_paddingStart = 6119;
    public static final int View_theme = 6120;
    public static final int ViewBackgroundHelper_android_background = 6121;
    public static final int ViewBackgroundHelper_backgroundTint = 6122;
    public static final int ViewBackgroundHelper_backgroundTintMode = 6123;
    /**
     * ViewPager2 holds one field at 6124 and precedes ViewPagerIndicator at 6125 to 6130, since
     * the digit '2' (0x32) is below 'I' (0x49).
     */
    public static final int ViewPager2_android_orientation = 6124;
    public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 6125;
    public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 6126;
    public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 6127;
    public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 6128;
    public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 6129;
    public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 6130;
    /**
     * ViewStubCompat takes three values, 6131 to 6133. It is the last group whose name starts with
     * an uppercase letter.
     */
    public static final int ViewStubCompat_android_id = 6131;
    public static final int ViewStubCompat_android_inflatedId = 6132;
    public static final int ViewStubCompat_android_layout = 6133;
    /**
     * bwt_topView, at 6134 to 6136, and pickerview, at 6137 to 6142, come after every
     * uppercase-initial group because lowercase letters sort above uppercase ones.
     * bwt_topView_bwt_view_height at 6136 and pickerview_pickerview_textSize at 6142 close their
     * groups.
     */
    public static final int bwt_topView_bwt_bg_default = 6134;
    public static final int bwt_topView_bwt_text_color = 6135;
    public static final int bwt_topView_bwt_view_height = 6136;
    /**
     * The pickerview group's six fields take 6137 to 6142. Its last field,
     * pickerview_pickerview_textSize, holds the highest value in styleable and in the whole class
     * R2.
     */
    public static final int pickerview_pickerview_dividerColor = 6137;
    public static final int pickerview_pickerview_gravity = 6138;
    public static final int pickerview_pickerview_lineSpacingMultiplier = 6139;
    public static final int pickerview_pickerview_textColorCenter = 6140;
    public static final int pickerview_pickerview_textColorOut = 6141;
    public static final int pickerview_pickerview_textSize = 6142;
    }

  /**
   * Holds 238 style constants, 4016 to 4253, in spelling order. In Android R field names,
   * underscores stand where the style resource names carry dots, so Base_Theme_AppCompat maps a
   * dotted style name. As elsewhere, uppercase sorts before the underscore and lowercase sorts
   * after it.
   */
  public static final class style {
    /**
     * AlertDialogStyle (4016) precedes AlertDialog_AppCompat (4017) because 'S' (0x53) sorts below
     * '_' (0x5F). A new name beginning "AlertDialogX" would therefore also fall before the
     * underscore forms.
     */
    public static final int AlertDialogStyle = 4016;
    public static final int AlertDialog_AppCompat = 4017;
    public static final int AlertDialog_AppCompat_Light = 4018;
    public static final int Animation_AppCompat_Dialog = 4019;
    public static final int Animation_AppCompat_DropDownUp = 4020;
    public static final int Animation_AppCompat_Tooltip = 4021;
    public static final int Animation_Catalyst_RedBox = 4022;
    public static final int Animation_Design_BottomSheetDialog = 4023;
    public static final int Animation_MaterialComponents_BottomSheetDialog = 4024;
    /**
     * AppTheme takes 4025, after the Animation_ names, since "Ap" sorts after "An". The Base_
     * names begin right after it at 4026.
     */
    public static final int AppTheme = 4025;
    public static final int Base_AlertDialog_AppCompat = 4026;
    public static final int Base_AlertDialog_AppCompat_Light = 4027;
    public static final int Base_Animation_AppCompat_Dialog = 4028;
    public static final int Base_Animation_AppCompat_DropDownUp = 4029;
    public static final int Base_Animation_AppCompat_Tooltip = 4030;
    public static final int Base_CardView = 4031;
    /**
     * Base_DialogWindowTitleBackground_AppCompat (4032) precedes Base_DialogWindowTitle_AppCompat
     * (4033). The uppercase 'B' of Background sorts below the '_' that follows Title.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 4032;
    public static final int Base_DialogWindowTitle_AppCompat = 4033;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 4034;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 4035;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 4036;
    public static final int Base_TextAppearance_AppCompat = 4037;
    public static final int Base_TextAppearance_AppCompat_Body1 = 4038;
    public static final int Base_TextAppearance_AppCompat_Body2 = 4039;
    public static final int Base_TextAppearance_AppCompat_Button = 4040;
    public static final int Base_TextAppearance_AppCompat_Caption = 4041;
    public static final int Base_TextAppearance_AppCompat_Display1 = 4042;
    public static final int Base_TextAppearance_AppCompat_Display2 = 4043;
    public static final int Base_TextAppearance_AppCompat_Display3 = 4044;
    public static final int Base_TextAppearance_AppCompat_Display4 = 4045;
    public static final int Base_TextAppearance_AppCompat_Headline = 4046;
    public static final int Base_TextAppearance_AppCompat_Inverse = 4047;
    public static final int Base_TextAppearance_AppCompat_Large = 4048;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 4049;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 4050;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 4051;
    public static final int Base_TextAppearance_AppCompat_Medium = 4052;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 4053;
    public static final int Base_TextAppearance_AppCompat_Menu = 4054;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 4055;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 4056;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 4057;
    public static final int Base_TextAppearance_AppCompat_Small = 4058;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 4059;
    public static final int Base_TextAppearance_AppCompat_Subhead = 4060;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 4061;
    public static final int Base_TextAppearance_AppCompat_Title = 4062;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 4063;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 4064;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 4065;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 4066;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 4067;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 4068;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 4069;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 4070;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 4071;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 4072;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 4073;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 4074;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 4075;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 4076;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 4077;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 4078;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 4079;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 4080;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 4081;
    public static final int Base_TextAppearance_MaterialComponents_Badge = 4082;
    public static final int Base_TextAppearance_MaterialComponents_Button = 4083;
    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 4084;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 4085;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 4086;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 4087;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 4088;
    /**
     * Base_ThemeOverlay names, 4089 to 4098, come before Base_Theme_ names, 4099 to 4131, because
     * 'O' is below '_'.
     */
    public static final int Base_ThemeOverlay_AppCompat = 4089;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 4090;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 4091;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 4092;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 4093;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 4094;
    public static final int Base_ThemeOverlay_AppCompat_Light = 4095;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 4096;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 4097;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 4098;
    public static final int Base_Theme_AppCompat = 4099;
    public static final int Base_Theme_AppCompat_CompactMenu = 4100;
    public static final int Base_Theme_AppCompat_Dialog = 4101;
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 4102;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 4103;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 4104;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 4105;
    public static final int Base_Theme_AppCompat_Light = 4106;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 4107;
    public static final int Base_Theme_AppCompat_Light_Dialog = 4108;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 4109;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 4110;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 4111;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 4112;
    public static final int Base_Theme_MaterialComponents = 4113;
    public static final int Base_Theme_MaterialComponents_Bridge = 4114;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 4115;
    public static final int Base_Theme_MaterialComponents_Dialog = 4116;
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 4117;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 4118;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 4119;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 4120;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 4121;
    public static final int Base_Theme_MaterialComponents_Light = 4122;
    public static final int Base_Theme_MaterialComponents_Light_Bridge = 4123;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 4124;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4125;
    public static final int Base_Theme_MaterialComponents_Light_Dialog = 4126;
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 4127;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 4128;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 4129;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 4130;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 4131;
    /**
     * The versioned names sort as strings, not as numbers. V11, V12, V14, V21, V22, V23, V26 and
     * V28 take 4132 to 4161, and the V7 names come last at 4162 to 4169, since '7' is above '2'.
     */
    public static final int Base_V11_Theme_AppCompat_Dialog = 4132;
    public static final int Base_V11_Theme_AppCompat_Light_Dialog = 4133;
    public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 4134;
    public static final int Base_V12_Widget_AppCompat_EditText = 4135;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 4136;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 4137;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 4138;
    public static final int Base_V14_Theme_MaterialComponents = 4139;
    public static final int Base_V14_Theme_MaterialComponents_Bridge = 4140;
    public static final int Base_V14_Theme_MaterialComponents_Dialog = 4141;
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 4142;
    public static final int Base_V14_Theme_MaterialComponents_Light = 4143;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 4144;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4145;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 4146;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 4147;
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 4148;
    public static final int Base_V21_Theme_AppCompat = 4149;
    public static final int Base_V21_Theme_AppCompat_Dialog = 4150;
    public static final int Base_V21_Theme_AppCompat_Light = 4151;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 4152;
    public static final int Base_V22_Theme_AppCompat = 4153;
    public static final int Base_V22_Theme_AppCompat_Light = 4154;
    public static final int Base_V23_Theme_AppCompat = 4155;
    public static final int Base_V23_Theme_AppCompat_Light = 4156;
    public static final int Base_V26_Theme_AppCompat = 4157;
    public static final int Base_V26_Theme_AppCompat_Light = 4158;
    public static final int Base_V26_Widget_AppCompat_Toolbar = 4159;
    public static final int Base_V28_Theme_AppCompat = 4160;
    public static final int Base_V28_Theme_AppCompat_Light = 4161;
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 4162;
    public static final int Base_V7_Theme_AppCompat = 4163;
    public static final int Base_V7_Theme_AppCompat_Dialog = 4164;
    public static final int Base_V7_Theme_AppCompat_Light = 4165;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 4166;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 4167;
    public static final int Base_V7_Widget_AppCompat_EditText = 4168;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 4169;
    /**
     * Base_Widget_AppCompat names run from 4170 to 4228. Base_Widget_Design_TabLayout at 4229 and
     * the ten Base_Widget_MaterialComponents names at 4230 to 4239 follow them.
     */
    public static final int Base_Widget_AppCompat_ActionBar = 4170;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 4171;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 4172;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 4173;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 4174;
    public static final int Base_Widget_AppCompat_ActionButton = 4175;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 4176;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 4177;
    public static final int Base_Widget_AppCompat_ActionMode = 4178;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 4179;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 4180;
    public static final int Base_Widget_AppCompat_Button = 4181;
    /**
     * Base_Widget_AppCompat_ButtonBar (4182) and its AlertDialog form (4183) precede
     * Base_Widget_AppCompat_Button_Borderless (4184). Again 'B' sorts below '_'.
     */
    public static final int Base_Widget_AppCompat_ButtonBar = 4182;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 4183;
    public static final int Base_Widget_AppCompat_Button_Borderless = 4184;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 4185;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 4186;
    public static final int Base_Widget_AppCompat_Button_Colored = 4187;
    public static final int Base_Widget_AppCompat_Button_Small = 4188;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 4189;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 4190;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 4191;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 4192;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 4193;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 4194;
    public static final int Base_Widget_AppCompat_EditText = 4195;
    public static final int Base_Widget_AppCompat_ImageButton = 4196;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 4197;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 4198;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 4199;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 4200;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 4201;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 4202;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 4203;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 4204;
    public static final int Base_Widget_AppCompat_ListMenuView = 4205;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 4206;
    public static final int Base_Widget_AppCompat_ListView = 4207;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 4208;
    public static final int Base_Widget_AppCompat_ListView_Menu = 4209;
    public static final int Base_Widget_AppCompat_PopupMenu = 4210;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 4211;
    public static final int Base_Widget_AppCompat_PopupWindow = 4212;
    public static final int Base_Widget_AppCompat_ProgressBar = 4213;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 4214;
    public static final int Base_Widget_AppCompat_RatingBar = 4215;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 4216;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 4217;
    public static final int Base_Widget_AppCompat_SearchView = 4218;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 4219;
    public static final int Base_Widget_AppCompat_SeekBar = 4220;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 4221;
    public static final int Base_Widget_AppCompat_Spinner = 4222;
    public static final int Base_Widget_AppCompat_Spinner_DropDown_ActionBar = 4223;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 4224;
    public static final int Base_Widget_AppCompat_TextView = 4225;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 4226;
    public static final int Base_Widget_AppCompat_Toolbar = 4227;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 4228;
    public static final int Base_Widget_Design_TabLayout = 4229;
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 4230;
    public static final int Base_Widget_MaterialComponents_CheckedTextView = 4231;
    public static final int Base_Widget_MaterialComponents_Chip = 4232;
    public static final int Base_Widget_MaterialComponents_PopupMenu = 4233;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 4234;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 4235;
    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 4236;
    public static final int Base_Widget_MaterialComponents_TextInputEditText = 4237;
    public static final int Base_Widget_MaterialComponents_TextInputLayout = 4238;
    public static final int Base_Widget_MaterialComponents_TextView = 4239;
    /**
     * The names after Base_ run from Bubble_TextAppearance_Dark at 4240 to
     * ClusterIcon_TextAppearance at 4253, which is the highest style value.
     */
    public static final int Bubble_TextAppearance_Dark = 4240;
    public static final int Bubble_TextAppearance_Light = 4241;
    public static final int BwtAlertDialogStyle = 4242;
    public static final int BwtBottomAlphaAnimation = 4243;
    public static final int BwtBottomMenuAnimation = 4244;
    public static final int BwtCenterAlphaAnimation = 4245;
    public static final int CalendarDatePickerDialog = 4246;
    public static final int CalendarDatePickerStyle = 4247;
    /**
     * CardView at 4248 precedes CardView_Dark and CardView_Light at 4249 and 4250, since the bare
     * name is their prefix.
     */
    public static final int CardView = 4248;
    public static final int CardView_Dark = 4249;
    public static final int CardView_Light = 4250;
    public static final int ClockTimePickerDialog = 4251;
    public static final int ClockTimePickerStyle = 4252;
    public static final int ClusterIcon_TextAppearance = 4253;
  }
    /**
     * Resource identifier holder.
     */

    public static final class drawable {
        /**
         * Holds 362 values, 1783 to 2144, one above dimen's last value 1782.
         * abc_ab_share_pack_mtrl_alpha takes the lowest value, 1783. The next value, 1784, is on
         * the line after the two uibiz_tools_pop fields below.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 1783;
        /**
         * uibiz_tools_pop_bg (2113) and uibiz_tools_pop_icon (2114) are written here but belong
         * between uibiz_toolbar_message_white (2112) and uibiz_top_avatar_bg (2115) further down.
         * By spelling, "toolb" sorts before "tools", and "tool" sorts before "top_".
         */
        public static final int uibiz_tools_pop_bg = 2113;
        public static final int uibiz_tools_pop_icon = 2114;
        public static final int abc_action_bar_item_background_material = 1784;
        public static final int abc_btn_borderless_material = 1785;
        public static final int abc_btn_check_material = 1786;
        public static final int abc_btn_check_material_anim = 1787;
        /**
         * Frame suffixes such as _000 and _015 compare as text. They sort in numeric order here
         * only because they have the same number of digits. abc_btn_switch_to_on_mtrl_00001 and
         * _00012 at 1798 and 1799 follow the same rule.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 1788;
        public static final int abc_btn_check_to_on_mtrl_015 = 1789;
        public static final int abc_btn_colored_material = 1790;
        public static final int abc_btn_default_mtrl_shape = 1791;
        public static final int abc_btn_radio_material = 1792;
        public static final int abc_btn_radio_material_anim = 1793;
        public static final int abc_btn_radio_to_on_mtrl_000 = 1794;
        public static final int abc_btn_radio_to_on_mtrl_015 = 1795;
        public static final int abc_btn_rating_star_off_mtrl_alpha = 1796;
        public static final int abc_btn_rating_star_on_mtrl_alpha = 1797;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 1798;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 1799;
        public static final int abc_cab_background_internal_bg = 1800;
        public static final int abc_cab_background_top_material = 1801;
        public static final int abc_cab_background_top_mtrl_alpha = 1802;
        public static final int abc_control_background_material = 1803;
        public static final int abc_dialog_material_background = 1804;
        public static final int abc_dialog_material_background_dark = 1805;
        public static final int abc_dialog_material_background_light = 1806;
        public static final int abc_edit_text_material = 1807;
        public static final int abc_ic_ab_back_material = 1808;
        public static final int abc_ic_ab_back_mtrl_am_alpha = 1809;
        public static final int abc_ic_arrow_drop_right_black_24dp = 1810;
        public static final int abc_ic_clear_material = 1811;
        public static final int abc_ic_clear_mtrl_alpha = 1812;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 1813;
        public static final int abc_ic_go_search_api_material = 1814;
        public static final int abc_ic_go_search_api_mtrl_alpha = 1815;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 1816;
        public static final int abc_ic_menu_cut_mtrl_alpha = 1817;
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 1818;
        public static final int abc_ic_menu_overflow_material = 1819;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 1820;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 1821;
        public static final int abc_ic_menu_share_mtrl_alpha = 1822;
        public static final int abc_ic_search_api_material = 1823;
        public static final int abc_ic_search_api_mtrl_alpha = 1824;
        public static final int abc_ic_star_black_16dp = 1825;
        public static final int abc_ic_star_black_36dp = 1826;
        public static final int abc_ic_star_black_48dp = 1827;
        public static final int abc_ic_star_half_black_16dp = 1828;
        public static final int abc_ic_star_half_black_36dp = 1829;
        public static final int abc_ic_star_half_black_48dp = 1830;
        public static final int abc_ic_voice_search_api_material = 1831;
        public static final int abc_ic_voice_search_api_mtrl_alpha = 1832;
        public static final int abc_item_background_holo_dark = 1833;
        public static final int abc_item_background_holo_light = 1834;
        public static final int abc_list_divider_material = 1835;
        public static final int abc_list_divider_mtrl_alpha = 1836;
        public static final int abc_list_focused_holo = 1837;
        public static final int abc_list_longpressed_holo = 1838;
        public static final int abc_list_pressed_holo_dark = 1839;
        public static final int abc_list_pressed_holo_light = 1840;
        public static final int abc_list_selector_background_transition_holo_dark = 1841;
        public static final int abc_list_selector_background_transition_holo_light = 1842;
        public static final int abc_list_selector_disabled_holo_dark = 1843;
        public static final int abc_list_selector_disabled_holo_light = 1844;
        public static final int abc_list_selector_holo_dark = 1845;
        public static final int abc_list_selector_holo_light = 1846;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 1847;
        public static final int abc_popup_background_mtrl_mult = 1848;
        public static final int abc_ratingbar_full_material = 1849;
        public static final int abc_ratingbar_indicator_material = 1850;
        public static final int abc_ratingbar_material = 1851;
        public static final int abc_ratingbar_small_material = 1852;
        public static final int abc_scrubber_control_off_mtrl_alpha = 1853;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 1854;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 1855;
        public static final int abc_scrubber_primary_mtrl_alpha = 1856;
        public static final int abc_scrubber_track_mtrl_alpha = 1857;
        public static final int abc_seekbar_thumb_material = 1858;
        public static final int abc_seekbar_tick_mark_material = 1859;
        public static final int abc_seekbar_track_material = 1860;
        public static final int abc_spinner_mtrl_am_alpha = 1861;
        public static final int abc_spinner_textfield_background_material = 1862;
        public static final int abc_switch_thumb_material = 1863;
        public static final int abc_switch_track_mtrl_alpha = 1864;
        public static final int abc_tab_indicator_material = 1865;
        public static final int abc_tab_indicator_mtrl_alpha = 1866;
        public static final int abc_text_cursor_material = 1867;
        public static final int abc_text_cursor_mtrl_alpha = 1868;
        public static final int abc_text_select_handle_left_mtrl_dark = 1869;
        public static final int abc_text_select_handle_left_mtrl_light = 1870;
        public static final int abc_text_select_handle_middle_mtrl_dark = 1871;
        public static final int abc_text_select_handle_middle_mtrl_light = 1872;
        public static final int abc_text_select_handle_right_mtrl_dark = 1873;
        public static final int abc_text_select_handle_right_mtrl_light = 1874;
        public static final int abc_textfield_activated_mtrl_alpha = 1875;
        public static final int abc_textfield_default_mtrl_alpha = 1876;
        public static final int abc_textfield_search_activated_mtrl_alpha = 1877;
        public static final int abc_textfield_search_default_mtrl_alpha = 1878;
        public static final int abc_textfield_search_material = 1879;
        public static final int abc_vector_test = 1880;
        public static final int avd_hide_password = 1881;
        public static final int avd_show_password = 1882;
        public static final int brvah_sample_footer_loading = 1883;
        public static final int brvah_sample_footer_loading_progress = 1884;
        public static final int btn_checkbox_checked_mtrl = 1885;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 1886;
        public static final int btn_checkbox_unchecked_mtrl = 1887;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 1888;
        public static final int btn_radio_off_mtrl = 1889;
        public static final int btn_radio_off_to_on_mtrl_animation = 1890;
        public static final int btn_radio_on_mtrl = 1891;
        public static final int btn_radio_on_to_off_mtrl_animation = 1892;
        /**
         * The bwt_ drawables take 33 values, 1893 to 1925. bwtad_intro_skip_bg and
         * bwtad_line_divider come next at 1926 and 1927, since '_' is below 'a'.
         */
        public static final int bwt_bg_alert_dialog = 1893;
        public static final int bwt_bg_dialog_actionsheet_down_press = 1894;
        public static final int bwt_bg_dialog_actionsheet_down_selector = 1895;
        public static final int bwt_bg_dialog_actionsheet_down_unpress = 1896;
        public static final int bwt_bg_dialog_actionsheet_middle_press = 1897;
        public static final int bwt_bg_dialog_actionsheet_middle_selector = 1898;
        public static final int bwt_bg_dialog_actionsheet_middle_unpress = 1899;
        public static final int bwt_bg_dialog_actionsheet_press = 1900;
        public static final int bwt_bg_dialog_actionsheet_selector = 1901;
        public static final int bwt_bg_dialog_actionsheet_top_press = 1902;
        public static final int bwt_bg_dialog_actionsheet_top_selector = 1903;
        public static final int bwt_bg_dialog_actionsheet_top_unpress = 1904;
        public static final int bwt_bg_dialog_actionsheet_unpress = 1905;
        public static final int bwt_bg_list_item = 1906;
        public static final int bwt_bg_list_item_normal = 1907;
        public static final int bwt_bg_list_item_pressed = 1908;
        public static final int bwt_bg_top_bar_background = 1909;
        public static final int bwt_bg_white = 1910;
        public static final int bwt_btn_checkbox = 1911;
        public static final int bwt_btn_common = 1912;
        public static final int bwt_btn_common_disabled = 1913;
        public static final int bwt_btn_common_normal = 1914;
        public static final int bwt_btn_common_pressed = 1915;
        public static final int bwt_btn_dialog = 1916;
        public static final int bwt_btn_dialog_normal = 1917;
        public static final int bwt_btn_dialog_pressed = 1918;
        public static final int bwt_btn_main = 1919;
        public static final int bwt_btn_main_disabled = 1920;
        public static final int bwt_btn_main_normal = 1921;
        public static final int bwt_btn_main_pressed = 1922;
        public static final int bwt_ic_close = 1923;
        public static final int bwt_ic_header_back = 1924;
        public static final int bwt_ic_header_close = 1925;
        public static final int bwtad_intro_skip_bg = 1926;
        public static final int bwtad_line_divider = 1927;
        /**
         * The torderix_ drawables take 1928 to 1931, directly after bwtad_line_divider at 1927 and
         * before city_bg_red_round_corner at 1932. Their values follow these lines, not the
         * spelling that puts other names in order.
         */
        public static final int torderix_anim_pull_refreshing = 1928;
        public static final int torderix_anim_pull_refreshing_ty = 1929;
        public static final int torderix_anim_pull_up = 1930;
        public static final int torderix_anim_pull_up_ty = 1931;
        /**
         * The city_ drawables take six values, 1932 to 1937. The design_ names follow from 1938.
         */
        public static final int city_bg_red_round_corner = 1932;
        public static final int city_bg_soon_open_city = 1933;
        public static final int city_btn_city_item = 1934;
        public static final int city_btn_city_item_checked = 1935;
        public static final int city_btn_city_item_normal = 1936;
        public static final int city_btn_city_item_pressed = 1937;
        public static final int design_bottom_navigation_item_background = 1938;
        public static final int design_fab_background = 1939;
        public static final int design_ic_visibility = 1940;
        public static final int design_ic_visibility_off = 1941;
        public static final int design_password_eye = 1942;
        public static final int design_snackbar_background = 1943;
        public static final int home_tweet_bg_default = 1944;
        public static final int home_tweet_bg_shadow = 1945;
        public static final int home_white_round_bg = 1946;
        public static final int home_white_top_round_bg = 1947;
        public static final int hp_bg_news_title = 1948;
        public static final int hp_bwtonticket_button_buy = 1949;
        public static final int hp_bwtonticket_button_use = 1950;
        public static final int hp_drawable_city = 1951;
        public static final int hp_head_loading = 1952;
        public static final int hp_ic_lens_black = 1953;
        public static final int hp_ic_lens_blue = 1954;
        public static final int hp_ic_lens_gray = 1955;
        public static final int hp_ic_lens_red = 1956;
        public static final int hp_module_bg = 1957;
        public static final int hp_newui_load_fail_bg = 1958;
        public static final int hp_radio_bg_white = 1959;
        public static final int hp_round_transparent_guide_bg = 1960;
        public static final int hp_shape_bg = 1961;
        public static final int hp_shape_corner = 1962;
        public static final int hp_wifi_anim = 1963;
        public static final int hp_yuan_jiao_xiao_white = 1964;
        public static final int ic_calendar_black_24dp = 1965;
        public static final int ic_clear_black_24dp = 1966;
        public static final int ic_edit_black_24dp = 1967;
        public static final int ic_keyboard_arrow_left_black_24dp = 1968;
        public static final int ic_keyboard_arrow_right_black_24dp = 1969;
        public static final int ic_menu_arrow_down_black_24dp = 1970;
        public static final int ic_menu_arrow_up_black_24dp = 1971;
        public static final int ic_mtrl_checked_circle = 1972;
        public static final int ic_mtrl_chip_checked_black = 1973;
        public static final int ic_mtrl_chip_checked_circle = 1974;
        public static final int ic_mtrl_chip_close_circle = 1975;
        public static final int ksw_md_thumb = 1976;
        /**
         * The loading_ frames, 0 to 38, take 39 values from 1977 to 2015 in text order, not
         * numeric order. loading_10 is 1979, loading_19 is 1988, loading_2 is 1989 and loading_9
         * is 2015. A frame's constant cannot be computed as 1977 plus its number; look it up by
         * name.
         */
        public static final int loading_0 = 1977;
        public static final int loading_1 = 1978;
        public static final int loading_10 = 1979;
        public static final int loading_11 = 1980;
        public static final int loading_12 = 1981;
        public static final int loading_13 = 1982;
        public static final int loading_14 = 1983;
        public static final int loading_15 = 1984;
        public static final int loading_16 = 1985;
        public static final int loading_17 = 1986;
        public static final int loading_18 = 1987;
        public static final int loading_19 = 1988;
        public static final int loading_2 = 1989;
        public static final int loading_20 = 1990;
        public static final int loading_21 = 1991;
        public static final int loading_22 = 1992;
        public static final int loading_23 = 1993;
        public static final int loading_24 = 1994;
        public static final int loading_25 = 1995;
        public static final int loading_26 = 1996;
        public static final int loading_27 = 1997;
        public static final int loading_28 = 1998;
        public static final int loading_29 = 1999;
        public static final int loading_3 = 2000;
        public static final int loading_30 = 2001;
        public static final int loading_31 = 2002;
        public static final int loading_32 = 2003;
        public static final int loading_33 = 2004;
        public static final int loading_34 = 2005;
        public static final int loading_35 = 2006;
        public static final int loading_36 = 2007;
        public static final int loading_37 = 2008;
        public static final int loading_38 = 2009;
        public static final int loading_4 = 2010;
        public static final int loading_5 = 2011;
        public static final int loading_6 = 2012;
        public static final int loading_7 = 2013;
        public static final int loading_8 = 2014;
        public static final int loading_9 = 2015;
        public static final int met_ic_clear = 2016;
        public static final int mine_bg_blur = 2017;
        public static final int mine_dialog_update_down = 2018;
        public static final int mine_feedback_submit_bg = 2019;
        public static final int mine_login_btn_bg = 2020;
        public static final int mine_metro_total_bottom_line_bg = 2021;
        public static final int mine_real_name_bg_auth = 2022;
        public static final int mine_real_name_bg_unauth = 2023;
        public static final int mine_realname_bg_no = 2024;
        public static final int mine_realname_bg_yes = 2025;
        public static final int mine_step_bg = 2026;
        public static final int mine_step_bottom_line_bg = 2027;
        public static final int mine_step_total_bottom_line_bg = 2028;
        public static final int mine_switch_bg_color = 2029;
        public static final int mine_thumb_drawable = 2030;
        public static final int mtrl_dialog_background = 2031;
        public static final int mtrl_dropdown_arrow = 2032;
        public static final int mtrl_ic_arrow_drop_down = 2033;
        public static final int mtrl_ic_arrow_drop_up = 2034;
        public static final int mtrl_ic_cancel = 2035;
        public static final int mtrl_ic_error = 2036;
        public static final int mtrl_popupmenu_background = 2037;
        public static final int mtrl_popupmenu_background_dark = 2038;
        public static final int mtrl_tabs_default_indicator = 2039;
        public static final int navigation_empty_icon = 2040;
        public static final int notification_action_background = 2041;
        public static final int notification_bg = 2042;
        public static final int notification_bg_low = 2043;
        public static final int notification_bg_low_normal = 2044;
        public static final int notification_bg_low_pressed = 2045;
        public static final int notification_bg_normal = 2046;
        public static final int notification_bg_normal_pressed = 2047;
        public static final int notification_icon_background = 2048;
        public static final int notification_template_icon_bg = 2049;
        public static final int notification_template_icon_low_bg = 2050;
        public static final int notification_tile_bg = 2051;
        public static final int notify_panel_notification_icon_bg = 2052;
        public static final int permission_shape_wait_background = 2053;
        /**
         * push at 2054 precedes push_large_logo, push_small and push_small_logo at 2055 to 2057,
         * since the bare name is their prefix.
         */
        public static final int push = 2054;
        public static final int push_large_logo = 2055;
        public static final int push_small = 2056;
        public static final int push_small_logo = 2057;
        public static final int qrcode_bg_zxing = 2058;
        public static final int qrcode_ic_back = 2059;
        public static final int qrcode_shadow = 2060;
        public static final int qrcode_zxing_line = 2061;
        public static final int real_name_auth_background = 2062;
        public static final int redbox_top_border_background = 2063;
        public static final int sample_footer_loading = 2064;
        public static final int sample_footer_loading_progress = 2065;
        public static final int selector_pickerview_btn = 2066;
        public static final int share_ic_pyq = 2067;
        public static final int share_ic_qq = 2068;
        public static final int share_ic_wx = 2069;
        public static final int startup_intro_indicator_bg = 2070;
        public static final int startup_intro_indicator_layout_bg = 2071;
        public static final int startup_intro_skip_bg = 2072;
        public static final int startup_lunch_laylist = 2073;
        public static final int test_custom_background = 2074;
        public static final int tooltip_frame_dark = 2075;
        public static final int tooltip_frame_light = 2076;
        /**
         * The uibiz_ drawables span 2077 to 2118. That includes the two tools_pop values written
         * near the top of this class, which is why the line order jumps from 2112 to 2115 further
         * down.
         */
        public static final int uibiz_authid_icon = 2077;
        public static final int uibiz_banner_bg = 2078;
        public static final int uibiz_banner_bottom_img = 2079;
        public static final int uibiz_banner_indicator_selected = 2080;
        public static final int uibiz_banner_indicator_unselected = 2081;
        public static final int uibiz_bg_news_title = 2082;
        public static final int uibiz_default_placeholder = 2083;
        public static final int uibiz_default_shadow = 2084;
        public static final int uibiz_green_travel_icon = 2085;
        public static final int uibiz_ic_ad_close = 2086;
        public static final int uibiz_ic_ad_indicators_choosed = 2087;
        public static final int uibiz_ic_ad_indicators_unchoosed = 2088;
        public static final int uibiz_ic_default_avatar = 2089;
        public static final int uibiz_ic_weather_arrow_black = 2090;
        public static final int uibiz_ic_weather_arrow_white = 2091;
        public static final int uibiz_menu_container_nav_bg = 2092;
        public static final int uibiz_menu_container_nav_selected = 2093;
        public static final int uibiz_news_tag_nav_selected = 2094;
        public static final int uibiz_notice_left_icon = 2095;
        public static final int uibiz_notice_text_bg = 2096;
        public static final int uibiz_red_dot = 2097;
        public static final int uibiz_round_white_bg = 2098;
        public static final int uibiz_shadow_4_bg = 2099;
        public static final int uibiz_shadow_6_bg = 2100;
        public static final int uibiz_station_arrow = 2101;
        public static final int uibiz_station_custom_bg = 2102;
        public static final int uibiz_station_left_button_bg = 2103;
        public static final int uibiz_station_location = 2104;
        public static final int uibiz_station_refresh = 2105;
        public static final int uibiz_station_right_button_bg = 2106;
        public static final int uibiz_toolbar_default_reddot = 2107;
        public static final int uibiz_toolbar_logo_black = 2108;
        public static final int uibiz_toolbar_logo_white = 2109;
        public static final int uibiz_toolbar_message = 2110;
        public static final int uibiz_toolbar_message_black = 2111;
        public static final int uibiz_toolbar_message_white = 2112;
        public static final int uibiz_top_avatar_bg = 2115;
        public static final int uibiz_top_default_bg = 2116;
        public static final int uibiz_top_setting_icon = 2117;
        public static final int uibiz_top_unlogin_bg = 2118;
        /**
         * The umeng_socialize drawables take 16 values, 2119 to 2134. user_ and userinfo_ names
         * follow, since '_' sorts below 'i'.
         */
        public static final int umeng_socialize_back_icon = 2119;
        public static final int umeng_socialize_btn_bg = 2120;
        public static final int umeng_socialize_copy = 2121;
        public static final int umeng_socialize_copyurl = 2122;
        public static final int umeng_socialize_delete = 2123;
        public static final int umeng_socialize_edit_bg = 2124;
        public static final int umeng_socialize_fav = 2125;
        public static final int umeng_socialize_menu_default = 2126;
        public static final int umeng_socialize_more = 2127;
        public static final int umeng_socialize_qq = 2128;
        public static final int umeng_socialize_qzone = 2129;
        public static final int umeng_socialize_share_music = 2130;
        public static final int umeng_socialize_share_video = 2131;
        public static final int umeng_socialize_share_web = 2132;
        public static final int umeng_socialize_wechat = 2133;
        public static final int umeng_socialize_wxcircle = 2134;
        public static final int user_btn_common_normal = 2135;
        public static final int user_ic_finger_print_enable = 2136;
        public static final int user_ic_finger_print_login_error = 2137;
        public static final int user_ic_finger_print_login_succ = 2138;
        public static final int user_ic_finger_print_open_succ = 2139;
        public static final int user_ic_finger_print_verifying = 2140;
        public static final int user_radio_bg_white = 2141;
        public static final int userinfo_bg_avatar_chenggui = 2142;
        public static final int web_ic_share_copy = 2143;
        /**
         * webview_anim_loading at 2144 is the highest drawable value. web_ic_share_copy at 2143
         * precedes it because '_' sorts below 'v'.
         */
        public static final int webview_anim_loading = 2144;
    }

    /**
     * Holds 391 values, 1392 to 1782. Its block begins one above color's last value 1391 and ends
     * one below drawable's first 1783. From abc_dialog_fixed_height_minor on, the initializers
     * drop the spaces around '=', which changes nothing in meaning.
     */
    public static final class dimen {
        public static final int abc_action_bar_content_inset_material = 1392;
        public static final int abc_action_bar_content_inset_with_nav = 1393;
        public static final int abc_action_bar_default_height_material = 1394;
        public static final int abc_action_bar_default_padding_end_material = 1395;
        public static final int abc_action_bar_default_padding_material = 1396;
        public static final int abc_action_bar_default_padding_start_material = 1397;
        public static final int abc_action_bar_elevation_material = 1398;
        public static final int abc_action_bar_icon_vertical_padding_material = 1399;
        public static final int abc_action_bar_navigation_padding_start_material = 1400;
        public static final int abc_action_bar_overflow_padding_end_material = 1401;
        public static final int abc_action_bar_overflow_padding_start_material = 1402;
        public static final int abc_action_bar_progress_bar_size = 1403;
        public static final int abc_action_bar_stacked_max_height = 1404;
        public static final int abc_action_bar_stacked_tab_max_width = 1405;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 1406;
        public static final int abc_action_bar_subtitle_top_margin_material = 1407;
        public static final int abc_action_button_min_height_material = 1408;
        public static final int abc_action_button_min_width_material = 1409;
        public static final int abc_action_button_min_width_overflow_material = 1410;
        public static final int abc_alert_dialog_button_bar_height = 1411;
        public static final int abc_alert_dialog_button_dimen = 1412;
        public static final int abc_button_inset_horizontal_material = 1413;
        public static final int abc_button_inset_vertical_material = 1414;
        public static final int abc_button_padding_horizontal_material = 1415;
        public static final int abc_button_padding_vertical_material = 1416;
        public static final int abc_cascading_menus_min_smallest_width = 1417;
        public static final int abc_config_prefDialogWidth = 1418;
        public static final int abc_control_corner_material = 1419;
        public static final int abc_control_inset_material = 1420;
        public static final int abc_control_padding_material = 1421;
        public static final int abc_dialog_corner_radius_material = 1422;
        public static final int abc_dialog_fixed_height_major = 1423;

        public static final int abc_dialog_fixed_height_minor=1424;
        public static final int abc_dialog_fixed_width_major=1425;
        public static final int abc_dialog_fixed_width_minor=1426;
        public static final int abc_dialog_list_padding_bottom_no_buttons=1427;
        public static final int abc_dialog_list_padding_top_no_title=1428;
        public static final int abc_dialog_list_padding_vertical_material=1429;
        public static final int abc_dialog_min_width_major=1430;
        public static final int abc_dialog_min_width_minor=1431;
        public static final int abc_dialog_padding_material=1432;
        public static final int abc_dialog_padding_top_material=1433;
        public static final int abc_dialog_title_divider_material=1434;
        public static final int abc_disabled_alpha_material_dark=1435;
        public static final int abc_disabled_alpha_material_light=1436;
        public static final int abc_dropdownitem_icon_width=1437;
        public static final int abc_dropdownitem_text_padding_left=1438;
        public static final int abc_dropdownitem_text_padding_right=1439;
        public static final int abc_edit_text_inset_bottom_material=1440;
        public static final int abc_edit_text_inset_horizontal_material=1441;
        public static final int abc_edit_text_inset_top_material=1442;
        public static final int abc_floating_window_z=1443;
        public static final int abc_list_item_height_large_material=1444;
        public static final int abc_list_item_height_material=1445;
        public static final int abc_list_item_height_small_material=1446;
        public static final int abc_list_item_padding_horizontal_material=1447;
        public static final int abc_panel_menu_list_width=1448;
        public static final int abc_progress_bar_height_material=1449;
        public static final int abc_search_view_preferred_height=1450;
        public static final int abc_search_view_preferred_width=1451;
        public static final int abc_search_view_text_min_width=1452;
        public static final int abc_seekbar_track_background_height_material=1453;
        public static final int abc_seekbar_track_progress_height_material=1454;
        public static final int abc_select_dialog_padding_start_material=1455;
        public static final int abc_switch_padding=1456;
        public static final int abc_text_size_body_1_material=1457;
        public static final int abc_text_size_body_2_material=1458;
        public static final int abc_text_size_button_material=1459;
        public static final int abc_text_size_caption_material=1460;
        public static final int abc_text_size_display_1_material=1461;
        public static final int abc_text_size_display_2_material=1462;
        public static final int abc_text_size_display_3_material=1463;
        public static final int abc_text_size_display_4_material=1464;
        public static final int abc_text_size_headline_material=1465;
        public static final int abc_text_size_large_material=1466;
        public static final int abc_text_size_medium_material=1467;
        public static final int abc_text_size_menu_header_material=1468;
        public static final int abc_text_size_menu_material=1469;
        public static final int abc_text_size_small_material=1470;
        public static final int abc_text_size_subhead_material=1471;
        public static final int abc_text_size_subtitle_material_toolbar=1472;
        public static final int abc_text_size_title_material=1473;
        public static final int abc_text_size_title_material_toolbar=1474;
        /**
         * action_bar_size (1475) follows the abc_ names because "ab" sorts before "ac".
         * alphabet_size and appcompat_dialog_background_inset follow at 1476 and 1477.
         */
        public static final int action_bar_size=1475;
        public static final int alphabet_size=1476;
        public static final int appcompat_dialog_background_inset=1477;
        public static final int bottom_ellipsis_height=1478;
        public static final int bottom_text_size=1479;
        public static final int bwt_menu_big_image_height=1480;
        public static final int bwt_menu_big_image_width=1481;
        public static final int bwt_menu_group_margin_left=1482;
        public static final int bwt_menu_group_margin_right=1483;
        public static final int bwt_menu_small_image_height=1484;
        public static final int bwt_menu_small_image_width=1485;
        public static final int bwt_primary_submit_button_height=1486;
        public static final int bwt_primary_submit_button_width=1487;
        public static final int cardview_compat_inset_shadow=1488;
        public static final int cardview_default_elevation=1489;
        public static final int cardview_default_radius=1490;
        public static final int compat_button_inset_horizontal_material=1491;
        public static final int compat_button_inset_vertical_material=1492;
        public static final int compat_button_padding_horizontal_material=1493;
        public static final int compat_button_padding_vertical_material=1494;
        public static final int compat_control_corner_material=1495;
        public static final int compat_notification_large_icon_max_height=1496;
        public static final int compat_notification_large_icon_max_width=1497;
        /**
         * def_height (1498) precedes default_dimension (1499) because '_' (0x5F) is below 'a'
         * (0x61).
         */
        public static final int def_height=1498;
        public static final int default_dimension=1499;
        public static final int default_padding_bottom=1500;
        public static final int default_padding_top=1501;
        public static final int design_appbar_elevation=1502;
        public static final int design_bottom_navigation_active_item_max_width=1503;
        public static final int design_bottom_navigation_active_item_min_width=1504;
        public static final int design_bottom_navigation_active_text_size=1505;
        public static final int design_bottom_navigation_elevation=1506;
        public static final int design_bottom_navigation_height=1507;
        public static final int design_bottom_navigation_icon_size=1508;
        public static final int design_bottom_navigation_item_max_width=1509;
        public static final int design_bottom_navigation_item_min_width=1510;
        public static final int design_bottom_navigation_margin=1511;
        public static final int design_bottom_navigation_shadow_height=1512;
        public static final int design_bottom_navigation_text_size=1513;
        public static final int design_bottom_sheet_elevation=1514;
        public static final int design_bottom_sheet_modal_elevation=1515;
        public static final int design_bottom_sheet_peek_height_min=1516;
        public static final int design_fab_border_width=1517;
        public static final int design_fab_elevation=1518;
        public static final int design_fab_image_size=1519;
        public static final int design_fab_size_mini=1520;
        public static final int design_fab_size_normal=1521;
        public static final int design_fab_translation_z_hovered_focused=1522;
        public static final int design_fab_translation_z_pressed=1523;
        public static final int design_navigation_elevation=1524;
        public static final int design_navigation_icon_padding=1525;
        public static final int design_navigation_icon_size=1526;
        public static final int design_navigation_item_horizontal_padding=1527;
        public static final int design_navigation_item_icon_padding=1528;
        public static final int design_navigation_max_width=1529;
        public static final int design_navigation_padding_bottom=1530;
        public static final int design_navigation_separator_vertical_padding=1531;
        public static final int design_snackbar_action_inline_max_width=1532;
        public static final int design_snackbar_action_text_color_alpha=1533;
        public static final int design_snackbar_background_corner_radius=1534;
        public static final int design_snackbar_elevation=1535;
        public static final int design_snackbar_extra_spacing_horizontal=1536;
        public static final int design_snackbar_max_width=1537;
        public static final int design_snackbar_min_width=1538;
        public static final int design_snackbar_padding_horizontal=1539;
        public static final int design_snackbar_padding_vertical=1540;
        public static final int design_snackbar_padding_vertical_2lines=1541;
        public static final int design_snackbar_text_size=1542;
        public static final int design_tab_max_width=1543;
        public static final int design_tab_scrollable_min_width=1544;
        public static final int design_tab_text_size=1545;
        public static final int design_tab_text_size_2line=1546;
        public static final int design_textinput_caption_translate_y=1547;
        public static final int dialog_fixed_height_major=1548;
        public static final int dialog_fixed_height_minor=1549;
        public static final int dialog_fixed_width_major=1550;
        public static final int dialog_fixed_width_minor=1551;
        public static final int disabled_alpha_material_dark=1552;
        public static final int disabled_alpha_material_light=1553;
        /**
         * The dp_ names sort as text: dp_10 is 1554, dp_4 is 1555, dp_40 is 1556 and dp_72 is
         * 1557. A new dp_5 would fall between dp_40 and dp_72.
         */
        public static final int dp_10=1554;
        public static final int dp_4=1555;
        public static final int dp_40=1556;
        public static final int dp_72=1557;
        public static final int fastscroll_default_thickness=1558;
        public static final int fastscroll_margin=1559;
        public static final int fastscroll_minimum_range=1560;
        public static final int floating_label_text_size=1561;
        public static final int highlight_alpha_material_colored=1562;
        public static final int highlight_alpha_material_dark=1563;
        public static final int highlight_alpha_material_light=1564;
        public static final int hint_alpha_material_dark=1565;
        public static final int hint_alpha_material_light=1566;
        public static final int hint_pressed_alpha_material_dark=1567;
        public static final int hint_pressed_alpha_material_light=1568;
        public static final int hp_textandiconmargin=1569;
        public static final int inner_components_spacing=1570;
        public static final int inner_padding_left=1571;
        public static final int inner_padding_right=1572;
        public static final int item_touch_helper_max_drag_scroll_per_frame=1573;
        public static final int item_touch_helper_swipe_escape_max_velocity=1574;
        public static final int item_touch_helper_swipe_escape_velocity=1575;
        /**
         * The ksw_md_thumb dimensions take eight values, 1576 to 1583, sorted by their suffixes:
         * ripple_size, then the four shadow names, then the two solid names.
         */
        public static final int ksw_md_thumb_ripple_size=1576;
        public static final int ksw_md_thumb_shadow_inset=1577;
        public static final int ksw_md_thumb_shadow_inset_bottom=1578;
        public static final int ksw_md_thumb_shadow_inset_top=1579;
        public static final int ksw_md_thumb_shadow_offset=1580;
        public static final int ksw_md_thumb_shadow_size=1581;
        public static final int ksw_md_thumb_solid_inset=1582;
        public static final int ksw_md_thumb_solid_size=1583;
        public static final int material_emphasis_disabled=1584;
        public static final int material_emphasis_high_type=1585;
        public static final int material_emphasis_medium=1586;
        public static final int material_text_view_test_line_height=1587;
        public static final int material_text_view_test_line_height_override=1588;
        public static final int mtrl_alert_dialog_background_inset_bottom=1589;
        public static final int mtrl_alert_dialog_background_inset_end=1590;
        public static final int mtrl_alert_dialog_background_inset_start=1591;
        public static final int mtrl_alert_dialog_background_inset_top=1592;
        public static final int mtrl_alert_dialog_picker_background_inset=1593;
        public static final int mtrl_badge_horizontal_edge_offset=1594;
        public static final int mtrl_badge_long_text_horizontal_padding=1595;
        public static final int mtrl_badge_radius=1596;
        public static final int mtrl_badge_text_horizontal_edge_offset=1597;
        public static final int mtrl_badge_text_size=1598;
        public static final int mtrl_badge_with_text_radius=1599;
        public static final int mtrl_bottomappbar_fabOffsetEndMode=1600;
        public static final int mtrl_bottomappbar_fab_bottom_margin=1601;
        public static final int mtrl_bottomappbar_fab_cradle_margin=1602;
        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius=1603;
        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset=1604;
        public static final int mtrl_bottomappbar_height=1605;
        public static final int mtrl_btn_corner_radius=1606;
        public static final int mtrl_btn_dialog_btn_min_width=1607;
        public static final int mtrl_btn_disabled_elevation=1608;
        public static final int mtrl_btn_disabled_z=1609;
        public static final int mtrl_btn_elevation=1610;
        public static final int mtrl_btn_focused_z=1611;
        public static final int mtrl_btn_hovered_z=1612;
        public static final int mtrl_btn_icon_btn_padding_left=1613;
        public static final int mtrl_btn_icon_padding=1614;
        public static final int mtrl_btn_inset=1615;
        public static final int mtrl_btn_letter_spacing=1616;
        public static final int mtrl_btn_padding_bottom=1617;
        public static final int mtrl_btn_padding_left=1618;
        public static final int mtrl_btn_padding_right=1619;
        public static final int mtrl_btn_padding_top=1620;
        public static final int mtrl_btn_pressed_z=1621;
        public static final int mtrl_btn_stroke_size=1622;
        public static final int mtrl_btn_text_btn_icon_padding=1623;
        public static final int mtrl_btn_text_btn_padding_left=1624;
        public static final int mtrl_btn_text_btn_padding_right=1625;
        public static final int mtrl_btn_text_size=1626;
        public static final int mtrl_btn_z=1627;
        public static final int mtrl_calendar_action_height=1628;
        public static final int mtrl_calendar_action_padding=1629;
        public static final int mtrl_calendar_bottom_padding=1630;
        public static final int mtrl_calendar_content_padding=1631;
        public static final int mtrl_calendar_day_corner=1632;
        public static final int mtrl_calendar_day_height=1633;
        public static final int mtrl_calendar_day_horizontal_padding=1634;
        public static final int mtrl_calendar_day_today_stroke=1635;
        public static final int mtrl_calendar_day_vertical_padding=1636;
        public static final int mtrl_calendar_day_width=1637;
        public static final int mtrl_calendar_days_of_week_height=1638;
        public static final int mtrl_calendar_dialog_background_inset=1639;
        public static final int mtrl_calendar_header_content_padding=1640;
        public static final int mtrl_calendar_header_content_padding_fullscreen=1641;
        public static final int mtrl_calendar_header_divider_thickness=1642;
        public static final int mtrl_calendar_header_height=1643;
        public static final int mtrl_calendar_header_height_fullscreen=1644;
        public static final int mtrl_calendar_header_selection_line_height=1645;
        public static final int mtrl_calendar_header_text_padding=1646;
        public static final int mtrl_calendar_header_toggle_margin_bottom=1647;
        public static final int mtrl_calendar_header_toggle_margin_top=1648;
        public static final int mtrl_calendar_landscape_header_width=1649;
        public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis=1650;
        public static final int mtrl_calendar_month_horizontal_padding=1651;
        public static final int mtrl_calendar_month_vertical_padding=1652;
        public static final int mtrl_calendar_navigation_bottom_padding=1653;
        public static final int mtrl_calendar_navigation_height=1654;
        public static final int mtrl_calendar_navigation_top_padding=1655;
        public static final int mtrl_calendar_pre_l_text_clip_padding=1656;
        public static final int mtrl_calendar_selection_baseline_to_top_fullscreen=1657;
        public static final int mtrl_calendar_selection_text_baseline_to_bottom=1658;
        public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen=1659;
        public static final int mtrl_calendar_selection_text_baseline_to_top=1660;
        public static final int mtrl_calendar_text_input_padding_top=1661;
        public static final int mtrl_calendar_title_baseline_to_top=1662;
        public static final int mtrl_calendar_title_baseline_to_top_fullscreen=1663;
        public static final int mtrl_calendar_year_corner=1664;
        public static final int mtrl_calendar_year_height=1665;
        public static final int mtrl_calendar_year_horizontal_padding=1666;
        public static final int mtrl_calendar_year_vertical_padding=1667;
        public static final int mtrl_calendar_year_width=1668;
        public static final int mtrl_card_checked_icon_margin=1669;
        public static final int mtrl_card_checked_icon_size=1670;
        public static final int mtrl_card_corner_radius=1671;
        public static final int mtrl_card_dragged_z=1672;
        public static final int mtrl_card_elevation=1673;
        public static final int mtrl_card_spacing=1674;
        public static final int mtrl_chip_pressed_translation_z=1675;
        public static final int mtrl_chip_text_size=1676;
        public static final int mtrl_exposed_dropdown_menu_popup_elevation=1677;
        public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset=1678;
        public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding=1679;
        public static final int mtrl_extended_fab_bottom_padding=1680;
        public static final int mtrl_extended_fab_corner_radius=1681;
        public static final int mtrl_extended_fab_disabled_elevation=1682;
        public static final int mtrl_extended_fab_disabled_translation_z=1683;
        public static final int mtrl_extended_fab_elevation=1684;
        public static final int mtrl_extended_fab_end_padding=1685;
        public static final int mtrl_extended_fab_end_padding_icon=1686;
        public static final int mtrl_extended_fab_icon_size=1687;
        public static final int mtrl_extended_fab_icon_text_spacing=1688;
        public static final int mtrl_extended_fab_min_height=1689;
        public static final int mtrl_extended_fab_min_width=1690;
        public static final int mtrl_extended_fab_start_padding=1691;
        public static final int mtrl_extended_fab_start_padding_icon=1692;
        public static final int mtrl_extended_fab_top_padding=1693;
        public static final int mtrl_extended_fab_translation_z_base=1694;
        public static final int mtrl_extended_fab_translation_z_hovered_focused=1695;
        public static final int mtrl_extended_fab_translation_z_pressed=1696;
        public static final int mtrl_fab_elevation=1697;
        public static final int mtrl_fab_min_touch_target=1698;
        public static final int mtrl_fab_translation_z_hovered_focused=1699;
        public static final int mtrl_fab_translation_z_pressed=1700;
        public static final int mtrl_high_ripple_default_alpha=1701;
        public static final int mtrl_high_ripple_focused_alpha=1702;
        public static final int mtrl_high_ripple_hovered_alpha=1703;
        public static final int mtrl_high_ripple_pressed_alpha=1704;
        public static final int mtrl_large_touch_target=1705;
        public static final int mtrl_low_ripple_default_alpha=1706;
        public static final int mtrl_low_ripple_focused_alpha=1707;
        public static final int mtrl_low_ripple_hovered_alpha=1708;
        public static final int mtrl_low_ripple_pressed_alpha=1709;
        public static final int mtrl_min_touch_target_size=1710;
        public static final int mtrl_navigation_elevation=1711;
        public static final int mtrl_navigation_item_horizontal_padding=1712;
        public static final int mtrl_navigation_item_icon_padding=1713;
        public static final int mtrl_navigation_item_icon_size=1714;
        public static final int mtrl_navigation_item_shape_horizontal_margin=1715;
        public static final int mtrl_navigation_item_shape_vertical_margin=1716;
        public static final int mtrl_shape_corner_size_large_component=1717;
        public static final int mtrl_shape_corner_size_medium_component=1718;
        public static final int mtrl_shape_corner_size_small_component=1719;
        public static final int mtrl_snackbar_action_text_color_alpha=1720;
        public static final int mtrl_snackbar_background_corner_radius=1721;
        public static final int mtrl_snackbar_background_overlay_color_alpha=1722;
        public static final int mtrl_snackbar_margin=1723;
        public static final int mtrl_switch_thumb_elevation=1724;
        public static final int mtrl_textinput_box_corner_radius_medium=1725;
        public static final int mtrl_textinput_box_corner_radius_small=1726;
        public static final int mtrl_textinput_box_label_cutout_padding=1727;
        public static final int mtrl_textinput_box_stroke_width_default=1728;
        public static final int mtrl_textinput_box_stroke_width_focused=1729;
        public static final int mtrl_textinput_end_icon_margin_start=1730;
        public static final int mtrl_textinput_outline_box_expanded_padding=1731;
        public static final int mtrl_textinput_start_icon_margin_end=1732;
        public static final int mtrl_toolbar_default_height=1733;
        public static final int notification_action_icon_size=1734;
        public static final int notification_action_text_size=1735;
        public static final int notification_big_circle_margin=1736;
        public static final int notification_content_margin_start=1737;
        public static final int notification_large_icon_height=1738;
        public static final int notification_large_icon_width=1739;
        public static final int notification_main_column_padding_top=1740;
        public static final int notification_media_narrow_margin=1741;
        public static final int notification_right_icon_size=1742;
        public static final int notification_right_side_padding_top=1743;
        public static final int notification_small_icon_background_padding=1744;
        public static final int notification_small_icon_size_as_large=1745;
        public static final int notification_subtext_size=1746;
        public static final int notification_top_pad=1747;
        public static final int notification_top_pad_large_text=1748;
        /**
         * permission_dp_ names take 1749 to 1757 in text order 10, 15, 20, 25, 3, 30, 35, 40, 5.
         * permission_sp_ names take 1758 to 1762 for 12, 14, 16, 18, 20.
         */
        public static final int permission_dp_10=1749;
        public static final int permission_dp_15=1750;
        public static final int permission_dp_20=1751;
        public static final int permission_dp_25=1752;
        public static final int permission_dp_3=1753;
        public static final int permission_dp_30=1754;
        public static final int permission_dp_35=1755;
        public static final int permission_dp_40=1756;
        public static final int permission_dp_5=1757;
        public static final int permission_sp_12=1758;
        public static final int permission_sp_14=1759;
        public static final int permission_sp_16=1760;
        public static final int permission_sp_18=1761;
        public static final int permission_sp_20=1762;
        /**
         * pickerview_topbar_btn_textsize holds 1764 but is written four lines down, after
         * topbar_title_textsize at 1767. By spelling, "btn" sorts before "height", which matches
         * its value.
         */
        public static final int pickerview_textsize=1763;
        public static final int pickerview_topbar_height=1765;
        public static final int pickerview_topbar_padding=1766;
        public static final int pickerview_topbar_title_textsize=1767;
        public static final int pickerview_topbar_btn_textsize=1764;
        /**
         * sp_12, sp_14 and sp_16 take 1768 to 1770. They sort after the pickerview_ names and
         * before test_mtrl_calendar_day_cornerSize at 1771.
         */
        public static final int sp_12=1768;
        public static final int sp_14=1769;
        public static final int sp_16=1770;
        public static final int test_mtrl_calendar_day_cornerSize=1771;
        public static final int tooltip_corner_radius=1772;
        public static final int tooltip_horizontal_padding=1773;
        public static final int tooltip_margin=1774;
        public static final int tooltip_precise_anchor_extra_offset=1775;
        public static final int tooltip_precise_anchor_threshold=1776;
        public static final int tooltip_vertical_padding=1777;
        public static final int tooltip_y_offset_non_touch=1778;
        public static final int tooltip_y_offset_touch=1779;
        public static final int uibiz_notice_title_text_size=1780;
        public static final int umeng_socialize_pad_window_height=1781;
        public static final int umeng_socialize_pad_window_width=1782;
    }
    /**
     * Holds 48 values, 86 to 133, the lowest numbers in R2. These are independent of the styleable
     * fields with the same attribute names. attr.actionBarDivider is 86 and
     * styleable.Theme_actionBarDivider is 5937.
     */
    public static final class attr {
        public static final int actionBarDivider=86;
        public static final int actionBarItemBackground=87;
        public static final int actionBarPopupTheme=88;
        public static final int actionBarSize=89;
        public static final int actionBarSplitStyle=90;
        public static final int actionBarStyle=91;
        public static final int actionBarTabBarStyle=92;
        public static final int actionBarTabStyle=93;
        public static final int actionBarTabTextStyle=94;
        public static final int actionBarTheme=95;
        public static final int actionBarWidgetTheme=96;
        public static final int actionButtonStyle=97;
        public static final int actionDropDownStyle=98;
        public static final int actionLayout=99;
        public static final int actionMenuTextAppearance=100;
        public static final int actionMenuTextColor=101;
        public static final int actionModeBackground=102;
        public static final int actionModeCloseButtonStyle=103;
        public static final int actionModeCloseDrawable=104;
        public static final int actionModeCopyDrawable=105;
        public static final int actionModeCutDrawable=106;
        public static final int actionModeFindDrawable=107;
        public static final int actionModePasteDrawable=108;
        public static final int actionModePopupWindowStyle=109;
        public static final int actionModeSelectAllDrawable=110;
        public static final int actionModeShareDrawable=111;
        public static final int actionModeSplitBackground=112;
        public static final int actionModeStyle=113;
        public static final int actionModeWebSearchDrawable=114;
        public static final int actionOverflowButtonStyle=115;
        public static final int actionOverflowMenuStyle=116;
        public static final int actionProviderClass=117;
        public static final int actionTextColorAlpha=118;
        public static final int actionViewClass=119;
        public static final int activityChooserViewStyle=120;
        /**
         * actualImageResource, actualImageScaleType and actualImageUri take 121 to 123 here, one
         * field per attribute name. styleable has a separate actualImageScaleType field for each
         * group that lists it: 5412 for GenericDraweeHierarchy and 5709 for SimpleDraweeView.
         */
        public static final int actualImageResource=121;
        public static final int actualImageScaleType=122;
        public static final int actualImageUri=123;
        public static final int alertDialogButtonGroupStyle=124;
        public static final int alertDialogCenterButtons=125;
        public static final int alertDialogStyle=126;
        public static final int alertDialogTheme=127;
        /**
         * allowStacking at 128 precedes alpha at 129 because "all" sorts before "alp".
         * alphabeticModifiers at 130 follows alpha as an extension of it.
         */
        public static final int allowStacking=128;
        public static final int alpha=129;
        public static final int alphabeticModifiers=130;
        public static final int animationMode=131;
        public static final int appBarLayoutStyle=132;
        public static final int arrowHeadLength=133;
    }
    /**
     * Holds nine values, 1022 to 1030. The color class starts at 1031, directly after
     * mtrl_btn_textappearance_all_caps, so adding a bool field would push every following value
     * up.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs=1022;
        public static final int abc_action_bar_embed_tabs_pre_jb=1023;
        public static final int abc_action_bar_expanded_action_views_exclusive=1024;
        public static final int abc_allow_stacked_button_bar=1025;
        public static final int abc_config_actionMenuItemAllCaps=1026;
        public static final int abc_config_allowActionMenuItemTextWithIcon=1027;
        public static final int abc_config_closeDialogWhenTouchOutside=1028;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=1029;
        public static final int mtrl_btn_textappearance_all_caps=1030;
    }
    /**
     * Holds 361 values, 1031 to 1391, running directly into dimen at 1392. The bool, color, dimen,
     * drawable and id blocks therefore form one unbroken run from 1022 to 2164.
     */
    public static final class color {
        public static final int abc_background_cache_hint_selector_material_dark=1031;
        public static final int abc_background_cache_hint_selector_material_light=1032;
        public static final int abc_btn_colored_borderless_text_material=1033;
        public static final int abc_btn_colored_text_material=1034;
        public static final int abc_color_highlight_material=1035;
        public static final int abc_hint_foreground_material_dark=1036;
        public static final int abc_hint_foreground_material_light=1037;
        public static final int abc_input_method_navigation_guard=1038;
        public static final int abc_primary_text_disable_only_material_dark=1039;
        public static final int abc_primary_text_disable_only_material_light=1040;
        public static final int abc_primary_text_material_dark=1041;
        public static final int abc_primary_text_material_light=1042;
        public static final int abc_search_url_text=1043;
        public static final int abc_search_url_text_normal=1044;
        public static final int abc_search_url_text_pressed=1045;
        public static final int abc_search_url_text_selected=1046;
        public static final int abc_secondary_text_material_dark=1047;
        public static final int abc_secondary_text_material_light=1048;
        public static final int abc_tint_btn_checkable=1049;
        public static final int abc_tint_default=1050;
        public static final int abc_tint_edittext=1051;
        public static final int abc_tint_seek_thumb=1052;
        public static final int abc_tint_spinner=1053;
        public static final int abc_tint_switch_track=1054;
        public static final int accent_material_dark=1055;
        public static final int accent_material_light=1056;
        public static final int background_floating_material_dark=1057;
        public static final int background_floating_material_light=1058;
        public static final int background_material_dark=1059;
        public static final int background_material_light=1060;
        public static final int base_black_translucent=1061;
        public static final int base_blue=1062;
        public static final int base_white_translucent=1063;
        public static final int bright_foreground_disabled_material_dark=1064;
        public static final int bright_foreground_disabled_material_light=1065;
        public static final int bright_foreground_inverse_material_dark=1066;
        public static final int bright_foreground_inverse_material_light=1067;
        public static final int bright_foreground_material_dark=1068;
        public static final int bright_foreground_material_light=1069;
        public static final int button_material_dark=1070;
        public static final int button_material_light=1071;
        public static final int bwt_background_color=1072;
        public static final int bwt_bg_end_color=1073;
        public static final int bwt_bg_start_color=1074;
        public static final int bwt_btn_color_common=1075;
        public static final int bwt_btn_color_disable=1076;
        public static final int bwt_btn_color_press=1077;
        public static final int bwt_dialog_button_bg_normal=1078;
        public static final int bwt_dialog_button_bg_pressed=1079;
        public static final int bwt_dialog_button_text=1080;
        public static final int bwt_dialog_button_text_normal=1081;
        public static final int bwt_dialog_button_text_pressed=1082;
        public static final int bwt_dialog_content_text=1083;
        public static final int bwt_dialog_loading_text=1084;
        public static final int bwt_dialog_title=1085;
        public static final int bwt_dialog_title_text=1086;
        public static final int bwt_divider_color=1087;
        public static final int bwt_edittext_hint=1088;
        public static final int bwt_gray=1089;
        public static final int bwt_pop_window_bg=1090;
        public static final int bwt_primary_content=1091;
        public static final int bwt_primary_error_color=1092;
        public static final int bwt_primary_text_color=1093;
        public static final int bwt_primary_text_color_pressed=1094;
        public static final int bwt_primary_ui_color=1095;
        public static final int bwt_primary_ui_color_pressed=1096;
        public static final int bwt_second_error_color=1097;
        public static final int bwt_second_text_color=1098;
        public static final int bwt_second_ui_color=1099;
        public static final int bwt_second_ui_color_pressed=1100;
        public static final int bwt_sel_primary_text=1101;
        public static final int bwt_sel_primary_ui_text=1102;
        public static final int bwt_sel_second_ui_text=1103;
        public static final int bwt_title_bg_color=1104;
        public static final int bwt_title_center_text=1105;
        public static final int bwt_title_right_text=1106;
        public static final int bwt_title_right_text_normal=1107;
        public static final int bwt_title_right_text_pressed=1108;
        public static final int cardview_dark_background=1109;
        public static final int cardview_light_background=1110;
        public static final int cardview_shadow_end_color=1111;
        public static final int cardview_shadow_start_color=1112;
        public static final int catalyst_redbox_background=1113;
        public static final int checkbox_themeable_attribute_color=1114;
        public static final int city_btn_text=1115;
        public static final int city_color_gray=1116;
        public static final int city_color_white=1117;
        /**
         * colorAccent, colorPrimary and colorPrimaryDark take 1118 to 1120, after city_color_white
         * at 1117, since "ci" sorts before "co". They share spellings, not numbers, with the Theme
         * styleable fields at 5985, 5990 and 5991.
         */
        public static final int colorAccent=1118;
        public static final int colorPrimary=1119;
        public static final int colorPrimaryDark=1120;
        public static final int design_bottom_navigation_shadow_color=1121;
        public static final int design_box_stroke_color=1122;
        /**
         * design_dark_default_color_ names (1123 to 1135) precede design_default_color_ names
         * (1136 to 1148) because "da" sorts before "de".
         */
        public static final int design_dark_default_color_background=1123;
        public static final int design_dark_default_color_error=1124;
        public static final int design_dark_default_color_on_background=1125;
        public static final int design_dark_default_color_on_error=1126;
        public static final int design_dark_default_color_on_primary=1127;
        public static final int design_dark_default_color_on_secondary=1128;
        public static final int design_dark_default_color_on_surface=1129;
        public static final int design_dark_default_color_primary=1130;
        public static final int design_dark_default_color_primary_dark=1131;
        public static final int design_dark_default_color_primary_variant=1132;
        public static final int design_dark_default_color_secondary=1133;
        public static final int design_dark_default_color_secondary_variant=1134;
        public static final int design_dark_default_color_surface=1135;
        public static final int design_default_color_background=1136;
        public static final int design_default_color_error=1137;
        public static final int design_default_color_on_background=1138;
        public static final int design_default_color_on_error=1139;
        public static final int design_default_color_on_primary=1140;
        public static final int design_default_color_on_secondary=1141;
        public static final int design_default_color_on_surface=1142;
        public static final int design_default_color_primary=1143;
        public static final int design_default_color_primary_dark=1144;
        public static final int design_default_color_primary_variant=1145;
        public static final int design_default_color_secondary=1146;
        public static final int design_default_color_secondary_variant=1147;
        public static final int design_default_color_surface=1148;
        public static final int design_error=1149;
        public static final int design_fab_shadow_end_color=1150;
        public static final int design_fab_shadow_mid_color=1151;
        public static final int design_fab_shadow_start_color=1152;
        public static final int design_fab_stroke_end_inner_color=1153;
        public static final int design_fab_stroke_end_outer_color=1154;
        public static final int design_fab_stroke_top_inner_color=1155;
        public static final int design_fab_stroke_top_outer_color=1156;
        public static final int design_icon_tint=1157;
        public static final int design_snackbar_background_color=1158;
        public static final int dim_foreground_disabled_material_dark=1159;
        public static final int dim_foreground_disabled_material_light=1160;
        public static final int dim_foreground_material_dark=1161;
        public static final int dim_foreground_material_light=1162;
        public static final int error_color_material=1163;
        public static final int error_color_material_dark=1164;
        public static final int error_color_material_light=1165;
        public static final int foreground_material_dark=1166;
        public static final int foreground_material_light=1167;
        public static final int highlighted_text_material_dark=1168;
        public static final int highlighted_text_material_light=1169;
        public static final int hint_foreground_material_dark=1170;
        public static final int hint_foreground_material_light=1171;
        public static final int home_custom_red_nanjing=1172;
        public static final int hp_bg_color=1173;
        public static final int hp_bg_color_blue=1174;
        public static final int hp_black_translucent=1175;
        public static final int hp_blue_dark=1176;
        public static final int hp_bwtonticket_button_buy=1177;
        public static final int hp_bwtonticket_button_use=1178;
        public static final int hp_bwtonticket_text=1179;
        public static final int hp_news_title_bg=1180;
        public static final int hp_place_holder_color=1181;
        public static final int hp_text_black=1182;
        public static final int hp_text_blue=1183;
        public static final int hp_text_city=1184;
        public static final int hp_text_color=1185;
        public static final int hp_text_default_bg=1186;
        public static final int hp_text_grey=1187;
        public static final int hp_text_hint=1188;
        public static final int hp_theme_main_hint=1189;
        /**
         * The hp_tj_text_color_ suffixes sort with digits before letters: _33, _63 and _80 take
         * 1190 to 1192, and _b3 and _ed take 1193 and 1194.
         */
        public static final int hp_tj_text_color_33=1190;
        public static final int hp_tj_text_color_63=1191;
        public static final int hp_tj_text_color_80=1192;
        public static final int hp_tj_text_color_b3=1193;
        public static final int hp_tj_text_color_ed=1194;
        public static final int hp_toolbar_bg_color=1195;
        public static final int hp_toolbar_logo_color=1196;
        public static final int hp_translucent_50=1197;
        public static final int hp_transparent=1198;
        public static final int hp_travel_module_title=1199;
        public static final int hp_white=1200;
        public static final int hp_white_translucent=1201;
        public static final int hp_xhnews_more=1202;
        public static final int ksw_md_back_color=1203;
        public static final int ksw_md_ripple_checked=1204;
        public static final int ksw_md_ripple_normal=1205;
        public static final int ksw_md_solid_checked=1206;
        public static final int ksw_md_solid_checked_disable=1207;
        public static final int ksw_md_solid_disable=1208;
        public static final int ksw_md_solid_normal=1209;
        public static final int ksw_md_solid_shadow=1210;
        public static final int link_text_material_dark=1211;
        public static final int link_text_material_light=1212;
        public static final int login_authlogin_line=1213;
        public static final int login_authlogin_title=1214;
        public static final int material_blue_grey_800=1215;
        public static final int material_blue_grey_900=1216;
        public static final int material_blue_grey_950=1217;
        public static final int material_deep_teal_200=1218;
        public static final int material_deep_teal_500=1219;
        /**
         * material_grey_ names sort as text: 100 is 1220, 300 is 1221, 50 is 1222 and 600 is 1223,
         * then 800, 850 and 900 at 1224 to 1226.
         */
        public static final int material_grey_100=1220;
        public static final int material_grey_300=1221;
        public static final int material_grey_50=1222;
        public static final int material_grey_600=1223;
        public static final int material_grey_800=1224;
        public static final int material_grey_850=1225;
        public static final int material_grey_900=1226;
        public static final int material_on_background_disabled=1227;
        public static final int material_on_background_emphasis_high_type=1228;
        public static final int material_on_background_emphasis_medium=1229;
        public static final int material_on_primary_disabled=1230;
        public static final int material_on_primary_emphasis_high_type=1231;
        public static final int material_on_primary_emphasis_medium=1232;
        public static final int material_on_surface_disabled=1233;
        public static final int material_on_surface_emphasis_high_type=1234;
        public static final int material_on_surface_emphasis_medium=1235;
        public static final int mine_bg_step_nanchang=1236;
        public static final int mine_bg_top_nanchang=1237;
        public static final int mine_invite_text=1238;
        public static final int mine_newui_refresh_layout_bg=1239;
        public static final int mine_newui_text_primary_color=1240;
        public static final int mine_realname_border_no=1241;
        public static final int mine_realname_border_yes=1242;
        public static final int mine_realname_text=1243;
        public static final int mine_realname_text_no=1244;
        public static final int mine_text_step_nanchang=1245;
        public static final int mtrl_bottom_nav_colored_item_tint=1246;
        public static final int mtrl_bottom_nav_colored_ripple_color=1247;
        public static final int mtrl_bottom_nav_item_tint=1248;
        public static final int mtrl_bottom_nav_ripple_color=1249;
        public static final int mtrl_btn_bg_color_selector=1250;
        public static final int mtrl_btn_ripple_color=1251;
        public static final int mtrl_btn_stroke_color_selector=1252;
        public static final int mtrl_btn_text_btn_bg_color_selector=1253;
        public static final int mtrl_btn_text_btn_ripple_color=1254;
        public static final int mtrl_btn_text_color_disabled=1255;
        public static final int mtrl_btn_text_color_selector=1256;
        public static final int mtrl_btn_transparent_bg_color=1257;
        public static final int mtrl_calendar_item_stroke_color=1258;
        public static final int mtrl_calendar_selected_range=1259;
        public static final int mtrl_card_view_foreground=1260;
        public static final int mtrl_card_view_ripple=1261;
        public static final int mtrl_chip_background_color=1262;
        public static final int mtrl_chip_close_icon_tint=1263;
        public static final int mtrl_chip_ripple_color=1264;
        public static final int mtrl_chip_surface_color=1265;
        public static final int mtrl_chip_text_color=1266;
        public static final int mtrl_choice_chip_background_color=1267;
        public static final int mtrl_choice_chip_ripple_color=1268;
        public static final int mtrl_choice_chip_text_color=1269;
        public static final int mtrl_error=1270;
        public static final int mtrl_extended_fab_bg_color_selector=1271;
        public static final int mtrl_extended_fab_ripple_color=1272;
        public static final int mtrl_extended_fab_text_color_selector=1273;
        public static final int mtrl_fab_ripple_color=1274;
        public static final int mtrl_filled_background_color=1275;
        public static final int mtrl_filled_icon_tint=1276;
        public static final int mtrl_filled_stroke_color=1277;
        public static final int mtrl_indicator_text_color=1278;
        public static final int mtrl_navigation_item_background_color=1279;
        public static final int mtrl_navigation_item_icon_tint=1280;
        public static final int mtrl_navigation_item_text_color=1281;
        public static final int mtrl_on_primary_text_btn_text_color_selector=1282;
        public static final int mtrl_outlined_icon_tint=1283;
        public static final int mtrl_outlined_stroke_color=1284;
        public static final int mtrl_popupmenu_overlay_color=1285;
        public static final int mtrl_scrim_color=1286;
        public static final int mtrl_tabs_colored_ripple_color=1287;
        public static final int mtrl_tabs_icon_color_selector=1288;
        public static final int mtrl_tabs_icon_color_selector_colored=1289;
        public static final int mtrl_tabs_legacy_text_color_selector=1290;
        public static final int mtrl_tabs_ripple_color=1291;
        public static final int mtrl_text_btn_text_color_selector=1292;
        public static final int mtrl_textinput_default_box_stroke_color=1293;
        public static final int mtrl_textinput_disabled_color=1294;
        public static final int mtrl_textinput_filled_box_default_background_color=1295;
        public static final int mtrl_textinput_focused_box_stroke_color=1296;
        public static final int mtrl_textinput_hovered_box_stroke_color=1297;
        public static final int notification_action_color_filter=1298;
        public static final int notification_icon_bg_color=1299;
        public static final int permission_text_black=1300;
        public static final int permission_text_blue=1301;
        public static final int permission_text_grey=1302;
        public static final int pickerview_bgColor_default=1303;
        public static final int pickerview_bgColor_overlay=1304;
        public static final int pickerview_bg_topbar=1305;
        public static final int pickerview_timebtn_nor=1306;
        public static final int pickerview_timebtn_pre=1307;
        public static final int pickerview_topbar_title=1308;
        public static final int pickerview_wheelview_textcolor_center=1309;
        public static final int pickerview_wheelview_textcolor_divider=1310;
        public static final int pickerview_wheelview_textcolor_out=1311;
        public static final int primary_dark_material_dark=1312;
        public static final int primary_dark_material_light=1313;
        public static final int primary_material_dark=1314;
        public static final int primary_material_light=1315;
        public static final int primary_text_default_material_dark=1316;
        public static final int primary_text_default_material_light=1317;
        public static final int primary_text_disabled_material_dark=1318;
        public static final int primary_text_disabled_material_light=1319;
        public static final int ripple_material_dark=1320;
        public static final int ripple_material_light=1321;
        public static final int secondary_text_default_material_dark=1322;
        public static final int secondary_text_default_material_light=1323;
        public static final int secondary_text_disabled_material_dark=1324;
        public static final int secondary_text_disabled_material_light=1325;
        public static final int startup_skip_button=1326;
        public static final int switch_thumb_disabled_material_dark=1327;
        public static final int switch_thumb_disabled_material_light=1328;
        public static final int switch_thumb_material_dark=1329;
        public static final int switch_thumb_material_light=1330;
        public static final int switch_thumb_normal_material_dark=1331;
        public static final int switch_thumb_normal_material_light=1332;
        public static final int test_mtrl_calendar_day=1333;
        public static final int test_mtrl_calendar_day_selected=1334;
        /**
         * The text_color_ names sort by spelling, not by the word's number: four is 1335, one is
         * 1336, three is 1337 and two is 1338.
         */
        public static final int text_color_four=1335;
        public static final int text_color_one=1336;
        public static final int text_color_three=1337;
        public static final int text_color_two=1338;
        public static final int theme_warn=1339;
        public static final int tooltip_background_dark=1340;
        public static final int tooltip_background_light=1341;
        public static final int uibiz_group_divider=1342;
        public static final int uibiz_group_mine_top_divider=1343;
        public static final int uibiz_menu_item_text_primary_color=1344;
        public static final int uibiz_news_tag_select_color=1345;
        public static final int uibiz_news_tag_title_layout_bg=1346;
        public static final int uibiz_news_tag_unselect_color=1347;
        public static final int uibiz_news_title_bg=1348;
        public static final int uibiz_notice_background_color=1349;
        public static final int uibiz_station_left_button_text=1350;
        public static final int uibiz_station_right_button_text=1351;
        public static final int uibiz_station_text_primary=1352;
        public static final int uibiz_station_text_time=1353;
        public static final int uibiz_text_color=1354;
        public static final int uibiz_text_color_commbg=1355;
        public static final int uibiz_text_color_desc=1356;
        public static final int uibiz_text_color_divider=1357;
        public static final int uibiz_text_color_error=1358;
        public static final int uibiz_text_color_notice=1359;
        public static final int uibiz_text_color_primary=1360;
        public static final int uibiz_text_color_remind=1361;
        public static final int uibiz_text_color_time=1362;
        public static final int uibiz_text_color_tips=1363;
        public static final int uibiz_text_content_color=1364;
        public static final int uibiz_toolbar_with_menu_bg=1365;
        public static final int uibiz_top_banner_bg_color=1366;
        public static final int uibiz_top_phone=1367;
        public static final int uibiz_top_slogan=1368;
        public static final int uibiz_weather_text_color_black=1369;
        public static final int uibiz_weather_text_color_white=1370;
        public static final int umeng_socialize_color_group=1371;
        public static final int umeng_socialize_comments_bg=1372;
        public static final int umeng_socialize_divider=1373;
        public static final int umeng_socialize_edit_bg=1374;
        public static final int umeng_socialize_grid_divider_line=1375;
        public static final int umeng_socialize_list_item_bgcolor=1376;
        public static final int umeng_socialize_list_item_textcolor=1377;
        public static final int umeng_socialize_shareactivity=1378;
        public static final int umeng_socialize_shareactivitydefault=1379;
        public static final int umeng_socialize_text_friends_list=1380;
        public static final int umeng_socialize_text_share_content=1381;
        public static final int umeng_socialize_text_time=1382;
        public static final int umeng_socialize_text_title=1383;
        public static final int umeng_socialize_text_ucenter=1384;
        public static final int umeng_socialize_ucenter_bg=1385;
        public static final int umeng_socialize_web_bg=1386;
        public static final int user_btn_bg_radio=1387;
        public static final int user_head_text_color_right=1388;
        public static final int user_new_login_second_color=1389;
        public static final int user_text_color=1390;
        /**
         * user_text_span_color holds 1391, the last color value. dimen's first value follows at
         * 1392.
         */
        public static final int user_text_span_color=1391;
    }

    /**
     * View ids bound through ButterKnife in this package. They follow name order from 2145, one
     * past the last drawable value.
     */
    public static final class id {
        /**
         * The 20 values here rise by one per line from bt_confrim at 2145, so a new name inserted
         * in spelling order shifts every later id by one.
         */
        public static final int bt_confrim = 2145;
        public static final int et_content = 2146;
        public static final int gv_choosepic = 2147;
        public static final int iv_choosedate = 2148;
        public static final int iv_location_loading = 2149;
        public static final int ll_choosedate = 2150;
        public static final int ll_choosepic = 2151;
        public static final int ll_indicator = 2152;
        public static final int ll_location_currcity = 2153;
        public static final int ll_location_fail = 2154;
        public static final int ll_location_gpssetting = 2155;
        public static final int ll_location_loading = 2156;
        public static final int lv_city_list = 2157;
        public static final int topbar_header = 2158;
        public static final int tv_choosedate = 2159;
        public static final int tv_location_currcity = 2160;
        public static final int tv_location_gpssetting = 2161;
        public static final int tv_skip = 2162;
        public static final int tv_version_detail = 2163;
        /**
         * vp holds 2164, the last id value. The shown classes then resume at 4016 with the style
         * block.
         */
        public static final int vp = 2164;
    }
}
