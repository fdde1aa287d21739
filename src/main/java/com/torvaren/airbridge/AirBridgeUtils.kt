/*
 * Builds Airbridge event payloads for ad clicks and ad revenue and sends them through the
 * Airbridge SDK. Each method is stateless. Each payload puts the ad identifiers under an admob
 * partner key, next to top-level action and label fields.
 */
package com.torvaren.airbridge

import android.util.Log
import co.ab180.airbridge.Airbridge

object AirBridgeUtils {

    // track event
    fun trackingEvent(name: String) {
        Airbridge.trackEvent(name)
        Log.i("Airbridge", "trackingEvent: $name")
    }

    fun logClick(
        adId: String,
        adNetworkAdapter: String,
        adNetwork: String
    ) {
        // The ad unit id also serves as the action and the adapter as the label, so the top-level
        // fields repeat values from the nested admob block.
        val data = mapOf(
            "action" to adId,
            "label" to adNetworkAdapter,
            "adPartners" to mapOf(
                "admob" to mapOf(
                    "ad_unit_id" to adId,
                    "ad_network_adapter" to adNetworkAdapter,
                    "ad_network" to adNetwork
                )
            )
        )

        Airbridge.trackEvent("airbridge.adClick", data)
    }

    fun logRevenue(
        adId: String,
        adNetworkAdapter: String,
        valueMicros: String,
        currencyCode: String,
        precision: String,
        adNetwork: String,
    ) {
        // Missing or unparseable micros fall back to 0L, so the value becomes 0.0 instead of
        // raising an error; for example "2500000" gives 2.5, while "abc" gives 0.0.
        val value = runCatching {
            (valueMicros.toLongOrNull() ?: 0L) / 1_000_000.0  // Chuyển micros -> USD
        }.getOrNull() ?: 0

        val data = mapOf(
            "action" to adId,
            "label" to adNetworkAdapter,
            "value" to value,
            "adPartners" to mapOf(
                "admob" to mapOf(
                    "value_micros" to valueMicros,
                    "currency_code" to currencyCode,
                    "precision" to precision,
                    "ad_unit_id" to adId,
                    "ad_network_adapter" to adNetworkAdapter,
                    "ad_network" to adNetwork
                )
            ),
            "currency" to currencyCode
        )

        Airbridge.trackEvent("airbridge.adImpression", data)
    }


}
