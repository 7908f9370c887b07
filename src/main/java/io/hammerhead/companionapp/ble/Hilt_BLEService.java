/*
 * Base Android Service that injects BLEService's dependencies through Hilt before the service
 * starts: onCreate calls inject() ahead of super.onCreate(), inject() runs only once per instance,
 * and the ServiceComponentManager that supplies the component is created lazily under a lock.
 */
package io.hammerhead.companionapp.ble;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_BLEService extends Service implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked first check in lazyComponentManager sees a manager fully
     * published by another thread.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public GeneratedComponentManager<Object> componentManager() {
        return lazyComponentManager();
    }

    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the injection call, so any later call, including a nested
            // one, skips injection.
            this.injected = true;
            ((BLEService_GeneratedInjector) generatedComponent()).injectBLEService((BLEService) this);
        }
    }

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    public final ServiceComponentManager lazyComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
