/*
 * Binds the notification toggle, its text, the notification mode and the chip text mode, each
 * paired with its change callback, so that a lazy list item slot can draw the settings. Each value
 * is captured at construction; changes reach the app only through the callbacks.
 */
package com.example.courseschedule

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.kyant.backdrop.Backdrop

// Holds the captured arguments and forwards them, with the item scope and composer, to the lambda body.
class NotificationSettingsItemLambda(
    val backdrop: Backdrop,
    val state: AppState,
    val enabled: Boolean,
    val onEnabledChange: Function1<*, *>,
    val text: String,
    val onTextChange: Function1<*, *>,
    val notificationMode: NotificationMode,
    val onNotificationModeChange: Function1<*, *>,
    val liveUpdateChipTextMode: LiveUpdateChipTextMode,
    val onLiveUpdateChipTextModeChange: Function1<*, *>
) : Function3<LazyItemScope, Composer, Int, Any?> {

    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int): Any? {
        // The four callbacks are all Function1 of star type, so putting them in the wrong position
        // still compiles; each must stay next to the value it changes.
        return composeNotificationSettingsItem(backdrop, state, enabled, onEnabledChange, text, onTextChange, notificationMode, onNotificationModeChange, liveUpdateChipTextMode, onLiveUpdateChipTextModeChange, scope, composer, flags)
    }
}
