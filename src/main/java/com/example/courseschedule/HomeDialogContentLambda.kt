/*
 * Binds a HomeDialog, three MutableState holders, one State, a backdrop, the ScheduleViewModel and
 * a Context to composeHomeDialogContent. Each invoke forwards those eight values plus its own
 * Composer and Int.
 */
package com.example.courseschedule

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.kyant.backdrop.Backdrop

// Holds the captured arguments and forwards them, with the composer arguments, on invocation.
class HomeDialogContentLambda(homeDialog: HomeDialog, mutableState: MutableState<*>, backdrop: Backdrop, scheduleViewModel: ScheduleViewModel, state: State<*>, context: Context, mutableState2: MutableState<*>, mutableState3: MutableState<*>) : Function2<Any?, Any?, Any?> {
    @JvmField val `f$0`: HomeDialog
    /**
     * This field holds the MutableState object itself rather than its value, so every invoke
     * passes the holder as it stands at call time, not a value read at construction.
     */
    @JvmField val `f$1`: MutableState<*>
    @JvmField val `f$2`: Backdrop
    @JvmField val `f$3`: ScheduleViewModel
    @JvmField val `f$4`: State<*>
    /**
     * The Context stays strongly referenced for as long as this object is reachable.
     */
    @JvmField val `f$5`: Context
    @JvmField val `f$6`: MutableState<*>
    @JvmField val `f$7`: MutableState<*>

    init {
        this.`f$0` = homeDialog
        this.`f$1` = mutableState
        this.`f$2` = backdrop
        this.`f$3` = scheduleViewModel
        this.`f$4` = state
        this.`f$5` = context
        this.`f$6` = mutableState2
        this.`f$7` = mutableState3
    }

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        // Forwarding order must match the composeHomeDialogContent parameters.
        return composeHomeDialogContent(this.`f$0`, this.`f$1`, this.`f$2`, this.`f$3`, this.`f$4`, this.`f$5`, this.`f$6`, this.`f$7`, obj as Composer, obj2 as Int)
    }
}
