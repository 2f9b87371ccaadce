package com.torderix.metro;

/**
 * Every field below is a static final int with a constant initializer, so the Java compiler copies
 * its value into each class that reads it rather than looking the field up at run time. A class
 * compiled against an old value keeps that old value until it is compiled again. Changing a number
 * here therefore only takes effect in callers that are rebuilt with this file. Because the fields
 * are constant expressions, they can also be used in annotation arguments and in switch case
 * labels, which a non-constant field could not.
 */
public final class R2 {

  /**
   * Holds 56 values, from 6087 through 6142, one apart with no gaps: 6142 - 6087 + 1 = 56. This
   * range does not overlap the 4016 to 4253 range in style, so within this file a value alone
   * tells which nested class and field it belongs to.
   */
  public static final class styleable {
    /**
     * The order is by the name before each attribute and then by the attribute. That is why every
     * View_ entry comes before ViewBackgroundHelper_, even though '_' sorts after 'B' in plain
     * character order. Each value is one more than the one above it. Adding a name in the middle
     * and keeping that pattern means moving every later value up by one, and every class that
     * reads a moved value must be recompiled.
     */
    public static final int Toolbar_titleMargin = 6087;
    public static final int Toolbar_titleMarginBottom = 6088;
    public static final int Toolbar_titleMarginEnd = 6089;
    public static final int Toolbar_titleMarginStart = 6090;
    public static final int Toolbar_titleMarginTop = 6091;
    public static final int Toolbar_titleMargins = 6092;
    public static final int Toolbar_titleTextAppearance = 6093;
    public static final int Toolbar_titleTextColor = 6094;
    public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 6095;
    public static final int TwoLevelHeader_srlEnableRefresh = 6096;
    public static final int TwoLevelHeader_srlEnableTwoLevel = 6097;
    public static final int TwoLevelHeader_srlFloorDuration = 6098;
    /**
     * Both srlFloorRage and srlFloorRate exist as separate fields with separate values, as do the
     * Max and Refresh pairs below. A caller must use the exact name it needs.
     */
    public static final int TwoLevelHeader_srlFloorRage = 6099;
    public static final int TwoLevelHeader_srlFloorRate = 6100;
    public static final int TwoLevelHeader_srlMaxRage = 6101;
    public static final int TwoLevelHeader_srlMaxRate = 6102;
    public static final int TwoLevelHeader_srlRefreshRage = 6103;
    public static final int TwoLevelHeader_srlRefreshRate = 6104;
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
     * View_ sorts after VerCodeEditText_ because 'i' comes after 'e'. The values keep rising by
     * one across that change of prefix.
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
    public static final int ViewPager2_android_orientation = 6124;
    public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 6125;
    public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 6126;
    public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 6127;
    public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 6128;
    public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 6129;
    public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 6130;
    public static final int ViewStubCompat_android_id = 6131;
    public static final int ViewStubCompat_android_inflatedId = 6132;
    public static final int ViewStubCompat_android_layout = 6133;
    /**
     * Lower-case names come after all upper-case ones, matching character-code order in which 'Z'
     * comes before 'a'. They carry on from 6133 with no gap.
     */
    public static final int bwt_topView_bwt_bg_default = 6134;
    public static final int bwt_topView_bwt_text_color = 6135;
    public static final int bwt_topView_bwt_view_height = 6136;
    public static final int pickerview_pickerview_dividerColor = 6137;
    public static final int pickerview_pickerview_gravity = 6138;
    public static final int pickerview_pickerview_lineSpacingMultiplier = 6139;
    public static final int pickerview_pickerview_textColorCenter = 6140;
    public static final int pickerview_pickerview_textColorOut = 6141;
    /**
     * This is the last value in the class. A new field that keeps the one-apart pattern at the end
     * would take 6143.
     */
    public static final int pickerview_pickerview_textSize = 6142;
  }

  /**
   * Holds 238 values, from 4016 through 4253, one apart with no gaps: 4253 - 4016 + 1 = 238.
   * Unlike styleable, this class is ordered by plain character order over the whole name.
   */
  public static final class style {
    public static final int AlertDialogStyle = 4016;
    public static final int AlertDialog_AppCompat = 4017;
    public static final int AlertDialog_AppCompat_Light = 4018;
    public static final int Animation_AppCompat_Dialog = 4019;
    public static final int Animation_AppCompat_DropDownUp = 4020;
    public static final int Animation_AppCompat_Tooltip = 4021;
    public static final int Animation_Catalyst_RedBox = 4022;
    public static final int Animation_Design_BottomSheetDialog = 4023;
    public static final int Animation_MaterialComponents_BottomSheetDialog = 4024;
    public static final int AppTheme = 4025;
    public static final int Base_AlertDialog_AppCompat = 4026;
    public static final int Base_AlertDialog_AppCompat_Light = 4027;
    public static final int Base_Animation_AppCompat_Dialog = 4028;
    public static final int Base_Animation_AppCompat_DropDownUp = 4029;
    public static final int Base_Animation_AppCompat_Tooltip = 4030;
    public static final int Base_CardView = 4031;
    /**
     * Base_DialogWindowTitleBackground_AppCompat comes before Base_DialogWindowTitle_AppCompat
     * because 'B' has a lower character code than '_'. Reordering these two lines without swapping
     * their values would break the rising sequence.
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
     * Names starting Base_ThemeOverlay come before Base_Theme_ for the same reason: 'O' sorts
     * before '_'.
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
     * Versioned names are ordered as text, not as numbers. So V11, V12, V14, V21 through V28 all
     * come before V7 here, because '1' and '2' sort before '7'.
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
    public static final int Bubble_TextAppearance_Dark = 4240;
    public static final int Bubble_TextAppearance_Light = 4241;
    /**
     * The Bwt names fall between Bubble_ and CalendarDatePickerDialog in character order, and
     * their values continue the same one-apart sequence as the framework-style names around them.
     */
    public static final int BwtAlertDialogStyle = 4242;
    public static final int BwtBottomAlphaAnimation = 4243;
    public static final int BwtBottomMenuAnimation = 4244;
    public static final int BwtCenterAlphaAnimation = 4245;
    public static final int CalendarDatePickerDialog = 4246;
    public static final int CalendarDatePickerStyle = 4247;
    public static final int CardView = 4248;
    public static final int CardView_Dark = 4249;
    public static final int CardView_Light = 4250;
    public static final int ClockTimePickerDialog = 4251;
    public static final int ClockTimePickerStyle = 4252;
    /**
     * This is the last value in the class. A new field that keeps the one-apart pattern at the end
     * would take 4254.
     */
    public static final int ClusterIcon_TextAppearance = 4253;
  }
}
