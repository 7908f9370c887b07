/*
 * Runs the app's BLEService under Robolectric with KarooDeviceStub on the other end of the GATT
 * link, and checks each way the two exchange messages. The setup bonds the device, binds the
 * service through BleServiceAdapter, connects at an MTU of 30, brings up the app's network and
 * completes the capabilities exchange. Every test therefore starts from a connected device whose
 * capabilities are known. Messages are sent and received by type ordinal through the send and
 * receive helpers. Waits go through KarooDeviceStub.await or the Flow await here. HomeViewModel
 * and the service run on the main looper, so the waits idle it while they poll.
 */
package io.hammerhead.companionapp.ble

import android.Manifest
import android.app.Notification
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.os.ParcelUuid
import android.os.Process
import android.service.notification.StatusBarNotification
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import io.hammerhead.companionapp.CompanionApp
import io.hammerhead.companionapp.api.LocalBackend
import io.hammerhead.companionapp.api.models.LocationWithName
import io.hammerhead.companionapp.ble.models.ClientMessage
import io.hammerhead.companionapp.ble.models.KarooBatteryStatus
import io.hammerhead.companionapp.ble.models.KarooSyncProgress
import io.hammerhead.companionapp.ble.models.LiveTracking
import io.hammerhead.companionapp.ble.models.NotificationCategory
import io.hammerhead.companionapp.ble.models.ProxyResponse
import io.hammerhead.companionapp.ble.models.ServerMessage
import io.hammerhead.companionapp.data.DataStoreKarooRepository
import io.hammerhead.companionapp.data.DataStoreUserSettingsRepository
import io.hammerhead.companionapp.data.KarooBondManager
import io.hammerhead.companionapp.domain.KarooDevicesUseCase
import io.hammerhead.companionapp.notificationlistener.NotificationService
import io.hammerhead.companionapp.stubs.KarooDeviceStub
import io.hammerhead.companionapp.stubs.KarooDeviceStub.RecordingGattServer
import io.hammerhead.companionapp.ui.screens.home.HomeViewModel
import java.nio.ByteBuffer
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork

