/*
 * Builds the settings screens and the live-update notification. The root list opens each page in
 * SettingsDetailActivity. Every page is a lazy list of glass cards built with CardList and Card.
 * ScheduleConfigScreen edits a draft copy of the saved config, together with separate text state
 * for weeks and minutes. It hands the values and setters down to ScheduleSettingsForm or
 * NotificationSettingsItem, and nothing is stored until save validates the week count and calls
 * onSaveConfig. nextCourseChip picks today's current or next course from the state, and
 * postLiveUpdatePreview turns that choice into a notification.
 */
package com.example.courseschedule

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts.OpenDocument
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.widget.RemoteViews
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.kyant.backdrop.Backdrop
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/** A placeholder release page. */
const val RELEASES_URL = "https://example.com/courseschedule/releases"

private typealias OnText = (String) -> Unit
private typealias OnFlag = (Boolean) -> Unit

/**
 * One 8dp spacing shared by lists, card contents and chip rows, so the gaps are the same on every
 * page.
 */
private val gap = Arrangement.spacedBy(8.dp)

/**
 * The title is indexed by ordinal, so SettingsPage entries must stay in this list's order, and an
 * entry with ordinal 8 or higher would throw IndexOutOfBoundsException.
 */
fun SettingsPage.title(): String = listOf("\u8bbe\u7f6e", "\u901a\u7528", "\u8bfe\u8868", "\u901a\u77e5", "\u5173\u4e8e", "\u66f4\u65b0\u65e5\u5fd7", "\u4e0b\u8f7d\u65b0\u7248", "\u6350\u8d60")[ordinal]

/**
 * " 18 " gives 18, while "0", "-3", "abc" and an empty string give null, which the caller treats
 * as invalid.
 */
internal fun parseTotalWeeks(text: String): Int? = text.trim().toIntOrNull()?.takeIf { it > 0 }

@Composable
private fun SettingsList(content: LazyListScope.() -> Unit) =
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = gap, content = content)

