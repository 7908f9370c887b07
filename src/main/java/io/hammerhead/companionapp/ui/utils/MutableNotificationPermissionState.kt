/*
 * Tracks as Compose state whether this app is an enabled notification listener, and opens the
 * notification settings for the given class. The status is read once at construction. After that
 * it changes only through refreshStatus or setStatus, so it does not update by itself when the
 * user returns from settings.
 */
package io.hammerhead.companionapp.ui.utils

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.app.NotificationManagerCompat
import io.hammerhead.companionapp.utils.openNotificationSettings
import kotlin.reflect.KClass

class MutableNotificationPermissionState(override val klass: KClass<*>, private val context: Context) :
  NotificationPermissionState {
  private var statusState by mutableStateOf(getNotificationStatus())

  override val status: NotificationPermissionStatus
    get() = statusState

  private fun getNotificationStatus(): NotificationPermissionStatus {
    // Granted only when this app's package is among the packages with an enabled notification
    // listener.
    val names = NotificationManagerCompat.getEnabledListenerPackages(context)

    return if (names.contains(context.packageName)) {
      NotificationPermissionStatus.Granted
    } else {
      NotificationPermissionStatus.Denied
    }
  }

  fun setStatus(value: NotificationPermissionStatus) {
    statusState = value
  }

  override fun launchNotificationSettings() {
    context.openNotificationSettings(klass)
  }

  internal fun refreshStatus() {
    setStatus(getNotificationStatus())
  }
}
