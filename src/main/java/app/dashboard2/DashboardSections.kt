/*
 * Builds the dashboard section cards: a header with an icon, a title, a subtitle and an optional
 * action label, above a row of equally wide menu tiles. DashboardSection passes the header to
 * SectionHeader and places a MenuList under it. MenuList lays out one MenuItem per model and
 * forwards taps up through onMenuClicked. MenuItem draws a remote image, a TitleText caption and,
 * when the model has one, a BadgeText. The enabled flag is passed unchanged from the section down
 * to the labels, images and captions, and sizes, colors and text styles come from the theme
 * composition locals.
 */
package app.dashboard2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalIsDark
import androidx.compose.foundation.layout.Spacer
import app.ui.extensions.defaultPlaceholder as disabledOverlay
import app.ui.image.RemoteImage
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionIconModel
import ge.tnet.superapp.features.home.api.models.menu.MenuModel

/**
 * Caption under a menu image. It fills the width, centers the text and ends anything past two
 * lines with an ellipsis.
 */
@Composable
internal fun TitleText(
    modifier: Modifier = Modifier, text: String
) {
    Text(
        text = text,
        modifier = modifier.fillMaxWidth(),
        color = LocalSuperColors.current.text.primary,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        softWrap = true,
        maxLines = 2,
        style = LocalSuperTypography.current.buttonRegular
    )
}

/**
 * The first lambda given to SectionHeader is the header row. The trailing lambda is the body,
 * which holds the menu list.
 */
@Composable
internal fun DashboardSection(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    icon: DashboardSectionIconModel?,
    title: String,
    subTitle: String,
    showAction: Boolean,
    rightActionText: String,
    data: List<MenuModel>,
    onActionClicked: () -> Unit,
    onMenuClicked: (menuModel: MenuModel) -> Unit,
) {
    val isDark = LocalIsDark.current
    SectionHeader(
        modifier,
        {
            // The header uses content spacing on top and section spacing on the other three sides.
            TitledSection(modifier = Modifier.padding(
                start = LocalSuperSizes.current.spacing.section,
                top = LocalSuperSizes.current.spacing.content,
                end = LocalSuperSizes.current.spacing.section,
                bottom = LocalSuperSizes.current.spacing.section,
            ),
                leadingComponent = { MenuSectionIconContent(icon = icon, enabled = enabled, backgroundFlags = isDark) },
                trailingComponent = if (showAction) {
                    {
                        ClickableLabel(
                            enabled = enabled,
                            text = rightActionText,
                            onClick = onActionClicked,
                        )
                    }
                } else null,
                titleComponent = {
                    LabelText(
                        enabled = enabled, text = title,
                    )
                },
                subtitleComponent = {
                    SectionTitleText(
                        isLoading = enabled, text = subTitle
                    )
                })
        },
    ) {
        // The menu row is padded only at the start, end and bottom, and each tapped model is
        // passed straight to onMenuClicked.
        MenuList(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = LocalSuperSizes.current.spacing.content,
                    end = LocalSuperSizes.current.spacing.content,
                    bottom = LocalSuperSizes.current.spacing.section,
                ), menuItems = data, enabled
        ) { item ->
            onMenuClicked(item)
        }
    }
}

@Composable
internal fun BadgeText(
    modifier: Modifier = Modifier, amount: String
) {
    // The chip-radius clip comes before the accent background, so the color stays inside the
    // rounded shape.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(LocalSuperSizes.current.radius.chip))
            .background(LocalSuperColors.current.accent.primary)
    ) {
        Text(
            text = amount,
            modifier = Modifier.padding(
                horizontal = LocalSuperSizes.current.spacing.small,
                vertical = LocalSuperSizes.current.spacing.extraSmall,
            ),
            color = LocalSuperColors.current.text.onChip,
            style = LocalSuperTypography.current.bodyText2
        )
    }
}

@Composable
internal fun MenuItem(
    modifier: Modifier = Modifier, menu: MenuModel, enabled: Boolean,
) {
    // The Box lets the badge overlap the column. The column is pinned to the bottom start and
    // pushed down by small top padding, while the badge is aligned to the top end.
    Box(modifier = modifier) {
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(top = LocalSuperSizes.current.spacing.small),
            verticalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.item),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The image is fixed at 70 by 70 dp. A null image url is still passed to RemoteImage,
            // together with the theme placeholder painter.
            RemoteImage(
                url = menu.image?.url,
                modifier = Modifier
                    .size(70.dp)
                    .disabledOverlay(enabled, RoundedCornerShape(LocalSuperSizes.current.radius.card)),
                placeholder = painterResource(LocalSuperImages.current.placeholders.placeholder)
            )
            TitleText(modifier = Modifier.disabledOverlay(enabled, CircleShape), text = menu.title)
        }
        // Only the first badge is shown, in the top end corner
        val badge = menu.badges.firstOrNull()
        if (badge != null) {
            // A badge with a null title shows an empty string.
            BadgeText(modifier = Modifier.align(Alignment.TopEnd), amount = badge.title.orEmpty())
        }
    }
}

@Composable
internal fun MenuList(
    modifier: Modifier = Modifier,
    menuItems: List<MenuModel>,
    enabled: Boolean,
    onItemClick: (model: MenuModel) -> Unit,
) {
    Row(
        modifier = modifier, horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // Each item has weight 1f, so all items share the row width equally; for example, four
        // items each get a quarter of what the spacers leave. Clicks use a remembered interaction
        // source per item and no indication. An empty list draws nothing and never reaches last().
        menuItems.forEach { model ->
            MenuItem(modifier = Modifier
                .weight(1f)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { onItemClick(model) }, menu = model, enabled = enabled
            )
            // The 2 dp spacers go between items only while enabled. Four distinct items give three
            // spacers, and a disabled row gets none.
            if (enabled && model != menuItems.last()) Spacer(modifier = Modifier.size(2.dp))
        }
    }
}
