/*
 * Captures a course, the app state, save and dismiss callbacks and per-field state holders so that
 * a lazy list item can draw the course form. The fields hold the MutableState objects themselves,
 * not their contents, so the body sees current field values whenever it runs.
 */
package com.example.courseschedule

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.kyant.backdrop.Backdrop

// Holds the captured arguments and forwards them, with the item scope and composer, to the lambda body.
class CourseFormLambda(
    val course: CourseEntity,
    val state: AppState,
    val onDismiss: Function0<*>,
    val nameState: MutableState<*>,
    val days: List<*>,
    val periods: List<*>,
    val onSave: Function1<*, *>,
    val teacherState: MutableState<*>,
    val locationState: MutableState<*>,
    val dayState: MutableState<*>,
    val startState: MutableState<*>,
    val endState: MutableState<*>,
    val backdrop: Backdrop,
    val weeksState: MutableState<*>
) : Function3<LazyItemScope, Composer, Int, Any?> {

    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int): Any? {
        // The name, teacher, location, day, start, end and weeks holders are interleaved with
        // other arguments here. A reorder that keeps the types still compiles but wires the wrong
        // holder, because every holder is a MutableState of star type.
        return composeCourseForm(course, state, onDismiss, nameState, days, periods, onSave, teacherState, locationState, dayState, startState, endState, backdrop, weeksState, scope, composer, flags)
    }
}
