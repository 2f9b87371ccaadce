/*
 * Empty marker event whose type alone carries meaning, with no data.
 */
package com.torderix.metro.oifi.event;

public class OifiSilentModeEvent {
}
