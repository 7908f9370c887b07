/*
 * Exposes Bluetooth state to composables: rememberBluetoothState hides MutableBluetoothState
 * behind the read-only BluetoothState interface, and a DisposableEffect binds its receiver and
 * launcher to the composition.
 */
package io.hammerhead.companionapp.ui.utils

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

interface BluetoothState {
  val isEnabled: Boolean

  fun launchRequestBluetooth()
}

@Composable private fun rememberMutableBluetoothState(onStateChanged: (Boolean) -> Unit = {}): MutableBluetoothState {
  val context = LocalContext.current
  val state = remember { MutableBluetoothState(context = context) }
  // onStateChanged gets true only for RESULT_OK; any other result code, including cancel, gives
  // false.
  val launcher =
    rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      onStateChanged(result.resultCode == Activity.RESULT_OK)
    }
  // Registers the receiver, refreshes the state, then attaches the launcher; disposal detaches the
  // launcher before unregistering.
  DisposableEffect(state, launcher) {
    state.registerReceiver()
    state.refreshState()
    state.launcher = launcher
    onDispose {
      state.launcher = null
      state.unregisterReceiver()
    }
  }
  return state
}

@Composable
fun rememberBluetoothState(onStateChanged: (Boolean) -> Unit = {}): BluetoothState {
  return rememberMutableBluetoothState(onStateChanged)
}
