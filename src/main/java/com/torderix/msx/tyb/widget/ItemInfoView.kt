/*
 * Builds a one-row info item: a RelativeLayout with a label pinned to the left, a value pinned to
 * the right, both centred vertically, and a thin divider along the bottom. Construction first
 * reads the styled attributes into fields and then builds the three children from those fields, so
 * attribute values reach the views only through that order. After that, the public setters update
 * the stored field and the existing TextView directly. They dereference the text views with !!, so
 * they rely on init having run. Drawables go through an API-level check that uses
 * VectorDrawableCompat below Lollipop.
 */
package com.torderix.msx.tyb.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.torderix.msx.tyb.R
import com.torderix.base.utils.DensityUtils

/**
 * describe：简单信息条目。自定义左文本右文本条目
 */
class ItemInfoView : RelativeLayout {
    /**
     * Defaults to 0 here but is set to black at the start of readAttributes before any attribute
     * can override it.
     */
    private var leftTextColor: Int = 0
    private var leftMarginLeft: Int = 0
    /**
     * Null means no compound drawable; createTextView skips the whole drawable block, padding
     * included.
     */
    private var leftDrawable: Drawable? = null
    private var leftDrawablePadding: Int = 0

    private var rightTextColor: Int = 0
    private var rightMarginRight: Int = 0
    private var rightDrawable: Drawable? = null
    private var rightDrawablePadding: Int = 0

    private var leftTextView: TextView? = null
    private var rightTextView: TextView? = null
    /**
     * Holds 10 only until readAttributes runs. There it is passed through DensityUtils.sp2px as
     * the default and replaced by the pixel size read from the attribute. After setLeftTextSize it
     * holds the caller's raw argument instead.
     */
    private var leftTextSize = 10
    private var rightTextSize = 10

