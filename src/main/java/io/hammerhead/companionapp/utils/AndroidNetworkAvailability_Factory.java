package io.hammerhead.companionapp.utils;

import H4.a_2;

import android.content.Context;

import g5.x_2;

import p4.d_2;

/**
 * Builds an AndroidNetworkAvailability from two providers. Each get() reads both providers again
 * and returns a new instance, never a cached one.
 */
public final class AndroidNetworkAvailability_Factory implements d_2 {
    private final a_2 contextProvider;
    private final a_2 scopeProvider;

    public AndroidNetworkAvailability_Factory(a_2 contextProvider, a_2 scopeProvider) {
        this.contextProvider = contextProvider;
        this.scopeProvider = scopeProvider;
    }

    public static AndroidNetworkAvailability_Factory create(a_2 contextProvider, a_2 scopeProvider) {
        return new AndroidNetworkAvailability_Factory(contextProvider, scopeProvider);
    }

    /**
     * Constructs directly from the given values, without the providers.
     */
    public static AndroidNetworkAvailability newInstance(Context context, x_2 scope) {
        return new AndroidNetworkAvailability(context, scope);
    }

    @Override
    public AndroidNetworkAvailability get() {
        return newInstance((Context) this.contextProvider.get(), (x_2) this.scopeProvider.get());
    }
}
