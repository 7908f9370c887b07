/*
 * Renders the settings screen as grouped list rows inside an app bar layout, and turns taps into
 * the caller's callbacks. The screen acts on its own in only four cases: copying the device
 * identifier, opening the legal page, composing a support email and showing the environment
 * dialog. Everything it displays comes from its parameters and the LocalEnv composition local. The
 * only local state is showEnvSwitcher: the environment row sets it, and the dialog's dismiss
 * callback clears it. The log row maps each LogUploadState to a label and a trailing indicator.
 */
package io.hammerhead.companionapp.ui.screens.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.ContactSupport
import androidx.compose.material.icons.outlined.Error
import androidx.compose.material.icons.outlined.Gavel
import androidx.compose.material.icons.outlined.NotificationsActive
import androidx.compose.material.icons.outlined.PlayCircleOutline
import androidx.compose.material.icons.outlined.ReportProblem
import androidx.compose.material.icons.outlined.UploadFile
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.hammerhead.companionapp.R
import io.hammerhead.companionapp.data.models.Env
import io.hammerhead.companionapp.data.models.User
import io.hammerhead.companionapp.logging.LogFileManager.LogUploadState
import io.hammerhead.companionapp.ui.components.ChangeEnvDialog
import io.hammerhead.companionapp.ui.components.ListItemContainer
import io.hammerhead.companionapp.ui.layouts.AppBarLayout
import io.hammerhead.companionapp.ui.theme.DarkLightScreenPreview
import io.hammerhead.companionapp.ui.theme.PreviewTheme
import io.hammerhead.companionapp.ui.theme.buttonIconSize
import io.hammerhead.companionapp.ui.utils.ExternalUrls
import io.hammerhead.companionapp.ui.utils.LocalEnv
import io.hammerhead.companionapp.ui.utils.setText
import io.hammerhead.companionapp.utils.sendEmail

/**
 * Stateless apart from the dialog flag. A null user selects the sign-in row, logUploadState picks
 * the log row's text, icon and click behaviour, and showTour decides whether the retake-tour row
 * exists.
 */
