/*
 * Capabilities the companion app reports, serialized with kotlinx.serialization. Every field
 * except hasInternet has a default, so callers must supply hasInternet. The message-type lists
 * default to the ordinals of every known enum entry.
 */
package io.hammerhead.companionapp.ble.models

import kotlinx.serialization.Serializable

@Serializable
data class CompanionAppCapabilities(
    val version: String = "1.33.0",
    val supportsHttp: Boolean = true,
    val hasInternet: Boolean,
    val supportsInternetCheck: Boolean = true,
    val displaysLiveTracking: Boolean = true,
    val internetCheckV2: Boolean = true,
    val pairingCompleted: Boolean = true,
    // By default, the ordinals of all known message types
    val clientMsgTypes: List<Int> = ClientMessage.Type.entries.map(Enum<*>::ordinal),
    val serverMsgTypes: List<Int> = ServerMessage.Type.entries.map(Enum<*>::ordinal),
)
