/*
 * Runs the account flows end to end through CompanionAppActivity. Covered are the pairing guide's
 * help sheet and button layout, sign-in with a wrong and then a right password, sign-up form
 * checks, and the external-provider sign-in with and without a matching account. Before launch, a
 * CloudApiStub is started on port 8080 and an account is signed up there, so sign-ins have an
 * account to find. Success is checked by reading the stored session's e-mail back from
 * DataStoreUserSettingsRepository.
 */
package io.hammerhead.companionapp.ui.jobs

import android.content.Intent
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import io.hammerhead.companionapp.api.AuthServiceApi
import io.hammerhead.companionapp.data.DataStoreUserSettingsRepository
import io.hammerhead.companionapp.data.models.Env
import io.hammerhead.companionapp.stubs.SramSignInStub
import io.hammerhead.companionapp.ui.theme.defaultPadding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * How to pair with its help sheet and sign-in shortcut; sign in, sign up and SRAM sign-in against
 * the stand-in, SRAM's browser login through the sign-in stand-in.
 */
class AccountJobsTest : ActivityJobTest() {
    override fun beforeLaunch() {
        super.beforeLaunch()
        useLocalBackend()
        // The account is created directly through AuthServiceApi before the activity starts, so
        // the UI only ever signs in to it.
        runBlocking { AuthServiceApi.create(Env.LOCAL).signUp("ann@mail.example", "secret123") }
    }

    /**
     * Reads the first value of the stored session flow; the result is null when no session, user
     * or e-mail is stored.
     */
    private fun signedInEmail() = runBlocking { DataStoreUserSettingsRepository(app).session.first()?.user?.email }

    /**
     * performTextReplacement replaces a field's whole text, so filling the same label again
     * overwrites it instead of appending.
     */
    private fun fill(vararg fields: Pair<String, String>) =
        fields.forEach { (label, text) -> compose.onNodeWithText(label).performTextReplacement(text) }

    /** The sign-in shortcut of How to pair. */
    private fun toSignIn() {
        toHowToPair()
        compose.onNodeWithText("Log in").performClick()
        // The forgot-password link marks that the sign-in screen is showing.
        waitForText("Forgot your password?")
    }

    @Test
    fun howToPairOpensTheHelpSheet() {
        toHowToPair()
        compose.onNodeWithText("I can't do this").performClick()
        waitForText("Help with pairing")
    }

    @Test
    fun howToPairKeepsItsButtonsAtTheFootOfTheScreen() {
        toHowToPair()
        // Below the last button lies only the layout's padding.
        val bottom = compose.onRoot().getBoundsInRoot().bottom - defaultPadding
        // The 1dp tolerance absorbs rounding in the layout's bounds.
        assertEquals(bottom.value, compose.onNodeWithText("Log in").getBoundsInRoot().bottom.value, 1f)
    }

    @Test
    fun signInFromHowToPairShowsAWrongPasswordThenSignsIn() {
        toSignIn()
        fill("E-mail" to "ann@mail.example", "Password" to "wrong")
        // Matching both the text and a click action picks the button, not another node that also
        // reads Sign in.
        val signIn = compose.onNode(hasText("Sign in") and hasClickAction())
        signIn.performClick()
        waitForText("Signing in failed. Check your e-mail and password.")

        fill("Password" to "secret123")
        // The same node is clicked again after only the password is corrected; the e-mail field
        // keeps its text.
        signIn.performClick()
        // Signed in, the app leaves sign-in and How to pair for Home, and keeps the session.
        waitForText(app.getString(io.hammerhead.companionapp.R.string.empty_title))
        assertEquals("ann@mail.example", signedInEmail())
    }

    @Test
    fun signUpChecksTheFormThenWelcomes() {
        toSignIn()
        compose.onNodeWithText("Sign up").performClick()
        waitForText("Confirm password")
        // The form errors appear one at a time: first the invalid e-mail, then, once the e-mail is
        // valid, the mismatch between secret and secreT.
        fill("E-mail" to "bob@mail", "Password" to "secret", "Confirm password" to "secreT")
        val signUp = compose.onNode(hasText("Sign up") and hasClickAction())
        signUp.performClick()
        waitForText("Enter a valid e-mail address.")
        fill("E-mail" to "bob@mail.example")
        signUp.performClick()
        waitForText("The passwords do not match.")
        fill("Confirm password" to "secret")
        signUp.performClick()
        waitForText("Create your free Hammerhead account")
        assertEquals("bob@mail.example", signedInEmail())
    }

    @Test
    @Config(shadows = [SramSignInStub.Login::class, SramSignInStub.Logout::class], instrumentedPackages = ["com.auth0.android.provider"])
    fun sramWithoutAnAccountOpensTheSramScreenAndWithOneSignsIn() {
        toSignIn()
        val sramText = "Link your SRAM ID to a Hammerhead account to continue."
        // SramSignInStub.email sets the e-mail that the shadowed login returns; an address with no
        // account leads to the linking screen.
        SramSignInStub.email = "new@mail.example"
        compose.onNodeWithText("SRAM").performClick()
        waitForText(sramText)
        compose.onNodeWithText("Continue").performClick()
        val page = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        // Continue opens a browser view on the local server's linking page, with a token of 36 hex
        // digits and dashes.
        assertTrue(page.dataString, page.dataString!!.matches(Regex("""http://localhost:8080/sram/auth\?token=[0-9a-f-]{36}""")))
        waitForText("Forgot your password?")

        compose.onNodeWithText("SRAM").performClick()
        waitForText(sramText)
        compose.onNodeWithText("Cancel").performClick()
        waitForText("Forgot your password?")
        // Cancel returns to sign-in without starting any activity.
        assertNull(shadowOf(app).nextStartedActivity)

        // With the e-mail of the account signed up before launch, the login goes straight to Home
        // and stores the session.
        SramSignInStub.email = "ann@mail.example"
        compose.onNodeWithText("SRAM").performClick()
        waitForText(app.getString(io.hammerhead.companionapp.R.string.empty_title))
        assertEquals("ann@mail.example", signedInEmail())
    }
}
