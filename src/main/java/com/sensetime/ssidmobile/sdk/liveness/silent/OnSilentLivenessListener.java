package com.sensetime.ssidmobile.sdk.liveness.silent;

import com.sensetime.ssidmobile.sdk.liveness.silent.model.FaceStatus;
import com.sensetime.ssidmobile.sdk.liveness.silent.model.Location;
import com.sensetime.ssidmobile.sdk.liveness.silent.model.ResultCode;
import com.sensetime.ssidmobile.sdk.liveness.silent.model.SilentResult;

/**
 * SDK Listener，用于监听入参数据异常、采集图片状态、检测结果
 */
public interface OnSilentLivenessListener {

    /**
     * 成功回调（静默活体检测通过）
     *
     * @param result 此次检测的结果
     */
    void onSuccess(SilentResult result);

    /**
     * 失败回调（静默活体检测失败）
     *
     * @param errorCode 失败原因的错误码
     * @param result    此次检测的结果
     */
    void onFailure(@ResultCode int errorCode, SilentResult result);

    /**
     * 人脸状态回调
     *
     * @param status 人脸状态
     */
    void onFaceStatus(@FaceStatus int status);

    /**
     * 当前检测人数回调
     * @param count 当前检测人数
     */
    void onFaceCount(int count);

    /**
     * 人脸位置回调
     *
     * @param location 人脸坐标数据
     */
    void onFaceLocation(Location location);
}
