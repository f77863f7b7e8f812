/*
 * Draws horizontally scrolling rows of product cards with Jetpack Compose. ProductsRow works out
 * one image width and one title width for the whole row, then lays out each product with
 * ProductCard. ProductCard stacks ProductDetails, which is the first image from ProductImages with
 * a badge row on top, above ProductTitles. The disabled-or-loading flag is derived again at each
 * level and turns on placeholders and a click guard. An optional BackButton item can end the row.
 */
package app.home.products

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import ge.tnet.superapp.R
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.ui.models.ItemThemeParameterModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.home.common.models.product.ProductModel
import app.theme.sizes.SuperTheme
import app.theme.sizes.LocalColors
import app.theme.sizes.LocalSizes
import app.theme.sizes.LocalTypography
import badge.Badge
import badge.BadgeComponentConfiguration
import image.NetworkImage
import app.ui.extensions.clickable
import app.ui.extensions.defaultPlaceholder
import app.ui.extensions.toAnnotatedString

/**
 * Only the first image is shown. It is clipped and bordered with the same rounded shape, and the
 * image is padded by the border width so the border stays visible on top of the cropped picture.
 */
@Composable
fun ProductImages(
    modifier: Modifier = Modifier,
    images: List<ImageModel>,
) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(SuperTheme.sizes.radius.medium))
            .border(
                BorderStroke(SuperTheme.sizes.dimensions.borderWidth, SuperTheme.colors.stroke.primary),
                RoundedCornerShape(SuperTheme.sizes.radius.medium)
            )
    ) {
        // An empty list gives a null image, so NetworkImage receives a null url and the portrait
        // placeholder.
        val image = images.firstOrNull()
        NetworkImage(
            url = image?.url,
            modifier = Modifier
                .fillMaxWidth()
                .padding(SuperTheme.sizes.dimensions.borderWidth),
            error = when (image?.size?.type) {
                // Only LANDSCAPE picks the landscape drawable. A null image or any other type
                // falls to portrait, and the error and placeholder painters always make the same
                // choice.
                ImageType.LANDSCAPE -> painterResource(SuperTheme.images.placeholders.landscape)
                else -> painterResource(SuperTheme.images.placeholders.portrait)
            },
            placeholder = when (image?.size?.type) {
                ImageType.LANDSCAPE -> painterResource(SuperTheme.images.placeholders.landscape)
                else -> painterResource(SuperTheme.images.placeholders.portrait)
            },
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun ProductCard(
    modifier: Modifier = Modifier,
    uiState: UiState = UiState.OK,
    contentModifier: Modifier = Modifier,
    cardModifier: Modifier = Modifier,
    product: ProductModel,
    enabled: Boolean = true,
    onProductClicked: (ProductModel) -> Unit
) {
    // Loading counts as disabled, so a card in UiState.Loading ignores taps even when enabled is
    // true.
    val isDisabled = !enabled || uiState == UiState.Loading

    Column(
        modifier = modifier
            .clickable({ if (!isDisabled) onProductClicked(product) }, true),
        verticalArrangement = Arrangement.spacedBy(LocalSizes.current.spacing.medium)
    ) {

        // contentModifier carries the card width from ProductsRow, and the placeholder covers the
        // image area while disabled.
        ProductDetails(
            modifier = contentModifier.defaultPlaceholder(
                visible = isDisabled,
                shape = RoundedCornerShape(14.dp)
            ),
            product = product
        )

        // ProductTitles recomputes the same disabled rule from uiState and enabled. A null
        // description is passed as an empty string.
        ProductTitles(
            uiState = uiState,
            textModifier = cardModifier,
            title = product.title,
            description = product.description ?: "",
            enabled = enabled
        )
    }
}

@Composable
fun ProductDetails(
    modifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier,
    product: ProductModel,
) {
    // Later children draw above earlier ones, so the badge row sits over the image's top-start
    // corner.
    Box(modifier = modifier) {
        ProductImages(modifier = imageModifier, images = product.images)
        Row(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(LocalSizes.current.spacing.small),
            horizontalArrangement = Arrangement.spacedBy(LocalSizes.current.spacing.small),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Each badge adds one Badge in list order. A null backgroundColor passes null colours,
            // and otherwise a one-element list is passed.
            product.badges.forEach {
                Badge(
                    modifier = Modifier,
                    configuration = BadgeComponentConfiguration(
                        backgroundColors = it.backgroundColor?.let { backgroundColor ->
                            listOf(
                                ItemThemeParameterModel(backgroundColor = backgroundColor)
                            )
                        },
                        imageUrl = it.image?.url,
                    )
                )
            }
        }
    }
}

@Composable
fun ProductsRow(
    uiState: UiState = UiState.OK,
    imageType: ImageType?,
    productsList: List<ProductModel>,
    enabled: Boolean = true,
    onBackClick: (() -> Unit)? = null,
    onProductClicked: (ProductModel) -> Unit,
) {
    // These widths are read outside remember because its calculation block disallows composable
    // calls, such as reading a composition local.
    val landscapeImageWidth = LocalSizes.current.dimensions.landscapeImageWidth
    val portraitImageWidth = LocalSizes.current.dimensions.portraitImageWidth
    // Keyed on enabled and imageType, so a change of either recomputes this width.
    val imageWidth = remember(enabled, imageType) {
        when (imageType) {
            ImageType.LANDSCAPE -> landscapeImageWidth
            else -> portraitImageWidth
        }
    }
    // Derived from the first product whose first image has no zero dimension
    val cardWidth = remember(productsList, imageType, imageWidth) {
        // A product with no images also passes this filter, because a null size makes both
        // comparisons true; its missing first image then leads to the fallback width.
        val measuredProduct = productsList.firstOrNull { product ->
            val size = product.images.firstOrNull()?.size
            size?.width != 0 && size?.height != 0
        }
        val width = measuredProduct?.images?.firstOrNull()?.let { image ->
            ((if (imageType == ImageType.LANDSCAPE) 3f else image.size.width.toFloat() / image.size.height) * imageWidth)
                .takeIf { it > 0.dp }
        } ?: if (imageType == ImageType.LANDSCAPE) 244.dp else 200.dp
        // Nothing writes this state later, so only a change of the remember keys produces a new
        // width.
        mutableStateOf(width)
    }
    // Title width is a fixed share of 428.dp: 0.46 gives 196.88.dp for landscape and 0.68 gives
    // 291.04.dp otherwise. It is keyed on enabled and imageType.
    val titleWidth = remember(enabled, imageType) {
        mutableStateOf(
            when (imageType) {
                ImageType.LANDSCAPE -> 0.46
                else -> 0.68
            } * 428.dp
        )
    }
    // An empty list renders nothing at all, not even the back button.
    productsList.takeIf { it.isNotEmpty() }?.let {
        LazyRow(
            contentPadding = PaddingValues(
                start = LocalSizes.current.spacing.medium,
                end = LocalSizes.current.spacing.medium,
                bottom = LocalSizes.current.spacing.small
            ),
            horizontalArrangement = Arrangement.spacedBy(LocalSizes.current.spacing.medium)
        ) {
            // Items are keyed by id, and LazyRow does not allow two items with the same key, so
            // ids must be unique within the list.
            items(productsList, key = { it.id }) { product ->
                ProductCard(
                    uiState = uiState,
                    contentModifier = Modifier.width(cardWidth.value),
                    cardModifier = Modifier.width(titleWidth.value),
                    product = product,
                    enabled = enabled,
                    onProductClicked = onProductClicked
                )
            }
            // The back button is added as the final item only when a callback is given.
            onBackClick?.let {
                item {
                    BackButton(onClick = it)
                }
            }
        }
    }
}

/**
 * Both texts share textModifier, which in a row is the fixed title width. The title wraps to two
 * lines and the description to one, with an ellipsis when either is cut off.
 */
@Composable
fun ProductTitles(
    modifier: Modifier = Modifier,
    uiState: UiState = UiState.OK,
    textModifier: Modifier = Modifier,
    title: String,
    description: String,
    enabled: Boolean = true, ) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(LocalSizes.current.spacing.extraSmall)
    ) {
        Text(
            text = title,
            modifier = textModifier
                .padding(horizontal = LocalSizes.current.spacing.medium)
                .defaultPlaceholder(
                    visible = !enabled || uiState == UiState.Loading,
                    shape = RoundedCornerShape(14.dp)
                ),
            color = LocalColors.current.text.primary,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LocalTypography.current.subtitle
        )

        Text(
            text = description.toAnnotatedString(),
            modifier = textModifier
                .padding(horizontal = LocalSizes.current.spacing.medium)
                .defaultPlaceholder(
                    visible = !enabled || uiState == UiState.Loading,
                    shape = CircleShape
                ),
            color = LocalColors.current.content.secondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalTypography.current.body
        )
    }
}

/**
 * Draws a bordered, rounded card surface with a left-pointing icon that calls onClick when tapped.
 */
@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .border(
                width = LocalSizes.current.dimensions.borderWidth,
                color = LocalColors.current.stroke.primary,
                shape = RoundedCornerShape(LocalSizes.current.spacing.large)
            )
            .clip(RoundedCornerShape(LocalSizes.current.spacing.large))
            .background(LocalColors.current.surface.card)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onClick() },
        contentAlignment = Alignment.Center
    ) {

        // contentDescription is null, so no spoken label is given for this icon.
        Icon(
            painter = painterResource(R.drawable.ic_left),
            contentDescription = null,
            tint = LocalColors.current.content.secondary
        )
    }
}
