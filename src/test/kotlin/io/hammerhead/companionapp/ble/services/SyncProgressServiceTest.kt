/*
 * Feeds SyncProgressService with the events of a real KarooClientMessageBuilder and
 * KarooServerMessageFragmenter over a KarooGattServer, then reads the one progress value the
 * service exposes. Tests push client message events straight into the server's subject and raise
 * chunk requests by hand, instead of going through GATT callbacks. The service runs in runTest's
 * background scope, so its timers follow virtual time, and advanceTimeBy drives the done, stall
 * and error timeouts.
 */
package io.hammerhead.companionapp.ble.services

import android.app.Application
import android.bluetooth.BluetoothManager
import androidx.test.core.app.ApplicationProvider
import io.hammerhead.companionapp.ble.KarooClientMessageBuilder
import io.hammerhead.companionapp.ble.KarooGattServer
import io.hammerhead.companionapp.ble.KarooServerMessageFragmenter
import io.hammerhead.companionapp.ble.models.ClientMessage
import io.hammerhead.companionapp.ble.models.KarooSyncProgress
import io.hammerhead.companionapp.ble.models.ServerMessage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sync events reach the service from the message builder and fragmenter, joined as KarooGattService joins them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncProgressServiceTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val device = context.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice("AA:BB:CC:DD:EE:01")
    private lateinit var gattServer: KarooGattServer
    private lateinit var service: SyncProgressService
    private lateinit var fragmenter: KarooServerMessageFragmenter

    /**
     * Rebuilds the server, the service and both pipelines on every call, so a test can restart a
     * sync; it then connects the device and delivers a complete HTTP_URL message.
     */
    private fun TestScope.startSync() {
        gattServer = KarooGattServer(context)
        service = SyncProgressService(backgroundScope)
        KarooClientMessageBuilder(gattServer) { service.onEvent(it) }.clientMessageObservable().subscribe()
        fragmenter = KarooServerMessageFragmenter(gattServer) { service.onEvent(it) }
        service.onEvent(SyncProgressService.Event.ConnectedClientChanged(device))
        receive(ClientMessage.Type.HTTP_URL, "https://example.com/sync".encodeToByteArray())
    }

    /**
     * Sends a start announcing the length, then one chunk at sequence 0 holding all the data. End
     * is sent by default only when that chunk holds the full length, so a short chunk leaves the
     * message open; end = true forces a length mismatch instead.
     */
    private fun receive(type: ClientMessage.Type, data: ByteArray, length: Int = data.size, end: Boolean = length == data.size) {
        gattServer.clientMessageEventSubject.onNext(ClientMessage.Event.Start(type.ordinal, length))
        gattServer.clientMessageEventSubject.onNext(ClientMessage.Event.Chunk(0, data))
        if (end) gattServer.clientMessageEventSubject.onNext(ClientMessage.Event.End)
    }

    /**
     * Delivers the tag as an HTTP_TAG message, which picks the sync kind, such as activity for a
     * ride.
     */
    private fun tag(tag: String) = receive(ClientMessage.Type.HTTP_TAG, tag.encodeToByteArray())

    /**
     * Each request asks the fragmenter for one more HTTP_BODY chunk.
     */
    private fun requestChunks(count: Int) = repeat(count) {
        gattServer.serverMessageEventSubject.onNext(ServerMessage.Event.ChunkRequest(ServerMessage.Type.HTTP_BODY))
    }

    /**
     * Reads the current progress, which is null while no sync is shown.
     */
    private suspend fun progress() = service.syncProgressFlow().first()

    @Test
    fun aRideUploadReportsDeviceThenPhoneProgressUntilDoneThenClears() = runTest {
        startSync()
        // A URL alone shows no progress until a tag names the sync.
        assertNull(progress())
        tag("activity")
        receive(ClientMessage.Type.HTTP_BODY, ByteArray(4), length = 10)
        // 4 of the announced 10 body bytes give device progress 0.4, with nothing sent back yet.
        assertEquals(KarooSyncProgress(device.address, KarooSyncProgress.Tag.RIDE, 0.4f, 0f, false), progress())

        fragmenter.fragmentMessage(ServerMessage.Raw(ServerMessage.Type.HTTP_BODY, ByteArray(38))).subscribe()
        // Two chunk requests for the 38-byte reply put phone progress at 0.5, and one more
        // finishes the sync.
        requestChunks(2)
        assertEquals(0.5f, progress()!!.serverProgress)
        requestChunks(1)
        assertTrue(progress()!!.done)
        // A finished sync stays visible for 10 seconds, then clears.
        advanceTimeBy(10_001)
        assertNull(progress())
    }

    @Test
    fun aDownloadIsDoneWhenTheDeviceCompletesItsOwnTag() = runTest {
        startSync()
        tag("route")
        // A completion for another tag leaves the phone side at zero.
        receive(ClientMessage.Type.SYNC_COMPLETE, """{"syncTag":"workout"}""".encodeToByteArray())
        assertEquals(0f, progress()!!.serverProgress)
        receive(ClientMessage.Type.SYNC_COMPLETE, """{"syncTag":"route"}""".encodeToByteArray())
        // The matching tag brings both sides to 1.
        assertEquals(KarooSyncProgress(device.address, KarooSyncProgress.Tag.ROUTES_SYNC, 1f, 1f, false), progress())
    }

    @Test
    fun aSyncThatStallsClearsAfterTwoMinutes() = runTest {
        startSync()
        tag("route")
        // The stalled sync is still shown 1 ms before two minutes and gone 1 ms after.
        advanceTimeBy(119_999)
        assertEquals(KarooSyncProgress.Tag.ROUTES_SYNC, progress()?.tag)
        advanceTimeBy(2)
        assertNull(progress())
    }

    @Test
    fun aBrokenMessageAProxyFailureOrADeviceChangeFailsTheSyncForTwentySeconds() = runTest {
        // Three ways to fail: a body ended after 4 of 10 bytes, an HTTP_FAILURE reply sent to the
        // device, and the connected device cleared.
        val failures = listOf<() -> Unit>(
            { receive(ClientMessage.Type.HTTP_BODY, ByteArray(4), length = 10, end = true) },
            { fragmenter.fragmentMessage(ServerMessage.Raw(ServerMessage.Type.HTTP_FAILURE, ByteArray(1))).subscribe() },
            { service.onEvent(SyncProgressService.Event.ConnectedClientChanged(null)) },
        )
        for (fail in failures) {
            // Each failure starts from a fresh server and service, so earlier error states do not
            // carry over.
            startSync()
            tag("workout")
            fail()
            advanceTimeBy(19_999)
            // The error stays on the workouts sync until just before 20 seconds.
            assertEquals(KarooSyncProgress.Tag.WORKOUTS_SYNC to true, progress()?.let { it.tag to it.error })
            advanceTimeBy(2)
            assertNull(progress())
        }
    }
}
