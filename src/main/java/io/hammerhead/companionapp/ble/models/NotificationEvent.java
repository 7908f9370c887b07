/*
 * Names the two notification event kinds, each paired with a byte code: 0 for added, 1 for
 * removed.
 */
package io.hammerhead.companionapp.ble.models;

public enum NotificationEvent {
    ADDED((byte) 0),
    REMOVED((byte) 1);

    private final byte rawValue;

    NotificationEvent(byte rawValue) {
        this.rawValue = rawValue;
    }

    public final byte getRawValue() {
        return this.rawValue;
    }
}
