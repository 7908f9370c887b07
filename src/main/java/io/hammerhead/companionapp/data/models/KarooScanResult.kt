/*
 * Holds a Bluetooth device found in a scan together with its Karoo hardware type.
 */
package io.hammerhead.companionapp.data.models

import android.bluetooth.BluetoothDevice
import io.hammerhead.companionapp.ble.models.KarooHardwareType

data class KarooScanResult(
    val device: BluetoothDevice,
    val type: KarooHardwareType,
)
