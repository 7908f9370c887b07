package io.hammerhead.companionapp.api

import D5.g_2 as RealChain

import F.i0_2 as HeadersBuilder

import M5.i_2 as ByteString

import java.nio.charset.StandardCharsets

import y5.A_2 as Response
import y5.p_2 as Chain
import y5.q_2 as Interceptor

class BasicAuthInterceptor(
    private val username: String,
    private val password: String,
) : Interceptor {
    override fun intercept(chain: Chain): Response {
        val realChain = chain as RealChain
        val requestBuilder = realChain.e.n()
        // "Basic " followed by the Base64 of "username:password" in ISO-8859-1
        val credentials =
            "Basic " + ByteString(("$username:$password").toByteArray(StandardCharsets.ISO_8859_1)).a()
        (requestBuilder.d as HeadersBuilder).a("Authorization", credentials)
        return realChain.b(requestBuilder.e())
    }
}
