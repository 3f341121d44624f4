/*
 * Holds the whole app state in one StateFlow and writes each change to the repository before
 * publishing it, so the stored data and the UI stay in step. The initial state is loaded from the
 * repository, plus the edu adapters, on the constructing thread. Each mutation reads state.value,
 * builds a new config or course list, and goes through saveConfig or setCourses, which save first
 * and then update the flow. The factory ignores the requested class and always builds this view
 * model.
 */
package com.example.courseschedule

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ScheduleViewModel(app: Application, private val repository: ScheduleRepository) : AndroidViewModel(app) {
    private val _state = MutableStateFlow(
        AppState(repository.loadConfig(), repository.loadCourses(), loadEduAdapters(app)),
    )
    val state: StateFlow<AppState> = _state.asStateFlow()

    /** Reads the saved courses and config again: another activity (settings, school import) may have saved since. */
    fun reload() = _state.update { it.copy(config = repository.loadConfig(), courses = repository.loadCourses()) }

    /**
     * The repository is written before the flow is updated, so if saving throws, the published
     * state stays unchanged.
     */
    fun saveConfig(config: ScheduleConfigEntity) {
        repository.saveConfig(config)
        _state.update { it.copy(config = config) }
    }

    fun savePersonalization(darkMode: Boolean, glassAlpha: Float, dockAlignment: DockAlignment, wallpaper: String) {
        saveConfig(
            state.value.config.copy(
                darkMode = darkMode,
                glassAlpha = glassAlpha,
                dockAlignment = dockAlignment,
                wallpaper = wallpaper,
            ),
        )
    }

    /** Adds [course] when its id is 0 (giving it a fresh id), else replaces the course with that id. */
    fun saveCourse(course: CourseEntity) {
        val courses = state.value.courses
        val saved = if (course.id == 0L) {
            // The new id is one more than the largest existing id. For example, ids 1 and 4 give
            // 5, and an empty list gives 1.
            courses + course.copy(id = (courses.maxOfOrNull { it.id } ?: 0L) + 1)
        } else {
            // An id that matches no course leaves the list unchanged, but the list is still saved.
            courses.map { if (it.id == course.id) course else it }
        }
        setCourses(saved)
    }

    fun deleteCourse(course: CourseEntity) = setCourses(state.value.courses.filter { it.id != course.id })

    /** Replaces the timetable with the draft's courses, and its weeks and periods where given. */
    fun importDraft(draft: ImportDraft, onDone: () -> Unit) {
        // A null totalWeeks or an empty period list keeps the current value, so a draft can
        // replace only the courses.
        var config = state.value.config
        draft.totalWeeks?.let { config = config.copy(totalWeeks = it) }
        if (draft.periods.isNotEmpty()) config = config.copy(periods = draft.periods)
        saveConfig(config)
        // All existing courses are dropped, and the draft's courses are renumbered 1, 2, 3 and so
        // on in draft order, whatever ids they carried.
        setCourses(draft.courses.mapIndexed { i, course -> course.copy(id = i + 1L) })
        onDone()
    }

    fun previewLiveUpdate() = postLiveUpdatePreview(getApplication(), state.value)

    private fun setCourses(courses: List<CourseEntity>) {
        repository.saveCourses(courses)
        _state.update { it.copy(courses = courses) }
    }
}

class ScheduleViewModelFactory(
    private val app: Application,
    private val repository: ScheduleRepository,
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked, so asking this factory for any other ViewModel class still gets a
     * ScheduleViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ScheduleViewModel(app, repository) as T
}
