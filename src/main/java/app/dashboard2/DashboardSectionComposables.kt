/*
 * Builds a dashboard section as a header above a content area. The header holds an icon, a title,
 * a subtitle and, only in compact mode, an action slot built from rightActionText and
 * onActionClicked. The content area depends on contentType: SECTION_ITEM gets a two-row horizontal
 * grid of cards, PRODUCT_ITEM gets gridRow, and any other type gets nothing. The theme flag is
 * read once and passed down, so each card picks colors for the current theme. Clicks on a card
 * pass its GridModel to onItemClicked.
 */
package app.dashboard2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui.extensions.parseColor as toColor
import app.theme.sizes.LocalDimensions
import app.theme.sizes.LocalIsDarkTheme
import app.theme.sizes.LocalTypography
import image.NetworkImage
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardContentTypes
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionIconModel
import ge.tnet.superapp.features.home.api.models.grid.GridModel
import ge.tnet.superapp.features.home.api.models.grid.getBackgroundColor
import ge.tnet.superapp.features.home.api.models.grid.getTextColor

@Composable
fun DashboardSection(
    modifier: Modifier = Modifier,
    section: DashboardSectionIconModel?,
    title: String,
    subTitle: String,
    contentType: DashboardContentTypes,
    compact: Boolean,
    rightActionText: String,
    data: List<GridModel>,
    onActionClicked: () -> Unit,
    onItemClicked: (GridModel) -> Unit,
) {
    // The flag is read once in this scope and shared by the icon and both content branches, so
    // they all use the same theme.
    val isDarkTheme = LocalIsDarkTheme.current
    SectionHeader(
        modifier = modifier,
        headerComponent = {
            TitledSection(
                modifier = Modifier.padding(
                    start = LocalDimensions.current.spacing.large,
                    top = LocalDimensions.current.spacing.small,
                    end = LocalDimensions.current.spacing.large,
                    bottom = LocalDimensions.current.spacing.large
                ),
                leadingComponent = { SectionIconContent(section, isDarkTheme) },
                trailingComponent = if (compact) {
                    { ActionButtonContent(rightActionText, onActionClicked) }
                } else {
                    // Without compact mode the header has no trailing slot, so rightActionText and
                    // onActionClicked are never used.
                    null
                },
                titleComponent = { SectionHeadlineText(title) },
                subtitleComponent = { SectionSubtitleText(subTitle) }
            )
        },
        trailingComponent = {
            when (contentType) {
                // The same data list, theme flag and click handler feed either branch; only the
                // layout differs.
                DashboardContentTypes.SECTION_ITEM -> {
                    GridList(
                        modifier = Modifier.padding(bottom = LocalDimensions.current.spacing.large),
                        items = data,
                        isDarkTheme = isDarkTheme,
                        onItemClicked = onItemClicked
                    )
                }

                // For PRODUCT_ITEM the items go to gridRow instead of the two-row grid, with the
                // same bottom padding.
                DashboardContentTypes.PRODUCT_ITEM -> {
                    gridRow(
                        Modifier.padding(bottom = LocalDimensions.current.spacing.large),
                        data,
                        isDarkTheme,
                        onItemClicked
                    )
                }

                else -> { /* nothing */ }
            }
        }
    )
}

/**
 * Each card has a fixed size taken from cardWidth and gridItemHeight. Its corners are rounded by
 * 16 percent of the card size.
 */
@Composable
fun GridItemCard(item: GridModel, isDarkTheme: Boolean) {
    // The model supplies a color string for the current theme. When it returns null, the
    // background falls back to Color.Unspecified.
    val backgroundColor = item.getBackgroundColor(isDarkTheme)
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(16))
            .size(
                width = LocalDimensions.current.sizes.cardWidth,
                height = LocalDimensions.current.components.gridItemHeight
            )
            .background(backgroundColor?.toColor() ?: Color.Unspecified)
    ) {
        // Image fills the card, anchored at the bottom end; the title sits on top of it
        Box(modifier = Modifier.fillMaxSize().align(Alignment.BottomEnd)) {
            // FillBounds stretches the picture to the card's full bounds, so the image's aspect
            // ratio is not kept.
            NetworkImage(
                item.image.url,
                contentScale = ContentScale.FillBounds,
                size = LocalDimensions.current.components.gridItemHeight,
                imageType = ImageType.SQUARE,
            )
        }
        // The text color is also chosen per theme. If it is null, Color.Unspecified lets Text take
        // its color from the style or the surrounding content color.
        val textColor = item.getTextColor(isDarkTheme)
        // The title is drawn after the image, so it sits on top of the picture, inset from the
        // top-start corner.
        Text(
            text = item.title,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(
                    start = LocalDimensions.current.spacing.medium,
                    top = LocalDimensions.current.spacing.small
                ),
            color = textColor?.toColor() ?: Color.Unspecified,
            style = LocalTypography.current.bodyText2
        )
    }
}

@Composable
fun GridList(
    modifier: Modifier = Modifier,
    items: List<GridModel>,
    isDarkTheme: Boolean,
    onItemClicked: (GridModel) -> Unit,
) {
    // Two fixed rows share the 300dp height, minus one small gap between them. Items fill each
    // column top to bottom before moving right, so five items take three columns and the last
    // column has only a top cell.
    LazyHorizontalGrid(
        rows = GridCells.Fixed(2),
        modifier = modifier.fillMaxWidth().height(300.dp),
        contentPadding = PaddingValues(
            start = LocalDimensions.current.spacing.large,
            end = LocalDimensions.current.spacing.large
        ),
        horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing.small),
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing.small),
    ) {
        // Each card sits in a clickable Box, so a tap anywhere on the card passes that item to
        // onItemClicked.
        items(items = items, contentType = { it }) { item ->
            Box(modifier = Modifier.clickable { onItemClicked(item) }) {
                GridItemCard(item = item, isDarkTheme = isDarkTheme)
            }
        }
    }
}
