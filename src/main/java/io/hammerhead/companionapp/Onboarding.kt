/*
 * Nested singletons whose string arguments repeat the parent's "onboarding" prefix literally.
 */
package io.hammerhead.companionapp

data object Onboarding : Screen("onboarding") {
    data object GetStarted : Screen("onboarding/get_started")

    data object NoBluetooth : Screen("onboarding/no_bluetooth")
}
