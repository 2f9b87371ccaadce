package com.torderix.metro.oifi;

/**
 * Resource id constants for the style and styleable groups.
 */
public final class R2 {
    public static final class styleable {
        /**
         * Each constant is a static final int initialised from a literal, so Java treats it as a
         * compile-time constant. It can therefore appear in annotation values and switch case
         * labels, and it is copied into every class that references it. A class compiled against
         * an older value keeps that value until it is recompiled as well.
         */
        public static final int Theme_textColorAlertDialogListItem = 0xb48;
        public static final int Theme_textColorSearchUrl = 0xb49;
        public static final int Theme_toolbarNavigationButtonStyle = 0xb4a;
        public static final int Theme_toolbarStyle = 0xb4b;
        public static final int Theme_windowActionBar = 0xb4c;
        public static final int Theme_windowActionBarOverlay = 0xb4d;
        public static final int Theme_windowActionModeOverlay = 0xb4e;
        public static final int Theme_windowFixedHeightMajor = 0xb4f;
        public static final int Theme_windowFixedHeightMinor = 0xb50;
        public static final int Theme_windowFixedWidthMajor = 0xb51;
        public static final int Theme_windowFixedWidthMinor = 0xb52;
        public static final int Theme_windowMinWidthMajor = 0xb53;
        public static final int Theme_windowMinWidthMinor = 0xb54;
        public static final int Theme_windowNoTitle = 0xb55;
        /**
         * The Toolbar_ entries continue the same numbering without a gap: 0xb56 is the previous
         * entry, Theme_windowNoTitle at 0xb55, plus one. Name prefixes group the entries but do
         * not start a new range.
         */
        public static final int Toolbar_android_gravity = 0xb56;
        public static final int Toolbar_android_minHeight = 0xb57;
        public static final int Toolbar_buttonGravity = 0xb58;
        public static final int Toolbar_collapseContentDescription = 0xb59;
        public static final int Toolbar_collapseIcon = 0xb5a;
        public static final int Toolbar_contentInsetEnd = 0xb5b;
        public static final int Toolbar_contentInsetEndWithActions = 0xb5c;
        public static final int Toolbar_contentInsetLeft = 0xb5d;
        public static final int Toolbar_contentInsetRight = 0xb5e;
        public static final int Toolbar_contentInsetStart = 0xb5f;
        public static final int Toolbar_contentInsetStartWithNavigation = 0xb60;
        public static final int Toolbar_logo = 0xb61;
        public static final int Toolbar_logoDescription = 0xb62;
        public static final int Toolbar_maxButtonHeight = 0xb63;
        public static final int Toolbar_menu = 0xb64;
        public static final int Toolbar_navigationContentDescription = 0xb65;
        public static final int Toolbar_navigationIcon = 0xb66;
        public static final int Toolbar_popupTheme = 0xb67;
        public static final int Toolbar_subtitle = 0xb68;
        public static final int Toolbar_subtitleTextAppearance = 0xb69;
        public static final int Toolbar_subtitleTextColor = 0xb6a;
        public static final int Toolbar_title = 0xb6b;
        public static final int Toolbar_titleMargin = 0xb6c;
        public static final int Toolbar_titleMarginBottom = 0xb6d;
        public static final int Toolbar_titleMarginEnd = 0xb6e;
        public static final int Toolbar_titleMarginStart = 0xb6f;
        public static final int Toolbar_titleMarginTop = 0xb70;
        public static final int Toolbar_titleMargins = 0xb71;
        public static final int Toolbar_titleTextAppearance = 0xb72;
        public static final int Toolbar_titleTextColor = 0xb73;
        /**
         * VerCodeEditText_ entries sit in the same sequence as the library-style names around
         * them. Nothing here marks them as a separate range, so they follow the same ordering and
         * uniqueness rules.
         */
        public static final int VerCodeEditText_bottomLineHeight = 0xb74;
        public static final int VerCodeEditText_bottomLineNormalColor = 0xb75;
        public static final int VerCodeEditText_bottomLineSelectedColor = 0xb76;
        public static final int VerCodeEditText_cursorColor = 0xb77;
        public static final int VerCodeEditText_cursorDuration = 0xb78;
        public static final int VerCodeEditText_cursorWidth = 0xb79;
        public static final int VerCodeEditText_figures = 0xb7a;
        public static final int VerCodeEditText_selectedBackgroundColor = 0xb7b;
        public static final int VerCodeEditText_verCodeMargin = 0xb7c;
        /**
         * View_ sorts before ViewBackgroundHelper_ and ViewStubCompat_ because the underscore
         * compares lower than a letter. The values keep increasing across that boundary, from
         * 0xb83 to 0xb84.
         */
        public static final int View_android_focusable = 0xb7d;
        public static final int View_android_theme = 0xb7e;
        public static final int View_backgroundTint = 0xb7f;
        public static final int View_backgroundTintMode = 0xb80;
        public static final int View_paddingEnd = 0xb81;
        public static final int View_paddingStart = 0xb82;
        public static final int View_theme = 0xb83;
        public static final int ViewBackgroundHelper_android_background = 0xb84;
        public static final int ViewBackgroundHelper_backgroundTint = 0xb85;
        public static final int ViewBackgroundHelper_backgroundTintMode = 0xb86;
        public static final int ViewStubCompat_android_id = 0xb87;
        public static final int ViewStubCompat_android_inflatedId = 0xb88;
        public static final int ViewStubCompat_android_layout = 0xb89;
    }

