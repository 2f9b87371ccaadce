/*
 * Menu item parsed from JSON; @SerializedName ties each camelCase field to its snake_case key, and
 * the class can travel through Java serialization. The implicit no-argument constructor lets the
 * parser keep the initializers. So when their keys are missing, enable and show default to true,
 * and login and certification default to false.
 */
package com.torderix.metro.basebiz.api.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One menu item of a ModuleGroupV3. Items whose is_show is false are filtered out by
 * CommBizManager before they are cached.
 */
public class ModuleItemV3 implements Serializable {
    /**
     * Only the annotation value has to match the server key; the field itself can be renamed
     * without changing what is parsed.
     */
    @SerializedName("item_name")
    private String itemName;
    @SerializedName("item_code")
    private String itemCode;
    @SerializedName("item_desc")
    private String itemDesc;
    @SerializedName("item_icon")
    private String itemIcon;
    @SerializedName("corner_mark_url")
    private String cornerMarkUrl;
    @SerializedName("item_url")
    private String itemUrl;
    /**
     * Stays true when is_enable is absent, so an item counts as enabled unless the server says
     * otherwise.
     */
    @SerializedName("is_enable")
    private boolean enable = true;
    @SerializedName("disable_reason")
    private String disableReason;
    /**
     * True when the item can only be opened by a logged-in user.
     */
    @SerializedName("is_login")
    private boolean login;
    /**
     * True when the item needs real-name authentication.
     */
    @SerializedName("is_certification")
    private boolean certification;
    /**
     * Also defaults to true, so an item without is_show survives the CommBizManager filter.
     */
    @SerializedName("is_show")
    private boolean show = true;
    /**
     * This field has no annotation, so the JSON key must be exactly remark.
     */
    private String remark;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getItemIcon() {
        return itemIcon;
    }

    public void setItemIcon(String itemIcon) {
        this.itemIcon = itemIcon;
    }

    public String getCornerMarkUrl() {
        return cornerMarkUrl;
    }

    public void setCornerMarkUrl(String cornerMarkUrl) {
        this.cornerMarkUrl = cornerMarkUrl;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getDisableReason() {
        return disableReason;
    }

    public void setDisableReason(String disableReason) {
        this.disableReason = disableReason;
    }

    /**
     * False when is_login is absent, so the item is open to guests unless the server marks it.
     */
    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public boolean isCertification() {
        return certification;
    }

    public void setCertification(boolean certification) {
        this.certification = certification;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
