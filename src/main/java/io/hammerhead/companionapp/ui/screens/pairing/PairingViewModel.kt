/*
 * Bonds with the Karoo named by the saved-state key "karoo", then marks it active and collects its
 * sign-in status, exposing progress as one state flow. The state starts empty, then gets bonded
 * after the bond attempt, then authStatus for each sign-in value emitted; a failed bond stops
 * there.
 */
package io.hammerhead.companionapp.ui.screens.pairing

import android.annotation.SuppressLint
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.hammerhead.companionapp.ble.BleServiceAdapter
import io.hammerhead.companionapp.data.KarooBondManager
import io.hammerhead.companionapp.domain.SignInKarooUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@SuppressLint("MissingPermission")
@HiltViewModel
class PairingViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val bondManager: KarooBondManager,
    private val bleServiceAdapter: BleServiceAdapter,
    private val signInKarooUseCase: SignInKarooUseCase
) : ViewModel() {
    data class State(
        val bonded: Boolean? = null,
        val authStatus: SignInKarooUseCase.AuthStatus? = null
    ) {
        // null while pairing or sign-in is still in progress
        val success: Boolean?
            get() = bonded?.let {
                // Example: if bonded is true and authStatus is unset or not finished, the result
                // is null; once finished is true, the result is true.
                if (it) {
                    if (authStatus?.finished == true) true else null
                } else {
                    // A failed bond gives false whatever authStatus holds.
                    false
                }
            }
    }

    /**
     * Read once at construction; a missing key throws, so the model cannot be built without it.
     */
    private val karoo: String =
        savedStateHandle.get<String>("karoo") ?: error("Required value was null.")

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            val bonded = bondManager.bondDevice(karoo)
            mutableState.update { it.copy(bonded = bonded) }
            if (bonded) {
                bleServiceAdapter.setActiveKaroo(karoo)
                // collect suspends until the sign-in flow ends or viewModelScope is cancelled, and
                // each status replaces the previous one in state.
                signInKarooUseCase(karoo).collect { auth ->
                    mutableState.update { it.copy(authStatus = auth) }
                }
            }
        }
    }
}
