/*
 * Sealed, serializable narrowing of ClientMessage; its implementations, such as LiveTracking, must
 * live in this package and module.
 */
package io.hammerhead.companionapp.ble.models

import kotlinx.serialization.Serializable

@Serializable
sealed interface PersistentClientMessage : ClientMessage
