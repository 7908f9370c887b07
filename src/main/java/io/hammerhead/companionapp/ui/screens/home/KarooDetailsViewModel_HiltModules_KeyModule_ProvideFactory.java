/*
 * Singleton Dagger factory for the KarooDetailsViewModel key flag: create returns the one shared
 * instance, and get boxes the value of KeyModule.provide.
 */
package io.hammerhead.companionapp.ui.screens.home;

import dagger.internal.Factory;

public final class KarooDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    /**
     * The instance is created when the holder is first touched, on the first create call, and
     * class initialisation guarantees a single instance.
     */
    public static final class InstanceHolder {
        private static final KarooDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KarooDetailsViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static KarooDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return KarooDetailsViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // For true, Boolean.valueOf returns the cached Boolean.TRUE, so repeated calls allocate
        // nothing.
        return Boolean.valueOf(provide());
    }
}
