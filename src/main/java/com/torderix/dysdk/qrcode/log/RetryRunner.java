package com.torderix.dysdk.qrcode.log;

import com.torderix.dysdk.qrcode.function.FunctionalTypes;

/**
 * A TaskChain that retries on any failure, up to the given number of times.
 */
public class RetryRunner extends TaskChain {

    public RetryRunner(int maxRetries) {
        super(maxRetries);
    }

    public FunctionalTypes.BiConsumer<String, String> wrap(FunctionalTypes.BiConsumer<String, String> failure) {
        return wrap(failure, null);
    }

    public FunctionalTypes.BiConsumer<String, String> wrapFailure(FunctionalTypes.BiConsumer<String, String> failure) {
        return wrap(failure);
    }

    public FunctionalTypes.BiConsumer<String, String> failed(FunctionalTypes.BiConsumer<String, String> failure) {
        return wrap(failure);
    }

    /**
     * For (needSessionAuth, errorCode, errorMsg) failures.
     */
    public FunctionalTypes.Consumer3<Boolean, String, String> wrap(final FunctionalTypes.Consumer3<Boolean, String, String> failure) {
        return (needAuth, code, msg) -> {
            if (!retry(code, null) && failure != null) {
                failure.accept(needAuth, code, msg);
            }
        };
    }

    public FunctionalTypes.Consumer3<Boolean, String, String> failed(FunctionalTypes.Consumer3<Boolean, String, String> failure) {
        return wrap(failure);
    }

    @Override
    public RetryRunner setTask(Runnable task) {
        super.setTask(task);
        return this;
    }

    public RetryRunner task(Runnable task) {
        return setTask(task);
    }
}
