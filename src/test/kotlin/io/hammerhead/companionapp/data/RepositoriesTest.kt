/*
 * Exercises the DataStore repositories against Robolectric's application context. Where
 * persistence matters, a check reads through a new repository instance, so the value must come
 * from storage and not from the instance that wrote it. The Karoo repository also takes over
 * bonded devices from the legacy default shared preferences on first read and deletes the old key.
 */
package io.hammerhead.companionapp.data

import android.app.Application
import android.content.Context
import io.hammerhead.companionapp.api.LocalBackend.Companion.accessToken
import io.hammerhead.companionapp.ble.models.KarooBatteryStatus
import io.hammerhead.companionapp.ble.models.LiveTracking
import io.hammerhead.companionapp.data.models.Env
import io.hammerhead.companionapp.data.models.User
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoriesTest {
    /**
     * Shared by every repository in a test, so new instances read what earlier ones wrote.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun userSettingsKeepEnvSessionAndTour() = runBlocking {
        val settings = DataStoreUserSettingsRepository(context)
        // A fresh store defaults to production, with the tour not yet shown.
        assertEquals(Env.PROD, settings.env.first())
        assertFalse(settings.getTourShown())

        val session = User.Session.fromTokens(accessToken("u1", "a@mail.example", 2_000_000_000), "refresh")
        settings.updateSession(session)
        assertEquals(session, settings.session.first())
        settings.saveTourShown()
        assertTrue(settings.getTourShown())

        // The same env keeps the session; another one drops it.
        settings.updateEnv(Env.PROD)
        // A new instance reads the session back, so it was persisted.
        assertEquals(session, DataStoreUserSettingsRepository(context).session.first())
        settings.updateEnv(Env.LOCAL)
        assertEquals(Env.LOCAL, DataStoreUserSettingsRepository(context).env.first())
        // Switching to LOCAL clears the stored session.
        assertNull(settings.session.first())
    }

    @Test
    fun karooRepositoryMigratesPreferencesAndKeepsBondsAndMessages() = runBlocking {
        val old = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
        // commit writes synchronously, so the legacy value exists before the repository first
        // reads.
        old.edit().putString("bondedKaroos", """["K1"]""").commit()

        val karoos = DataStoreKarooRepository(context)
        assertEquals(setOf("K1"), karoos.bondedKaroos.first())
        // Reading the bonds migrates the JSON array and removes the legacy key.
        assertFalse(old.contains("bondedKaroos"))

        karoos.addKaroo("K2")
        karoos.cachePersistentClientMessage("K1", KarooBatteryStatus(80))
        karoos.cachePersistentClientMessage("K2", KarooBatteryStatus(40))
        // A different message type for K2 is stored beside its battery status instead of replacing
        // it.
        karoos.cachePersistentClientMessage("K2", LiveTracking("https://live.example/k2", true))
        // clientMessageFlow maps each Karoo to its message of the requested type only, so
        // LiveTracking is absent from the battery map.
        assertEquals(
            mapOf("K1" to KarooBatteryStatus(80), "K2" to KarooBatteryStatus(40)),
            karoos.clientMessageFlow<KarooBatteryStatus>().first(),
        )

        // Removing a Karoo drops its stored messages too.
        karoos.removeKaroo("K2")
        assertEquals(setOf("K1"), karoos.bondedKaroos.first())
        assertEquals(mapOf("K1" to KarooBatteryStatus(80)), karoos.clientMessageFlow<KarooBatteryStatus>().first())
        assertEquals(emptyMap<String, LiveTracking>(), karoos.clientMessageFlow<LiveTracking>().first())
        // Removing an unknown id such as K3 together with K1 leaves an empty set.
        karoos.removeKaroos(setOf("K1", "K3"))
        assertEquals(emptySet<String>(), DataStoreKarooRepository(context).bondedKaroos.first())
    }
}
