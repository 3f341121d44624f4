/*
 * Wraps a transition as a function that returns its current target state on each call.
 */
package com.example.courseschedule

import androidx.compose.animation.core.Transition

private class MorphingLiquidAddMenuFloatTargetState(private val transition: Transition<*>) :
    () -> Any? {
    override fun invoke(): Any? = transition.targetState
}
