/*
 * Serializable value that kotlinx.serialization can encode, carrying a period index and text start
 * and end times.
 */
package com.example.courseschedule

import kotlinx.serialization.Serializable

@Serializable
data class PeriodPayload(
    val index: Int,
    val startTime: String,
    val endTime: String
)
