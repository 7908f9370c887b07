package io.hammerhead.companionapp.ui.jobs

import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import io.hammerhead.companionapp.CompanionApp
import io.hammerhead.companionapp.CompanionAppActivity
import io.hammerhead.companionapp.api.AuthServiceApi
import io.hammerhead.companionapp.api.LocalBackend
import io.hammerhead.companionapp.ble.BLEService
import androidx.datastore.preferences.core.edit
import io.hammerhead.companionapp.data.DataStoreUserSettingsRepository
import io.hammerhead.companionapp.data.karooDataStore
import io.hammerhead.companionapp.data.settingsDataStore
import io.hammerhead.companionapp.data.models.Env
import io.hammerhead.companionapp.stubs.CloudApiStub
import io.hammerhead.companionapp.utils.Permissions
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config

/**
 * Base of the job tests: CompanionAppActivity launched through the manifest on the real
 * CompanionApp, with the app's BLEService bound and Bluetooth on, on a phone-sized screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
abstract class ActivityJobTest {
    protected val app = RuntimeEnvironment.getApplication() as CompanionApp
    protected val compose = createAndroidComposeRule<CompanionAppActivity>()

    /** What holds before the activity starts; by default the Bluetooth permissions are granted. */
    protected open fun beforeLaunch() {
        shadowOf(app).grantPermissions(*Permissions.BLUETOOTH_PERMISSIONS.toTypedArray())
    }

    protected var stub: CloudApiStub? = null
    private lateinit var service: ServiceController<BLEService>

    /** Starts the stand-in server and sets the user's env to LOCAL, for tests that call the API. */
    protected fun useLocalBackend() {
        stub = CloudApiStub.start(8080)
        runBlocking { DataStoreUserSettingsRepository(app).updateEnv(Env.LOCAL) }
    }

    /** The stand-in with Ann's account, and the app signed in to it. */
    protected fun signedInOnLocalBackend() {
        useLocalBackend()
        runBlocking { AuthServiceApi.create(Env.LOCAL).signUp("ann@mail.example", "secret123") }
        LocalBackend.eventually { runBlocking { app.authManager.signIn("ann@mail.example", "secret123") } }
    }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
            beforeLaunch()
            service = Robolectric.buildService(BLEService::class.java).create()
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BLEService::class.java), service.get().onBind(null))
        }

        // The app's DataStores live on in the JVM from test to test: each test leaves them empty, once
        // the service that reacts to them is gone.
        override fun after() {
            service.destroy()
            stub?.stop()
            runBlocking { listOf(app.settingsDataStore, app.karooDataStore).forEach { it.edit { prefs -> prefs.clear() } } }
        }
    }).around(compose)

    /** Home's settings button: the first in its top bar, which has no label. */
    protected fun openSettingsFromHome() = compose.onAllNodes(hasClickAction()).onFirst().performClick()

    /** Waits for the text, running the main looper meanwhile. */
    protected fun waitForText(text: String) = compose.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    /** From Get Started, with permissions granted and Bluetooth on, to How to pair. */
    protected fun toHowToPair() {
        waitForText("Get started")
        compose.onNodeWithText("Get started").performClick()
        waitForText("Pair your Karoo")
    }

    /** Runs the main looper until the condition holds. */
    protected fun idleUntil(condition: () -> Boolean) = LocalBackend.eventually {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /** Answers the activity's last permission request, as the user would. */
    protected fun answerPermissions(granted: Boolean) {
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(compose.activity).lastRequestedPermission
        if (granted) shadowOf(app).grantPermissions(*request.requestedPermissions)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        compose.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
    }
}
