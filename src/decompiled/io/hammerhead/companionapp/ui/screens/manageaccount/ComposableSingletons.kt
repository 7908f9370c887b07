/*
 * Two singleton objects hold Compose content lambdas as fields, one set for the delete-account
 * dialog and one for the manage-account screen. Most fields show a single localized string, and
 * the last field of each object renders the whole dialog or screen with placeholder arguments.
 * Because each lambda lives in an object field, every read returns the same instance.
 */
package io.hammerhead.companionapp.ui.screens.manageaccount

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import io.hammerhead.companionapp.R
import io.hammerhead.companionapp.data.models.User

object `ComposableSingletons$DeleteAccountDialogKt` {
    /**
     * Lambdas with a RowScope receiver can only be passed to slots that supply a row scope.
     */
    @JvmField var lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131624011)
        )
    }

    @JvmField var lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131623984)
        )
    }

    @JvmField var lambda_3: @Composable () -> Unit = {
        Text(
            text = stringResource(2131624029)
        )
    }

    /**
     * Empty callbacks mean the dialog renders but does nothing when interacted with.
     */
    @JvmField var lambda_4: @Composable () -> Unit = {
        DeleteAccountDialog({ }, { })
    }
}

object `ComposableSingletons$ManageAccountScreenKt` {
    @JvmField var lambda_1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.manage_account_email_label)
        )
    }

    @JvmField var lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.action_retry)
        )
    }

    /**
     * The title takes its colour from the theme's colour scheme and also sets a font weight.
     */
    @JvmField var lambda_3: @Composable () -> Unit = {
        val text = stringResource(R.string.manage_account_title)
        Text(
            text = text,
            color = MaterialTheme.colorScheme.w,
            fontWeight = FontWeight.Z_3
        )
    }

    /**
     * Renders the screen with a fixed user, a null second argument and three no-op callbacks, so
     * it needs no live data.
     */
    @JvmField var lambda_4: @Composable () -> Unit = {
        ManageAccountScreen(
            User("1234", null),
            null,
            { },
            { },
            { }
        )
    }
}
