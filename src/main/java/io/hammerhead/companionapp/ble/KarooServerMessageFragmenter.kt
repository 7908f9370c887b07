package io.hammerhead.companionapp.ble

import io.hammerhead.companionapp.ble.models.ServerMessage
import io.hammerhead.companionapp.ble.services.SyncProgressService
import io.hammerhead.companionapp.utils.defaultJsonSerializer
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Responsible for encoding and fragmenting [ServerMessage]s into chunks that may be transmitted
 * to connected peers.
 *
 * [gattServer] - The gatt server we will be using to transmit messages to peers.
 * [onProgressEvent] - Callback that will be notified with progress about the transmission
 * of a [ServerMessage].
 */
class KarooServerMessageFragmenter(
  private val gattServer: KarooGattServer,
  private val onProgressEvent: (SyncProgressService.Event) -> Unit
) {
  /**
   * Tracks one message. index is the start offset of the chunk to send next; it stays null until
   * the first chunk request, and sequence counts chunk requests.
   */
  data class ServerMessageTransmissionState(
    val messageType: ServerMessage.Type,
    val data: ByteArray = byteArrayOf(),
    val index: Int? = null,
    val sequence: Byte? = null
  ) {
    /** Returns true once every byte of the encoded [ServerMessage] has been handed out. **/
    val finished get() = index?.let { it == data.size } == true
  }

  private val json = defaultJsonSerializer()

  /**
   * Encodes the given [ServerMessage] and tracks its transmission state as the connected
   * peer requests chunks of it.
   *
   * [message] - The message we want to encode and fragment.
   * @return An [Observable] emitting the [ServerMessageTransmissionState] after each event
   * the peer sends for [message]. Completes once the whole message has been handed out or the
   * peer stops responding. Emits nothing if [message] fails to encode.
   */
  fun fragmentMessage(message: ServerMessage): Observable<ServerMessageTransmissionState> {
    // Deferring makes encoding run per subscription and turns an encode exception into an error
    // signal instead of a throw.
    return Observable.defer {
      Timber.i("sending server message ${message.type}")
      Observable.just(message.encode(json))
    }
      .doOnError { e -> Timber.w(e, "failed to encode server message ${message.type}") }
      .onErrorResumeNext(Observable.empty())
      .flatMap { data ->
        gattServer.serverMessageEventSubject
          .filter { it.messageType == message.type }
          .scan(ServerMessageTransmissionState(messageType = message.type, data = data)) { state, event ->
            handleEvent(state, event)
          }
          .doOnNext { state ->
            onProgressEvent(SyncProgressService.Event.OnServerMessageState(state))
          }
          .timeout(30, TimeUnit.SECONDS)
          // Any failure or timeout ends the transmission as if every byte had been sent.
          .onErrorReturn {
            Timber.w(it, "errored out emitting server message=${message.type}")
            ServerMessageTransmissionState(
              messageType = message.type,
              data = data,
              index = data.size
            )
          }
          .takeUntil { it.finished }
      }
  }

  /**
   * Handles the latest [event] that we received from a connected peer.
   *
   * [previousState] - The last [ServerMessageTransmissionState] of the server message
   * we are currently transmitting.
   * [event] - The latest [ServerMessage.Event] we received from the current peer for
   * the [ServerMessage] we are currently transmitting.
   */
  private fun handleEvent(
    previousState: ServerMessageTransmissionState,
    event: ServerMessage.Event
  ): ServerMessageTransmissionState {
    return when (event) {
      is ServerMessage.Event.ChunkRequest -> {
        // Example: 500 bytes with max size 180 gives index 0, 180, 360, then 500, which marks the
        // message finished. Empty data finishes on the first request.
        previousState.copy(
          index = previousState.index?.run {
            // Clamped to the data size so that index reaches exactly data.size and finished
            // becomes true.
            val amount = plus(gattServer.currentMaxMessageSize)
            amount.takeIf { it <= previousState.data.size } ?: previousState.data.size
          } ?: 0,
          sequence = previousState.sequence?.inc() ?: 0
        )
      }
      is ServerMessage.Event.ResetRequest -> {
        Timber.i("resetting stream state from event=$event")
        // The peer's received byte count is forced into 0..data.size so that index never leaves
        // the data.
        previousState.copy(
          index = event.receivedBytes.coerceIn(0, previousState.data.size),
          sequence = event.sequenceNumber
        )
      }
    }
  }
}
