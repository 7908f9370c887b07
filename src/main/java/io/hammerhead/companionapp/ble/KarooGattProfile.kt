/*
 * Declares the UUIDs of one custom GATT service and builds its characteristics. Each builder
 * returns a new BluetoothGattCharacteristic on every call, with its own property flags and
 * encrypted-access permissions. Each builder also passes the characteristic through
 * withCccdDescriptor, which attaches a descriptor under cccdUuid.
 */
package io.hammerhead.companionapp.ble

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import java.util.UUID

object KarooGattProfile {

    /**
     * The descriptor UUID that withCccdDescriptor adds to every characteristic built below.
     */
    val cccdUuid: UUID =
        UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

    val serviceUuid: UUID =
        UUID.fromString("9baf0001-7deb-4901-b0ca-d98764f41cc6")

    val notificationUuid: UUID =
        UUID.fromString("9baf0002-7deb-4901-b0ca-d98764f41cc6")

    val notificationAttributeUuid: UUID =
        UUID.fromString("9baf0003-7deb-4901-b0ca-d98764f41cc6")

    val messageEventUuid: UUID =
        UUID.fromString("9baf0005-7deb-4901-b0ca-d98764f41cc6")

    val receiveMessageChunkUuid: UUID =
        UUID.fromString("9baf0006-7deb-4901-b0ca-d98764f41cc6")

    val sendMessageChunkUuid: UUID =
        UUID.fromString("9baf0007-7deb-4901-b0ca-d98764f41cc6")

    /**
     * The descriptor is readable and writable without encryption, unlike the characteristics it is
     * attached to. The receiver is returned so each builder can end with a single chained call.
     */
    private fun BluetoothGattCharacteristic.withCccdDescriptor(): BluetoothGattCharacteristic {
        addDescriptor(
            BluetoothGattDescriptor(
                cccdUuid,
                BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE,
            ),
        )
        return this
    }

    /**
     * Accepts writes and can notify, but its permissions allow only encrypted writes, not reads.
     */
    fun attributesCharacteristic(): BluetoothGattCharacteristic {
        return BluetoothGattCharacteristic(
            notificationAttributeUuid,
            BluetoothGattCharacteristic.PROPERTY_WRITE or
                BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_WRITE_ENCRYPTED,
        ).withCccdDescriptor()
    }

    /**
     * The only characteristic here that combines read, write and notify, with both read and write
     * requiring an encrypted link.
     */
    fun messageEventCharacteristic(): BluetoothGattCharacteristic {
        return BluetoothGattCharacteristic(
            messageEventUuid,
            BluetoothGattCharacteristic.PROPERTY_READ or
                BluetoothGattCharacteristic.PROPERTY_WRITE or
                BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_READ_ENCRYPTED or
                BluetoothGattCharacteristic.PERMISSION_WRITE_ENCRYPTED,
        ).withCccdDescriptor()
    }

    /**
     * Read and notify only, with no write property or write permission.
     */
    fun notificationCharacteristic(): BluetoothGattCharacteristic {
        return BluetoothGattCharacteristic(
            notificationUuid,
            BluetoothGattCharacteristic.PROPERTY_READ or
                BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_READ_ENCRYPTED,
        ).withCccdDescriptor()
    }

    /**
     * Accepts writes both with and without a response, limited to encrypted writes. It has no
     * notify property, although it still gets the descriptor.
     */
    fun receiveMessageChunkCharacteristic(): BluetoothGattCharacteristic {
        return BluetoothGattCharacteristic(
            receiveMessageChunkUuid,
            BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE or BluetoothGattCharacteristic.PROPERTY_WRITE,
            BluetoothGattCharacteristic.PERMISSION_WRITE_ENCRYPTED,
        ).withCccdDescriptor()
    }

    /**
     * Carries only the notify property, so its data reaches the client through notifications.
     */
    fun sendMessageChunkCharacteristic(): BluetoothGattCharacteristic {
        return BluetoothGattCharacteristic(
            sendMessageChunkUuid,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_WRITE_ENCRYPTED,
        ).withCccdDescriptor()
    }
}
