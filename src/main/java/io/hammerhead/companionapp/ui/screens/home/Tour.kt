/*
 * Shows a step-by-step tour as a card over a dimmed full-screen backdrop, one TourStep entry at a
 * time. Tour owns the current step and the end-confirmation flag. It builds the next, back and
 * close handlers and passes them to the private TourStep card, which CrossSlide swaps whenever the
 * step changes. Next advances by enum ordinal and calls onDone after the last entry. Close on any
 * earlier step opens a ContentDialog whose confirm calls onDone, and start, finish and skip are
 * each logged through Analytics.
 */
package io.hammerhead.companionapp.ui.screens.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.hammerhead.companionapp.R
import io.hammerhead.companionapp.analytics.Analytics
import io.hammerhead.companionapp.analytics.AppFlowEvent
import io.hammerhead.companionapp.ui.components.ContentDialog
import io.hammerhead.companionapp.ui.components.CrossSlide
import io.hammerhead.companionapp.ui.theme.ColorTokens
import io.hammerhead.companionapp.ui.theme.DarkLightScreenPreview
import io.hammerhead.companionapp.ui.theme.DeviceScreenPreview
import io.hammerhead.companionapp.ui.theme.PreviewTheme
import io.hammerhead.companionapp.ui.theme.TextStyles
import io.hammerhead.companionapp.ui.theme.colorPalette
import io.hammerhead.companionapp.ui.theme.defaultPadding

val verticalPadding = 8.dp
/**
 * Shared base for the text and buttons in each card; every use chains its own padding onto a new
 * modifier, so this base itself stays unchanged.
 */
val contentModifier = Modifier.padding(horizontal = defaultPadding).fillMaxWidth()
val overlayShape = RoundedCornerShape(12.dp)

@Composable
fun Tour(
    step: TourStep = TourStep.Intro,
    onDone: () -> Unit,
) {
    // Seeded from step only on first composition; because remember has no key, passing a different
    // step later does not move the tour.
    var currentStep by remember { mutableStateOf(step) }
    var showEndDialog by remember { mutableStateOf(false) }

    val handleNext: () -> Unit =
        remember(onDone) {
            {
                // Steps are walked in enum order, so from ordinal 2 next goes to 3. On the last
                // entry it logs TOUR_FINISHED and hands control to onDone instead, so the index
                // never runs past the end of entries.
                if (currentStep == TourStep.entries.last()) {
                    Analytics.logEvent(AppFlowEvent("TOUR_FINISHED"))
                    onDone()
                } else {
                    currentStep = TourStep.entries[currentStep.ordinal + 1]
                }
            }
        }

    val handleBack: () -> Unit =
        remember {
            {
                // Back stops at Connect: only steps with a larger ordinal move one entry back, the
                // same test that decides whether the card shows its back arrow.
                if (currentStep.ordinal > TourStep.Connect.ordinal) {
                    currentStep = TourStep.entries[currentStep.ordinal - 1]
                }
            }
        }

    // On the last step closing ends the tour directly, otherwise a confirmation dialog is shown
    val handleClose: () -> Unit =
        remember(onDone) {
            {
                if (currentStep == TourStep.entries.last()) {
                    onDone()
                } else {
                    showEndDialog = true
                }
            }
        }

    // Full-size translucent black layer dims the screen behind the card and centers it.
    Box(
        contentAlignment = Alignment.Center,
        modifier =
            Modifier.fillMaxSize()
                .background(
                    color = ColorTokens.blackA40,
                    shape = RectangleShape,
                )
    ) {
        // Animates between cards whenever currentStep changes; every card gets the same three
        // handlers, which read the current step at the moment they are invoked.
        CrossSlide(
            targetState = currentStep,
            content = { step ->
                TourStep(
                    step = step,
                    onBack = handleBack,
                    onClose = handleClose,
                    onNext = handleNext,
                )
            },
        )
    }

    // Keyed on Unit, so TOUR_STARTED is logged once when Tour enters composition, not again on
    // each step change.
    LaunchedEffect(Unit) {
        Analytics.logEvent(AppFlowEvent("TOUR_STARTED"))
    }

    if (showEndDialog) {
        // Dismissing only clears showEndDialog, leaving the tour on the step it was showing.
        ContentDialog(
            title = stringResource(id = R.string.onboarding_tour_end_dialog_title),
            text = stringResource(id = R.string.onboarding_tour_end_dialog_description),
            positiveText = stringResource(id = R.string.onboarding_tour_end_dialog_positive_text),
            onClick =
                remember(onDone) {
                    {
                        // The skip event records the step the user was on, read from currentStep
                        // at click time.
                        Analytics.logEvent(
                            AppFlowEvent(
                                "TOUR_SKIPPED",
                                mapOf("step" to currentStep.analytic),
                            )
                        )
                        onDone()
                    }
                },
            onDismiss = remember { { showEndDialog = false } },
        )
    }
}

