package com.torderix.metro.bwtadui.data;

/**
 * Result of an asynchronous advert read, delivered on the main thread.
 */
public interface BwtAdDataCallback<T> {
    void onSucc(T result);

    void onError(Throwable throwable);
}
