/*
 * Dagger factory that produces a new EnvApiRepository on each get() call from a
 * UserSettingsRepository and a CoroutineScope supplied by providers.
 */
package io.hammerhead.companionapp.api;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import io.hammerhead.companionapp.data.UserSettingsRepository;

import dagger.internal.Factory;

public final class EnvApiRepository_Factory implements Factory {
    private final Provider scopeProvider;
    private final Provider userSettingsProvider;

    /**
     * Takes user settings first and scope second, and since both parameters are untyped Provider,
     * reversing them compiles and only fails on get().
     */
    public EnvApiRepository_Factory(Provider userSettingsProvider, Provider scopeProvider) {
        this.userSettingsProvider = userSettingsProvider;
        this.scopeProvider = scopeProvider;
    }

    public static EnvApiRepository_Factory create(Provider userSettingsProvider, Provider scopeProvider) {
        return new EnvApiRepository_Factory(userSettingsProvider, scopeProvider);
    }

    public static EnvApiRepository newInstance(UserSettingsRepository userSettingsRepository, CoroutineScope scope) {
        return new EnvApiRepository(userSettingsRepository, scope);
    }

    @Override
    public EnvApiRepository get() {
        // Both providers are asked again on every call.
        return newInstance((UserSettingsRepository) this.userSettingsProvider.get(), (CoroutineScope) this.scopeProvider.get());
    }
}
