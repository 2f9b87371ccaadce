/*
 * Defines R2, which holds only int constants sorted by kind into static nested classes, with no
 * methods and no state that changes at run time. Each field is public static final and set from a
 * literal, so it is a compile-time constant. The compiler copies its value into every class that
 * reads it, so a changed value reaches those classes only when they are recompiled, and such a
 * field may serve as a switch case label or an annotation element value. Within each nested class
 * the values rise by one per line with none skipped, and no two nested classes share a value, so
 * each number here belongs to exactly one name. Nothing is computed, so no call order or setup
 * applies.
 */
package com.torderix.metro.oifi;

/**
 * Declared final, so it cannot be subclassed. Its only members are the nested classes below, which
 * hold constants.
 */
public final class R2 {
    /**
     * Holds 406 constants whose values climb by one per line, from 0x09f4 (9·256 + 15·16 + 4 =
     * 2548) up to 0x0b89 (2953), with none skipped or repeated. Each name is a group prefix, an
     * underscore and an attribute part. A group's entries sit on adjacent lines, so each group
     * owns one unbroken value range. No group prefix is a field on its own.
     */
    public static final class styleable {
        /**
         * The GenericDraweeHierarchy_ group opens the class at 2548 and runs eleven entries to
         * viewAspectRatio. The same eleven attribute parts come back in the SimpleDraweeView_
         * group below with other values, so a constant from one group cannot be used where the
         * other's is read.
         */
        public static final int GenericDraweeHierarchy_roundBottomStart = 0x09f4;
        public static final int GenericDraweeHierarchy_roundTopEnd = 0x09f5;
        public static final int GenericDraweeHierarchy_roundTopLeft = 0x09f6;
        public static final int GenericDraweeHierarchy_roundTopRight = 0x09f7;
        public static final int GenericDraweeHierarchy_roundTopStart = 0x09f8;
        public static final int GenericDraweeHierarchy_roundWithOverlayColor = 0x09f9;
        /**
         * As a worked number, 0x09fa is 2304 + 250 = 2554, six past the group's first value of
         * 2548, matching its sixth place after roundBottomStart.
         */
        public static final int GenericDraweeHierarchy_roundedCornerRadius = 0x09fa;
        public static final int GenericDraweeHierarchy_roundingBorderColor = 0x09fb;
        public static final int GenericDraweeHierarchy_roundingBorderPadding = 0x09fc;
        public static final int GenericDraweeHierarchy_roundingBorderWidth = 0x09fd;
        /**
         * This is the last entry of its group at 0x09fe (2558), and the very next value already
         * belongs to GradientColor_. An entry added here would need every later styleable value
         * moved up by one, or a value that no nested class in R2 uses.
         */
        public static final int GenericDraweeHierarchy_viewAspectRatio = 0x09fe;
        /**
         * The GradientColor_ group has twelve entries, 0x09ff (2559) through 0x0a0a (2570), and
         * every name in it carries the android_ part.
         */
        public static final int GradientColor_android_centerColor = 0x09ff;
        /**
         * The hex literal rolls over from 0x09ff to 0x0a00 between these two lines. The leading 0
         * only pads the digits, so 0x0a00 is 10·256 = 2560, one more than 2559.
         */
        public static final int GradientColor_android_centerX = 0x0a00;
        public static final int GradientColor_android_centerY = 0x0a01;
        public static final int GradientColor_android_endColor = 0x0a02;
        public static final int GradientColor_android_endX = 0x0a03;
        public static final int GradientColor_android_endY = 0x0a04;
        public static final int GradientColor_android_gradientRadius = 0x0a05;
        public static final int GradientColor_android_startColor = 0x0a06;
        public static final int GradientColor_android_startX = 0x0a07;
        public static final int GradientColor_android_startY = 0x0a08;
        public static final int GradientColor_android_tileMode = 0x0a09;
        public static final int GradientColor_android_type = 0x0a0a;
        /**
         * GradientColorItem_ is a separate group of two, 0x0a0b (2571) and 0x0a0c (2572). It comes
         * after all twelve GradientColor_ lines rather than among them, even though its name
         * starts with the same letters.
         */
        public static final int GradientColorItem_android_color = 0x0a0b;
        public static final int GradientColorItem_android_offset = 0x0a0c;
        /**
         * LinearLayoutCompat_ has nine entries, 0x0a0d (2573) through 0x0a15 (2581). Its five
         * android_ names come first, then the four without that part, from divider to
         * showDividers.
         */
        public static final int LinearLayoutCompat_android_baselineAligned = 0x0a0d;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 0x0a0e;
        public static final int LinearLayoutCompat_android_gravity = 0x0a0f;
        public static final int LinearLayoutCompat_android_orientation = 0x0a10;
        public static final int LinearLayoutCompat_android_weightSum = 0x0a11;
        public static final int LinearLayoutCompat_divider = 0x0a12;
        public static final int LinearLayoutCompat_dividerPadding = 0x0a13;
        public static final int LinearLayoutCompat_measureWithLargestChild = 0x0a14;
        public static final int LinearLayoutCompat_showDividers = 0x0a15;
        /**
         * LinearLayoutCompat_Layout_ has four entries, 0x0a16 (2582) to 0x0a19 (2585). These names
         * also begin with LinearLayoutCompat_, yet they follow showDividers instead of mixing with
         * the earlier lines, so a name's leading letters alone do not fix its place in the
         * sequence.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 0x0a16;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 0x0a17;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 0x0a18;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 0x0a19;
        /**
         * ListPopupWindow_ takes the two values 2586 and 2587. The same two attribute parts appear
         * again under Spinner_ at 0x0ab9 and 0x0abb as separate constants.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 0x0a1a;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 0x0a1b;
        /**
         * MaterialEditText_ has 31 entries from 0x0a1c (2588) to 0x0a3a (2618), all with a met_
         * part. The attr class lists the same 31 met_ names in the same order from 265 to 295, so
         * in this group the styleable value minus 2323 gives the attr value. That offset holds
         * only while both runs keep their present start values and order.
         */
        public static final int MaterialEditText_met_accentTypeface = 0x0a1c;
        public static final int MaterialEditText_met_autoValidate = 0x0a1d;
        public static final int MaterialEditText_met_baseColor = 0x0a1e;
        public static final int MaterialEditText_met_bottomTextSize = 0x0a1f;
        public static final int MaterialEditText_met_checkCharactersCountAtBeginning = 0x0a20;
        public static final int MaterialEditText_met_clearButton = 0x0a21;
        /**
         * As a worked example of that offset, 0x0a22 is 2560 + 34 = 2594, and 2594 − 2323 = 271,
         * which is the value of attr.met_errorColor.
         */
        public static final int MaterialEditText_met_errorColor = 0x0a22;
        public static final int MaterialEditText_met_floatingLabel = 0x0a23;
        public static final int MaterialEditText_met_floatingLabelAlwaysShown = 0x0a24;
        public static final int MaterialEditText_met_floatingLabelAnimating = 0x0a25;
        public static final int MaterialEditText_met_floatingLabelPadding = 0x0a26;
        public static final int MaterialEditText_met_floatingLabelText = 0x0a27;
        public static final int MaterialEditText_met_floatingLabelTextColor = 0x0a28;
        public static final int MaterialEditText_met_floatingLabelTextSize = 0x0a29;
        public static final int MaterialEditText_met_helperText = 0x0a2a;
        public static final int MaterialEditText_met_helperTextAlwaysShown = 0x0a2b;
        public static final int MaterialEditText_met_helperTextColor = 0x0a2c;
        public static final int MaterialEditText_met_hideUnderline = 0x0a2d;
        public static final int MaterialEditText_met_iconLeft = 0x0a2e;
        public static final int MaterialEditText_met_iconPadding = 0x0a2f;
        public static final int MaterialEditText_met_iconRight = 0x0a30;
        public static final int MaterialEditText_met_maxCharacters = 0x0a31;
        public static final int MaterialEditText_met_minBottomTextLines = 0x0a32;
        public static final int MaterialEditText_met_minCharacters = 0x0a33;
        public static final int MaterialEditText_met_primaryColor = 0x0a34;
        public static final int MaterialEditText_met_singleLineEllipsis = 0x0a35;
        public static final int MaterialEditText_met_textColor = 0x0a36;
        public static final int MaterialEditText_met_textColorHint = 0x0a37;
        public static final int MaterialEditText_met_typeface = 0x0a38;
        public static final int MaterialEditText_met_underlineColor = 0x0a39;
        public static final int MaterialEditText_met_validateOnFocusLost = 0x0a3a;
        /**
         * MenuGroup_ has six entries, 0x0a3b (2619) to 0x0a40 (2624), and every name in it has the
         * android_ part.
         */
        public static final int MenuGroup_android_checkableBehavior = 0x0a3b;
        public static final int MenuGroup_android_enabled = 0x0a3c;
        public static final int MenuGroup_android_id = 0x0a3d;
        public static final int MenuGroup_android_menuCategory = 0x0a3e;
        public static final int MenuGroup_android_orderInCategory = 0x0a3f;
        public static final int MenuGroup_android_visible = 0x0a40;
        /**
         * MenuItem_ is 23 entries, 0x0a41 (2625) through 0x0a57 (2647). Its android_ names fall
         * between alphabeticModifiers and contentDescription, rather than leading the group as
         * they do in LinearLayoutCompat_.
         */
        public static final int MenuItem_actionLayout = 0x0a41;
        public static final int MenuItem_actionProviderClass = 0x0a42;
        public static final int MenuItem_actionViewClass = 0x0a43;
        public static final int MenuItem_alphabeticModifiers = 0x0a44;
        public static final int MenuItem_android_alphabeticShortcut = 0x0a45;
        public static final int MenuItem_android_checkable = 0x0a46;
        public static final int MenuItem_android_checked = 0x0a47;
        public static final int MenuItem_android_enabled = 0x0a48;
        public static final int MenuItem_android_icon = 0x0a49;
        public static final int MenuItem_android_id = 0x0a4a;
        public static final int MenuItem_android_menuCategory = 0x0a4b;
        public static final int MenuItem_android_numericShortcut = 0x0a4c;
        public static final int MenuItem_android_onClick = 0x0a4d;
        public static final int MenuItem_android_orderInCategory = 0x0a4e;
        public static final int MenuItem_android_title = 0x0a4f;
        public static final int MenuItem_android_titleCondensed = 0x0a50;
        public static final int MenuItem_android_visible = 0x0a51;
        /**
         * 0x0a52 is 2642. It shares its attribute part with attr.contentDescription, which is 150;
         * the two ints are unrelated and are never equal.
         */
        public static final int MenuItem_contentDescription = 0x0a52;
        public static final int MenuItem_iconTint = 0x0a53;
        public static final int MenuItem_iconTintMode = 0x0a54;
        public static final int MenuItem_numericModifiers = 0x0a55;
        public static final int MenuItem_showAsAction = 0x0a56;
        public static final int MenuItem_tooltipText = 0x0a57;
        /**
         * MenuView_ has nine entries, 0x0a58 (2648) to 0x0a60 (2656), the last two without the
         * android_ part.
         */
        public static final int MenuView_android_headerBackground = 0x0a58;
        public static final int MenuView_android_horizontalDivider = 0x0a59;
        public static final int MenuView_android_itemBackground = 0x0a5a;
        public static final int MenuView_android_itemIconDisabledAlpha = 0x0a5b;
        public static final int MenuView_android_itemTextAppearance = 0x0a5c;
        public static final int MenuView_android_verticalDivider = 0x0a5d;
        public static final int MenuView_android_windowAnimationStyle = 0x0a5e;
        public static final int MenuView_preserveIconSpacing = 0x0a5f;
        public static final int MenuView_subMenuArrow = 0x0a60;
        /**
         * OifiLikeView_ takes three values, 0x0a61 (2657) to 0x0a63 (2659). The attr names
         * oifiCirRadius, oifiCycleTime and oifiDefaultColor are 302 to 304, so here the styleable
         * value is the attr value plus 2355.
         */
        public static final int OifiLikeView_oifiCirRadius = 0x0a61;
        public static final int OifiLikeView_oifiCycleTime = 0x0a62;
        public static final int OifiLikeView_oifiDefaultColor = 0x0a63;
        /**
         * OifiRippleBackground_ has eight rb_ entries, 0x0a64 (2660) to 0x0a6b (2667). They match
         * the eight rb_ names in attr, 336 to 343, in the same order, which gives a fixed offset
         * of 2324 for this group.
         */
        public static final int OifiRippleBackground_rb_color = 0x0a64;
        public static final int OifiRippleBackground_rb_duration = 0x0a65;
        public static final int OifiRippleBackground_rb_radius = 0x0a66;
        public static final int OifiRippleBackground_rb_repeatCount = 0x0a67;
        public static final int OifiRippleBackground_rb_rippleAmount = 0x0a68;
        /**
         * As a trace of that offset, 0x0a69 is 2560 + 105 = 2665, and 2665 − 2324 = 341, the value
         * of attr.rb_scale.
         */
        public static final int OifiRippleBackground_rb_scale = 0x0a69;
        public static final int OifiRippleBackground_rb_strokeWidth = 0x0a6a;
        public static final int OifiRippleBackground_rb_type = 0x0a6b;
        /**
         * PayPsdInputView_ has ten entries, 0x0a6c (2668) to 0x0a75 (2677). Unlike the met_ and
         * rb_ groups, no single offset links it to attr: bottomLineColor is 110 and circleColor is
         * 133 there, but 2668 and 2669 here.
         */
        public static final int PayPsdInputView_bottomLineColor = 0x0a6c;
        public static final int PayPsdInputView_circleColor = 0x0a6d;
        public static final int PayPsdInputView_divideLineColor = 0x0a6e;
        public static final int PayPsdInputView_divideLineWidth = 0x0a6f;
        public static final int PayPsdInputView_maxCount = 0x0a70;
        public static final int PayPsdInputView_psdType = 0x0a71;
        public static final int PayPsdInputView_radius = 0x0a72;
        public static final int PayPsdInputView_rectAngle = 0x0a73;
        public static final int PayPsdInputView_textOrPoint = 0x0a74;
        public static final int PayPsdInputView_textSize = 0x0a75;
        /**
         * PopupWindow_ has three entries (2678 to 2680), and the one-entry group
         * PopupWindowBackgroundState_ follows right after at 2681.
         */
        public static final int PopupWindow_android_popupAnimationStyle = 0x0a76;
        public static final int PopupWindow_android_popupBackground = 0x0a77;
        public static final int PopupWindow_overlapAnchor = 0x0a78;
        public static final int PopupWindowBackgroundState_state_above_anchor = 0x0a79;
        /**
         * RecycleListView_ takes 2682 and 2683. It is a different group from RecyclerView_, which
         * starts on the next line.
         */
        public static final int RecycleListView_paddingBottomNoButtons = 0x0a7a;
        public static final int RecycleListView_paddingTopNoTitle = 0x0a7b;
        /**
         * RecyclerView_ has twelve entries, 0x0a7c (2684) to 0x0a87 (2695). The three android_
         * names lead, then fastScrollEnabled through stackFromEnd.
         */
        public static final int RecyclerView_android_clipToPadding = 0x0a7c;
        public static final int RecyclerView_android_descendantFocusability = 0x0a7d;
        public static final int RecyclerView_android_orientation = 0x0a7e;
        public static final int RecyclerView_fastScrollEnabled = 0x0a7f;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 0x0a80;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 0x0a81;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 0x0a82;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 0x0a83;
        public static final int RecyclerView_layoutManager = 0x0a84;
        public static final int RecyclerView_reverseLayout = 0x0a85;
        public static final int RecyclerView_spanCount = 0x0a86;
        public static final int RecyclerView_stackFromEnd = 0x0a87;
        /**
         * SearchView_ has 17 entries, 0x0a88 (2696) to 0x0a98 (2712), the four android_ names
         * first.
         */
        public static final int SearchView_android_focusable = 0x0a88;
        public static final int SearchView_android_imeOptions = 0x0a89;
        public static final int SearchView_android_inputType = 0x0a8a;
        public static final int SearchView_android_maxWidth = 0x0a8b;
        public static final int SearchView_closeIcon = 0x0a8c;
        public static final int SearchView_commitIcon = 0x0a8d;
        public static final int SearchView_defaultQueryHint = 0x0a8e;
        public static final int SearchView_goIcon = 0x0a8f;
        public static final int SearchView_iconifiedByDefault = 0x0a90;
        public static final int SearchView_layout = 0x0a91;
        public static final int SearchView_queryBackground = 0x0a92;
        public static final int SearchView_queryHint = 0x0a93;
        public static final int SearchView_searchHintIcon = 0x0a94;
        public static final int SearchView_searchIcon = 0x0a95;
        public static final int SearchView_submitBackground = 0x0a96;
        public static final int SearchView_suggestionRowLayout = 0x0a97;
        public static final int SearchView_voiceIcon = 0x0a98;
        /**
         * SimpleDraweeView_ has 31 entries, 0x0a99 (2713) to 0x0ab7 (2743), the second-largest
         * group after Theme_.
         */
        public static final int SimpleDraweeView_actualImageResource = 0x0a99;
        public static final int SimpleDraweeView_actualImageScaleType = 0x0a9a;
        public static final int SimpleDraweeView_actualImageUri = 0x0a9b;
        public static final int SimpleDraweeView_backgroundImage = 0x0a9c;
        public static final int SimpleDraweeView_fadeDuration = 0x0a9d;
        public static final int SimpleDraweeView_failureImage = 0x0a9e;
        public static final int SimpleDraweeView_failureImageScaleType = 0x0a9f;
        public static final int SimpleDraweeView_overlayImage = 0x0aa0;
        public static final int SimpleDraweeView_placeholderImage = 0x0aa1;
        public static final int SimpleDraweeView_placeholderImageScaleType = 0x0aa2;
        public static final int SimpleDraweeView_pressedStateOverlayImage = 0x0aa3;
        public static final int SimpleDraweeView_progressBarAutoRotateInterval = 0x0aa4;
        public static final int SimpleDraweeView_progressBarImage = 0x0aa5;
        public static final int SimpleDraweeView_progressBarImageScaleType = 0x0aa6;
        public static final int SimpleDraweeView_retryImage = 0x0aa7;
        public static final int SimpleDraweeView_retryImageScaleType = 0x0aa8;
        public static final int SimpleDraweeView_roundAsCircle = 0x0aa9;
        public static final int SimpleDraweeView_roundBottomEnd = 0x0aaa;
        public static final int SimpleDraweeView_roundBottomLeft = 0x0aab;
        public static final int SimpleDraweeView_roundBottomRight = 0x0aac;
        /**
         * From here to viewAspectRatio, the eleven names repeat the attribute parts of
         * GenericDraweeHierarchy_ at the top of the class. Each is exactly 185 higher: 0x0aad is
         * 2733, and 2733 − 2548 = 185.
         */
        public static final int SimpleDraweeView_roundBottomStart = 0x0aad;
        public static final int SimpleDraweeView_roundTopEnd = 0x0aae;
        public static final int SimpleDraweeView_roundTopLeft = 0x0aaf;
        public static final int SimpleDraweeView_roundTopRight = 0x0ab0;
        public static final int SimpleDraweeView_roundTopStart = 0x0ab1;
        public static final int SimpleDraweeView_roundWithOverlayColor = 0x0ab2;
        public static final int SimpleDraweeView_roundedCornerRadius = 0x0ab3;
        public static final int SimpleDraweeView_roundingBorderColor = 0x0ab4;
        public static final int SimpleDraweeView_roundingBorderPadding = 0x0ab5;
        public static final int SimpleDraweeView_roundingBorderWidth = 0x0ab6;
        public static final int SimpleDraweeView_viewAspectRatio = 0x0ab7;
        /**
         * Spinner_ has 14 entries, 0x0ab8 (2744) to 0x0ac5 (2757), nine of them with the android_
         * part.
         */
        public static final int Spinner_android_background = 0x0ab8;
        public static final int Spinner_android_dropDownHorizontalOffset = 0x0ab9;
        public static final int Spinner_android_dropDownSelector = 0x0aba;
        public static final int Spinner_android_dropDownVerticalOffset = 0x0abb;
        public static final int Spinner_android_dropDownWidth = 0x0abc;
        public static final int Spinner_android_entries = 0x0abd;
        public static final int Spinner_android_gravity = 0x0abe;
        public static final int Spinner_android_popupBackground = 0x0abf;
        /**
         * 0x0ac0 is 2752. Spinner_prompt further down is a different constant at 0x0ac4 (2756);
         * the two names differ only by the android_ part.
         */
        public static final int Spinner_android_prompt = 0x0ac0;
        public static final int Spinner_disableChildrenWhenDisabled = 0x0ac1;
        public static final int Spinner_popupPromptView = 0x0ac2;
        public static final int Spinner_popupTheme = 0x0ac3;
        public static final int Spinner_prompt = 0x0ac4;
        public static final int Spinner_spinnerMode = 0x0ac5;
        /**
         * StateListDrawable_ has six entries (2758 to 2763). StateListDrawableItem_ then takes the
         * single value 0x0acc (2764).
         */
        public static final int StateListDrawable_android_constantSize = 0x0ac6;
        public static final int StateListDrawable_android_dither = 0x0ac7;
        public static final int StateListDrawable_android_enterFadeDuration = 0x0ac8;
        public static final int StateListDrawable_android_exitFadeDuration = 0x0ac9;
        public static final int StateListDrawable_android_variablePadding = 0x0aca;
        public static final int StateListDrawable_android_visible = 0x0acb;
        public static final int StateListDrawableItem_android_drawable = 0x0acc;
        /**
         * SwitchCompat_ has 14 entries, 0x0acd (2765) to 0x0ada (2778), the three android_ names
         * first.
         */
        public static final int SwitchCompat_android_textOff = 0x0acd;
        public static final int SwitchCompat_android_textOn = 0x0ace;
        public static final int SwitchCompat_android_thumb = 0x0acf;
        public static final int SwitchCompat_showText = 0x0ad0;
        public static final int SwitchCompat_splitTrack = 0x0ad1;
        public static final int SwitchCompat_switchMinWidth = 0x0ad2;
        public static final int SwitchCompat_switchPadding = 0x0ad3;
        public static final int SwitchCompat_switchTextAppearance = 0x0ad4;
        public static final int SwitchCompat_thumbTextPadding = 0x0ad5;
        public static final int SwitchCompat_thumbTint = 0x0ad6;
        public static final int SwitchCompat_thumbTintMode = 0x0ad7;
        public static final int SwitchCompat_track = 0x0ad8;
        public static final int SwitchCompat_trackTint = 0x0ad9;
        public static final int SwitchCompat_trackTintMode = 0x0ada;
        /**
         * TextAppearance_ has 16 entries, 0x0adb (2779) to 0x0aea (2794). It holds both
         * android_fontFamily here (2779) and plain fontFamily at 0x0ae7 (2791). The style class
         * has its own TextAppearance_ names with unrelated values such as 2063.
         */
        public static final int TextAppearance_android_fontFamily = 0x0adb;
        public static final int TextAppearance_android_shadowColor = 0x0adc;
        public static final int TextAppearance_android_shadowDx = 0x0add;
        public static final int TextAppearance_android_shadowDy = 0x0ade;
        public static final int TextAppearance_android_shadowRadius = 0x0adf;
        public static final int TextAppearance_android_textColor = 0x0ae0;
        public static final int TextAppearance_android_textColorHint = 0x0ae1;
        public static final int TextAppearance_android_textColorLink = 0x0ae2;
        public static final int TextAppearance_android_textFontWeight = 0x0ae3;
        public static final int TextAppearance_android_textSize = 0x0ae4;
        public static final int TextAppearance_android_textStyle = 0x0ae5;
        public static final int TextAppearance_android_typeface = 0x0ae6;
        public static final int TextAppearance_fontFamily = 0x0ae7;
        public static final int TextAppearance_fontVariationSettings = 0x0ae8;
        public static final int TextAppearance_textAllCaps = 0x0ae9;
        public static final int TextAppearance_textLocale = 0x0aea;
        /**
         * Theme_ is the largest group: 107 entries from 0x0aeb (2795) to 0xb55 (2901), running on
         * past the blank line without a break in values.
         */
        public static final int Theme_actionBarDivider = 0x0aeb;
        public static final int Theme_actionBarItemBackground = 0x0aec;
        public static final int Theme_actionBarPopupTheme = 0x0aed;
        public static final int Theme_actionBarSize = 0x0aee;
        public static final int Theme_actionBarSplitStyle = 0x0aef;
        public static final int Theme_actionBarStyle = 0x0af0;
        public static final int Theme_actionBarTabBarStyle = 0x0af1;
        public static final int Theme_actionBarTabStyle = 0x0af2;
        public static final int Theme_actionBarTabTextStyle = 0x0af3;
        public static final int Theme_actionBarTheme = 0x0af4;
        public static final int Theme_actionBarWidgetTheme = 0x0af5;
        public static final int Theme_actionButtonStyle = 0x0af6;
        public static final int Theme_actionDropDownStyle = 0x0af7;
        public static final int Theme_actionMenuTextAppearance = 0x0af8;
        public static final int Theme_actionMenuTextColor = 0x0af9;
        public static final int Theme_actionModeBackground = 0x0afa;
        public static final int Theme_actionModeCloseButtonStyle = 0x0afb;
        public static final int Theme_actionModeCloseDrawable = 0x0afc;
        public static final int Theme_actionModeCopyDrawable = 0x0afd;
        public static final int Theme_actionModeCutDrawable = 0x0afe;
        public static final int Theme_actionModeFindDrawable = 0x0aff;
        public static final int Theme_actionModePasteDrawable = 0x0b00;
        public static final int Theme_actionModePopupWindowStyle = 0x0b01;
        public static final int Theme_actionModeSelectAllDrawable = 0x0b02;
        public static final int Theme_actionModeShareDrawable = 0x0b03;
        public static final int Theme_actionModeSplitBackground = 0x0b04;
        public static final int Theme_actionModeStyle = 0x0b05;
        public static final int Theme_actionModeWebSearchDrawable = 0x0b06;
        public static final int Theme_actionOverflowButtonStyle = 0x0b07;
        public static final int Theme_actionOverflowMenuStyle = 0x0b08;
        public static final int Theme_activityChooserViewStyle = 0x0b09;
        public static final int Theme_alertDialogButtonGroupStyle = 0x0b0a;
        public static final int Theme_alertDialogCenterButtons = 0x0b0b;
        public static final int Theme_alertDialogStyle = 0x0b0c;
        public static final int Theme_alertDialogTheme = 0x0b0d;
        /**
         * 0x0b0e is 2816 + 14 = 2830. In this group the android_ names sit in the middle, between
         * alertDialogTheme and autoCompleteTextViewStyle, so an android_ name's place cannot be
         * assumed from other groups.
         */
        public static final int Theme_android_windowAnimationStyle = 0x0b0e;
        public static final int Theme_android_windowIsFloating = 0x0b0f;
        public static final int Theme_autoCompleteTextViewStyle = 0x0b10;
        public static final int Theme_borderlessButtonStyle = 0x0b11;
        public static final int Theme_buttonBarButtonStyle = 0x0b12;
        public static final int Theme_buttonBarNegativeButtonStyle = 0x0b13;
        public static final int Theme_buttonBarNeutralButtonStyle = 0x0b14;
        public static final int Theme_buttonBarPositiveButtonStyle = 0x0b15;
        public static final int Theme_buttonBarStyle = 0x0b16;
        public static final int Theme_buttonStyle = 0x0b17;
        public static final int Theme_buttonStyleSmall = 0x0b18;
        public static final int Theme_checkboxStyle = 0x0b19;
        public static final int Theme_checkedTextViewStyle = 0x0b1a;
        public static final int Theme_colorAccent = 0x0b1b;
        public static final int Theme_colorButtonNormal = 0x0b1c;
        public static final int Theme_colorControlActivated = 0x0b1d;
        public static final int Theme_colorControlHighlight = 0x0b1e;
        public static final int Theme_colorControlNormal = 0x0b1f;
        public static final int Theme_colorPrimary = 0x0b20;
        public static final int Theme_colorPrimaryDark = 0x0b21;
        public static final int Theme_colorSwitchThumbNormal = 0x0b22;
        public static final int Theme_dialogPreferredPadding = 0x0b23;
        public static final int Theme_dialogTheme = 0x0b24;
        public static final int Theme_dividerHorizontal = 0x0b25;
        public static final int Theme_dividerVertical = 0x0b26;
        public static final int Theme_dropDownListViewStyle = 0x0b27;
        public static final int Theme_dropdownListPreferredItemHeight = 0x0b28;
        public static final int Theme_editTextBackground = 0x0b29;
        public static final int Theme_editTextColor = 0x0b2a;
        public static final int Theme_editTextStyle = 0x0b2b;
        public static final int Theme_homeAsUpIndicator = 0x0b2c;
        public static final int Theme_listChoiceBackgroundIndicator = 0x0b2d;
        public static final int Theme_listDividerAlertDialog = 0x0b2e;
        public static final int Theme_listPopupWindowStyle = 0x0b2f;
        public static final int Theme_listPreferredItemHeight = 0x0b30;
        public static final int Theme_listPreferredItemHeightLarge = 0x0b31;
        public static final int Theme_listPreferredItemHeightSmall = 0x0b32;
        public static final int Theme_listPreferredItemPaddingLeft = 0x0b33;
        public static final int Theme_listPreferredItemPaddingRight = 0x0b34;
        public static final int Theme_panelBackground = 0x0b35;
        public static final int Theme_panelMenuListTheme = 0x0b36;
        public static final int Theme_panelMenuListWidth = 0x0b37;
        public static final int Theme_popupMenuStyle = 0x0b38;
        public static final int Theme_popupWindowStyle = 0x0b39;
        public static final int Theme_radioButtonStyle = 0x0b3a;
        public static final int Theme_ratingBarStyle = 0x0b3b;
        public static final int Theme_searchViewStyle = 0x0b3c;
        public static final int Theme_selectableItemBackground = 0x0b3d;
        public static final int Theme_selectableItemBackgroundBorderless = 0x0b3e;
        public static final int Theme_spinnerDropDownItemStyle = 0x0b3f;
        public static final int Theme_spinnerStyle = 0x0b40;
        public static final int Theme_switchStyle = 0x0b41;
        public static final int Theme_textAppearanceLargePopupMenu = 0x0b42;
        public static final int Theme_textAppearanceListItem = 0x0b43;
        public static final int Theme_textAppearanceListItemSmall = 0x0b44;
        public static final int Theme_textAppearanceSearchResultSubtitle = 0x0b45;
        public static final int Theme_textAppearanceSearchResultTitle = 0x0b46;
        /**
         * This is the last literal written with four hex digits. 0x0b47 is 2816 + 71 = 2887.
         */
        public static final int Theme_textAppearanceSmallPopupMenu = 0x0b47;

