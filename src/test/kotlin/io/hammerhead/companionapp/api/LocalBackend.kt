package io.hammerhead.companionapp.api

import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.util.Base64
import io.hammerhead.companionapp.ble.BLEService
import io.hammerhead.companionapp.ble.models.ClientMessage
import io.hammerhead.companionapp.ble.models.KarooCapabilities
import io.hammerhead.companionapp.data.DataStoreKarooRepository
import io.hammerhead.companionapp.data.DataStoreUserSettingsRepository
import io.hammerhead.companionapp.data.models.Env
import io.hammerhead.companionapp.stubs.CloudApiStub
import io.hammerhead.companionapp.stubs.KarooDeviceStub
import io.hammerhead.companionapp.utils.AndroidNetworkAvailability
import io.hammerhead.companionapp.utils.Permissions
import io.hammerhead.companionapp.utils.SystemCurrentTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/** The app's API clients as the app joins them, with the env set to LOCAL and the stand-in running. */
class LocalBackend : AutoCloseable {
    val context: Context = RuntimeEnvironment.getApplication()
    val stub: CloudApiStub = CloudApiStub.start(8080)
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val settings = DataStoreUserSettingsRepository(context)
    val api = EnvApiRepository(settings, scope)
    val network = AndroidNetworkAvailability(context, scope)

    init {
        runBlocking {
            settings.updateEnv(Env.LOCAL)
            settings.updateSession(null)
        }
    }

    fun authManager() =
        AuthManager(api, settings, network, SystemCurrentTime(), SramAuthManagerImpl(api, settings), Dispatchers.IO)

    /** Reports a network to every callback that the app registered. */
    fun networkUp() {
        val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        eventually { connectivity.networkCallbacks.isNotEmpty() }
        connectivity.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
    }

    override fun close() {
        scope.cancel()
        stub.stop()
    }

    companion object {
        /** An access token as the app decodes it, for a session the test makes up. */
        fun accessToken(userId: String, email: String, exp: Long): String =
            "h." + Base64.encodeToString("""{"sub":"$userId","email":"$email","exp":$exp}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP) + "."

        /** Bluetooth on and permitted, and the app's BLEService ready to be bound, as the activities bind it. */
        fun bluetoothReady(): BLEService {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(*Permissions.BLUETOOTH_PERMISSIONS.toTypedArray())
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
            val service = Robolectric.buildService(BLEService::class.java).create().get()
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BLEService::class.java), service.onBind(null))
            return service
        }

        /** The Karoo sends its capabilities until the phone has stored them, as the device does; the main looper runs meanwhile. */
        fun sendCapabilities(karoo: KarooDeviceStub, capabilities: String) {
            val send = { karoo.send(ClientMessage.Type.CAPABILITIES.ordinal, capabilities.encodeToByteArray()) }
            send()
            KarooDeviceStub.await(send) {
                shadowOf(Looper.getMainLooper()).idle()
                val stored = DataStoreKarooRepository(RuntimeEnvironment.getApplication()).persistentClientMessageFlow(KarooCapabilities::class.java)
                runBlocking { stored.first() }[karoo.device.address]
            }
        }

        fun eventually(condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!condition()) {
                check(System.currentTimeMillis() < end) { "condition not met in time" }
                Thread.sleep(20)
            }
        }
    }
}
