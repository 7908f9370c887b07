package io.hammerhead.companionapp.ui.screens.settings;

import io.hammerhead.companionapp.analytics.AnalyticsLogger;
import io.hammerhead.companionapp.api.AuthManager;
import io.hammerhead.companionapp.data.UserSettingsRepository;
import io.hammerhead.companionapp.domain.KarooDevicesUseCase;
import io.hammerhead.companionapp.logging.LogFileManager;

import H4.a_2;
import p4.d_2;

/**
 * Holds five providers, not instances. Every get call asks each one again and builds a new
 * SettingsViewModel.
 */
public final class SettingsViewModel_Factory implements d_2 {
  private final a_2 settingsRepositoryProvider;

  private final a_2 authManagerProvider;

  private final a_2 logFileManagerProvider;

  private final a_2 karooDevicesProvider;

  private final a_2 analyticsLoggerProvider;

  public SettingsViewModel_Factory(
      a_2 settingsRepositoryProvider,
      a_2 authManagerProvider,
      a_2 logFileManagerProvider,
      a_2 karooDevicesProvider,
      a_2 analyticsLoggerProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
    this.logFileManagerProvider = logFileManagerProvider;
    this.karooDevicesProvider = karooDevicesProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Each result is cast to the constructor's parameter type in this order. A provider bound to a
    // different type fails here with ClassCastException.
    return newInstance((UserSettingsRepository) settingsRepositoryProvider.get(), (AuthManager) authManagerProvider.get(), (LogFileManager) logFileManagerProvider.get(), (KarooDevicesUseCase) karooDevicesProvider.get(), (AnalyticsLogger) analyticsLoggerProvider.get());
  }

  public static SettingsViewModel_Factory create(
      a_2 settingsRepositoryProvider,
      a_2 authManagerProvider,
      a_2 logFileManagerProvider,
      a_2 karooDevicesProvider,
      a_2 analyticsLoggerProvider) {
    return new SettingsViewModel_Factory(settingsRepositoryProvider, authManagerProvider, logFileManagerProvider, karooDevicesProvider, analyticsLoggerProvider);
  }

  /**
   * Builds the view model from ready values without consulting any provider.
   */
  public static SettingsViewModel newInstance(UserSettingsRepository settingsRepository,
      AuthManager authManager, LogFileManager logFileManager, KarooDevicesUseCase karooDevices,
      AnalyticsLogger analyticsLogger) {
    return new SettingsViewModel(settingsRepository, authManager, logFileManager, karooDevices, analyticsLogger);
  }
}
