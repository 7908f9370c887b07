/*
 * Lets the user pick one of three environments, starting from the one LocalEnv supplies.
 * ChangeEnvDialog keeps the pick in remembered state that each EnvRadioButton row reads to draw
 * its mark and writes when tapped. Only the Update action hands the pick to onChange and then
 * closes the dialog. A preview draws a plain ContentDialog in the preview theme.
 */
package io.hammerhead.companionapp.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.hammerhead.companionapp.R
import io.hammerhead.companionapp.data.models.Env
import io.hammerhead.companionapp.ui.theme.DarkLightPreview
import io.hammerhead.companionapp.ui.theme.PreviewTheme
import io.hammerhead.companionapp.ui.utils.LocalEnv

@Composable
fun ChangeEnvDialog(
    onChange: (Env) -> Unit,
    onDismiss: () -> Unit
) {
    val environment = LocalEnv.current

    // Seeded once from LocalEnv, so recompositions keep the user's pick instead of resetting it.
    val selected = remember { mutableStateOf(environment) }

    // Update reports the pick before dismissing, so onChange gets the chosen value as the dialog
    // closes.
    ContentDialog(
        title = "Change ENV",
        positiveText = "Update",
        text = stringResource(R.string.cancel),
        onClick = {
            onChange(selected.value)
            onDismiss()
        },
        onDismiss = onDismiss,
        content = {
            Column {
                EnvRadioButton(Env.PROD, selected)
                EnvRadioButton(Env.STAGE, selected)
                EnvRadioButton(Env.LOCAL, selected)
            }
        }
    )
}

@Composable
private fun EnvRadioButton(
    value: Env,
    state: MutableState<Env>
) {
    Row(
        modifier = Modifier.clickable { state.value = value },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With onClick null the button takes no taps itself; the row's clickable handles taps on
        // both button and label.
        RadioButton(
            selected = value == state.value,
            onClick = null,
            modifier = Modifier.padding(8.dp)
        )
        // Shows the enum constant's name, such as PROD.
        Text(text = value.name)
    }
}

@DarkLightPreview
@Composable
private fun Preview() {
    PreviewTheme {
        ContentDialog(
            title = "Are you sure?",
            positiveText = "Ok",
            onClick = {},
            onDismiss = { },
            content = {
                Text(text = "Are you sure?")
            })
    }
}
