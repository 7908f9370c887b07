/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, so get always yields true.
 */
package io.hammerhead.companionapp.ui.screens.howtopair;

import dagger.internal.Factory;

public final class HowToPairViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    public static HowToPairViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return HowToPairViewModel_HiltModules.KeyModule.provide();
    }

    @Override // javax.inject.Provider
    public Boolean get() {
        // Boolean.valueOf(true) returns the cached Boolean.TRUE, so repeated calls allocate
        // nothing.
        return Boolean.valueOf(provide());
    }

    /**
     * This holder is initialized on first access to INSTANCE, so create builds the single factory
     * lazily. By JVM class-initialization rules it is built only once, even under concurrent
     * calls.
     */
    public static final class InstanceHolder {
        private static final HowToPairViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HowToPairViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