        /**
         * From here on the literals drop the leading zero. 0xb48 is 2888, exactly one more than
         * 0x0b47 above, so the values have no gap across the blank line; writing 0x0b48 would give
         * the same int.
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
         * Toolbar_ has 30 entries, 0xb56 (2902) to 0xb73 (2931). The two android_ names lead, then
         * buttonGravity through titleTextColor.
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
        /**
         * 0xb6c is 2924. Toolbar_titleMargins, five lines down at 0xb71 (2929), is a different
         * constant even though the names differ only by a final s.
         */
        public static final int Toolbar_titleMargin = 0xb6c;
        public static final int Toolbar_titleMarginBottom = 0xb6d;
        public static final int Toolbar_titleMarginEnd = 0xb6e;
        public static final int Toolbar_titleMarginStart = 0xb6f;
        public static final int Toolbar_titleMarginTop = 0xb70;
        public static final int Toolbar_titleMargins = 0xb71;
        public static final int Toolbar_titleTextAppearance = 0xb72;
        public static final int Toolbar_titleTextColor = 0xb73;
        /**
         * VerCodeEditText_ has nine entries, 0xb74 (2932) to 0xb7c (2940). Their attr
         * counterparts, such as bottomLineHeight at 111 and verCodeMargin at 456, are not a fixed
         * distance away.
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
         * View_ has seven entries, 0xb7d (2941) to 0xb83 (2947). View_android_theme (2942) and
         * View_theme (2947) are both present and are separate values.
         */
        public static final int View_android_focusable = 0xb7d;
        public static final int View_android_theme = 0xb7e;
        public static final int View_backgroundTint = 0xb7f;
        public static final int View_backgroundTintMode = 0xb80;
        public static final int View_paddingEnd = 0xb81;
        public static final int View_paddingStart = 0xb82;
        public static final int View_theme = 0xb83;
        /**
         * ViewBackgroundHelper_ holds three entries (2948 to 2950). Its backgroundTint parts
         * repeat names already used under View_ with other values.
         */
        public static final int ViewBackgroundHelper_android_background = 0xb84;
        public static final int ViewBackgroundHelper_backgroundTint = 0xb85;
        public static final int ViewBackgroundHelper_backgroundTintMode = 0xb86;
        /**
         * ViewStubCompat_ closes the class with three android_ entries, 0xb87 (2951) to 0xb89
         * (2953).
         */
        public static final int ViewStubCompat_android_id = 0xb87;
        public static final int ViewStubCompat_android_inflatedId = 0xb88;
        /**
         * 0xb89 is 2816 + 137 = 2953, the highest styleable value. A new entry placed after it
         * would take 2954, which id.btn_confirm already holds, so the two would clash in any
         * comparison or switch.
         */
        public static final int ViewStubCompat_android_layout = 0xb89;
    }

