/*
 * Serializable coordinate pair with an optional name defaulting to null.
 */
package io.hammerhead.companionapp.api.models

import kotlinx.serialization.Serializable

@Serializable
data class LocationWithName(
    val lat: Double,
    val lng: Double,
    val name: String? = null
)
