/*
 * Renders a full-screen error state: an icon, a centred title and description, up to two buttons
 * and up to three optional content slots, all placed by a ConstraintLayout. ErrorState turns
 * CommandAction values into labels, enabled flags and click lambdas that send actions through
 * LocalActionDispatcher, then hands them to ErrorStateContent. ErrorStateContent tags each child
 * with an ErrorStateLayoutId so the ConstraintSet from ErrorStateConstraints can position it; a
 * child that is not emitted is simply absent from the layout. ErrorIcon chooses between a bundled
 * drawable and a remote image loaded by Coil, depending on whether the URL is empty.
 */
package app.ui.errorstate

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import app.ui.action2.LocalActionDispatcher
import app.theme.sizes.LocalAppColors
import theme.LocalAppSizes
import app.theme.sizes.LocalAppTypography
import app.ui.action2.Action
import app.ui.action2.CommandAction
import app.ui.action2.PopBackStackAction
import ui.button.TextButton as AppButton
import ui.button.ButtonStyle
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import ge.tnet.superapp.R

/**
 * The default CommandActions are built from action, so passing only action changes what both
 * buttons dispatch (PopBackStackAction otherwise). primaryEnabled and secondaryEnabled act as hide
 * flags: true removes that button, so with the defaults only the primary button appears.
 */
@Composable
fun ErrorState(
    modifier: Modifier = Modifier,
    icon: Int = R.drawable.ic_warning_gradient,
    iconUrl: String? = null,
    title: String = stringResource(R.string.error_state_screen_state_title),
    description: String = stringResource(R.string.error_state_screen_desc),
    action: Action = PopBackStackAction,
    artSize: Dp = LocalAppSizes.current.spacing.large,
    artParams: Dp? = null,
    gap: Float = 0.38f,
    primaryAction: CommandAction? = CommandAction(
        label = stringResource(R.string.button_close),
        enabled = true,
        action = action
    ),
    primaryEnabled: Boolean = false,
    secondaryAction: CommandAction? = CommandAction(
        label = stringResource(R.string.button_close),
        enabled = true,
        action = action
    ),
    secondaryEnabled: Boolean = true,
    primaryContent: (@Composable () -> Unit)? = null,
    secondaryContent: (@Composable () -> Unit)? = null,
    tertiaryContent: (@Composable () -> Unit)? = null,
) {
    // Read during composition; the click lambdas below capture this dispatcher and call it with
    // the chosen Action only when tapped.
    val dispatch = LocalActionDispatcher.current
    // In the null branch the labels fall back to ErrorStateContent's close-string defaults and the
    // three content slots are not passed on, so they never render.
    if (primaryAction != null) {
        // A null secondaryAction gives an empty label and a tap that dispatches
        // PopBackStackAction. For example, secondaryEnabled = false with secondaryAction = null
        // shows a blank button that pops the back stack.
        ErrorStateContent(
            modifier = modifier,
            icon = icon,
            iconUrl = iconUrl.orEmpty(),
            title = title,
            description = description,
            primaryLabel = primaryAction.label,
            artSize = artSize,
            artParams = artParams,
            gap = gap,
            primaryActionEnabled = primaryAction.enabled,
            primaryEnabled = primaryEnabled,
            onActionClicked = { dispatch(primaryAction.action) },
            secondaryLabel = secondaryAction?.label.orEmpty(),
            secondaryEnabled = secondaryEnabled,
            onSecondaryClick = { dispatch(secondaryAction?.action ?: PopBackStackAction) },
            primaryContent = primaryContent,
            secondaryContent = secondaryContent,
            tertiaryContent = tertiaryContent,
        )
    } else {
        // Without a primary action both buttons fall back to the screen action
        ErrorStateContent(
            modifier = modifier,
            icon = icon,
            iconUrl = iconUrl.orEmpty(),
            title = title,
            description = description,
            artSize = artSize,
            artParams = artParams,
            gap = gap,
            primaryEnabled = primaryEnabled,
            onActionClicked = { dispatch(action) },
            secondaryEnabled = secondaryEnabled,
            onSecondaryClick = { dispatch(action) },
        )
    }
}

/**
 * All behaviour arrives as parameters and lambdas, so this can be used without the action
 * dispatcher. onActionClicked is required, while onSecondaryClick may be null, in which case the
 * secondary button still renders but a tap does nothing.
 */
