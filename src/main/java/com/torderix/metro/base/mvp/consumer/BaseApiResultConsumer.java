package com.torderix.metro.base.mvp.consumer;

import io.reactivex.functions.Consumer;

/**
 * RxJava success consumer for API calls. The network layer has already turned failed answers
 * (non-200, error codes, bad signatures) into errors for the error consumer, so every value that
 * arrives here is a successful response; it is passed on to handleResult.
 */
public class BaseApiResultConsumer<T> implements Consumer<T> {

    @Override
    public void accept(T result) throws Exception {
        handleResult(result);
    }

    /**
     * 处理请求成功的结果
     *
     * @param result the response
     */
    protected void handleResult(T result) throws Exception {

    }
}
