/*
 * Each test seeds or reads ScheduleRepository around a launch of MainActivity. Between them they
 * check the week/day toggle, that a course card opens its sheet, dock navigation to settings and
 * back, that the dark-mode switch persists at once, and that the add menu opens and closes. The
 * repository getter builds a new instance on each access, so reads see what the activity has
 * stored. Courses have to be saved before launch for the activity to show them.
 */
package com.example.courseschedule

import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDate

@RunWith(AndroidJUnit4::class)
class MainScreenTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val repository get() = ScheduleRepository(ApplicationProvider.getApplicationContext())

    private fun launch() = ActivityScenario.launch(MainActivity::class.java)

    @Test fun startsInWeekViewSwitchesDayAndWeekAndCardOpensSheet() {
        // ISO day numbers run from 1 for Monday to 7 for Sunday. today % 7 + 1 is the next day and
        // wraps 7 to 1, so "Other" never falls on today: Friday 5 gives 6.
        val today = LocalDate.now().dayOfWeek.value
        repository.saveCourses(listOf(
            CourseEntity(1, "Today", dayOfWeek = today, startPeriod = 1, endPeriod = 2, weeks = (1..20).toList()),
            CourseEntity(2, "Other", dayOfWeek = today % 7 + 1, startPeriod = 3, endPeriod = 4, weeks = (1..20).toList()),
        ))
        launch()
        // The week view is selected at start and shows every day, so "Other" is visible. The day
        // view shows only today's course.
        rule.onNodeWithText("\u5468").assertIsSelected()
        rule.onNodeWithText("Other").assertExists()
        rule.onNodeWithText("\u65e5").performClick().assertIsSelected()
        rule.onNodeWithText("Today").assertExists()
        rule.onNodeWithText("Other").assertDoesNotExist()
        rule.onNodeWithText("\u5468").performClick().assertIsSelected()
        rule.onNodeWithText("Other").performClick()
        rule.onNodeWithText("\u8bfe\u7a0b\u540d\u79f0").assertExists()
    }

    @Test fun dockSwitchesToSettingsAndBackReturnsToCourses() {
        launch()
        rule.onNodeWithText("\u8bbe\u7f6e").performClick()
        // Combining the two matchers requires the node with that text to be the selected one, not
        // merely present.
        rule.onNode(hasText("\u8bbe\u7f6e") and isSelected()).assertExists()
        rule.onNodeWithText("\u901a\u7528").assertExists()
        rule.onNodeWithText("\u65e5").assertDoesNotExist()
        // Going back by content description returns to the courses tab with the week mode
        // selected.
        rule.onNodeWithContentDescription("\u8fd4\u56de").performClick()
        rule.onNode(hasText("\u8bfe\u7a0b") and isSelected()).assertExists()
        rule.onNodeWithText("\u5468").assertIsSelected()
    }

    @Test fun darkModeToggleIsSavedAndAddButtonOpensTheMenu() {
        launch()
        // The switch is found by content description. After the click, darkMode is already
        // persisted, with no save step.
        rule.onNodeWithContentDescription("\u6df1\u8272\u6a21\u5f0f").assertIsOff().performClick().assertIsOn()
        assertTrue(repository.loadConfig().darkMode)
        rule.onNodeWithContentDescription("\u6dfb\u52a0").performClick()
        rule.onNodeWithText("\u6dfb\u52a0\u8bfe\u7a0b").assertExists()
        // Closing the menu leaves the add button in place again.
        rule.onNodeWithContentDescription("\u5173\u95ed").performClick()
        rule.onNodeWithContentDescription("\u6dfb\u52a0").assertExists()
    }
}
