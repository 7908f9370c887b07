/*
 * Renders single UI components in isolation and checks what each one does. Covered are
 * ContentDialog's button callbacks, StatusView reacting only while inactive, the colour pairs
 * BottomNotificationStatus takes from the palette, PagerIndicators widths, Hyperlink routing
 * through LocalUriHandler, and ChangeEnvDialog reporting the chosen Env. Callbacks append to local
 * lists or counters, and the assertions read these after the clicks.
 */
package io.hammerhead.companionapp.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import io.hammerhead.companionapp.data.models.Env
import io.hammerhead.companionapp.ui.ComposeTest
import io.hammerhead.companionapp.ui.theme.HammerheadTheme
import io.hammerhead.companionapp.ui.theme.lightColorPalette
import io.hammerhead.companionapp.ui.utils.LocalEnv
import org.junit.Assert.assertEquals
import org.junit.Test

class ComponentsTest : ComposeTest() {
    @Test
    fun contentDialogShowsItsTextsAndCallsBackOnBothButtons() {
        val calls = mutableListOf<String>()
        compose.setContent {
            HammerheadTheme {
                ContentDialog(
                    title = "Remove Karoo?",
                    text = "It will be unpaired.",
                    positiveText = "Yes",
                    onClick = { calls += "confirm" },
                    onDismiss = { calls += "dismiss" },
                )
            }
        }
        compose.onNodeWithText("Remove Karoo?").assertExists()
        compose.onNodeWithText("It will be unpaired.").assertExists()
        // Only positiveText is passed, so Cancel is the dialog's own negative label. The order in
        // calls shows that each button fired its own callback once.
        compose.onNodeWithText("Yes").performClick()
        compose.onNodeWithText("Cancel").performClick()
        assertEquals(listOf("confirm", "dismiss"), calls)
    }

    @Test
    fun statusViewSwitchesAnInactiveKarooAndShowsTheActiveOnesConnection() {
        var switched = 0
        compose.setContent {
            HammerheadTheme {
                androidx.compose.foundation.layout.Column {
                    // The two views add 1 and 100, so the total tells which one fired. A total of
                    // 1 means the inactive view ran its callback and the active, connected one
                    // ignored its click; 101 would mean both fired.
                    StatusView(connected = false, active = false, onClick = { switched++ })
                    StatusView(connected = true, active = true, onClick = { switched += 100 })
                }
            }
        }
        compose.onNodeWithText("Hammerhead Companion").performClick()
        compose.onNodeWithText("Connected").performClick()
        assertEquals(1, switched)
    }

    @Test
    fun bottomNotificationTakesItsColorsFromItsStatus() {
        compose.setContent {
            HammerheadTheme {
                BottomNotification("Bluetooth is off", status = BottomNotificationStatus.ERROR)
            }
        }
        compose.onNodeWithText("Bluetooth is off").assertExists()
        val palette = lightColorPalette
        // getColors maps each status to a container and on-container pair from the palette passed
        // in; all three statuses are checked against lightColorPalette.
        assertEquals(palette.infoContainer to palette.onInfoContainer, BottomNotificationStatus.INFO.getColors(palette))
        assertEquals(palette.warningContainer to palette.onWarningContainer, BottomNotificationStatus.WARNING.getColors(palette))
        assertEquals(palette.errorContainer to palette.onErrorContainer, BottomNotificationStatus.ERROR.getColors(palette))
    }

    @Test
    fun pagerIndicatorsDrawOneDotPerPageAndNoneForASinglePage() {
        compose.setContent {
            HammerheadTheme {
                androidx.compose.foundation.layout.Column {
                    // Three pages give 3 × (4 + 8 + 4) = 48dp, the width asserted below.
                    Box(Modifier.testTag("three")) { PagerIndicators(rememberPagerState { 3 }) }
                    Box(Modifier.testTag("one")) { PagerIndicators(rememberPagerState { 1 }) }
                }
            }
        }
        // Each dot is 8dp wide with 4dp on either side.
        compose.onNodeWithTag("three").assertWidthIsEqualTo(48.dp)
        // A pager with one page draws no dot at all, so the box collapses to 0dp rather than 16dp.
        compose.onNodeWithTag("one").assertWidthIsEqualTo(0.dp)
    }

    @Test
    fun hyperlinkOpensItsUrl() {
        val opened = mutableListOf<String>()
        // Installed through the composition local, this handler records the click instead of
        // starting an activity.
        val uriHandler = object : UriHandler {
            override fun openUri(uri: String) {
                opened += uri
            }
        }
        compose.setContent {
            CompositionLocalProvider(LocalUriHandler provides uriHandler) {
                Hyperlink("Terms of Service", "https://www.company.example/legal")
            }
        }
        // Clicks the first letter: under Robolectric a click at the node's centre lands past the text
        compose.onNodeWithText("Terms of Service").performTouchInput { click(Offset(1f, centerY)) }
        // Exactly one URI reaches the handler, and it is the one given to Hyperlink.
        assertEquals(listOf("https://www.company.example/legal"), opened)
    }

    @Test
    fun changeEnvDialogListsTheEnvironmentsAndReportsThePick() {
        val changes = mutableListOf<Env>()
        var dismissed = false
        compose.setContent {
            HammerheadTheme {
                // Provides PROD as the current env, so picking LOCAL is a change from it.
                CompositionLocalProvider(LocalEnv provides Env.PROD) {
                    ChangeEnvDialog(onChange = { changes += it }, onDismiss = { dismissed = true })
                }
            }
        }
        compose.onNodeWithText("PROD").assertExists()
        compose.onNodeWithText("STAGE").assertExists()
        compose.onNodeWithText("LOCAL").performClick()
        compose.onNodeWithText("Update").performClick()
        // Exactly one change is recorded, LOCAL, and the Update click also ran onDismiss.
        assertEquals(listOf(Env.LOCAL), changes)
        assertEquals(true, dismissed)
    }
}
