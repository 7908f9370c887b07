/*
 * Timber tree that turns error logs into errorLog analytics, carrying the message and a readable
 * form of the throwable, and ignores every other priority.
 */
package io.hammerhead.companionapp.analytics

import android.util.Log

import timber.log.Timber

class AnalyticsErrorLoggingTree(private val logger: AnalyticsLogger) : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // The check is for equality, so ASSERT-priority logs are not forwarded either.
        if (priority == Log.ERROR) {
            logger.logAnalytic(Analytic(ErrorLogAnalytic(message, t.toReadableString())))
        }
    }
}
