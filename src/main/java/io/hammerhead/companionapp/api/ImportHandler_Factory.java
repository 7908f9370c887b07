package io.hammerhead.companionapp.api;

import H4.a_2;

import android.content.Context;

import io.hammerhead.companionapp.ble.BleServiceAdapter;

import p4.d_2;

public final class ImportHandler_Factory implements d_2 {
    private final a_2 apiRepositoryProvider;
    /**
     * Despite its name, this provider must yield an AuthManager, because get() casts it to one.
     */
    private final a_2 authRepositoryProvider;
    private final a_2 bleServiceAdapterProvider;
    private final a_2 contextProvider;

    /**
     * Arguments go context, auth, API, then BLE adapter. The providers share one type, so a
     * misordered call compiles and fails at the casts in get().
     */
    public ImportHandler_Factory(a_2 contextProvider, a_2 authRepositoryProvider, a_2 apiRepositoryProvider, a_2 bleServiceAdapterProvider) {
        this.contextProvider = contextProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.apiRepositoryProvider = apiRepositoryProvider;
        this.bleServiceAdapterProvider = bleServiceAdapterProvider;
    }

    public static ImportHandler_Factory create(a_2 contextProvider, a_2 authRepositoryProvider, a_2 apiRepositoryProvider, a_2 bleServiceAdapterProvider) {
        return new ImportHandler_Factory(contextProvider, authRepositoryProvider, apiRepositoryProvider, bleServiceAdapterProvider);
    }

    public static ImportHandler newInstance(Context context, AuthManager authManager, ApiRepository apiRepository, BleServiceAdapter bleServiceAdapter) {
        return new ImportHandler(context, authManager, apiRepository, bleServiceAdapter);
    }

    @Override
    public ImportHandler get() {
        // A new ImportHandler is built on every call.
        return newInstance((Context) this.contextProvider.get(), (AuthManager) this.authRepositoryProvider.get(), (ApiRepository) this.apiRepositoryProvider.get(), (BleServiceAdapter) this.bleServiceAdapterProvider.get());
    }
}
