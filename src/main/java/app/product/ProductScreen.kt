/*
 * Draws one product card from a PetrolItemComponentStateModel. ProductSection builds the rounded,
 * bordered, clickable container and hands parts of the model to three smaller composables.
 * SectionHeading shows the round image, IconLabel stacks an optional badge over a one-line title,
 * and PriceLabel shows the formatted price at the right edge. Every child receives the same
 * displayPlaceholder flag, so all of them get the placeholder modifier together. Best-price items
 * change both the card's gradient and its border color.
 */
package app.product

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import badge.Badge
import badge.BadgeComponentConfiguration
import coil.compose.AsyncImage
import petrol.item.PetrolItemComponentStateModel
import theme.AppTheme
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import app.ui.extensions.clickable as customClickable
import app.ui.extensions.defaultPlaceholder
import ge.tnet.superapp.R

@Composable
fun ProductSection(
    modifier: Modifier = Modifier,
    configurationState: PetrolItemComponentStateModel,
    onClick: (() -> Unit)? = null
) {
    // This color is placed into two identical gradient stops below, so ordinary items render as a
    // flat fill through the same linearGradient call.
    val backgroundColor = AppTheme.colors.background.primary
    val isBestPrice = configurationState.isBestPrice
    // Best-price items get a faint pink-to-blue gradient instead of the plain background
    val secondeDFG =
        if (isBestPrice) {
            listOf(
                Color(0xFFFF02C7).copy(alpha = 0.1f),
                Color(0xFF3502FF).copy(alpha = 0.1f)
            )
        } else {
            listOf(
                Color(backgroundColor.value),
                Color(backgroundColor.value)
            )
        }

    // remember keyed on onClick keeps one lambda across recompositions and rebuilds it only when a
    // different onClick arrives. With a null onClick the card stays clickable, but a tap does
    // nothing.
    val clickAction: () -> Unit = remember(onClick) {
        {
            if (onClick != null) onClick()
        }
    }

    // clip comes before background so the gradient is cut to the rounded shape. The border uses
    // the same medium-spacing radius, so its outline matches the clipped edge.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(AppTheme.sizes.spacing.medium))
            .background(Brush.linearGradient(secondeDFG))
            .border(
                AppTheme.sizes.border.thin,
                if (isBestPrice) Color(0xFFC955FF) else AppTheme.colors.border.primary,
                RoundedCornerShape(AppTheme.sizes.spacing.medium)
            )
            .customClickable(clickAction, true),
    ) {
        // The row and the price box are siblings in one Box, aligned to opposite ends. Each is
        // measured against the full card width instead of splitting it.
        Row(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(AppTheme.sizes.spacing.large),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.sizes.spacing.large),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SectionHeading(
                title = configurationState.imageUrl,
                displayPlaceholder = configurationState.displayPlaceholder
            )
            IconLabel(
                text = configurationState.title,
                icon = configurationState.badge,
                displayPlaceholder = configurationState.displayPlaceholder
            )
        }
        // The end padding is medium rather than large, so the price sits slightly closer to the
        // right edge than the row content sits to the left edge.
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(
                    start = AppTheme.sizes.spacing.large,
                    end = AppTheme.sizes.spacing.medium
                )
        ) {
            // The price value is inserted into the product_price string resource, so its
            // surrounding text and formatting come from resources.
            PriceLabel(
                text = stringResource(R.string.product_price, configurationState.price),
                displayPlaceholder = configurationState.displayPlaceholder
            )
        }
    }
}

@Composable
fun SectionHeading(
    modifier: Modifier = Modifier,
    title: String,
    displayPlaceholder: Boolean
) {
    // Despite its name, title is passed to AsyncImage as the image model, and ProductSection
    // supplies imageUrl here. The same theme image is shown while loading and on failure.
    // FillBounds stretches the picture to the 50dp circle without keeping its aspect ratio.
    AsyncImage(
        model = title,
        contentDescription = null,
        modifier = modifier
            .size(50.dp)
            .clip(CircleShape)
            .border(
                LocalSuperSizes.current.border.thin,
                LocalSuperColors.current.border.primary,
                CircleShape
            )
            .defaultPlaceholder(displayPlaceholder, shape = CircleShape),
        placeholder = painterResource(LocalSuperImages.current.placeholders.image),
        error = painterResource(LocalSuperImages.current.placeholders.image),
        contentScale = ContentScale.FillBounds
    )
}

@Composable
fun PriceLabel(
    modifier: Modifier = Modifier,
    text: String,
    displayPlaceholder: Boolean,
) {
    val foregroundColor = LocalSuperColors.current.text.primary

    // The placeholder shape is CircleShape, as in the other children, so the loading shape is
    // rounded whatever the text length.
    Text(
        modifier = modifier.defaultPlaceholder(displayPlaceholder, shape = CircleShape),
        text = text,
        color = foregroundColor,
        style = LocalSuperTypography.current.bodyText1,
    )
}

@Composable
fun IconLabel(
    modifier: Modifier = Modifier,
    text: String, icon: BadgeComponentConfiguration?,
    displayPlaceholder: Boolean
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.small),
        horizontalAlignment = Alignment.Start
    ) {
        // With no badge configuration, the column holds only the title, and the spacedBy gap is
        // never applied.
        if (icon != null) {
            Badge(
                modifier = Modifier
                    .defaultPlaceholder(displayPlaceholder, shape = CircleShape),
                configuration = icon
            )
        }
        val foregroundColor = LocalSuperColors.current.text.secondary
        // fillMaxWidth(0.7f) takes 70% of the width the column is offered. With maxLines 1 and
        // Ellipsis, long titles end in an ellipsis instead of wrapping.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .defaultPlaceholder(
                    displayPlaceholder,
                    shape = CircleShape
                ),
            color = foregroundColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalSuperTypography.current.bodyText2
        )
    }
}
