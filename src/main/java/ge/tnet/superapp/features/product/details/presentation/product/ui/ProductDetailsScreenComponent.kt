/*
 * Builds the product details screen in Compose from a single ProductDetailsScreenState.
 * ProductDetailsScreen always shows the toolbar, then picks by uiState between an error view, a
 * full-screen loading bar, or the scrolling content with a bottom bar, each placed by its layoutId
 * against the constraint set from ScreenConstraintSet. User input leaves as events through
 * LocalActionDispatcher, and snackbar events are caught by an interceptor that stays registered
 * while DisplayAlertSnackBarContent is composed. The other composables render parts of a product,
 * such as tabs, similar products, prices, listing rows, badges and remote images.
 */
package ge.tnet.superapp.features.product.details.presentation.product.ui

import app.ui.actionbar.commandActionBar as ActionBar
import app.ui.action2.Action
import app.ui.action2.ActionDispatcherInterceptor
import app.ui.action2.CommandAction
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Icon
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import badge.Badge
import badge.BadgeComponentConfiguration
import cart.CartState
import cartfooter.CartFooter
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import common.rememberAnnotatedString
import app.ui.extensions.shimmer as shimmerPlaceholder
import app.ui.components.AppDivider as DividerLine
import app.ui.LoadingBar
import refresh.RefreshIndicator
import components.showTopAppBar
import app.theme.sizes.SuperTheme
import app.ui.action2.LocalActionDispatcher
import app.ui.errorstate.ErrorStateScreen
import events.ProductDetailsEvents
import ge.tnet.superapp.R
import ge.tnet.superapp.core.api.model.Vendors
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.api.model.promoBadge.PromoBadgeAPIModel
import ge.tnet.superapp.core.navigation.models.AlertSnackBarData
import ge.tnet.superapp.core.ui.models.ItemThemeParameterModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.home.common.models.product.ProductModel
import ge.tnet.superapp.features.product.details.api.models.product.TabPrimitiveListingItem
import ge.tnet.superapp.features.product.details.presentation.product.models.PromoBadgeModel
import java.util.UUID
import kotlinx.coroutines.launch
import productsrow.ProductsRow
import screen.ProductDetailsScreenConstraints
import app.ui.action2.ShowAlertSnackBarAction
import androidx.compose.foundation.layout.Spacer
import app.productdetails.ProductDetailsScreenState
import app.productdetails.ui.ProductDetailsLazyContent
import app.productdetails.ui.ScreenConstraintSet
import app.productdetails.ui.SimilarProductClick
import app.productdetails.ui.TabItemsContent
import ge.tnet.superapp.features.product.details.api.models.product.ProductItemTabsModel
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
/**
 * Root of the screen: reads everything from state and never changes it; all changes go back as
 * dispatched events.
 */
@Composable
internal fun ProductDetailsScreen(state: ProductDetailsScreenState) {
    // systemBarsPadding keeps the whole layout out of the status and navigation bar areas, and the
    // primary background fills the space behind the rounded list top.
    val modifier = Modifier
        .fillMaxSize()
        .systemBarsPadding()
        .background(LocalSuperColors.current.background.primary)
    val sizes = LocalSuperSizes.current
    ConstraintLayout(
        // The list spans from the toolbar down under the bottom bar's top; the error view
        // stretches to the screen bottom, as no bottom bar is composed in the error state.
        constraintSet = ConstraintSet(ScreenConstraintSet(sizes)),
        modifier = modifier
    ) {
        // The toolbar is composed in every uiState, so back and share stay reachable during
        // loading and error.
        Toolbar(state)
        // Any state other than Error and Loading composes both the list and the bottom bar, so
        // MainContent's pull-refresh indicator can only appear in those states.
        when(state.uiState) {
            is UiState.Error -> ErrorContent()
            is UiState.Loading -> {
                LoadingBar(modifier = Modifier.fillMaxSize())
            }
            else -> {
                MainContent(state)
                BottomContent(state)
            }
        }
    }
    // Placed outside the ConstraintLayout and outside the when, so the snackbar interceptor is
    // registered in every uiState; it draws nothing.
    DisplayAlertSnackBarContent()
}

