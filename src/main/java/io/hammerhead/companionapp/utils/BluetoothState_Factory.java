package io.hammerhead.companionapp.utils;

import H4.a_2;

import android.content.Context;

import g5.x_2;

import p4.d_2;

/**
 * Builds the BluetoothState class of this package, not the ui.utils interface of the same name.
 */
public final class BluetoothState_Factory implements d_2 {
    private final a_2 contextProvider;
    private final a_2 scopeProvider;

    public BluetoothState_Factory(a_2 contextProvider, a_2 scopeProvider) {
        this.contextProvider = contextProvider;
        this.scopeProvider = scopeProvider;
    }

    public static BluetoothState_Factory create(a_2 contextProvider, a_2 scopeProvider) {
        return new BluetoothState_Factory(contextProvider, scopeProvider);
    }

    public static BluetoothState newInstance(Context context, x_2 scope) {
        return new BluetoothState(context, scope);
    }

    @Override
    public BluetoothState get() {
        return newInstance((Context)this.contextProvider.get(), (x_2)this.scopeProvider.get());
    }
}
