package io.hammerhead.companionapp.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import io.hammerhead.companionapp.R

/**
 * A dialog with a title, an optional text and content, a confirm button (labelled [positiveText],
 * else OK, in [contentColor]) that calls [onClick] and a cancel button that calls [onDismiss].
 */
@Composable
fun ContentDialog(
    title: String,
    text: String? = null,
    contentColor: Color = Color.Unspecified,
    positiveText: String? = null,
    onClick: () -> Unit,
    onDismiss: () -> Unit,
    content: (@Composable () -> Unit)? = null,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onClick, colors = ButtonDefaults.textButtonColors(contentColor = contentColor)) {
                Text(positiveText ?: stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) }
        },
        title = { Text(title) },
        text = {
            Column {
                text?.let { Text(it) }
                content?.invoke()
            }
        },
    )
}
