/*
 * Merges two flows, scan results and bonded addresses, into one state that the pairing list reads.
 * Each flow is collected in its own viewModelScope coroutine and written through update, so
 * neither write overwrites the other field. The state then builds display rows, marking a scanned
 * device as bonded when its address is in the bonded set.
 */
package io.hammerhead.companionapp.ui.screens.listpairing

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.hammerhead.companionapp.data.KarooBondManager
import io.hammerhead.companionapp.data.KarooScanRepository
import io.hammerhead.companionapp.data.models.KarooScanResult
import io.hammerhead.companionapp.data.models.ScannedKaroo
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@SuppressLint("MissingPermission")
@HiltViewModel
class ListPairingViewModel @Inject constructor(
    private val scanRepository: KarooScanRepository,
    private val connectionManager: KarooBondManager,
) : ViewModel() {

    data class State(
        val scannedKaroos: List<KarooScanResult> = emptyList(),
        val bondedKaroos: Set<String> = emptySet(),
    ) {
        @Suppress("MemberVisibilityCanBePrivate")
        val scanKaroos: List<ScannedKaroo> by lazy {
            scannedKaroos.map {
                ScannedKaroo(
                    id = it.device.address,
                    type = it.type,
                    name = it.device.name,
                    state = if (bondedKaroos.contains(it.device.address)) ScannedKaroo.State.BONDED else ScannedKaroo.State.IDLE,
                )
            }
        }
    }

    /**
     * The state starts with both collections empty, so no rows show until the first scan emission.
     */
    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    init {
        // Keep the scanned Karoos of the state up to date.
        viewModelScope.launch {
            scanRepository.getScannedKaroos().collect { scannedKaroos ->
                mutableState.update { it.copy(scannedKaroos = scannedKaroos) }
            }
        }

        viewModelScope.launch {
            // Each emission replaces the whole bonded set. Both collectors run until the view
            // model is cleared.
            connectionManager.bondedKaroos.collect { bonded ->
                mutableState.update { it.copy(bondedKaroos = bonded) }
            }
        }
    }
}
