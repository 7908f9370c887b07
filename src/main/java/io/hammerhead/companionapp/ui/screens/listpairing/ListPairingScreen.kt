/*
 * Shows the Karoo devices found by a scan and lets the user choose one to pair. ListPairingScreen
 * shows one of two layouts: an empty state, or a lazy list of KarooRow cards. In the empty state,
 * a button opens a bottom sheet holding StartPairingSheet. Tapping a card sends only that device's
 * id up through onSelectKaroo, so the caller looks the device up again by id. The sheet's
 * visibility is held in remembered local state, so it is reset whenever the screen leaves
 * composition.
 */
package io.hammerhead.companionapp.ui.screens.listpairing

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.hammerhead.companionapp.R
import io.hammerhead.companionapp.ble.models.KarooHardwareType
import io.hammerhead.companionapp.data.models.ScannedKaroo
import io.hammerhead.companionapp.ui.components.BottomSheet
import io.hammerhead.companionapp.ui.layouts.BlueTextButton
import io.hammerhead.companionapp.ui.theme.DarkLightScreenPreview
import io.hammerhead.companionapp.ui.theme.PreviewTheme
import io.hammerhead.companionapp.ui.theme.TextStyles
import io.hammerhead.companionapp.ui.theme.colorPalette
import io.hammerhead.companionapp.ui.theme.defaultPadding
import io.hammerhead.companionapp.ui.theme.screenPadding

/**
 * Renders the empty-state branch, with the warning icon and start-pairing button, in both themes.
 */
@DarkLightScreenPreview
@Composable
private fun EmptyScreenPreview() {
		PreviewTheme {
				ListPairingScreen(
						scannedKaroos = emptyList(),
						onSelectKaroo = {}
				)
		}
}

@Composable
fun KarooRow(
		karoo: ScannedKaroo,
		onClick: (ScannedKaroo) -> Unit
) {
		// The context is read once because getModel and getName both take it to build their
		// display text.
		val context = LocalContext.current
		// The card has a fixed 120dp height, which is what the image's fillMaxHeight scales
		// against.
		Card(
				onClick = { onClick(karoo) },
				modifier = Modifier
						.fillMaxWidth()
						.height(120.dp)
		) {
				Row(
						modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
						horizontalArrangement = Arrangement.spacedBy(16.dp)
				) {
						// This when is used as an expression with no else, so it must cover every
						// hardware type. A new KarooHardwareType value needs a drawable mapped
						// here before this compiles.
						val imageRes = when (karoo.type) {
								KarooHardwareType.K2 -> R.drawable.karoo_mini
								KarooHardwareType.K24 -> R.drawable.karoo_pro
						}
						// The image is decorative, with no content description, because the model
						// text beside it already names the device.
						Image(
								painter = painterResource(id = imageRes),
								contentDescription = null,
								modifier = Modifier.fillMaxHeight()
						)

						Column(
								modifier = Modifier.fillMaxSize(),
								verticalArrangement = Arrangement.Center
						) {
								Text(
										text = karoo.getModel(context),
										style = TextStyles.body
								)

								Text(
										text = karoo.getName(context),
										style = TextStyles.callout
								)
						}
				}
		}
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ListPairingScreen(
		scannedKaroos: List<ScannedKaroo>,
		onSelectKaroo: (String) -> Unit
) {
		// This flag controls whether the start-pairing bottom sheet is shown. The empty-state
		// button sets it, and the sheet's dismiss callback clears it.
		val showDrawer = remember { mutableStateOf(false) }
		Surface {
				Column(
						modifier = Modifier.fillMaxSize().systemBarsPadding(),
						horizontalAlignment = Alignment.CenterHorizontally
				) {
						Text(
								text = stringResource(R.string.list_pairing_title),
								modifier = Modifier.padding(
										start = screenPadding,
										top = screenPadding,
										end = screenPadding,
										bottom = 36.dp
								),
								textAlign = TextAlign.Center,
								style = TextStyles.title1Emphasized
						)

						// In the empty state, the two weighted spacers split the leftover height
						// equally, which centres the icon, message and button vertically.
						if (scannedKaroos.isEmpty()) {
								Spacer(Modifier.weight(1f))
								Icon(
										Icons.Default.Warning,
										contentDescription = null,
										modifier = Modifier.size(32.dp)
								)
								Text(
										text = stringResource(R.string.getempty_state_message),
										modifier = Modifier.padding(top = 8.dp),
										style = TextStyles.bodyEmphasized
								)
								BlueTextButton(
										stringResource(R.string.cta_start_pairing),
										{ showDrawer.value = true },
										Modifier.padding(top = screenPadding)
								)
								Spacer(Modifier.weight(1f))
						} else {
								// The list renders only the rows on screen and keeps the cards
								// padded from the edges and spaced apart.
								LazyColumn(
										modifier = Modifier
												.fillMaxSize()
												.padding(defaultPadding),
										verticalArrangement = Arrangement.spacedBy(defaultPadding),
										horizontalAlignment = Alignment.CenterHorizontally
								) {
										// Keying rows by id keeps each row's identity when a
										// rescan reorders the list. Ids must be unique, because
										// Compose rejects duplicate keys in a lazy list.
										items(scannedKaroos, key = { it.id }) { karoo ->
												KarooRow(karoo) { onSelectKaroo(it.id) }
										}
								}
						}
				}
		}

		// The sheet is composed outside the Surface, after the main content, so it appears over
		// the screen rather than inside the column.
		if (showDrawer.value) {
				BottomSheet(
						{ showDrawer.value = false },
						MaterialTheme.colorPalette.surface
				) {
						StartPairingSheet()
				}
		}
}

/**
 * Uses one device of each hardware type, so both image branches in KarooRow appear in the preview.
 */
@DarkLightScreenPreview
@Composable
private fun ScreenPreview() {
		PreviewTheme {
				ListPairingScreen(
						scannedKaroos = listOf(
								ScannedKaroo(
										id = "1234567890",
										type = KarooHardwareType.K2,
										name = null,
										state = ScannedKaroo.State.IDLE
								),
								ScannedKaroo(
										id = "0987654321",
										type = KarooHardwareType.K24,
										name = null,
										state = ScannedKaroo.State.IDLE
								)
						),
						onSelectKaroo = { }
				)
		}
}
