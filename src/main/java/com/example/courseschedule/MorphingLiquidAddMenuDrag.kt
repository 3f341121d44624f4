/*
 * Runs an endless pointer loop that turns a press, drag and release into a menu choice. Each press
 * and move recomputes the highlighted index from the pointer's y position. Release runs the
 * onClick of the highlighted action.
 */
package com.example.courseschedule

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed

internal suspend fun AwaitPointerEventScope.morphingLiquidAddMenuDrag(
    actions: List<AddMenuAction>,
    touching: MutableState<Boolean>,
    menuPaddingPx: Float,
    itemStepPx: Float,
    itemHeightPx: Float,
    contentAlpha: State<Float>,
    highlightedIndex: MutableIntState
) {
    // The outer loop starts over after each release, so one call handles every gesture until its
    // coroutine is cancelled.
    while (true) {
        // Events with no pressed change are skipped until a press arrives.
        val down = awaitPointerEvent().changes
            .firstOrNull { it.pressed } ?: continue
        touching.value = true
        highlightedIndex.intValue = morphingLiquidAddMenuHitIndex(
            menuPaddingPx = menuPaddingPx,
            itemStepPx = itemStepPx,
            itemHeightPx = itemHeightPx,
            contentAlpha = contentAlpha,
            actions = actions,
            y = down.position.y
        )
        down.consume()

        while (true) {
            val event = awaitPointerEvent()
            // Only the first change is tracked, so other pointers are ignored while dragging.
            val change = event.changes.firstOrNull() ?: continue
            highlightedIndex.intValue = morphingLiquidAddMenuHitIndex(
                menuPaddingPx = menuPaddingPx,
                itemStepPx = itemStepPx,
                itemHeightPx = itemHeightPx,
                contentAlpha = contentAlpha,
                actions = actions,
                y = change.position.y
            )
            if (change.changedToUpIgnoreConsumed()) {
                // The index is read before it is reset, so the release position decides the
                // action.
                val selected = highlightedIndex.intValue
                touching.value = false
                highlightedIndex.intValue = -1
                // Setting the index to -1 leaves it outside actions.indices; likewise, a hit index
                // of 5 with three actions runs nothing.
                if (selected in actions.indices) {
                    actions[selected].onClick()
                }
                change.consume()
                break
            }
            change.consume()
        }
    }
}
