/*
 * Shows the current city name, a weather line and an arrow, fed by BwtWeatherHelper. On attach it
 * registers itself as the helper's listener and shows whatever the helper returns, hiding the
 * weather line on null. It also subscribes to city-change events. A fetch started by either path
 * reports back through onWeatherChange. EventBus registration is paired with attach and detach, so
 * events arrive only while the view is attached.
 */
package com.torderix.msx.uiwidget.components.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.event.CityChangedEvent;
import com.torderix.msx.uiwidget.R;
import com.torderix.msx.uiwidget.entity.WeatherInfo;
import com.torderix.msx.uiwidget.utils.ColorTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   : 天气信息
 * </pre>
 */
public class BwtWeatherView extends FrameLayout implements OnWeatherChangeListener {

    /**
     * Values accepted by changeStyle; the white scheme is the default.
     */
    public static final int STYLE_WHITE = 0;
    public static final int STYLE_BLACK = 1;
    private TextView mTvCityName;
    private TextView mTvWeather;
    private ImageView mIvArrow;
    private int mStyle = STYLE_WHITE;

    public BwtWeatherView(Context context) {
        this(context, null);
    }

    public BwtWeatherView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BwtWeatherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Any value other than STYLE_BLACK selects the white scheme; the arrow drawable and both text
     * colours switch together.
     */
    public void changeStyle(int style) {
        if (style == STYLE_BLACK) {
            mStyle = STYLE_BLACK;
        } else {
            mStyle = STYLE_WHITE;
        }
        switch (mStyle) {
            case STYLE_WHITE:
                mIvArrow.setImageResource(R.drawable.uibiz_ic_weather_arrow_white);
                mTvCityName.setTextColor(getResources().getColor(R.color.uibiz_weather_text_color_white));
                mTvWeather.setTextColor(getResources().getColor(R.color.uibiz_weather_text_color_white));
                break;
            case STYLE_BLACK:
                mIvArrow.setImageResource(R.drawable.uibiz_ic_weather_arrow_black);
                mTvCityName.setTextColor(getResources().getColor(R.color.uibiz_weather_text_color_black));
                mTvWeather.setTextColor(getResources().getColor(R.color.uibiz_weather_text_color_black));
            default:
                break;
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so a hidden arrow keeps its space in the layout.
     */
    public void setArrowIsShow(boolean show) {
        mIvArrow.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    /**
     * The child views are looked up here, so every other method relies on the constructor having
     * run init.
     */
    private void init(Context context) {
        LayoutInflater.from(context)
                      .inflate(R.layout.uibiz_weather_view, this);

        mIvArrow = findViewById(R.id.uibiz_iv_arrow);
        mTvCityName = findViewById(R.id.uibiz_tv_city);
        mTvWeather = findViewById(R.id.uibiz_tv_weather);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is set before getWeatherInfo so that a fetch started by that call reports
        // back to this view.
        BwtWeatherHelper.setListener(this);
        setWeatherInfo(BwtWeatherHelper.getWeatherInfo(getContext()));
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    private void setWeatherInfo(WeatherInfo weatherInfo) {
        // The city name is shown even when there is no weather data.
        mTvCityName.setText(CityManager.getCurrCityName());
        if (weatherInfo == null) {
            mTvWeather.setVisibility(GONE);
        } else {
            mTvWeather.setVisibility(VISIBLE);
            // Example: weather 晴, temperature 25 and direction 北 give 晴 25℃ 北风.
            mTvWeather.setText(String.format("%1$s %2$s℃ %3$s风", weatherInfo.getWeather(),
                    weatherInfo.getTemperature(),
                    weatherInfo.getWinddirection()));
        }
    }

    @Override
    public void onWeatherChange(WeatherInfo weatherInfo) {
        setWeatherInfo(weatherInfo);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onCityChange(CityChangedEvent event) {
        // Runs on a background thread and discards the returned value, so the view changes only
        // when a service fetch calls onWeatherChange.
        BwtWeatherHelper.getWeatherInfo(getContext());
    }

    /*设置文字颜色*/
    public void setWeatherTextColor(int color) {
        mTvCityName.setTextColor(color);
        mTvWeather.setTextColor(color);
    }

    /*设置图片着色*/
    public void setWeatherImgTintColor(int color){
        // Always tints the white arrow drawable, whatever style is active.
        mIvArrow.setImageDrawable(ColorTransformer.setImgTintColor(color, ContextCompat.getDrawable(getContext(), R.drawable.uibiz_ic_weather_arrow_white)));
    }
}
