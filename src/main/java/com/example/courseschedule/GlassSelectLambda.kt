/*
 * Binds nine values to composeGlassSelect: a String, a list, a nullable value, two Function1
 * callbacks, a backdrop, a config entity and two Ints. Every invoke reuses those nine and appends
 * its own Composer and Int, for eleven arguments.
 */
package com.example.courseschedule

import androidx.compose.runtime.Composer
import com.kyant.backdrop.Backdrop

// Holds the captured arguments and forwards them, with the composer arguments, on invocation.
class GlassSelectLambda(str: String, list: List<*>, value: Any?, function1: Function1<*, *>, function12: Function1<*, *>, backdrop: Backdrop, scheduleConfigEntity: ScheduleConfigEntity, i: Int, i2: Int) : Function2<Any?, Any?, Any?> {
    @JvmField val `f$0`: String
    @JvmField val `f$1`: List<*>
    /**
     * This is the only nullable capture. A null here is stored and forwarded as it is, with no
     * check in this class.
     */
    @JvmField val `f$2`: Any?
    @JvmField val `f$3`: Function1<*, *>
    /**
     * f$3 and f$4 are both Function1, and f$7 and f$8 are both Int. Swapping either pair still
     * compiles, so nothing but their position keeps each one tied to the right parameter.
     */
    @JvmField val `f$4`: Function1<*, *>
    @JvmField val `f$5`: Backdrop
    @JvmField val `f$6`: ScheduleConfigEntity
    @JvmField val `f$7`: Int
    @JvmField val `f$8`: Int

    init {
        this.`f$0` = str
        this.`f$1` = list
        this.`f$2` = value
        this.`f$3` = function1
        this.`f$4` = function12
        this.`f$5` = backdrop
        this.`f$6` = scheduleConfigEntity
        this.`f$7` = i
        this.`f$8` = i2
    }

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        // Argument order must match the composeGlassSelect parameter list exactly.
        return composeGlassSelect(this.`f$0`, this.`f$1`, this.`f$2`, this.`f$3`, this.`f$4`, this.`f$5`, this.`f$6`, this.`f$7`, this.`f$8`, obj as Composer, obj2 as Int)
    }
}