    /**
     * Only AttributeSet constructors exist, so the view is built from a layout or with explicit
     * attributes, never from a Context alone.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun addChildViews(context: Context) {
        addLeftTextView(context)
        addRightTextView(context)
        // The divider is added last, so it is drawn over the two text views where they overlap.
        // Its left inset is copied from leftMarginLeft at this moment.
        addDividerLine(context)
    }

    private fun addDividerLine(context: Context) {
        val line = View(context)
        line.setBackgroundColor(Color.parseColor("#F6F6F6"))
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(1))
        layoutParams.leftMargin = leftMarginLeft
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        addView(line, layoutParams)
    }

    private fun addLeftTextView(context: Context) {
        // leftText is null-safe here only in type: its setter rejects null. An absent attribute
        // therefore leaves the initial empty string.
        leftTextView = createTextView(context, leftText ?: "", leftTextColor, leftTextSize.toFloat(), leftDrawable, leftDrawablePadding,
                LEFT_DRAWABLE_DIRECTION)
        leftTextView!!.setSingleLine()
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
        layoutParams.leftMargin = leftMarginLeft
        addView(leftTextView, layoutParams)
    }

    fun setLeftText(resId: Int) {
        leftTextView!!.text = context.getString(resId)
    }

    private fun addRightTextView(context: Context) {
        rightTextView = createTextView(context, rightText ?: "", rightTextColor, rightTextSize.toFloat(), rightDrawable, rightDrawablePadding,
                RIGHT_DRAWABLE_DIRECTION)
        rightTextView!!.gravity = Gravity.CENTER_VERTICAL
        rightTextView!!.setSingleLine()
        // Together with the single-line settings above, this limits the value to one line that
        // does not scroll horizontally.
        rightTextView!!.setHorizontallyScrolling(false)
        rightTextView!!.isVerticalScrollBarEnabled = false
        rightTextView!!.maxLines = 1
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.rightMargin = rightMarginRight
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
        addView(rightTextView, layoutParams)
    }

    private fun createTextView(context: Context, text: CharSequence,
                               @ColorRes textColor: Int, textSize: Float, drawable: Drawable?, drawablePadding: Int, drawableDirection: Int): TextView {
        val textView = AppCompatTextView(context)
        textView.text = text
        textView.setTextColor(textColor)
        textView.gravity = Gravity.CENTER
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        if (drawable != null) {
            // setCompoundDrawablesWithIntrinsicBounds below resets the bounds itself, so this call
            // matters only to other code that reads the same drawable's bounds.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            // Any direction other than the two constants attaches nothing, but the padding below
            // is still set.
            if (drawableDirection == RIGHT_DRAWABLE_DIRECTION) {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            } else if (drawableDirection == LEFT_DRAWABLE_DIRECTION) {
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
            textView.compoundDrawablePadding = drawablePadding
        }
        return textView
    }

    private fun loadDrawable(resId: Int): Drawable? {
        // From Lollipop on, ContextCompat can inflate vector XML itself. Earlier versions need
        // VectorDrawableCompat, which only handles vector resources.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ContextCompat.getDrawable(context, resId)
        } else {
            VectorDrawableCompat.create(resources, resId, null)
        }
    }

    private fun getDrawableFromArray(typedArray: TypedArray, resourceIndex: Int): Drawable? {
        var drawable: Drawable? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable = typedArray.getDrawable(resourceIndex)
        } else {
            // -1 marks an absent attribute, so a missing icon yields null rather than a failed
            // lookup.
            val resId = typedArray.getResourceId(resourceIndex, -1)
            if (resId != -1) {
                drawable = VectorDrawableCompat.create(resources, resId, null)
            }
        }
        return drawable
    }

    private fun init(context: Context, attrs: AttributeSet) {
        // Must precede addChildViews: the children read the fields at creation. While this runs,
        // the leftText and rightText setters find null views and only store the value.
        readAttributes(context, attrs)
        addChildViews(context)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        // Black is the shared fallback for both sides when the colour attributes are missing.
        rightTextColor = ContextCompat.getColor(context, android.R.color.black)
        leftTextColor = rightTextColor

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemInfoView)
        try {
            leftTextSize = typedArray.getDimensionPixelSize(R.styleable.ItemInfoView_tybLeftTextSize, DensityUtils.sp2px(leftTextSize, context))
            leftTextColor = typedArray.getColor(R.styleable.ItemInfoView_tybLeftTextColor, leftTextColor)
            leftText = typedArray.getText(R.styleable.ItemInfoView_tybLeftText)
            leftMarginLeft = typedArray.getDimensionPixelSize(R.styleable.ItemInfoView_tybLeftMarginLeft, leftMarginLeft)
            leftDrawable = getDrawableFromArray(typedArray, R.styleable.ItemInfoView_tybLeftDrawable)
            leftDrawablePadding = typedArray.getDimensionPixelSize(R.styleable.ItemInfoView_tybLeftDrawablePadding, leftDrawablePadding)

            rightDrawable = getDrawableFromArray(typedArray, R.styleable.ItemInfoView_tybRightDrawable)
            rightTextSize = typedArray.getDimensionPixelSize(R.styleable.ItemInfoView_tybRightTextSize, DensityUtils.sp2px(rightTextSize, context))
            rightText = typedArray.getText(R.styleable.ItemInfoView_tybRightText)
            rightTextColor = typedArray.getColor(R.styleable.ItemInfoView_tybRightTextColor, rightTextColor)
            rightMarginRight = typedArray.getDimensionPixelSize(R.styleable.ItemInfoView_tybRightMarginRight, rightMarginRight)
            rightDrawablePadding = typedArray.getDimensionPixelSize(R.styleable.ItemInfoView_tybRightDrawablePadding, rightDrawablePadding)
        } finally {
            // Recycled in finally so the TypedArray is released even if a lookup throws.
            typedArray.recycle()
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setLeftDrawableResource(resourceId: Int) {
        // setCompoundDrawables, unlike the intrinsic-bounds variant, draws the drawable at its
        // current bounds. They are therefore set to its minimum size first.
        leftDrawable = loadDrawable(resourceId)
        if (leftDrawable != null) {
            leftDrawable!!.setBounds(0, 0, leftDrawable!!.minimumWidth, leftDrawable!!.minimumHeight)
        }
        // Both branches make the same call. Only the null handling differs: the first throws if
        // the view is missing, the second does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            leftTextView!!.setCompoundDrawables(leftDrawable, null, null, null)
        } else {
            leftTextView?.setCompoundDrawables(leftDrawable, null, null, null)
        }
    }

    fun setLeftMarginLeft(leftMargin: Int) {
        // Mutates the existing layout params in place. The divider keeps the inset it got at
        // construction.
        leftMarginLeft = leftMargin
        (leftTextView!!.layoutParams as RelativeLayout.LayoutParams).leftMargin = leftMarginLeft
    }


    fun setLeftTextColor(leftTextColor: Int) {
        this.leftTextColor = leftTextColor
        leftTextView!!.setTextColor(this.leftTextColor)
    }


    fun setLeftTextSize(leftTextSize: Int) {
        this.leftTextSize = leftTextSize
        // Unlike the attribute path, the argument is passed through DensityUtils.sp2px before
        // being applied as pixels. For example, 14 is converted first, not used as 14 px.
        leftTextView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.sp2px(this.leftTextSize, context).toFloat())
    }

    fun setRightDrawableResource(resourceId: Int) {
        this.rightDrawable = loadDrawable(resourceId)
        if (this.rightDrawable != null) {
            this.rightDrawable!!.setBounds(0, 0, this.rightDrawable!!.minimumWidth, this.rightDrawable!!.minimumHeight)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rightTextView!!.setCompoundDrawables(null, null, this.rightDrawable, null)
        } else {
            rightTextView?.setCompoundDrawables(null, null, this.rightDrawable, null)
        }
    }

    fun setRightMarginRight(rightMarginRight: Int) {
        // Edits the current layout params object in place rather than assigning new params.
        this.rightMarginRight = rightMarginRight
        (rightTextView!!.layoutParams as RelativeLayout.LayoutParams).rightMargin = this.rightMarginRight
    }

    /**
     * The setter ignores null and empty input, so setting "" keeps the previous text. It writes
     * through to the view only once the view exists.
     */
    private var leftText: CharSequence? = ""
        set(leftText) {
            if (leftText == null || leftText.isEmpty()) {
                return
            }
            field = leftText
            if (leftTextView != null)
                leftTextView!!.text = this.leftText
        }

    var rightText: CharSequence? = ""
        set(rightText) {
            // Same rule as leftText: an empty or null value is dropped and the old text stays.
            if (rightText == null || rightText.isEmpty()) {
                return
            }
            field = rightText
            if (rightTextView != null)
                rightTextView!!.text = this.rightText
        }

    fun setRightText(rightText: String) {
        // Bypasses the rightText property: the field is not updated, and an empty string does
        // clear the view here.
        rightTextView!!.text = rightText
    }

    fun setRightTextColor(rightTextColor: Int) {
        this.rightTextColor = rightTextColor
        rightTextView!!.setTextColor(this.rightTextColor)
    }

    fun setRightTextColor(rightTextColor: String) {
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // an unknown string, before any field changes.
        this.rightTextColor = Color.parseColor(rightTextColor)
        rightTextView!!.setTextColor(this.rightTextColor)
    }

    companion object {

        /**
         * Selects which side of the text createTextView attaches the drawable to.
         */
        private const val LEFT_DRAWABLE_DIRECTION = 1
        private const val RIGHT_DRAWABLE_DIRECTION = 2
    }
}
