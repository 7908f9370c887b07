/*
 * Serializable battery level in percent, typed as a PersistentClientMessage.
 */
package io.hammerhead.companionapp.ble.models

import kotlinx.serialization.Serializable

@Serializable
data class KarooBatteryStatus(
    val percent: Int
) : PersistentClientMessage
