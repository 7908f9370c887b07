/*
 * Dagger factory for DataStoreKarooRepository. get reads a Context from the provider on every call
 * and hands it to newInstance, so each get builds a new repository rather than reusing an earlier
 * one.
 */
package io.hammerhead.companionapp.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataStoreKarooRepository_Factory implements Factory<DataStoreKarooRepository> {
    private final Provider<Context> contextProvider;

    public DataStoreKarooRepository_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override // javax.inject.Provider
    public DataStoreKarooRepository get() {
        return newInstance(this.contextProvider.get());
    }

    public static DataStoreKarooRepository_Factory create(Provider<Context> contextProvider) {
        return new DataStoreKarooRepository_Factory(contextProvider);
    }

    /**
     * Static path that skips the provider and builds the repository straight from a Context it is
     * given.
     */
    public static DataStoreKarooRepository newInstance(Context context) {
        return new DataStoreKarooRepository(context);
    }
}
