/*
 * Singleton Screen whose route string is "settings"; equality is by type.
 */
package io.hammerhead.companionapp

data object Settings : Screen("settings")
