/*
 * Renders the detail screen for one device: a header row with its name and a status control, then
 * a scrolling column of grouped list items covering device info, a live tracking link, the account
 * sign-in, and removal. The device info, live tracking and account groups appear only when the
 * device has capabilities, while the removal group is always drawn. Rows with a copy icon put
 * their value on the clipboard when tapped. Sign-in presentation is derived from the SignInState
 * passed in, and taps go back up through the onSwitch, onSignIn and onRemove callbacks, so the
 * caller owns all state except the local flag behind the removal confirmation dialog.
 */
package io.hammerhead.companionapp.ui.screens.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.hammerhead.companionapp.R
import io.hammerhead.companionapp.ble.models.KarooCapabilities
import io.hammerhead.companionapp.data.models.KarooDevice
import io.hammerhead.companionapp.ui.components.ContentDialog
import io.hammerhead.companionapp.ui.components.ListItemContainer
import io.hammerhead.companionapp.ui.components.StatusView
import io.hammerhead.companionapp.ui.theme.DarkLightScreenPreview
import io.hammerhead.companionapp.ui.theme.HammerheadTheme
import io.hammerhead.companionapp.ui.theme.colorPalette
import io.hammerhead.companionapp.ui.utils.setText

/**
 * The UI changes only when the caller recomposes with a new karoo or signInState, apart from the
 * dialog flag. It emits a Row, a Spacer, a Column and possibly a dialog straight into the caller's
 * layout without a wrapping container, so their arrangement depends on the parent.
 */
