package app.ui.extensions

import androidx.compose.foundation.clickable as foundationClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalSuperColors

/**
 * While [visible], the element's content is hidden behind a block of the theme's placeholder
 * colour in [shape], as loading skeletons are drawn; otherwise the content draws as usual.
 */
fun Modifier.defaultPlaceholder(visible: Boolean, shape: Shape = RoundedCornerShape(4.dp)): Modifier =
    if (!visible) this else composed {
        val color = LocalSuperColors.current.background.secondary
        drawWithContent {
            drawOutline(shape.createOutline(size, layoutDirection, this), color)
        }
    }

/** The same skeleton block under the names other screens use. */
fun Modifier.placeholder(visible: Boolean, shape: Shape = RoundedCornerShape(4.dp)): Modifier =
    defaultPlaceholder(visible, shape)

fun Modifier.shimmer(visible: Boolean, shape: Shape = RoundedCornerShape(4.dp)): Modifier =
    defaultPlaceholder(visible, shape)

fun Modifier.loadingPlaceholder(isLoading: Boolean, shape: Shape = RoundedCornerShape(4.dp)): Modifier =
    defaultPlaceholder(isLoading, shape)

/** Applies [modifier] only when [predicate] holds. */
inline fun Modifier.conditional(predicate: Boolean, modifier: Modifier.() -> Modifier): Modifier =
    if (predicate) then(modifier(Modifier)) else this

/** A click with the usual ripple; [enabled] false ignores clicks. */
fun Modifier.clickable(onClick: () -> Unit, enabled: Boolean): Modifier =
    foundationClickable(enabled = enabled, onClick = onClick)

fun Modifier.appClickable(onClick: () -> Unit, enabled: Boolean): Modifier = clickable(onClick, enabled)

fun Modifier.clickableItem(onClick: () -> Unit, enabled: Boolean): Modifier = clickable(onClick, enabled)

fun Modifier.clickableArea(onClick: () -> Unit, enabled: Boolean): Modifier = clickable(onClick, enabled)

/** A click without the ripple, for areas that only dismiss or refocus. */
fun Modifier.noRippleClickable(onClick: () -> Unit, enabled: Boolean): Modifier = composed {
    foundationClickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = enabled,
        onClick = onClick
    )
}

/** Parses "#RRGGBB" or "#AARRGGBB" (the API's colour strings); null when the text is no colour. */
fun String.parseColor(): Color? = try {
    Color(android.graphics.Color.parseColor(this))
} catch (e: RuntimeException) { // an empty text fails with an index error, not an argument error
    null
}
