package com.torderix.metro.sharedata.event;

/**
 * EventBus event posted after the stored user info has changed.
 */
public class UserInfoRefreshEvent {
}
