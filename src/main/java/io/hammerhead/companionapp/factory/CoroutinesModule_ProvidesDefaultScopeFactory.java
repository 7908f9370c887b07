/*
 * Builds the default CoroutineScope from a dispatcher. The get method takes a dispatcher from the
 * stored provider, and the static method hands it to the CoroutinesModule singleton, rejecting a
 * null scope.
 */
package io.hammerhead.companionapp.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Preconditions;

public final class CoroutinesModule_ProvidesDefaultScopeFactory implements Factory<CoroutineScope> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CoroutinesModule_ProvidesDefaultScopeFactory(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    // Each call fetches a dispatcher and calls the module method again, so this factory does not
    // cache the scope.
    return providesDefaultScope(dispatcherProvider.get());
  }

  public static CoroutinesModule_ProvidesDefaultScopeFactory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CoroutinesModule_ProvidesDefaultScopeFactory(dispatcherProvider);
  }

  public static CoroutineScope providesDefaultScope(CoroutineDispatcher dispatcher) {
    CoroutineScope scope = CoroutinesModule.INSTANCE.providesDefaultScope(dispatcher);
    // A null scope from the module throws a NullPointerException here.
    Preconditions.checkNotNullFromProvides(scope);
    return scope;
  }
}
