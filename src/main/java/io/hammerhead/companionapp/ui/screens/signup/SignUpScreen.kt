/*
 * Renders a sign-up form whose state comes from two caller inputs: a signingUp flag and the latest
 * SignUpResult. The text of each field is held in remembered local state, and the submit button
 * passes all three strings to onSignUp. The result passed back in is mapped onto per-field error
 * flags and messages. While signingUp is true, every field and the two account buttons are
 * disabled and the submit button shows a spinner. A SIGN_UP_SUCCESS result swaps the button
 * content to a check mark and calls onDone two seconds later.
 */
package io.hammerhead.companionapp.ui.screens.signup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.hammerhead.companionapp.R
import io.hammerhead.companionapp.data.models.SignUpResult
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
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

/**
 * The preview shows the idle state: not signing up, no result, and no-op callbacks, so no error
 * text, spinner or check mark appears.
 */
@Composable
@DarkLightScreenPreview
private fun Preview() {
    PreviewTheme { SignUpScreen(false, null, { _, _, _ -> }, {}, {}, {}) }
}

/**
 * Screen for new users to create an account.
 *
 * Collects email and password.
 *
 * @param onSignUp Called when user submits sign up form with (email, password, confirmPassword)
 * @param onDone Called when sign up completes successfully and user can proceed
 * @param onSignIn Called when user taps the sign-in link
 * @param onSramLogin Called when user taps the alternative account button
 */
