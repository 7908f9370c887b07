package io.hammerhead.companionapp

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import io.hammerhead.companionapp.data.models.ShareIntent
import io.hammerhead.companionapp.ui.screens.shareflow.ShareRoute as ShareRouteScreen
import io.hammerhead.companionapp.ui.screens.signin.SignInRoute
import io.hammerhead.companionapp.utils.findActivity

@Composable
fun ShareNavHost(
    shareIntent: ShareIntent,
) {
    val navController = rememberNavController()
    // Resolved on first use, inside onCompleted, rather than while composing.
    val navContext by lazy { navController.context }

    NavHost(
        navController = navController,
        startDestination = ShareRoute.SHARE.route,
    ) {
        composable(ShareRoute.SIGN_IN.route) {
            SignInRoute(
                onDone = { navController.navigateUp() },
                onSignUp = { navController.navigate(SignUp) },
                onSramAuthUnresolved = { tempToken -> navController.navigate(SramAuth.route(tempToken)) },
            )
        }

        composable(ShareRoute.SHARE.route) {
            ShareRouteScreen(
                shareIntent = shareIntent,
                onSignIn = { navController.navigate(ShareRoute.SIGN_IN.route) },
                onDone = { navContext.findActivity()?.finish() }
            )
        }

        signUpNavGraph(navController, ShareRoute.SIGN_IN.route)
        sramAuthNavGraph(navController, SramAuth.route)
    }
}
