/*
 * Lets the user grant phone-state, call-log and contacts runtime permissions through three toggle
 * rows, then leave with a Done button. Each row's checked value is read from its Accompanist
 * PermissionState, so when the system dialog returns and the status changes, recomposition updates
 * the toggle. The three states default to rememberPermissionState but can be supplied by the
 * caller. Done calls onDone whether or not any permission was granted.
 */
package io.hammerhead.companionapp.ui.screens.paired

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import io.hammerhead.companionapp.R
import io.hammerhead.companionapp.ui.layouts.BigButton
import io.hammerhead.companionapp.ui.layouts.FullScreenButtonLayout
import io.hammerhead.companionapp.ui.theme.DarkLightScreenPreview
import io.hammerhead.companionapp.ui.theme.PreviewTheme
import io.hammerhead.companionapp.ui.theme.defaultPadding

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun FeaturePermissionsScreen(
    onDone: () -> Unit,
    phoneStatePermission: PermissionState = rememberPermissionState(android.Manifest.permission.READ_PHONE_STATE),
    phoneLogsPermission: PermissionState = rememberPermissionState(android.Manifest.permission.READ_CALL_LOG),
    contactListPermission: PermissionState = rememberPermissionState(android.Manifest.permission.READ_CONTACTS),
) {
    FullScreenButtonLayout(
        title = stringResource(R.string.feature_permissions_title),
        subtitle = stringResource(R.string.feature_permissions_subtitle),
        buttonsContent = {
            BigButton(
                text = stringResource(R.string.done),
                onClick = onDone,
            )
        },
    ) {
        // Padding comes before verticalScroll, so it sits outside the scrolling area. The rows
        // scroll when they are taller than the space the layout gives them.
        Column(modifier = Modifier.fillMaxWidth().padding(vertical = defaultPadding).verticalScroll(rememberScrollState())) {
            // Each toggle only asks for its permission while it is not granted yet
            PermissionRow(
                title = stringResource(R.string.feature_permission_state_title),
                description =
                    stringResource(R.string.feature_permission_state_subtitle),
                checked = phoneStatePermission.status.isGranted,
                onChange = {
                    if (!phoneStatePermission.status.isGranted) {
                        // Once the permission is granted, toggling the row does nothing and it
                        // stays checked, because checked always reflects the granted status.
                        // Revoking has to happen outside the app.
                        phoneStatePermission.launchPermissionRequest()
                    }
                },
            )
            // Dividers separate the rows, and the one after the last row closes the list.
            HorizontalDivider()
            PermissionRow(
                title = stringResource(R.string.feature_permission_logs_title),
                description =
                    stringResource(R.string.feature_permission_logs_subtitle),
                checked = phoneLogsPermission.status.isGranted,
                onChange = {
                    if (!phoneLogsPermission.status.isGranted) {
                        // The same pattern applies to the call log: the request is made only while
                        // the permission is not granted, and the toggle follows the resulting
                        // status.
                        phoneLogsPermission.launchPermissionRequest()
                    }
                },
            )
            HorizontalDivider()
            PermissionRow(
                title = stringResource(R.string.feature_permission_contacts_title),
                description =
                    stringResource(R.string.feature_permission_contacts_subtitle),
                checked = contactListPermission.status.isGranted,
                onChange = {
                    if (!contactListPermission.status.isGranted) {
                        // The same pattern applies to contacts. Each row owns a separate
                        // PermissionState, so granting one permission leaves the other toggles
                        // unchanged.
                        contactListPermission.launchPermissionRequest()
                    }
                },
            )
            HorizontalDivider()
        }
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@DarkLightScreenPreview
@Composable
private fun ScreenPreview() =
    PreviewTheme {
        // Only onDone is given, so the preview falls back to the remembered default states for all
        // three permissions.
        FeaturePermissionsScreen({})
    }
