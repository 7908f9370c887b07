/*
 * Sealed, serializable root of all event types; each subtype's serial name tags it when encoded.
 */
package io.hammerhead.companionapp.analytics

import kotlinx.serialization.Serializable

@Serializable
sealed interface AnalyticEvent
