/*
 * Builds the main screen's add menu and the dialogs it opens. HomeAddMenu draws three actions in a
 * glass column that fades and scales from its top-right corner, and a drag handler uses
 * morphingLiquidAddMenuHitIndex to pick the highlighted row. The actions only set the caller's
 * dialog and editingCourse states, or start an activity. HomeDialogContent reads those states to
 * show either the course sheet or the AI import sheet. parseAiJson turns pasted text into an
 * ImportDraft, which then opens a full-screen confirmation; close resets all three shared states.
 */
package com.example.courseschedule

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.kyant.backdrop.Backdrop
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

private val menuPadding = 8.dp
private val itemHeight = 48.dp
/**
 * The 4dp gap between rows is itemStep minus itemHeight, and the hit test depends on that gap.
 */
private val itemStep = 52.dp

/** The main screen's add menu: add course, AI import, school import. */
@Composable
fun HomeAddMenu(
    expanded: Boolean,
    backdrop: Backdrop,
    config: ScheduleConfigEntity,
    dialog: MutableState<HomeDialog?>,
    editingCourse: MutableState<CourseEntity?>,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The remembered actions call the latest onDismiss without being rebuilt when the lambda
    // changes.
    val dismiss by rememberUpdatedState(onDismiss)
    val animatedExpanded = remember { mutableStateOf(false) }
    LaunchedEffect(expanded) { morphingLiquidAddMenuExpand(expanded, animatedExpanded) }
    val contentAlpha = animateFloatAsState(if (animatedExpanded.value) 1f else 0f)
    // The menu stays composed after collapsing until the fade reaches 0, so the fade-out can play.
    if (!expanded && contentAlpha.value == 0f) return
    val touching = remember { mutableStateOf(false) }
    val highlighted = remember { mutableIntStateOf(-1) }
    val actions = remember(dialog, editingCourse) {
        // Each action runs its own work and then dismisses the menu.
        fun action(label: String, icon: Int, run: () -> Unit) = AddMenuAction(label, icon) { run(); dismiss() }
        listOf(
            action("\u6dfb\u52a0\u8bfe\u7a0b", R.drawable.ic_add_course) { editingCourse.value = null; dialog.value = HomeDialog.CourseSheet },
            action("AI \u5bfc\u5165", R.drawable.ic_ai_import) { dialog.value = HomeDialog.AiImport },
            action("\u6559\u52a1\u5bfc\u5165", R.drawable.ic_school_import) {
                context.startActivity(Intent(context, EduSchoolSelectActivity::class.java))
            },
        )
    }
    // The handler gets these values by position: padding, then step, then height.
    val px = with(LocalDensity.current) { listOf(menuPadding, itemStep, itemHeight).map { it.toPx() } }
    // Lists compare by equals, so the handler is rebuilt only when the actions or the density
    // change.
    val handler = remember(actions, px) {
        MorphingLiquidAddMenuDragHandler(actions, touching, px[0], px[1], px[2], contentAlpha, highlighted)
    }
    Column(
        modifier.width(200.dp)
            .graphicsLayer {
                alpha = contentAlpha.value
                // At alpha 0.5 the scale is 0.6 + 0.2 = 0.8, and while touching it is 0.8 × 1.03 =
                // 0.824.
                scaleX = (0.6f + 0.4f * alpha) * if (touching.value) 1.03f else 1f
                scaleY = scaleX
                transformOrigin = TransformOrigin(1f, 0f)
            }
            .glassSurface(backdrop, config)
            .pointerInput(actions, handler)
            .padding(vertical = menuPadding),
        verticalArrangement = Arrangement.spacedBy(itemStep - itemHeight),
    ) {
        // highlighted is -1 when no row is hit, and -1 matches no index, so no row is tinted.
        actions.forEachIndexed { index, action ->
            val tint = MaterialTheme.colorScheme.primary.copy(if (index == highlighted.intValue) 0.18f else 0f)
            Row(
                Modifier.fillMaxWidth().height(itemHeight).padding(horizontal = 8.dp)
                    .background(tint, RoundedCornerShape(14.dp)).padding(horizontal = 12.dp),
                Arrangement.spacedBy(12.dp), Alignment.CenterVertically,
            ) {
                Icon(painterResource(action.iconRes), null, Modifier.size(22.dp))
                Text(action.label)
            }
        }
    }
}

