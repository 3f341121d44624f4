/*
 * Captures the courses, dates, periods, sizing, color and config for one week so that a
 * composer-and-Int slot can draw the course layer. It also holds the Animatable for the switch
 * offset and the course click callback.
 */
package com.example.courseschedule

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composer
import com.kyant.backdrop.Backdrop

// Holds the captured arguments and forwards them, with the composer, to the lambda body.
class WeekCourseLayerLambda(
    val courses: List<*>,
    val dates: List<*>,
    val periods: List<*>,
    val cellHeight: Float,
    val cardColor: Long,
    val backdrop: Backdrop,
    val config: ScheduleConfigEntity,
    val week: Int,
    val enabled: Boolean,
    val switchOffset: Animatable<*, *>,
    val onCourseClick: Function2<*, *, *>,
    val changed: Int,
    val defaults: Int
) : Function2<Composer, Int, Any?> {

    override fun invoke(composer: Composer, flags: Int): Any? {
        // switchOffset is passed as the Animatable itself, not its current value, so the body
        // reads the animated offset as it runs.
        return composeWeekCourseLayer(courses, dates, periods, cellHeight, cardColor, backdrop, config, week, enabled, switchOffset, onCourseClick, changed, defaults, composer, flags)
    }
}
