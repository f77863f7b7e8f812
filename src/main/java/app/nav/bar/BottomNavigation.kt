/*
 * Draws a bottom navigation bar with one selectable tab for each NavItem entry flagged for the
 * bar. BottomNavigation builds a NavigationItem per entry. NavigationItem wraps its content in
 * AnimatedTint, which animates a progress value from 0 to 1 toward the selected state, tints the
 * content with it and hands the same value to IconAndLabel. IconAndLabel lays out the icon and
 * optional label by hand, using that value to fade the label and slide the icon. NavIcon draws a
 * fixed-size resource icon.
 */
package app.nav.bar

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.bottombar.NavItem
import app.navigation.state.BottomNavigationStateModel
import app.theme.sizes.LocalAppColors
import kotlin.math.roundToInt

// =========================================
// 🔹 Constants
// =========================================

val IconPadding = 12.dp
/**
 * Equal to IconPadding; IconAndLabel pads the label with IconPadding directly rather than this
 * value.
 */
val LabelPadding = IconPadding

/**
 * Used by AnimatedTint, so the tint, the label fade and the icon offset all follow this 300 ms
 * curve together.
 */
val alphaSpec: TweenSpec<Float> =
    tween(durationMillis = 300, easing = FastOutSlowInEasing)

// =========================================
// 🔹 Public API
// =========================================

@Composable
fun BottomNavigation(
    modifier: Modifier = Modifier,
    currentItem: NavItem,
    configurationState: BottomNavigationStateModel,
    onItemClicked: (NavItem) -> Unit,
) {
    // The Material bar places its children in a RowScope, which is what lets NavigationItem call
    // weight.
    androidx.compose.material.BottomNavigation(
        modifier = modifier,
        backgroundColor = LocalAppColors.current.navigationBar.background,
    ) {

        // Tabs appear in enum declaration order, and entries whose showInBottomBar is false get no
        // tab at all.
        for (item in NavItem.values()) {
            if (!item.showInBottomBar) continue

            // The badge count is keyed by the enum name, and an entry absent from the map counts
            // as 0.
            val showBadge = configurationState.notificationData[item.name] ?: 0
            val isSelected = currentItem == item

            // No label is passed here, so styledLabel is null and IconAndLabel lays out only the
            // icon.
            NavigationItem(
                selected = isSelected,
                onClick = { onItemClicked(item) },
                icon = { NavigationBarItemContent(showBadge, item) },
                colorActive = LocalAppColors.current.brand.primary,
                colorInactive = LocalAppColors.current.content.inactive,
            )
        }
    }
}

// =========================================
// 🔹 Navigation Item
// =========================================

@Composable
fun RowScope.NavigationItem(
    selected: Boolean,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: (@Composable () -> Unit)? = null,
    alwaysShowLabel: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colorActive: Color = LocalContentColor.current,
    colorInactive: Color = colorActive.copy(alpha = ContentAlpha.medium),
) {
    // A non-null label gets a centred caption style, while a null label stays null so IconAndLabel
    // leaves out its slot entirely.
    val styledLabel: (@Composable () -> Unit)? = label?.let {
        @Composable {
            ProvideTextStyle(
                MaterialTheme.typography.caption.copy(textAlign = TextAlign.Center),
                content = it,
            )
        }
    }

    // weight(1f) gives every tab an equal share of the row, and Role.Tab exposes the selectable
    // state to accessibility services.
    Box(
        modifier = modifier
            .selectable(
                selected = selected,
                interactionSource = interactionSource,
                indication = ripple(bounded = false, color = colorActive),
                enabled = enabled,
                role = Role.Tab,
                onClick = onClick,
            )
            .weight(1f),
        contentAlignment = Alignment.Center,
    ) {
        // When alwaysShowLabel is false, an unselected tab (progress 0) has a fully transparent
        // label and its icon shifted down.
        AnimatedTint(
            activeColor = colorActive,
            inactiveColor = colorInactive,
            selected = selected,
        ) { progress ->

            IconAndLabel(
                icon = icon,
                label = styledLabel,
                // The label stays fully visible when it is always shown
                alpha = if (alwaysShowLabel) 1f else progress,
            )
        }
    }
}

// =========================================
// 🔹 Layout Container (MEASURED MANUALLY)
// =========================================

@Composable
fun IconAndLabel(
    icon: @Composable () -> Unit,
    label: (@Composable () -> Unit)?,
    alpha: Float,
) {
    // Keyed on alpha, so the policy is rebuilt on every animation frame that changes the progress.
    val measurePolicy = remember(label, alpha) {
        MeasurePolicy { measurables, constraints ->
            val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
            // first throws if no child carries the id; the icon box is always emitted, and the
            // label is only looked up when the label slot exists.
            val iconPlaceable = measurables.first { it.layoutId == "icon" }.measure(looseConstraints)
            val labelPlaceable = if (label != null) {
                measurables.first { it.layoutId == "label" }.measure(looseConstraints)
            } else {
                null
            }
            val labelHeight = labelPlaceable?.height ?: 0
            val width = maxOf(iconPlaceable.width, labelPlaceable?.width ?: 0)
            // Total height never depends on alpha, so the tab keeps the same size while it
            // animates.
            val height = iconPlaceable.height + labelHeight
            // The icon moves down towards the centre while the label fades out
            val iconY = ((1f - alpha) * labelHeight / 2).roundToInt()
            layout(width, height) {
                iconPlaceable.placeRelative((width - iconPlaceable.width) / 2, iconY)
                // The label sits below the icon's unshifted position, so the moving icon can
                // overlap the fading label.
                labelPlaceable?.placeRelative((width - labelPlaceable.width) / 2, iconPlaceable.height)
            }
        }
    }

    Layout(
        content = {
            Box(modifier = Modifier.layoutId("icon")) { icon() }

            if (label != null) {
                // The horizontal padding is measured as part of the label, widening it by 12 dp on
                // each side, and can make the label wider than the icon.
                Box(
                    modifier = Modifier
                        .layoutId("label")
                        .alpha(alpha)
                        .padding(horizontal = IconPadding),
                ) { label() }
            }
        },
        measurePolicy = measurePolicy,
    )
}

// =========================================
// 🔹 Animated Tint (No extra Box)
// =========================================

@Composable
fun AnimatedTint(
    activeColor: Color,
    inactiveColor: Color,
    selected: Boolean,
    content: @Composable (animationProgress: Float) -> Unit,
) {
    // On first composition the value starts at its target, so the initially selected tab shows
    // fully active without animating.
    val progress by animateFloatAsState(
        targetValue = if (selected) 1f else 0f,
        animationSpec = alphaSpec,
    )

    // Example: at progress 0.5 the colour is halfway between inactive and active, alpha channel
    // included.
    val color = lerp(inactiveColor, activeColor, progress)

    // The colour is split into an opaque colour and a separate alpha; Material Icon and Text
    // combine the two again when tinting.
    CompositionLocalProvider(
        LocalContentColor provides color.copy(alpha = 1f),
        LocalContentAlpha provides color.alpha,
    ) {
        content(progress)
    }
}

// =========================================
// 🔹 Icon
// =========================================

@Composable
fun NavIcon(icon: Int) {
    // The null content description gives screen readers no text from the icon itself.
    Icon(
        modifier = Modifier.size(34.dp),
        contentDescription = null,
        painter = painterResource(icon)
    )
}
