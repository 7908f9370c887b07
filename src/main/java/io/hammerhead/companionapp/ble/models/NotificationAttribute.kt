/*
 * Byte codes for the notification attributes TITLE (0) and SUBTITLE (1); fromByte returns null for
 * any other byte.
 */
package io.hammerhead.companionapp.ble.models

enum class NotificationAttribute(val rawValue: Byte) {
    TITLE(0),
    SUBTITLE(1);

    companion object {
        fun fromByte(value: Byte): NotificationAttribute? {
            return NotificationAttribute.entries.firstOrNull { it.rawValue == value }
        }
    }
}
