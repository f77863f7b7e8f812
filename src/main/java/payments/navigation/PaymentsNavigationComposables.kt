/*
 * Supplies the composable bodies the payments navigation graph renders for its screens and for a
 * price breakdown bottom sheet. Each body reads its values from the NavBackStackEntry arguments,
 * gets a Hilt view model where it needs one, and passes state or args to the screen composable.
 * The merchants body does the most: on entry it registers its view model as an interceptor on that
 * view model's dispatcher. Then, if the state holds no merchants, templates or groups, it either
 * settles the list state or fills in placeholders and dispatches a load.
 */
package payments.navigation

import app.navigation.decodeUrlArgument
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import app.category.CategoryItemConfiguration as MerchantItem
import app.category.CardType as MerchantItemType
import app.list.ListState
import app.merchants.actions.MerchantsAction
import app.merchants.ui.MerchantsScreen
import app.payment.screen2.PaymentScreen
import app.payment.layout.PaymentsDashboardScreen
import topup.ConfirmPaymentArgs as PriceBreakdownArgs
import ge.tnet.superapp.features.payments.model.PriceBreakDownItem as PriceBreakdownItem
import app.topup.ConfirmPaymentContent as PriceBreakdownBottomSheet
import app.templates.TemplatesScreen
import app.ui.locals.LocalDashboardStartFlag
import ge.tnet.superapp.core.navigation.models.payments.MerchantsModeType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.payments.presentation.dashboard.vm.PaymentsDashboardScreenViewModel
import ge.tnet.superapp.features.payments.presentation.merchants.vm.MerchantsScreenViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

object PaymentsNavigationComposables {
    val dashboardScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val startFlag = LocalDashboardStartFlag.current
        val viewModel: PaymentsDashboardScreenViewModel = hiltViewModel()
        LaunchedEffect(Unit) {
            // LaunchedEffect(Unit) runs once each time this destination enters composition. The
            // load is launched in viewModelScope, so it keeps running after the destination leaves
            // composition.
            viewModel.viewModelScope.launch {
                viewModel.load(startFlag)
            }
        }
        PaymentsDashboardScreen()
    }

    val merchantsScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        val viewModel: MerchantsScreenViewModel = hiltViewModel()
        val state = viewModel.state.collectAsStateWithLifecycle()
        val mode = entry.arguments?.getParcelable<MerchantsModeType>("mode")
            ?: throw NullPointerException("parcel value not found")
        // The remaining arguments are read but not used by this screen.
        val isSearch = entry.arguments?.getBoolean("isSearch") ?: false
        val merchantsCategoryId = entry.arguments?.getString("merchantsCategoryId")?.let { it.decodeUrlArgument() }
        val groupId = entry.arguments?.getString("groupId")?.let { it.decodeUrlArgument() }
        val autoFocusOnSearch = entry.arguments?.getBoolean("autoFocusOnSearch") ?: false
        LaunchedEffect(mode) {
            // Timber.tag applies only to the next log call, so the debug line below is logged
            // under this tag.
            Timber.tag("MActionDispatcherRegistry")
            Timber.d("addInterceptor()")
            val dispatcher = viewModel.dispatcher
            // The view model is registered as an interceptor under a fixed key each time the mode
            // argument changes, before any action is dispatched below.
            dispatcher.putInterceptor("MerchantsScreenViewModel", viewModel)
            val stateFlow = viewModel.state
            // Runs only for an empty state in one of the four listed modes. The mode checked is
            // the one already held in the state, not the navigation argument read above.
            if (stateFlow.value.merchants.isEmpty() && stateFlow.value.templates.isEmpty() &&
                stateFlow.value.groups.isEmpty() &&
                (stateFlow.value.mode == MerchantsModeType.VIEW ||
                    stateFlow.value.mode == MerchantsModeType.CREATE ||
                    stateFlow.value.mode == MerchantsModeType.CREATE_FROM_TEMPLATES_AND_GROUPS ||
                    stateFlow.value.mode == MerchantsModeType.CREATE_FROM_GROUP)
            ) {
                // When loading has finished, only the list state is recomputed. With no merchants,
                // a non-empty search query gives NothingFound and otherwise Empty.
                if (stateFlow.value.isLoaded) {
                    stateFlow.update {
                        it.copy(
                            listState = if (stateFlow.value.merchants.isNotEmpty()) {
                                ListState.Items(stateFlow.value.listTitle, stateFlow.value.listSubtitle)
                            } else if (stateFlow.value.searchQuery.length > 0) {
                                ListState.NothingFound
                            } else {
                                ListState.Empty
                            }
                        )
                    }
                } else {
                    // Placeholder items are shown while the merchants load.
                    stateFlow.update {
                        // An empty categoryId gives CATEGORY cards and any other id gives COMPANY
                        // cards. For example, categoryId "" yields 4 CATEGORY placeholders, while
                        // categoryId "12" yields 20 COMPANY ones.
                        val type = if (stateFlow.value.categoryId.length == 0) {
                            MerchantItemType.CATEGORY
                        } else {
                            MerchantItemType.COMPANY
                        }
                        val count = if (type == MerchantItemType.CATEGORY) 4 else 20
                        val list = ArrayList<MerchantItem>(count)
                        repeat(count) {
                            list.add(
                                MerchantItem(
                                    "",
                                    type,
                                    "",
                                    "MOCKED MERCHANT TITLE",
                                    "MOCKED MERCHANT DESCRIPTION",
                                    false,
                                    false
                                )
                            )
                        }
                        // The placeholder list, the Loading state and the isPlaceholder flag are
                        // set together in one state update.
                        it.copy(uiState = UiState.Loading, merchants = list, isPlaceholder = true)
                    }
                    // Dispatched after both the interceptor registration and the placeholder
                    // update, so both are in place when the load action is handled.
                    dispatcher.dispatch(MerchantsAction.Load)
                }
            }
        }
        MerchantsScreen(state.value)
    }

    val paymentScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        PaymentScreen()
    }

    val templatesScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TemplatesScreen()
    }

    /**
     * The items list is required, and a missing one throws. The phone number, amount and total are
     * URL-decoded and default to empty strings.
     */
    val priceBreakdownSheet: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { entry ->
        val phoneNumber = entry.arguments?.getString("phoneNumber")?.let { it.decodeUrlArgument() } ?: ""
        val amount = entry.arguments?.getString("amount")?.let { it.decodeUrlArgument() } ?: ""
        val priceBreakDownItems = entry.arguments?.getParcelableArrayList<PriceBreakdownItem>("priceBreakDownItems")
            ?: throw NullPointerException("parcel value not found")
        val total = entry.arguments?.getString("total")?.let { it.decodeUrlArgument() } ?: ""
        PriceBreakdownBottomSheet(PriceBreakdownArgs(phoneNumber, amount, total, priceBreakDownItems))
    }
}
