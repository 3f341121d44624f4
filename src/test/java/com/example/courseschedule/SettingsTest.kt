/*
 * The tests open SettingsDetailActivity on one SettingsPage at a time, passing the enum constant's
 * name as the "settings_page" extra, and drive the page's controls. They then read the stored
 * config through a new ScheduleViewModel. Started activities are read from Robolectric's recorded
 * intents, and posted notifications from the shadow NotificationManager. The last test calls
 * parseTotalWeeks, nextCourseChip and postLiveUpdatePreview directly with fixed times.
 */
package com.example.courseschedule

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.LocalDateTime

@RunWith(AndroidJUnit4::class)
class SettingsTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<CourseScheduleApp>()
    private fun open(page: SettingsPage) = ActivityScenario.launch<SettingsDetailActivity>(
        Intent(app, SettingsDetailActivity::class.java).putExtra("settings_page", page.name),
    )
    /**
     * onActivity runs its block before returning, so the lateinit is set by the time it is read.
     * The result is the intent the last click started.
     */
    private fun ActivityScenario<SettingsDetailActivity>.started(): Intent {
        lateinit var intent: Intent
        onActivity { intent = shadowOf(it).nextStartedActivity }
        return intent
    }
    /**
     * A new view model loads from the repository, so this returns the persisted config, not what
     * the open screen is holding.
     */
    private fun saved() = ScheduleViewModel(app, ScheduleRepository(app)).state.value.config
    private fun click(text: String) = rule.onNodeWithText(text).performClick()
    /**
     * The node with a scroll-to-index action is the lazy list. Items off screen are not composed,
     * so they must be scrolled into view before they can be found or clicked.
     */
    private fun scrollTo(text: String) = rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(text))
    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun rootRowOpensItsPage() {
        val root = open(SettingsPage.Root)
        listOf("\u901a\u7528", "\u8bfe\u8868", "\u901a\u77e5", "\u66f4\u65b0\u65e5\u5fd7").forEach { rule.onNodeWithText(it).assertExists() }
        click("\u5173\u4e8e")
        assertEquals("About", root.started().getStringExtra("settings_page"))
    }

    @Test
    fun generalSavesPersonalization() {
        open(SettingsPage.General)
        rule.onNode(isToggleable()).performClick()
        // SetProgress with 0.8f moves the slider to 0.8, which the test expects to be saved as
        // glassAlpha.
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(0.8f) }
        click("\u53f3")
        click("\u6df1\u8272")
        val c = saved()
        // In order, the switch click gives darkMode true, the slider gives glassAlpha, one text
        // choice gives DockAlignment.End, and the other gives wallpaper "dark".
        assertEquals(listOf(true, 0.8f, DockAlignment.End, "dark"), listOf(c.darkMode, c.glassAlpha, c.dockAlignment, c.wallpaper))
    }

    @Test
    fun scheduleRefusesBadWeeksAndSavesTheForm() {
        open(SettingsPage.Schedule)
        // "0" is refused on save: the error text appears and totalWeeks stays at its default of
        // 20.
        rule.onNodeWithText("\u603b\u5468\u6570").performTextReplacement("0")
        scrollTo("\u4fdd\u5b58")
        click("\u4fdd\u5b58")
        rule.onNodeWithText("\u603b\u5468\u6570\u987b\u4e3a\u6b63\u6574\u6570").assertExists()
        assertEquals(20, saved().totalWeeks)
        scrollTo("\u603b\u5468\u6570")
        rule.onNodeWithText("\u603b\u5468\u6570").performTextReplacement("16")
        rule.onAllNodes(isToggleable())[1].performClick()
        // The period field is found by its current first line. Each "start-end" line becomes a
        // PeriodEntity numbered from 1, so "07:30-08:15" gives PeriodEntity(1, "07:30", "08:15").
        rule.onNodeWithText("08:00-08:45").performTextReplacement("07:30-08:15\n08:20-09:05")
        scrollTo("\u540d\u79f0")
        rule.onNodeWithText("\u540d\u79f0").performTextReplacement("Exam")
        scrollTo("\u4fdd\u5b58")
        click("\u4fdd\u5b58")
        val c = saved()
        assertEquals(16, c.totalWeeks)
        assertEquals(listOf(PeriodEntity(1, "07:30", "08:15"), PeriodEntity(2, "08:20", "09:05")), c.periods)
        assertEquals("Exam", c.countdownTitle)
    }

    @Test
    fun notificationsSaveAndPreviewPostsTheNextCourse() {
        ScheduleRepository(app).run {
            // A single period spanning almost the whole day, plus a course today in week 1, gives
            // the preview a next course at nearly any test time.
            saveConfig(ScheduleConfigEntity(periods = listOf(PeriodEntity(1, "00:00", "23:59"))))
            saveCourses(listOf(CourseEntity(name = "Math", location = "A101", dayOfWeek = LocalDate.now().dayOfWeek.value, startPeriod = 1, endPeriod = 1, weeks = listOf(1))))
        }
        open(SettingsPage.Notifications)
        rule.onNode(isToggleable()).performClick()
        click("\u8bfe\u7a0b\u540d")
        click("\u4fdd\u5b58")
        click("\u9884\u89c8")
        // The switch enables notifications, the text choice sets the CourseName chip mode and the
        // save persists both. The preview then posts exactly one notification.
        assertEquals(listOf(true, LiveUpdateChipTextMode.CourseName), saved().run { listOf(notificationsEnabled, liveUpdateChipTextMode) })
        val n = notifications().single()
        assertEquals(R.layout.notification_live_update, n.contentView.layoutId)
        // Inflating the custom content view with apply is how the location text in
        // R.id.live_course_location can be read.
        assertEquals("A101", n.contentView.apply(app, null).findViewById<TextView>(R.id.live_course_location)?.text)
        assertEquals(listOf("Math", "Math"), listOf(Notification.EXTRA_TITLE, Notification.EXTRA_SUB_TEXT).map { "${n.extras.getCharSequence(it)}" })
    }

    @Test
    fun infoPagesShowTheirContentAndActions() {
        open(SettingsPage.About).use { rule.onNodeWithText("\u8f6f\u4ef6\u4ecb\u7ecd").assertExists() }
        open(SettingsPage.Donate).use { rule.onNodeWithText("\u611f\u8c22\u652f\u6301").assertExists() }
        open(SettingsPage.Changelog).use {
            rule.onNodeWithText("1.0 beta").assertExists()
            click("\u6350\u8d60")
            assertEquals("Donate", it.started().getStringExtra("settings_page"))
        }
        open(SettingsPage.Download).use {
            click("\u4e0b\u8f7d")
            // The download button must open RELEASES_URL with ACTION_VIEW.
            assertEquals(Intent.ACTION_VIEW to Uri.parse(RELEASES_URL), it.started().run { action to data })
        }
    }

    @Test
    fun weeksValidationAndNextCourseBranches() {
        // Non-numeric, zero and negative inputs all give null, while surrounding spaces are
        // trimmed, so " 18 " gives 18.
        assertEquals(listOf(null, null, null, 18), listOf("x", "0", "-2", " 18 ").map(::parseTotalWeeks))
        val courses = listOf(
            CourseEntity(name = "Algebra", dayOfWeek = 1, startPeriod = 1, endPeriod = 1, weeks = listOf(1)),
            CourseEntity(name = "Physics", dayOfWeek = 1, startPeriod = 3, endPeriod = 4, weeks = listOf(1)),
            CourseEntity(name = "Chemistry", dayOfWeek = 1, startPeriod = 2, endPeriod = 2, weeks = listOf(2)),
            CourseEntity(name = "Biology", dayOfWeek = 2, startPeriod = 2, endPeriod = 2, weeks = listOf(1)),
        )
        // 2026-09-07 is a Monday. The chip text depends only on the mode passed in here.
        fun chip(mode: LiveUpdateChipTextMode, hour: Int, minute: Int = 0) =
            nextCourseChip(AppState(ScheduleConfigEntity(liveUpdateChipTextMode = mode), courses), LocalDateTime.of(2026, 9, 7, hour, minute))
                ?.let { (course, text) -> "${course.name}:$text" }
        // At 9:00 Algebra's period 1 is over, Chemistry is in week 2 and Biology is on Tuesday, so
        // Physics in period 3 is next. ShortLabel yields "Ph" for it.
        assertEquals("Physics:Ph", chip(LiveUpdateChipTextMode.ShortLabel, 9))
        assertEquals("Physics:60 \u5206\u949f", chip(LiveUpdateChipTextMode.Countdown, 9))
        // At 9:00 the countdown is 60 minutes to Physics. At 10:30 Physics is under way and the
        // countdown shows 0.
        assertEquals("Physics:0 \u5206\u949f", chip(LiveUpdateChipTextMode.Countdown, 10, 30))
        assertEquals("Physics:Physics", chip(LiveUpdateChipTextMode.CourseName, 11))
        // Physics is still the chip at 11:00, but at 11:41 nothing remains today, so the result is
        // null.
        assertEquals(null, chip(LiveUpdateChipTextMode.CourseName, 11, 41))
        // An empty AppState still posts a preview, whose title is the fixed escaped text.
        postLiveUpdatePreview(app, AppState())
        assertEquals("\u4eca\u65e5\u8bfe\u7a0b\u5df2\u7ed3\u675f", notifications().single().extras.getString(Notification.EXTRA_TITLE))
    }
}
