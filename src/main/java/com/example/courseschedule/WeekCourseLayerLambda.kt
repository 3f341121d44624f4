package com.example.courseschedule

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composer
import com.kyant.backdrop.Backdrop

// Holds the captured arguments and forwards them, with the composer, to the lambda body.
class WeekCourseLayerLambda(
    val firstList: List<*>,
    val secondList: List<*>,
    val thirdList: List<*>,
    val cellHeight: Float,
    val color: Long,
    val backdrop: Backdrop,
    val config: ScheduleConfigEntity,
    val index: Int,
    val enabled: Boolean,
    val animatable: Animatable<*, *>,
    val content: Function2<*, *, *>,
    val changed: Int,
    val defaults: Int
) : Function2<Composer, Int, Any?> {

    /**
     * The three lists share one type, so their order here alone decides which role each gets in
     * the body. The captured changed and defaults values are kept apart from the per-call flags.
     */
    override fun invoke(composer: Composer, flags: Int): Any? {
        return composeWeekCourseLayer(firstList, secondList, thirdList, cellHeight, color, backdrop, config, index, enabled, animatable, content, changed, defaults, composer, flags)
    }
}
