/*
 * Holds a serialized device capability report whose raw fields arrive under JSON names. Computed
 * getters turn these into usable values: they parse the hardware type, default the bridge flag to
 * false and hide user identity for guests. A raw user id equal to the guest marker makes both
 * identity and userId null.
 */
package io.hammerhead.companionapp.ble.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KarooCapabilities(
    val deviceId: String,
    val romVersion: String,
    @SerialName("hardwareType") val rawHardwareType: String,
    @SerialName("userId") private val rawUserId: String? = null,
    val email: String? = null,
    @SerialName("messageBridge") private val rawMessageBridge: Boolean? = null,
    val clientMsgTypes: List<Int>? = null,
    val serverMsgTypes: List<Int>? = null,
) : PersistentClientMessage {
    val hardwareType: KarooHardwareType?
        get() = KarooHardwareType.fromRaw(rawHardwareType)

    /**
     * Prefers email over the raw user id, so "guest" with an email set still gives null.
     */
    val identity: String?
        get() = if (isGuest) {
            null
        } else {
            email ?: rawUserId
        }

    /**
     * A missing field reads as false.
     */
    val messageBridge: Boolean
        get() = rawMessageBridge ?: false

    val userId: String?
        get() = if (isGuest) {
            null
        } else {
            rawUserId
        }

    private val isGuest: Boolean
        get() = rawUserId == GUEST_ID

    companion object {
        private const val GUEST_ID = "guest"
    }
}
