/*
 * Dagger factory for KarooBondManager that combines three providers: an application Context, a
 * CoroutineScope and a KarooRepository. Each get reads all three providers and passes the values
 * to newInstance, which builds a new manager every time.
 */
package io.hammerhead.companionapp.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class KarooBondManager_Factory implements Factory<KarooBondManager> {
    /**
     * The fields are declared in a different order from the constructor parameters; only the
     * constructor order matters to callers.
     */
    private final Provider<KarooRepository> cachedKaroosProvider;
    private final Provider<Context> contextProvider;
    private final Provider<CoroutineScope> scopeProvider;

    public KarooBondManager_Factory(Provider<Context> contextProvider, Provider<CoroutineScope> scopeProvider, Provider<KarooRepository> cachedKaroosProvider) {
        this.contextProvider = contextProvider;
        this.scopeProvider = scopeProvider;
        this.cachedKaroosProvider = cachedKaroosProvider;
    }

    @Override // javax.inject.Provider
    public KarooBondManager get() {
        // Providers are read in the order context, scope, cached Karoos, which matches the
        // parameter order of newInstance and of the KarooBondManager constructor.
        return newInstance(this.contextProvider.get(), this.scopeProvider.get(), this.cachedKaroosProvider.get());
    }

    public static KarooBondManager_Factory create(Provider<Context> contextProvider, Provider<CoroutineScope> scopeProvider, Provider<KarooRepository> cachedKaroosProvider) {
        return new KarooBondManager_Factory(contextProvider, scopeProvider, cachedKaroosProvider);
    }

    /**
     * Callers must pass context, scope and repository in this order.
     */
    public static KarooBondManager newInstance(Context context, CoroutineScope scope, KarooRepository cachedKaroos) {
        return new KarooBondManager(context, scope, cachedKaroos);
    }
}
