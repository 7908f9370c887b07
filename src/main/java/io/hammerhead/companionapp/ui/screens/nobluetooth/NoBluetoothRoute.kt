/*
 * Shows NoBluetoothScreen while tracking the Bluetooth permission set. onPermissionsGranted is
 * called when a request result reports every permission granted, or when the state already shows
 * all of them granted.
 */
package io.hammerhead.companionapp.ui.screens.nobluetooth

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import io.hammerhead.companionapp.utils.Permissions

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun NoBluetoothRoute(onPermissionsGranted: () -> Unit) {
    val bluetoothPermissionsState = rememberMultiplePermissionsState(
        Permissions.BLUETOOTH_PERMISSIONS,
    ) { results ->
        if (results.all { it.value }) {
            onPermissionsGranted()
        }
    }

    NoBluetoothScreen()

    // Keyed on the granted flag, so this runs on first composition and again each time the flag
    // changes. It fires at once if permissions were granted before this screen appeared.
    LaunchedEffect(bluetoothPermissionsState.allPermissionsGranted) {
        if (bluetoothPermissionsState.allPermissionsGranted) {
            onPermissionsGranted()
        }
    }
}