    /**
     * Resource id constants for the style and styleable groups.
     */
    public static final class style {
        /**
         * This class holds 222 constants, 0x735 (7·256 + 3·16 + 5 = 1845) through 0x812 (2066),
         * one apart per line. 1845 is one more than the last string value, 1844, so string and
         * style together form one unbroken run.
         */
        public static final int AlertDialog_AppCompat = 0x735;
        public static final int AlertDialog_AppCompat_Light = 0x736;
        public static final int Animation_AppCompat_Dialog = 0x737;
        public static final int Animation_AppCompat_DropDownUp = 0x738;
        public static final int Animation_AppCompat_Tooltip = 0x739;
        /**
         * The Base_ group covers 161 lines, 0x73a (1850) to 0x7da (2010), and is by far the
         * largest part of this class.
         */
        public static final int Base_AlertDialog_AppCompat = 0x73a;
        public static final int Base_AlertDialog_AppCompat_Light = 0x73b;
        public static final int Base_Animation_AppCompat_Dialog = 0x73c;
        public static final int Base_Animation_AppCompat_DropDownUp = 0x73d;
        public static final int Base_Animation_AppCompat_Tooltip = 0x73e;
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
        /**
         * The Base_V names sort as text, not by number, so V11 and V12 come before V21 through
         * V28, and V7 comes last. Value order follows that text order.
         */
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
        /**
         * As a worked example of that order, 0x799 is 1792 + 153 = 1945. That is higher than
         * Base_V28_Theme_AppCompat just above, at 0x796 (1942), even though 7 is less than 28.
         */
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
         * The Bubble_ pair takes 0x7db (2011) and 0x7dc (2012). The four Bwt names follow, 0x7dd
         * (2013) to 0x7e0 (2016), and then the single ClusterIcon_ entry at 2017.
         */
        public static final int Bubble_TextAppearance_Dark = 0x7db;
        public static final int Bubble_TextAppearance_Light = 0x7dc;
        public static final int BwtAlertDialogStyle = 0x7dd;
        public static final int BwtBottomAlphaAnimation = 0x7de;
        public static final int BwtBottomMenuAnimation = 0x7df;
        public static final int BwtCenterAlphaAnimation = 0x7e0;
        public static final int ClusterIcon_TextAppearance = 0x7e1;
        /**
         * Permission itself is a field here at 0x7e2 (2018), and eleven Permission_ names follow
         * up to 0x7ed (2029), twelve values in all.
         */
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
        /**
         * The Platform_ names run 14 lines, 0x7ee (2030) to 0x7fb (2043). As in Base_, the V11 to
         * V25 parts sort as text.
         */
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
        /**
         * RtlOverlay_ has 17 entries, 0x7fc (2044) to 0x80c (2060). The two RtlUnderlay_ names
         * follow at 2061 and 2062.
         */
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x7fc;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7fd;
        public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow = 0x7fe;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7ff;
        /**
         * The hex rolls over here: 0x7ff above is 2047, and 0x800 is 8·256 = 2048, still one step
         * on.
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
         * The four TextAppearance_ names here run 0x80f (2063) to 0x812 (2066). They share a
         * prefix with styleable's TextAppearance_ group but live in another nested class with
         * other numbers.
         */
        public static final int TextAppearance_AppCompat = 0x80f;
        public static final int TextAppearance_AppCompat_Body1 = 0x810;
        public static final int TextAppearance_AppCompat_Body2 = 0x811;
        /**
         * 0x812 is 2066, the highest style value. No constant in R2 holds any value from 2067
         * through 2547, the span below styleable's first value of 2548.
         */
        public static final int TextAppearance_AppCompat_Button = 0x812;
    }

