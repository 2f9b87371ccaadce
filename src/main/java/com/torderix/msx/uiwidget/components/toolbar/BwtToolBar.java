/*
 * A top bar view that inflates a layout holding a weather view, a logo image or title text, a
 * right-hand message icon and a red dot, and reports taps to an OnElementClickListener. Its look
 * is set either in two fixed styles through changeToolbarStyle or gradually by the
 * onOffsetChangedToToolbar pair, which tint text and icons from an offset, while
 * onOffsetChangedToolbarBgAlpha fades the background. Logo drawables come from the current
 * ToolBarBuild, and whether the image or the text logo shows is read from a static value at
 * construction. The enableChangeCity flag drives both the weather arrow and whether weather taps
 * are forwarded.
 */
package com.torderix.msx.uiwidget.components.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.torderix.msx.uiwidget.R;
import com.torderix.msx.uiwidget.components.weather.BwtWeatherView;
import com.torderix.msx.uiwidget.utils.ColorTransformer;

public class BwtToolBar extends FrameLayout implements View.OnClickListener {
    private ImageView mIvLogo;
    private ImageView mIvRight;
    private ImageView mIvReddot;
    private TextView mTvTitle;
    private BwtWeatherView mWeatherView;
    private OnElementClickListener clickListener;

    /**
     * Style values accepted by changeToolbarStyle; any other int is treated as white.
     */
    public static final int TOOLBAR_STYLE_WHITE = 0;
    public static final int TOOLBAR_STYLE_BLACK = 1;
    /**
     * Values for setLogoType: text shows the title and hides the image, and any other value shows
     * the image.
     */
    public static final int LOGO_TYPE_IMG = 0;
    public static final int LOGO_TYPE_TEXT = 1;

    private int mStyle = TOOLBAR_STYLE_WHITE;
    private boolean enableChangeCity = true;
    /**
     * Static, so every instance shares it: setImageLogo writes it and each toolbar reads it once
     * in init, so a change reaches only toolbars built afterwards unless setLogoType is called on
     * existing ones.
     */
    private static int sLogoType;
    private ToolBarBuild mDefaultToolBarBuild ;
    /**
     * True only after the latest offset call passed an offset of 1 or more; offsets between 0 and
     * 1, and 0 or below, leave it false.
     */
    private boolean isTransformFinish = false;



    public BwtToolBar(Context context) {
        this(context, null);
    }

