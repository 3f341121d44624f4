/*
 * Builds the main screen around a set of shared state holders. MainScreen creates each holder once
 * with remember and passes the holders, not their values, to MainContent. MainContent draws the
 * wallpaper and the page into two layer backdrops, then draws the dock, add menu and dialog on
 * top, while MainScaffold draws the top bar. Both glass switchers place an indicator at tabWidth
 * times an animated progress value, and taps write the screen, mode or index holders that drive
 * that animation. Each resume reloads the data, resets today and returns settings to its root
 * page; the shown week snaps back whenever the computed current week changes.
 */
package com.example.courseschedule

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.kyant.backdrop.Backdrop
import com.kyant.backdrop.backdrops.LayerBackdrop
import com.kyant.backdrop.backdrops.layerBackdrop
import com.kyant.backdrop.backdrops.rememberCombinedBackdrop
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import java.time.LocalDate

/**
 * Both switchers share this width. Each tab box is this wide and the indicator moves this far per
 * unit of progress, so a progress of 1 puts it at 60 dp, exactly over the second tab.
 */
private val tabWidth = 60.dp

/**
 * Chooses one of two packed color Longs by the selected flag, and converts only the chosen one.
 */
private fun tabColor(selected: Boolean, active: Long, inactive: Long) = (if (selected) active else inactive).color()

/** The main screen: top bar, courses (day or week view) or settings tab, dock, add menu, dialogs. */
@Composable
fun MainScreen(viewModel: ScheduleViewModel) {
    val context = LocalContext.current
    // Keeps the State holder rather than its value, because MainContent takes the holder and reads
    // it itself.
    val appState = viewModel.state.collectAsState()
    val config = appState.value.config
    val wallpaperLayer = rememberLayerBackdrop()
    val pageLayer = rememberLayerBackdrop()
    // The page's glass blurs the wallpaper; the bars, menu and dialogs blur the wallpaper and the page.
    val backdrop = rememberCombinedBackdrop(wallpaperLayer, pageLayer)
    val screen = remember { mutableStateOf(Screen.Courses) }
    val homeMode = remember { mutableStateOf(HomeMode.Week) }
    val today = remember { mutableStateOf(LocalDate.now()) }
    // derivedStateOf recomputes only when the config or today changes. For example, a new date set
    // on resume can move it to the next week.
    val currentWeek = remember { derivedStateOf { appState.value.config.weekOf(today.value) } }
    // The shown week starts at the current week. The week table can move it elsewhere, and
    // MainContent moves it back whenever currentWeek changes.
    val week = remember { mutableStateOf(currentWeek.value) }
    val menuOpen = remember { mutableStateOf(false) }
    val dialog = remember { mutableStateOf<HomeDialog?>(null) }
    val editingCourse = remember { mutableStateOf<CourseEntity?>(null) }
    val aiDraft = remember { mutableStateOf<ImportDraft?>(null) }
    val settingsPage = remember { mutableStateOf(SettingsPage.Root) }
    // The dock's height in pixels, which stays 0 until the dock is first measured.
    val dockHeight = remember { mutableFloatStateOf(0f) }
    // Animates the screen's ordinal. Going from the first screen to the second runs progress from
    // 0 to 1, which slides the dock indicator by one tab width.
    val dockProgress = animateFloatAsState(screen.value.ordinal.toFloat())
    // Maps the dock alignment's ordinal to a horizontal bias, animated between changes: ordinal 0
    // gives -1 (start edge), 1 gives 0 (centre), and 2 would give 1 (end edge).
    val dockBias = animateFloatAsState(config.dockAlignment.ordinal - 1f)
    // OpenDocument returns null when the picker is cancelled, and then nothing is saved.
    val pickWallpaper = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri == null) return@rememberLauncherForActivityResult
        // Persisting the read permission keeps the chosen image readable after the app restarts,
        // which the saved URI string depends on.
        context.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The config is read from the view model when the callback runs, not from the composed
        // config, so settings changed since the last composition are kept.
        val c = viewModel.state.value.config
        // Only the wallpaper changes here; dark mode, glass alpha and dock alignment are passed
        // back as they are.
        viewModel.savePersonalization(c.darkMode, c.glassAlpha, c.dockAlignment, uri.toString())
    }
    // Back from another activity, which may have saved, or on a new day.
    LifecycleResumeEffect(Unit) {
        viewModel.reload()
        today.value = LocalDate.now()
        // Coming back to the app always lands on the settings root page, not on the subpage that
        // was open.
        settingsPage.value = SettingsPage.Root
        // LifecycleResumeEffect requires its block to end with onPauseOrDispose. Nothing needs
        // undoing on pause here.
        onPauseOrDispose {}
    }
    // The Scaffold is transparent so that the wallpaper layer drawn in MainContent shows through.
    // Its padding carries the top bar height and the system insets into MainContent.
    Scaffold(containerColor = Color.Transparent, topBar = {
        MainScaffold(
            screen.value, appState.value, settingsPage.value,
            if (dialog.value == HomeDialog.AiImport && aiDraft.value != null) EduImportPage.Preview else EduImportPage.SchoolSelect,
            backdrop, homeMode.value, { homeMode.value = it }, config.darkMode,
            { viewModel.savePersonalization(it, config.glassAlpha, config.dockAlignment, config.wallpaper) },
            { screen.value = Screen.Courses }, menuOpen.value, { menuOpen.value = true }, { menuOpen.value = false },
        )
    }) { padding ->
        MainContent(
            wallpaperLayer, pageLayer, backdrop, screen, appState, dockProgress, dockBias, context, viewModel, homeMode,
            dockHeight, week, menuOpen, dialog, editingCourse, aiDraft, today, settingsPage, pickWallpaper, currentWeek, padding,
        )
    }
}

