package com.example.courseschedule

import androidx.compose.runtime.Composer
import com.kyant.backdrop.Backdrop

// Holds the captured arguments and forwards them, with the composer, to the lambda body.
class ImportSelectDropdownLambda(
    val label: String,
    val options: List<*>,
    val selected: Any?,
    val onSelect: Function1<*, *>,
    val backdrop: Backdrop,
    val config: ScheduleConfigEntity,
    val optionLabel: Function1<*, *>,
    val changed: Int,
    val defaults: Int
) : Function2<Composer, Int, Any?> {

    /**
     * The selected value is untyped and may be null. It is forwarded as is, with the captured
     * changed and defaults values placed before the per-call composer and flags.
     */
    override fun invoke(composer: Composer, flags: Int): Any? {
        return composeImportSelectDropdown(label, options, selected, onSelect, backdrop, config, optionLabel, changed, defaults, composer, flags)
    }
}
