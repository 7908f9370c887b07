/*
 * Stand-in for the Karoo, the bike computer that connects to the phone over Bluetooth LE. The
 * device is not rebuilt: this plays only its side of the link, through Robolectric's Bluetooth
 * shadows. It bonds, connects to the app's GATT server, subscribes to its characteristics, writes
 * framed client messages (a START/END event [event u8][type u16 LE][length u32 LE] on the message
 * event characteristic around [seq u8][payload] chunks), requests and reassembles the messages the
 * server notifies, and reads back notification attributes. Tests register
 * KarooDeviceStub.RecordingGattServer in @Config(shadows = ...).
 */
package io.hammerhead.companionapp.stubs

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.content.Context
import io.hammerhead.companionapp.ble.KarooGattProfile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Collections
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import org.robolectric.shadows.ShadowBluetoothGattServer

class KarooDeviceStub(context: Context, address: String = "AA:BB:CC:DD:EE:01") {
    /** Keeps what the phone notifies, which Robolectric's own shadow drops, and the servers that are open. */
    @Implements(BluetoothGattServer::class)
    class RecordingGattServer : ShadowBluetoothGattServer() {
        val sent: MutableList<Pair<UUID, List<Byte>>> = Collections.synchronizedList(mutableListOf())
        internal var service: BluetoothGattService? = null

        @Implementation
        protected fun notifyCharacteristicChanged(
            device: BluetoothDevice, characteristic: BluetoothGattCharacteristic, confirm: Boolean, value: ByteArray,
        ): Int {
            sent += characteristic.uuid to value.toList()
            return 0
        }

        @Implementation
        override fun addService(service: BluetoothGattService): Boolean {
            this.service = service
            servers += this
            return super.addService(service)
        }

        @Implementation
        override fun close() {
            servers -= this
            super.close()
        }

        companion object {
            internal val servers = CopyOnWriteArrayList<RecordingGattServer>()

            @Resetter
            @JvmStatic
            fun reset() = servers.clear()
        }
    }

    val device: BluetoothDevice = context.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice(address)
    private lateinit var server: RecordingGattServer
    private lateinit var service: BluetoothGattService
    private var mtu = 23
    private val cursors = mutableMapOf<UUID, Int>()
    private var receiving = -1
    private var received = byteArrayOf()
    private var chunksReceived = 0

