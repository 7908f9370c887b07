/*
 * Runs an Auth0 browser login and trades the resulting tokens for the app's own tokens. startSSO
 * reads the current environment and waits for login in the given activity. It then starts a
 * browser logout and posts the access and refresh tokens to the auth service. The outcome becomes
 * LoggedIn, TempToken when the reply is a 409 carrying a temp token, or Failed.
 */
package io.hammerhead.companionapp.api

import android.app.Activity
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.provider.WebAuthProvider
import io.hammerhead.companionapp.data.UserSettingsRepository
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import timber.log.Timber

class SramAuthManagerImpl(
  private val apiRepository: ApiRepository,
  private val userSettings: UserSettingsRepository
): SramAuthManager {
  override suspend fun startSSO(activity: Activity): SramAuthResponse {
    // Only the first emitted environment is used, and it supplies the client ID and domain for
    // both login and logout.
    val env = userSettings.env.first()
    val auth0 = Auth0(env.sramClientId, env.sramDomain)

    val webAuthProvider = WebAuthProvider.login(auth0)
    webAuthProvider.withScheme("hammerhead")
      .withParameters(mapOf(Pair("scope", "offline_access profile email")))
    val credentials = webAuthProvider.await(activity)

    // Once the credentials are obtained, end the browser session again
    val callback: Callback<Void?, AuthenticationException> =
      object : Callback<Void?, AuthenticationException> {
        override fun onFailure(error: AuthenticationException) {
          Timber.w(error, "failed to sign out of browser")
        }

        override fun onSuccess(result: Void?) {
          Timber.d("logged out of browser")
        }
      }
    // Logout runs asynchronously and its result is only logged, so the token exchange below does
    // not wait for it.
    WebAuthProvider.logout(Auth0(env.sramClientId, env.sramDomain))
      .withScheme("hammerhead")
      .start(activity, callback)

    return try {
      // With no refresh token, the method returns Failed without calling the auth service.
      val refreshToken = credentials.refreshToken ?: return SramAuthResponse.Failed(Exception("no refresh token returned"))
      val authApi = apiRepository.getAuthServiceApi()
      val authTokens = authApi.sramAuth(AuthServiceApi.SramAuthRequest(credentials.accessToken, refreshToken))
      SramAuthResponse.LoggedIn(authTokens)
    } catch (e: Exception) {
      Timber.w(e)
      val response = (e as? HttpException)?.response()
      if (response != null) {
        val body = response.errorBody()?.string()
        // Only a 409 with a body becomes TempToken; every other HTTP error and non-HTTP exception
        // falls through to Failed.
        if (response.code() == 409 && body != null) {
          val tempToken = Json.decodeFromString(AuthServiceApi.TempLookupResponse.serializer(), body).tempToken
          return SramAuthResponse.TempToken(tempToken)
        }
      }
      SramAuthResponse.Failed(e)
    }
  }
}
