/*
 * Wraps one newly received SoundInfo so it can be passed around as an event object, and the setter
 * can replace the wrapped instance.
 */
package com.torderix.metro.oifi.event;

import com.torderix.metro.oifi.entity.SoundInfo;

public class OifiReceveNewEvent {
    private SoundInfo soundInfo;

    public OifiReceveNewEvent(SoundInfo soundInfo) {
        this.soundInfo = soundInfo;
    }

    public SoundInfo getSoundInfo() {
        return soundInfo;
    }

    public void setSoundInfo(SoundInfo soundInfo) {
        this.soundInfo = soundInfo;
    }
}
