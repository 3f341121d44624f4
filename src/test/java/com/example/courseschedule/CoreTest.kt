/*
 * Checks app startup, repository persistence and draft import. One test starts MainActivity and
 * looks for two labels. The other two create repositories and a ScheduleViewModel directly against
 * the application. Each result is read back through a new ScheduleRepository, so the asserts check
 * what a fresh repository loads.
 */
package com.example.courseschedule

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class CoreTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private val app get() = ApplicationProvider.getApplicationContext<CourseScheduleApp>()
    /**
     * A course on day 1, periods 1 to 2, in weeks 1 and 2, reused by the tests.
     */
    private val math = CourseEntity(name = "Math", dayOfWeek = 1, startPeriod = 1, endPeriod = 2, weeks = listOf(1, 2))

    @Test
    fun appStartsThroughMainActivity() {
        rule.onNodeWithText("\u8bfe\u7a0b").assertExists()
        rule.onNodeWithText("\u8bbe\u7f6e").assertExists()
    }

    @Test
    fun newRepositoryReadsWhatTheLastOneSaved() {
        val config = ScheduleConfigEntity(totalWeeks = 18, periods = listOf(PeriodEntity(1, "07:50", "08:35")), darkMode = true)
        // Saving through one repository and loading through another shows the data lives in
        // storage, not in the instance.
        ScheduleRepository(app).apply { saveConfig(config); saveCourses(listOf(math)) }
        val again = ScheduleRepository(app)
        assertEquals(config, again.loadConfig())
        assertEquals(listOf(math), again.loadCourses())
    }

    @Test
    fun importedDraftLandsInTheStateAndStorage() {
        // Built directly, without the activity, on the application's repository.
        val vm = ScheduleViewModel(app, app.repository)
        // This course exists before the import; the asserts below expect it to be gone afterwards.
        vm.saveCourse(math.copy(name = "Old"))
        var done = false
        val periods = listOf(PeriodEntity(1, "09:00", "09:45"))
        vm.importDraft(ImportDraft(listOf(math, math.copy(name = "Art")), totalWeeks = 16, periods = periods)) { done = true }
        // Asserted right after the call, so the callback must have run before importDraft
        // returned.
        assertTrue(done)
        assertEquals(listOf("Math", "Art"), vm.state.value.courses.map { it.name })
        assertEquals(16, vm.state.value.config.totalWeeks)
        assertEquals(periods, ScheduleRepository(app).loadConfig().periods)
        // The imported courses are expected to be stored with ids 1 and 2 in list order.
        assertEquals(listOf(1L, 2L), ScheduleRepository(app).loadCourses().map { it.id })
    }
}
