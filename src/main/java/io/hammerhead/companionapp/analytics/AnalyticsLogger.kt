/*
 * Serializes each analytic into a flat JSON object and uploads it through FluentdAPI, inside a
 * coroutine launched in the injected scope. Standard fields are added to the event's own fields: a
 * fresh id, the timing, the app version and build, the device identifier and hardware details. The
 * device identifier is read from a file in the app's files directory, or created there, and then
 * reused for later events. A failed upload is logged as a warning and not retried.
 */
package io.hammerhead.companionapp.analytics

import android.content.Context
import android.os.Build

import io.hammerhead.companionapp.factory.DefaultDispatcher
import io.hammerhead.companionapp.utils.defaultJsonSerializer

import java.io.File
import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

import timber.log.Timber

class AnalyticsLogger(
    private val context: Context,
    @DefaultDispatcher private val scope: CoroutineScope,
    private val api: FluentdAPI,
) {
    /**
     * Computed once, on first access; logAnalytic first reads it inside its coroutine, so the file
     * I/O runs off the caller's thread.
     */
    val deviceIdentifier: String by lazy { generateDeviceIdentifier() }

    private val json: Json = defaultJsonSerializer()

    fun logAnalytic(analytic: Analytic) {
        scope.launch {
            val jsonString =
                buildJsonObject {
                    val eventJson = json.encodeToJsonElement(AnalyticEvent.serializer(), analytic.event).jsonObject
                    // The event's fields are copied to the top level, and the standard keys
                    // written after them replace any event field with the same name.
                    eventJson.forEach { (key, value) -> put(key, value) }

                    // Set standard properties on the data object
                    put("id", UUID.randomUUID().toString())

                    put("startTime", analytic.start.getIsoString())
                    // A null end is encoded as JSON null, which is the case for events logged
                    // without an explicit start time.
                    put("endTime", analytic.end?.getIsoString())
                    put("client", "android")
                    put("deviceId", deviceIdentifier)
                    put("version", "1.33.0")
                    put("buildType", "release")
                    put("model", Build.MODEL.orEmpty())
                    put("manufacturer", Build.MANUFACTURER.orEmpty())
                    put("hardware", Build.HARDWARE.orEmpty())
                    put("androidSdk", Build.VERSION.SDK_INT.toString())
                    put("fingerprint", Build.FINGERPRINT.orEmpty())
                }.toString()

            Timber.i(jsonString)

            try {
                api.uploadAnalytic(jsonString)
                Timber.d("successfully uploaded analytic")
            } catch (e: Exception) {
                // Rethrows if the coroutine was cancelled, so cancellation is not swallowed and
                // reported as an upload failure.
                ensureActive()
                Timber.w(e, "failed to upload analytic")
            }
        }
    }

    private fun generateDeviceIdentifier(): String {
        // Locking on this instance stops concurrent callers from each writing a different
        // identifier to the file.
        synchronized(this) {
            val file = File(context.filesDir, DEVICE_IDENTIFIER_FILE)
            return if (file.exists()) {
                file.readText()
            } else {
                val uuid = UUID.randomUUID().toString()
                file.writeText(uuid)
                uuid
            }
        }
    }

    companion object {
        private const val DEVICE_IDENTIFIER_FILE = "hhDeviceGuid"
    }
}
