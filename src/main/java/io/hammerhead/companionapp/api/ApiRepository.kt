package io.hammerhead.companionapp.api

/**
 * Every getter takes a continuation and returns an untyped Object.
 */
interface ApiRepository {
    suspend fun getAuthServiceApi(): AuthServiceApi

    suspend fun getLoggingApi(): LoggingApi

    suspend fun getServiceApi(): ServiceApi
}
