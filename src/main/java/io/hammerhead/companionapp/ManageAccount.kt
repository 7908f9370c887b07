/*
 * Singleton Screen whose route string is "manage_account"; equality is by type.
 */
package io.hammerhead.companionapp

data object ManageAccount : Screen("manage_account")
