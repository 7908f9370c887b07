/*
 * Tracks the progress of one HTTP sync relayed over BLE as a small state machine. Callers push
 * events through onEvent, which folds each one into an immutable State held in a MutableStateFlow.
 * syncProgressFlow maps that state to KarooSyncProgress, or to null while no known tag or
 * processing device is set. A URL message starts a sync and a tag message names it. Client and
 * server transfer states move the two progress fractions, and completion, failure or a device
 * change ends the sync. A coroutine started in init resets the state to idle after a timeout that
 * depends on the current state.
 */
package io.hammerhead.companionapp.ble.services

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import io.hammerhead.companionapp.ble.KarooClientMessageBuilder
import io.hammerhead.companionapp.ble.KarooServerMessageFragmenter
import io.hammerhead.companionapp.ble.models.ClientMessage
import io.hammerhead.companionapp.ble.models.KarooSyncProgress
import io.hammerhead.companionapp.ble.models.ServerMessage
import io.hammerhead.companionapp.ble.models.SyncComplete
import java.nio.charset.Charset
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The scope passed in owns the idle-timer coroutine, so the timer keeps running until that scope
 * is cancelled.
 */
@SuppressLint("MissingPermission")
class SyncProgressService(private val scope: CoroutineScope) {

    /**
     * Holds the single current State. A StateFlow does not re-emit a value equal to the current
     * one, so such updates also leave the idle timer alone.
     */
    private val state: MutableStateFlow<State> = MutableStateFlow(State())

    /**
     * Returns the next state for an event without side effects, which matters because onEvent may
     * run it more than once for a single event.
     */
    private fun handleEvent(state: State, event: Event): State {
        return when (event) {
            is Event.ConnectedClientChanged -> {
                // A device change in the middle of a sync keeps its tag, progress and processing
                // device, so the interrupted sync is still reported, now as an error.
                if (state.processing) {
                    state.copy(
                        processing = false,
                        connectedDevice = event.device,
                        error = true
                    )
                } else {
                    // With no sync running, a device change discards everything except the new
                    // device.
                    State(
                        connectedDevice = event.device
                    )
                }
            }

            is Event.OnClientMessage -> {
                if (state.processing) {
                    when (val message = event.message) {
                        is SyncComplete -> {
                            // A completion for a different tag is ignored and the current sync
                            // keeps running.
                            if (message.syncTag == state.tag) {
                                state.copy(
                                    processing = false,
                                    clientProgress = 1f,
                                    serverProgress = 1f
                                )
                            } else {
                                state
                            }
                        }

                        is ClientMessage.Http -> {
                            if (message.type == ClientMessage.Type.HTTP_TAG) {
                                // The tag arrives as bytes decoded with the platform default
                                // charset, and toSyncProgress reports nothing until this text
                                // matches a known tag.
                                state.copy(
                                    tag = message.data.toString(Charset.defaultCharset())
                                )
                            } else {
                                state
                            }
                        }

                        else -> {
                            state
                        }
                    }
                } else {
                    when (val message = event.message) {
                        is ClientMessage.Http -> {
                            if (message.type == ClientMessage.Type.HTTP_URL) {
                                // Only a URL message starts a sync. The fresh State clears any
                                // earlier tag, progress and error, and ties the sync to the device
                                // connected at that moment.
                                State(
                                    processing = true,
                                    connectedDevice = state.connectedDevice,
                                    processingDevice = state.connectedDevice
                                )
                            } else {
                                state
                            }
                        }

                        else -> {
                            state
                        }
                    }
                }
            }

            is Event.OnClientMessageState -> {
                if (state.processing) {
                    // A client-side error ends the sync at once but keeps the progress reached so
                    // far.
                    if (event.state.error) {
                        state.copy(
                            processing = false,
                            error = true
                        )
                    } else {
                        when (event.state.messageType) {
                            // The client state carries its message type as a number, so it is
                            // compared with the enum's ordinal.
                            ClientMessage.Type.HTTP_BODY.ordinal -> {
                                // Client progress is bytes received over the expected length, e.g.
                                // 300 of 1200 gives 0.25.
                                state.copy(
                                    clientProgress = toProgress(
                                        event.state.data.size,
                                        event.state.expectedLength
                                    )
                                )
                            }

                            else -> state
                        }
                    }
                } else {
                    state
                }
            }

            is Event.OnServerMessageState -> {
                if (state.processing) {
                    when (event.state.messageType) {
                        ServerMessage.Type.HTTP_BODY -> {
                            // Server progress is the send index over the body size, with a null
                            // index counted as 0, e.g. 512 of 2048 gives 0.25. A finished
                            // transmission ends processing without setting error.
                            state.copy(
                                processing = !event.state.finished,
                                serverProgress = toProgress(
                                    event.state.index ?: 0,
                                    event.state.data.size
                                )
                            )
                        }

                        // A server-side failure stops the sync and flags it as an error.
                        ServerMessage.Type.HTTP_FAILURE -> {
                            state.copy(
                                processing = false,
                                error = true
                            )
                        }

                        else -> {
                            state
                        }
                    }
                } else {
                    state
                }
            }

            is Event.Idle -> {
                // Idle drops tag, progress and error but keeps the connected device; a sync in
                // progress reaches it only after 120 seconds with no change, as a stalled sync.
                State(
                    connectedDevice = state.connectedDevice,
                )
            }
        }
    }

