@file:Suppress("UNCHECKED_CAST")

package com.example.courseschedule

import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import com.kyant.backdrop.Backdrop
import com.kyant.backdrop.backdrops.LayerBackdrop
import java.time.LocalDate

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            val app = application as CourseScheduleApp
            val viewModel: ScheduleViewModel = viewModel(factory = ScheduleViewModelFactory(app, app.repository))
            val state by viewModel.state.collectAsState()
            CourseScheduleTheme(config = state.config) {
                MainScreen(viewModel)
            }
        }
    }
}

/** Runs [content] in the given composer with the given flags: the *Lambda bodies below compose through it. */
internal fun runComposable(composer: Composer, flags: Int, content: @Composable () -> Unit): Any? =
    (content as (Composer, Int) -> Any?)(composer, flags)

// The bodies of the *Lambda classes: each composes its composable with the captured values.

fun composeScheduleBasicsItem(backdrop: Backdrop, appState: AppState, str: String, function1: Function1<*, *>, str2: String, function12: Function1<*, *>, z: Boolean, i: Int, function13: Function1<*, *>, z2: Boolean, function14: Function1<*, *>, str3: String, function15: Function1<*, *>, lazyItemScope: LazyItemScope, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        lazyItemScope.ScheduleBasicsItem(
            backdrop, appState, str, function1 as (String) -> Unit, str2, function12 as (String) -> Unit, z, i,
            function13 as (Boolean) -> Unit, z2, function14 as (Boolean) -> Unit, str3, function15 as (String) -> Unit,
        )
    }

fun composeGlassSelect(str: String, list: List<*>, value: Any?, function1: Function1<*, *>, function12: Function1<*, *>, backdrop: Backdrop, scheduleConfigEntity: ScheduleConfigEntity, i: Int, i2: Int, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        GlassSelect(str, list as List<Any?>, value, function1 as (Any?) -> Unit, function12 as (Any?) -> String, backdrop, scheduleConfigEntity)
    }

fun composeWeekCourseCard(courseEntity: CourseEntity, list: List<*>, f: Float, j: Long, backdrop: Backdrop, scheduleConfigEntity: ScheduleConfigEntity, i: Int, z: Boolean, i2: Int, i3: Int, animatable: Animatable<*, *>, f2: Float, i4: Int, function2: Function2<*, *, *>, i5: Int, i6: Int, i7: Int, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        WeekCourseCard(
            courseEntity, list as List<LocalDate>, f, j, backdrop, scheduleConfigEntity, i, z, i2, i3,
            animatable as Animatable<Float, androidx.compose.animation.core.AnimationVector1D>, f2, i4, function2 as (CourseEntity, Int) -> Unit,
        )
    }

fun composeWeekCourseLayers(list: List<*>, list2: List<*>, f: Float, j: Long, j2: Long, backdrop: Backdrop, scheduleConfigEntity: ScheduleConfigEntity, i: Int, z: Boolean, i2: Int, animatable: Animatable<*, *>, f2: Float, function2: Function2<*, *, *>, i3: Int, i4: Int, i5: Int, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        WeekCourseLayers(
            list as List<CourseEntity>, list2 as List<CourseEntity>, f, j, j2, backdrop, scheduleConfigEntity, i, z, i2,
            animatable as Animatable<Float, androidx.compose.animation.core.AnimationVector1D>, f2, function2 as (CourseEntity, Int) -> Unit,
        )
    }

fun composeDayCourseCard(courseEntity: CourseEntity, list: List<*>, z: Boolean, z2: Boolean, j: Long, backdrop: Backdrop, scheduleConfigEntity: ScheduleConfigEntity, function1: Function1<*, *>, i: Int, i2: Int, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        DayCourseCard(courseEntity, list as List<PeriodEntity>, z, z2, j, backdrop, scheduleConfigEntity, function1 as (CourseEntity) -> Unit)
    }

fun composePeriodRangeSelect(str: String, list: List<*>, i: Int, i2: Int, function1: Function1<*, *>, function12: Function1<*, *>, backdrop: Backdrop, scheduleConfigEntity: ScheduleConfigEntity, function13: Function1<*, *>, i3: Int, i4: Int, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        PeriodRangeSelect(
            str, list as List<Int>, i, i2, function1 as (Int) -> Unit, function12 as (Int) -> Unit,
            backdrop, scheduleConfigEntity, function13 as (Int) -> String,
        )
    }

