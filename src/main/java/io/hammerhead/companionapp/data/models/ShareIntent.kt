/*
 * Turns an incoming Android share intent into either shared text or a shared file URI with its
 * MIME type. fromIntent accepts only ACTION_SEND: GPX and octet-stream types yield File from
 * EXTRA_STREAM, and plain text yields Text from EXTRA_TEXT. Any other type, a null intent or a
 * missing extra yields null.
 */
package io.hammerhead.companionapp.data.models

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import androidx.core.content.IntentCompat

sealed class ShareIntent {
    data class Text(val text: String) : ShareIntent()

    data class File(val uri: Uri, val contentType: String) : ShareIntent()

    companion object {
        fun fromIntent(context: Context, intent: Intent?): ShareIntent? {
            return when {
                // resolveType may return null, which falls to else; in the file branch type has
                // matched a literal, so the later !! cannot throw.
                intent?.action == Intent.ACTION_SEND -> when (val type = intent.resolveType(context)) {
                    "application/gpx+xml", "application/octet-stream" -> {
                        (
                            if (Build.VERSION.SDK_INT >= 34) {
                                // On API 34 and up the typed getter returns the Uri directly.
                                IntentCompat.getParcelableExtra(intent, Intent.EXTRA_STREAM, Uri::class.java)
                            } else {
                                // Older versions use the untyped getter and a safe cast, so an
                                // extra that is not a Uri gives null.
                                @Suppress("DEPRECATION")
                                intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri
                            }
                            )?.let { File(it, type!!) }
                    }

                    "text/plain" -> intent.getStringExtra(Intent.EXTRA_TEXT)?.let { Text(it) }

                    else -> null
                }

                else -> null
            }
        }
    }
}
