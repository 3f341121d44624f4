/*
 * Fixes ten values when the object is built, and every invoke hands that same set to
 * composeDayCourseCard together with that call's Composer and Int, twelve arguments in all. It
 * returns whatever composeDayCourseCard returns, as Any?. Values enter only through the
 * constructor, and the fields cannot be reassigned afterwards.
 */
package com.example.courseschedule

import androidx.compose.runtime.Composer
import com.kyant.backdrop.Backdrop

// Holds the captured arguments and forwards them, with the composer arguments, on invocation.
class DayCourseCardLambda(courseEntity: CourseEntity, list: List<*>, z: Boolean, z2: Boolean, j: Long, backdrop: Backdrop, scheduleConfigEntity: ScheduleConfigEntity, function1: Function1<*, *>, i: Int, i2: Int) : Function2<Any?, Any?, Any?> {
    @JvmField val `f$0`: CourseEntity
    @JvmField val `f$1`: List<*>
    /**
     * The two Booleans sit next to each other in f$2 and f$3, and the two Ints sit in f$8 and f$9.
     * If either pair is swapped in init or invoke, the code still compiles.
     */
    @JvmField val `f$2`: Boolean
    @JvmField val `f$3`: Boolean
    @JvmField val `f$4`: Long
    @JvmField val `f$5`: Backdrop
    @JvmField val `f$6`: ScheduleConfigEntity
    @JvmField val `f$7`: Function1<*, *>
    @JvmField val `f$8`: Int
    @JvmField val `f$9`: Int

    init {
        this.`f$0` = courseEntity
        this.`f$1` = list
        this.`f$2` = z
        this.`f$3` = z2
        this.`f$4` = j
        this.`f$5` = backdrop
        this.`f$6` = scheduleConfigEntity
        this.`f$7` = function1
        this.`f$8` = i
        this.`f$9` = i2
    }

    /**
     * Both casts are checked only at run time. An obj that is not a Composer, or an obj2 that is
     * null or not an Int, throws before composeDayCourseCard is entered.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        // Argument positions must stay aligned with the composeDayCourseCard parameters.
        return composeDayCourseCard(this.`f$0`, this.`f$1`, this.`f$2`, this.`f$3`, this.`f$4`, this.`f$5`, this.`f$6`, this.`f$7`, this.`f$8`, this.`f$9`, obj as Composer, obj2 as Int)
    }
}
