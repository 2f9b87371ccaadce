package com.torderix.metro.oifi.data;

/**
 * <p>RxJava callback</p>
 */

public interface DataCallback<T> {
    /**
     * 失败后的回调
     *
     * @param throwable
     */
    void onError(Throwable throwable);

    /**
     * 成功后的回调
     *
     * @param t
     */
    void onSucc(T t);
}
