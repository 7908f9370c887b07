/*
 * Reassembles the chunked client messages that arrive through the GATT server into typed
 * ClientMessage values. Events from gattServer.clientMessageEventSubject are folded by scan into a
 * ClientMessageState: Start opens a fresh state with the type and announced length, Chunk appends
 * bytes when its sequence number matches, and End marks the state done when the byte count equals
 * that length. Each state the fold produces, and each parsed message, is reported through
 * onSyncEvent. Only done states reach parseMessage, which maps the type index to a
 * ClientMessage.Type and usually decodes the payload as JSON.
 */
package io.hammerhead.companionapp.ble

import io.hammerhead.companionapp.ble.models.ClientMessage
import io.hammerhead.companionapp.ble.models.KarooBatteryStatus
import io.hammerhead.companionapp.ble.models.KarooCapabilities
import io.hammerhead.companionapp.ble.models.KarooResult
import io.hammerhead.companionapp.ble.models.LiveTracking
import io.hammerhead.companionapp.ble.models.ProxyResponse
import io.hammerhead.companionapp.ble.models.ServerMessage
import io.hammerhead.companionapp.ble.models.SyncComplete
import io.hammerhead.companionapp.ble.services.SyncProgressService
import io.hammerhead.companionapp.utils.defaultJsonSerializer
import timber.log.Timber

/**
 * Owns no mutable fields; all reassembly progress lives in the immutable states threaded through
 * scan, so a single shared stream holds the only copy.
 */
