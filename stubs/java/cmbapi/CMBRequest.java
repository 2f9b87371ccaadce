/*
 * Stand-in for the CMB one-net pay SDK, which is not served: a payment request.
 */
package cmbapi;

public class CMBRequest {
    /** The request body, e.g. "charset=utf-8&jsonRequestData={...}" */
    public String requestData;
    /** The CMB app page to open after login */
    public String CMBJumpAppUrl;
    /** The CMB H5 pay page, used when the CMB app is not installed */
    public String CMBH5Url;
}
