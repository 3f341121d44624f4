/*
 * Holds a schedule's total week count and its periods, serializable by kotlinx.serialization.
 */
package com.example.courseschedule

import kotlinx.serialization.Serializable

@Serializable
data class ScheduleConfigPayload(
    val totalWeeks: Int,
    val periods: List<PeriodPayload>
)
