/*
 * Known hardware models, parsed from lowercase raw strings.
 */
package io.hammerhead.companionapp.ble.models

enum class KarooHardwareType {
    K2,
    K24,
    ;

    companion object {
        /**
         * Matching is exact; "K2" or any other string returns null.
         */
        fun fromRaw(hardwareType: String): KarooHardwareType? = when (hardwareType) {
            "k2" -> K2
            "k24" -> K24
            else -> null
        }
    }
}
