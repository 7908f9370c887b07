/*
 * Singleton Screen whose route string is "signin"; equality is by type.
 */
package io.hammerhead.companionapp

data object SignIn : Screen("signin")
