/*
 * Checks how User.Session is built from tokens. A session made from a JWT-style access token reads
 * the user id, e-mail and expiry from the token's Base64url JSON middle segment. A session made
 * from a proxy id starts invalid, and it is refreshing only when a refresh token is given. Tokens
 * with no payload segment, or with no subject, throw.
 */
package io.hammerhead.companionapp.data.models

import android.app.Application
import android.util.Base64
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
class UserSessionTest {
    /**
     * Builds a header.payload.signature string. The outer segments are fixed letters the tests
     * never check; only the URL-safe, unwrapped, unpadded middle segment carries data.
     */
    private fun token(payload: String) =
        "h." + Base64.encodeToString(payload.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) + ".s"

    @Test
    fun sessionFromTokensReadsTheJwtPayload() {
        val session = User.Session.fromTokens(
            // Base64url, as in a JWT: this payload's encoding holds a '-'.
            token("""{"sub":"u1","email":"r>>@b.example","exp":1700000000,"extra":true}"""),
            "refresh",
        )
        assertEquals(User("u1", "r>>@b.example"), session.user)
        assertEquals(1700000000L, session.expiresAt)
        assertTrue(session.isValid)
        assertFalse(session.isRefreshing)
        assertEquals("Bearer ${session.accessToken}", session.authHeader)

        // With no email claim, the payload still yields a user, and that user's email is null.
        assertNull(User.Session.fromTokens(token("""{"sub":"u2","exp":1}"""), "r").user.email)
    }

    @Test
    fun proxySessionWaitsForARefresh() {
        val session = User.Session.fromProxy("u1", "refresh")
        assertFalse(session.isValid)
        assertTrue(session.isRefreshing)
        // An empty refresh token means no refresh is pending.
        assertFalse(User.Session.fromProxy("u1", "").isRefreshing)
    }

    @Test(expected = Exception::class)
    fun tokenWithoutPayloadIsRejected() {
        User.Session.fromTokens("no-dots", "refresh")
    }

    @Test(expected = Exception::class)
    fun payloadWithoutSubjectIsRejected() {
        User.Session.fromTokens(token("""{"exp":1}"""), "refresh")
    }
}
