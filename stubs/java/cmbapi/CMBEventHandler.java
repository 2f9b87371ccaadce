/*
 * Stand-in for the CMB one-net pay SDK, which is not served: receives the payment answer.
 */
package cmbapi;

public interface CMBEventHandler {

    void onResp(CMBResponse response);
}
