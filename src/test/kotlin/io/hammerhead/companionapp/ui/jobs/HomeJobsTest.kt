/*
 * Exercises Home with two bonded devices built from KarooDeviceStub, signed in on the local
 * backend before launch. Each test connects a device through the recording GATT server shadow,
 * pushes capability JSON and ClientMessage frames, and waits for the UI to reflect them. Covered
 * are battery, sync state, live-tracking sharing, switching the active device, copying from the
 * details sheet, the sign-in handoff, removal, and the tour for one hardware type. The 1400dp
 * screen height lets the details sheet fit.
 */
package io.hammerhead.companionapp.ui.jobs

import android.content.ClipboardManager
import android.content.Intent
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import io.hammerhead.companionapp.api.LocalBackend
import io.hammerhead.companionapp.ble.models.ClientMessage
import io.hammerhead.companionapp.ble.models.ServerMessage
import io.hammerhead.companionapp.data.DataStoreKarooRepository
import io.hammerhead.companionapp.data.DataStoreUserSettingsRepository
import io.hammerhead.companionapp.stubs.KarooDeviceStub
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.util.concurrent.CompletableFuture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Home with two paired Karoos, signed in on the stand-in; the details sheet needs a tall screen. */
@Config(shadows = [KarooDeviceStub.RecordingGattServer::class], qualifiers = "w411dp-h1400dp")
class HomeJobsTest : ActivityJobTest() {
    /**
     * These are two devices at fixed addresses; the removal test expects the bonded set to shrink
     * to the second one's address.
     */
    private val first = KarooDeviceStub(app, "AA:BB:CC:DD:EE:01")
    private val second = KarooDeviceStub(app, "AA:BB:CC:DD:EE:02")

    override fun beforeLaunch() {
        super.beforeLaunch()
        signedInOnLocalBackend()
        listOf(first to "Karoo 1", second to "Karoo 2").forEach { (karoo, name) ->
            karoo.acceptBond()
            shadowOf(karoo.device).setName(name)
            runBlocking { DataStoreKarooRepository(app).addKaroo(karoo.device.address) }
        }
    }

    /**
     * Connects, then sends the capabilities JSON. hardwareType defaults to k2; the tour test
     * passes k24.
     */
    private fun connect(karoo: KarooDeviceStub, id: String, hardwareType: String = "k2") {
        karoo.connect()
        LocalBackend.sendCapabilities(karoo, """{"deviceId":"$id","romVersion":"1.2","hardwareType":"$hardwareType"}""")
    }

    /**
     * Frames are typed by the enum's ordinal, so reordering ClientMessage.Type changes what the
     * stub sends.
     */
    private fun send(karoo: KarooDeviceStub, type: ClientMessage.Type, text: String) = karoo.send(type.ordinal, text.encodeToByteArray())

    /** The details sheet of the Karoo on the current page, through the info button beside its name at the bottom. */
    private fun details(name: String) {
        // The last clickable node that has a sibling showing the name is taken as the info button.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(name))).onLast().performClick()
        waitForText("Device ID")
    }

    @Test
    fun twoKaroosShowStatusBatterySyncAndLiveTrackingAndTheActiveOneSwitches() {
        waitForText("Karoo 1")
        connect(first, "KAROO-1")
        send(first, ClientMessage.Type.BATTERY_STATUS, """{"percent":57}""")
        send(first, ClientMessage.Type.LIVE_TRACKING, """{"link":"https://live.example/k/1","active":true}""")
        waitForText("57%")
        compose.onNodeWithText("Connected").assertExists()
        // The sync URL and tag go first, then SYNC_COMPLETE with the same tag, after which Home
        // shows Up to date.
        send(first, ClientMessage.Type.HTTP_URL, "https://sync.example/routes")
        send(first, ClientMessage.Type.HTTP_TAG, "route")
        send(first, ClientMessage.Type.SYNC_COMPLETE, """{"syncTag":"route"}""")
        waitForText("Up to date")

        compose.onNodeWithText("Live tracking").performClick()
        // Live tracking opens a share chooser; the EXTRA_TEXT of the wrapped intent is the link
        // the device sent.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        assertEquals("https://live.example/k/1", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        // The second Karoo, on the next page, connects after the first, which stays active until it is switched;
        // the phone stores what the active Karoo sends.
        second.connect()
        compose.onRoot().performTouchInput { swipeLeft() }
        waitForText("Karoo 2")
        waitForText("Hammerhead Companion")
        // Clicking the inactive second device's status makes it active, after which it shows
        // Connected.
        compose.onNodeWithText("Hammerhead Companion").performClick()
        waitForText("Connected")
        compose.onNodeWithText("Karoo 2").assertExists()
    }

    @Test
    fun detailsCopyIdsSignTheKarooInAndRemoveItOnceConfirmed() {
        waitForText("Karoo 1")
        connect(first, "KAROO-1")
        send(first, ClientMessage.Type.LIVE_TRACKING, """{"link":"https://live.example/k/1","active":true}""")
        waitForText("Live tracking")
        details("Karoo 1")
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        for (text in listOf("KAROO-1", "https://live.example/k/1")) {
            compose.onNodeWithText(text).performClick()
            // Clicking each value copies it, and the first clip item must equal the clicked text.
            assertEquals(text, clipboard.primaryClip!!.getItemAt(0).text.toString())
        }

        compose.onNodeWithText("Sign in").performClick()
        // The sign-in runs on the main looper, which has to run while the device waits.
        val received = CompletableFuture.supplyAsync { first.receive(ServerMessage.Type.AUTH_HANDOFF.ordinal).decodeToString() }
        idleUntil { received.isDone }
        val handoff = received.get()
        // The handoff text must contain both a user_id key and a refresh_token key.
        assertTrue(handoff, """"user_id":"""" in handoff && """"refresh_token":"""" in handoff)

        compose.onNodeWithText("Remove").performClick()
        waitForText("Remove Karoo 1?")
        compose.onNodeWithText("Yes").performClick()
        // Removal is checked in the stored bonded set, where only the second address may remain;
        // Home then shows that device.
        idleUntil { runBlocking { DataStoreKarooRepository(app).bondedKaroos.first() } == setOf(second.device.address) }
        waitForText("Karoo 2")
    }

    @Test
    fun theTourRunsOnceForAK24AndIsRetakenFromSettings() {
        waitForText("Karoo 1")
        // Passing k24 as the hardware type makes the tour start after the connection.
        connect(first, "KAROO-1", hardwareType = "k24")
        waitForText("Welcome to your Karoo's companion")
        compose.onNodeWithText("Start").performClick()
        for (title in listOf("Stay connected", "Live tracking", "Share locations")) {
            waitForText(title)
            compose.onNodeWithText("Next").performClick()
        }
        waitForText("Upload rides")
        compose.onNodeWithText("Finish").performClick()
        // Finishing stores that the tour was shown, and the last page leaves the screen.
        idleUntil { runBlocking { DataStoreUserSettingsRepository(app).getTourShown() } }
        compose.onNodeWithText("Upload rides").assertDoesNotExist()

        openSettingsFromHome()
        waitForText("Retake the tour")
        // Settings offers the tour again after it has been stored as shown.
        compose.onNodeWithText("Retake the tour").performClick()
        waitForText("Welcome to your Karoo's companion")
    }
}
