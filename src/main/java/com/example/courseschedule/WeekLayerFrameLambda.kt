package com.example.courseschedule

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composer
import com.kyant.backdrop.Backdrop

// Holds the captured arguments and forwards them, with the composer, to the lambda body.
class WeekLayerFrameLambda(
    val courses: List<*>,
    val periods: List<*>,
    val cellHeight: Float,
    val cardColor: Long,
    val todayColor: Long,
    val backdrop: Backdrop,
    val config: ScheduleConfigEntity,
    val week: Int,
    val enabled: Boolean,
    val firstDay: Int,
    val lastDay: Int,
    val switchOffset: Animatable<*, *>,
    val offset: Float,
    val onCourseClick: Function2<*, *, *>,
    val changed: Int,
    val changed1: Int,
    val defaults: Int
) : Function2<Composer, Int, Any?> {

    /**
     * Several neighbours share types: the two lists, the two Long colors, the three Ints, and
     * cellHeight with offset as Float. Only their order tells them apart. Changed, changed1 and
     * defaults pass through untouched.
     */
    override fun invoke(composer: Composer, flags: Int): Any? {
        return composeWeekLayerFrame(courses, periods, cellHeight, cardColor, todayColor, backdrop, config, week, enabled, firstDay, lastDay, switchOffset, offset, onCourseClick, changed, changed1, defaults, composer, flags)
    }
}
