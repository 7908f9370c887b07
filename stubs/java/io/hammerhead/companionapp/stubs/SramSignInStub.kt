/*
 * Stand-in for the SRAM sign-in service: the Auth0 tenant and its browser login, which are not
 * rebuilt. A Robolectric shadow of Auth0's WebAuthProvider builders: login answers, with no browser,
 * the Credentials of the SRAM identity that the caller set in [SramSignInStub.email] (none set: the
 * user cancelled), and logout succeeds. The access token is an unsigned JWT with sub, email and exp,
 * which CloudApiStub's SRAM exchange reads. Tests register both shadows with
 * @Config(shadows = [SramSignInStub.Login::class, SramSignInStub.Logout::class],
 * instrumentedPackages = ["com.auth0.android.provider"]).
 */
package io.hammerhead.companionapp.stubs

import android.content.Context
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import java.util.Base64
import java.util.Date
import java.util.UUID
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

object SramSignInStub {
    /** The e-mail of the SRAM identity that signs in in the browser, or null if the user cancels. */
    @Volatile
    var email: String? = null

    @Implements(WebAuthProvider.Builder::class)
    class Login {
        @Implementation
        fun start(context: Context, callback: Callback<Credentials, AuthenticationException>) {
            val email = email ?: return callback.onFailure(AuthenticationException("a0.authentication_canceled", "The user cancelled the sign-in."))
            val exp = System.currentTimeMillis() / 1000 + 3600
            val encoder = Base64.getUrlEncoder().withoutPadding()
            val payload = """{"sub":"sram|${UUID.nameUUIDFromBytes(email.toByteArray())}","email":"$email","exp":$exp}"""
            val token = encoder.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray()) + "." + encoder.encodeToString(payload.toByteArray()) + "."
            callback.onSuccess(Credentials(token, token, "Bearer", UUID.randomUUID().toString(), Date(exp * 1000), "offline_access profile email"))
        }
    }

    @Implements(WebAuthProvider.LogoutBuilder::class)
    class Logout {
        @Implementation
        fun start(context: Context, callback: Callback<Void?, AuthenticationException>) = callback.onSuccess(null)
    }
}
