/*
 * Lays out a full-screen screen with a top app bar, a content area, an optional secondary text
 * button, a primary button pinned to the bottom and a fading loading overlay. A ConstraintSet
 * keyed by ScaffoldSlot ids positions the parts, and each child composable is tagged with the
 * matching layoutId so the set can find it. Both buttons hand their CommandAction to the action
 * handler taken from the composition rather than running a callback directly. The overlay depends
 * only on whether uiState is UiState.Loading, and the other children stay composed while it shows.
 */
package app.ui.scaffold

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton as MaterialTextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalFocusManager
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import components.showTopAppBar
import ui.button.ButtonStyle
import ui.button.TextButton
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import app.ui.action2.Action
import app.ui.action2.LocalActionHandler
import app.ui.action2.CommandAction
import app.ui.action2.PopBackStackAction
import app.ui.action2.ToolbarItem
import ge.tnet.superapp.core.ui.models.UiState

/**
 * The caller's content fills the space between the toolbar and the buttons, and navigationAction
 * is passed to the top app bar.
 */
@Composable
fun renderScreen(
    uiState: UiState,
    toolbarTitle: String,
    toolbarItem: ToolbarItem? = null,
    primaryAction: CommandAction,
    secondaryAction: CommandAction? = null,
    content: @Composable () -> Unit,
    navigationAction: Action = PopBackStackAction
) {
    val actionHandler = LocalActionHandler.current
    val focusManager = LocalFocusManager.current
    val superSizes = LocalSuperImages.current
    // Each reference is created from a ScaffoldSlot id and is matched at layout time to the child
    // that carries the same layoutId.
    val constraints = ConstraintSet {
        val toolbar = createRefFor(ScaffoldSlot.TOOLBAR)
        val primaryAction = createRefFor(ScaffoldSlot.ACTION_PRIMARY)
        val secondaryAction = createRefFor(ScaffoldSlot.ACTION_SECONDARY)
        val content = createRefFor(ScaffoldSlot.CONTENT)
        val loading = createRefFor(ScaffoldSlot.LOADING_INDICATOR)
        // Both guidelines are inset by the theme's horizontal padding, so the toolbar, content and
        // buttons share the same left and right edges.
        val startGuideline = createGuidelineFromStart(superSizes.spacing.horizontalPadding)
        val endGuideline = createGuidelineFromEnd(superSizes.spacing.horizontalPadding)

        constrain(toolbar) {
            start.linkTo(startGuideline)
            top.linkTo(parent.top)
            end.linkTo(endGuideline)
            // preferredWrapContent lets the toolbar size itself to its content, but it is still
            // held between the two guidelines.
            width = Dimension.preferredWrapContent
            height = Dimension.preferredWrapContent
        }

        // Content stretches vertically from the toolbar's bottom to the top of the secondary
        // button, taking whatever height the stacked buttons leave.
        constrain(content) {
            start.linkTo(startGuideline)
            end.linkTo(endGuideline)
            top.linkTo(toolbar.bottom)
            bottom.linkTo(secondaryAction.top)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }

        // The primary button anchors the bottom stack. It sits bottomPadding above the parent's
        // bottom edge and is stretched across the guidelines.
        constrain(primaryAction) {
            start.linkTo(startGuideline)
            end.linkTo(endGuideline)
            bottom.linkTo(parent.bottom, margin = superSizes.spacing.bottomPadding)
            width = Dimension.fillToConstraints
        }

        // The secondary button sits actionsSpacing above the primary one. It has no width rule, so
        // it keeps its own width and is centred between the guidelines.
        constrain(secondaryAction) {
            start.linkTo(startGuideline)
            end.linkTo(endGuideline)
            bottom.linkTo(primaryAction.top, margin = superSizes.spacing.actionsSpacing)
        }

        // The loading overlay is centred over the whole layout and is emitted last, so it is drawn
        // above the other children.
        constrain(loading) {
            centerTo(parent)
        }
    }
    ConstraintLayout(
        constraintSet = constraints,
        modifier = Modifier.fillMaxSize()
    ) {
        showTopAppBar(
            modifier = Modifier.layoutId(ScaffoldSlot.TOOLBAR),
            title = toolbarTitle,
            leftItem = toolbarItem,
            navigationAction = navigationAction
        )
        Box(modifier = Modifier.layoutId(ScaffoldSlot.CONTENT)) {
            content.invoke()
        }
        // The secondary button is composed only when secondaryAction is non-null. Its label uses
        // headline3, with the theme's accent colour when enabled and the disabled colour
        // otherwise.
        secondaryAction?.let {
            MaterialTextButton(
                onClick = { actionHandler.dispatch(secondaryAction.action) },
                modifier = Modifier.layoutId(ScaffoldSlot.ACTION_SECONDARY),
                enabled = secondaryAction.enabled,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = LocalSuperColors.current.accent.main,
                    disabledContentColor = LocalSuperColors.current.disabled.main
                )
            ) {
                with(LocalSuperTypography.current) {
                    Text(
                        text = secondaryAction.label,
                        style = headline3
                    )
                }
            }
        }

        // Before the primary action is dispatched, focus is force-cleared so that no input stays
        // focused.
        TextButton(
            modifier = Modifier.layoutId(ScaffoldSlot.ACTION_PRIMARY),
            buttonType = ButtonStyle.Large,
            enabled = primaryAction.enabled,
            text = primaryAction.label,
            iconInfo = null,
            onClick = {
                focusManager.clearFocus(true)
                actionHandler.dispatch(primaryAction.action)
            }
        )
        // Both fades use tween() with default settings, so showing and hiding take the same time.
        // The indicator comes from ScaffoldDefaults.
        AnimatedVisibility(
            visible = uiState is UiState.Loading,
            modifier = Modifier.layoutId(ScaffoldSlot.LOADING_INDICATOR),
            enter = fadeIn(animationSpec = tween()),
            exit = fadeOut(animationSpec = tween()),
            content = ScaffoldDefaults.loadingIndicatorContent
        )
    }
}
