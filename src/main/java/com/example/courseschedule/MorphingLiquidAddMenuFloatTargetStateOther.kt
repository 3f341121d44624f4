/*
 * Wraps a transition as a function that returns its current target state whenever called.
 */
package com.example.courseschedule

import androidx.compose.animation.core.Transition

private class MorphingLiquidAddMenuFloatTargetStateOther(private val transition: Transition<*>) :
    () -> Any? {
    override fun invoke(): Any? = transition.targetState
}
