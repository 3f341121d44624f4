/*
 * Captures the screen, both pages, the home mode and the open, close, back and toggle callbacks so
 * the main scaffold can be drawn from a slot supplying a composer and an Int. The captured changed
 * and defaults travel alongside.
 */
package com.example.courseschedule

import androidx.compose.runtime.Composer
import com.kyant.backdrop.Backdrop

// Holds the captured arguments and forwards them, with the composer, to the lambda body.
class MainScaffoldLambda(
    val screen: Screen,
    val state: AppState,
    val settingsPage: SettingsPage,
    val eduImportPage: EduImportPage,
    val backdrop: Backdrop,
    val homeMode: HomeMode,
    val onHomeModeChange: Function1<*, *>,
    val enabled: Boolean,
    val onToggle: Function1<*, *>,
    val onBack: Function0<*>,
    val visible: Boolean,
    val onOpen: Function0<*>,
    val onClose: Function0<*>,
    val changed: Int,
    val defaults: Int
) : Function2<Composer, Int, Any?> {

    override fun invoke(composer: Composer, flags: Int): Any? {
        // The three Function0 callbacks, onBack, onOpen and onClose, sit apart in the list, and
        // only their order tells them apart.
        return composeMainScaffold(screen, state, settingsPage, eduImportPage, backdrop, homeMode, onHomeModeChange, enabled, onToggle, onBack, visible, onOpen, onClose, changed, defaults, composer, flags)
    }
}
