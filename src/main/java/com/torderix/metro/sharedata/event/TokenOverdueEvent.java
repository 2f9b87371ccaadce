package com.torderix.metro.sharedata.event;

/**
 * EventBus event posted when the server says the login token has expired (errcode 0005).
 */
public class TokenOverdueEvent {
}
