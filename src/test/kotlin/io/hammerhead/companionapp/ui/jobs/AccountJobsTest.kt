package io.hammerhead.companionapp.ui.jobs

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import io.hammerhead.companionapp.api.AuthManager
import io.hammerhead.companionapp.api.AuthServiceApi
import io.hammerhead.companionapp.api.LocalBackend.Companion.accessToken
import io.hammerhead.companionapp.api.SramAuthManager
import io.hammerhead.companionapp.api.SramAuthResponse
import io.hammerhead.companionapp.data.DataStoreUserSettingsRepository
import io.hammerhead.companionapp.data.models.Env
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException

/**
 * How to pair with its help sheet and sign-in shortcut; sign in, sign up and SRAM sign-in against
 * the stand-in. SRAM's browser hand-off belongs to a sign-in service that is not rebuilt: in its
 * place the app's AuthManager gets the temp token of the stand-in's 409 to the app's own client.
 */
class AccountJobsTest : ActivityJobTest() {
    private lateinit var tempToken: String

    override fun beforeLaunch() {
        super.beforeLaunch()
        useLocalBackend()
        val api = AuthServiceApi.create(Env.LOCAL)
        runBlocking { api.signUp("ann@mail.example", "secret123") }
        val exp = System.currentTimeMillis() / 1000 + 3600
        val request = AuthServiceApi.SramAuthRequest(accessToken("sram-1", "new@mail.example", exp), "sram-refresh")
        val conflict = runCatching { runBlocking { api.sramAuth(request) } }.exceptionOrNull() as HttpException
        assertEquals(409, conflict.code())
        tempToken = Json.decodeFromString(AuthServiceApi.TempLookupResponse.serializer(), conflict.response()!!.errorBody()!!.string()).tempToken
        AuthManager::class.java.getDeclaredField("sramAuthManager").apply { isAccessible = true }.set(app.authManager, object : SramAuthManager {
            override suspend fun startSSO(activity: Activity) = SramAuthResponse.TempToken(tempToken)
        })
    }

    private fun signedInEmail() = runBlocking { DataStoreUserSettingsRepository(app).session.first()?.user?.email }

    private fun fill(vararg fields: Pair<String, String>) =
        fields.forEach { (label, text) -> compose.onNodeWithText(label).performTextReplacement(text) }

    /** The sign-in shortcut of How to pair. */
    private fun toSignIn() {
        toHowToPair()
        compose.onNodeWithText("Log in").performClick()
        waitForText("Forgot your password?")
    }

    @Test
    fun howToPairOpensTheHelpSheet() {
        toHowToPair()
        compose.onNodeWithText("I can't do this").performClick()
        waitForText("Help with pairing")
    }

    @Test
    fun signInFromHowToPairShowsAWrongPasswordThenSignsIn() {
        toSignIn()
        fill("E-mail" to "ann@mail.example", "Password" to "wrong")
        val signIn = compose.onNode(hasText("Sign in") and hasClickAction())
        signIn.performClick()
        waitForText("Signing in failed. Check your e-mail and password.")

        fill("Password" to "secret123")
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
    fun sramConflictOpensTheSramScreenWhichOpensTheLinkPageOrCancels() {
        toSignIn()
        val sramText = "Link your SRAM ID to a Hammerhead account to continue."
        compose.onNodeWithText("SRAM").performClick()
        waitForText(sramText)
        compose.onNodeWithText("Continue").performClick()
        val page = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("http://localhost:8080/sram/auth?token=$tempToken", page.dataString)
        waitForText("Forgot your password?")

        compose.onNodeWithText("SRAM").performClick()
        waitForText(sramText)
        compose.onNodeWithText("Cancel").performClick()
        waitForText("Forgot your password?")
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