/** The device stand-in on the link to the running BLEService, bound as the app binds it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingGattServer::class])
class KarooDeviceLinkTest {
    private val app = ApplicationProvider.getApplicationContext<CompanionApp>()
    private val karoo = KarooDeviceStub(app)
    private val adapter = BleServiceAdapter(app)
    private val bluetooth = app.getSystemService(BluetoothManager::class.java).adapter
    /**
     * Passed to KarooBondManager and cancelled last in stop.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val repository = DataStoreKarooRepository(app)
    private val bonds = KarooBondManager(app, scope, repository)
    /**
     * Built in the setup once the bond and Bluetooth are in place, and destroyed in stop.
     */
    private lateinit var service: ServiceController<BLEService>
    /**
     * The phone's capabilities JSON, as the device received it during the setup.
     */
    private lateinit var phoneCapabilities: String

    @Before
    fun startServiceAndConnectABondedDevice() {
        // The stub must agree to bond before bondDevice asks, or the assertion below fails.
        karoo.acceptBond()
        assertTrue(runBlocking { bonds.bondDevice(karoo.device.address) })
        shadowOf(bluetooth).setEnabled(true)
        service = Robolectric.buildService(BLEService::class.java).create()
        // Registers the service's binder, so the bindService call behind adapter.connect receives
        // it, as when the app binds BLEService.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BLEService::class.java), service.get().onBind(null))
        adapter.connect()
        // Runs the queued main-thread work, such as the service connection callback, before the
        // device connects.
        shadowOf(Looper.getMainLooper()).idle()
        // At an MTU of 30, longer messages span several chunks; the sync test shows 26 payload
        // bytes per chunk.
        karoo.connect(mtu = 30)
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // The network comes up for the app's own callback (Bugsnag registers one too).
        KarooDeviceStub.await { connectivity.networkCallbacks.firstOrNull { it.javaClass.name.startsWith("io.hammerhead") } }
            .onAvailable(ShadowNetwork.newInstance(1))
        // The capabilities exchange: the device waits for the phone's, then sends its own until they are stored.
        phoneCapabilities = receive(ServerMessage.Type.CAPABILITIES).decodeToString()
        LocalBackend.sendCapabilities(karoo, """{"deviceId":"KAROO-12345","romVersion":"1.2","hardwareType":"k24"}""")
    }

    @After
    fun stop() {
        adapter.disconnect()
        // The adapter lets go of the service before the service is destroyed, and the scope is
        // cancelled last.
        service.destroy()
        scope.cancel()
    }

    /**
     * Blocks for the first value that meets the condition, and fails with a timeout after ten
     * seconds.
     */
    private fun <T> Flow<T>.await(condition: (T) -> Boolean) = runBlocking { withTimeout(10.seconds) { first(condition) } }
    private fun send(type: ClientMessage.Type, text: String) = karoo.send(type.ordinal, text.encodeToByteArray())
    private fun receive(type: ServerMessage.Type) = karoo.receive(type.ordinal)
    /**
     * Declared after bonds, adapter and repository, because Kotlin initialises properties in
     * order.
     */
    private val devices = KarooDevicesUseCase(bonds, adapter, repository, app)

    /** The Home screen's view model, joined as the component joins it. */
    private val home by lazy { HomeViewModel(bonds, adapter, devices, DataStoreUserSettingsRepository(app), app.authManager) }

    /** Home's state once it meets the condition; its view model runs on the main looper. */
    private fun home(retry: () -> Unit = {}, condition: (HomeViewModel.State) -> Boolean) = KarooDeviceStub.await(retry) {
        // Each poll first runs the main looper so the view model's updates land, then checks the
        // current state. retry is handed to the wait the same way sendCapabilities hands over its
        // send.
        shadowOf(Looper.getMainLooper()).idle()
        // takeIf gives null until the condition holds, and a non-null state ends the wait.
        home.state.value.takeIf(condition)
    }

    @Test
    fun withBluetoothOnThePhoneAdvertisesAndABondedDeviceExchangesCapabilities() {
        val advertiser = shadowOf(bluetooth.bluetoothLeAdvertiser)
        // The advertisement carries only the Karoo GATT service UUID.
        assertEquals(listOf(ParcelUuid(KarooGattProfile.serviceUuid)), KarooDeviceStub.await { advertiser.lastAdvertisingData }.serviceUuids)
        // The setup brought a network up, so the phone told the device that it has internet.
        assertTrue(""""hasInternet":true""" in phoneCapabilities)
        val device = devices().await { it.singleOrNull()?.capabilities != null }.single()
        // Compares id, connected, active and deviceId as one list, so a failure shows all four
        // together.
        assertEquals(listOf(karoo.device.address, true, true, "KAROO-12345"), listOf(device.id, device.connected, device.active, device.capabilities?.deviceId))

        // Bluetooth going off tears the server and the advertising down; coming on brings both back.
        for (state in listOf(BluetoothAdapter.STATE_TURNING_OFF, BluetoothAdapter.STATE_ON)) {
            shadowOf(bluetooth).setState(state)
            // The service learns of the change through the state-change broadcast, which carries
            // the new state as an extra.
            app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state))
            shadowOf(Looper.getMainLooper()).idle()
            // TURNING_OFF expects no GATT service and no advertising request; ON expects the
            // service back with exactly one request.
            val on = state == BluetoothAdapter.STATE_ON
            // takeIf turns an unmet check into null, so the wait keeps polling.
            KarooDeviceStub.await { ((service.get().gattService.value != null) == on && advertiser.advertisementRequestCount == (if (on) 1 else 0)).takeIf { it } }
        }
    }

    @Test
    fun batteryLiveTrackingAndSyncProgressFromTheDeviceAreStoredAndReachHome() {
        // The device sends its status again and again, as it does while it runs.
        val status = {
            send(ClientMessage.Type.BATTERY_STATUS, """{"percent":57}""")
            send(ClientMessage.Type.LIVE_TRACKING, """{"link":"https://live.example/k/1","active":true}""")
        }
        // Finds this test's device among Home's karoos by address, and gives null if it is absent.
        val mine = { state: HomeViewModel.State -> state.karoos?.firstOrNull { it.id == karoo.device.address } }
        // Home is up before the status comes, as on the phone: a DataStore collector that starts during a write can miss it.
        home { mine(it)?.capabilities != null }
        status()
        // status is the retry, so it is sent again while the battery or the live tracking is still
        // missing.
        val device = mine(home(status) { mine(it)?.run { batteryStatus != null && liveTracking != null } == true })!!
        assertEquals(KarooBatteryStatus(57) to LiveTracking("https://live.example/k/1", true), device.batteryStatus to device.liveTracking)
        send(ClientMessage.Type.HTTP_URL, "https://sync.example/routes")
        send(ClientMessage.Type.HTTP_TAG, "route")
        // The tag route selects ROUTES_SYNC, and completion sets the client progress to 1.
        send(ClientMessage.Type.SYNC_COMPLETE, """{"syncTag":"route"}""")
        val progress = home { it.syncProgress?.clientProgress == 1f }.syncProgress
        assertEquals(KarooSyncProgress(karoo.device.address, KarooSyncProgress.Tag.ROUTES_SYNC, 1f, 1f, false), progress)
    }

    @Test
    fun pairingAuthHandOffLocationAndDocumentReachTheDeviceFramed() {
        // PairingCompleted carries no payload, so the device receives an empty frame.
        runBlocking { adapter.sendMessage(ServerMessage.PairingCompleted) }
        assertArrayEquals(byteArrayOf(), receive(ServerMessage.Type.PAIRING_COMPLETED))
        // Started in the background, because it suspends until the device answers.
        val handoff = scope.async { adapter.sendMessageWithResult(ServerMessage.AuthHandoff(ProxyResponse("refresh-1", "user-1"))) }
        // The handoff goes out as JSON with snake_case keys.
        assertEquals("""{"refresh_token":"refresh-1","user_id":"user-1"}""", receive(ServerMessage.Type.AUTH_HANDOFF).decodeToString())
        // The adapter may subscribe to results only after the message is out (onStart runs before collection), so the
        // device repeats its result until the adapter takes it.
        val result = { karoo.send(ClientMessage.Type.MESSAGE_RESULT.ordinal, byteArrayOf(ServerMessage.Type.AUTH_HANDOFF.ordinal.toByte(), 0)) }
        result()
        // The result frame is the handoff's type ordinal followed by 0. The wait repeats it until
        // the deferred completes, and the adapter reports it as true.
        assertTrue(KarooDeviceStub.await(result) { handoff.takeIf { it.isCompleted }?.getCompleted() })

        // 69 characters, more than one 26-byte chunk at MTU 30, so the frame spans chunks.
        val id = "document-" + "0123456789".repeat(6)
        runBlocking {
            adapter.sendMessage(ServerMessage.SharedLocation(LocationWithName(52.5, 13.25, "Café")))
            adapter.sendMessage(ServerMessage.DocumentSynced(id))
        }
        // The location frame holds latitude and longitude as two doubles (16 bytes), then one byte
        // for the name's length, then the name.
        val location = ByteBuffer.wrap(receive(ServerMessage.Type.SHARED_LOCATION))
        assertEquals(listOf(52.5, 13.25, 5), listOf(location.double, location.double, location.get().toInt()))
        // Café takes five bytes in UTF-8 because é takes two, so the name starts at offset 17 and
        // is five bytes long.
        assertEquals("Café", String(location.array(), 17, 5))
        assertEquals(id, receive(ServerMessage.Type.DOCUMENT_SYNCED).decodeToString())
    }

    @Test
    fun theDevicesHttpRequestsGoOutThroughThePhoneAndTheAnswersComeBackFramed() {
        val server = MockWebServer().apply { enqueue(MockResponse().setResponseCode(404).setBody("no such ride")) }
        // The device sends a request as URL, headers and transaction id, then the request type
        // last; type 0 reaches the server as a GET.
        val request = { txId: String ->
            send(ClientMessage.Type.HTTP_URL, server.url("/rides/1").toString())
            send(ClientMessage.Type.HTTP_HEADERS, "X-Karoo:1")
            send(ClientMessage.Type.HTTP_TX_ID, txId)
            karoo.send(ClientMessage.Type.HTTP_REQUEST_TYPE.ordinal, byteArrayOf(0))
        }
        request("tx-1")
        // 404 is 0x0194, so the status code frame holds it low byte first.
        assertArrayEquals(byteArrayOf(0x94.toByte(), 1), receive(ServerMessage.Type.HTTP_STATUS_CODE))
        assertEquals("tx-1", receive(ServerMessage.Type.HTTP_TX_ID).decodeToString())
        assertEquals("no such ride", receive(ServerMessage.Type.HTTP_BODY).decodeToString())
        // The header line X-Karoo:1 reaches the server as header X-Karoo with value 1.
        assertEquals("GET /rides/1 1", server.takeRequest().run { "$method $path ${getHeader("X-Karoo")}" })

        server.shutdown()
        // With the server shut down, the request fails. The device gets the transaction id and
        // then the exception text, instead of a status and a body.
        request("tx-2")
        assertEquals("tx-2", receive(ServerMessage.Type.HTTP_TX_ID).decodeToString())
        assertTrue(receive(ServerMessage.Type.HTTP_FAILURE).decodeToString().startsWith("java.net.ConnectException"))

        send(ClientMessage.Type.INTERNET_CHECK_V2, "")
        assertEquals("""{"hasInternet":true}""", receive(ServerMessage.Type.INTERNET_CHECK_RESPONSE).decodeToString())

        // The phone loses its network, and the device hears so.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.first { it.javaClass.name.startsWith("io.hammerhead") }
            .onLost(ShadowNetwork.newInstance(1))
        // After onLost, the same check answers false.
        send(ClientMessage.Type.INTERNET_CHECK_V2, "")
        assertEquals("""{"hasInternet":false}""", receive(ServerMessage.Type.INTERNET_CHECK_RESPONSE).decodeToString())
    }

    @Test
    fun otherAppsNotificationsAndCallsAreForwardedWithTheirCategories() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // Created directly, and its onNotificationPosted is called by hand below.
        val listener = Robolectric.buildService(NotificationService::class.java).create().get()
        shadowOf(Looper.getMainLooper()).idle()
        // A promo and a message from the same app. Only the message is among the four forwarded
        // notifications, as SMS.
        for ((category, title) in listOf(Notification.CATEGORY_PROMO to "Sale", Notification.CATEGORY_MESSAGE to "Anna")) {
            val notification = Notification.Builder(app, "chat").setCategory(category).setContentTitle(title).setContentText("See you at 8")
                .setWhen(System.currentTimeMillis()).build()
            // Builds the StatusBarNotification through its deprecated public constructor.
            @Suppress("DEPRECATION")
            listener.onNotificationPosted(StatusBarNotification("com.chat", "com.chat", 1, null, 1, 1, 0, notification, Process.myUserHandle(), 0))
        }
        // The system reports call states, with the caller's number, and voicemail to the registered listener.
        @Suppress("DEPRECATION")
        shadowOf(app.getSystemService(TelephonyManager::class.java)).listener.run {
            // A ringing call that goes idle without being answered gives an incoming call followed
            // by a missed call.
            onCallStateChanged(TelephonyManager.CALL_STATE_RINGING, "+4930123")
            onCallStateChanged(TelephonyManager.CALL_STATE_IDLE, "+4930123")
            onMessageWaitingIndicatorChanged(true)
        }

        // Reads the four forwarded notifications in order; each pair holds the category first and
        // the attributes second.
        val forwarded = List(4) { karoo.notification() }
        val categories = listOf(NotificationCategory.SMS, NotificationCategory.INCOMING_CALL, NotificationCategory.MISSED_CALL, NotificationCategory.VOICEMAIL)
        assertEquals(categories.map { it.rawValue.toInt() }, forwarded.map { it.first })
        // Attribute 0 of the message is its title. For the missed call, attribute 0 is the number
        // and attribute 1 the text.
        assertEquals(listOf("Anna", "+4930123", "Missed call"), listOf(karoo.attribute(0, forwarded[0].second), karoo.attribute(0, forwarded[2].second), karoo.attribute(1, forwarded[2].second)))
    }

    @Test
    fun aDisconnectMidMessageFailsTheSyncAndAMessageToTheDeviceResumesAfterReconnecting() {
        send(ClientMessage.Type.HTTP_URL, "https://sync.example/activities")
        send(ClientMessage.Type.HTTP_TAG, "activity")
        // Only the first chunk of the 60 bytes is sent, so the message stays open.
        karoo.send(ClientMessage.Type.HTTP_BODY.ordinal, ByteArray(60), chunks = 1)
        // One chunk at MTU 30 carries 26 bytes, so the progress is 26/60.
        assertEquals(26f / 60, adapter.observeSyncProgress().await { it != null }!!.clientProgress)
        karoo.disconnect()
        // Disconnecting with the body half sent marks the sync progress as an error.
        assertTrue(adapter.observeSyncProgress().await { it?.error == true }!!.error)

        karoo.connect(mtu = 30)
        val id = "document-" + "0123456789".repeat(6)
        runBlocking { adapter.sendMessage(ServerMessage.DocumentSynced(id)) }
        // The device takes only one chunk, the first 26 characters of the id.
        assertEquals(id.take(26), karoo.receive(ServerMessage.Type.DOCUMENT_SYNCED.ordinal, chunks = 1).decodeToString())
        karoo.disconnect()
        karoo.connect(mtu = 30)
        karoo.resume()
        // After a second reconnect and resume, one receive returns the whole id.
        assertEquals(id, receive(ServerMessage.Type.DOCUMENT_SYNCED).decodeToString())
    }
}