    /**
     * A total of zero or less counts as complete, so an empty body shows full progress instead of
     * dividing by zero.
     */
    private fun toProgress(current: Int, total: Int): Float {
        return if (total > 0) {
            current.toFloat() / total.toFloat()
        } else {
            1f
        }
    }

    fun onEvent(event: Event) {
        // update applies handleEvent atomically and retries it if another thread changed the state
        // in between, so concurrent events are not lost.
        state.update {
            handleEvent(it, event)
        }
    }

    /**
     * Yields null whenever there is no processing device or the tag is unknown, e.g. before the
     * tag message arrives or after an idle reset.
     */
    fun syncProgressFlow(): Flow<KarooSyncProgress?> = state.map { it.toSyncProgress() }

    /**
     * processingDevice is the device the current sync started on, while connectedDevice follows
     * the latest connection change.
     */
    data class State(
        val processing: Boolean = false,
        val connectedDevice: BluetoothDevice? = null,
        val processingDevice: BluetoothDevice? = null,
        val tag: String = "",
        val clientProgress: Float = 0f,
        val serverProgress: Float = 0f,
        val done: Boolean = false,
        val error: Boolean = false,
    ) {

        fun toSyncProgress(): KarooSyncProgress? {
            val syncTag = KarooSyncProgress.Tag.entries.find {
                it.tag == tag
            }
            // A tag that matches no KarooSyncProgress entry gives null, so unrecognised syncs are
            // never reported.
            return if (processingDevice == null || syncTag == null) {
                null
            } else {
                KarooSyncProgress(
                    karoo = processingDevice.address,
                    tag = syncTag,
                    clientProgress = clientProgress,
                    serverProgress = serverProgress,
                    error = error
                )
            }
        }

    }

    /**
     * Inputs to the state machine: connection changes, complete client messages, partial client
     * and server transfer states, and the timer's Idle.
     */
    sealed class Event {
        data class ConnectedClientChanged(val device: BluetoothDevice?) : Event()

        data class OnClientMessage(val message: ClientMessage) : Event()
        data class OnClientMessageState(val state: KarooClientMessageBuilder.ClientMessageState) :
            Event()

        data class OnServerMessageState(val state: KarooServerMessageFragmenter.ServerMessageTransmissionState) :
            Event()

        data object Idle : Event()
    }

    init {
        // Falls back to idle once the current state has been unchanged for a state-dependent timeout;
        // every new state restarts the timer.
        scope.launch {
            state.collectLatest { s ->
                delay(
                    when {
                        // A finished sync stays reported for 10 seconds and an error for 20. Once
                        // Idle yields a state equal to the current one, nothing is emitted and the
                        // timer waits for the next change.
                        s.error -> 20.seconds

                        !s.processing -> 10.seconds

                        else -> 120.seconds
                    }
                )
                // Going through onEvent updates the state, which makes collectLatest start a new
                // wait for the resulting state.
                onEvent(SyncProgressService.Event.Idle)
            }
        }
    }

}
