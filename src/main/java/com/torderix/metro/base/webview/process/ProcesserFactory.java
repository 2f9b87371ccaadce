/*
 * Chooses how the web view address is produced from a type string.
 */
package com.torderix.metro.base.webview.process;

import android.content.Context;

/**
 * 按类型选地址处理器："caocao"为曹操出行，其他类型原样使用传入的地址
 */
public class ProcesserFactory {
    public static final String TYPE_CAOCAO = "caocao";

    /**
     * For the caocao type the url argument is ignored. Any other type gets a processor that
     * returns url unchanged; this includes null, because equals is called on the constant.
     */
    public static IWebViewUriProcesser getProcess(String type, Context context, final String url) {
        if (TYPE_CAOCAO.equals(type)) {
            return new CaoCaoUriProcesser(context);
        }
        return new IWebViewUriProcesser() {
            @Override
            public String generateUrl() {
                return url;
            }
        };
    }
}