fun composeGlassTextField(str: String, function1: Function1<*, *>, function2: Function2<*, *, *>, modifier: Modifier, textStyle: TextStyle, i: Int, keyboardOptions: KeyboardOptions, z: Boolean, i2: Int, i3: Int, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        GlassTextField(str, function1 as (String) -> Unit, function2 as @Composable () -> Unit, modifier, textStyle, i, keyboardOptions, z)
    }

fun composeHomeTabRow(i: Int, list: List<*>, function1: Function1<*, *>, backdrop: Backdrop, f: Float, scheduleConfigEntity: ScheduleConfigEntity, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        HomeTabRow(i, list as List<@Composable () -> Unit>, function1 as (Int) -> Unit, backdrop, f, scheduleConfigEntity)
    }

fun composeScheduleSettingsForm(appState: AppState, backdrop: Backdrop, str: String, function1: Function1<*, *>, str2: String, function12: Function1<*, *>, z: Boolean, function13: Function1<*, *>, z2: Boolean, function14: Function1<*, *>, str3: String, function15: Function1<*, *>, str4: String, function16: Function1<*, *>, str5: String, function17: Function1<*, *>, function0: Function0<*>, list: List<*>, function18: Function1<*, *>, i: Int, z3: Boolean, str6: String, function02: Function0<*>, function03: Function0<*>, f: Float, i2: Int, i3: Int, i4: Int, i5: Int, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        ScheduleSettingsForm(
            appState, backdrop, str, function1 as (String) -> Unit, str2, function12 as (String) -> Unit,
            z, function13 as (Boolean) -> Unit, z2, function14 as (Boolean) -> Unit, str3, function15 as (String) -> Unit,
            str4, function16 as (String) -> Unit, str5, function17 as (String) -> Unit, function0 as () -> Unit,
            list as List<PeriodEntity>, function18 as (List<PeriodEntity>) -> Unit, i, z3, str6,
            function02 as () -> Unit, function03 as () -> Unit, f,
        )
    }

fun composeGlassChoiceRow(i: Int, dockAlignmentArr: Array<DockAlignment>, backdrop: Backdrop, scheduleConfigEntity: ScheduleConfigEntity, function1: Function1<*, *>, map: Map<*, *>, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        GlassChoiceRow(i, dockAlignmentArr, backdrop, scheduleConfigEntity, function1 as (DockAlignment) -> Unit, map as Map<DockAlignment, String>)
    }

fun composeMainContent(layerBackdrop: LayerBackdrop, layerBackdrop2: LayerBackdrop, backdrop: Backdrop, mutableState: MutableState<*>, state: State<*>, state2: State<*>, state3: State<*>, context: Context, scheduleViewModel: ScheduleViewModel, mutableState2: MutableState<*>, mutableFloatState: MutableFloatState, mutableState3: MutableState<*>, mutableState4: MutableState<*>, mutableState5: MutableState<*>, mutableState6: MutableState<*>, mutableState7: MutableState<*>, mutableState8: MutableState<*>, mutableState9: MutableState<*>, managedActivityResultLauncher: ManagedActivityResultLauncher<*, *>, state4: State<*>, paddingValues: PaddingValues, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        MainContent(
            layerBackdrop, layerBackdrop2, backdrop, mutableState as MutableState<Screen>, state as State<AppState>, state2 as State<Float>,
            state3 as State<Float>, context, scheduleViewModel, mutableState2 as MutableState<HomeMode>, mutableFloatState,
            mutableState3 as MutableState<Int>, mutableState4 as MutableState<Boolean>, mutableState5 as MutableState<HomeDialog?>,
            mutableState6 as MutableState<CourseEntity?>, mutableState7 as MutableState<ImportDraft?>, mutableState8 as MutableState<LocalDate>,
            mutableState9 as MutableState<SettingsPage>, managedActivityResultLauncher as ManagedActivityResultLauncher<Array<String>, android.net.Uri?>,
            state4 as State<Int>, paddingValues,
        )
    }

fun composeHomeDialogContent(homeDialog: HomeDialog, mutableState: MutableState<*>, backdrop: Backdrop, scheduleViewModel: ScheduleViewModel, state: State<*>, context: Context, mutableState2: MutableState<*>, mutableState3: MutableState<*>, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        HomeDialogContent(
            homeDialog, mutableState as MutableState<HomeDialog?>, backdrop, scheduleViewModel, state as State<AppState>,
            context, mutableState2 as MutableState<CourseEntity?>, mutableState3 as MutableState<ImportDraft?>,
        )
    }

