package io.hammerhead.companionapp.ui.utils

/**
 * Each status is a singleton with a private constructor, so identity comparison against INSTANCE
 * is enough to tell them apart.
 */
sealed interface NotificationPermissionStatus {
    data object Denied : NotificationPermissionStatus

    data object Granted : NotificationPermissionStatus
}