/** The Scaffold's content: layers, page (a long press picks a wallpaper), dock, add menu, dialog. */
@Composable
fun MainContent(
    wallpaperLayer: LayerBackdrop, pageLayer: LayerBackdrop, backdrop: Backdrop, screen: MutableState<Screen>,
    appState: State<AppState>, dockProgress: State<Float>, dockBias: State<Float>, context: Context,
    viewModel: ScheduleViewModel, homeMode: MutableState<HomeMode>, dockHeight: MutableFloatState, week: MutableState<Int>,
    menuOpen: MutableState<Boolean>, dialog: MutableState<HomeDialog?>, editingCourse: MutableState<CourseEntity?>,
    aiDraft: MutableState<ImportDraft?>, today: MutableState<LocalDate>, settingsPage: MutableState<SettingsPage>,
    pickWallpaper: ManagedActivityResultLauncher<Array<String>, Uri?>, currentWeek: State<Int>,
    padding: PaddingValues,
) {
    val state = appState.value
    val config = state.config
    // Converts the measured dock height from pixels to dp so that the page's bottom padding clears
    // the dock. On the first frame this is 0, and the padding grows once the dock reports its
    // size.
    val dockPad = with(LocalDensity.current) { dockHeight.floatValue.toDp() }
    // Stores the tapped course and then opens the course sheet. HomeDialogContent reads both
    // holders.
    val openCourse = { c: CourseEntity -> editingCourse.value = c; dialog.value = HomeDialog.CourseSheet }
    // Keyed on the computed week, so the shown week snaps back only when the date or config
    // changes the current week. Manual week changes alone never trigger it.
    LaunchedEffect(currentWeek.value) { week.value = currentWeek.value }
    Box(Modifier.fillMaxSize()) {
        // Drawn into wallpaperLayer, so every glass surface that samples that layer blurs the
        // wallpaper.
        Box(Modifier.fillMaxSize().layerBackdrop(wallpaperLayer)) { WallpaperImage(config) }
        // The page is recorded into pageLayer, which feeds the combined backdrop used by the bars,
        // menu and dialogs.
        Box(
            Modifier.fillMaxSize().layerBackdrop(pageLayer)
                .pointerInput(Unit) { detectTapGestures(onLongPress = { pickWallpaper.launch(arrayOf("image/*")) }) }
                .padding(top = padding.calculateTopPadding(), bottom = padding.calculateBottomPadding() + dockPad + 24.dp),
        ) {
            // The Settings check comes first, so every screen other than Settings shows the
            // courses in the chosen day or week mode.
            when {
                screen.value == Screen.Settings -> SettingsRootScreen(state, wallpaperLayer) { settingsPage.value = it }
                // The requested week is clamped to 1..totalWeeks. For example, with 20 weeks a
                // request for 21 stays at 20 and a request for 0 becomes 1. totalWeeks must be at
                // least 1, or coerceIn throws.
                homeMode.value == HomeMode.Week ->
                    WeekCourseTable(state, wallpaperLayer, week.value, { week.value = it.coerceIn(1, config.totalWeeks) }, openCourse)
                else -> DayCourseList(state, wallpaperLayer, today.value, openCourse)
            }
        }
        // The dock is aligned to the bottom using the animated bias and sits 12 dp above the
        // bottom inset. onSizeChanged writes its height back to dockHeight, which sets the page
        // padding.
        Box(
            Modifier.align(BiasAlignment(dockBias.value, 1f))
                .padding(16.dp, 0.dp, 16.dp, padding.calculateBottomPadding() + 12.dp)
                .onSizeChanged { dockHeight.floatValue = it.height.toFloat() },
        ) {
            // The tab index is the Screen ordinal, and a tap selects the Screen entry at that
            // index. Index 0 draws coursesDockTab and every other index draws settingsDockTab.
            // wallpaperLayer is the tab backdrop, so the indicator blurs the wallpaper rather than
            // the page.
            HomeHeightnessUnionTabSwitcher(
                state, screen.value.ordinal, dockProgress.value, MaterialTheme.colorScheme.primary.packed(), MaterialTheme.colorScheme.onSurfaceVariant.packed(),
                backdrop, wallpaperLayer, { screen.value = Screen.entries[it] },
            ) { i -> Column { (if (i == 0) coursesDockTab else settingsDockTab)(this) } }
        }
        // Places the add menu in the top-end corner, just below the top bar.
        val menuPlace = Modifier.align(Alignment.TopEnd).padding(top = padding.calculateTopPadding(), end = 12.dp)
        HomeAddMenu(menuOpen.value, backdrop, config, dialog, editingCourse, { menuOpen.value = false }, menuPlace)
        // A dialog is composed only while the holder is non-null, so writing null to it closes the
        // dialog.
        dialog.value?.let { HomeDialogContent(it, dialog, backdrop, viewModel, appState, context, editingCourse, aiDraft) }
    }
}

