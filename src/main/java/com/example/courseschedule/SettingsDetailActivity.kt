/*
 * Shows a single settings page, chosen by the "settings_page" string extra, inside a shared
 * scaffold and theme that follow the saved config. The activity builds a ScheduleViewModel from
 * the application's repository and collects its state. It then routes each SettingsPage value to
 * its screen, passing view-model methods in as save and preview callbacks. The Changelog page's
 * buttons relaunch this same activity with another page name, so each page opens as its own
 * activity on the back stack.
 */
package com.example.courseschedule

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewmodel.compose.viewModel

class SettingsDetailActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Lets content draw behind the system bars, matching the edge-to-edge call above; the
        // scaffold's backdrop is then handed to every page.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            val app = application as CourseScheduleApp
            // Scoped to this activity, so recomposition reuses the same instance, while every
            // relaunched page builds its own.
            val viewModel: ScheduleViewModel = viewModel(factory = ScheduleViewModelFactory(app, app.repository))
            // A missing extra falls back to General; a name that is not a SettingsPage constant
            // makes valueOf throw IllegalArgumentException.
            val section = SettingsPage.valueOf(intent.getStringExtra("settings_page") ?: SettingsPage.General.name)
            // Each new state recomposes both the theme and the current page.
            val state by viewModel.state.collectAsState()
            CourseScheduleTheme(config = state.config) {
                DetailActivityScaffold(
                    title = section.title(),
                    config = state.config,
                    onBack = { finish() },
                ) { backdrop ->
                    when (section) {
                        SettingsPage.General -> GeneralSettingsScreen(
                            state = state,
                            backdrop = backdrop,
                            onSavePersonalization = viewModel::savePersonalization,
                        )

                        // Schedule and Notifications share ScheduleConfigScreen and differ only in
                        // the section passed.
                        SettingsPage.Schedule -> ScheduleConfigScreen(
                            state = state,
                            backdrop = backdrop,
                            section = SettingsSection.Schedule,
                            onSaveConfig = viewModel::saveConfig,
                            onPreviewLiveUpdate = viewModel::previewLiveUpdate,
                        )

                        SettingsPage.Notifications -> ScheduleConfigScreen(
                            state = state,
                            backdrop = backdrop,
                            section = SettingsSection.Notifications,
                            onSaveConfig = viewModel::saveConfig,
                            onPreviewLiveUpdate = viewModel::previewLiveUpdate,
                        )

                        SettingsPage.About -> AboutSettingsScreen(state = state, backdrop = backdrop)
                        // The Download and Donate buttons each start a new instance with that
                        // page's name, so pressing back there finishes it and returns here.
                        SettingsPage.Changelog -> ChangelogSettingsScreen(
                            state = state,
                            backdrop = backdrop,
                            onDownloadUpdate = {
                                startActivity(Intent(this@SettingsDetailActivity, SettingsDetailActivity::class.java).putExtra("settings_page", SettingsPage.Download.name))
                            },
                            onOpenDonate = {
                                startActivity(Intent(this@SettingsDetailActivity, SettingsDetailActivity::class.java).putExtra("settings_page", SettingsPage.Donate.name))
                            },
                        )

                        SettingsPage.Donate -> DonateSettingsScreen(state = state, backdrop = backdrop)
                        SettingsPage.Download -> DownloadUpdateScreen(state = state, backdrop = backdrop)
                        // Root receives an empty onOpenPage lambda, so picking a page from it here
                        // starts nothing.
                        SettingsPage.Root -> SettingsRootScreen(state = state, backdrop = backdrop, onOpenPage = { })
                    }
                }
            }
        }
    }
}
