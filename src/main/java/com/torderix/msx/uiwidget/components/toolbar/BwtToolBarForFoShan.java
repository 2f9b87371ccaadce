/*
 * A simpler top bar that shows one line of weather text and a right-hand message icon with a red
 * dot, and forwards only taps on the right icon to an OnElementClickListener. When attached to a
 * window it registers itself with BwtWeatherHelper and at once renders the weather info the helper
 * returns. Later updates arrive through onWeatherChange, and both paths go through setWeatherInfo.
 */
package com.torderix.msx.uiwidget.components.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torderix.msx.uiwidget.R;
import com.torderix.msx.uiwidget.components.weather.BwtWeatherHelper;
import com.torderix.msx.uiwidget.components.weather.OnWeatherChangeListener;
import com.torderix.msx.uiwidget.entity.WeatherInfo;

public class BwtToolBarForFoShan extends FrameLayout implements View.OnClickListener, OnWeatherChangeListener {

    private TextView mTvWeather;
    private ImageView mIvRight;
    private ImageView mIvReddot;

    private OnElementClickListener clickListener;

    public BwtToolBarForFoShan(Context context) {
        this(context, null);
    }

    public BwtToolBarForFoShan(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BwtToolBarForFoShan(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * 初始化
     *
     * @param context
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.uibiz_toolbar_foshan, this);
        mTvWeather = findViewById(R.id.uibiz_tv_weather);

        mIvRight = findViewById(R.id.uibiz_iv_right);
        mIvReddot = findViewById(R.id.uibiz_iv_reddot);
        mIvRight.setOnClickListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration and the first read run on every attach, so the text is refreshed each time
        // the view returns to a window.
        BwtWeatherHelper.setListener(this);
        WeatherInfo weatherInfo = BwtWeatherHelper.getWeatherInfo(getContext());
        setWeatherInfo(weatherInfo);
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
        // INVISIBLE keeps the dot's space reserved in the layout.
        mIvReddot.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }


    @Override
    public void onClick(View v) {
        // Taps are reported only when a listener is set.
        if (R.id.uibiz_iv_right == v.getId() && clickListener != null) {
            clickListener.onClick(OnElementClickListener.ELEMENT_RIGHT);
        }
    }

    @Override
    public void onWeatherChange(WeatherInfo weatherInfo) {
        setWeatherInfo(weatherInfo);
    }

    /**
     * 设置天气信息
     * @param weatherInfo
     */
    private void setWeatherInfo(WeatherInfo weatherInfo) {
        // Missing info hides the text completely instead of showing an empty line.
        if (weatherInfo == null) {
            mTvWeather.setVisibility(GONE);
            return;
        }
        mTvWeather.setVisibility(VISIBLE);
        // For weather "Sunny", temperature "25" and wind direction "North", this yields "Sunny 25℃
        // North风".
        mTvWeather.setText(String.format("%1$s %2$s℃ %3$s风", weatherInfo.getWeather(), weatherInfo.getTemperature(), weatherInfo.getWinddirection()));
    }
}
