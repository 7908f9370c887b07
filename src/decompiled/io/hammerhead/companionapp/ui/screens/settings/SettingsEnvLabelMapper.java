/*
 * Passes an Env argument to ComposableSingletons$SettingsScreenKt$11.envLabel and returns the
 * result. Any other argument type throws ClassCastException.
 */
package io.hammerhead.companionapp.ui.screens.settings;

import V4.c_2;

import io.hammerhead.companionapp.data.models.Env;

public final class SettingsEnvLabelMapper implements c_2 {
  @Override
  public final Object invoke(Object object0) {
    return ComposableSingletons$SettingsScreenKt$11.envLabel((Env) object0);
  }
}
