/*
 * Declares Retrofit endpoints that import content into a user's account, either from a URL or from
 * an uploaded file. Both calls take an Authorization header from the caller and fill the userId
 * path segment. create builds the client with basic HTTP logging and the shared JSON converter,
 * pointed at the environment's base URL.
 */
package io.hammerhead.companionapp.api

import io.hammerhead.companionapp.api.models.ImportUrlRequest
import io.hammerhead.companionapp.api.models.ImportUrlResponse
import io.hammerhead.companionapp.api.models.PartialDocument
import io.hammerhead.companionapp.data.models.Env
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface ServiceApi {

    /**
     * The request body is serialized by the JSON converter set in create, and the reply is decoded
     * the same way.
     */
    @POST("/v1/users/{userId}/import/url")
    suspend fun importUrl(
        @Header("Authorization") authorization: String,
        @Path("userId") userId: String,
        @Body request: ImportUrlRequest,
    ): ImportUrlResponse

    /**
     * Sent as a multipart request; the file part goes as built by the caller, and the server
     * replies with a PartialDocument.
     */
    @Multipart
    @POST("/v1/users/{userId}/import/file")
    suspend fun uploadFile(
        @Header("Authorization") authorization: String,
        @Path("userId") userId: String,
        @Part file: MultipartBody.Part,
    ): PartialDocument

    companion object {
        fun create(env: Env): ServiceApi {
            val logging = HttpLoggingInterceptor()
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC)
            val httpClient = OkHttpClient.Builder()
                .addInterceptor(logging)
                .build()

            return Retrofit.Builder()
                .baseUrl(env.baseUrl)
                .addConverterFactory(jsonConverterFactory())
                .client(httpClient)
                .build()
                .create(ServiceApi::class.java)
        }
    }
}