    /**
     * Resource identifier constants for string and layout resources.
     */
    public static final class layout {
        /**
         * Layout values are written in decimal and run from 1449 to 1556, 108 entries, one per
         * line. No constant in R2 holds any value from 812 through 1448, the span between dimen's
         * last value (811) and this one. The 30 abc_ names take 1449 to 1478.
         */
        public static final int abc_action_bar_title_item = 1449;
        public static final int abc_action_bar_up_container = 1450;
        public static final int abc_action_bar_view_list_nav_layout = 1451;
        public static final int abc_action_menu_item_layout = 1452;
        public static final int abc_action_menu_layout = 1453;
        public static final int abc_action_mode_bar = 1454;
        public static final int abc_action_mode_close_item_material = 1455;
        public static final int abc_activity_chooser_view = 1456;
        public static final int abc_activity_chooser_view_list_item = 1457;
        public static final int abc_alert_dialog_button_bar_material = 1458;
        public static final int abc_alert_dialog_material = 1459;
        public static final int abc_alert_dialog_title_material = 1460;
        public static final int abc_cascading_menu_item_layout = 1461;
        public static final int abc_dialog_title_material = 1462;
        public static final int abc_expanded_menu_layout = 1463;
        public static final int abc_list_menu_item_checkbox = 1464;
        public static final int abc_list_menu_item_icon = 1465;
        public static final int abc_list_menu_item_layout = 1466;
        public static final int abc_list_menu_item_radio = 1467;
        public static final int abc_popup_menu_header_item_layout = 1468;
        public static final int abc_popup_menu_item_layout = 1469;
        public static final int abc_screen_content_include = 1470;
        public static final int abc_screen_simple = 1471;
        public static final int abc_screen_simple_overlay_action_mode = 1472;
        public static final int abc_screen_toolbar = 1473;
        public static final int abc_search_dropdown_item_icons_2line = 1474;
        public static final int abc_search_view = 1475;
        public static final int abc_select_dialog_material = 1476;
        public static final int abc_simple_dropdown_hint = 1477;
        public static final int abc_tooltip = 1478;
        /**
         * The two activity_ names take 1479 and 1480. The five album_ names that follow run 1481
         * to 1485.
         */
        public static final int activity_capture = 1479;
        public static final int activity_clock_alarm = 1480;
        public static final int album_activity_empty = 1481;
        public static final int album_activity_picture_selection = 1482;
        public static final int album_dialog_list_dir = 1483;
        public static final int album_item_dialog_list_dir = 1484;
        public static final int album_item_picture_selection = 1485;
        public static final int base_activity_page_not_found = 1486;
        public static final int biz_update_dialog_layout = 1487;
        public static final int brvah_quick_view_load_more = 1488;
        /**
         * The bwt_ layouts are ten entries, 1489 to 1498.
         */
        public static final int bwt_dialog_actionsheet = 1489;
        public static final int bwt_dialog_alert = 1490;
        public static final int bwt_dialog_auth_code = 1491;
        public static final int bwt_dialog_button_center = 1492;
        public static final int bwt_dialog_button_right = 1493;
        public static final int bwt_dialog_loading = 1494;
        public static final int bwt_item_more = 1495;
        public static final int bwt_item_no_more = 1496;
        public static final int bwt_top_bar = 1497;
        public static final int bwt_view_empty = 1498;
        /**
         * The nine bwtoifi_ layouts run 1499 to 1507. They are a separate run from the bwt_ names
         * above, because bwt_ sorts before bwtoifi_.
         */
        public static final int bwtoifi_activity_oifi_histroy = 1499;
        public static final int bwtoifi_activity_oifi_main = 1500;
        public static final int bwtoifi_activity_oifi_setting = 1501;
        public static final int bwtoifi_activity_webview_oifi = 1502;
        public static final int bwtoifi_item_oifi_histroy = 1503;
        public static final int bwtoifi_view_empty_oifi = 1504;
        public static final int bwtoifi_view_error = 1505;
        public static final int bwtoifi_view_more = 1506;
        public static final int bwtoifi_view_no_more = 1507;
        public static final int custom_dialog = 1508;
        public static final int getui_notification = 1509;
        public static final int hp_dialog_choose_navigation = 1510;
        /**
         * The six jsbridge_ layouts take 1511 to 1516.
         */
        public static final int jsbridge_activity_web = 1511;
        public static final int jsbridge_dialog_prompt = 1512;
        public static final int jsbridge_fragment_web = 1513;
        public static final int jsbridge_nav_layout = 1514;
        public static final int jsbridge_navigator_layout = 1515;
        public static final int jsbridge_view_loading = 1516;
        public static final int language_activity_language = 1517;
        public static final int language_item_language = 1518;
        public static final int lauout_permission_request_dialog = 1519;
        public static final int layout_progress_recyclerview = 1520;
        /**
         * The sixteen notification_ layouts cover 1521 to 1536, the longest run in this class
         * after abc_.
         */
        public static final int notification_action = 1521;
        public static final int notification_action_tombstone = 1522;
        public static final int notification_media_action = 1523;
        public static final int notification_media_cancel_action = 1524;
        public static final int notification_template_big_media = 1525;
        public static final int notification_template_big_media_custom = 1526;
        public static final int notification_template_big_media_narrow = 1527;
        public static final int notification_template_big_media_narrow_custom = 1528;
        public static final int notification_template_custom_big = 1529;
        public static final int notification_template_icon_group = 1530;
        public static final int notification_template_lines = 1531;
        public static final int notification_template_lines_media = 1532;
        public static final int notification_template_media = 1533;
        public static final int notification_template_media_custom = 1534;
        public static final int notification_template_part_chronometer = 1535;
        public static final int notification_template_part_time = 1536;
        /**
         * The four permission_ layouts take 1537 to 1540. The qrcode_ pair follows at 1541 and
         * 1542.
         */
        public static final int permission_activity_permission = 1537;
        public static final int permission_activity_privacy_setting = 1538;
        public static final int permission_dialog_wait = 1539;
        public static final int permission_item_permission_manager = 1540;
        public static final int qrcode_activity_capture = 1541;
        public static final int qrcode_activity_result = 1542;
        public static final int quick_view_load_more = 1543;
        /**
         * The three select_dialog_ names run 1544 to 1546.
         */
        public static final int select_dialog_item_material = 1544;
        public static final int select_dialog_multichoice_material = 1545;
        public static final int select_dialog_singlechoice_material = 1546;
        public static final int socialize_share_menu_item = 1547;
        public static final int support_simple_spinner_dropdown_item = 1548;
        public static final int text_bubble = 1549;
        public static final int umeng_socialize_oauth_dialog = 1550;
        public static final int umeng_socialize_share = 1551;
        public static final int user_dialog_default_finger_print = 1552;
        /**
         * The four web_ layouts end the class at 1556. The string class picks up at 1557, so the
         * two classes form one unbroken run.
         */
        public static final int web_activity_webview = 1553;
        public static final int web_activity_webview_tweet = 1554;
        public static final int web_dialog_webview_menu = 1555;
        public static final int web_layout_net_error = 1556;
    }

