/*
 * Timber tree that writes to logcat under one fixed tag and moves the Timber tag into the message
 * text. Outside debug mode it drops VERBOSE and DEBUG calls and supplies no class-derived tag.
 * Long messages are printed in chunks of at most 4000 characters.
 */
package io.hammerhead.companionapp.logging

import android.util.Log
import timber.log.Timber

class LogcatTree(val debug: Boolean) : Timber.DebugTree() {
    companion object {
        const val COMPANION_APP_TAG = "CompanionApp"
    }

    override fun createStackElementTag(element: StackTraceElement): String? {
        return if (debug) {
            super.createStackElementTag(element)
        } else {
            null
        }
    }

    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?,
    ) {
        // only show verbose and debug messages if in debug mode
        if ((priority == Log.VERBOSE || priority == Log.DEBUG) && !debug) {
            return
        }

        val taggedMessage = if (tag != null) "$tag: $message" else message

        if (taggedMessage.length < 4000) {
            if (priority == Log.ASSERT) {
                Log.wtf(COMPANION_APP_TAG, taggedMessage)
            } else {
                Log.println(priority, COMPANION_APP_TAG, taggedMessage)
            }
            return
        }

        // Split by line, then ensure each line can fit into Log's maximum length.
        val length = taggedMessage.length
        // Walks the message line by line, printing each line in slices of at most 4000 characters;
        // i++ then steps past the newline. Example: a single 9000-character line prints as 4000,
        // 4000 and 1000.
        var i = 0
        while (i < length) {
            var newline = taggedMessage.indexOf('\n', i)
            newline = if (newline != -1) newline else length
            do {
                val end = minOf(newline, i + 4000)
                val part = taggedMessage.substring(i, end)
                if (priority == Log.ASSERT) {
                    Log.wtf(COMPANION_APP_TAG, part)
                } else {
                    Log.println(priority, COMPANION_APP_TAG, part)
                }
                i = end
            } while (i < newline)
            i++
        }
    }
}