    public static final class style {
        /**
         * Values must stay unique within this class. Two constants with the same value would make
         * a switch that uses both as case labels fail to compile. Any lookup keyed by value would
         * then also be unable to tell the two entries apart.
         */
        public static final int AlertDialog_AppCompat = 0x735;
        public static final int AlertDialog_AppCompat_Light = 0x736;
        public static final int Animation_AppCompat_Dialog = 0x737;
        public static final int Animation_AppCompat_DropDownUp = 0x738;
        public static final int Animation_AppCompat_Tooltip = 0x739;
        public static final int Base_AlertDialog_AppCompat = 0x73a;
        public static final int Base_AlertDialog_AppCompat_Light = 0x73b;
        public static final int Base_Animation_AppCompat_Dialog = 0x73c;
        public static final int Base_Animation_AppCompat_DropDownUp = 0x73d;
        public static final int Base_Animation_AppCompat_Tooltip = 0x73e;
        /**
         * Base_DialogWindowTitleBackground_AppCompat comes before Base_DialogWindowTitle_AppCompat
         * because a letter compares lower than the underscore. The numbering, 0x73f then 0x740,
         * follows this listing order rather than name length.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 0x73f;
        public static final int Base_DialogWindowTitle_AppCompat = 0x740;
        public static final int Base_TextAppearance_AppCompat = 0x741;
        public static final int Base_TextAppearance_AppCompat_Body1 = 0x742;
        public static final int Base_TextAppearance_AppCompat_Body2 = 0x743;
        public static final int Base_TextAppearance_AppCompat_Button = 0x744;
        public static final int Base_TextAppearance_AppCompat_Caption = 0x745;
        public static final int Base_TextAppearance_AppCompat_Display1 = 0x746;
        public static final int Base_TextAppearance_AppCompat_Display2 = 0x747;
        public static final int Base_TextAppearance_AppCompat_Display3 = 0x748;
        public static final int Base_TextAppearance_AppCompat_Display4 = 0x749;
        public static final int Base_TextAppearance_AppCompat_Headline = 0x74a;
        public static final int Base_TextAppearance_AppCompat_Inverse = 0x74b;
        public static final int Base_TextAppearance_AppCompat_Large = 0x74c;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x74d;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x74e;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x74f;
        public static final int Base_TextAppearance_AppCompat_Medium = 0x750;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x751;
        public static final int Base_TextAppearance_AppCompat_Menu = 0x752;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 0x753;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x754;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x755;
        public static final int Base_TextAppearance_AppCompat_Small = 0x756;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x757;
        public static final int Base_TextAppearance_AppCompat_Subhead = 0x758;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x759;
        public static final int Base_TextAppearance_AppCompat_Title = 0x75a;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x75b;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 0x75c;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x75d;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x75e;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x75f;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x760;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x761;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x762;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x763;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x764;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x765;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x766;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x767;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x768;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x769;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x76a;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x76b;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x76c;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x76d;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x76e;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x76f;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x770;
        public static final int Base_ThemeOverlay_AppCompat = 0x771;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x772;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 0x773;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x774;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 0x775;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x776;
        public static final int Base_ThemeOverlay_AppCompat_Light = 0x777;
        public static final int Base_Theme_AppCompat = 0x778;
        public static final int Base_Theme_AppCompat_CompactMenu = 0x779;
        public static final int Base_Theme_AppCompat_Dialog = 0x77a;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x77b;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 0x77c;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x77d;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x77e;
        public static final int Base_Theme_AppCompat_Light = 0x77f;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x780;
        public static final int Base_Theme_AppCompat_Light_Dialog = 0x781;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x782;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x783;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x784;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x785;
        public static final int Base_V11_Theme_AppCompat_Dialog = 0x786;
        public static final int Base_V11_Theme_AppCompat_Light_Dialog = 0x787;
        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 0x788;
        public static final int Base_V12_Widget_AppCompat_EditText = 0x789;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x78a;
        public static final int Base_V21_Theme_AppCompat = 0x78b;
        public static final int Base_V21_Theme_AppCompat_Dialog = 0x78c;
        public static final int Base_V21_Theme_AppCompat_Light = 0x78d;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x78e;
        public static final int Base_V22_Theme_AppCompat = 0x78f;
        public static final int Base_V22_Theme_AppCompat_Light = 0x790;
        public static final int Base_V23_Theme_AppCompat = 0x791;
        public static final int Base_V23_Theme_AppCompat_Light = 0x792;
        public static final int Base_V26_Theme_AppCompat = 0x793;
        public static final int Base_V26_Theme_AppCompat_Light = 0x794;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 0x795;
        public static final int Base_V28_Theme_AppCompat = 0x796;
        public static final int Base_V28_Theme_AppCompat_Light = 0x797;
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x798;
        public static final int Base_V7_Theme_AppCompat = 0x799;
        public static final int Base_V7_Theme_AppCompat_Dialog = 0x79a;
        public static final int Base_V7_Theme_AppCompat_Light = 0x79b;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x79c;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x79d;
        public static final int Base_V7_Widget_AppCompat_EditText = 0x79e;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 0x79f;
        public static final int Base_Widget_AppCompat_ActionBar = 0x7a0;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x7a1;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x7a2;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x7a3;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x7a4;
        public static final int Base_Widget_AppCompat_ActionButton = 0x7a5;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7a6;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x7a7;
        public static final int Base_Widget_AppCompat_ActionMode = 0x7a8;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 0x7a9;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x7aa;
        public static final int Base_Widget_AppCompat_Button = 0x7ab;
        public static final int Base_Widget_AppCompat_ButtonBar = 0x7ac;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x7ad;
        public static final int Base_Widget_AppCompat_Button_Borderless = 0x7ae;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x7af;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7b0;
        public static final int Base_Widget_AppCompat_Button_Colored = 0x7b1;
        public static final int Base_Widget_AppCompat_Button_Small = 0x7b2;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x7b3;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x7b4;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x7b5;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x7b6;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x7b7;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7b8;
        public static final int Base_Widget_AppCompat_EditText = 0x7b9;
        public static final int Base_Widget_AppCompat_ImageButton = 0x7ba;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 0x7bb;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7bc;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7bd;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7be;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7bf;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7c0;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x7c1;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7c2;
        public static final int Base_Widget_AppCompat_ListMenuView = 0x7c3;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 0x7c4;
        public static final int Base_Widget_AppCompat_ListView = 0x7c5;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 0x7c6;
        public static final int Base_Widget_AppCompat_ListView_Menu = 0x7c7;
        public static final int Base_Widget_AppCompat_PopupMenu = 0x7c8;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7c9;
        public static final int Base_Widget_AppCompat_PopupWindow = 0x7ca;
        public static final int Base_Widget_AppCompat_ProgressBar = 0x7cb;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7cc;
        public static final int Base_Widget_AppCompat_RatingBar = 0x7cd;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0x7ce;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 0x7cf;
        public static final int Base_Widget_AppCompat_SearchView = 0x7d0;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x7d1;
        public static final int Base_Widget_AppCompat_SeekBar = 0x7d2;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 0x7d3;
        public static final int Base_Widget_AppCompat_Spinner = 0x7d4;
        public static final int Base_Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7d5;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x7d6;
        public static final int Base_Widget_AppCompat_TextView = 0x7d7;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x7d8;
        public static final int Base_Widget_AppCompat_Toolbar = 0x7d9;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7da;
        /**
         * Entries from here to Permission_WrapContent (0x7db to 0x7ed) carry no AppCompat prefix,
         * yet they share the one consecutive sequence with the AppCompat styles. Their position is
         * set only by name order.
         */
        public static final int Bubble_TextAppearance_Dark = 0x7db;
        public static final int Bubble_TextAppearance_Light = 0x7dc;
        public static final int BwtAlertDialogStyle = 0x7dd;
        public static final int BwtBottomAlphaAnimation = 0x7de;
        public static final int BwtBottomMenuAnimation = 0x7df;
        public static final int BwtCenterAlphaAnimation = 0x7e0;
        public static final int ClusterIcon_TextAppearance = 0x7e1;
        public static final int Permission = 0x7e2;
        public static final int Permission_MatchParent = 0x7e3;
        public static final int Permission_Theme = 0x7e4;
        public static final int Permission_Theme_Activity = 0x7e5;
        public static final int Permission_Theme_Activity_Transparent = 0x7e6;
        public static final int Permission_Theme_Dialog = 0x7e7;
        public static final int Permission_Theme_Dialog_Transparent = 0x7e8;
        public static final int Permission_Theme_Dialog_Wait = 0x7e9;
        public static final int Permission_Widget = 0x7ea;
        public static final int Permission_Widget_Progress = 0x7eb;
        public static final int Permission_Widget_Progress_Wait = 0x7ec;
        public static final int Permission_WrapContent = 0x7ed;
        public static final int Platform_AppCompat = 0x7ee;
        public static final int Platform_AppCompat_Light = 0x7ef;
        public static final int Platform_ThemeOverlay_AppCompat = 0x7f0;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x7f1;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 0x7f2;
        public static final int Platform_V11_AppCompat = 0x7f3;
        public static final int Platform_V11_AppCompat_Light = 0x7f4;
        public static final int Platform_V14_AppCompat = 0x7f5;
        public static final int Platform_V14_AppCompat_Light = 0x7f6;
        public static final int Platform_V21_AppCompat = 0x7f7;
        public static final int Platform_V21_AppCompat_Light = 0x7f8;
        public static final int Platform_V25_AppCompat = 0x7f9;
        public static final int Platform_V25_AppCompat_Light = 0x7fa;
        public static final int Platform_Widget_AppCompat_Spinner = 0x7fb;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x7fc;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7fd;
        public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow = 0x7fe;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7ff;
        /**
         * The values pass from 0x7ff to 0x800 here with no gap. These are plain int values, so no
         * bit-width boundary applies at this point.
         */
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x800;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x801;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 0x802;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 0x803;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x804;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 0x805;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x806;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x807;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x808;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x809;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x80a;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x80b;
        public static final int RtlOverlay_Widget_AppCompat_Toolbar_Button_Navigation = 0x80c;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x80d;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x80e;
        /**
         * This is the start of the TextAppearance_ names without a Base_ prefix, which sort after
         * the Rtl entries. The class ends at 0x812 with TextAppearance_AppCompat_Button, and a
         * following entry would take 0x813 to keep the sequence unbroken.
         */
        public static final int TextAppearance_AppCompat = 0x80f;
        public static final int TextAppearance_AppCompat_Body1 = 0x810;
        public static final int TextAppearance_AppCompat_Body2 = 0x811;
        public static final int TextAppearance_AppCompat_Button = 0x812;
    }
}
