/*
 * Shows the full-screen progress or result of importing a shared file or text. From an
 * ImportStatus and the kind of share, it derives a title, an optional subtitle, a progress row or
 * result icon, and the action buttons. ShareScreen keeps no state of its own: the caller passes
 * each new status and handles onDone, onSignIn and onRetry. Two flags, retryAfterSignIn and retry,
 * are computed first and decide the title color, subtitle, icon and buttons. A preview wrapper
 * advances a counter to cycle through eight share/status pairs, and StatusIcon draws the large
 * result icon.
 */
package io.hammerhead.companionapp.ui.screens.shareflow

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.CloudQueue
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.hammerhead.companionapp.R
import io.hammerhead.companionapp.api.models.LocationWithName
import io.hammerhead.companionapp.data.models.ImportStatus
import io.hammerhead.companionapp.data.models.ShareIntent
import io.hammerhead.companionapp.ui.layouts.BigButton
import io.hammerhead.companionapp.ui.layouts.surfaceButtonColors
import io.hammerhead.companionapp.ui.theme.DarkLightScreenPreview
import io.hammerhead.companionapp.ui.theme.PreviewTheme
import io.hammerhead.companionapp.ui.theme.bigButtonSpacing
import io.hammerhead.companionapp.ui.theme.colorPalette
import java.util.Locale
import kotlin.random.Random
import kotlinx.coroutines.delay

@Composable
private fun PreviewBase(
    content: @Composable (
        share: ShareIntent,
        status: ImportStatus,
    ) -> Unit,
) {
    // Cycles through all share/status combinations every two seconds
    var counter by remember { mutableIntStateOf(0) }
    PreviewTheme {
        // Values 0–3 of counter % 8 pair a File share with uploading (with size details), sending,
        // success and IMPORT_FAILED. Values 4–7 repeat the cycle for a Text share, using an upload
        // without size details and SIGN_IN_REQUIRED as the failure.
        val share = if (counter % 8 <= 3) {
            ShareIntent.File(Uri.EMPTY, "")
        } else {
            ShareIntent.Text("")
        }
        val status = when (counter % 8) {
            0 -> ImportStatus.Uploading("gpx", 56700)
            1 -> ImportStatus.SendingToKaroo()
            // Random.nextBoolean is drawn again on each recomposition, so the success title can
            // switch between the sent and the added wording.
            2 -> ImportStatus.Success(Random.nextBoolean(), ImportStatus.ImportResult.Route("", "Sweet L88p"))
            3 -> ImportStatus.Failure(ImportStatus.ImportError.IMPORT_FAILED)
            4 -> ImportStatus.Uploading(null, null)
            5 -> ImportStatus.SendingToKaroo()
            6 -> ImportStatus.Success(Random.nextBoolean(), ImportStatus.ImportResult.Location(LocationWithName(0.0, 0.0, "")))
            else -> ImportStatus.Failure(ImportStatus.ImportError.SIGN_IN_REQUIRED)
        }
        content(share, status)
    }
    // The Unit key starts this loop once and never restarts it. The loop ends only when the
    // preview leaves composition, which cancels the coroutine at its delay.
    LaunchedEffect(Unit) {
        while (true) {
            delay(2000)
            counter += 1
        }
    }
}

@DarkLightScreenPreview
@Composable
private fun PreviewUrl() {
    // Passing false for showSignInOption keeps retryAfterSignIn false, so the SIGN_IN_REQUIRED
    // case shows the generic error title and the sign-in subtitle.
    PreviewBase { share, status -> ShareScreen(share, status, false, {}, {}, {}) }
}

/**
 * A null status matches no branch, so title and subtitle are null, no icon or button is drawn, and
 * only the two spacers remain.
 */
