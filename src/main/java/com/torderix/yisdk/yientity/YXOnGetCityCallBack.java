package com.torderix.yisdk.yientity;

import java.util.List;

/**
 * Delivers the Yi SDK city list, or an error code and message.
 */
public interface YXOnGetCityCallBack {
    void onSuccess(List<YXCityInfo> list);

    void onFail(String errCode, String errMsg);
}