    /**
     * Holds 288 constants, 1557 through 1844. Java names are case sensitive, so the nested class
     * string does not clash with java.lang.String; inside R2, string and String name different
     * types.
     */
    public static final class string {
        /**
         * The five all-caps names come first, at 1557 to 1561, because capital letters sort before
         * small ones in character order.
         */
        public static final int FINGER_PRINTS_LOGIN = 1557;
        public static final int OPEN_LOGIN_OTHER = 1558;
        public static final int SWITCH_LOGIN_TYPE = 1559;
        public static final int TOUCH_ID_HINT = 1560;
        public static final int TOUCH_ID_LABEL = 1561;
        /**
         * The abc_ strings are 41 entries, 1562 to 1602.
         */
        public static final int abc_action_bar_home_description = 1562;
        public static final int abc_action_bar_home_description_format = 1563;
        public static final int abc_action_bar_home_subtitle_description_format = 1564;
        public static final int abc_action_bar_up_description = 1565;
        public static final int abc_action_menu_overflow_description = 1566;
        public static final int abc_action_mode_done = 1567;
        public static final int abc_activity_chooser_view_see_all = 1568;
        public static final int abc_activitychooserview_choose_application = 1569;
        public static final int abc_capital_off = 1570;
        public static final int abc_capital_on = 1571;
        public static final int abc_font_family_body_1_material = 1572;
        public static final int abc_font_family_body_2_material = 1573;
        public static final int abc_font_family_button_material = 1574;
        public static final int abc_font_family_caption_material = 1575;
        public static final int abc_font_family_display_1_material = 1576;
        public static final int abc_font_family_display_2_material = 1577;
        public static final int abc_font_family_display_3_material = 1578;
        public static final int abc_font_family_display_4_material = 1579;
        public static final int abc_font_family_headline_material = 1580;
        public static final int abc_font_family_menu_material = 1581;
        public static final int abc_font_family_subhead_material = 1582;
        public static final int abc_font_family_title_material = 1583;
        public static final int abc_menu_alt_shortcut_label = 1584;
        public static final int abc_menu_ctrl_shortcut_label = 1585;
        public static final int abc_menu_delete_shortcut_label = 1586;
        public static final int abc_menu_enter_shortcut_label = 1587;
        public static final int abc_menu_function_shortcut_label = 1588;
        public static final int abc_menu_meta_shortcut_label = 1589;
        public static final int abc_menu_shift_shortcut_label = 1590;
        public static final int abc_menu_space_shortcut_label = 1591;
        public static final int abc_menu_sym_shortcut_label = 1592;
        public static final int abc_prepend_shortcut_label = 1593;
        public static final int abc_search_hint = 1594;
        public static final int abc_searchview_description_clear = 1595;
        public static final int abc_searchview_description_query = 1596;
        public static final int abc_searchview_description_search = 1597;
        public static final int abc_searchview_description_submit = 1598;
        public static final int abc_searchview_description_voice = 1599;
        public static final int abc_shareactionprovider_share_with = 1600;
        public static final int abc_shareactionprovider_share_with_application = 1601;
        public static final int abc_toolbar_collapse_description = 1602;
        /**
         * The six album_ strings take 1603 to 1608, with app_name alone at 1609 after them.
         */
        public static final int album_album_name = 1603;
        public static final int album_all_album = 1604;
        public static final int album_all_photo = 1605;
        public static final int album_limit_warning = 1606;
        public static final int album_open_album_permission_warning = 1607;
        public static final int album_open_photo_permission_warning = 1608;
        public static final int app_name = 1609;
        /**
         * The eight base_ strings run 1610 to 1617.
         */
        public static final int base_dialog_navigation_title = 1610;
        public static final int base_dialog_notinstall = 1611;
        public static final int base_dialog_notinstall_hint = 1612;
        public static final int base_dialog_to_download = 1613;
        public static final int base_dialog_to_web_map = 1614;
        public static final int base_page_not_found = 1615;
        public static final int base_page_not_found_title = 1616;
        public static final int base_unknown_error = 1617;
        /**
         * The four brvah_ strings run 1618 to 1621. Their suffixes load_end, load_failed and
         * loading also appear as bare names at 1667 to 1669, which are separate constants.
         */
        public static final int brvah_app_name = 1618;
        public static final int brvah_load_end = 1619;
        public static final int brvah_load_failed = 1620;
        public static final int brvah_loading = 1621;
        public static final int btn_cancel = 1622;
        /**
         * string.btn_confirm is 1623, while id.btn_confirm is 2954. The same simple name lives in
         * two nested classes, so any use must name the class to get the intended value.
         */
        public static final int btn_confirm = 1623;
        /**
         * The bwt_ strings are eighteen entries, 1624 to 1641.
         */
        public static final int bwt_actionsheet_cancel = 1624;
        public static final int bwt_agree = 1625;
        public static final int bwt_cancel = 1626;
        public static final int bwt_complete = 1627;
        public static final int bwt_confirm = 1628;
        public static final int bwt_download_apk_name = 1629;
        public static final int bwt_empty = 1630;
        public static final int bwt_hint = 1631;
        public static final int bwt_loading_more = 1632;
        public static final int bwt_no_more = 1633;
        public static final int bwt_push_channel_des = 1634;
        public static final int bwt_push_channel_id = 1635;
        public static final int bwt_push_channel_name = 1636;
        public static final int bwt_verify_dialog_again = 1637;
        public static final int bwt_verify_dialog_phone = 1638;
        public static final int bwt_verify_dialog_title = 1639;
        public static final int bwt_version_update = 1640;
        public static final int bwt_version_update_title = 1641;
        /**
         * The fourteen bwtoifi_ strings run 1642 to 1655.
         */
        public static final int bwtoifi_click_to_receive_sound = 1642;
        public static final int bwtoifi_main_help = 1643;
        public static final int bwtoifi_main_setting = 1644;
        public static final int bwtoifi_main_title = 1645;
        public static final int bwtoifi_main_title_collect = 1646;
        public static final int bwtoifi_main_title_right = 1647;
        public static final int bwtoifi_network_error = 1648;
        public static final int bwtoifi_open_imei_permission = 1649;
        public static final int bwtoifi_open_location_permission = 1650;
        public static final int bwtoifi_open_record_permission = 1651;
        public static final int bwtoifi_open_record_permission_error = 1652;
        public static final int bwtoifi_receive_sound_error = 1653;
        public static final int bwtoifi_searching_sound = 1654;
        public static final int bwtoifi_start_error = 1655;
        /**
         * The four fingerprint_ strings take 1656 to 1659. They are separate from the all-caps
         * names at the top and from the user_finger_print_ names near the end.
         */
        public static final int fingerprint_description = 1656;
        public static final int fingerprint_hint = 1657;
        public static final int fingerprint_not_recognized = 1658;
        public static final int fingerprint_success = 1659;
        /**
         * The four jsbridge_ strings run 1660 to 1663, and the three langugae_ names follow at
         * 1664 to 1666.
         */
        public static final int jsbridge_default_share_content = 1660;
        public static final int jsbridge_file_not_found = 1661;
        public static final int jsbridge_file_too_large = 1662;
        public static final int jsbridge_share_content = 1663;
        public static final int langugae_item_en = 1664;
        public static final int langugae_item_zh = 1665;
        public static final int langugae_select_title = 1666;
        /**
         * These three bare names take 1667 to 1669. They are distinct from the brvah_ constants
         * with the same suffixes at 1619 to 1621.
         */
        public static final int load_end = 1667;
        public static final int load_failed = 1668;
        public static final int loading = 1669;
        public static final int location_no_permission_hint = 1670;
        public static final int mine_invite_share_content = 1671;
        public static final int navigationutil_baidu_map = 1672;
        public static final int navigationutil_gaode_map = 1673;
        public static final int navigationutil_tencent_map = 1674;
        /**
         * The five net_ strings take 1675 to 1679, and the two netutil_ names follow at 1680 and
         * 1681.
         */
        public static final int net_json_parse_fail = 1675;
        public static final int net_network_error = 1676;
        public static final int net_no_network = 1677;
        public static final int net_response_empty = 1678;
        public static final int net_signature_check_fail = 1679;
        public static final int netutil_pelease_open_location_permission = 1680;
        public static final int netutil_pelease_setting_wifi = 1681;
        /**
         * The four oifi_privacy_dialog_ strings run 1682 to 1685.
         */
        public static final int oifi_privacy_dialog_left_btn_text = 1682;
        public static final int oifi_privacy_dialog_message = 1683;
        public static final int oifi_privacy_dialog_right_btn_text = 1684;
        public static final int oifi_privacy_dialog_title = 1685;
        public static final int open_camera_permission = 1686;
        /**
         * The permission_ strings are 22 entries, 1687 to 1708. The six permissionutil_ names
         * follow at 1709 because the underscore sorts before u in character order.
         */
        public static final int permission_call_content = 1687;
        public static final int permission_call_title = 1688;
        public static final int permission_dec = 1689;
        public static final int permission_manager_title = 1690;
        public static final int permission_name_activity_recognition = 1691;
        public static final int permission_name_calendar = 1692;
        public static final int permission_name_call_log = 1693;
        public static final int permission_name_camera = 1694;
        public static final int permission_name_contacts = 1695;
        public static final int permission_name_location = 1696;
        public static final int permission_name_microphone = 1697;
        public static final int permission_name_phone = 1698;
        public static final int permission_name_sensors = 1699;
        public static final int permission_name_sms = 1700;
        public static final int permission_name_storage = 1701;
        public static final int permission_privacy_policy = 1702;
        public static final int permission_privacy_setting = 1703;
        public static final int permission_requesting = 1704;
        public static final int permission_state_denied = 1705;
        public static final int permission_state_granted = 1706;
        public static final int permission_wifi_content = 1707;
        public static final int permission_wifi_title = 1708;
        public static final int permissionutil_cancel = 1709;
        public static final int permissionutil_confirm = 1710;
        public static final int permissionutil_fingerprint_not_support = 1711;
        public static final int permissionutil_missing_permission_warning = 1712;
        public static final int permissionutil_pelease_setting_fingerprint = 1713;
        public static final int permissionutil_security_screen_warning = 1714;
        /**
         * The seven qrcode_ strings take 1715 to 1721.
         */
        public static final int qrcode_bar_code_warning = 1715;
        public static final int qrcode_cancel = 1716;
        public static final int qrcode_ok = 1717;
        public static final int qrcode_open_camera_err_msg = 1718;
        public static final int qrcode_open_camera_err_title = 1719;
        public static final int qrcode_scan_content = 1720;
        public static final int qrcode_scan_title = 1721;
        public static final int rn_call_phone_text = 1722;
        /**
         * The three router_ strings run 1723 to 1725.
         */
        public static final int router_lack_params = 1723;
        public static final int router_realname_verify_dialog_content = 1724;
        public static final int router_realname_verify_dialog_title = 1725;
        public static final int search_menu_title = 1726;
        /**
         * The three sharedata_ strings take 1727 to 1729.
         */
        public static final int sharedata_balance_payment = 1727;
        public static final int sharedata_secondary_card_payment = 1728;
        public static final int sharedata_smart_payment = 1729;
        public static final int status_bar_notification_info_overflow = 1730;
        /**
         * The camel-case str names span 24 lines, 1731 to 1754, split into runs: four NetworkTips,
         * eight Notification, three Toast and nine UpgradeDialog.
         */
        public static final int strNetworkTipsCancelBtn = 1731;
        public static final int strNetworkTipsConfirmBtn = 1732;
        public static final int strNetworkTipsMessage = 1733;
        public static final int strNetworkTipsTitle = 1734;
        public static final int strNotificationClickToContinue = 1735;
        public static final int strNotificationClickToInstall = 1736;
        public static final int strNotificationClickToRetry = 1737;
        public static final int strNotificationClickToView = 1738;
        public static final int strNotificationDownloadError = 1739;
        public static final int strNotificationDownloadSucc = 1740;
        public static final int strNotificationDownloading = 1741;
        public static final int strNotificationHaveNewVersion = 1742;
        public static final int strToastCheckUpgradeError = 1743;
        public static final int strToastCheckingUpgrade = 1744;
        public static final int strToastYourAreTheLatestVersion = 1745;
        /**
         * The nine strUpgradeDialog names take 1746 to 1754.
         */
        public static final int strUpgradeDialogCancelBtn = 1746;
        public static final int strUpgradeDialogContinueBtn = 1747;
        public static final int strUpgradeDialogFeatureLabel = 1748;
        public static final int strUpgradeDialogFileSizeLabel = 1749;
        public static final int strUpgradeDialogInstallBtn = 1750;
        public static final int strUpgradeDialogRetryBtn = 1751;
        public static final int strUpgradeDialogUpdateTimeLabel = 1752;
        public static final int strUpgradeDialogUpgradeBtn = 1753;
        public static final int strUpgradeDialogVersionLabel = 1754;
        /**
         * The next 52 constants share one prefix and fill 1755 to 1806 without a break.
         */
        public static final int umeng_example_home_btn_plus = 1755;
        public static final int umeng_socialize_cancel_btn_str = 1756;
        public static final int umeng_socialize_content_hint = 1757;
        public static final int umeng_socialize_female = 1758;
        public static final int umeng_socialize_mail = 1759;
        public static final int umeng_socialize_male = 1760;
        public static final int umeng_socialize_send_btn_str = 1761;
        public static final int umeng_socialize_share = 1762;
        public static final int umeng_socialize_sharetodouban = 1763;
        public static final int umeng_socialize_sharetolinkin = 1764;
        public static final int umeng_socialize_sharetorenren = 1765;
        public static final int umeng_socialize_sharetosina = 1766;
        public static final int umeng_socialize_sharetotencent = 1767;
        public static final int umeng_socialize_sharetotwitter = 1768;
        public static final int umeng_socialize_sina = 1769;
        public static final int umeng_socialize_sms = 1770;
        public static final int umeng_socialize_text_add_custom_platform = 1771;
        public static final int umeng_socialize_text_alipay_key = 1772;
        public static final int umeng_socialize_text_dingding_key = 1773;
        public static final int umeng_socialize_text_douban_key = 1774;
        public static final int umeng_socialize_text_dropbox_key = 1775;
        public static final int umeng_socialize_text_evernote_key = 1776;
        public static final int umeng_socialize_text_facebook_key = 1777;
        public static final int umeng_socialize_text_facebookmessager_key = 1778;
        public static final int umeng_socialize_text_flickr_key = 1779;
        public static final int umeng_socialize_text_foursquare_key = 1780;
        public static final int umeng_socialize_text_googleplus_key = 1781;
        public static final int umeng_socialize_text_instagram_key = 1782;
        public static final int umeng_socialize_text_kakao_key = 1783;
        public static final int umeng_socialize_text_laiwangdynamic_key = 1784;
        public static final int umeng_socialize_text_line_key = 1785;
        public static final int umeng_socialize_text_linkedin_key = 1786;
        public static final int umeng_socialize_text_more_key = 1787;
        public static final int umeng_socialize_text_pinterest_key = 1788;
        public static final int umeng_socialize_text_pocket_key = 1789;
        public static final int umeng_socialize_text_qq_key = 1790;
        public static final int umeng_socialize_text_qq_zone_key = 1791;
        public static final int umeng_socialize_text_renren_key = 1792;
        public static final int umeng_socialize_text_sina_key = 1793;
        public static final int umeng_socialize_text_tencent_key = 1794;
        public static final int umeng_socialize_text_tumblr_key = 1795;
        public static final int umeng_socialize_text_twitter_key = 1796;
        public static final int umeng_socialize_text_vkontakte_key = 1797;
        public static final int umeng_socialize_text_waitting_share = 1798;
        public static final int umeng_socialize_text_weixin_circle_key = 1799;
        public static final int umeng_socialize_text_weixin_fav_key = 1800;
        public static final int umeng_socialize_text_weixin_key = 1801;
        public static final int umeng_socialize_text_wenxin_fav = 1802;
        public static final int umeng_socialize_text_whatsapp_key = 1803;
        public static final int umeng_socialize_text_ydnote_key = 1804;
        public static final int umeng_socialize_text_yixin_key = 1805;
        public static final int umeng_socialize_text_yixincircle_key = 1806;
        /**
         * The fourteen user_ strings run 1807 to 1820.
         */
        public static final int user_enable_finger_print_login = 1807;
        public static final int user_finger_print_cancel = 1808;
        public static final int user_finger_print_close_error = 1809;
        public static final int user_finger_print_close_succeed = 1810;
        public static final int user_finger_print_failed = 1811;
        public static final int user_finger_print_login_error = 1812;
        public static final int user_finger_print_login_succeed = 1813;
        public static final int user_finger_print_ok = 1814;
        public static final int user_finger_print_open = 1815;
        public static final int user_finger_print_open_error = 1816;
        public static final int user_finger_print_open_succeed = 1817;
        public static final int user_finger_print_open_verifying = 1818;
        public static final int user_finger_print_verifying = 1819;
        public static final int user_finger_print_warning = 1820;
        public static final int warning_content = 1821;
        public static final int warning_title = 1822;
        /**
         * The webview_ strings are 22 entries, 1823 to 1844. 1844 is the last string value; style
         * starts at 1845.
         */
        public static final int webview_copy_to_clipboard = 1823;
        public static final int webview_file_not_found = 1824;
        public static final int webview_file_too_large = 1825;
        public static final int webview_head_button_copy_url = 1826;
        public static final int webview_head_button_open_in_browser = 1827;
        public static final int webview_head_button_refresh = 1828;
        public static final int webview_head_button_share = 1829;
        public static final int webview_install_map_warning = 1830;
        public static final int webview_link_wifi = 1831;
        public static final int webview_more = 1832;
        public static final int webview_net_error_title = 1833;
        public static final int webview_net_error_warning = 1834;
        public static final int webview_request_permission = 1835;
        public static final int webview_share_content = 1836;
        public static final int webview_share_result_cancel = 1837;
        public static final int webview_share_result_fail = 1838;
        public static final int webview_share_result_succ = 1839;
        public static final int webview_share_result_uninstall = 1840;
        public static final int webview_share_way_url = 1841;
        public static final int webview_share_way_wechat = 1842;
        public static final int webview_share_way_wechat_circle = 1843;
        public static final int webview_station_notification = 1844;
    }

