package com.torderix.metro.base.mvp.consumer;

import com.torderix.metro.network.exception.ApiException;
import com.torderix.metro.sharedata.model.BaseResponse;

import io.reactivex.functions.Consumer;

/**
 * RxJava success consumer for API calls. The network layer turns non-200 answers and bad
 * signatures into errors; an answer whose errcode is not "0000" is thrown here as an ApiException
 * with that code and message, which RxJava hands to the error consumer (BaseApiErrorConsumer:
 * 0005, 0088 ...). Only successful responses reach handleResult.
 */
public class BaseApiResultConsumer<T> implements Consumer<T> {

    @Override
    public void accept(T result) throws Exception {
        if (result instanceof BaseResponse && !((BaseResponse) result).isSuccessfull()) {
            BaseResponse response = (BaseResponse) result;
            throw new ApiException(response.getErrcode(), response.getErrmsg());
        }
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
