package io.hammerhead.companionapp.ui.utils

/**
 * Each status is a data object, a singleton, so comparison against that object
 * is enough to tell them apart.
 */
sealed interface NotificationPermissionStatus {
    data object Denied : NotificationPermissionStatus

    data object Granted : NotificationPermissionStatus
}
