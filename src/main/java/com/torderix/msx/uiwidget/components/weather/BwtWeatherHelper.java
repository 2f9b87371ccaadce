/*
 * Supplies weather for the current city through two caches: a static in-memory WeatherInfo, and a
 * per-city JSON copy plus save time in shared preferences. getWeatherInfo answers from the cache
 * unless the cache is empty or stale by the 06:00/12:00/18:00 schedule. In that case it starts an
 * asynchronous WeatherApi request and returns null. The fetched result is stored in both caches
 * and pushed to the single weakly held listener. On failure the listener gets the last in-memory
 * weather, if there is any, so callers must set the listener before calling getWeatherInfo.
 */
package com.torderix.msx.uiwidget.components.weather;

import android.content.Context;
import android.text.TextUtils;

import com.torderix.metro.network.exception.ApiException;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.tools.SPUtil;
import com.torderix.msx.uiwidget.api.WeatherApi;
import com.torderix.msx.uiwidget.api.response.WeatherResponse;
import com.torderix.msx.uiwidget.entity.WeatherInfo;
import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.Calendar;

public class BwtWeatherHelper {

    private static String sWeatherApiKey = "YOUR_WEATHER_API_KEY";

    /**
     * Null or empty keys are ignored, so the key already held stays in use for later requests.
     */
    public static void setWeatherApiKey(String apiKey) {
        if (!TextUtils.isEmpty(apiKey)) {
            sWeatherApiKey = apiKey;
        }
    }

    private static final String WEATHER_CACHE_FILE_NAME = "uibiz_weather_cache";

    private static final String WEATHER_CACHE_KEY_PREFIX = "uibiz_weather_cache_prefix_";
    private static final String WEATHER_CACHE_TIME_KEY_PREFIX = "uibiz_weather_cache_time_prefix_";

    /**
     * Refresh boundaries measured from local midnight: 06:00, 12:00 and 18:00 of the current day.
     */
    private static final long UPDATE_TIME_OFFSET_6 = 1000 * 60 * 60 * 6;
    private static final long UPDATE_TIME_OFFSET_12 = 1000 * 60 * 60 * 12;
    private static final long UPDATE_TIME_OFFSET_18 = 1000 * 60 * 60 * 18;
    private static final long UPDATE_TIME_OFFSET_YESTODAY_18 = 1000 * 60 * 60 * 6;

    /**
     * Holds the last weather loaded or fetched, shared by all callers; it holds one city at a time
     * and is tagged with its cityId, so a city switch reloads from preferences.
     */
    private static WeatherInfo sCachedWeather;
    /**
     * Weak so this static field does not keep a registered view alive; there is only one listener,
     * and each setListener replaces it.
     */
    private static WeakReference<OnWeatherChangeListener> sChangeListener;

    public static void setListener(OnWeatherChangeListener listener) {
        sChangeListener = new WeakReference<>(listener);
    }

    /**
     * 获得当前天气
     */
    public static WeatherInfo getWeatherInfo(final Context context) {

        // The numeric city id becomes the string used both for the cache keys and for the API
        // request.
        String cityId = CityManager.getCurrCityId() + "";
        WeatherInfo weatherInfo = getCachedWeatherInfo(context, cityId);

        // A null return means a fetch was started; its data arrives later through the listener,
        // not through this return value.
        if (isNeedRefresh(context, cityId) || weatherInfo == null) {
            getWeatherFromService(context, cityId);
            return null;
        } else {
            return weatherInfo;
        }
    }

    /**
     * Judges staleness by the most recent boundary already passed, so data is refreshed at most
     * once per six-hour slot. Example: at 14:00 the last boundary is 12:00, so a save at 11:30 is
     * stale and one at 12:10 is fresh.
     */
    private static boolean isNeedRefresh(Context context, String cityId) {
        long curTime = System.currentTimeMillis();
        long cachedTime = getCachedTime(context, cityId);

        // 如果没有缓存，则刷新
        if (cachedTime == 0) {
            return true;
        }

        long curZeroTime = getCurZeroTime();
        long curTime6 = curZeroTime + UPDATE_TIME_OFFSET_6;
        long curTime12 = curZeroTime + UPDATE_TIME_OFFSET_12;
        long curTime18 = curZeroTime + UPDATE_TIME_OFFSET_18;

        if (curTime < curTime6) {
            // Before 06:00 the last boundary is yesterday's 18:00, which is midnight minus six
            // hours.
            if (cachedTime < curZeroTime - UPDATE_TIME_OFFSET_6) {
                return true;
            } else {
                return false;
            }
        } else if (curTime < curTime12) {
            if (cachedTime < curTime6) {
                return true;
            } else {
                return false;
            }
        } else if (curTime < curTime18) {
            if (cachedTime < curTime12) {
                return true;
            } else {
                return false;
            }
        } else {
            if (cachedTime < curTime18) {
                return true;
            } else {
                return false;
            }
        }
    }

