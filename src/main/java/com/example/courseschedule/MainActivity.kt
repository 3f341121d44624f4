/*
 * Starts the app's Compose UI and turns stored function objects back into composable calls.
 * MainActivity builds the ScheduleViewModel from the application's repository, collects its state
 * and wraps MainScreen in a theme built from the current config. Each compose* function receives
 * the values held by one of the *Lambda classes, casts the loosely typed ones back to their real
 * types, and composes one composable through runComposable, which calls the composable with the
 * given Composer and flags. The generic casts are unchecked, so a wrong element or callback type
 * fails only where the value is used, not at the cast.
 */
@file:Suppress("UNCHECKED_CAST")

package com.example.courseschedule

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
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

/**
 * Hosts the whole interface inside a single setContent call, with MainScreen as its root.
 */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // enableEdgeToEdge and the setDecorFitsSystemWindows(false) call on the next line let
        // content lay out under the system bars. MainScreen then applies insets itself, through
        // the Scaffold padding and statusBarsPadding.
        enableEdgeToEdge()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            // The manifest's application class must be CourseScheduleApp, because any other class
            // throws ClassCastException at this cast.
            val app = application as CourseScheduleApp
            // viewModel returns the same instance for this activity across recompositions and
            // configuration changes. The factory runs only when no instance exists yet, so only
            // the first instance receives the repository passed here.
            val viewModel: ScheduleViewModel = viewModel(factory = ScheduleViewModelFactory(app, app.repository))
            // collectAsState recomposes this block whenever a new state is emitted. Only config is
            // read here, and only to build the theme.
            val state by viewModel.state.collectAsState()
            // The theme is rebuilt from state.config, so any saved config change restyles the
            // whole screen.
            CourseScheduleTheme(config = state.config) {
                // MainScreen receives the view model rather than the collected state, and collects
                // the same state flow itself.
                MainScreen(viewModel)
            }
        }
    }
}

/** Runs [content] in the given composer with the given flags: the *Lambda bodies below compose through it. */
internal fun runComposable(composer: Composer, flags: Int, content: @Composable () -> Unit): Any? =
    (content as (Composer, Int) -> Any?)(composer, flags)

// The bodies of the *Lambda classes: each composes its composable with the captured values.

fun composeScheduleBasicsItem(backdrop: Backdrop, state: AppState, weeks: String, onWeeks: Function1<*, *>, start: String, onStart: Function1<*, *>, editing: Boolean, week: Int, onEditing: Function1<*, *>, startSet: Boolean, onStartSet: Function1<*, *>, periodsText: String, onPeriodsText: Function1<*, *>, scope: LazyItemScope, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        // ScheduleBasicsItem is an extension on LazyItemScope, so the scope argument becomes its
        // receiver. Each of the five callbacks is cast to a setter that takes a String or a
        // Boolean.
        scope.ScheduleBasicsItem(
            backdrop, state, weeks, onWeeks as (String) -> Unit, start, onStart as (String) -> Unit, editing, week,
            onEditing as (Boolean) -> Unit, startSet, onStartSet as (Boolean) -> Unit, periodsText, onPeriodsText as (String) -> Unit,
        )
    }

/**
 * options becomes List<Any?> and onSelect takes Any?, so any element type passes through. selected
 * is forwarded untouched and may be null.
 */
fun composeGlassSelect(label: String, options: List<*>, selected: Any?, onSelect: Function1<*, *>, optionLabel: Function1<*, *>, backdrop: Backdrop, config: ScheduleConfigEntity, changed: Int, defaults: Int, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        // optionLabel must return a String for every option. The cast to (Any?) -> String is only
        // checked when a label is read inside GlassSelect.
        GlassSelect(label, options as List<Any?>, selected, onSelect as (Any?) -> Unit, optionLabel as (Any?) -> String, backdrop, config)
    }

