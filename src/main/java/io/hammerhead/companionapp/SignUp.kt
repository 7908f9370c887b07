package io.hammerhead.companionapp

/**
 * Singleton screen for the "signup" route. Welcome and the nested SignUp repeat that prefix as
 * literal text in their own routes.
 */
data object SignUp : Screen("signup") {
    /**
     * Route "signup/signup". Equality is by type and the hash is fixed.
     */
    data object SignUp : Screen("signup/signup")

    data object Welcome : Screen("signup/welcome")
}
