/*
 * Builds the IO CoroutineScope. The get method reads a dispatcher from the stored provider, and
 * the static method passes it to the CoroutinesModule singleton, rejecting a null result.
 */
package io.hammerhead.companionapp.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Preconditions;

public final class CoroutinesModule_ProvidesIoScopeFactory implements Factory<CoroutineScope> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CoroutinesModule_ProvidesIoScopeFactory(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    // Both the dispatcher lookup and the module call are repeated on every get, so no scope is
    // kept by this factory.
    return providesIoScope(dispatcherProvider.get());
  }

  public static CoroutinesModule_ProvidesIoScopeFactory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CoroutinesModule_ProvidesIoScopeFactory(dispatcherProvider);
  }

  public static CoroutineScope providesIoScope(CoroutineDispatcher dispatcher) {
    CoroutineScope scope = CoroutinesModule.INSTANCE.providesIoScope(dispatcher);
    // Throws a NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(scope);
    return scope;
  }
}
