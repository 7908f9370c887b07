package io.hammerhead.companionapp.utils

import android.Manifest
import android.os.Build

object Permissions {
    /**
     * What scanning, advertising and the GATT server need: the Bluetooth runtime permissions from
     * API 31, fine location for scanning before that.
     */
    val BLUETOOTH_PERMISSIONS: List<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            listOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE,
            )
        } else {
            listOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }
}
