/*
 * Drives AuthManager against LocalBackend through sign-up, sign-in, sign-out, account deletion,
 * handing a session to another manager, and refreshing a session close to its expiry. The
 * in-memory session from getSession and the session stored in settings are checked separately. The
 * stored one is written later, so it is polled with eventually. Refresh waits for networkUp to
 * report a network to the manager's callbacks, so the tests that expect a refresh call networkUp
 * after startAsync.
 */
package io.hammerhead.companionapp.api

import android.app.Application
import io.hammerhead.companionapp.api.LocalBackend.Companion.accessToken
import io.hammerhead.companionapp.api.LocalBackend.Companion.eventually
import io.hammerhead.companionapp.data.models.SignUpResult
import io.hammerhead.companionapp.data.models.User
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthManagerTest {
    private val backend = LocalBackend()
    private val auth = backend.authManager()

    @After
    fun tearDown() {
        auth.stop()
        backend.close()
    }

    /**
     * The first value of the stored session flow, read blocking; it is null when signed out.
     */
    private fun storedSession() = runBlocking { backend.settings.session.first() }

    @Test
    fun signUpSignsInAndStoresTheSession() = runBlocking {
        auth.startAsync()
        assertEquals(SignUpResult.SIGN_UP_SUCCESS, auth.signUp("ann@mail.example", "secret123"))
        assertEquals("ann@mail.example", auth.getSession()?.user?.email)
        // The DataStore write follows the sign-up, so the stored session is polled instead of read
        // once.
        eventually { storedSession()?.user?.email == "ann@mail.example" }

        assertEquals(SignUpResult.ALREADY_REGISTERED, auth.signUp("ann@mail.example", "other123"))
    }

    @Test
    fun wrongPasswordIsRefused() = runBlocking {
        auth.signUp("bob@mail.example", "secret123")
        auth.signOut()
        assertFalse(auth.signIn("bob@mail.example", "wrong"))
        assertNull(auth.getSession())
        assertTrue(auth.signIn("bob@mail.example", "secret123"))
        assertTrue(auth.isAuthed())
    }

    @Test
    fun sessionNearItsExpiryIsRefreshed() = runBlocking {
        auth.signUp("cy@mail.example", "secret123")
        val session = auth.getSession()!!
        // Seconds since the epoch, the unit that accessToken's exp takes.
        val now = System.currentTimeMillis() / 1000
        // Stored as if it had been issued long ago: it expires within the refresh threshold.
        val old = User.Session.fromTokens(accessToken(session.user.userId, "cy@mail.example", now + 60), session.refreshToken)
        backend.settings.updateSession(old)

        // A fresh manager loads the stored session, as the app does when it starts again.
        val restarted = backend.authManager()
        restarted.startAsync()
        backend.networkUp()
        // Passes once a new access token is stored whose expiry lies beyond the refresh threshold
        // from now; the old token ran out at now + 60.
        eventually { storedSession()?.let { it.accessToken != old.accessToken && it.expiresAt > now + AuthManager.SESSION_REFRESH_THRESHOLD } == true }
        assertEquals(session.user, restarted.getSession()?.user)
        restarted.stop()
    }

    @Test
    fun refreshRefusedSignsOut() = runBlocking {
        val now = System.currentTimeMillis() / 1000
        // The server does not know this refresh token, so the refresh is refused.
        backend.settings.updateSession(User.Session.fromTokens(accessToken("u1", "dee@mail.example", now + 60), "unknown-refresh-token"))
        auth.startAsync()
        backend.networkUp()
        eventually { storedSession() == null }
        assertNull(auth.getSession())
    }

    @Test
    fun deleteAccountSignsOutForGood() = runBlocking {
        auth.signUp("eve@mail.example", "secret123")
        assertTrue(auth.deleteAccount())
        assertNull(auth.getSession())
        assertFalse(auth.signIn("eve@mail.example", "secret123"))
        // With no session left, a second deletion reports false.
        assertFalse(auth.deleteAccount())
    }

    @Test
    fun authHandoffSignsInTheOtherSide() = runBlocking {
        // Without a session there is no handoff.
        assertNull(auth.generateAuthHandoff())
        auth.signUp("fay@mail.example", "secret123")
        val user = auth.getSession()!!.user
        val handoff = auth.generateAuthHandoff()!!
        assertEquals(user.userId, handoff.userId)
        assertEquals(user.email, handoff.email)

        // A proxy token handed over is refreshed into a full session of the same user.
        val other = backend.authManager()
        other.startAsync()
        other.onTokenResponse(handoff)
        backend.networkUp()
        // getSession suspends, so the polled condition wraps it in its own runBlocking.
        eventually { runBlocking { other.getSession()?.isValid == true } }
        assertEquals(user, other.getSession()?.user)
        other.stop()
    }
}
