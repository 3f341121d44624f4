/*
 * Fits a slot that passes an animation scope and a HomeMode on each call, as animated content does
 * for its target state. The tab arguments are fixed at construction; the mode can differ from call
 * to call.
 */
package com.example.courseschedule

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import com.kyant.backdrop.Backdrop

// Holds the captured arguments and forwards them, with the animation scope, target mode and composer, to the lambda body.
class HomeModeTabsLambda(
    val state: AppState,
    val selectedIndex: Int,
    val tabCount: Int,
    val activeColor: Long,
    val inactiveColor: Long,
    val backdrop: Backdrop,
    val onSelect: Function1<*, *>,
    val content: Function3<*, *, *, *>,
    val progress: Float,
    val tabBackdrop: Backdrop,
    val indexState: MutableIntState
) : Function4<AnimatedContentScope, HomeMode, Composer, Int, Any?> {

    override fun invoke(scope: AnimatedContentScope, mode: HomeMode, composer: Composer, flags: Int): Any? {
        // indexState is a mutable holder, so the body reads its current Int when it runs, not the
        // value it had at construction.
        return composeHomeModeTabs(state, selectedIndex, tabCount, activeColor, inactiveColor, backdrop, onSelect, content, progress, tabBackdrop, indexState, scope, mode, composer, flags)
    }
}
