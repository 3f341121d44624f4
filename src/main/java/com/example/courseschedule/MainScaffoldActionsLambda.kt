/*
 * Binds a Screen, a backdrop, the AppState, two Booleans, two Function0 callbacks, two Function1
 * callbacks and a HomeMode to composeMainScaffoldActions. Each invoke adds a RowScope, a Composer
 * and an Int, making thirteen arguments.
 */
package com.example.courseschedule

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import com.kyant.backdrop.Backdrop

// Holds the captured arguments and forwards them, with the row scope and composer arguments, on invocation.
class MainScaffoldActionsLambda(screen: Screen, backdrop: Backdrop, appState: AppState, z: Boolean, function0: Function0<*>, z2: Boolean, function1: Function1<*, *>, function02: Function0<*>, homeMode: HomeMode, function12: Function1<*, *>) : Function3<Any?, Any?, Any?, Any?> {
    @JvmField val `f$0`: Screen
    @JvmField val `f$1`: Backdrop
    @JvmField val `f$2`: AppState
    @JvmField val `f$3`: Boolean
    @JvmField val `f$4`: Function0<*>
    @JvmField val `f$5`: Boolean
    @JvmField val `f$6`: Function1<*, *>
    /**
     * f$4 and f$7 are both Function0, and f$3 and f$5 are both Boolean. The compiler cannot catch
     * either pair being swapped, so the order in init and in invoke must stay matched.
     */
    @JvmField val `f$7`: Function0<*>
    @JvmField val `f$8`: HomeMode
    @JvmField val `f$9`: Function1<*, *>

    init {
        this.`f$0` = screen
        this.`f$1` = backdrop
        this.`f$2` = appState
        this.`f$3` = z
        this.`f$4` = function0
        this.`f$5` = z2
        this.`f$6` = function1
        this.`f$7` = function02
        this.`f$8` = homeMode
        this.`f$9` = function12
    }

    /**
     * The first argument is cast to RowScope, so this object works only when a RowScope is passed
     * in that slot. Anything else throws.
     */
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        return composeMainScaffoldActions(this.`f$0`, this.`f$1`, this.`f$2`, this.`f$3`, this.`f$4`, this.`f$5`, this.`f$6`, this.`f$7`, this.`f$8`, this.`f$9`, obj as RowScope, obj2 as Composer, obj3 as Int)
    }
}
