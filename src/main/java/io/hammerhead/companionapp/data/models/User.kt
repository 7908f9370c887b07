/*
 * Models a signed-in user and the session holding their tokens. Session.fromTokens reads the user
 * id, email and expiry from the access token's JWT payload. fromProxy builds a session from only a
 * user id and a refresh token, leaving the access token empty. isValid then reports false, and
 * isRefreshing reports true when the refresh token is non-empty.
 */
package io.hammerhead.companionapp.data.models

import android.util.Base64
import io.hammerhead.companionapp.utils.defaultJsonSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString

data class User(
    val userId: String,
    val email: String?,
) {
    data class Session(
        val user: User,
        val expiresAt: Long,
        val accessToken: String,
        val refreshToken: String
    ) {
        companion object {
            private val json = defaultJsonSerializer()

            /**
             * Throws if the token has fewer than two dot-separated segments, if the second segment
             * is not valid URL-safe base64, or if the payload lacks exp or sub.
             */
            fun fromTokens(accessToken: String, refreshToken: String): Session {
                // JWT payload is the second dot-separated segment, in URL-safe base64
                val payload =
                    String(
                        Base64.decode(accessToken.split(".")[1], Base64.URL_SAFE),
                        Charsets.UTF_8,
                    )
                val jwt = json.decodeFromString<Jwt>(payload)

                return Session(
                    user = User(jwt.sub, jwt.email),
                    expiresAt = jwt.exp,
                    accessToken = accessToken,
                    refreshToken = refreshToken,
                )
            }

            fun fromProxy(userId: String, refreshToken: String) : Session {
                // expiresAt is 0 and the access token is empty, so isValid is false for this
                // session.
                return Session(User(userId, null), 0L, "", refreshToken)
            }
        }

        /**
         * Only exp, sub and email are read from the payload, and email becomes null when that
         * claim is absent.
         */
        @Serializable
        data class Jwt(
            val exp: Long,
            val sub: String,
            val email: String? = null,
        )

        /**
         * Computed once at construction, for example accessToken "abc" gives "Bearer abc".
         */
        val authHeader: String = "Bearer $accessToken"
        val isValid: Boolean get() = accessToken.isNotEmpty()
        val isRefreshing: Boolean get() = refreshToken.isNotEmpty() && accessToken.isEmpty()

    }

    enum class DeleteState { DELETING, DELETED, ERROR }
}
