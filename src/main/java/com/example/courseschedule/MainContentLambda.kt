/*
 * Captures twenty values and feeds them to composeMainContent on each invoke. They are two layer
 * backdrops, a backdrop, a Context, the ScheduleViewModel, an activity-result launcher, a
 * MutableFloatState and thirteen State or MutableState holders. Unlike the two-argument wrappers,
 * invoke takes three arguments, with the PaddingValues ahead of the Composer and Int, which makes
 * a twenty-three-argument call. The holders are stored as objects, so each invoke passes the same
 * holders rather than values read when this object was built.
 */
package com.example.courseschedule

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.kyant.backdrop.Backdrop
import com.kyant.backdrop.backdrops.LayerBackdrop

// Holds the captured arguments and forwards them, with the padding and composer arguments, on invocation.
class MainContentLambda(layerBackdrop: LayerBackdrop, layerBackdrop2: LayerBackdrop, backdrop: Backdrop, mutableState: MutableState<*>, state: State<*>, state2: State<*>, state3: State<*>, context: Context, scheduleViewModel: ScheduleViewModel, mutableState2: MutableState<*>, mutableFloatState: MutableFloatState, mutableState3: MutableState<*>, mutableState4: MutableState<*>, mutableState5: MutableState<*>, mutableState6: MutableState<*>, mutableState7: MutableState<*>, mutableState8: MutableState<*>, mutableState9: MutableState<*>, managedActivityResultLauncher: ManagedActivityResultLauncher<*, *>, state4: State<*>) : Function3<Any?, Any?, Any?, Any?> {
    @JvmField val `f$0`: LayerBackdrop
    /**
     * The two LayerBackdrop parameters share a type, so swapping them at the construction site
     * compiles without complaint. Only position tells f$0 from f$1.
     */
    @JvmField val `f$1`: LayerBackdrop
    @JvmField val `f$2`: Backdrop
    @JvmField val `f$3`: MutableState<*>
    @JvmField val `f$4`: State<*>
    @JvmField val `f$5`: State<*>
    @JvmField val `f$6`: State<*>
    @JvmField val `f$7`: Context
    @JvmField val `f$8`: ScheduleViewModel
    @JvmField val `f$9`: MutableState<*>
    /**
     * The MutableFloatState sits at f$10, between the MutableState in f$9 and the run of seven
     * MutableState fields from f$11 to f$17.
     */
    @JvmField val `f$10`: MutableFloatState
    @JvmField val `f$11`: MutableState<*>
    @JvmField val `f$12`: MutableState<*>
    @JvmField val `f$13`: MutableState<*>
    @JvmField val `f$14`: MutableState<*>
    @JvmField val `f$15`: MutableState<*>
    @JvmField val `f$16`: MutableState<*>
    @JvmField val `f$17`: MutableState<*>
    /**
     * The launcher is kept with star-projected input and output types and is forwarded unchanged.
     */
    @JvmField val `f$18`: ManagedActivityResultLauncher<*, *>
    @JvmField val `f$19`: State<*>

    init {
        this.`f$0` = layerBackdrop
        this.`f$1` = layerBackdrop2
        this.`f$2` = backdrop
        this.`f$3` = mutableState
        this.`f$4` = state
        this.`f$5` = state2
        this.`f$6` = state3
        this.`f$7` = context
        this.`f$8` = scheduleViewModel
        this.`f$9` = mutableState2
        this.`f$10` = mutableFloatState
        this.`f$11` = mutableState3
        this.`f$12` = mutableState4
        this.`f$13` = mutableState5
        this.`f$14` = mutableState6
        this.`f$15` = mutableState7
        this.`f$16` = mutableState8
        this.`f$17` = mutableState9
        this.`f$18` = managedActivityResultLauncher
        this.`f$19` = state4
    }

    /**
     * obj must be a PaddingValues, obj2 a Composer and obj3 an Int. A mismatch in any of them
     * makes the cast throw before composeMainContent is entered.
     */
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        return composeMainContent(this.`f$0`, this.`f$1`, this.`f$2`, this.`f$3`, this.`f$4`, this.`f$5`, this.`f$6`, this.`f$7`, this.`f$8`, this.`f$9`, this.`f$10`, this.`f$11`, this.`f$12`, this.`f$13`, this.`f$14`, this.`f$15`, this.`f$16`, this.`f$17`, this.`f$18`, this.`f$19`, obj as PaddingValues, obj2 as Composer, obj3 as Int)
    }
}
