/*
 * Serializable persistent client message pairing a nullable link with an active flag.
 */
package io.hammerhead.companionapp.ble.models

import kotlinx.serialization.Serializable

@Serializable
data class LiveTracking(
    val link: String?,
    val active: Boolean,
) : PersistentClientMessage
