/*
 * Dagger factory for KarooScanRepository, built from a Context and a CoroutineDispatcher. create
 * stores the two providers without reading them; get reads both on every call and builds a new
 * repository through newInstance.
 */
package io.hammerhead.companionapp.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class KarooScanRepository_Factory implements Factory<KarooScanRepository> {
    private final Provider<Context> contextProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public KarooScanRepository_Factory(Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override // javax.inject.Provider
    public KarooScanRepository get() {
        // Context is read before the dispatcher, matching the argument order of newInstance.
        return newInstance(this.contextProvider.get(), this.dispatcherProvider.get());
    }

    public static KarooScanRepository_Factory create(Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        return new KarooScanRepository_Factory(contextProvider, dispatcherProvider);
    }

    /**
     * Static path for callers that already hold a Context and a dispatcher and need no providers.
     */
    public static KarooScanRepository newInstance(Context context, CoroutineDispatcher dispatcher) {
        return new KarooScanRepository(context, dispatcher);
    }
}