    /** Accepts the phone's bond, as the device does once its user confirms the pairing. */
    fun acceptBond() = shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED)

    /** Connects to the phone's server that offers the profile's service, sets the MTU and subscribes to every notifying characteristic. */
    fun connect(mtu: Int = 23) {
        val server = await { RecordingGattServer.servers.lastOrNull { it.service?.uuid == KarooGattProfile.serviceUuid } }
        if (!this::server.isInitialized || server != this.server) cursors.clear()
        this.server = server
        service = server.service!!
        this.mtu = mtu
        server.notifyConnection(device)
        server.gattServerCallback.onMtuChanged(device, mtu)
        service.characteristics.filter { it.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0 }.forEach {
            server.gattServerCallback.onDescriptorWriteRequest(
                device, 0, it.getDescriptor(KarooGattProfile.cccdUuid), false, true, 0, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE,
            )
        }
    }

    fun disconnect() = server.notifyDisconnection(device)

    /** Writes one client message of the given type ordinal, in chunks of the MTU less the ATT header and the sequence byte. */
    fun send(type: Int, payload: ByteArray, chunks: Int = Int.MAX_VALUE) {
        event(START, type) { putInt(payload.size) }
        val parts = payload.toList().chunked(mtu - 4)
        parts.take(chunks).forEachIndexed { sequence, part -> sendChunk(sequence, part.toByteArray()) }
        if (chunks >= parts.size) event(END, type) { putInt(0) }
    }

    fun sendChunk(sequence: Int, data: ByteArray) = write(KarooGattProfile.receiveMessageChunkUuid, byteArrayOf(sequence.toByte()) + data)

    /**
     * Reads the phone's messages, requesting their chunks one at a time, until one of the given type
     * ordinal ends, and returns its payload; with [chunks], returns once that many of its chunks arrived.
     */
    fun receive(type: Int, chunks: Int = Int.MAX_VALUE): ByteArray {
        while (true) {
            // A request the phone missed (over the air, a lost packet) is sent again after half a second.
            val (uuid, value) = next(KarooGattProfile.messageEventUuid, KarooGattProfile.sendMessageChunkUuid) {
                if (receiving >= 0) event(REQUEST, receiving) { put(1) }
            }
            if (uuid == KarooGattProfile.sendMessageChunkUuid) {
                received += value.copyOfRange(1, value.size)
                chunksReceived++
                if (receiving == type && chunksReceived == chunks) return received
            } else if (value[0].toInt() == START) {
                receiving = ByteBuffer.wrap(value, 1, 2).order(ByteOrder.LITTLE_ENDIAN).short.toInt()
                received = byteArrayOf()
                chunksReceived = 0
            } else if (value[0].toInt() == END) {
                val ended = receiving
                receiving = -1
                if (ended == type) return received else continue
            } else {
                continue
            }
            event(REQUEST, receiving) { put(1) }
        }
    }

    /** Asks the phone to go on with the message being received from the bytes and chunks that arrived. */
    fun resume() = event(RESET, receiving) { putInt(received.size).put(chunksReceived.toByte()) }

    /** The next notification the phone announced: category byte, id and event byte. */
    fun notification(): Triple<Int, Int, Int> {
        val (_, value) = next(KarooGattProfile.notificationUuid)
        return Triple(value[0].toInt(), ByteBuffer.wrap(value, 1, 4).order(ByteOrder.LITTLE_ENDIAN).int, value[5].toInt())
    }

    /** Reads one attribute (0 title, 1 text) of a notification the phone announced. */
    fun attribute(attribute: Int, id: Int): String {
        write(KarooGattProfile.notificationAttributeUuid, le(5).put(attribute.toByte()).putInt(id).array())
        val (_, value) = next(KarooGattProfile.notificationAttributeUuid)
        return value.copyOfRange(6, 6 + value[5]).decodeToString()
    }

    private fun event(event: Int, type: Int, fields: ByteBuffer.() -> Unit) {
        val buffer = le(8).put(event.toByte()).putShort(type.toShort()).apply(fields)
        write(KarooGattProfile.messageEventUuid, buffer.array().copyOf(buffer.position()))
    }

    private fun write(uuid: UUID, value: ByteArray) =
        server.gattServerCallback.onCharacteristicWriteRequest(device, 0, service.getCharacteristic(uuid), false, false, 0, value)

    /** The next notified value on the given characteristics, read on from where the last call on the first of them stopped. */
    private fun next(vararg uuids: UUID, retry: () -> Unit = {}): Pair<UUID, ByteArray> = await(retry) {
        synchronized(server.sent) {
            var index = cursors[uuids[0]] ?: 0
            var found: Pair<UUID, ByteArray>? = null
            while (found == null && index < server.sent.size) {
                val (uuid, value) = server.sent[index++]
                if (uuid in uuids) found = uuid to value.toByteArray()
            }
            cursors[uuids[0]] = index
            found
        }
    }

    companion object {
        const val START = 0
        const val END = 1
        const val RESET = 2
        const val REQUEST = 3

        private fun le(size: Int) = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN)

        /** Waits up to thirty seconds for the phone, whose sends run on other threads. */
        fun <T : Any> await(retry: () -> Unit = {}, value: () -> T?): T {
            val start = System.currentTimeMillis()
            var waited = 0
            while (true) {
                value()?.let { return it }
                check(System.currentTimeMillis() < start + 30_000) { "the phone did not answer in time" }
                Thread.sleep(10)
                if (++waited % 50 == 0) retry()
            }
        }
    }
}
