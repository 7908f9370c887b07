/*
 * Holds composable lambdas for the sign-in screen: three text labels, a button row that shows an
 * icon before a label, and a preview that renders SignInScreen with all three flags false and
 * callbacks that do nothing. Each is kept in a field, so every caller reuses the same lambda.
 */
package io.hammerhead.companionapp.ui.screens.signin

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
import io.hammerhead.companionapp.R

object ComposableSingletonsKt {
  internal var lambda_1: @Composable () -> Unit = {
    Text(stringResource(R.string.sign_in))
  }

  /**
   * Renders a Text with empty content, so it takes the place of a label without showing any words.
   */
  internal var lambda_2: @Composable () -> Unit = {
    Text("")
  }

  internal var lambda_3: @Composable () -> Unit = {
    Text(stringResource(R.string.sign_out))
  }

  // Button content: leading icon followed by the label
  internal var lambda_4: @Composable RowScope.() -> Unit = {
    Icon(
      painterResource(2131165298),
      null,
      Modifier.size(28.dp).padding(end = 6.dp)
    )
    Text(
      stringResource(2131624075),
      lineHeight = 100.sp,
      style = MaterialTheme.typography.labelLarge
    )
  }

  // Preview content with no-op callbacks
  internal var lambda_5: @Composable () -> Unit = {
    SignInScreen(false, false, false, { _, _ -> }, {}, {}, {})
  }
}