/**
 * dates is treated as LocalDate values and switchOffset as a Float animation. Neither cast is
 * checked, so a different element or value type fails only inside WeekCourseCard.
 */
fun composeWeekCourseCard(course: CourseEntity, dates: List<*>, cellHeight: Float, color: Long, backdrop: Backdrop, config: ScheduleConfigEntity, week: Int, enabled: Boolean, firstPeriod: Int, lastPeriod: Int, switchOffset: Animatable<*, *>, columnWidth: Float, nameLines: Int, onClick: Function2<*, *, *>, changed: Int, changed1: Int, defaults: Int, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        // onClick receives the course together with an Int, and WeekCourseCard decides what that
        // Int carries.
        WeekCourseCard(
            course, dates as List<LocalDate>, cellHeight, color, backdrop, config, week, enabled, firstPeriod, lastPeriod,
            switchOffset as Animatable<Float, AnimationVector1D>, columnWidth, nameLines, onClick as (CourseEntity, Int) -> Unit,
        )
    }

/**
 * Two course lists are passed: courses and outgoing. outgoingWeek and the fixed outgoingOffset are
 * passed next to the animated incomingOffset.
 */
fun composeWeekCourseLayers(courses: List<*>, outgoing: List<*>, cellHeight: Float, cardColor: Long, todayColor: Long, backdrop: Backdrop, config: ScheduleConfigEntity, week: Int, enabled: Boolean, outgoingWeek: Int, incomingOffset: Animatable<*, *>, outgoingOffset: Float, onCourseClick: Function2<*, *, *>, changed: Int, changed1: Int, defaults: Int, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        WeekCourseLayers(
            courses as List<CourseEntity>, outgoing as List<CourseEntity>, cellHeight, cardColor, todayColor, backdrop, config, week, enabled, outgoingWeek,
            incomingOffset as Animatable<Float, AnimationVector1D>, outgoingOffset, onCourseClick as (CourseEntity, Int) -> Unit,
        )
    }

/**
 * DayCourseCard receives the periods as PeriodEntity values and a click callback that takes only
 * the course. The week cards' callbacks take an extra Int.
 */
fun composeDayCourseCard(course: CourseEntity, periods: List<*>, ongoing: Boolean, finished: Boolean, color: Long, backdrop: Backdrop, config: ScheduleConfigEntity, onClick: Function1<*, *>, changed: Int, defaults: Int, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        DayCourseCard(course, periods as List<PeriodEntity>, ongoing, finished, color, backdrop, config, onClick as (CourseEntity) -> Unit)
    }

/**
 * start and end are plain Ints and options is cast to List<Int>. Each end of the range has its own
 * change callback.
 */
fun composePeriodRangeSelect(label: String, options: List<*>, start: Int, end: Int, onStartChange: Function1<*, *>, onEndChange: Function1<*, *>, backdrop: Backdrop, config: ScheduleConfigEntity, optionLabel: Function1<*, *>, changed: Int, defaults: Int, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        PeriodRangeSelect(
            label, options as List<Int>, start, end, onStartChange as (Int) -> Unit, onEndChange as (Int) -> Unit,
            backdrop, config, optionLabel as (Int) -> String,
        )
    }

/**
 * label arrives as a two-argument function object and is cast back to a composable slot. modifier,
 * textStyle, keyboardOptions and the line settings are passed on unchanged.
 */
fun composeGlassTextField(value: String, onValueChange: Function1<*, *>, label: Function2<*, *, *>, modifier: Modifier, textStyle: TextStyle, maxLines: Int, keyboardOptions: KeyboardOptions, singleLine: Boolean, changed: Int, defaults: Int, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        GlassTextField(value, onValueChange as (String) -> Unit, label as @Composable () -> Unit, modifier, textStyle, maxLines, keyboardOptions, singleLine)
    }

/**
 * HomeTabRowLambda calls this with its six fields in order. Each tab is a composable slot, and a
 * non-composable element fails only when HomeTabRow draws it.
 */
