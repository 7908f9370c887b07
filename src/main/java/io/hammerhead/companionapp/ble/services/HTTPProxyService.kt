/*
 * Turns a stream of HTTP message fragments into HTTP calls and returns each call's outcome as
 * server messages. start folds every ClientMessage.Http into an HttpRequestBuilder, keeps only
 * builders marked complete, and passes each new one to performHttpRequest. performHttpRequest
 * waits on OkHttp's callback and always produces an HttpResponse: failures come back as status 0
 * with the error attached. Fragments have a required order: the URL first, then headers, body,
 * timeout, txId and tag in any order, and finally the request type, which closes the request.
 */
package io.hammerhead.companionapp.ble.services

import io.hammerhead.companionapp.ble.models.ClientMessage
import io.hammerhead.companionapp.ble.models.HttpResponse
import io.hammerhead.companionapp.ble.models.ServerMessage
import io.hammerhead.companionapp.utils.NetworkAvailability
import io.hammerhead.companionapp.utils.bugsnagClient
import com.bugsnag.android.BreadcrumbType
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.http.HttpMethod
import timber.log.Timber

class HTTPProxyService(
    private val networkAvailability: NetworkAvailability
) {
    /**
     * Immutable accumulator for one request. id is drawn once per construction, and copy keeps it,
     * so every builder derived from one URL shares that id. isComplete is set only when a valid
     * request type arrives.
     */
    data class HttpRequestBuilder(
        val id: String = UUID.randomUUID().toString(),
        val requestType: HttpResponse.RequestType = HttpResponse.RequestType.POST,
        val url: ByteArray = byteArrayOf(),
        val headers: ByteArray = byteArrayOf(),
        val body: ByteArray = byteArrayOf(),
        val txId: String? = null,
        val tag: String? = null,
        val timeoutSeconds: Int = 30,
        val isComplete: Boolean = false,
    )

    /**
     * A single base client. Each call builds a variant of it through newBuilder, which shares its
     * connection pool and dispatcher.
     */
    private val client = OkHttpClient()

    private suspend fun performHttpRequest(builder: HttpRequestBuilder): HttpResponse {
        return withContext(Dispatchers.IO) {
            suspendCancellableCoroutine { cont ->
                val urlString = builder.url.toString(Charset.defaultCharset())
                // The body is null only when it is empty and the method takes no body, as with
                // GET. An empty POST body still becomes a zero-length body.
                val body = if (builder.body.isEmpty() && !HttpMethod.permitsRequestBody(builder.requestType.name)) {
                    null
                } else {
                    builder.body.toRequestBody()
                }

                bugsnagClient()?.leaveBreadcrumb(
                    "HTTPProxyService::performHttpRequest",
                    mapOf(
                        "url" to urlString,
                        "method" to builder.requestType.name
                    ),
                    BreadcrumbType.REQUEST
                )

                val httpUrl = urlString
                    .replace(Regex("^ws:", RegexOption.IGNORE_CASE), "http:")
                    .replace(Regex("^wss:", RegexOption.IGNORE_CASE), "https:")

                val request = Request.Builder()
                try {
                    request.url(httpUrl.toHttpUrl())
                } catch (e: IllegalArgumentException) {
                    // A URL that does not parse fails this request alone, as a failed call does.
                    Timber.w(e, "http request txId=${builder.txId} has a bad url")
                    // Returning here after the resume means no call is enqueued, so the
                    // continuation is resumed exactly once.
                    return@suspendCancellableCoroutine cont.resume(
                        HttpResponse(statusCode = 0, headers = emptyMap(), body = null, txId = builder.txId, error = e)
                    )
                }
                request.method(builder.requestType.name, body)

                val headersList = mutableListOf<Pair<String, String>>()
                // headers arrive as one string, separated by "\u2264\u2265"
                val headersRaw = builder.headers.toString(Charset.defaultCharset()).split("\u2264\u2265")

                // Splitting on the first colon only keeps any colons in the value, so "A:1≤≥B:x:y"
                // yields A=1 and B=x:y. A segment with no colon is skipped.
                headersRaw.map { it.split(":", limit = 2) }.forEach {
                    if (it.size != 2) return@forEach
                    request.addHeader(it[0], it[1])
                    headersList.add(Pair(it[0], it[1]))
                }

                // The timeout is split evenly between connecting and reading, using integer
                // division: 30 gives 15 seconds for each, and 7 gives 3.
                val halfTimeout = builder.timeoutSeconds.toLong() / 2
                Timber.i("received http request txId=${builder.txId} type=${builder.requestType} url=$urlString headers.size=${headersList.size} body.size=${builder.body.size}")

                client
                    .newBuilder()
                    .connectTimeout(halfTimeout, TimeUnit.SECONDS)
                    .readTimeout(halfTimeout, TimeUnit.SECONDS)
                    .build()
                    .newCall(request.build())
                    .enqueue(object : Callback {
                        // Runs on OkHttp's callback thread and resumes the suspended coroutine
                        // with a status-0 response that carries the exception.
                        override fun onFailure(call: Call, e: IOException) {
                            Timber.w(e, "http request txId=${builder.txId} failed")
                            cont.resume(
                                HttpResponse(
                                statusCode = 0,
                                headers = emptyMap(),
                                body = null,
                                txId = builder.txId,
                                error = e
                            ))
                        }

                        override fun onResponse(call: Call, response: Response) {
                            Timber.i("http request txId=${builder.txId} finished with code=${response.code}")
                            // Reading closes the body; a connection lost meanwhile fails the call.
                            val body = try {
                                response.body?.bytes()
                            } catch (e: IOException) {
                                // Sending a read error to onFailure lets that path do the single
                                // resume, instead of resuming twice.
                                return onFailure(call, e)
                            }
                            cont.resume(
                                HttpResponse(
                                statusCode = response.code,
                                headers = response.headers.toMap(),
                                body = body,
                                txId = builder.txId,
                            ))
                        }
                    })
            }
        }
    }

    fun start(clientMessageFlow: Flow<ClientMessage>): Flow<ServerMessage> {
        return clientMessageFlow
            .filterIsInstance<ClientMessage.Http>()
            .runningFold(HttpRequestBuilder()) { builder, http ->
                when (http.type) {
                    ClientMessage.Type.HTTP_URL -> {
                        Timber.i("starting new http request")
                        bugsnagClient()?.leaveBreadcrumb(
                            "HTTPProxyService::HTTP_URL"
                        )
                        // A URL always starts a fresh builder with a new id. Headers, body, txId,
                        // tag and timeout received before it are discarded.
                        HttpRequestBuilder(url = http.data)
                    }
                    // Header and body fragments are appended in arrival order, so a long value can
                    // span several messages.
                    ClientMessage.Type.HTTP_HEADERS -> builder.copy(headers = builder.headers.plus(http.data))
                    ClientMessage.Type.HTTP_BODY -> builder.copy(body = builder.body.plus(http.data))
                    ClientMessage.Type.HTTP_TIMEOUT -> {
                        bugsnagClient()?.leaveBreadcrumb(
                            "HTTPProxyService::HTTP_TIMEOUT",
                            mapOf(),
                            BreadcrumbType.ERROR
                        )
                        // Fewer than four bytes leave the timeout unchanged, either the default 30
                        // or an earlier value.
                        if (http.data.size < 4) {
                            Timber.w("malformed timeout request")
                            builder
                        } else {
                            // ByteBuffer reads big-endian by default, so bytes 00 00 00 1E give
                            // 30. Any bytes after the fourth are ignored.
                            builder.copy(timeoutSeconds = ByteBuffer.wrap(http.data).getInt())
                        }
                    }
                    ClientMessage.Type.HTTP_TX_ID ->
                        builder.copy(txId = http.data.toString(Charset.defaultCharset()))
                    ClientMessage.Type.HTTP_REQUEST_TYPE -> {
                        // The first byte is taken as an index into RequestType.entries. An empty
                        // payload or an out-of-range index gives null.
                        val requestType = http.data.getOrNull(0)?.let {
                            HttpResponse.RequestType.entries.getOrNull(it.toInt())
                        }
                        if (requestType != null) {
                            // receiving the request type completes the request
                            builder.copy(requestType = requestType, isComplete = true)
                        } else {
                            // incomplete packet or unknown type, reset to blank slate
                            Timber.w("received incomplete packet or unknown request type; discarding request")
                            // The reset drops everything gathered so far, and the fresh builder is
                            // not complete, so nothing is sent.
                            HttpRequestBuilder()
                        }
                    }
                    ClientMessage.Type.HTTP_TAG -> builder.copy(
                        tag = http.data.toString(
                            Charset.defaultCharset()
                        )
                    )
                    else -> builder
                }
            }
            .filter { it.isComplete }
            // drop consecutive requests that share the same id
            .distinctUntilChanged { prev, next -> prev.id == next.id }
            // perform each request and emit its response as server messages
            .flatMapConcat { builder ->
                val httpResponse = networkAvailability.withNetworkRequest {
                    // flatMapConcat handles one request at a time: the next complete request waits
                    // until this response's messages have been emitted. runningFold emits after
                    // every fragment, and fragments that arrive after completion copy a builder
                    // that is still complete and has the same id. The distinctUntilChanged step
                    // above stops such repeats from running the call again.
                    performHttpRequest(builder)
                }
                // The single HttpResponse is expanded into its server messages, which are emitted
                // in list order.
                httpResponse.toServerMessages().asFlow()
            }
    }
}