@Composable
private fun Card(backdrop: Backdrop, state: AppState, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
    Column(modifier.fillMaxWidth().glassSurface(backdrop, state.config).padding(16.dp), gap, content = content)

/**
 * The items from top come first, followed by one Card item for each lambda, in argument order.
 */
@Composable
private fun CardList(state: AppState, backdrop: Backdrop, vararg cards: @Composable ColumnScope.() -> Unit, top: LazyListScope.() -> Unit = {}) =
    SettingsList { top(); cards.forEach { item { Card(backdrop, state, content = it) } } }

@Composable
private fun Field(label: String, value: String, onChange: OnText) = GlassTextField(value, onChange, { Text(label) })

@Composable
private fun SwitchRow(text: String, checked: Boolean, onChange: OnFlag) =
    Row(verticalAlignment = Alignment.CenterVertically) { Text(text, Modifier.weight(1f)); Switch(checked, onChange) }

/**
 * A selected chip is marked only by a prefix before its text, not by a colour change.
 */
@Composable
private fun GlassChip(text: String, selected: Boolean, backdrop: Backdrop, config: ScheduleConfigEntity, modifier: Modifier = Modifier, onClick: () -> Unit) =
    Text(if (selected) "\u2713 $text" else text, modifier.glassSurface(backdrop, config).clickable(onClick = onClick).padding(14.dp, 8.dp))

@Composable
fun <T> GlassChoiceRow(selected: Int, options: Array<T>, backdrop: Backdrop, config: ScheduleConfigEntity, onSelect: (T) -> Unit, labels: Map<T, String>) =
    Row(horizontalArrangement = gap) {
        // The selected option is matched by index, so callers pass an ordinal together with the
        // enum's values() array. labels.getValue throws NoSuchElementException for an option that
        // has no label.
        options.forEachIndexed { i, option -> GlassChip(labels.getValue(option), i == selected, backdrop, config) { onSelect(option) } }
    }

/** A tap opens the page in SettingsDetailActivity, then tells [onOpenPage]. */
@Composable
fun SettingsRootScreen(state: AppState, backdrop: Backdrop, onOpenPage: (SettingsPage) -> Unit) {
    val context = LocalContext.current
    SettingsList {
        // subList(1, 6) lists ordinals 1 to 5, leaving out ordinal 0 and everything from ordinal 6
        // on.
        items(SettingsPage.entries.subList(1, 6)) { page ->
            Card(backdrop, state, Modifier.clickable {
                // The page travels as its enum name under the "settings_page" extra, so the
                // receiving activity must read the same key and resolve the name.
                context.startActivity(Intent(context, SettingsDetailActivity::class.java).putExtra("settings_page", page.name))
                onOpenPage(page)
            }) { Text(page.title()) }
        }
    }
}

@Composable
fun GeneralSettingsScreen(
    state: AppState, backdrop: Backdrop, onSavePersonalization: (darkMode: Boolean, glassAlpha: Float, dockAlignment: DockAlignment, wallpaper: String) -> Unit,
) {
    val c = state.config
    // Each argument defaults to the saved config's value, so every control changes only its own
    // field when it calls save.
    fun save(dark: Boolean = c.darkMode, alpha: Float = c.glassAlpha, dock: DockAlignment = c.dockAlignment, wallpaper: String = c.wallpaper) =
        onSavePersonalization(dark, alpha, dock, wallpaper)
    // While the slider is dragged, only this local value changes. The repository is written once,
    // in onValueChangeFinished, and the remember(c) key resets the value from each newly saved
    // config.
    var alpha by remember(c) { mutableFloatStateOf(c.glassAlpha) }
    // The wallpaper selection resets with each saved config, while the preview flag has no key and
    // so stays open across saves.
    val selected = remember(c) { mutableStateOf(c.wallpaper) }
    val expanded = remember { mutableStateOf(false) }
    CardList(state, backdrop, {
        SwitchRow("\u6df1\u8272\u6a21\u5f0f", c.darkMode) { save(dark = it) }
        Text("\u5361\u7247\u900f\u660e\u5ea6 ${(alpha * 100).toInt()}%")
        Slider(alpha, { alpha = it }, onValueChangeFinished = { save(alpha = alpha) })
        Text("\u5e95\u680f\u4f4d\u7f6e")
        // Labels are paired with DockAlignment entries by ordinal, and zip keeps only three pairs,
        // so any further entry would have no label.
        val labels = DockAlignment.entries.zip(listOf("\u5de6", "\u4e2d", "\u53f3")).toMap()
        GlassChoiceRow(c.dockAlignment.ordinal, DockAlignment.values(), backdrop, c, { save(dock = it) }, labels)
        Text("\u58c1\u7eb8")
        FlowRow(horizontalArrangement = gap) {
            WallpaperChoices(backdrop, LocalContext.current, state, { save(wallpaper = it) }, selected, expanded)
        }
    })
}

/** [expanded] previews [selected]. */
@Composable
fun FlowRowScope.WallpaperChoices(
    backdrop: Backdrop, context: Context, state: AppState, onChange: OnText, selected: MutableState<String>, expanded: MutableState<Boolean>,
) {
    val c = state.config
    // The local selection updates at once, so the chips and the preview react before the saved
    // config comes back.
    val pick = { wallpaper: String -> selected.value = wallpaper; onChange(wallpaper) }
    // A cancelled picker gives a null uri and changes nothing. Taking a persistable read
    // permission lets WallpaperImage reopen the URI in later sessions, and the saved URI string
    // contains a colon, which marks it as a picked image.
    val launcher = rememberLauncherForActivityResult(OpenDocument()) { uri ->
        uri?.let { context.contentResolver.takePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION); pick("$it") }
    }
    val center = Modifier.align(Alignment.CenterVertically)
    listOf(WALLPAPER_DEFAULT to "\u9ed8\u8ba4", "light" to "\u6d45\u8272", "dark" to "\u6df1\u8272").forEach { (value, label) ->
        GlassChip(label, selected.value == value, backdrop, c, center) { pick(value) }
    }
    // The chip counts as selected when the value contains a colon, the same test WallpaperImage
    // uses to treat a value as a URI.
    GlassChip("\u56fe\u7247", ':' in selected.value, backdrop, c, center) { launcher.launch(arrayOf("image/*")) }
    GlassChip("\u9884\u89c8", expanded.value, backdrop, c, center) { expanded.value = !expanded.value }
    // The preview copies the config with the current selection, so it uses the current darkMode
    // for the default keyword.
    if (expanded.value) WallpaperImage(c.copy(wallpaper = selected.value), Modifier.height(160.dp))
}

