package io.hammerhead.companionapp.analytics;

import android.content.Context;

import g5.x_2;

import p4.d_2;

/**
 * Builds an AnalyticsLogger from three providers; get() creates a new logger on each call.
 */
public final class AnalyticsLogger_Factory implements d_2 {
    private final H4.a_2 contextProvider;
    private final H4.a_2 scopeProvider;
    private final H4.a_2 apiProvider;

    public AnalyticsLogger_Factory(H4.a_2 contextProvider, H4.a_2 scopeProvider, H4.a_2 apiProvider) {
        this.contextProvider = contextProvider;
        this.scopeProvider = scopeProvider;
        this.apiProvider = apiProvider;
    }

    public static AnalyticsLogger_Factory create(H4.a_2 contextProvider, H4.a_2 scopeProvider, H4.a_2 apiProvider) {
        return new AnalyticsLogger_Factory(contextProvider, scopeProvider, apiProvider);
    }

    public static AnalyticsLogger newInstance(Context context, x_2 scope, FluentdAPI fluentdAPI) {
        return new AnalyticsLogger(context, scope, fluentdAPI);
    }

    @Override
    public AnalyticsLogger get() {
        // Providers are read in context, scope, API order, and each must yield the type it is cast
        // to, or get() throws ClassCastException.
        return newInstance((Context) this.contextProvider.get(), (x_2) this.scopeProvider.get(), (FluentdAPI) this.apiProvider.get());
    }
}
