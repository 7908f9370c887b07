/*
 * Compose UI for the home screen in two forms: an empty state offering a large add button, and a
 * paged view of Karoo devices. HomeScreen stacks a TopBar, a HorizontalPager with one page per
 * device and a BottomBar for the device on the current page. All data and actions arrive as
 * parameters and callbacks, so these composables hold no state of their own. The caller owns the
 * PagerState and must keep its page count equal to the size of karoos, because pages index that
 * list directly.
 */
package io.hammerhead.companionapp.ui.screens.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.hammerhead.companionapp.R
import io.hammerhead.companionapp.ble.models.KarooSyncProgress
import io.hammerhead.companionapp.data.models.KarooDevice
import io.hammerhead.companionapp.ui.components.BottomNotification
import io.hammerhead.companionapp.ui.components.BottomNotificationStatus
import io.hammerhead.companionapp.ui.components.PagerIndicators
import io.hammerhead.companionapp.ui.components.StatusView
import io.hammerhead.companionapp.ui.theme.DarkLightScreenPreview
import io.hammerhead.companionapp.ui.theme.defaultPadding
import io.hammerhead.companionapp.ui.theme.PreviewTheme
import io.hammerhead.companionapp.ui.theme.TextStyles
import io.hammerhead.companionapp.ui.theme.colorPalette

@Composable
fun EmptyHomeScreen(
    onAdd: () -> Unit,
    onSettings: () -> Unit
) {
    Scaffold(containerColor = MaterialTheme.colorPalette.surfaceContainer) {
        Column(
            modifier =
                Modifier
                    .padding(it)
                    .fillMaxSize()
                    .padding(vertical = defaultPadding)
        ) {
            // Passing null for onAdd hides the top bar's add button, since this screen offers
            // adding through the large centered illustration button instead.
            TopBar(
                modifier = Modifier.padding(horizontal = defaultPadding),
                onAdd = null,
                onSettings = onSettings
            )
            // weight(1f) makes the Box fill the height left under the top bar, so the centered
            // illustration sits in the middle of the remaining space.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .weight(1f),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The 140dp IconButton wraps the whole illustration, so tapping anywhere on
                    // the picture calls onAdd.
                    IconButton(
                        onClick = onAdd,
                        modifier = Modifier.size(140.dp),
                        colors =
                            IconButtonDefaults.iconButtonColors(
                                containerColor = MaterialTheme.colorScheme.surface,
                                contentColor = MaterialTheme.colorScheme.onSurface
                            )
                    ) {
                        IllustrationNewKarooSVG()
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(stringResource(R.string.empty_title), style = TextStyles.title2)
                }
            }
        }
    }
}

@DarkLightScreenPreview
@Composable
private fun EmptyScreenPreview() {
    PreviewTheme {
        EmptyHomeScreen(onAdd = {}, onSettings = {})
    }
}

