/*
 * Suspending getters for the auth, logging and service API clients.
 */
package io.hammerhead.companionapp.api

interface ApiRepository {
    suspend fun getAuthServiceApi(): AuthServiceApi

    suspend fun getLoggingApi(): LoggingApi

    suspend fun getServiceApi(): ServiceApi
}