    /**
     * Holds eight constants, 470 to 477, all with the abc_ prefix. The class is named bool, but
     * every field in it is an int like the rest of R2.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 470;
        public static final int abc_action_bar_embed_tabs_pre_jb = 471;
        public static final int abc_action_bar_expanded_action_views_exclusive = 472;
        public static final int abc_allow_stacked_button_bar = 473;
        public static final int abc_config_actionMenuItemAllCaps = 474;
        public static final int abc_config_allowActionMenuItemTextWithIcon = 475;
        public static final int abc_config_closeDialogWhenTouchOutside = 476;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 477;
    }

    /**
     * Holds 160 constants, 478 to 637. 478 follows bool's last value of 477, and the 24 abc_ names
     * here take 478 to 501.
     */
    public static final class color {
        public static final int abc_background_cache_hint_selector_material_dark = 478;
        public static final int abc_background_cache_hint_selector_material_light = 479;
        public static final int abc_btn_colored_borderless_text_material = 480;
        public static final int abc_btn_colored_text_material = 481;
        public static final int abc_color_highlight_material = 482;
        public static final int abc_hint_foreground_material_dark = 483;
        public static final int abc_hint_foreground_material_light = 484;
        public static final int abc_input_method_navigation_guard = 485;
        public static final int abc_primary_text_disable_only_material_dark = 486;
        public static final int abc_primary_text_disable_only_material_light = 487;
        public static final int abc_primary_text_material_dark = 488;
        public static final int abc_primary_text_material_light = 489;
        public static final int abc_search_url_text = 490;
        public static final int abc_search_url_text_normal = 491;
        public static final int abc_search_url_text_pressed = 492;
        public static final int abc_search_url_text_selected = 493;
        public static final int abc_secondary_text_material_dark = 494;
        public static final int abc_secondary_text_material_light = 495;
        public static final int abc_tint_btn_checkable = 496;
        public static final int abc_tint_default = 497;
        public static final int abc_tint_edittext = 498;
        public static final int abc_tint_seek_thumb = 499;
        public static final int abc_tint_spinner = 500;
        public static final int abc_tint_switch_track = 501;
        public static final int accent_material_dark = 502;
        public static final int accent_material_light = 503;
        public static final int background_floating_material_dark = 504;
        public static final int background_floating_material_light = 505;
        public static final int background_material_dark = 506;
        public static final int background_material_light = 507;
        /**
         * The three base_ colors take 508 to 510.
         */
        public static final int base_black_translucent = 508;
        public static final int base_blue = 509;
        public static final int base_white_translucent = 510;
        public static final int bright_foreground_disabled_material_dark = 511;
        public static final int bright_foreground_disabled_material_light = 512;
        public static final int bright_foreground_inverse_material_dark = 513;
        public static final int bright_foreground_inverse_material_light = 514;
        public static final int bright_foreground_material_dark = 515;
        public static final int bright_foreground_material_light = 516;
        public static final int button_material_dark = 517;
        public static final int button_material_light = 518;
        /**
         * The bwt_ colors are 37 entries, 519 to 555.
         */
        public static final int bwt_background_color = 519;
        public static final int bwt_bg_end_color = 520;
        public static final int bwt_bg_start_color = 521;
        public static final int bwt_btn_color_common = 522;
        public static final int bwt_btn_color_disable = 523;
        public static final int bwt_btn_color_press = 524;
        public static final int bwt_dialog_button_bg_normal = 525;
        public static final int bwt_dialog_button_bg_pressed = 526;
        public static final int bwt_dialog_button_text = 527;
        public static final int bwt_dialog_button_text_normal = 528;
        public static final int bwt_dialog_button_text_pressed = 529;
        public static final int bwt_dialog_content_text = 530;
        public static final int bwt_dialog_loading_text = 531;
        public static final int bwt_dialog_title = 532;
        public static final int bwt_dialog_title_text = 533;
        public static final int bwt_divider_color = 534;
        public static final int bwt_edittext_hint = 535;
        public static final int bwt_gray = 536;
        public static final int bwt_pop_window_bg = 537;
        public static final int bwt_primary_content = 538;
        public static final int bwt_primary_error_color = 539;
        public static final int bwt_primary_text_color = 540;
        public static final int bwt_primary_text_color_pressed = 541;
        public static final int bwt_primary_ui_color = 542;
        public static final int bwt_primary_ui_color_pressed = 543;
        public static final int bwt_second_error_color = 544;
        public static final int bwt_second_text_color = 545;
        public static final int bwt_second_ui_color = 546;
        public static final int bwt_second_ui_color_pressed = 547;
        public static final int bwt_sel_primary_text = 548;
        public static final int bwt_sel_primary_ui_text = 549;
        public static final int bwt_sel_second_ui_text = 550;
        public static final int bwt_title_bg_color = 551;
        public static final int bwt_title_center_text = 552;
        public static final int bwt_title_right_text = 553;
        public static final int bwt_title_right_text_normal = 554;
        public static final int bwt_title_right_text_pressed = 555;
        public static final int dim_foreground_disabled_material_dark = 556;
        public static final int dim_foreground_disabled_material_light = 557;
        public static final int dim_foreground_material_dark = 558;
        public static final int dim_foreground_material_light = 559;
        public static final int error_color_material_dark = 560;
        public static final int error_color_material_light = 561;
        public static final int foreground_material_dark = 562;
        public static final int foreground_material_light = 563;
        public static final int highlighted_text_material_dark = 564;
        public static final int highlighted_text_material_light = 565;
        public static final int hint_foreground_material_dark = 566;
        public static final int hint_foreground_material_light = 567;
        public static final int jsbridge_nav_background_color = 568;
        public static final int link_text_material_dark = 569;
        public static final int link_text_material_light = 570;
        /**
         * The twelve material_ colors run 571 to 582. Their numeric suffixes sort as text, not as
         * numbers.
         */
        public static final int material_blue_grey_800 = 571;
        public static final int material_blue_grey_900 = 572;
        public static final int material_blue_grey_950 = 573;
        public static final int material_deep_teal_200 = 574;
        public static final int material_deep_teal_500 = 575;
        public static final int material_grey_100 = 576;
        public static final int material_grey_300 = 577;
        /**
         * material_grey_50 is 578. That puts it after grey_300 (577) and before grey_600 (579),
         * because the text 50 sorts between 300 and 600.
         */
        public static final int material_grey_50 = 578;
        public static final int material_grey_600 = 579;
        public static final int material_grey_800 = 580;
        public static final int material_grey_850 = 581;
        public static final int material_grey_900 = 582;
        /**
         * The three notification_ colors take 583 to 585. The six oifi_ names follow at 586 to
         * 591.
         */
        public static final int notification_action_color_filter = 583;
        public static final int notification_icon_bg_color = 584;
        public static final int notification_material_background_media_default_color = 585;
        public static final int oifi_converience_hint = 586;
        public static final int oifi_detail_msg_bg = 587;
        public static final int oifi_tab_bar_normal = 588;
        public static final int oifi_theme_main_hint = 589;
        public static final int oifi_theme_main_text = 590;
        public static final int oifi_white = 591;
        /**
         * The three permission_text_ colors run 592 to 594.
         */
        public static final int permission_text_black = 592;
        public static final int permission_text_blue = 593;
        public static final int permission_text_grey = 594;
        public static final int primary_dark_material_dark = 595;
        public static final int primary_dark_material_light = 596;
        public static final int primary_material_dark = 597;
        public static final int primary_material_light = 598;
        public static final int primary_text_default_material_dark = 599;
        public static final int primary_text_default_material_light = 600;
        public static final int primary_text_disabled_material_dark = 601;
        public static final int primary_text_disabled_material_light = 602;
        public static final int ripple_material_dark = 603;
        public static final int ripple_material_light = 604;
        public static final int secondary_text_default_material_dark = 605;
        public static final int secondary_text_default_material_light = 606;
        public static final int secondary_text_disabled_material_dark = 607;
        public static final int secondary_text_disabled_material_light = 608;
        public static final int switch_thumb_disabled_material_dark = 609;
        public static final int switch_thumb_disabled_material_light = 610;
        public static final int switch_thumb_material_dark = 611;
        public static final int switch_thumb_material_light = 612;
        public static final int switch_thumb_normal_material_dark = 613;
        public static final int switch_thumb_normal_material_light = 614;
        /**
         * The four text_color_ names sort as words: four is 615, one 616, three 617 and two 618.
         * Their values therefore do not follow the counting order the words suggest.
         */
        public static final int text_color_four = 615;
        public static final int text_color_one = 616;
        public static final int text_color_three = 617;
        public static final int text_color_two = 618;
        public static final int theme_warn = 619;
        /**
         * The two tooltip_background_ colors are 620 and 621.
         */
        public static final int tooltip_background_dark = 620;
        public static final int tooltip_background_light = 621;
        /**
         * The last 16 colors share one prefix and take 622 to 637, ending the class just before
         * dimen's 638.
         */
        public static final int umeng_socialize_color_group = 622;
        public static final int umeng_socialize_comments_bg = 623;
        public static final int umeng_socialize_divider = 624;
        public static final int umeng_socialize_edit_bg = 625;
        public static final int umeng_socialize_grid_divider_line = 626;
        public static final int umeng_socialize_list_item_bgcolor = 627;
        public static final int umeng_socialize_list_item_textcolor = 628;
        public static final int umeng_socialize_shareactivity = 629;
        public static final int umeng_socialize_shareactivitydefault = 630;
        public static final int umeng_socialize_text_friends_list = 631;
        public static final int umeng_socialize_text_share_content = 632;
        public static final int umeng_socialize_text_time = 633;
        public static final int umeng_socialize_text_title = 634;
        public static final int umeng_socialize_text_ucenter = 635;
        public static final int umeng_socialize_ucenter_bg = 636;
        public static final int umeng_socialize_web_bg = 637;
    }

    /**
     * Holds 174 constants, 638 to 811. Its 83 abc_ names take 638 to 720.
     */
    public static final class dimen {
        public static final int abc_action_bar_content_inset_material = 638;
        public static final int abc_action_bar_content_inset_with_nav = 639;
        public static final int abc_action_bar_default_height_material = 640;
        public static final int abc_action_bar_default_padding_end_material = 641;
        public static final int abc_action_bar_default_padding_material = 642;
        public static final int abc_action_bar_default_padding_start_material = 643;
        public static final int abc_action_bar_elevation_material = 644;
        public static final int abc_action_bar_icon_vertical_padding_material = 645;
        public static final int abc_action_bar_navigation_padding_start_material = 646;
        public static final int abc_action_bar_overflow_padding_end_material = 647;
        public static final int abc_action_bar_overflow_padding_start_material = 648;
        public static final int abc_action_bar_progress_bar_size = 649;
        public static final int abc_action_bar_stacked_max_height = 650;
        public static final int abc_action_bar_stacked_tab_max_width = 651;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 652;
        public static final int abc_action_bar_subtitle_top_margin_material = 653;
        public static final int abc_action_button_min_height_material = 654;
        public static final int abc_action_button_min_width_material = 655;
        public static final int abc_action_button_min_width_overflow_material = 656;
        public static final int abc_alert_dialog_button_bar_height = 657;
        public static final int abc_alert_dialog_button_dimen = 658;
        public static final int abc_button_inset_horizontal_material = 659;
        public static final int abc_button_inset_vertical_material = 660;
        public static final int abc_button_padding_horizontal_material = 661;
        public static final int abc_button_padding_vertical_material = 662;
        public static final int abc_cascading_menus_min_smallest_width = 663;
        public static final int abc_config_prefDialogWidth = 664;
        public static final int abc_control_corner_material = 665;
        public static final int abc_control_inset_material = 666;
        public static final int abc_control_padding_material = 667;
        public static final int abc_dialog_corner_radius_material = 668;
        public static final int abc_dialog_fixed_height_major = 669;
        public static final int abc_dialog_fixed_height_minor = 670;
        public static final int abc_dialog_fixed_width_major = 671;
        public static final int abc_dialog_fixed_width_minor = 672;
        public static final int abc_dialog_list_padding_bottom_no_buttons = 673;
        public static final int abc_dialog_list_padding_top_no_title = 674;
        public static final int abc_dialog_list_padding_vertical_material = 675;
        public static final int abc_dialog_min_width_major = 676;
        public static final int abc_dialog_min_width_minor = 677;
        public static final int abc_dialog_padding_material = 678;
        public static final int abc_dialog_padding_top_material = 679;
        public static final int abc_dialog_title_divider_material = 680;
        public static final int abc_disabled_alpha_material_dark = 681;
        public static final int abc_disabled_alpha_material_light = 682;
        public static final int abc_dropdownitem_icon_width = 683;
        public static final int abc_dropdownitem_text_padding_left = 684;
        public static final int abc_dropdownitem_text_padding_right = 685;
        public static final int abc_edit_text_inset_bottom_material = 686;
        public static final int abc_edit_text_inset_horizontal_material = 687;
        public static final int abc_edit_text_inset_top_material = 688;
        public static final int abc_floating_window_z = 689;
        public static final int abc_list_item_height_large_material = 690;
        public static final int abc_list_item_height_material = 691;
        public static final int abc_list_item_height_small_material = 692;
        public static final int abc_list_item_padding_horizontal_material = 693;
        public static final int abc_panel_menu_list_width = 694;
        public static final int abc_progress_bar_height_material = 695;
        public static final int abc_search_view_preferred_height = 696;
        public static final int abc_search_view_preferred_width = 697;
        public static final int abc_search_view_text_min_width = 698;
        public static final int abc_seekbar_track_background_height_material = 699;
        public static final int abc_seekbar_track_progress_height_material = 700;
        public static final int abc_select_dialog_padding_start_material = 701;
        public static final int abc_switch_padding = 702;
        public static final int abc_text_size_body_1_material = 703;
        public static final int abc_text_size_body_2_material = 704;
        public static final int abc_text_size_button_material = 705;
        public static final int abc_text_size_caption_material = 706;
        public static final int abc_text_size_display_1_material = 707;
        public static final int abc_text_size_display_2_material = 708;
        public static final int abc_text_size_display_3_material = 709;
        public static final int abc_text_size_display_4_material = 710;
        public static final int abc_text_size_headline_material = 711;
        public static final int abc_text_size_large_material = 712;
        public static final int abc_text_size_medium_material = 713;
        public static final int abc_text_size_menu_header_material = 714;
        public static final int abc_text_size_menu_material = 715;
        public static final int abc_text_size_small_material = 716;
        public static final int abc_text_size_subhead_material = 717;
        public static final int abc_text_size_subtitle_material_toolbar = 718;
        public static final int abc_text_size_title_material = 719;
        public static final int abc_text_size_title_material_toolbar = 720;
        public static final int alphabet_size = 721;
        public static final int bottom_ellipsis_height = 722;
        public static final int bottom_text_size = 723;
        public static final int bwt_primary_submit_button_height = 724;
        public static final int bwt_primary_submit_button_width = 725;
        /**
         * The seven compat_ dimens run 726 to 732.
         */
        public static final int compat_button_inset_horizontal_material = 726;
        public static final int compat_button_inset_vertical_material = 727;
        public static final int compat_button_padding_horizontal_material = 728;
        public static final int compat_button_padding_vertical_material = 729;
        public static final int compat_control_corner_material = 730;
        public static final int compat_notification_large_icon_max_height = 731;
        public static final int compat_notification_large_icon_max_width = 732;
        public static final int def_height = 733;
        public static final int default_padding_bottom = 734;
        public static final int default_padding_top = 735;
        public static final int dialog_fixed_height_major = 736;
        public static final int dialog_fixed_height_minor = 737;
        public static final int dialog_fixed_width_major = 738;
        public static final int dialog_fixed_width_minor = 739;
        public static final int disabled_alpha_material_dark = 740;
        public static final int disabled_alpha_material_light = 741;
        /**
         * The number in each of these names is not the constant's value: dp_10 is 742, dp_4 is
         * 743, dp_40 is 744 and dp_72 is 745. dp_4 lands after dp_10 because the names sort as
         * text.
         */
        public static final int dp_10 = 742;
        public static final int dp_4 = 743;
        public static final int dp_40 = 744;
        public static final int dp_72 = 745;
        /**
         * The three fastscroll_ dimens take 746 to 748.
         */
        public static final int fastscroll_default_thickness = 746;
        public static final int fastscroll_margin = 747;
        public static final int fastscroll_minimum_range = 748;
        public static final int floating_label_text_size = 749;
        public static final int highlight_alpha_material_colored = 750;
        public static final int highlight_alpha_material_dark = 751;
        public static final int highlight_alpha_material_light = 752;
        public static final int hint_alpha_material_dark = 753;
        public static final int hint_alpha_material_light = 754;
        public static final int hint_pressed_alpha_material_dark = 755;
        public static final int hint_pressed_alpha_material_light = 756;
        public static final int inner_components_spacing = 757;
        public static final int inner_padding_left = 758;
        public static final int inner_padding_right = 759;
        /**
         * The three item_touch_helper_ dimens run 760 to 762, and the three jsbridge_ names follow
         * at 763 to 765.
         */
        public static final int item_touch_helper_max_drag_scroll_per_frame = 760;
        public static final int item_touch_helper_swipe_escape_max_velocity = 761;
        public static final int item_touch_helper_swipe_escape_velocity = 762;
        public static final int jsbridge_nav_bar_height = 763;
        public static final int jsbridge_nav_tab_height = 764;
        public static final int jsbridge_nav_tab_width = 765;
        /**
         * The notification_ dimens are fifteen entries, 766 to 780.
         */
        public static final int notification_action_icon_size = 766;
        public static final int notification_action_text_size = 767;
        public static final int notification_big_circle_margin = 768;
        public static final int notification_content_margin_start = 769;
        public static final int notification_large_icon_height = 770;
        public static final int notification_large_icon_width = 771;
        public static final int notification_main_column_padding_top = 772;
        public static final int notification_media_narrow_margin = 773;
        public static final int notification_right_icon_size = 774;
        public static final int notification_right_side_padding_top = 775;
        public static final int notification_small_icon_background_padding = 776;
        public static final int notification_small_icon_size_as_large = 777;
        public static final int notification_subtext_size = 778;
        public static final int notification_top_pad = 779;
        public static final int notification_top_pad_large_text = 780;
        /**
         * The permission_dp_ run takes 781 to 789 and permission_sp_ takes 790 to 794. Text order
         * puts permission_dp_3 at 785, after dp_25 at 784.
         */
        public static final int permission_dp_10 = 781;
        public static final int permission_dp_15 = 782;
        public static final int permission_dp_20 = 783;
        public static final int permission_dp_25 = 784;
        public static final int permission_dp_3 = 785;
        public static final int permission_dp_30 = 786;
        public static final int permission_dp_35 = 787;
        public static final int permission_dp_40 = 788;
        public static final int permission_dp_5 = 789;
        public static final int permission_sp_12 = 790;
        public static final int permission_sp_14 = 791;
        public static final int permission_sp_16 = 792;
        public static final int permission_sp_18 = 793;
        public static final int permission_sp_20 = 794;
        /**
         * The three sp_ dimens take 795 to 797, again with values unrelated to the numbers in
         * their names.
         */
        public static final int sp_12 = 795;
        public static final int sp_14 = 796;
        public static final int sp_16 = 797;
        public static final int subtitle_corner_radius = 798;
        public static final int subtitle_outline_width = 799;
        public static final int subtitle_shadow_offset = 800;
        public static final int subtitle_shadow_radius = 801;
        /**
         * The eight tooltip_ dimens run 802 to 809.
         */
        public static final int tooltip_corner_radius = 802;
        public static final int tooltip_horizontal_padding = 803;
        public static final int tooltip_margin = 804;
        public static final int tooltip_precise_anchor_extra_offset = 805;
        public static final int tooltip_precise_anchor_threshold = 806;
        public static final int tooltip_vertical_padding = 807;
        public static final int tooltip_y_offset_non_touch = 808;
        public static final int tooltip_y_offset_touch = 809;
        /**
         * 811 here is the highest dimen value. No constant in R2 holds any value from 812 up to
         * layout's first value of 1449.
         */
        public static final int umeng_socialize_pad_window_height = 810;
        public static final int umeng_socialize_pad_window_width = 811;
    }

