package com.torderix.metro.bwtadui.global;

/**
 * A background job that can be started and cancelled; execute cancels a run still going.
 */
public interface AsyncTask {
    void execute();

    void cancel();
}