fun composeMainScaffoldTitle(screen: Screen, settingsPage: SettingsPage, backdrop: Backdrop, appState: AppState, function0: Function0<*>, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) { MainScaffoldTitle(screen, settingsPage, backdrop, appState, function0 as () -> Unit) }

fun composeMainScaffoldActions(screen: Screen, backdrop: Backdrop, appState: AppState, z: Boolean, function0: Function0<*>, z2: Boolean, function1: Function1<*, *>, function02: Function0<*>, homeMode: HomeMode, function12: Function1<*, *>, rowScope: RowScope, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        rowScope.MainScaffoldActions(
            screen, backdrop, appState, z, function0 as () -> Unit, z2, function1 as (Boolean) -> Unit, function02 as () -> Unit, homeMode,
            function12 as (HomeMode) -> Unit,
        )
    }

fun composeMainScaffold(screen: Screen, state: AppState, settingsPage: SettingsPage, eduImportPage: EduImportPage, backdrop: Backdrop, homeMode: HomeMode, onHomeModeChange: Function1<*, *>, enabled: Boolean, onToggle: Function1<*, *>, onBack: Function0<*>, visible: Boolean, onOpen: Function0<*>, onClose: Function0<*>, changed: Int, defaults: Int, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        MainScaffold(
            screen, state, settingsPage, eduImportPage, backdrop, homeMode, onHomeModeChange as (HomeMode) -> Unit, enabled,
            onToggle as (Boolean) -> Unit, onBack as () -> Unit, visible, onOpen as () -> Unit, onClose as () -> Unit,
        )
    }

fun composeWallpaperChoices(backdrop: Backdrop, context: Context, state: AppState, onChange: Function1<*, *>, selectedState: MutableState<*>, expandedState: MutableState<*>, scope: FlowRowScope, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        scope.WallpaperChoices(
            backdrop, context, state, onChange as (String) -> Unit, selectedState as MutableState<String>, expandedState as MutableState<Boolean>,
        )
    }

fun composeWeekDayHeader(dayIndex: Int, isToday: Boolean, color: Long, date: LocalDate, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) { WeekDayHeader(dayIndex, isToday, color, date) }

fun composeHomeHeightnessUnionTabSwitcher(state: AppState, selectedIndex: Int, progress: Float, activeColor: Long, inactiveColor: Long, backdrop: Backdrop, tabBackdrop: Backdrop, onSelect: Function1<*, *>, content: Function3<*, *, *, *>, changed: Int, defaults: Int, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        HomeHeightnessUnionTabSwitcher(
            state, selectedIndex, progress, activeColor, inactiveColor, backdrop, tabBackdrop, onSelect as (Int) -> Unit,
            content as @Composable (Int) -> Unit,
        )
    }

fun composeHomeBackdropBlurUnionTabSwitcher(state: AppState, selectedIndex: Int, tabCount: Int, activeColor: Long, inactiveColor: Long, backdrop: Backdrop, onSelect: Function1<*, *>, content: Function3<*, *, *, *>, changed: Int, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        HomeBackdropBlurUnionTabSwitcher(
            state, selectedIndex, tabCount, activeColor, inactiveColor, backdrop, onSelect as (Int) -> Unit, content as @Composable (Int) -> Unit,
        )
    }

fun composeImportSelectDropdown(label: String, options: List<*>, selected: Any?, onSelect: Function1<*, *>, backdrop: Backdrop, config: ScheduleConfigEntity, optionLabel: Function1<*, *>, changed: Int, defaults: Int, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) { ImportSelectDropdown(label, options, selected, onSelect as (Any?) -> Unit, backdrop, config, optionLabel as (Any?) -> String) }

fun composeWeekCourseLayer(firstList: List<*>, secondList: List<*>, thirdList: List<*>, cellHeight: Float, color: Long, backdrop: Backdrop, config: ScheduleConfigEntity, index: Int, enabled: Boolean, animatable: Animatable<*, *>, content: Function2<*, *, *>, changed: Int, defaults: Int, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        WeekCourseLayer(
            firstList as List<CourseEntity>, secondList as List<LocalDate>, thirdList as List<PeriodEntity>, cellHeight, color, backdrop, config,
            index, enabled, animatable as Animatable<Float, androidx.compose.animation.core.AnimationVector1D>, content as (CourseEntity, Int) -> Unit,
        )
    }

