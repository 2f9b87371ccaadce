/*
 * An image view that behaves as a checkbox. The constructor reads three images, an optional fixed
 * size and a starting state, and uses bundled images for any image the layout does not give. Its
 * own click listener flips mChecked, shows the matching image through refreshImage and notifies
 * the listener. setEnabled also refreshes the image, so a checked box switches to its disabled
 * image. onMeasure forces the configured size unless the parent asks for an exact one.
 */
package com.torderix.metro.uikit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.torderix.R;

/**
 * 图片式勾选框：点击在选中/未选中之间切换，并通知 {@link OnCheckStateChangedListener}。
 * Layout attributes (TorderixCheckbox): checked_bkg, unchecked_bkg and checked_disabled give the
 * images, checkbox_width/checkbox_height the size used when the layout wraps it, and
 * default_state the starting state. A disabled box ignores clicks.
 */
public class TorderixCheckbox extends AppCompatImageView {

    public interface OnCheckStateChangedListener {
        void onCheckStateChanged(boolean checked);
    }

    private Drawable mCheckedDrawable;
    private Drawable mUncheckedDrawable;
    private Drawable mCheckedDisabledDrawable;
    /**
     * Content size in px, not counting padding. A value of 0 means it was not set, and normal
     * image measuring applies.
     */
    private int mBoxWidth;
    private int mBoxHeight;
    /**
     * Current state. It changes only when a click reaches the enabled box's listener.
     */
    private boolean mChecked;
    private OnCheckStateChangedListener mListener;

    public TorderixCheckbox(Context context) {
        this(context, null);
    }

    public TorderixCheckbox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TorderixCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TorderixCheckbox, defStyleAttr, 0);
            mCheckedDrawable = a.getDrawable(R.styleable.TorderixCheckbox_checked_bkg);
            mUncheckedDrawable = a.getDrawable(R.styleable.TorderixCheckbox_unchecked_bkg);
            mCheckedDisabledDrawable = a.getDrawable(R.styleable.TorderixCheckbox_checked_disabled);
            mBoxWidth = a.getDimensionPixelSize(R.styleable.TorderixCheckbox_checkbox_width, 0);
            mBoxHeight = a.getDimensionPixelSize(R.styleable.TorderixCheckbox_checkbox_height, 0);
            // Only the value 1 starts the box checked; 0, a missing attribute or any other number
            // starts it unchecked.
            mChecked = a.getInt(R.styleable.TorderixCheckbox_default_state, 0) == 1;
            a.recycle();
        }
        // Each image falls back on its own, so a layout may override just one of the three.
        if (mCheckedDrawable == null) {
            mCheckedDrawable = ContextCompat.getDrawable(context, R.drawable.bwt_ic_checkbox_checked);
        }
        if (mUncheckedDrawable == null) {
            mUncheckedDrawable = ContextCompat.getDrawable(context, R.drawable.bwt_ic_checkbox_unchecked);
        }
        if (mCheckedDisabledDrawable == null) {
            mCheckedDisabledDrawable = ContextCompat.getDrawable(context, R.drawable.bwt_ic_checkbox_checked_disabled);
        }
        setScaleType(ScaleType.FIT_CENTER);
        setClickable(true);
        // A later setOnClickListener call from a caller would replace this listener, and with it
        // the toggling. State changes are reported through OnCheckStateChangedListener instead.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check covers clicks that still reach onClick while the box is disabled, such
                // as performClick called from code. No state change or callback happens then.
                if (isEnabled()) {
                    mChecked = !mChecked;
                    refreshImage();
                    if (mListener != null) {
                        mListener.onCheckStateChanged(mChecked);
                    }
                }
            }
        });
        refreshImage();
    }

    public void setOnCheckStateChangedListener(OnCheckStateChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The refresh runs after super, so isEnabled() already returns the new value and the image
        // matches it.
        refreshImage();
    }

    private void refreshImage() {
        if (mUncheckedDrawable == null) {
            // Called by the super constructor before the images are read.
            return;
        }
        if (mChecked) {
            // Only the checked state has a disabled image; an unchecked box shows the same image
            // whether it is enabled or not.
            setImageDrawable(isEnabled() ? mCheckedDrawable : mCheckedDisabledDrawable);
        } else {
            setImageDrawable(mUncheckedDrawable);
        }
        // The content description follows the state, so accessibility services announce checked or
        // unchecked.
        setContentDescription(getContext().getString(mChecked ? R.string.bwt_checkbox_checked_desc : R.string.bwt_checkbox_unchecked_desc));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: with checkbox_width at 20 px, 4 px of padding on each side and a wrap_content
        // width, the box measures exactly 28 px. An EXACTLY spec, from match_parent or a fixed
        // size, is left as it is.
        if (mBoxWidth > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(mBoxWidth + getPaddingLeft() + getPaddingRight(), MeasureSpec.EXACTLY);
        }
        if (mBoxHeight > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mBoxHeight + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