@Composable
fun ScheduleConfigScreen(
    state: AppState, backdrop: Backdrop, section: SettingsSection, onSaveConfig: (ScheduleConfigEntity) -> Unit, onPreviewLiveUpdate: () -> Unit,
) {
    val c = state.config
    // draft, weeks and error are all keyed on the saved config, so a successful save resets them
    // to the new values and clears any earlier error.
    var draft by remember(c) { mutableStateOf(c) }
    var weeks by remember(c) { mutableStateOf("${c.totalWeeks}") }
    var error by remember(c) { mutableStateOf("") }
    // An invalid week count only sets the error text and saves nothing. A valid one saves the
    // draft with that count, including every other edit made in the draft.
    val save = { parseTotalWeeks(weeks)?.let { onSaveConfig(draft.copy(totalWeeks = it)) } ?: run { error = "\u603b\u5468\u6570\u987b\u4e3a\u6b63\u6574\u6570" } }
    // The notifications section shows only its own card and buttons and then returns early, so the
    // schedule form below is never composed for it.
    if (section == SettingsSection.Notifications) {
        // The field keeps exactly what was typed, but only text that parses as an Int reaches the
        // draft. For example, typing "1a" leaves the draft at the last valid number.
        var minutes by remember(c) { mutableStateOf("${c.reminderMinutes}") }
        SettingsList {
            item {
                NotificationSettingsItem(
                    backdrop, state, draft.notificationsEnabled, { draft = draft.copy(notificationsEnabled = it) },
                    minutes, { minutes = it; it.toIntOrNull()?.let { m -> draft = draft.copy(reminderMinutes = m) } },
                    draft.notificationMode, { draft = draft.copy(notificationMode = it) }, draft.liveUpdateChipTextMode, { draft = draft.copy(liveUpdateChipTextMode = it) },
                )
            }
            item(content = liveActivityNote)
            item { Row { Button(save) { Text("\u4fdd\u5b58") }; TextButton(onPreviewLiveUpdate) { Text("\u9884\u89c8") } } }
        }
        return
    }
    var editing by remember { mutableStateOf(false) }
    // Days left come from epoch-day subtraction: a date 10 days ahead gives 10, a past date gives
    // a negative number, and an unparsable date gives 0. A new period gets the next index and
    // "00:00" times, and hasChanges is true once the draft or the weeks text differs from the
    // saved config.
    ScheduleSettingsForm(
        state, backdrop, weeks, { weeks = it }, draft.semesterStart, { draft = draft.copy(semesterStart = it) },
        draft.countdownEnabled, { draft = draft.copy(countdownEnabled = it) }, editing, { editing = it },
        draft.countdownTitle, { draft = draft.copy(countdownTitle = it) }, draft.countdownDate, { draft = draft.copy(countdownDate = it) },
        draft.countdownNote, { draft = draft.copy(countdownNote = it) }, { draft = draft.copy(periods = draft.periods + PeriodEntity(draft.periods.size + 1, "00:00", "00:00")) },
        draft.periods, { draft = draft.copy(periods = it) },
        runCatching { (LocalDate.parse(draft.countdownDate).toEpochDay() - LocalDate.now().toEpochDay()).toInt() }.getOrDefault(0),
        draft != c || weeks != "${c.totalWeeks}", error, save, { draft = draft.copy(periods = defaultPeriods()) }, c.glassAlpha,
    )
}

