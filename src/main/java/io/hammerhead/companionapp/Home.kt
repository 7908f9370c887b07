/*
 * Singleton Screen whose route string is "home"; equality is by type.
 */
package io.hammerhead.companionapp

data object Home : Screen("home")