/** The top bar: the title, and the actions unless an import preview shows. */
@Composable
fun MainScaffold(
    screen: Screen, state: AppState, settingsPage: SettingsPage = SettingsPage.Root,
    eduImportPage: EduImportPage = EduImportPage.SchoolSelect, backdrop: Backdrop, homeMode: HomeMode,
    onHomeModeChange: (HomeMode) -> Unit, enabled: Boolean, onToggle: (Boolean) -> Unit, onBack: () -> Unit,
    visible: Boolean, onOpen: () -> Unit, onClose: () -> Unit,
) {
    // A 64 dp bar placed below the status bar. The title takes the remaining width through weight,
    // which pushes the actions to the end.
    Row(Modifier.statusBarsPadding().fillMaxWidth().height(64.dp).padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.weight(1f)) { MainScaffoldTitle(screen, settingsPage, backdrop, state, onBack) }
        // The actions are hidden while MainScreen reports an import preview, which is when the AI
        // import dialog already holds a draft.
        if (eduImportPage != EduImportPage.Preview) MainScaffoldActions(
            screen, backdrop, state, visible, onOpen, enabled, onToggle, onClose, homeMode, onHomeModeChange,
        )
    }
}

/** The top bar's title: app and current week, or the settings page and a back button. */
@Composable
fun MainScaffoldTitle(screen: Screen, settingsPage: SettingsPage, backdrop: Backdrop, state: AppState, onBack: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Every screen except Courses shows a round back button. MainScreen wires its onBack to
        // return to Courses.
        if (screen != Screen.Courses) {
            Box(Modifier.padding(end = 12.dp).size(44.dp).glassSurface(backdrop, state.config, CircleShape).clickable(onClick = onBack)) {
                backIconBoxPreview()
            }
        }
        val courses = screen == Screen.Courses
        Column {
            Text(if (courses) stringResource(R.string.app_name) else settingsPage.title(), fontWeight = FontWeight.SemiBold, fontSize = 22.sp)
            // The week number is computed from LocalDate.now() during composition, not from
            // MainScreen's today holder, and is placed inside the fixed text around it.
            if (courses) Text("\u7b2c${state.config.weekOf(LocalDate.now())}\u5468", fontSize = 12.sp)
        }
    }
}

