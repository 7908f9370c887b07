package io.hammerhead.companionapp.api;

import H4.a_2;

import io.hammerhead.companionapp.data.UserSettingsRepository;

import p4.d_2;

/**
 * Builds the concrete SramAuthManagerImpl rather than the SramAuthManager interface; get() makes a
 * new one per call.
 */
public final class SramAuthManagerImpl_Factory implements d_2 {
    private final a_2 apiRepositoryProvider;
    private final a_2 userSettingsProvider;

    /**
     * The order is API repository, then user settings. Both providers share a type, so a swap
     * shows up only as a ClassCastException in get().
     */
    public SramAuthManagerImpl_Factory(a_2 apiRepositoryProvider, a_2 userSettingsProvider) {
        this.apiRepositoryProvider = apiRepositoryProvider;
        this.userSettingsProvider = userSettingsProvider;
    }

    public static SramAuthManagerImpl_Factory create(a_2 apiRepositoryProvider, a_2 userSettingsProvider) {
        return new SramAuthManagerImpl_Factory(apiRepositoryProvider, userSettingsProvider);
    }

    public static SramAuthManagerImpl newInstance(ApiRepository apiRepository, UserSettingsRepository userSettingsRepository) {
        return new SramAuthManagerImpl(apiRepository, userSettingsRepository);
    }

    @Override
    public SramAuthManagerImpl get() {
        return newInstance((ApiRepository) this.apiRepositoryProvider.get(), (UserSettingsRepository) this.userSettingsProvider.get());
    }
}