    /**
     * 资源IDs
     */
    public static final class array {
        /**
         * These thirteen constants, 35 to 47, sit between anim's last value of 34 and attr's first
         * value of 48.
         */
        public static final int bwt_update_btns = 35;
        public static final int bwt_update_btns_focus = 36;
        public static final int jsbridge_call_phone_buttons = 37;
        public static final int jsbridge_dialog_camera_album = 38;
        public static final int oifi_permission_buttons = 39;
        public static final int open_browser_dialog_button = 40;
        public static final int permission_array_keys = 41;
        public static final int permission_array_names = 42;
        public static final int permission_button = 43;
        public static final int photo_select_dialog_button = 44;
        public static final int router_dialog_realname = 45;
        public static final int webview_dialog_camera_album = 46;
        public static final int webview_dialog_qrcode_discern = 47;
    }

    /**
     * Holds 422 constants, 48 to 469, the largest nested class in R2.
     */
    public static final class attr {
        public static final int actionBarDivider = 48;
        public static final int actionBarItemBackground = 49;
        public static final int actionBarPopupTheme = 50;
        public static final int actionBarSize = 51;
        public static final int actionBarSplitStyle = 52;
        public static final int actionBarStyle = 53;
        public static final int actionBarTabBarStyle = 54;
        public static final int actionBarTabStyle = 55;
        public static final int actionBarTabTextStyle = 56;
        public static final int actionBarTheme = 57;
        public static final int actionBarWidgetTheme = 58;
        public static final int actionButtonStyle = 59;
        public static final int actionDropDownStyle = 60;
        public static final int actionLayout = 61;
        public static final int actionMenuTextAppearance = 62;
        public static final int actionMenuTextColor = 63;
        public static final int actionModeBackground = 64;
        public static final int actionModeCloseButtonStyle = 65;
        public static final int actionModeCloseDrawable = 66;
        public static final int actionModeCopyDrawable = 67;
        public static final int actionModeCutDrawable = 68;
        public static final int actionModeFindDrawable = 69;
        public static final int actionModePasteDrawable = 70;
        public static final int actionModePopupWindowStyle = 71;
        public static final int actionModeSelectAllDrawable = 72;
        public static final int actionModeShareDrawable = 73;
        public static final int actionModeSplitBackground = 74;
        public static final int actionModeStyle = 75;
        public static final int actionModeWebSearchDrawable = 76;
        public static final int actionOverflowButtonStyle = 77;
        public static final int actionOverflowMenuStyle = 78;
        public static final int actionProviderClass = 79;
        public static final int actionViewClass = 80;
        public static final int activityChooserViewStyle = 81;
        public static final int actualImageResource = 82;
        public static final int actualImageScaleType = 83;
        public static final int actualImageUri = 84;
        public static final int alertDialogButtonGroupStyle = 85;
        public static final int alertDialogCenterButtons = 86;
        public static final int alertDialogStyle = 87;
        public static final int alertDialogTheme = 88;
        public static final int allowStacking = 89;
        public static final int alpha = 90;
        public static final int alphabeticModifiers = 91;
        public static final int arrowHeadLength = 92;
        public static final int arrowShaftLength = 93;
        public static final int autoCompleteTextViewStyle = 94;
        public static final int autoSizeMaxTextSize = 95;
        public static final int autoSizeMinTextSize = 96;
        public static final int autoSizePresetSizes = 97;
        public static final int autoSizeStepGranularity = 98;
        public static final int autoSizeTextType = 99;
        public static final int backIcon = 100;
        public static final int background = 101;
        public static final int backgroundImage = 102;
        public static final int backgroundSplit = 103;
        public static final int backgroundStacked = 104;
        public static final int backgroundTint = 105;
        public static final int backgroundTintMode = 106;
        public static final int barLength = 107;
        public static final int barSize = 108;
        public static final int borderlessButtonStyle = 109;
        /**
         * The attribute parts from bottomLineColor on also end styleable names, such as
         * PayPsdInputView_bottomLineColor at 0x0a6c. Those pairs have no fixed distance between
         * their values.
         */
        public static final int bottomLineColor = 110;
        public static final int bottomLineHeight = 111;
        public static final int bottomLineNormalColor = 112;
        public static final int bottomLineSelectedColor = 113;
        public static final int buttonBarButtonStyle = 114;
        public static final int buttonBarNegativeButtonStyle = 115;
        public static final int buttonBarNeutralButtonStyle = 116;
        public static final int buttonBarPositiveButtonStyle = 117;
        public static final int buttonBarStyle = 118;
        public static final int buttonCompat = 119;
        public static final int buttonGravity = 120;
        public static final int buttonIconDimen = 121;
        public static final int buttonPanelSideLayout = 122;
        public static final int buttonStyle = 123;
        public static final int buttonStyleSmall = 124;
        public static final int buttonTint = 125;
        public static final int buttonTintMode = 126;
        public static final int checkboxStyle = 127;
        /**
         * checkbox_height (128) follows checkboxStyle (127) because the capital S sorts before the
         * underscore in character order.
         */
        public static final int checkbox_height = 128;
        public static final int checkbox_width = 129;
        public static final int checkedTextViewStyle = 130;
        public static final int checked_bkg = 131;
        public static final int checked_disabled = 132;
        public static final int circleColor = 133;
        public static final int closeIcon = 134;
        public static final int closeItemLayout = 135;
        public static final int collapseContentDescription = 136;
        public static final int collapseIcon = 137;
        /**
         * attr.color is an int field, while R2.color is a nested class, so attr.color and color.x
         * name different things. The same holds for attr.layout at 231 and the layout class.
         */
        public static final int color = 138;
        public static final int colorAccent = 139;
        public static final int colorBackgroundFloating = 140;
        public static final int colorButtonNormal = 141;
        public static final int colorControlActivated = 142;
        public static final int colorControlHighlight = 143;
        public static final int colorControlNormal = 144;
        public static final int colorError = 145;
        public static final int colorPrimary = 146;
        public static final int colorPrimaryDark = 147;
        public static final int colorSwitchThumbNormal = 148;
        public static final int commitIcon = 149;
        public static final int contentDescription = 150;
        public static final int contentInsetEnd = 151;
        public static final int contentInsetEndWithActions = 152;
        public static final int contentInsetLeft = 153;
        public static final int contentInsetRight = 154;
        public static final int contentInsetStart = 155;
        public static final int contentInsetStartWithNavigation = 156;
        public static final int controlBackground = 157;
        public static final int coordinatorLayoutStyle = 158;
        public static final int cursorColor = 159;
        public static final int cursorDuration = 160;
        public static final int cursorWidth = 161;
        public static final int customNavigationLayout = 162;
        public static final int defaultQueryHint = 163;
        public static final int default_state = 164;
        public static final int dialogCornerRadius = 165;
        public static final int dialogPreferredPadding = 166;
        public static final int dialogTheme = 167;
        public static final int disableChildrenWhenDisabled = 168;
        public static final int displayOptions = 169;
        public static final int divideLineColor = 170;
        public static final int divideLineWidth = 171;
        public static final int divider = 172;
        public static final int dividerHorizontal = 173;
        public static final int dividerPadding = 174;
        public static final int dividerVertical = 175;
        public static final int drawableBottomCompat = 176;
        public static final int drawableEndCompat = 177;
        public static final int drawableLeftCompat = 178;
        public static final int drawableRightCompat = 179;
        public static final int drawableSize = 180;
        public static final int drawableStartCompat = 181;
        public static final int drawableTint = 182;
        public static final int drawableTintMode = 183;
        public static final int drawableTopCompat = 184;
        public static final int drawerArrowStyle = 185;
        public static final int dropDownListViewStyle = 186;
        public static final int dropdownListPreferredItemHeight = 187;
        public static final int editTextBackground = 188;
        public static final int editTextColor = 189;
        public static final int editTextStyle = 190;
        public static final int elevation = 191;
        public static final int expandActivityOverflowButtonDrawable = 192;
        public static final int fadeDuration = 193;
        public static final int failureImage = 194;
        public static final int failureImageScaleType = 195;
        public static final int fastScrollEnabled = 196;
        public static final int fastScrollHorizontalThumbDrawable = 197;
        public static final int fastScrollHorizontalTrackDrawable = 198;
        public static final int fastScrollVerticalThumbDrawable = 199;
        public static final int fastScrollVerticalTrackDrawable = 200;
        public static final int figures = 201;
        public static final int firstBaselineToTopHeight = 202;
        public static final int font = 203;
        public static final int fontFamily = 204;
        public static final int fontProviderAuthority = 205;
        public static final int fontProviderCerts = 206;
        public static final int fontProviderFetchStrategy = 207;
        public static final int fontProviderFetchTimeout = 208;
        public static final int fontProviderPackage = 209;
        public static final int fontProviderQuery = 210;
        public static final int fontStyle = 211;
        public static final int fontVariationSettings = 212;
        public static final int fontWeight = 213;
        public static final int gapBetweenBars = 214;
        public static final int goIcon = 215;
        public static final int height = 216;
        public static final int hideOnContentScroll = 217;
        public static final int homeAsUpIndicator = 218;
        public static final int homeLayout = 219;
        public static final int icon = 220;
        public static final int iconTint = 221;
        public static final int iconTintMode = 222;
        public static final int iconifiedByDefault = 223;
        public static final int imageButtonStyle = 224;
        public static final int indeterminateProgressStyle = 225;
        public static final int initialActivityCount = 226;
        public static final int isLightTheme = 227;
        public static final int itemPadding = 228;
        public static final int keylines = 229;
        public static final int lastBaselineToBottomHeight = 230;
        public static final int layout = 231;
        public static final int layoutManager = 232;
        public static final int layout_anchor = 233;
        public static final int layout_anchorGravity = 234;
        public static final int layout_behavior = 235;
        public static final int layout_dodgeInsetEdges = 236;
        public static final int layout_empty = 237;
        public static final int layout_error = 238;
        public static final int layout_insetEdge = 239;
        public static final int layout_keyline = 240;
        public static final int layout_progress = 241;
        public static final int lineHeight = 242;
        public static final int listChoiceBackgroundIndicator = 243;
        public static final int listChoiceIndicatorMultipleAnimated = 244;
        public static final int listChoiceIndicatorSingleAnimated = 245;
        public static final int listDividerAlertDialog = 246;
        public static final int listItemLayout = 247;
        public static final int listLayout = 248;
        public static final int listMenuViewStyle = 249;
        public static final int listPopupWindowStyle = 250;
        public static final int listPreferredItemHeight = 251;
        public static final int listPreferredItemHeightLarge = 252;
        public static final int listPreferredItemHeightSmall = 253;
        public static final int listPreferredItemPaddingEnd = 254;
        public static final int listPreferredItemPaddingLeft = 255;
        public static final int listPreferredItemPaddingRight = 256;
        public static final int listPreferredItemPaddingStart = 257;
        public static final int loadingColor = 258;
        public static final int logo = 259;
        public static final int logoDescription = 260;
        public static final int maxButtonHeight = 261;
        public static final int maxCount = 262;
        public static final int measureWithLargestChild = 263;
        public static final int menu = 264;
        /**
         * The 31 met_ attrs take 265 to 295, in the same order as the MaterialEditText_ styleable
         * group. Adding 2323 gives the matching styleable value.
         */
        public static final int met_accentTypeface = 265;
        public static final int met_autoValidate = 266;
        public static final int met_baseColor = 267;
        public static final int met_bottomTextSize = 268;
        public static final int met_checkCharactersCountAtBeginning = 269;
        public static final int met_clearButton = 270;
        public static final int met_errorColor = 271;
        public static final int met_floatingLabel = 272;
        public static final int met_floatingLabelAlwaysShown = 273;
        public static final int met_floatingLabelAnimating = 274;
        public static final int met_floatingLabelPadding = 275;
        public static final int met_floatingLabelText = 276;
        public static final int met_floatingLabelTextColor = 277;
        public static final int met_floatingLabelTextSize = 278;
        public static final int met_helperText = 279;
        public static final int met_helperTextAlwaysShown = 280;
        public static final int met_helperTextColor = 281;
        public static final int met_hideUnderline = 282;
        public static final int met_iconLeft = 283;
        public static final int met_iconPadding = 284;
        public static final int met_iconRight = 285;
        public static final int met_maxCharacters = 286;
        public static final int met_minBottomTextLines = 287;
        public static final int met_minCharacters = 288;
        public static final int met_primaryColor = 289;
        public static final int met_singleLineEllipsis = 290;
        public static final int met_textColor = 291;
        public static final int met_textColorHint = 292;
        public static final int met_typeface = 293;
        public static final int met_underlineColor = 294;
        public static final int met_validateOnFocusLost = 295;
        public static final int middleBarArrowSize = 296;
        public static final int multiChoiceItemLayout = 297;
        public static final int navigationContentDescription = 298;
        public static final int navigationIcon = 299;
        public static final int navigationMode = 300;
        public static final int numericModifiers = 301;
        /**
         * The three oifi attrs are 302 to 304.
         */
        public static final int oifiCirRadius = 302;
        public static final int oifiCycleTime = 303;
        public static final int oifiDefaultColor = 304;
        public static final int overlapAnchor = 305;
        public static final int overlayImage = 306;
        public static final int paddingBottomNoButtons = 307;
        public static final int paddingEnd = 308;
        public static final int paddingStart = 309;
        public static final int paddingTopNoTitle = 310;
        public static final int panelBackground = 311;
        public static final int panelMenuListTheme = 312;
        public static final int panelMenuListWidth = 313;
        public static final int placeholderImage = 314;
        public static final int placeholderImageScaleType = 315;
        public static final int popupMenuStyle = 316;
        public static final int popupPromptView = 317;
        public static final int popupTheme = 318;
        public static final int popupWindowStyle = 319;
        public static final int preserveIconSpacing = 320;
        public static final int pressedStateOverlayImage = 321;
        public static final int progressBarAutoRotateInterval = 322;
        public static final int progressBarImage = 323;
        public static final int progressBarImageScaleType = 324;
        public static final int progressBarPadding = 325;
        public static final int progressBarStyle = 326;
        public static final int prompt = 327;
        public static final int psdType = 328;
        public static final int queryBackground = 329;
        public static final int queryHint = 330;
        public static final int radioButtonStyle = 331;
        public static final int radius = 332;
        public static final int ratingBarStyle = 333;
        public static final int ratingBarStyleIndicator = 334;
        public static final int ratingBarStyleSmall = 335;
        /**
         * The eight rb_ attrs run 336 to 343, each 2324 below the matching OifiRippleBackground_
         * styleable value.
         */
        public static final int rb_color = 336;
        public static final int rb_duration = 337;
        public static final int rb_radius = 338;
        public static final int rb_repeatCount = 339;
        public static final int rb_rippleAmount = 340;
        public static final int rb_scale = 341;
        public static final int rb_strokeWidth = 342;
        public static final int rb_type = 343;
        public static final int rectAngle = 344;
        public static final int recyclerClipToPadding = 345;
        public static final int recyclerPadding = 346;
        public static final int recyclerPaddingBottom = 347;
        public static final int recyclerPaddingLeft = 348;
        public static final int recyclerPaddingRight = 349;
        public static final int recyclerPaddingTop = 350;
        public static final int recyclerViewStyle = 351;
        public static final int retryImage = 352;
        public static final int retryImageScaleType = 353;
        public static final int reverseLayout = 354;
        public static final int rightText = 355;
        public static final int rightTextColor = 356;
        public static final int rightTextSize = 357;
        /**
         * The fourteen round names, roundAsCircle to roundingBorderWidth, take 358 to 371. Their
         * parts recur in both drawee styleable groups at much higher values.
         */
        public static final int roundAsCircle = 358;
        public static final int roundBottomEnd = 359;
        public static final int roundBottomLeft = 360;
        public static final int roundBottomRight = 361;
        public static final int roundBottomStart = 362;
        public static final int roundTopEnd = 363;
        public static final int roundTopLeft = 364;
        public static final int roundTopRight = 365;
        public static final int roundTopStart = 366;
        public static final int roundWithOverlayColor = 367;
        public static final int roundedCornerRadius = 368;
        public static final int roundingBorderColor = 369;
        public static final int roundingBorderPadding = 370;
        public static final int roundingBorderWidth = 371;
        public static final int scrollbarStyle = 372;
        public static final int scrollbars = 373;
        public static final int searchHintIcon = 374;
        public static final int searchIcon = 375;
        public static final int searchViewStyle = 376;
        public static final int seekBarStyle = 377;
        public static final int selectableItemBackground = 378;
        public static final int selectableItemBackgroundBorderless = 379;
        public static final int selectedBackgroundColor = 380;
        public static final int showAsAction = 381;
        public static final int showDividers = 382;
        public static final int showText = 383;
        public static final int showTitle = 384;
        public static final int singleChoiceItemLayout = 385;
        public static final int spanCount = 386;
        public static final int spinBars = 387;
        public static final int spinnerDropDownItemStyle = 388;
        public static final int spinnerMode = 389;
        public static final int spinnerStyle = 390;
        public static final int splitTrack = 391;
        public static final int srcCompat = 392;
        public static final int stackFromEnd = 393;
        public static final int state_above_anchor = 394;
        public static final int statusBarBackground = 395;
        public static final int subMenuArrow = 396;
        public static final int submitBackground = 397;
        public static final int subtitle = 398;
        public static final int subtitleTextAppearance = 399;
        public static final int subtitleTextColor = 400;
        public static final int subtitleTextStyle = 401;
        public static final int suggestionRowLayout = 402;
        public static final int switchMinWidth = 403;
        public static final int switchPadding = 404;
        public static final int switchStyle = 405;
        public static final int switchTextAppearance = 406;
        public static final int textAllCaps = 407;
        public static final int textAppearanceLargePopupMenu = 408;
        public static final int textAppearanceListItem = 409;
        public static final int textAppearanceListItemSecondary = 410;
        public static final int textAppearanceListItemSmall = 411;
        public static final int textAppearancePopupMenuHeader = 412;
        public static final int textAppearanceSearchResultSubtitle = 413;
        public static final int textAppearanceSearchResultTitle = 414;
        public static final int textAppearanceSmallPopupMenu = 415;
        public static final int textColorAlertDialogListItem = 416;
        public static final int textColorSearchUrl = 417;
        public static final int textLocale = 418;
        public static final int textOrPoint = 419;
        public static final int textSize = 420;
        public static final int theme = 421;
        public static final int thickness = 422;
        public static final int thumbTextPadding = 423;
        public static final int thumbTint = 424;
        public static final int thumbTintMode = 425;
        public static final int tickMark = 426;
        public static final int tickMarkTint = 427;
        public static final int tickMarkTintMode = 428;
        public static final int tint = 429;
        public static final int tintMode = 430;
        public static final int title = 431;
        public static final int titleBackground = 432;
        public static final int titleColor = 433;
        public static final int titleMargin = 434;
        public static final int titleMarginBottom = 435;
        public static final int titleMarginEnd = 436;
        public static final int titleMarginStart = 437;
        public static final int titleMarginTop = 438;
        public static final int titleMargins = 439;
        public static final int titleSize = 440;
        public static final int titleText = 441;
        public static final int titleTextAppearance = 442;
        public static final int titleTextColor = 443;
        public static final int titleTextStyle = 444;
        public static final int toolbarNavigationButtonStyle = 445;
        public static final int toolbarStyle = 446;
        public static final int tooltipForegroundColor = 447;
        public static final int tooltipFrameBackground = 448;
        public static final int tooltipText = 449;
        public static final int topBottomBarArrowSize = 450;
        public static final int track = 451;
        public static final int trackTint = 452;
        public static final int trackTintMode = 453;
        public static final int ttcIndex = 454;
        public static final int unchecked_bkg = 455;
        public static final int verCodeMargin = 456;
        public static final int viewAspectRatio = 457;
        public static final int viewInflaterClass = 458;
        public static final int voiceIcon = 459;
        /**
         * The ten window names run 460 to 469. 469 is the last attr value, and bool continues at
         * 470.
         */
        public static final int windowActionBar = 460;
        public static final int windowActionBarOverlay = 461;
        public static final int windowActionModeOverlay = 462;
        public static final int windowFixedHeightMajor = 463;
        public static final int windowFixedHeightMinor = 464;
        public static final int windowFixedWidthMajor = 465;
        public static final int windowFixedWidthMinor = 466;
        public static final int windowMinWidthMajor = 467;
        public static final int windowMinWidthMinor = 468;
        public static final int windowNoTitle = 469;
    }

