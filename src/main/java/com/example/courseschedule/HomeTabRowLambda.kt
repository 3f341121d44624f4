package com.example.courseschedule

import androidx.compose.runtime.Composer
import com.kyant.backdrop.Backdrop

// Holds the captured arguments and forwards them, with the composer arguments, on invocation.
class HomeTabRowLambda(i: Int, list: List<*>, function1: Function1<*, *>, backdrop: Backdrop, f: Float, scheduleConfigEntity: ScheduleConfigEntity) : Function2<Any?, Any?, Any?> {
    /**
     * All six captured values are stored once and never reassigned.
     */
    @JvmField val `f$0`: Int
    @JvmField val `f$1`: List<*>
    @JvmField val `f$2`: Function1<*, *>
    @JvmField val `f$3`: Backdrop
    @JvmField val `f$4`: Float
    @JvmField val `f$5`: ScheduleConfigEntity

    init {
        this.`f$0` = i
        this.`f$1` = list
        this.`f$2` = function1
        this.`f$3` = backdrop
        this.`f$4` = f
        this.`f$5` = scheduleConfigEntity
    }

    /**
     * Non-Composer or non-Int arguments fail at the casts with ClassCastException.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        // Argument order here must match the composeHomeTabRow signature.
        return composeHomeTabRow(this.`f$0`, this.`f$1`, this.`f$2`, this.`f$3`, this.`f$4`, this.`f$5`, obj as Composer, obj2 as Int)
    }
}
