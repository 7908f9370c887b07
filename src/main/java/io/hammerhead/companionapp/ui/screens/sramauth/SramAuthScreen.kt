/*
 * Shows an error icon and a description, with one button that opens the SRAM auth page and one
 * that cancels. The page URL comes from the LocalEnv environment, built from the tempToken passed
 * in, and LocalUriHandler opens it. Both buttons end by calling onBack, so the screen is left
 * whether or not the page was opened.
 */
package io.hammerhead.companionapp.ui.screens.sramauth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.hammerhead.companionapp.R
import io.hammerhead.companionapp.ui.layouts.BigButton
import io.hammerhead.companionapp.ui.layouts.surfaceButtonColors
import io.hammerhead.companionapp.ui.theme.DarkLightScreenPreview
import io.hammerhead.companionapp.ui.theme.PreviewTheme
import io.hammerhead.companionapp.ui.theme.TextStyles
import io.hammerhead.companionapp.ui.theme.buttonHeight
import io.hammerhead.companionapp.ui.utils.LocalEnv

@Composable
public fun SramAuthScreen(
  tempToken: String,
  onBack: () -> Unit
) {
  // Both values are read during composition, and the click lambda below captures them.
  val env = LocalEnv.current
  val uriHandler = LocalUriHandler.current

  Surface {
    Column(
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
      modifier = Modifier
        .systemBarsPadding()
        .fillMaxSize()
        .padding(16.dp)
    ) {
      // Equal weights on this Spacer and the one below split the free height evenly, which centers
      // the icon and text in the space above the buttons.
      Spacer(modifier = Modifier.weight(1f))

      Icon(
        imageVector = Icons.Filled.ErrorOutline,
        contentDescription = null
      )

      Text(
        text = stringResource(R.string.sram_auth_full_screen_description),
        textAlign = TextAlign.Center,
        style = TextStyles.bodyEmphasized
      )

      Spacer(modifier = Modifier.weight(1f))

      // The URI is opened before onBack runs, so the page launches while this screen is still
      // shown. The tempToken is only turned into a URL at tap time.
      BigButton(
        text = stringResource(R.string.sram_open_auth_page),
        onClick = {
          val url = env.sramAuthUrl(tempToken)

          uriHandler.openUri(url)
          onBack()
        },
        modifier = Modifier
          .fillMaxWidth()
          .height(buttonHeight)
      )

      Spacer(modifier = Modifier.height(8.dp))

      // Cancel only calls onBack and opens nothing. It uses surfaceButtonColors so it looks
      // different from the button above.
      BigButton(
        text = stringResource(R.string.cancel),
        onClick = onBack,
        colors = surfaceButtonColors(),
        modifier = Modifier
          .fillMaxWidth()
          .height(buttonHeight)
      )
    }
  }
}

@DarkLightScreenPreview
@Composable
private fun Preview() {
  PreviewTheme {
    SramAuthScreen(
      onBack = {},
      tempToken = "temp-token"
    )
  }
}
