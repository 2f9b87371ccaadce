/*
 * Stand-in for the Alibaba NUI speech SDK, which is not served: a keyword spotting result.
 */
package com.alibaba.idst.nui;

public class KwsResult {

    public String kws;

    public KwsResult(String kws) {
        this.kws = kws;
    }
}
