package com.torderix.metro.userinfo.event;

/**
 * Posted after the nickname was changed on the server; carries the new nickname.
 */
public class ChangeNameEvent {
    public String nickname;

    public ChangeNameEvent(String nickname) {
        this.nickname = nickname;
    }
}
