package io.hammerhead.companionapp.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import io.hammerhead.companionapp.factory.DefaultDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

/**
 * Implementation of [NetworkAvailability] that uses the Android Connectivity Manager
 * to register a network callback and determine the network state.
 *
 * @param context Context used to obtain the [ConnectivityManager].
 */
public class AndroidNetworkAvailability(val context: Context, @DefaultDispatcher val scope: CoroutineScope) : NetworkAvailability {

    /**
     * Keeps the callback registered for 1000 ms after the last subscriber leaves; replay 1 hands
     * new subscribers the latest state.
     */
    override val isAvailable: SharedFlow<Boolean> = createAvailableFlow().shareIn(scope, SharingStarted.WhileSubscribed(1000), 1)

    private fun createAvailableFlow(): Flow<Boolean> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            // The matching networks up now; the phone is online while one is left.
            private val networks = mutableSetOf<Network>()

            override fun onAvailable(network: Network) {
                networks.add(network)
                // The callback cannot suspend, so trySend is used; a failed send is dropped.
                trySend(true)
            }

            override fun onLost(network: Network) {
                networks.remove(network)
                trySend(networks.isNotEmpty())
            }

            override fun onUnavailable() {
                trySend(false)
            }
        }
        val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)

        // Throws if the service cannot be obtained.
        val manager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)!!
        manager.registerNetworkCallback(request.build(), callback)

        // Suspends until the collector cancels, then unregisters so the callback is not leaked.
        awaitClose { manager.unregisterNetworkCallback(callback) }
    }

    /**
     * first() runs block once, on the first value that reports a network, then stops collecting.
     */
    override suspend fun <T> withNetworkRequest(block: suspend () -> T): T = isAvailable
        .filter { it }
        .distinctUntilChanged()
        .map { block() }.first()
}
