/*
 * Declares the user settings contract (environment, session, tour flag) and a Preferences
 * DataStore named "user_settings" that is attached to Context.
 */
package io.hammerhead.companionapp.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import io.hammerhead.companionapp.data.models.Env
import io.hammerhead.companionapp.data.models.User
import kotlinx.coroutines.flow.Flow

interface UserSettingsRepository {
    val env: Flow<Env>

    val session: Flow<User.Session?>

    suspend fun getTourShown(): Boolean

    suspend fun saveTourShown()

    suspend fun updateEnv(env: Env)

    suspend fun updateSession(session: User.Session?)
}

/**
 * The delegate keeps a single DataStore instance for this name, rather than creating one on each
 * access.
 */
internal val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "user_settings"
)
