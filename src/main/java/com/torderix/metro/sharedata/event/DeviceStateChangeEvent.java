package com.torderix.metro.sharedata.event;

/**
 * EventBus event posted when the network, Bluetooth or NFC is switched on or off.
 */
public class DeviceStateChangeEvent {

    public enum StateType {
        NETWORK, BLUETOOTH, NFC
    }

    public enum State {
        ON, OFF
    }

    private final StateType stateType;
    private final State state;

    public DeviceStateChangeEvent(StateType stateType, State state) {
        this.stateType = stateType;
        this.state = state;
    }

    public StateType getStateType() {
        return stateType;
    }

    public State getState() {
        return state;
    }
}
