/*
 * Plain data holder pairing a key with content in two public, mutable fields.
 */
package com.torderix.metro.usermanager.business.event;

public class ConfirmPasswordEvent {
    public String key;
    public String content;

    public ConfirmPasswordEvent(String key, String content) {
        this.key = key;
        this.content = content;
    }
}
