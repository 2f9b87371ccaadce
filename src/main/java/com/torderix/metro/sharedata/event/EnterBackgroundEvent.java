package com.torderix.metro.sharedata.event;

/**
 * EventBus event posted when the app goes into the background.
 */
public class EnterBackgroundEvent {
}
