/*
 * Holds an event with its start time, which defaults to now, and an optional end time.
 */
package io.hammerhead.companionapp.analytics

import java.util.Date

data class Analytic(
    val event: AnalyticEvent,
    val start: Date = Date(),
    val end: Date? = null,
)
