/*
 * Lays out a screen with a title toolbar at the top, a rounded content surface filling the middle,
 * an optional command bar pinned to the bottom, and a loading indicator that fades in while the
 * state is Loading. A ConstraintSet built from the current spacing values places the four
 * children, which are matched to it by their layoutId tags. The hasAction flag and localAction
 * apply the same test, so the content's bottom link and the presence of the bar always agree.
 */
package app.ui.scaffold2

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.ui.action2.CommandAction
import app.ui.actionbar.commandActionBar
import app.ui.LoadingBar
import app.ui.ToolbarView
import ge.tnet.superapp.core.ui.models.UiState

/**
 * isEnabled is passed only to the command bar. hideToolbarActionsOnProgress removes that bar for
 * as long as uiState is Loading.
 */
@Composable
fun ToolbarScreen(uiState: UiState, title: String, isEnabled: Boolean = true, action: CommandAction? = null, hideToolbarActionsOnProgress: Boolean = false, content: @Composable () -> Unit) {

    val sizes = LocalSuperImages.current
    // For example, with an action set, hiding requested and a Loading state, this is false, so the
    // content reaches down to the parent's bottom.
    val hasAction = action != null && !(hideToolbarActionsOnProgress && uiState is UiState.Loading)
    val constraintSet = ConstraintSet {
        //ToolbarView
        val toolbar = createRefFor(ToolbarLayoutId.TOOLBAR)
        val screenContent = createRefFor(ToolbarLayoutId.CONTENT)
        val loadingIndicator = createRefFor(ToolbarLayoutId.LOADING_INDICATOR)
        val bottomContent = createRefFor(ToolbarLayoutId.BOTTOM_CONTENT)

        val marginDp = sizes.spacing.medium

        // The guidelines inset both sides by the medium spacing, and the wrap-content toolbar is
        // centered between them.
        val startAnchor = createGuidelineFromStart(marginDp)
        val endAnchor = createGuidelineFromEnd(marginDp)

        constrain(toolbar) {
            start.linkTo(startAnchor)
            top.linkTo(parent.top)
            end.linkTo(endAnchor)
            width = Dimension.wrapContent
            height = Dimension.wrapContent
        }

        constrain(screenContent) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(toolbar.bottom)
            // The content slides slightly under the bottom bar when one is shown
            if (hasAction) {
                bottom.linkTo(bottomContent.top, margin = (-15).dp)
            } else {
                bottom.linkTo(parent.bottom)
            }
            // The content takes exactly the height between the toolbar's bottom and either the
            // bar's top, 15dp lower because of the negative margin, or the parent's bottom.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }

        constrain(bottomContent) {
            // The negative margins let the bar reach 1.5dp past each side and 1dp below the bottom
            // edge.
            start.linkTo(parent.start, margin = (-1.5).dp)
            end.linkTo(parent.end, margin = (-1.5).dp)
            bottom.linkTo(parent.bottom, margin = (-1).dp)
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
        }

        constrain(loadingIndicator) {
            // The indicator is centered over the whole layout. It is emitted last, so it draws
            // above the content.
            centerTo(parent)
        }
    }

    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = Modifier.fillMaxSize().navigationBarsPadding()
            .background(color = LocalSuperColors.current.background.secondary)
    ) {

        ToolbarView(
            Modifier.layoutId(ToolbarLayoutId.TOOLBAR),
            title
        )

        // Only the top corners are rounded, so the secondary background shows around them.
        Surface(
            modifier = Modifier.layoutId(ToolbarLayoutId.CONTENT),
            shape = RoundedCornerShape(
                topStart = LocalSuperImages.current.spacing.large,
                topEnd = LocalSuperImages.current.spacing.large
            ),
            color = LocalSuperColors.current.background.primary
        ) {
            content()
        }

        // With hideToolbarActionsOnProgress the bar is left out while the state is Loading.
        val localAction = action?.copy()?.takeUnless { hideToolbarActionsOnProgress && uiState is UiState.Loading }
        // The bar is composed only when an action survives the Loading check. Otherwise its
        // reference in the set has no child.
        if (localAction != null) {
            commandActionBar(modifier = Modifier.layoutId(ToolbarLayoutId.BOTTOM_CONTENT), action = localAction, isEnabled = isEnabled)
        }

        // The indicator fades in and out with default tween timing as the state enters and leaves
        // Loading.
        AnimatedVisibility(
            visible = uiState is UiState.Loading,
            modifier = Modifier.layoutId(ToolbarLayoutId.LOADING_INDICATOR),
            enter = fadeIn(animationSpec = tween()),
            exit = fadeOut(animationSpec = tween())
        ) {
            LoadingBar()
        }
    }
}
