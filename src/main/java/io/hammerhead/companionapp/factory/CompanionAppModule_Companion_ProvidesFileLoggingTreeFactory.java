/*
 * Supplies a FileLoggingTree to the dependency graph. The get method pulls a LogFileManager from
 * the stored provider. The static method then passes it to the module's companion provider method
 * and rejects a null result.
 */
package io.hammerhead.companionapp.factory;

import dagger.internal.Factory;

import io.hammerhead.companionapp.logging.FileLoggingTree;
import io.hammerhead.companionapp.logging.LogFileManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CompanionAppModule_Companion_ProvidesFileLoggingTreeFactory implements Factory<FileLoggingTree> {
  private final Provider<LogFileManager> logFileManagerProvider;

  public CompanionAppModule_Companion_ProvidesFileLoggingTreeFactory(
      Provider<LogFileManager> logFileManagerProvider) {
    this.logFileManagerProvider = logFileManagerProvider;
  }

  @Override
  public FileLoggingTree get() {
    // A manager is requested from the provider on every call, so this factory keeps no instance of
    // its own.
    return providesFileLoggingTree(logFileManagerProvider.get());
  }

  public static CompanionAppModule_Companion_ProvidesFileLoggingTreeFactory create(
      Provider<LogFileManager> logFileManagerProvider) {
    return new CompanionAppModule_Companion_ProvidesFileLoggingTreeFactory(logFileManagerProvider);
  }

  public static FileLoggingTree providesFileLoggingTree(LogFileManager logFileManager) {
    FileLoggingTree tree = CompanionAppModule.Companion.providesFileLoggingTree(logFileManager);
    // Throws a NullPointerException if the module method returned null, so callers never receive a
    // null tree.
    Preconditions.checkNotNullFromProvides(tree);
    return tree;
  }
}
