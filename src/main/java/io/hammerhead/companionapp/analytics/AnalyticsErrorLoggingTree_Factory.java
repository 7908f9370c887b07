package io.hammerhead.companionapp.analytics;

import p4.d_2;

/**
 * Builds an AnalyticsErrorLoggingTree from one logger provider; get() makes a new tree on every
 * call.
 */
public final class AnalyticsErrorLoggingTree_Factory implements d_2 {
    private final H4.a_2 loggerProvider;

    public AnalyticsErrorLoggingTree_Factory(H4.a_2 loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    public static AnalyticsErrorLoggingTree_Factory create(H4.a_2 loggerProvider) {
        return new AnalyticsErrorLoggingTree_Factory(loggerProvider);
    }

    public static AnalyticsErrorLoggingTree newInstance(AnalyticsLogger logger) {
        return new AnalyticsErrorLoggingTree(logger);
    }

    @Override
    public AnalyticsErrorLoggingTree get() {
        // The provider must yield an AnalyticsLogger, or this cast throws ClassCastException.
        return newInstance((AnalyticsLogger) loggerProvider.get());
    }
}
