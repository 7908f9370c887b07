/*
 * Dagger factory for AndroidNetworkAvailability: create only captures providers for the Context
 * and CoroutineScope, and each get asks both providers for a value, casts them and passes them to
 * newInstance, which calls the constructor, so every get returns a new AndroidNetworkAvailability.
 */
package io.hammerhead.companionapp.utils;

import javax.inject.Provider;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

public final class AndroidNetworkAvailability_Factory implements Factory {
    private final Provider contextProvider;
    private final Provider scopeProvider;

    public AndroidNetworkAvailability_Factory(Provider contextProvider, Provider scopeProvider) {
        this.contextProvider = contextProvider;
        this.scopeProvider = scopeProvider;
    }

    public static AndroidNetworkAvailability_Factory create(Provider contextProvider, Provider scopeProvider) {
        return new AndroidNetworkAvailability_Factory(contextProvider, scopeProvider);
    }

    public static AndroidNetworkAvailability newInstance(Context context, CoroutineScope scope) {
        return new AndroidNetworkAvailability(context, scope);
    }

    @Override
    public AndroidNetworkAvailability get() {
        return newInstance((Context) this.contextProvider.get(), (CoroutineScope) this.scopeProvider.get());
    }
}
