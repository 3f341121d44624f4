/*
 * Exercises the add menu, the course sheet and the AI JSON import through MainActivity under
 * Robolectric, plus two pure helpers. Helpers open the menu, drag-release onto a row, type into
 * fields found by label and press save; assertions then read storage through a new
 * ScheduleRepository. Some tests go through the UI only; others seed data through the view model
 * or call parseAiJson and morphingLiquidAddMenuHitIndex directly.
 */
package com.example.courseschedule

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class AddMenuTest {
    /**
     * Launches a fresh MainActivity for each test.
     */
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private val app get() = ApplicationProvider.getApplicationContext<CourseScheduleApp>()
    /**
     * Builds a new repository on each call, so every assertion reads what loadCourses returns at
     * that moment.
     */
    private fun saved() = ScheduleRepository(app).loadCourses()
    /**
     * Requiring a set-text action limits matches to editable fields carrying the label, not plain
     * Text nodes with the same words.
     */
    private fun field(label: String) = rule.onNode(hasSetTextAction() and hasText(label))
    private val name = "\u8bfe\u7a0b\u540d\u79f0"
    private fun save() {
        // performScrollTo brings the save button into view first, since it can sit below the
        // visible part of the sheet.
        rule.onNodeWithText("\u4fdd\u5b58").performScrollTo().performClick()
        rule.waitForIdle()
    }

    private fun openMenu() {
        rule.onNodeWithContentDescription("\u6dfb\u52a0").performClick()
        rule.waitForIdle()
        rule.mainClock.advanceTimeBy(500) // the menu's expand delay and fade-in
    }

    /** Opens the add menu and drags from just above [row] onto it, releasing there. */
    private fun dragRelease(row: String) {
        openMenu()
        // Offsets are in pixels, so the press starts 4 px above the row centre and ends on it.
        rule.onNodeWithText(row).performTouchInput { down(center - Offset(0f, 4f)); moveTo(center); up() }
        rule.waitForIdle()
    }

    @Test
    fun dragReleaseOnAddCourseRowOpensTheSheet() {
        dragRelease("\u6dfb\u52a0\u8bfe\u7a0b")
        field(name).assertExists()
        // The row text being gone shows the menu closed once the sheet opened.
        rule.onNodeWithText("\u6dfb\u52a0\u8bfe\u7a0b").assertDoesNotExist()
    }

    @Test
    fun releaseBetweenRowsFiresNothingAndKeepsTheMenu() {
        openMenu()
        // From the middle of the first row to the 4dp gap below it: the hit index there is -1.
        rule.onNodeWithText("\u6dfb\u52a0\u8bfe\u7a0b").performTouchInput { down(center); moveTo(center + Offset(0f, 26.dp.toPx())); up() }
        rule.waitForIdle()
        field(name).assertDoesNotExist()
        rule.onNodeWithText("\u6dfb\u52a0\u8bfe\u7a0b").assertExists()
    }

    @Test
    fun savedCourseLandsInTheRepositoryAndTheWeekTable() {
        dragRelease("\u6dfb\u52a0\u8bfe\u7a0b")
        field(name).performTextInput("Physics")
        save()
        // Exactly one course is stored, holding the typed name.
        assertEquals(listOf("Physics"), saved().map { it.name })
        field(name).assertDoesNotExist()
        rule.onNodeWithText("Physics").assertExists()
    }

    @Test
    fun courseOpenedFromItsCardIsUpdated() {
        // Taken from the activity's ViewModelStore, so a ScheduleViewModel already stored there
        // under this class is returned instead of a new one.
        val vm = ViewModelProvider(rule.activity, ScheduleViewModelFactory(app, app.repository))[ScheduleViewModel::class.java]
        // runOnIdle runs the save on the UI thread once the UI has settled.
        rule.runOnIdle { vm.saveCourse(CourseEntity(name = "Math", dayOfWeek = 1, startPeriod = 1, endPeriod = 2, weeks = (1..20).toList())) }
        rule.onNodeWithText("Math").performClick()
        field(name).performTextReplacement("Algebra")
        // The weeks field is found by its displayed text "1-20" for weeks 1..20; the new text is
        // expected to expand to 1, 3, 5, 6, 7, 8.
        field("1-20").performTextReplacement("1,3,5-8")
        save()
        // The first saved course is expected to have id 1, and editing keeps that id.
        assertEquals(listOf(CourseEntity(1, "Algebra", dayOfWeek = 1, startPeriod = 1, endPeriod = 2, weeks = listOf(1, 3, 5, 6, 7, 8))), saved())
        rule.onNodeWithText("Algebra").assertExists()
    }

    @Test
    fun blankNameIsRefused() {
        dragRelease("\u6dfb\u52a0\u8bfe\u7a0b")
        // A name of only spaces is expected to be refused like an empty one.
        field(name).performTextInput("  ")
        save()
        assertEquals("\u8bfe\u7a0b\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<CourseEntity>(), saved())
        // After the refusal the sheet stays open and nothing is stored.
        field(name).assertExists()
    }

    @Test
    fun schoolImportRowStartsThePicker() {
        dragRelease("\u6559\u52a1\u5bfc\u5165")
        // Robolectric's shadow records the intents the activity started, so the picker is checked
        // without running it.
        assertEquals(EduSchoolSelectActivity::class.java.name, shadowOf(rule.activity).nextStartedActivity.component?.className)
    }

    private fun pasteAiJson(json: String) {
        dragRelease("AI \u5bfc\u5165")
        field("AI \u8fd4\u56de JSON").performTextInput(json)
        rule.onNodeWithText("\u9884\u89c8").performClick()
        rule.waitForIdle()
    }

    @Test
    fun aiJsonWithTwoCoursesPreviewsAndImportsBoth() {
        // Shared course fields. The second course has no teacher and is expected to be stored with
        // an empty one.
        val course = """"dayOfWeek":2,"startPeriod":3,"endPeriod":4,"weeks":[1,2]"""
        pasteAiJson(
            """{"totalWeeks":16,"periods":[{"index":1,"startTime":"08:00","endTime":"08:45"}],
            "courses":[{"name":"Chem",$course,"teacher":"Li"},{"name":"Bio",$course}]}""",
        )
        rule.onNodeWithText("Chem").assertExists()
        rule.onNodeWithText("Bio").assertExists()
        rule.onNodeWithText("\u786e\u8ba4\u5bfc\u5165").performClick()
        rule.waitForIdle()
        assertEquals(listOf("Chem" to "Li", "Bio" to ""), saved().map { it.name to it.teacher })
        assertEquals(16, ScheduleRepository(app).loadConfig().totalWeeks)
    }

    @Test
    fun malformedOrIncompleteJsonIsRefused() {
        // Truncated JSON shows an error and no confirm button.
        pasteAiJson("""{"totalWeeks":16,""")
        rule.onNodeWithText("JSON \u65e0\u6cd5\u8bc6\u522b").assertExists()
        rule.onNodeWithText("\u786e\u8ba4\u5bfc\u5165").assertDoesNotExist()
        assertEquals(emptyList<CourseEntity>(), saved())
        // Both inputs are expected to parse to null: one lacks the courses key, and the other has
        // a course with no periods or weeks.
        assertEquals(null, parseAiJson("""{"totalWeeks":16,"periods":[]}"""))
        assertEquals(null, parseAiJson("""{"totalWeeks":16,"periods":[],"courses":[{"name":"A","dayOfWeek":1}]}"""))
    }

    @Test
    fun hitIndexEdges() {
        val actions = List(3) { AddMenuAction("$it", 0) {} }
        val shown = mutableFloatStateOf(1f)
        fun hit(y: Float) = morphingLiquidAddMenuHitIndex(10f, 50f, 40f, shown, actions, y)
        // As asserted, 10 and 49 fall in row 0, 60 in row 1 and 149 in row 2, while 5, 55 and 160
        // hit no row.
        assertEquals(listOf(-1, 0, 0, -1, 1, 2, -1), listOf(5f, 10f, 49f, 55f, 60f, 149f, 160f).map(::hit))
        shown.floatValue = 0f
        // With shown at 0, a point inside row 0 still gives -1.
        assertEquals(-1, hit(10f))
    }
}
