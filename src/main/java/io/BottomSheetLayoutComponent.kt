/*
 * Builds the shared bottom sheet frame as one column in a fixed order: header row, loading bar,
 * body, primary and secondary buttons, then any bottom content. Button taps and the default back
 * are sent through the handler read from ActionHandlerLocal rather than through callbacks the
 * caller passes in.
 */
package io

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperTypography
import app.ui.action2.ActionHandlerLocal
import app.ui.action2.CommandAction
import app.ui.action2.PopBackStackAction

/**
 * The frame of a bottom sheet: an optional back button and title, a progress bar while loading,
 * the content (scrollable unless told otherwise) and an optional primary button that dispatches
 * its action on the action bus, an optional secondary text button below it, then any bottom content
 * (a sheet's own button row). fullHeight stretches the sheet to the height it is given. onBack, when
 * given, replaces the back button's PopBackStackAction (a sheet that steps back through its own levels).
 */
@Composable
fun BottomSheetLayoutComponent(
    modifier: Modifier = Modifier,
    title: String? = null,
    isLoading: Boolean = false,
    isScrollable: Boolean = true,
    showBackButton: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp),
    primaryButton: CommandAction? = null,
    secondaryButton: CommandAction? = null,
    bottomContent: (@Composable () -> Unit)? = null,
    fullHeight: Boolean = false,
    backgroundColor: Color = Color.Unspecified,
    onBack: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The handler is read once here, so the back arrow and both buttons dispatch to the same
    // handler.
    val dispatcher = ActionHandlerLocal.current
    // fillMaxHeight is chained only when fullHeight is set; otherwise the column's height follows
    // its content up to the space it is offered.
    Column(modifier = modifier.fillMaxWidth().then(if (fullHeight) Modifier.fillMaxHeight() else Modifier).background(backgroundColor)) {
        // The header row is composed only when it has something to show, so a sheet with neither a
        // title nor a back button starts straight with the loading bar or the body.
        if (title != null || showBackButton) {
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(8.dp)) {
                if (showBackButton) {
                    // A given onBack takes over completely. The elvis dispatches
                    // PopBackStackAction only when onBack is null, because invoking a non-null
                    // lambda returns Unit, which is never null.
                    IconButton(onClick = { onBack?.invoke() ?: dispatcher.dispatch(PopBackStackAction) }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
                if (title != null) {
                    Text(
                        text = title,
                        style = LocalSuperTypography.current.headline_3,
                        color = LocalSuperColors.current.text.primary,
                        modifier = Modifier.padding(8.dp)
                    )
                }
            }
        }
        if (isLoading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        // weight(1f, fill = false) lets the body shrink to leave room for the buttons when the
        // sheet's height is limited, without stretching a short body. The scroll comes after the
        // weight, so the weighted box is what scrolls, and the padding sits inside the scrolled
        // content.
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .then(if (isScrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier)
                .padding(contentPadding),
            content = content
        )
        if (primaryButton != null) {
            // The button is disabled while loading as well as when the command says so, so its
            // action cannot be dispatched while the progress bar shows.
            Button(
                onClick = { dispatcher.dispatch(primaryButton.action) },
                enabled = primaryButton.enabled && !isLoading,
                modifier = Modifier.fillMaxWidth().padding(16.dp)
            ) {
                Text(primaryButton.label)
            }
        }
        if (secondaryButton != null) {
            // The secondary button follows the same loading rule as the primary one. It has only
            // horizontal padding, so it sits directly under the primary button.
            TextButton(
                onClick = { dispatcher.dispatch(secondaryButton.action) },
                enabled = secondaryButton.enabled && !isLoading,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            ) {
                Text(secondaryButton.label)
            }
        }
        // This is the last child, outside the weighted body, so it stays at the bottom and never
        // scrolls with the content.
        bottomContent?.invoke()
    }
}
