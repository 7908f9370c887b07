/*
 * Lists notification categories, each paired with a one-byte code from 0 to 11 that follows
 * declaration order.
 */
package io.hammerhead.companionapp.ble.models;

public enum NotificationCategory {
    OTHER((byte) 0),
    INCOMING_CALL((byte) 1),
    MISSED_CALL((byte) 2),
    VOICEMAIL((byte) 3),
    SMS((byte) 4),
    SCHEDULE((byte) 5),
    EMAIL((byte) 6),
    NEWS((byte) 7),
    HEALTH((byte) 8),
    BUSINESS((byte) 9),
    LOCATION((byte) 10),
    ENTERTAINMENT((byte) 11);

    private final byte rawValue;

    NotificationCategory(byte rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * Returns the stored code, not the ordinal, so reordering the constants changes ordinals but
     * not these values.
     */
    public final byte getRawValue() {
        return this.rawValue;
    }
}
