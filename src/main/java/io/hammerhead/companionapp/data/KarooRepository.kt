/*
 * Declares a repository contract for a set of bonded Karoo ids and for client messages cached as
 * JSON, plus the preferences data store named "karoo". The typed extension asks the repository for
 * raw elements by message class, then decodes them with the repository's own Json.
 */
package io.hammerhead.companionapp.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import io.hammerhead.companionapp.ble.models.PersistentClientMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

interface KarooRepository {
    suspend fun addKaroo(karooId: String)

    suspend fun cachePersistentClientMessage(karooId: String, message: PersistentClientMessage)

    val bondedKaroos: Flow<Set<String>>

    val json: Json

    /**
     * The class is passed as a runtime value so non-inline callers can select messages; values
     * stay undecoded JsonElements.
     */
    fun persistentClientMessageFlow(messageClass: Class<*>): Flow<Map<String, JsonElement>>

    suspend fun removeKaroo(karooId: String)

    suspend fun removeKaroos(karooIds: Set<String>)
}

// corruptionHandler and scope are left at their defaults.
internal val Context.karooDataStore: DataStore<Preferences> by preferencesDataStore(
    "karoo",
    produceMigrations = { context: Context ->
        // Migrates the default shared preferences into the data store.
        listOf(
            SharedPreferencesMigration(
                {
                    // This file name is the one Android uses for default shared preferences, so
                    // their existing keys get copied into the store.
                    context.getSharedPreferences(
                        "${context.packageName}_preferences",
                        Context.MODE_PRIVATE
                    )
                },
            )
        )
    },
)

/**
 * Decodes every JSON element of the repository's client messages as [T], keeping its key.
 */
inline fun <reified T : PersistentClientMessage> KarooRepository.clientMessageFlow(): Flow<Map<String, T>> {
    // Each map update is decoded again, and any element that fails to decode as T throws inside
    // the collected flow.
    return persistentClientMessageFlow(T::class.java)
        .map { messages ->
            messages.mapValues { json.decodeFromJsonElement<T>(it.value) }
        }
}
