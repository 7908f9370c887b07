package io.hammerhead.companionapp.ui.screens

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import io.hammerhead.companionapp.CompanionApp
import io.hammerhead.companionapp.ShareActivity
import io.hammerhead.companionapp.api.ImportHandlerTest
import io.hammerhead.companionapp.api.LocalBackend
import io.hammerhead.companionapp.data.DataStoreUserSettingsRepository
import io.hammerhead.companionapp.data.models.Env
import io.hammerhead.companionapp.stubs.CloudApiStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The share flow from ShareActivity, with the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShareActivityTest {
    private val app = RuntimeEnvironment.getApplication() as CompanionApp
    private val cloud = CloudApiStub.start(8080)

    @get:Rule
    val compose = createEmptyComposeRule()

    init {
        runBlocking { DataStoreUserSettingsRepository(app).updateEnv(Env.LOCAL) }
        LocalBackend.bluetoothReady()
    }

    @After
    fun stopCloud() = cloud.stop()

    private fun send(type: String) = Intent(app, ShareActivity::class.java).setAction(Intent.ACTION_SEND).setType(type)
    private fun link(url: String) = send("text/plain").putExtra(Intent.EXTRA_TEXT, url)
    private fun waitFor(text: String) = compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
    private fun signIn() = runBlocking { app.authManager.signUp("ann@mail.example", "secret123") }

    @Test
    fun anEmptyShareFinishes() {
        assertTrue(Robolectric.buildActivity(ShareActivity::class.java, send("text/plain")).create().get().isFinishing)
    }

    @Test
    fun aLinkAndAFileAreImportedAndHandedToTheDevice() {
        signIn()
        val file = Uri.parse("content://shared.files/Ride.gpx")
        Robolectric.setupContentProvider(ImportHandlerTest.SharedFiles::class.java, "shared.files")
        shadowOf(app.contentResolver).registerInputStream(file, "<gpx/>".byteInputStream())
        for (share in listOf(link("https://maps.example/routes/Alpine%20Loop"), send("application/gpx+xml").putExtra(Intent.EXTRA_STREAM, file))) {
            // Imported on the stand-in: the flow goes on to the BLE layer's send to the device.
            ActivityScenario.launch<ShareActivity>(share).use { waitFor("Sending to your Karoo…") }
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
