/*
 * Immutable value holding one numbered period with its start and end times as text.
 */
package com.example.courseschedule

data class PeriodEntity(
    val periodIndex: Int,
    val startTime: String,
    val endTime: String
)
