/*
 * Global entry point that wraps events in Analytic records and passes them to logger; while logger
 * is null, events are dropped.
 */
package io.hammerhead.companionapp.analytics

import java.util.Date

object Analytics {
    var logger: AnalyticsLogger? = null

    /**
     * The end time is taken at the moment of the call, so startTime to now forms the event's span.
     */
    fun logEvent(event: AnalyticEvent, startTime: Date) {
        logger?.logAnalytic(Analytic(event, startTime, Date()))
    }

    fun logEvent(event: AnalyticEvent) {
        logger?.logAnalytic(Analytic(event))
    }
}