class KarooClientMessageBuilder(
    private val gattServer: KarooGattServer,
    private val onSyncEvent: (SyncProgressService.Event) -> Unit,
) {
    /**
     * A message is only complete when it has seen a Start, in-order Chunks whose byte total never
     * exceeds the announced length, and an End at exactly that length.
     */
    fun clientMessageObservable() =
        gattServer.clientMessageEventSubject
            .scan(ClientMessageState()) { previous, event ->
                when (event) {
                    is ClientMessage.Event.Start -> ClientMessageState(
                        messageType = event.messageType,
                        expectedLength = event.messageLength,
                    )

                    is ClientMessage.Event.Chunk -> {
                        // A gap or repeat leaves the data untouched and flags the state, so every
                        // later chunk is ignored until one carries the sequence number still
                        // expected.
                        if (event.sequenceNumber != previous.nextExpectedSequence) {
                            val newState = previous.copy(awaitingStreamReset = true)
                            if (!previous.awaitingStreamReset) {
                                Timber.w(
                                    "expected seq #${previous.nextExpectedSequence.toInt()}" +
                                            " but got ${event.sequenceNumber.toInt()} at ${previous.data.size}" +
                                            " bytes; re-requesting"
                                )
                                // This sits inside the check on the old flag, so a run of
                                // mismatched chunks sends only one reset request per gap.
                                gattServer.sendServerReset(previous)
                            }
                            newState
                        } else if (previous.data.size.toLong() + event.data.size > previous.expectedLength) {
                            Timber.w(
                                "received more bytes than expected," +
                                        " received=${previous.data.size + event.data.size}" +
                                        " expected=${previous.expectedLength};" +
                                        " discarding message"
                            )
                            // An error state has done = false, so the filter below discards it,
                            // and later chunks append to an empty state until the next Start.
                            ClientMessageState(error = true)
                        } else {
                            if (previous.awaitingStreamReset) {
                                Timber.i(
                                    "resuming stream from ${
                                        event.sequenceNumber
                                            .toInt()
                                    }"
                                )
                            }
                            // Sequence numbers wrap at the Byte range: after 127, (127 +
                            // 1).toByte() expects -128 next.
                            previous.copy(
                                data = previous.data +
                                        event.data,
                                nextExpectedSequence = (previous.nextExpectedSequence + 1).toByte(),
                                awaitingStreamReset = false,
                            )
                        }
                    }

                    is ClientMessage.Event.End -> {
                        if (previous.data.size == previous.expectedLength) {
                            // All bytes are present, but a reset is pending, so the state is
                            // returned unchanged and not marked done.
                            if (previous.awaitingStreamReset) {
                                // We were waiting for a stream reset, but end is already here.
                                // Keep waiting.
                                Timber.w(
                                    "got message end while waiting for stream reset;" +
                                            " not resetting"
                                )
                                previous
                            } else {
                                previous.copy(done = true)
                            }
                        } else {
                            Timber.w(
                                "did not receive all expected bytes," +
                                        " received=${previous.data.size}" +
                                        " expected=${previous.expectedLength};" +
                                        " discarding message"
                            )
                            // A short message is discarded in the same way as an overlong one.
                            ClientMessageState(error = true)
                        }
                    }
                }
            }
            .doOnNext { onSyncEvent(SyncProgressService.Event.OnClientMessageState(it)) }
            .filter { it.done }
            .map { state ->
                try {
                    // Any exception during decoding, including malformed JSON or a short
                    // MESSAGE_RESULT payload, is caught here, and the message becomes
                    // ClientMessage.Null rather than ending the stream.
                    parseMessage(state.messageType, state.data)
                } catch (e: Exception) {
                    Timber.e(e, "failed to parse client message")
                    ClientMessage.Null
                }
            }
            .doOnNext { onSyncEvent(SyncProgressService.Event.OnClientMessage(it)) }
            .share()

    /**
     * Fold state for one message. Its defaults (type 0, no data, length 0, next sequence 0) are
     * the scan seed and the base for error states.
     */
    data class ClientMessageState(
        val messageType: Int = 0,
        val data: ByteArray = byteArrayOf(),
        val expectedLength: Int = 0,
        val nextExpectedSequence: Byte = 0,
        val awaitingStreamReset: Boolean = false,
        val done: Boolean = false,
        val error: Boolean = false,
    )

    /**
     * The type is looked up by enum ordinal. JSON-bearing types decode the payload as a UTF-8
     * string, HTTP types keep the raw bytes, and signal-only types ignore the payload.
     */
    private fun parseMessage(messageType: Int, data: ByteArray): ClientMessage {
        // An index outside the enum yields null, not an exception.
        val type = ClientMessage.Type.entries.getOrNull(messageType)
        if (type == null) {
            Timber.w("received unknown client message type $messageType")
            return ClientMessage.Null
        }

        Timber.i("received client message type $type")
        return when (type) {
            ClientMessage.Type.PROXY_AUTH -> {
                json.decodeFromString<ProxyResponse>(data.decodeToString())
            }

            ClientMessage.Type.HTTP_URL,
            ClientMessage.Type.HTTP_HEADERS,
            ClientMessage.Type.HTTP_BODY,
            ClientMessage.Type.HTTP_TIMEOUT,
            ClientMessage.Type.HTTP_REQUEST_TYPE,
            ClientMessage.Type.HTTP_TX_ID,
            ClientMessage.Type.HTTP_TAG -> {
                ClientMessage.Http(type, data)
            }

            ClientMessage.Type.CAPABILITIES -> {
                json.decodeFromString<KarooCapabilities>(data.decodeToString())
            }

            ClientMessage.Type.LIVE_TRACKING -> {
                json.decodeFromString<LiveTracking>(data.decodeToString())
            }

            ClientMessage.Type.SYNC_COMPLETE -> {
                json.decodeFromString<SyncComplete>(data.decodeToString())
            }

            ClientMessage.Type.MESSAGE_RESULT -> {
                parseResult(data)
            }

            // A keep-alive yields ClientMessage.Null, the same value used for unknown types and
            // parse failures.
            ClientMessage.Type.KEEP_ALIVE -> {
                ClientMessage.Null
            }

            ClientMessage.Type.REQUEST_CAPABILITIES -> {
                ClientMessage.RequestCapabilities
            }

            ClientMessage.Type.INTERNET_CHECK -> {
                ClientMessage.InternetCheck
            }

            ClientMessage.Type.INTERNET_CHECK_V2 -> {
                ClientMessage.InternetCheckV2
            }

            ClientMessage.Type.BATTERY_STATUS -> {
                json.decodeFromString<KarooBatteryStatus>(data.decodeToString())
            }
        }
    }

    /**
     * Initialized when the builder is constructed, so it is ready before any message reaches
     * parseMessage.
     */
    private val json = defaultJsonSerializer()

    /**
     * Byte 0 is the ordinal of the ServerMessage.Type being answered, and byte 1 is the status
     * passed through as is.
     */
    private fun parseResult(data: ByteArray): KarooResult {
        val messageType = ServerMessage.Type.entries[data[0].toInt()]
        val status = data[1]
        return KarooResult(messageType, status)
    }
}
