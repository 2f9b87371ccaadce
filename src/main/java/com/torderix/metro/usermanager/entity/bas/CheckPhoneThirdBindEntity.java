/*
 * A Gson-mapped result that holds the is_bind integer and exposes it as a boolean.
 */
package com.torderix.metro.usermanager.entity.bas;

import com.google.gson.annotations.SerializedName;

public class CheckPhoneThirdBindEntity {

    /**
     * 绑定状态
     * 1 已绑定，其他值为未绑定
     */
    @SerializedName(value = "is_bind")
    private int isBind;

    /**
     * Only the exact value 1 yields true, and an absent key leaves the field at 0, which reads as
     * false.
     */
    public boolean getIsBind() {
        return isBind == 1;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }
}
