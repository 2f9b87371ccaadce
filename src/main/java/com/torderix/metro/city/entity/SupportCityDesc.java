/*
 * Holds app details for a city, such as name, description, package IDs, URL schemes and an Android
 * URL, and builds one from a JSON string with Gson. Callers get null when the text is empty or is
 * not valid JSON, so they must null-check the result of parseJson.
 */
package com.torderix.metro.city.entity;

import com.torderix.metro.tools.StringUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class SupportCityDesc {

    private String androidBundelID;
    private String androidUrl;
    private String appDesc;
    private String appName;
    private String androidScheme;
    private String iOSScheme;
    private String iOSBundelID;

    public String getAndroidBundelID() {
        return androidBundelID;
    }

    public void setAndroidBundelID(String androidBundelID) {
        this.androidBundelID = androidBundelID;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAndroidScheme() {
        return androidScheme;
    }

    public void setAndroidScheme(String androidScheme) {
        this.androidScheme = androidScheme;
    }

    public String getiOSScheme() {
        return iOSScheme;
    }

    public void setiOSScheme(String iOSScheme) {
        this.iOSScheme = iOSScheme;
    }

    public String getiOSBundelID() {
        return iOSBundelID;
    }

    public void setiOSBundelID(String iOSBundelID) {
        this.iOSBundelID = iOSBundelID;
    }

    /**
     * Returns null for null or empty input, or when Gson rejects the syntax, and otherwise returns
     * the object Gson builds.
     */
    public static SupportCityDesc parseJson(String desc){

        // This early return spares Gson the empty input and gives it the same null result as bad
        // JSON.
        if (StringUtil.isEmpty(desc)){
            return null;
        }

        Gson gson = new Gson();
        SupportCityDesc supportCityDesc = null;
        try {
            supportCityDesc = gson
                    .fromJson(desc, SupportCityDesc.class);

        }catch (JsonSyntaxException e1){
            // The error is only printed and then swallowed, so the caller sees null and never sees
            // an exception.
            e1.printStackTrace();
            return null;
        }

        return supportCityDesc;
    }
}
