/*
 * Holds an Int as four little-endian bytes; fromInt and toInt round-trip any Int.
 */
package io.hammerhead.companionapp.ble.models

data class EncodedInteger32(
    val byte1: Byte,
    val byte2: Byte,
    val byte3: Byte,
    val byte4: Byte,
) {
    fun toByteArray() = byteArrayOf(byte1, byte2, byte3, byte4)

    /**
     * Each byte is masked to 0..255 before shifting, and byte4 shifted by 24 lands in the sign
     * bit, so a byte4 of 0xFF gives a negative Int.
     */
    fun toInt() =
        (byte1.toInt() and 0xFF) +
            ((byte2.toInt() and 0xFF) shl 8) +
            ((byte3.toInt() and 0xFF) shl 0x10) +
            ((byte4.toInt() and 0xFF) shl 0x18)

    companion object {
        // For example, 0x01020304 becomes the bytes 0x04, 0x03, 0x02, 0x01.
        fun fromInt(n: Int) =
            EncodedInteger32(
                (n and 0xFF).toByte(),
                ((n shr 8) and 0xFF).toByte(),
                ((n shr 0x10) and 0xFF).toByte(),
                ((n shr 0x18) and 0xFF).toByte(),
            )
    }
}
