/*
 * Checks for internet access in two steps. It first asks the platform about the active network.
 * Only if that check fails does it try a TCP connection to a public DNS server, which can block
 * the caller for up to 1500 ms.
 */
package com.torvaren.wallpaper.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import java.net.InetSocketAddress
import java.net.Socket

object NetworkUtil {

    fun isInternetAvailableFast(context: Context): Boolean {
        return isInternetAvailable(context) || isInternetAccessibleByDNS()
    }

    private fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network or no capabilities the result is false, which leads to the socket
        // fallback.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        // Both capabilities must be present. VALIDATED means the system has confirmed that the
        // network reaches the internet.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    private fun isInternetAccessibleByDNS(): Boolean {
        return try {
            // use closes the socket. Success means only that a TCP connection to port 53 opened. A
            // timeout or any other exception gives false.
            Socket().use { socket ->
                socket.connect(InetSocketAddress("8.8.8.8", 53), 1500)
            }
            true
        } catch (e: Exception) {
            false
        }
    }
}
