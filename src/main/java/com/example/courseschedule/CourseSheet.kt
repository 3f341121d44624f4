package com.example.courseschedule

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.kyant.backdrop.Backdrop

fun newCourse(config: ScheduleConfigEntity) =
    CourseEntity(name = "", dayOfWeek = 1, startPeriod = 1, endPeriod = 2, weeks = (1..config.totalWeeks).toList())

/** Weeks written as "1-16" or "1,3,5-8". */
internal fun parseWeeks(text: String): List<Int> = text.split(',', '\uff0c', ' ').flatMap { part ->
    val ends = part.split('-').mapNotNull { it.trim().toIntOrNull() }
    if (ends.size == 2) (ends[0]..ends[1]).toList() else ends.take(1)
}.distinct().sorted()

internal fun formatWeeks(w: List<Int>) =
    if (w.size > 1 && w.last() - w.first() == w.size - 1) "${w.first()}-${w.last()}" else w.joinToString(",")

private fun periodLabel(period: Int) = "\u7b2c$period\u8282"

/** The add/edit course sheet over [course] (id 0 adds); [onSave] gets the edited copy. */
@Composable
fun AddCourseSheet(course: CourseEntity, state: AppState, backdrop: Backdrop, onDismiss: () -> Unit, onSave: (CourseEntity) -> Unit) {
    @Composable fun <T> field(value: T) = remember(course) { mutableStateOf(value) }
    val name = field(course.name)
    val teacher = field(course.teacher)
    val location = field(course.location)
    val day = field(course.dayOfWeek)
    val start = field(course.startPeriod)
    val end = field(course.endPeriod)
    val weeks = field(formatWeeks(course.weeks))
    val periods = state.config.periods.map { it.periodIndex }
    ModalBottomSheet(onDismiss, sheetState = rememberModalBottomSheetState(true)) {
        LazyColumn(contentPadding = PaddingValues(20.dp)) {
            item {
                CourseForm(course, state, onDismiss, name, (1..7).toList(), periods, onSave, teacher, location, day, start, end, backdrop, weeks)
            }
        }
    }
}

/** The sheet's form item. */
@Composable
fun LazyItemScope.CourseForm(
    course: CourseEntity,
    state: AppState,
    onDismiss: () -> Unit,
    name: MutableState<String>,
    days: List<Int>,
    periods: List<Int>,
    onSave: (CourseEntity) -> Unit,
    teacher: MutableState<String>,
    location: MutableState<String>,
    day: MutableState<Int>,
    start: MutableState<Int>,
    end: MutableState<Int>,
    backdrop: Backdrop,
    weeks: MutableState<String>,
) {
    var note by remember(course) { mutableStateOf(course.note) }
    Column(Modifier.fillParentMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        GlassTextField(name.value, { name.value = it }, courseNameLabel)
        GlassTextField(teacher.value, { teacher.value = it }, teacherLabel)
        GlassTextField(location.value, { location.value = it }, locationLabel)
        GlassTextField(note, { note = it }, noteLabel, maxLines = 3, singleLine = false)
        GlassSelect("\u661f\u671f", days, day.value, { day.value = it }, ::weekdayLabel, backdrop, state.config)
        PeriodRangeSelect(
            "\u8282\u6b21", periods, start.value, end.value,
            { start.value = it; if (end.value < it) end.value = it }, { end.value = it }, backdrop, state.config,
        )
        GlassTextField(weeks.value, { weeks.value = it }, { Text("\u5468\u6b21 (1-16, 1,3,5-8)") })
        SheetButtons(onDismiss, "\u4fdd\u5b58") {
            onSave(
                course.copy(
                    name = name.value.trim(), teacher = teacher.value, location = location.value, note = note,
                    dayOfWeek = day.value, startPeriod = start.value, endPeriod = end.value, weeks = parseWeeks(weeks.value),
                ),
            )
        }
    }
}

/** Start and end period selects over [options]. */
@Composable
fun PeriodRangeSelect(
    label: String,
    options: List<Int>,
    start: Int,
    end: Int,
    onStartChange: (Int) -> Unit,
    onEndChange: (Int) -> Unit,
    backdrop: Backdrop,
    config: ScheduleConfigEntity,
    optionLabel: (Int) -> String = ::periodLabel,
) {
    Text(label, style = MaterialTheme.typography.labelSmall)
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        listOf(Triple(startLabel, start, onStartChange), Triple(endLabel, end, onEndChange)).forEach { (name, value, onSelect) ->
            var open by remember { mutableStateOf(false) }
            Box(Modifier.weight(1f)) {
                Row(
                    Modifier.fillMaxWidth().glassSurface(backdrop, config, RoundedCornerShape(16.dp))
                        .clickable { open = true }.padding(14.dp, 12.dp),
                    Arrangement.SpaceBetween,
                ) {
                    name()
                    Text(optionLabel(value))
                }
                DropdownMenu(open, { open = false }) {
                    options.filter { name == startLabel || it >= start }
                        .forEach { DropdownMenuItem({ Text(optionLabel(it)) }, { open = false; onSelect(it) }) }
                }
            }
        }
    }
}

@Composable
internal fun SheetButtons(onDismiss: () -> Unit, confirm: String, onConfirm: () -> Unit) {
    Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(12.dp, Alignment.End)) {
        TextButton(onDismiss, content = backButtonLabel)
        Button(onConfirm) { Text(confirm) }
    }
}
