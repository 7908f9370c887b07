/*
 * Dagger factory that builds a fresh SramAuthManagerImpl on each get() from an ApiRepository and a
 * UserSettingsRepository taken from its two providers.
 */
package io.hammerhead.companionapp.api;

import javax.inject.Provider;

import io.hammerhead.companionapp.data.UserSettingsRepository;

import dagger.internal.Factory;

public final class SramAuthManagerImpl_Factory implements Factory {
    private final Provider apiRepositoryProvider;
    private final Provider userSettingsProvider;

    /**
     * The API repository provider comes first and user settings second, the same order newInstance
     * and the SramAuthManagerImpl constructor use.
     */
    public SramAuthManagerImpl_Factory(Provider apiRepositoryProvider, Provider userSettingsProvider) {
        this.apiRepositoryProvider = apiRepositoryProvider;
        this.userSettingsProvider = userSettingsProvider;
    }

    public static SramAuthManagerImpl_Factory create(Provider apiRepositoryProvider, Provider userSettingsProvider) {
        return new SramAuthManagerImpl_Factory(apiRepositoryProvider, userSettingsProvider);
    }

    public static SramAuthManagerImpl newInstance(ApiRepository apiRepository, UserSettingsRepository userSettingsRepository) {
        return new SramAuthManagerImpl(apiRepository, userSettingsRepository);
    }

    @Override
    public SramAuthManagerImpl get() {
        // Both provider values are cast without a check.
        return newInstance((ApiRepository) this.apiRepositoryProvider.get(), (UserSettingsRepository) this.userSettingsProvider.get());
    }
}
