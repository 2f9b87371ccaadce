/*
 * Carries, as one public boolean, whether an initialization attempt succeeded.
 */
package com.torderix.metro.oifi.event;

public class OifiInitEvent {
	public boolean initSuccess;

	public OifiInitEvent(boolean initSuccess) {
		this.initSuccess = initSuccess;
	}
}
