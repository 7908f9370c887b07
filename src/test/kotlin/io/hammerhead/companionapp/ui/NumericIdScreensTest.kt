/*
 * Renders two screens inside HammerheadTheme and checks their texts. It also checks that a fixed
 * numeric resource id still names the expected image. Finally, it checks that the button on the
 * no-permission screen starts the system app-details settings for this package.
 */
package io.hammerhead.companionapp.ui

import android.app.Application
import android.provider.Settings
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import io.hammerhead.companionapp.ui.screens.howtopair.HowToPairHelp
import io.hammerhead.companionapp.ui.screens.nobluetooth.NoBluetoothScreen
import io.hammerhead.companionapp.ui.theme.HammerheadTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Screens whose strings and images have the ids public.xml pins. */
class NumericIdScreensTest : ComposeTest() {
    @Test
    fun howToPairHelpShowsItsTextsAndImage() {
        compose.setContent { HammerheadTheme { HowToPairHelp() } }
        compose.onNodeWithText("Help with pairing").assertExists()
        compose.onNodeWithText("Open the Companion App pairing screen in your Karoo's settings.").assertExists()
        val res = ApplicationProvider.getApplicationContext<Application>().resources
        // Compares against a fixed numeric id, so any change in the id generated for that resource
        // fails this assertion.
        assertEquals("pair_how_to_help_image", res.getResourceEntryName(2131165317))
    }

    @Test
    fun noBluetoothScreenOpensTheAppSettings() {
        compose.setContent { HammerheadTheme { NoBluetoothScreen() } }
        compose.onNodeWithText("Bluetooth permissions are needed to connect to your Karoo.").assertExists()
        compose.onNodeWithText("Open settings").performClick()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Robolectric records started activities instead of launching them; nextStartedActivity
        // returns the intent that the click sent.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals("package:io.hammerhead.companionapp", intent.dataString)
    }
}
