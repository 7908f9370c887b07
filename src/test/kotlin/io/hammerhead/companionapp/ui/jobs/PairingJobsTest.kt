package io.hammerhead.companionapp.ui.jobs

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Intent
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import io.hammerhead.companionapp.ble.models.ClientMessage
import io.hammerhead.companionapp.ble.models.ServerMessage
import io.hammerhead.companionapp.data.DataStoreKarooRepository
import io.hammerhead.companionapp.stubs.KarooDeviceStub
import io.hammerhead.companionapp.ui.screens.k2Result
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Pairing: a Karoo picked from the list of scanned Karoos, bonded and set up. */
@Config(shadows = [KarooDeviceStub.RecordingGattServer::class])
class PairingJobsTest : ActivityJobTest() {
    private val address = "00:11:22:33:44:02"

    override fun beforeLaunch() {
        super.beforeLaunch()
        val scanner = shadowOf(app.getSystemService(BluetoothManager::class.java).adapter.bluetoothLeScanner)
        scanner.addScanResult(k2Result("00:11:22:33:44:01", "Karoo 123"))
        scanner.addScanResult(k2Result(address, "Karoo 789"))
    }

    /** The Pairing screen of the Karoo at [address]: it bonds that Karoo, which the device accepts here. */
    private fun checkPairingOfTheScannedKaroo() {
        waitForText("Loading…")
        idleUntil { runBlocking { DataStoreKarooRepository(app).bondedKaroos.first() } == setOf(address) }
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

    @Test
    fun bondedKarooStepsThroughThePairedWizardToConnectedAndHearsPairingCompleted() {
        val karoo = KarooDeviceStub(app, address)
        shadowOf(karoo.device).setCreatedBond(true)
        toHowToPair()
        compose.onNodeWithText("Next").performClick()
        answerPermissions(granted = false)
        waitForText("Karoo 789")
        compose.onNodeWithText("Karoo 789").performClick()
        waitForText("Loading…")
        // The Karoo accepts the bond, connects and tells its capabilities: no bridge, so no sign-in hand-off.
        karoo.acceptBond()
        idleUntil { shadowOf(app).registeredReceivers.any { it.intentFilter.hasAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED) } }
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, karoo.device)
            .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED).putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_BONDING))
        karoo.connect()
        karoo.send(ClientMessage.Type.CAPABILITIES.ordinal, """{"deviceId":"K789","romVersion":"1.0","hardwareType":"k2"}""".encodeToByteArray())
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