/** [countdownOn], [title], [date], [note], [days] left: the countdown. */
@Composable
fun ScheduleSettingsForm(
    state: AppState, backdrop: Backdrop, weeks: String, onWeeks: OnText, start: String, onStart: OnText,
    countdownOn: Boolean, onCountdownOn: OnFlag, editing: Boolean, onEditing: OnFlag, title: String, onTitle: OnText,
    date: String, onDate: OnText, note: String, onNote: OnText, onAddPeriod: () -> Unit,
    periods: List<PeriodEntity>, onPeriods: (List<PeriodEntity>) -> Unit, days: Int, hasChanges: Boolean,
    error: String, onSave: () -> Unit, onReset: () -> Unit, glassAlpha: Float,
) {
    // The text is rebuilt from periods only when editing toggles, so what is typed while editing
    // is not overwritten by the periods it produces.
    var text by remember(editing) { mutableStateOf(periods.joinToString("\n") { "${it.startTime}-${it.endTime}" }) }
    SettingsList {
        item {
            ScheduleBasicsItem(
                backdrop, state, weeks, onWeeks, start, onStart, editing, state.config.copy(semesterStart = start).weekOf(LocalDate.now()), onEditing,
                start.isNotBlank(), { onStart(if (it) "${LocalDate.now()}" else "") }, text,
            ) { new ->
                text = new
                // For example, "08:00-08:45", "bad" and "09:00 - 09:45" give periods 1 and 2 with
                // trimmed times. Lines that do not split into exactly two parts are dropped, and
                // the remaining lines are renumbered from 1.
                onPeriods(new.lines().map { it.split('-') }.filter { it.size == 2 }.mapIndexed { i, (s, e) -> PeriodEntity(i + 1, s.trim(), e.trim()) })
            }
        }
        // The read-only period list and its add and reset buttons appear only outside edit mode,
        // so the text box is the only editor while editing.
        if (!editing) {
            items(periods) {
                // The tint opacity comes from the glassAlpha argument, which replaces whatever
                // value state.config holds.
                Box(Modifier.glassSurface(backdrop, state.config.copy(glassAlpha = glassAlpha)).padding(16.dp, 0.dp)) {
                    SettingsValueRow("${it.periodIndex}", "${it.startTime}-${it.endTime}")
                }
            }
            item { Row { TextButton(onAddPeriod) { Text("\u6dfb\u52a0\u8282\u6b21") }; TextButton(onReset) { Text("\u6062\u590d\u9ed8\u8ba4") } } }
        }
        item { CountdownSettingsItem(backdrop, state, title, onTitle, date, onDate, countdownOn, days, onCountdownOn, note, onNote) }
        item {
            // The error line is always composed and is simply empty when there is no error.
            Text(error, color = MaterialTheme.colorScheme.error)
            // The button stays disabled until the draft or the weeks text differs from the saved
            // config.
            Button(onSave, enabled = hasChanges) { Text("\u4fdd\u5b58") }
        }
    }
}

