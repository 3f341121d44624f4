/*
 * Holds ready-made composable lambdas as top-level values, so each slot content exists as a single
 * shared instance instead of a new lambda built at each call site. The receiver type of each value
 * (RowScope, ColumnScope, LazyItemScope or none) decides which slot parameter it can be passed to.
 * Most values draw one Text or Icon; a few delegate to DockTabContent, SettingsInfoRow,
 * SettingsValueRow and SettingsDivider. No value reads or changes shared state, so the order in
 * which they are used does not matter.
 */
package com.example.courseschedule

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * softWrap = false together with maxLines = 1 keeps this label on one line in a narrow button,
 * clipping it rather than letting the button grow taller; white text assumes a dark or coloured
 * container behind it.
 */
internal val stopButtonLabel: @Composable RowScope.() -> Unit = { Text("\u505c\u6b62\u6293\u53d6", color = Color.White, fontWeight = FontWeight.SemiBold, softWrap = false, maxLines = 1, style = MaterialTheme.typography.labelLarge) }

/**
 * The full-size Box centres the fixed 22 dp icon inside whatever space the parent row gives, so
 * the icon stays centred however large the button is.
 */
internal val backIconInBox: @Composable RowScope.() -> Unit = { Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Icon(painter = painterResource(R.drawable.ic_arrow_back), contentDescription = "\u8fd4\u56de", modifier = Modifier.size(22.dp)) } }

/**
 * This draws the same icon as backIconInBox, but without a receiver, so it fits slots typed as a
 * plain () -> Unit.
 */
internal val backIconBoxPreview: @Composable () -> Unit = { Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Icon(painter = painterResource(R.drawable.ic_arrow_back), contentDescription = "\u8fd4\u56de", modifier = Modifier.size(22.dp)) } }

/**
 * Passes a 23 dp icon, while the settings tab passes 24 dp, so the two drawables can look the same
 * size beside each other.
 */
internal val coursesDockTab: @Composable ColumnScope.() -> Unit = { DockTabContent(iconRes = R.drawable.ic_courses, label = "\u8bfe\u7a0b", iconSize = 23.dp) }

internal val settingsDockTab: @Composable ColumnScope.() -> Unit = { DockTabContent(iconRes = R.drawable.ic_settings, label = "\u8bbe\u7f6e", iconSize = 24.dp) }

/**
 * This emits no UI at all, for a slot that needs a value but should show nothing; emptyPreviewB
 * and emptyPreviewC do the same.
 */
internal val emptyPreviewA: @Composable () -> Unit = {}

internal val emptyPreviewB: @Composable () -> Unit = {}

/**
 * With no size modifier, the Icon takes its default size from the enclosing component.
 */
internal val backIcon: @Composable () -> Unit = { Icon(painter = painterResource(R.drawable.ic_arrow_back), contentDescription = "\u8fd4\u56de") }

/**
 * The icon has a null contentDescription, so accessibility services skip it and read the Text
 * beside it; spacedBy(4.dp) puts a 4 dp gap between the 16 dp icon and the label.
 */
internal val dayTabContent: @Composable ColumnScope.() -> Unit = {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_day_view),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        Text(
            text = "\u65e5",
            style = MaterialTheme.typography.labelLarge
        )
    }
}

/**
 * This mirrors dayTabContent with the week icon and its own label, so switching tabs keeps the
 * same layout and spacing.
 */
internal val weekTabContent: @Composable ColumnScope.() -> Unit = {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_week_view),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        Text(
            text = "\u5468",
            style = MaterialTheme.typography.labelLarge
        )
    }
}

internal val emptyPreviewC: @Composable () -> Unit = {}

/**
 * These field labels have no scope receiver, so they match label slots typed as () -> Unit.
 */
internal val courseNameLabel: @Composable () -> Unit = { Text("\u8bfe\u7a0b\u540d\u79f0") }

