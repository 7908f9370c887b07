/*
 * Result of startSSO: backend tokens, a temporary token from a 409 reply, or the caught failure.
 */
package io.hammerhead.companionapp.api

sealed class SramAuthResponse {
    data class LoggedIn(val authTokens: TokenResponse) : SramAuthResponse() {}
    data class TempToken(val tempToken: String) : SramAuthResponse()
    data class Failed(val error: Exception) : SramAuthResponse()
}
