/*
 * Builds the product strip of a dashboard: DashboardSection draws a header and an optional filter
 * bar, then hands the products to ProductsRow. ProductsRow works out one image height and card
 * width per list and type, and passes them down through ProductItem to ProductCardContent,
 * ProductImages and TitleWithDescription. Two inputs travel the whole way: a UiState and an
 * isSelected flag. When the state is Loading or the section is not selected, the texts and cards
 * get a shimmer modifier and product clicks are dropped. BackButton stands apart from that chain.
 */
package app.dashboard2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import badge.Badge
import badge.BadgeComponentConfiguration
import androidx.compose.foundation.border
import coil.compose.AsyncImage
import theme.AppTheme
import app.ui.extensions.noRippleClickable as clickableNoRipple
import app.ui.extensions.htmlAnnotatedString
import app.ui.extensions.shimmer
import ge.tnet.superapp.R
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardFilter
import ge.tnet.superapp.core.ui.models.ItemThemeParameterModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionIconModel
import ge.tnet.superapp.features.home.common.models.product.ProductModel
import app.theme.sizes.LocalColors
import app.theme.sizes.LocalDimensions
import app.theme.sizes.LocalIsDark
import app.theme.sizes.LocalTypography
/**
 * Draws the first image in a rounded, bordered frame. The clip and the border use the same radius,
 * and the image is inset by the border width so that it does not cover the stroke.
 */
