/*
 * Serializable analytic event recording one GATT session's notification count, subscription flags
 * and firmware version, with its SerialName used as the type tag.
 */
package io.hammerhead.companionapp.analytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("karooGattSession")
data class KarooSessionEvent(
	val karoo: String,
	val notificationsRequested: Int,
	val subscribedToNotifications: Boolean,
	val subscribedToAttributes: Boolean,
	val nrfFirmwareVersion: String
) : AnalyticEvent
