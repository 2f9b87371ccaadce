package com.torderix.metro.mine.common.Util;

import android.text.TextUtils;

import com.torderix.metro.sharedata.CityManager;

/**
 * Addresses of the mine module, filled from the app config when the main tab module starts.
 */
public class ConstantsUtils {

    private static final ConstantsUtils INSTANCE = new ConstantsUtils();

    private static String sGreenTravelUrl = "";

    private boolean mDebug;
    private String mApiDomain = "";
    private String mApiServerPath = "";
    private String mApiH5ServerPath = "";
    /**
     * Invite page templates; "%1$s" stands for the current city id.
     */
    private String mInviteUrl = "";
    private String mInviteUrlLink = "";
    private String mMineBusinessDebugUrl = "";
    private String mMineBusinessReleaseUrl = "";

    private ConstantsUtils() {
    }

    public static ConstantsUtils getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        mDebug = debug;
    }

    public void setApiDomain(String apiDomain) {
        mApiDomain = apiDomain;
    }

    public void setApiServerPath(String apiServerPath) {
        mApiServerPath = apiServerPath;
    }

    public void setApiH5ServerPath(String apiH5ServerPath) {
        mApiH5ServerPath = apiH5ServerPath;
    }

    public void setInviteUrl(String inviteUrl) {
        mInviteUrl = inviteUrl;
    }

    public void setInviteUrlLink(String inviteUrlLink) {
        mInviteUrlLink = inviteUrlLink;
    }

    public static void setGreenTravelUrl(String greenTravelUrl) {
        sGreenTravelUrl = greenTravelUrl;
    }

    public void setMineBusinessDebugUrl(String url) {
        mMineBusinessDebugUrl = url;
    }

    public void setMineBusinessReleaseUrl(String url) {
        mMineBusinessReleaseUrl = url;
    }

    /**
     * Base of the coupon calls: the business domain of the current environment, or the API domain
     * when the config names none.
     */
    public String getMineCouponUrl() {
        String url = mDebug ? mMineBusinessDebugUrl : mMineBusinessReleaseUrl;
        if (TextUtils.isEmpty(url)) {
            url = mApiDomain;
        }
        if (!TextUtils.isEmpty(url) && !url.endsWith("/")) {
            url = url + "/";
        }
        return url;
    }

    /**
     * The invite link page of the current city, e.g. ".../invite/3202/invite.html".
     */
    public static String getInviteUrlLink() {
        String template = INSTANCE.mInviteUrlLink;
        if (TextUtils.isEmpty(template)) {
            return "";
        }
        return String.format(template, String.valueOf(CityManager.getCurrCityId()));
    }
}
