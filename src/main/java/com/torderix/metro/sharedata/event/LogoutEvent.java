package com.torderix.metro.sharedata.event;

/**
 * EventBus event posted after the user has signed out.
 */
public class LogoutEvent {
}
