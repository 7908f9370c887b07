/*
 * Injection base for ShareActivity, built the same way as the other activity base. A listener
 * added in each constructor triggers a one-time inject through the generated ShareActivity
 * injector. The component comes from an ActivityComponentManager that is created lazily under a
 * lock. onCreate sets up the SavedStateHandleHolder, and onDestroy clears it after
 * super.onDestroy.
 */
package io.hammerhead.companionapp

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.UnsafeCasts

public abstract class Hilt_ShareActivity : ComponentActivity, GeneratedComponentManagerHolder {

    /**
     * Read without the lock on the fast path, so it is volatile to make the double-checked
     * creation below correct.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private val componentManagerLock = Object()

    /**
     * Set before injecting, so a second listener call or subclass call does nothing.
     */
    private var injected = false

    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    public constructor() : super() {
        _initHiltInternal()
    }

    public constructor(resId: Int) : super(resId) {
        _initHiltInternal()
    }

    private fun _initHiltInternal() {
        // Injection happens inside ComponentActivity's onCreate, before any code the subclass runs
        // after super.onCreate.
        addOnContextAvailableListener {
            inject()
        }
    }

    private fun initSavedStateHandleHolder() {
        // The holder is fetched only when the application is a Hilt component holder; otherwise it
        // remains null.
        if (application is GeneratedComponentManagerHolder) {
            savedStateHandleHolder = componentManager().savedStateHandleHolder
            if (savedStateHandleHolder!!.isInvalid) {
                // When the holder is invalid, it is given the default creation extras for later
                // SavedStateHandle creation.
                savedStateHandleHolder!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    // Double-checked locking so the component manager is created only once
    final override fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager()
                }
            }
        }
        return componentManager!!
    }

    open fun createComponentManager(): ActivityComponentManager =
        ActivityComponentManager(this)

    final override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    open fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as ShareActivity_GeneratedInjector).injectShareActivity(
                UnsafeCasts.unsafeCast(this)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSavedStateHandleHolder()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder!!.clear()
        }
    }
}
