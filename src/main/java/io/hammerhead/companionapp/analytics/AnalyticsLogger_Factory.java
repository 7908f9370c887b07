/*
 * Dagger factory for AnalyticsLogger: create() stores three providers, and each get() asks all
 * three for a value and constructs a new logger from them, while newInstance builds one directly
 * from values already in hand.
 */
package io.hammerhead.companionapp.analytics;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

public final class AnalyticsLogger_Factory implements Factory {
    private final javax.inject.Provider contextProvider;
    private final javax.inject.Provider scopeProvider;
    private final javax.inject.Provider apiProvider;

    public AnalyticsLogger_Factory(javax.inject.Provider contextProvider, javax.inject.Provider scopeProvider, javax.inject.Provider apiProvider) {
        this.contextProvider = contextProvider;
        this.scopeProvider = scopeProvider;
        this.apiProvider = apiProvider;
    }

    public static AnalyticsLogger_Factory create(javax.inject.Provider contextProvider, javax.inject.Provider scopeProvider, javax.inject.Provider apiProvider) {
        return new AnalyticsLogger_Factory(contextProvider, scopeProvider, apiProvider);
    }

    public static AnalyticsLogger newInstance(Context context, CoroutineScope scope, FluentdAPI fluentdAPI) {
        return new AnalyticsLogger(context, scope, fluentdAPI);
    }

    @Override
    public AnalyticsLogger get() {
        // Providers are queried in context, scope, API order, matching the constructor's
        // parameters, and each call builds a fresh AnalyticsLogger, so keeping a single instance
        // is up to whoever holds this factory.
        return newInstance((Context) this.contextProvider.get(), (CoroutineScope) this.scopeProvider.get(), (FluentdAPI) this.apiProvider.get());
    }
}