/**
 * The device list, sync progress and Bluetooth flag default to empty or off, while every callback
 * and the pager state must be supplied by the caller.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun HomeScreen(
    pagerState: PagerState,
    karoos: List<KarooDevice> = emptyList(),
    syncProgress: KarooSyncProgress? = null,
    bluetoothEnabled: Boolean = false,
    onBluetooth: () -> Unit,
    onSwitch: (KarooDevice) -> Unit,
    onAdd: () -> Unit,
    onSettings: () -> Unit,
    onKarooDetails: (String) -> Unit,
    onShareLink: (String) -> Unit,
    sheetContent: @Composable (PaddingValues) -> Unit
) {
    Scaffold(containerColor = MaterialTheme.colorPalette.surfaceContainer) { padding ->
        Column(
            modifier =
                Modifier
                    .padding(padding)
                    .fillMaxSize()
                    .padding(vertical = defaultPadding)
        ) {
            TopBar(
                modifier = Modifier.padding(horizontal = defaultPadding),
                onAdd = onAdd,
                onSettings = onSettings
            )
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
            ) {
                // Pages are keyed by device id, so a page keeps its state when the list is
                // reordered. Both the key lambda and the page body index karoos directly, so the
                // pager's page count must not exceed karoos.size.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.align(Alignment.BottomCenter),
                    key = { karoos[it].id }
                ) { index ->
                    val device = karoos[index]
                    Column(
                        modifier =
                            Modifier
                                .padding(defaultPadding)
                                .fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A device shows as connected only when it is both connected and active.
                        // Sync progress is passed only to the page whose device id equals
                        // progress.karoo; for example, progress for karoo "1" appears only on the
                        // page whose device has id "1", and every other page gets null.
                        KarooDeviceInfo(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .weight(1f),
                            hardwareType = device.hardwareType,
                            isConnected = device.connected && device.active,
                            syncProgress = syncProgress?.takeIf { it.karoo == device.id },
                            batteryStatus = device.batteryStatus
                        )
                        // The live tracking button appears only when the device has a link. It is
                        // enabled only when the device is connected and active and
                        // liveTracking.active is true; a null liveTracking fails the == true
                        // check, which counts as disabled.
                        device.liveTracking?.link?.let { link ->
                            LiveTrackingButton(
                                modifier = Modifier.padding(bottom = defaultPadding),
                                link = link,
                                enabled = device.connected && device.active && device.liveTracking?.active == true,
                                onClick = onShareLink
                            )
                        }
                    }
                }
                // PagerIndicators is emitted after the pager inside the same Box, so it is drawn
                // over the pages.
                PagerIndicators(pagerState)
            }
            // getOrNull returns null when currentPage has no matching device, for example page 0
            // of an empty list. In that case BottomBar draws only its minimum height instead of
            // throwing.
            BottomBar(
                modifier = Modifier.padding(horizontal = defaultPadding),
                device = karoos.getOrNull(pagerState.currentPage),
                onDetails = { onKarooDetails(it) },
                content = { karoo ->
                    when {
                        // A disabled Bluetooth adapter takes precedence: the error notification
                        // replaces the connection status, and tapping it calls onBluetooth.
                        !bluetoothEnabled -> {
                            BottomNotification(
                                text = stringResource(R.string.enable_bluetooth_title),
                                modifier = Modifier.clickable(onClick = onBluetooth),
                                status = BottomNotificationStatus.ERROR,
                                icon = { IllustrationWarningColorSVG(it) }
                            )
                        }

                        else -> {
                            // onSwitch receives the whole device currently shown in the bottom
                            // bar, not only its id.
                            StatusView(
                                connected = karoo.connected,
                                active = karoo.active,
                                onClick = { onSwitch(karoo) }
                            )
                        }
                    }
                }
            )
        }
        // sheetContent is emitted after the Column inside the Scaffold content, so it is drawn
        // above the Column. It receives the same Scaffold padding as the Column.
        sheetContent(padding)
    }
}

@DarkLightScreenPreview
@Composable
private fun ScreenPreview() {
    // The preview page count of 3 matches the three generated devices, and only the device with id
    // "0" is connected and active.
    PreviewTheme {
        HomeScreen(
            pagerState = rememberPagerState(pageCount = { 3 }),
            karoos = List(3) { KarooDevice(id = "$it", name = null, connected = it == 0, active = it == 0) },
            sheetContent = {},
            onBluetooth = {},
            onSwitch = {},
            onAdd = {},
            onSettings = {},
            onKarooDetails = {},
            onShareLink = {}
        )
    }
}

/**
 * BottomBar shows the current device's name and a details button, then calls content with that
 * same device. When device is null, the bar is an empty space of at least the minimum height.
 */
@Composable
fun BottomBar(
    modifier: Modifier = Modifier,
    device: KarooDevice?,
    onDetails: (String) -> Unit,
    content: @Composable ColumnScope.(KarooDevice) -> Unit
) {
    val context = LocalContext.current
    // The 125dp minimum height keeps the bar's height stable when device is null or content is
    // small, and Arrangement.Bottom pins the rows to the bottom edge.
    Column(
        modifier = modifier.heightIn(min = 125.dp),
        verticalArrangement = Arrangement.Bottom
    ) {
        // Both the name row and content run only for a non-null device, so content never receives
        // null.
        device?.let {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = it.getName(context), style = MaterialTheme.typography.headlineLarge)
                // The details button passes only the device id to onDetails.
                Button(
                    onClick = {
                        onDetails(it.id)
                    },
                    colors =
                        ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.surface,
                            contentColor = MaterialTheme.colorScheme.onSurface
                        )
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_info),
                        contentDescription = null,
                        modifier = Modifier.size(14.dp)
                    )
                }
            }
            content(it)
        }
    }
}

/**
 * TopBar shows a settings button and, only when onAdd is not null, an add button.
 */
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    onAdd: (() -> Unit)?,
    onSettings: () -> Unit
) {
    // SpaceBetween places settings at the start and add at the end. When onAdd is null, settings
    // is the only child and stays at the start.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        IconButton(onClick = onSettings) {
            Icon(painter = painterResource(id = R.drawable.ic_settings), contentDescription = null)
        }
        if (onAdd != null) {
            IconButton(
                onClick = onAdd,
                colors =
                    IconButtonDefaults.iconButtonColors(
                        containerColor = MaterialTheme.colorScheme.surface,
                        contentColor = MaterialTheme.colorScheme.onSurface
                    )
            ) {
                Icon(painter = painterResource(id = R.drawable.ic_add), contentDescription = null)
            }
        }
    }
}
