package com.example.courseschedule

import androidx.compose.runtime.Composer
import java.time.LocalDate

// Holds the captured arguments and forwards them, with the composer, to the lambda body.
class WeekDayHeaderLambda(
    val dayIndex: Int,
    val isToday: Boolean,
    val color: Long,
    val date: LocalDate
) : Function2<Composer, Int, Any?> {

    /**
     * The day index, today marker, color and date are fixed at construction and forwarded in this
     * order with each call's composer and flags.
     */
    override fun invoke(composer: Composer, flags: Int): Any? {
        return composeWeekDayHeader(dayIndex, isToday, color, date, composer, flags)
    }
}
