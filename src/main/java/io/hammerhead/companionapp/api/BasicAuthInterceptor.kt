/*
 * OkHttp interceptor that adds a Basic Authorization header built from fixed credentials to each
 * request passing through it.
 */
package io.hammerhead.companionapp.api

import java.nio.charset.StandardCharsets

import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.Response
import okio.ByteString.Companion.toByteString

class BasicAuthInterceptor(
    private val username: String,
    private val password: String,
) : Interceptor {
    override fun intercept(chain: Chain): Response {
        // OkHttp requests are immutable, so the header goes on a rebuilt copy.
        val requestBuilder = chain.request().newBuilder()
        // "Basic " followed by the Base64 of "username:password" in ISO-8859-1
        val credentials =
            "Basic " + ("$username:$password").toByteArray(StandardCharsets.ISO_8859_1).toByteString().base64()
        // addHeader appends, so any existing Authorization value stays alongside this one.
        requestBuilder.addHeader("Authorization", credentials)
        return chain.proceed(requestBuilder.build())
    }
}
