/*
 * Sets the animated expanded flag: turning it on waits 16 ms, while clearing it happens at once.
 */
package com.example.courseschedule

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun morphingLiquidAddMenuExpand(
    expanded: Boolean,
    animatedExpanded: MutableState<Boolean>
) {
    if (expanded) {
    // 短暂延迟后再标记为展开
    delay(16L)
    animatedExpanded.value = true
    } else {
        animatedExpanded.value = false
    }
}
