/*
 * Contract for streaming network connectivity changes as Status values.
 */
package com.torvaren.wallpaper.observer

import kotlinx.coroutines.flow.Flow

interface ConnectivityObserver {

	fun observe(): Flow<Status>

	enum class Status {
		Available,
		Unavailable,
		Losing,
		Lost
	}
}
