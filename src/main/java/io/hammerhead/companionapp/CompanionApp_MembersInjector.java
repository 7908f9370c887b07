/*
 * Static setters that assign the auth manager, the analytics logger and the two logging trees into
 * CompanionApp's fields. Each method only stores its argument, so those fields stay unset until
 * the singleton component runs injection.
 */
package io.hammerhead.companionapp;

import io.hammerhead.companionapp.analytics.AnalyticsErrorLoggingTree;
import io.hammerhead.companionapp.analytics.AnalyticsLogger;
import io.hammerhead.companionapp.api.AuthManager;
import io.hammerhead.companionapp.logging.FileLoggingTree;

/**
 * Writes CompanionApp's injected fields.
 */
public final class CompanionApp_MembersInjector {
  /**
   * Private constructor, so only the static methods are used.
   */
  private CompanionApp_MembersInjector() {
  }

  public static void injectAuthManager(CompanionApp instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectAnalyticsLogger(CompanionApp instance, AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }

  public static void injectErrorLoggingTree(CompanionApp instance,
      AnalyticsErrorLoggingTree errorLoggingTree) {
    instance.errorLoggingTree = errorLoggingTree;
  }

  public static void injectFileLoggingTree(CompanionApp instance, FileLoggingTree fileLoggingTree) {
    instance.fileLoggingTree = fileLoggingTree;
  }
}
