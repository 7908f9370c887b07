/*
 * Tracks whether the current user can pass their authentication to a connected Karoo over BLE, and
 * exposes it as one StateFlow of State. A collector started in init copies each user from
 * AuthManager into the state. signInKaroo runs one sign-in attempt at a time and cancels any
 * earlier one. State turns its three private fields into a single SignInState for display.
 */
package io.hammerhead.companionapp.ui.screens.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.hammerhead.companionapp.api.AuthManager
import io.hammerhead.companionapp.ble.BleServiceAdapter
import io.hammerhead.companionapp.ble.models.ServerMessage
import io.hammerhead.companionapp.data.models.User
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

class KarooDetailsViewModel(
    private val authManager: AuthManager,
    private val bleServiceAdapter: BleServiceAdapter,
) : ViewModel() {
    data class State(
        private val user: User? = null,
        private val signingIn: Boolean = false,
        private val signInResult: Boolean? = null,
    ) {
        /**
         * The checks run in priority order. signingIn beats any old result, and a result beats the
         * user check. For example, with a user present and signInResult false, the state is
         * SignInFailure.
         */
        val signInState
            get() =
                when {
                    signingIn -> SignInState.SigningIn
                    signInResult == true -> SignInState.SignInSuccess
                    signInResult == false -> SignInState.SignInFailure
                    user != null -> SignInState.CanSignIn
                    else -> SignInState.CannotSignIn
                }
    }

    enum class SignInState {
        CannotSignIn,
        CanSignIn,
        SigningIn,
        SignInSuccess,
        SignInFailure,
    }

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    private var signInJob: Job? = null

    init {
        viewModelScope.launch {
            authManager.userFlow().collect { user ->
                mutableState.update { it.copy(user = user) }
            }
        }
    }

    fun signInKaroo() {
        // Cancelling the earlier job stops its delayed reset from clearing a newer attempt's
        // result.
        signInJob?.cancel()
        signInJob =
            viewModelScope.launch {
                mutableState.update { it.copy(signingIn = true, signInResult = null) }

                // The result is false on a 30-second timeout or when no handoff is generated,
                // because both paths give null.
                val result =
                    withTimeoutOrNull(30.seconds) {
                        authManager.generateAuthHandoff()?.let { authHandoff ->
                            bleServiceAdapter.sendMessageWithResult(ServerMessage.AuthHandoff(authHandoff))
                        }
                    } ?: false

                mutableState.update { it.copy(signingIn = false, signInResult = result) }

                // The result stays visible for 5 seconds on success or 10 on failure. Then it is
                // cleared, so the state drops back to CanSignIn or CannotSignIn depending on the
                // user.
                delay(if (result) 5.seconds else 10.seconds)
                mutableState.update { it.copy(signInResult = null) }
            }
    }
}
