package io.hammerhead.companionapp.data

import J4.m_2
import W1.i_2
import Z1.b_2
import Z1.c_2
import a2.j_2
import a2.k_2
import a2.l_2
import android.content.Context
import io.hammerhead.companionapp.ble.models.PersistentClientMessage
import j5.h_2
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.decodeFromJsonElement
import t3.x5_2

// The last argument marks the parameters left at their defaults.
private val Context.karooDataStore: i_2 by x5_2.a(
    "karoo",
    { context: Context ->
        // Migrates the default shared preferences into the data store.
        m_2.c(
            b_2(
                {
                    // This name is the file Android uses for the default shared preferences, so
                    // existing settings are read from the same place.
                    context.getSharedPreferences(
                        "${context.packageName}_preferences",
                        Context.MODE_PRIVATE
                    )
                },
                c_2.a,
                k_2(l_2.a, null),
                j_2(3, null)
            )
        )
    },
    10
)

/**
 * Decodes every JSON element of the repository's client messages as [T], keeping its key.
 */
inline fun <reified T : PersistentClientMessage> KarooRepository.clientMessageFlow(): h_2<Map<String, T>> {
    // A value that does not decode as T throws a SerializationException, which ends collection of
    // this flow; an empty map maps to an empty map.
    return clientMessage
        .map { messages ->
            messages.mapValues { json.decodeFromJsonElement<T>(it.value) }
        }
}