internal val teacherLabel: @Composable () -> Unit = { Text("\u6559\u5e08") }

internal val locationLabel: @Composable () -> Unit = { Text("\u5730\u70b9") }

internal val noteLabel: @Composable () -> Unit = { Text("\u5907\u6ce8") }

internal val startLabel: @Composable () -> Unit = { Text("\u5f00\u59cb") }

internal val endLabel: @Composable () -> Unit = { Text("\u7ed3\u675f") }

/**
 * The RowScope receiver lets this text sit directly in a button's row content.
 */
internal val backButtonLabel: @Composable RowScope.() -> Unit = { Text("\u8fd4\u56de") }

internal val aiJsonLabel: @Composable () -> Unit = { Text("AI \u8fd4\u56de JSON") }

/**
 * Hands a title string and a longer body string to SettingsInfoRow, which decides how both are
 * laid out.
 */
internal val thanksInfoRow: @Composable ColumnScope.() -> Unit = { SettingsInfoRow("\u611f\u8c22\u652f\u6301", "SleepDown \u8bfe\u7a0b\u8868\u4f1a\u7ee7\u7eed\u4fdd\u6301\u7b80\u6d01\u3001\u514d\u8d39\u548c\u5c3d\u91cf\u5c11\u6253\u6270\u3002\u4f60\u7684\u6350\u8d60\u4f1a\u7528\u4e8e\u6d4b\u8bd5\u8bbe\u5907\u3001\u5e94\u7528\u7ef4\u62a4\u548c\u540e\u7eed\u529f\u80fd\u9002\u914d\u3002\u6350\u8d60\u5b8c\u5168\u81ea\u613f\uff0c\u4e0d\u4f1a\u5f71\u54cd\u4efb\u4f55\u529f\u80fd\u4f7f\u7528\u3002") }

/**
 * fillMaxWidth with ContentScale.FillWidth scales the image to the full width and keeps its aspect
 * ratio, so its height follows the image; the 28 dp clip rounds the corners.
 */
internal val alipayDonateImage: @Composable LazyItemScope.() -> Unit = { Image(painter = painterResource(R.drawable.donate_alipay), contentDescription = "\u652f\u4ed8\u5b9d\u6350\u8d60\u4e8c\u7ef4\u7801", modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(28.dp)), contentScale = ContentScale.FillWidth) }

internal val usageInfoRow: @Composable ColumnScope.() -> Unit = { SettingsInfoRow("\u4f7f\u7528\u65b9\u5f0f", "\u6253\u5f00\u652f\u4ed8\u5b9d\u626b\u4e00\u626b\uff0c\u8bc6\u522b\u4e0a\u65b9\u4e8c\u7ef4\u7801\u5373\u53ef\u3002\u8c22\u8c22\u4f60\u613f\u610f\u652f\u6301\u8fd9\u4e2a\u5c0f\u5c0f\u7684\u8bfe\u7a0b\u8868\u7ee7\u7eed\u53d8\u597d\u3002") }

/**
 * This uses the same text and error colour as noAdapterText; the two are separate values but
 * render the same.
 */
internal val noMatchingAdapterText: @Composable LazyItemScope.() -> Unit = { Text("\u6ca1\u6709\u627e\u5230\u5b66\u6821\u9002\u914d\u8d44\u6e90", color = MaterialTheme.colorScheme.error) }

/**
 * The 4 dp start padding lines this heading up with the list items below it, and the primary
 * colour marks it as a group heading.
 */
internal val generalAcademicLabel: @Composable LazyItemScope.() -> Unit = { Text("\u901a\u7528\u6559\u52a1", modifier = Modifier.padding(start = 4.dp), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelLarge) }

internal val noAdapterText: @Composable LazyItemScope.() -> Unit = { Text("\u6ca1\u6709\u627e\u5230\u5b66\u6821\u9002\u914d\u8d44\u6e90", color = MaterialTheme.colorScheme.error) }

