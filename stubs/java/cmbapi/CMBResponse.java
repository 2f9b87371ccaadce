/*
 * Stand-in for the CMB one-net pay SDK, which is not served: a payment answer. respCode 0 is
 * paid; any other code is not paid, with the reason in respMsg.
 */
package cmbapi;

public class CMBResponse {
    public int respCode;
    public String respMsg;

    public CMBResponse(int respCode, String respMsg) {
        this.respCode = respCode;
        this.respMsg = respMsg;
    }
}
