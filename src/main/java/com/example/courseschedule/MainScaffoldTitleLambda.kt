/*
 * Captures a Screen, a SettingsPage, a backdrop, the AppState and a Function0. On each invoke it
 * passes them, with that call's Composer and Int, to composeMainScaffoldTitle, seven arguments in
 * all.
 */
package com.example.courseschedule

import androidx.compose.runtime.Composer
import com.kyant.backdrop.Backdrop

// Holds the captured arguments and forwards them, with the composer arguments, on invocation.
class MainScaffoldTitleLambda(screen: Screen, settingsPage: SettingsPage, backdrop: Backdrop, appState: AppState, function0: Function0<*>) : Function2<Any?, Any?, Any?> {
    @JvmField val `f$0`: Screen
    @JvmField val `f$1`: SettingsPage
    @JvmField val `f$2`: Backdrop
    @JvmField val `f$3`: AppState
    @JvmField val `f$4`: Function0<*>

    init {
        this.`f$0` = screen
        this.`f$1` = settingsPage
        this.`f$2` = backdrop
        this.`f$3` = appState
        this.`f$4` = function0
    }

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        // The result of composeMainScaffoldTitle is returned unchanged as Any?.
        return composeMainScaffoldTitle(this.`f$0`, this.`f$1`, this.`f$2`, this.`f$3`, this.`f$4`, obj as Composer, obj2 as Int)
    }
}