@Composable
private fun TourStep(
    step: TourStep,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onNext: () -> Unit,
) {
    val uriHandler = LocalUriHandler.current

    val stepText =
        when (step) {
            // Button label depends on position: Intro gets its own label, the last entry gets the
            // finish label, and every other step gets the shared secondary label.
            TourStep.Intro -> stringResource(id = R.string.onboarding_tour_battery_hide_popup_button)
            TourStep.entries.last() -> stringResource(id = R.string.onboarding_tour_other_main_popup_finish_button)
            else -> stringResource(id = R.string.onboarding_tour_other_popup_secondary_button)
        }

    // Padding comes before shadow and background, so the 32dp ring stays transparent and the
    // visible card is 296dp wide. The scroll is applied last, so content scrolls inside the card
    // background.
    Column(
        modifier =
            Modifier.width(360.dp)
                .padding(32.dp)
                .shadow(
                    elevation = 4.dp,
                    shape = overlayShape,
                )
                .background(
                    color = MaterialTheme.colorScheme.surfaceContainerHigh,
                    shape = overlayShape,
                )
                .verticalScroll(rememberScrollState())
    ) {
        // Fixed 287dp image area; the back and close buttons are drawn over the image along its
        // top edge.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier =
                Modifier.height(287.dp)
                    .background(
                        color = MaterialTheme.colorPalette.surfaceContainerHighest,
                        shape = RectangleShape,
                    )
        ) {

            // Crop images fill the area edge to edge; any other content scale is inset by
            // defaultPadding on every side.
            Image(
                painter = painterResource(id = step.imageRes),
                modifier =
                    Modifier.fillMaxSize()
                        .padding(if (step.imageContentScale == ContentScale.Crop) 0.dp else defaultPadding),
                contentDescription = null,
                contentScale = step.imageContentScale,
            )

            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Same ordinal test as handleBack, so the arrow appears only where pressing it
                // actually changes the step.
                if (step.ordinal > TourStep.Connect.ordinal) {
                    IconButton(
                        onClick = onBack,
                        colors =
                            IconButtonDefaults.iconButtonColors(
                                containerColor = Color.Transparent,
                                contentColor = MaterialTheme.colorPalette.onSurface,
                            ),
                    ) {
                        Icon(
                            imageVector = Icons.Default.KeyboardArrowLeft,
                            contentDescription = null,
                        )
                    }
                } else {
                    // With SpaceBetween, this placeholder keeps the close button at the right end
                    // when there is no back arrow.
                    Spacer(modifier = Modifier.size(10.dp))
                }

                IconButton(
                    onClick = onClose,
                    colors =
                        IconButtonDefaults.iconButtonColors(
                            containerColor = Color.Transparent,
                            contentColor =
                                if (step == TourStep.Intro) {
                                    // The close icon is white on the Intro step and uses the
                                    // palette's onSurface colour on every other step.
                                    Color.White
                                } else {
                                    MaterialTheme.colorPalette.onSurface
                                },
                        ),
                ) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
        }

        val title = stringResource(id = step.titleRes)

        Text(
            text = title,
            modifier = contentModifier.padding(vertical = verticalPadding),
            style = TextStyles.title4Emphasized,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )

        // Description is optional; steps whose descRes is null show only the title above the
        // button.
        step.descRes?.let { descRes ->
            Text(
                text = stringResource(id = descRes),
                modifier = contentModifier.padding(bottom = verticalPadding),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }

        // Primary button always routes to onNext, which on the last step ends the tour instead of
        // advancing.
        Button(
            onClick = onNext,
            modifier = contentModifier,
        ) {
            Text(
                text = stepText,
                style = TextStyles.captionLarge,
            )
        }

        // Learn more appears only for steps with a link and opens it through the platform URI
        // handler.
        step.learnMoreLink?.let { learnMoreLink ->
            TextButton(
                onClick = { uriHandler.openUri(learnMoreLink) },
                modifier = contentModifier,
                colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.onSurface),
            ) {
                Text(text = stringResource(id = R.string.button_learn_more))
            }
        }

        // Bottom gap so the last button does not sit flush against the card's rounded edge.
        Spacer(modifier = Modifier.height(defaultPadding))
    }
}

@Composable
@DarkLightScreenPreview
@DeviceScreenPreview
private fun Preview() {
    // Uses the default Intro step, so the preview shows the first card.
    PreviewTheme {
        Tour(
            onDone = {},
        )
    }
}
