package io.hammerhead.companionapp.ble;

import android.content.Context;

/**
 * Builds a BleServiceAdapter from a Context provider; get() returns a new adapter on every call.
 */
public final class BleServiceAdapter_Factory implements p4.d_2 {
    private final H4.a_2 contextProvider;

    public BleServiceAdapter_Factory(H4.a_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static BleServiceAdapter_Factory create(H4.a_2 contextProvider) {
        return new BleServiceAdapter_Factory(contextProvider);
    }

    public static BleServiceAdapter newInstance(Context context) {
        return new BleServiceAdapter(context);
    }

    @Override
    public BleServiceAdapter get() {
        return newInstance((Context) this.contextProvider.get());
    }
}
