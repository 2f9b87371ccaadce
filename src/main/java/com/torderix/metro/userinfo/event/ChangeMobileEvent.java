package com.torderix.metro.userinfo.event;

/**
 * Posted after the bound mobile number was changed on the server; carries the new number.
 */
public class ChangeMobileEvent {
    public String mobile;

    public ChangeMobileEvent(String mobile) {
        this.mobile = mobile;
    }
}
