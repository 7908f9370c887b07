/*
 * Runs HTTPProxyService against a local MockWebServer: each test feeds a fixed sequence of
 * ClientMessage.Http parts as a flow and collects every ServerMessage reply. Parts of the same
 * kind are appended until a request-type part sends the request, and a new URL discards what was
 * gathered before it. Each response or failure comes back as the framed messages that HttpResponse
 * produces. Network access is stubbed as always available, so requests run at once.
 */
package io.hammerhead.companionapp.ble.services

import android.app.Application
import io.hammerhead.companionapp.ble.models.ClientMessage
import io.hammerhead.companionapp.ble.models.EncodedInteger16
import io.hammerhead.companionapp.ble.models.HttpResponse
import io.hammerhead.companionapp.ble.models.ServerMessage
import io.hammerhead.companionapp.utils.NetworkAvailability
import io.hammerhead.companionapp.utils.defaultJsonSerializer
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The device's HTTP requests, relayed to a local server; in Robolectric's sandbox, as OkHttp then picks the sandbox's TLS platform. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HTTPProxyServiceTest {
    private val server = MockWebServer()
    private val json = defaultJsonSerializer()
    /**
     * Reports the network as available and runs each request block directly, with no connectivity
     * wait.
     */
    private val proxy = HTTPProxyService(object : NetworkAvailability {
        override val isAvailable = MutableStateFlow(true)
        override suspend fun <T> withNetworkRequest(block: suspend () -> T): T = block()
    })

    /**
     * Shuts the server down after each test, freeing its port.
     */
    @After
    fun stopServer() = server.shutdown()

    private fun part(type: ClientMessage.Type, text: String) = ClientMessage.Http(type, text.encodeToByteArray())
    private fun method(ordinal: Int) = ClientMessage.Http(ClientMessage.Type.HTTP_REQUEST_TYPE, byteArrayOf(ordinal.toByte()))
    /**
     * Collects replies until the finite input flow is done; the 20-second timeout turns a hang
     * into a test failure.
     */
    private fun relay(vararg parts: ClientMessage) = runBlocking { withTimeout(20.seconds) { proxy.start(flowOf(*parts)).toList() } }
    /**
     * Decodes a reply's encoded bytes as UTF-8 text.
     */
    private fun ServerMessage.text() = encode(json).decodeToString()

    @Test
    fun aRequestSentInPartsIsMergedAndItsResponseFramed() {
        server.enqueue(MockResponse().setResponseCode(201).setBody("created"))
        // The header text is split mid-name, so appending the parts yields X-One:1 and X-Two:2;
        // the body parts join to hello world, and the PUT part sends the request.
        val replies = relay(
            part(ClientMessage.Type.HTTP_URL, server.url("/rides").toString()),
            part(ClientMessage.Type.HTTP_HEADERS, "X-One:1≤≥X-Tw"),
            part(ClientMessage.Type.HTTP_HEADERS, "o:2"),
            part(ClientMessage.Type.HTTP_BODY, "hello "),
            part(ClientMessage.Type.HTTP_BODY, "world"),
            part(ClientMessage.Type.HTTP_TX_ID, "tx7"),
            method(HttpResponse.RequestType.PUT.ordinal),
            // A part after the request type does not send the request again.
            part(ClientMessage.Type.HTTP_BODY, "!"),
        )
        val request = server.takeRequest()
        assertEquals("PUT /rides", "${request.method} ${request.path}")
        assertEquals(listOf("1", "2"), listOf(request.getHeader("X-One"), request.getHeader("X-Two")))
        assertEquals("hello world", request.body.readUtf8())
        // Only one request reached the server despite the trailing body part.
        assertEquals(1, server.requestCount)
        assertEquals(
            listOf(ServerMessage.Type.HTTP_STATUS_CODE, ServerMessage.Type.HTTP_HEADERS, ServerMessage.Type.HTTP_TX_ID, ServerMessage.Type.HTTP_BODY),
            replies.map { it.type },
        )
        // The status code is framed as a 16-bit little-endian integer.
        assertArrayEquals(EncodedInteger16.fromInt(201).toByteArray(), replies[0].encode(json))
        assertEquals(listOf("tx7", "created"), listOf(replies[2].text(), replies[3].text()))
    }

    @Test
    fun aNewUrlStartsAFreshRequestAndAnUnknownMethodDropsIt() {
        server.enqueue(MockResponse())
        // The second URL drops the first request along with its X-Old header, and the ws: URL
        // still reaches the server as /new. The last request type is one past the known methods,
        // so the /dropped request is never sent.
        relay(
            part(ClientMessage.Type.HTTP_URL, server.url("/old").toString()),
            part(ClientMessage.Type.HTTP_HEADERS, "X-Old:1"),
            part(ClientMessage.Type.HTTP_URL, server.url("/new").toString().replace("http:", "ws:")),
            method(HttpResponse.RequestType.GET.ordinal),
            part(ClientMessage.Type.HTTP_URL, server.url("/dropped").toString()),
            method(HttpResponse.RequestType.entries.size),
        )
        val request = server.takeRequest()
        assertEquals("/new", request.path)
        assertNull(request.getHeader("X-Old"))
        // Only the GET for /new was made.
        assertEquals(1, server.requestCount)
    }

    @Test
    fun aRequestPastHalfItsTimeoutIsAnsweredWithItsTxIdAndTheFailure() {
        // Delays the response headers by three seconds.
        server.enqueue(MockResponse().setHeadersDelay(3, TimeUnit.SECONDS))
        // The timeout part is a 4-byte big-endian int of 2, given before the method part sends the
        // request; the assertions expect the delay to end in a SocketTimeoutException.
        val replies = relay(
            part(ClientMessage.Type.HTTP_URL, server.url("/slow").toString()),
            part(ClientMessage.Type.HTTP_TX_ID, "tx8"),
            ClientMessage.Http(ClientMessage.Type.HTTP_TIMEOUT, ByteBuffer.allocate(4).putInt(2).array()),
            method(HttpResponse.RequestType.GET.ordinal),
        )
        // The tx id is answered first, then the failure, with no status, headers or body.
        assertEquals(listOf(ServerMessage.Type.HTTP_TX_ID, ServerMessage.Type.HTTP_FAILURE), replies.map { it.type })
        assertEquals("tx8", replies[0].text())
        assertTrue(replies[1].text().startsWith("java.net.SocketTimeoutException"))
    }

    @Test
    fun aBadUrlOrABodyCutShortFailsThatRequestAloneAndTheNextIsServed() {
        // The first queued response serves /cut, because the malformed URL never reaches the
        // server; it disconnects mid-body.
        server.enqueue(MockResponse().setBody("x".repeat(64)).setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY))
        server.enqueue(MockResponse().setBody("ok"))
        val replies = relay(
            part(ClientMessage.Type.HTTP_URL, "not a url"),
            method(HttpResponse.RequestType.GET.ordinal),
            part(ClientMessage.Type.HTTP_URL, server.url("/cut").toString()),
            method(HttpResponse.RequestType.GET.ordinal),
            part(ClientMessage.Type.HTTP_URL, server.url("/next").toString()),
            method(HttpResponse.RequestType.GET.ordinal),
        )
        // Each broken request yields one failure, and the third request still gets status, headers
        // and body; no tx id reply appears because none was sent.
        assertEquals(
            listOf(ServerMessage.Type.HTTP_FAILURE, ServerMessage.Type.HTTP_FAILURE, ServerMessage.Type.HTTP_STATUS_CODE, ServerMessage.Type.HTTP_HEADERS, ServerMessage.Type.HTTP_BODY),
            replies.map { it.type },
        )
        assertEquals("ok", replies.last().text())
    }
}
