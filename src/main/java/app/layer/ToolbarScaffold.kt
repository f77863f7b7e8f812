/*
 * Builds a screen in a ConstraintLayout from four layers: a header background, a header, a
 * scrolling content column and a footer. A remembered state object receives the layout coordinates
 * of the header and content through onGloballyPositioned callbacks. A LaunchedEffect keyed on the
 * scroll value and the measured heights then recalculates the toolbar sizes. The background's
 * height and alpha are read back from that state.
 */
package app.layer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.theme.sizes.LocalAppColors
import app.theme.sizes.LocalAppDimensions
import app.theme.sizes.LocalIsDarkTheme
@Composable
fun ToolbarScaffold(
    modifier: Modifier = Modifier,
    headerBackground: Brush,
    headerBackgroundColor: Color = LocalAppColors.current.background.primary,
    headerHeight: Dp = 80.dp,
    headerPadding: Dp = LocalAppDimensions.current.toolbar.collapsedHeight,
    isVisible: Boolean = false,
    headerOffset: Dp = LocalAppDimensions.current.spacing.content,
    footerOffset: Dp = 0.dp,
    contentOffset: Dp = 0.dp,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable ColumnScope.() -> Unit)? = null,
    headerContent: (@Composable () -> Unit)? = null,
    footerContent: (@Composable () -> Unit)? = null,
) {
    // Passed to both the state object and the content column's verticalScroll, so the toolbar
    // follows the same scroll position the user drags.
    val scrollState = rememberScrollState()
    val systemUiController = rememberSystemUiController()
    val density = LocalDensity.current
    val isDarkTheme = LocalIsDarkTheme.current
    // Remembered without keys, so it keeps the density, headerPadding and headerHeight from the
    // first composition even if callers later pass other values.
    val state = remember { ToolbarScaffoldState(density, scrollState, headerPadding, headerHeight) }

    // Keyed on Unit, so this runs once when the scaffold enters composition. Dark status bar icons
    // are requested only when isVisible is true and the theme is light. The empty onDispose leaves
    // that setting unchanged.
    DisposableEffect(Unit) {
        systemUiController.statusBarDarkContentEnabled = isVisible && !isDarkTheme
        onDispose { }
    }

    // Recalculate the toolbar sizes whenever the scroll position or the measured heights change
    LaunchedEffect(state.scrollState.value, state.toolbarHeight, state.headerHeight) {
        state.updateHeights()
    }

    ConstraintLayout(
        constraintSet = ConstraintSet {
            val toolbarBackground = createRefFor(ToolbarScaffoldLayoutId.TOOLBAR_BACKGROUND)
            val toolbar = createRefFor(ToolbarScaffoldLayoutId.TOOLBAR)
            val content = createRefFor(ToolbarScaffoldLayoutId.CONTENT)
            val footer = createRefFor(ToolbarScaffoldLayoutId.FOOTER)

            // The background and toolbar share one top-anchored, full-width block, so the
            // background sits directly behind the header.
            constrain(toolbarBackground, ConstrainBlock)
            constrain(toolbar, ConstrainBlock)
            // The content starts contentOffset below the parent's top and is not linked to the
            // toolbar, so it overlaps the header region.
            constrain(content) {
                top.linkTo(parent.top, contentOffset)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            constrain(footer) {
                bottom.linkTo(parent.bottom, footerOffset)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        },
        modifier = modifier.background(headerBackgroundColor)
    ) {
        // Declared first, so it is drawn beneath the header, content and footer.
        Box(
            modifier = Modifier
                .layoutId(ToolbarScaffoldLayoutId.TOOLBAR_BACKGROUND)
                .height(state.backgroundHeight)
                .graphicsLayer { alpha = state.backgroundAlpha }
                .background(headerBackground)
        )

        Column(
            modifier = Modifier
                .layoutId(ToolbarScaffoldLayoutId.TOOLBAR)
                .onGloballyPositioned { state.onToolbarPositioned(it) }
        ) {
            headerContent?.invoke()
        }

        Column(
            modifier = Modifier
                .layoutId(ToolbarScaffoldLayoutId.CONTENT)
                .verticalScroll(state.scrollState)
        ) {
            leadingContent?.invoke()

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { state.onContentPositioned(it) },
                verticalArrangement = Arrangement.spacedBy(headerOffset)
            ) {
                trailingContent?.invoke(this)
            }
        }

        // Pinned footerOffset above the parent's bottom edge, whatever the scroll position.
        Box(modifier = Modifier.layoutId(ToolbarScaffoldLayoutId.FOOTER)) {
            footerContent?.invoke()
        }
    }
}
