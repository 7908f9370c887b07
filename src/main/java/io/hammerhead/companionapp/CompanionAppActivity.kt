/*
 * Single-activity host that shows the Compose navigation graph inside the app theme and the
 * settings environment. It opens the BLE service connection when created and closes it on destroy,
 * which ties that connection to this activity's lifetime. Injected fields are ready by the time
 * super.onCreate returns, because the Hilt base injects from its context-available listener.
 */
package io.hammerhead.companionapp

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import dagger.hilt.android.AndroidEntryPoint
import io.hammerhead.companionapp.ble.BleServiceAdapter
import io.hammerhead.companionapp.data.UserSettingsRepository
import io.hammerhead.companionapp.ui.theme.HammerheadTheme
import io.hammerhead.companionapp.ui.utils.WithEnv
import javax.inject.Inject

@AndroidEntryPoint
class CompanionAppActivity : Hilt_CompanionAppActivity() {
    @Inject
    lateinit var userSettingsRepository: UserSettingsRepository

    @Inject
    lateinit var bleServiceAdapter: BleServiceAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The androidx splash-screen API must be installed before super.onCreate, so this call
        // stays first.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // This uses the injected adapter, which is only safe after super.onCreate has run
        // injection. It is paired with disconnect in onDestroy.
        bleServiceAdapter.connect()

        setContent {
            HammerheadTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background,
                ) {
                    // The whole nav host is composed inside WithEnv, which is given the env from
                    // the settings repository.
                    WithEnv(userSettingsRepository.env) {
                        CompanionAppNavHost()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // The adapter is disconnected before super.onDestroy, mirroring connect, which ran after
        // super.onCreate.
        bleServiceAdapter.disconnect()
        super.onDestroy()
    }
}