/** The top bar's actions: day/week switch, dark mode toggle ([enabled]), add menu button ([visible]: open). */
@Composable
fun RowScope.MainScaffoldActions(
    screen: Screen, backdrop: Backdrop, state: AppState, visible: Boolean, onOpen: () -> Unit, enabled: Boolean,
    onToggle: (Boolean) -> Unit, onClose: () -> Unit, homeMode: HomeMode, onHomeModeChange: (HomeMode) -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    val courses = screen == Screen.Courses
    // The day/week switcher and the add button appear only on the Courses screen, while the dark
    // mode toggle always shows.
    if (courses) {
        // selectedIndex is the HomeMode ordinal, and a tap maps the index back through
        // HomeMode.entries. Index 0 draws dayTabContent and every other index draws
        // weekTabContent.
        HomeBackdropBlurUnionTabSwitcher(
            state, homeMode.ordinal, HomeMode.entries.size, colors.primary.packed(), colors.onSurfaceVariant.packed(),
            backdrop, { onHomeModeChange(HomeMode.entries[it]) },
        ) { i -> Column { (if (i == 0) dayTabContent else weekTabContent)(this) } }
    }
    // One 44 dp round glass modifier, centred vertically in the row, is shared by both buttons.
    val button = Modifier.align(Alignment.CenterVertically).padding(start = 8.dp).size(44.dp)
        .glassSurface(backdrop, state.config, CircleShape)
    // toggleable passes the inverted value to onToggle, which MainScreen saves as the new dark
    // mode setting.
    Box(button.toggleable(enabled, onValueChange = onToggle), Alignment.Center) {
        val tint = if (enabled) colors.primary else LocalContentColor.current
        Icon(painterResource(R.drawable.ic_moon_light), "\u6df1\u8272\u6a21\u5f0f", Modifier.size(22.dp), tint = tint)
    }
    if (courses) {
        // The same button opens the menu when it is closed and closes it when it is open. The icon
        // and description follow visible.
        Box(button.clickable(onClick = if (visible) onClose else onOpen), Alignment.Center) {
            val icon = if (visible) R.drawable.ic_close else R.drawable.ic_add_course
            Icon(painterResource(icon), if (visible) "\u5173\u95ed" else "\u6dfb\u52a0", Modifier.size(22.dp))
        }
    }
}

/** The day/week switcher; tab i is drawn by [content]. */
@Composable
fun HomeBackdropBlurUnionTabSwitcher(
    state: AppState, selectedIndex: Int, tabCount: Int, activeColor: Long, inactiveColor: Long, backdrop: Backdrop,
    onSelect: (Int) -> Unit, content: @Composable (Int) -> Unit,
) {
    // A local copy of the index, so a tap can start the indicator animation at once instead of
    // waiting for the new selectedIndex to come back from the caller.
    val indexState = remember { mutableIntStateOf(selectedIndex) }
    // Whenever selectedIndex changes, the copy is overwritten with it, so changes made outside the
    // switcher also move the indicator.
    LaunchedEffect(selectedIndex) { indexState.intValue = selectedIndex }
    // The progress follows the local index. For example, moving from tab 0 to tab 1 animates from
    // 0 to 1 and slides the indicator 60 dp.
    val progress by animateFloatAsState(indexState.intValue.toFloat())
    // The tab row is drawn into this layer, and the indicator samples it.
    val tabBackdrop = rememberLayerBackdrop()
    // Keyed on the mode, so selectedIndex must be a valid HomeMode ordinal; HomeMode.entries
    // throws IndexOutOfBoundsException for any other value.
    AnimatedContent(HomeMode.entries[selectedIndex]) { mode ->
        HomeModeTabs(state, selectedIndex, tabCount, activeColor, inactiveColor, backdrop, onSelect, content, progress, tabBackdrop, indexState, mode)
    }
}

