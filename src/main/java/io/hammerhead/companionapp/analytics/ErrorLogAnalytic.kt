/*
 * Error-log event that carries a log message and stack trace text, tagged errorLog when
 * serialized.
 */
package io.hammerhead.companionapp.analytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("errorLog")
data class ErrorLogAnalytic(
    val message: String,
    val stackTrace: String,
) : AnalyticEvent