/**
 * Registers an interceptor that turns ProductDetailsEvents.ShowAlertSnackBar into a
 * ShowAlertSnackBarAction for as long as this composable stays in composition.
 */
@Composable
fun DisplayAlertSnackBarContent() {
    val scope = rememberCoroutineScope()
    // This and interceptorDispatcher read the same composition local, so the new action is sent
    // through the same dispatcher the interceptor sits on.
    val dispatcher = LocalActionDispatcher.current
    // remember below has no keys, so the interceptor keeps the scope, dispatcher and this colour
    // from the first composition.
    val iconColor = LocalSuperColors.current.accent.primary
    val interceptorDispatcher = LocalActionDispatcher.current

    // Consumes snackbar events and shows them instead of passing them on.
    val actionDispatcherInterceptor = remember {
        object : ActionDispatcherInterceptor {
            /**
             * A fresh random id for each remembered instance keeps interceptors from separate
             * screens apart.
             */
            override val actionDispatcherInterceptorId = UUID.randomUUID().toString()
            override fun onAction(action: Action): Action? = when(action) {
                is ProductDetailsEvents.ShowAlertSnackBar -> {
                    // The re-dispatched ShowAlertSnackBarAction is not a
                    // ProductDetailsEvents.ShowAlertSnackBar, so it takes the else branch here and
                    // passes on instead of looping. The coroutine belongs to the composition scope
                    // and is cancelled when the composable leaves.
                    scope.launch {
                        dispatcher.dispatch(
                            ShowAlertSnackBarAction(
                                AlertSnackBarData(
                                    System.currentTimeMillis().toString(),
                                    action.title,
                                    action.description,
                                    action.icon,
                                    action.type,
                                    iconColor
                                )
                            )
                        )
                    }
                    null
                }
                else -> action
            }
        }
    }

    // Keyed on Unit, so the interceptor is added once on entering composition. onDispose removes
    // that same instance, so nothing is left intercepting after the screen is gone.
    DisposableEffect(Unit) {
        interceptorDispatcher.addInterceptor(actionDispatcherInterceptor)
        onDispose {
            interceptorDispatcher.removeInterceptor(actionDispatcherInterceptor)
        }
    }
}


@Composable
fun Toolbar(state: ProductDetailsScreenState) {
    val dispatcher = LocalActionDispatcher.current
    // The share button shows only when displayShareButton is true and showShareButton is not
    // false. Because of the != false check, missing details or a null flag still show it, and only
    // an explicit false from the server hides it.
    showTopAppBar(
        modifier = Modifier.layoutId(ProductDetailsScreenConstraints.TOOLBAR_CONTENT),
        title = state.productTitle,
        navigationContent = {
            BackButton(onBack = dispatcher)
        },
        // The share icon, as the server's flag and the route's displayShareButton allow.
        actionRight = R.drawable.ic_share_default,
        isActionRightVisible = state.displayShareButton && state.productsDetails?.showShareButton != false,
        onActionRightClick = { dispatcher(ProductDetailsEvents.ShareClick) }
    )
}

