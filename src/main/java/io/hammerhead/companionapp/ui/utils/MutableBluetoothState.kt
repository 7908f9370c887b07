/*
 * Tracks whether the Bluetooth adapter is on as Compose state and lets the UI ask the user to turn
 * it on. The value starts from the adapter and is then updated by a receiver for adapter state
 * broadcasts while registered. refreshState re-reads it on demand. registerReceiver and
 * unregisterReceiver are left to the owner to pair, and launchRequestBluetooth does nothing until
 * launcher is set.
 */
package io.hammerhead.companionapp.ui.utils

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat

class MutableBluetoothState(val context: Context) : BluetoothState {
  private val receiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      // Transitional states such as turning on or off match neither branch and leave the value
      // unchanged.
      when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)) {
        BluetoothAdapter.STATE_ON -> setEnabled(true)
        BluetoothAdapter.STATE_OFF -> setEnabled(false)
      }
    }
  }

  private var enabledState by mutableStateOf(getState())
  var launcher: ActivityResultLauncher<Intent>? = null

  override val isEnabled: Boolean
    get() = enabledState

  /**
   * False when the Bluetooth service or adapter is unavailable.
   */
  private fun getState(): Boolean =
    ContextCompat.getSystemService(context, BluetoothManager::class.java)?.adapter?.isEnabled == true

  override fun launchRequestBluetooth() {
    launcher?.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
  }

  fun setEnabled(value: Boolean) {
    enabledState = value
  }

  fun refreshState() {
    setEnabled(getState())
  }

  fun registerReceiver() {
    context.registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
  }

  fun unregisterReceiver() {
    context.unregisterReceiver(receiver)
  }
}
