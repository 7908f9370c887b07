/*
 * Holds composable lambdas created once and reused. The first shows the how-to-pair help inside a
 * column. The second renders the pairing list with two sample Karoos, and the third renders it
 * with an empty list. Both list lambdas pass a no-op selection callback, so tapping a row does
 * nothing.
 */
package io.hammerhead.companionapp.ui.screens.listpairing

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import io.hammerhead.companionapp.ble.models.KarooHardwareType
import io.hammerhead.companionapp.data.models.ScannedKaroo
import io.hammerhead.companionapp.ui.screens.howtopair.HowToPairHelp

internal object ComposableSingletons {
    val lambda1: @Composable ColumnScope.() -> Unit = {
        HowToPairHelp()
    }
    /**
     * The sample rows cover both row states, BONDED and IDLE, on two different hardware types.
     */
    val lambda2: @Composable () -> Unit = {
        ListPairingScreen(
            listOf(
                ScannedKaroo(
                    address = "1",
                    type = KarooHardwareType.K2,
                    name = "Karoo 123",
                    state = ScannedKaroo.State.BONDED,
                ),
                ScannedKaroo(
                    address = "3",
                    type = KarooHardwareType.K24,
                    name = "Karoo 789",
                    state = ScannedKaroo.State.IDLE,
                ),
            ),
            {},
        )
    }
    val lambda3: @Composable () -> Unit = {
        ListPairingScreen(
            listOf(),
            {},
        )
    }
}
