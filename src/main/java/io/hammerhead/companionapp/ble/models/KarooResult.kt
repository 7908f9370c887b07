/*
 * Pairs a server request type with a result byte.
 */
package io.hammerhead.companionapp.ble.models

data class KarooResult(
    val request: ServerMessage.Type,
    val result: Byte
) : ClientMessage {
    /**
     * Zero means success; every other byte is a failure.
     */
    val success: Boolean
        get() = result == (0).toByte()
}