    public BwtToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BwtToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Created before init so that changeToolbarStyle and the offset methods always find logo
        // ids, even if setToolBarBuild is never called.
        mDefaultToolBarBuild=new ToolBarBuild();
        init(context, attrs);
    }


    /**
     * 初始化
     *
     * @param context
     * @param attrs
     */
    private void init(Context context, AttributeSet attrs) {
        // The attribute defaults to true, which is also the value kept when the view is created
        // from code without attributes.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BwtToolBar);
            enableChangeCity = a.getBoolean(R.styleable.BwtToolBar_enableChangeCity, true);
            a.recycle();
        }
        // Attaches the layout to this view directly, so the findViewById lookups below search the
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.uibiz_toolbar, this);
        mWeatherView = findViewById(R.id.weather_view);
        mIvLogo = findViewById(R.id.uibiz_iv_logo);
        mTvTitle = findViewById(R.id.uibiz_tv_title);
        mIvRight = findViewById(R.id.uibiz_iv_right);
        mIvReddot = findViewById(R.id.uibiz_iv_reddot);
        // The arrow and the click gate in onClick both follow enableChangeCity.
        mWeatherView.setArrowIsShow(enableChangeCity);
        mWeatherView.setOnClickListener(this);
        mIvRight.setOnClickListener(this);
        //刷新异步设置的Logo
        setLogoType(sLogoType);
    }

    /**
     * 改变Toolbar类型
     *
     * @param style
     */
    public void changeToolbarStyle(int style) {
        // Normalises the input, so the switch below always matches one of its two cases.
        if (style == TOOLBAR_STYLE_BLACK) {
            mStyle = TOOLBAR_STYLE_BLACK;
        } else {
            mStyle = TOOLBAR_STYLE_WHITE;
        }
        switch (mStyle) {
            case TOOLBAR_STYLE_WHITE:
                mWeatherView.changeStyle(BwtWeatherView.STYLE_WHITE);
                mIvLogo.setImageResource(mDefaultToolBarBuild.mWhiteLogoResId);
                mTvTitle.setTextColor(getResources().getColor(R.color.uibiz_weather_text_color_white));
                mIvRight.setImageResource(R.drawable.uibiz_toolbar_message_white);
                break;
            case TOOLBAR_STYLE_BLACK:
                mWeatherView.changeStyle(BwtWeatherView.STYLE_BLACK);
                mIvLogo.setImageResource(mDefaultToolBarBuild.mBlackLogoResId);
                mTvTitle.setTextColor(getResources().getColor(R.color.uibiz_weather_text_color_black));
                mIvRight.setImageResource(R.drawable.uibiz_toolbar_message_black);
                break;
        }
    }


    public void setClickListener(OnElementClickListener listener) {
        this.clickListener = listener;
    }


    /**
     * 设置右上角小红点显示
     *
     * @param isShow
     */
    public void setReddotIsShow(boolean isShow) {
        // INVISIBLE keeps the dot's space in the layout, so hiding it does not shift neighbouring
        // views.
        mIvReddot.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    /**
     * 设置LOGO类型
     *
     * @param isImg
     */
    public static void setImageLogo(boolean isImg) {
        // Only updates the shared static value; existing toolbars keep the logo they show now.
        sLogoType = !isImg ? LOGO_TYPE_TEXT : LOGO_TYPE_IMG;

    }

    /**
     * 更新LOGO类型
     *
     * @param type
     */
    public void setLogoType(int type) {
        if (type == LOGO_TYPE_TEXT) {
            mTvTitle.setVisibility(VISIBLE);
            mIvLogo.setVisibility(GONE);
        } else {
            mTvTitle.setVisibility(GONE);
            mIvLogo.setVisibility(VISIBLE);

        }
    }


    /**
     * 设置天气是否可点击
     */
    public void setWeatherClickable(boolean enable) {
        // Keeps the arrow and the flag checked by onClick in step.
        mWeatherView.setArrowIsShow(enable);
        this.enableChangeCity = enable;
    }

    @Override
    public void onClick(View v) {
        if (clickListener == null) {
            return;
        }
        // A weather tap is forwarded only while city changing is enabled, otherwise it is dropped;
        // taps on any other view are ignored.
        if (v.getId() == R.id.weather_view && enableChangeCity) {
            clickListener.onClick(OnElementClickListener.ELEMENT_WEATHER);
        } else if (v.getId() == R.id.uibiz_iv_right) {
            clickListener.onClick(OnElementClickListener.ELEMENT_RIGHT);
        }
    }

    public boolean hastransformFinish(){
        return  isTransformFinish;
    }

    /**
     * ToolBar渐变
     *
     * @param offset       偏移值
     * @param startColor   开始颜色
     * @param endColor     结束颜色
     */
    public void onOffsetChangedToToolbar(float offset, @ColorInt int startColor, @ColorInt int endColor) {
        onOffsetChangedToToolbar(offset,startColor,endColor,startColor,endColor);
    }

    /**
     * ToolBar渐变(带图标渐变)
     *
     * @param offset       偏移值
     * @param startColor   开始颜色
     * @param endColor     结束颜色
     * @param logoStartColor 开始颜色
     * @param logoEndColor   结束颜色
     */
    public void onOffsetChangedToToolbar(float offset, @ColorInt int startColor, @ColorInt int endColor,@ColorInt int logoStartColor,@ColorInt int logoEndColor) {
        if (offset > 0) {
            // Example: offset 0.4 gives false, and 1.0 or 1.3 gives true; both colors come from
            // ColorTransformer.transform with this same offset.
            isTransformFinish = offset >= 1;
            int color = ColorTransformer.transform(startColor, endColor, offset);
            int logoColor = ColorTransformer.transform(logoStartColor, logoEndColor, offset);
            mWeatherView.setWeatherTextColor(color);
            mWeatherView.setWeatherImgTintColor(color);
            mTvTitle.setTextColor(color);
            // Both icons are rebuilt from a fresh drawable on each call, the logo from the white
            // logo id of the current ToolBarBuild and the message icon from its black drawable,
            // and then tinted, which replaces whatever changeToolbarStyle set.
            mIvLogo.setImageDrawable(ColorTransformer.setImgTintColor(logoColor, ContextCompat.getDrawable(getContext(),mDefaultToolBarBuild.mWhiteLogoResId)));
            mIvRight.setImageDrawable(ColorTransformer.setImgTintColor(color, ContextCompat.getDrawable(getContext(), R.drawable.uibiz_toolbar_message_black)));
        } else {
            // At offset 0 or below, every element takes the start colors directly, without calling
            // ColorTransformer.
            isTransformFinish = false;
            mWeatherView.setWeatherTextColor(startColor);
            mWeatherView.setWeatherImgTintColor(startColor);
            mTvTitle.setTextColor(startColor);
            mIvLogo.setImageDrawable(ColorTransformer.setImgTintColor(logoStartColor, ContextCompat.getDrawable(getContext(),mDefaultToolBarBuild.mWhiteLogoResId)));
            mIvRight.setImageDrawable(ColorTransformer.setImgTintColor(startColor, ContextCompat.getDrawable(getContext(), R.drawable.uibiz_toolbar_message_black)));
        }
    }

    /**
     * ToolBar背景渐变
     *
     * @param offset 偏移值
     * @param color  渐变颜色
     */
    public void onOffsetChangedToolbarBgAlpha(float offset, @ColorInt int color) {
        // The cast truncates and the result is then clamped to 0..255: offset 0.5 gives 127, 1.2
        // gives 306, clamped to 255, and -0.3 gives 0. Only the RGB of color is kept, and its own
        // alpha is replaced.
        int alpha = (int) (offset * 255);
        if (alpha > 255) {
            alpha = 255;
        } else if (alpha < 0) {
            alpha = 0;
        }
        setBackgroundColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
    }

    /**
     * 设置toolBar 新配置信息
     * @param build
     */
    public void setToolBarBuild(ToolBarBuild build){
        // Replaces the logo ids used by later changeToolbarStyle and offset calls; the logo
        // already shown is not redrawn here.
        this.mDefaultToolBarBuild=build;
    }

    /**
     * Holds the white and black logo drawable ids, which default to the toolbar's own logos; the
     * setters return this so calls can be chained.
     */
    public static class ToolBarBuild{
        private  int mWhiteLogoResId=R.drawable.uibiz_toolbar_logo_white;
        private  int mBlackLogoResId=R.drawable.uibiz_toolbar_logo_black;

        public ToolBarBuild setWhiteResId(int whiteLogoResId){
            this.mWhiteLogoResId=whiteLogoResId;
            return this;
        }

        public ToolBarBuild setBlackResId(int blackLogoResId){
            this.mBlackLogoResId=blackLogoResId;
            return this;
        }
    }

}
