/*
 * Names five core load states, each with an int code and a label.
 */
package com.torderix.dysdk.qrcode.dynamic.status;

public enum DynamicCoreStatus {
    /**
     * Codes 0, 1, 2 and -1 are the same numbers VersionManager keeps in its int status field,
     * which does not use this enum. Code 3 has no counterpart there, and code has no getter.
     */
    STATUS_INIT(0, "STATUS_INIT"),
    STATUS_LOADING(1, "STATUS_LOADING"),
    STATUS_LOAD_SUCESS(2, "STATUS_LOAD_SUCESS"),
    STATUS_SERVICE_SUCESS(3, "STATUS_SERVICE_SUCESS"),
    STATUS_LOAD_FAIL(-1, "STATUS_LOAD_FAIL");
    private int code;
    private String desp;

    DynamicCoreStatus(int code, String desp) {

        this.code = code;
        this.desp = desp;
    }

    public String getDescription() {
        return desp;
    }

    @Override
    public String toString() {
        return "DynamicCoreStatus{" +
                "code=" + code +
                ", desp='" + desp + '\'' +
                '}';
    }
}
