/*
 * Gates the get-started screen on Bluetooth permissions and enabled Bluetooth, then calls
 * onGetStarted with the view model's skipOnboarding flag. A tap first requests missing
 * permissions, then asks to turn Bluetooth on; each result callback carries the chain forward.
 * With skipOnboarding set, an effect proceeds at once if both conditions already hold.
 */
package io.hammerhead.companionapp.ui.screens.getstarted

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState

import io.hammerhead.companionapp.ui.utils.rememberBluetoothState
import io.hammerhead.companionapp.utils.Permissions

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun GetStartedRoute(
    onGetStarted: (skipOnboarding: Boolean) -> Unit,
    onPermissionsRejected: () -> Unit,
    model: GetStartedViewModel = hiltViewModel()
) {
    val state by model.state.collectAsState()
    // Only a true result moves on; a refused enable request leaves the user on this screen.
    val bluetoothState = rememberBluetoothState { enabled ->
        if (enabled) {
            onGetStarted(state.skipOnboarding)
        }
    }
    val permissionResults = rememberMultiplePermissionsState(Permissions.BLUETOOTH_PERMISSIONS) { perms ->
        if (perms.isNotEmpty()) {
            // An empty result map counts as success; a single denied permission counts as
            // rejection.
            if (!perms.values.all { it }) {
                onPermissionsRejected()
                return@rememberMultiplePermissionsState
            }
        }

        // Runs only once permissions pass.
        model.initBleService()

        if (bluetoothState.isEnabled)
            onGetStarted(state.skipOnboarding)
        else
            bluetoothState.launchRequestBluetooth()
    }

    // if the user has chosen to skip onboarding we'll just wait until the conditions are met
    LaunchedEffect(state.skipOnboarding) {
        // Keyed only on skipOnboarding, so later permission or Bluetooth changes don't rerun this
        // check.
        if (state.skipOnboarding
                && bluetoothState.isEnabled
                && permissionResults.allPermissionsGranted
        ) {
            onGetStarted(true)
        }
    }

    GetStartedScreen(
        onEnvChange = { model.changeEnv(it) },
        onGetStarted = {
            if (!permissionResults.allPermissionsGranted) {
                permissionResults.launchMultiplePermissionRequest()
            } else if (!bluetoothState.isEnabled){
                bluetoothState.launchRequestBluetooth()
            }
            else {
                onGetStarted(state.skipOnboarding)
            }
        }
    )
}
