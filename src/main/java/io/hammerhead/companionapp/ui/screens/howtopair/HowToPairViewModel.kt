/*
 * Mirrors the auth manager's user stream into UI state: loggedIn stays null until the first user
 * emission, then tracks whether a user is present.
 */
package io.hammerhead.companionapp.ui.screens.howtopair

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.hammerhead.companionapp.api.AuthManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HowToPairViewModel(private val authManager: AuthManager) : ViewModel() {

  data class State(
      val loggedIn: Boolean? = null
  )

  internal val mutableState = MutableStateFlow(State())
  val state: StateFlow<State> = mutableState.asStateFlow()

  init {
    viewModelScope.launch {
      // Collection runs in viewModelScope for the model's whole life, so each later login or
      // logout updates the state; a null user maps to false.
      authManager.userFlow().collect { user -> mutableState.update { it.copy(loggedIn = user != null) } }
    }
  }
}
