/*
 * Captures the selection, a progress Float, two colors and two backdrops for the tab switcher so
 * that a slot supplying a composer and an Int can draw it. It also captures the changed and
 * defaults flags.
 */
package com.example.courseschedule

import androidx.compose.runtime.Composer
import com.kyant.backdrop.Backdrop

// Holds the captured arguments and forwards them, with the composer, to the lambda body.
class HomeHeightnessUnionTabSwitcherLambda(
    val state: AppState,
    val selectedIndex: Int,
    val progress: Float,
    val activeColor: Long,
    val inactiveColor: Long,
    val backdrop: Backdrop,
    val tabBackdrop: Backdrop,
    val onSelect: Function1<*, *>,
    val content: Function3<*, *, *, *>,
    val changed: Int,
    val defaults: Int
) : Function2<Composer, Int, Any?> {

    override fun invoke(composer: Composer, flags: Int): Any? {
        // Backdrop and tabBackdrop share a type and differ only by position, so swapping them
        // still compiles.
        return composeHomeHeightnessUnionTabSwitcher(state, selectedIndex, progress, activeColor, inactiveColor, backdrop, tabBackdrop, onSelect, content, changed, defaults, composer, flags)
    }
}
