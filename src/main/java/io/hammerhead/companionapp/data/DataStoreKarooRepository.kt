/*
 * Stores the set of bonded Karoo identifiers in a preferences DataStore, along with one JSON map
 * per message type that links each Karoo identifier to the last message cached for it. All values
 * are stored as JSON strings. Reads share one data flow that replaces IO errors with empty
 * preferences. Writes run inside DataStore edit blocks, so each read, modify and write happens as
 * one transaction. Any change to the bonded set also prunes every cached message map down to
 * identifiers still in the set.
 */
package io.hammerhead.companionapp.data

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import io.hammerhead.companionapp.ble.models.KarooBatteryStatus
import io.hammerhead.companionapp.ble.models.KarooCapabilities
import io.hammerhead.companionapp.ble.models.LiveTracking
import io.hammerhead.companionapp.ble.models.PersistentClientMessage
import io.hammerhead.companionapp.utils.defaultJsonSerializer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.encodeToJsonElement
import timber.log.Timber
import java.io.IOException

class DataStoreKarooRepository(private val context: Context): KarooRepository {
    /**
     * An IOException becomes empty preferences, so collectors see no bonded Karoos and empty maps
     * instead of failing. Any other error is rethrown to the collector.
     */
    private val data = context.karooDataStore.data
        .catch {
            if (it is IOException) {
                Timber.e("Error reading preferences.", it)
                emit(emptyPreferences())
            } else {
                throw it
            }
        }

    override val json = defaultJsonSerializer()

    private fun bondedKaroos(prefs: Preferences): Set<String> =
        getJsonData<Set<String>>(prefs, BONDED_KAROOS_KEY) ?: emptySet()

    private inline fun <reified T : Any> getJsonData(prefs: Preferences, key: Preferences.Key<String>): T? =
        try {
            prefs[key]?.let { json.decodeFromString<T>(it) }
        } catch (e: Exception) {
            Timber.e(e, "failed to decode cached ${T::class.java} for key $key")
            null
        }

    private fun getJsonMap(prefs: Preferences, key: Preferences.Key<String>): Map<String, JsonElement> =
        getJsonData<Map<String, JsonElement>>(prefs, key) ?: emptyMap()

    private fun preferencesKey(message: PersistentClientMessage): Preferences.Key<String> {
        // The lookup uses the exact runtime class, so a subclass of a mapped class is not found
        // and throws.
        val k = classKeyLookup[message::class.java]
        if (k != null) {
            return k.key
        } else {
            throw IllegalArgumentException("class ${message::class.java} not mapped in classKeyLookup")
        }
    }

    /**
     * Example: with the new set {A} and a capabilities map holding A and C, only A's entry
     * remains. Keys that had no stored map are written as an empty JSON object.
     */
    private fun updateBondedKaroos(prefs: MutablePreferences, set: Set<String>) {
        prefs[BONDED_KAROOS_KEY] = json.encodeToString(set)

        // also clean up corresponding cache entries in persistent client messages
        PersistentKeys.entries.forEach { key ->
            updateJsonData(
                prefs,
                key.key,
                getJsonMap(prefs, key.key).filterKeys { set.contains(it) }
            )
        }
    }

    private inline fun <reified T : Any> updateJsonData(prefs: MutablePreferences, key: Preferences.Key<String>, value: T) {
        prefs[key] = json.encodeToString(value)
    }

    override suspend fun addKaroo(karoo: String) {
        // Adding an identifier that is already present leaves the set unchanged, but the maps are
        // still rewritten and pruned.
        context.karooDataStore.edit { prefs ->
            updateBondedKaroos(prefs, bondedKaroos(prefs) + karoo)
        }
    }

    override suspend fun cachePersistentClientMessage(karoo: String, message: PersistentClientMessage) {
        context.karooDataStore.edit { prefs ->
            val key = preferencesKey(message)
            // This overwrites any earlier message of this type from the same Karoo. The Karoo does
            // not need to be bonded, but the next change to the bonded set drops its entry if it
            // is not.
            updateJsonData(
                prefs,
                key,
                (getJsonMap(prefs, key) + (karoo to json.encodeToJsonElement(message)))
            )
        }
    }

    /**
     * For an unmapped class the error is thrown when the flow is collected, not when this method
     * is called.
     */
    override fun persistentClientMessageFlow(klass: Class<*>): Flow<Map<String, JsonElement>> = classKeyLookup[klass]?.let { key ->
        data.map { prefs -> getJsonMap(prefs, key.key) }
    } ?: flow { throw IllegalArgumentException("unknown class $klass") }

    override val bondedKaroos: Flow<Set<String>> = data.map(::bondedKaroos)

    override suspend fun removeKaroo(karoo: String) {
        context.karooDataStore.edit { prefs ->
            updateBondedKaroos(prefs, bondedKaroos(prefs) - karoo)
        }
    }

    override suspend fun removeKaroos(karoos: Set<String>) {
        // Removes all the given identifiers and prunes the caches in a single transaction.
        context.karooDataStore.edit { prefs ->
            updateBondedKaroos(prefs, bondedKaroos(prefs) - karoos)
        }
    }

    companion object {
        private val BONDED_KAROOS_KEY = stringPreferencesKey("bondedKaroos")

        /**
         * The entries here also drive the pruning loop, so a new cached message type needs an
         * entry here and in classKeyLookup.
         */
        enum class PersistentKeys(val key: Preferences.Key<String>) {
            CAPABILITIES(stringPreferencesKey("capabilities")),
            LIVE_TRACKING(stringPreferencesKey("liveTracking")),
            BATTERY_STATUS(stringPreferencesKey("batteryStatus")),
        }

        val classKeyLookup: Map<Class<out PersistentClientMessage>, PersistentKeys> = mapOf(
            KarooCapabilities::class.java to PersistentKeys.CAPABILITIES,
            LiveTracking::class.java to PersistentKeys.LIVE_TRACKING,
            KarooBatteryStatus::class.java to PersistentKeys.BATTERY_STATUS,
        )
    }
}
