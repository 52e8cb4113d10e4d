/*
 * Builds the Koin graph for networking: a trust manager feeds an SSL socket factory, both go with
 * the JWT interceptor into one OkHttpClient, and that client plus the base URL string and a Gson
 * tuned for Date fields builds the Retrofit that creates ApiService. Each entry is a single, so
 * every injection shares one client and one Retrofit. Any 401 response is reported app-wide
 * through EventBus while still being returned to the caller.
 */
package com.belberia.videodoctorconsultation.injection

import android.content.Context

import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.belberia.videodoctorconsultation.BuildConfig
import com.belberia.videodoctorconsultation.R
import com.belberia.videodoctorconsultation.common.events.eventbus.UnauthorizedEvent
import com.belberia.videodoctorconsultation.common.network.DateDeserializer
import com.belberia.videodoctorconsultation.common.network.JwtAuthenticationInterceptor
import com.belberia.videodoctorconsultation.common.network.MyAppGlideModule
import com.belberia.videodoctorconsultation.common.network.SslUtils
import com.belberia.videodoctorconsultation.service.ApiService

import java.security.GeneralSecurityException
import java.security.SecureRandom
import java.util.Date
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.greenrobot.eventbus.EventBus
import org.koin.dsl.module

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Koin resolves each get() by type when a single is first requested, so the order of these
 * declarations does not matter.
 */
val networkModule = module {
    single { provideApi(get()) }
    single { providesTrustManager() }
    single { providesSSLSocketFactory(get()) }
    single { providesRetrofit(get(), get()) }
    single { provideHeaderInterceptor() }
    single { providesOkHttpClient(get(), get(), get()) }
    single { MyAppGlideModule() }
}

fun provideApi(retrofit: Retrofit): ApiService {
    return retrofit.create(ApiService::class.java)
}

fun providesTrustManager(): TrustManager {
    return SslUtils.x509TrustManager
}

fun providesSSLSocketFactory(trustManager: TrustManager): SSLSocketFactory {
    var ssfFactory: SSLSocketFactory? = null
    try {
        val sc = SSLContext.getInstance("SSL")
        sc.init(null, arrayOf(trustManager), SecureRandom())
        ssfFactory = sc.socketFactory
    } catch (e: GeneralSecurityException) {
        e.printStackTrace()
    }

    // If getInstance or init throws, the trace is only printed and this !! then throws
    // NullPointerException, so Koin cannot create this single.
    return ssfFactory!!
}

fun provideHeaderInterceptor(): JwtAuthenticationInterceptor {
    return JwtAuthenticationInterceptor()
}

fun providesOkHttpClient(sslSocketFactory: SSLSocketFactory, trustManager: TrustManager, jwtAuthenticationInterceptor: JwtAuthenticationInterceptor): OkHttpClient {
    val httpLoggingInterceptor = HttpLoggingInterceptor()

    httpLoggingInterceptor.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

    // Application interceptors run in the order added: JWT, then the Accept header, then logging,
    // so the logged request carries both headers, while the 401 check is innermost and sees the
    // response first.
    return OkHttpClient.Builder()
            .sslSocketFactory(sslSocketFactory, (trustManager as X509TrustManager))
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(jwtAuthenticationInterceptor)
            .addInterceptor(Interceptor {
                it.proceed(it.request().newBuilder().addHeader("Accept", "application/json").build())
            })
            .addInterceptor(httpLoggingInterceptor).addInterceptor(Interceptor {
                val response = it.proceed(it.request())
                // Notify the app when the session is no longer authorized
                if (response.code == 401) {
                    // The 401 response is still returned, so the calling code sees the failure as
                    // well as the event.
                    handleUnauthorizedResponse()
                }
                response
            }).build()
}

fun providesRetrofit(okHttpClient: OkHttpClient, context: Context): Retrofit {
    // Retrofit requires this URL to end with a slash and throws at build time otherwise.
    val baseUrl: String = context.getString(R.string.backend_base_url)
    // Lenient mode lets Gson accept malformed JSON it would otherwise reject; Date fields go
    // through DateDeserializer.
    val gson = GsonBuilder().registerTypeAdapter(Date::class.java, DateDeserializer()).setLenient().create()
    return Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(okHttpClient).build()
}

fun handleUnauthorizedResponse() {
    EventBus.getDefault().post(UnauthorizedEvent())
}
