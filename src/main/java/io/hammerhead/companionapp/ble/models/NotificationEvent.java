package io.hammerhead.companionapp.ble.models;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum NotificationEvent {
    ADDED((byte) 0),
    REMOVED((byte) 1);

    private static final EnumEntries<NotificationEvent> ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * ADDED is 0 and REMOVED is 1. The byte is stored rather than taken from ordinal(), so order
     * does not affect it.
     */
    private final byte rawValue;

    NotificationEvent(byte rawValue) {
        this.rawValue = rawValue;
    }

    public static EnumEntries<NotificationEvent> getEntries() {
        return ENTRIES;
    }

    public final byte getRawValue() {
        return this.rawValue;
    }
}
