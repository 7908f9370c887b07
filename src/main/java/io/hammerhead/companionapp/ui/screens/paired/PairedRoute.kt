/*
 * Runs the pairing flow as a sequence of screens: notification access, sign-in with an optional
 * sign-up, phone feature permissions, and finally a connected screen. PairedRoute keeps one
 * remembered boolean flag per screen. resolveScreenState sets the flag for the next unfinished
 * step, and the `when` block shows the first flag that is set, checked in the order connected,
 * permissions, sign-up, sign-in, notifications. A LaunchedEffect runs the resolver on entry, and
 * the notification, permission and sign-in callbacks call it again to move forward.
 */
package io.hammerhead.companionapp.ui.screens.paired

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import io.hammerhead.companionapp.analytics.Analytics
import io.hammerhead.companionapp.analytics.AppFlowEvent
import io.hammerhead.companionapp.notificationlistener.NotificationService
import io.hammerhead.companionapp.ui.screens.signin.SignInScreen
import io.hammerhead.companionapp.ui.screens.signin.SignInViewModel
import io.hammerhead.companionapp.ui.screens.signup.SignUpRoute
import io.hammerhead.companionapp.ui.utils.NotificationPermissionState
import io.hammerhead.companionapp.ui.utils.isGranted
import io.hammerhead.companionapp.ui.utils.rememberMutableNotificationPermissionState
import io.hammerhead.companionapp.utils.findActivity

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PairedRoute(
    onNext: () -> Unit,
    onSramAuthUnresolved: (String) -> Unit,
    model: SignInViewModel = hiltViewModel(),
) {
    val phoneStatePermission = rememberPermissionState(android.Manifest.permission.READ_PHONE_STATE)
    val phoneLogsPermission = rememberPermissionState(android.Manifest.permission.READ_CALL_LOG)
    val contactListPermission = rememberPermissionState(android.Manifest.permission.READ_CONTACTS)
    val notificationPermissions = rememberMutableNotificationPermissionState(NotificationService::class)

    // Only resolveScreenState sets these flags, and only to true. showSignUp is the exception,
    // since it is also cleared. A screen that has been reached therefore stays selected until a
    // higher-priority flag takes over.
    val showNotificationScreen = remember { mutableStateOf(false) }
    val showSignInScreen = remember { mutableStateOf(false) }
    val showPermissionsScreen = remember { mutableStateOf(false) }
    val showSignUp = remember { mutableStateOf(false) }
    val showConnected = remember { mutableStateOf(false) }
    val signInStateHolder = model.state.collectAsStateWithLifecycle()
    val signInState by signInStateHolder

    val context = LocalContext.current
    // Advances to the next step that still needs the user's attention
    val handleNext = remember(
        notificationPermissions,
        signInStateHolder,
        phoneStatePermission,
        phoneLogsPermission,
        contactListPermission,
    ) {
        {
            // signInState is read through its delegate when this lambda runs. That means each call
            // sees the latest sign-in state, even though the remembered lambda is not rebuilt when
            // that state changes.
            resolveScreenState(
                notificationPermissions,
                phoneStatePermission,
                phoneLogsPermission,
                contactListPermission,
                showNotificationScreen,
                showSignInScreen,
                signInState,
                showPermissionsScreen,
                showConnected,
            )
        }
    }

    when {
        // The branch order sets priority. If showSignInScreen and showPermissionsScreen are both
        // true, the permissions screen is shown.
        showConnected.value -> {
            ConnectedScreen(
                karooHardwareType = signInState.karooHardwareType,
                onNext = onNext,
            )
            // Keyed on Unit, this effect runs once each time the connected branch enters
            // composition.
            LaunchedEffect(Unit) { model.sendPairingCompleted() }
        }
        showPermissionsScreen.value -> {
            FeaturePermissionsScreen(
                handleNext,
                phoneStatePermission,
                phoneLogsPermission,
                contactListPermission,
            )
        }
        // Sign-up only replaces the sign-in screen while the sign-in step is active. Dismissing it
        // clears showSignUp, which shows SignInScreen again.
        showSignInScreen.value && showSignUp.value -> {
            SignUpRoute(
                onDone = { onSignUpSuccess(handleNext) },
                onSignIn = { onSignUpDismissed(showSignUp) },
                onSramAuthUnresolved = onSramAuthUnresolved,
            )
        }
        showSignInScreen.value -> {
            SignInScreen(
                signedIn = signInState.signedIn,
                signingIn = signInState.signingIn,
                isError = signInState.signInError,
                onSignIn = model::signIn,
                onSramLogin = onSramLoginClick(context, model),
                onDone = { onSignInSuccess(handleNext) },
                onSignUp = { onCreateAccountPressed(showSignUp) },
                onForgotPassword = { onSignInSkipped(handleNext) },
            )
        }
        showNotificationScreen.value -> {
            NotificationAccessScreen(
                notificationPermissions = notificationPermissions,
                hardwareType = signInState.karooHardwareType,
                onNext = handleNext,
            )
        }
    }

    // Runs on first composition to pick the starting screen, and runs again whenever a remember
    // key changes and handleNext is rebuilt.
    LaunchedEffect(handleNext) {
        handleNext()
    }

    // Hand an unresolved SRAM sign-in token to the caller
    LaunchedEffect(signInState.tempToken) {
        // A null token does nothing. Otherwise the token goes to the caller before the model state
        // is reset.
        signInState.tempToken?.let { token ->
            onSramAuthUnresolved(token)
            model.resetState()
        }
    }
}

