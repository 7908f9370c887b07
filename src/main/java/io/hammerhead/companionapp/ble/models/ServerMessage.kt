/*
 * Defines the messages the app sends over BLE: each ServerMessage variant reports a Type tag and
 * turns its payload into bytes through encode, which receives a shared Json instance. Four
 * variants serialize a model to a JSON string and then to UTF-8 bytes, while Raw, DocumentSynced,
 * PairingCompleted and SharedLocation build their bytes directly and ignore the Json argument.
 * Event is a separate hierarchy that carries only a message Type plus, for resets, a sequence
 * number and a received byte count.
 */
package io.hammerhead.companionapp.ble.models

import io.hammerhead.companionapp.api.models.LocationWithName
import java.nio.ByteBuffer
import kotlinx.serialization.json.Json

sealed interface ServerMessage {
    val type: Type

    fun encode(json: Json): ByteArray

    enum class Type {
        CAPABILITIES,
        HTTP_STATUS_CODE,
        HTTP_HEADERS,
        HTTP_BODY,
        HTTP_FAILURE,
        SHARED_LOCATION,
        REQUEST_AUTH,
        HTTP_TX_ID,
        AUTH_HANDOFF,
        DOCUMENT_SYNCED,
        INTERNET_CHECK_RESPONSE,
        PAIRING_COMPLETED,
    }

    data object AuthRequest : ServerMessage {
        override val type: Type
            get() = Type.REQUEST_AUTH

        override fun encode(json: Json): ByteArray {
            // The request body is always a ProxyRequest built from the fixed string "android",
            // sent as JSON text in UTF-8.
            val data = ProxyRequest("android")
            return json.encodeToString(ProxyRequest.serializer(), data).encodeToByteArray()
        }
    }

    data class AuthHandoff(val response: ProxyResponse) : ServerMessage {
        override val type: Type
            get() = Type.AUTH_HANDOFF

        override fun encode(json: Json): ByteArray = json.encodeToString(ProxyResponse.serializer(), response).toByteArray()
    }

    /**
     * Event does not implement ServerMessage and has no encode; its subclasses only name the
     * message Type they refer to.
     */
    sealed class Event {
        abstract val messageType: Type

        data class ResetRequest(
            override val messageType: Type,
            public val sequenceNumber: Byte,
            public val receivedBytes: Int,
        ) : Event()

        data class ChunkRequest(override val messageType: Type) : Event()
    }

    data class Raw(override val type: Type, val data: ByteArray) : ServerMessage {
        override fun encode(json: Json): ByteArray {
            // Returns the caller's array itself, so later changes to it change what is sent.
            return data
        }
    }

    data class Capabilities(val capabilities: CompanionAppCapabilities) : ServerMessage {
        override val type = Type.CAPABILITIES

        override fun encode(json: Json): ByteArray {
            return json.encodeToString(CompanionAppCapabilities.serializer(), capabilities).encodeToByteArray()
        }
    }

    data class DocumentSynced(val documentId: String) : ServerMessage {
       override val type: Type
           get() = Type.DOCUMENT_SYNCED

        override fun encode(json: Json): ByteArray {
            // The id goes out as bare UTF-8 bytes, not as JSON.
            return documentId.encodeToByteArray()
        }
    }

    data class InternetCheckResponse(val response: io.hammerhead.companionapp.ble.models.InternetCheckResponse) : ServerMessage {
        override val type: Type
            get() = Type.INTERNET_CHECK_RESPONSE

        override fun encode(json: Json): ByteArray = json.encodeToString(
            io.hammerhead.companionapp.ble.models.InternetCheckResponse.serializer(),
            response,
        ).encodeToByteArray()
    }

    data object PairingCompleted : ServerMessage {
        override val type: Type
            get() = Type.PAIRING_COMPLETED
        override fun encode(json: Json): ByteArray = byteArrayOf()

    }

    data class SharedLocation(val location: LocationWithName) : ServerMessage {
        override val type: Type
            get() = Type.SHARED_LOCATION

        // Layout: lat (8 bytes), lng (8 bytes), name length (1 byte), name (UTF-8, at most 255)
        override fun encode(json: Json): ByteArray {
            // A null name gives 0, a name of 300 UTF-8 bytes is cut to 255, and "Café" gives 5 (é
            // takes two bytes), making a 22-byte buffer.
            val nameLength = location.name?.encodeToByteArray()?.size?.coerceAtMost(255) ?: 0
            val buffer = ByteBuffer.allocate(16 + 1 + nameLength)
                .putDouble(location.lat)
                .putDouble(location.lng)
                .put(nameLength.toByte())

            location.name?.let { buffer.put(it.encodeToByteArray(), 0, nameLength) }

            return buffer.array()
        }
    }
}