@Composable
fun SignUpScreen(
    signingUp: Boolean,
    signUpResult: SignUpResult?,
    onSignUp: (email: String, password: String, confirmPassword: String) -> Unit,
    onDone: () -> Unit,
    onSignIn: () -> Unit,
    onSramLogin: () -> Unit,
) {
    // Each field's text is owned by this composable. The caller only sees it as the arguments to
    // onSignUp when the submit button is pressed.
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var confirmPassword by remember { mutableStateOf("") }

    // signedUp drives both the check icon and the LaunchedEffect key. Any other result, including
    // null, counts as not signed up.
    val signedUp = signUpResult == SignUpResult.SIGN_UP_SUCCESS

    // The email field is flagged for two results. For example, ALREADY_REGISTERED sets emailError
    // to true and selects the already-registered message. Any other result yields an empty string,
    // so the supporting text slot is still composed but shows nothing.
    val emailError =
        signUpResult == SignUpResult.ALREADY_REGISTERED || signUpResult == SignUpResult.INVALID_EMAIL
    val emailErrorText =
        when (signUpResult) {
            SignUpResult.ALREADY_REGISTERED -> stringResource(id = R.string.signIn_alreadyRegistered)
            SignUpResult.INVALID_EMAIL -> stringResource(id = R.string.signIn_invalidEmail)
            else -> ""
        }
    // PASSWORD_MISMATCH marks both password fields as errors, but only the confirm field gets
    // message text. PASSWORD_LENGTH marks only the password field and gives it the too-short
    // message.
    val passwordError = signUpResult == SignUpResult.PASSWORD_LENGTH || signUpResult == SignUpResult.PASSWORD_MISMATCH
    val passwordErrorText =
        if (signUpResult == SignUpResult.PASSWORD_LENGTH) stringResource(R.string.signUp_passwordShort) else ""
    val confirmPasswordError = signUpResult == SignUpResult.PASSWORD_MISMATCH
    val confirmPasswordErrorText =
        if (signUpResult == SignUpResult.PASSWORD_MISMATCH) stringResource(R.string.signUp_passwordMismatch) else ""
    // SIGN_UP_FAILURE is not tied to any field and is shown as a standalone line above the submit
    // button. For every other result this is null, which leaves that line out.
    val signUpErrorMessage = if (signUpResult == SignUpResult.SIGN_UP_FAILURE) stringResource(R.string.signUp_signUpFailed) else null

    // All three fields share these colors. errorLabelColor keeps the labels of fields in error at
    // onSurfaceVariant, while the other error colors come from the defaults.
    val textFieldColors =
        TextFieldDefaults.colors(
            focusedTextColor = MaterialTheme.colorPalette.onSurface,
            unfocusedTextColor = MaterialTheme.colorPalette.onSurface,
            focusedLabelColor = MaterialTheme.colorPalette.onSurfaceVariant,
            unfocusedLabelColor = MaterialTheme.colorPalette.onSurface,
            errorLabelColor = MaterialTheme.colorPalette.onSurfaceVariant,
        )

    Column(
        modifier = Modifier.fillMaxSize().padding(screenPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.signUp_title),
            style = TextStyles.title1Emphasized,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
        )

        Text(
            text = stringResource(R.string.signUp_subtitle),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorPalette.onSurfaceVariant,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
        )

        Spacer(modifier = Modifier.height(20.dp))

        // The email keyboard type only changes which soft keyboard is offered. No format check
        // happens here; INVALID_EMAIL arrives through signUpResult.
        TextField(
            value = email,
            onValueChange = { email = it },
            label = { Text(stringResource(R.string.signUp_emailLabel)) },
            trailingIcon = {
                if (emailError) {
                    // contentDescription is null, so screen readers skip the icon, and the error
                    // is conveyed only by the supporting text.
                    Icon(Icons.Default.Warning, contentDescription = null)
                }
            },
            isError = emailError,
            supportingText = { Text(text = emailErrorText) },
            enabled = !signingUp,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            modifier = Modifier.fillMaxWidth(),
            colors = textFieldColors,
        )

        // Input is masked by PasswordVisualTransformation. The label reuses the sign-in screen's
        // password string.
        TextField(
            value = password,
            onValueChange = { password = it },
            label = { Text(stringResource(R.string.signIn_passwordLabel)) },
            trailingIcon = {
                if (passwordError) {
                    Icon(Icons.Default.Warning, contentDescription = null)
                }
            },
            isError = passwordError,
            supportingText = { Text(text = passwordErrorText) },
            visualTransformation = PasswordVisualTransformation(),
            enabled = !signingUp,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            modifier = Modifier.fillMaxWidth(),
            colors = textFieldColors,
        )

        // This field mirrors the password field but turns red only for PASSWORD_MISMATCH.
        TextField(
            value = confirmPassword,
            onValueChange = { confirmPassword = it },
            label = { Text(stringResource(R.string.signUp_confirmPasswordLabel)) },
            trailingIcon = {
                if (confirmPasswordError) {
                    Icon(Icons.Default.Warning, contentDescription = null)
                }
            },
            isError = confirmPasswordError,
            supportingText = { Text(text = confirmPasswordErrorText) },
            visualTransformation = PasswordVisualTransformation(),
            enabled = !signingUp,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            modifier = Modifier.fillMaxWidth(),
            colors = textFieldColors,
        )

        // This is present only when the result is SIGN_UP_FAILURE, so it adds no layout height
        // otherwise.
        if (signUpErrorMessage != null) {
            Text(
                text = signUpErrorMessage,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorPalette.error,
                modifier = Modifier.padding(2.dp),
            )
        }

        // The current raw field values are sent without trimming or local validation. Length and
        // match checks show up only through the signUpResult that comes back.
        Button(
            onClick = { onSignUp(email, password, confirmPassword) },
            enabled = !signingUp,
            modifier = Modifier.fillMaxWidth().padding(top = 10.dp).height(buttonHeight),
            content = {
                when {
                    // The order of the when branches gives signingUp priority over signedUp. If
                    // both are true, the spinner is shown.
                    signingUp -> {
                        CircularProgressIndicator(modifier = Modifier.size(buttonIconSize), strokeWidth = 2.dp)
                    }
                    // The check mark stays in place from the moment of success until onDone runs,
                    // because no branch resets it here.
                    signedUp -> {
                        Icon(
                            imageVector = Icons.Default.Check,
                            contentDescription = null,
                            modifier = Modifier.size(buttonIconSize),
                        )
                    }
                    else -> {
                        Text(
                            text = stringResource(R.string.signUp_signUpButton),
                            style = MaterialTheme.typography.labelLarge,
                            lineHeight = 100.sp,
                        )
                    }
                }
            },
        )

        // Equal 24.dp spacers put the divider midway between the two buttons.
        Spacer(modifier = Modifier.height(24.dp))
        TextDivider(text = stringResource(R.string.signIn_orDivider))
        Spacer(modifier = Modifier.height(24.dp))

        // A contentColor of Color.Unspecified becomes the default Icon tint, so the person
        // drawable is drawn in its own colors instead of being tinted.
        Button(
            onClick = { onSramLogin() },
            enabled = !signingUp,
            modifier = Modifier.fillMaxWidth().height(buttonHeight),
            colors =
                ButtonDefaults.buttonColors(
                    containerColor = ColorTokens.sramRed,
                    contentColor = Color.Unspecified,
                ),
            content = {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.person),
                        contentDescription = null,
                        modifier = Modifier.size(64.dp),
                    )
                }
            },
        )

        // Pushes the sign-in link to the bottom of the screen
        Spacer(modifier = Modifier.weight(1f))

        // This link stays enabled while signingUp is true, unlike the fields and the other
        // buttons.
        BlueTextButton(
            text = stringResource(id = R.string.signin_signinLink),
            onClick = onSignIn,
        )
    }

    // After a successful sign up, show the success state briefly before continuing
    LaunchedEffect(signedUp) {
        // The effect is keyed on signedUp, so it restarts whenever the flag flips. If the result
        // moves away from SIGN_UP_SUCCESS within the two seconds, the coroutine is cancelled and
        // onDone is not called. Each transition of signedUp to true that lasts two seconds calls
        // onDone exactly once; recompositions in between do not restart the timer.
        if (signedUp) {
            delay(2.seconds)
            // Navigation is left to the caller. This screen does not clear signUpResult itself.
            onDone()
        }
    }
}
