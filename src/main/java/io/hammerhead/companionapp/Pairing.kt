/*
 * Routes for the pairing flow, grouped under the "pairing" root. Only the inner Pairing screen
 * takes an argument: a string "karoo" segment that args declares for the nav graph and route fills
 * in.
 */
package io.hammerhead.companionapp

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

data object Pairing : Screen("pairing") {
    data object Pairing : ArgScreen("pairing/pairing/{karoo}") {
        fun args(): List<NamedNavArgument> = listOf(
            navArgument("karoo") {
                type = NavType.StringType
            }
        )

        /**
         * For example, route("K1") returns "pairing/pairing/K1", which matches the template with
         * karoo bound to "K1".
         */
        fun route(karoo: String): String = "pairing/pairing/$karoo"
    }

    data object HowToPair : Screen("pairing/how_to_pair")

    data object Paired : Screen("pairing/paired")

    data object QrPairing : Screen("pairing/qr_pairing")

    data object ListPairing : Screen("pairing/list_pairing")
}
