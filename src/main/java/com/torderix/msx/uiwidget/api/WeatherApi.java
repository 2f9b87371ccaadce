package com.torderix.msx.uiwidget.api;

import android.text.TextUtils;

import com.torderix.modulemanager.BwtAutoModuleRegister;
import com.torderix.modulemanager.BwtConfigPath;
import com.torderix.msx.uiwidget.api.response.WeatherResponse;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Live weather of a city. The weather service is not the app's API, so it gets its own client
 * without the signed headers; its domain is the "weatherDomain" setting of the app config
 * (appInfo/release or appInfo/debug), else the API domain.
 */
public class WeatherApi {

    private static WeatherService sService;

    private static synchronized WeatherService getService() {
        if (sService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
            sService = new Retrofit.Builder()
                    .baseUrl(getWeatherDomain())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(WeatherService.class);
        }
        return sService;
    }

    private static String getWeatherDomain() {
        Map<String, String> config = BwtAutoModuleRegister.getInstance().getConfig();
        String domain = null;
        if (config != null) {
            String env = BwtAutoModuleRegister.getReleaseOrDebug();
            domain = config.get(new BwtConfigPath().appPath("appInfo").appPath(env).appPath("weatherDomain").toString());
            if (TextUtils.isEmpty(domain)) {
                domain = config.get(new BwtConfigPath().appPath("appInfo").appPath(env).appPath("apiDomain").toString());
            }
        }
        if (TextUtils.isEmpty(domain)) {
            throw new IllegalStateException("No weather domain in the app config.");
        }
        return domain.endsWith("/") ? domain : domain + "/";
    }

    /**
     * @param key    the weather service key
     * @param cityId the app's city id
     */
    public static Observable<WeatherResponse> getWeather(String key, String cityId) {
        return Observable.defer(() -> getService().getWeather(key, cityId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
