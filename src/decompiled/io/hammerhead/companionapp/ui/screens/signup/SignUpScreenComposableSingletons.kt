/*
 * Holds fixed composable content blocks used by the sign-up screen. Three show one localized
 * string as text, one lays out an icon beside a styled label inside a row, and one renders
 * SignUpScreen idle with a failure result and no-op callbacks.
 */
package io.hammerhead.companionapp.ui.screens.signup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.hammerhead.companionapp.data.models.SignUpResult

object SignUpScreenComposableSingletons {
    internal var `lambda-1`: @Composable () -> Unit = {
        Text(stringResource(2131624037))
    }

    internal var `lambda-2`: @Composable () -> Unit = {
        Text(stringResource(2131624166))
    }

    internal var `lambda-3`: @Composable () -> Unit = {
        Text(stringResource(2131624012))
    }

    /**
     * Size is applied before padding, so the icon's 28dp box keeps 6dp empty at its end. That
     * leaves 22 by 28dp for the image. The explicit lineHeight is set alongside the labelLarge
     * style.
     */
    internal var `lambda-4`: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(2131165298),
            contentDescription = null,
            modifier = Modifier.size(28.dp).padding(end = 6.dp)
        )
        Text(
            stringResource(2131624075),
            lineHeight = 100.sp,
            style = MaterialTheme.typography.labelLarge
        )
    }

    // Preview of the sign-up screen in its failure state
    internal var `lambda-5`: @Composable () -> Unit = {
        SignUpScreen(false, SignUpResult.SIGN_UP_FAILURE, { _, _, _ -> }, {}, {}, {})
    }
}
