/*
 * Builds the message-center requests: the parameters become one JSON body, that body is signed
 * with the extension-project headers, and the call runs on the IO scheduler with results delivered
 * on the Android main thread.
 */
package com.torderix.metro.message.api;

import com.torderix.metro.network.BaseApi;
import com.torderix.metro.sharedata.model.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息中心接口
 */
public class MsgApi extends BaseApi {

    private static MsgService getService() {
        return getExtendService(MsgService.class);
    }

    /**
     * 获取当前用户的未读消息数
     */
    public static Observable<BaseResponse<UnreadMsgEntity>> getUnreadCount(String cityId) {
        Map<String, Object> params = new HashMap<>();
        params.put("city_id", cityId);
        String body = mapToJson(params);
        // The body string is serialized once and both signed and sent, so the two stay identical;
        // null means no field is AES-encrypted.
        Map<String, String> headers = getExtendHeaderMap(body, null);
        return getService().getUnreadCount(headers, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
