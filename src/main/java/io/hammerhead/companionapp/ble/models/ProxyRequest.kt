/*
 * Serializable request carrying a client id, serialized under the name client_id.
 */
package io.hammerhead.companionapp.ble.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProxyRequest(
    @SerialName("client_id") val clientId: String,
)
