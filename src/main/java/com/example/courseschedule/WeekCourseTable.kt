/*
 * Draws a course timetable in two forms: a seven-day week grid and a single-day list. The week
 * grid puts a header row of dates over a vertically scrolling row that holds a period column and
 * the course layers. A horizontal drag past a threshold asks the caller for a neighbouring week;
 * the new week value then drives a LaunchedEffect that keeps the old week's courses as an outgoing
 * layer and starts the offset animations. WeekCourseLayers stacks an outgoing and an incoming
 * WeekLayerFrame, each frame shifts its layer and tints today's column, and WeekCourseLayer places
 * one WeekCourseCard per course, which works out its own grid position. The day list filters
 * courses by the date's weekday and week and marks each one ongoing or finished by comparing the
 * clock with its period times.
 */
package com.example.courseschedule

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialTheme.typography
import androidx.compose.material3.Text
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.kyant.backdrop.Backdrop
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.LocalTime

/** The start of the course's first period and the end of its last ("" where [periods] lacks one). */
private fun CourseEntity.times(periods: List<PeriodEntity>) =
    (periods.firstOrNull { it.periodIndex == startPeriod }?.startTime ?: "") to
        (periods.firstOrNull { it.periodIndex == endPeriod }?.endTime ?: "")

/** The week view of [week]; a drag or swipe asks for the previous or next week through [onWeekChange]. */
@Composable
fun WeekCourseTable(
    state: AppState,
    backdrop: Backdrop,
    week: Int,
    onWeekChange: (Int) -> Unit,
    onCourseClick: (CourseEntity) -> Unit,
    modifier: Modifier = Modifier,
) {
    val config = state.config
    val colors = MaterialTheme.colorScheme
    // Read on every composition, so the today highlight follows the device date at the time of the
    // last recomposition.
    val today = LocalDate.now()
    val monday = config.mondayOfWeek(week)
    // One period row in dp; the period labels and the course layers both use this value, so they
    // line up. With 10 periods the grid is 640 dp tall.
    val cellHeight = 64f
    // Holds the previous week's courses during a switch and is null otherwise; the incoming layer
    // only accepts taps while it is null.
    val outgoing = remember { mutableStateOf<List<CourseEntity>?>(null) }
    val outgoingWeek = remember { mutableIntStateOf(week) }
    // The week the layers were last switched to; it differs from week only at the start of a
    // switch.
    var shownWeek by remember { mutableIntStateOf(week) }
    val incomingOffset = remember { Animatable(0f) }
    val outgoingOffset = remember { Animatable(0f) }
    // Pixel width of the layer box from onSizeChanged; it is 0 before the first layout, so a
    // switch before then starts the incoming layer at offset 0.
    var width by remember { mutableFloatStateOf(0f) }
    LaunchedEffect(week) {
        // shownWeek starts equal to week, so the first run returns here. Because the effect is
        // keyed on week, a new week cancels an unfinished run along with its child coroutine.
        if (shownWeek == week) return@LaunchedEffect
        // A later week enters from the right and an earlier one from the left: with width 900,
        // going from week 3 to 4 gives 900 and going from 4 to 3 gives -900.
        val offscreen = if (week > shownWeek) width else -width
        // These two lines must come before shownWeek is overwritten, or the outgoing layer would
        // be filtered by the new week.
        outgoingWeek.intValue = shownWeek
        outgoing.value = state.courses.filter { shownWeek in it.weeks }
        shownWeek = week
        // Both offsets are snapped before any animation starts, so the first frame shows the old
        // layer in place and the new one fully offscreen.
        outgoingOffset.snapTo(0f)
        incomingOffset.snapTo(offscreen)
        // The incoming animation runs in a child coroutine, so it moves alongside the outgoing
        // call, which suspends this effect until it returns.
        launch { singlePillIncomingOffset(incomingOffset) }
        singlePillOutgoingOffset(outgoingOffset, offscreen, outgoingWeek, week, outgoing)
    }
    Column(modifier.fillMaxSize()) {
        // The 44 dp start padding equals the width of the period column, so each date sits above
        // its day column.
        Row(Modifier.fillMaxWidth().padding(start = 44.dp)) {
            // Days 0..6 count from the week's Monday; the matching date is tinted with the primary
            // color.
            for (i in 0..6) {
                val date = monday.plusDays(i.toLong())
                Box(Modifier.weight(1f), Alignment.Center) {
                    WeekDayHeader(i, date == today, (if (date == today) colors.primary else colors.onSurface).packed(), date)
                }
            }
        }
        // Keying pointerInput on week, totalWeeks and onWeekChange restarts the gesture block when
        // they change; without the keys, onDragEnd would keep a stale week.
        Row(
            Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).pointerInput(week, config.totalWeeks, onWeekChange) {
                // Total horizontal travel in px since the drag began, reset in onDragStart.
                var drag = 0f
                val threshold = 48.dp.toPx()
                // A leftward drag beyond the threshold asks for week + 1 and a rightward one for
                // week - 1. Targets outside 1..totalWeeks are dropped, so a rightward drag on week
                // 1 does nothing.
                detectHorizontalDragGestures(onDragStart = { drag = 0f }, onDragEnd = {
                    val target = if (drag < -threshold) week + 1 else if (drag > threshold) week - 1 else week
                    if (target != week && target in 1..config.totalWeeks) onWeekChange(target)
                }) { _, dx -> drag += dx }
            },
        ) {
            // One label cell per period, each cellHeight tall, so it matches the rows of the
            // course cards.
            Column(Modifier.width(44.dp)) {
                config.periods.forEach {
                    Column(Modifier.fillMaxWidth().height(cellHeight.dp), Arrangement.Center, Alignment.CenterHorizontally) {
                        Text("${it.periodIndex}", style = typography.labelLarge, fontWeight = FontWeight.Bold)
                        Text(it.startTime, style = typography.labelSmall)
                        Text(it.endTime, style = typography.labelSmall)
                    }
                }
            }
            // The measured width feeds the offscreen distance used by the switch effect.
            Box(Modifier.weight(1f).onSizeChanged { width = it.width.toFloat() }) {
                // The today tint is the primary color at 10% alpha. The click callback also checks
                // cardWeek == week, so a card that reports any other week is ignored.
                WeekCourseLayers(
                    state.courses.filter { week in it.weeks }, outgoing.value.orEmpty(), cellHeight, colors.primary.packed(),
                    colors.primary.copy(alpha = 0.1f).packed(), backdrop, config, week, outgoing.value == null,
                    outgoingWeek.intValue, incomingOffset, outgoingOffset.value,
                ) { course, cardWeek -> if (cardWeek == week) onCourseClick(course) }
            }
        }
    }
}

