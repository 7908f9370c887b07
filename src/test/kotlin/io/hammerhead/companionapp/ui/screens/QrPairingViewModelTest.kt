/*
 * Tests QrPairingViewModel against a real KarooScanRepository fed by Robolectric's shadow
 * Bluetooth LE scanner, and provides k2Result, the scan-result builder that the pairing job tests
 * also use. The test seeds two named Karoos and waits on the main looper until the ViewModel has
 * both. It then submits QR texts and checks which scanned address the state picks, or that it
 * picks none.
 */
package io.hammerhead.companionapp.ui.screens

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.os.Looper
import io.hammerhead.companionapp.api.LocalBackend
import io.hammerhead.companionapp.data.KarooScanRepository
import io.hammerhead.companionapp.ui.screens.qrpairing.QrPairingViewModel
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBluetoothDevice

/** A K2 advertisement: manufacturer id 0x0000 with data "HH", as the app's scan filter asks. */
internal fun k2Result(address: String, name: String?): ScanResult {
    val device = ShadowBluetoothDevice.newInstance(address)
    shadowOf(device).setName(name)
    val bytes = byteArrayOf(5, 0xFF.toByte(), 0, 0, 'H'.code.toByte(), 'H'.code.toByte())
    // parseFromBytes is reached through reflection and called as a static method, hence the null
    // receiver.
    val record = ScanRecord::class.java.getMethod("parseFromBytes", ByteArray::class.java).invoke(null, bytes) as ScanRecord
    // Fixed signal strength of -50 and a zero timestamp.
    return ScanResult(device, record, -50, 0)
}

/**
 * A plain Application is enough because the ViewModel is built directly, with no activity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QrPairingViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * The main looper is idled inside every check, so work posted to the main thread runs between
     * checks.
     */
    private fun idleUntil(condition: () -> Boolean) = LocalBackend.eventually {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    @Test
    fun qrTextPicksTheScannedKarooOfItsName() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        // The shadow scanner hands these to the scan that the ViewModel starts, through its filters.
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        scanner.addScanResult(k2Result("00:11:22:33:44:01", "Karoo 123"))
        scanner.addScanResult(k2Result("00:11:22:33:44:02", "Karoo 789"))
        // The repository gets Dispatchers.Default, so its work runs off the main looper.
        val model = QrPairingViewModel(KarooScanRepository(app, Dispatchers.Default))
        idleUntil { model.state.value.scannedKaroos.size == 2 }

        // A code without the name parameter matches nothing.
        model.submitQrCode("https://karoo.example/pair?serial=789")
        // Checked at once, with no idling, because a code without the name leaves the pick empty.
        assertNull(model.state.value.scannedKaroo)

        val code = "https://karoo.example/pair?karooBluetoothName=Karoo%20789"
        model.submitQrCode(code)
        // %20 decodes to a space, so the name matches the second seeded result, whose address
        // becomes the pick.
        idleUntil { model.state.value.scannedKaroo == "00:11:22:33:44:02" }

        // Once cleared, the same code read again from the camera is not taken again.
        model.clearQrCode()
        model.submitQrCode(code)
        // Checked right away: the repeated code does not set the pick again.
        assertNull(model.state.value.scannedKaroo)
    }
}
