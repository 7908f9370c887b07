package io.hammerhead.companionapp.ui.screens

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import io.hammerhead.companionapp.CompanionApp
import io.hammerhead.companionapp.ShareActivity
import io.hammerhead.companionapp.api.ImportHandlerTest
import io.hammerhead.companionapp.api.LocalBackend
import io.hammerhead.companionapp.ble.models.ClientMessage
import io.hammerhead.companionapp.ble.models.ServerMessage
import io.hammerhead.companionapp.data.DataStoreKarooRepository
import io.hammerhead.companionapp.data.DataStoreUserSettingsRepository
import io.hammerhead.companionapp.data.KarooBondManager
import io.hammerhead.companionapp.data.models.Env
import io.hammerhead.companionapp.stubs.CloudApiStub
import io.hammerhead.companionapp.stubs.KarooDeviceStub
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The share flow from ShareActivity, with the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [KarooDeviceStub.RecordingGattServer::class])
class ShareActivityTest {
    private val app = RuntimeEnvironment.getApplication() as CompanionApp
    private val cloud = CloudApiStub.start(8080)
    /**
     * The SupervisorJob keeps one failed child from cancelling the rest; the scope goes to
     * KarooBondManager and is cancelled after the test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @get:Rule
    val compose = createEmptyComposeRule()

    init {
        runBlocking { DataStoreUserSettingsRepository(app).updateEnv(Env.LOCAL) }
        LocalBackend.bluetoothReady()
    }

    @After
    fun stop() {
        cloud.stop()
        scope.cancel()
    }

    /**
     * send carries only ACTION_SEND and a MIME type; link adds the URL as EXTRA_TEXT.
     */
    private fun send(type: String) = Intent(app, ShareActivity::class.java).setAction(Intent.ACTION_SEND).setType(type)
    private fun link(url: String) = send("text/plain").putExtra(Intent.EXTRA_TEXT, url)
    private fun waitFor(text: String) = compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
    /**
     * The sign-up's result is not checked; the later steps rely on the session it leaves in the
     * DataStore.
     */
    private fun signIn() = runBlocking { app.authManager.signUp("ann@mail.example", "secret123") }

    @Test
    fun anEmptyShareFinishes() {
        // A text share with no EXTRA_TEXT leaves the activity finishing right after create().
        assertTrue(Robolectric.buildActivity(ShareActivity::class.java, send("text/plain")).create().get().isFinishing)
    }

    @Test
    fun aPlaceALinkAndAFileAreImportedAndEndOnTheKaroo() {
        signIn()
        val karoo = KarooDeviceStub(app)
        karoo.acceptBond()
        // acceptBond is called first, so the bond that bondDevice asks for completes.
        runBlocking { KarooBondManager(app, scope, DataStoreKarooRepository(app)).bondDevice(karoo.device.address) }
        ActivityScenario.launch<ShareActivity>(link("geo:46.2044,6.1432?q=Jet%20d'Eau")).use {
            karoo.connect()
            LocalBackend.sendCapabilities(karoo, """{"deviceId":"K123","romVersion":"1.0","hardwareType":"k2"}""")
            waitFor("Location sent to your Karoo")
            val location = ByteBuffer.wrap(karoo.receive(ServerMessage.Type.SHARED_LOCATION.ordinal))
            // The buffer reads big-endian by default: two 8-byte doubles, then one byte holding
            // the name's length, 9.
            assertEquals(listOf(46.2044, 6.1432, 9), listOf(location.double, location.double, location.get().toInt()))
            // The name starts after 8 + 8 + 1 = 17 bytes and runs for the 9 bytes of the length
            // byte, giving the decoded q value.
            assertEquals("Jet d'Eau", String(location.array(), 17, 9))
        }

        val file = Uri.parse("content://shared.files/Ride.gpx")
        // Registering the provider under the URI's authority lets the content URI resolve, and its
        // stream yields the minimal GPX body.
        Robolectric.setupContentProvider(ImportHandlerTest.SharedFiles::class.java, "shared.files")
        shadowOf(app.contentResolver).registerInputStream(file, "<gpx/>".byteInputStream())
        // The same flow is checked once for a route link and once for a GPX file attached as a
        // stream.
        for (share in listOf(link("https://maps.example/routes/Alpine%20Loop"), send("application/gpx+xml").putExtra(Intent.EXTRA_STREAM, file))) {
            // Imported on the stand-in, the route goes to the Karoo, which tells when its sync completes.
            ActivityScenario.launch<ShareActivity>(share).use {
                waitFor("Sending to your Karoo…")
                // The app's DOCUMENT_SYNCED message must arrive before the Karoo answers.
                karoo.receive(ServerMessage.Type.DOCUMENT_SYNCED.ordinal)
                // HTTP_TAG names the sync, and SYNC_COMPLETE then reports that same tag as done.
                val syncComplete = {
                    karoo.send(ClientMessage.Type.HTTP_TAG.ordinal, "route".encodeToByteArray())
                    karoo.send(ClientMessage.Type.SYNC_COMPLETE.ordinal, """{"syncTag":"route"}""".encodeToByteArray())
                }
                syncComplete()
                // The answer is sent once and also handed to await, together with a check that
                // idles the main looper and returns the "Sent to your Karoo" node, or null while
                // it is absent.
                KarooDeviceStub.await(syncComplete) {
                    shadowOf(Looper.getMainLooper()).idle()
                    compose.onAllNodes(hasText("Sent to your Karoo")).fetchSemanticsNodes().firstOrNull()
                }
            }
        }
    }

    @Test
    fun aSignedOutShareOffersSignIn() {
        // The process keeps the DataStore, with the session of an earlier test of this class
        runBlocking { app.authManager.signOut() }
        ActivityScenario.launch<ShareActivity>(link("https://maps.example/r/1")).use {
            waitFor("Sign in to send this to your Karoo.")
            compose.onNodeWithText("Sign in").performClick()
            waitFor("E-mail")
        }
    }

    @Test
    fun aNetworkFailureOffersRetry() {
        signIn()
        cloud.stop()
        ActivityScenario.launch<ShareActivity>(link("https://maps.example/r/1")).use {
            waitFor("Retry")
        }
    }
}
