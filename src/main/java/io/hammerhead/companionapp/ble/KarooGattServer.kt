/*
 * Runs an Android BLE GATT server that exposes one primary service with five characteristics and
 * lets one connected, bonded device at a time exchange notifications and chunked messages with the
 * app. Connection, bonding and subscription changes are all folded into a single MutableStateFlow
 * of State, and recalculateActive picks the active device from it. Writes from the active device
 * are parsed and pushed into two RxJava subjects: inbound message data goes to
 * clientMessageEventSubject, and reset or chunk requests go to serverMessageEventSubject. Outbound
 * data (notification metadata, message events, message chunks) goes out through
 * notifyCharacteristicChanged, but only when the active session has subscribed to that
 * characteristic through its CCCD. The constructor opens the server and registers the service;
 * updateBondedDevices then drives connects and disconnects, and teardown closes everything.
 */
package io.hammerhead.companionapp.ble

import io.reactivex.subjects.PublishSubject
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothGattServerCallback
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import androidx.core.content.ContextCompat
import com.bugsnag.android.BreadcrumbType
import io.hammerhead.companionapp.analytics.Analytics
import io.hammerhead.companionapp.analytics.KarooSessionEvent
import io.hammerhead.companionapp.ble.models.ClientMessage
import io.hammerhead.companionapp.ble.models.HHAppNotification
import io.hammerhead.companionapp.ble.models.MessageEvent
import io.hammerhead.companionapp.ble.models.ServerMessage
import io.hammerhead.companionapp.utils.BluetoothGattServerCompat
import io.hammerhead.companionapp.utils.bugsnagClient
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import timber.log.Timber

/**
 * The missing-permission lint check is suppressed for the whole class, so every Bluetooth call
 * here relies on the app already holding the needed runtime permissions.
 */
@SuppressLint("MissingPermission")
class KarooGattServer(private val context: Context) {

    /**
     * Immutable snapshot of the server. connectionId is a counter that rises on every connect and
     * orders sessions by age. sessions holds one entry per currently connected device.
     * activeDevice is meant to be both bonded and connected, and recalculateActive restores that
     * after each change.
     */
    data class State(
            val connectionId: Int = 0,
            val activeDevice: BluetoothDevice? = null,
            val bondedDevices: Set<BluetoothDevice> = emptySet(),
            val sessions: Map<BluetoothDevice, DeviceGATTSession> = emptyMap()
    ) {
        /**
         * Keeps the current active device if it is still bonded and connected. Otherwise it picks
         * the bonded session with the smallest connectionId, the earliest still-connected one, or
         * null if none qualify. Example: sessions A(id 3) and B(id 1) are both bonded and none is
         * active, so B is chosen; if B is then unbonded, A takes over.
         */
        fun recalculateActive() =
                when {
                    activeDevice != null &&
                            bondedDevices.contains(activeDevice) &&
                            sessions.containsKey(activeDevice) -> this
                    else ->
                            copy(
                                    activeDevice =
                                            sessions
                                                    .filterKeys { bondedDevices.contains(it) }
                                                    .values
                                                    .minByOrNull { it.connectionId }
                                                    ?.device
                            )
                }
    }

    /**
     * Per-connection record, created fresh on every connect. The subscription flags change only
     * through CCCD descriptor writes, and currentMtu only through onMtuChanged; both go through
     * updateSession, which swaps in a copied instance.
     */
    data class DeviceGATTSession(
            val connectionId: Int,
            val device: BluetoothDevice,
            val startTime: Date = Date(),
            var currentMtu: Int = DEFAULT_MTU,
            val notificationAttributesRequested: Int = 0,
            val subscribedToNotifications: Boolean = false,
            val subscribedToAttributes: Boolean = false,
            val subscribedToMessages: Boolean = false,
            val nrfFirmwareVersion: String = "",
    ) {
        /**
         * Sends one analytics event for the session, using startTime so the event spans the
         * connection. It is called only from teardown.
         */
        fun logSession() {
            val macAddress = device.toString()
            // Integer division halves the counter, so 5 recorded attribute writes are reported as
            // 2.
            val numberOfNotificationAttributesRequested = notificationAttributesRequested / 2
            val didShowNotifications = subscribedToNotifications
            val didShowAttributes = subscribedToAttributes
            Analytics.logEvent(
                    KarooSessionEvent(
                            macAddress,
                            numberOfNotificationAttributesRequested,
                            didShowNotifications,
                            didShowAttributes,
                            nrfFirmwareVersion,
                    ),
                    startTime
            )
        }
    }

