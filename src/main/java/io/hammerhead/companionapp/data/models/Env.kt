package io.hammerhead.companionapp.data.models

/**
 * The backend the app talks to; the user's choice is kept under [key]. The hosts of PROD and STAGE
 * are not known here and stand under the reserved .example domain. LOCAL is this machine, where the
 * stand-in server of stubs/ listens.
 */
enum class Env(
    val key: String,
    val baseUrl: String,
    val authClient: String,
    val authSecret: String,
    val sramClientId: String,
    val sramDomain: String,
    val forgotPasswordUrl: String,
) {
    PROD(
        key = "prod",
        baseUrl = "https://api.hammerhead.example/",
        authClient = "companion-app",
        authSecret = "companion-app-secret",
        sramClientId = "companion-app",
        sramDomain = "sram.hammerhead.example",
        forgotPasswordUrl = "https://dashboard.hammerhead.example/forgot-password",
    ),
    STAGE(
        key = "stage",
        baseUrl = "https://api.stage.hammerhead.example/",
        authClient = "companion-app",
        authSecret = "companion-app-secret",
        sramClientId = "companion-app",
        sramDomain = "sram.stage.hammerhead.example",
        forgotPasswordUrl = "https://dashboard.stage.hammerhead.example/forgot-password",
    ),
    LOCAL(
        key = "local",
        baseUrl = "http://localhost:8080/",
        authClient = "companion-app",
        authSecret = "companion-app-secret",
        sramClientId = "companion-app",
        sramDomain = "localhost:8080",
        forgotPasswordUrl = "http://localhost:8080/forgot-password",
    );

    /** The page where a SRAM sign-in without an account is linked to one. */
    fun sramAuthUrl(tempToken: String): String = "${baseUrl}sram/auth?token=$tempToken"

    companion object {
        /** A missing or unknown key gives PROD. */
        fun fromKey(key: String?): Env = entries.firstOrNull { it.key == key } ?: PROD
    }
}
