/*
 * Creates the singleton component through ApplicationComponentManager, with the application as its
 * context module, and injects the application's own fields once in onCreate. generatedComponent is
 * the lookup other Hilt code uses to reach that component.
 */
package io.hammerhead.companionapp;

import android.app.Application;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of CompanionApp, as Hilt generates it: builds the singleton component on first use and
 * injects the application's fields in onCreate.
 */
public abstract class Hilt_CompanionApp extends Application implements GeneratedComponentManagerHolder {
  /**
   * Guards against a second injection if hiltInternalInject runs again.
   */
  private boolean injected = false;

  /**
   * The supplier runs only when the component is first requested.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerCompanionApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_CompanionApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so the fields are filled by the time a subclass's call
    // to super.onCreate returns.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      // Set before injecting, so a re-entrant call does not inject twice.
      injected = true;
      ((CompanionApp_GeneratedInjector) generatedComponent()).injectCompanionApp(UnsafeCasts.<CompanionApp>unsafeCast(this));
    }
  }
}