/** Its AnimatedContent body: glass indicator at [progress] over the tabs' layer; a tap moves it at once. */
@Composable
fun HomeModeTabs(
    state: AppState, selectedIndex: Int, tabCount: Int, activeColor: Long, inactiveColor: Long, backdrop: Backdrop,
    onSelect: (Int) -> Unit, content: @Composable (Int) -> Unit, progress: Float, tabBackdrop: LayerBackdrop,
    indexState: MutableIntState, mode: HomeMode,
) {
    Box(Modifier.height(40.dp).glassSurface(backdrop, state.config, CircleShape)) {
        // The indicator is inset by 3 dp inside its 60 by 40 dp slot and offset by tabWidth times
        // progress.
        Box(Modifier.offset(x = tabWidth * progress).size(tabWidth, 40.dp).padding(3.dp).glassSurface(tabBackdrop, state.config, CircleShape))
        // The tab row is recorded into tabBackdrop, and the indicator's glass samples that layer.
        Row(Modifier.layerBackdrop(tabBackdrop)) {
            // A tap writes the shared index first, which starts the indicator animation, and then
            // reports the index to onSelect.
            repeat(tabCount) { i ->
                Box(Modifier.size(tabWidth, 40.dp).selectable(i == selectedIndex) { indexState.intValue = i; onSelect(i) }, Alignment.Center) {
                    // The colour follows mode, the target of this AnimatedContent copy, rather
                    // than selectedIndex. That way the outgoing and incoming copies each highlight
                    // their own tab.
                    CompositionLocalProvider(LocalContentColor provides tabColor(i == mode.ordinal, activeColor, inactiveColor)) { content(i) }
                }
            }
        }
    }
}

/** The dock's switcher over [Screen]; tab i is drawn by [content]. */
@Composable
fun HomeHeightnessUnionTabSwitcher(
    state: AppState, selectedIndex: Int, progress: Float, activeColor: Long, inactiveColor: Long, backdrop: Backdrop,
    tabBackdrop: Backdrop = backdrop, onSelect: (Int) -> Unit, content: @Composable (Int) -> Unit,
) {
    // Creates one slot per Screen entry, each wrapping content with its index and the active or
    // inactive colour, so the dock has exactly as many tabs as Screen has entries.
    val tabs = Screen.entries.map { s ->
        @Composable { CompositionLocalProvider(LocalContentColor provides tabColor(s.ordinal == selectedIndex, activeColor, inactiveColor)) { content(s.ordinal) } }
    }
    // The whole row sits inside a round glass pill with 5 dp of padding around the tabs.
    Box(Modifier.glassSurface(backdrop, state.config, CircleShape).padding(5.dp)) {
        HomeTabRow(selectedIndex, tabs, onSelect, tabBackdrop, progress, state.config)
    }
}

/** A row of [tabs] over a glass indicator at [progress], a tab index. */
@Composable
fun HomeTabRow(
    selectedIndex: Int, tabs: List<@Composable () -> Unit>, onSelect: (Int) -> Unit, backdrop: Backdrop,
    progress: Float, config: ScheduleConfigEntity,
) {
    Box {
        // The indicator is 52 dp tall and is drawn before the tabs, so it sits under them. For
        // example, a progress of 0.5 places it 30 dp across, halfway between tab 0 and tab 1.
        Box(Modifier.offset(x = tabWidth * progress).size(tabWidth, 52.dp).glassSurface(backdrop, config, CircleShape))
        Row {
            // Tabs are laid out in list order, so the i reported to onSelect is the tab's position
            // in tabs.
            tabs.forEachIndexed { i, tab ->
                Box(Modifier.size(tabWidth, 52.dp).selectable(i == selectedIndex) { onSelect(i) }, Alignment.Center) { tab() }
            }
        }
    }
}
