/*
 * Shows the pairing instructions once the login state is known, and routes the next button to QR
 * pairing or to a camera permission request. If the request is granted, the user goes to QR
 * pairing. If it is denied, they go to list pairing. When a user is logged in, the login button is
 * hidden and onLoggedIn is called.
 */
package io.hammerhead.companionapp.ui.screens.howtopair

import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun HowToPairRoute(
    onQrPairing: () -> Unit,
    onListPairing: () -> Unit,
    onLogin: () -> Unit,
    onLoggedIn: () -> Unit,
    model: HowToPairViewModel = hiltViewModel()
) {
    // Falls back to list pairing when the camera permission is denied
    val qrCodeCallback = remember(onQrPairing, onListPairing) {
        { isGranted: Boolean ->
            if (isGranted) {
                onQrPairing()
            } else {
                onListPairing()
            }
        }
    }

    // The onPermissionResult callback runs only after launchPermissionRequest, not when the status
    // is already granted.
    val cameraPermissionState = rememberPermissionState(
        permission = Manifest.permission.CAMERA,
        onPermissionResult = qrCodeCallback
    )

    val loggedIn = model.state.collectAsState().value.loggedIn
    // Null means the user flow has not emitted yet, so nothing is drawn until then.
    if (loggedIn != null) {
        HowToPairScreen(
            showLogin = !loggedIn,
            onNext = {
                if (cameraPermissionState.status.isGranted) {
                    onQrPairing()
                } else {
                    cameraPermissionState.launchPermissionRequest()
                }
            },
            onLogin = onLogin
        )

        // Keyed on loggedIn, so onLoggedIn runs again only when the value changes to true, not on
        // every recomposition.
        LaunchedEffect(loggedIn) {
            if (loggedIn) {
                onLoggedIn()
            }
        }
    }
}
