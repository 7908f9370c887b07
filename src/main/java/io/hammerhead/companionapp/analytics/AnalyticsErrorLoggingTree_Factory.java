/*
 * Dagger factory that builds a new AnalyticsErrorLoggingTree on every get() call, pulling the
 * AnalyticsLogger from the injected provider each time.
 */
package io.hammerhead.companionapp.analytics;

import dagger.internal.Factory;

public final class AnalyticsErrorLoggingTree_Factory implements Factory {
    private final javax.inject.Provider loggerProvider;

    public AnalyticsErrorLoggingTree_Factory(javax.inject.Provider loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    public static AnalyticsErrorLoggingTree_Factory create(javax.inject.Provider loggerProvider) {
        return new AnalyticsErrorLoggingTree_Factory(loggerProvider);
    }

    public static AnalyticsErrorLoggingTree newInstance(AnalyticsLogger logger) {
        return new AnalyticsErrorLoggingTree(logger);
    }

    @Override
    public AnalyticsErrorLoggingTree get() {
        // The provider's result is cast without a check, so a provider bound to another type fails
        // here with ClassCastException.
        return newInstance((AnalyticsLogger) loggerProvider.get());
    }
}
