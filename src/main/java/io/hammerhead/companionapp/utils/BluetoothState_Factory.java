/*
 * Builds BluetoothState instances for Dagger: the providers for Context and CoroutineScope are
 * stored at creation and only read when get runs, which passes their values in that order to
 * newInstance and so constructs a separate BluetoothState each call.
 */
package io.hammerhead.companionapp.utils;

import javax.inject.Provider;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

public final class BluetoothState_Factory implements Factory {
    private final Provider contextProvider;
    private final Provider scopeProvider;

    public BluetoothState_Factory(Provider contextProvider, Provider scopeProvider) {
        this.contextProvider = contextProvider;
        this.scopeProvider = scopeProvider;
    }

    public static BluetoothState_Factory create(Provider contextProvider, Provider scopeProvider) {
        return new BluetoothState_Factory(contextProvider, scopeProvider);
    }

    public static BluetoothState newInstance(Context context, CoroutineScope scope) {
        return new BluetoothState(context, scope);
    }

    @Override
    public BluetoothState get() {
        return newInstance((Context)this.contextProvider.get(), (CoroutineScope)this.scopeProvider.get());
    }
}
