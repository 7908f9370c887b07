/*
 * An Android bound service that owns the lifecycle of the Karoo GATT service. onCreate watches the
 * Bluetooth enabled state, and BleStateCollector calls init when it turns on and teardown when it
 * turns off. init runs under the service's own lock and builds the GATT service through a Hilt
 * entry point. It publishes the result on a StateFlow, and teardown clears it again. Clients reach
 * the instance through LocalBinder, and the shared coroutine scope is cancelled in onDestroy.
 */
package io.hammerhead.companionapp.ble

import android.app.Service
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder

import androidx.core.content.ContextCompat

import com.bugsnag.android.BreadcrumbType

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

import io.hammerhead.companionapp.analytics.Analytics
import io.hammerhead.companionapp.analytics.AppFlowEvent
import io.hammerhead.companionapp.ble.services.SyncProgressService
import io.hammerhead.companionapp.utils.BluetoothState
import io.hammerhead.companionapp.utils.bugsnagClient


import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import timber.log.Timber

@AndroidEntryPoint
class BLEService : Hilt_BLEService() {

  /**
   * Hands the service instance itself to clients that bind from the same process.
   */
  private val binder = LocalBinder(this)

  /**
   * The SupervisorJob keeps one failing child from cancelling the whole scope, which is shared by
   * the progress service and the Bluetooth state watcher.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
  /**
   * Null means Bluetooth is not set up, and init uses this as its already-initialized check.
   */
  private val mutableGattService = MutableStateFlow<KarooGattService?>(null)

  val gattService = mutableGattService.asStateFlow()

  /**
   * This one instance is passed to every GATT service that init creates, so it outlives each
   * teardown.
   */
  val progressService = SyncProgressService(scope)

  val syncProgressFlow = progressService.syncProgressFlow()

  override fun onBind(intent: Intent?): IBinder {
    Timber.d("$this onBind()")
    return binder
  }

  override fun onCreate() {
    super.onCreate()
    Analytics.logEvent(AppFlowEvent("BLE_SERVICE_STARTED"))
    scope.launch {
      // Collection lasts until onDestroy cancels the scope, and each emitted value drives either
      // init or teardown.
      BluetoothState(this@BLEService, scope).isEnabled.collect(BleStateCollector(this@BLEService))
    }
  }

  fun init(): Boolean {
    // Locking on the service serializes init and teardown, which can be called from the state
    // collector and from bound clients.
    synchronized(this) {
      // A repeated call returns true without rebuilding anything.
      if (mutableGattService.value != null) return true
      val manager = ContextCompat.getSystemService(this, BluetoothManager::class.java)
      val adapter = manager?.adapter
      if (manager == null || adapter == null || !adapter.isEnabled) {
        Timber.e("failed to init() bluetooth; manager=$manager, adapter.enabled=${adapter?.isEnabled}")
        bugsnagClient()?.leaveBreadcrumb("BLEService::init failed", emptyMap(), BreadcrumbType.ERROR)
        return false
      }

      // The value is only assigned when create succeeds, and either catch returns false with the
      // value left unchanged.
      mutableGattService.value =
          try {
            EntryPointAccessors.fromApplication(
                    context = applicationContext, entryPoint = BleServiceEntryPoint::class.java)
                .gattServiceFactory()
                .create(progressService)
          } catch (e: KarooGattServer.Companion.IllegalGattServer) {
            Timber.e(e, "failed to init() bluetooth: couldn't instantiate GATT server")
            return false
          } catch (e: SecurityException) {
            Timber.e(e, "failed to init() bluetooth; insufficient permissions")
            return false
          }

      Timber.i("successful init() for bluetooth service")
      Analytics.logEvent(AppFlowEvent("BLE_SERVICE_INITIALIZED"))
      bugsnagClient()?.leaveBreadcrumb("BLEService::init")
      // isLe2MPhySupported needs API 26, so older devices always log NO_LE2_SUPPORT.
      val leExtra =
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && adapter.isLe2MPhySupported)
              "LE2_SUPPORT"
          else "NO_LE2_SUPPORT"
      Analytics.logEvent(AppFlowEvent(leExtra))
      return true
    }
  }

  fun teardown() {
    synchronized(this) {
      bugsnagClient()?.leaveBreadcrumb("BLEService::teardown")
      Analytics.logEvent(AppFlowEvent("BLE_SERVICE_TEARDOWN"))
      // Stops the current GATT service before dropping it, and does nothing when it is already
      // null.
      mutableGattService.value?.teardown()
      mutableGattService.value = null
    }
  }

  override fun onDestroy() {
    Timber.d("$this destroy()")
    // Cancelling first stops the state collector, so it no longer drives init once the final
    // teardown has run.
    scope.cancel()
    teardown()
    super.onDestroy()
  }

  class LocalBinder(val service: BLEService) : Binder()

  @EntryPoint
  @InstallIn(SingletonComponent::class)
  interface BleServiceEntryPoint {
    /**
     * The factory is fetched from the singleton component when init runs, not injected into a
     * field.
     */
    fun gattServiceFactory(): KarooGattService.Factory
  }
}
