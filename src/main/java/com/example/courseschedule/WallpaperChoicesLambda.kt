package com.example.courseschedule

import android.content.Context
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.kyant.backdrop.Backdrop

// Holds the captured arguments and forwards them, with the scope and composer, to the lambda body.
class WallpaperChoicesLambda(
    val backdrop: Backdrop,
    val context: Context,
    val state: AppState,
    val onChange: Function1<*, *>,
    val selectedState: MutableState<*>,
    val expandedState: MutableState<*>
) : Function3<FlowRowScope, Composer, Int, Any?> {

    /**
     * The scope and composer come from the caller on each call, while the six captured values stay
     * fixed from construction. Reordering the two MutableState arguments would silently swap their
     * roles.
     */
    override fun invoke(scope: FlowRowScope, composer: Composer, flags: Int): Any? {
        return composeWallpaperChoices(backdrop, context, state, onChange, selectedState, expandedState, scope, composer, flags)
    }
}
