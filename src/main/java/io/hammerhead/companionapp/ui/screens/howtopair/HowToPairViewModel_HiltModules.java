/*
 * Groups two nested holders for the HowToPairViewModel binding. BindsModule declares an abstract
 * method typing the view model as ViewModel, and KeyModule.provide always returns true.
 */
package io.hammerhead.companionapp.ui.screens.howtopair;

import androidx.lifecycle.ViewModel;

public final class HowToPairViewModel_HiltModules {

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(HowToPairViewModel vm);
    }

    /**
     * This constructor and those of both nested classes are private, so none of them can be
     * instantiated from outside.
     */
    private HowToPairViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
