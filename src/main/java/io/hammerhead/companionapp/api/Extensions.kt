/*
 * Builds Retrofit service clients that exchange JSON through the app's default serializer and
 * target an environment's base URL. Callers may adjust the OkHttp builder before basic request
 * logging is attached.
 */
package io.hammerhead.companionapp.api

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import io.hammerhead.companionapp.data.models.Env
import io.hammerhead.companionapp.utils.defaultJsonSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit

@OptIn(ExperimentalSerializationApi::class)
fun jsonConverterFactory(): Converter.Factory =
    defaultJsonSerializer()
        .asConverterFactory("application/json".toMediaType())

inline fun <reified T> retrofitJsonClient(
    env: Env,
    clientModifier: (OkHttpClient.Builder) -> OkHttpClient.Builder = { it },
): T {
    val logging = HttpLoggingInterceptor()
        .also { it.level = HttpLoggingInterceptor.Level.BASIC }

    // The modifier runs first, so the logging interceptor is added after any interceptors the
    // caller adds.
    val client = OkHttpClient.Builder()
        .run(clientModifier)
        .apply {
            addInterceptor(logging)
        }
        .build()

    // Retrofit's create needs T's Java class, which is why T is reified and the function inline.
    return Retrofit.Builder()
        .baseUrl(env.baseUrl)
        .addConverterFactory(jsonConverterFactory())
        .client(client)
        .build()
        .create(T::class.java)
}
