/*
 * Each test saves config and courses to ScheduleRepository, launches MainActivity and compares the
 * root-relative bounds of text nodes. This shows where course cards land in the week and day
 * views, and that swiping moves between weeks without leaving 1..totalWeeks. The last test checks
 * the week arithmetic of ScheduleConfigEntity, weekOf and mondayOfWeek, on a blank config and on
 * one with a mid-week semester start.
 */
package com.example.courseschedule

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import kotlin.math.abs

@RunWith(AndroidJUnit4::class)
class WeekCourseTableTest {
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * Each course spans two periods, start and start + 1, and runs in a single week.
     */
    private fun course(name: String, day: Int, start: Int, week: Int) =
        CourseEntity(name = name, dayOfWeek = day, startPeriod = start, endPeriod = start + 1, weeks = listOf(week))

    private fun launch(vararg courses: CourseEntity, config: ScheduleConfigEntity = ScheduleConfigEntity()) {
        // Config and courses are stored before the launch so that the activity shows them from its
        // first frame.
        ScheduleRepository(ApplicationProvider.getApplicationContext()).apply { saveConfig(config); saveCourses(courses.toList()) }
        ActivityScenario.launch(MainActivity::class.java)
    }

    private fun bounds(text: String) = rule.onNodeWithText(text).getUnclippedBoundsInRoot()

    private fun assertShown(shown: String, hidden: String) {
        rule.onNodeWithText(shown).assertExists()
        rule.onNodeWithText(hidden).assertDoesNotExist()
    }

    @Test
    fun weekViewShowsEachCourseOnItsDayAndPeriodsInTheCurrentWeek() {
        launch(course("Math", 1, 1, 1), course("Art", 3, 3, 2))
        val card = bounds("Math")
        val monday = bounds("\u5468\u4e00")
        // left + right is twice the horizontal centre. A difference under 5 means the card and the
        // Monday header are centred within 2.5 units of each other.
        assertTrue(abs((card.left + card.right - monday.left - monday.right).value) < 5)
        // The card starts above the "08:00" label, reaches past the top of "08:55", and ends above
        // "10:00".
        assertTrue(card.top < bounds("08:00").top && card.bottom > bounds("08:55").top && card.bottom < bounds("10:00").top)
        // With a blank config today is in week 1, so Art, which runs only in week 2, stays hidden.
        rule.onNodeWithText("Art").assertDoesNotExist()
    }

    @Test
    fun dayViewShowsTodaysCoursesInPeriodOrder() {
        val day = LocalDate.now().dayOfWeek.value
        // Early is saved after Late but must be drawn above it. Other falls on the next day and
        // Next runs in week 2, so neither shows today.
        launch(course("Late", day, 3, 1), course("Early", day, 1, 1), course("Other", day % 7 + 1, 1, 1), course("Next", day, 5, 2))
        rule.onNodeWithText("\u65e5").performClick()
        assertTrue(bounds("Early").bottom < bounds("Late").top)
        assertShown("Late", "Other")
        rule.onNodeWithText("Next").assertDoesNotExist()
    }

    @Test
    fun weekSwitchShowsTheOtherWeekAndStaysWithinTotalWeeks() {
        launch(course("W1", 1, 1, 1), course("W2", 2, 1, 2), config = ScheduleConfigEntity(totalWeeks = 2))
        // A right swipe in week 1 and a left one in the last week change nothing.
        listOf(150f to "W1", -150f to "W2", -150f to "W2", 150f to "W1").forEach { (dx, shown) ->
            rule.onRoot().performTouchInput { swipe(center, center + Offset(dx, 0f)) }
            // A positive dx moves back one week and a negative dx moves forward. The four swipes
            // therefore show W1, W2, W2, W1.
            assertShown(shown, if (shown == "W1") "W2" else "W1")
        }
    }

    @Test
    fun currentWeekEdges() {
        val blank = ScheduleConfigEntity()
        val today = LocalDate.now()
        // With no semester start, today is week 1 and week 1 begins on this week's Monday.
        assertEquals(1, blank.weekOf(today))
        assertEquals(today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)), blank.mondayOfWeek(1))
        val config = ScheduleConfigEntity(totalWeeks = 20, semesterStart = "2026-09-02") // a Wednesday
        // Dates before the start give 1, and dates long after the end are capped at totalWeeks,
        // 20.
        assertEquals(1, config.weekOf(LocalDate.of(2026, 8, 20)))
        assertEquals(20, config.weekOf(LocalDate.of(2030, 1, 1)))
        // Weeks count from the Monday of the start's week. Week 1 runs from 2026-08-31 to
        // 2026-09-06, so 2026-09-07 begins week 2.
        assertEquals(1, config.weekOf(LocalDate.of(2026, 8, 31)))
        assertEquals(1, config.weekOf(LocalDate.of(2026, 9, 6)))
        assertEquals(2, config.weekOf(LocalDate.of(2026, 9, 7)))
        assertEquals(LocalDate.of(2026, 9, 7), config.mondayOfWeek(2))
    }
}