/** The row under [y], -1 outside every row and while the menu's content is not shown. */
internal fun morphingLiquidAddMenuHitIndex(
    menuPaddingPx: Float,
    itemStepPx: Float,
    itemHeightPx: Float,
    contentAlpha: State<Float>,
    actions: List<AddMenuAction>,
    y: Float,
): Int {
    val offset = y - menuPaddingPx
    // The negative check is needed because toInt truncates toward zero. Without it, y = 5 with an
    // 8px padding gives -3 / 52 = 0 and wrongly hits row 0.
    if (contentAlpha.value < 0.01f || offset < 0f) return -1
    val index = (offset / itemStepPx).toInt()
    // With 8/52/48 px, y = 70 gives offset 62 and index 1, and 10 < 48 hits row 1. y = 108 gives
    // offset 100 and 100 − 52 = 48, which falls in the gap and returns -1.
    return if (index in actions.indices && offset - index * itemStepPx < itemHeightPx) index else -1
}

private val aiJson = Json { ignoreUnknownKeys = true }

/** [ScheduleConfigPayload]'s keys plus "courses" in [CourseEntity]'s; null if [text] does not read. */
internal fun parseAiJson(text: String): ImportDraft? = runCatching {
    // A root that is not an object throws here, and runCatching turns that into null.
    val root = aiJson.parseToJsonElement(text).jsonObject
    val frame = aiJson.decodeFromJsonElement(ScheduleConfigPayload.serializer(), root)
    // A missing "courses" key makes getValue throw, so the result is null.
    val courses = aiJson.decodeFromJsonElement(ListSerializer(CourseEntity.serializer()), root.getValue("courses"))
    ImportDraft(courses, frame.totalWeeks, frame.periods.map { it.toEntity() })
}.getOrNull()

/** The content of an open [HomeDialog]: the add/edit course sheet or the AI JSON import. */
@Composable
fun HomeDialogContent(
    dialog: HomeDialog,
    dialogState: MutableState<HomeDialog?>,
    backdrop: Backdrop,
    viewModel: ScheduleViewModel,
    appState: State<AppState>,
    context: Context,
    editingCourse: MutableState<CourseEntity?>,
    aiDraft: MutableState<ImportDraft?>,
) {
    // Clearing all three states makes the next dialog start empty.
    val close = { dialogState.value = null; editingCourse.value = null; aiDraft.value = null }
    val state = appState.value
    when (dialog) {
        HomeDialog.CourseSheet -> AddCourseSheet(editingCourse.value ?: newCourse(state.config), state, backdrop, close) {
            // A blank name keeps the sheet open. A valid course is saved and then the dialog
            // closes.
            if (it.name.isBlank()) Toast.makeText(context, "\u8bfe\u7a0b\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT).show()
            else viewModel.saveCourse(it).also { close() }
        }
        HomeDialog.AiImport -> {
            AiImportSheet(close) { aiDraft.value = it }
            // Until a draft exists, only the import sheet is shown.
            val draft = aiDraft.value ?: return
            // Dismissing the confirmation clears only the draft and leaves the sheet and its text
            // for editing.
            Dialog({ aiDraft.value = null }, DialogProperties(usePlatformDefaultWidth = false)) {
                Surface(Modifier.fillMaxSize()) {
                    // close is passed on as importDraft's callback.
                    ConfirmScheduleScreen(draft, null, onBack = { aiDraft.value = null }, onConfirm = { viewModel.importDraft(draft, close) })
                }
            }
        }
    }
}

@Composable
private fun AiImportSheet(onDismiss: () -> Unit, onDraft: (ImportDraft) -> Unit) {
    var json by remember { mutableStateOf("") }
    var error by remember { mutableStateOf(false) }
    ModalBottomSheet(onDismiss, sheetState = rememberModalBottomSheetState(true)) {
        Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Editing the text clears an earlier parse error.
            GlassTextField(json, { json = it; error = false }, aiJsonLabel, maxLines = 12, singleLine = false)
            if (error) Text("JSON \u65e0\u6cd5\u8bc6\u522b", color = MaterialTheme.colorScheme.error)
            // A failed parse sets the error, and a successful one hands the draft up.
            SheetButtons(onDismiss, "\u9884\u89c8") { parseAiJson(json)?.let(onDraft) ?: run { error = true } }
        }
    }
}
