/*
 * Stores the user's session tokens, selected environment and a tour-shown flag in a preferences
 * DataStore, and exposes them as flows and suspend calls. Every read goes through one shared flow
 * that replaces read IOExceptions with empty preferences, so readers get defaults instead of
 * failing. Writes go straight to the store through edit, and the session and env flows re-emit
 * only when their derived value changes.
 */
package io.hammerhead.companionapp.data

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import io.hammerhead.companionapp.data.models.Env
import io.hammerhead.companionapp.data.models.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import timber.log.Timber
import java.io.IOException

class DataStoreUserSettingsRepository(
    private val context: Context
) : UserSettingsRepository {

    companion object {
        val ACCESS_TOKEN_KEY = stringPreferencesKey("accessToken")
        val REFRESH_TOKEN_KEY = stringPreferencesKey("refreshToken")
        val ENV_KEY = stringPreferencesKey("env")
        val TOUR_SHOWN_KEY = booleanPreferencesKey("tourShown")
    }

    // Read errors fall back to empty preferences; anything else is rethrown
    private val data: Flow<Preferences> = context.settingsDataStore.data.catch {
        if (it is IOException) {
            Timber.e("Error reading preferences.", it)
            emit(emptyPreferences())
        } else {
            throw it
        }
    }

    override val session: Flow<User.Session?> =
        data.map { prefs ->
            val accessToken = prefs[ACCESS_TOKEN_KEY]
            val refreshToken = prefs[REFRESH_TOKEN_KEY]
            // A session is built only when both tokens are present and non-empty; for example, a
            // stored access token with an empty refresh token yields null.
            if (!accessToken.isNullOrEmpty() && !refreshToken.isNullOrEmpty()) {
                User.Session.fromTokens(accessToken, refreshToken)
            } else {
                null
            }
        }.distinctUntilChanged()

    override val env: Flow<Env> =
        data.map { prefs ->
            Env.fromKey(prefs[ENV_KEY])
        }.distinctUntilChanged()

    /**
     * Takes a single snapshot and returns; a missing flag, including the empty preferences emitted
     * after a read error, counts as false.
     */
    override suspend fun getTourShown(): Boolean = data.map { prefs ->
        prefs[TOUR_SHOWN_KEY] ?: false
    }.first()

    override suspend fun saveTourShown() {
        context.settingsDataStore.edit {
            it[TOUR_SHOWN_KEY] = true
        }
    }

    // Switching environment drops the stored session tokens
    override suspend fun updateEnv(env: Env) {
        context.settingsDataStore.edit {
            // Compares against the stored env inside the same edit, so choosing the current env
            // again keeps the session, and the env key is written only when it changes.
            if (Env.fromKey(it[ENV_KEY]) != env) {
                it.remove(ACCESS_TOKEN_KEY)
                it.remove(REFRESH_TOKEN_KEY)
                it[ENV_KEY] = env.key
            }
        }
    }

    override suspend fun updateSession(session: User.Session?) {
        context.settingsDataStore.edit {
            it.setOrRemove(ACCESS_TOKEN_KEY, session?.accessToken)
            it.setOrRemove(REFRESH_TOKEN_KEY, session?.refreshToken)
        }
    }

}
