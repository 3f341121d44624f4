/*
 * Robolectric and Compose tests cover the school picker and the import activity. The picker tests
 * check that its search field filters the list, and that tapping a school starts EduImportActivity
 * with that adapter's key. The import tests launch EduImportActivity with an "edu_adapter" key and
 * start capture through the node with the escaped content description. They then pass a JSON
 * string straight to onTimetable on the object registered on the activity's WebView. Finally they
 * check the preview, the courses and config persisted through ScheduleRepository, or the error and
 * stopped states.
 */
package com.example.courseschedule

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.core.view.children
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class EduImportTest {
    /**
     * An empty compose rule sets no content of its own, so nodes exist only after an
     * ActivityScenario has launched an activity in the test.
     */
    @get:Rule val rule = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<CourseScheduleApp>()
    /**
     * These escaped texts are matched as exact node text: both schools should appear in the
     * unfiltered picker, and the general label only before a filter is typed.
     */
    private val schoolA = "\u793a\u4f8b\u5927\u5b66"
    private val schoolB = "\u6837\u4f8b\u7406\u5de5\u5b66\u9662"
    private val generalLabel = "\u901a\u7528\u6559\u52a1"
    private val toast = "\u53ef\u80fd\u90e8\u5206\u8282\u6b21\u4fe1\u606f\u4f1a\u6709\u8bef\uff0c\u8bf7\u81ea\u884c\u68c0\u67e5\u4fee\u6539\u3002"
    /**
     * There are two courses, and the second has no teacher. Confirming this draft should persist
     * the names in JSON order, Math then Art, and set totalWeeks to 18.
     */
    private val timetable = """{"courses":[
        {"name":"Math","teacher":"T","location":"A101","dayOfWeek":1,"startPeriod":1,"endPeriod":2,"weeks":[1,2]},
        {"name":"Art","location":"B2","dayOfWeek":3,"startPeriod":5,"endPeriod":6,"weeks":[3]}],"totalWeeks":18}"""

    /**
     * The adapter key travels as the "edu_adapter" extra. A key the activity does not know leads
     * to the missing screen checked below.
     */
    private fun launch(key: String) = ActivityScenario.launch<Activity>(
        Intent(app, EduImportActivity::class.java).putExtra("edu_adapter", key),
    )

    /**
     * This is a depth-first search over the view tree. It checks the view itself before its
     * children and returns the first WebView found, or null if there is none.
     */
    private fun View.webView(): WebView? = this as? WebView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.webView() }

    /** Hands the bridge in the WebView what the adapter's page script would send. */
    private fun ActivityScenario<Activity>.feed(json: String) {
        // onActivity runs on the main thread. The !! fails the test if the window has no WebView,
        // and the cast fails if the object registered as "EduImportBridge" is not an
        // EduImportBridge.
        onActivity { a ->
            val web = a.window.decorView.webView()!!
            (shadowOf(web).getJavascriptInterface("EduImportBridge") as EduImportBridge).onTimetable(json)
        }
        // Waiting for idle lets Compose recompose after the bridge callback, so that later
        // assertions see the new state.
        rule.waitForIdle()
    }

    /**
     * Capture has to be started before the JSON is fed. The stopped-capture test shows that a
     * timetable arriving after a stop produces no preview.
     */
    private fun ActivityScenario<Activity>.capture(json: String) {
        rule.onNodeWithContentDescription("\u6267\u884c\u5bfc\u5165").performClick()
        feed(json)
    }

    @Test
    fun pickerFiltersAndShowsBothSections() {
        ActivityScenario.launch(EduSchoolSelectActivity::class.java).use {
            rule.onNodeWithText(schoolA).assertExists()
            rule.onNodeWithText(schoolB).assertExists()
            rule.onNodeWithText(generalLabel).assertExists()
            // performTextReplacement replaces the whole field, so each filter stands alone. The
            // first filter keeps only schoolA, and "zzz" matches nothing and shows the
            // empty-result text.
            rule.onNode(hasSetTextAction()).performTextReplacement("\u793a\u4f8b")
            rule.onNodeWithText(schoolA).assertExists()
            rule.onNodeWithText(schoolB).assertDoesNotExist()
            rule.onNodeWithText(generalLabel).assertDoesNotExist()
            rule.onNode(hasSetTextAction()).performTextReplacement("zzz")
            rule.onNodeWithText("\u6ca1\u6709\u627e\u5230\u5b66\u6821\u9002\u914d\u8d44\u6e90").assertExists()
        }
    }

    @Test
    fun tapOpensImportForThatAdapter() {
        ActivityScenario.launch(EduSchoolSelectActivity::class.java).use { s ->
            rule.onNodeWithText(schoolB).performClick()
            s.onActivity {
                // nextStartedActivity returns the intent Robolectric recorded for the tap. It must
                // name EduImportActivity and carry "yangli-tech" as the key for schoolB.
                val next = shadowOf(it).nextStartedActivity
                assertEquals(EduImportActivity::class.java.name, next.component?.className)
                assertEquals("yangli-tech", next.getStringExtra("edu_adapter"))
            }
        }
    }

    @Test
    fun bridgedTimetablePreviewsAndConfirmImportsIt() {
        // For this adapter the preview shows the course count and the names, with no warning text.
        // Confirming writes the courses and totalWeeks and then finishes the activity.
        launch("shili-univ").use { s ->
            s.capture(timetable)
            rule.onNodeWithText("\u5171 2 \u95e8\u8bfe\u7a0b").assertExists()
            rule.onNodeWithText("Art").assertExists()
            rule.onNodeWithText(toast).assertDoesNotExist()
            rule.onNodeWithText("\u786e\u8ba4\u5bfc\u5165").performClick()
            rule.waitForIdle()
            // A new repository reads from storage, so this checks what the confirm step persisted
            // rather than in-memory state.
            assertEquals(listOf("Math", "Art"), ScheduleRepository(app).loadCourses().map { it.name })
            assertEquals(18, ScheduleRepository(app).loadConfig().totalWeeks)
            s.onActivity { assertTrue(it.isFinishing) }
        }
    }

    @Test
    fun generalToolPreviewShowsTheWarningAndGoesBack() {
        // The "general-table" adapter shows the warning text in its preview. The back button
        // returns to the capture screen, which the capture control reappearing proves.
        launch("general-table").use { s ->
            s.capture(timetable)
            rule.onNodeWithText(toast).assertExists()
            rule.onNodeWithText("\u8fd4\u56de").performClick()
            rule.onNodeWithContentDescription("\u6267\u884c\u5bfc\u5165").assertExists()
        }
    }

    @Test
    fun unreadableOrStoppedCaptureGivesNoDraft() {
        // Text that is not JSON and an empty courses list both give the same error text. A capture
        // that is stopped before the timetable arrives shows the stopped text and no course.
        launch("shili-univ").use { s ->
            s.capture("<html>")
            rule.onNodeWithText("\u672a\u80fd\u8bfb\u53d6\u8bfe\u8868").assertExists()
            s.capture("""{"courses":[]}""")
            rule.onNodeWithText("\u672a\u80fd\u8bfb\u53d6\u8bfe\u8868").assertExists()
            rule.onNodeWithContentDescription("\u6267\u884c\u5bfc\u5165").performClick()
            rule.onNodeWithText("\u505c\u6b62\u6293\u53d6").performClick()
            s.feed(timetable)
            rule.onNodeWithText("\u5df2\u505c\u6b62").assertExists()
            rule.onNodeWithText("Art").assertDoesNotExist()
        }
    }

    @Test
    fun unknownKeyShowsMissingScreen() {
        // The unknown key "nope" shows the missing screen, and its back button finishes the
        // activity.
        launch("nope").use { s ->
            rule.onNodeWithText("\u627e\u4e0d\u5230\u8fd9\u4e2a\u6559\u52a1\u9002\u914d").assertExists()
            rule.onNodeWithText("\u8fd4\u56de").performClick()
            s.onActivity { assertTrue(it.isFinishing) }
        }
    }
}
