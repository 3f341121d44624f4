package com.example.courseschedule

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters

/** One course: [dayOfWeek] runs 1 (Monday) to 7, periods are 1-based and inclusive. */
@Serializable
data class CourseEntity(
    val id: Long = 0,
    val name: String,
    val teacher: String = "",
    val location: String = "",
    val note: String = "",
    val dayOfWeek: Int,
    val startPeriod: Int,
    val endPeriod: Int,
    val weeks: List<Int>,
)

enum class Screen { Courses, Settings }

enum class HomeMode { Day, Week }

enum class EduImportPage { SchoolSelect, Import, Preview }

enum class DockAlignment { Start, Center, End }

enum class SettingsSection { Schedule, Notifications }

/** The main screen's dialogs: the add/edit course sheet and the AI JSON import. */
enum class HomeDialog { CourseSheet, AiImport }

/** A row of the add menu. */
class AddMenuAction(val label: String, val iconRes: Int, val onClick: () -> Unit)

enum class NotificationMode { Reminder, LiveUpdate }

enum class LiveUpdateChipTextMode { ShortLabel, Countdown, CourseName }

/** The weekday's name for a [day] of 1 (Monday) to 7. */
fun weekdayLabel(day: Int) = "\u5468" + "\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u65e5".getOrElse(day - 1) { '?' }

/** Wallpaper value that follows the dark mode: the default light or dark picture. */
const val WALLPAPER_DEFAULT = "default"

/** The whole saved configuration: the timetable frame, personalization, notifications, countdown. */
@Serializable
data class ScheduleConfigEntity(
    val totalWeeks: Int = 20,
    @Serializable(with = PeriodListSerializer::class)
    val periods: List<PeriodEntity> = defaultPeriods(),
    /** ISO date of a day in the first week; blank means the current week is week 1. */
    val semesterStart: String = "",
    val darkMode: Boolean = false,
    val glassAlpha: Float = 0.45f,
    val dockAlignment: DockAlignment = DockAlignment.Center,
    /** [WALLPAPER_DEFAULT], "light", "dark", or the URI of a picked image. */
    val wallpaper: String = WALLPAPER_DEFAULT,
    val notificationsEnabled: Boolean = false,
    val reminderMinutes: Int = 15,
    val notificationMode: NotificationMode = NotificationMode.Reminder,
    val liveUpdateChipTextMode: LiveUpdateChipTextMode = LiveUpdateChipTextMode.ShortLabel,
    val countdownEnabled: Boolean = false,
    val countdownTitle: String = "",
    /** ISO date the countdown runs to. */
    val countdownDate: String = "",
    val countdownNote: String = "",
)

fun defaultPeriods(): List<PeriodEntity> = listOf(
    "08:00" to "08:45", "08:55" to "09:40", "10:00" to "10:45", "10:55" to "11:40",
    "14:00" to "14:45", "14:55" to "15:40", "16:00" to "16:45", "16:55" to "17:40",
    "19:00" to "19:45", "19:55" to "20:40", "20:50" to "21:35", "21:45" to "22:30",
).mapIndexed { i, (start, end) -> PeriodEntity(i + 1, start, end) }

fun PeriodEntity.toPayload() = PeriodPayload(periodIndex, startTime, endTime)

fun PeriodPayload.toEntity() = PeriodEntity(index, startTime, endTime)

fun ScheduleConfigEntity.toPayload() = ScheduleConfigPayload(totalWeeks, periods.map { it.toPayload() })

fun ScheduleConfigEntity.withPayload(payload: ScheduleConfigPayload) =
    copy(totalWeeks = payload.totalWeeks, periods = payload.periods.map { it.toEntity() })

/** Periods are stored in the wire form of [PeriodPayload]. */
object PeriodListSerializer : KSerializer<List<PeriodEntity>> {
    private val payloads = ListSerializer(PeriodPayload.serializer())
    override val descriptor = payloads.descriptor
    override fun serialize(encoder: Encoder, value: List<PeriodEntity>) =
        encoder.encodeSerializableValue(payloads, value.map { it.toPayload() })
    override fun deserialize(decoder: Decoder) = decoder.decodeSerializableValue(payloads).map { it.toEntity() }
}

/** The week [date] falls in, counted from the week of the semester start and kept in 1..totalWeeks. */
fun ScheduleConfigEntity.weekOf(date: LocalDate): Int {
    val monday = startMonday() ?: return 1
    val days = ChronoUnit.DAYS.between(monday, date)
    return (Math.floorDiv(days, 7L) + 1).toInt().coerceIn(1, totalWeeks.coerceAtLeast(1))
}

/** The Monday of [week], counted like [weekOf]: from the semester start's week, or from [today]'s when it is blank. */
fun ScheduleConfigEntity.mondayOfWeek(week: Int, today: LocalDate = LocalDate.now()): LocalDate =
    (startMonday() ?: monday(today)).plusWeeks(week - 1L)

private fun monday(date: LocalDate) = date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))

/** The Monday of the semester start's week; null while no start is set. */
private fun ScheduleConfigEntity.startMonday() = runCatching { LocalDate.parse(semesterStart) }.getOrNull()?.let(::monday)

/** What an import found: the courses, and the timetable frame when the source gave one. */
data class ImportDraft(
    val courses: List<CourseEntity>,
    val totalWeeks: Int? = null,
    val periods: List<PeriodEntity> = emptyList(),
)

data class AppState(
    val config: ScheduleConfigEntity = ScheduleConfigEntity(),
    val courses: List<CourseEntity> = emptyList(),
    val eduAdapters: List<EduAdapter> = emptyList(),
)
