/*
 * Dagger factory that assembles an AuthManager from six dependencies: an API repository, user
 * settings, network availability, a clock, a SramAuthManager and a coroutine dispatcher. The
 * constructor and create() take the providers in one fixed order, which differs from the order the
 * fields are declared in, and get() resolves every provider and then delegates to newInstance.
 */
package io.hammerhead.companionapp.api;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import io.hammerhead.companionapp.data.UserSettingsRepository;
import io.hammerhead.companionapp.utils.CurrentTime;
import io.hammerhead.companionapp.utils.NetworkAvailability;

import dagger.internal.Factory;

public final class AuthManager_Factory implements Factory {
    private final Provider apiRepositoryProvider;
    private final Provider currentTimeProvider;
    private final Provider dispatcherProvider;
    private final Provider networkAvailabilityProvider;
    private final Provider sramAuthManagerProvider;
    private final Provider userSettingsProvider;

    /**
     * This parameter order is the contract callers of create() must follow: because every argument
     * is a raw Provider, swapping two still compiles but fails at get() with ClassCastException.
     */
    public AuthManager_Factory(Provider apiRepositoryProvider, Provider userSettingsProvider, Provider networkAvailabilityProvider, Provider currentTimeProvider, Provider sramAuthManagerProvider, Provider dispatcherProvider) {
        this.apiRepositoryProvider = apiRepositoryProvider;
        this.userSettingsProvider = userSettingsProvider;
        this.networkAvailabilityProvider = networkAvailabilityProvider;
        this.currentTimeProvider = currentTimeProvider;
        this.sramAuthManagerProvider = sramAuthManagerProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static AuthManager_Factory create(Provider apiRepositoryProvider, Provider userSettingsProvider, Provider networkAvailabilityProvider, Provider currentTimeProvider, Provider sramAuthManagerProvider, Provider dispatcherProvider) {
        return new AuthManager_Factory(apiRepositoryProvider, userSettingsProvider, networkAvailabilityProvider, currentTimeProvider, sramAuthManagerProvider, dispatcherProvider);
    }

    /**
     * Builds an AuthManager straight from resolved values, without going through the providers.
     */
    public static AuthManager newInstance(ApiRepository apiRepository, UserSettingsRepository userSettingsRepository, NetworkAvailability networkAvailability, CurrentTime currentTime, SramAuthManager sramAuthManager, CoroutineDispatcher dispatcher) {
        return new AuthManager(apiRepository, userSettingsRepository, networkAvailability, currentTime, sramAuthManager, dispatcher);
    }

    @Override
    public AuthManager get() {
        // Each call resolves all six providers in constructor order and builds a new AuthManager,
        // and nothing is cached between calls.
        return newInstance((ApiRepository) this.apiRepositoryProvider.get(), (UserSettingsRepository) this.userSettingsProvider.get(), (NetworkAvailability) this.networkAvailabilityProvider.get(), (CurrentTime) this.currentTimeProvider.get(), (SramAuthManager) this.sramAuthManagerProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get());
    }
}
