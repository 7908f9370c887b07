package io.hammerhead.companionapp.data.models;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum DocType {
    ACTIVITY("activity"),
    TRACKING("tracking"),
    ROUTE("route"),
    WORKOUT("workout");

    private static final EnumEntries<DocType> ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * This lowercase string is what getType returns. name() would give the uppercase constant
     * instead.
     */
    private final String type;

    DocType(String type) {
        this.type = type;
    }

    public static EnumEntries<DocType> getEntries() {
        return ENTRIES;
    }

    public final String getType() {
        return this.type;
    }
}
