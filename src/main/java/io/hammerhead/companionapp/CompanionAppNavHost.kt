/*
 * Builds the app's Compose navigation graph: a single NavHost that starts at Home and is assembled
 * from extension functions, each registering one group of destinations (onboarding, pairing, home
 * and settings, sign-up, SRAM auth). Every screen gets lambdas that call the shared
 * NavHostController, so screens decide when to move and this code decides where and what is
 * popped. One-shot signals travel through a back stack entry's savedStateHandle: Settings pops to
 * Home and then sets "showTour" on Home's entry, which Home consumes with ifFlagSet. HowToPair
 * records "loginClicked" before opening SignIn and reads it in a later callback.
 */
package io.hammerhead.companionapp

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import io.hammerhead.companionapp.ui.screens.getstarted.GetStartedRoute
import io.hammerhead.companionapp.ui.screens.home.HomeRoute
import io.hammerhead.companionapp.ui.screens.home.HomeViewModel
import io.hammerhead.companionapp.ui.screens.howtopair.HowToPairRoute
import io.hammerhead.companionapp.ui.screens.listpairing.ListPairingRoute
import io.hammerhead.companionapp.ui.screens.manageaccount.ManageAccountRoute
import io.hammerhead.companionapp.ui.screens.nobluetooth.NoBluetoothRoute
import io.hammerhead.companionapp.ui.screens.paired.FeaturePermissionsScreen
import io.hammerhead.companionapp.ui.screens.paired.PairedRoute
import io.hammerhead.companionapp.ui.screens.pairing.PairingRoute
import io.hammerhead.companionapp.ui.screens.qrpairing.QrPairingRoute
import io.hammerhead.companionapp.ui.screens.settings.SettingsRoute
import io.hammerhead.companionapp.ui.screens.signin.SignInRoute
import io.hammerhead.companionapp.ui.screens.signup.SignUpRoute
import io.hammerhead.companionapp.ui.screens.signup.WelcomeRoute
import io.hammerhead.companionapp.ui.screens.sramauth.SramAuthRoute
import io.hammerhead.companionapp.utils.findActivity

@Composable
fun CompanionAppNavHost() {
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = Home.route
    ) {
        onboardingNavGraph(navController)
        pairingNavGraph(navController)
        homeNavGraph(navController)
        // SignIn's route is passed in so that Welcome, at the end of sign-up, can pop back past
        // SignIn in one step.
        signUpNavGraph(navController, SignIn.route)
        sramAuthNavGraph(navController, SramAuth.route)
    }
}

@OptIn(ExperimentalPermissionsApi::class)
fun NavGraphBuilder.homeNavGraph(
    navController: NavHostController
) {
    composable(Home.route) {
        val homeViewModel: HomeViewModel = hiltViewModel()
        // LaunchedEffect(Unit) runs when Home enters composition, including after Settings pops
        // back to it. ifFlagSet clears the flag, so a later return to Home does not start the tour
        // again.
        LaunchedEffect(Unit) {
            it.ifFlagSet("showTour") { homeViewModel.startTour() }
        }
        HomeRoute(
            { navController.navigate(Onboarding.route) },
            { navController.navigate(Pairing.route) },
            { navController.navigate(Settings.route) },
            homeViewModel
        )
    }
    composable(Settings.route) {
        SettingsRoute(
            { navController.navigate(SignIn.route) },
            { navController.navigate(ManageAccount.route) },
            { navController.navigate(Permissions.route) },
            {
                // Back to Home and ask it to start the tour
                if (navController.popBackStack(Home.route, false)) {
                    // A successful pop leaves Home's entry as the current one, so the flag lands
                    // on the entry whose LaunchedEffect reads it. If Home is not on the stack,
                    // popBackStack returns false and no flag is set.
                    navController.currentBackStackEntry?.setFlag("showTour")
                }
            },
            {
                navController.navigate(Onboarding.route) {
                    // Non-inclusive popUpTo drops Settings and anything above Home, so onboarding
                    // returns to Home instead of Settings; Back on GetStarted still closes the app.
                    popUpTo(Home.route)
                }
            }
        )
    }
    composable(ManageAccount.route) {
        // Popping returns to whichever screen opened this one, so the same destination works from
        // any caller.
        ManageAccountRoute({ navController.popBackStack() })
    }
    composable(Permissions.route) {
        FeaturePermissionsScreen({ navController.popBackStack() })
    }
    composable(SignIn.route) {
        SignInRoute(
            { navController.popBackStack() },
            { navController.navigate(SignUp.route) },
            onSramAuthUnresolved = { tempToken ->
                navController.navigate(SramAuth.route(tempToken))
            }
        )
    }
}

fun NavGraphBuilder.onboardingNavGraph(navController: NavHostController) {
    navigation(
        startDestination = Onboarding.GetStarted.route,
        route = Onboarding.route
    ) {
        composable(Onboarding.GetStarted.route) {
            // The Boolean picks the exit. True pops GetStarted and reveals what lies beneath it,
            // such as Home when onboarding was opened from Settings. False moves on into the
            // pairing graph and keeps GetStarted below it.
            GetStartedRoute(
                { popUpToRoot ->
                    if (popUpToRoot) navController.popBackStack()
                    else navController.navigate(Pairing.route)
                },
                { navController.navigate(Onboarding.NoBluetooth.route) }
            )
            // Replaces the default pop, so system Back on GetStarted finishes the activity instead
            // of showing Home. If findActivity returns null, Back does nothing here.
            BackHandler {
                val activity = navController.context.findActivity()
                activity?.finish()
            }
        }
        composable(Onboarding.NoBluetooth.route) {
            NoBluetoothRoute({ navController.popBackStack() })
        }
    }
}

