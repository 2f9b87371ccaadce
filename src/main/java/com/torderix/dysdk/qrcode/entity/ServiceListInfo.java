/*
 * Describes one service or card entry from a Gson-parsed listing: scope, card id, name,
 * description, status and a registration flag, all kept as strings with plain getters and setters.
 */
package com.torderix.dysdk.qrcode.entity;

import com.google.gson.annotations.SerializedName;

public class ServiceListInfo {
    @SerializedName(value = "service_scope")
    private String serviceScope;
    @SerializedName(value = "card_id")
    private String cardId;
    private String status;
    @SerializedName(value = "card_name")
    private String cardName;
    @SerializedName(value = "card_desc")
    private String cardDesc;
    @SerializedName(value = "need_register")
    private String needRegister;

    public String getCardDesc() {
        return cardDesc;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardName() {
        return cardName;
    }

    /**
     * Returned as the raw need_register string, not as a boolean, so callers must compare the text
     * themselves.
     */
    public String getNeedRegister() {
        return needRegister;
    }

    public String getServiceScope() {
        return serviceScope;
    }

    public String getStatus() {
        return status;
    }

    public void setCardDesc(String cardDesc) {
        this.cardDesc = cardDesc;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setNeedRegister(String needRegister) {
        this.needRegister = needRegister;
    }

    public void setServiceScope(String serviceScope) {
        this.serviceScope = serviceScope;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
