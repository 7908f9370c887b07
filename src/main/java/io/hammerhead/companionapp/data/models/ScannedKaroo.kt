/*
 * Describes a scanned Karoo by string id, hardware type, optional name and bond state, and turns
 * the type and name into display text from string resources through a Context.
 */
package io.hammerhead.companionapp.data.models

import android.annotation.SuppressLint
import android.content.Context
import io.hammerhead.companionapp.R
import io.hammerhead.companionapp.ble.models.KarooHardwareType

@SuppressLint("MissingPermission")
data class ScannedKaroo(
    val id: String,
    val type: KarooHardwareType,
    val name: String?,
    val state: State,
) {
    enum class State { IDLE, BONDED }

    /**
     * The when has no else branch, so each new KarooHardwareType value needs its own case here.
     */
    fun getModel(context: Context): String =
        when (type) {
            KarooHardwareType.K2 -> context.getString(R.string.device_karoo_model_K2)
            KarooHardwareType.K24 -> context.getString(R.string.device_karoo_model_K24)
        }

    /**
     * Falls back to the generic Karoo model string when no name is known.
     */
    fun getName(context: Context): String =
        name ?: context.getString(R.string.device_karoo_model_KAROO)
}
