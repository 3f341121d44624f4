/*
 * Fixes the tab switcher's selection, tab count, colors, backdrop, select callback and tab content
 * so that a composer-and-Int slot can draw it. The captured changed value stays the same across
 * calls.
 */
package com.example.courseschedule

import androidx.compose.runtime.Composer
import com.kyant.backdrop.Backdrop

// Holds the captured arguments and forwards them, with the composer, to the lambda body.
class HomeBackdropBlurUnionTabSwitcherLambda(
    val state: AppState,
    val selectedIndex: Int,
    val tabCount: Int,
    val activeColor: Long,
    val inactiveColor: Long,
    val backdrop: Backdrop,
    val onSelect: Function1<*, *>,
    val content: Function3<*, *, *, *>,
    val changed: Int
) : Function2<Composer, Int, Any?> {

    override fun invoke(composer: Composer, flags: Int): Any? {
        // Only the composer and flags vary between calls; every other argument is the value
        // captured at construction.
        return composeHomeBackdropBlurUnionTabSwitcher(state, selectedIndex, tabCount, activeColor, inactiveColor, backdrop, onSelect, content, changed, composer, flags)
    }
}
