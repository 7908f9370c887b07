/*
 * One step in the app's flow, with optional string metadata, encoded under the serial name
 * appFlowEvent.
 */
package io.hammerhead.companionapp.analytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("appFlowEvent")
data class AppFlowEvent(val event: String, val meta: Map<String, String> = emptyMap()) : AnalyticEvent
