/*
 * Drives the BLE message transport end to end under Robolectric: a KarooGattServer is built over a
 * shadowed BluetoothGattServer, and each test plays the Karoo by writing message events and
 * numbered chunks to the service's characteristics. Incoming messages are reassembled by
 * KarooClientMessageBuilder, which reports sync-state events into syncEvents. Outgoing messages
 * are split by KarooServerMessageFragmenter and handed to sendServerMessage, and every
 * notification lands in shadow.sent. connectDevice must run first, because the helpers rely on its
 * bonded, connected device and the extracted shadow.
 */
package io.hammerhead.companionapp.ble

import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothManager
import androidx.test.core.app.ApplicationProvider
import io.hammerhead.companionapp.ble.models.ClientMessage
import io.hammerhead.companionapp.ble.models.MessageEvent
import io.hammerhead.companionapp.ble.models.ServerMessage
import io.hammerhead.companionapp.ble.models.SyncComplete
import io.hammerhead.companionapp.ble.services.SyncProgressService
import io.hammerhead.companionapp.stubs.KarooDeviceStub.RecordingGattServer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow

/** The device's side of the link, played through the GATT server's characteristics. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [RecordingGattServer::class])
class KarooMessageTransportTest {
    private lateinit var gattServer: KarooGattServer
    private lateinit var server: BluetoothGattServer
    private lateinit var shadow: RecordingGattServer
    private lateinit var device: BluetoothDevice
    /**
     * Collects every sync event the message builder reports, so a test can count error states
     * afterwards.
     */
    private val syncEvents = mutableListOf<SyncProgressService.Event>()
    private val json = """{"syncTag":"route"}""".encodeToByteArray()
    /**
     * The 19-byte JSON split into parts of 8, 8 and 3 bytes, so one message needs three chunks.
     */
    private val parts = json.toList().chunked(8).map { it.toByteArray() }
    /**
     * Client message types travel as their ordinal in the start event.
     */
    private val syncComplete = ClientMessage.Type.SYNC_COMPLETE.ordinal
    private val type = ServerMessage.Type.DOCUMENT_SYNCED

    @Before
    fun connectDevice() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        gattServer = KarooGattServer(context)
        // The framework server sits in a private field, so it is read by reflection; the
        // Robolectric shadow can only be extracted from that instance.
        server = KarooGattServer::class.java.getDeclaredField("gattServer").apply { isAccessible = true }.get(gattServer) as BluetoothGattServer
        shadow = Shadow.extract(server)
        device = context.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice("AA:BB:CC:DD:EE:01")
        // Marks the device as bonded before the connection callback fires.
        gattServer.updateBondedDevices(setOf(device))
        shadow.notifyConnection(device)
        val cccd = characteristic(KarooGattProfile.messageEventUuid).getDescriptor(KarooGattProfile.cccdUuid)
        // Writes the enable-notification value to the client configuration descriptor of the
        // message event characteristic, as a device subscribing to notifications would.
        shadow.gattServerCallback.onDescriptorWriteRequest(device, 0, cccd, false, false, 0, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
    }

    private fun characteristic(uuid: UUID) = server.getService(KarooGattProfile.serviceUuid).getCharacteristic(uuid)
    /**
     * Delivers a value through the server callback as if the device had written it to the given
     * characteristic.
     */
    private fun write(uuid: UUID, value: ByteArray) =
        shadow.notifyOnCharacteristicWriteRequest(device, 0, characteristic(uuid), false, false, 0, value)
    private fun event(value: ByteArray) = write(KarooGattProfile.messageEventUuid, value)
    private fun start(type: Int, length: Int) = event(MessageEvent.START.toNotifyBytes(type, length, null))
    /**
     * Prefixes the data with a one-byte sequence number, the chunk layout the builder reads.
     */
    private fun chunk(sequence: Int, data: ByteArray) =
        write(KarooGattProfile.receiveMessageChunkUuid, byteArrayOf(sequence.toByte()) + data)
    private fun end() = event(MessageEvent.END.toNotifyBytes(0, 0, null))
    /**
     * Asks for a number of chunks of one server message type; the count is a single byte.
     */
    private fun request(type: ServerMessage.Type, chunks: Int) = event(MessageEvent.REQUEST.toNotifyBytes(type.ordinal, null, chunks.toByte()))
    /**
     * Subscribes a fresh builder and returns its test observer before any event is written, so
     * every message in the test is observed.
     */
    private fun receive() = KarooClientMessageBuilder(gattServer) { syncEvents += it }.clientMessageObservable().test()
    private fun send(message: ServerMessage) =
        KarooServerMessageFragmenter(gattServer) {}.fragmentMessage(message).doOnNext { gattServer.sendServerMessage(it) }.test()
    /**
     * Expected notifications are compared as UUID and byte-list pairs, because arrays compare by
     * identity.
     */
    private fun sentChunk(sequence: Int, data: ByteArray) = KarooGattProfile.sendMessageChunkUuid to (byteArrayOf(sequence.toByte()) + data).toList()
    private fun sentEvent(value: ByteArray) = KarooGattProfile.messageEventUuid to value.toList()

    @Test
    fun aMessageLongerThanOneChunkIsReassembledAndAGapSendsOneResetThenResumes() {
        val messages = receive()
        start(syncComplete, json.size)
        chunk(0, parts[0])
        // Sequence 1 is skipped, so the builder asks for a resend; the repeated out-of-order chunk
        // 3 triggers no second reset.
        chunk(2, parts[2])
        chunk(3, parts[2])
        // The reset names the message type, the 8 bytes received so far and sequence 1 as the
        // point to resume from.
        assertEquals(listOf(sentEvent(MessageEvent.RESET.toNotifyBytes(syncComplete, parts[0].size, 1))), shadow.sent)
        // Resending from sequence 1 completes the 19 bytes, so end yields the parsed message.
        chunk(1, parts[1])
        chunk(2, parts[2])
        end()
        messages.assertValues(SyncComplete("route"))
    }

    @Test
    fun aLengthMismatchDiscardsTheMessageAsAnError() {
        val messages = receive()
        start(syncComplete, json.size)
        // Only 8 of the announced 19 bytes arrive before end, which fails the first message.
        chunk(0, parts[0])
        end()
        start(syncComplete, 3)
        // An 8-byte chunk overruns the announced length of 3, failing the second message without
        // any end.
        chunk(0, parts[0])
        messages.assertNoValues()
        val states = syncEvents.filterIsInstance<SyncProgressService.Event.OnClientMessageState>()
        // The two failures together must report two error states.
        assertEquals(2, states.count { it.state.error })
    }

    @Test
    fun unknownTypesAndUnreadablePayloadsBecomeNullWithoutEndingTheStream() {
        val messages = receive()
        // The first type is one past the last ordinal and so unknown; the second is known, but the
        // empty object lacks its sync tag. Both decode to ClientMessage.Null, and the stream keeps
        // going.
        for (type in listOf(ClientMessage.Type.entries.size, syncComplete)) {
            start(type, 2)
            chunk(0, "{}".encodeToByteArray())
            end()
        }
        messages.assertValues(ClientMessage.Null, ClientMessage.Null).assertNoErrors()
    }

    @Test
    fun aServerMessageGoesOutInMtuSizedChunksAndAResetResumesFromTheReceivedBytes() {
        // An MTU of 30 leaves 27 bytes per notification after the 3-byte ATT header: one sequence
        // byte plus 26 data bytes.
        shadow.gattServerCallback.onMtuChanged(device, 30)
        val data = ByteArray(60) { it.toByte() }
        val fragments = send(ServerMessage.Raw(type, data))
        // Two chunks go out, covering bytes 0 to 26 and 26 to 52.
        request(type, 2)
        // A request for another message type sends nothing for this one.
        request(ServerMessage.Type.HTTP_BODY, 1)
        // The reset restarts at byte 10 with sequence 5, dropping the position already reached at
        // byte 52.
        event(MessageEvent.RESET.toNotifyBytes(type.ordinal, 10, 5))
        // Two more chunks cover bytes 10 to 36 and 36 to 60; the second holds only 24 bytes and
        // reaches the end, so END follows and the fragment stream completes.
        request(type, 2)
        assertEquals(
            listOf(
                sentEvent(MessageEvent.START.toNotifyBytes(type.ordinal, 60, null)),
                sentChunk(0, data.copyOfRange(0, 26)),
                sentChunk(1, data.copyOfRange(26, 52)),
                sentChunk(5, data.copyOfRange(10, 36)),
                sentChunk(6, data.copyOfRange(36, 60)),
                sentEvent(MessageEvent.END.toNotifyBytes(type.ordinal, null, null)),
            ),
            shadow.sent,
        )
        fragments.assertComplete()
    }

    @Test
    fun aDeviceThatStopsRequestingEndsTheMessageAfterThirtySeconds() {
        val clock = TestScheduler()
        // Routes the computation scheduler to a virtual clock, so thirty seconds pass without
        // waiting; it must be installed before send so the timer is created on it.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            val fragments = send(ServerMessage.Raw(type, ByteArray(60)))
            request(type, 1)
            // After only one chunk of the 60-byte message has been requested, thirty silent
            // seconds end the message anyway.
            clock.advanceTimeBy(30, TimeUnit.SECONDS)
            fragments.assertComplete()
            assertEquals(sentEvent(MessageEvent.END.toNotifyBytes(type.ordinal, null, null)), shadow.sent.last())
        } finally {
            // Restores the default schedulers so later tests are unaffected.
            RxJavaPlugins.reset()
        }
    }
}
