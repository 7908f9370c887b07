/*
 * Sends GATT notifications or indications from a BluetoothGattServer through one call that works
 * on every Android release. On API 33 and later the value goes straight to the four-argument
 * server call. On older releases it is first stored on the characteristic, because the older call
 * reads it from there. One overload sends to a collection of devices and the other to a single
 * device.
 */
package io.hammerhead.companionapp.utils

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattServer
import android.os.Build

object BluetoothGattServerCompat {

    /**
     * On older releases the value is set once before the loop, so every device in the collection
     * gets the same bytes. An empty collection sends nothing on either path.
     */
    @SuppressLint("MissingPermission")
    fun notifyCharacteristicChanged(server: BluetoothGattServer, devices: Iterable<BluetoothDevice>, characteristic: BluetoothGattCharacteristic, confirm: Boolean, value: ByteArray) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            devices.forEach { device ->
                server.notifyCharacteristicChanged(device, characteristic, confirm, value)
            }
        } else {
            // Before API 33 the notified value is taken from the characteristic itself
            characteristic.value = value
            devices.forEach { device ->
                server.notifyCharacteristicChanged(device, characteristic, confirm)
            }
        }
    }

    /**
     * Single-device form. On releases before 33 it overwrites the characteristic's stored value,
     * and that value stays in place after the call.
     */
    @SuppressLint("MissingPermission")
    fun notifyCharacteristicChanged(server: BluetoothGattServer, device: BluetoothDevice, characteristic: BluetoothGattCharacteristic, confirm: Boolean, value: ByteArray) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            server.notifyCharacteristicChanged(device, characteristic, confirm, value)
        } else {
            characteristic.value = value
            server.notifyCharacteristicChanged(device, characteristic, confirm)
        }
    }
}
