/*
 * Runs the phone side of a BLE link to a Karoo through a GATT server. Bonded devices from the bond
 * repository are passed to the server, and app notifications are forwarded to it and cleared after
 * a quiet period. Incoming bytes are rebuilt into client messages, which the HTTP proxy and
 * data-listening services consume. Their replies, plus anything pushed to serverMessageSubject,
 * are merged, fragmented and written back through the server, with progress reported to the
 * assisted SyncProgressService. All background work shares one coroutine scope and one disposable
 * container, so teardown must be called to stop it.
 */
package io.hammerhead.companionapp.ble

import android.annotation.SuppressLint
import android.content.Context
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.hammerhead.companionapp.ble.models.ClientMessage
import io.hammerhead.companionapp.ble.models.HHAppNotification
import io.hammerhead.companionapp.ble.models.KarooResult
import io.hammerhead.companionapp.ble.models.ServerMessage
import io.hammerhead.companionapp.ble.services.HTTPProxyService
import io.hammerhead.companionapp.ble.services.KarooDataListeningService
import io.hammerhead.companionapp.ble.services.SyncProgressService
import io.hammerhead.companionapp.data.KarooBondManager
import io.hammerhead.companionapp.data.KarooRepository
import io.hammerhead.companionapp.utils.NetworkAvailability
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.asObservable
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

@SuppressLint("MissingPermission")
class KarooGattService @AssistedInject constructor(
    context: Context,
    networkConnectivity: NetworkAvailability,
    bondRepository: KarooBondManager,
    karooDataStore: KarooRepository,
    @Assisted val progressService: SyncProgressService
) {
    private val disposable = CompositeDisposable()
    /**
     * SupervisorJob keeps a failure in one launched coroutine from cancelling its siblings in this
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val gattServer = KarooGattServer(context)

    val serverMessageSubject: PublishSubject<ServerMessage> = PublishSubject.create()
    /**
     * With no replay, notifications emitted before the collectors in init subscribe are lost; the
     * 128-slot buffer lets tryEmit succeed while collectors lag.
     */
    val notificationMessages: MutableSharedFlow<HHAppNotification> = MutableSharedFlow(extraBufferCapacity = 128)
    /**
     * Each collector, including every resultForType caller, subscribes to the client message
     * observable separately through asFlow.
     */
    val clientMessages: Flow<ClientMessage> = KarooClientMessageBuilder(gattServer) { progressService.onEvent(it) }
        .clientMessageObservable()
        .asFlow()

    private val serverMessageFragmenter = KarooServerMessageFragmenter(gattServer) { progressService.onEvent(it) }

    /**
     * Emits the success flag of every KarooResult whose request matches serverType, so a caller
     * waiting for one reply should take only the first value.
     */
    fun resultForType(serverType: ServerMessage.Type) = clientMessages.filterIsInstance<KarooResult>().filter { it.request == serverType }.map { it.success }

    /**
     * Shared eagerly with replay 1, so collecting starts at construction, and late subscribers
     * such as the data-listening service get the current device at once. onEach runs once per
     * upstream change, not per subscriber.
     */
    private val connectedDeviceFlow = gattServer
        .connectedDeviceFlow()
        .onEach {
            Timber.d("client connected observable $it")
            progressService.onEvent(SyncProgressService.Event.ConnectedClientChanged(it))
        }
        .shareIn(scope, SharingStarted.Eagerly, 1)


    private val karooDataListeningService = KarooDataListeningService(scope, networkConnectivity, karooDataStore)
    private val httpService = HTTPProxyService(networkConnectivity)

    init {
        // start watching for bonds
        scope.launch {
            bondRepository.bondedDevices.collect {
                gattServer.updateBondedDevices(it.toSet())

                Timber.d("current connections $it")
            }
        }
        // forward notifications to the gatt server
        scope.launch {
            notificationMessages.collect {
                Timber.d("sending notification")
                gattServer.sendNotification(it)
            }
        }

        // clear cached notifications 30 seconds after the most recent one
        scope.launch {
            // collectLatest cancels the pending delay on each new notification: with notifications
            // at 0s and 20s, the cache clears at 50s.
            notificationMessages.collectLatest {
                delay(30.seconds)
                Timber.d("clearing cached notifications")
                gattServer.clearNotifications()
            }
        }

        // merge proxy responses, data updates and queued server messages, then fragment and send them
        Observable.merge(
            httpService.start(clientMessages).asObservable(),
            karooDataListeningService.start(connectedDeviceFlow, clientMessages).asObservable(),
            serverMessageSubject
        )
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.computation())
            .concatMap { serverMessageFragmenter.fragmentMessage(it) }
            .subscribe(
                { gattServer.sendServerMessage(it) },
                { Timber.e(it, "error subscribing to server message fragment observable") }
            ).also { disposable.add(it) }

        // start advertisement
        scope.launch {
            // Collecting with no action keeps advertising until the scope is cancelled.
            KarooServiceAdvertiser(context)
                .advertise(KarooGattProfile.serviceUuid)
                .collect()
        }
    }

    /**
     * Reports the client as gone before stopping the server. The cancelled scope and disposed
     * container are not restarted, so a fresh instance is needed afterwards.
     */
    fun teardown() {
        progressService.onEvent(SyncProgressService.Event.ConnectedClientChanged(device = null))
        gattServer.teardown()
        disposable.dispose()
        scope.cancel()
    }

    /**
     * Only progressService is supplied by the caller; the other constructor arguments come from
     * injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(progressService: SyncProgressService): KarooGattService
    }
}