fun composeHomeTabRow(selectedIndex: Int, tabs: List<*>, onSelect: Function1<*, *>, backdrop: Backdrop, progress: Float, config: ScheduleConfigEntity, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        HomeTabRow(selectedIndex, tabs as List<@Composable () -> Unit>, onSelect as (Int) -> Unit, backdrop, progress, config)
    }

/**
 * Most text values come paired with a setter: weeks, start, title, date and note. onPeriods is
 * cast to (List<PeriodEntity>) -> Unit, so it replaces the whole period list at once.
 */
fun composeScheduleSettingsForm(state: AppState, backdrop: Backdrop, weeks: String, onWeeks: Function1<*, *>, start: String, onStart: Function1<*, *>, countdownOn: Boolean, onCountdownOn: Function1<*, *>, editing: Boolean, onEditing: Function1<*, *>, title: String, onTitle: Function1<*, *>, date: String, onDate: Function1<*, *>, note: String, onNote: Function1<*, *>, onAddPeriod: Function0<*>, periods: List<*>, onPeriods: Function1<*, *>, days: Int, hasChanges: Boolean, error: String, onSave: Function0<*>, onReset: Function0<*>, glassAlpha: Float, changed: Int, changed1: Int, changed2: Int, defaults: Int, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        ScheduleSettingsForm(
            state, backdrop, weeks, onWeeks as (String) -> Unit, start, onStart as (String) -> Unit,
            countdownOn, onCountdownOn as (Boolean) -> Unit, editing, onEditing as (Boolean) -> Unit, title, onTitle as (String) -> Unit,
            date, onDate as (String) -> Unit, note, onNote as (String) -> Unit, onAddPeriod as () -> Unit,
            periods as List<PeriodEntity>, onPeriods as (List<PeriodEntity>) -> Unit, days, hasChanges, error,
            onSave as () -> Unit, onReset as () -> Unit, glassAlpha,
        )
    }

/**
 * options is an array of DockAlignment values, and labels is cast to a map from each alignment to
 * its text.
 */
fun composeGlassChoiceRow(selected: Int, options: Array<DockAlignment>, backdrop: Backdrop, config: ScheduleConfigEntity, onSelect: Function1<*, *>, labels: Map<*, *>, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        GlassChoiceRow(selected, options, backdrop, config, onSelect as (DockAlignment) -> Unit, labels as Map<DockAlignment, String>)
    }

/**
 * MainContentLambda supplies the first twenty values plus the Scaffold padding. Each holder is
 * cast to its real State type here, so its type argument must match what MainScreen created, such
 * as MutableState<Screen> for screen.
 */
fun composeMainContent(wallpaperLayer: LayerBackdrop, pageLayer: LayerBackdrop, backdrop: Backdrop, screen: MutableState<*>, appState: State<*>, dockProgress: State<*>, dockBias: State<*>, context: Context, viewModel: ScheduleViewModel, homeMode: MutableState<*>, dockHeight: MutableFloatState, week: MutableState<*>, menuOpen: MutableState<*>, dialog: MutableState<*>, editingCourse: MutableState<*>, aiDraft: MutableState<*>, today: MutableState<*>, settingsPage: MutableState<*>, pickWallpaper: ManagedActivityResultLauncher<*, *>, currentWeek: State<*>, padding: PaddingValues, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        // pickWallpaper must be the OpenDocument launcher, whose input is an array of MIME types
        // and whose result is a nullable Uri.
        MainContent(
            wallpaperLayer, pageLayer, backdrop, screen as MutableState<Screen>, appState as State<AppState>, dockProgress as State<Float>,
            dockBias as State<Float>, context, viewModel, homeMode as MutableState<HomeMode>, dockHeight,
            week as MutableState<Int>, menuOpen as MutableState<Boolean>, dialog as MutableState<HomeDialog?>,
            editingCourse as MutableState<CourseEntity?>, aiDraft as MutableState<ImportDraft?>, today as MutableState<LocalDate>,
            settingsPage as MutableState<SettingsPage>, pickWallpaper as ManagedActivityResultLauncher<Array<String>, Uri?>,
            currentWeek as State<Int>, padding,
        )
    }

