/*
 * Hosts a two-step import of a school timetable. It resolves an adapter from the "edu_adapter"
 * intent extra and shows an import screen that hands back an ImportDraft. It then swaps to a
 * preview screen, where confirming passes the draft to ScheduleViewModel.importDraft and finishes
 * the activity once that calls back. The remembered pendingDraft drives the switch: null shows the
 * import step, non-null shows the preview. Going back from the preview clears it, which returns to
 * the import step.
 */
package com.example.courseschedule

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewmodel.compose.viewModel

class EduImportActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Content is laid out behind the system bars, so each branch below supplies its own
        // insets: innerPadding from the Scaffold or detailContentTopPadding.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            val app = application as CourseScheduleApp
            // The application is cast to CourseScheduleApp to build the factory, so a different
            // Application class would throw ClassCastException here.
            val viewModel: ScheduleViewModel = viewModel(
                factory = ScheduleViewModelFactory(app, app.repository),
            )
            val state by viewModel.state.collectAsState()
            // The lookup is remembered, so it runs once per composition rather than on every
            // recomposition. A null result shows MissingCourseScreen in both steps.
            val adapter = remember { eduAdapterFromIntentKey(intent.getStringExtra("edu_adapter")) }
            // Held with remember, not rememberSaveable, so a chosen draft does not survive
            // activity recreation and the flow restarts at the import step.
            var pendingDraft by remember { mutableStateOf<ImportDraft?>(null) }

            CourseScheduleTheme(config = state.config) {
                if (pendingDraft == null) {
                    Scaffold(
                        topBar = {
                            TopAppBar(
                                title = { Text(adapter?.school?.name ?: "教务导入") },
                                navigationIcon = {
                                    IconButton(onClick = { finish() }) {
                                        Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回")
                                    }
                                },
                            )
                        },
                    ) { innerPadding ->
                        if (adapter == null) {
                            Box(Modifier.fillMaxSize().padding(innerPadding)) {
                                MissingCourseScreen(onBack = { finish() })
                            }
                        } else {
                            Box(Modifier.fillMaxSize().padding(innerPadding)) {
                                EduImportActivityScreen(
                                    state = state,
                                    adapter = adapter,
                                    null,
                                    false,
                                    onDraft = { pendingDraft = it },
                                )
                            }
                        }
                    }
                } else {
                    // This scaffold's back action finishes the whole activity, while the onBack
                    // passed to ConfirmScheduleScreen only clears the draft.
                    DetailActivityScaffold(
                        title = "导入预览",
                        config = state.config,
                        onBack = { finish() },
                        false,
                        true,
                    ) {
                        if (adapter == null) {
                            MissingCourseScreen(onBack = { finish() })
                        } else {
                            // Cannot be null here, because this branch is only composed when
                            // pendingDraft is not null.
                            val draft = pendingDraft!!
                            // The caution message is passed only for adapters that
                            // isGeneralEduTool accepts; other adapters get no message.
                            val importToast = if (isGeneralEduTool(adapter)) {
                                "可能部分节次信息会有误，请自行检查修改。"
                            } else {
                                null
                            }
                            Box(Modifier.padding(top = detailContentTopPadding())) {
                                ConfirmScheduleScreen(
                                    draft = draft,
                                    importToastMessage = importToast,
                                    onBack = { pendingDraft = null },
                                    onConfirm = {
                                        viewModel.importDraft(pendingDraft!!) {
                                            finish()
                                        }
                                    },
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
