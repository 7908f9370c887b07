/*
 * Dagger factory for DataStoreUserSettingsRepository. Each get pulls a fresh Context from its
 * provider and constructs a separate settings repository through newInstance, and create only
 * wraps the provider without building anything yet.
 */
package io.hammerhead.companionapp.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataStoreUserSettingsRepository_Factory implements Factory<DataStoreUserSettingsRepository> {
    private final Provider<Context> contextProvider;

    public DataStoreUserSettingsRepository_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override // javax.inject.Provider
    public DataStoreUserSettingsRepository get() {
        return newInstance(this.contextProvider.get());
    }

    public static DataStoreUserSettingsRepository_Factory create(Provider<Context> contextProvider) {
        return new DataStoreUserSettingsRepository_Factory(contextProvider);
    }

    /**
     * Builds the repository directly from a Context, with no provider involved.
     */
    public static DataStoreUserSettingsRepository newInstance(Context context) {
        return new DataStoreUserSettingsRepository(context);
    }
}
