/*
 * Timber tree that forwards each log call to a logback Logger, mapping Android priorities to
 * logger levels and prefixing each line with the calling thread id.
 */
package io.hammerhead.companionapp.logging

import android.os.Process
import android.util.Log
import ch.qos.logback.classic.Logger
import timber.log.Timber

class FileLoggingTree(
    private val isDebugBuild: Boolean,
    private val logger: Logger,
) : Timber.Tree() {
    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?,
    ) {
        // When the flag is false, VERBOSE and DEBUG calls are dropped before any string is built.
        if (!isDebugBuild && (priority == Log.VERBOSE || priority == Log.DEBUG)) {
            return
        }

        val taggedMessage = if (tag.isNullOrEmpty()) message else "$tag: $message"

        val logString =
            "[${Process.myTid()}] - $taggedMessage"

        // ASSERT and any other priority not listed fall through to trace level.
        when (priority) {
            Log.VERBOSE -> logger.trace(logString)
            Log.DEBUG -> logger.debug(logString)
            Log.INFO -> logger.info(logString)
            Log.WARN -> logger.warn(logString)
            Log.ERROR -> logger.error(logString)
            else -> logger.trace(logString)
        }
    }
}
