package io.hammerhead.companionapp.api;

import H4.a_2;

import g5.t_2;

import io.hammerhead.companionapp.data.UserSettingsRepository;
import io.hammerhead.companionapp.utils.CurrentTime;
import io.hammerhead.companionapp.utils.NetworkAvailability;

import p4.d_2;

/**
 * Builds an AuthManager from six providers; get() creates a new instance per call.
 */
public final class AuthManager_Factory implements d_2 {
    private final a_2 apiRepositoryProvider;
    private final a_2 currentTimeProvider;
    private final a_2 dispatcherProvider;
    private final a_2 networkAvailabilityProvider;
    private final a_2 sramAuthManagerProvider;
    private final a_2 userSettingsProvider;

    /**
     * Parameter order differs from field order. All providers share one type, so a swapped
     * argument still compiles and fails only at the casts in get().
     */
    public AuthManager_Factory(a_2 apiRepositoryProvider, a_2 userSettingsProvider, a_2 networkAvailabilityProvider, a_2 currentTimeProvider, a_2 sramAuthManagerProvider, a_2 dispatcherProvider) {
        this.apiRepositoryProvider = apiRepositoryProvider;
        this.userSettingsProvider = userSettingsProvider;
        this.networkAvailabilityProvider = networkAvailabilityProvider;
        this.currentTimeProvider = currentTimeProvider;
        this.sramAuthManagerProvider = sramAuthManagerProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static AuthManager_Factory create(a_2 apiRepositoryProvider, a_2 userSettingsProvider, a_2 networkAvailabilityProvider, a_2 currentTimeProvider, a_2 sramAuthManagerProvider, a_2 dispatcherProvider) {
        return new AuthManager_Factory(apiRepositoryProvider, userSettingsProvider, networkAvailabilityProvider, currentTimeProvider, sramAuthManagerProvider, dispatcherProvider);
    }

    public static AuthManager newInstance(ApiRepository apiRepository, UserSettingsRepository userSettingsRepository, NetworkAvailability networkAvailability, CurrentTime currentTime, SramAuthManager sramAuthManager, t_2 dispatcher) {
        return new AuthManager(apiRepository, userSettingsRepository, networkAvailability, currentTime, sramAuthManager, dispatcher);
    }

    @Override
    public AuthManager get() {
        // Each provider must yield the type it is cast to, or this throws ClassCastException.
        return newInstance((ApiRepository) this.apiRepositoryProvider.get(), (UserSettingsRepository) this.userSettingsProvider.get(), (NetworkAvailability) this.networkAvailabilityProvider.get(), (CurrentTime) this.currentTimeProvider.get(), (SramAuthManager) this.sramAuthManagerProvider.get(), (t_2) this.dispatcherProvider.get());
    }
}
