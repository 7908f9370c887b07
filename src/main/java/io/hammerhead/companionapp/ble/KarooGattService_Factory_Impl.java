/*
 * Adapts KarooGattService_Factory to the KarooGattService.Factory interface, so code holding that
 * interface can create a service by passing only a SyncProgressService.
 */
package io.hammerhead.companionapp.ble;

import io.hammerhead.companionapp.ble.services.SyncProgressService;

public final class KarooGattService_Factory_Impl implements KarooGattService.Factory {
    private final KarooGattService_Factory delegateFactory;

    public KarooGattService_Factory_Impl(KarooGattService_Factory karooGattService_Factory) {
        this.delegateFactory = karooGattService_Factory;
    }

    /**
     * create and createFactoryProvider differ only in return type: both wrap one new Impl in an
     * InstanceFactory, so every get() on the result returns that same Impl.
     */
    public static javax.inject.Provider create(KarooGattService_Factory karooGattService_Factory) {
        return dagger.internal.InstanceFactory.create(new KarooGattService_Factory_Impl(karooGattService_Factory));
    }

    public static dagger.internal.Provider createFactoryProvider(KarooGattService_Factory karooGattService_Factory) {
        return dagger.internal.InstanceFactory.create(new KarooGattService_Factory_Impl(karooGattService_Factory));
    }

    @Override // io.hammerhead.companionapp.ble.KarooGattService.Factory
    public KarooGattService create(SyncProgressService syncProgressService) {
        return this.delegateFactory.get(syncProgressService);
    }
}
