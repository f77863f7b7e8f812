/*
 * Picks the composable for one search section by its SearchItemType. Groups and templates share
 * the Groups view along with the current UiState. Companies use Merchants with the mode and with
 * the query as group id. Any other type renders nothing.
 */
package app.merchants.ui

import androidx.compose.runtime.Composable
import ge.tnet.superapp.core.navigation.models.payments.MerchantsModeType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.payments.presentation.merchants.models.SearchItemStateModel
import ge.tnet.superapp.features.payments.presentation.merchants.models.SearchItemType

class SearchSectionContent(
    private val uiState: UiState,
    private val modeType: MerchantsModeType,
    private val query: String?,
) {

    @Composable
    operator fun invoke(type: SearchItemType, data: List<SearchItemStateModel>) {
        when (type) {
            SearchItemType.GROUPS, SearchItemType.TEMPLATES -> {
                Groups(state = uiState, groups = data)
            }

            SearchItemType.COMPANIES -> {
                // A null query becomes an empty groupId here.
                Merchants(
                    mode = modeType,
                    merchants = data,
                    groupId = query.orEmpty()
                )
            }

            else -> {}
        }
    }
}
