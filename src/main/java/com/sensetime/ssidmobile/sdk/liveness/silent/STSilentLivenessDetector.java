/*
 * Wraps a silent liveness engine behind a Java facade. The static block loads the native
 * libraries, and the constructor validates the config and listener, then initializes a
 * SilentTaskServer. input() and the orientation and rect setters post tasks to that server rather
 * than calling the engine directly: frames go in as FrameInputTask under code 3, and orientation
 * and target-rect changes go in under code 2. The timeout, orientation and rect setters throw if
 * the server was never created, while start, stop, reStart, release and getVersion are native.
 */
package com.sensetime.ssidmobile.sdk.liveness.silent;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;

import com.sensetime.ssidmobile.sdk.liveness.silent.model.STImageOrientation;
import com.sensetime.ssidmobile.sdk.liveness.silent.model.STPixelFormat;
import com.sensetime.ssidmobile.sdk.liveness.silent.model.config.SilentConfig;

public final class STSilentLivenessDetector {

    public final String TAG = "SilentLivenessApi";
    /**
     * True only when ssid_silent_jni loaded; a failure to load llvmsilent alone is printed and
     * does not clear it.
     */
    public static boolean sLibraryLoaded;
    /**
     * Shared state read by input() and the setters: its state, engine, handler and timeOutDuration
     * fields decide whether work is posted.
     */
    public SilentTaskServer sSilentTaskServer;

