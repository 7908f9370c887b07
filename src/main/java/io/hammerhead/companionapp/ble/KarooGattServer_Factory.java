package io.hammerhead.companionapp.ble;

import android.content.Context;

/**
 * Builds a KarooGattServer from a Context provider; each get() call returns a new server.
 */
public final class KarooGattServer_Factory implements p4.d_2 {
    private final H4.a_2 contextProvider;

    public KarooGattServer_Factory(H4.a_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static KarooGattServer_Factory create(H4.a_2 contextProvider) {
        return new KarooGattServer_Factory(contextProvider);
    }

    public static KarooGattServer newInstance(Context context) {
        return new KarooGattServer(context);
    }

    @Override
    public KarooGattServer get() {
        return newInstance((Context) this.contextProvider.get());
    }
}
