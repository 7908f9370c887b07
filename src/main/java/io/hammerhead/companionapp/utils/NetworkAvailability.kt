/*
 * Publishes network availability as a shared Boolean flow and runs suspend blocks under a network
 * request.
 */
package io.hammerhead.companionapp.utils

import kotlinx.coroutines.flow.SharedFlow

interface NetworkAvailability {
    val isAvailable: SharedFlow<Boolean>

    suspend fun <T> withNetworkRequest(block: suspend () -> T): T
}
