/*
 * Dagger provider that builds a new KarooServiceAdvertiser from a provided Context on every get()
 * call, with newInstance for building one from a Context directly.
 */
package io.hammerhead.companionapp.ble;

import android.content.Context;

public final class KarooServiceAdvertiser_Factory implements dagger.internal.Provider {
    private final javax.inject.Provider contextProvider;

    public KarooServiceAdvertiser_Factory(javax.inject.Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static KarooServiceAdvertiser_Factory create(javax.inject.Provider contextProvider) {
        return new KarooServiceAdvertiser_Factory(contextProvider);
    }

    public static KarooServiceAdvertiser newInstance(Context context) {
        return new KarooServiceAdvertiser(context);
    }

    @Override
    public KarooServiceAdvertiser get() {
        // The provider's value is cast to Context without a check and is never cached.
        return newInstance((Context) this.contextProvider.get());
    }
}
