/*
 * Captures sixteen values and forwards them to composeWeekCourseLayers as eighteen arguments,
 * together with the Composer and Int given to invoke. Its captures overlap WeekCourseCardLambda's:
 * a backdrop, a config entity, an Animatable, a Function2, two Floats and some Ints. Where that
 * class holds one CourseEntity with a list and one Long, this one holds two lists and two Longs.
 */
package com.example.courseschedule

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composer
import com.kyant.backdrop.Backdrop

// Holds the captured arguments and forwards them, with the composer arguments, on invocation.
class WeekCourseLayersLambda(list: List<*>, list2: List<*>, f: Float, j: Long, j2: Long, backdrop: Backdrop, scheduleConfigEntity: ScheduleConfigEntity, i: Int, z: Boolean, i2: Int, animatable: Animatable<*, *>, f2: Float, function2: Function2<*, *, *>, i3: Int, i4: Int, i5: Int) : Function2<Any?, Any?, Any?> {
    @JvmField val `f$0`: List<*>
    /**
     * Both lists are star-projected List<*>, so swapping them produces no compile error. f$0 must
     * take list and f$1 must take list2.
     */
    @JvmField val `f$1`: List<*>
    @JvmField val `f$10`: Animatable<*, *>
    @JvmField val `f$11`: Float
    @JvmField val `f$12`: Function2<*, *, *>
    @JvmField val `f$13`: Int
    @JvmField val `f$14`: Int
    @JvmField val `f$15`: Int
    @JvmField val `f$2`: Float
    @JvmField val `f$3`: Long
    /**
     * The same holds for the two Longs: f$3 takes j and f$4 takes j2, and reversing them still
     * compiles.
     */
    @JvmField val `f$4`: Long
    @JvmField val `f$5`: Backdrop
    @JvmField val `f$6`: ScheduleConfigEntity
    @JvmField val `f$7`: Int
    @JvmField val `f$8`: Boolean
    /**
     * The five Ints are f$7, f$9, f$13, f$14 and f$15, filled from i through i5 in that order.
     */
    @JvmField val `f$9`: Int

    init {
        this.`f$0` = list
        this.`f$1` = list2
        this.`f$2` = f
        this.`f$3` = j
        this.`f$4` = j2
        this.`f$5` = backdrop
        this.`f$6` = scheduleConfigEntity
        this.`f$7` = i
        this.`f$8` = z
        this.`f$9` = i2
        this.`f$10` = animatable
        this.`f$11` = f2
        this.`f$12` = function2
        this.`f$13` = i3
        this.`f$14` = i4
        this.`f$15` = i5
    }

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        // If obj2 is null or not an Int, the cast throws before composeWeekCourseLayers is called,
        // and this object returns nothing in that case.
        return composeWeekCourseLayers(this.`f$0`, this.`f$1`, this.`f$2`, this.`f$3`, this.`f$4`, this.`f$5`, this.`f$6`, this.`f$7`, this.`f$8`, this.`f$9`, this.`f$10`, this.`f$11`, this.`f$12`, this.`f$13`, this.`f$14`, this.`f$15`, obj as Composer, obj2 as Int)
    }
}
