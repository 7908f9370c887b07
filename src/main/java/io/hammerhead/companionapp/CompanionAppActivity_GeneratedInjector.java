package io.hammerhead.companionapp;

/**
 * Entry point that fills the injected fields of the given CompanionAppActivity.
 */
public interface CompanionAppActivity_GeneratedInjector {
  void injectCompanionAppActivity(CompanionAppActivity companionAppActivity);
}
