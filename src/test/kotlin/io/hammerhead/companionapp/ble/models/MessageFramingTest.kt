/*
 * Checks the byte layouts shared with the Karoo: little-endian 16- and 32-bit integers, the start,
 * request and reset event frames, notification metadata and attributes, the shared-location
 * payload, and the server messages built from an HTTP response. Each test encodes with the model
 * classes and compares the result against literal bytes. It then checks that the parsers reject
 * input that is too short or carries an unknown type.
 */
package io.hammerhead.companionapp.ble.models

import io.hammerhead.companionapp.api.models.LocationWithName
import io.hammerhead.companionapp.utils.defaultJsonSerializer
import java.nio.ByteBuffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MessageFramingTest {
    /**
     * Used by every encode call; encode takes a JSON serializer even for binary message types.
     */
    private val json = defaultJsonSerializer()

    @Test
    fun encodedIntegersAreLittleEndianAndRoundTrip() {
        // 404 is 0x0194, so the low byte 0x94 comes first.
        assertArrayEquals(byteArrayOf(0x94.toByte(), 0x01), EncodedInteger16.fromInt(404).toByteArray())
        // Both bytes are read unsigned, giving 65535 rather than -1.
        assertEquals(0xFFFF, EncodedInteger16(-1, -1).toInt())
        assertArrayEquals(byteArrayOf(0x78, 0x56, 0x34, 0x12), EncodedInteger32.fromInt(0x12345678).toByteArray())
        // Four 0xFF bytes fill all 32 bits, so the signed result is -1.
        assertEquals(-1, EncodedInteger32(-1, -1, -1, -1).toInt())
        // 70,000 needs more than 16 bits and still survives the 32-bit round trip.
        assertEquals(70_000, EncodedInteger32.fromInt(70_000).toInt())
    }

    @Test
    fun messageEventsParseWhatTheDeviceWrites() {
        // The first byte selects the event; 3 is a request, and the trailing byte does not change
        // that.
        assertEquals(MessageEvent.REQUEST, MessageEvent.parseMessageEventType(byteArrayOf(3, 9)))
        assertNull(MessageEvent.parseMessageEventType(byteArrayOf()))
        assertNull(MessageEvent.parseMessageEventType(byteArrayOf(42)))

        val sharedLocation = ServerMessage.Type.SHARED_LOCATION.ordinal
        // The bytes are event 3, the type ordinal and a zero byte, then a chunk count of 20.
        assertEquals(
            ServerMessage.Type.SHARED_LOCATION to 20.toByte(),
            MessageEvent.parseMessageRequest(byteArrayOf(3, sharedLocation.toByte(), 0, 20)),
        )
        // Three bytes are too short for a request.
        assertNull(MessageEvent.parseMessageRequest(byteArrayOf(3, 0, 0)))
        // Type 0x7F lies past the known server message types, so the request is rejected.
        assertNull(MessageEvent.parseMessageRequest(byteArrayOf(3, 0x7F, 0, 20)))

        // A reset carries the same layout that toNotifyBytes writes with all three parts.
        val reset = MessageEvent.RESET.toNotifyBytes(sharedLocation, 300, 7)
        // A reset with a type, an offset and a sequence encodes to 8 bytes.
        assertEquals(8, reset.size)
        assertEquals(Triple(ServerMessage.Type.SHARED_LOCATION, 300, 7.toByte()), MessageEvent.parseMessageReset(reset))
        // Dropping the final byte leaves a reset too short to parse.
        assertNull(MessageEvent.parseMessageReset(reset.copyOf(7)))

        val start = MessageEvent.START.toNotifyBytes(5, 1234, null)
        // Event byte 0, type 5 as two little-endian bytes, then 1234, which is 0x04D2, as four
        // little-endian bytes.
        assertArrayEquals(byteArrayOf(0, 5, 0, 0xD2.toByte(), 0x04, 0, 0), start)
        assertEquals(5 to 1234, MessageEvent.parseMessageStart(start))
        // Six bytes cannot hold the four-byte length, so the start is rejected.
        assertNull(MessageEvent.parseMessageStart(start.copyOf(6)))
    }

    @Test
    fun notificationBytesFollowTheAttributeLayout() {
        val notification = HHAppNotification(
            id = 0x01020304,
            category = NotificationCategory.INCOMING_CALL,
            event = NotificationEvent.REMOVED,
            title = "Ann",
            subtitle = "x".repeat(300),
        )
        // The id 0x01020304 appears little-endian as 4, 3, 2, 1 between a leading and a trailing
        // byte.
        assertArrayEquals(byteArrayOf(1, 4, 3, 2, 1, 1), notification.getMetadataBytes())
        // Title attribute 0, the id, a one-byte length of 3, then the UTF-8 title.
        assertArrayEquals(
            byteArrayOf(0, 4, 3, 2, 1, 3) + "Ann".toByteArray(),
            notification.getAttributeBytes(NotificationAttribute.TITLE),
        )
        // The value is cut to 231 bytes, so the whole attribute stays within 237 bytes.
        val subtitle = notification.getAttributeBytes(NotificationAttribute.SUBTITLE)
        assertEquals(237, subtitle.size)
        // Byte 5 is the length; 231 does not fit a signed byte, so the expected value goes through
        // the same conversion.
        assertEquals(231.toByte(), subtitle[5])

        // Parsing reverses the attribute header: attribute 1 is the subtitle, followed by the four
        // id bytes.
        assertEquals(
            NotificationAttribute.SUBTITLE to 0x01020304,
            HHAppNotification.parseNotificationAttribute(byteArrayOf(1, 4, 3, 2, 1)),
        )
        // Four bytes are one short of an attribute byte plus the id.
        assertNull(HHAppNotification.parseNotificationAttribute(byteArrayOf(1, 4, 3, 2)))
        // 9 names no attribute.
        assertNull(HHAppNotification.parseNotificationAttribute(byteArrayOf(9, 4, 3, 2, 1)))
    }

    @Test
    fun sharedLocationIsCoordinatesThenLengthPrefixedName() {
        val bytes = ServerMessage.SharedLocation(LocationWithName(52.5, 13.4, "Café")).encode(json)
        val buffer = ByteBuffer.wrap(bytes)
        // ByteBuffer reads big-endian by default, so the coordinates are big-endian doubles,
        // unlike the little-endian integers above.
        assertEquals(52.5, buffer.double, 0.0)
        assertEquals(13.4, buffer.double, 0.0)
        // é takes two UTF-8 bytes, so the four-character name is 5 bytes long and starts at offset
        // 17.
        assertEquals(5, buffer.get().toInt())
        assertEquals("Café", bytes.copyOfRange(17, bytes.size).decodeToString())

        // Without a name, only the 16 coordinate bytes and a length byte remain.
        assertEquals(16 + 1, ServerMessage.SharedLocation(LocationWithName(0.0, 0.0)).encode(json).size)

        // A name past 255 UTF-8 bytes is cut at 255 bytes, even when its characters are wider.
        val long = ServerMessage.SharedLocation(LocationWithName(0.0, 0.0, "é".repeat(200))).encode(json)
        assertEquals(16 + 1 + 255, long.size)
        // 255 as a signed byte is -1, so it is masked to read the length unsigned.
        assertEquals(255, long[16].toInt() and 0xFF)
    }

    @Test
    fun httpResponsesBecomeFramedServerMessages() {
        // With the null third argument, the body message is still produced and encodes to zero
        // bytes.
        val ok = HttpResponse(404, mapOf("A" to "1", "B" to "2"), null, "tx1").toServerMessages()
        assertEquals(
            listOf(ServerMessage.Type.HTTP_STATUS_CODE, ServerMessage.Type.HTTP_HEADERS, ServerMessage.Type.HTTP_TX_ID, ServerMessage.Type.HTTP_BODY),
            ok.map { it.type },
        )
        assertArrayEquals(byteArrayOf(0x94.toByte(), 0x01), ok[0].encode(json))
        // Headers join as name:value pairs separated by ≤≥.
        assertEquals("A:1≤≥B:2", ok[1].encode(json).decodeToString())
        assertEquals(0, ok[3].encode(json).size)

        // When an exception is given, a single failure message is produced, carrying the
        // exception's text.
        val failed = HttpResponse(0, emptyMap(), null, null, IllegalStateException("boom")).toServerMessages()
        assertEquals(listOf(ServerMessage.Type.HTTP_FAILURE), failed.map { it.type })
        assert(failed[0].encode(json).decodeToString().startsWith("java.lang.IllegalStateException: boom"))
    }
}