/**
 * Hosts the pull-to-refresh list. The selected tab index starts at 0 and is shared with the lazy
 * content, which reads and updates it. It uses remember, not rememberSaveable, so it resets when
 * this composable leaves composition.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MainContent(state: ProductDetailsScreenState) {
    val selectedTabIndex = remember { mutableIntStateOf(0) }
    val dispatcher = LocalActionDispatcher.current
    val uriHandler = LocalUriHandler.current
    // Pulling only dispatches RefreshData. The spinner stays shown while uiState equals
    // UiState.Refreshing and rests 90dp below the top.
    val refreshState = rememberPullRefreshState(
        refreshing = state.uiState == UiState.Refreshing,
        onRefresh = { dispatcher(ProductDetailsEvents.RefreshData) },
        refreshingOffset = 90.dp
    )
    // pullRefresh comes before clip so drags anywhere in the box start a refresh. clip comes
    // before background so the secondary background takes the rounded top corners.
    Box(
        modifier = Modifier
            .pullRefresh(refreshState, true)
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = LocalSuperSizes.current.spacing.section,
                    topEnd = LocalSuperSizes.current.spacing.section
                )
            )
            .background(LocalSuperColors.current.background.secondary)
            .layoutId(ProductDetailsScreenConstraints.MAIN_CONTENT)
    ) {
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // ProductDetailsLazyContent returns a function that is applied to this LazyListScope
            // to emit the list items.
            ProductDetailsLazyContent(state, dispatcher, selectedTabIndex, uriHandler)(this)
        }
        // Composed after the list in the same Box, so the indicator draws above the items, centred
        // at the top.
        RefreshIndicator(
            Modifier.align(Alignment.TopCenter),
            refreshState,
            refreshing = state.uiState == UiState.Refreshing
        )
    }
}

/**
 * Chooses the bottom bar. When canAddToCart is false, or details or the flag are missing, it shows
 * a single buy-now action. Only true shows the cart footer with quantity controls.
 */
@Composable
fun BottomContent(
    state: ProductDetailsScreenState
) {
    val dispatcher = LocalActionDispatcher.current
    when(state.productsDetails?.canAddToCart) {
        // TYPE BUY BUTTON.
        false, null -> {
            // isNotBlank also treats whitespace-only titles such as "  " as missing, so they fall
            // back to buying_button too.
            val btnTitle = state.productsDetails?.primaryButtonTitle?.takeIf { it.isNotBlank() }
                //if the server sends an empty value, default will be used.
                ?: stringResource(R.string.buying_button)
            // The banner slot gets content only when promotionBannerImage is non-null. Otherwise
            // null is passed and the bar shows just the action.
            ActionBar(
                modifier = Modifier
                    .layoutId(ProductDetailsScreenConstraints.BOTTOM_CONTENT),
                action = CommandAction(
                    label = btnTitle,
                    enabled = true,
                    action = ProductDetailsEvents.BuyNowClick
                ),
                additionalContent = if (state.productsDetails?.promotionBannerImage != null) {
                    {
                        PromotionBannerTop(
                            state = state
                        )
                    }
                } else {
                    null
                },
            )
        }
        else -> {
            // CartState gathers the quantity fields from screen state; maxQuantity is null while
            // details are absent. All three callbacks forward their event unchanged to the
            // dispatcher.
            CartFooter(
                modifier = Modifier.layoutId(ProductDetailsScreenConstraints.BOTTOM_CONTENT),
                state = CartState(
                    uiState = state.uiState,
                    cartButtonEnabled = state.productQuantityEnabled,
                    quantity = state.productQuantity,
                    maxQuantity = state.productsDetails?.maximumQuantity,
                    quantityLoading = state.productQuantityIsLoading,
                    displayCart = state.displayCart
                ),
                onEvent = { dispatcher(it) },
                onQuantityChange ={ dispatcher(it)},
                onCartClick = { dispatcher(it) },
                promotionBanner = if (state.productsDetails?.promotionBannerImage != null) {
                    {
                        PromotionBanner(
                            state = state
                        )
                    }
                } else {
                    null
                },
            )
        }
    }
}


/**
 * The retry button dispatches LoadData rather than RefreshData. It is placed by the
 * ERROR_COMPONENT id, which the constraint set stretches to the screen bottom.
 */
