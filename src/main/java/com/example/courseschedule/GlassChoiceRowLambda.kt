/*
 * Binds six values to composeGlassChoiceRow: an Int, a DockAlignment array, a backdrop, a config
 * entity, a Function1 and a map. Each invoke adds its own Composer and Int, making eight
 * arguments.
 */
package com.example.courseschedule

import androidx.compose.runtime.Composer
import com.kyant.backdrop.Backdrop

// Holds the captured arguments and forwards them, with the composer arguments, on invocation.
class GlassChoiceRowLambda(i: Int, dockAlignmentArr: Array<DockAlignment>, backdrop: Backdrop, scheduleConfigEntity: ScheduleConfigEntity, function1: Function1<*, *>, map: Map<*, *>) : Function2<Any?, Any?, Any?> {
    @JvmField val `f$0`: Int
    /**
     * This field keeps the array reference it was given, not a copy, so any later change to that
     * array's elements is seen by every later invoke.
     */
    @JvmField val `f$1`: Array<DockAlignment>
    @JvmField val `f$2`: Backdrop
    @JvmField val `f$3`: ScheduleConfigEntity
    @JvmField val `f$4`: Function1<*, *>
    @JvmField val `f$5`: Map<*, *>

    init {
        this.`f$0` = i
        this.`f$1` = dockAlignmentArr
        this.`f$2` = backdrop
        this.`f$3` = scheduleConfigEntity
        this.`f$4` = function1
        this.`f$5` = map
    }

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        // Argument order must follow the composeGlassChoiceRow parameters.
        return composeGlassChoiceRow(this.`f$0`, this.`f$1`, this.`f$2`, this.`f$3`, this.`f$4`, this.`f$5`, obj as Composer, obj2 as Int)
    }
}
