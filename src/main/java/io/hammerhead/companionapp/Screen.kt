/*
 * Sealed base for plain navigation destinations, each identified by a fixed route string.
 */
package io.hammerhead.companionapp

sealed class Screen(val route: String)
