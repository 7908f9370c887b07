/*
 * Keeps a cached set of bonded Karoo addresses in KarooRepository in step with Android's system
 * Bluetooth bonds. The cached set is shared as bondedKaroos and mapped to adapter devices by
 * bondedDevices. A broadcast receiver feeds bond-state changes into a hot shared flow, and
 * bondDevice waits on that flow after calling createBond. On construction, cached addresses whose
 * system bond is gone are pruned. A successful bond adds the address to the cache, and removeBond
 * drops the cache entry before touching the system bond.
 */
package io.hammerhead.companionapp.data

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import io.hammerhead.companionapp.factory.DefaultDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import timber.log.Timber

class KarooBondManager(
  private val context: Context,
  @DefaultDispatcher private val scope: CoroutineScope,
  private val cachedKaroos: KarooRepository
) {

  /**
   * Null when there is no BluetoothManager or adapter; bondDevice and removeBond then return
   * false, and bondedDevices emits empty lists.
   */
  private val adapter: BluetoothAdapter? = context.getSystemService<BluetoothManager>()?.adapter

  /**
   * Replays the latest set to new collectors and keeps the repository flow alive 5 s after the
   * last collector leaves, so brief resubscriptions don't restart it.
   */
  val bondedKaroos = cachedKaroos.bondedKaroos.distinctUntilChanged()
    .onEach { Timber.d("bonded addresses $it") }
    .shareIn(scope, SharingStarted.WhileSubscribed(5_000), 1)

  val bondedDevices: Flow<List<BluetoothDevice>> =
    bondedKaroos.map { addresses ->
      addresses.mapNotNull { adapter?.getRemoteDevice(it) }
    }

  /**
   * Started eagerly with zero replay, so the receiver stays registered for the scope's lifetime
   * and collectors see only changes made after they subscribe.
   */
  private val bondState = observeBondChanges()
    .onEach { Timber.d("bondState $it") }
    .shareIn(scope, SharingStarted.Eagerly, 0)

  init {
    // Takes only the first emitted set, so pruning runs once per instance and not on later
    // changes.
    scope.launch {
      removeStaleBonds(bondedKaroos.first())
    }
  }

  private fun observeBondChanges() = callbackFlow {
    val receiver = object : BroadcastReceiver() {
      override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != BluetoothDevice.ACTION_BOND_STATE_CHANGED) return
        val device = when {
          Build.VERSION.SDK_INT >= 34 -> intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice::class.java)
          else -> @Suppress("deprecation") intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE) as? BluetoothDevice
        } ?: return
        // A missing previous state defaults to BOND_NONE, so such an event can never match the
        // failure rule in bondDevice.
        val state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE)
        val prevState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_NONE)
        // trySend does not suspend inside the receiver callback; a failed send is ignored.
        trySend(BondStateChange(device, state, prevState))
      }
    }
    context.registerReceiver(receiver, IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED))
    // Unregisters only when sharing stops, which with Eagerly means when the scope is cancelled.
    awaitClose { context.unregisterReceiver(receiver) }
  }

  // Drops cached Karoos whose system bond no longer exists
  private suspend fun removeStaleBonds(bonded: Set<String>) {
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) return
    // A disabled adapter yields an empty set, so nothing is removed while Bluetooth is off.
    val stale = adapter?.takeIf { it.isEnabled }
      ?.let { bonded.mapNotNull(it::getRemoteDevice) }
      ?.filter { it.bondState == BluetoothDevice.BOND_NONE }
      ?.map { it.address }?.toSet()
      .orEmpty()
    if (stale.isNotEmpty()) {
      Timber.d("removing stale bonds $stale")
      cachedKaroos.removeKaroos(stale)
    }
  }

  /**
   * Suspends with no timeout until a decisive event for this device arrives.
   */
  suspend fun bondDevice(address: String) = (adapter?.getRemoteDevice(address))?.let { device ->
    if (device.bondState == BluetoothDevice.BOND_BONDED) {
      Timber.i("already bonded to $device")
      true
    } else {
      Timber.i("attempting to bond $device")
      // bondState shares with no replay, so createBond runs in onSubscription, after the
      // subscription exists; the receiver is registered from construction on. A transition that
      // lands before collection begins would otherwise never be seen.
      bondState
        .onSubscription {
          if (!device.createBond()) {
            Timber.e("failed to create bond")
            // Report the failed attempt as a bonding -> none transition
            emit(BondStateChange(device, BluetoothDevice.BOND_NONE, BluetoothDevice.BOND_BONDING))
          }
        }
        .mapNotNull {
          // Example: BONDING (prev NONE) maps to null and is skipped, then BONDED gives true; NONE
          // after BONDING gives false; events for other devices are skipped.
          when {
            it.device != device -> null
            it.bondState == BluetoothDevice.BOND_BONDED -> true
            it.bondState == BluetoothDevice.BOND_NONE && it.prevBondState == BluetoothDevice.BOND_BONDING -> false
            else -> null
          }
        }
        .first()
    }.also {
      // Devices that were already bonded are also added here, so the cache catches up with bonds
      // made outside the app.
      if (it) cachedKaroos.addKaroo(device.address)
    }
  } ?: false

  suspend fun removeBond(address: String) = (adapter?.getRemoteDevice(address))?.let { device ->
    Timber.i("removing bond for $device")
    // The cache entry is dropped even if the system removal below fails.
    cachedKaroos.removeKaroo(device.address)
    if (device.bondState == BluetoothDevice.BOND_NONE) true else device.removeBond()
  } ?: false

  data class BondStateChange(
    val device: BluetoothDevice,
    val bondState: Int,
    val prevBondState: Int
  )
}
