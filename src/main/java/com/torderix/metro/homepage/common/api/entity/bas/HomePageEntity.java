/*
 * Models one page of the home page feed as Gson reads it. The JSON "rows" array becomes a list of
 * HomePageAdListData entries, and the offset, recommend flag, total count and total page number
 * sit beside it. Each getter returns the stored value unchanged, so the list is null rather than
 * empty when "rows" is missing.
 */
package com.torderix.metro.homepage.common.api.entity.bas;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomePageEntity {
    /**
     * The Java name differs from the JSON key; only this annotation ties the field to "rows".
     */
    @SerializedName("rows")
    private List<HomePageAdListData> adPostInfoVoList;
    @SerializedName("offset")
    private long offset;
    @SerializedName("recommend")
    private boolean recommend;
    /**
     * These two keys are snake_case, unlike the others, so the annotations must keep these exact
     * spellings.
     */
    @SerializedName("total_count")
    private int totalCount;
    @SerializedName("total_page")
    private int totalPage;


    public List<HomePageAdListData> getAdPostInfoVoList() {
        return adPostInfoVoList;
    }

    public void setAdPostInfoVoList(List<HomePageAdListData> adPostInfoVoList) {
        this.adPostInfoVoList = adPostInfoVoList;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
