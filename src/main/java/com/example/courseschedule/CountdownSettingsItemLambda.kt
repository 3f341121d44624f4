/*
 * Packs the countdown settings values and their change callbacks into one object that fits a slot
 * taking a lazy list item scope, a composer and an Int. Each call hands the same captured values
 * to the body together with the arguments supplied at that moment.
 */
package com.example.courseschedule

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.kyant.backdrop.Backdrop

// Holds the captured arguments and forwards them, with the item scope and composer, to the lambda body.
class CountdownSettingsItemLambda(
    val backdrop: Backdrop,
    val state: AppState,
    val title: String,
    val onTitleChange: Function1<*, *>,
    val date: String,
    val onDateChange: Function1<*, *>,
    val enabled: Boolean,
    val count: Int,
    val onEnabledChange: Function1<*, *>,
    val note: String,
    val onNoteChange: Function1<*, *>
) : Function3<LazyItemScope, Composer, Int, Any?> {

    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int): Any? {
        // The captured values go first, in constructor order, and the call-time scope, composer
        // and flags go last; the body's result is returned unchanged.
        return composeCountdownSettingsItem(backdrop, state, title, onTitleChange, date, onDateChange, enabled, count, onEnabledChange, note, onNoteChange, scope, composer, flags)
    }
}
