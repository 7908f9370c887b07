/*
 * Answers a Bluetooth client's internet-check and capability requests, and caches every persistent
 * message the client sends under its device address. start launches the caching collector into the
 * injected scope right away. The returned answer flow runs only once someone collects it. Both
 * paths follow the connected-device flow and switch to the newest device through flatMapLatest.
 */
package io.hammerhead.companionapp.ble.services

import android.bluetooth.BluetoothDevice
import com.bugsnag.android.BreadcrumbType
import io.hammerhead.companionapp.ble.models.ClientMessage
import io.hammerhead.companionapp.ble.models.CompanionAppCapabilities
import io.hammerhead.companionapp.ble.models.InternetCheckResponse
import io.hammerhead.companionapp.ble.models.KarooCapabilities
import io.hammerhead.companionapp.ble.models.PersistentClientMessage
import io.hammerhead.companionapp.ble.models.ServerMessage
import io.hammerhead.companionapp.data.KarooRepository
import io.hammerhead.companionapp.utils.NetworkAvailability
import io.hammerhead.companionapp.utils.bugsnagClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

class KarooDataListeningService(
    private val scope: CoroutineScope,
    val networkConnectivity: NetworkAvailability,
    val karooDataStore: KarooRepository,
    val capabilities: CompanionAppCapabilities = CompanionAppCapabilities(hasInternet = false),
) {
    fun start(
        connectedClientObservable: Flow<BluetoothDevice?>,
        clientMessageObservable: Flow<ClientMessage>,
    ): Flow<ServerMessage> {
        // This collector lives as long as scope does, whether or not the returned flow is
        // collected; calling start twice launches two collectors.
        scope.launch {
            // A new non-null device cancels the previous device's subscription. Nulls are dropped,
            // so after a disconnect messages keep pairing with the last device.
            connectedClientObservable.filterNotNull().flatMapLatest { device ->
                clientMessageObservable.filterIsInstance<PersistentClientMessage>().map { device to it }
            }.collect { (device, message) ->
                Timber.i("got karoo persistent message $message")
                // Caching comes before the type check, so every persistent message is stored, not
                // only KarooCapabilities.
                karooDataStore.cachePersistentClientMessage(device.address, message)
                when (message) {
                    is KarooCapabilities -> {
                        // If bugsnagClient() returns null, the crash-reporter details are skipped,
                        // but the message is already cached.
                        bugsnagClient()?.let { client ->
                            client.leaveBreadcrumb(
                                "KarooCapabilities", mapOf(
                                    "deviceId" to message.deviceId,
                                    "romVersion" to message.romVersion,
                                    "hardwareType" to message.rawHardwareType,
                                ), BreadcrumbType.MANUAL
                            )
                            // The device id becomes the user id, with empty email and name.
                            client.setUser(message.deviceId, "", "")
                            client.addMetadata("KAROO", "HARDWARE_TYPE", message.rawHardwareType)
                            client.addMetadata("KAROO", "ROM_VERSION", message.romVersion)
                        }
                    }
                    else -> {}
                }
            }
        }

        // true: answer with full capabilities, false: answer with a plain internet check response
        val internetCheckObservable = merge(
            clientMessageObservable.filterIsInstance<ClientMessage.InternetCheck>().map { true },
            clientMessageObservable.filterIsInstance<ClientMessage.InternetCheckV2>().map { false },
            clientMessageObservable.filterIsInstance<ClientMessage.RequestCapabilities>().map { true },
        )
            .onStart { emit(true) }

        // A null device maps to false, which switches the answer flow to emptyFlow. On reconnect,
        // onStart emits true, so capabilities are sent at once.
        return connectedClientObservable.map { it != null }
            .flatMapLatest { isWatchConnected ->
                if (isWatchConnected) {
                    // Each new request restarts the network subscription, and every later
                    // isAvailable change re-sends the latest answer type. For example, after
                    // InternetCheckV2 a network loss emits InternetCheckResponse(false).
                    internetCheckObservable.flatMapLatest { shouldUpdateCapabilities ->
                        networkConnectivity.isAvailable.map { hasNetwork ->
                            if (shouldUpdateCapabilities) {
                                // copy keeps the other capability fields and overrides only
                                // hasInternet.
                                val message = ServerMessage.Capabilities(capabilities.copy(hasInternet = hasNetwork))
                                Timber.i("sending capabilities $message")
                                message
                            } else {
                                Timber.i("sending network available=$hasNetwork")
                                ServerMessage.InternetCheckResponse(
                                    InternetCheckResponse(hasNetwork)
                                )
                            }
                        }
                    }
                } else {
                    // emptyFlow completes at once, so nothing is sent while no device is
                    // connected.
                    emptyFlow()
                }
            }
    }
}
