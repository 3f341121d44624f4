/*
 * Supplies the shared look of the app: theme choice, wallpaper drawing, a frosted-glass modifier,
 * a detail-page scaffold and small settings widgets. A ScheduleConfigEntity drives all of it.
 * darkMode picks the colour scheme, the default wallpaper and the glass tint, glassAlpha sets how
 * opaque that tint is, and wallpaper chooses between the built-in pictures and a picked image URI.
 * DetailActivityScaffold ties these together: it records the wallpaper into a layer backdrop, and
 * every glassSurface drawn over it, including the back button and any surfaces the content builds
 * from the backdrop it receives, blurs and tints that recorded layer.
 */
package com.example.courseschedule

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.kyant.backdrop.Backdrop
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import com.kyant.backdrop.backdrops.layerBackdrop
import com.kyant.backdrop.drawBackdrop
import com.kyant.backdrop.effects.blur
import com.kyant.backdrop.effects.vibrancy

/** Colours travel through the *Lambda classes as Long: Compose's packed colour value. */
internal fun Color.packed() = value.toLong()

/**
 * The inverse of packed: it reinterprets the Long's bits as the ULong that Color wraps, so
 * packed().color() gives back the same colour.
 */
internal fun Long.color() = Color(toULong())

/** Material theme, dark or light as the config says. */
@Composable
fun CourseScheduleTheme(config: ScheduleConfigEntity, content: @Composable () -> Unit) {
    // Only the stock dark or light scheme is used, so darkMode is the only config field that
    // affects colours here.
    MaterialTheme(colorScheme = if (config.darkMode) darkColorScheme() else lightColorScheme(), content = content)
}

/** The wallpaper the config chose: the default light or dark picture, or a picked image. */
@Composable
fun WallpaperImage(config: ScheduleConfigEntity, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Keyed on the wallpaper string alone, so the image is decoded once for each distinct value
    // and not on every recomposition.
    val picked = remember(config.wallpaper) {
        // Plain keywords such as "dark" and "light" contain no colon, so only URI strings reach
        // the content resolver.
        if (config.wallpaper.contains(':')) {
            // A bad URI, a missing file or a lost read permission makes this null instead of
            // throwing. decodeStream returning null for undecodable data does the same through the
            // safe calls, and both cases fall back to a built-in picture.
            runCatching {
                context.contentResolver.openInputStream(Uri.parse(config.wallpaper))
                    ?.use { BitmapFactory.decodeStream(it) }?.asImageBitmap()
            }.getOrNull()
        } else null
    }
    // "dark" always gets the dark picture, and the default keyword follows darkMode. Every other
    // value, including "light" and a URI that failed to decode, gets the light picture.
    val dark = config.wallpaper == "dark" || (config.wallpaper == WALLPAPER_DEFAULT && config.darkMode)
    val description = "\u58c1\u7eb8"
    // Both branches crop to fill the given modifier's full size, so the image keeps its aspect
    // ratio and the edges are cut off.
    if (picked != null) {
        Image(picked, description, modifier.fillMaxSize(), contentScale = ContentScale.Crop)
    } else {
        Image(
            painterResource(if (dark) R.drawable.default_wallpaper_dark else R.drawable.default_wallpaper_light),
            description, modifier.fillMaxSize(), contentScale = ContentScale.Crop,
        )
    }
}

/** A frosted glass surface over [backdrop]; its tint's transparency follows the config. */
fun Modifier.glassSurface(
    backdrop: Backdrop,
    config: ScheduleConfigEntity,
    shape: Shape = RoundedCornerShape(24.dp),
    tint: Color = if (config.darkMode) Color.Black else Color.White,
): Modifier = drawBackdrop(
    backdrop = backdrop,
    shape = { shape },
    effects = { vibrancy(); blur(12.dp.toPx()) },
    onDrawSurface = { drawRect(tint.copy(alpha = config.glassAlpha)) },
)

/**
 * Used both for the top bar's height and in detailContentTopPadding, so the padded content always
 * starts exactly below the bar.
 */
private val detailTopBarHeight = 64.dp

/** Space above a detail page's content: the status bar and the top bar. */
@Composable
fun detailContentTopPadding(): Dp = WindowInsets.statusBars.asPaddingValues().calculateTopPadding() + detailTopBarHeight

/**
 * A detail page: the wallpaper as the backdrop layer, a glass top bar with back button and title,
 * and the content, which gets the backdrop for its own glass surfaces. With [padContent] false
 * the content starts under the status bar and pads itself with [detailContentTopPadding].
 */
