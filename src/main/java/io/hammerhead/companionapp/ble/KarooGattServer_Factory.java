/*
 * Dagger provider that builds a new KarooGattServer from the provided Context on each get(), while
 * newInstance skips the provider when a Context is already available.
 */
package io.hammerhead.companionapp.ble;

import android.content.Context;

public final class KarooGattServer_Factory implements dagger.internal.Provider {
    private final javax.inject.Provider contextProvider;

    public KarooGattServer_Factory(javax.inject.Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static KarooGattServer_Factory create(javax.inject.Provider contextProvider) {
        return new KarooGattServer_Factory(contextProvider);
    }

    public static KarooGattServer newInstance(Context context) {
        return new KarooGattServer(context);
    }

    @Override
    public KarooGattServer get() {
        // Nothing is cached, so two get() calls return two different servers.
        return newInstance((Context) this.contextProvider.get());
    }
}
