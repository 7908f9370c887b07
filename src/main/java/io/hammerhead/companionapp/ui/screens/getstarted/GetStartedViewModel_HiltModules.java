/*
 * Holds the two module halves for GetStartedViewModel. KeyModule.provide always returns true, and
 * BindsModule declares an abstract binds that accepts the view model as a ViewModel. Private
 * constructors stop all three classes being instantiated from outside.
 */
package io.hammerhead.companionapp.ui.screens.getstarted;

import androidx.lifecycle.ViewModel;

public final class GetStartedViewModel_HiltModules {

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(GetStartedViewModel viewModel);
    }

    private GetStartedViewModel_HiltModules() {
    }
}
