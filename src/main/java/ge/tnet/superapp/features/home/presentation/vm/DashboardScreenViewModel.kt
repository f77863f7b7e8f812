/*
 * Drives the home dashboard screen. It keeps the screen state in a MutableStateFlow, and when the
 * repository's cache is empty it fills that state with a fixed set of sections built in code;
 * either way it then dispatches a refresh. onAction takes user and navigation actions. It turns
 * section taps into NavigateAction or LinkAction dispatches built from section fields, and it
 * returns null for the actions it handles itself. Section loading runs in viewModelScope through
 * DashboardSectionsFetchCoroutine, which receives this whole view model as holder, and filter
 * changes run through DashboardUpdateFilterCoroutine, which writes results back through a
 * callback. loadingLock decides whether a refresh request starts a new fetch or is dropped.
 */
package ge.tnet.superapp.features.home.presentation.vm

import app.navigation.encodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import androidx.lifecycle.viewModelScope
import util.ComposeError
import app.currency.navigation.CompareRoutes
import app.currency.navigation.buildRoute
import dashboard.DashboardSectionsRepository
import dashboard.action.DashboardSectionAction
import dashboard.action.ScrollToTopAction
import dashboard2.DashboardSectionsFetchCoroutine
import app.dashboard.filter.DashboardRepositoryHolder
import app.dashboard.filter.DashboardUpdateFilterCoroutine
import app.dashboard3.DashboardScreenState
import dispatchers.AddressDispatchers
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.image.ImageSizeModel
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.api.model.link.LinkAPIModel
import ge.tnet.superapp.core.api.model.link.LinkAPIType
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardAdditionalInfo
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardDestinationTypes
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardFilter
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardFilterType
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardPagination
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardSectionDestinationType
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardSectionItemType
import ge.tnet.superapp.core.navigation.models.misc.FilterWrapper
import ge.tnet.superapp.core.navigation.models.payments.MerchantsModeType
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.home.api.models.dashboard.BannerDashboardSectionStateModel
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardContentTypes
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionIconModel
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionStateModel
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionTypes
import ge.tnet.superapp.features.home.api.models.dashboard.MenuDashboardSectionStateModel
import ge.tnet.superapp.features.home.api.models.menu.MenuModel
import ge.tnet.superapp.features.home.common.models.banner.BannerModel
import ge.tnet.superapp.features.home.common.models.product.ProductModel
import ge.tnet.superapp.features.home.common.models.product.ProductPriceModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import app.navigation.actions2.ActionScreenReselected
import app.navigation.actions2.DestinationChangedAction
import app.navigation.actions2.LinkAction
import petrol.buildRoute
import petrol.PetrolAnalyticsTags
import app.args.RailwayDashboardArgs
import app.navigation.args.FilterDefaults
import app.navigation.args.MerchantsScreenDefaultsHolder
import app.navigation.args.MerchantsScreenRoute
import app.navigation.args.ProductsScreenRoute
import app.data.request.GetDataRequest as ActionI
import auth.token.TokenHolder
/**
 * actionDispatcher is a plain constructor parameter, not a property. Inside init the name refers
 * to this parameter. Inside onAction it can only resolve to the member inherited from
 * SuperViewModel, which receives the same dispatcher through the super constructor call.
 * dashboardRepository, dispatcherProvider and loadingLock are internal, so code in the same module
 * that holds this instance, such as the fetch coroutine given holder = this, can read and use
 * them.
 */