fun NavGraphBuilder.pairingNavGraph(navController: NavHostController) {
    navigation(
        startDestination = Pairing.HowToPair.route,
        route = Pairing.route
    ) {
        composable(Pairing.HowToPair.route) {
            HowToPairRoute(
                { navController.navigate(Pairing.QrPairing.route) },
                { navController.navigate(Pairing.ListPairing.route) },
                {
                    // The marker is written before navigating so it is already stored when SignIn
                    // covers this screen.
                    it.savedStateHandle["loginClicked"] = true
                    navController.navigate(SignIn.route)
                },
                {
                    // A missing key reads as false. When sign-in was started from here, this
                    // returns to Home and keeps Home on the stack (inclusive is false). The key is
                    // never cleared, so later calls on the same entry also return home.
                    val loginClicked = it.savedStateHandle.get<Boolean>("loginClicked") ?: false
                    if (loginClicked) {
                        navController.popBackStack(Home.route, false)
                    }
                }
            )
        }
        composable(Pairing.QrPairing.route) {
            QrPairingRoute(
                { karoo -> navController.navigate(Pairing.Pairing.route(karoo)) },
                { navController.navigate(Pairing.ListPairing.route) }
            )
        }
        composable(Pairing.ListPairing.route) {
            ListPairingRoute({ karoo -> navController.navigate(Pairing.Pairing.route(karoo)) })
        }
        // args() declares the arguments that the route pattern expects, so the NavHost can parse
        // them from the concrete route.
        composable(
            route = Pairing.Pairing.route,
            arguments = Pairing.Pairing.args()
        ) {
            PairingRoute(
                {
                    // popUpTo on the pairing graph's route, non-inclusive, drops every pairing
                    // step above it. Back from Paired therefore does not revisit HowToPair, the QR
                    // or list screens, or Pairing.
                    navController.navigate(Pairing.Paired.route) {
                        popUpTo(Pairing.route)
                    }
                },
                { navController.popBackStack() }
            )
        }
        composable(Pairing.Paired.route) {
            PairedRoute(
                { navController.popBackStack() },
                { tempToken -> navController.navigate(SramAuth.route(tempToken)) }
            )
        }
    }
}

fun NavGraphBuilder.signUpNavGraph(
    navController: NavHostController,
    signInRoute: String
) {
    navigation(
        startDestination = SignUp.SignUp.route,
        route = SignUp.route
    ) {
        composable(SignUp.SignUp.route) {
            SignUpRoute(
                {
                    // As in pairing, Back from Welcome cannot return to the SignUp form.
                    navController.navigate(SignUp.Welcome.route) {
                        popUpTo(SignUp.route)
                    }
                },
                { navController.popBackStack() },
                { tempToken -> navController.navigate(SramAuth.route(tempToken)) }
            )
        }
        composable(SignUp.Welcome.route) {
            // The inclusive pop removes SignIn and everything above it, so Welcome returns to the
            // screen that opened SignIn, such as Settings or HowToPair. If SignIn is not on the
            // stack, nothing is popped.
            WelcomeRoute({ navController.popBackStack(signInRoute, true) })
        }
    }
}

fun NavGraphBuilder.sramAuthNavGraph(
    navController: NavHostController,
    sramAuthRoute: String
) {
    // SramAuth.route is the pattern; callers elsewhere fill it with SramAuth.route(tempToken). On
    // entry the screen fades in over 400 ms while sliding right over 300 ms. On exit it fades out
    // and slides left, both over 300 ms.
    composable(
        route = SramAuth.route,
        arguments = SramAuth.args(),
        enterTransition = {
            fadeIn(animationSpec = tween(400, easing = LinearEasing)) +
                slideIntoContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Right,
                    animationSpec = tween(300, easing = EaseIn)
                )
        },
        exitTransition = {
            fadeOut(animationSpec = tween(300, easing = LinearEasing)) +
                slideOutOfContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(300, easing = EaseIn)
                )
        }
    ) { entry ->
        val tempToken = entry.arguments?.getString(SramAuth.argKey) ?: ""
        SramAuthRoute(tempToken, { navController.popBackStack() })
    }
}

fun NavController.navigate(
    screen: Screen,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {
    // Forwards to the route-string overload with screen.route and navOptions.
    navigate(screen.route, navOptions)
}

fun NavController.navigate(screen: Screen, navOptionsBuilder: NavOptionsBuilder.() -> Unit) {
    // Lets callers pass a builder block, for example with popUpTo, when navigating by Screen.
    navigate(screen.route, navOptionsBuilder)
}

// Runs the block once when the flag is set, then clears the flag.
fun NavBackStackEntry.ifFlagSet(key: String, block: () -> Unit) {
    // Comparing with true treats a missing or null value as unset.
    if (savedStateHandle.get<Boolean>(key) == true) {
        block()
        // The flag is removed only after the block returns, so each set runs the block at most
        // once. If the block throws, the flag stays set.
        savedStateHandle.remove<Boolean>(key)
    }
}

fun NavBackStackEntry.setFlag(key: String) {
    // Stored in the entry's savedStateHandle, so the flag stays with that entry until ifFlagSet
    // removes it.
    savedStateHandle[key] = true
}
