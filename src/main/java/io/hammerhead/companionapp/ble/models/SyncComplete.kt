/*
 * Serializable client message carrying the tag of a completed sync.
 */
package io.hammerhead.companionapp.ble.models

import kotlinx.serialization.Serializable

@Serializable
data class SyncComplete(
    val syncTag: String
) : ClientMessage
