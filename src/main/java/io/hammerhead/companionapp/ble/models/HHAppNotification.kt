/*
 * Builds fixed byte frames for one notification and parses incoming attribute requests. Both
 * encoders put the notification id in the same four bytes from EncodedInteger32. Metadata frames
 * carry category and event, and attribute frames carry a length-prefixed title or subtitle.
 * parseNotificationAttribute reads back the attribute and id from a request.
 */
package io.hammerhead.companionapp.ble.models

import timber.log.Timber

data class HHAppNotification(
    val id: Int,
    val category: NotificationCategory,
    val event: NotificationEvent,
    val title: String,
    val subtitle: String
) {
    /**
     * The frame is the attribute byte, four id bytes, one length byte, then the UTF-8 value. For
     * example, title "Hi" gives 6 + 2 = 8 bytes.
     */
    fun getAttributeBytes(attribute: NotificationAttribute) : ByteArray {
        val uidBytes = EncodedInteger32.fromInt(id)
        val valueBytes = when (attribute) {
            NotificationAttribute.TITLE -> title.toByteArray()
            NotificationAttribute.SUBTITLE -> subtitle.toByteArray()
        }
        // The value is capped at 231 bytes so its length fits the single length byte.
        val processedValueBytes = when {
            valueBytes.size > MAX_ATTRIBUTE_LENGTH -> valueBytes.take(MAX_ATTRIBUTE_LENGTH)
            else -> valueBytes.toList()
        }
        return listOf(
            attribute.rawValue,
            uidBytes.byte1, uidBytes.byte2, uidBytes.byte3, uidBytes.byte4,
            processedValueBytes.size.toByte()
        ).toByteArray() + processedValueBytes.toByteArray()
    }

    fun getMetadataBytes(): ByteArray {
        val uidBytes = EncodedInteger32.fromInt(id)
        return listOf(
            category.rawValue,
            uidBytes.byte1, uidBytes.byte2, uidBytes.byte3, uidBytes.byte4,
            event.rawValue
        ).toByteArray()
    }

    companion object {
        private const val MAX_ATTRIBUTE_LENGTH = 231

        /**
         * Any bytes after the fifth are ignored. The result is null on short input or an unknown
         * attribute byte.
         */
        fun parseNotificationAttribute(value: ByteArray): Pair<NotificationAttribute, Int>? {
            if (value.size < 5) {
                Timber.w("attribute read size was shorter than expected")
                return null
            }
            val attribute = NotificationAttribute.fromByte(value[0]) ?: return null
            val encodedInteger32 = EncodedInteger32(
                value[1],
                value[2],
                value[3],
                value[4]
            )
            val encodedInt = encodedInteger32.toInt()
            return Pair(attribute, encodedInt)
        }
    }
}
