/*
 * Renders a full-screen centered progress spinner with a status message. The message is chosen
 * from the sign-in flow's AuthStatus, and a preview shows one of these states. A null status, or
 * any status not matched below, falls back to the generic loading text.
 */
package io.hammerhead.companionapp.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.hammerhead.companionapp.R
import io.hammerhead.companionapp.domain.SignInKarooUseCase.AuthStatus
import io.hammerhead.companionapp.ui.theme.DarkLightScreenPreview
import io.hammerhead.companionapp.ui.theme.PreviewTheme
import io.hammerhead.companionapp.ui.theme.colorPalette

/**
 * Reusable loading screen component that handles all auth states
 */
@Composable
fun LoadingScreen(
    status: AuthStatus?
) {
    // Success states show the same message as their in-progress state, and KAROO_AUTH_FAILED also
    // shows the connecting message. For example, KAROO_AUTH_SUCCESS still reads as connecting to
    // the Karoo.
    val loadingMessage = when (status) {
        AuthStatus.APP_AUTH_IN_PROGRESS, AuthStatus.APP_AUTH_SUCCESS -> stringResource(R.string.signing_in_to_app)
        AuthStatus.KAROO_AUTH_IN_PROGRESS, AuthStatus.KAROO_AUTH_SUCCESS 
            , AuthStatus.KAROO_AUTH_FAILED -> stringResource(R.string.connecting_to_karoo)
        else -> stringResource(R.string.loading)
    }
    
    Surface {
        // spacedBy with CenterVertically puts a 32dp gap between spinner and text and centers the
        // pair vertically, while systemBarsPadding keeps both clear of the system bars.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // No progress value is passed, so the indicator is indeterminate and spins
            // continuously.
            CircularProgressIndicator(
                modifier = Modifier.size(112.dp),
                strokeWidth = 16.dp,
                strokeCap = StrokeCap.Round
            )
            Text(
                text = loadingMessage,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorPalette.onSurfaceVariant,
                textAlign = TextAlign.Center
            )
        }
    }
}

@DarkLightScreenPreview
@Composable
private fun Preview() {
    PreviewTheme {
        // Uses APP_AUTH_IN_PROGRESS, so the preview shows the signing-in-to-app message.
        LoadingScreen(
            AuthStatus.APP_AUTH_IN_PROGRESS
        )
    }
}
