/*
 * Slides the outgoing layer off screen by springing its offset to the negative offscreen distance.
 * Only when the outgoing week key no longer matches the displayed week does it then clear the
 * outgoing courses and snap the offset back to zero.
 */
package com.example.courseschedule

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal suspend fun singlePillOutgoingOffset(
    outgoingLayerOffset: Animatable<Float, AnimationVector1D>,
    offscreenOffset: Float,
    outgoingWeekKey: MutableIntState,
    displayWeek: Int,
    outgoingCourses: MutableState<List<CourseEntity>?>
) {
    outgoingLayerOffset.animateTo(-offscreenOffset, spring(dampingRatio = 0.72f, stiffness = 280f))
    if (outgoingWeekKey.intValue != displayWeek) {
        outgoingCourses.value = null
        outgoingLayerOffset.snapTo(0f)
    }
}
