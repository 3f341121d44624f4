package com.example.courseschedule

import android.app.Application

class CourseScheduleApp : Application() {
    lateinit var repository: ScheduleRepository
        private set

    override fun onCreate() {
        super.onCreate()
        repository = ScheduleRepository(this)
    }
}
