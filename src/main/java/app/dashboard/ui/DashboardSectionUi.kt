/*
 * Draws one dashboard section as a rounded card: DashboardSection reads a HubItem, hands its
 * title, description, image URL, background colour, badge and placeholder flag to SectionHeader,
 * and optionally lays its sub-items out in a grid of at most two per row. Sub-item clicks and
 * drag-icon clicks are not handled here; they are passed up through the onSubItemClicked and
 * onDragActionClocked callbacks. The same placeholder flag is applied to every header element, so
 * they all switch placeholder mode together.
 */
package app.dashboard.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.hub.HubNavigationLink
import app.ui.DottedLine
import badge.Badge
import badge.BadgeComponentConfiguration
import coil.compose.AsyncImage
import theme.AppTheme
import ge.tnet.superapp.R
import hub.HubItem
import app.ui.extensions.clickable
import app.ui.extensions.defaultPlaceholder
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import ui.actioncard.ActionCard

/**
 * The caller decides whether sub-items appear (showSubItems) and whether the card is raised
 * (elevated); with elevated set, the shadow is 10.dp instead of 1.dp.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DashboardSection(
    modifier: Modifier = Modifier,
    data: HubItem,
    onSubItemClicked: (HubNavigationLink) -> Unit,
    showSubItems: Boolean,
    elevated: Boolean = false,
    onDragActionClocked: () -> Unit,
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(LocalSuperImages.current.cornerRadius.large),
        color = LocalSuperColors.current.surface.primary,
        elevation = if (elevated) 10.dp else 1.dp,
    ) {
        // animateContentSize lets the card grow or shrink smoothly when showSubItems flips or the
        // sub-item list changes length.
        Column(
            modifier = Modifier
                .padding(LocalSuperImages.current.spacing.large)
                .animateContentSize(),
            verticalArrangement = Arrangement.spacedBy(LocalSuperImages.current.spacing.medium)
        ) {
            // The HubItem's imageUrl is passed as caption and its displayPlaceholder as enabled.
            SectionHeader(
                title = data.title,
                subtitle = data.description,
                caption = data.imageUrl,
                color = data.imageBackgroundColor,
                item = data.badge,
                enabled = data.displayPlaceholder,
                onDragClick = onDragActionClocked
            )

            // With an empty sub-item list, neither the dotted divider nor the grid is drawn, even
            // when showSubItems is true.
            if (showSubItems && data.subItems.isNotEmpty()) {
                DottedLine(
                    modifier = Modifier.padding(top = LocalSuperImages.current.spacing.medium)
                )

                // Each row holds at most two children. Full-width cards with weight 1 therefore
                // split a row equally.
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(LocalSuperImages.current.spacing.medium),
                    verticalArrangement = Arrangement.spacedBy(LocalSuperImages.current.spacing.medium),
                    maxItemsInEachRow = 2
                ) {
                    data.subItems.forEachIndexed { index, subItem ->
                        val actionCardModifier = Modifier.height(36.dp)
                        // Example with three sub-items: indices 0 and 1 get weight 1 and share the
                        // first row; index 2 is the last of an odd count, so it gets weight 0.5
                        // and starts the second row.
                        ActionCard(
                            modifier = if (index == data.subItems.lastIndex && data.subItems.size % 2 == 1) {
                                // The last item of an odd count takes half of the row.
                                actionCardModifier.weight(0.5f, true)
                            } else {
                                actionCardModifier.weight(1f, true)
                            },
                            item = subItem,
                            onClick = { onSubItemClicked(it) }
                        )
                        // The spacer is a FlowRow child as well, so it fills the second slot of
                        // the last row and holds the odd card at half width. This condition must
                        // stay identical to the one above, or the last row will not add up.
                        if (index == data.subItems.lastIndex && data.subItems.size % 2 == 1) {
                            Spacer(Modifier.fillMaxWidth().weight(0.5f, true))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws a single-line header: a round icon, a title with an optional badge, a subtitle, and a drag
 * icon that calls onDragClick.
 */
@Composable
fun SectionHeader(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    caption: String,
    color: Color,
    item: BadgeComponentConfiguration? = null,
    enabled: Boolean,
    onDragClick: () -> Unit,
) {
    // One CircleShape serves both to clip the icon and as the placeholder shape for the texts and
    // badge.
    val shape = CircleShape

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.sizes.spacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Background is applied before padding, so the colour fills the whole 34.dp circle while
        // the image sits inset by the medium spacing.
        Box(
            modifier = Modifier
                .size(34.dp)
                .clip(shape)
                .defaultPlaceholder(enabled, shape)
                .background(color)
                .padding(AppTheme.sizes.spacing.medium)
        ) {
            // caption is used as the image model; ContentScale.Fit keeps the whole image visible
            // inside the padded circle.
            AsyncImage(
                model = caption,
                contentDescription = null,
                modifier = Modifier.fillMaxSize().align(Alignment.Center),
                contentScale = ContentScale.Fit,
            )
        }

        // The text column takes only a fraction of the available width, leaving room in the row
        // for the drag icon. The 2.dp gap between lines is used only while enabled is true.
        Column(
            modifier = Modifier.fillMaxWidth(0.8f),
            verticalArrangement = Arrangement.spacedBy(if (enabled) 2.dp else 0.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(AppTheme.sizes.spacing.medium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title is uppercased and cut to one line with an ellipsis, so a long title
                // cannot push the badge out of view or onto a second line.
                Text(
                    text = title.uppercase(),
                    modifier = Modifier.defaultPlaceholder(enabled, shape),
                    color = AppTheme.colors.content.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.overline,
                )

                // With a null badge configuration, only the title is in this row.
                if (item != null) {
                    Badge(
                        modifier = Modifier.defaultPlaceholder(enabled, shape),
                        configuration = item,
                        textStyle = AppTheme.typography.label
                    )
                }
            }

            Text(
                text = subtitle,
                modifier = Modifier.defaultPlaceholder(enabled, shape),
                color = AppTheme.colors.content.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body,
            )
        }

        // The drag icon's placeholder uses a rounded rectangle with the medium corner radius, not
        // the circle used by the other elements.
        Icon(
            painter = painterResource(R.drawable.ic_hub_drag),
            contentDescription = null,
            modifier = Modifier
                .clickable({ onDragClick() }, true)
                .defaultPlaceholder(enabled, RoundedCornerShape(AppTheme.sizes.cornerRadius.medium)),
            tint = AppTheme.colors.content.secondary,
        )
    }
}