    /**
     * Single source of truth for connections and the active device. Every change goes through
     * update, updateAndGet or getAndUpdate, which may re-run their lambda when calls race, so
     * those lambdas must stay free of side effects.
     */
    private val stateFlow = MutableStateFlow(State())

    /**
     * Each characteristic is created once. The same instances are added to gattService and matched
     * against in onDescriptorWriteRequest and the notify calls.
     */
    private val notificationCharacteristic = KarooGattProfile.notificationCharacteristic()
    private val attributesCharacteristic = KarooGattProfile.attributesCharacteristic()
    private val messageEventCharacteristic = KarooGattProfile.messageEventCharacteristic()
    private val receiveMessageChunkCharacteristic =
            KarooGattProfile.receiveMessageChunkCharacteristic()
    private val sendMessageChunkCharacteristic = KarooGattProfile.sendMessageChunkCharacteristic()

    /**
     * Read from a single stateFlow.value snapshot. It is null when there is no active device or
     * when that device has no session entry.
     */
    private val currentSession: DeviceGATTSession?
        get() = stateFlow.value.let { state -> state.activeDevice?.let { state.sessions[it] } }

    private val activeDevice: BluetoothDevice?
        get() = currentSession?.device

    /**
     * Emits Start, Chunk and End events built from the active device's writes. A PublishSubject
     * only delivers to current subscribers, so events emitted before anyone subscribes are lost.
     * Emissions happen on the GATT callback thread.
     */
    val clientMessageEventSubject = PublishSubject.create<ClientMessage.Event>()

    /**
     * Emits ResetRequest and ChunkRequest events that the remote device asks for through the
     * message event characteristic. Each REQUEST write yields one ChunkRequest per requested
     * chunk.
     */
    val serverMessageEventSubject = PublishSubject.create<ServerMessage.Event>()

    /**
     * Notification cache keyed by notification id. sendNotification fills it, attribute requests
     * read it from the callback thread, and clearNotifications empties it. A concurrent map is
     * used because these paths run on different threads.
     */
    val cachedNotifications = ConcurrentHashMap<Int, HHAppNotification>()

