/*
 * Merges the phone's bonded Bluetooth devices with live BLE state and the client messages stored
 * per device address into one list of KarooDevice models. Each time any of the six inputs emits,
 * the whole list is rebuilt, and the result is shared so collectors reuse a single upstream.
 */
package io.hammerhead.companionapp.domain

import timber.log.Timber
import android.bluetooth.BluetoothDevice
import android.content.Context
import io.hammerhead.companionapp.R
import io.hammerhead.companionapp.ble.BleServiceAdapter
import io.hammerhead.companionapp.ble.models.KarooBatteryStatus
import io.hammerhead.companionapp.ble.models.KarooCapabilities
import io.hammerhead.companionapp.ble.models.KarooHardwareType
import io.hammerhead.companionapp.ble.models.LiveTracking
import io.hammerhead.companionapp.data.KarooBondManager
import io.hammerhead.companionapp.data.KarooRepository
import io.hammerhead.companionapp.data.models.KarooDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.serialization.json.decodeFromJsonElement

class KarooDevicesUseCase(
    private val connectionManager: KarooBondManager,
    private val bleService: BleServiceAdapter,
    private val karooRepository: KarooRepository,
    private val context: Context,
) {

    /**
     * Background scope that runs the shared upstream; it belongs to this object.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Each call builds a new combined flow and shares it in scope, so callers wanting one upstream
     * should keep the returned flow.
     */
    operator fun invoke(): Flow<List<KarooDevice>> = combine(
        connectionManager.bondedDevices,
        bleService.observeActiveKaroo(),
        bleService.observeConnectedKaroos(),
        karooRepository.persistentClientMessageFlow(KarooCapabilities::class.java)
            .map { capabilityMap ->
                capabilityMap.mapValues { (address, message) ->
                    karooRepository.json.decodeFromJsonElement<KarooCapabilities>(message)
                }
            },
        karooRepository.persistentClientMessageFlow(LiveTracking::class.java)
            .map { trackingMap ->
                trackingMap.mapValues { (address, message) ->
                    karooRepository.json.decodeFromJsonElement<LiveTracking>(message)
                }
            },
        karooRepository.persistentClientMessageFlow(KarooBatteryStatus::class.java)
            .map { batteryMap ->
                batteryMap.mapValues { (address, message) ->
                    karooRepository.json.decodeFromJsonElement<KarooBatteryStatus>(message)
                }
            },
    ) { results ->
        val bondedDevices = results[0] as List<BluetoothDevice>
        // The vararg combine hands back an untyped array, so these indexes must follow the order
        // of the flows passed above; reordering them causes cast failures.
        val activeKarooAddress = results[1] as String?
        val connectedKarooAddresses = results[2] as List<String>
        // These three maps are keyed by Bluetooth address, the same key as device.address below.
        val capabilityMap = results[3] as Map<String, KarooCapabilities>
        val trackingMap = results[4] as Map<String, LiveTracking>
        val batteryMap = results[5] as Map<String, KarooBatteryStatus>

        // Only bonded devices appear, so a connected address that is not bonded gets no entry.
        bondedDevices.map { device ->
            KarooDevice(
                id = device.address,
                name = try {
                    // Reading the name can throw SecurityException when the Bluetooth connect
                    // permission is missing.
                    device.name
                } catch (error: SecurityException) {
                    Timber.w(error, "failed to read bluetooth name")
                    // With capabilities whose deviceId is "ABC123456", the result is the fallback
                    // name, a space, then "23456"; without capabilities it is the bare fallback
                    // name.
                    context.getString(R.string.karoo_device_fallback_name).let { name ->
                        capabilityMap[device.address]?.let { capabilities ->
                            "$name ${capabilities.deviceId.takeLast(5)}"
                        } ?: name
                    }
                },
                connected = device.address in connectedKarooAddresses,
                active = device.address == activeKarooAddress,
                hardwareType = capabilityMap[device.address]?.hardwareType
                    ?: KarooHardwareType.K2,
                capabilities = capabilityMap[device.address],
                liveTracking = trackingMap[device.address],
                batteryStatus = batteryMap[device.address],
            )
        }
    }.shareIn(
        scope = scope,
        started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 1_000),
    )
}
