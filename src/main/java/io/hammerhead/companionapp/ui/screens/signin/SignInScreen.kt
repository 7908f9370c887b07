/*
 * Renders an email-and-password sign-in form whose progress is driven entirely by the caller
 * through the signedIn, signingIn and isError flags, while the typed email and password live in
 * local remembered state. Pressing the main button passes both strings to onSignIn; the caller is
 * expected to set signingIn while the attempt runs, then either isError or signedIn. While
 * signingIn is true every input and both sign-in buttons are disabled. Once signedIn turns true,
 * the button shows a checkmark and onDone fires two seconds later.
 */
package io.hammerhead.companionapp.ui.screens.signin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.hammerhead.companionapp.R
import io.hammerhead.companionapp.ui.components.TextDivider
import io.hammerhead.companionapp.ui.layouts.BlueTextButton
import io.hammerhead.companionapp.ui.theme.buttonHeight
import io.hammerhead.companionapp.ui.theme.buttonIconSize
import io.hammerhead.companionapp.ui.theme.ColorTokens
import io.hammerhead.companionapp.ui.theme.DarkLightScreenPreview
import io.hammerhead.companionapp.ui.theme.PreviewTheme
import io.hammerhead.companionapp.ui.theme.screenPadding
import io.hammerhead.companionapp.ui.theme.TextStyles
import io.hammerhead.companionapp.ui.theme.colorPalette
import io.hammerhead.companionapp.ui.utils.LocalEnv
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * Holds no sign-in logic itself; each recomposition reflects the three flags it is given, so
 * keeping them consistent is the caller's job.
 */
@Composable
fun SignInScreen(
    signedIn: Boolean,
    signingIn: Boolean,
    isError: Boolean,
    onSignIn: (String, String) -> Unit,
    onSramLogin: () -> Unit,
    onDone: () -> Unit,
    onSignUp: () -> Unit,
    onForgotPassword: (() -> Unit)? = null,
) {
    val env = LocalEnv.current
    val uriHandler = LocalUriHandler.current
    // Remembered state survives recomposition but is reset if this composable leaves the
    // composition, so a failed attempt keeps the typed values only while the screen stays shown.
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    // An empty string when there is no error still renders a supporting line, so the layout height
    // stays the same whether or not the error appears.
    val errorText = if (isError) stringResource(R.string.sign_in_error) else ""
    val onSurface = MaterialTheme.colorPalette.onSurface
    val onSurfaceVariant = MaterialTheme.colorPalette.onSurfaceVariant
    // One color set is shared by both fields, so that they look alike.
    val textFieldColors = TextFieldDefaults.colors(
        focusedTextColor = onSurface,
        disabledTextColor = onSurface,
        focusedLabelColor = onSurfaceVariant,
        disabledLabelColor = onSurface,
        unfocusedLabelColor = onSurfaceVariant
    )
    Column(
        modifier = Modifier.systemBarsPadding()
            .padding(screenPadding)
    ) {
        Text(
            stringResource(R.string.sign_in_title),
            modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
            textAlign = TextAlign.Center,
            style = TextStyles.title1Emphasized
        )
        Spacer(modifier = Modifier.height(32.dp))
        TextField(
            value = email,
            modifier = Modifier
                .fillMaxWidth(),
            enabled = !signingIn,
            label = { Text(stringResource(R.string.email)) },
            onValueChange = { email = it },
            isError = isError,
            trailingIcon = {
                if (isError) {
                    Icon(Icons.Default.Warning, contentDescription = null)
                }
            },
            // Keeps the email field as tall as the password field, which always has a supporting line
            supportingText = { Text("") },
            keyboardOptions = KeyboardOptions().copy(keyboardType = KeyboardType.Email),
            colors = textFieldColors
        )
        // The error flag is shared with the email field, so both fields turn red together and the
        // message appears only under the password field.
        TextField(
            value = password,
            modifier = Modifier
                .fillMaxWidth(),
            enabled = !signingIn,
            label = { Text(stringResource(R.string.password)) },
            onValueChange = { password = it },
            isError = isError,
            visualTransformation = PasswordVisualTransformation(),
            trailingIcon = {
                if (isError) {
                    Icon(Icons.Default.Warning, contentDescription = null)
                }
            },
            supportingText = {
                Text(errorText)
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            colors = textFieldColors
        )
        // Opens the forgot-password URL from the environment in the system handler, independently
        // of the optional onForgotPassword callback further down.
        BlueTextButton(
            stringResource(R.string.forgot_your_password),
            { uriHandler.openUri(env.forgotPasswordUrl) },
            Modifier.align(Alignment.End),
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The button is disabled only during signingIn, so after a successful sign-in it stays
        // enabled and can still call onSignIn while the checkmark shows.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .height(buttonHeight),
            enabled = !signingIn,
            onClick = { onSignIn(email, password) },
        ) {
            // Order decides what shows when flags overlap: with signingIn and signedIn both true
            // the spinner wins, and the checkmark appears only once signingIn is false.
            when {
                signingIn -> CircularProgressIndicator(
                    modifier = Modifier.size(buttonIconSize),
                    strokeWidth = 2.dp
                )

                signedIn -> Icon(
                    Icons.Default.Check,
                    contentDescription = null,
                    modifier = Modifier.size(buttonIconSize)
                )

                else -> Text(
                    stringResource(R.string.sign_in),
                    lineHeight = 100.sp,
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        TextDivider(stringResource(R.string.or_continue_with))
        Spacer(modifier = Modifier.height(24.dp))
        // A second sign-in route that bypasses the typed credentials entirely and just calls
        // onSramLogin; it is disabled under the same signingIn rule as the main button.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .height(buttonHeight),
            enabled = !signingIn,
            colors = ButtonDefaults.buttonColors(containerColor = ColorTokens.sramRed, contentColor = Color.White),
            onClick = { onSramLogin() },
        ) {
            Text("SRAM")
        }
        // Takes the column's leftover height, so the links below sit at its bottom whenever the
        // column is given more room than its content needs.
        Spacer(modifier = Modifier.weight(1f))
        BlueTextButton(
            stringResource(R.string.sign_up),
            onSignUp
        )
        // The link is drawn only when a callback is supplied; the preview passes none, so there it
        // is hidden.
        if (onForgotPassword != null) {
            BlueTextButton(
                stringResource(R.string.forgot_password_title),
                onForgotPassword,
            )
        }
    }
    // Show the success checkmark briefly, then call onDone
    LaunchedEffect(signedIn) {
        // The effect is keyed on signedIn, so it restarts on every change of that flag. If
        // signedIn drops back to false within the two seconds, the pending delay is cancelled and
        // onDone is not called. When the screen leaves the composition early, the effect is
        // cancelled the same way.
        if (signedIn) {
            delay(2.seconds)
            onDone()
        }
    }
}

/**
 * Shows the idle state: no spinner, no error and the plain sign-in label, with no-op callbacks.
 */
@DarkLightScreenPreview
@Composable
private fun Preview() {
    PreviewTheme {
        SignInScreen(
            signedIn = false,
            signingIn = false,
            isError = false,
            onSignIn = { _, _ -> },
            onSramLogin = {},
            onDone = {},
            onSignUp = {}
        )
    }
}
