/*
 * Settings page identifiers, whose names travel as the settings_page intent extra.
 */
package com.example.courseschedule

enum class SettingsPage
{
    Root, General, Schedule, Notifications, About, Changelog, Download, Donate
}
