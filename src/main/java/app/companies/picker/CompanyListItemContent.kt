/*
 * Renders one company row by index: it reads that company's state and binds its click to dispatch
 * a selection; index must lie within companies.
 */
package app.companies.picker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.company.CompanyItem
import app.ui.action2.ActionDispatcher
import company.CompanyItemState

class CompanyListItemContent(
    private val companies: List<CompanyItemState>,
    private val dispatcher: ActionDispatcher,
) {
    @Composable
    public operator fun invoke(item: LazyItemScope, index: Int) {
        CompanyItem(
            configurationState = companies[index],
            selectCompany = MivaVelItemClick(dispatcher, companies[index]),
        )
    }
}