    /**
     * Opens the server with an inline callback. If the BluetoothManager service is unavailable or
     * openGattServer returns null, construction fails with IllegalGattServer. The callback uses
     * gattServer itself to send responses, which works because callbacks arrive after this
     * property is assigned.
     */
    private val gattServer: BluetoothGattServer =
            ContextCompat.getSystemService(context, BluetoothManager::class.java)
                    ?.openGattServer(
                            context,
                            object : BluetoothGattServerCallback() {
                                // Handles only the connected and disconnected states. Any other
                                // newState value is recorded as a breadcrumb but changes nothing.
                                override fun onConnectionStateChange(
                                        device: BluetoothDevice,
                                        status: Int,
                                        newState: Int
                                ) {
                                    // Records every state transition, including ignored ones, as a
                                    // crash-report breadcrumb.
                                    bugsnagClient()?.leaveBreadcrumb(
                                            "HHGATTServer::onConnectionStateChange",
                                            mapOf("state" to newState),
                                            BreadcrumbType.STATE
                                    )
                                    when (newState) {
                                        BluetoothProfile.STATE_CONNECTED -> {
                                            Timber.d("device=${device.name} connected to GATT server")
                                            // Increments the counter and stores a fresh session
                                            // under that id, replacing any leftover entry for the
                                            // same device with default flags and MTU. Example:
                                            // counter 2 gives the new session id 3. updateAndGet
                                            // returns the new state, so the check below sees
                                            // whether this device ended up active.
                                            val state =
                                                    stateFlow.updateAndGet { state ->
                                                        val connectionId = state.connectionId + 1
                                                        state.copy(
                                                                        sessions =
                                                                                state.sessions +
                                                                                        (device to
                                                                                                DeviceGATTSession(
                                                                                                        connectionId,
                                                                                                        device
                                                                                                )),
                                                                        connectionId = connectionId
                                                                )
                                                                .recalculateActive()
                                                    }
                                            // Only logs. A newly connected device becomes active
                                            // only if no bonded, connected device was active
                                            // before it.
                                            if (state.activeDevice == device) {
                                                Timber.i("active device is $device")
                                            }
                                        }
                                        BluetoothProfile.STATE_DISCONNECTED -> {
                                            Timber.d(
                                                    "device=${device.name} disconnected from GATT server"
                                            )
                                            // getAndUpdate returns the state from before the
                                            // removal, so the check tests whether the departing
                                            // device was the active one. The log then reads
                                            // activeDevice from the updated flow, showing its
                                            // replacement or null.
                                            val state =
                                                    stateFlow.getAndUpdate { state ->
                                                        state
                                                                .copy(
                                                                        sessions =
                                                                                state.sessions - device
                                                                )
                                                                .recalculateActive()
                                                    }
                                            if (state.activeDevice == device) {
                                                Timber.i(
                                                        "active device disconnected, changed to ${activeDevice}"
                                                )
                                            }
                                        }
                                    }
                                }

                                // Accepts writes only from the active device. Each branch replies
                                // through sendResponseIfNeeded, with success reflecting whether
                                // the payload was parsed and acted on.
                                override fun onCharacteristicWriteRequest(
                                        device: BluetoothDevice,
                                        requestId: Int,
                                        characteristic: BluetoothGattCharacteristic,
                                        preparedWrite: Boolean,
                                        responseNeeded: Boolean,
                                        offset: Int,
                                        value: ByteArray
                                ) {
                                    // activeDevice is derived from currentSession, so a device
                                    // that is connected but not active is rejected here with a
                                    // failure status.
                                    if (device != activeDevice) {
                                        // Only handle characteristic write requests from the active
                                        // device
                                        Timber.d(
                                                "blocking characteristic write request for non-active device"
                                        )
                                        sendResponseIfNeeded(
                                                device,
                                                requestId,
                                                responseNeeded,
                                                false
                                        )
                                        return
                                    }
                                    when (characteristic.uuid) {
                                        KarooGattProfile.notificationAttributeUuid -> {
                                            // The payload is parsed into an attribute and a
                                            // notification id, and the id selects a cached
                                            // notification that supplies the attribute bytes.
                                            // value ends up null if parsing fails, the id is not
                                            // cached (for example after clearNotifications), or
                                            // getAttributeBytes returns null.
                                            val value =
                                                    HHAppNotification.parseNotificationAttribute(
                                                                    value
                                                            )
                                                            ?.let { (attribute, id) ->
                                                                // look up the notification by id
                                                                val appNotification =
                                                                        cachedNotifications[
                                                                                id.toInt()]
                                                                // then further parse using the
                                                                // HHAppNotification's method
                                                                appNotification
                                                                        ?.getAttributeBytes(
                                                                                attribute
                                                                        )
                                                            }
                                            // The write is acknowledged before the answer is
                                            // pushed back as a notification on the same
                                            // characteristic the request was written to.
                                            sendResponseIfNeeded(
                                                    device,
                                                    requestId,
                                                    responseNeeded,
                                                    value != null
                                            )
                                            if (value != null) {
                                                // The answer is sent whether or not this session
                                                // subscribed to the attributes characteristic.
                                                BluetoothGattServerCompat.notifyCharacteristicChanged(
                                                        gattServer,
                                                        device,
                                                        characteristic,
                                                        false,
                                                        value
                                                )
                                            }
                                            // The counter grows for every attribute write from the
                                            // active device, including ones whose lookup failed.
                                            // logSession later reports half of it.
                                            updateSession(device) {
                                                it.copy(
                                                        notificationAttributesRequested =
                                                                it.notificationAttributesRequested + 1
                                                )
                                            }
                                        }
                                        KarooGattProfile.messageEventUuid -> {
                                            // The first byte selects the event kind. The handled
                                            // result becomes the status of the single response
                                            // sent after the when.
                                            val event = MessageEvent.parseMessageEventType(value)
                                            val handled =
                                                    when (event) {
                                                        // Converts the parsed (type, size) pair to Ints for
                                                        // the Start event. The chained let turns a
                                                        // successful parse into true; a failed parse leaves
                                                        // null, which the elvis operator turns into false,
                                                        // and nothing is emitted.
                                                        MessageEvent.START ->
                                                                MessageEvent.parseMessageStart(
                                                                                value
                                                                        )
                                                                        ?.let { (type, size) ->
                                                                            clientMessageEventSubject
                                                                                    .onNext(
                                                                                            ClientMessage
                                                                                                    .Event
                                                                                                    .Start(
                                                                                                            type.toInt(),
                                                                                                            size.toInt()
                                                                                                    )
                                                                                    )
                                                                        }
                                                                        ?.let { true }
                                                                        ?: false
                                                        // End carries no payload, so it is always reported
                                                        // as handled.
                                                        MessageEvent.END ->
                                                                clientMessageEventSubject
                                                                        .onNext(
                                                                                ClientMessage.Event
                                                                                        .End
                                                                        )
                                                                        .let { true }
                                                        // Forwards the remote side's reset as a
                                                        // ResetRequest. toByte keeps only the low 8 bits of
                                                        // lastIndex.
                                                        MessageEvent.RESET ->
                                                                MessageEvent.parseMessageReset(
                                                                                value
                                                                        )
                                                                        ?.let {
                                                                                (
                                                                                        type,
                                                                                        size,
                                                                                        lastIndex
                                                                                ) ->
                                                                            serverMessageEventSubject
                                                                                    .onNext(
                                                                                            ServerMessage
                                                                                                    .Event
                                                                                                    .ResetRequest(
                                                                                                            type,
                                                                                                            lastIndex.toByte(),
                                                                                                            size
                                                                                                    )
                                                                                    )
                                                                        }
                                                                        ?.let { true }
                                                                        ?: false
                                                        // Emits one ChunkRequest per requested chunk, all
                                                        // with the same type. Example: chunks 3 queues three
                                                        // requests. A count of zero or less emits nothing
                                                        // but is still reported as handled.
                                                        MessageEvent.REQUEST ->
                                                                MessageEvent.parseMessageRequest(
                                                                                value
                                                                        )
                                                                        ?.let { (type, chunks) ->
                                                                            repeat(chunks.toInt()) {
                                                                                serverMessageEventSubject
                                                                                        .onNext(
                                                                                                ServerMessage
                                                                                                        .Event
                                                                                                        .ChunkRequest(
                                                                                                                type
                                                                                                        )
                                                                                        )
                                                                            }
                                                                        }
                                                                        ?.let { true }
                                                                        ?: false
                                                        else -> {
                                                            // Logs only the first byte of the payload, or null
                                                            // for an empty write.
                                                            Timber.w(
                                                                    "unknown message event=${value.firstOrNull()}"
                                                            )
                                                            false
                                                        }
                                                    }
                                            sendResponseIfNeeded(device, requestId, responseNeeded, handled)
                                        }
                                        KarooGattProfile.receiveMessageChunkUuid -> {
                                            // The first byte is the chunk's sequence number and
                                            // the rest is payload. Example: bytes [5, a, b] give
                                            // Chunk(5, [a, b]). A single byte gives an empty
                                            // payload, and an empty write is rejected without
                                            // emitting anything.
                                            val chunk =
                                                    when (value.isNotEmpty()) {
                                                        true ->
                                                                ClientMessage.Event.Chunk(
                                                                        value[0],
                                                                        value.copyOfRange(
                                                                                1,
                                                                                value.size
                                                                        )
                                                                )
                                                        false -> null
                                                    }
                                            // The response goes out before the chunk is emitted,
                                            // so the acknowledgement does not wait on subscribers.
                                            sendResponseIfNeeded(
                                                    device,
                                                    requestId,
                                                    responseNeeded,
                                                    chunk != null
                                            )
                                            if (chunk != null) {
                                                clientMessageEventSubject.onNext(chunk)
                                            }
                                        }
                                        else -> {
                                            Timber.w("received unknown characteristic write")
                                            // Any other characteristic, such as sendMessageChunk,
                                            // is answered with a failure.
                                            sendResponseIfNeeded(
                                                    device,
                                                    requestId,
                                                    responseNeeded,
                                                    false
                                            )
                                        }
                                    }
                                }

                                // No characteristic is readable: every read gets GATT_FAILURE with
                                // offset 0 and no value, and the requested offset is ignored.
                                override fun onCharacteristicReadRequest(
                                        device: BluetoothDevice,
                                        requestId: Int,
                                        offset: Int,
                                        characteristic: BluetoothGattCharacteristic
                                ) {
                                    Timber.w("received unknown characteristic read")
                                    gattServer.sendResponse(
                                            device,
                                            requestId,
                                            BluetoothGatt.GATT_FAILURE,
                                            0,
                                            null
                                    )
                                }

                                // Unlike characteristic writes, descriptor writes are not limited
                                // to the active device. updateSession quietly skips any device
                                // without a session.
                                override fun onDescriptorWriteRequest(
                                        device: BluetoothDevice,
                                        requestId: Int,
                                        descriptor: BluetoothGattDescriptor,
                                        preparedWrite: Boolean,
                                        responseNeeded: Boolean,
                                        offset: Int,
                                        value: ByteArray
                                ) {
                                    var success = false
                                    val characteristic = descriptor.characteristic
                                    // Any write to a CCCD reports success, even when the value is
                                    // neither the enable nor the disable constant, or the
                                    // characteristic has no flag here.
                                    if (descriptor.uuid == KarooGattProfile.cccdUuid) {
                                        val shouldSubscribe =
                                                value.contentEquals(
                                                        BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                                                )
                                        val shouldUnsubscribe =
                                                value.contentEquals(
                                                        BluetoothGattDescriptor
                                                                .DISABLE_NOTIFICATION_VALUE
                                                )
                                        success = true
                                        Timber.d(
                                                "got cccd request shouldSubscribe=$shouldSubscribe for char.uuid=${characteristic.uuid}"
                                        )

                                        // a subscription stays as it is unless explicitly enabled
                                        // or disabled
                                        when (characteristic) {
                                            // Worked cases for each flag: enable gives true;
                                            // disable gives false; any other value, such as the
                                            // indication-enable value, keeps the previous flag.
                                            // The two message chunk characteristics match no
                                            // branch here, so their CCCD writes change nothing.
                                            notificationCharacteristic -> {
                                                updateSession(device) {
                                                    it.copy(
                                                            subscribedToNotifications =
                                                                    shouldSubscribe ||
                                                                            it.subscribedToNotifications &&
                                                                                    !shouldUnsubscribe
                                                    )
                                                }
                                            }
                                            attributesCharacteristic -> {
                                                updateSession(device) {
                                                    it.copy(
                                                            subscribedToAttributes =
                                                                    shouldSubscribe ||
                                                                            it.subscribedToAttributes &&
                                                                                    !shouldUnsubscribe
                                                    )
                                                }
                                            }
                                            messageEventCharacteristic -> {
                                                updateSession(device) {
                                                    it.copy(
                                                            subscribedToMessages =
                                                                    shouldSubscribe ||
                                                                            it.subscribedToMessages &&
                                                                                    !shouldUnsubscribe
                                                    )
                                                }
                                            }
                                        }
                                    } else {
                                        Timber.w("unknown descriptor write")
                                    }
                                    sendResponseIfNeeded(device, requestId, responseNeeded, success)
                                }

                                // The MTU is stored on whichever device's session reports it. Only
                                // the active session's MTU feeds currentMaxMessageSize.
                                override fun onMtuChanged(device: BluetoothDevice, mtu: Int) {
                                    updateSession(device) { it.copy(currentMtu = mtu) }
                                }

                                // Maps success to GATT_SUCCESS or GATT_FAILURE. It sends nothing
                                // when the client asked for no response, and always answers with
                                // offset 0 and no value.
                                private fun sendResponseIfNeeded(
                                        device: BluetoothDevice,
                                        requestId: Int,
                                        responseNeeded: Boolean,
                                        success: Boolean
                                ) {
                                    val status =
                                            when (success) {
                                                true -> BluetoothGatt.GATT_SUCCESS
                                                false -> BluetoothGatt.GATT_FAILURE
                                            }
                                    if (responseNeeded) {
                                        gattServer.sendResponse(device, requestId, status, 0, null)
                                    }
                                }
                            }
                    )
                    ?: throw IllegalGattServer()

