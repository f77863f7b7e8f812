package ui.datepicker

import app.ui.action2.LocalActionHandler
import app.ui.action2.CommandAction
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ui.button.TextButton as AppButton
import ui.button.ButtonStyle
import app.theme.sizes.LocalAppColors
import app.theme.sizes.LocalSizes
import app.theme.sizes.LocalTypo
import ge.tnet.superapp.R
import theme.AppTheme

/**
 * Dialog body with an optional icon, a title, a message and one or two action buttons.
 *
 * Clicking a button first sends its action to [LocalActionHandler] and then invokes [onDismiss].
 *
 * @param title the dialog title; an empty title shows the generic error text instead.
 * @param showTitle whether the title is shown.
 * @param message the body message.
 * @param multiline if true, split the message on "/" and render each non-empty piece separately.
 * @param isBold if true (and [multiline] is false), the message text is vertically scrollable.
 * @param titleContent optional composable shown in place of the message when [message] is null.
 * @param icon optional drawable resource shown at the top when [messageContent] is null.
 * @param messageContent optional composable shown at the top instead of [icon].
 * @param primaryAction label and action of the primary button.
 * @param secondaryAction optional label and action of a secondary text button.
 * @param onDismiss invoked after either button is clicked.
 */
@Composable
public fun AlertDialogComponent(
    title: String,
    showTitle: Boolean = true,
    message: String? = null,
    multiline: Boolean = false,
    isBold: Boolean = false,
    titleContent: @Composable (() -> Unit)? = null,
    icon: Int? = null,
    messageContent: @Composable (() -> Unit)? = null,
    primaryAction: CommandAction,
    secondaryAction: CommandAction? = null,
    onDismiss: () -> Unit
) {
    // Read during composition because the click lambdas below cannot read composition locals.
    val handler = LocalActionHandler.current
    Column(
        modifier = Modifier
            .padding(vertical = AppTheme.sizes.spacing.medium)
            .clip(RoundedCornerShape(AppTheme.sizes.corners.medium))
            .background(AppTheme.colors.background.primary)
            .padding(horizontal = AppTheme.sizes.spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(AppTheme.sizes.spacing.extraSmall))
        // messageContent wins over icon; with neither, only the spacers are drawn.
        if (messageContent != null) {
            messageContent.invoke()
        } else if (icon != null) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = null
            )
        }
        Spacer(modifier = Modifier.height(AppTheme.sizes.spacing.medium))
        if (showTitle) {
            // An empty title falls back to the generic error text; a blank one does not.
            Text(
                text = title.ifEmpty { stringResource(id = R.string.error_alert) },
                style = AppTheme.typography.title,
                color = AppTheme.colors.text.secondary,
                textAlign = TextAlign.Center
            )
        }
        // Text returns Unit, so this let is never null once message is set. titleContent therefore
        // shows only when message is null.
        message?.let {
            if (multiline) {
                // "a//b" gives "a", "" and "b"; the empty piece is skipped below, so only two
                // lines render with huge spacing between them.
                val lines = it.split("/").toList()
                Column(
                    verticalArrangement = Arrangement.spacedBy(AppTheme.sizes.spacing.huge),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    lines.forEach { string ->
                        if (string.isNotEmpty()) {
                            Text(
                                text = string,
                                style = LocalTypo.current.R16,
                                color = LocalAppColors.current.text.secondary,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            } else {
                // Both branches draw the same spacer and style. Only this branch makes the message
                // scroll vertically.
                if (isBold) {
                    Spacer(Modifier.height(AppTheme.sizes.spacing.huge))
                    Text(
                        text = message,
                        style = AppTheme.typography.R16,
                        color = AppTheme.colors.text.secondary,
                        modifier = Modifier.verticalScroll(rememberScrollState()),
                        textAlign = TextAlign.Center
                    )
                } else {
                    Spacer(Modifier.height(AppTheme.sizes.spacing.huge))
                    Text(
                        text = message,
                        style = AppTheme.typography.R16,
                        color = AppTheme.colors.text.secondary,
                        textAlign = TextAlign.Center
                    )
                }
            }
        } ?: titleContent?.invoke()
        Spacer(modifier = Modifier.height(LocalSizes.current.spacing.medium))
        // Always enabled. The action is dispatched before onDismiss, so the handler receives it
        // while the dialog is still shown.
        AppButton(
            text = primaryAction.label,
            buttonType = ButtonStyle.Primary,
            enabled = true,
            onClick = {
                handler.dispatch(primaryAction.action)
                onDismiss()
            }
        )
        // Without a secondary action, no spacer or text button is added.
        secondaryAction?.let {
            Spacer(modifier = Modifier.height(LocalSizes.current.spacing.extraLarge))
            TextButton(
                onClick = {
                    handler.dispatch(it.action)
                    onDismiss()
                }
            ) {
                Text(
                    text = it.label,
                    style = LocalTypo.current.L3,
                    color = LocalAppColors.current.accent.primary
                )
            }
        }
        Spacer(modifier = Modifier.height(LocalSizes.current.spacing.small))
    }
}