@Composable
fun ShareScreen(
    share: ShareIntent,
    status: ImportStatus?,
    showSignInOption: Boolean,
    onDone: () -> Unit,
    onSignIn: () -> Unit,
    onRetry: () -> Unit,
) {
    // This is true only when the caller offers sign-in and the failure is SIGN_IN_REQUIRED. The
    // screen then uses the sign-in error title in the normal color, hides the subtitle and error
    // icon, and offers Retry as the main button.
    val retryAfterSignIn = showSignInOption
        && status is ImportStatus.Failure
        && status.error == ImportStatus.ImportError.SIGN_IN_REQUIRED
    // Any failure whose error reports canRetry also counts. Such a failure shows Retry and Cancel
    // instead of a single OK.
    val retry = retryAfterSignIn
        || (status is ImportStatus.Failure && status.error.canRetry)
    val isUploading = status is ImportStatus.Uploading
    // Branches are checked in order, and isUploading comes first; its wording depends only on
    // whether the share is a file or text.
    val title: String? = when {
        isUploading -> when (share) {
            is ShareIntent.File -> stringResource(R.string.share_screen_status_title_uploading_file)
            is ShareIntent.Text -> stringResource(R.string.share_screen_status_title_uploading_text)
        }
        status is ImportStatus.SendingToKaroo -> stringResource(R.string.share_screen_status_title_sending_to_karoo)
        // sentToKaroo chooses between the sent titles and the plain import-success title. A
        // Location result gets its own sent title.
        status is ImportStatus.Success -> if (status.sentToKaroo) {
            if (status.result is ImportStatus.ImportResult.Location) {
                stringResource(R.string.share_screen_status_title_sent_poi_to_karoo)
            } else {
                stringResource(R.string.share_screen_status_title_sent_to_karoo)
            }
        } else {
            stringResource(R.string.share_screen_import_success_title)
        }
        // The sign-in error title needs both SIGN_IN_REQUIRED and showSignInOption; otherwise the
        // generic error title is shown.
        status is ImportStatus.Failure -> if (status.error == ImportStatus.ImportError.SIGN_IN_REQUIRED && showSignInOption) {
            stringResource(R.string.share_screen_status_title_sign_in_error)
        } else {
            stringResource(R.string.share_screen_import_error_title)
        }
        else -> null
    }
    val subtitle: String? = when {
        // This when covers each ImportError with no else branch, so a new error value must get a
        // branch here before the code compiles.
        status is ImportStatus.Failure -> when (status.error) {
            // When retryAfterSignIn holds, the subtitle is dropped; otherwise the sign-in hint is
            // shown.
            ImportStatus.ImportError.SIGN_IN_REQUIRED -> if (!retryAfterSignIn) stringResource(R.string.share_screen_import_error_sign_in) else null
            ImportStatus.ImportError.IMPORT_FAILED -> stringResource(R.string.share_screen_import_error_generic)
            ImportStatus.ImportError.NETWORK_ERROR -> stringResource(R.string.network_error)
            ImportStatus.ImportError.KAROO_TRANSFER_FAILED -> stringResource(R.string.karoo_sync_error)
        }
        // Route and Workout subtitles insert result.name into the string. Location uses one
        // message whether or not it was sent.
        status is ImportStatus.Success -> when (val result = status.result) {
            is ImportStatus.ImportResult.Location -> stringResource(R.string.share_screen_import_success_message)
            is ImportStatus.ImportResult.Route -> if (status.sentToKaroo) {
                stringResource(R.string.share_screen_status_body_sent_route_to_karoo, result.name)
            } else {
                stringResource(R.string.share_screen_status_body_added_route, result.name)
            }
            is ImportStatus.ImportResult.Workout -> if (status.sentToKaroo) {
                stringResource(R.string.share_screen_status_body_sent_workout_to_karoo, result.name)
            } else {
                stringResource(R.string.share_screen_status_body_added_workout, result.name)
            }
        }
        // status is checked again as Uploading so its fields smart-cast. The size and the
        // extension must both be present, or no subtitle is shown.
        isUploading -> if (status is ImportStatus.Uploading && status.uploadSize != null && status.fileExt != null) {
            val fileExt = status.fileExt.uppercase(Locale.ROOT)
            // Integer division truncates: 56700 bytes shows as 55 KiB, and any upload under 1024
            // bytes shows as 0.
            val uploadSizeKiB = status.uploadSize / 1024
            stringResource(R.string.share_screen_status_body_upload_details, fileExt, uploadSizeKiB)
        } else {
            null
        }
        else -> null
    }
    Surface {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Together with the matching spacer below, this equal-weight spacer centers the title,
            // subtitle and icon vertically and pushes the buttons to the bottom.
            Spacer(Modifier
                .fillMaxWidth()
                .weight(1f))
            if (title != null) {
                Text(
                    text = title,
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = if (status is ImportStatus.Failure && !retryAfterSignIn) {
                        MaterialTheme.colorPalette.error
                    } else {
                        MaterialTheme.colorPalette.onSurface
                    },
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge,
                )
            }
            subtitle?.let { text ->
                Text(
                    text = text,
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = MaterialTheme.colorPalette.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
            when {
                // The row reads left to right: phone icon, progress bar, then destination icon. It
                // takes 70% of the width.
                status is ImportStatus.Uploading || status is ImportStatus.SendingToKaroo -> {
                    Row(
                        modifier = Modifier.fillMaxWidth(0.7f),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_phone),
                            contentDescription = null,
                        )
                        val trackColor = MaterialTheme.colorPalette.surfaceContainerHigh
                        val progressColor = MaterialTheme.colorPalette.success
                        val progressIndicatorModifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 8.dp)
                        // The safe cast gives null while uploading, and syncProgress may also be
                        // null while sending. Either way the elvis falls through to the
                        // indeterminate bar.
                        val syncProgress = (status as? ImportStatus.SendingToKaroo)?.syncProgress
                        // Determinate progress only when the Karoo reports sync progress
                        syncProgress?.let { progress ->
                            LinearProgressIndicator(
                                progress = { progress.progress },
                                modifier = progressIndicatorModifier,
                                color = progressColor,
                                trackColor = trackColor,
                                strokeCap = StrokeCap.Round,
                            )
                        } ?: LinearProgressIndicator(
                            modifier = progressIndicatorModifier,
                            color = progressColor,
                            trackColor = trackColor,
                            strokeCap = StrokeCap.Round,
                        )
                        // The destination icon is a cloud while uploading; otherwise it is the
                        // device drawable for the SendingToKaroo state.
                        if (isUploading) {
                            Icon(
                                imageVector = Icons.Filled.CloudQueue,
                                contentDescription = null,
                            )
                        } else {
                            Icon(
                                painter = painterResource(R.drawable.ic_karoo),
                                contentDescription = null,
                            )
                        }
                    }
                }
                status is ImportStatus.Success -> StatusIcon(Icons.Filled.CheckCircle, MaterialTheme.colorPalette.success)
                // No error icon is shown in the retry-after-sign-in case, so the screen reads as a
                // prompt rather than a failure.
                status is ImportStatus.Failure -> if (!retryAfterSignIn) {
                    StatusIcon(Icons.Filled.Error, MaterialTheme.colorPalette.error)
                }
                else -> {}
            }
            Spacer(Modifier
                .fillMaxWidth()
                .weight(1f))
            // The extra condition admits SIGN_IN_REQUIRED failures that are not retryable; these
            // get Sign in instead of Retry. Both variants add Cancel, which calls onDone. Other
            // successes and failures get a single OK, and uploading, sending or null statuses get
            // no buttons.
            if (retry || (status is ImportStatus.Failure && status.error == ImportStatus.ImportError.SIGN_IN_REQUIRED)) {
                if (retry) {
                    BigButton(
                        text = stringResource(R.string.share_screen_error_button_retry),
                        onClick = onRetry
                    )
                } else {
                    BigButton(
                        text = stringResource(R.string.share_screen_error_button_sign_in),
                        onClick = onSignIn
                    )
                }
                Spacer(Modifier.height(bigButtonSpacing))
                BigButton(
                    text = stringResource(R.string.cancel),
                    onClick = onDone,
                    colors = surfaceButtonColors()
                )
            } else if (status is ImportStatus.Success || status is ImportStatus.Failure) {
                BigButton(
                    text = stringResource(R.string.ok),
                    onClick = onDone,
                    colors = surfaceButtonColors()
                )
            }
        }
    }
}

/**
 * The 72dp size includes 8dp of vertical padding, so the drawn glyph is shorter than 72dp. The
 * icon has no content description.
 */
@Composable
private fun StatusIcon(imageVector: ImageVector, tint: Color) {
    Icon(
        imageVector = imageVector,
        contentDescription = null,
        modifier = Modifier
            .size(72.dp)
            .padding(vertical = 8.dp),
        tint = tint,
    )
}