/** A day's header: weekday and date in [color], marked when it is today. */
@Composable
internal fun WeekDayHeader(dayIndex: Int, isToday: Boolean, color: Long, date: LocalDate) {
    // The Long color is turned back into a Color. Non-today headers get alpha 0, so every header
    // keeps the same padding and shape.
    val tint = color.color()
    Column(
        Modifier.padding(2.dp).background(tint.copy(alpha = if (isToday) 0.2f else 0f), RoundedCornerShape(8.dp)).padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weekdayLabel receives 1..7, with 1 for the Monday column.
        Text(weekdayLabel(dayIndex + 1), color = tint, style = typography.labelMedium, fontWeight = if (isToday) FontWeight.Bold else null)
        // Month and day without zero padding, for example 3/7.
        Text("${date.monthValue}/${date.dayOfMonth}", color = tint, style = typography.labelSmall)
    }
}

/**
 * The course layers: [outgoing], of [outgoingWeek], sliding out by [outgoingOffset]
 * px, and [courses] of [week] springing in by [incomingOffset]; [enabled] lets [week]'s cards take taps.
 */
@Composable
internal fun WeekCourseLayers(
    courses: List<CourseEntity>, outgoing: List<CourseEntity>, cellHeight: Float, cardColor: Long, todayColor: Long,
    backdrop: Backdrop, config: ScheduleConfigEntity, week: Int, enabled: Boolean, outgoingWeek: Int,
    incomingOffset: Animatable<Float, AnimationVector1D>, outgoingOffset: Float, onCourseClick: (CourseEntity, Int) -> Unit,
) {
    // The height covers every period row: 12 periods at 64 gives 768 dp. clipToBounds hides the
    // parts of the layers translated outside the box.
    Box(Modifier.fillMaxWidth().height((cellHeight * config.periods.size).dp).clipToBounds()) {
        // The outgoing layer is composed first so the incoming one draws above it, and it is
        // passed enabled = false.
        if (outgoing.isNotEmpty()) {
            WeekLayerFrame(
                outgoing, config.periods, cellHeight, cardColor, todayColor, backdrop, config, outgoingWeek, false, 1, 7,
                incomingOffset, outgoingOffset, onCourseClick,
            )
        }
        // incomingOffset.value is read during composition, so this layer recomposes on each
        // animation frame. Both layers get incomingOffset as switchOffset, so cards refuse taps
        // while it runs.
        WeekLayerFrame(
            courses, config.periods, cellHeight, cardColor, todayColor, backdrop, config, week, enabled, 1, 7,
            incomingOffset, incomingOffset.value, onCourseClick,
        )
    }
}