    private static void getWeatherFromService(final Context context, final String cityId) {
        WeatherApi.getWeather(sWeatherApiKey, cityId)
                  .subscribe(new Consumer<WeatherResponse>() {
                      @Override
                      public void accept(WeatherResponse weatherResponse) throws Exception {
                          // An empty or failed response is turned into an exception; RxJava passes
                          // errors thrown in the success consumer on to the error consumer below.
                          if (weatherResponse == null ||
                                  !weatherResponse.isSuccess() ||
                                  weatherResponse.getLives() == null ||
                                  weatherResponse.getLives().size() <= 0) {
                              throw new ApiException("");
                          }
                          // Only the first entry of lives is used; it is tagged with the requested
                          // cityId so that getCachedWeatherInfo recognizes it later.
                          sCachedWeather = weatherResponse.getLives().get(0);
                          sCachedWeather.setCityId(cityId);
                          // cache data
                          cacheWeatherInfo(context, cityId, sCachedWeather);
                          notifyWeatherChange();
                      }
                  }, new Consumer<Throwable>() {
                      @Override
                      public void accept(Throwable throwable) throws Exception {
                          // On failure the listener gets the stale in-memory weather, and nothing
                          // is sent when there is none.
                          if (sCachedWeather != null) {
                              notifyWeatherChange();
                          }
                      }
                  });
    }

    private static void notifyWeatherChange() {
        if (sChangeListener != null &&
                sChangeListener.get() != null) {
            sChangeListener.get().onWeatherChange(sCachedWeather);
        }
    }

    /**
     * 缓存数据
     */
    private static boolean cacheWeatherInfo(Context context, String cityId, WeatherInfo weatherInfo) {
        boolean cached = false;
        // The save time is written only after the data write succeeds, so a stored time implies
        // stored data; the method returns true only when both writes succeed.
        if (weatherInfo != null && !TextUtils.isEmpty(cityId)) {
            Long curTime = System.currentTimeMillis();
            String data = new Gson().toJson(weatherInfo);
            boolean cachedData = SPUtil.put(context, WEATHER_CACHE_FILE_NAME, generateCacheKey(cityId), data);
            boolean cchedTime = cachedData && SPUtil.put(context, WEATHER_CACHE_FILE_NAME, generateCacheTimeKey(cityId), curTime);
            cached = cachedData && cchedTime;
        }
        return cached;
    }

    private static WeatherInfo getCachedWeatherInfo(Context context, String cityId) {
        // Preferences are read only when memory is empty or holds another city; otherwise the
        // in-memory copy wins. Whatever is parsed replaces the memory copy.
        if (sCachedWeather == null || !cityId.equals(sCachedWeather.getCityId())) {
            String data = SPUtil.getString(context, WEATHER_CACHE_FILE_NAME, generateCacheKey(cityId));
            sCachedWeather = new Gson().fromJson(data, WeatherInfo.class);
        }
        return sCachedWeather;
    }

    /**
     * The data key and the time key share the city id suffix but use different prefixes, so both
     * live in the same preferences file.
     */
    private static String generateCacheKey(String cityId) {
        return WEATHER_CACHE_KEY_PREFIX + cityId;
    }

    private static String generateCacheTimeKey(String cityId) {
        return WEATHER_CACHE_TIME_KEY_PREFIX + cityId;
    }

    private static long getCachedTime(Context context, String cityId) {
        return SPUtil.getLong(context, WEATHER_CACHE_FILE_NAME, generateCacheTimeKey(cityId));
    }

    /**
     * Returns today's midnight in the device's default time zone, as milliseconds.
     */
    private static long getCurZeroTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
