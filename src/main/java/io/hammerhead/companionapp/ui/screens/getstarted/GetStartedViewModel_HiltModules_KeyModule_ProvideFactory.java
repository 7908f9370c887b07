/*
 * Singleton Dagger factory for the GetStartedViewModel key flag: create returns the one shared
 * instance, and get boxes the value of KeyModule.provide.
 */
package io.hammerhead.companionapp.ui.screens.getstarted;

import dagger.internal.Factory;

public final class GetStartedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    /**
     * The instance is built on first access to this holder, that is when create is first called,
     * and class initialisation makes that happen once.
     */
    public static final class InstanceHolder {
        private static final GetStartedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GetStartedViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static GetStartedViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return GetStartedViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Boolean.valueOf returns the cached Boolean.TRUE for true, so no new object is made per
        // call.
        return Boolean.valueOf(provide());
    }
}
