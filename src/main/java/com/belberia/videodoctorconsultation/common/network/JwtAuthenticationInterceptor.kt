/*
 * Stores one token shared by the whole process and adds it as a bearer Authorization header to
 * each request that passes through the interceptor.
 */
package com.belberia.videodoctorconsultation.common.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the signed in user's bearer token to each request
 */
class JwtAuthenticationInterceptor : Interceptor {

    companion object {
        @JvmField
        var jwtToken: String = ""

        fun getJwtToken() = jwtToken

        fun setJwtToken(token: String) {
            jwtToken = token
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // With no token stored, the request is sent unchanged.
        if (jwtToken.isEmpty()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $jwtToken").build())
    }
}
