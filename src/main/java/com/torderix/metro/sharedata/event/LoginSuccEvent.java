package com.torderix.metro.sharedata.event;

/**
 * EventBus event posted after a user has signed in.
 */
public class LoginSuccEvent {
}
