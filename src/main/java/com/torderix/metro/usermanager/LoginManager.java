/*
 * Eagerly created singleton holding two login settings: a new-API flag that starts false and a
 * test URL that starts null. The setters change the one shared instance that every caller sees.
 */
package com.torderix.metro.usermanager;

public class LoginManager {

    private static final LoginManager sInstance = new LoginManager();
    private boolean isNewApi = false;
    private String authLoginTestUrl;

    private LoginManager() {

    }

    public static LoginManager getInstance() {
        return sInstance;
    }

    public void setApiNew(boolean api) {
        isNewApi = api;
    }

    public boolean isNewApi() {
        return isNewApi;
    }

    public String getAuthLoginTestUrl() {
        return authLoginTestUrl;
    }

    public void setAuthLoginTestUrl(String authLoginTestUrl) {
        this.authLoginTestUrl = authLoginTestUrl;
    }
}