/**
 * The dialog is passed twice: once as the current non-null value and once as its holder. Holding
 * the holder lets the dialog content close itself by writing null to dialogState.
 */
fun composeHomeDialogContent(dialog: HomeDialog, dialogState: MutableState<*>, backdrop: Backdrop, viewModel: ScheduleViewModel, appState: State<*>, context: Context, editingCourse: MutableState<*>, aiDraft: MutableState<*>, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        HomeDialogContent(
            dialog, dialogState as MutableState<HomeDialog?>, backdrop, viewModel, appState as State<AppState>,
            context, editingCourse as MutableState<CourseEntity?>, aiDraft as MutableState<ImportDraft?>,
        )
    }

/**
 * MainScaffoldTitleLambda calls this with its five fields in order.
 */
fun composeMainScaffoldTitle(screen: Screen, settingsPage: SettingsPage, backdrop: Backdrop, state: AppState, onBack: Function0<*>, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) { MainScaffoldTitle(screen, settingsPage, backdrop, state, onBack as () -> Unit) }

/**
 * The row scope, which arrives first in the lambda's invoke, is used here as the receiver of
 * MainScaffoldActions.
 */
fun composeMainScaffoldActions(screen: Screen, backdrop: Backdrop, state: AppState, visible: Boolean, onOpen: Function0<*>, enabled: Boolean, onToggle: Function1<*, *>, onClose: Function0<*>, homeMode: HomeMode, onHomeModeChange: Function1<*, *>, scope: RowScope, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        scope.MainScaffoldActions(
            screen, backdrop, state, visible, onOpen as () -> Unit, enabled, onToggle as (Boolean) -> Unit, onClose as () -> Unit, homeMode,
            onHomeModeChange as (HomeMode) -> Unit,
        )
    }

/**
 * MainScaffoldLambda calls this. eduImportPage decides, inside MainScaffold, whether the actions
 * are drawn.
 */
fun composeMainScaffold(screen: Screen, state: AppState, settingsPage: SettingsPage, eduImportPage: EduImportPage, backdrop: Backdrop, homeMode: HomeMode, onHomeModeChange: Function1<*, *>, enabled: Boolean, onToggle: Function1<*, *>, onBack: Function0<*>, visible: Boolean, onOpen: Function0<*>, onClose: Function0<*>, changed: Int, defaults: Int, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        MainScaffold(
            screen, state, settingsPage, eduImportPage, backdrop, homeMode, onHomeModeChange as (HomeMode) -> Unit, enabled,
            onToggle as (Boolean) -> Unit, onBack as () -> Unit, visible, onOpen as () -> Unit, onClose as () -> Unit,
        )
    }

/**
 * selectedState and expandedState are holders, so WallpaperChoices can write the chosen wallpaper
 * String and the expanded flag back to the caller.
 */
fun composeWallpaperChoices(backdrop: Backdrop, context: Context, state: AppState, onChange: Function1<*, *>, selectedState: MutableState<*>, expandedState: MutableState<*>, scope: FlowRowScope, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        scope.WallpaperChoices(
            backdrop, context, state, onChange as (String) -> Unit, selectedState as MutableState<String>, expandedState as MutableState<Boolean>,
        )
    }

/**
 * Only plain values are passed, so no casts are needed.
 */
fun composeWeekDayHeader(dayIndex: Int, isToday: Boolean, color: Long, date: LocalDate, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) { WeekDayHeader(dayIndex, isToday, color, date) }

/**
 * content is cast to a composable that takes the tab index. tabBackdrop is always passed
 * explicitly here, even though HomeHeightnessUnionTabSwitcher defaults it to backdrop.
 */
