/*
 * Sealed base for navigation destinations keyed by route templates with argument placeholders.
 */
package io.hammerhead.companionapp

sealed class ArgScreen(val route: String)
