/*
 * Adapts the drag gesture to a pointer-input handler. It holds the menu's actions, pixel sizes and
 * shared states. Each time it is invoked, it opens an await-pointer-event scope and runs
 * morphingLiquidAddMenuDrag with them.
 */
package com.example.courseschedule

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class MorphingLiquidAddMenuDragHandler(
    private val actions: List<AddMenuAction>,
    private val touching: MutableState<Boolean>,
    private val menuPaddingPx: Float,
    private val itemStepPx: Float,
    private val itemHeightPx: Float,
    private val contentAlpha: State<Float>,
    private val highlightedIndex: MutableIntState,
) : PointerInputEventHandler {
    /**
     * Suspends for as long as the pointer input lives, because the drag loop never returns on its
     * own.
     */
    override suspend fun PointerInputScope.invoke() {
        awaitPointerEventScope {
            morphingLiquidAddMenuDrag(
                actions = actions,
                touching = touching,
                menuPaddingPx = menuPaddingPx,
                itemStepPx = itemStepPx,
                itemHeightPx = itemHeightPx,
                contentAlpha = contentAlpha,
                highlightedIndex = highlightedIndex,
            )
        }
    }
}