fun composeHomeHeightnessUnionTabSwitcher(state: AppState, selectedIndex: Int, progress: Float, activeColor: Long, inactiveColor: Long, backdrop: Backdrop, tabBackdrop: Backdrop, onSelect: Function1<*, *>, content: Function3<*, *, *, *>, changed: Int, defaults: Int, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        HomeHeightnessUnionTabSwitcher(
            state, selectedIndex, progress, activeColor, inactiveColor, backdrop, tabBackdrop, onSelect as (Int) -> Unit,
            content as @Composable (Int) -> Unit,
        )
    }

/**
 * content gets the same index-taking cast as in the dock switcher. No tab backdrop is passed,
 * because this switcher creates its own.
 */
fun composeHomeBackdropBlurUnionTabSwitcher(state: AppState, selectedIndex: Int, tabCount: Int, activeColor: Long, inactiveColor: Long, backdrop: Backdrop, onSelect: Function1<*, *>, content: Function3<*, *, *, *>, changed: Int, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        HomeBackdropBlurUnionTabSwitcher(
            state, selectedIndex, tabCount, activeColor, inactiveColor, backdrop, onSelect as (Int) -> Unit, content as @Composable (Int) -> Unit,
        )
    }

/**
 * The untyped options list is forwarded without a cast, and ImportSelectDropdownLambda supplies
 * all nine values.
 */
fun composeImportSelectDropdown(label: String, options: List<*>, selected: Any?, onSelect: Function1<*, *>, backdrop: Backdrop, config: ScheduleConfigEntity, optionLabel: Function1<*, *>, changed: Int, defaults: Int, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) { ImportSelectDropdown(label, options, selected, onSelect as (Any?) -> Unit, backdrop, config, optionLabel as (Any?) -> String) }

/**
 * Unlike composeWeekCourseCard, this takes a periods list next to the dates, and all three lists
 * are cast without checks.
 */
fun composeWeekCourseLayer(courses: List<*>, dates: List<*>, periods: List<*>, cellHeight: Float, cardColor: Long, backdrop: Backdrop, config: ScheduleConfigEntity, week: Int, enabled: Boolean, switchOffset: Animatable<*, *>, onCourseClick: Function2<*, *, *>, changed: Int, defaults: Int, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        WeekCourseLayer(
            courses as List<CourseEntity>, dates as List<LocalDate>, periods as List<PeriodEntity>, cellHeight, cardColor, backdrop, config,
            week, enabled, switchOffset as Animatable<Float, AnimationVector1D>, onCourseClick as (CourseEntity, Int) -> Unit,
        )
    }

/**
 * CourseForm edits the course through the holders it receives: name, teacher, location and weeks
 * as Strings, and the day and the period start and end as Ints.
 */
fun composeCourseForm(course: CourseEntity, state: AppState, onDismiss: Function0<*>, nameState: MutableState<*>, days: List<*>, periods: List<*>, onSave: Function1<*, *>, teacherState: MutableState<*>, locationState: MutableState<*>, dayState: MutableState<*>, startState: MutableState<*>, endState: MutableState<*>, backdrop: Backdrop, weeksState: MutableState<*>, scope: LazyItemScope, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        scope.CourseForm(
            course, state, onDismiss as () -> Unit, nameState as MutableState<String>, days as List<Int>,
            periods as List<Int>, onSave as (CourseEntity) -> Unit, teacherState as MutableState<String>,
            locationState as MutableState<String>, dayState as MutableState<Int>, startState as MutableState<Int>,
            endState as MutableState<Int>, backdrop, weeksState as MutableState<String>,
        )
    }

/**
 * count is a plain Int passed next to the enabled flag, and each of the three text values comes
 * with its setter.
 */
