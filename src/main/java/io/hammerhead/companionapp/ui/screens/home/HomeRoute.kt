/*
 * Connects the home screen to HomeViewModel state and to the Bluetooth permission and adapter
 * state, and shows either an empty screen or a pager of Karoo devices. HomeRoute renders nothing
 * until both the Karoo list and the signed-out flag have loaded. It keeps the id of the Karoo
 * whose details sheet is open in local state. Side effects send the user to onNotSetUp when
 * permissions are missing or when the user is signed out with no devices, ask for Bluetooth once
 * permissions are granted, and scroll the pager to the last active Karoo.
 */
package io.hammerhead.companionapp.ui.screens.home

import android.content.Intent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import io.hammerhead.companionapp.analytics.Analytics
import io.hammerhead.companionapp.analytics.AppFlowEvent
import io.hammerhead.companionapp.data.models.KarooDevice
import io.hammerhead.companionapp.ui.components.BottomSheet
import io.hammerhead.companionapp.ui.utils.BluetoothState
import io.hammerhead.companionapp.ui.utils.rememberBluetoothState
import io.hammerhead.companionapp.utils.Permissions

@OptIn(ExperimentalPermissionsApi::class, ExperimentalFoundationApi::class)
@Composable
fun HomeRoute(
    onNotSetUp: () -> Unit,
    onAdd: () -> Unit,
    onSettings: () -> Unit,
    viewModel: HomeViewModel = viewModel(),
) {
    val bluetoothPermissionsState =
        rememberMultiplePermissionsState(permissions = Permissions.BLUETOOTH_PERMISSIONS)
    val context = LocalContext.current
    val bluetoothState: BluetoothState = rememberBluetoothState()

    // Only the id is kept, and detailsKaroo is looked up from it on every recomposition, so the
    // sheet closes if that Karoo drops out of the list.
    var detailsKarooId by remember { mutableStateOf("") }
    val state by viewModel.state.collectAsState()
    val karoos = state.karoos
    val signedOut = state.signedOut

    // Both values are null until the view model loads them; until then no screen is drawn and the
    // effects inside this block do not run.
    if (karoos != null && signedOut != null) {
        val detailsKaroo: KarooDevice? = karoos.firstOrNull { it.id == detailsKarooId }
        // pageCount is a lambda, so the pager reads the current list size each time karoos
        // changes.
        val pagerState = rememberPagerState(pageCount = { karoos.size })
        // This starts as null until the flow emits, so the scroll effect below does nothing at
        // first.
        val lastActiveKaroo by viewModel.lastActiveKaroo.collectAsState(null)

        when {
            karoos.isEmpty() -> EmptyHomeScreen(
                onAdd = onAdd,
                onSettings = onSettings
            )

            else -> {
                val syncProgress = state.syncProgress
                HomeScreen(
                    pagerState = pagerState,
                    karoos = karoos,
                    syncProgress = syncProgress,
                    bluetoothEnabled = bluetoothState.isEnabled,
                    onBluetooth = { bluetoothState.launchRequestBluetooth() },
                    onSwitch = { viewModel.switchKaroo(it) },
                    onAdd = onAdd,
                    onSettings = onSettings,
                    onKarooDetails = { karooId -> detailsKarooId = karooId },
                    onShareLink = { link ->
                        val shareIntent = Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, link)
                        }
                        val chooser = Intent.createChooser(shareIntent, null)
                        Analytics.logEvent(AppFlowEvent("SHARE_LIVE_TRACKING"))
                        context.startActivity(chooser)
                    },
                ) { padding ->
                    detailsKaroo?.let {
                        KarooDetailsSheet(
                            padding = padding,
                            karoo = it,
                            onDismiss = { detailsKarooId = "" },
                            homeViewModel = viewModel,
                        )
                    }
                }
            }
        }

        if (state.showTour) {
            Tour(TourStep.Intro, viewModel::finishTour)
        }

        // Scroll the pager to the most recently active Karoo
        LaunchedEffect(lastActiveKaroo) {
            if (lastActiveKaroo != null) {
                // indexOf compares with equals. With three Karoos, a last-active device at index 2
                // and page 0 showing, the pager animates to page 2; a result of -1 or the page
                // already showing means no scroll.
                val lastActiveIndex = karoos.indexOf(lastActiveKaroo)
                if (lastActiveIndex != -1 && pagerState.currentPage != lastActiveIndex) {
                    pagerState.animateScrollToPage(lastActiveIndex)
                }
            }
        }

        // An empty list alone does not redirect, because a signed-in user with no devices sees
        // EmptyHomeScreen. The effect reruns whenever either key changes.
        LaunchedEffect(karoos, signedOut) {
            if (karoos.isEmpty() && signedOut) onNotSetUp()
        }
    }

    // This sits outside the loaded block, so missing permissions redirect even before the view
    // model state arrives.
    LaunchedEffect(bluetoothPermissionsState.allPermissionsGranted) {
        if (!bluetoothPermissionsState.allPermissionsGranted) {
            onNotSetUp()
        }
    }

    // Keyed on both values, so turning Bluetooth off while on this screen triggers the enable
    // request again, but only after permissions are granted.
    LaunchedEffect(bluetoothPermissionsState.allPermissionsGranted, bluetoothState.isEnabled) {
        if (bluetoothPermissionsState.allPermissionsGranted && !bluetoothState.isEnabled) {
            bluetoothState.launchRequestBluetooth()
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KarooDetailsSheet(
    padding: PaddingValues,
    karoo: KarooDevice,
    onDismiss: () -> Unit,
    homeViewModel: HomeViewModel,
    viewModel: KarooDetailsViewModel = hiltViewModel(),
) {
    // Sign-in state comes from KarooDetailsViewModel, while the disconnect and switch actions go
    // to the HomeViewModel passed in.
    val state by viewModel.state.collectAsState()
    BottomSheet(
        onDismiss = onDismiss,
        contentPadding = padding,
    ) {
        KarooDetails(
            karoo,
            state.signInState,
            {
                // The disconnect runs first, then onDismiss clears detailsKarooId in HomeRoute,
                // which closes the sheet.
                homeViewModel.disconnectKaroo(karoo)
                onDismiss()
            },
            { homeViewModel.switchKaroo(karoo) },
            { viewModel.signInKaroo() },
        )
    }
}
