/*
 * Module pair for HomeViewModel: KeyModule.provide always returns true, and BindsModule declares
 * an abstract binds that takes a HomeViewModel and returns it typed as ViewModel.
 */
package io.hammerhead.companionapp.ui.screens.home;

import androidx.lifecycle.ViewModel;

public final class HomeViewModel_HiltModules {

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

        public abstract ViewModel binds(HomeViewModel viewModel);
    }

    private HomeViewModel_HiltModules() {
    }
}
