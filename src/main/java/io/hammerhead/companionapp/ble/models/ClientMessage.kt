/*
 * Models the messages a client can send, the Start, Chunk and End events that describe a message
 * arriving in pieces, and the field types that an Http message's bytes can be tagged with.
 */
package io.hammerhead.companionapp.ble.models

sealed interface ClientMessage {
    data class Http(val type: Type, val data: ByteArray) : ClientMessage
    data object InternetCheck : ClientMessage
    data object InternetCheckV2 : ClientMessage
    data object RequestCapabilities: ClientMessage
    data object Null : ClientMessage

    sealed class Event {
        data class Start(val messageType: Int, val messageLength: Int) : Event()
        data class Chunk(val sequenceNumber: Byte, val data: ByteArray) : Event() {
            /**
             * Reports the payload only by its size, since the generated toString would print the
             * array as a type-and-hash string rather than its contents.
             */
            override fun toString(): String {
                return "Event.Chunk(seq=$sequenceNumber data.size=${data.size})"
            }
        }
        data object End : Event()
    }

    enum class Type {
        CAPABILITIES,
        HTTP_URL,
        HTTP_HEADERS,
        HTTP_BODY,
        HTTP_TIMEOUT,
        HTTP_REQUEST_TYPE,
        PROXY_AUTH,
        INTERNET_CHECK,
        HTTP_TX_ID,
        MESSAGE_RESULT,
        HTTP_TAG,
        LIVE_TRACKING,
        KEEP_ALIVE,
        SYNC_COMPLETE,
        REQUEST_CAPABILITIES,
        INTERNET_CHECK_V2,
        BATTERY_STATUS;
    }
}
