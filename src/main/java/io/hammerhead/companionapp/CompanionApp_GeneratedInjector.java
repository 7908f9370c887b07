package io.hammerhead.companionapp;

/**
 * Entry point that fills the injected fields of the application.
 */
public interface CompanionApp_GeneratedInjector {
  void injectCompanionApp(CompanionApp companionApp);
}
