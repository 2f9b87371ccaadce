/*
 * Exposes the app's theme colours and status-bar height to React Native JavaScript as constants,
 * under the name BWTRNSkin. getConstants builds the map through getSkin, which reads colour
 * resources and turns each one into a CSS hex string with colorToCSS. The status-bar height is
 * added in dp.
 */
package com.torderix.metro.reactnative.ui;

import android.content.Context;

import com.torderix.metro.tools.DensityUtil;
import com.torderix.metro.tools.ScreenUtil;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.util.HashMap;
import java.util.Map;

/**
 * 主题
 */
public class BwtRNSkin extends ReactContextBaseJavaModule {


    private static final String MODULE_NAME = "BWTRNSkin";

    public BwtRNSkin(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @Override
    public Map<String, Object> getConstants() {
        // Builds a fresh map on each call instead of caching one.
        return getSkin();
    }

    /**
     * The resource colour is ARGB. OR-ing in 0xFF000000 forces alpha to FF, so toHexString always
     * returns 8 digits and leading zeros of red survive. substring(2) then drops the alpha digits.
     * For example, 0x000000FF becomes "ff0000ff" and then "#0000ff". Any transparency in the
     * resource is lost.
     */
    private String colorToCSS(Context context,int color){
        String value = Integer.toHexString(context.getResources().getColor(color) | 0xFF000000);
        return "#"+ ((value.length() > 6) ? value.substring(2) : value);
    }

    private Map<String, Object> getSkin() {
        Map<String, Object> map = new HashMap<>();
        ReactApplicationContext context = getReactApplicationContext();
        String mainUIColor = colorToCSS(context,R.color.bwt_primary_ui_color);
        String buttonUIColor = colorToCSS(context,R.color.bwt_btn_color_common);
        String backgroundColor = colorToCSS(context,R.color.bwt_background_color);
        String lineUIColor = colorToCSS(context,R.color.bwt_divider_color);
        String mainTextColor = colorToCSS(context,R.color.bwt_primary_text_color);
        String secondTextColor = colorToCSS(context,R.color.bwt_primary_content);
        String navigationBackgroundColor = colorToCSS(context,R.color.bwt_title_bg_color);
        String navigationTextColor = colorToCSS(context,R.color.bwt_title_center_text);

        map.put("MainUIColor", mainUIColor);
        map.put("ButtonUIColor", buttonUIColor);
        map.put("BackgroundColor", backgroundColor);
        map.put("LineUIColor", lineUIColor);
        map.put("MainTextColor", mainTextColor);
        map.put("SecondTextColor", secondTextColor);
        map.put("NavigationBackgroundColor", navigationBackgroundColor);
        map.put("NavigationTextColor",navigationTextColor);
        // The height is converted from pixels to dp, so JS receives it in density-independent
        // units.
        map.put("StatusBarHeight",
                DensityUtil.px2dp(getReactApplicationContext(), ScreenUtil.getStatusBarHeight(getReactApplicationContext())));
        return map;
    }

}
