package io.hammerhead.companionapp;

/**
 * Route definitions for the share flow screen.
 */
public enum ShareRoute {
    SHARE("share"),
    /**
     * The route text is "signin", not the constant's name.
     */
    SIGN_IN("signin");

    private final String route;

    ShareRoute(String route) {
        this.route = route;
    }

    public String getRoute() {
        return route;
    }
}
