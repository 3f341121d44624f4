/*
 * Gathers the import panel's state, adapter, web view, bridge and callbacks so the panel can be
 * drawn from a slot that supplies only a composer and an Int. No receiver scope is involved.
 */
package com.example.courseschedule

import android.webkit.WebView
import androidx.compose.runtime.Composer
import com.kyant.backdrop.Backdrop

// Holds the captured arguments and forwards them, with the composer, to the lambda body.
class EduImportPanelLambda(
    val state: AppState,
    val eduAdapter: EduAdapter,
    val backdrop: Backdrop,
    val url: String,
    val webView: WebView,
    val onUrlChange: Function1<*, *>,
    val status: String,
    val onStatusChange: Function1<*, *>,
    val eduImportBridge: EduImportBridge,
    val loading: Boolean,
    val onImport: Function1<*, *>,
    val changed: Int,
    val changed1: Int,
    val defaults: Int
) : Function2<Composer, Int, Any?> {

    override fun invoke(composer: Composer, flags: Int): Any? {
        // Two groups of Int flags reach the body: changed, changed1 and defaults are fixed at
        // construction, while flags comes with each call.
        return composeEduImportPanel(state, eduAdapter, backdrop, url, webView, onUrlChange, status, onStatusChange, eduImportBridge, loading, onImport, changed, changed1, defaults, composer, flags)
    }
}
