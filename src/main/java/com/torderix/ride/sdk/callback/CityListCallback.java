package com.torderix.ride.sdk.callback;

import java.util.List;

/**
 * Delivers the city list as the server sent it (each city a JSON object), or an error code and
 * message.
 */
public interface CityListCallback {
    void onFail(String errorCode, String errorMsg);

    void onSuccess(List<Object> result);
}
