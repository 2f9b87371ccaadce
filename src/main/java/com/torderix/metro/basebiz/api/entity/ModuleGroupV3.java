/*
 * Holds one configurable page module group, filled by Gson from the JSON keys named in the
 * SerializedName annotations, and serves as an entry in a multi-type list from the
 * BaseRecyclerViewAdapterHelper library. Each group carries display texts and links, an item-count
 * range, page and version data, and two child lists: module items and news entries. The adapter
 * asks getItemType for a view type, which here is the app_associate value. The TYPE_ constants
 * list the known values that number is compared against. Every other member is a plain accessor
 * with no checks, so null strings and lists pass straight through to callers.
 */
package com.torderix.metro.basebiz.api.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModuleGroupV3 implements MultiItemEntity {
    /**
     * View type codes compared with getItemType; the numbering jumps from 18 to 21, so a new code
     * must take a value not already listed or two layouts would share one type.
     */
    public static final int TYPE_NONE               = 0;

    public static final int TYPE_BANNER             = 1;

    public static final int TYPE_MENU_SINGLE_LINE_BIG_ICON = 2;

    public static final int TYPE_MENU_SINGLE_LINE_SMALL_ICON = 3;

    public static final int TYPE_MENU_DOUBLE_LINE   = 4;

    public static final int TYPE_AD_ONE             = 5;

    public static final int TYPE_AD_TWO             = 6;

    public static final int TYPE_AD_THREE           = 7;

    public static final int TYPE_AD_FOUR            = 8;

    public static final int TYPE_AD_FIVES           = 9;

    public static final int TYPE_NEWS               = 10;

    public static final int TYPE_MINE_GRID          = 11;

    public static final int TYPE_MINE_LINE          = 12;

    public static final int TYPE_MINE_TOP           = 13;

    public static final int TYPE_BANNER_NOBG        = 14;

    public static final int TYPE_YX_SWITCH          = 15;

    public static final int TYPE_NOTICE             = 16;

    public static final int TYPE_NEARBY_STATION     = 17;

    public static final int TYPE_RIDECODE_MORE_MENU = 18;

    public static final int TYPE_MINE_ACCOUNT       = 21;

    public static final int TYPE_HOME_WIFI          = 22;

    public static final int TYPE_BANNER_FULL_WIDTH  = 23;

    public static final int TYPE_NEWS_WITH_TAG      = 24;

    public static final int TYPE_NEWS_WITHOUT_TAG   = 25;

    public static final int TYPE_TOOLBAR_MENU       = 26;

    public static final int TYPE_TOOLBAR_POP_MENU   = 27;

    public static final int TYPE_NEAR_STATION       = 28;

    public static final int TYPE_COMMON_USE_LINE    = 29;

    /**
     * A primitive int, so a missing group_id reads as 0 rather than null.
     */
    @SerializedName("group_id")
    private int groupId;
    @SerializedName("group_name")
    private String groupName;
    @SerializedName("sub_group_name")
    private String subGroupName;
    @SerializedName("diagram_url")
    private String diagramUrl;
    @SerializedName("group_url")
    private String groupUrl;
    /**
     * No SerializedName, so Gson matches the JSON key "source" by the field name itself; renaming
     * the field changes parsing.
     */
    private String source;
    /**
     * Starts at 1, equal to TYPE_BANNER; Gson keeps this value when the JSON omits app_associate,
     * so such a group reports type 1.
     */
    @SerializedName("app_associate")
    private int appAssociate = 1;
    @SerializedName("ads_id")
    private String adsId;
    /**
     * Kept as the raw string sent; nothing here parses it into width and height.
     */
    @SerializedName("pic_resolution")
    private String picResolution;
    /**
     * minItems and maxItems are stored as received and read 0 when absent; nothing in this class
     * limits itemList to that range.
     */
    @SerializedName("min_items")
    private int minItems;
    @SerializedName("max_items")
    private int maxItems;
    /**
     * Also matched by field name, like source.
     */
    private String remark;
    /**
     * Reads 0 when the key is missing, the same as for every int field here.
     */
    @SerializedName("pid_page_id")
    private int pidPageId;
    @SerializedName("version_status")
    private String versionStatus;
    /**
     * createTime and updateTime stay as text exactly as sent; no date parsing happens here.
     */
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("update_time")
    private String updateTime;
    /**
     * Null when the key is absent, and the getter hands out this same list, so changes made
     * through it alter this group.
     */
    @SerializedName("item_list")
    private List<ModuleItemV3> itemList;

    /**
     * Follows the same null and sharing rules as itemList.
     */
    @SerializedName("biz_news")
    private List<NewsEntity> bizNews;

    /**
     * Returns appAssociate unchanged: app_associate 23 gives view type 23, which equals
     * TYPE_BANNER_FULL_WIDTH, while a value with no matching TYPE_ constant is still returned as
     * is. setAppAssociate therefore changes the type this entry reports.
     */
    @Override
    public int getItemType() {
        return appAssociate;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getSubGroupName() {
        return subGroupName;
    }

    public void setSubGroupName(String subGroupName) {
        this.subGroupName = subGroupName;
    }

    public String getDiagramUrl() {
        return diagramUrl;
    }

    public void setDiagramUrl(String diagramUrl) {
        this.diagramUrl = diagramUrl;
    }

    public String getGroupUrl() {
        return groupUrl;
    }

    public void setGroupUrl(String groupUrl) {
        this.groupUrl = groupUrl;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getAppAssociate() {
        return appAssociate;
    }

    public void setAppAssociate(int appAssociate) {
        this.appAssociate = appAssociate;
    }

    public String getAdsId() {
        return adsId;
    }

    public void setAdsId(String adsId) {
        this.adsId = adsId;
    }

    public String getPicResolution() {
        return picResolution;
    }

    public void setPicResolution(String picResolution) {
        this.picResolution = picResolution;
    }

    public int getMinItems() {
        return minItems;
    }

    public void setMinItems(int minItems) {
        this.minItems = minItems;
    }

    public int getMaxItems() {
        return maxItems;
    }

    public void setMaxItems(int maxItems) {
        this.maxItems = maxItems;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getPidPageId() {
        return pidPageId;
    }

    public void setPidPageId(int pidPageId) {
        this.pidPageId = pidPageId;
    }

    public String getVersionStatus() {
        return versionStatus;
    }

    public void setVersionStatus(String versionStatus) {
        this.versionStatus = versionStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public List<ModuleItemV3> getItemList() {
        return itemList;
    }

    public void setItemList(List<ModuleItemV3> itemList) {
        this.itemList = itemList;
    }

    public List<NewsEntity> getBizNews() {
        return bizNews;
    }

    public void setBizNews(List<NewsEntity> bizNews) {
        this.bizNews = bizNews;
    }
}
