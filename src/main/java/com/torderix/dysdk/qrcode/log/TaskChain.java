package com.torderix.dysdk.qrcode.log;

import com.torderix.dysdk.qrcode.function.FunctionalTypes;

/**
 * Runs a task and re-runs it, at most maxRetries times, when it fails with an error code that the
 * retry predicate accepts (e.g. a network or server error). Other failures, and failures once the
 * retries are used up, go on to the wrapped callback.
 */
public class TaskChain {

    private final int maxRetries;
    private int retries;
    private Runnable task;
    private FunctionalTypes.BiConsumer<String, String> errorCallback;

    public TaskChain(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    /**
     * Re-runs the task when the code qualifies and retries are left.
     */
    protected synchronized boolean retry(String errorCode, FunctionalTypes.Function3<String, Boolean> shouldRetry) {
        if (task == null || retries >= maxRetries) {
            return false;
        }
        if (shouldRetry != null && !Boolean.TRUE.equals(shouldRetry.apply(errorCode))) {
            return false;
        }
        retries++;
        task.run();
        return true;
    }

    public FunctionalTypes.BiConsumer<String, String> wrap(final FunctionalTypes.BiConsumer<String, String> failure,
                                                          final FunctionalTypes.Function3<String, Boolean> shouldRetry) {
        return (code, msg) -> {
            if (!retry(code, shouldRetry) && failure != null) {
                failure.accept(code, msg);
            }
        };
    }

    /**
     * For (errorCode, errorMsg, key) failures.
     */
    public FunctionalTypes.Consumer3<String, String, String> wrap(final FunctionalTypes.Consumer3<String, String, String> failure,
                                                                 final FunctionalTypes.Function3<String, Boolean> shouldRetry) {
        return (code, msg, key) -> {
            if (!retry(code, shouldRetry) && failure != null) {
                failure.accept(code, msg, key);
            }
        };
    }

    /**
     * For (needSessionAuth, errorCode, errorMsg, key) failures.
     */
    public FunctionalTypes.Consumer4<Boolean, String, String, String> wrapFailure(
            final FunctionalTypes.Consumer4<Boolean, String, String, String> failure,
            final FunctionalTypes.Function3<String, Boolean> shouldRetry) {
        return (needAuth, code, msg, key) -> {
            if (!retry(code, shouldRetry) && failure != null) {
                failure.accept(needAuth, code, msg, key);
            }
        };
    }

    /**
     * Keeps the failure callback for the task; codes accepted by shouldRetry re-run the task.
     */
    public TaskChain setErrorCallback(FunctionalTypes.BiConsumer<String, String> failure,
                                      FunctionalTypes.Function3<String, Boolean> shouldRetry) {
        this.errorCallback = wrap(failure, shouldRetry);
        return this;
    }

    public FunctionalTypes.BiConsumer<String, String> getErrorCallback() {
        return errorCallback;
    }

    public TaskChain setTask(Runnable task) {
        this.task = task;
        return this;
    }

    public TaskChain then(Runnable task) {
        return setTask(task);
    }

    public TaskChain addTask(Runnable task) {
        return setTask(task);
    }

    public void start() {
        if (task != null) {
            task.run();
        }
    }

    public void execute() {
        start();
    }
}
