/*
 * Fills a ShareActivity's userSettingsRepository and bleServiceAdapter fields from two providers,
 * implementing dagger.MembersInjector.
 */
package io.hammerhead.companionapp;

import io.hammerhead.companionapp.ble.BleServiceAdapter;
import io.hammerhead.companionapp.data.UserSettingsRepository;

public final class ShareActivity_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider userSettingsRepositoryProvider;

  private final javax.inject.Provider bleServiceAdapterProvider;

  public ShareActivity_MembersInjector(
      javax.inject.Provider userSettingsRepositoryProvider,
      javax.inject.Provider bleServiceAdapterProvider) {
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
    this.bleServiceAdapterProvider = bleServiceAdapterProvider;
  }

  public static dagger.MembersInjector create(
      javax.inject.Provider userSettingsRepositoryProvider,
      javax.inject.Provider bleServiceAdapterProvider) {
    return new ShareActivity_MembersInjector(userSettingsRepositoryProvider, bleServiceAdapterProvider);
  }

  /**
   * The raw MembersInjector interface supplies an Object, so this casts it to ShareActivity and
   * throws ClassCastException for any other type.
   */
  public void injectMembers(Object instance) {
    injectMembers((ShareActivity) instance);
  }

  /**
   * Calls get on each provider every time it runs, settings first and then the BLE adapter. If the
   * first get throws, neither field is assigned; if the second throws, only the settings field is.
   */
  public void injectMembers(ShareActivity instance) {
    injectUserSettingsRepository(instance, (UserSettingsRepository) userSettingsRepositoryProvider.get());
    injectBleServiceAdapter(instance, (BleServiceAdapter) bleServiceAdapterProvider.get());
  }

  /**
   * Public and static, so a caller can set the field directly without going through a provider.
   */
  public static void injectUserSettingsRepository(ShareActivity instance,
      UserSettingsRepository userSettingsRepository) {
    instance.userSettingsRepository = userSettingsRepository;
  }

  public static void injectBleServiceAdapter(ShareActivity instance,
      BleServiceAdapter bleServiceAdapter) {
    instance.bleServiceAdapter = bleServiceAdapter;
  }
}
