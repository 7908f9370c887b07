/*
 * Supplies the FluentdAPI without any inputs: both get and the static method call the module's
 * companion provider method, which must not return null.
 */
package io.hammerhead.companionapp.factory;

import dagger.internal.Factory;

import io.hammerhead.companionapp.analytics.FluentdAPI;

import dagger.internal.Preconditions;

public final class CompanionAppModule_Companion_ProvidesFluentdApiFactory implements Factory<FluentdAPI> {
  @Override
  public FluentdAPI get() {
    return providesFluentdApi();
  }

  public static CompanionAppModule_Companion_ProvidesFluentdApiFactory create() {
    // The same stateless factory is returned each time; the JVM creates it once, the first time
    // the holder class is touched.
    return InstanceHolder.INSTANCE;
  }

  public static FluentdAPI providesFluentdApi() {
    FluentdAPI api = CompanionAppModule.Companion.providesFluentdApi();
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }

  public static final class InstanceHolder {
    private static final CompanionAppModule_Companion_ProvidesFluentdApiFactory INSTANCE = new CompanionAppModule_Companion_ProvidesFluentdApiFactory();

    private InstanceHolder() {}
  }
}
