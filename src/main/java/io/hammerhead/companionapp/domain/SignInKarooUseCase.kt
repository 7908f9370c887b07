/*
 * Works out whether the app and a given Karoo need signing in, and passes the sign-in in the
 * needed direction, reporting progress as a flow of statuses. Invoking it with a Karoo id waits
 * for that device's capabilities from the repository. It then compares whether each side has a
 * user, and either sends a handoff token over BLE, asks the Karoo for a session, or stops. All of
 * this runs under a 30 second limit, and the final status is logged to analytics when it has an
 * event name.
 */
package io.hammerhead.companionapp.domain

import io.hammerhead.companionapp.analytics.Analytics
import io.hammerhead.companionapp.analytics.AppFlowEvent
import io.hammerhead.companionapp.api.AuthManager
import io.hammerhead.companionapp.ble.BleServiceAdapter
import io.hammerhead.companionapp.ble.models.KarooCapabilities
import io.hammerhead.companionapp.ble.models.ProxyResponse
import io.hammerhead.companionapp.ble.models.ServerMessage
import io.hammerhead.companionapp.data.KarooRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.decodeFromJsonElement
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

class SignInKarooUseCase(
    val karooRepository: KarooRepository,
    val authManager: AuthManager,
    val bleServiceAdapter: BleServiceAdapter
) {
    /**
     * event is the analytics event name for a final status, and null means nothing is logged;
     * finished marks the statuses emitted last, while the two in-progress ones come before them.
     */
    enum class AuthStatus(
        val event: String?,
        val finished: Boolean,
    ) {
        APP_AUTH_IN_PROGRESS(null, false),
        KAROO_AUTH_IN_PROGRESS(null, false),
        ALREADY_AUTHENTICATED("PAIRED_ALREADY_AUTHENTICATED", true),
        APP_AUTH_SUCCESS("PAIRED_PROXY_AUTHENTICATION", true),
        KAROO_AUTH_SUCCESS("PAIRED_KAROO_AUTH_HANDOFF_SUCCEEDED", true),
        KAROO_AUTH_FAILED("PAIRED_KAROO_AUTH_HANDOFF_FAILED", true),
        SKIPPED(null, true),
        TIMEOUT(null, true),
    }

    /**
     * Emits at most one in-progress status, followed by exactly one finished status.
     */
    operator fun invoke(karoo: String): Flow<AuthStatus> = flow {
        val res = withTimeoutOrNull(30.seconds) {
            // Each message maps device ids to encoded capabilities; entries for other ids are
            // dropped, so first() suspends until this Karoo reports.
            val capabilities = karooRepository.persistentClientMessageFlow(
                KarooCapabilities::class.java
            )
                .map { msg -> msg.mapValues { (_, v) -> karooRepository.json.decodeFromJsonElement<KarooCapabilities>(v) } }
                .mapNotNull { it[karoo] }
                .first()
            if (!capabilities.messageBridge) {
                // we don't have a bridge. Skip pairing
                Timber.i("SignInKarooUseCase skipping auth, no BLE bridge")
                return@withTimeoutOrNull AuthStatus.SKIPPED
            }

            // A user id on the Karoo counts as signed in there, and the four combinations of the
            // two flags pick the branch below.
            val karooHasUser = capabilities.userId != null
            val appHasUser = authManager.isAuthed()

            if (karooHasUser && appHasUser) {
                Timber.i("SignInKarooUseCase both already authenticated")
                return@withTimeoutOrNull AuthStatus.ALREADY_AUTHENTICATED
            } else if (!karooHasUser && appHasUser) {
                // send token to karoo
                Timber.i("SignInKarooUseCase sending auth to karoo")
                emit(AuthStatus.KAROO_AUTH_IN_PROGRESS)
                // If generateAuthHandoff returns null, nothing is sent and the result counts as
                // false, giving KAROO_AUTH_FAILED.
                val res = authManager.generateAuthHandoff()?.let {
                    bleServiceAdapter.sendMessageWithResult(ServerMessage.AuthHandoff(it))
                } ?: false
                Timber.i("SignInKarooUseCase: sent AuthHandoff to karoo res=$res")
                if (res) return@withTimeoutOrNull AuthStatus.KAROO_AUTH_SUCCESS else return@withTimeoutOrNull AuthStatus.KAROO_AUTH_FAILED
            } else if (karooHasUser && !appHasUser) {
                // request a session for the app from karoo
                Timber.i("SignInKarooUseCase requesting auth from karoo")
                emit(AuthStatus.APP_AUTH_IN_PROGRESS)
                bleServiceAdapter.sendMessage(ServerMessage.AuthRequest)
                // The wait for the first ProxyResponse is still bounded by the 30 second limit.
                val res = bleServiceAdapter.observeClientMessages(ProxyResponse::class).first()
                if (res != null) {
                    Timber.i("SignInKarooUseCase: got session from karoo")
                    // Hands the received session to the auth manager before success is reported.
                    authManager.onTokenResponse(res)
                    return@withTimeoutOrNull AuthStatus.APP_AUTH_SUCCESS
                } else {
                    // TODO timeout?
                    return@withTimeoutOrNull AuthStatus.TIMEOUT
                }
            } else {
                // neither is authed
                Timber.i("SignInKarooUseCase no one is authenticated")
                return@withTimeoutOrNull AuthStatus.SKIPPED
            }
        }
        // A null result means the limit elapsed, for example when the Karoo never reported
        // capabilities or never answered the request.
        val finalRes = res ?: AuthStatus.TIMEOUT
        finalRes.event?.let { event ->
            Analytics.logEvent(AppFlowEvent(event))
        }
        // Emitted after analytics logging, so a collector sees the final status only once it has
        // been recorded.
        emit(finalRes)
    }

    companion object {
        const val TAG = "SignInKarooUseCase"
    }
}