/** [startSet] off: blank start, this week is week 1. [periodsText]: "start-end" a line. */
@Composable
fun LazyItemScope.ScheduleBasicsItem(
    backdrop: Backdrop, state: AppState, weeks: String, onWeeks: OnText, start: String, onStart: OnText,
    editing: Boolean, week: Int, onEditing: OnFlag, startSet: Boolean, onStartSet: OnFlag, periodsText: String, onPeriodsText: OnText,
) = Card(backdrop, state, Modifier.fillParentMaxWidth()) {
    Field("\u603b\u5468\u6570", weeks, onWeeks)
    // In ScheduleConfigScreen, turning this on sets the start to today's ISO date and turning it
    // off blanks it.
    SwitchRow("\u5f00\u5b66\u65e5\u671f", startSet, onStartSet)
    if (startSet) Field("yyyy-MM-dd", start, onStart)
    // The caller computes week from the config with the draft start, so it follows the start date
    // as it is typed.
    Text("\u7b2c $week \u5468")
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.weight(1f)) { if (editing) sectionTimeEditingTitle() else sectionTimeTitle() }
        Switch(editing, onEditing)
    }
    // A multi-line field with one "start-end" pair on each line, which the form parses into
    // periods on every change.
    if (editing) GlassTextField(periodsText, onPeriodsText, { Text("08:00-08:45") }, singleLine = false)
}

@Composable
fun LazyItemScope.CountdownSettingsItem(
    backdrop: Backdrop, state: AppState, title: String, onTitleChange: OnText, date: String, onDateChange: OnText,
    enabled: Boolean, count: Int, onEnabledChange: OnFlag, note: String, onNoteChange: OnText,
) = Card(backdrop, state, Modifier.fillParentMaxWidth()) {
    // The caller works out the day count, and it is shown in the switch label.
    SwitchRow("\u5012\u6570\u65e5 $count \u5929", enabled, onEnabledChange)
    Field("\u540d\u79f0", title, onTitleChange)
    Field("yyyy-MM-dd", date, onDateChange)
    Field("\u5907\u6ce8", note, onNoteChange)
}

/** [text]: reminder minutes. */
@Composable
fun LazyItemScope.NotificationSettingsItem(
    backdrop: Backdrop, state: AppState, enabled: Boolean, onEnabledChange: OnFlag, text: String, onTextChange: OnText,
    mode: NotificationMode, onModeChange: (NotificationMode) -> Unit,
    chipMode: LiveUpdateChipTextMode, onChipModeChange: (LiveUpdateChipTextMode) -> Unit,
) = Card(backdrop, state, Modifier.fillParentMaxWidth()) {
    SwitchRow("\u8bfe\u7a0b\u63d0\u9192", enabled, onEnabledChange)
    // The raw typed text, because the caller decides which values reach the draft.
    Field("\u63d0\u524d\u5206\u949f", text, onTextChange)
    val c = state.config
    // Modes are labelled by ordinal through zip, which keeps only two pairs.
    GlassChoiceRow(mode.ordinal, NotificationMode.values(), backdrop, c, onModeChange, NotificationMode.entries.zip(listOf("\u63d0\u9192", "\u5b9e\u65f6\u6d3b\u52a8")).toMap())
    val chips = LiveUpdateChipTextMode.entries.zip(listOf("\u77ed\u6807\u7b7e", "\u5012\u8ba1\u65f6", "\u8bfe\u7a0b\u540d")).toMap()
    GlassChoiceRow(chipMode.ordinal, LiveUpdateChipTextMode.values(), backdrop, c, onChipModeChange, chips)
}

/**
 * The about page shows the intro card and then the credits card.
 */
@Composable
fun AboutSettingsScreen(state: AppState, backdrop: Backdrop) = CardList(state, backdrop, introInfoRow, creditsRows)

@Composable
fun ChangelogSettingsScreen(state: AppState, backdrop: Backdrop, onDownloadUpdate: () -> Unit, onOpenDonate: () -> Unit) =
    CardList(state, backdrop, changelogRows) {
        // The buttons reuse the Download and Donate page titles, so they read the same as those
        // pages.
        item { Row { Button(onDownloadUpdate) { Text(SettingsPage.Download.title()) }; TextButton(onOpenDonate) { Text(SettingsPage.Donate.title()) } } }
    }

/**
 * The donate image is passed as the top item, so it appears before both cards.
 */
