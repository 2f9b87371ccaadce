package com.torderix.yisdk.ddh;

/**
 * errorCode comes from ErrorCode. This may be called several times in one session.
 */
public interface QrCodeFailCallBack {
    /**
     * 生成二维失败
     *
     * @param errorCode    失败码
     * @param errorMessage 失败信息
     */
    void onFail(String errorCode,String errorMessage);
}
