/*
 * Holds the outcome of a real-name check: whether it succeeded, the returned result text, and a
 * download address used when it fails.
 */
package com.torderix.metro.base.webview;

public class AliRealNameResult {

    /**
     * 该认证是否成功
     */
    public boolean success;
    /**
     * 支付宝返回的RealName
     */
    public String result;
    /**
     *失败下载地址
     */
    public String downloadUrl;

    /**
     * Leaves downloadUrl null.
     */
    public AliRealNameResult(boolean success, String result) {
        this.success = success;
        this.result = result;
    }

    public AliRealNameResult(boolean success, String result, String downloadUrl) {
        this.success = success;
        this.result = result;
        this.downloadUrl = downloadUrl;
    }
}
