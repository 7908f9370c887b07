package io.hammerhead.companionapp;

import t3.L4_2;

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
    private static final P4.a_2 $ENTRIES = L4_2.a(values());
    private final String route;

    ShareRoute(String route) {
        this.route = route;
    }

    public static P4.a_2 getEntries() {
        return $ENTRIES;
    }

    public String getRoute() {
        return route;
    }
}
