/*
 * Serializable reply with one flag saying whether internet access is available.
 */
package io.hammerhead.companionapp.ble.models

import kotlinx.serialization.Serializable

@Serializable
data class InternetCheckResponse(
    val hasInternet: Boolean
)
