/*
 * Holds a token reply decoded by kotlinx.serialization, mapping snake_case keys like access_token
 * onto camelCase properties; none has a default, so every key must be present.
 */
package io.hammerhead.companionapp.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TokenResponse(
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("token_type")
    val tokenType: String,
    @SerialName("expires_in")
    val expiresIn: Long,
    @SerialName("refresh_token")
    val refreshToken: String
)
