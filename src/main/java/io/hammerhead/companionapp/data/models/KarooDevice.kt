/*
 * Holds a Karoo's connection and status fields, and turns its hardware type and optional name into
 * display text from string resources.
 */
package io.hammerhead.companionapp.data.models

import android.content.Context
import io.hammerhead.companionapp.R
import io.hammerhead.companionapp.ble.models.KarooBatteryStatus
import io.hammerhead.companionapp.ble.models.KarooCapabilities
import io.hammerhead.companionapp.ble.models.KarooHardwareType
import io.hammerhead.companionapp.ble.models.LiveTracking

/**
 * A bonded Karoo as Home shows it; [id] is its Bluetooth address.
 */
data class KarooDevice(
    val id: String,
    val name: String?,
    val connected: Boolean,
    val active: Boolean,
    val hardwareType: KarooHardwareType = KarooHardwareType.K2,
    val capabilities: KarooCapabilities? = null,
    val liveTracking: LiveTracking? = null,
    val batteryStatus: KarooBatteryStatus? = null,
) {
    /**
     * The when covers both enum values with no else, so adding a hardware type fails to compile
     * until a model string is added here.
     */
    fun getModel(context: Context): String =
        when (hardwareType) {
            KarooHardwareType.K2 -> context.getString(R.string.device_karoo_model_K2)
            KarooHardwareType.K24 -> context.getString(R.string.device_karoo_model_K24)
        }

    /**
     * Falls back to the generic Karoo string when the device has no name.
     */
    fun getName(context: Context): String =
        name ?: context.getString(R.string.device_karoo_model_KAROO)
}
