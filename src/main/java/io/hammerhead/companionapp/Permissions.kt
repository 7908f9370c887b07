/*
 * Singleton Screen whose route string is "permissions"; equality is by type.
 */
package io.hammerhead.companionapp

data object Permissions : Screen("permissions")
