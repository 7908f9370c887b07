/*
 * Declares the Retrofit endpoint that asks the backend where to upload device logs. create builds
 * the client: OkHttp with basic request logging and the shared JSON converter, pointed at the
 * environment's base URL. Callers then invoke getLogUploadUrl from a coroutine.
 */
package io.hammerhead.companionapp.api

import io.hammerhead.companionapp.data.models.Env
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query

interface LoggingApi {

  @Suppress("LongParameterList")
  @GET("/v1/device/log-upload-url")
  suspend fun getLogUploadUrl(
    @Query("deviceId") deviceId: String,
    @Query("fileExtension") fileExtension: String,
    @Query("client") client: String = "android",
    @Query("filePrefix") filePrefix: String = "android-logs",
  ): LogUploadUrlResponse

  companion object {
    fun create(env: Env): LoggingApi {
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
        .create(LoggingApi::class.java)
    }
  }
}
