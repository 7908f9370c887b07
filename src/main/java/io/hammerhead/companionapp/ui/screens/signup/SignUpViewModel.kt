/*
 * Runs a sign-up screen's logic: it checks the email and password locally, then signs up through
 * the auth manager with a ten-second limit, or runs an SRAM login bound to an Activity. Progress
 * and outcome go out through one state flow. After a successful sign-up or login, it takes the
 * first active Karoo from the BLE adapter, if there is one, and collects the sign-in use case for
 * it. Only one sign-up job runs at a time, because each new request cancels the previous one. A
 * collector started in init resets progress whenever a non-null user arrives.
 */
package io.hammerhead.companionapp.ui.screens.signup

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.hammerhead.companionapp.api.AuthManager
import io.hammerhead.companionapp.api.SramAuthResponse
import io.hammerhead.companionapp.ble.BleServiceAdapter
import io.hammerhead.companionapp.data.models.SignUpResult
import io.hammerhead.companionapp.data.models.SignUpResult.INVALID_EMAIL
import io.hammerhead.companionapp.data.models.SignUpResult.PASSWORD_LENGTH
import io.hammerhead.companionapp.data.models.SignUpResult.PASSWORD_MISMATCH
import io.hammerhead.companionapp.data.models.SignUpResult.SIGN_UP_FAILURE
import io.hammerhead.companionapp.data.models.SignUpResult.SIGN_UP_SUCCESS
import io.hammerhead.companionapp.data.models.User
import io.hammerhead.companionapp.domain.SignInKarooUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

class SignUpViewModel(
  private val authManager: AuthManager,
  private val bleServiceAdapter: BleServiceAdapter,
  private val signInKarooUseCase: SignInKarooUseCase
) : ViewModel() {
  data class State(
    val user: User? = null,
    val signingUp: Boolean = false,
    val signUpResult: SignUpResult? = null,
    val tempToken: String? = null
  )

  private val mutableState = MutableStateFlow(State())
  private var signUpJob: Job? = null
  private val emailRegex = Regex("\\S+@\\S+\\.\\S+")

  val state: StateFlow<State> = mutableState.asStateFlow()

  /**
   * Each non-null user clears signingUp and signUpResult, so a logged-in user overrides any
   * pending result; null emissions are skipped and keep the last user.
   */
  init {
    viewModelScope.launch {
      authManager.userFlow()
        .filterNotNull()
        .collect { value ->
          mutableState.update {
            it.copy(
              user = value,
              signingUp = false,
              signUpResult = null
            )
          }
        }
    }
  }

  fun resetState() {
    mutableState.update { it.copy(signingUp = false, signUpResult = null, tempToken = null) }
  }

  fun signUp(email: String, password: String, confirmPassword: String) {
    // Cancelling first means even a validation error stops a running sign-up, and that job's later
    // state updates never happen.
    signUpJob?.cancel()
    // Checks run in the order email, length, match, so "abc" as the email reports INVALID_EMAIL
    // even if the passwords also differ.
    if (!emailRegex.matches(email)) {
      mutableState.update { it.copy(signingUp = false, signUpResult = INVALID_EMAIL) }
    } else when {
      password.length < 6 -> {
        mutableState.update { it.copy(signingUp = false, signUpResult = PASSWORD_LENGTH) }
      }

      password != confirmPassword -> {
        mutableState.update { it.copy(signingUp = false, signUpResult = PASSWORD_MISMATCH) }
      }

      else -> {
        signUpJob = viewModelScope.launch {
          mutableState.update { it.copy(signingUp = true, signUpResult = null) }
          // A null from the ten-second timeout becomes SIGN_UP_FAILURE; signingUp is reset before
          // the Karoo step, so the UI is not shown as busy during it.
          val signUpResult = withTimeoutOrNull(10.seconds) {
            authManager.signUp(
              email,
              password
            )
          } ?: SIGN_UP_FAILURE
          mutableState.update { it.copy(signingUp = false, signUpResult = signUpResult) }
          if (signUpResult == SIGN_UP_SUCCESS) {
            Timber.d("Sign-up success, attempting signInKarooUseCase with new user")
            // Only the first emission is taken, and if it is null no Karoo sign-in runs.
            bleServiceAdapter.observeActiveKaroo()
              .first()
              ?.let { signInKarooUseCase(it).collect() }
          }
        }
      }
    }
  }

  fun sramLogin(activity: Activity) {
    signUpJob?.cancel()
    Timber.i("sram signup")

    signUpJob = viewModelScope.launch {
      mutableState.update { it.copy(signingUp = true) }
      val response = authManager.sramLogin(activity)
      // This call has no timeout, and for LoggedIn signingUp stays true until Karoo sign-in
      // collection ends, after which SIGN_UP_SUCCESS is set.
      when (response) {
        is SramAuthResponse.Failed -> {
          mutableState.update { it.copy(signingUp = false, signUpResult = SIGN_UP_FAILURE) }
          return@launch
        }

        is SramAuthResponse.LoggedIn -> {
          bleServiceAdapter.observeActiveKaroo()
            .first()
            ?.let { signInKarooUseCase(it).collect() }
        }

        is SramAuthResponse.TempToken -> {
          // Reports success with the token kept in state and skips Karoo sign-in; resetState
          // clears the token again.
          mutableState.update { it.copy(signingUp = false, signUpResult = SIGN_UP_SUCCESS, tempToken = response.tempToken) }
          return@launch
        }
      }
      mutableState.update { it.copy(signingUp = false, signUpResult = SIGN_UP_SUCCESS) }
    }
  }
}
