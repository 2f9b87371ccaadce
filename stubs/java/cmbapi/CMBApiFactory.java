/*
 * Stand-in for the CMB (China Merchants Bank) one-net pay SDK, which is not served. The API it
 * makes answers every payment as not paid (respCode -1, cancelled); only a test's own call to
 * setPaidForTest(true) makes it answer paid.
 */
package cmbapi;

import android.content.Context;
import android.content.Intent;

public class CMBApiFactory {

    private static volatile boolean sPaidForTest = false;

    /**
     * For tests only: makes the payments answered from now on paid (true) or not paid (false).
     */
    public static void setPaidForTest(boolean paid) {
        sPaidForTest = paid;
    }

    public static CMBApi createCMBAPI(Context context, String appId) {
        return new StandInApi();
    }

    private static class StandInApi implements CMBApi {
        private CMBRequest pending;

        @Override
        public synchronized void sendReq(CMBRequest request) {
            pending = request;
        }

        @Override
        public void handleIntent(Intent intent, CMBEventHandler handler) {
            CMBRequest request;
            synchronized (this) {
                request = pending;
                pending = null;
            }
            if (request == null || handler == null) {
                return;
            }
            handler.onResp(sPaidForTest ? new CMBResponse(0, "支付成功") : new CMBResponse(-1, "用户取消支付"));
        }
    }
}
