/*
 * Measures and places a navigation item's icon and optional label as a custom Compose measure
 * policy. Without label content, the icon is centered vertically in the full maximum height. With
 * a label, both children are centered horizontally in the wider child's width. labelSpacing then
 * shifts the icon between a centered position and a raised one above the label, and a spacing of
 * zero also hides the label.
 */
package app.nav.bar

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import kotlin.math.roundToInt
import androidx.compose.ui.unit.Constraints

class IconLabelLayout(
    private val labelContent: (@Composable () -> Unit)?,
    private val labelSpacing: Float,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // The child tagged "icon" must exist, because first throws if no measurable matches.
        val iconPlaceable = measurables.first { it.layoutId == "icon" }.measure(constraints)

        if (labelContent == null) {
            val centeredHeight = constraints.maxHeight
            val iconY = (centeredHeight - iconPlaceable.height) / 2

            return layout(iconPlaceable.width, centeredHeight) {
                iconPlaceable.place(0, iconY)
            }
        } else {
            // Dropping minHeight lets the label measure shorter than the incoming minimum height.
            val labelPlaceable = measurables.first { it.layoutId == "label" }
                .measure(
                    constraints.copy(
                        minHeight = 0
                    )
                )

            val spacing = labelSpacing

            val height = constraints.maxHeight
            val labelBaseline = labelPlaceable[FirstBaseline]
            val labelPaddingBottom = LabelPadding.roundToPx()
            val iconHeight = iconPlaceable.height
            val heightFull = (height - iconHeight) / 2
            val topIconHeight = height - (labelPaddingBottom * 2) - iconHeight
            val lastLabelContainerWidth = maxOf(labelPlaceable.width, iconPlaceable.width)

            val labelX = (lastLabelContainerWidth - labelPlaceable.width) / 2
            val iconX = (lastLabelContainerWidth - iconPlaceable.width) / 2
            // Example with height 80, icon 24 and padding 12px: heightFull is 28 and topIconHeight
            // is 32. Spacing 1 leaves the icon at 32, and spacing 0 moves it up 4 to 28, which is
            // exactly the centered position.
            val iconOffsetY = ((heightFull - topIconHeight) * (1 - spacing)).roundToInt()

            return layout(lastLabelContainerWidth, height) {
                // If our spacing is 0 we don't show a label at all
                if (spacing != 0f) {
                    labelPlaceable.place(
                        labelX,
                        height - labelBaseline - labelPaddingBottom + iconOffsetY
                    )
                }

                iconPlaceable.place(iconX, topIconHeight + iconOffsetY)
            }
        }
    }
}
