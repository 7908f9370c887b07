/*
 * Binds to a local BLEService and exposes its sync progress, connected and active devices and GATT
 * messaging as flows and suspend calls that keep working when the service comes and goes. connect
 * binds once and stores the service in a state flow through the ServiceConnection from
 * createConnection, and disconnect unbinds and clears it. Each observe method uses flatMapLatest
 * to switch to the current service's GATT service, and emits a default flow while none is present.
 * The send methods wait, under a timeout, for a GATT service and an active device before pushing a
 * message into the service's subject.
 */
package io.hammerhead.companionapp.ble

import timber.log.Timber
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import io.hammerhead.companionapp.ble.models.ClientMessage
import io.hammerhead.companionapp.ble.models.HHAppNotification
import io.hammerhead.companionapp.ble.models.ServerMessage
import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

class BleServiceAdapter(private val context: Context) {

    /**
     * Null until onServiceConnected delivers a service, and reset to null on disconnect or
     * onServiceDisconnected; every observer re-switches each time it changes.
     */
    private val service = MutableStateFlow<BLEService?>(null)

    private var connection: ServiceConnection? = null

    fun connect() = synchronized(this) {
        // A second connect without a disconnect between them binds nothing new.
        if (connection == null) {
            val conn = createConnection {
                service.value = it
            }
            context.bindService(
                Intent(context, BLEService::class.java),
                conn,
                Context.BIND_AUTO_CREATE
            )
            connection = conn
        }
    }

    fun disconnect() = synchronized(this) {
        connection?.let { conn ->
            context.unbindService(conn)
            // Cleared by hand because unbindService does not call onServiceDisconnected.
            service.value = null
            connection = null
        }
    }

    fun forceInit() {
        // Does nothing while no service is bound.
        val current = service.value ?: return
        current.init()
    }

    fun observeActiveKaroo(): Flow<String?> =
        flatMapLatestGattService(flowOf(null)) { gattService ->
            gattService.gattServer.activeDeviceFlow().map { it?.address }
        }

    /**
     * The default emits one null, which filterIsInstance drops, so this flow stays silent until a
     * GATT service exists.
     */
    fun <T : ClientMessage> observeClientMessages(klass: KClass<T>): Flow<T> =
        flatMapLatestGattService(flowOf(null)) { gattService -> gattService.clientMessages }
            .filterIsInstance(klass)

    fun observeConnectedKaroos(): Flow<List<String?>> =
        flatMapLatestGattService(flowOf(emptyList())) { gattService ->
            gattService.gattServer.connectedDevicesFlow().map { it.map { device -> device.address } }
        }

    fun observeSyncProgress() =
        flatMapLatestBleService(flowOf(null)) { it.syncProgressFlow }

    /**
     * withTimeout throws TimeoutCancellationException if no GATT service or active device appears
     * within wait, 30 seconds by default.
     */
    suspend fun sendMessage(message: ServerMessage, wait: Duration = 30.seconds) {
        withTimeout(wait) {
            withLatestGattService {
                it.gattServer.waitForActiveDevice()

                it.serverMessageSubject.onNext(message)
            }
        }
    }

    suspend fun sendMessageWithResult(
        message: ServerMessage,
        wait: Duration = 30.seconds
    ): Boolean {
        return withTimeout(wait) {
            withLatestGattService {
                it.gattServer.waitForActiveDevice()

                // onStart sends the message as collection of the result flow for its type begins,
                // and first returns the first result received.
                it.resultForType(message.type)
                    .onStart { it.serverMessageSubject.onNext(message) }
                    .first()
            }
        }
    }

    fun sendNotification(notification: HHAppNotification) {
        // Fire and forget: the notification is silently dropped when there is no service or GATT
        // service, or when tryEmit returns false.
        service.value?.gattService?.value?.notificationMessages?.tryEmit(notification)
    }

    fun setActiveKaroo(deviceId: String) {
        service.value?.gattService?.value?.gattServer?.setActiveDevice(deviceId)
    }

    // Switches to the flow of the current BLE service, or to the default while none is bound.
    private inline fun <reified T> flatMapLatestBleService(
        default: Flow<T>,
        crossinline transform: (BLEService) -> Flow<T>
    ): Flow<T> =
        service.flatMapLatest {
            // For example, after disconnect sets the value to null, collectors move from the
            // service's flow to default.
            it?.let(transform) ?: default
        }

    // Switches to the flow of the current GATT service, or to the default while none is available.
    private inline fun <reified T> flatMapLatestGattService(
        default: Flow<T>,
        crossinline transform: (KarooGattService) -> Flow<T>
    ): Flow<T> =
        flatMapLatestBleService(default) {
            it.gattService.flatMapLatest { gattService ->
                gattService?.let(transform) ?: default
            }
        }

    // Waits for the first available GATT service and runs the block with it.
    private suspend inline fun <reified T : Any> withLatestGattService(
        crossinline block: suspend (KarooGattService) -> T
    ): T =
        flatMapLatestBleService(emptyFlow()) {
            // mapLatest restarts the block if the GATT service changes mid-run, and null results
            // are filtered out, so first waits for a block that finishes on a present service.
            it.gattService
                .mapLatest { gattService -> gattService?.let { block(it) } }
                .filterNotNull()
        }.first()

    companion object {
        fun createConnection(
            onChange: (BLEService?) -> Unit
        ): ServiceConnection =
            object : ServiceConnection {

                override fun onServiceConnected(name: ComponentName, service: IBinder) {
                    // A binder of any other type yields null and is only logged, so the state flow
                    // keeps its previous value.
                    val binder = service as? BLEService.LocalBinder

                    val bleService = binder?.service

                    if (bleService == null) {
                        Timber.e("failed to bind to service")
                        return
                    }

                    onChange(bleService)
                }

                override fun onServiceDisconnected(name: ComponentName) {
                    // Only the state flow is cleared here; connection stays set, so a later
                    // connect does not bind again.
                    onChange(null)
                }
            }
    }
}
