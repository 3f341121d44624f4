package com.example.courseschedule

import android.content.Context
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Keeps the courses and the config in the app's private preferences as JSON, so they survive
 * restarts: a new repository over the same storage reads what the last one saved.
 */
class ScheduleRepository(context: Context) {
    private val prefs = context.getSharedPreferences("schedule", Context.MODE_PRIVATE)
    private val json = Json { ignoreUnknownKeys = true }
    private val courseList = ListSerializer(CourseEntity.serializer())

    fun loadConfig(): ScheduleConfigEntity =
        prefs.getString("config", null)?.let { json.decodeFromString(ScheduleConfigEntity.serializer(), it) }
            ?: ScheduleConfigEntity()

    fun saveConfig(config: ScheduleConfigEntity) {
        prefs.edit().putString("config", json.encodeToString(ScheduleConfigEntity.serializer(), config)).apply()
    }

    fun loadCourses(): List<CourseEntity> =
        prefs.getString("courses", null)?.let { json.decodeFromString(courseList, it) } ?: emptyList()

    fun saveCourses(courses: List<CourseEntity>) {
        prefs.edit().putString("courses", json.encodeToString(courseList, courses)).apply()
    }
}
