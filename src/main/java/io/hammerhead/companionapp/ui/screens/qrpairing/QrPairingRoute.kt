package io.hammerhead.companionapp.ui.screens.qrpairing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import io.hammerhead.companionapp.ui.components.QrCodeScanner

@Composable
fun QrPairingRoute(
    onPairKaroo: (String) -> Unit,
    onTroubleConnecting: () -> Unit,
    model: QrPairingViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, so scans are not acted on in the
    // background.
    val state by model.state.collectAsStateWithLifecycle()

    PairingScreen(
        onTroubleConnecting = onTroubleConnecting,
        content = {
            QrCodeScanner(
                onQrCode = {
                    model.submitQrCode(it)
                }
            )
        }
    )

    // Each time the scanner is shown again, as after Back from pairing, the last code is forgotten,
    // so the same code read again pairs again.
    LaunchedEffect(Unit) { model.submitQrCode(null) }

    // Keyed on the scanned value, so it reruns only when that changes; a null value does nothing.
    LaunchedEffect(state.scannedKaroo) {
        state.scannedKaroo?.let {
            model.clearQrCode()
            onPairKaroo(it)
        }
    }
}
