package io.hammerhead.companionapp.api;

import H4.a_2;

import g5.x_2;

import io.hammerhead.companionapp.data.UserSettingsRepository;

import p4.d_2;

public final class EnvApiRepository_Factory implements d_2 {
    private final a_2 scopeProvider;
    private final a_2 userSettingsProvider;

    /**
     * User settings come first and scope second; both providers share a type, so swapping them
     * compiles and fails only when get() casts.
     */
    public EnvApiRepository_Factory(a_2 userSettingsProvider, a_2 scopeProvider) {
        this.userSettingsProvider = userSettingsProvider;
        this.scopeProvider = scopeProvider;
    }

    public static EnvApiRepository_Factory create(a_2 userSettingsProvider, a_2 scopeProvider) {
        return new EnvApiRepository_Factory(userSettingsProvider, scopeProvider);
    }

    public static EnvApiRepository newInstance(UserSettingsRepository userSettingsRepository, x_2 scope) {
        return new EnvApiRepository(userSettingsRepository, scope);
    }

    @Override
    public EnvApiRepository get() {
        // A new EnvApiRepository is built on every call.
        return newInstance((UserSettingsRepository) this.userSettingsProvider.get(), (x_2) this.scopeProvider.get());
    }
}
