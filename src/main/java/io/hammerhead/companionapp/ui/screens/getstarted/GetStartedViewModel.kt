/*
 * Keeps a read-only state flow for the get-started screen and fills it from two coroutines started
 * in init. One records whether authManager reports a user, the other whether any bonded Karoo ids
 * exist. Both merge into one State, whose skipOnboarding is true if either is set. The other
 * methods forward BLE initialisation and environment changes to their collaborators.
 */
package io.hammerhead.companionapp.ui.screens.getstarted

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.hammerhead.companionapp.api.AuthManager
import io.hammerhead.companionapp.ble.BleServiceAdapter
import io.hammerhead.companionapp.data.KarooRepository
import io.hammerhead.companionapp.data.UserSettingsRepository
import io.hammerhead.companionapp.data.models.Env
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GetStartedViewModel(
    private val bleServiceAdapter: BleServiceAdapter,
    private val settingsRepository: UserSettingsRepository,
    private val karooRepository: KarooRepository,
    private val authManager: AuthManager,
) : ViewModel() {
    /**
     * Only this class writes the mutable flow, and callers see the read-only view exposed as
     * state.
     */
    private val mutableState = MutableStateFlow(State())
    val state = mutableState.asStateFlow()

    init {
        // Each collector runs until viewModelScope is cancelled when the ViewModel is cleared.
        // update applies copy atomically, so the two collectors never overwrite each other's
        // field.
        viewModelScope.launch {
            authManager.userFlow().collect { user ->
                mutableState.update { state ->
                    state.copy(loggedIn = user != null)
                }
            }
        }
        viewModelScope.launch {
            karooRepository.bondedKaroos.collect { bondedKarooIds ->
                mutableState.update { state ->
                    state.copy(hasBondedKaroos = bondedKarooIds.isNotEmpty())
                }
            }
        }
    }

    fun initBleService() {
        bleServiceAdapter.forceInit()
    }

    fun changeEnv(env: Env) {
        // Runs in viewModelScope, so the update is cancelled if the ViewModel is cleared before it
        // finishes.
        viewModelScope.launch { settingsRepository.updateEnv(env) }
    }

    /**
     * Both flags default to false. For example, loggedIn false with hasBondedKaroos true still
     * gives skipOnboarding true.
     */
    data class State(
        val loggedIn: Boolean = false,
        val hasBondedKaroos: Boolean = false,
    ) {
        val skipOnboarding: Boolean
            get() = loggedIn || hasBondedKaroos
    }
}
