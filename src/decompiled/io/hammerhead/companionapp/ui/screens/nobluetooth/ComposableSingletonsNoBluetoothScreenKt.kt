/*
 * Holds two composable lambdas kept as single shared instances. The first lays out a full-screen
 * column inset by the system bars and defaultPadding. Its upper part centers a Bluetooth-disabled
 * icon over a message, and a BigButton sits below it that calls openApplicationSettings on the
 * current Context. The second lambda only renders NoBluetoothScreen.
 */
package io.hammerhead.companionapp.ui.screens.nobluetooth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BluetoothDisabled
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.hammerhead.companionapp.ui.layouts.BigButton
import io.hammerhead.companionapp.ui.theme.defaultPadding
import io.hammerhead.companionapp.utils.openApplicationSettings

internal object ComposableSingletonsNoBluetoothScreenKt {
    // Screen content: icon and message centered, with a button that opens the app settings.
    val `lambda-1`: @Composable () -> Unit = {
        val context = LocalContext.current
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .padding(defaultPadding),
        ) {
            // weight(1f) lets this column take all height the button leaves free, so the button
            // stays at the bottom. spacedBy with CenterVertically keeps 10dp gaps and centers the
            // icon and text as one group.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    imageVector = Icons.Filled.BluetoothDisabled,
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                )
                Text(
                    text = stringResource(2131623968),
                    textAlign = TextAlign.Center,
                )
            }
            BigButton(
                text = stringResource(2131624054),
                onClick = { context.openApplicationSettings() },
            )
        }
    }

    val `lambda-2`: @Composable () -> Unit = {
        NoBluetoothScreen()
    }
}