@Composable
fun DetailActivityScaffold(
    title: String,
    config: ScheduleConfigEntity,
    onBack: () -> Unit,
    padContent: Boolean = true,
    showWallpaper: Boolean = true,
    content: @Composable (Backdrop) -> Unit,
) {
    // The backdrop records whatever is drawn with layerBackdrop(backdrop), and each glassSurface
    // made from it samples that recording.
    val backdrop = rememberLayerBackdrop()
    Box(Modifier.fillMaxSize()) {
        // Only this box is recorded, so glass drawn over the content blurs the wallpaper and not
        // the content itself.
        Box(Modifier.fillMaxSize().layerBackdrop(backdrop)) {
            // With showWallpaper false an empty box is recorded, so the glass surfaces have
            // nothing to blur but still draw their config-based tint.
            if (showWallpaper) WallpaperImage(config) else Box(Modifier.fillMaxSize())
        }
        // For example, with a 24dp status bar the content starts 88dp down. With padContent false
        // it starts at 0 and can run under the bar.
        Box(Modifier.fillMaxSize().padding(top = if (padContent) detailContentTopPadding() else 0.dp)) {
            content(backdrop)
        }
        // Placed after the content box, so the bar draws on top and takes the taps made over it.
        Row(
            Modifier.statusBarsPadding().fillMaxWidth().height(detailTopBarHeight).padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The whole 44dp glass circle is the tap target for onBack, and backIconInBox supplies
            // what the circle shows.
            Row(Modifier.size(44.dp).glassSurface(backdrop, config, CircleShape).clickable(onClick = onBack), content = backIconInBox)
            Spacer(Modifier.size(12.dp))
            Text(title, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.SemiBold)
        }
    }
}

/** A dock tab: its icon over its label. */
@Composable
fun ColumnScope.DockTabContent(@DrawableRes iconRes: Int, label: String, iconSize: Dp) {
    // The icon has no content description, so only the label is announced to accessibility
    // services.
    Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(iconSize).align(Alignment.CenterHorizontally))
    Text(label, style = MaterialTheme.typography.labelSmall, modifier = Modifier.align(Alignment.CenterHorizontally))
}

/** A settings row: a title over a paragraph. */
@Composable
fun SettingsInfoRow(title: String, text: String) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
        Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
    }
}

/** A settings row: a name with its value at the end. */
@Composable
fun SettingsValueRow(name: String, value: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) lets the name take the remaining width, which pushes the value to the end
        // edge and makes a long name wrap before the value is squeezed.
        Text(name, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        Text(value, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * The outline variant colour at 60% opacity, so the line stays faint on a glass card.
 */
@Composable
fun SettingsDivider() = HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.6f))

/** The app's text field. */
@Composable
fun GlassTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle.Default,
    maxLines: Int = 1,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = true,
) {
    // The field always fills the width on top of the caller's modifier. Because singleLine
    // defaults to true, maxLines only matters when a caller passes singleLine = false.
    OutlinedTextField(
        value = value, onValueChange = onValueChange, label = label, modifier = modifier.fillMaxWidth(),
        textStyle = textStyle, maxLines = maxLines, keyboardOptions = keyboardOptions, singleLine = singleLine,
        shape = RoundedCornerShape(16.dp),
    )
}

/** A labelled select on a glass chip: a tap opens the options, a pick calls [onSelect]. */
@Composable
fun <T> GlassSelect(
    label: String,
    options: List<T>,
    selected: T,
    onSelect: (T) -> Unit,
    optionLabel: (T) -> String,
    backdrop: Backdrop,
    config: ScheduleConfigEntity,
    modifier: Modifier = Modifier,
) {
    // The menu's open flag belongs to each select instance, and remember keeps it across
    // recompositions.
    var open by remember { mutableStateOf(false) }
    Box(modifier) {
        Column(
            Modifier.fillMaxWidth().glassSurface(backdrop, config, RoundedCornerShape(16.dp))
                .clickable { open = true }.padding(horizontal = 14.dp, vertical = 8.dp),
        ) {
            Text(label, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(optionLabel(selected), style = MaterialTheme.typography.bodyLarge)
        }
        // The menu is anchored to the surrounding Box, so it opens at the chip.
        DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
            // Options are listed in the order given. A pick closes the menu before calling
            // onSelect, and selected is shown only through optionLabel, so a value missing from
            // options still displays.
            options.forEach { option ->
                DropdownMenuItem(text = { Text(optionLabel(option)) }, onClick = { open = false; onSelect(option) })
            }
        }
    }
}
