/*
 * A fixed `NotificationPermissionState` for previews: it defaults to Granted, and launching
 * settings does nothing.
 */
package io.hammerhead.companionapp.ui.utils

import kotlin.reflect.KClass

public class PreviewNotificationPermissionState(
    override val klass: KClass<*> = object {}::class,
    override val status: NotificationPermissionStatus = NotificationPermissionStatus.Granted) : NotificationPermissionState {
    override fun launchNotificationSettings() {}
}
