/*
 * Checks that AnalyticsLogger uploads events through FluentdAPI to a MockWebServer, and that
 * AnalyticsErrorLoggingTree turns only Timber error logs into uploads. Each upload is read back by
 * uploaded, which decodes the form body into a JSON object for the assertions.
 */
package io.hammerhead.companionapp.analytics

import android.app.Application
import java.net.URLDecoder
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import kotlinx.serialization.json.JsonNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsLoggerTest {
    /**
     * Started at construction so that its URL exists for the Retrofit base URL on the next line.
     * JUnit makes a new instance for every test, and so a new server.
     */
    private val server = MockWebServer().apply { start() }
    private val api = Retrofit.Builder().baseUrl(server.url("/")).build().create(FluentdAPI::class.java)
    private val logger = AnalyticsLogger(RuntimeEnvironment.getApplication(), CoroutineScope(Dispatchers.IO), api)

    @After
    fun tearDown() = server.shutdown()

    private fun uploaded(): JsonObject {
        // Waits at most five seconds. A missing upload gives null, and the !! then fails the test.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/android_companion_app", request.path)
        val form = request.body.readUtf8()
        assertTrue(form.startsWith("json="))
        // The body is a single form field, json=, followed by URL-encoded JSON; the prefix is
        // stripped, the rest is decoded and then parsed.
        return Json.parseToJsonElement(URLDecoder.decode(form.removePrefix("json="), "UTF-8")).jsonObject
    }

    @Test
    fun eventIsUploadedWithItsFieldsAndTheStandardProperties() {
        server.enqueue(MockResponse())
        val start = Date(1_700_000_000_000)
        // Analytics.logEvent goes through this global logger, so the logger must be set before the
        // event is logged.
        Analytics.logger = logger
        Analytics.logEvent(AppFlowEvent("PAIRED", mapOf("k" to "v")), start)

        val json = uploaded()
        assertEquals("appFlowEvent", json["type"]?.jsonPrimitive?.content)
        assertEquals("PAIRED", json["event"]?.jsonPrimitive?.content)
        assertEquals("v", json["meta"]?.jsonObject?.get("k")?.jsonPrimitive?.content)
        // The given start Date comes out as an ISO-8601 UTC string to the second.
        assertEquals("2023-11-14T22:13:20Z", json["startTime"]?.jsonPrimitive?.content)
        // endTime is taken when the event is logged. The check compares strings, which for ISO
        // timestamps orders by the year first.
        assertTrue(json.getValue("endTime").jsonPrimitive.content >= "2023")
        assertEquals("android", json["client"]?.jsonPrimitive?.content)
        // The device id is made once and kept.
        assertEquals(logger.deviceIdentifier, json["deviceId"]?.jsonPrimitive?.content)
        // A second logger built on the same application reads back the same id.
        assertEquals(logger.deviceIdentifier, AnalyticsLogger(RuntimeEnvironment.getApplication(), CoroutineScope(Dispatchers.IO), api).deviceIdentifier)
    }

    @Test
    fun onlyErrorLogsBecomeAnalytics() {
        server.enqueue(MockResponse())
        val tree = AnalyticsErrorLoggingTree(logger)
        Timber.plant(tree)
        Timber.w("just a warning")
        Timber.e(IllegalStateException("boom"), "it broke")
        Timber.uproot(tree)

        val json = uploaded()
        assertEquals("errorLog", json["type"]?.jsonPrimitive?.content)
        assertTrue(json.getValue("message").jsonPrimitive.content.startsWith("it broke"))
        assertTrue(json.getValue("stackTrace").jsonPrimitive.content.startsWith("java.lang.IllegalStateException: boom"))
        assertEquals(JsonNull, json["endTime"])
        // The warning made no request of its own, so there is one upload in all.
        assertEquals(1, server.requestCount)
    }
}
