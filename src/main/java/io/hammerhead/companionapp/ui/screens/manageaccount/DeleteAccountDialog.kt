/*
 * Shows a confirmation dialog for deleting an account, with its colours taken from the
 * error-container palette. The delete button stays disabled until the user ticks a checkbox, whose
 * state is held locally in remembered state. Once the box is ticked, the button calls onConfirm.
 * The cancel button and any outside dismissal both call onDismiss.
 */
package io.hammerhead.companionapp.ui.screens.manageaccount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.unit.dp
import io.hammerhead.companionapp.R
import io.hammerhead.companionapp.ui.theme.DarkLightPreview
import io.hammerhead.companionapp.ui.theme.PreviewTheme
import io.hammerhead.companionapp.ui.theme.colorPalette

@Composable
internal fun DeleteAccountDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
  // The tick lives only as long as this composition, so a dialog that leaves composition and is
  // shown again starts unticked. The caller never sees this flag; it only receives onConfirm.
  var isConfirmed by remember { mutableStateOf(false) }
  val contentColor = MaterialTheme.colorPalette.errorContainer
  val textColor = MaterialTheme.colorPalette.onErrorContainer
  val disabledAlpha = 0.38f
  // Color.copy takes alpha as its first parameter, so the disabled delete label is
  // onErrorContainer at 38% opacity rather than a separate palette colour.
  val disabledButtonColor = textColor.copy(disabledAlpha)
  // The same colour is used for the checked and unchecked box and for its label, so ticking
  // changes the box's mark but not its colour.
  val checkboxColor = MaterialTheme.colorPalette.onErrorContainerVariant
  AlertDialog(
    onDismissRequest = onDismiss,
    confirmButton = {
      // Deleting is only possible once the user has ticked the confirmation checkbox
      TextButton(
        onClick = onConfirm,
        enabled = isConfirmed,
        colors =
          ButtonDefaults.textButtonColors(
            contentColor = textColor,
            disabledContentColor = disabledButtonColor,
          ),
      ) {
        Text(text = stringResource(id = R.string.delete_account))
      }
    },
    title = { Text(text = stringResource(id = R.string.delete_account_title)) },
    text = {
      Column {
        Text(text = stringResource(id = R.string.delete_account_message))
        Spacer(modifier = Modifier.height(8.dp))
        Row {
          // Each toggle writes back to isConfirmed, which recomposes the confirm button with its
          // enabled flag updated. Unticking disables delete again.
          Checkbox(
            checked = isConfirmed,
            onCheckedChange = { isConfirmed = it },
            enabled = true,
            colors = CheckboxDefaults.colors(checkedColor = checkboxColor, uncheckedColor = checkboxColor),
          )
          Text(
            text = stringResource(id = R.string.delete_account_confirm),
            modifier = Modifier.padding(top = 8.dp),
            color = checkboxColor,
          )
        }
      }
    },
    containerColor = contentColor,
    iconContentColor = textColor,
    titleContentColor = textColor,
    textContentColor = textColor,
    tonalElevation = 0.dp,
    dismissButton = {
      TextButton(
        onClick = onDismiss,
        enabled = true,
        colors =
          ButtonDefaults.textButtonColors(
            contentColor = textColor,
            disabledContentColor = disabledButtonColor,
          ),
      ) {
        Text(text = stringResource(id = R.string.cancel))
      }
    },
  )
}

@DarkLightPreview
@Composable
private fun Preview() {
  // The no-op callbacks mean neither button does anything in the preview, but the checkbox still
  // toggles through the dialog's own state.
  PreviewTheme { DeleteAccountDialog(onConfirm = {}, onDismiss = {}) }
}
