/*
 * A text field that draws its own bottom line in place of the platform background and can show a
 * clear icon at its right end. The constructor reads colours, icons and flags from layout
 * attributes. A text watcher and focus changes call refreshClearButton, which puts the clear icon
 * in the right compound slot only when it should show. onTouchEvent treats a tap in that icon's
 * strip as a request to empty the text. onDraw paints the line thicker and in the primary colour
 * while the field is focused and enabled.
 */
package com.torderix.metro.uikit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.torderix.R;

/**
 * Material 风格输入框：底部一条下划线（获得焦点时变为主色），可选的一键清除按钮和左侧图标。
 * Layout attributes (BwtMaterialEditText): met_clearButton, met_hideUnderline,
 * met_underlineColor / met_baseColor (line colour), met_primaryColor (line colour with focus),
 * met_textColor, met_textColorHint, met_iconLeft and met_iconPadding.
 */
public class BwtMaterialEditText extends AppCompatEditText {

    /**
     * Reused on every draw; onDraw sets its colour each time before drawing.
     */
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Hit area of the clear icon. It is recomputed on each touch from the current width, so
     * resizing needs no extra handling.
     */
    private final Rect mClearBounds = new Rect();
    private boolean mShowClearButton;
    private boolean mHideUnderline;
    private int mUnderlineColor;
    private int mPrimaryColor;
    private Drawable mClearDrawable;
    private Drawable mLeftIcon;
    /**
     * Pixels per dp. Every dp-based size here uses it: the paddings, the icon size and the line
     * thickness.
     */
    private float mDensity;

    public BwtMaterialEditText(Context context) {
        this(context, null);
    }

    public BwtMaterialEditText(Context context, AttributeSet attrs) {
        // Passing the platform editTextStyle keeps the usual EditText text appearance for fields
        // inflated from layouts.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public BwtMaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        mUnderlineColor = ContextCompat.getColor(context, R.color.bwt_divider_color);
        mPrimaryColor = ContextCompat.getColor(context, R.color.bwt_primary_ui_color);
        // Default gap between the left icon and the text is 8 dp, which is 24 px at density 3. It
        // applies unless met_iconPadding is given.
        int iconPadding = (int) (8 * mDensity);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BwtMaterialEditText, defStyleAttr, 0);
            mShowClearButton = a.getBoolean(R.styleable.BwtMaterialEditText_met_clearButton, false);
            mHideUnderline = a.getBoolean(R.styleable.BwtMaterialEditText_met_hideUnderline, false);
            // met_baseColor is read first and met_underlineColor second, each falling back to the
            // colour held before it. When both are set, met_underlineColor wins.
            mUnderlineColor = a.getColor(R.styleable.BwtMaterialEditText_met_baseColor, mUnderlineColor);
            mUnderlineColor = a.getColor(R.styleable.BwtMaterialEditText_met_underlineColor, mUnderlineColor);
            mPrimaryColor = a.getColor(R.styleable.BwtMaterialEditText_met_primaryColor, mPrimaryColor);
            if (a.hasValue(R.styleable.BwtMaterialEditText_met_textColor)) {
                setTextColor(a.getColorStateList(R.styleable.BwtMaterialEditText_met_textColor));
            }
            if (a.hasValue(R.styleable.BwtMaterialEditText_met_textColorHint)) {
                setHintTextColor(a.getColorStateList(R.styleable.BwtMaterialEditText_met_textColorHint));
            }
            mLeftIcon = a.getDrawable(R.styleable.BwtMaterialEditText_met_iconLeft);
            iconPadding = a.getDimensionPixelSize(R.styleable.BwtMaterialEditText_met_iconPadding, iconPadding);
            a.recycle();
        }
        // The underline replaces the platform background.
        setBackground(null);
        // Adds an 8 dp bottom padding only when there is none, so the text does not sit on the
        // line. A bottom padding set in the layout is kept.
        if (getPaddingBottom() == 0) {
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), (int) (8 * mDensity));
        }
        setCompoundDrawablePadding(iconPadding);
        mClearDrawable = ContextCompat.getDrawable(context, R.drawable.met_ic_clear);
        int clearSize = (int) (18 * mDensity);
        // setCompoundDrawables draws a drawable at its own bounds, so the icon needs explicit
        // bounds: an 18 dp square, which is 54 px at density 3.
        mClearDrawable.setBounds(0, 0, clearSize, clearSize);
        if (mLeftIcon != null) {
            // The left icon also needs bounds before setCompoundDrawables; it uses its intrinsic
            // size.
            mLeftIcon.setBounds(0, 0, mLeftIcon.getIntrinsicWidth(), mLeftIcon.getIntrinsicHeight());
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the icon appears with the first character and
                // disappears when the field is emptied.
                refreshClearButton();
            }
        });
        // Sets the initial drawables. mClearDrawable is already assigned here, so the guard in
        // refreshClearButton lets the call through.
        refreshClearButton();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Focus is part of the clear-button rule. invalidate redraws the line in its focused or
        // unfocused colour and thickness.
        refreshClearButton();
        invalidate();
    }

    /** The clear button shows while the box has focus, is enabled and holds text. */
    private void refreshClearButton() {
        if (mClearDrawable == null) {
            // Called by the super constructor before the fields are set.
            return;
        }
        boolean show = mShowClearButton && isEnabled() && hasFocus() && getText() != null && getText().length() > 0;
        // Passes the left icon every time because setCompoundDrawables replaces all four slots at
        // once.
        setCompoundDrawables(mLeftIcon, null, show ? mClearDrawable : null, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 of the compound drawables is the right slot.
        Drawable right = getCompoundDrawables()[2];
        // The identity check means only the clear icon, not some other right drawable, starts the
        // tap handling.
        if (right != null && right == mClearDrawable) {
            // The strip runs from 8 dp left of the icon to the right edge, at full height. Example
            // with width 1000, right padding 30, icon 54 and density 3: left = 1000 − 30 − 54 − 24
            // = 892.
            int left = getWidth() - getPaddingRight() - right.getBounds().width() - (int) (8 * mDensity);
            mClearBounds.set(left, 0, getWidth(), getHeight());
            if (mClearBounds.contains((int) event.getX(), (int) event.getY())) {
                // Every event inside the strip returns true, which consumes the down event so that
                // the up event also arrives here. The text is cleared only on ACTION_UP, and super
                // never moves the cursor for these taps.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setText("");
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mHideUnderline) {
            return;
        }
        // A disabled field draws the plain line even while it has focus.
        boolean focused = hasFocus() && isEnabled();
        // The line is 2 dp thick when focused and 1 dp otherwise, e.g. 6 px or 3 px at density 3.
        float lineHeight = (focused ? 2 : 1) * mDensity;
        mLinePaint.setColor(focused ? mPrimaryColor : mUnderlineColor);
        // The canvas is shifted by the view's scroll position. Adding the scroll offsets keeps the
        // line at the visible bottom when long text scrolls the field.
        float bottom = getScrollY() + getHeight();
        canvas.drawRect(getScrollX(), bottom - lineHeight, getScrollX() + getWidth(), bottom, mLinePaint);
    }
}
