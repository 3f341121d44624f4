/*
 * One test builds a WeekDayHeaderLambda from an int, a flag, a colour packed into a Long and the
 * date 2026-09-09, a Wednesday. It invokes the lambda with the current composer and 0, and checks
 * that the rendered header shows the escaped weekday label and the text "9/9".
 */
package com.example.courseschedule

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDate

@RunWith(AndroidJUnit4::class)
class ForwardTargetTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun lambdaComposesItsComposable() {
        val header = WeekDayHeaderLambda(2, true, Color.Red.value.toLong(), LocalDate.of(2026, 9, 9))
        rule.setContent { header(currentComposer, 0) }
        rule.onNodeWithText("\u5468\u4e09").assertExists()
        rule.onNodeWithText("9/9").assertExists()
    }
}
