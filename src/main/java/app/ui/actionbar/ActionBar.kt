/*
 * Renders a bottom action bar: optional top content sits behind a rounded, shadowed surface. That
 * surface holds an optional subtitle, title and trailing content, a full-width primary button, and
 * an optional leading icon after the button. The first overload takes a plain callback, label and
 * enabled flag. The second adapts an ActionCommand by reading the action handler from the
 * composition and passing everything on to the first. Clicking the primary button can hide the
 * software keyboard before the callback runs.
 */
package app.ui.actionbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.PayButton
import theme.AppTheme
import ui.button.ButtonStyle
import ui.button.TextButton
import app.theme.sizes.LocalLayoutMetrics
import app.ui.action2.ActionHandlerLocal
import app.ui.extensions.conditional
import app.ui.extensions.defaultPlaceholder
import app.ui.action2.ActionCommand
import evronia.coloredShadow
import zf.spacer

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun actionBar(
    modifier: Modifier = Modifier,
    primaryActionCommand: () -> Unit,
    primaryActionLabel: String,
    primaryActionEnabled: Boolean,
    usePayButton: Boolean = false,
    showPlaceholderActionBar: Boolean = false,
    hideKeyboardOnPrimaryAction: Boolean = true,
    leadingIcon: (@Composable () -> Unit)? = null,
    title: (@Composable () -> Unit)? = null,
    trailing: (@Composable ColumnScope.() -> Unit)? = null,
    subtitle: (@Composable () -> Unit)? = null,
    topContent: (@Composable () -> Unit)? = null,
    actionControlSpacing: Dp = LocalLayoutMetrics.current.spacing.medium
) {
    // May be null when no keyboard controller is available, so the safe calls in both click
    // handlers simply skip hiding in that case.
    val controller = LocalSoftwareKeyboardController.current
    // Box stacks its children, so top content is drawn first and the surface is drawn over it; any
    // top content taller than actionControlSpacing ends up partly covered by the surface.
    Box(modifier = modifier.fillMaxWidth()) {
        topContent?.invoke()
        // The shadow and the clip use the same top-rounded shape so they match. The shadow comes
        // before clip in the chain, so the clip only cuts the background and content after it.
        Box(
            modifier = Modifier
                // Leaves room for the top content when it is shown.
                .conditional(topContent != null) { padding(top = actionControlSpacing) }
                .coloredShadow(
                    AppTheme.dimensions.elevation.medium,
                    AppTheme.colors.shadow.primary,
                    RoundedCornerShape(
                        topStart = AppTheme.dimensions.spacing.large,
                        topEnd = AppTheme.dimensions.spacing.large
                    )
                )
                .clip(
                    RoundedCornerShape(
                        topStart = AppTheme.dimensions.spacing.large,
                        topEnd = AppTheme.dimensions.spacing.large
                    )
                )
                .background(AppTheme.colors.surface.primary)
                .align(Alignment.TopCenter)
        ) {
            Column {
                // The subtitle sits outside the padded inner column, so it spans the surface edge
                // to edge and is followed by an extraLarge gap.
                if (subtitle != null) {
                    subtitle()
                    spacer(Modifier.height(AppTheme.dimensions.spacing.extraLarge))
                }
                // The top padding is large only without a subtitle; with one, the extraLarge
                // spacer above already gives the gap, so top is 0.dp.
                Column(
                    modifier = Modifier.padding(
                        start = AppTheme.dimensions.spacing.medium,
                        end = AppTheme.dimensions.spacing.medium,
                        top = if (subtitle == null) AppTheme.dimensions.spacing.large else 0.dp,
                        bottom = AppTheme.dimensions.spacing.large
                    )
                ) {
                    // Each optional slot is followed by a small gap, so absent slots leave no
                    // empty space.
                    if (title != null) {
                        title()
                        spacer(Modifier.height(AppTheme.dimensions.spacing.small))
                    }
                    // Trailing is invoked with this ColumnScope as receiver, so it can use column
                    // modifiers such as weight or align.
                    if (trailing != null) {
                        trailing()
                        spacer(Modifier.height(AppTheme.dimensions.spacing.small))
                    }
                    Row {
                        // PayButton is given no label or enabled flag, so primaryActionLabel and
                        // primaryActionEnabled only affect the TextButton branch.
                        if (usePayButton) {
                            // weight(1f) makes the button take all remaining width in the Row, and
                            // the placeholder uses a circle shape while showPlaceholderActionBar
                            // is true.
                            PayButton(
                                modifier = Modifier
                                    .weight(1f)
                                    .wrapContentHeight()
                                    .defaultPlaceholder(showPlaceholderActionBar, CircleShape),
                                onClick = {
                                    if (hideKeyboardOnPrimaryAction) {
                                        // The keyboard is hidden before primaryActionCommand runs,
                                        // so the callback sees the keyboard already dismissed.
                                        controller?.hide()
                                    }
                                    primaryActionCommand()
                                }
                            )
                        } else {
                            // Same click order as the pay branch: optional keyboard hide, then the
                            // callback; disabling here blocks clicks via enabled.
                            TextButton(
                                modifier = Modifier
                                    .weight(1f)
                                    .defaultPlaceholder(showPlaceholderActionBar, CircleShape),
                                buttonType = ButtonStyle.Primary,
                                enabled = primaryActionEnabled,
                                text = primaryActionLabel,
                                onClick = {
                                    if (hideKeyboardOnPrimaryAction) {
                                        controller?.hide()
                                    }
                                    primaryActionCommand()
                                }
                            )
                        }
                    }
                    // The leading icon comes after the button row inside the column, preceded by a
                    // small width spacer.
                    if (leadingIcon != null) {
                        spacer(Modifier.width(AppTheme.dimensions.spacing.small))
                        leadingIcon()
                    }
                }
            }
        }
    }
}

/**
 * Adapter overload: label and enabled come from the ActionCommand, and clicking dispatches its
 * action instead of calling a raw lambda.
 */
@Composable
fun actionBar(
    modifier: Modifier = Modifier,
    primaryActionCommand: ActionCommand,
    usePayButton: Boolean = false,
    showPlaceholderActionBar: Boolean = false,
    hideKeyboardOnPrimaryAction: Boolean = true,
    leadingIcon: (@Composable () -> Unit)? = null,
    title: (@Composable () -> Unit)? = null,
    trailing: (@Composable ColumnScope.() -> Unit)? = null,
    subtitle: (@Composable () -> Unit)? = null,
    topContent: (@Composable () -> Unit)? = null,
    actionControlSpacing: Dp = LocalLayoutMetrics.current.spacing.medium
) {
    // Read once per composition; the click lambda captures this handler and calls dispatch with
    // the command's action on each click.
    val actionDispatcher = ActionHandlerLocal.current
    // Label and enabled are read from the command on every recomposition, so a new ActionCommand
    // instance updates the button.
    actionBar(
        modifier = modifier,
        primaryActionCommand = { actionDispatcher.dispatch(primaryActionCommand.action) },
        primaryActionLabel = primaryActionCommand.label,
        primaryActionEnabled = primaryActionCommand.enabled,
        usePayButton = usePayButton,
        showPlaceholderActionBar = showPlaceholderActionBar,
        hideKeyboardOnPrimaryAction = hideKeyboardOnPrimaryAction,
        leadingIcon = leadingIcon,
        title = title,
        trailing = trailing,
        subtitle = subtitle,
        topContent = topContent,
        actionControlSpacing = actionControlSpacing
    )
}
