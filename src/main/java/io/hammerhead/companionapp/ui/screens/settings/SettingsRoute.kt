/*
 * Connects the settings screen to SettingsViewModel state and to navigation callbacks passed in by
 * the caller, and sends the user onward through onNotSetUp when the state reports notSetUp.
 */
package io.hammerhead.companionapp.ui.screens.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import io.hammerhead.companionapp.notificationlistener.NotificationService
import io.hammerhead.companionapp.ui.utils.rememberMutableNotificationPermissionState

@Composable
fun SettingsRoute(
    onSignIn: () -> Unit,
    onManageAccount: () -> Unit,
    onPermissions: () -> Unit,
    onLaunchTour: () -> Unit,
    onNotSetUp: () -> Unit,
    model: SettingsViewModel = hiltViewModel()
) {
    // Collecting the state flow here recomposes this route whenever the view model emits.
    val uiState by model.state.collectAsState()
    val notificationPermissionState =
        rememberMutableNotificationPermissionState(NotificationService::class)

    // The notification callback is remembered per permission state, so recompositions reuse the
    // same function reference instead of building a new one.
    SettingsScreen(
        user = uiState.user,
        logUploadState = uiState.logUploadState,
        deviceIdentifier = model.deviceId,
        onNotifications = remember(notificationPermissionState) { notificationPermissionState::launchNotificationSettings },
        onPermissions = onPermissions,
        onSignIn = onSignIn,
        onManageAccount = onManageAccount,
        onUploadLogs = model::uploadLogs,
        onEnvChange = { model.changeEnv(it) },
        showTour = uiState.showTour,
        onLaunchTour = onLaunchTour
    )

    // Keyed on notSetUp, the effect runs only when that flag changes, so onNotSetUp fires once per
    // switch to true, not on every recomposition.
    LaunchedEffect(uiState.notSetUp) { if (uiState.notSetUp) onNotSetUp() }
}
