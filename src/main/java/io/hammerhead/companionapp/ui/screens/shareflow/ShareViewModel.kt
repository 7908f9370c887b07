/*
 * Keeps share screen state in one StateFlow with two writers: a session collector set up at
 * construction sets validSession, and an import collector started by startShare sets importStatus.
 * Each writer copies only its own field inside update, so neither overwrites the other. Only the
 * latest import job is kept, and startShare or cancelShare stops the previous one.
 */
package io.hammerhead.companionapp.ui.screens.shareflow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.hammerhead.companionapp.api.AuthManager
import io.hammerhead.companionapp.api.ImportHandler
import io.hammerhead.companionapp.data.models.ImportStatus
import io.hammerhead.companionapp.data.models.ShareIntent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Orchestrates the state for the Share screen.
 */
@HiltViewModel
class ShareViewModel @Inject constructor(
    private val authManager: AuthManager,
    private val importHandler: ImportHandler,
) : ViewModel() {

    /**
     * A null importStatus means no import has been started yet.
     */
    data class State(val importStatus: ImportStatus? = null, val validSession: Boolean = false)

    private val mutableState: MutableStateFlow<State> = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    private var shareJob: Job? = null

    init {
        viewModelScope.launch {
            // A null session counts as invalid.
            authManager.sessionFlow().collectLatest { session ->
                mutableState.update { it.copy(validSession = session?.isValid == true) }
            }
        }
    }

    fun cancelShare() {
        // importStatus keeps its last value after cancelling.
        shareJob?.cancel()
    }

    fun startShare(shareIntent: ShareIntent) {
        // Cancelling first stops an older import from writing statuses after the new one starts.
        shareJob?.cancel()
        shareJob = viewModelScope.launch {
            importHandler.handle(shareIntent).collectLatest { status ->
                mutableState.update { it.copy(importStatus = status) }
            }
        }
    }
}