class DashboardScreenViewModel(
    actionDispatcher: ActionDispatcher,
    internal val dashboardRepository: DashboardSectionsRepository,
    internal val dispatcherProvider: AddressDispatchers,
    private val sectionRepository: DashboardRepositoryHolder,
    private val tokenHolder: TokenHolder
) : SuperViewModel(actionDispatcher) {

    /**
     * Single source of screen data. The init block seeds it, the ForceRefresh branch switches its
     * UiState, and the filter callback replaces its sections. All writes in this class go through
     * update, so each change is an atomic copy of the previous value.
     */
    val state = MutableStateFlow(DashboardScreenState())
    /**
     * Used only with tryLock in the ForceRefresh branch, which never suspends. Nothing in this
     * class calls unlock. Every ForceRefresh that arrives while the mutex is held is dropped.
     */
    internal val loadingLock = Mutex()

    /**
     * Runs once per instance, on the main construction path. The cache check and the optional
     * seeding happen before the refresh is dispatched.
     */
    init {
        // Placeholder sections shown while nothing is cached yet
        if (dashboardRepository.loadCachedSections().isEmpty()) {
            // Only sections and isMockedDataDisplayed are changed here; every other field of
            // DashboardScreenState keeps its current value through copy.
            state.update {
                it.copy(
                    sections = buildList {
                        // A MENU_GRID section with square icons and the PRODUCT_CATEGORIES
                        // destination. It has ten MenuModel entries with identical fields (id,
                        // title, DEEP_LINK type and null trailing values), so the grid has ten
                        // cells with nothing to tell them apart.
                        add(
                            MenuDashboardSectionStateModel(
                                "233",
                                DashboardSectionTypes.MENU_GRID,
                                DashboardContentTypes.MENU_ITEM,
                                DashboardSectionIconModel("", ImageSizeModel(ImageType.SQUARE, 1, 1), emptyList()),
                                ImageType.SQUARE,
                                true,
                                DashboardDestinationTypes.PRODUCT_CATEGORIES,
                                "",
                                "",
                                DashboardAdditionalInfo(emptyList(), DashboardPagination(false), emptyList()),
                                menuItems = listOf<MenuModel>(
                                    MenuModel(
                                        "0",
                                        "mockData - mock",
                                        null,
                                        emptyList(),
                                        DashboardSectionItemType.DEEP_LINK,
                                        null,
                                        null,
                                    ),
                                    MenuModel(
                                        "0",
                                        "mockData - mock",
                                        null,
                                        emptyList(),
                                        DashboardSectionItemType.DEEP_LINK,
                                        null,
                                        null,
                                    ),
                                    MenuModel(
                                        "0",
                                        "mockData - mock",
                                        null,
                                        emptyList(),
                                        DashboardSectionItemType.DEEP_LINK,
                                        null,
                                        null,
                                    ),
                                    MenuModel(
                                        "0",
                                        "mockData - mock",
                                        null,
                                        emptyList(),
                                        DashboardSectionItemType.DEEP_LINK,
                                        null,
                                        null,
                                    ),
                                    MenuModel(
                                        "0",
                                        "mockData - mock",
                                        null,
                                        emptyList(),
                                        DashboardSectionItemType.DEEP_LINK,
                                        null,
                                        null,
                                    ),
                                    MenuModel(
                                        "0",
                                        "mockData - mock",
                                        null,
                                        emptyList(),
                                        DashboardSectionItemType.DEEP_LINK,
                                        null,
                                        null,
                                    ),
                                    MenuModel(
                                        "0",
                                        "mockData - mock",
                                        null,
                                        emptyList(),
                                        DashboardSectionItemType.DEEP_LINK,
                                        null,
                                        null,
                                    ),
                                    MenuModel(
                                        "0",
                                        "mockData - mock",
                                        null,
                                        emptyList(),
                                        DashboardSectionItemType.DEEP_LINK,
                                        null,
                                        null,
                                    ),
                                    MenuModel(
                                        "0",
                                        "mockData - mock",
                                        null,
                                        emptyList(),
                                        DashboardSectionItemType.DEEP_LINK,
                                        null,
                                        null,
                                    ),
                                    MenuModel(
                                        "0",
                                        "mockData - mock",
                                        null,
                                        emptyList(),
                                        DashboardSectionItemType.DEEP_LINK,
                                        null,
                                        null,
                                    ),
                                )
                            )
                        )
                        // A DAILY_TRENDIES section of landscape product items with two products,
                        // ids "0" and "1". Each product has one image sized LANDSCAPE 1748 by
                        // 1748.
                        add(
                            DashboardSectionStateModel(
                                "0",
                                DashboardSectionTypes.DAILY_TRENDIES,
                                DashboardContentTypes.PRODUCT_ITEM,
                                DashboardSectionIconModel("", null, emptyList()),
                                ImageType.LANDSCAPE,
                                false,
                                DashboardDestinationTypes.PRODUCT_CATEGORIES,
                                "MOCKED DISPLAY NAME",
                                "MOCKED DESCRIPTION",
                                DashboardAdditionalInfo(emptyList(), DashboardPagination(false), emptyList()),
                                "",
                                products = listOf(
                                    ProductModel(
                                        "0",
                                        "MOCKED TITLE",
                                        ProductPriceModel("MOCKED PRICE", null, null, "", true),
                                        "MOCKED LOCATION",
                                        null,
                                        "MOCKED DESCRIPTION",
                                        false,
                                        emptyList(),
                                        null,
                                        images = listOf(
                                            ImageModel(
                                                "", "", ImageSizeModel(ImageType.LANDSCAPE, 1748, 1748), null
                                            )
                                        ),
                                        null
                                    ),
                                    ProductModel(
                                        "1",
                                        "MOCKED TITLE",
                                        ProductPriceModel("MOCKED PRICE", null, null, "", true),
                                        "MOCKED LOCATION",
                                        null,
                                        "MOCKED DESCRIPTION",
                                        false,
                                        emptyList(),
                                        null,
                                        images = listOf(
                                            ImageModel(
                                                "", "", ImageSizeModel(ImageType.LANDSCAPE, 1748, 1748), null
                                            )
                                        ),
                                        null
                                    )
                                )
                            )
                        )
                        // A HORIZONTAL_BANNERS section with three identical banners. Each banner's
                        // link is LinkAPIType.BLANK with an empty url, and each image is sized
                        // LANDSCAPE 360 by 360. Its section id is an empty string.
                        add(
                            BannerDashboardSectionStateModel(
                                "",
                                DashboardSectionTypes.HORIZONTAL_BANNERS,
                                DashboardContentTypes.BANNER_ITEM,
                                DashboardSectionIconModel("", null, emptyList()),
                                ImageType.LANDSCAPE,
                                false,
                                DashboardDestinationTypes.PRODUCT_CATEGORIES,
                                "BANNER",
                                "BANNER",
                                DashboardAdditionalInfo(emptyList(), DashboardPagination(false), emptyList()),
                                "",
                                banners = listOf(
                                    BannerModel(
                                        "",
                                        "",
                                        LinkAPIModel(LinkAPIType.BLANK, ""),
                                        "#4b1c1c",
                                        ImageModel("", "", ImageSizeModel(ImageType.LANDSCAPE, 360, 360), null)
                                    ),
                                    BannerModel(
                                        "",
                                        "",
                                        LinkAPIModel(LinkAPIType.BLANK, ""),
                                        "#4b1c1c",
                                        ImageModel("", "", ImageSizeModel(ImageType.LANDSCAPE, 360, 360), null)
                                    ),
                                    BannerModel(
                                        "",
                                        "",
                                        LinkAPIModel(LinkAPIType.BLANK, ""),
                                        "#4b1c1c",
                                        ImageModel("", "", ImageSizeModel(ImageType.LANDSCAPE, 360, 360), null)
                                    )
                                )
                            )
                        )
                        // A MENU section whose destination is PUBLIC_SERVICES. Its four CATEGORY
                        // items have ids "0", "145", "223" and "332". Tapping the section as a
                        // direct link would reach the PUBLIC_SERVICES branch of
                        // DirectLinkSectionClicked.
                        add(
                            MenuDashboardSectionStateModel(
                                "23",
                                DashboardSectionTypes.MENU,
                                DashboardContentTypes.MENU_ITEM,
                                DashboardSectionIconModel("", null, emptyList()),
                                ImageType.SQUARE,
                                true,
                                DashboardDestinationTypes.PUBLIC_SERVICES,
                                "MENU TITle",
                                "MENU DESCRIPTION",
                                DashboardAdditionalInfo(emptyList(), DashboardPagination(false), emptyList()),
                                menuItems = listOf<MenuModel>(
                                    MenuModel(
                                        "0",
                                        "Mo",
                                        null,
                                        emptyList(),
                                        DashboardSectionItemType.CATEGORY,
                                        null,
                                        null,
                                    ),
                                    MenuModel(
                                        "145",
                                        "Mo",
                                        null,
                                        emptyList(),
                                        DashboardSectionItemType.CATEGORY,
                                        null,
                                        null,
                                    ),
                                    MenuModel(
                                        "223",
                                        "Mo",
                                        null,
                                        emptyList(),
                                        DashboardSectionItemType.CATEGORY,
                                        null,
                                        null,
                                    ),
                                    MenuModel(
                                        "332",
                                        "Mo",
                                        null,
                                        emptyList(),
                                        DashboardSectionItemType.CATEGORY,
                                        null,
                                        null,
                                    )
                                )
                            )
                        )
                        // A PRODUCTS section with id "1", square item ratio and one product. Its
                        // additionalInfo has no filters, so MoreProductsAction on it would pass an
                        // empty filter list and categoryId "".
                        add(
                            DashboardSectionStateModel(
                                "1",
                                DashboardSectionTypes.PRODUCTS,
                                DashboardContentTypes.PRODUCT_ITEM,
                                DashboardSectionIconModel("", null, emptyList()),
                                ImageType.SQUARE,
                                false,
                                DashboardDestinationTypes.PRODUCT_CATEGORIES,
                                "MOCKED DISPLAY NAME",
                                "MOCKED DESCRIPTION",
                                DashboardAdditionalInfo(emptyList(), DashboardPagination(false), emptyList()),
                                "",
                                products = listOf(
                                    ProductModel(
                                        "0",
                                        "MOCKED TITLE",
                                        ProductPriceModel("MOCKED PRICE", null, null, "", true),
                                        "MOCKED LOCATION",
                                        null,
                                        "MOCKED DESCRIPTION",
                                        false,
                                        emptyList(),
                                        null,
                                        images = listOf(
                                            ImageModel(
                                                "", "", ImageSizeModel(ImageType.SQUARE, 1748, 1748), null
                                            )
                                        ),
                                        null
                                    )
                                )
                            )
                        )
                        // A PRODUCTS section with id "2" and three CATEGORY filters that share the
                        // same title and an empty id. Because MoreProductsAction looks a filter up
                        // by title, selecting that title always finds the first filter and yields
                        // categoryId "".
                        add(
                            DashboardSectionStateModel(
                                "2",
                                DashboardSectionTypes.PRODUCTS,
                                DashboardContentTypes.PRODUCT_ITEM,
                                DashboardSectionIconModel("", null, emptyList()),
                                ImageType.SQUARE,
                                false,
                                DashboardDestinationTypes.PRODUCT_CATEGORIES,
                                "MOCKED DISPLAY NAME",
                                "MOCKED DESCRIPTION",
                                DashboardAdditionalInfo(
                                    listOf(
                                        DashboardFilter("", "MOCKED TITLE", DashboardFilterType.CATEGORY, false),
                                        DashboardFilter("", "MOCKED TITLE", DashboardFilterType.CATEGORY, false),
                                        DashboardFilter("", "MOCKED TITLE", DashboardFilterType.CATEGORY, false),
                                    ),
                                    DashboardPagination(false),
                                    emptyList()
                                ),
                                "",
                                products = listOf(
                                    ProductModel(
                                        "2",
                                        "MOCKED TITLE",
                                        ProductPriceModel("MOCKED PRICE", null, null, "", true),
                                        "MOCKED LOCATION",
                                        null,
                                        "MOCKED DESCRIPTION",
                                        false,
                                        emptyList(),
                                        null,
                                        images = listOf(
                                            ImageModel(
                                                "", "", ImageSizeModel(ImageType.SQUARE, 1748, 1748), null
                                            )
                                        ),
                                        null
                                    )
                                )
                            )
                        )
                    },
                    isMockedDataDisplayed = true
                )
            }
        }
        // Requests a non-forced refresh even when cached sections exist, so the cache is shown at
        // first and then refreshed. In this class the ForceRefresh branch of onAction is what
        // turns this action into a fetch.
        actionDispatcher.dispatch(ActionI.ForceRefresh(false))
    }

    /**
     * Handles dashboard actions. Every branch that acts on the action returns null. Unmatched
     * actions, reselection of routes other than "Home", and DestinationChangedAction are returned
     * unchanged.
     */
    override fun onAction(action: Action): Action? {
        // Each branch reads only the action's own fields and the current state value. Apart from
        // the refresh and filter coroutines, nothing here suspends or waits.
        return when (action) {
            is ActionScreenReselected -> {
                // Reselecting the "Home" tab scrolls the dashboard to the top instead of passing
                // the action on. This is the same route name that the fallback of
                // DirectLinkSectionClicked navigates to.
                if (action.route == "Home") {
                    actionDispatcher.dispatch(ScrollToTopAction.ScrollToTopDefault)
                    null
                } else {
                    action
                }
            }
            is ActionI.ForceRefresh -> {
                // If the mutex is already held, the request is dropped and null is returned. Two
                // quick pull-to-refresh gestures therefore start at most one fetch while the lock
                // stays taken.
                if (!loadingLock.tryLock()) {
                    return null
                }
                state.update {
                    // The value is read from state.value rather than from the lambda's it, which
                    // inside update is the same snapshot unless another writer interleaves.
                    // Example: just after the init block seeded sections and set the flag, this
                    // sets UiState.Loading; with the flag false, it sets Refreshing.
                    it.copy(state = if (state.value.isMockedDataDisplayed) UiState.Loading else UiState.Refreshing)
                }
                // The fetch runs on dispatcherProvider.dispatcher inside viewModelScope, so it is
                // cancelled together with the view model. The forceRefresh flag is passed through
                // unchanged: false from init, true from the DestinationChangedAction branch.
                viewModelScope.launch(
                    dispatcherProvider.dispatcher,
                    block = DashboardSectionsFetchCoroutine(
                        holder = this,
                        forceRefresh = action.forceRefresh
                    )
                )
                // The state change above happens before the coroutine is launched, so observers
                // see Loading or Refreshing before any fetched result can arrive.
                null
            }

            is DashboardSectionAction.MoreProductsAction -> {
                // The selected filter title, if any, becomes the destination's display name;
                // otherwise the section's displayName is used. Example: selectedFilter "Shoes"
                // gives displayName "Shoes", and categoryId is the id of the first filter titled
                // "Shoes". With selectedFilter null, the lookup compares titles to null and
                // categoryId normally ends up "".
                val filter = action.section.selectedFilter ?: action.section.displayName
                // All of the section's filters are passed in a FilterWrapper, so the products
                // screen gets the full filter list along with the chosen category id. The
                // destination is fixed to PRODUCT_CATEGORIES whatever the section's own
                // destination is, and a null itemRatio falls back to PORTRAIT.
                actionDispatcher.dispatch(
                    NavigateAction(
                        destination = ProductsScreenRoute.buildRoute(
                            displayName = filter,
                            filterWrapper = FilterWrapper(
                                action.section.additionalInfo.filters
                            ),
                            categoryId = action.section.additionalInfo.filters.find { it.title == action.section.selectedFilter }?.id
                                ?: "",
                            sectionId = action.section.id,
                            destination = DashboardDestinationTypes.PRODUCT_CATEGORIES,
                            itemRatio = action.section.itemRatio ?: ImageType.PORTRAIT,
                        )
                    )
                )
                // Navigation goes through a dispatched NavigateAction rather than being returned,
                // and the original action is consumed.
                null
            }

            is DashboardSectionAction.MoreGridProductsAction -> {
                // For grid sections, the tapped item's title and id are used instead of the
                // section's: the item id is passed as sectionId. No filters or category id are
                // sent, and only itemRatio comes from the section.
                actionDispatcher.dispatch(
                    NavigateAction(
                        destination = ProductsScreenRoute.buildRoute(
                            displayName = action.item.title,
                            sectionId = action.item.id,
                            destination = DashboardDestinationTypes.PRODUCT_CATEGORIES,
                            itemRatio = action.section.itemRatio ?: ImageType.PORTRAIT,
                        )
                    )
                )
                null
            }

            is DashboardSectionAction.AllInSectionAction -> {
                // Unlike MoreProductsAction, this branch uses the section's own destination and
                // sends no categoryId, so the target screen starts with all of the section's
                // filters and none of them chosen.
                actionDispatcher.dispatch(
                    NavigateAction(
                        destination = ProductsScreenRoute.buildRoute(
                            displayName = action.section.displayName,
                            filterWrapper = FilterWrapper(
                                action.section.additionalInfo.filters
                            ),
                            sectionId = action.section.id,
                            destination = action.section.destination,
                            itemRatio = action.section.itemRatio ?: ImageType.PORTRAIT,
                        )
                    )
                )
                null
            }

            is DashboardSectionAction.AllInGridSectionAction -> {
                // The grid version of the branch above: the same display name, id and destination,
                // but no FilterWrapper.
                actionDispatcher.dispatch(
                    NavigateAction(
                        destination = ProductsScreenRoute.buildRoute(
                            displayName = action.section.displayName,
                            sectionId = action.section.id,
                            destination = action.section.destination,
                            itemRatio = action.section.itemRatio ?: ImageType.PORTRAIT,
                        )
                    )
                )
                null
            }

            is DashboardSectionAction.AllPaymentAction -> {
                // Only RAILWAY gets its own route. There, a default RailwayDashboardArgs is
                // encoded with ComposeError.encodeArgs and appended as the args query value. Every
                // other destination opens "Payments" with saveBackStack and restoreState set, so
                // that screen's earlier back stack and state can be kept and brought back.
                actionDispatcher.dispatch(
                    when (action.destination) {
                        DashboardDestinationTypes.RAILWAY ->
                            NavigateAction(
                                destination = "RailwayDashboardScreen?args=" + ComposeError.encodeArgs(RailwayDashboardArgs())
                            )
                        else ->
                            NavigateAction(
                                destination = "Payments",
                                saveBackStack = true,
                                restoreState = true,
                            )
                    }
                )
                null
            }

            is DashboardSectionAction.PaymentMethodAction -> {
                // Dispatches on the payment method's destination. Destinations other than the
                // three listed do nothing, and the action is still consumed.
                when (action.paymentMethod.destination) {
                    DashboardSectionDestinationType.PAYMENT_CATEGORY -> {
                        actionDispatcher.dispatch(
                            NavigateAction(
                                destination = with(MerchantsScreenRoute) { MerchantsScreenDefaultsHolder.buildRoute(
                                        mode = MerchantsModeType.VIEW,
                                        merchantsCategoryId = action.paymentMethod.id,
                                    ) },
                                saveBackStack = true,
                            )
                        )
                    }

                    // Opens the fixed route "MelsaRixScreen" and keeps the current back stack
                    // through saveBackStack.
                    DashboardSectionDestinationType.ALL_GROUPS_TEMPLATES -> {
                        actionDispatcher.dispatch(
                            NavigateAction(
                                destination = "MelsaRixScreen",
                                saveBackStack = true,
                            )
                        )
                    }

                    // A null link makes run skip entirely, so a DEEP_LINK method without a link
                    // does nothing when tapped.
                    DashboardSectionDestinationType.DEEP_LINK -> {
                        action.paymentMethod.link?.run {
                            actionDispatcher.dispatch(
                                when (this.target) {
                                    LinkAPIType.BLANK -> LinkAction.BlankLinkAction(url)
                                    LinkAPIType.DEEP -> LinkAction.DeepLinkAction(url)
                                    LinkAPIType.DYNAMIC -> LinkAction.DynamicLinkAction(url)
                                }
                            )
                        }
                    }

                    else -> {}
                }
                // Returned after the inner when for every payment destination, including ones that
                // dispatched nothing.
                null
            }

            is DashboardSectionAction.ProductFilterAction -> {
                // The update runs on the dispatcher exposed by sectionRepository.prefs. It
                // receives the sections list as it is at launch, and its result comes back only
                // through the trailing callback.
                viewModelScope.launch(
                    sectionRepository.prefs.dispatcher,
                    block = DashboardUpdateFilterCoroutine(
                        sectionRepository,
                        action.section,
                        action.filterModel,
                        state.value.sections,
                    ) { updatedState, sections ->
                        state.update {
                            // The callback writes the new UiState in every case, but it replaces
                            // sections only on success. Example: if updatedState is UiState.OK,
                            // the returned list is shown; for any other state, takeIf yields null
                            // and the sections already in state are kept.
                            it.copy(
                                state = updatedState,
                                sections = sections.takeIf { updatedState == UiState.OK } ?: it.sections,
                            )
                        }
                    }
                )
                // The filter change is not awaited; the action is consumed right after the
                // coroutine is launched.
                null
            }

            is DashboardSectionAction.DirectLinkSectionClicked -> {
                // Maps a tapped section's destination to a screen. Destinations not listed here
                // fall back to the "Home" route.
                when (action.section.destination) {
                    // CURRENCY opens the route from CompareRoutes.buildRoute with its default
                    // arguments.
                    DashboardDestinationTypes.CURRENCY -> {
                        actionDispatcher.dispatch(
                            NavigateAction(
                                destination = CompareRoutes.buildRoute()
                            )
                        )
                    }

                    // Opens the public services categories screen with the categoryId built from
                    // "".encodeUrlArgument().
                    DashboardDestinationTypes.PUBLIC_SERVICES -> {
                        // The route is a screen name plus a query parameter joined by plain string
                        // concatenation, so the encoded argument goes in as it is.
                        actionDispatcher.dispatch(
                            NavigateAction(
                                destination = "QuadaRaScreen?categoryId=" + "".encodeUrlArgument()
                            )
                        )
                    }

                    // GAS_TRENDS opens the route built by petrol.buildRoute on
                    // PetrolAnalyticsTags.
                    DashboardDestinationTypes.GAS_TRENDS -> {
                        actionDispatcher.dispatch(
                            NavigateAction(
                                destination = PetrolAnalyticsTags.buildRoute()
                            )
                        )
                    }

                    else -> {
                        // Any other destination, including ones added to DashboardDestinationTypes
                        // later, navigates to "Home".
                        actionDispatcher.dispatch(
                            NavigateAction(
                                destination = "Home",
                            )
                        )
                    }
                }
                // Consumed whichever destination branch ran.
                null
            }

            is DashboardSectionAction.SelectMixedContentItem -> {
                // Uses the same link-type mapping as the DEEP_LINK payment branch. An item with no
                // link does nothing, and the action is still consumed.
                action.item.link?.run {
                    actionDispatcher.dispatch(
                        when (target) {
                            LinkAPIType.BLANK -> LinkAction.BlankLinkAction(url)
                            LinkAPIType.DEEP -> LinkAction.DeepLinkAction(url)
                            LinkAPIType.DYNAMIC -> LinkAction.DynamicLinkAction(url)
                        }
                    )
                }
                null
            }
            is DestinationChangedAction -> {
                // Both conditions must hold: navigation started from "Hub", and
                // tokenHolder.getToken(true) returns null. Only then is a forced refresh
                // dispatched. The refresh still passes through the loadingLock check in the
                // ForceRefresh branch.
                if (action.startingPoint == "Hub" && tokenHolder.getToken(true) == null) {
                    actionDispatcher.dispatch(ActionI.ForceRefresh(true))
                }
                // Returned rather than consumed, so this destination change still reaches whatever
                // handles returned actions, whether or not a refresh was dispatched.
                action
            }
            else -> action
        }
    }

    /**
     * The body is empty and does not call super.onCleared(), so no onCleared logic from
     * SuperViewModel runs here. Coroutines in viewModelScope are still cancelled by the AndroidX
     * ViewModel when it is cleared.
     */
    override fun onCleared() {
    }
}