    /**
     * The characteristics are added in a fixed order and all live under the one primary service
     * identified by KarooGattProfile.serviceUuid.
     */
    private val gattService =
            BluetoothGattService(KarooGattProfile.serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY)
                    .apply {
                        addCharacteristic(notificationCharacteristic)
                        addCharacteristic(attributesCharacteristic)
                        addCharacteristic(messageEventCharacteristic)
                        addCharacteristic(receiveMessageChunkCharacteristic)
                        addCharacteristic(sendMessageChunkCharacteristic)
                    }

    /**
     * Property initializers and init blocks run top to bottom, so this block must stay below both
     * gattServer and gattService; placed earlier, it would read properties that are not yet
     * initialized.
     */
    init {
        gattServer.addService(gattService)
    }

    /**
     * Emits the active device, or null, only when it actually changes.
     */
    fun activeDeviceFlow() = stateFlow.map { it.activeDevice }.distinctUntilChanged()

    /**
     * Reports the active device only once its session has subscribed to message events, and null
     * otherwise. This is the point at which sendServerMessage and notifyMessageEvent stop dropping
     * their output.
     */
    fun connectedDeviceFlow() =
            stateFlow
                    .map {
                        it.activeDevice?.let { device -> it.sessions[device] }?.let { session ->
                            if (session.subscribedToMessages) {
                                it.activeDevice
                            } else {
                                null
                            }
                        }
                    }
                    .distinctUntilChanged()