@Composable
fun KarooDetails(
    karoo: KarooDevice,
    signInState: KarooDetailsViewModel.SignInState,
    onRemove: () -> Unit,
    onSwitch: (KarooDevice) -> Unit,
    onSignIn: (KarooDevice) -> Unit
) {
    // Read during composition because the name and model lookups below both take a Context.
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current

    // Remembered, so the flag survives recomposition; only the dialog's dismiss lambda sets it
    // back to false.
    var showRemoveDialog by remember { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the name all width left over, pushing the status view to the end of the
        // row.
        Text(
            text = karoo.getName(context),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.headlineLarge
        )

        // The status view's tap is forwarded as onSwitch with this device.
        StatusView(karoo.connected, karoo.active) { onSwitch(karoo) }
    }

    Spacer(modifier = Modifier.height(12.dp))

    // Scrolling lets the groups extend past the screen height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // The code inside uses karoo.capabilities without further null checks, relying on this
        // test.
        if (karoo.capabilities != null) {
            // Looked up once per composition and reused by the model row.
            val model = karoo.getModel(context)

            ListItemContainer(stringResource(R.string.karoo_details_device_info)) {
                // Tapping copies the raw device id, and the copy icon has no content description.
                ListItem(
                    headlineContent = { Text(karoo.capabilities.deviceId) },
                    modifier = Modifier.clickable { clipboardManager.setText(karoo.capabilities.deviceId) },
                    supportingContent = { Text(stringResource(R.string.karoo_details_device_id)) },
                    trailingContent = { Icon(painterResource(R.drawable.ic_copy), contentDescription = null) }
                )
                ListItem(
                    headlineContent = { Text(model) },
                    supportingContent = { Text(stringResource(R.string.karoo_details_model)) }
                )
                ListItem(
                    headlineContent = { Text(karoo.capabilities.romVersion) },
                    modifier = Modifier.clickable { clipboardManager.setText(karoo.capabilities.romVersion) },
                    supportingContent = { Text(stringResource(R.string.karoo_details_rom_version)) },
                    trailingContent = { Icon(painterResource(R.drawable.ic_copy), contentDescription = null) }
                )
            }

            // Held in a local val so the null check below smart-casts for the lambdas. The group
            // is skipped when there is no live tracking or no link.
            val liveTrackingLink = karoo.liveTracking?.link
            if (liveTrackingLink != null) {
                ListItemContainer(stringResource(R.string.karoo_details_live_tracking)) {
                    ListItem(
                        headlineContent = { Text(liveTrackingLink) },
                        modifier = Modifier.clickable { clipboardManager.setText(liveTrackingLink) },
                        trailingContent = { Icon(painterResource(R.drawable.ic_copy), contentDescription = null) }
                    )
                }
            }

            ListItemContainer(stringResource(R.string.karoo_details_account)) {
                // Only set while a sign-in is running or has just succeeded; drives the trailing indicator.
                val activeSignInState = when (signInState) {
                    KarooDetailsViewModel.SignInState.SigningIn,
                    KarooDetailsViewModel.SignInState.SignInSuccess -> signInState
                    else -> null
                }

                // A reported identity shows the device as signed in with no sign-in row. The
                // spinner still appears here while the state is SigningIn or SignInSuccess.
                karoo.capabilities.identity?.let {
                    ListItem(
                        headlineContent = { Text(it) },
                        supportingContent = { Text(stringResource(R.string.karoo_details_signed_in_as)) },
                        trailingContent = if (activeSignInState != null) {
                            { CircularProgressIndicator() }
                        } else null
                    )
                } ?: run {
                    // Taps work only in CanSignIn and SignInFailure. For example, while SigningIn
                    // the row is disabled and onSignIn is not called again.
                    val enabled = when (signInState) {
                        KarooDetailsViewModel.SignInState.CanSignIn,
                        KarooDetailsViewModel.SignInState.SignInFailure -> true
                        else -> false
                    }
                    // After a failure the title switches to the retry label; every other state
                    // uses the plain sign-in label.
                    val title = when (signInState) {
                        KarooDetailsViewModel.SignInState.SignInFailure -> R.string.karoo_details_sign_in_retry
                        else -> R.string.karoo_details_sign_in
                    }
                    // States not matched here map to null, which drops the supporting line
                    // entirely.
                    val description: Int? = when (signInState) {
                        KarooDetailsViewModel.SignInState.SigningIn,
                        KarooDetailsViewModel.SignInState.SignInSuccess -> R.string.karoo_details_signing_in
                        KarooDetailsViewModel.SignInState.CanSignIn -> R.string.karoo_details_sign_in_description
                        KarooDetailsViewModel.SignInState.SignInFailure -> R.string.karoo_details_sign_in_failed
                        else -> null
                    }

                    // description?.let wraps the string id in a composable only when one was
                    // chosen, since supportingContent takes a nullable lambda.
                    ListItem(
                        headlineContent = { Text(stringResource(title)) },
                        modifier = Modifier.clickable(enabled = enabled) { onSignIn(karoo) },
                        supportingContent = description?.let { @Composable { Text(stringResource(it)) } },
                        trailingContent = if (activeSignInState != null) {
                            { CircularProgressIndicator() }
                        } else null
                    )
                }
            }
        }

        // Drawn outside the capabilities check, so a device can be removed even when it reports
        // nothing.
        ListItemContainer(stringResource(R.string.karoo_details_remove_device)) {
            // The tap only opens the confirmation dialog; removal is left to the dialog's confirm
            // action.
            ListItem(
                headlineContent = { Text(stringResource(R.string.karoo_details_remove)) },
                modifier = Modifier.clickable { showRemoveDialog = true },
                colors = ListItemDefaults.colors(headlineColor = MaterialTheme.colorPalette.error)
            )
        }
    }

    // The title is formatted with the device name. The confirm lambda forwards to onRemove, and
    // the last lambda hides the dialog by clearing the flag.
    if (showRemoveDialog) {
        ContentDialog(
            stringResource(R.string.karoo_remove_dialog_title, karoo.getName(context)),
            stringResource(R.string.karoo_remove_dialog_body),
            MaterialTheme.colorPalette.error,
            stringResource(R.string.global_yes),
            { onRemove() },
            { showRemoveDialog = false }
        )
    }
}

/**
 * Shows an active but disconnected device that has capabilities, in the CanSignIn state, with
 * no-op callbacks.
 */
@DarkLightScreenPreview
@Composable
private fun Preview() {
    HammerheadTheme {

        KarooDetails(
            karoo = KarooDevice(
                name = "Karoo",
                id = "da-1a-2b-9e-1f",
                connected = false,
                active = true,
                capabilities = KarooCapabilities(
                    deviceId = "dfa701a27b",
                    romVersion = "1.426",
                    rawHardwareType = "k2"
                )
            ),
            signInState = KarooDetailsViewModel.SignInState.CanSignIn,
            onRemove = {},
            onSwitch = {},
            onSignIn = {}
        )
    }
}
