package com.torderix.metro.sharedata.event;

/**
 * EventBus event posted when the app comes back from the background.
 */
public class BackToForegroundEvent {
}
