/*
 * Small helpers used across the app. They set up JSON with lenient decoding and wrap it for byte
 * payloads. They also resolve the Activity behind a wrapped Context, pick a drawable per hardware
 * model, start system settings or email screens from any Context, and give access to the
 * crash-reporting client only after it has started.
 */
package io.hammerhead.companionapp.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.Intent.ACTION_SENDTO
import android.content.Intent.EXTRA_EMAIL
import android.content.Intent.EXTRA_SUBJECT
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri
import android.os.Build
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.provider.Settings.ACTION_NOTIFICATION_LISTENER_DETAIL_SETTINGS
import android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS
import android.provider.Settings.EXTRA_NOTIFICATION_LISTENER_COMPONENT_NAME

import androidx.annotation.DrawableRes
import androidx.core.net.toUri

import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Client

import io.hammerhead.companionapp.ble.models.KarooHardwareType

import kotlinx.serialization.StringFormat
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import kotlin.reflect.KClass

/**
 * encodeDefaults writes properties even when they equal their defaults. explicitNulls = false
 * leaves null properties out on encode and lets absent nullable ones decode as null.
 * ignoreUnknownKeys lets payloads carry fields the model lacks.
 */
fun defaultJsonSerializer(): Json = Json {
    encodeDefaults = true
    explicitNulls = false
    ignoreUnknownKeys = true
}

/**
 * Bytes are decoded as UTF-8 text and then parsed by the same format. Invalid UTF-8 sequences
 * become replacement characters rather than an error.
 */
inline fun <reified T> StringFormat.decodeFromByteArray(data: ByteArray): T =
    decodeFromString(data.decodeToString())

inline fun <reified T> StringFormat.encodeToByteArray(value: T): ByteArray =
    encodeToString(value).encodeToByteArray()

/**
 * Follows baseContext links down through wrapper layers and stops at the first Activity. It
 * returns null once it reaches a Context that is not a ContextWrapper.
 */
fun Context.findActivity(): Activity? {
    var uiContext = this
    while (uiContext is ContextWrapper) {
        if (uiContext is Activity) {
            return uiContext
        }
        uiContext = uiContext.baseContext
    }

    return null
}

/**
 * K24 and a null type both fall back to defaultDrawable, so a caller that does not know the
 * hardware gets the default image.
 */
fun hardwareSpecificDrawable(@DrawableRes k2Drawable: Int, @DrawableRes defaultDrawable: Int, type: KarooHardwareType? = null): Int = when (type) {
    KarooHardwareType.K2 -> k2Drawable
    KarooHardwareType.K24, null -> defaultDrawable
}

fun Context.openApplicationSettings() {
    // FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context. The package URI opens
    // this app's own details page.
    startActivity(Intent(ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", packageName, null)).addFlags(FLAG_ACTIVITY_NEW_TASK))
}

fun Context.openNotificationSettings(klass: KClass<*>) {
    val intent = when {
        // From API 30 this opens the detail screen for the listener, named by the flattened
        // package/class of klass. API 22 to 29 get the general listener list, and earlier releases
        // get the top-level settings screen.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> Intent(ACTION_NOTIFICATION_LISTENER_DETAIL_SETTINGS).apply {
            putExtra(EXTRA_NOTIFICATION_LISTENER_COMPONENT_NAME, ComponentName(packageName, klass.java.name).flattenToString())
        }
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 -> Intent(ACTION_NOTIFICATION_LISTENER_SETTINGS)
        else -> Intent("android.settings.SETTINGS")
    }

    startActivity(intent.addFlags(FLAG_ACTIVITY_NEW_TASK))
}

fun Context.sendEmail(address: String, subject: String? = null) {
    startActivity(Intent(ACTION_SENDTO).apply {
        // A bare mailto: URI with ACTION_SENDTO limits handlers to email apps, and the recipient
        // is passed in EXTRA_EMAIL rather than in the URI.
        data = "mailto:".toUri()
        putExtra(EXTRA_EMAIL, arrayOf(address))
        if (subject != null) {
            putExtra(EXTRA_SUBJECT, subject)
        }
    })
}

/**
 * Returns null until Bugsnag has been started, so callers can skip reporting instead of calling
 * getClient too early.
 */
fun bugsnagClient(): Client? = if (Bugsnag.isStarted()) {
    Bugsnag.getClient()
} else null
