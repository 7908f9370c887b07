package io.hammerhead.companionapp.ble;

import android.content.Context;

/**
 * Builds a KarooServiceAdvertiser from a Context provider; every get() call returns a separate
 * advertiser.
 */
public final class KarooServiceAdvertiser_Factory implements p4.d_2 {
    private final H4.a_2 contextProvider;

    public KarooServiceAdvertiser_Factory(H4.a_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static KarooServiceAdvertiser_Factory create(H4.a_2 contextProvider) {
        return new KarooServiceAdvertiser_Factory(contextProvider);
    }

    public static KarooServiceAdvertiser newInstance(Context context) {
        return new KarooServiceAdvertiser(context);
    }

    @Override
    public KarooServiceAdvertiser get() {
        return newInstance((Context) this.contextProvider.get());
    }
}
