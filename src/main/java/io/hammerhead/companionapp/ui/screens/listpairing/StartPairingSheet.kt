package io.hammerhead.companionapp.ui.screens.listpairing

import androidx.compose.runtime.Composable
import io.hammerhead.companionapp.ui.screens.howtopair.HowToPairHelp

/** The content of the "start pairing" sheet of ListPairingScreen: the pairing help. */
@Composable
fun StartPairingSheet() {
    HowToPairHelp()
}
