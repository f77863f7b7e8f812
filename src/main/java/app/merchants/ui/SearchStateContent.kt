/*
 * Binds one SearchStateModel to a section renderer: a lazy-list item draws that section by passing
 * the model's type and items to sectionContent, whose signature matches SearchSectionContent's
 * invoke.
 */
package app.merchants.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ge.tnet.superapp.features.payments.presentation.merchants.models.SearchItemStateModel
import ge.tnet.superapp.features.payments.presentation.merchants.models.SearchItemType
import ge.tnet.superapp.features.payments.presentation.merchants.models.SearchStateModel

class SearchStateContent(
    private val sectionContent: @Composable (SearchItemType, List<SearchItemStateModel>) -> Unit,
    private val model: SearchStateModel
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        sectionContent(model.type, model.items)
    }
}
