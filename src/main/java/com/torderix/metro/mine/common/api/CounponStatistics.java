/*
 * Holds three coupon/card counts returned by the coupon statistics request. Without
 * @SerializedName, Gson's default naming expects JSON keys equal to the field names, and absent
 * counts read 0.
 */
package com.torderix.metro.mine.common.api;

public class CounponStatistics {

    private int newCount;//新券卡数量
    private int validCount;//有效券卡数量
    private int notActiveCount;//未激活券卡数量

    public int getNewCount() {
        return newCount;
    }

    public void setNewCount(int newCount) {
        this.newCount = newCount;
    }

    public int getValidCount() {
        return validCount;
    }

    public void setValidCount(int validCount) {
        this.validCount = validCount;
    }

    public int getNotActiveCount() {
        return notActiveCount;
    }

    public void setNotActiveCount(int notActiveCount) {
        this.notActiveCount = notActiveCount;
    }
}
