/*
 * Holds one module entry parsed from JSON and can pass through Java serialization. The class has
 * only the implicit no-argument constructor, so a parser such as Gson that calls it keeps the
 * field initializers. As a result, is_show and is_enable stay true when their keys are absent,
 * while the booleans and ints without initializers fall to false and 0.
 */
package com.torderix.metro.basebiz.api.entity;

import java.io.Serializable;

/**
 * One function module of a page, as sent by the old module interface. The field names are the
 * JSON keys, so Gson maps them without annotations.
 */
public class ModuleInfo implements Serializable {
    private String module_name;
    private String module_url;
    private String module_description;
    private String module_template;
    private String module_icon;
    private String module_code;
    /**
     * Read directly by CommBizManager.clear, which drops the modules whose flag is false.
     */
    public boolean is_show = true;
    /**
     * Unlike is_show, this flag is private and read only through is_enable(). When it is absent
     * from the JSON it stays true.
     */
    private boolean is_enable = true;
    private String disable_reason;
    /**
     * True opens the module without the login and real-name checks.
     */
    private boolean is_trigger;
    /**
     * 1 requires real-name authentication, 1 in is_check requires an opened account.
     */
    private int is_auth;
    /**
     * Reads as 0 when the key is missing, which leaves the account check off.
     */
    private int is_check;
    private String remark;

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public String getModule_url() {
        return module_url;
    }

    public void setModule_url(String module_url) {
        this.module_url = module_url;
    }

    public String getModule_description() {
        return module_description;
    }

    public void setModule_description(String module_description) {
        this.module_description = module_description;
    }

    public String getModule_template() {
        return module_template;
    }

    public void setModule_template(String module_template) {
        this.module_template = module_template;
    }

    public String getModule_icon() {
        return module_icon;
    }

    public void setModule_icon(String module_icon) {
        this.module_icon = module_icon;
    }

    public String getModule_code() {
        return module_code;
    }

    public void setModule_code(String module_code) {
        this.module_code = module_code;
    }

    /**
     * Returns the same public field that CommBizManager.clear reads directly, so both setIs_show
     * and direct writes affect that filter.
     */
    public boolean is_show() {
        return is_show;
    }

    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }

    public boolean is_enable() {
        return is_enable;
    }

    public void setIs_enable(boolean is_enable) {
        this.is_enable = is_enable;
    }

    public String getDisable_reason() {
        return disable_reason;
    }

    public void setDisable_reason(String disable_reason) {
        this.disable_reason = disable_reason;
    }

    /**
     * False by default, so a module goes through the login and real-name checks unless the server
     * sends true.
     */
    public boolean is_trigger() {
        return is_trigger;
    }

    public void setIs_trigger(boolean is_trigger) {
        this.is_trigger = is_trigger;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }

    public int getIs_check() {
        return is_check;
    }

    public void setIs_check(int is_check) {
        this.is_check = is_check;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
