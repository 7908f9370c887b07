/*
 * Removes a Bluetooth bond through reflection, and writes or clears a preferences key depending on
 * whether its value is null.
 */
package io.hammerhead.companionapp.data

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import timber.log.Timber

/**
 * Calls the hidden BluetoothDevice.removeBond() through reflection.
 */
@SuppressLint("MissingPermission")
fun BluetoothDevice.removeBond(): Boolean {
    return try {
        val method = javaClass.getMethod("removeBond")
        (method.invoke(this) as Boolean)
    } catch (e: Exception) {
        // Any failure, such as the method being absent or the call throwing, is logged and
        // reported as false.
        Timber.e(e, "failed to remove bond for $address")
        false
    }
}

fun <T> MutablePreferences.setOrRemove(key: Preferences.Key<T>, value: T?) {
    if (value == null) {
        remove(key)
    } else {
        this[key] = value
    }
}
