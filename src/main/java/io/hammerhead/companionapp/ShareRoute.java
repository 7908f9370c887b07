package io.hammerhead.companionapp;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

/**
 * Route definitions for the share flow screen.
 */
public enum ShareRoute {
    SHARE("share"),
    /**
     * The route text is "signin", not the constant's name.
     */
    SIGN_IN("signin");

    /**
     * Built once from values() when the enum loads, so new constants need no edit here.
     */
    private static final EnumEntries<ShareRoute> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String route;

    ShareRoute(String route) {
        this.route = route;
    }

    public static EnumEntries<ShareRoute> getEntries() {
        return $ENTRIES;
    }

    public String getRoute() {
        return route;
    }
}