@Composable
fun ErrorStateContent(
    modifier: Modifier = Modifier,
    icon: Int = R.drawable.ic_warning_gradient,
    iconUrl: String = "",
    title: String = stringResource(R.string.error_state_screen_state_title),
    description: String = stringResource(R.string.error_state_screen_desc),
    primaryLabel: String = stringResource(R.string.button_close),
    artSize: Dp = LocalAppSizes.current.spacing.large,
    artParams: Dp? = null,
    gap: Float = 0.38f,
    primaryActionEnabled: Boolean = true,
    primaryEnabled: Boolean = false,
    onActionClicked: () -> Unit,
    secondaryLabel: String = stringResource(R.string.button_close),
    secondaryEnabled: Boolean = true,
    onSecondaryClick: (() -> Unit)? = null,
    primaryContent: (@Composable () -> Unit)? = null,
    secondaryContent: (@Composable () -> Unit)? = null,
    tertiaryContent: (@Composable () -> Unit)? = null,
) {
    // Because background comes after navigationBarsPadding, the screen colour fills only the
    // padded area and not the space behind the navigation bar.
    val layoutModifier = modifier.fillMaxSize().navigationBarsPadding()
        .background(LocalAppColors.current.background.screen)
    val sizes = LocalAppSizes.current
    // artSize, gap, artParams and the theme sizes go into ErrorStateConstraints, which decides
    // where each layoutId is placed. The set is rebuilt on every recomposition of this function.
    val constraintSet = ConstraintSet(ErrorStateConstraints(artSize, gap, artParams, sizes))
    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = layoutModifier,
    ) {
        // ErrorIcon tags its image with ART itself, so it must be called inside this
        // ConstraintLayout to be positioned.
        ErrorIcon(iconUrl, icon)
        Text(
            text = title,
            modifier = Modifier.layoutId(ErrorStateLayoutId.TITLE_TEXT),
            color = LocalAppColors.current.text.main,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.headline3,
        )
        Text(
            text = description,
            modifier = Modifier.layoutId(ErrorStateLayoutId.DESCRIPTION_TEXT),
            color = LocalAppColors.current.text.main,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.bodyText3,
        )
        // The secondary button is shown only while the flag is off
        if (!secondaryEnabled) {
            // This is the Material TextButton, not the app's AppButton. Its padding is part of its
            // measured size, so the constraint set positions the padded box.
            TextButton(
                onClick = { onSecondaryClick?.invoke() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = LocalAppSizes.current.spacing.medium,
                        end = LocalAppSizes.current.spacing.medium,
                        bottom = LocalAppSizes.current.spacing.xxLarge,
                    )
                    .layoutId(ErrorStateLayoutId.SECONDARY_BUTTON),
            ) {
                Text(
                    text = secondaryLabel
                )
            }
        }
        // The primary button is shown only while the flag is off
        if (!primaryEnabled) {
            // enabled comes from the CommandAction, so the button can be visible yet disabled;
            // whether it appears at all is decided separately by primaryEnabled.
            AppButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .layoutId(ErrorStateLayoutId.BUTTON),
                buttonType = ButtonStyle.Primary,
                enabled = primaryActionEnabled,
                text = primaryLabel,
                onClick = onActionClicked,
            )
        }
        // Each optional slot is wrapped in a Box sized to its content, so the constraint set can
        // position any composable by its layoutId. When a slot is null, no child carries that id.
        if (primaryContent != null) {
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .layoutId(ErrorStateLayoutId.LINKING_ACTION),
            ) {
                primaryContent()
            }
        }
        if (secondaryContent != null) {
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .layoutId(ErrorStateLayoutId.INFO_ACTION),
            ) {
                secondaryContent()
            }
        }
        if (tertiaryContent != null) {
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .layoutId(ErrorStateLayoutId.RAILWAY_SUBSCRIPTIONS),
            ) {
                tertiaryContent()
            }
        }
    }
}

@Composable
fun ErrorIcon(iconUrl: String, icon: Int) {
    // An empty string, including a null URL that ErrorState turned into one, selects the bundled
    // drawable. Any other value is passed to Coil as a remote model.
    if (iconUrl.isEmpty()) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.layoutId(ErrorStateLayoutId.ART),
            contentScale = ContentScale.Fit,
        )
    } else {
        // The disk cache is enabled so a repeated error screen can reuse the downloaded image, and
        // crossfade fades the image in when it loads.
        val request = ImageRequest.Builder(LocalContext.current)
            .data(iconUrl)
            .diskCachePolicy(CachePolicy.ENABLED)
            .crossfade(true)
            .build()
        // Both branches set contentDescription to null, so accessibility services skip the icon
        // and rely on the title and description text.
        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier.layoutId(ErrorStateLayoutId.ART),
            contentScale = ContentScale.Fit,
        )
    }
}
