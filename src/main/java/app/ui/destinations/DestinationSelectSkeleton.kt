/*
 * Draws a loading placeholder for a destination selection card: a rounded container holding a
 * title, a header row with two labels, and five rows each preceded by a dotted line. Every label
 * is covered by defaultPlaceholder with visible = true, so its literal text only sets the size of
 * the shape drawn over it. Colors, corner radii and spacing all come from LocalColor and
 * LocalSize, so the skeleton follows the theme. The function takes no parameters and keeps no
 * state.
 */
package app.ui.destinations

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.theme.LocalColor
import app.theme.LocalSize
import app.ui.DottedLine
import app.ui.Surface
import app.ui.extensions.defaultPlaceholder

@Composable
fun showDestinationSkeleton() {
    // The bare Modifier with nothing chained, shared by the outer Box and by the right-hand Row
    // and value Box, which therefore get no extra layout behavior from it.
    val modifier = Modifier
    // clip comes before background so the fill is cut to the rounded corners; in the other order
    // the background would paint square corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(LocalSize.current.corners.container))
            .background(LocalColor.current.container.background),
    ) {
        Column(
            modifier = Modifier.padding(LocalSize.current.spacing.content),
        ) {
            Text(
                modifier =
                    Modifier.defaultPlaceholder(
                        visible = true,
                        shape = CircleShape,
                    ),
                text = "select destination section skeleton title",
            )
            // SpaceBetween puts the title placeholder at the left edge and the toggle placeholder
            // at the right edge of the full-width row.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = LocalSize.current.spacing.content),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The placeholder is applied to a Box around the Text rather than to the Text
                // itself, so the shape covers the box sized by its child text.
                Box(
                    modifier =
                        Modifier.defaultPlaceholder(
                            visible = true,
                            shape = RoundedCornerShape(LocalSize.current.corners.title),
                        ),
                ) {
                    Text(
                        text = "Select destination",
                    )
                }
                Box(
                    modifier =
                        Modifier.defaultPlaceholder(
                            visible = true,
                            shape = RoundedCornerShape(LocalSize.current.corners.toggle),
                        ),
                ) {
                    Text(
                        text = "toggle select",
                    )
                }
            }
            // Each of the five rows starts with a DottedLine, so a line also separates the first
            // row from the header.
            repeat(5) {
                DottedLine()
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = LocalSize.current.spacing.row),
                    horizontalArrangement = Arrangement.spacedBy(LocalSize.current.spacing.item),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives this left group all width left after the right group is
                    // measured, which pushes the right group to the row's end.
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.spacedBy(LocalSize.current.spacing.item),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            modifier =
                                Modifier.defaultPlaceholder(
                                    visible = true,
                                    shape = CircleShape,
                                ),
                            text = "destination",
                        )
                        // Surface is given the theme's indicator color and follows the name
                        // placeholder inside the weighted group.
                        Surface(
                            color = LocalColor.current.content.indicator,
                        )
                    }
                    // Because it uses the bare modifier, this group takes only its content's
                    // width.
                    Row(
                        modifier = modifier,
                        horizontalArrangement = Arrangement.spacedBy(LocalSize.current.spacing.item),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            modifier =
                                Modifier.defaultPlaceholder(
                                    visible = true,
                                    shape = CircleShape,
                                ),
                            text = "destination",
                        )
                        Box(
                            modifier = modifier,
                        ) {
                            // The Int overload of RoundedCornerShape sets each corner to 4 percent
                            // of the shape's smaller side, unlike the theme radii used elsewhere.
                            Text(
                                modifier =
                                    Modifier.defaultPlaceholder(
                                        visible = true,
                                        shape = RoundedCornerShape(4),
                                    ),
                                text = "value",
                            )
                        }
                    }
                }
            }
        }
    }
}
