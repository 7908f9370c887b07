package io.hammerhead.companionapp.analytics

import java.util.Date

/**
 * ISO-8601 in UTC, e.g. 2024-05-01T10:15:30.123Z.
 */
fun Date.getIsoString(): String = toInstant().toString()

/**
 * The full stack trace with its causes; empty for null.
 */
fun Throwable?.toReadableString(): String = this?.stackTraceToString().orEmpty()
