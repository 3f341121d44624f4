/*
 * Springs the incoming layer's offset back to zero; a damping ratio below one lets it overshoot
 * slightly.
 */
package com.example.courseschedule

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

internal suspend fun singlePillIncomingOffset(incomingLayerOffset: Animatable<Float, AnimationVector1D>) {
    incomingLayerOffset.animateTo(0f, spring(dampingRatio = 0.68f, stiffness = 300f))
}
