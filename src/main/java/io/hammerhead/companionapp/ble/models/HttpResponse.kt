/*
 * Turns an HTTP result into an ordered list of raw server messages. A failed request yields the
 * transaction id, if present, followed by a failure message. Otherwise it yields status code,
 * headers, transaction id and body in that order. Headers are written as key:value pairs joined by
 * a custom delimiter, and the status code is sent as two little-endian bytes.
 */
package io.hammerhead.companionapp.ble.models

import io.hammerhead.companionapp.analytics.toReadableString

data class HttpResponse(
    val statusCode: Int,
    val headers: Map<String, String>,
    val body: ByteArray?,
    val txId: String?,
    val error: Throwable? = null
) {
    /**
     * No headers gives an empty array. For {A=1, B=2} the text is "A:1≤≥B:2".
     */
    private fun encodedHeaders(): ByteArray =
        headers.entries.map { "${it.key}$HEADERS_KEY_VALUE_DELIMITER${it.value}" }
            .joinToString(HEADERS_ENTRY_DELIMITER)
            .toByteArray()

    /**
     * For example, 404 is 0x0194, which is sent as [0x94, 0x01]. For index 0, toByte keeps only
     * the low byte.
     */
    private fun encodedStatusCode(): ByteArray =
        // Produce a little-endian UInt16
        // 0xFF: Send only the least significant byte (a UInt8)
        (0..1).map { if (it == 0) statusCode else (statusCode shr (it * 8)) and 0xFF }
            .map { it.toByte() }
            .toByteArray()

    /**
     * A non-null error takes precedence, and then status, headers and body are not sent. A null
     * body is sent as an empty BODY message.
     */
    fun toServerMessages(): List<ServerMessage> =
        txId?.let { ServerMessage.Raw(ServerMessage.Type.HTTP_TX_ID, it.toByteArray()) }.let { maybeTxId ->
            error?.let {
                listOfNotNull(
                    maybeTxId,
                    ServerMessage.Raw(ServerMessage.Type.HTTP_FAILURE, it.toReadableString().toByteArray())
                )
            } ?: listOfNotNull(
                ServerMessage.Raw(ServerMessage.Type.HTTP_STATUS_CODE, encodedStatusCode()),
                ServerMessage.Raw(ServerMessage.Type.HTTP_HEADERS, encodedHeaders()),
                maybeTxId,
                ServerMessage.Raw(ServerMessage.Type.HTTP_BODY, body ?: byteArrayOf())
            )
        }

    /**
     * Logs only sizes, so body bytes and header values stay out of log output.
     */
    override fun toString(): String {
        return "HttpResponse(statusCode=$statusCode, headers.size=${headers.size}, body.size=${body?.size}, error=$error)"
    }

    companion object {
        const val HEADERS_ENTRY_DELIMITER = "≤≥"
        const val HEADERS_KEY_VALUE_DELIMITER = ":"
    }

    enum class RequestType {
        GET,
        HEAD,
        POST,
        PUT,
        DELETE,
        PATCH,
        CONNECT,
        OPTIONS,
        TRACE
    }
}
