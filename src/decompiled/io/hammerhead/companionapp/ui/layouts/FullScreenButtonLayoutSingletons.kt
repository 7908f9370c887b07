/*
 * Holds three composable lambdas as object fields, so each is created once and reused. lambda3
 * builds a FullScreenButtonLayout from two string resources and passes lambda1 and lambda2 to it.
 * Kotlin initializes object properties in declaration order, so both must stay declared above
 * lambda3.
 */
package io.hammerhead.companionapp.ui.layouts

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import io.hammerhead.companionapp.R
import io.hammerhead.companionapp.ui.theme.BigButtonSpacing

internal object FullScreenButtonLayoutSingletons {
  /**
   * BigButtonSpacing separates the filled button from the outline button below it.
   */
  val lambda1: @Composable ColumnScope.() -> Unit = {
      BigButton(
          text = "Go",
          onClick = { },
          icon = Icons.AutoMirrored.Filled.ArrowForward,
      )
      Spacer(modifier = Modifier.height(BigButtonSpacing))
      BigOutlineButton(text = "Skip", onClick = { })
  }

  /**
   * Fills 70% of the box's width and height; the null contentDescription makes the logo
   * decorative.
   */
  val lambda2: @Composable BoxScope.() -> Unit = {
      Image(
          painter = painterResource(R.drawable.logo),
          contentDescription = null,
          modifier = Modifier.fillMaxSize(0.7f),
      )
  }

  val lambda3: @Composable () -> Unit = {
      FullScreenButtonLayout(
          stringResource(R.string.lorem_ipsum),
          stringResource(R.string.lorem_ipsum_long),
          lambda1,
          lambda2,
      )
  }
}