@Composable
fun ErrorContent() {
    ErrorStateScreen(
        modifier = Modifier
            .clip(
                RoundedCornerShape(
                    topStart = LocalSuperSizes.current.spacing.section,
                    topEnd = LocalSuperSizes.current.spacing.section
                )
            )
            .layoutId(ProductDetailsScreenConstraints.ERROR_COMPONENT),
        icon = R.drawable.error_icon,
        action = CommandAction(
            label = stringResource(R.string.action_repeat),
            enabled = true,
            action = ProductDetailsEvents.LoadData
        ),
    )
}

/**
 * The divider is drawn even when tabs is empty, and the tab row only when there is at least one
 * tab. selectedIndex should be a valid index into tabs, as the row highlights the tab at that
 * position.
 */
@Composable
fun ProductTabs(
    selectedIndex: Int,
    tabs: List<ProductItemTabsModel>,
    onTabClick: (Int) -> Unit
) {
    DividerLine()
    if (tabs.isNotEmpty()) {
        // divider = {} removes the row's own bottom divider; the DividerLine above is the only
        // separator.
        ScrollableTabRow(
            selectedTabIndex = selectedIndex,
            containerColor = LocalSuperColors.current.background.secondary,
            contentColor = LocalSuperColors.current.brand.primary,
            edgePadding = LocalSuperSizes.current.spacing.content,
            divider = {},
        ) {
            // TabItemsContent returns a composable lambda, invoked at once to emit one Tab per
            // item.
            TabItemsContent(tabs, selectedIndex, onTabClick)()
        }
    }
}

/**
 * The header icon and text shimmer while showPlaceHoldersForSimilarProducts is true. Below them,
 * each similar product is mapped into the ProductModel that ProductsRow takes.
 */
@Composable
fun SimilarProducts(state: ProductDetailsScreenState) {
    val dispatcher = LocalActionDispatcher.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = SuperTheme.sizes.spacing.item,
                top = SuperTheme.sizes.spacing.element,
                end = SuperTheme.sizes.spacing.item
            ),
        verticalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.element)
    ) {
        Row(
            modifier = Modifier.padding(start = SuperTheme.sizes.spacing.element),
            horizontalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.element),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(SuperTheme.sizes.icon.medium)
                    .background(SuperTheme.colors.icon.background, CircleShape)
                    .shimmerPlaceholder(state.showPlaceHoldersForSimilarProducts, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_similar_products),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
            Text(
                text = stringResource(R.string.similar_products),
                modifier = Modifier.shimmerPlaceholder(state.showPlaceHoldersForSimilarProducts, CircleShape),
                color = SuperTheme.colors.text.primary,
                style = SuperTheme.typography.header
            )
        }

        // similarProducts must not be empty, since first() throws on an empty list. The first
        // product's vendor sets the image shape for the whole row: TKT gives LANDSCAPE, and every
        // other vendor gives SQUARE.
        ProductsRow(
            state = state.uiState,
            imageType = if(state.similarProducts.first().vendor == Vendors.TKT) ImageType.LANDSCAPE else ImageType.SQUARE,
            products = state.similarProducts.map {
                // Each badge is copied field by field into a PromoBadgeAPIModel as title,
                // background colour and image.
                val items = it.badges.map {bddata ->
                    PromoBadgeAPIModel(
                        bddata.title,
                        bddata.backgroundColor,
                        bddata.image
                    )
                }
                // A null images list becomes an empty list, so ProductModel always gets a list.
                ProductModel(
                    it.id,
                    it.title,
                    it.price,
                    null,
                    null,
                    it.description,
                    true,
                    items,
                    images = it.images?: emptyList(),
                )
            },
            showPlaceholders = !state.showPlaceHoldersForSimilarProducts,
            onProductClick = SimilarProductClick(dispatcher)
        )
    }
}

/**
 * The price line is always shown. The old-price line appears only when oldPrice is non-null, and
 * the discount line only when discount is not empty.
 */