/**
 * Each call changes at most one flag. Take a case where notifications are granted but the user is
 * not signed in: the first call sets showSignInScreen. After a skip, the next call passes over
 * sign-in because its flag is already true. It then sets showPermissionsScreen if any permission
 * is missing, or showConnected if none is.
 */
@OptIn(ExperimentalPermissionsApi::class)
private fun resolveScreenState(
    notificationPermissions: NotificationPermissionState,
    phoneStatePermission: PermissionState,
    phoneLogsPermission: PermissionState,
    contactListPermission: PermissionState,
    showNotificationScreen: MutableState<Boolean>,
    showSignInScreen: MutableState<Boolean>,
    signInState: SignInViewModel.State,
    showPermissionsScreen: MutableState<Boolean>,
    showConnected: MutableState<Boolean>,
) {
    when {
        !showNotificationScreen.value && !notificationPermissions.status.isGranted -> showNotificationScreen.value = true

        !showSignInScreen.value && !signInState.signedIn -> showSignInScreen.value = true

        // One permissions screen covers all three permissions. It is chosen when any one of them
        // is not granted.
        !showPermissionsScreen.value && listOf(
            phoneStatePermission.status,
            phoneLogsPermission.status,
            contactListPermission.status,
        ).any { !it.isGranted } -> showPermissionsScreen.value = true

        else -> showConnected.value = true
    }
}

/**
 * Returns a click handler rather than running now. If findActivity yields null, the click does
 * nothing.
 */
private fun onSramLoginClick(context: Context, model: SignInViewModel): () -> Unit = {
    context.findActivity()?.let { model.sramLogin(it) }
}

/**
 * Logs the event first, then asks the resolver for the next step.
 */
private fun onSignInSuccess(handleNext: () -> Unit) {
    Analytics.logEvent(AppFlowEvent("PAIRING_SIGN_IN_SUCCESS"))
    handleNext()
}

private fun onSignInSkipped(handleNext: () -> Unit) {
    Analytics.logEvent(AppFlowEvent("PAIRING_SIGN_IN_SKIPPED"))
    handleNext()
}

/**
 * Only raises the sign-up flag. The sign-up branch appears because showSignInScreen is already
 * true.
 */
private fun onCreateAccountPressed(showSignUp: MutableState<Boolean>) {
    Analytics.logEvent(AppFlowEvent("CREATE_ACCOUNT_PRESSED"))
    showSignUp.value = true
}

private fun onSignUpSuccess(handleNext: () -> Unit) {
    Analytics.logEvent(AppFlowEvent("PAIRING_SIGN_UP_SUCCESS"))
    handleNext()
}

/**
 * No analytics event is logged here. Clearing the flag returns to the sign-in screen without
 * advancing the flow.
 */
private fun onSignUpDismissed(showSignUp: MutableState<Boolean>) {
    showSignUp.value = false
}