@Composable
fun DonateSettingsScreen(state: AppState, backdrop: Backdrop) = CardList(state, backdrop, thanksInfoRow, usageInfoRow) { item(content = alipayDonateImage) }

@Composable
fun DownloadUpdateScreen(state: AppState, backdrop: Backdrop) {
    val context = LocalContext.current
    // versionName can be null, so a fixed fallback text is shown instead.
    val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "\u672a\u77e5"
    CardList(state, backdrop, {
        SettingsValueRow("\u5f53\u524d\u7248\u672c", version)
        Button({ context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(RELEASES_URL))) }) { Text("\u4e0b\u8f7d") }
    })
}

/**
 * Periods are found by periodIndex, not by list position. The result is null when the period is
 * missing or its time does not parse; for example, "8:00" fails because LocalTime.parse needs a
 * two-digit hour.
 */
private fun ScheduleConfigEntity.time(period: Int, end: Boolean) = periods.find { it.periodIndex == period }
    ?.let { runCatching { LocalTime.parse(if (end) it.endTime else it.startTime) }.getOrNull() }

/** Today's course in progress or next at [now], with its chip text; null when none is left. */
internal fun nextCourseChip(state: AppState, now: LocalDateTime): Pair<CourseEntity, String>? {
    val c = state.config
    val clock = now.toLocalTime()
    // Keeps courses on today's ISO weekday (Monday is 1) whose weeks include the current week and
    // whose end time is still ahead. A course whose end time is unknown compares clock with itself
    // and is therefore dropped. The earliest startPeriod wins.
    val course = state.courses
        .filter { it.dayOfWeek == now.dayOfWeek.value && c.weekOf(now.toLocalDate()) in it.weeks && (c.time(it.endPeriod, true) ?: clock) > clock }
        .minByOrNull { it.startPeriod } ?: return null
    // The chip text is chosen by the saved chip mode.
    return course to when (c.liveUpdateChipTextMode) {
        LiveUpdateChipTextMode.ShortLabel -> course.name.take(2)
        // The minutes until the start: for example, at 08:10 a course starting at 08:30 gives 20.
        // A course already under way is clamped to 0, and an unknown start time also gives 0.
        LiveUpdateChipTextMode.Countdown -> "${Duration.between(clock, c.time(course.startPeriod, false) ?: clock).toMinutes().coerceAtLeast(0)} \u5206\u949f"
        LiveUpdateChipTextMode.CourseName -> course.name
    }
}

/** Posts the live-update notification for today's next course. */
fun postLiveUpdatePreview(context: Context, state: AppState) {
    // Creating a channel with an existing id does not make a second channel, so this is repeated
    // on every call.
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    manager.createNotificationChannel(NotificationChannel("live", "\u5b9e\u65f6\u6d3b\u52a8", NotificationManager.IMPORTANCE_DEFAULT))
    // This title stays when no course is left today, so the notification is still posted.
    val builder = Notification.Builder(context, "live").setSmallIcon(R.mipmap.ic_launcher).setContentTitle("\u4eca\u65e5\u8bfe\u7a0b\u5df2\u7ed3\u675f")
    // When a course is found, the custom layout, the course name and the chip text replace the
    // default title.
    nextCourseChip(state, LocalDateTime.now())?.let { (course, chip) ->
        val c = state.config
        val views = RemoteViews(context.packageName, R.layout.notification_live_update).apply {
            setImageViewResource(R.id.live_app_icon, R.mipmap.ic_launcher)
            setTextViewText(R.id.live_course_name, course.name)
            setTextViewText(R.id.live_course_time, "${c.time(course.startPeriod, false)}-${c.time(course.endPeriod, true)}")
            setTextViewText(R.id.live_course_location, course.location)
        }
        builder.setCustomContentView(views).setContentTitle(course.name).setSubText(chip)
    }
    // The id is always 1, so each preview replaces the previous notification instead of adding
    // another.
    manager.notify(1, builder.build())
}
