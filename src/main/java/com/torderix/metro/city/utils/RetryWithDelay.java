/*
 * A retryWhen handler: each upstream error either schedules a resubscription after a fixed delay
 * or, once the retries are used up, is passed on.
 */
package com.torderix.metro.city.utils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * For retryWhen: resubscribes after a fixed delay, at most maxRetries times; the error after the
 * last retry is passed on.
 */
public class RetryWithDelay implements Function<Observable<? extends Throwable>, ObservableSource<?>> {

    private final int maxRetries;
    private final int retryDelayMillis;
    /**
     * This count is never reset, so one instance shared across subscriptions spends a single retry
     * budget between them.
     */
    private int retryCount;

    public RetryWithDelay(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public ObservableSource<?> apply(Observable<? extends Throwable> errors) {
        return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable throwable) {
                // With maxRetries 3, errors one to three each wait and then resubscribe; the
                // fourth error goes downstream.
                if (++retryCount <= maxRetries) {
                    // The timer's single emission is what tells retryWhen to resubscribe.
                    return Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS);
                }
                return Observable.error(throwable);
            }
        });
    }
}
