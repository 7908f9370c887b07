/*
 * Renders the signup welcome screen: a cropped background image under a fading gradient, a
 * centered title near the top and a full-width Next button at the bottom. WelcomeScreen draws
 * Background first and then the Column inside one Surface. Surface stacks its children, so the
 * text and button paint over the image. The button is the only action, and it passes onNext
 * through unchanged, so navigation stays with the caller.
 */
package io.hammerhead.companionapp.ui.screens.signup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.hammerhead.companionapp.R
import io.hammerhead.companionapp.ui.theme.DarkLightScreenPreview
import io.hammerhead.companionapp.ui.theme.DeviceScreenPreview
import io.hammerhead.companionapp.ui.theme.PreviewTheme
import io.hammerhead.companionapp.ui.theme.TextStyles
import io.hammerhead.companionapp.ui.theme.darkColorScheme
import io.hammerhead.companionapp.ui.theme.defaultPadding

@Composable
public fun WelcomeScreen(onNext: () -> Unit) {
  // Colors come from darkColorScheme directly rather than from the current theme, so this screen
  // keeps the dark palette in light mode too.
  Surface(
    color = darkColorScheme.background,
    contentColor = darkColorScheme.onBackground
  ) {
    Background()

    Column(
      verticalArrangement = Arrangement.spacedBy(10.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
      modifier = Modifier
        .fillMaxSize()
        .systemBarsPadding()
        .padding(defaultPadding)
    ) {
      // Pushes the title down by 5% of the Column's content height. On 800dp that is 40dp.
      Spacer(modifier = Modifier.fillMaxHeight(.05f))

      Text(
        text = stringResource(R.string.create_your_free_hammerhead_account),
        color = Color.Black,
        style = TextStyles.title1Emphasized,
        textAlign = TextAlign.Center
      )

      // The weight takes all height the other children leave unused, which pins the button to the
      // bottom of the padded area.
      Spacer(modifier = Modifier.weight(1f))

      Button(
        onClick = onNext,
        modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(
          containerColor = darkColorScheme.primary,
          contentColor = darkColorScheme.onPrimary
        )
      ) {
        Text(text = stringResource(R.string.next))
      }
    }
  }
}

/**
 * Emits the image and the gradient as two siblings with no container of its own. They only layer
 * correctly inside a parent that stacks its children, like the Surface in WelcomeScreen.
 */
@Composable
public fun Background() {
  // Crop scales the image to cover the whole area and keeps its aspect ratio, clipping whatever
  // overflows.
  Image(
    painter = painterResource(R.drawable.sram_auth_background),
    contentDescription = null,
    contentScale = ContentScale.Crop,
    modifier = Modifier
      .fillMaxSize(1f)
  )

  // Fades the background image into a dark tint towards the bottom
  Box(
    modifier = Modifier
      .fillMaxSize(1f)
      .background(
        brush = Brush.verticalGradient(
          listOf(
            Color(0x00FFFFFF),
            Color(0xED222222),
          )
        )
      )
  )
}

@DeviceScreenPreview
@DarkLightScreenPreview
@Composable
private fun ScreenPreview() {
  PreviewTheme {
    WelcomeScreen(
      onNext = {}
    )
  }
}
