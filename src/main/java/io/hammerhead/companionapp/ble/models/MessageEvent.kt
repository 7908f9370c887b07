/*
 * Reads a message-control payload whose first byte is a START, END, RESET or REQUEST event, and
 * decodes the fields after it. Each parser checks a minimum size before reading fixed offsets, and
 * logs and returns null when the payload is too short. Parsers that resolve the 16-bit id use it
 * as a position in ServerMessage.Type entries. toNotifyBytes builds the outgoing layout with the
 * same field order.
 */
package io.hammerhead.companionapp.ble.models

import timber.log.Timber

enum class MessageEvent(val value: Byte) {
    START(0),
    END(1),
    RESET(2),
    REQUEST(3);

    companion object {
        fun parseMessageEventType(value: ByteArray): MessageEvent? {
            if (value.isEmpty()) return null
            // Only the first byte is matched, so trailing bytes are ignored; a byte outside 0..3
            // gives null.
            return entries.firstOrNull { it.value == value[0] }
        }

        fun parseMessageRequest(value: ByteArray): Pair<ServerMessage.Type, Byte>? {
            // Layout is the event at 0, the 16-bit id at 1..2 and the chunk size at 3, so at least
            // 4 bytes are needed.
            if (value.size < 4) {
                Timber.w("message request size was shorter than expected")
                return null
            }

            val id = EncodedInteger16(value[1], value[2]).toInt()
            val chunkSize = value[3]

            // The id is an index into the enum's declared order, so reordering ServerMessage.Type
            // changes its meaning, and an id past the last entry returns null instead of throwing.
            val type = ServerMessage.Type.entries.getOrNull(id) ?: return null
            return Pair(type, chunkSize)
        }

        /**
         * Needs 8 bytes: event, id at 1..2, length at 3..6 and sequence at 7.
         */
        fun parseMessageReset(value: ByteArray): Triple<ServerMessage.Type, Int, Byte>? {
            if (value.size < 8) {
                Timber.w("message reset size was shorter than expected")
                return null
            }

            val id = EncodedInteger16(value[1], value[2]).toInt()
            val length = EncodedInteger32(value[3], value[4], value[5], value[6]).toInt()
            val sequence = value[7]

            val type = ServerMessage.Type.entries.getOrNull(id) ?: return null
            return Triple(type, length, sequence)
        }

        fun parseMessageStart(value: ByteArray): Pair<Int, Int>? {
            // Reads the reset layout without the sequence byte: the event, the id at 1..2 and the
            // length at 3..6.
            if (value.size < 7) {
                Timber.w("message start/end size was shorter than expected")
                return null
            }

            val id = EncodedInteger16(value[1], value[2]).toInt()
            val length = EncodedInteger32(value[3], value[4], value[5], value[6]).toInt()

            // Unlike the other parsers, the id is returned raw rather than resolved to a type, so
            // any 16-bit value passes.
            return Pair(id, length)
        }
    }

    /**
     * The result is the value byte, then the 2-byte id, then the optional 4-byte length, then
     * the optional sequence byte. With all three present it is 8 bytes, the same layout
     * parseMessageReset reads.
     */
    fun toNotifyBytes(id: Int, length: Int?, sequence: Byte?): ByteArray {
        val id = EncodedInteger16.fromInt(id).toByteArray()
        // A null length or sequence adds no bytes. For example, an id alone gives 3 bytes, and an
        // id with a length gives 7, the size parseMessageStart expects.
        val length = length?.let { EncodedInteger32.fromInt(it).toByteArray() } ?: byteArrayOf()
        val sequence = sequence?.let { byteArrayOf(it) } ?: byteArrayOf()

        return byteArrayOf(value) + id + length + sequence
    }
}
