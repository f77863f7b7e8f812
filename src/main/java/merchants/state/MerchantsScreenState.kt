/*
 * Holds the whole merchants screen state in one immutable data class. Every field has a default,
 * so a no-argument instance is the starting state. Changes are made through copy, and equality
 * compares all fields.
 */
package merchants.state

import app.category.CategoryItemConfiguration
import ge.tnet.superapp.core.navigation.models.payments.MerchantsModeType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.payments.models.merchants.response.search.SearchItemModel
import ge.tnet.superapp.features.payments.presentation.merchants.models.SearchStateModel
import search.state.SearchProcessState

/**
 * At the start the merchant lists are empty, page is 0 and canLoadMore is true, so paging begins
 * open. searchProcessState starts as Idle, and the mock-data and auto-focus flags start false.
 */
data class MerchantsScreenState(
    val state: UiState = UiState.OK,
    val mode: MerchantsModeType = MerchantsModeType.VIEW,
    val isSearch: Boolean = false,
    val isCurrentlyFocused: Boolean = true,
    val merchantsCategoryId: String = "",
    val merchants: List<SearchItemModel> = emptyList(),
    val paymentsItems: List<CategoryItemConfiguration> = emptyList(),
    val isMockedDataDisplayed: Boolean = false,
    val canLoadMore: Boolean = true,
    val isLoadingMore: Boolean = false,
    val page: Int = 0,
    val searchQuery: String = "",
    val previousSearchQuery: String = "",
    val searchProcessState: SearchProcessState = SearchProcessState.Idle,
    val foundItems: List<SearchStateModel> = emptyList(),
    val groupId: String = "",
    val alreadyAutoFocused: Boolean = false,
    val autoFocusOnSearch: Boolean = false,
)
