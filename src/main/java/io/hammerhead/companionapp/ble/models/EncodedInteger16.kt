/*
 * Holds a 16-bit value as two little-endian bytes, with byte1 least significant.
 */
package io.hammerhead.companionapp.ble.models

data class EncodedInteger16(
    val byte1: Byte,
    val byte2: Byte,
) {
    fun toByteArray() = byteArrayOf(byte1, byte2)

    /**
     * Masking gives a result in 0..65535, and fromInt keeps only the low 16 bits, so -1 comes back
     * as 65535.
     */
    fun toInt() = (byte1.toInt() and 0xFF) + ((byte2.toInt() and 0xFF) shl 8)

    companion object {
        fun fromInt(n: Int) = EncodedInteger16(
            (n and 0xFF).toByte(),
            ((n shr 8) and 0xFF).toByte()
        )
    }
}
