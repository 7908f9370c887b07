/*
 * Supplies a LogFileManager built from five inputs: a Context, an ApiRepository, an
 * AnalyticsLogger, a KarooRepository and a CoroutineDispatcher. Each input comes from its own
 * provider held in a field. The get method resolves all five and hands them to the static method,
 * which calls the module's companion provider method and rejects a null result. The static method
 * can also be called directly with ready instances, bypassing the providers.
 */
package io.hammerhead.companionapp.factory;

import android.content.Context;

import dagger.internal.Factory;

import io.hammerhead.companionapp.analytics.AnalyticsLogger;
import io.hammerhead.companionapp.api.ApiRepository;
import io.hammerhead.companionapp.data.KarooRepository;
import io.hammerhead.companionapp.logging.LogFileManager;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Preconditions;

public final class CompanionAppModule_Companion_ProvidesLogFileManagerFactory implements Factory<LogFileManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<KarooRepository> karooRepositoryProvider;

  /**
   * Which dispatcher is injected is decided by whoever builds this factory, since no qualifier
   * appears here.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CompanionAppModule_Companion_ProvidesLogFileManagerFactory(
      Provider<Context> contextProvider, Provider<ApiRepository> apiRepositoryProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<KarooRepository> karooRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.karooRepositoryProvider = karooRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LogFileManager get() {
    // All five providers are asked on each call, in the same order as the parameters of
    // providesLogFileManager, so this factory caches nothing itself.
    return providesLogFileManager(contextProvider.get(), apiRepositoryProvider.get(), analyticsLoggerProvider.get(), karooRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static CompanionAppModule_Companion_ProvidesLogFileManagerFactory create(
      Provider<Context> contextProvider, Provider<ApiRepository> apiRepositoryProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<KarooRepository> karooRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Produces the same result as the constructor and stores the five providers unchanged.
    return new CompanionAppModule_Companion_ProvidesLogFileManagerFactory(contextProvider, apiRepositoryProvider, analyticsLoggerProvider, karooRepositoryProvider, dispatcherProvider);
  }

  public static LogFileManager providesLogFileManager(Context context, ApiRepository apiRepository,
      AnalyticsLogger analyticsLogger, KarooRepository karooRepository,
      CoroutineDispatcher dispatcher) {
    LogFileManager manager = CompanionAppModule.Companion.providesLogFileManager(context, apiRepository, analyticsLogger, karooRepository, dispatcher);
    // A null from the module method throws a NullPointerException here instead of reaching the
    // manager's users.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