    /**
     * Emits the set of devices with a session, whether bonded or not, each time that set changes.
     */
    fun connectedDevicesFlow() = stateFlow.map { it.sessions.keys }.distinctUntilChanged()

    fun clearNotifications() {
        cachedNotifications.clear()
    }

    /**
     * Payload bytes per outgoing chunk. Example: the default MTU of 23 gives 19, and a negotiated
     * MTU of 185 gives 181. sendServerMessage adds one sequence byte on top of this.
     */
    val currentMaxMessageSize: Int
        get() = (currentSession?.currentMtu ?: DEFAULT_MTU) - MTU_OVERHEAD

    /**
     * Acts on one step of a caller-owned transmission state and never advances it. A null index
     * sends START with the message type's ordinal and the total size. An index equal to the data
     * size sends END. Any other index sends one chunk from that offset.
     */
    fun sendServerMessage(state: KarooServerMessageFragmenter.ServerMessageTransmissionState) {
        when (state.index) {
            null ->
                    notifyMessageEvent(
                            MessageEvent.START,
                            state.messageType.ordinal,
                            state.data.size
                    )
            state.data.size -> notifyMessageEvent(MessageEvent.END, state.messageType.ordinal, null)
            else -> {
                // With no sequence set, nothing is sent for this step.
                state.sequence?.let { sequence ->
                    val start = state.index
                    // Worked chunking for 50 bytes at the default MTU: index 0 copies bytes 0 to
                    // 19 (19 bytes), sent as 20 with the sequence byte. Index 38 is clamped to end
                    // 50, giving 12 bytes.
                    val end = minOf(start + currentMaxMessageSize, state.data.size)
                    val bytes = byteArrayOf(sequence) + state.data.copyOfRange(start, end)
                    // Chunks are silently dropped when there is no active session or it has not
                    // subscribed to messages.
                    currentSession?.let { session ->
                        if (session.subscribedToMessages) {
                            BluetoothGattServerCompat.notifyCharacteristicChanged(
                                    gattServer,
                                    session.device,
                                    sendMessageChunkCharacteristic,
                                    false,
                                    bytes
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends a RESET message event built from the inbound message state: its type, the size of the
     * data collected so far, and the next sequence number the server expects.
     */
    fun sendServerReset(state: KarooClientMessageBuilder.ClientMessageState) {
        notifyMessageEvent(
                MessageEvent.RESET,
                state.messageType,
                state.data.size,
                state.nextExpectedSequence
        )
    }

    /**
     * Encodes the event with toNotifyBytes and sends it on the message event characteristic to the
     * active session. Like chunks, it is silently dropped when that session has not subscribed to
     * messages.
     */
    private fun notifyMessageEvent(
            event: MessageEvent,
            messageType: Int,
            len: Int?,
            sequence: Byte? = null
    ) {
        currentSession?.let { session ->
            if (session.subscribedToMessages) {
                BluetoothGattServerCompat.notifyCharacteristicChanged(
                        gattServer,
                        session.device,
                        messageEventCharacteristic,
                        false,
                        event.toNotifyBytes(messageType, len, sequence)
                )
            }
        }
    }

    /**
     * Suspends until some device is active, and returns at once if one already is.
     */
    suspend fun waitForActiveDevice() {
        activeDeviceFlow().filterNotNull().first()
    }

    /**
     * The notification is cached before anything else, so later attribute requests can find it
     * even when no device is connected or subscribed. Only the metadata goes out here; attribute
     * bytes are sent on request.
     */
    fun sendNotification(notification: HHAppNotification) {
        cachedNotifications[notification.id] = notification
        currentSession?.let { session ->
            val bytes = notification.getMetadataBytes()
            if (session.subscribedToNotifications) {
                BluetoothGattServerCompat.notifyCharacteristicChanged(
                        gattServer,
                        session.device,
                        notificationCharacteristic,
                        false,
                        bytes
                )
            }
        }
    }

    /**
     * Replaces the device's session with transform's result. If the device has no session, the
     * state is left unchanged and the transform never runs. Any callback arriving for a device
     * that is not in sessions is therefore dropped.
     */
    private fun updateSession(
            device: BluetoothDevice,
            transform: (DeviceGATTSession) -> DeviceGATTSession
    ) {
        stateFlow.update { state ->
            state.sessions[device]?.let { session ->
                state.copy(sessions = state.sessions + (device to transform(session)))
            }
                    ?: state
        }
    }

    /**
     * Resolves the address through the default adapter; getRemoteDevice throws
     * IllegalArgumentException for a malformed address. The switch happens only if that device is
     * connected. Bonding is not checked here, so the next recalculateActive may replace a
     * non-bonded choice.
     */
    fun setActiveDevice(deviceId: String) {
        ContextCompat.getSystemService(context, BluetoothManager::class.java)
                ?.adapter
                ?.getRemoteDevice(deviceId)
                ?.let { device ->
                    stateFlow.update { state ->
                        when {
                            state.sessions.containsKey(device) ->
                                    state.copy(activeDevice = device)
                            else -> state
                        }
                    }
                }
    }

    /**
     * Works from one snapshot. Only bonded devices with sessions are cancelled and logged; other
     * connected devices are left for close. close comes last because the cancellations need the
     * server still open.
     */
    fun teardown() {
        val state = stateFlow.value
        state.sessions.forEach { (device, session) ->
            if (state.bondedDevices.contains(device)) {
                gattServer.cancelConnection(device)
                session.logSession()
            }
        }
        gattServer.close()
    }

    /**
     * Swaps in the new bonded set and re-picks the active device in one atomic step, then diffs
     * against the previous set. Example: old {A, B} and new {B, C} connect C with autoConnect true
     * and cancel A. Passing the same set again does nothing.
     */
    fun updateBondedDevices(devices: Set<BluetoothDevice>) {
        val oldDevices =
                stateFlow.getAndUpdate { it.copy(bondedDevices = devices).recalculateActive() }
                        .bondedDevices
        val newDevices = devices - oldDevices
        val toDisconnect = oldDevices - devices
        newDevices.forEach { device ->
            Timber.d("connecting to $device")
            gattServer.connect(device, true)
        }
        toDisconnect.forEach { device ->
            Timber.d("disconnecting from $device")
            // Cancelling a connection leads to a disconnect callback, and that callback is what
            // removes the device's session.
            gattServer.cancelConnection(device)
        }
    }

    companion object {
        /**
         * 23 is the default BLE ATT MTU, used until a device negotiates a larger one.
         */
        private const val DEFAULT_MTU = 23
        /**
         * Subtracted from the MTU in currentMaxMessageSize to get the payload bytes per chunk.
         */
        private const val MTU_OVERHEAD = 4

        /**
         * Thrown by the gattServer initializer, so a failed server open makes the whole
         * constructor fail.
         */
        class IllegalGattServer : Exception("BluetoothGattServer is null")
    }
}
