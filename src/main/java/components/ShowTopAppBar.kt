/*
 * Builds a screen's 56 dp top bar from three layers in one Box: a start slot, the title and an end
 * row, with an optional divider below. Taps on the back, left and close items go through the
 * action dispatcher taken from the composition. The right icon and the login text call plain
 * lambdas instead. The title's padding depends on whether the start slot draws anything, which
 * keeps it clear of the start icons.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import app.ui.action2.Action
import app.ui.action2.LocalActionDispatcher
import app.ui.action2.PopBackStackAction
import app.ui.action2.ToolbarItem
import app.ui.components.AppDivider
import ge.tnet.superapp.R

/**
 * The screens' top app bar. Start side, first that applies: [navigationContent], [leftItem], or
 * (with [showBackButton]) a back arrow that dispatches [navigationIcon] or else [navigationAction].
 * End side: [closeClickAction], the [actionRight] icon while [isActionRightVisible], and the
 * [loginTitle] text action. Nothing is drawn while [displayToolbar] is false.
 */
@Composable
fun showTopAppBar(
    modifier: Modifier = Modifier,
    title: String,
    showBackButton: Boolean = true,
    titleColor: Color = LocalSuperColors.current.text.primary,
    centerTitle: Boolean = false,
    showDivider: Boolean = false,
    displayToolbar: Boolean = true,
    containerColor: Color = LocalSuperColors.current.background.primary,
    navigationAction: Action = PopBackStackAction,
    navigationIcon: Action? = null,
    navigationContent: (@Composable () -> Unit)? = null,
    leftItem: ToolbarItem? = null,
    closeClickAction: ToolbarItem? = null,
    actionRight: Int? = null,
    actionRightTint: Color = LocalSuperColors.current.text.primary,
    isActionRightVisible: Boolean = actionRight != null,
    onActionRightClick: () -> Unit = {},
    loginTitle: String? = null,
    onLoginClick: () -> Unit = {},
) {
    // Returns before any layout, so a hidden toolbar takes no height at all.
    if (!displayToolbar) return
    val actionDispatcher = LocalActionDispatcher.current
    val spacing = LocalSuperSizes.current.spacing
    // Mirrors the when below, so the title leaves room only when the start slot draws something.
    // Example: with showBackButton false and no leftItem or navigationContent, hasStart is false
    // and the title starts at spacing_16 instead of 56 dp.
    val hasStart = navigationContent != null || leftItem != null || showBackButton
    Column(modifier = modifier.fillMaxWidth().background(containerColor)) {
        // The children overlap inside this fixed-height Box, and each one is placed by its own
        // align modifier.
        Box(modifier = Modifier.fillMaxWidth().height(56.dp)) {
            Box(modifier = Modifier.align(Alignment.CenterStart)) {
                when {
                    // Order decides the winner: custom content beats leftItem, which beats the
                    // back arrow. Passing a leftItem therefore hides the arrow even when
                    // showBackButton is true.
                    navigationContent != null -> navigationContent()
                    leftItem != null -> ToolbarItemContent(leftItem)
                    // The arrow dispatches navigationIcon when one is given, otherwise
                    // navigationAction, which defaults to popping the back stack.
                    showBackButton -> IconButton(
                        onClick = { actionDispatcher.dispatch(navigationIcon ?: navigationAction) },
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_back_arrow),
                            contentDescription = null,
                            tint = titleColor,
                        )
                    }
                }
            }
            // A centred title keeps 56 dp free on both sides whatever is drawn there. A
            // start-aligned title keeps 56 dp free at the end, and at the start only when hasStart
            // is true. Long titles are cut to one line with an ellipsis.
            Text(
                text = title,
                modifier =
                    if (centerTitle) Modifier.align(Alignment.Center).padding(horizontal = 56.dp)
                    else Modifier.align(Alignment.CenterStart)
                        .padding(start = if (hasStart) 56.dp else spacing.spacing_16, end = 56.dp),
                color = titleColor,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = LocalSuperTypography.current.title,
            )
            // End-side items run in this order: the close item, then the right icon, then the
            // login text.
            Row(
                modifier = Modifier.align(Alignment.CenterEnd),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                closeClickAction?.let { ToolbarItemContent(it) }
                // The icon needs both a resource id and isActionRightVisible. That flag's default
                // follows whether actionRight is set, so a caller can pass the icon and still hide
                // it.
                if (actionRight != null && isActionRightVisible) {
                    IconButton(onClick = onActionRightClick) {
                        Icon(
                            painter = painterResource(actionRight),
                            contentDescription = null,
                            tint = actionRightTint,
                        )
                    }
                }
                // The login text uses the accent colour and calls onLoginClick directly, without
                // the dispatcher.
                if (loginTitle != null) {
                    TextButton(onClick = onLoginClick) {
                        Text(
                            text = loginTitle,
                            color = LocalSuperColors.current.text.accent,
                            style = LocalSuperTypography.current.title,
                        )
                    }
                }
            }
        }
        // The divider goes under the 56 dp box, inside the same coloured column.
        if (showDivider) {
            AppDivider()
        }
    }
}

/** One toolbar item: an icon or a text that dispatches its action when tapped, if enabled. */
@Composable
private fun ToolbarItemContent(item: ToolbarItem) {
    // Each item reads the dispatcher from the composition itself.
    val actionDispatcher = LocalActionDispatcher.current
    // Icon and Text items dispatch the action they hold. A TextLambda calls its onClick at tap
    // time and dispatches the action that comes back. When enabled is false the button takes no
    // taps, so nothing is dispatched.
    when (item) {
        is ToolbarItem.Icon -> IconButton(
            onClick = { actionDispatcher.dispatch(item.action) },
            enabled = item.enabled,
        ) {
            // The icon is tinted with the primary text colour, not with the bar's titleColor.
            Icon(
                painter = painterResource(item.icon),
                contentDescription = null,
                tint = LocalSuperColors.current.text.primary,
            )
        }
        is ToolbarItem.Text -> TextButton(
            onClick = { actionDispatcher.dispatch(item.action) },
            enabled = item.enabled,
        ) {
            Text(text = item.label, color = LocalSuperColors.current.text.accent)
        }
        is ToolbarItem.TextLambda -> TextButton(
            onClick = { actionDispatcher.dispatch(item.onClick()) },
            enabled = item.enabled,
        ) {
            Text(text = item.label, color = LocalSuperColors.current.text.accent)
        }
    }
}
