package com.torderix.json.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Runs a task and retries it when it fails, up to maxRetries more times. The task reports failure
 * through a callback wrapped with wrap(): while retries remain, a failure reruns the task instead
 * of reaching the callback; the last failure is passed on. Success callbacks are not wrapped.
 */
public class TaskRunner {

    private final int mMaxRetries;
    private int mRetries;
    private Runnable mTask;

    public TaskRunner(int maxRetries) {
        mMaxRetries = Math.max(0, maxRetries);
    }

    public TaskRunner task(Runnable task) {
        mTask = task;
        return this;
    }

    /**
     * Runs the task on the calling thread.
     */
    public void start() {
        mRetries = 0;
        if (mTask != null) {
            mTask.run();
        }
    }

    /**
     * A callback of the same interface as failCallback (a lambda or object implementing one
     * interface) that retries the task while retries remain, else calls failCallback.
     */
    @SuppressWarnings("unchecked")
    public <T> T wrap(final T failCallback) {
        if (failCallback == null) {
            return null;
        }
        Class<?>[] interfaces = failCallback.getClass().getInterfaces();
        if (interfaces.length == 0) {
            return failCallback;
        }
        return (T) Proxy.newProxyInstance(failCallback.getClass().getClassLoader(), interfaces, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(failCallback, args);
                }
                if (retry()) {
                    return null;
                }
                try {
                    method.setAccessible(true);
                    return method.invoke(failCallback, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        });
    }

    private boolean retry() {
        synchronized (this) {
            if (mTask == null || mRetries >= mMaxRetries) {
                return false;
            }
            mRetries++;
        }
        mTask.run();
        return true;
    }
}
