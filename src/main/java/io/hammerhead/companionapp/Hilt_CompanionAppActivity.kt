/*
 * Injection base for CompanionAppActivity. Each constructor registers a context-available listener
 * that calls inject once. inject takes the Hilt component from a lazily built
 * ActivityComponentManager and hands the activity to the generated injector. The default
 * view-model factory and the SavedStateHandleHolder are both drawn from that same manager. The
 * holder is set up in onCreate and cleared in onDestroy.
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

public abstract class Hilt_CompanionAppActivity : ComponentActivity,
    GeneratedComponentManagerHolder {

    /**
     * Volatile so that the unlocked null check in componentManager sees a manager fully published
     * by another thread.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private val componentManagerLock = Object()

    /**
     * Guards inject so that fields are filled only on the first call, even if the listener or a
     * subclass calls it again.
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
        // ComponentActivity fires this listener during its own onCreate, so the subclass can use
        // its fields right after super.onCreate.
        addOnContextAvailableListener {
            inject()
        }
    }

    private fun initSavedStateHandleHolder() {
        // This runs only when the application holds a Hilt component. Otherwise the holder stays
        // null and onDestroy skips clearing it.
        if (application is GeneratedComponentManagerHolder) {
            savedStateHandleHolder = componentManager().savedStateHandleHolder
            if (savedStateHandleHolder!!.isInvalid) {
                // An invalid holder receives the activity's default creation extras, so view
                // models backed by SavedStateHandle can be built.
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
            (generatedComponent() as CompanionAppActivity_GeneratedInjector).injectCompanionAppActivity(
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
