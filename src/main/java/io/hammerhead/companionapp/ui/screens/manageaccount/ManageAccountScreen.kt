/*
 * Renders the account management screen: when a user is present it shows their email (or user id)
 * with a sign-out button, and a delete-account row whose supporting text reflects the current
 * deletion state. Two remembered flags decide whether the sign-out or delete confirmation dialog
 * is composed, and each is set by a tap and cleared after confirm or dismiss. The caller's
 * onSignOut and onDeleteAccount run only from the dialogs' confirm handlers, not directly from the
 * taps. A non-null deleteState disables both triggers, so neither action can be started while a
 * deletion is in progress, finished or failed.
 */
package io.hammerhead.companionapp.ui.screens.manageaccount

import androidx.compose.foundation.clickable
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import io.hammerhead.companionapp.R
import io.hammerhead.companionapp.analytics.Analytics
import io.hammerhead.companionapp.analytics.AppFlowEvent
import io.hammerhead.companionapp.data.models.User
import io.hammerhead.companionapp.ui.components.ContentDialog
import io.hammerhead.companionapp.ui.components.ListItemContainer
import io.hammerhead.companionapp.ui.layouts.AppBarLayout
import io.hammerhead.companionapp.ui.theme.DarkLightScreenPreview
import io.hammerhead.companionapp.ui.theme.PreviewTheme

@Composable
internal fun ManageAccountScreen(
    user: User?,
    deleteState: User.DeleteState?,
    onBack: () -> Unit,
    onSignOut: () -> Unit,
    onDeleteAccount: () -> Unit,
) {
    // These flags survive recomposition through remember but reset to false if the screen leaves
    // composition, so an open dialog is not restored then.
    var showSignOutDialog by remember { mutableStateOf(false) }
    var showDeleteDialog by remember { mutableStateOf(false) }
    // Each deletion state maps to its own label, and null means no deletion has been requested;
    // for example, DELETING shows form_deleting_button instead of delete_account_button.
    val deleteButtonTextId = when (deleteState) {
        User.DeleteState.DELETING -> R.string.form_deleting_button
        User.DeleteState.DELETED -> R.string.form_deleted_button
        User.DeleteState.ERROR -> R.string.form_error_button
        null -> R.string.delete_account_button
    }

    // The string is resolved here, outside the list lambdas, and captured by the delete row's
    // supporting text.
    val deleteButtonString = stringResource(deleteButtonTextId)

    AppBarLayout(
        onBack = onBack,
        content = {
            if (user != null) {
                // With a null user neither list container is composed, leaving only the app bar
                // layout.
                ListItemContainer(
                    label = stringResource(R.string.sign_in_header),
                ) {
                    // The headline falls back to userId when email is null.
                    ListItem(
                        headlineContent = {
                            Text(
                                text = user.email ?: user.userId,
                                fontWeight = FontWeight.Bold,
                            )
                        },
                        supportingContent = {
                            Text(text = stringResource(R.string.manage_account_user_description))
                        },
                        trailingContent = {
                            TextButton(
                                onClick = { showSignOutDialog = true },
                                enabled = deleteState == null,
                                colors = ButtonDefaults.textButtonColors(
                                    containerColor = MaterialTheme.colorScheme.surfaceContainerHighest,
                                    contentColor = MaterialTheme.colorScheme.onSurface,
                                ),
                            ) {
                                Text(text = stringResource(R.string.manage_account_sign_out_button))
                            }
                        },
                    )
                }
                ListItemContainer {
                    ListItem(
                        headlineContent = {
                            Text(text = stringResource(R.string.manage_account_delete_title))
                        },
                        modifier = Modifier.clickable(enabled = deleteState == null) {
                            // The event is logged on the tap, before confirmation, so it counts
                            // presses and not confirmed deletions.
                            Analytics.logEvent(AppFlowEvent("DELETE_ACCOUNT_PRESSED"))
                            showDeleteDialog = true
                        },
                        supportingContent = {
                            Text(text = deleteButtonString)
                        },
                    )
                }
            }
        },
    )

    // Confirming calls onSignOut before clearing the flag, while dismissing only hides the dialog
    // without calling it.
    if (showSignOutDialog) {
        ContentDialog(
            title = stringResource(R.string.sign_out_dialog_title),
            contentColor = MaterialTheme.colorScheme.error,
            onClick = {
                onSignOut()

                showSignOutDialog = false
            },
            onDismiss = { showSignOutDialog = false },
        )
    }

    // This follows the same pattern as sign-out: confirming calls onDeleteAccount and then closes
    // the dialog, and once the caller passes a non-null deleteState the row stops responding to
    // taps.
    if (showDeleteDialog) {
        DeleteAccountDialog(
            onConfirm = {
                onDeleteAccount()

                showDeleteDialog = false
            },
            onDismiss = { showDeleteDialog = false },
        )
    }
}

@DarkLightScreenPreview
@Composable
private fun Preview() {
    PreviewTheme {
        // The preview passes a null user, so it renders only the layout without either list
        // container.
        ManageAccountScreen(
            user = null,
            deleteState = null,
            onBack = {},
            onSignOut = {},
            onDeleteAccount = {},
        )
    }
}