/**
 * One week's layer, moved sideways by [offset] px: the columns of
 * days [firstDay]..[lastDay] of [week], today's tinted with [todayColor], and the cards of [courses] over [periods].
 */
@Composable
internal fun WeekLayerFrame(
    courses: List<CourseEntity>, periods: List<PeriodEntity>, cellHeight: Float, cardColor: Long, todayColor: Long,
    backdrop: Backdrop, config: ScheduleConfigEntity, week: Int, enabled: Boolean, firstDay: Int, lastDay: Int,
    switchOffset: Animatable<Float, AnimationVector1D>, offset: Float, onCourseClick: (CourseEntity, Int) -> Unit,
) {
    // Day numbers count from 1, so day 1 is the Monday and day 7 is Sunday.
    val monday = config.mondayOfWeek(week)
    val dates = (firstDay..lastDay).map { monday.plusDays(it - 1L) }
    // The index is -1 when the current date lies outside this week, and then no column is tinted.
    val today = dates.indexOf(LocalDate.now())
    // translationX moves only the drawing, in px, so a moving layer never triggers a new layout.
    BoxWithConstraints(Modifier.fillMaxSize().graphicsLayer { translationX = offset }) {
        // Each day column gets an equal share of the width: maxWidth / 7 for days 1..7.
        val column = maxWidth / dates.size
        if (today >= 0) Box(Modifier.offset(x = column * today).width(column).fillMaxHeight().background(todayColor.color()))
        WeekCourseLayer(courses, dates, periods, cellHeight, cardColor, backdrop, config, week, enabled, switchOffset, onCourseClick)
    }
}

/** The cards of [courses] on the day columns of [dates] and the rows of [periods]. */
@Composable
internal fun WeekCourseLayer(
    courses: List<CourseEntity>, dates: List<LocalDate>, periods: List<PeriodEntity>, cellHeight: Float, cardColor: Long,
    backdrop: Backdrop, config: ScheduleConfigEntity, week: Int, enabled: Boolean,
    switchOffset: Animatable<Float, AnimationVector1D>, onCourseClick: (CourseEntity, Int) -> Unit,
) {
    BoxWithConstraints(Modifier.fillMaxSize()) {
        // With no periods, first is 1 and last is 0. Each card then clamps its end to 0 or below
        // and its start to 1 or above, so every card is skipped.
        val first = periods.firstOrNull()?.periodIndex ?: 1
        val last = periods.lastOrNull()?.periodIndex ?: 0
        courses.forEach {
            // The column width is passed as a plain dp Float taken from maxWidth.value, and course
            // names may take up to 2 lines.
            WeekCourseCard(
                it, dates, cellHeight, cardColor, backdrop, config, week, enabled, first, last, switchOffset,
                maxWidth.value / dates.size, 2, onCourseClick,
            )
        }
    }
}

/**
 * A course's glass card in its day's column of [dates], [columnWidth] dp wide, over its periods within
 * [firstPeriod]..[lastPeriod]; a tap reports it and [week] while [enabled] and at rest.
 */
