package io.hammerhead.companionapp.ui.jobs

import android.bluetooth.BluetoothManager
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import io.hammerhead.companionapp.data.DataStoreKarooRepository
import io.hammerhead.companionapp.stubs.KarooDeviceStub
import io.hammerhead.companionapp.ui.screens.k2Result
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.junit.Test

/** Pairing: a Karoo picked from the list of scanned Karoos. */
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
}
