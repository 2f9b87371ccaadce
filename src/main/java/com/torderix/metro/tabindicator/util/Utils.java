/*
 * Static helpers for reading JSON fields, converting and measuring screen sizes, limiting text
 * length, creating fragments by class name and building a short route diagnostic message. The
 * fragment and JSON helpers fall back to a default instead of throwing: DefaultFragment for
 * fragments and an empty string for JSON fields. checkRouteInfo passes each value it reports
 * through subStringlast to keep only its tail.
 */
package com.torderix.metro.tabindicator.util;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torderix.metro.tabindicator.business.DefaultFragment;
import com.torderix.router.entity.RouteInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class Utils {

    /**
     * A missing property makes rj.get return null and the call below throw, and a non-primitive
     * element also throws; both cases return "".
     */
    public static String parseObjString(JsonObject rj, String propertyName) {
        String result = "";
        try {
            JsonElement property = rj.get(propertyName);
            result = property.getAsString();
        } catch (Exception e) {
            result = "";
        }
        return result;
    }


    public static int dip2px(Context context, float value) {
        // The converted value is cut to an int, not rounded, so 1.5 dp at density 2.75 (4.125 px)
        // gives 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                value, context.getResources().getDisplayMetrics());
    }

    /**
     * 获取屏幕的对象
     */
    private static DisplayMetrics initScreen(Context context) {
        Resources resources = context.getResources();
        return resources.getDisplayMetrics();
    }

    public static int getWidth(Context context) {
        return initScreen(context).widthPixels;
    }

    public static int getHeight(Context context) {
        return initScreen(context).heightPixels;
    }

    /**
     * A length of zero or less leaves the existing filters in place; a positive length replaces
     * every filter on the view with this one limit.
     */
    public static void setTextViewCoustomLength(TextView tv, int length) {
        if (length > 0) {
            tv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)}); //设置输入字符长度
        }
    }

    /**
     * The class must be a Fragment with an accessible no-argument constructor. A missing class, a
     * failed instantiation or a wrong type is logged and gives a DefaultFragment.
     */
    public static Fragment getFragment(String fragmentName) {
        if (TextUtils.isEmpty(fragmentName)) {
            return new DefaultFragment();
        }
        try {
            Class clazz = Class.forName(fragmentName);
            Fragment fragment = (Fragment) clazz.newInstance();
            if (fragment != null) {
                return fragment;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new DefaultFragment();
    }

    public static String checkRouteInfo(RouteInfo routeInfo) {
        if (routeInfo == null) {
            return "routeInfo is null";
        }
        Uri uri = routeInfo.getUri();
        // Each part may be null independently, and null parts are printed as "null" in the
        // message.
        String uriString = uri == null ? null : routeInfo.getUri().toString();
        String routeUri = routeInfo.getRouteClass() == null ? null : routeInfo.getRouteClass().url;
        String activityClass = routeInfo.getRouteClass() == null ? null : routeInfo.getRouteClass().activityClass;
        uriString = uriString == null ? null : subStringlast(uriString, 8);
        routeUri = routeUri == null ? null : subStringlast(routeUri, 8);
        activityClass = activityClass == null ? null : subStringlast(activityClass, 8);
        return String.format("class is null. [uri:%s, infoUrl:%s, infoClass:%s", uriString, routeUri, activityClass);
    }

    /**
     * Keeps only the last lastCount characters; for example, "abcdefghij" with 8 gives "cdefghij".
     * Null, empty and shorter strings, and a count of zero or less, return the value unchanged.
     */
    private static String subStringlast(String value, int lastCount) {
        if (lastCount <= 0) {
            return value;
        }
        int length = value == null ? 0 : value.length();
        if (!TextUtils.isEmpty(value) && length > lastCount) {
            return value.substring(length - lastCount, length);
        } else {
            return value;
        }
    }
}
