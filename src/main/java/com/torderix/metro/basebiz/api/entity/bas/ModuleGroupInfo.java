/*
 * Describes one menu group in a menu configuration response: id, name, subtitle, style code,
 * business type, ad space code, remark and its menu items, all read by Gson from snake_case keys.
 * The string getters turn null into "", and getMenuItems turns null into an empty list. Callers
 * can therefore read every member except remark without null checks.
 */
package com.torderix.metro.basebiz.api.entity.bas;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ModuleGroupInfo {

    /**
     * A String here, unlike the int group_id of ModuleGroupV3, so ids from the two types need
     * conversion before they can be compared.
     */
    @SerializedName("group_id")
    private String groupId;
    @SerializedName("group_name")
    private String groupName;
    @SerializedName("group_sub_title")
    private String groupSubTitle;
    /**
     * styleCode, bizType and adspaceCode are kept as the raw text sent; getters only replace null
     * with "".
     */
    @SerializedName("style_code")
    private String styleCode;
    @SerializedName("biz_type")
    private String bizType;
    @SerializedName("adspace_code")
    private String adspaceCode;
    @SerializedName("remark")
    private String remark;
    @SerializedName("menu_items")
    private List<ModuleMenuItem> menuItems;

    public String getGroupId() {
        if (groupId == null) {
            return "";
        }
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        if (groupName == null) {
            return "";
        }
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupSubTitle() {
        if (groupSubTitle == null) {
            return "";
        }
        return groupSubTitle;
    }

    public void setGroupSubTitle(String groupSubTitle) {
        this.groupSubTitle = groupSubTitle;
    }

    public String getStyleCode() {
        if (styleCode == null) {
            return "";
        }
        return styleCode;
    }

    public void setStyleCode(String styleCode) {
        this.styleCode = styleCode;
    }

    public String getBizType() {
        if (bizType == null) {
            return "";
        }
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getAdspaceCode() {
        if (adspaceCode == null) {
            return "";
        }
        return adspaceCode;
    }

    public void setAdspaceCode(String adspaceCode) {
        this.adspaceCode = adspaceCode;
    }


    /**
     * Unlike the other string getters, this returns null when remark is absent.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<ModuleMenuItem> getMenuItems() {
        // Returns a fresh empty list each time the field is null; the list is not assigned to
        // menuItems, so items added to it are lost.
        if (menuItems == null) {
            return new ArrayList<>();
        }
        return menuItems;
    }

    public void setMenuItems(List<ModuleMenuItem> menuItems) {
        this.menuItems = menuItems;
    }
}
