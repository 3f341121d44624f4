/*
 * Captures twenty-nine values and replays them as thirty-one arguments to
 * composeScheduleSettingsForm, adding the Composer and Int from each invoke. After the AppState
 * and backdrop, the next fourteen alternate a String or Boolean with a Function1. Then come three
 * Function0 callbacks, a list, another Function1, a Boolean, a String, a Float and five Ints.
 */
package com.example.courseschedule

import androidx.compose.runtime.Composer
import com.kyant.backdrop.Backdrop

// Holds the captured arguments and forwards them, with the composer arguments, on invocation.
class ScheduleSettingsFormLambda(appState: AppState, backdrop: Backdrop, str: String, function1: Function1<*, *>, str2: String, function12: Function1<*, *>, z: Boolean, function13: Function1<*, *>, z2: Boolean, function14: Function1<*, *>, str3: String, function15: Function1<*, *>, str4: String, function16: Function1<*, *>, str5: String, function17: Function1<*, *>, function0: Function0<*>, list: List<*>, function18: Function1<*, *>, i: Int, z3: Boolean, str6: String, function02: Function0<*>, function03: Function0<*>, f: Float, i2: Int, i3: Int, i4: Int, i5: Int) : Function2<Any?, Any?, Any?> {
    @JvmField val `f$0`: AppState
    @JvmField val `f$1`: Backdrop
    /**
     * Fields are listed in string order of their names, so f$10 comes before f$2, but init assigns
     * them by number. For example, f$10 holds str3, the eleventh constructor argument.
     */
    @JvmField val `f$10`: String
    @JvmField val `f$11`: Function1<*, *>
    @JvmField val `f$12`: String
    @JvmField val `f$13`: Function1<*, *>
    @JvmField val `f$14`: String
    @JvmField val `f$15`: Function1<*, *>
    /**
     * f$16, f$22 and f$23 all have type Function0, so only position separates them.
     */
    @JvmField val `f$16`: Function0<*>
    @JvmField val `f$17`: List<*>
    @JvmField val `f$18`: Function1<*, *>
    @JvmField val `f$19`: Int
    @JvmField val `f$2`: String
    @JvmField val `f$20`: Boolean
    @JvmField val `f$21`: String
    @JvmField val `f$22`: Function0<*>
    @JvmField val `f$23`: Function0<*>
    @JvmField val `f$24`: Float
    /**
     * The four consecutive Ints, f$25 to f$28, come from i2 to i5 in that order. A shift of one
     * among them compiles and goes unnoticed.
     */
    @JvmField val `f$25`: Int
    @JvmField val `f$26`: Int
    @JvmField val `f$27`: Int
    @JvmField val `f$28`: Int
    @JvmField val `f$3`: Function1<*, *>
    @JvmField val `f$4`: String
    @JvmField val `f$5`: Function1<*, *>
    @JvmField val `f$6`: Boolean
    @JvmField val `f$7`: Function1<*, *>
    @JvmField val `f$8`: Boolean
    @JvmField val `f$9`: Function1<*, *>

    init {
        this.`f$0` = appState
        this.`f$1` = backdrop
        this.`f$2` = str
        this.`f$3` = function1
        this.`f$4` = str2
        this.`f$5` = function12
        this.`f$6` = z
        this.`f$7` = function13
        this.`f$8` = z2
        this.`f$9` = function14
        this.`f$10` = str3
        this.`f$11` = function15
        this.`f$12` = str4
        this.`f$13` = function16
        this.`f$14` = str5
        this.`f$15` = function17
        this.`f$16` = function0
        this.`f$17` = list
        this.`f$18` = function18
        this.`f$19` = i
        this.`f$20` = z3
        this.`f$21` = str6
        this.`f$22` = function02
        this.`f$23` = function03
        this.`f$24` = f
        this.`f$25` = i2
        this.`f$26` = i3
        this.`f$27` = i4
        this.`f$28` = i5
    }

    /**
     * Only position binds each field to its parameter. Swapping two fields of the same type, such
     * as two of f$25 to f$28, or two of the Function1 fields, still compiles.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return composeScheduleSettingsForm(this.`f$0`, this.`f$1`, this.`f$2`, this.`f$3`, this.`f$4`, this.`f$5`, this.`f$6`, this.`f$7`, this.`f$8`, this.`f$9`, this.`f$10`, this.`f$11`, this.`f$12`, this.`f$13`, this.`f$14`, this.`f$15`, this.`f$16`, this.`f$17`, this.`f$18`, this.`f$19`, this.`f$20`, this.`f$21`, this.`f$22`, this.`f$23`, this.`f$24`, this.`f$25`, this.`f$26`, this.`f$27`, this.`f$28`, obj as Composer, obj2 as Int)
    }
}
