/*
 * Converts dp to pixels using the display metrics and reports connectivity, checking network
 * capabilities from Android Q onward and the older network info below it.
 */
package com.belberia.videodoctorconsultation.common.exts

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.TypedValue

/**
 * With a display density of 2.0, 10dp gives 20px.
 */
fun Context.dp2px(dipValue: Float): Float {
    val r = this.resources
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dipValue,
        r.displayMetrics
    )
}

fun Context.isOnline(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    if (connectivityManager != null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            // A null active network or null capabilities falls through to false; only cellular,
            // Wi-Fi or Ethernet count as online.
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.apply {
                return when {
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> false
                }
            }
        }else {
            @Suppress("DEPRECATION")
            try {
                // Only a connected network returns true; any exception is printed and treated as
                // offline.
                connectivityManager.activeNetworkInfo?.apply {
                    if (isConnected) {
                        return true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    // Also reached when no connectivity service is available.
    return false
}
