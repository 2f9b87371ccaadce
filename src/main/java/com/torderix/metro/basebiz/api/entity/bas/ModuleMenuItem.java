/*
 * Describes one menu entry: function code, name, description, icon and corner mark addresses, a
 * route, a disable reason text, and four flags for enablement and the login, account-opening and
 * certification requirements. Gson fills every field as a string. Text getters turn null into "",
 * and the four flag getters turn their text into a boolean that is true only for "1".
 */
package com.torderix.metro.basebiz.api.entity.bas;

import com.torderix.metro.tools.StringUtil;
import com.google.gson.annotations.SerializedName;

public class ModuleMenuItem {

    /**
     * Every field is a String, including the flags, so the flags are not parsed as booleans.
     */
    @SerializedName("function_code")
    private String functionCode;
    @SerializedName("item_name")
    private String itemName;
    @SerializedName("item_desc")
    private String itemDesc;
    @SerializedName("item_icon")
    private String itemIcon;
    @SerializedName("corner_mark_url")
    private String cornerMarkUrl;
    @SerializedName("disable_reason")
    private String disableReason;
    /**
     * Stored as String, so Gson accepts both "1" and a bare number 1 from the JSON; a JSON true
     * becomes the text "true", which the getter reads as false.
     */
    @SerializedName("is_enable")
    private String isEnable;
    @SerializedName("need_login")
    private String needLogin;
    @SerializedName("need_open_account")
    private String needOpenAccount;
    @SerializedName("need_certification")
    private String needCertification;
    /**
     * getRouteUrl returns "" rather than null, so callers must test for empty text to detect a
     * missing route.
     */
    @SerializedName("route_url")
    private String routeUrl;
    private String remark;

    public String getFunctionCode() {
        if (functionCode == null) {
            return "";
        }
        return functionCode;
    }

    public void setFunctionCode(String functionCode) {
        this.functionCode = functionCode;
    }

    public String getItemName() {
        if (itemName == null) {
            return "";
        }
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemDesc() {
        if (itemDesc == null) {
            return "";
        }
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getItemIcon() {
        if (itemIcon == null) {
            return "";
        }
        return itemIcon;
    }

    public void setItemIcon(String itemIcon) {
        this.itemIcon = itemIcon;
    }

    public String getCornerMarkUrl() {
        if (cornerMarkUrl == null) {
            return "";
        }
        return cornerMarkUrl;
    }

    public void setCornerMarkUrl(String cornerMarkUrl) {
        this.cornerMarkUrl = cornerMarkUrl;
    }

    public String getDisableReason() {
        if (disableReason == null) {
            return "";
        }
        return disableReason;
    }

    public void setDisableReason(String disableReason) {
        this.disableReason = disableReason;
    }

    /**
     * Text that StringUtil.isEmpty reports as empty returns false before equals is reached.
     * Otherwise only the exact text "1" is true, so "0", "true" or " 1" all give false.
     */
    public boolean getIsEnable() {
        if (StringUtil.isEmpty(isEnable)) {
            return false;
        }
        return isEnable.equals("1");
    }

    public void setIsEnable(String isEnable) {
        this.isEnable = isEnable;
    }

    /**
     * Same rule as getIsEnable: empty text or anything but "1" reads as no login required by this
     * flag.
     */
    public boolean getNeedLogin() {
        if (StringUtil.isEmpty(needLogin)) {
            return false;
        }
        return needLogin.equals("1");
    }

    public void setNeedLogin(String needLogin) {
        this.needLogin = needLogin;
    }

    /**
     * Same "1"-only rule for the account-opening requirement.
     */
    public boolean getNeedOpenAccount() {
        if (StringUtil.isEmpty(needOpenAccount)) {
            return false;
        }
        return needOpenAccount.equals("1");
    }

    public void setNeedOpenAccount(String needOpenAccount) {
        this.needOpenAccount = needOpenAccount;
    }

    /**
     * Same "1"-only rule for the certification requirement.
     */
    public boolean getNeedCertification() {
        if (StringUtil.isEmpty(needCertification)) {
            return false;
        }
        return needCertification.equals("1");
    }

    public void setNeedCertification(String needCertification) {
        this.needCertification = needCertification;
    }

    public String getRouteUrl() {
        if (routeUrl == null) {
            return "";
        }
        return routeUrl;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    /**
     * Returns null when absent, unlike the other text getters of this class.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
