package io.hammerhead.companionapp.ui.jobs

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Intent
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelStore
import com.google.mlkit.common.sdkinternal.MlKitContext
import io.hammerhead.companionapp.api.LocalBackend
import io.hammerhead.companionapp.ble.models.ServerMessage
import io.hammerhead.companionapp.data.DataStoreKarooRepository
import io.hammerhead.companionapp.stubs.KarooDeviceStub
import io.hammerhead.companionapp.ui.screens.k2Result
import io.hammerhead.companionapp.ui.screens.qrpairing.QrPairingViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowBluetoothDevice

/** Pairing: a Karoo picked by its QR code or from the list of scanned Karoos, bonded and set up. */
@Config(shadows = [KarooDeviceStub.RecordingGattServer::class])
class PairingJobsTest : ActivityJobTest() {
    private val address = "00:11:22:33:44:02"
    private val code = "https://karoo.example/pair?karooBluetoothName=Karoo%20789"
    private val scanner get() = shadowOf(app.getSystemService(BluetoothManager::class.java).adapter.bluetoothLeScanner)

    override fun beforeLaunch() {
        super.beforeLaunch()
        scanner.addScanResult(k2Result("00:11:22:33:44:01", "Karoo 123"))
        scanner.addScanResult(k2Result(address, "Karoo 789"))
    }

    /** The Pairing screen of the Karoo at [address]: it bonds that Karoo, which the device accepts here. */
    private fun checkPairingOfTheScannedKaroo() {
        waitForText("Loading…")
        idleUntil { runBlocking { DataStoreKarooRepository(app).bondedKaroos.first() } == setOf(address) }
    }

    /** From How to pair to the QR screen, with the camera allowed; its ViewModel once it has scanned [karoos] Karoos. */
    private fun toQrScreen(karoos: Int = 2): QrPairingViewModel {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // What ML Kit's start-up provider does when the app's process starts, once for all tests here.
        MlKitContext.initializeIfNeeded(app)
        toHowToPair()
        compose.onNodeWithText("Next").performClick()
        waitForText("Scan the QR code on your Karoo")
        // The camera and ML Kit can't run here: the decoded text goes to the QR screen's ViewModel as
        // the scanner's callback hands it on.
        val navigation = compose.activity.viewModelStore.let { store -> store.keys().map { store[it]!! } }
            .first { it.javaClass.simpleName == "NavControllerViewModel" }
        @Suppress("UNCHECKED_CAST")
        val entries = navigation.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(navigation) as Map<String, ViewModelStore>
        val model = entries.values.flatMap { store -> store.keys().map { store[it] } }.filterIsInstance<QrPairingViewModel>().single()
        idleUntil { model.state.value.scannedKaroos.size == karoos }
        return model
    }

    @Test
    fun qrTextLeadsToPairingOfTheKarooItNames() {
        KarooDeviceStub(app, address).acceptBond()
        val model = toQrScreen()
        compose.runOnIdle { model.submitQrCode(code) }
        checkPairingOfTheScannedKaroo()
    }

    @Test
    fun aKarooWithoutANameIsNotPairedBeforeACodeIsRead() {
        scanner.addScanResult(k2Result("00:11:22:33:44:03", null))
        val model = toQrScreen(karoos = 3)
        compose.waitForIdle()
        assertNull(model.state.value.scannedKaroo)
        compose.onNodeWithText("Scan the QR code on your Karoo").assertExists()
    }

    @Test
    fun theSameCodeReadAgainAfterBackFromPairingPairsAgain() {
        val karoo = KarooDeviceStub(app, address)
        // The first bond waits for the Karoo, and the user goes back to the scanner meanwhile.
        shadowOf(karoo.device).setCreatedBond(true)
        val model = toQrScreen()
        compose.runOnIdle { model.submitQrCode(code) }
        waitForText("Loading…")
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        waitForText("Scan the QR code on your Karoo")
        karoo.acceptBond()
        compose.runOnIdle { model.submitQrCode(code) }
        checkPairingOfTheScannedKaroo()
    }

    @Test
    fun karooPickedFromTheListLeadsToItsPairing() {
        KarooDeviceStub(app, address).acceptBond()
        toHowToPair()
        // Without the camera, How to pair falls back to the list.
        compose.onNodeWithText("Next").performClick()
        answerPermissions(granted = false)
        waitForText("Karoo 789")
        compose.onNodeWithText("Karoo 789").performClick()
        checkPairingOfTheScannedKaroo()
    }

    /** A Karoo whose user accepts the bond at once: bonded as the phone asks, and the broadcast sent right then. */
    @Implements(BluetoothDevice::class)
    class QuickBond : ShadowBluetoothDevice() {
        @RealObject
        private lateinit var device: BluetoothDevice

        @Implementation
        override fun createBond(): Boolean {
            setBondState(BluetoothDevice.BOND_BONDED)
            RuntimeEnvironment.getApplication().sendBroadcast(Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED).putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_BONDING))
            return true
        }
    }

    @Test
    @Config(shadows = [QuickBond::class])
    fun bondedKarooStepsThroughThePairedWizardToConnectedAndHearsPairingCompleted() {
        val karoo = KarooDeviceStub(app, address)
        toHowToPair()
        compose.onNodeWithText("Next").performClick()
        answerPermissions(granted = false)
        waitForText("Karoo 789")
        compose.onNodeWithText("Karoo 789").performClick()
        // The Karoo bonds at once, connects and tells its capabilities: no bridge, so no sign-in hand-off.
        checkPairingOfTheScannedKaroo()
        karoo.connect()
        LocalBackend.sendCapabilities(karoo, """{"deviceId":"K789","romVersion":"1.0","hardwareType":"k2"}""")
        waitForText("Notifications")
        compose.onNodeWithText("Skip").performClick()
        waitForText("Reset your password")
        compose.onNodeWithText("Reset your password").performClick()
        waitForText("Features")
        compose.onNodeWithText("Done").performClick()
        waitForText("Your Karoo is connected")
        karoo.receive(ServerMessage.Type.PAIRING_COMPLETED.ordinal)
    }
}
