package io.hammerhead.companionapp.ui.utils

/**
 * Exposes whether Bluetooth is on and a way to request it.
 */
interface BluetoothState {
    val isEnabled: Boolean

    fun launchRequestBluetooth()
}