@Composable
fun ProductImages(
    modifier: Modifier = Modifier,
    images: List<ImageModel>,
) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(AppTheme.dimensions.radius.medium))
            .border(
                BorderStroke(AppTheme.dimensions.sizes.borderWidth, AppTheme.colors.border.primary),
                RoundedCornerShape(AppTheme.dimensions.radius.medium),
            )
    ) {
        // Only the first image is used. An empty list gives a null url and the theme's square
        // placeholder.
        val url = images.firstOrNull()?.url

        // The error and placeholder drawables are landscape only when the first image's size type
        // is LANDSCAPE. Any other type, a missing size or an empty list gives the square one.
        AsyncImage(
            model = url,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .padding(AppTheme.dimensions.sizes.borderWidth),
            error = painterResource(
                if (images.firstOrNull()?.size?.type == ImageType.LANDSCAPE) AppTheme.drawables.placeholders.landscape
                else AppTheme.drawables.placeholders.square
            ),
            placeholder = painterResource(
                if (images.firstOrNull()?.size?.type == ImageType.LANDSCAPE) AppTheme.drawables.placeholders.landscape
                else AppTheme.drawables.placeholders.square
            ),
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * Takes the whole section as plain values and callbacks. While state is Loading, the title, the
 * subtitle and the action label each get a shimmer modifier with a 14dp rounded shape. The state
 * and isSelected are also passed on to the filter bar and the product row.
 */
@Composable
fun DashboardSection(
    modifier: Modifier = Modifier,
    state: UiState = UiState.OK,
    icon: DashboardSectionIconModel?,
    title: String,
    subtitle: String? = null,
    isSelected: Boolean = true,
    showAction: Boolean,
    actionButtonTitle: String,
    type: ImageType?,
    selectedFilter: DashboardFilter?,
    products: List<ProductModel>,
    filtersList: List<DashboardFilter>,
    onActionClicked: () -> Unit,
    onFilterClicked: (DashboardFilter) -> Unit,
    onProductClicked: (ProductModel) -> Unit,
    onMoreProductsClicked: () -> Unit,
) {
    // Read once from the composition local and passed into the icon composable along with the
    // state.
    val isDark = LocalIsDark.current

    SectionHeader(
        modifier,
        {
            // Each optional slot is passed as null, not as an empty lambda, when its input is
            // missing: the icon when icon is null, the action when showAction is false, and the
            // subtitle when subtitle is null.
            TitledSection(
                modifier = Modifier.padding(
                    vertical = LocalDimensions.current.spacing.extraSmall,
                    horizontal = LocalDimensions.current.spacing.large,
                ),
                leadingComponent = if (icon != null) {
                    { IconImageComposable(icon, isDark, state).Content() }
                } else null,
                trailingComponent = if (showAction) {
                    {
                        RightActionButton(
                            onRightActionClicked = onActionClicked,
                            rightActionText = actionButtonTitle,
                            modifier = Modifier.shimmer(state == UiState.Loading, RoundedCornerShape(14.dp)),
                        )
                    }
                } else null,
                titleComponent = {
                    Text(
                        text = title,
                        modifier = Modifier.shimmer(state == UiState.Loading, RoundedCornerShape(14.dp)),
                    )
                },
                subtitleComponent = if (subtitle != null) {
                    {
                        Text(
                            text = subtitle,
                            modifier = Modifier.shimmer(state == UiState.Loading, RoundedCornerShape(14.dp)),
                        )
                    }
                } else null,
            )
        },
    ) {
        // The filter bar is left out entirely when the filter list is empty. A null selectedFilter
        // is passed through unchanged.
        if (filtersList.isNotEmpty())
            FilterBar(
                modifier = Modifier.padding(bottom = LocalDimensions.current.spacing.medium),
                state = state,
                filterCategories = filtersList,
                filter = selectedFilter,
                onFilterClicked = { onFilterClicked(it) },
            )

        // Gets the same state and isSelected as the header. An empty products list makes this
        // render nothing.
        ProductsRow(
            state = state,
            type = type,
            productsList = products,
            isSelected = isSelected,
            onMoreClick = onMoreProductsClicked,
            onProductClicked = onProductClicked,
        )
    }
}

/**
 * Stacks the card above its title and description. startPadding is the card's modifier; from
 * ProductsRow it carries the fixed image size. endPadding is the text modifier; from ProductsRow
 * it carries the maximum text width.
 */
@Composable
fun ProductItem(
    modifier: Modifier = Modifier,
    state: UiState = UiState.OK,
    startPadding: Modifier = Modifier,
    endPadding: Modifier = Modifier,
    product: ProductModel,
    isSelected: Boolean = true,
    onProductClicked: (ProductModel) -> Unit,
) {
    // While the placeholder is shown the item ignores clicks
    val showPlaceholder = !isSelected || state == UiState.Loading

    Column(
        modifier = modifier
            .clickableNoRipple(
                {
                    // The product reaches the callback only when the section is selected and not
                    // loading.
                    if (!showPlaceholder) onProductClicked(
                        product
                    )
                },
                true,
            ),
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing.medium),
    ) {
        // The shimmer condition here matches the one TitleWithDescription works out from the same
        // state and isSelected, so the card and its texts shimmer together.
        ProductCardContent(
            modifier = startPadding.shimmer(showPlaceholder, RoundedCornerShape(14.dp)),
            product = product
        )

        // A null description becomes an empty string before it is parsed as HTML.
        TitleWithDescription(
            state = state,
            textModifier = endPadding,
            title = product.title,
            description = product.description.orEmpty(),
            isSelected = isSelected,
        )
    }
}

/* -------------------- Card content -------------------- */

@Composable
fun ProductCardContent(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    product: ProductModel
) {
    // The outer modifier sizes the whole stack, while contentModifier reaches only the image. The
    // badge row is drawn after the image, so it lies over the image's top-start corner.
    Box(modifier = modifier) {
        ProductImages(modifier = contentModifier, images = product.images)

        Row(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(LocalDimensions.current.spacing.small),
            horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Badges keep their list order from left to right. A badge's backgroundColor, when
            // present, is wrapped in a one-element list of ItemThemeParameterModel whose first
            // argument is null. A missing color passes null rather than an empty list.
            product.badges.forEach { item ->
                Badge(
                    Modifier,
                    BadgeComponentConfiguration(
                        imageUrl = item.image?.url,
                        backgroundColors = item.backgroundColor?.let {
                            listOf(
                                ItemThemeParameterModel(
                                    null,
                                    value = it,
                                )
                            )
                        }
                    )
                )
            }
        }
    }
}

/* -------------------- Horizontal products row -------------------- */

@Composable
fun ProductsRow(
    state: UiState = UiState.OK,
    type: ImageType?,
    productsList: List<ProductModel>,
    isSelected: Boolean = true,
    onMoreClick: (() -> Unit)? = null,
    onProductClicked: (ProductModel) -> Unit,
) {
    // A null type takes the portrait height of 157dp, the same as any type other than LANDSCAPE.
    val landscapeImageHeight = 98.dp
    val portraitImageHeight = 157.dp
    // Keyed on isSelected and type.
    val imageHeight = remember(isSelected, type) {
        if (type == ImageType.LANDSCAPE) landscapeImageHeight else portraitImageHeight
    }
    // Width follows the first product whose image size is known
    val itemWidth = remember(productsList, type) {
        // A product with no images is skipped; when none matches, the fallback width below applies.
        val product = productsList.firstOrNull {
            val size = it.images.firstOrNull()?.size
            size != null && size.width != 0 && size.height != 0
        }
        val image = product?.images?.firstOrNull()
        // For landscape the width is always 3 × 98dp = 294dp, whatever the image's own ratio.
        // Otherwise it keeps the aspect ratio: a 400×500 image gives 0.8 × 157dp = 125.6dp. A
        // result of zero or less is dropped by takeIf.
        val width = image?.let {
            ((if (type == ImageType.LANDSCAPE) 3f else it.size.width.toFloat() / it.size.height) * imageHeight)
                .takeIf { scaled -> scaled > 0.dp }
        }
        // The fallback is 244dp for landscape and 200dp otherwise. It also applies when no product
        // has a usable size.
        mutableStateOf(width ?: if (type == ImageType.LANDSCAPE) 244.dp else 200.dp)
    }
    val maxWidth = 428.dp
    // The maximum text width is a share of 428dp: 0.46 × 428 = 196.88dp for landscape, and 0.68 ×
    // 428 = 291.04dp otherwise.
    val cardWidth = remember(isSelected, type) {
        mutableStateOf(
            when (type) {
                ImageType.LANDSCAPE -> 0.46
                else -> 0.68
            }.toFloat() * maxWidth
        )
    }

    // With an empty list nothing is emitted, not even the More card when onMoreClick is set.
    if (productsList.isNotEmpty()) {
        LazyRow(
            contentPadding = PaddingValues(
                start = LocalDimensions.current.spacing.medium,
                end = LocalDimensions.current.spacing.medium,
                bottom = LocalDimensions.current.spacing.small,
            ),
            horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing.medium),
        ) {
            // Items are keyed by product id, so ids must be unique in the list; LazyRow rejects
            // duplicate keys. Every item shares the same width, image size and text limit.
            items(productsList, key = { it.id }) { product ->
                ProductItem(
                    modifier = Modifier.width(itemWidth.value),
                    state = state,
                    startPadding = Modifier.size(width = itemWidth.value, height = imageHeight),
                    endPadding = Modifier.widthIn(max = cardWidth.value),
                    product = product,
                    isSelected = isSelected,
                    onProductClicked = onProductClicked,
                )
            }
            // The More card comes after all products, only when a callback is given. It gets the
            // image height as a raw Float taken from the Dp, and a null type is mapped to
            // PORTRAIT.
            onMoreClick?.let { moreClick ->
                item {
                    // "More" card
                    ImageItemContent(isSelected, state, type ?: ImageType.PORTRAIT, imageHeight.value, moreClick)
                }
            }
        }
    }
}

