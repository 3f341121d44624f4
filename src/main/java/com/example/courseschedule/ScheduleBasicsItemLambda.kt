/*
 * Captures thirteen values: a backdrop, the AppState, three Strings, two Booleans, one Int and
 * five Function1 callbacks. Each invoke adds a LazyItemScope, a Composer and an Int, and the
 * sixteen arguments go to composeScheduleBasicsItem. Most Strings and Booleans are followed in the
 * constructor by a Function1, and init keeps that order.
 */
package com.example.courseschedule

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.kyant.backdrop.Backdrop

// Holds the captured arguments and forwards them, with the item scope and composer arguments, on invocation.
class ScheduleBasicsItemLambda(backdrop: Backdrop, appState: AppState, str: String, function1: Function1<*, *>, str2: String, function12: Function1<*, *>, z: Boolean, i: Int, function13: Function1<*, *>, z2: Boolean, function14: Function1<*, *>, str3: String, function15: Function1<*, *>) : Function3<Any?, Any?, Any?, Any?> {
    @JvmField val `f$0`: Backdrop
    @JvmField val `f$1`: AppState
    /**
     * Fields f$10 to f$12 are declared ahead of f$2, yet init fills each field by its number. So
     * f$10 receives function14, the eleventh constructor argument.
     */
    @JvmField val `f$10`: Function1<*, *>
    @JvmField val `f$11`: String
    @JvmField val `f$12`: Function1<*, *>
    @JvmField val `f$2`: String
    @JvmField val `f$3`: Function1<*, *>
    @JvmField val `f$4`: String
    @JvmField val `f$5`: Function1<*, *>
    @JvmField val `f$6`: Boolean
    @JvmField val `f$7`: Int
    @JvmField val `f$8`: Function1<*, *>
    @JvmField val `f$9`: Boolean

    init {
        this.`f$0` = backdrop
        this.`f$1` = appState
        this.`f$2` = str
        this.`f$3` = function1
        this.`f$4` = str2
        this.`f$5` = function12
        this.`f$6` = z
        this.`f$7` = i
        this.`f$8` = function13
        this.`f$9` = z2
        this.`f$10` = function14
        this.`f$11` = str3
        this.`f$12` = function15
    }

    /**
     * Because of the LazyItemScope cast, this object must be invoked with an item scope first. Any
     * other first argument fails the cast.
     */
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        return composeScheduleBasicsItem(this.`f$0`, this.`f$1`, this.`f$2`, this.`f$3`, this.`f$4`, this.`f$5`, this.`f$6`, this.`f$7`, this.`f$8`, this.`f$9`, this.`f$10`, this.`f$11`, this.`f$12`, obj as LazyItemScope, obj2 as Composer, obj3 as Int)
    }
}