fun composeCourseForm(course: CourseEntity, state: AppState, onDismiss: Function0<*>, nameState: MutableState<*>, firstList: List<*>, secondList: List<*>, onSave: Function1<*, *>, teacherState: MutableState<*>, locationState: MutableState<*>, dayState: MutableState<*>, startState: MutableState<*>, endState: MutableState<*>, backdrop: Backdrop, weeksState: MutableState<*>, scope: LazyItemScope, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        scope.CourseForm(
            course, state, onDismiss as () -> Unit, nameState as MutableState<String>, firstList as List<Int>,
            secondList as List<Int>, onSave as (CourseEntity) -> Unit, teacherState as MutableState<String>,
            locationState as MutableState<String>, dayState as MutableState<Int>, startState as MutableState<Int>,
            endState as MutableState<Int>, backdrop, weeksState as MutableState<String>,
        )
    }

fun composeCountdownSettingsItem(backdrop: Backdrop, state: AppState, title: String, onTitleChange: Function1<*, *>, date: String, onDateChange: Function1<*, *>, enabled: Boolean, count: Int, onEnabledChange: Function1<*, *>, note: String, onNoteChange: Function1<*, *>, scope: LazyItemScope, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        scope.CountdownSettingsItem(
            backdrop, state, title, onTitleChange as (String) -> Unit, date, onDateChange as (String) -> Unit,
            enabled, count, onEnabledChange as (Boolean) -> Unit, note, onNoteChange as (String) -> Unit,
        )
    }

fun composeNotificationSettingsItem(backdrop: Backdrop, state: AppState, enabled: Boolean, onEnabledChange: Function1<*, *>, text: String, onTextChange: Function1<*, *>, notificationMode: NotificationMode, onNotificationModeChange: Function1<*, *>, liveUpdateChipTextMode: LiveUpdateChipTextMode, onLiveUpdateChipTextModeChange: Function1<*, *>, scope: LazyItemScope, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        scope.NotificationSettingsItem(
            backdrop, state, enabled, onEnabledChange as (Boolean) -> Unit, text, onTextChange as (String) -> Unit,
            notificationMode, onNotificationModeChange as (NotificationMode) -> Unit,
            liveUpdateChipTextMode, onLiveUpdateChipTextModeChange as (LiveUpdateChipTextMode) -> Unit,
        )
    }

fun composeHomeModeTabs(state: AppState, selectedIndex: Int, tabCount: Int, activeColor: Long, inactiveColor: Long, backdrop: Backdrop, onSelect: Function1<*, *>, content: Function3<*, *, *, *>, progress: Float, tabBackdrop: Backdrop, indexState: MutableIntState, scope: AnimatedContentScope, mode: HomeMode, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        HomeModeTabs(
            state, selectedIndex, tabCount, activeColor, inactiveColor, backdrop, onSelect as (Int) -> Unit, content as @Composable (Int) -> Unit,
            progress, tabBackdrop as LayerBackdrop, indexState, mode,
        )
    }

fun composeWeekLayerFrame(firstList: List<*>, secondList: List<*>, cellHeight: Float, color: Long, secondColor: Long, backdrop: Backdrop, config: ScheduleConfigEntity, index: Int, enabled: Boolean, startIndex: Int, endIndex: Int, animatable: Animatable<*, *>, offset: Float, content: Function2<*, *, *>, changed: Int, changed1: Int, defaults: Int, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        WeekLayerFrame(
            firstList as List<CourseEntity>, secondList as List<PeriodEntity>, cellHeight, color, secondColor, backdrop, config, index, enabled,
            startIndex, endIndex, animatable as Animatable<Float, androidx.compose.animation.core.AnimationVector1D>, offset, content as (CourseEntity, Int) -> Unit,
        )
    }

fun composeEduImportPanel(state: AppState, eduAdapter: EduAdapter, backdrop: Backdrop, url: String, webView: WebView, onUrlChange: Function1<*, *>, status: String, onStatusChange: Function1<*, *>, eduImportBridge: EduImportBridge, loading: Boolean, onImport: Function1<*, *>, changed: Int, changed1: Int, defaults: Int, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        EduImportPanel(state, eduAdapter, backdrop, url, webView, onUrlChange as (String) -> Unit, status, onStatusChange as (String) -> Unit, eduImportBridge, loading, onImport as (Int) -> Unit)
    }
