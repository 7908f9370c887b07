/*
 * Exposes a notification-permission state to Compose. The reified helper passes `T::class` on as
 * the listener key. `rememberMutableNotificationPermissionState` then keeps one
 * `MutableNotificationPermissionState` across recompositions. `PermissionLifecycleCheckerEffect`
 * makes that state call `refreshStatus` on every ON_RESUME, so changes made in system settings
 * show up on return.
 */
package io.hammerhead.companionapp.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlin.reflect.KClass

interface NotificationPermissionState {
    val klass: KClass<*>

    val status: NotificationPermissionStatus

    fun launchNotificationSettings()
}

val NotificationPermissionStatus.isGranted: Boolean
    get() = this == NotificationPermissionStatus.Granted

@Composable
inline fun <reified T : Any> rememberNotificationPermissionState(): NotificationPermissionState =
    rememberMutableNotificationPermissionState(T::class)

@Composable
public fun rememberMutableNotificationPermissionState(listener: KClass<*>): MutableNotificationPermissionState {
    val context = LocalContext.current
    // Keyed on `listener` alone, so a new state object is built only when the class changes, and
    // the context captured at that first build is kept.
    val state = remember(listener) {
        MutableNotificationPermissionState(listener, context)
    }

    PermissionLifecycleCheckerEffect(state)
    return state
}

@Composable
public fun PermissionLifecycleCheckerEffect(permissionState: MutableNotificationPermissionState) {
    // Refresh the permission status every time the lifecycle resumes
    val permissionCheckerObserver = remember(permissionState) {
        // Remembered per state, so the `DisposableEffect` keys below stay equal across
        // recompositions and the observer is not registered again each time.
        LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                permissionState.refreshStatus()
            }
        }
    }

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // If the lifecycle or observer changes, `onDispose` removes the old observer before the new
    // one is added, so each lifecycle holds at most one.
    DisposableEffect(lifecycle, permissionCheckerObserver) {
        lifecycle.addObserver(permissionCheckerObserver)
        onDispose { lifecycle.removeObserver(permissionCheckerObserver) }
    }
}
