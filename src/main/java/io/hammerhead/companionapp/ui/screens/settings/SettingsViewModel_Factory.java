/*
 * Builds SettingsViewModel for Dagger from five providers: user settings, authentication, log
 * files, Karoo devices and analytics. create stores the providers. get draws one value from each
 * and passes them to newInstance, which calls the constructor directly in the same fixed order.
 */
package io.hammerhead.companionapp.ui.screens.settings;

import io.hammerhead.companionapp.analytics.AnalyticsLogger;
import io.hammerhead.companionapp.api.AuthManager;
import io.hammerhead.companionapp.data.UserSettingsRepository;
import io.hammerhead.companionapp.domain.KarooDevicesUseCase;
import io.hammerhead.companionapp.logging.LogFileManager;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SettingsViewModel_Factory implements Factory {
  private final Provider settingsRepositoryProvider;

  private final Provider authManagerProvider;

  private final Provider logFileManagerProvider;

  /**
   * Supplies a KarooDevicesUseCase despite the shorter field name, and get casts it to that type.
   */
  private final Provider karooDevicesProvider;

  private final Provider analyticsLoggerProvider;

  public SettingsViewModel_Factory(
      Provider settingsRepositoryProvider,
      Provider authManagerProvider,
      Provider logFileManagerProvider,
      Provider karooDevicesProvider,
      Provider analyticsLoggerProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
    this.logFileManagerProvider = logFileManagerProvider;
    this.karooDevicesProvider = karooDevicesProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Each provider is read once per call, in constructor order, so each get produces one new
    // SettingsViewModel. The providers are untyped, so a provider that yields the wrong type fails
    // here with ClassCastException.
    return newInstance((UserSettingsRepository) settingsRepositoryProvider.get(), (AuthManager) authManagerProvider.get(), (LogFileManager) logFileManagerProvider.get(), (KarooDevicesUseCase) karooDevicesProvider.get(), (AnalyticsLogger) analyticsLoggerProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider settingsRepositoryProvider,
      Provider authManagerProvider,
      Provider logFileManagerProvider,
      Provider karooDevicesProvider,
      Provider analyticsLoggerProvider) {
    return new SettingsViewModel_Factory(settingsRepositoryProvider, authManagerProvider, logFileManagerProvider, karooDevicesProvider, analyticsLoggerProvider);
  }

  /**
   * Can be called without any provider by passing the five dependencies directly. The order must
   * be the same as in the SettingsViewModel constructor.
   */
  public static SettingsViewModel newInstance(UserSettingsRepository settingsRepository,
      AuthManager authManager, LogFileManager logFileManager, KarooDevicesUseCase karooDevices,
      AnalyticsLogger analyticsLogger) {
    return new SettingsViewModel(settingsRepository, authManager, logFileManager, karooDevices, analyticsLogger);
  }
}
