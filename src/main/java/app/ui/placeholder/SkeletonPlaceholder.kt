/*
 * Draws a static loading skeleton: a header bar on top, then two rounded cards made of grey
 * placeholder blocks. The layout mirrors a real screen's shape but shows no data. Every block
 * passes visible = true, so the shimmer never turns off here; callers swap this composable out
 * when content arrives.
 */
package app.ui.placeholder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalDimensions
import app.ui.extensions.defaultPlaceholder
import androidx.compose.foundation.layout.Spacer
import theme.AppTheme

@Composable
fun SkeletonPlaceholder(modifier: Modifier = Modifier) {
    // Read once from the composition local; the outer column and the repeated rows use this value,
    // while the card frames read AppTheme.dimensions.
    val dimensions = LocalDimensions.current
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(dimensions.sizes.small),
    ) {
        // Padding comes before defaultPlaceholder, so the grey shape covers only the inner area:
        // 84dp tall minus the large top inset.
        Box(
            modifier = Modifier
                .height(84.dp)
                .padding(
                    start = dimensions.sizes.medium,
                    top = dimensions.sizes.large,
                    end = dimensions.sizes.medium,
                )
                .defaultPlaceholder(
                    visible = true,
                    shape = RoundedCornerShape(dimensions.sizes.small),
                ),
        )

        // Two identical cards. They are separated by the column's small spacing.
        repeat(2) {
            // Clip comes before background, so the secondary surface colour is painted inside the
            // large rounded corners and does not leak past them.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(AppTheme.dimensions.sizes.large))
                    .background(AppTheme.colors.surface.secondary)
                    .fillMaxWidth(),
            ) {
                Column(
                    modifier = Modifier.padding(
                        horizontal = AppTheme.dimensions.sizes.large,
                        vertical = AppTheme.dimensions.sizes.large,
                    ),
                ) {
                    // Two short bars side by side (134dp and 114dp wide, medium height), with a
                    // small gap under the row.
                    Row(
                        modifier = Modifier.padding(bottom = AppTheme.dimensions.sizes.small),
                    ) {
                        Box(
                            modifier = Modifier
                                .height(AppTheme.dimensions.sizes.medium)
                                .width(134.dp)
                                .defaultPlaceholder(
                                    visible = true,
                                    shape = RoundedCornerShape(AppTheme.dimensions.sizes.tiny),
                                ),
                        )
                        Box(
                            modifier = Modifier
                                .height(AppTheme.dimensions.sizes.medium)
                                .width(114.dp)
                                .defaultPlaceholder(
                                    visible = true,
                                    shape = RoundedCornerShape(AppTheme.dimensions.sizes.tiny),
                                ),
                        )
                    }

                    // The bottom padding sits before the placeholder, so the drawn bar is the
                    // medium height minus the tiny inset, not the full medium height.
                    Box(
                        modifier = Modifier
                            .height(AppTheme.dimensions.sizes.medium)
                            .fillMaxWidth()
                            .padding(bottom = AppTheme.dimensions.sizes.tiny)
                            .defaultPlaceholder(
                                visible = true,
                                shape = RoundedCornerShape(AppTheme.dimensions.sizes.tiny),
                            ),
                    )

                    // Four 60dp full-width blocks, each followed by a small spacer. The spacer
                    // after the fourth block also separates it from the closing bar.
                    repeat(4) {
                        Box(
                            Modifier
                                .height(60.dp)
                                .fillMaxWidth()
                                .defaultPlaceholder(
                                    visible = true,
                                    shape = RoundedCornerShape(dimensions.sizes.tiny),
                                )
                        )
                        Spacer(Modifier.height(dimensions.sizes.small))
                    }

                    // Closing short bar, small height and 150dp wide, ending each card.
                    Box(
                        modifier = Modifier
                            .height(dimensions.sizes.small)
                            .width(150.dp)
                            .defaultPlaceholder(
                                visible = true,
                                shape = RoundedCornerShape(dimensions.sizes.tiny),
                            ),
                    )
                }
            }
        }
    }
}