@Composable
fun PriceSection(
    price : String,
    oldPrice : String?,
    discount: String,
    isMystery: Boolean
) {
    Text(
        text = price,
        modifier = Modifier.padding(horizontal = SuperTheme.sizes.spacing.content),
        color = SuperTheme.colors.text.secondary,
        style = SuperTheme.typography.title
    )
    Spacer(Modifier.height(SuperTheme.sizes.spacing.item))

    if(oldPrice != null) {
        val priceModifier = Modifier.padding(horizontal = SuperTheme.sizes.spacing.content)
        // Builds the label, then a space, then oldPrice inserted into the product_prices format
        // when isMystery is true, otherwise into product_price. Only the inserted part uses the
        // brand colour and title font family; the label keeps the caption style.
        val priceText = buildAnnotatedString {
            append(stringResource(R.string.product_price_text))
            append(" ")
            withStyle(
                SpanStyle(
                    color = SuperTheme.colors.brand.primary,
                    fontFamily = SuperTheme.typography.title.fontFamily
                )
            ) {
                append(
                    stringResource(
                        if (isMystery) R.string.product_prices else R.string.product_price,
                        oldPrice
                    )
                )
            }
        }
        Text(
            text = priceText,
            modifier = priceModifier,
            color = SuperTheme.colors.text.secondary,
            style = SuperTheme.typography.caption
        )
    }

    if(discount.isNotEmpty()) {
        // The extra spacing is added only before a discount, so without one nothing follows the
        // price block.
        Spacer(Modifier.height(SuperTheme.sizes.spacing.element))
        Text(
            text = rememberAnnotatedString(discount),
            modifier = Modifier.padding(horizontal = SuperTheme.sizes.spacing.content),
            color = SuperTheme.colors.text.secondary,
            style = SuperTheme.typography.body
        )
    }
}

/**
 * Shows a title over its value, both in the secondary text colour, with the value in the larger
 * title style. Padding is set only at the start and top, so consecutive rows are spaced by the top
 * padding.
 */
@Composable
fun PrimitiveListingItem(item: TabPrimitiveListingItem) {
    Column(
        modifier = Modifier
            .background(LocalSuperColors.current.background.primary)
            .fillMaxWidth()
            .padding(
                start = LocalSuperSizes.current.spacing.content,
                top = LocalSuperSizes.current.spacing.section
            ),
    ) {
        Text(
            text = item.title,
            color = LocalSuperColors.current.text.secondary,
            style = LocalSuperTypography.current.body
        )
        Text(
            text = item.value,
            color = LocalSuperColors.current.text.secondary,
            style = LocalSuperTypography.current.title
        )
    }
}


/**
 * Badges wrap onto new lines by width alone, since Int.MAX_VALUE removes any per-row count limit.
 * Row and line gaps both use the item spacing.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PromoBadges(
    badges: List<PromoBadgeModel>
) {
    FlowRow(
        modifier = Modifier.padding(
            start = LocalSuperSizes.current.spacing.content,
            end = LocalSuperSizes.current.spacing.content,
            bottom = LocalSuperSizes.current.spacing.section
        ),
        horizontalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.item),
        verticalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.item),
        maxItemsInEachRow = Int.MAX_VALUE
    ) {
        badges.forEach {
            Badge(
                configuration = BadgeComponentConfiguration(
                    title = it.title,
                    imageUrl = it.image?.url,
                    backgroundColors = it.backgroundColor?.let { listOf(
                        ItemThemeParameterModel(null, it)
                    ) },
                    showTitle = true
                )
            )
        }
    }
}

/**
 * Loads url with Coil, keeps the result in the disk cache, and crossfades it in when it arrives. A
 * null contentDescription marks the image as decorative for accessibility services.
 */
@Composable
fun RemoteImage(modifier: Modifier = Modifier, url: String) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(url)
            .diskCachePolicy(CachePolicy.ENABLED)
            .crossfade(true)
            .build(),
        contentDescription = null,
        modifier = modifier
    )
}
