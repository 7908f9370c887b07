/*
 * Static setters that assign the settings repository and the BLE adapter into
 * CompanionAppActivity's fields; each one only stores its argument and checks nothing.
 */
package io.hammerhead.companionapp;

import io.hammerhead.companionapp.ble.BleServiceAdapter;
import io.hammerhead.companionapp.data.UserSettingsRepository;

/**
 * Writes CompanionAppActivity's injected fields.
 */
public final class CompanionAppActivity_MembersInjector {
  /**
   * Private constructor, so only the static methods are used.
   */
  private CompanionAppActivity_MembersInjector() {
  }

  public static void injectUserSettingsRepository(CompanionAppActivity instance,
      UserSettingsRepository userSettingsRepository) {
    instance.userSettingsRepository = userSettingsRepository;
  }

  public static void injectBleServiceAdapter(CompanionAppActivity instance,
      BleServiceAdapter bleServiceAdapter) {
    instance.bleServiceAdapter = bleServiceAdapter;
  }
}
