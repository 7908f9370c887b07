package io.hammerhead.companionapp.ui.jobs

import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import io.hammerhead.companionapp.api.AuthServiceApi
import io.hammerhead.companionapp.data.models.Env
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Settings' rows and Manage account, signed in on the stand-in with no Karoo yet. Settings does not scroll: a tall screen. */
@Config(qualifiers = "w411dp-h1400dp")
class SettingsJobsTest : ActivityJobTest() {
    /**
     * The inherited step grants the Bluetooth permissions; the sign-in then runs before launch, so
     * Home opens on the signed-in empty state instead of Get Started.
     */
    override fun beforeLaunch() {
        super.beforeLaunch()
        signedInOnLocalBackend()
    }

    /** Home, signed in and empty, opens Settings from its top bar. */
    private fun toSettings() {
        // The title is read from the app's string resources instead of being written out here.
        waitForText(app.getString(io.hammerhead.companionapp.R.string.empty_title))
        openSettingsFromHome()
        // Settings counts as open once the account's e-mail shows on it.
        waitForText("ann@mail.example")
    }

    @Test
    fun settingsRowsOpenTheirPagesShareLogsAndSwitchEnvironments() {
        toSettings()
        compose.onNodeWithText("Notifications").performClick()
        // nextStartedActivity takes the oldest recorded intent off the shadow application's list,
        // so each check reads the intent started by the click just before it.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_DETAIL_SETTINGS, shadowOf(app).nextStartedActivity.action)
        compose.onNodeWithText("Legal").performClick()
        assertEquals("https://www.vendor.example/legal", shadowOf(app).nextStartedActivity.dataString)

        compose.onNodeWithText("Share logs").performClick()
        waitForText("Logs shared")
        assertEquals(1, stub!!.logArchives().size)
        compose.onNodeWithText("Contact support").performClick()
        val email = shadowOf(app).nextStartedActivity
        // The action and the single recipient are compared together, so one assertion covers both;
        // a second recipient would make single() throw.
        assertEquals(listOf(Intent.ACTION_SENDTO, "support@vendor.example"), listOf(email.action, email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single()))
        assertTrue(email.getStringExtra(Intent.EXTRA_SUBJECT)!!.startsWith("Companion app logs "))

        // The permissions row leads to the Features page, and its Done button brings the user back
        // to Settings, where Environment is then waited for.
        compose.onNodeWithText("App permissions").performClick()
        waitForText("Features")
        compose.onNodeWithText("Done").performClick()
        waitForText("Environment")
        compose.onNodeWithText("Environment").performClick()
        waitForText("Change ENV")
        // Only the presence of the other environment options is checked; none is picked.
        listOf("PROD", "STAGE").forEach { compose.onNodeWithText(it).assertExists() }
    }

    @Test
    fun manageAccountSignsOut() {
        toSettings()
        compose.onNodeWithText("Manage account").performClick()
        waitForText("Sign out")
        compose.onNodeWithText("Sign out").performClick()
        waitForText("Sign out?")
        compose.onNodeWithText("OK").performClick()
        // Signed out with no Karoo, the app is not set up any more.
        waitForText("Get started")
    }

    /** From Manage account, the deletion confirmed in its dialog, whose button waits for the check box. */
    private fun deleteAccount() {
        toSettings()
        compose.onNodeWithText("Manage account").performClick()
        waitForText("Sign out")
        // "Delete account" is both the page's entry and, once the dialog is open, its confirm
        // button: the first node is taken here and the last one below.
        compose.onAllNodesWithText("Delete account").onFirst().performClick()
        waitForText("Delete your account?")
        val delete = compose.onAllNodesWithText("Delete account").onLast()
        // This first click comes before the check box is ticked, and the dialog must still be open
        // after it.
        delete.performClick()
        compose.onNodeWithText("Delete your account?").assertExists()
        // onNode fails unless exactly one toggleable node exists, so the dialog's check box must
        // be the only one on screen.
        compose.onNode(isToggleable()).performClick()
        delete.performClick()
    }

    @Test
    fun aDeletionThatFailsShowsItsStateAndKeepsTheSession() {
        stub!!.stop()
        stub = null
        deleteAccount()
        waitForText("Deleting failed. Try again")
        // The e-mail still being shown means the session survived the failed deletion.
        compose.onNodeWithText("ann@mail.example").assertExists()
    }

    @Test
    fun manageAccountDeletesTheAccountOnceConfirmed() {
        deleteAccount()
        waitForText("Get started")
        val signIn = runCatching { runBlocking { AuthServiceApi.create(Env.LOCAL).signIn("ann@mail.example", "secret123") } }
        assertTrue(signIn.isFailure)
    }
}
