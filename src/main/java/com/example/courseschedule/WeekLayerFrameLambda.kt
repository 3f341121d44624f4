package com.example.courseschedule

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composer
import com.kyant.backdrop.Backdrop

// Holds the captured arguments and forwards them, with the composer, to the lambda body.
class WeekLayerFrameLambda(
    val firstList: List<*>,
    val secondList: List<*>,
    val cellHeight: Float,
    val color: Long,
    val secondColor: Long,
    val backdrop: Backdrop,
    val config: ScheduleConfigEntity,
    val index: Int,
    val enabled: Boolean,
    val startIndex: Int,
    val endIndex: Int,
    val animatable: Animatable<*, *>,
    val offset: Float,
    val content: Function2<*, *, *>,
    val changed: Int,
    val changed1: Int,
    val defaults: Int
) : Function2<Composer, Int, Any?> {

    /**
     * Several neighbours share types: the two lists, the two Long colors, the Int indices, and
     * cellHeight with offset as Float. Only their order tells them apart. Changed, changed1 and
     * defaults pass through untouched.
     */
    override fun invoke(composer: Composer, flags: Int): Any? {
        return composeWeekLayerFrame(firstList, secondList, cellHeight, color, secondColor, backdrop, config, index, enabled, startIndex, endIndex, animatable, offset, content, changed, changed1, defaults, composer, flags)
    }
}
