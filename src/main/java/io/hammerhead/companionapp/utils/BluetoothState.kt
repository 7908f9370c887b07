/*
 * Tracks whether the Bluetooth adapter is on as a StateFlow. The flow starts from the adapter's
 * state at construction and then follows the system's adapter state-change broadcasts. A broadcast
 * receiver is registered only while the shared flow has collectors, and it stays registered for
 * one second after the last collector leaves.
 */
package io.hammerhead.companionapp.utils

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.core.content.getSystemService

import io.hammerhead.companionapp.factory.DefaultDispatcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn

import timber.log.Timber

class BluetoothState(
    val context: Context,
    @DefaultDispatcher val scope: CoroutineScope
) {

    /**
     * stateIn starts the callback flow on the first collector and stops it 1000 ms after the last
     * one goes. The stored value is kept but not refreshed while stopped, so a change made in that
     * gap shows up only with the next broadcast.
     */
    val isEnabled: StateFlow<Boolean> = createFlow(context).stateIn(scope, SharingStarted.WhileSubscribed(1000), initialValue = getState(context))

    companion object {
        fun createFlow(context: Context): Flow<Boolean> = callbackFlow {
            val stateChangeReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Only STATE_ON gives true. TURNING_ON, TURNING_OFF, a missing extra or null
                    // extras all give false. trySend returns without suspending inside the
                    // receiver callback.
                    trySend(intent.extras?.getInt(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF) == BluetoothAdapter.STATE_ON)
                }
            }

            context.registerReceiver(stateChangeReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))

            // awaitClose keeps the producer running until collection is cancelled. Unregistering
            // is guarded because unregisterReceiver throws if the receiver is not registered.
            awaitClose {
                try {
                    context.unregisterReceiver(stateChangeReceiver)
                } catch (e: Throwable) {
                    Timber.w(e, "failed to unregister bluetooth broadcast receiver")
                }
            }
        }

        // Returns false when there is no BluetoothManager or no adapter.
        fun getState(context: Context): Boolean = context.getSystemService<BluetoothManager>()?.adapter?.isEnabled ?: false
    }
}
