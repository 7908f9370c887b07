/*
 * Scans for nearby Bluetooth LE devices whose manufacturer-specific data matches a
 * KarooHardwareType signature, and publishes a running list of the matches. scannedKarooObservable
 * wraps the platform scan callback in a cold flow: scanning starts when a collector arrives and
 * stops when it leaves. getScannedKaroos keeps the latest result per device, sorts by signal
 * strength and maps each record back to a hardware type. manufacturerId and manufacturerData both
 * build the scan filters and classify results, so they must stay in agreement.
 */
package io.hammerhead.companionapp.data

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import androidx.core.content.getSystemService
import io.hammerhead.companionapp.ble.models.KarooHardwareType
import io.hammerhead.companionapp.data.models.KarooScanResult
import io.hammerhead.companionapp.factory.DefaultDispatcher
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import timber.log.Timber

class KarooScanRepository(
  private val context: Context,
  @DefaultDispatcher private val dispatcher: CoroutineDispatcher
) {

  companion object {
    private const val SRAM_MFG_ID = 0x0933
  }

  private fun manufacturerData(type: KarooHardwareType): ByteArray {
    return when (type) {
      KarooHardwareType.K2 -> "HH".toByteArray()
      KarooHardwareType.K24 -> ByteBuffer.allocate(3).put(0x48).put(0x48).put(0x14).array()
    }
  }

  private fun manufacturerId(type: KarooHardwareType): Int {
    return when (type) {
      KarooHardwareType.K2 -> 0x0000
      KarooHardwareType.K24 -> SRAM_MFG_ID
    }
  }

  /**
   * Returns an empty flow when the manager, adapter or scanner lookup yields null.
   */
  private fun scannedKarooObservable(): Flow<ScanResult> {
    val scanner: BluetoothLeScanner = context
      .getSystemService<BluetoothManager>()
      ?.adapter
      ?.bluetoothLeScanner
      ?: return emptyFlow()

    // One filter per hardware type; a result is reported if it matches any of them.
    val filters = KarooHardwareType.entries
      .map {
        ScanFilter.Builder()
          .setManufacturerData(manufacturerId(it), manufacturerData(it))
          .build()
      }
    val settings = ScanSettings.Builder()
      .setScanMode(ScanSettings.SCAN_MODE_LOW_POWER)
      .setReportDelay(0)
      .build()
    return callbackFlow {
      val callback = object : ScanCallback() {
        override fun onScanFailed(errorCode: Int) {
          Timber.e("scan failed with error=$errorCode")
          // Cancelling the producer ends the flow and runs the awaitClose block, which stops the
          // scan.
          cancel(CancellationException("ble scan failed with error=$errorCode"))
        }

        @SuppressLint("MissingPermission")
        override fun onScanResult(callbackType: Int, result: ScanResult) {
          if (callbackType == ScanSettings.CALLBACK_TYPE_ALL_MATCHES || callbackType == ScanSettings.CALLBACK_TYPE_FIRST_MATCH) {
            // trySend is used because the callback cannot suspend; a result is lost only when the
            // channel is full or closed.
            trySend(result)
          }
        }
      }
      @SuppressLint("MissingPermission")
      scanner.startScan(filters, settings, callback)
      // Suspends until the collector cancels, then stops the scan with the same callback that
      // started it.
      awaitClose { scanner.stopScan(callback) }
    }
  }

  /**
   * Checks types in entries order and returns the first exact byte match, or null when the record
   * has no matching data.
   */
  private fun ScanRecord.toKarooType(): KarooHardwareType? {
    for (type in KarooHardwareType.entries) {
      if (getManufacturerSpecificData(manufacturerId(type)).contentEquals(manufacturerData(type))) {
        return type
      }
    }
    // Not a karoo!
    return null
  }

  /**
   * The map is keyed by device, so a repeat sighting replaces the earlier result, and the empty
   * seed is emitted first as an empty list. The list is sorted strongest first: rssi -40 comes
   * before -70. Records that are not Karoos are dropped, so type is non-null at the !!.
   */
  fun getScannedKaroos(): Flow<List<KarooScanResult>> = scannedKarooObservable()
    .scan(emptyMap<BluetoothDevice, ScanResult>()) { scans, scan ->
      scans + (scan.device to scan)
    }
    .map { scannedKarooMap -> scannedKarooMap.values }
    .map { scannedKarooList -> scannedKarooList.sortedByDescending { it.rssi  } }
    .map { scanResultList -> scanResultList.map { it.device to it.scanRecord?.toKarooType() } }
    .map { scanResults -> scanResults.filter { it.second != null } }
    .map { scanResults ->
      scanResults.map { (device, type) -> KarooScanResult(device, type!!) }
    }
    .onEach {
      Timber.i("scannedKaroos=${it.map { karooScanResult -> karooScanResult.device.address }}")
    }
    .flowOn(dispatcher)
}