@Composable
fun SettingsScreen(
    user: User?,
    logUploadState: LogUploadState,
    deviceIdentifier: String,
    onNotifications: () -> Unit,
    onPermissions: () -> Unit,
    onSignIn: () -> Unit,
    onManageAccount: () -> Unit,
    onUploadLogs: () -> Unit,
    onEnvChange: (Env) -> Unit,
    showTour: Boolean,
    onLaunchTour: () -> Unit,
) {
    // Read from a composition local, so the environment row shows whatever the enclosing provider
    // supplies and recomposes when that value changes.
    val env = LocalEnv.current
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current

    // The local function captures this clipboard manager and the current deviceIdentifier, so a
    // tap copies the value from the latest composition.
    val clipboardManager: ClipboardManager = LocalClipboardManager.current
    fun copyDeviceIdentifier() = clipboardManager.setText(deviceIdentifier)

    // remember keeps the flag across recompositions, and it starts false so the dialog stays
    // hidden until the environment row is tapped.
    var showEnvSwitcher by remember { mutableStateOf(false) }

    AppBarLayout {
        ListItemContainer(stringResource(R.string.settings_account_title)) {
            // The elvis branch runs only when user is null, because ListItem returns Unit and let
            // therefore never yields null. The headline shows the email, or userId when the email
            // is null.
            user?.let {
                ListItem(
                    headlineContent = {
                        Text(text = it.email ?: it.userId)
                    },
                    trailingContent = {
                        Button(
                            onClick = onManageAccount,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = MaterialTheme.colorScheme.surfaceContainerHighest,
                                contentColor = MaterialTheme.colorScheme.onSurface,
                            ),
                        ) {
                            Text(text = stringResource(R.string.settings_manage_account))
                        }
                    },
                )
            } ?: ListItem(
                headlineContent = {
                    Text(text = stringResource(R.string.settings_sign_in_extended))
                },
                trailingContent = {
                    Button(onClick = onSignIn) {
                        Text(text = stringResource(R.string.settings_sign_in))
                    }
                },
            )
        }
        // The plain first row has no click modifier or trailing content, so it shows text only;
        // the two rows after it forward taps straight to onNotifications and onPermissions.
        ListItemContainer(stringResource(R.string.settings_options_title)) {
            ListItem(
                headlineContent = {
                    Text(text = stringResource(R.string.settings_app_permissions_extended))
                },
            )
            ListItem(
                headlineContent = {
                    Text(text = stringResource(R.string.settings_notifications))
                },
                modifier = Modifier.clickable(onClick = onNotifications),
                trailingContent = {
                    Icon(imageVector = Icons.Outlined.NotificationsActive, contentDescription = null)
                },
            )
            ListItem(
                headlineContent = {
                    Text(text = stringResource(R.string.settings_app_permissions))
                },
                modifier = Modifier.clickable(onClick = onPermissions),
                trailingContent = {
                    Icon(imageVector = Icons.Outlined.ReportProblem, contentDescription = null)
                },
            )
        }
        // The untitled group mixes the tour, legal, support and log-sharing rows.
        ListItemContainer {
            // With showTour false this row is left out entirely, and the legal row becomes the
            // group's first item.
            if (showTour) {
                ListItem(
                    headlineContent = {
                        Text(text = stringResource(R.string.settings_retake_tour))
                    },
                    modifier = Modifier.clickable { onLaunchTour() },
                    trailingContent = {
                        Icon(imageVector = Icons.Outlined.PlayCircleOutline, contentDescription = null)
                    },
                )
            }
            // A tap delegates to openLegalPage, which hands the legal URL to the platform
            // UriHandler.
            ListItem(
                headlineContent = {
                    Text(text = stringResource(R.string.settings_legal))
                },
                modifier = Modifier.clickable { openLegalPage(uriHandler) },
                trailingContent = {
                    Icon(imageVector = Icons.Outlined.Gavel, contentDescription = null)
                },
            )
            ListItem(
                headlineContent = {
                    Text(text = stringResource(R.string.settings_contact_support))
                },
                modifier = Modifier.clickable {
                    // The subject is built from a format string resource with deviceIdentifier as
                    // its argument, so the email can be matched to the device.
                    context.sendEmail(
                        address = "support@vendor.example",
                        subject = context.getString(
                            R.string.settings_share_logs_email_subject,
                            deviceIdentifier
                        ),
                    )
                    // This runs in the same click, right after the email is composed, and calls
                    // onUploadLogs whatever the current upload state is, unlike the log row below.
                    onUploadLogs()
                },
                trailingContent = {
                    Icon(imageVector = Icons.Outlined.ContactSupport, contentDescription = null)
                },
            )
            // This when is used as a value, so it must cover all four LogUploadState constants; a
            // new constant fails compilation here until it gets a label.
            ListItem(
                headlineContent = {
                    Text(text = when (logUploadState) {
                        LogUploadState.IDLE -> stringResource(R.string.settings_share_logs)
                        LogUploadState.UPLOADING -> stringResource(R.string.settings_preparing_logs)
                        LogUploadState.SUCCESS -> stringResource(R.string.settings_success_logs)
                        LogUploadState.FAILURE -> stringResource(R.string.settings_failed_logs)
                    })
                },
                // Logs can only be shared again while no upload is in progress or finished
                modifier = Modifier.clickable(
                    onClick = if (logUploadState == LogUploadState.IDLE) onUploadLogs else { {} }
                ),
                trailingContent = {
                    when (logUploadState) {
                        // The static icons get 2 dp of top padding; the progress indicator does
                        // not.
                        LogUploadState.IDLE -> Icon(
                            imageVector = Icons.Outlined.UploadFile,
                            contentDescription = null,
                            modifier = Modifier.padding(top = 2.dp).size(buttonIconSize),
                        )

                        // An indeterminate spinner, shrunk to the button icon size and given a
                        // thinner stroke, shows while an upload is in progress.
                        LogUploadState.UPLOADING -> CircularProgressIndicator(
                            modifier = Modifier.size(buttonIconSize),
                            strokeWidth = 2.dp,
                        )

                        LogUploadState.SUCCESS -> Icon(
                            imageVector = Icons.Outlined.CheckCircle,
                            contentDescription = null,
                            modifier = Modifier.padding(top = 2.dp).size(buttonIconSize),
                        )

                        LogUploadState.FAILURE -> Icon(
                            imageVector = Icons.Outlined.Error,
                            contentDescription = null,
                            modifier = Modifier.padding(top = 2.dp).size(buttonIconSize),
                        )
                    }
                },
            )
        }
        // These rows use literal strings rather than string resources.
        ListItemContainer {
            // A tap only flips the flag; the dialog itself is composed after AppBarLayout, at the
            // end of the function.
            ListItem(
                headlineContent = { Text(text = "Environment") },
                supportingContent = { Text(text = env.name) },
                modifier = Modifier.clickable { showEnvSwitcher = true },
            )
            // A tap copies the identifier through copyDeviceIdentifier; the row also shows the
            // identifier as its supporting text.
            ListItem(
                headlineContent = { Text(text = "Device Identifier") },
                supportingContent = { Text(text = deviceIdentifier) },
                modifier = Modifier.clickable { copyDeviceIdentifier() },
            )
            // A fixed literal with no click action, not derived from any parameter.
            ListItem(headlineContent = { Text(text = "1.33.0") })
        }
    }
    // Composed outside AppBarLayout, so the dialog is not part of the list. onEnvChange is passed
    // through unchanged, and only onDismiss clears the flag here.
    if (showEnvSwitcher) {
        ChangeEnvDialog(onChange = onEnvChange, onDismiss = { showEnvSwitcher = false })
    }
}

/**
 * Kept outside the composable so the click lambda needs only the UriHandler; the target comes from
 * ExternalUrls.legal.
 */
private fun openLegalPage(uriHandler: UriHandler) {
    uriHandler.openUri(ExternalUrls.legal)
}

/**
 * A null user renders the sign-in branch, IDLE renders the upload icon and showTour = true
 * includes the tour row; all callbacks are no-ops.
 */
@DarkLightScreenPreview
@Composable
private fun Preview() {
    PreviewTheme {
        SettingsScreen(
            user = null,
            logUploadState = LogUploadState.IDLE,
            deviceIdentifier = "",
            onNotifications = {},
            onPermissions = {},
            onSignIn = {},
            onManageAccount = {},
            onUploadLogs = {},
            onEnvChange = {},
            showTour = true,
            onLaunchTour = {},
        )
    }
}
