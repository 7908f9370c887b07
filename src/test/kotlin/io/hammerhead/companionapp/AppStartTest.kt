/*
 * Three Robolectric tests start the real application object and check what it sets up on start.
 * The first checks logging, crash reporting and analytics, then signs up against a local cloud
 * stub and waits for the session to be stored. The second binds the BLE service and follows its
 * GATT service as Bluetooth goes on and off. The third builds the Hilt component chain by hand and
 * checks that each of twelve view models is both registered and constructible.
 */
package io.hammerhead.companionapp

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.bugsnag.android.Bugsnag
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import io.hammerhead.companionapp.analytics.Analytics
import io.hammerhead.companionapp.analytics.AnalyticsErrorLoggingTree
import io.hammerhead.companionapp.api.LocalBackend
import io.hammerhead.companionapp.api.LocalBackend.Companion.eventually
import io.hammerhead.companionapp.ble.BleServiceAdapter
import io.hammerhead.companionapp.data.DataStoreUserSettingsRepository
import io.hammerhead.companionapp.data.models.Env
import io.hammerhead.companionapp.data.models.SignUpResult
import io.hammerhead.companionapp.logging.FileLoggingTree
import io.hammerhead.companionapp.logging.LogcatTree
import io.hammerhead.companionapp.stubs.CloudApiStub
import io.hammerhead.companionapp.ui.screens.getstarted.GetStartedViewModel
import io.hammerhead.companionapp.ui.screens.home.HomeViewModel
import io.hammerhead.companionapp.ui.screens.home.KarooDetailsViewModel
import io.hammerhead.companionapp.ui.screens.howtopair.HowToPairViewModel
import io.hammerhead.companionapp.ui.screens.listpairing.ListPairingViewModel
import io.hammerhead.companionapp.ui.screens.manageaccount.ManageAccountViewModel
import io.hammerhead.companionapp.ui.screens.pairing.PairingViewModel
import io.hammerhead.companionapp.ui.screens.qrpairing.QrPairingViewModel
import io.hammerhead.companionapp.ui.screens.settings.SettingsViewModel
import io.hammerhead.companionapp.ui.screens.shareflow.ShareViewModel
import io.hammerhead.companionapp.ui.screens.signin.SignInViewModel
import io.hammerhead.companionapp.ui.screens.signup.SignUpViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

/** The app as Android starts it from the manifest, with the committed component as its DI. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * The cast throws ClassCastException if the test application is not a CompanionApp.
     */
    private val app = RuntimeEnvironment.getApplication() as CompanionApp

    @Test
    fun appPlantsTreesStartsBugsnagAndTheAuthLoop() = runBlocking {
        val trees = Timber.forest()
        // The three tree types may be planted in any order, and other trees may be planted as
        // well.
        assertTrue(trees.any { it is AnalyticsErrorLoggingTree } && trees.any { it is FileLoggingTree } && trees.any { it is LogcatTree })
        assertTrue(Bugsnag.isStarted())
        // assertSame checks identity, so an equal but separate logger instance fails.
        assertSame(app.analyticsLogger, Analytics.logger)

        // The auth manager the app started persists the session it gets.
        val stub = CloudApiStub.start(8080)
        // The finally block stops the stub even when an assertion fails, which frees port 8080.
        try {
            val settings = DataStoreUserSettingsRepository(app)
            // The env is stored before signUp is called.
            settings.updateEnv(Env.LOCAL)
            assertEquals(SignUpResult.SIGN_UP_SUCCESS, app.authManager.signUp("ann@mail.example", "secret123"))
            // first() reads the currently stored session; a null session or user makes the
            // condition false, so it holds only once a session with this email has been stored.
            eventually { runBlocking { settings.session.first()?.user?.email == "ann@mail.example" } }
        } finally {
            stub.stop()
        }
    }

    @Test
    fun boundServiceRunsTheGattServiceWhileBluetoothIsOn() {
        val service = LocalBackend.bluetoothReady()
        val adapter = BleServiceAdapter(app)
        adapter.connect()
        // Runs the tasks queued on the main looper, so callbacks posted there by connect() run
        // before the GATT service is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        eventually { service.gattService.value != null }

        BluetoothAdapter.getDefaultAdapter().disable()
        // The broadcast is sent by hand with EXTRA_STATE set to STATE_OFF, so receivers registered
        // for ACTION_STATE_CHANGED are told about the change.
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        eventually { service.gattService.value == null }
        adapter.disconnect()
    }

    @Test
    fun everyViewModelComesFromTheComponent() {
        // A created activity is needed because the activity component builder takes it.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        val singleton = app.generatedComponent() as CompanionApp_HiltComponents.SingletonC
        // Each component builder comes from its parent, so the order is fixed: singleton,
        // retained, activity, then view model component.
        val retained = singleton.retainedComponentBuilder().savedStateHandleHolder(SavedStateHandleHolder(CreationExtras.Empty)).build()
        val activityComponent = (retained as CompanionApp_HiltComponents.ActivityRetainedC).activityComponentBuilder().activity(activity).build()
        // The saved state carries a "karoo" key for view models that read it when they are built.
        val viewModelComponent = (activityComponent as CompanionApp_HiltComponents.ActivityC).getViewModelComponentBuilder()
            .savedStateHandle(SavedStateHandle(mapOf("karoo" to "AA:BB:CC:DD:EE:FF")))
            .viewModelLifecycle(RetainedLifecycleImpl())
            .build()
        val viewModels = EntryPoints.get(viewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java).getHiltViewModelMap()
        val keys = activityComponent.getViewModelKeys()
        listOf(
            GetStartedViewModel::class, HomeViewModel::class, HowToPairViewModel::class, KarooDetailsViewModel::class,
            ListPairingViewModel::class, ManageAccountViewModel::class, PairingViewModel::class, QrPairingViewModel::class,
            SettingsViewModel::class, ShareViewModel::class, SignInViewModel::class, SignUpViewModel::class,
        ).forEach { type ->
            assertEquals(true, keys[type.java])
            // getValue throws if the map has no entry for the class, and get() builds the view
            // model through its provider.
            assertTrue(type.isInstance(viewModels.getValue(type.java).get()))
        }
    }
}
