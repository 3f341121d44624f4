/*
 * Binds eleven values to composePeriodRangeSelect: a String, a list, three Function1 callbacks, a
 * backdrop, a config entity and four Ints. Each invoke appends its Composer and Int, for thirteen
 * arguments.
 */
package com.example.courseschedule

import androidx.compose.runtime.Composer
import com.kyant.backdrop.Backdrop

// Holds the captured arguments and forwards them, with the composer arguments, on invocation.
class PeriodRangeSelectLambda(str: String, list: List<*>, i: Int, i2: Int, function1: Function1<*, *>, function12: Function1<*, *>, backdrop: Backdrop, scheduleConfigEntity: ScheduleConfigEntity, function13: Function1<*, *>, i3: Int, i4: Int) : Function2<Any?, Any?, Any?> {
    @JvmField val `f$0`: String
    @JvmField val `f$1`: List<*>
    /**
     * This field is declared out of numeric order, but init stores i4, the eleventh constructor
     * argument, here, and invoke passes it eleventh. Declaration order affects neither step.
     */
    @JvmField val `f$10`: Int
    @JvmField val `f$2`: Int
    @JvmField val `f$3`: Int
    @JvmField val `f$4`: Function1<*, *>
    @JvmField val `f$5`: Function1<*, *>
    @JvmField val `f$6`: Backdrop
    @JvmField val `f$7`: ScheduleConfigEntity
    /**
     * The three Function1 callbacks, f$4, f$5 and f$8, share one erased type. Their positions
     * alone keep each one paired with the right composePeriodRangeSelect parameter.
     */
    @JvmField val `f$8`: Function1<*, *>
    @JvmField val `f$9`: Int

    init {
        this.`f$0` = str
        this.`f$1` = list
        this.`f$2` = i
        this.`f$3` = i2
        this.`f$4` = function1
        this.`f$5` = function12
        this.`f$6` = backdrop
        this.`f$7` = scheduleConfigEntity
        this.`f$8` = function13
        this.`f$9` = i3
        this.`f$10` = i4
    }

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return composePeriodRangeSelect(this.`f$0`, this.`f$1`, this.`f$2`, this.`f$3`, this.`f$4`, this.`f$5`, this.`f$6`, this.`f$7`, this.`f$8`, this.`f$9`, this.`f$10`, obj as Composer, obj2 as Int)
    }
}