fun composeCountdownSettingsItem(backdrop: Backdrop, state: AppState, title: String, onTitleChange: Function1<*, *>, date: String, onDateChange: Function1<*, *>, enabled: Boolean, count: Int, onEnabledChange: Function1<*, *>, note: String, onNoteChange: Function1<*, *>, scope: LazyItemScope, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        scope.CountdownSettingsItem(
            backdrop, state, title, onTitleChange as (String) -> Unit, date, onDateChange as (String) -> Unit,
            enabled, count, onEnabledChange as (Boolean) -> Unit, note, onNoteChange as (String) -> Unit,
        )
    }

/**
 * NotificationMode and LiveUpdateChipTextMode each come with a setter typed to that enum.
 */
fun composeNotificationSettingsItem(backdrop: Backdrop, state: AppState, enabled: Boolean, onEnabledChange: Function1<*, *>, text: String, onTextChange: Function1<*, *>, notificationMode: NotificationMode, onNotificationModeChange: Function1<*, *>, liveUpdateChipTextMode: LiveUpdateChipTextMode, onLiveUpdateChipTextModeChange: Function1<*, *>, scope: LazyItemScope, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        scope.NotificationSettingsItem(
            backdrop, state, enabled, onEnabledChange as (Boolean) -> Unit, text, onTextChange as (String) -> Unit,
            notificationMode, onNotificationModeChange as (NotificationMode) -> Unit,
            liveUpdateChipTextMode, onLiveUpdateChipTextModeChange as (LiveUpdateChipTextMode) -> Unit,
        )
    }

/**
 * mode is the AnimatedContent target, delivered on each call through HomeModeTabsLambda.
 * tabBackdrop must really be a LayerBackdrop, because HomeModeTabs records the tab row into it.
 */
fun composeHomeModeTabs(state: AppState, selectedIndex: Int, tabCount: Int, activeColor: Long, inactiveColor: Long, backdrop: Backdrop, onSelect: Function1<*, *>, content: Function3<*, *, *, *>, progress: Float, tabBackdrop: Backdrop, indexState: MutableIntState, scope: AnimatedContentScope, mode: HomeMode, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        HomeModeTabs(
            state, selectedIndex, tabCount, activeColor, inactiveColor, backdrop, onSelect as (Int) -> Unit, content as @Composable (Int) -> Unit,
            progress, tabBackdrop as LayerBackdrop, indexState, mode,
        )
    }

/**
 * firstDay and lastDay are plain Ints passed through unchanged. offset is a fixed Float passed
 * next to the animated switchOffset.
 */
fun composeWeekLayerFrame(courses: List<*>, periods: List<*>, cellHeight: Float, cardColor: Long, todayColor: Long, backdrop: Backdrop, config: ScheduleConfigEntity, week: Int, enabled: Boolean, firstDay: Int, lastDay: Int, switchOffset: Animatable<*, *>, offset: Float, onCourseClick: Function2<*, *, *>, changed: Int, changed1: Int, defaults: Int, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        WeekLayerFrame(
            courses as List<CourseEntity>, periods as List<PeriodEntity>, cellHeight, cardColor, todayColor, backdrop, config, week, enabled,
            firstDay, lastDay, switchOffset as Animatable<Float, AnimationVector1D>, offset, onCourseClick as (CourseEntity, Int) -> Unit,
        )
    }

/**
 * The WebView and the EduImportBridge are passed as the objects themselves, and onImport is cast
 * to a callback that takes an Int.
 */
fun composeEduImportPanel(state: AppState, eduAdapter: EduAdapter, backdrop: Backdrop, url: String, webView: WebView, onUrlChange: Function1<*, *>, status: String, onStatusChange: Function1<*, *>, eduImportBridge: EduImportBridge, loading: Boolean, onImport: Function1<*, *>, changed: Int, changed1: Int, defaults: Int, composer: Composer, flags: Int): Any? =
    runComposable(composer, flags) {
        EduImportPanel(state, eduAdapter, backdrop, url, webView, onUrlChange as (String) -> Unit, status, onStatusChange as (String) -> Unit, eduImportBridge, loading, onImport as (Int) -> Unit)
    }
