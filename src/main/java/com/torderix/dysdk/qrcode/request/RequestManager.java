/*
 * Keeps one process-wide Volley RequestQueue, which getRequestQueue creates lazily the first time
 * it is asked for.
 */
package com.torderix.dysdk.qrcode.request;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class RequestManager {

    private RequestQueue requestQueue;

    private RequestManager() {

    }

    /**
     * The holder class is loaded on the first call to getInstance, which is when the single
     * instance gets created.
     */
    private static class SingletonHolder {
        private static final RequestManager INSTANCE = new RequestManager();
    }

    public static RequestManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public RequestQueue getRequestQueue(Context context) {
        // Only the first context passed in builds the queue; later calls return that same queue
        // whatever context they give.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }

}
