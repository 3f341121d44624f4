/*
 * Shows a school picker themed from the shared schedule state, and opens the import screen when a
 * school is tapped. The view model's state flow drives both the theme and the picker, so changes
 * to its config restyle the screen.
 */
package com.example.courseschedule

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewmodel.compose.viewModel

class EduSchoolSelectActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Together with the next line, lets the content draw behind the status and navigation
        // bars.
        enableEdgeToEdge()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            val app = application as CourseScheduleApp
            // The factory supplies the application and its repository; the view model is scoped to
            // this activity, so it survives recomposition and configuration changes.
            val vm: ScheduleViewModel = viewModel(
                factory = ScheduleViewModelFactory(app, app.repository)
            )
            val state by vm.state.collectAsState()
            CourseScheduleTheme(config = state.config) {
                DetailActivityScaffold(
                    title = "选择学校",
                    config = state.config,
                    onBack = remember(this) { { finish() } },
                ) {
                    EduSchoolPickerScreen(
                        state = state,
                        onSchoolClick = remember(this) { { adapter: EduAdapter ->
                            startActivity(
                                Intent(this, EduImportActivity::class.java)
                                    .putExtra("edu_adapter", adapter.toIntentKey())
                            )
                        } },
                    )
                }
            }
        }
    }
}
