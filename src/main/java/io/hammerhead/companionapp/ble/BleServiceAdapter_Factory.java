/*
 * Dagger provider that creates a new BleServiceAdapter from a Context each time get() is called,
 * while newInstance builds one directly from a Context already in hand.
 */
package io.hammerhead.companionapp.ble;

import android.content.Context;

public final class BleServiceAdapter_Factory implements dagger.internal.Provider {
    private final javax.inject.Provider contextProvider;

    public BleServiceAdapter_Factory(javax.inject.Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static BleServiceAdapter_Factory create(javax.inject.Provider contextProvider) {
        return new BleServiceAdapter_Factory(contextProvider);
    }

    public static BleServiceAdapter newInstance(Context context) {
        return new BleServiceAdapter(context);
    }

    @Override
    public BleServiceAdapter get() {
        // The Context is fetched fresh from the provider on every call.
        return newInstance((Context) this.contextProvider.get());
    }
}
