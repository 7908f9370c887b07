/*
 * Hosts the share flow. It opens the BLE service connection for the activity's lifetime and turns
 * the incoming intent into a ShareIntent. If there is nothing to share, it finishes at once.
 * Otherwise it renders the themed share navigation inside the user's env setting.
 */
package io.hammerhead.companionapp

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import dagger.hilt.android.AndroidEntryPoint
import io.hammerhead.companionapp.ble.BleServiceAdapter
import io.hammerhead.companionapp.data.UserSettingsRepository
import io.hammerhead.companionapp.data.models.ShareIntent
import io.hammerhead.companionapp.ui.theme.HammerheadTheme
import io.hammerhead.companionapp.ui.utils.WithEnv
import javax.inject.Inject

@AndroidEntryPoint
class ShareActivity : Hilt_ShareActivity() {
    @Inject
    lateinit var bleServiceAdapter: BleServiceAdapter
    @Inject
    lateinit var userSettingsRepository: UserSettingsRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the splash screen is set up before the activity's own
        // setup.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Connects before the intent check, so an early finish() still reaches onDestroy, which
        // disconnects.
        bleServiceAdapter.connect()

        // Nothing to share: close right away
        val shareIntent = ShareIntent.fromIntent(this, intent) ?: run {
            finish()
            return
        }

        setContent {
            HammerheadTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background,
                ) {
                    WithEnv(userSettingsRepository.env) {
                        ShareNavHost(shareIntent)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Closes the connection opened in onCreate, before the base class tears down.
        bleServiceAdapter.disconnect()
        super.onDestroy()
    }
}
