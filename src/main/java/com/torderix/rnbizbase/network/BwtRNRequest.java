/*
 * Exposes POST requests to React Native as module BWTRNRequest. Params and headers arrive as JSON
 * strings; JsonUtil turns them into maps for RNApi, whose Observable delivers on the main thread.
 * A successful BaseResponse sends its result as JSON to successCallback. A failed response, like
 * any stream error, reaches errorCallback as JSON with string code and message fields. Either
 * callback may be null, and that outcome is then dropped without notice.
 */
package com.torderix.rnbizbase.network;

import com.torderix.metro.network.exception.ApiException;
import com.torderix.metro.network.exception.NoNetworkException;
import com.torderix.metro.network.exception.ResponseFailException;
import com.torderix.metro.network.exception.SignInvalidException;
import com.torderix.metro.sharedata.model.BaseResponse;
import com.torderix.rnbizbase.utils.JsonUtil;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class BwtRNRequest extends ReactContextBaseJavaModule {
    /**
     * Shared by both request methods to serialize results and error maps.
     */
    private Gson mGson = new Gson();
    private static final String MODULE_NAME = "BWTRNRequest";

    public BwtRNRequest(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void post(String url, String params, final Callback successCallback, final Callback errorCallback) {
        RNApi.reactRequest(url, JsonUtil.stringToMap(params))
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        // A non-success response becomes an ApiException thrown inside onNext.
                        // RxJava routes that to the error consumer, so server failures and
                        // transport failures share one error path.
                        if (response.isSuccessfull()) {
                            if (successCallback != null) {
                                successCallback.invoke(mGson.toJson(response.getResult()));
                            }
                        } else {
                            throw new ApiException(response.getErrcode(), response.getErrmsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (errorCallback != null) {
                            Map<String, String> map = new HashMap<>();
                            // The first matching type wins; any throwable not in this chain is
                            // reported as code 50000 with a generic message.
                            if (throwable instanceof NoNetworkException) {
                                map.put("code", "50010");
                                map.put("message", "本地无网络");
                            } else if (throwable instanceof ResponseFailException) {
                                map.put("code", "9999");
                                map.put("message", "网络类型错误");
                            } else if (throwable instanceof SignInvalidException) {
                                map.put("code", "0002");
                                map.put("message", "客户端验签失败");
                            } else if (throwable instanceof ApiException) {
                                // An ApiException without a code reports 50001 but keeps its
                                // message; for example, errcode null and errmsg x give
                                // {code:50001, message:x}.
                                map.put("code", ((ApiException) throwable).getCode() == null ?
                                        "50001" : ((ApiException) throwable).getCode());
                                map.put("message", throwable.getMessage());
                            } else {
                                map.put("code", "50000");
                                map.put("message", "其他错误");
                            }
                            errorCallback.invoke(mGson.toJson(map));
                        }
                    }
                });
    }

    @ReactMethod
    public void postWithHeader(String url, String params, String headers, final Callback successCallback, final Callback errorCallback) {
        RNApi.reactCustomHeaderRequest(url, JsonUtil.stringToMap(params), JsonUtil.stringToMap(headers))
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        // Success and error handling repeat post line for line; keep both copies
                        // in step when changing codes or messages.
                        if (response.isSuccessfull()) {
                            if (successCallback != null) {
                                successCallback.invoke(mGson.toJson(response.getResult()));
                            }
                        } else {
                            throw new ApiException(response.getErrcode(), response.getErrmsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (errorCallback != null) {
                            Map<String, String> map = new HashMap<>();
                            if (throwable instanceof NoNetworkException) {
                                map.put("code", "50010");
                                map.put("message", "本地无网络");
                            } else if (throwable instanceof ResponseFailException) {
                                map.put("code", "9999");
                                map.put("message", "网络类型错误");
                            } else if (throwable instanceof SignInvalidException) {
                                map.put("code", "0002");
                                map.put("message", "客户端验签失败");
                            } else if (throwable instanceof ApiException) {
                                map.put("code", ((ApiException) throwable).getCode() == null ?
                                        "50001" : ((ApiException) throwable).getCode());
                                map.put("message", throwable.getMessage());
                            } else {
                                map.put("code", "50000");
                                map.put("message", "其他错误");
                            }
                            errorCallback.invoke(mGson.toJson(map));
                        }
                    }
                });
    }

    /**
     * JS looks this module up as BWTRNRequest, whose casing differs from the class name.
     */
    @Override
    public String getName() {
        return MODULE_NAME;
    }


}
