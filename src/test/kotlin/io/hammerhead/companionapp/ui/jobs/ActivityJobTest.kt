package io.hammerhead.companionapp.ui.jobs

import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import io.hammerhead.companionapp.CompanionApp
import io.hammerhead.companionapp.CompanionAppActivity
import io.hammerhead.companionapp.api.LocalBackend
import io.hammerhead.companionapp.ble.BLEService
import io.hammerhead.companionapp.utils.Permissions
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Base of the job tests: CompanionAppActivity launched through the manifest on the real
 * CompanionApp, with the app's BLEService bound and Bluetooth on.
 */
@RunWith(RobolectricTestRunner::class)
abstract class ActivityJobTest {
    protected val app = RuntimeEnvironment.getApplication() as CompanionApp
    protected val compose = createAndroidComposeRule<CompanionAppActivity>()

    /** What holds before the activity starts; by default the Bluetooth permissions are granted. */
    protected open fun beforeLaunch() {
        shadowOf(app).grantPermissions(*Permissions.BLUETOOTH_PERMISSIONS.toTypedArray())
    }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
            beforeLaunch()
            val service = Robolectric.buildService(BLEService::class.java).create().get()
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BLEService::class.java), service.onBind(null))
        }
    }).around(compose)

    @OptIn(ExperimentalTestApi::class)
    protected fun waitForText(text: String) = compose.waitUntilAtLeastOneExists(hasText(text), 10_000)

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