/**
 * This icon has no text beside it, so it carries its own contentDescription; the white tint
 * assumes a coloured button background.
 */
internal val importButtonIcon: @Composable RowScope.() -> Unit = { Icon(painter = painterResource(R.drawable.ic_download), contentDescription = "\u6267\u884c\u5bfc\u5165", modifier = Modifier.size(25.dp), tint = Color.White) }

internal val searchLabel: @Composable () -> Unit = { Text("\u641c\u7d22\u5b66\u6821\u6216\u9002\u914d\u5668") }

internal val introInfoRow: @Composable ColumnScope.() -> Unit = { SettingsInfoRow("\u8f6f\u4ef6\u4ecb\u7ecd", "SleepDown\u8bfe\u7a0b\u8868\u662f\u4e00\u6b3e\u9762\u5411\u5b66\u751f\u7684\u8bfe\u7a0b\u8868\u5de5\u5177\uff0c\u652f\u6301\u624b\u52a8\u7f16\u8f91\u3001\u6559\u52a1\u5bfc\u5165\u3001\u8bfe\u7a0b\u63d0\u9192\u3001\u5b9e\u65f6\u6d3b\u52a8\u548c\u4e2a\u6027\u5316\u73bb\u7483\u5916\u89c2\u3002") }

/**
 * SettingsDivider is placed only between the two rows, so no divider follows the last one.
 */
internal val creditsRows: @Composable ColumnScope.() -> Unit = { SettingsValueRow("AndroidLiquidGlass", "ExampleDevA"); SettingsDivider(); SettingsValueRow("shiguang_warehouse", "ExampleDevB") }

/**
 * Lists the entries newest first, with a divider between each pair of entries and none after the
 * last.
 */
internal val changelogRows: @Composable ColumnScope.() -> Unit = { SettingsInfoRow("1.03 beta", "新增加号菜单连贯展开动画；新增课程卡片无缝展开与返回动画；调整玻璃通透度；增加课程卡片通透度可调范围；优化壁纸设置；优化周视图甩尾动画掉帧问题；优化桌面小组件排版、深色模式和剩余课程显示逻辑；调整实时活动提示文本，并支持系统新增荣耀 MagicOS 10。"); SettingsDivider(); SettingsInfoRow("1.02 beta", "修复教务 WebView 在部分 CAS 页面显示半截的问题；接入 Custom Tabs 浏览器登录流程；优化西南大学节次时间表；通用教务导入预览增加节次检查提示。"); SettingsDivider(); SettingsInfoRow("1.01 beta", "修复教务导入预览与节次信息问题；新增组件测试页、本次日志抓取、更新日志入口和下载新版页面；优化课程编辑删除作用范围；为周视图切换周加入课程卡片甩尾过渡动画。"); SettingsDivider(); SettingsInfoRow("1.0 beta", "完成基础课程表、手动导入、教务导入、通知提醒、实时活动、深色模式、壁纸与液态玻璃个性化设置。") }

internal val sectionTimeTitle: @Composable LazyItemScope.() -> Unit = { Text("节次时间", modifier = Modifier.padding(start = 4.dp, top = 6.dp), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium) }

/**
 * bodySmall text in onSurfaceVariant with 4 dp horizontal padding keeps this note visually lighter
 * than the headings around it.
 */
internal val liveActivityNote: @Composable LazyItemScope.() -> Unit = { Text("实时活动目前仅支持原生安卓系统、ColorOS16、HyperOS 3.0.300以上版本、荣耀 MagicOS 10。原生安卓机型请选择短标签或者倒计时。", modifier = Modifier.padding(horizontal = 4.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall) }

/**
 * This draws the same text, weight, style and padding as sectionTimeTitle.
 */
internal val sectionTimeEditingTitle: @Composable LazyItemScope.() -> Unit = { Text("节次时间", modifier = Modifier.padding(start = 4.dp, top = 6.dp), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium) }
