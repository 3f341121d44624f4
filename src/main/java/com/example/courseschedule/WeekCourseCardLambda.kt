/*
 * Captures seventeen values for composeWeekCourseCard: a CourseEntity, a list, two Floats, a Long,
 * a backdrop, a config entity, a Boolean, an Animatable, a Function2 and seven Ints. It forwards
 * them with the Composer and Int from each invoke, nineteen arguments in all. The values never
 * change after construction, so repeated invokes differ only in those last two arguments.
 */
package com.example.courseschedule

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composer
import com.kyant.backdrop.Backdrop

// Holds the captured arguments and forwards them, with the composer arguments, on invocation.
class WeekCourseCardLambda(courseEntity: CourseEntity, list: List<*>, f: Float, j: Long, backdrop: Backdrop, scheduleConfigEntity: ScheduleConfigEntity, i: Int, z: Boolean, i2: Int, i3: Int, animatable: Animatable<*, *>, f2: Float, i4: Int, function2: Function2<*, *, *>, i5: Int, i6: Int, i7: Int) : Function2<Any?, Any?, Any?> {
    @JvmField val `f$0`: CourseEntity
    @JvmField val `f$1`: List<*>
    /**
     * The Animatable object itself is kept, so composeWeekCourseCard receives the same instance on
     * every invoke rather than a value taken at construction.
     */
    @JvmField val `f$10`: Animatable<*, *>
    @JvmField val `f$11`: Float
    @JvmField val `f$12`: Int
    /**
     * The Function2 is stored with star-projected types and is passed through without any type
     * check here.
     */
    @JvmField val `f$13`: Function2<*, *, *>
    @JvmField val `f$14`: Int
    @JvmField val `f$15`: Int
    @JvmField val `f$16`: Int
    @JvmField val `f$2`: Float
    @JvmField val `f$3`: Long
    @JvmField val `f$4`: Backdrop
    @JvmField val `f$5`: ScheduleConfigEntity
    /**
     * The seven Ints are placed in f$6, f$8, f$9, f$12, f$14, f$15 and f$16, taking i through i7
     * in order. The Boolean at f$7 and the Animatable, Float and Function2 between them break up
     * the run.
     */
    @JvmField val `f$6`: Int
    @JvmField val `f$7`: Boolean
    @JvmField val `f$8`: Int
    @JvmField val `f$9`: Int

    init {
        this.`f$0` = courseEntity
        this.`f$1` = list
        this.`f$2` = f
        this.`f$3` = j
        this.`f$4` = backdrop
        this.`f$5` = scheduleConfigEntity
        this.`f$6` = i
        this.`f$7` = z
        this.`f$8` = i2
        this.`f$9` = i3
        this.`f$10` = animatable
        this.`f$11` = f2
        this.`f$12` = i4
        this.`f$13` = function2
        this.`f$14` = i5
        this.`f$15` = i6
        this.`f$16` = i7
    }

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return composeWeekCourseCard(this.`f$0`, this.`f$1`, this.`f$2`, this.`f$3`, this.`f$4`, this.`f$5`, this.`f$6`, this.`f$7`, this.`f$8`, this.`f$9`, this.`f$10`, this.`f$11`, this.`f$12`, this.`f$13`, this.`f$14`, this.`f$15`, this.`f$16`, obj as Composer, obj2 as Int)
    }
}
