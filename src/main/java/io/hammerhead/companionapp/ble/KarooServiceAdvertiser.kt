/*
 * Advertises a connectable BLE service UUID for as long as the returned flow is collected; the
 * flow never emits. Collecting starts advertising, and cancelling stops it. If the device has no
 * Bluetooth adapter or LE advertiser, an empty flow completes at once.
 */
package io.hammerhead.companionapp.ble

import android.bluetooth.BluetoothManager
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.content.Context
import android.os.ParcelUuid
import androidx.core.content.getSystemService
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emptyFlow
import timber.log.Timber
import java.util.UUID

internal class KarooServiceAdvertiser constructor(
  private val context: Context
) {
  fun advertise(serviceUuid: UUID): Flow<Nothing> {
    val manager = context.getSystemService<BluetoothManager>()
    val adapter = manager?.adapter
    val advertiser = adapter?.bluetoothLeAdvertiser

    return if (advertiser != null) {
      callbackFlow {
        val advertiseCallback = object : AdvertiseCallback() {
          override fun onStartSuccess(settingsInEffect: AdvertiseSettings) {
            Timber.i("LE Advertise Started.")
          }

          // A start failure is only logged: the flow does not fail and keeps waiting until it is
          // cancelled.
          override fun onStartFailure(errorCode: Int) {
            Timber.w("LE Advertise Failed: $errorCode")
          }
        }

        // A timeout of 0 sets no time limit, so advertising runs until the collector cancels.
        val advertiseSettings = AdvertiseSettings.Builder()
          .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_POWER)
          .setConnectable(true)
          .setTimeout(0)
          .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_MEDIUM)
          .build()
        val advertiseData = AdvertiseData.Builder()
          .setIncludeTxPowerLevel(false)
          .addServiceUuid(ParcelUuid(serviceUuid))
          .build()

        advertiser.startAdvertising(advertiseSettings, advertiseData, advertiseCallback)

        // Stopping needs the same callback object that started this advertisement.
        awaitClose {
          advertiser.stopAdvertising(advertiseCallback)
        }
      }
    } else emptyFlow()
  }
}