    /**
     * Holds 34 constants, 1 to 34, the lowest values in R2. No field anywhere in R2 equals 0, so 0
     * never matches any of these names. The twelve abc_ names here take 1 to 12.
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
         * The six btn_checkbox_ names take 17 to 22, and the six btn_radio_ names follow at 23 to
         * 28.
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
        /**
         * The four bwt_ animations take 29 to 32, and the two webview_ names end the class at 33
         * and 34.
         */
        public static final int bwt_alpha_in = 29;
        public static final int bwt_alpha_out = 30;
        public static final int bwt_bottom_menu_enter = 31;
        public static final int bwt_bottom_menu_exit = 32;
        public static final int webview_alpha_scale_in = 33;
        public static final int webview_alpha_scale_out = 34;
    }

    /**
     * View ids bound through ButterKnife in this package. They follow name order from 2954, one
     * past the highest value above.
     */
    public static final class id {
        /**
         * The 19 ids climb by one per line to tv_title at 2972, the largest value anywhere in R2,
         * so a new id can take 2973 without meeting any other constant.
         */
        public static final int btn_confirm = 2954;
        public static final int ed_keyword = 2955;
        public static final int iv_jingmo = 2956;
        public static final int iv_oifi_main_icon = 2957;
        public static final int iv_reddot = 2958;
        public static final int iv_search = 2959;
        public static final int iv_shoudong = 2960;
        public static final int ll_jingmo = 2961;
        public static final int ll_shoudong = 2962;
        /**
         * lvFocus (2963) is the only camel-case name here. It falls after ll_shoudong because v
         * sorts after l.
         */
        public static final int lvFocus = 2963;
        public static final int recycler = 2964;
        public static final int ripple_oifi_main = 2965;
        public static final int topbar_header = 2966;
        public static final int tv_content = 2967;
        public static final int tv_date = 2968;
        public static final int tv_oifi_main_help = 2969;
        public static final int tv_oifi_main_seaching_hint = 2970;
        public static final int tv_oifi_main_setting = 2971;
        public static final int tv_title = 2972;
    }
}