/**
 * The title shows at most two lines and the description one; both end with an ellipsis. Both
 * shimmer when the item is unselected or loading: the title with a 14dp rounded shape, the
 * description with a circle shape.
 */
@Composable
fun TitleWithDescription(
    modifier: Modifier = Modifier,
    state: UiState = UiState.OK,
    textModifier: Modifier = Modifier,
    title: String,
    description: String,
    isSelected: Boolean = true,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing.tiny),
    ) {
        Text(
            text = title,
            modifier = textModifier
                .padding(horizontal = LocalDimensions.current.spacing.medium)
                .shimmer(!isSelected || state == UiState.Loading, RoundedCornerShape(14.dp)),
            color = LocalColors.current.text.title,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LocalTypography.current.headline4,
        )
        // The description string is rendered through htmlAnnotatedString, not as plain text.
        Text(
            text = htmlAnnotatedString(description),
            modifier = textModifier
                .padding(horizontal = LocalDimensions.current.spacing.medium)
                .shimmer(!isSelected || state == UiState.Loading, CircleShape),
            color = LocalColors.current.content.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalTypography.current.bodyText2,
        )
    }
}

/**
 * The modifier is applied to the inner Text, not to the TextButton. The shimmer that
 * DashboardSection passes in therefore covers only the label.
 */
@Composable
fun RightActionButton(
    onRightActionClicked: () -> Unit,
    rightActionText: String,
    modifier: Modifier = Modifier,
) {

    TextButton(
        onClick = { onRightActionClicked() },
    ) {
        Text(text = rightActionText, modifier = modifier)
    }
}



/**
 * The border is drawn first, then the box is clipped to the same rounded shape and filled with the
 * card background. The click uses a remembered interaction source and a null indication, so no
 * ripple is shown. The icon has no content description.
 */
@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
) {

    Box(
        modifier = modifier
            .border(
                LocalDimensions.current.sizes.borderWidth,
                LocalColors.current.border.primary,
                RoundedCornerShape(LocalDimensions.current.spacing.large),
            )
            .clip(RoundedCornerShape(LocalDimensions.current.spacing.large))
            .background(LocalColors.current.background.card)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { onBack() },
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_left),
            contentDescription = null,
            tint = LocalColors.current.content.primary,
        )
    }
}
