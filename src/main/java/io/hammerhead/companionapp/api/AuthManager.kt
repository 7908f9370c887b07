/*
 * Holds the signed-in session in one MutableStateFlow and routes sign-in, sign-up, SRAM login,
 * account deletion and token refresh through the auth API. startAsync must run first. It loads the
 * stored session from user settings, then launches two collectors on a supervisor scope: one
 * writes settled session changes back to settings, the other waits until the refresh threshold
 * before expiry and refreshes while the network is up. Token responses pass through
 * handleTokenRefreshSuccess and failures through handleTokenRefreshError, which signs out on 401
 * and otherwise flags refreshError.
 */
package io.hammerhead.companionapp.api

import android.app.Activity
import io.hammerhead.companionapp.analytics.Analytics
import io.hammerhead.companionapp.analytics.AppFlowEvent
import io.hammerhead.companionapp.ble.models.ProxyResponse
import io.hammerhead.companionapp.data.UserSettingsRepository
import io.hammerhead.companionapp.data.models.SignUpResult
import io.hammerhead.companionapp.data.models.User
import io.hammerhead.companionapp.factory.DefaultDispatcher
import io.hammerhead.companionapp.utils.CurrentTime
import io.hammerhead.companionapp.utils.NetworkAvailability
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber

class AuthManager(
    private val apiRepository: ApiRepository,
    private val userSettings: UserSettingsRepository,
    private val networkAvailability: NetworkAvailability,
    private val currentTime: CurrentTime,
    private val sramAuthManager: SramAuthManager,
    @DefaultDispatcher dispatcher: CoroutineDispatcher,
) {
    companion object {
        // Seconds before expiry at which a session gets refreshed
        const val SESSION_REFRESH_THRESHOLD = 7200L
    }

    /**
     * A SupervisorJob keeps a failure in one collector from cancelling the other.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    private val state = MutableStateFlow(State())

    /**
     * refreshError is set by a non-401 refresh failure or by a token that expires inside the
     * threshold. fromKaroo marks a session built from a proxy handoff.
     */
    data class State(
        val session: User.Session? = null,
        val refreshError: Boolean = false,
        val fromKaroo: Boolean = false,
    )

    fun isAuthed(): Boolean = state.value.session?.isValid == true

    /**
     * A StateFlow always holds a value, so first() returns the current session without suspending.
     */
    suspend fun getSession(): User.Session? = sessionFlow().first()

    fun observeProxyable(karooUserId: String): Flow<Boolean> {
        // With no session this emits true. With a session it emits true only for the same user id,
        // not refreshing, after a failed refresh.
        return state.map { state ->
            val session = state.session

            if (session == null) {
                return@map true
            }

            session.user.userId == karooUserId && !session.isRefreshing && state.refreshError
        }.distinctUntilChanged()
    }

    // Generates a token to use for signing into the karoo using the karoo's user
    suspend fun generateAuthHandoff(): ProxyResponse? {
        // Returns null when there is no session or the API call throws.
        val session = state.value.session ?: return null

        try {
            val body = apiRepository.getAuthServiceApi().signInProxy(session.authHeader)
            return ProxyResponse(body.refreshToken, session.user.userId, session.user.email)
        } catch (e: Exception) {
            // Rethrows if this coroutine was cancelled, so cancellation is not logged and
            // swallowed as an ordinary failure.
            coroutineContext.ensureActive()
            Timber.e(e, "failed to generate auth handoff")
        }
        return null
    }

    fun onTokenResponse(proxyToken: ProxyResponse) {
        val session = User.Session.fromProxy(proxyToken.userId, proxyToken.refreshToken)
        // Replaces the whole state, which clears refreshError. It sets fromKaroo so the next
        // successful refresh logs the Karoo sign-in event.
        state.value = State(session, fromKaroo = true)
    }

    suspend fun deleteAccount(): Boolean {
        val session = state.value.session ?: return false
        try {
            apiRepository.getAuthServiceApi().deleteAccount(session.authHeader, session.user.userId)
            // The local session is cleared only after the server call succeeds.
            signOut()
            return true
        } catch (e: Exception) {
            coroutineContext.ensureActive()
            Timber.e(e, "failed to delete account")
        }
        return false
    }

    fun start() {
        scope.launch {
            startAsync()
        }
    }

    suspend fun startAsync() {
        val session = userSettings.session.first()

        if (session != null) {
            Timber.i("initializing with existing session")
        } else {
            Timber.i("initializing without a session")
        }

        // State is set before the collectors launch, so their first emission is the loaded session
        // rather than the empty initial State.
        state.value = State(session = session)

        // Update session changes
        scope.launch {
            // distinctUntilChanged skips rewrites when only refreshError or fromKaroo change. The
            // filter keeps sessions that are mid-refresh out of storage, while null, from
            // sign-out, still passes.
            state.map { it.session }
                .distinctUntilChanged()
                .filter {
                    it == null || !it.isRefreshing
                }
                .collect {
                    userSettings.updateSession(it)
                }
        }

        // Handle token expiry
        scope.launch {
            // collectLatest cancels a pending delay or refresh whenever state or network
            // availability changes, so every new session restarts the timer.
            state.combine(networkAvailability.isAvailable) { state, available -> state to available }
                .collectLatest { (state, networkAvailable) ->
                    val session = state.session

                    if (!networkAvailable || session == null) {
                        return@collectLatest
                    }

                    val now = currentTime.secs()
                    val untilExpiry = session.expiresAt - now
                    // Example: expiresAt 20000, now 10000 gives untilExpiry 10000 and refreshIn
                    // 2800. With expiresAt 15000, refreshIn is -2200 and the refresh runs
                    // immediately.
                    val refreshIn = untilExpiry - SESSION_REFRESH_THRESHOLD
                    if (refreshIn > 0) {
                        Timber.i("session not expired now=$now expiresIn=$untilExpiry delta=$refreshIn expiresAt=${session.expiresAt}")
                        delay(refreshIn.seconds)
                    } else {
                        Timber.i("session expired expiresIn=$untilExpiry delta=$refreshIn expiresAt=${session.expiresAt}")
                    }

                    Timber.i("refreshing session ${currentTime.secs()}")
                    try {
                        val body = apiRepository.getAuthServiceApi().refresh(session.refreshToken)
                        // A success writes new state, which restarts this collector with the new
                        // expiry.
                        if (handleTokenRefreshSuccess(body, state.fromKaroo)) {
                            Timber.i("successfully refreshed the session")
                        } else {
                            Timber.w("failed to refresh the session")
                        }
                    } catch (e: Exception) {
                        coroutineContext.ensureActive()
                        handleTokenRefreshError(e)
                    }
                }
        }
    }

    fun stop() {
        // This cancels only the children, so the scope's job stays alive and start can launch
        // again.
        scope.coroutineContext.cancelChildren()
    }

    /**
     * These emit on each state change. Only validSessionFlow filters, and it waits until a valid
     * session exists.
     */
    fun sessionFlow() = state.map { it.session }
    fun validSessionFlow() = state.mapNotNull { it.session }.filter { it.isValid }
    fun userFlow() = state.map { it.session?.user }

    fun signOut() {
        state.value = State()
    }

    suspend fun signUp(
        email: String,
        password: String,
    ): SignUpResult {
        try {
            Timber.i("signUp() email=$email")
            apiRepository.getAuthServiceApi().signUp(email, password)
            // Signs in with the same credentials after creating the account. If that sign-in
            // fails, the result is SIGN_UP_FAILURE even though the account exists.
            return if (signIn(email, password)) {
                SignUpResult.SIGN_UP_SUCCESS
            } else {
                SignUpResult.SIGN_UP_FAILURE
            }
        } catch (e: Exception) {
            coroutineContext.ensureActive()
            if (e is HttpException) {
                // A 409 conflict maps to ALREADY_REGISTERED. Every other error falls through to
                // SIGN_UP_FAILURE.
                if (e.code() == 409) {
                    Timber.i("response error signing up ${e.code()} ${e.response()?.errorBody()?.string()}")
                    return SignUpResult.ALREADY_REGISTERED
                }
            }

            Timber.i(e, "response error signing up ${e.message}")
        }
        return SignUpResult.SIGN_UP_FAILURE
    }

    suspend fun sramLogin(activity: Activity): SramAuthResponse {
        try {
            Timber.i("sramLogin() called")
            val response = sramAuthManager.startSSO(activity)
            // Only LoggedIn changes state, and the Boolean from handleTokenRefreshSuccess is
            // ignored. TempToken and Failed are returned as received.
            when (response) {
                is SramAuthResponse.LoggedIn -> {
                    Timber.i("sramLogin successful")
                    handleTokenRefreshSuccess(response.authTokens, false)
                }

                is SramAuthResponse.TempToken -> {
                }

                is SramAuthResponse.Failed -> {
                    Timber.w("sramLogin failed: ${response.error}")
                }
            }
            return response
        } catch (e: Exception) {
            coroutineContext.ensureActive()
            Timber.w(e, "response error signing up ${e.message}")
            return SramAuthResponse.Failed(e)
        }
    }

    suspend fun signIn(
        email: String,
        password: String,
    ): Boolean {
        try {
            val body = apiRepository.getAuthServiceApi().signIn(email, password)
            val result = handleTokenRefreshSuccess(body, false)
            if (result) {
                Timber.i("successfully signed in")
            } else {
                Timber.w("failed to sign in")
            }
            return result
        } catch (e: Exception) {
            Timber.w(e, "sign in call failed")
            coroutineContext.ensureActive()
            // Sign-in errors share the refresh handling, so a 401 here also clears any existing
            // session.
            handleTokenRefreshError(e)
        }
        return false
    }

    private fun handleTokenRefreshError(e: Exception) {
        // A 401 clears the whole state. Other HTTP codes keep the session but set refreshError.
        // Non-HTTP errors are only logged.
        if (e is HttpException) {
            if (e.code() == 401) {
                Timber.i("refresh token expired, logging out")
                signOut()
            } else {
                Timber.d("response error while refreshing ${e.code()} ${e.response()?.errorBody()?.string()}")
                state.update { it.copy(refreshError = true) }
            }
        } else {
            Timber.d(e, "error while signing in")
        }
    }

    private fun handleTokenRefreshSuccess(
        response: TokenResponse,
        fromKaroo: Boolean,
    ): Boolean {
        val session = User.Session.fromTokens(response.accessToken, response.refreshToken)
        val now = currentTime.secs()
        // Example: expiresAt 12000, now 5000 gives refreshIn -200, so the token is stored but
        // treated as failed.
        val refreshIn = session.expiresAt - now - SESSION_REFRESH_THRESHOLD
        if (refreshIn > 0) {
            // On success fromKaroo is reset, so the Karoo sign-in event is logged once for the
            // refresh that confirms a proxied session.
            state.update { it.copy(session = session, fromKaroo = false) }

            if (fromKaroo) {
                Analytics.logEvent(AppFlowEvent("SIGNED_IN_USING_KAROO"))
            }

            return true
        } else {
            Timber.e("refreshed session expires before the threshold")
            // The short-lived session is still stored, and fromKaroo is kept so a later successful
            // refresh still logs the event.
            state.update { it.copy(session = session, refreshError = true, fromKaroo = fromKaroo) }
            return false
        }
    }
}