@Composable
internal fun WeekCourseCard(
    course: CourseEntity, dates: List<LocalDate>, cellHeight: Float, color: Long, backdrop: Backdrop,
    config: ScheduleConfigEntity, week: Int, enabled: Boolean, firstPeriod: Int, lastPeriod: Int,
    switchOffset: Animatable<Float, AnimationVector1D>, columnWidth: Float, nameLines: Int, onClick: (CourseEntity, Int) -> Unit,
) {
    // course.dayOfWeek is compared with java.time ISO numbering (Monday 1 to Sunday 7); the result
    // is -1 when that day is not in dates.
    val column = dates.indexOfFirst { it.dayOfWeek.value == course.dayOfWeek }
    // The clamps keep the card inside the visible periods: a course over periods 0..3 with a range
    // of 1..12 is drawn over 1..3.
    val start = course.startPeriod.coerceAtLeast(firstPeriod)
    val end = course.endPeriod.coerceAtMost(lastPeriod)
    // A course on a missing day, or one lying wholly outside the period range, is not drawn.
    if (column < 0 || end < start) return
    // Position and size come from the grid. With start 3, end 4, firstPeriod 1 and cellHeight 64,
    // the card sits 128 dp down and is 128 dp tall, minus the 2 dp outer padding that leaves gaps
    // between cards.
    Column(
        Modifier.offset((columnWidth * column).dp, (cellHeight * (start - firstPeriod)).dp)
            .size(columnWidth.dp, (cellHeight * (end - start + 1)).dp).padding(2.dp)
            .glassSurface(backdrop, config, RoundedCornerShape(10.dp), color.color())
            .clickable(enabled && !switchOffset.isRunning) { onClick(course, week) }.padding(4.dp),
    ) {
        Text(course.name, style = typography.labelMedium, fontWeight = FontWeight.SemiBold, maxLines = nameLines, overflow = TextOverflow.Ellipsis)
        Text(course.location, style = typography.labelSmall)
    }
}

/** The day view: the courses of [date] in period order. */
@Composable
fun DayCourseList(
    state: AppState,
    backdrop: Backdrop,
    date: LocalDate,
    onCourseClick: (CourseEntity) -> Unit,
    modifier: Modifier = Modifier,
) {
    val config = state.config
    // The date's week number comes from the config; a course appears when its ISO day matches and
    // that week is in its weeks.
    val week = config.weekOf(date)
    val courses = state.courses.filter { it.dayOfWeek == date.dayOfWeek.value && week in it.weeks }.sortedBy { it.startPeriod }
    val isToday = date == LocalDate.now()
    // The clock as HH:mm. Zero-padded HH:mm strings sort in time order, so plain string comparison
    // works: "09:05" < "10:00".
    val now = LocalTime.now().toString().take(5)
    // With no courses, only a centred message is shown and the scrolling list is not built.
    if (courses.isEmpty()) {
        Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text("\u4eca\u65e5\u65e0\u8bfe", style = typography.titleMedium) }
        return
    }
    Column(modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        courses.forEach {
            val (start, end) = it.times(config.periods)
            DayCourseCard(
                it, config.periods, isToday && now >= start && now <= end, isToday && end.isNotEmpty() && now > end,
                MaterialTheme.colorScheme.primary.packed(), backdrop, config, onCourseClick,
            )
        }
    }
}

/**
 * A course of the day view: name, time from [periods], location and teacher;
 * tinted with [color] while [ongoing], dimmed once [finished]; a tap calls [onClick].
 */
@Composable
internal fun DayCourseCard(
    course: CourseEntity, periods: List<PeriodEntity>, ongoing: Boolean, finished: Boolean, color: Long,
    backdrop: Backdrop, config: ScheduleConfigEntity, onClick: (CourseEntity) -> Unit,
) {
    // A period missing from periods leaves its side of the time line empty.
    val (start, end) = course.times(periods)
    // Finished courses fade to 60% opacity. Only an ongoing course gets the accent tint; the rest
    // use black in dark mode and white otherwise.
    Column(
        Modifier.fillMaxWidth().padding(vertical = 6.dp).alpha(if (finished) 0.6f else 1f)
            .glassSurface(
                backdrop, config, RoundedCornerShape(20.dp),
                if (ongoing) color.color() else if (config.darkMode) Color.Black else Color.White,
            )
            .clickable { onClick(course) }.padding(16.dp),
    ) {
        Text(course.name, style = typography.titleMedium, fontWeight = FontWeight.SemiBold)
        Text("$start - $end", style = typography.bodyMedium)
        Text(course.location, style = typography.bodyMedium)
        Text(course.teacher, style = typography.bodySmall)
    }
}