    // load libraries
    static {
        // Each library is loaded in its own try, so a failure of the first does not skip the
        // second.
        try {
            System.loadLibrary("llvmsilent");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
        try {
            System.loadLibrary("ssid_silent_jni");
            sLibraryLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            sLibraryLoaded = false;
        }
    }
    /**
     * 获取SDK版本号
     *
     * @return 当前SDK版本的版本号
     */
    public static native String getVersion();


    /**
     * SDK开关日志
     *
     * @param enable   true 打开，false,关闭
     * @param callback 日志回调
     */
    public static native void enableLog(boolean enable, OnLogsCallback callback);

    /**
     * 传入人脸bitmap给SDK处理
     *
     * @param frameData     byte[] 人脸bitmap数据
     * @param format        {@link STPixelFormat} 数据图片格式
     * @param frameWidth    根据 <code>imageOrientation</code>的值，当 <code>imageOrientation</code>为
     *                      {@link STImageOrientation#CLOCKWISE_0} 和
     *                      {@link STImageOrientation#CLOCKWISE_180} 时，此值填视频帧原始宽度。
     *                      当 <code>imageOrientation</code> 为 {@link STImageOrientation#CLOCKWISE_90} 和
     *                      {@link STImageOrientation#CLOCKWISE_270} 时，此值需填视频帧原始高度。
     * @param frameHeight   根据 <code>imageOrientation</code>的值，当 <code>imageOrientation</code>为
     *                      {@link STImageOrientation#CLOCKWISE_0} 和
     *                      {@link STImageOrientation#CLOCKWISE_180} 时，此值填视频帧原始高度。
     *                      当 <code>imageOrientation</code> 为 {@link STImageOrientation#CLOCKWISE_90} 和
     *                      {@link STImageOrientation#CLOCKWISE_270} 时，此值需填视频帧原始宽度。
     * @see STImageOrientation
     */
    public void input(byte[] frameData, @STPixelFormat int format, int frameWidth, int frameHeight) throws STException {
        // Frames are dropped without an exception until the server reports state 0 and has an
        // engine.
        if (sSilentTaskServer == null || sSilentTaskServer.state != 0 ||
                sSilentTaskServer.engine == null) {
            return;
        }

        // 内存优化，如果已有待处理的frame输入任务，丢弃当前frame
        Handler handler = sSilentTaskServer.handler;
        // Throttles input so that at most one frame waits at a time: if a code-3 frame task is
        // still queued in the handler, the new frame is discarded. For example, frames A, B and C
        // arriving while A is still queued leave only A queued and drop B and C. With no handler
        // the frame is always posted.
        if (handler == null ? true : !handler.hasMessages(3)) {
            FrameInputTask task = new FrameInputTask(sSilentTaskServer, frameData, format, frameWidth, frameHeight);
            sSilentTaskServer.postTask(3, task);
        }
    }
    /**
     * 开启静默活体检测
     *
     * @see STSilentLivenessDetector#stop()
     */
    public native void start();

    /**
     * 暂停静默活体检测
     *
     * @see STSilentLivenessDetector#start()
     */
    public native void stop();


    /**
     * 释放人脸检测队列资源
     */
    public native void release();

    /**
     * 重启
     */
    public native void reStart();

    /**
     * 创建静默活体检测器
     *
     * @param context        上下文
     * @param silentConfig   静默活体配置信息，会调用config.check()验证配置合法性
     * @param listener       回调
     * @throws STException   SDK库加载失败或配置为null时抛出异常
     * @throws IllegalArgumentException  listener为null时抛出异常
     */
    public STSilentLivenessDetector(Context context, SilentConfig silentConfig, OnSilentLivenessListener listener) throws STException{
        // Construction fails with code -1002 when the JNI library did not load, before any
        // argument is checked.
        if (!sLibraryLoaded) {
            throw new STException("ABIs [armeabi] are not supported for platform. Supported ABIs are [arm64-v8a, armeabi-v7a].",
                    -1002);
        }
        if (silentConfig == null) {
            throw new STException("silentConfig can not be null", -1000);
        }
        if (listener == null) {
            throw new IllegalArgumentException("Listener can not be null, please set valid listener for initialization");
        }
        // 配置验证
        silentConfig.check();

        if (sSilentTaskServer == null) {
            sSilentTaskServer = new SilentTaskServer();
        }
        sSilentTaskServer.init(context,silentConfig,listener);
    }

    /**
     * @param time 超时时间
     * @throws IllegalArgumentException  输入的参数不在有效范围内或未初始化时抛出异常
     */
    public void setTimeOutDuration(long time) throws RuntimeException{
        // Negative values are rejected; zero passes.
        if (time < 0) {
            throw new IllegalArgumentException("TimeOutLimit greater than 0");
        }

        // Unlike setOrientation and setTargetRect, a missing server is reported here as
        // IllegalArgumentException.
        if (sSilentTaskServer == null) {
            throw new IllegalArgumentException("Please call init(...) first.");
        } else {
            // Written straight to the shared field rather than posted as a task, as orientation
            // and rect are.
            sSilentTaskServer.timeOutDuration = time;
        }
    }

    /**
     * 设置用于检测的图像方向
     * 可在 <code>input</code> 前调用该方法。
     *
     * @param orientation  根据当前人脸朝向，填相对于该人脸正方向的图像方向
     * @throws IllegalArgumentException 如果传入非法值则抛出异常
     */
    public void setOrientation(@STImageOrientation int orientation) throws IllegalArgumentException {
        // Only the four STImageOrientation constants pass.
        if (orientation != STImageOrientation.CLOCKWISE_0 &&
                orientation != STImageOrientation.CLOCKWISE_90 &&
                orientation != STImageOrientation.CLOCKWISE_180 &&
                orientation != STImageOrientation.CLOCKWISE_270) {
            throw new IllegalArgumentException("faceOrientation in the range @STImageOrientation");
        }

        if (sSilentTaskServer == null) {
            throw new IllegalStateException("Please call init(...) first.");
        } else if (sSilentTaskServer.engine != null) {
            OrientationTask task = new OrientationTask(sSilentTaskServer, orientation);
            // Posted with code 2, not 3, so the check for pending code-3 tasks in input() does not
            // count it.
            sSilentTaskServer.postTask(2, task);
        }
    }

    /**
     * 用于设置人脸检测使用的目标矩形区域。一般来说，在输入的frame中，该矩形区域越小，检测时间越短、检测出错几率越小，
     * 实际使用中，请根据情况设置。
     * 可在 <code>input</code> 前调用该方法。
     * @param rect 目标矩形区域
     */
    public void setTargetRect(Rect rect) throws IllegalStateException{
        // Same gating as setOrientation: this throws only when the server is missing and does
        // nothing when no engine exists; rect is passed on unchecked.
        if (sSilentTaskServer == null) {
            throw new IllegalStateException("Please call init(...) first.");
        } else if (sSilentTaskServer.engine != null) {
            TargetRectTask task = new TargetRectTask(sSilentTaskServer, rect);
            sSilentTaskServer.postTask(2, task);
        }
    }
}
