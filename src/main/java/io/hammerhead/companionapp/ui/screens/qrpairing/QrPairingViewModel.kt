/*
 * Holds the QR pairing screen's state: the last scanned QR string, the Bluetooth name taken from
 * its query, and the set of devices the scan repository reports. Scan results flow into state from
 * init, and submitQrCode fills in the name. State then matches a scanned device by that name to
 * expose its address.
 */
package io.hammerhead.companionapp.ui.screens.qrpairing

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.hammerhead.companionapp.data.KarooScanRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@SuppressLint("MissingPermission")
class QrPairingViewModel(
    private val scanRepository: KarooScanRepository
) : ViewModel() {
    private val mutableState = MutableStateFlow(State())
    val state = mutableState.asStateFlow()

    data class State(
        val qrCode: String? = null,
        val qrCodeName: String? = null,
        val scannedKaroos: Set<BluetoothDevice> = emptySet()
    ) {
        // Address of the scanned device whose name matches the one from the QR code
        val scannedKaroo by lazy {
            // Computed once per State instance; each copy builds a new instance, so the match is
            // redone whenever the name or the device set changes.
            scannedKaroos.firstOrNull { qrCodeName != null && it.name == qrCodeName }?.address
        }
    }

    init {
        viewModelScope.launch {
            // Only the devices are kept as a set, and identical sets are skipped so state is not
            // recopied.
            scanRepository.getScannedKaroos().map { results -> results.map { it.device }.toSet() }.distinctUntilChanged().collect { devices ->
                mutableState.update {
                    it.copy(
                        scannedKaroos = devices
                    )
                }
            }
        }
    }

    fun clearQrCode() {
        // Only the name is cleared, so scannedKaroo becomes null while the raw qrCode stays in
        // state.
        mutableState.update {
            it.copy(
                qrCodeName = null
            )
        }
    }

    fun submitQrCode(qrCode: String?) {
        // Submitting the same string again, null included, returns before any parsing.
        if (mutableState.value.qrCode == qrCode) {
            return
        }
        val qrCodeName = qrCode?.let { Uri.parse(qrCode) }?.getQueryParameter("karooBluetoothName")
        mutableState.update {
            it.copy(
                qrCode = qrCode,
                qrCodeName = qrCodeName
            )
        }
    }
}
