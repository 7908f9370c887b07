/*
 * Drives the sign-in screen by merging everything it shows into one State flow. Two collectors
 * started in init keep the signed-in user and the active Karoo's hardware type current.
 * Email/password sign-in and SRAM sign-in each run as a coroutine job that sets signingIn, waits
 * for the account result and, on success, signs in the active Karoo before publishing
 * signInResult. Starting either sign-in cancels any attempt still running, so only one runs at a
 * time. resetState clears the result fields for a new attempt, and sendPairingCompleted sends its
 * BLE message on the injected background scope.
 */
package io.hammerhead.companionapp.ui.screens.signin

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.hammerhead.companionapp.api.AuthManager
import io.hammerhead.companionapp.api.SramAuthResponse
import io.hammerhead.companionapp.ble.BleServiceAdapter
import io.hammerhead.companionapp.ble.models.KarooHardwareType
import io.hammerhead.companionapp.ble.models.ServerMessage
import io.hammerhead.companionapp.data.models.User
import io.hammerhead.companionapp.domain.KarooDevicesUseCase
import io.hammerhead.companionapp.domain.SignInKarooUseCase
import io.hammerhead.companionapp.factory.IoDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

class SignInViewModel(
    private val authManager: AuthManager,
    private val bleServiceAdapter: BleServiceAdapter,
    private val signInKarooUseCase: SignInKarooUseCase,
    private val karooDevices: KarooDevicesUseCase,
    @IoDispatcher private val backgroundScope: CoroutineScope,
) : ViewModel() {

    /**
     * Holds the latest sign-in coroutine so that a new attempt from signIn or sramLogin can cancel
     * one still in progress.
     */
    private var signInJob: Job? = null
    private val mutableState = MutableStateFlow(State())
    val state = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            authManager.userFlow().collect { user ->
                mutableState.update {
                    it.copy(
                        user = user,
                    )
                }
            }
        }
        viewModelScope.launch {
            karooDevices().collect { list ->
                mutableState.update {
                    // Picks the first device flagged active; if no device is active, the hardware
                    // type becomes null.
                    it.copy(
                        karooHardwareType = list.find { device -> device.active }?.hardwareType,
                    )
                }
            }
        }
    }

    fun resetState() {
        // Leaves user and karooHardwareType untouched, because those come from the init
        // collectors, not from a sign-in attempt.
        mutableState.update {
            it.copy(
                signingIn = false,
                signInResult = null,
                tempToken = null,
            )
        }
    }

    fun sendPairingCompleted() {
        backgroundScope.launch {
            bleServiceAdapter.sendMessage(ServerMessage.PairingCompleted)
        }
    }

    fun signIn(
        email: String,
        password: String,
    ) {
        signInJob?.cancel()
        Timber.i("signing in with $email")
        signInJob = viewModelScope.launch {
            mutableState.update {
                it.copy(
                    signingIn = true,
                )
            }

            // A sign-in that takes longer than 10 seconds yields null, and the elvis turns that
            // into false, the same as a rejected login.
            val result = withTimeoutOrNull(10.seconds) {
                authManager.signIn(email, password)
            } ?: false

            if (result) {
                // Takes only the current active Karoo; if it is null, the device step is skipped.
                // collect() suspends until the Karoo use case's flow completes, so the result
                // below is published only after that.
                bleServiceAdapter.observeActiveKaroo()
                    .first()
                    ?.let { signInKarooUseCase(it).collect() }
            }

            // Reached whether or not a Karoo was signed in; signInResult reflects only the account
            // sign-in.
            mutableState.update {
                it.copy(
                    signingIn = false,
                    signInResult = result,
                )
            }
        }
    }

    fun sramLogin(activity: Activity) {
        signInJob?.cancel()
        Timber.i("sram login")
        signInJob = viewModelScope.launch {
            mutableState.update {
                it.copy(
                    signingIn = true,
                )
            }

            val result = authManager.sramLogin(activity)

            // Failed and TempToken both end with signInResult false and return early; only
            // LoggedIn falls through to the Karoo step.
            when (result) {
                is SramAuthResponse.Failed -> {
                    mutableState.update {
                        it.copy(
                            signingIn = false,
                            signInResult = false,
                        )
                    }
                    return@launch
                }

                is SramAuthResponse.LoggedIn -> Unit
                is SramAuthResponse.TempToken -> {
                    // Keeps the temporary token in state for the screen to act on; resetState
                    // clears it again.
                    mutableState.update {
                        it.copy(
                            signingIn = false,
                            signInResult = false,
                            tempToken = result.tempToken,
                        )
                    }
                    return@launch
                }
            }

            bleServiceAdapter.observeActiveKaroo()
                .first()
                ?.let { signInKarooUseCase(it).collect() }

            mutableState.update {
                it.copy(
                    signingIn = false,
                    signInResult = true,
                )
            }
        }
    }

    data class State(
        val user: User? = null,
        val signingIn: Boolean = false,
        val signInResult: Boolean? = null,
        val karooHardwareType: KarooHardwareType? = null,
        val tempToken: String? = null,
    ) {
        /**
         * A null result means no attempt has finished yet and is not an error; only an explicit
         * false counts.
         */
        val signInError: Boolean get() = signInResult == false
        /**
         * Signed-in status follows the user from authManager's flow, not signInResult.
         */
        val signedIn: Boolean get() = user != null
    }
}
