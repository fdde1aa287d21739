/*
 * Collects optional ad-event parameters through chained setters and sends them as one Tracking
 * event, named by the constructor argument. Each setter returns the builder itself. log adds only
 * the fields that were set, so fields that were never set are left out of the event.
 */
package com.torvaren.wallpaper.utils

import com.tech.libAds.utils.Tracking

import kotlin.text.toDoubleOrNull

class LogAdEventBuilder(private val event: String) {
    private var adFormat: String? = null
    private var adUnit: String? = null
    private var position: String? = null
    private var status: String? = null
    private var adNetwork: String? = null
    private var currency: String? = null
    private var value: String? = null
    private var duration: Long? = null
    private var loadTime: Long? = null
    private var reasonMessage: String? = null

    fun setAdFormat(format: String) = apply { adFormat = format }
    fun setAdUnit(unit: String) = apply { adUnit = unit }
    fun setPosition(position: String) = apply { this.position = position }
    fun setStatus(status: String) = apply { this.status = status }
    fun setAdNetwork(network: String) = apply { adNetwork = network }
    fun setCurrency(network: String) = apply { currency = network }
    fun setValue(value: String) = apply { this.value = value }
    fun setDuration(duration: Long) = apply { this.duration = duration }
    fun setLoadTime(loadTime: Long) = apply { this.loadTime = loadTime }
    fun setReasonMessage(reasonMessage: String) =
        apply { this.reasonMessage = reasonMessage }

    /**
     * May be called more than once. Each call sends a new event with the current values.
     */
    fun log() {
        Tracking.logEvent(event) {
            adFormat?.let { param("ad_format", it) }
            adUnit?.let { param("ad_unit", it) }
            position?.let { param("ad_position", it) }
            status?.let { param("status", it) }
            adNetwork?.let { param("ad_network", it) }
            currency?.let { param("currency", it) }
            // The value string is treated as micro-units, so "1500000" is logged as 1.5.
            value?.let { param("value", convertMicroUnits(it)) }
            duration?.let { param("ad_duration", it) }
            loadTime?.let { param("load_time", it) }
            reasonMessage?.let { param("reason_message", it) }
        }
    }

    private fun convertMicroUnits(value: String): Double {
        // Text that is not numeric becomes 0.0. For example "abc" gives 0.0 and "250000" gives
        // 0.25.
        return value.toDoubleOrNull()?.div(1_000_000) ?: 0.0
    }
}
