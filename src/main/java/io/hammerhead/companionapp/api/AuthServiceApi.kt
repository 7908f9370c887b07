/*
 * Declares the Retrofit endpoints for account sign-up, password and refresh-token grants, account
 * deletion, proxy sign-in and an SRAM token exchange, plus the small serializable bodies they use.
 * create builds the client for a given Env and attaches a BasicAuthInterceptor holding that env's
 * authClient and authSecret, so every request made through it carries those Basic credentials.
 * deleteAccount and signInProxy also take a caller-supplied Authorization value.
 */
package io.hammerhead.companionapp.api

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

import io.hammerhead.companionapp.data.models.Env

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

interface AuthServiceApi {

    /**
     * Sends email and password as form fields; the response body is discarded.
     */
    @FormUrlEncoded
    @POST("/v1/auth/signup")
    suspend fun signUp(
        @Field("email") email: String,
        @Field("password") password: String,
    ): Unit

    /**
     * Password grant with grant_type defaulted, so callers pass only the credentials.
     */
    @FormUrlEncoded
    @POST("/v1/auth/token")
    suspend fun signIn(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String = "password",
    ): TokenResponse

    /**
     * Shares the token path with signIn; only the fields and grant_type differ, so both decode to
     * TokenResponse.
     */
    @FormUrlEncoded
    @POST("/v1/auth/token")
    suspend fun refresh(
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grantType: String = "refresh_token",
    ): TokenResponse

    /**
     * Sends no body; userId fills the path segment.
     */
    @POST("/v1/auth/delete-user/{userId}")
    suspend fun deleteAccount(
        @Header("Authorization") token: String,
        @Path("userId") userId: String,
    ): Unit

    /**
     * client defaults to "karoo"; only a refresh token is read back.
     */
    @FormUrlEncoded
    @POST("/v1/auth/proxy")
    suspend fun signInProxy(
        @Header("Authorization") accessToken: String,
        @Field("client") client: String = "karoo",
    ): ProxyResponse

    /**
     * Sent as a serialized body rather than form fields.
     */
    @POST("/v1/auth/sram/mobile/token")
    suspend fun sramAuth(@Body request: SramAuthRequest): TokenResponse

    @Serializable
    data class TempLookupResponse(@SerialName("token") val tempToken: String)

    /**
     * Maps the JSON key refresh_token onto refreshToken.
     */
    @Serializable
    data class ProxyResponse(@SerialName("refresh_token") val refreshToken: String)

    @Serializable
    data class SramAuthRequest(val accessToken: String, val refreshToken: String)

    companion object {
        fun create(env: Env): AuthServiceApi {
            // Basic auth is added before the logging interceptor
            return retrofitJsonClient<AuthServiceApi>(env) {
                it.addInterceptor(
                    BasicAuthInterceptor(
                        username = env.authClient,
                        password = env.authSecret,
                    ),
                )
            }
        }
    }
}
