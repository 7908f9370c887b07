/*
 * Keeps the home screen's UI state in one StateFlow, fed by four coroutines started in init: the
 * Karoo device list, the BLE sync progress, the signed-in user, and a one-time check that opens
 * the tour. The public methods either change that state directly (the tour flag) or pass device
 * actions on to the bond manager and the BLE adapter. lastActiveKaroo is derived from state, so it
 * reports null until the device list has arrived.
 */
package io.hammerhead.companionapp.ui.screens.home

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.hammerhead.companionapp.analytics.Analytics
import io.hammerhead.companionapp.analytics.AppFlowEvent
import io.hammerhead.companionapp.api.AuthManager
import io.hammerhead.companionapp.ble.BleServiceAdapter
import io.hammerhead.companionapp.ble.models.KarooHardwareType
import io.hammerhead.companionapp.ble.models.KarooSyncProgress
import io.hammerhead.companionapp.data.KarooBondManager
import io.hammerhead.companionapp.data.UserSettingsRepository
import io.hammerhead.companionapp.data.models.KarooDevice
import io.hammerhead.companionapp.domain.KarooDevicesUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@SuppressLint("MissingPermission")
class HomeViewModel(
    private val connectionManager: KarooBondManager,
    private val bleService: BleServiceAdapter,
    private val karooDevices: KarooDevicesUseCase,
    private val userSettingsRepository: UserSettingsRepository,
    private val authManager: AuthManager,
) : ViewModel() {
    private val mutableState = MutableStateFlow(State())
    val state = mutableState.asStateFlow()

    /**
     * Emits null while karoos is null or no device is marked active, and distinctUntilChanged
     * drops repeats so collectors only see real changes of the active device.
     */
    val lastActiveKaroo = state
        .map { it.karoos?.firstOrNull { k -> k.active } }
        .distinctUntilChanged()

    init {
        // keep the device list in state
        viewModelScope.launch {
            karooDevices().collect { k ->
                mutableState.update { state -> state.copy(karoos = k) }
            }
        }


        viewModelScope.launch {
            // Because of distinctUntilChanged, a progress value equal to the previous one is not
            // written into state again.
            bleService.observeSyncProgress().distinctUntilChanged().collectLatest { progress ->
                mutableState.update { state -> state.copy(syncProgress = progress) }
            }
        }

        // show tour screen once on new installs
        viewModelScope.launch {
            // Short-circuits, so if the tour was already shown the device flow is never collected
            // here. Otherwise first { it } suspends until some emission contains a K24 and then
            // opens the tour; if none ever appears, the coroutine stays suspended until
            // viewModelScope is cancelled.
            if (!userSettingsRepository.getTourShown() &&
                // Wait until a K24 is among the devices
                karooDevices()
                    .map { devices -> devices.any { karoo -> karoo.hardwareType == KarooHardwareType.K24 } }
                    .distinctUntilChanged()
                    .first { it }
            ) {
                startTour()
            }
        }

        viewModelScope.launch {
            authManager.userFlow().collect { user ->
                mutableState.update { state -> state.copy(signedOut = user == null) }
            }
        }
    }


    @SuppressLint("MissingPermission")
    fun disconnectKaroo(karoo: KarooDevice) {
        viewModelScope.launch {
            // Check if this is the last Karoo and the user is signed in
            val currentState = state.value
            // signedOut is compared with false because it stays null until the user flow first
            // emits, and null must not count as signed in.
            if (currentState.karoos?.size == 1 && currentState.signedOut == false) {
                Analytics.logEvent(AppFlowEvent("LAST_KAROO_REMOVED_WHILE_SIGNED_IN"))
            }
            connectionManager.removeBond(karoo.id)
        }
    }

    /**
     * The tour is hidden at once, while the flag that keeps it from showing again is saved later
     * in a coroutine.
     */
    fun finishTour() {
        mutableState.update { state -> state.copy(showTour = false) }

        viewModelScope.launch {
            userSettingsRepository.saveTourShown()
        }
    }

    fun startTour() {
        mutableState.update { state -> state.copy(showTour = true) }
    }

    fun switchKaroo(karoo: KarooDevice) {
        Timber.d("switching to $karoo")
        bleService.setActiveKaroo(karoo.id)
    }

    /**
     * A null field means not loaded yet: karoos until the device flow first emits, and signedOut
     * until the user flow first emits.
     */
    data class State(
        val karoos: List<KarooDevice>? = null,
        val syncProgress: KarooSyncProgress? = null,
        val showTour: Boolean = false,
        val signedOut: Boolean? = null,
    )
}
