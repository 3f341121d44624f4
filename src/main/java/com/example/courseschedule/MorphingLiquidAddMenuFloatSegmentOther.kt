/*
 * Wraps a Boolean transition as a function that returns its current segment whenever called.
 */
package com.example.courseschedule

import androidx.compose.animation.core.Transition

private class MorphingLiquidAddMenuFloatSegmentOther(private val transition: Transition<Boolean>) :
    () -> Transition.Segment<Boolean> {
    override fun invoke(): Transition.Segment<Boolean> = transition.segment
}
