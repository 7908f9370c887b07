package io.hammerhead.companionapp.ble

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/** Starts the Bluetooth service when Bluetooth is enabled and tears it down when it is disabled. */
internal class BleStateCollector(private val service: BLEService) : FlowCollector<Boolean> {
  /**
   * init() returns early if a service exists, and teardown() with none only logs.
   */
  override suspend fun emit(value: Boolean) {
    if (value) {
      val result = service.init()
      Timber.d("ble service initialized $result")
    } else {
      service.teardown()
      Timber.d("ble service stopped")
    }
  }
}
