/*
 * Serializable reply with a refresh token and a user id under snake_case names; email is optional
 * and decodes to null when absent.
 */
package io.hammerhead.companionapp.ble.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProxyResponse(
    @SerialName("refresh_token") val refreshToken: String,
    @SerialName("user_id") val userId: String,
    val email: String? = null,
) : ClientMessage
