/*
 * Lists document types, each carrying the lowercase string that getType returns.
 */
package io.hammerhead.companionapp.data.models;

public enum DocType {
    ACTIVITY("activity"),
    TRACKING("tracking"),
    ROUTE("route"),
    WORKOUT("workout");

    private final String type;

    DocType(String type) {
        this.type = type;
    }

    /**
     * Returns the lowercase string given at declaration, not the constant's name.
     */
    public final String getType() {
        return this.type;
    }
}
