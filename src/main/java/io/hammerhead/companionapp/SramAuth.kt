/*
 * Defines the SRAM auth route, which carries one string argument, tempToken.
 */
package io.hammerhead.companionapp

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

data object SramAuth : ArgScreen("sram/{tempToken}") {
    const val argKey = "tempToken"

    fun args(): List<NamedNavArgument> = listOf(
        navArgument(argKey) { type = NavType.StringType }
    )

    /**
     * For example, route("abc") gives "sram/abc", which matches the "sram/{tempToken}" pattern.
     */
    fun route(tempToken: String): String = "sram/$tempToken"
}
