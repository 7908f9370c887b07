package io.hammerhead.companionapp.api

import D2.a_2 as RetrofitBuilder
import I4.B_2 as EmptyResult

import L5.b_2 as LoggingInterceptor

import Z5.a_2 as Body
import Z5.c_2 as Field
import Z5.e_2 as FormUrlEncoded
import Z5.i_2 as Header
import Z5.o_2 as POST
import Z5.s_2 as Path

import io.hammerhead.companionapp.data.models.Env

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import y5.u_2 as HttpClientBuilder
import y5.v_2 as HttpClient

interface AuthServiceApi {

    @FormUrlEncoded
    @POST("/v1/auth/signup")
    suspend fun signUp(
        @Field("email") email: String,
        @Field("password") password: String,
    ): EmptyResult

    @FormUrlEncoded
    @POST("/v1/auth/token")
    suspend fun signIn(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String = "password",
    ): TokenResponse

    @FormUrlEncoded
    @POST("/v1/auth/token")
    suspend fun refresh(
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grantType: String = "refresh_token",
    ): TokenResponse

    @POST("/v1/auth/delete-user/{userId}")
    suspend fun deleteAccount(
        @Header("Authorization") token: String,
        @Path("userId") userId: String,
    ): EmptyResult

    @FormUrlEncoded
    @POST("/v1/auth/proxy")
    suspend fun signInProxy(
        @Header("Authorization") accessToken: String,
        @Field("client") client: String = "karoo",
    ): ProxyResponse

    @POST("/v1/auth/sram/mobile/token")
    suspend fun sramAuth(@Body request: SramAuthRequest): TokenResponse

    @Serializable
    data class TempLookupResponse(@SerialName("token") val tempToken: String)

    @Serializable
    data class ProxyResponse(@SerialName("refresh_token") val refreshToken: String)

    @Serializable
    data class SramAuthRequest(val accessToken: String, val refreshToken: String)

    companion object {
        fun create(env: Env): AuthServiceApi {
            val loggingInterceptor = LoggingInterceptor().apply { b = 2 }
            val clientBuilder = HttpClientBuilder()
            // Basic auth is added before the logging interceptor
            clientBuilder.c.add(
                BasicAuthInterceptor(
                    username = env.authClient,
                    password = env.authSecret,
                ),
            )
            clientBuilder.c.add(loggingInterceptor)
            val client = HttpClient(clientBuilder)
            val retrofitBuilder = RetrofitBuilder(6)
            retrofitBuilder.c(env.baseUrl)
            retrofitBuilder.a(jsonConverterFactory())
            retrofitBuilder.C = client
            return retrofitBuilder.f().c(AuthServiceApi::class.java) as AuthServiceApi
        }
    }
}
