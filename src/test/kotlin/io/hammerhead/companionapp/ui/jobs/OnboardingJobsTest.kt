package io.hammerhead.companionapp.ui.jobs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import io.hammerhead.companionapp.data.DataStoreUserSettingsRepository
import io.hammerhead.companionapp.data.models.Env
import io.hammerhead.companionapp.data.models.SignUpResult
import io.hammerhead.companionapp.stubs.CloudApiStub
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Onboarding: a new user's start, the Bluetooth permissions and the environment switch. */
class OnboardingJobsTest : ActivityJobTest() {
    override fun beforeLaunch() {}

    @Test
    fun permissionsRefusedLeadFromGetStartedToNoBluetooth() {
        // A new user (no session, no bonded Karoo) is sent from Home to Get Started.
        waitForText("Get started")
        compose.onNodeWithText("Get started").performClick()
        answerPermissions(granted = false)
        waitForText("Bluetooth permissions are needed to connect to your Karoo.")
    }

    @Test
    fun environmentSwitchedToLocalIsKeptAfterARestart() {
        waitForText("Get started")
        val longPressable = SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick)
        compose.onNode(longPressable).performTouchInput { longClick() }
        compose.onNodeWithText("LOCAL").performClick()
        compose.onNodeWithText("Update").performClick()
        val settings = DataStoreUserSettingsRepository(app)
        idleUntil { runBlocking { settings.env.first() } == Env.LOCAL }

        // After a restart the dialog starts from the kept choice: Update alone keeps LOCAL, and the
        // app's API clients talk to the stand-in on this machine.
        compose.activityRule.scenario.recreate()
        waitForText("Get started")
        compose.onNode(longPressable).performTouchInput { longClick() }
        compose.onNodeWithText("Update").performClick()
        val stub = CloudApiStub.start(8080)
        try {
            assertEquals(SignUpResult.SIGN_UP_SUCCESS, runBlocking { app.authManager.signUp("ann@mail.example", "secret123") })
        } finally {
            stub.stop()
        }
        assertEquals(Env.LOCAL, runBlocking { settings.env.first() })
    }
}
