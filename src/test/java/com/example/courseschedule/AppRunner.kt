/*
 * Launches one activity, picked by system properties, inside a Robolectric test and prints its
 * whole semantics tree. A bare class name is placed in the app's package, and each comma-separated
 * key=value pair becomes a String extra.
 */
package com.example.courseschedule

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Starts the app (see README): -Dactivity=EduImportActivity -Dextras=k=v,k2=v2; prints the semantics tree. */
@RunWith(AndroidJUnit4::class)
class AppRunner {
    /**
     * An empty compose rule, because ActivityScenario starts the activity and the rule only
     * attaches to it.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun run() {
        val name = System.getProperty("activity") ?: "MainActivity"
        val intent = Intent().setClassName(ApplicationProvider.getApplicationContext(),
            if ('.' in name) name else "com.example.courseschedule.$name")
        // Pairs without '=' are dropped. The value is everything after the first '=', so k=a=b
        // gives a=b.
        System.getProperty("extras").orEmpty().split(',').filter { '=' in it }
            .forEach { intent.putExtra(it.substringBefore('='), it.substringAfter('=')) }
        // use closes the scenario after the tree is printed.
        ActivityScenario.launch<Activity>(intent).use {
            compose.waitForIdle()
            // Int.MAX_VALUE as the depth limit prints every level of the tree.
            println(compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE))
        }
    }
}
