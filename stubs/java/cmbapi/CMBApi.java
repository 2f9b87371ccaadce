/*
 * Stand-in for the CMB (China Merchants Bank) one-net pay SDK, which is not served: the payment
 * API object. No CMB app or CMB H5 page opens; a sent request is answered when the caller hands
 * the next intent to handleIntent, and the answer is "not paid" (see CMBApiFactory).
 */
package cmbapi;

import android.content.Intent;

public interface CMBApi {

    /**
     * Starts a payment (here: records it as waiting for its answer).
     */
    void sendReq(CMBRequest request);

    /**
     * Answers the waiting payment, if any, through handler; without one, nothing is called.
     */
    void handleIntent(Intent intent, CMBEventHandler handler);
}
