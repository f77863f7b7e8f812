/*
 * Compose pieces for a payments list of templates and groups: a centred empty-state block and a
 * fixed-size card for one item. GroupCard reads a TemplatesAndGroupsContentStateModel and stacks
 * its children in a Box. The layers are an optional cover image with a scrim, then an amount or a
 * badge at top-left, an edit button at top-right for groups, and a title row at bottom-left. An
 * isLoading flag turns on placeholder modifiers and blocks the card's click. When a custom cover
 * is shown, the text colours switch to overlay content colours.
 */
package app.payments.groups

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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme.AppTheme
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import app.textfield.AmountText
import app.textfield.ListIconButton
import app.textfield.TemplateImage
import app.ui.extensions.clickable
import app.ui.extensions.defaultPlaceholder
import badge.BadgeComponentConfiguration
import badge.Badge
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.payments.GroupsType
import ge.tnet.superapp.core.ui.models.UiState
import templates2.TemplatesAndGroupsContentStateModel

/**
 * Shows an icon and two centred texts. Every element gets a circular defaultPlaceholder while
 * state is UiState.Loading. For any other state they are drawn plainly, so the same texts appear
 * whether or not loading has finished.
 */
@Composable
fun EmptyState(state: UiState) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = LocalSuperSizes.current.spacing.screenHorizontal,
                vertical = LocalSuperSizes.current.spacing.verticalPadding
            ),
        verticalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.item),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_no_template),
            contentDescription = null,
            tint = LocalSuperColors.current.icon.primary,
            modifier = Modifier.defaultPlaceholder(visible = state == UiState.Loading, shape = CircleShape),
        )

        Text(
            modifier = Modifier.defaultPlaceholder(visible = state == UiState.Loading, shape = CircleShape),
            text = stringResource(id = R.string.payments_dashboard_screen_empty_templates_and_groups_title),
            color = LocalSuperColors.current.text.secondary,
            textAlign = TextAlign.Center,
            style = LocalSuperTypography.current.bodyText3,
        )
        Text(
            modifier = Modifier.defaultPlaceholder(visible = state == UiState.Loading, shape = CircleShape),
            text = stringResource(id = R.string.payments_dashboard_screen_empty_templates_and_groups_desc),
            color = LocalSuperColors.current.text.tertiary,
            textAlign = TextAlign.Center,
            style = LocalSuperTypography.current.buttonRegular,
        )
    }
}

/**
 * Loads imageUrl through Coil with disk caching and a crossfade, then crops it to fill the parent.
 * It is clipped to the card corner radius so it matches the card outline. The theme placeholder
 * image is used both while loading and as the error image.
 */
@Composable
fun CoverImage(imageUrl: String?) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .diskCachePolicy(CachePolicy.ENABLED)
            .crossfade(true)
            .build(),
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(LocalSuperSizes.current.cornerRadius.card)),
        contentDescription = null,
        placeholder = painterResource(LocalSuperImages.current.placeholders.image),
        error = painterResource(LocalSuperImages.current.placeholders.image)
    )
    // drawn over the cover image
    Divider()
}


/**
 * Fills its parent with the overlay scrim colour, using the same card corner radius as CoverImage,
 * so the tint lines up with the clipped image beneath it.
 */
@Composable
fun Divider() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                LocalSuperColors.current.overlay.scrim,
                shape = RoundedCornerShape(LocalSuperSizes.current.cornerRadius.card)
            ),
    )
}


@Composable
fun GroupCard(
    modifier: Modifier = Modifier,
    data: TemplatesAndGroupsContentStateModel,
    badge: BadgeComponentConfiguration? = null,
    isLoading: Boolean,
    showAmount: Boolean = false,
    onClick: () -> Unit,
    onEditClick: () -> Unit,
) {
    // The card is a fixed 92 dp high and 165 dp wide. clip comes before background, so the
    // background is rounded too. The click lambda checks isLoading when tapped, so taps during
    // loading do nothing and onClick is never called.
    val cardModifier =
        modifier.height(92.dp).width(165.dp)
            .clip(RoundedCornerShape(AppTheme.sizes.cornerRadius.card))
            .background(AppTheme.colors.surface.card)
            .defaultPlaceholder(visible = isLoading, shape = RectangleShape)
            .clickable({ if (isLoading.not()) onClick() }, true)

    // additionalData being null counts the same as no custom cover, since only an explicit true
    // passes this check.
    val hasCustomCover = data.additionalData?.hasCustomCover == true

    val imageUrl = data.image

    // Over a cover, the title uses the overlay content colour instead of the primary text colour.
    val textColor = if (hasCustomCover) AppTheme.colors.overlay.content else AppTheme.colors.text.primary

    val debtText = data.debt

    Box(
        modifier = cardModifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Children of the Box are drawn in order, so the cover and its scrim sit underneath
        // everything declared after them.
        if (hasCustomCover) {
            CoverImage(imageUrl?.url)
        }

        // When showAmount is set, the amount replaces the badge entirely, even if a badge is
        // passed. A null debt shows an empty string.
        if (showAmount) {
            AmountText(
                amount = debtText?.displayText ?: "",
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(
                        start = AppTheme.sizes.spacing.item,
                        top = AppTheme.sizes.spacing.item,
                    ),
                enabled = true,
            )
        } else {
            // With showAmount off and no badge, the top-left corner stays empty.
            if (badge != null) {
                Badge(
                    configuration = badge,
                    textStyle = AppTheme.typography.label,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(
                            start = AppTheme.sizes.spacing.item,
                            top = AppTheme.sizes.spacing.item
                        )
                )
            }
        }
        // Only GROUP items get the edit button; it calls onEditClick, not onClick.
        if (data.type == GroupsType.GROUP) {
            ListIconButton(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        top = AppTheme.sizes.spacing.item,
                        end = AppTheme.sizes.spacing.item,
                    ), onClick = onEditClick,
            )
        }
        Row(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(
                    start = AppTheme.sizes.spacing.item,
                    end = AppTheme.sizes.spacing.item,
                    bottom = AppTheme.sizes.spacing.item
                ),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.sizes.spacing.item),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This check differs from hasCustomCover: the small image appears only when
            // additionalData exists and its flag is explicitly false. If additionalData is null,
            // hasCustomCover is false, yet this check also fails, so neither the cover nor the
            // small image is shown.
            if (data.additionalData?.hasCustomCover == false) {
                // A null image or url is passed on as an empty string.
                TemplateImage(url = imageUrl?.url.orEmpty())
            }
            Column {
                // The title is kept to one line and ends in an ellipsis if it is too long for the
                // 165 dp card.
                Text(
                    text = data.title,
                    color = textColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.buttonBold,
                )
                // The second line appears only for TEMPLATE items whose abonentCode is non-null.
                // Its colour is secondary text unless a cover is shown.
                if (data.type == GroupsType.TEMPLATE) {
                    data.abonentCode?.let {
                        Text(
                            text = it,
                            color = if (hasCustomCover) AppTheme.colors.overlay.content else AppTheme.colors.text.secondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTheme.typography.buttonRegular,
                        )
                    }
                }
            }
        }
    }
}
