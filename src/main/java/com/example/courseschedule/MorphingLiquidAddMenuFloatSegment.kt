/*
 * Wraps a Boolean transition as a function that returns its current segment on each call.
 */
package com.example.courseschedule

import androidx.compose.animation.core.Transition

private class MorphingLiquidAddMenuFloatSegment(private val transition: Transition<Boolean>) :
    () -> Transition.Segment<Boolean> {
    override fun invoke(): Transition.Segment<Boolean> = transition.segment
}
