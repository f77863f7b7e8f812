/*
 * Builds the company picker bottom sheet from screen state: a title, an optional search box, and a
 * height-capped list of matching companies or an empty-state row. User input leaves through the
 * ambient action dispatcher, with query edits as ChangeSearchQuery and row clicks as
 * SelectCompany. The sheet keeps no state of its own and redraws from each new MivaVelScreenState.
 */
package app.companies.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.search.box.SearchBoxComponent
import app.theme.sizes.SuperTheme
import io.BottomSheetLayoutComponent
import company.CompanyItemState
import company.picker.MivaVelScreenState
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.SearchType
import ge.tnet.superapp.core.ui.models.UiState
import app.ui.action2.ActionHandlerLocal
@Composable
fun showCompanyList(companies: List<CompanyItemState>) {
    val dispatcher = ActionHandlerLocal.current
    // Height is bounded to 0–650 dp so the list scrolls inside the sheet, which is created with
    // isScrollable set to false.
    LazyColumn(modifier = Modifier.heightIn(0.dp, 650.dp)) {
        if (companies.isEmpty()) {
            item(content = MivaVelConstants.noResultItem)
        } else {
            val companyContent = CompanyListItemContent(companies, dispatcher)
            // Keys are null, so rows are identified by position; NullKeyProvider yields null for
            // every company, so all rows share one content type.
            items(
                count = companies.size,
                key = null,
                contentType = IndexedItemContent(companies, NullKeyProvider),
                itemContent = { index -> companyContent(this, index) },
            )
        }
    }
}

@Composable
fun showSearchBar(searchQuery: String) {
    val dispatcher = ActionHandlerLocal.current

    SearchBoxComponent(
        modifier = Modifier.background(SuperTheme.LocalSuperColors.current.backgrounds.main),
        query = searchQuery,
        onQueryChanged = SearchQueryChangeHandler(dispatcher),
        showBackButton = false,
        showClearButton = false,
        searchType = SearchType.RESERVATION_DETAILS,
    )
}

@Composable
fun showPickerSheet(state: MivaVelScreenState) {
    BottomSheetLayoutComponent(
        title = stringResource(R.string.company_picker_screen_title),
        content = {
            if (!state.displayPlaceholders) {
                // The search box is hidden while placeholders are shown, but the list below is
                // still rendered.
                showSearchBar(state.searchQuery)
            }
            showCompanyList(state.searchResult)
        },
        isLoading = state.uiState == UiState.Loading,
        onBack = null,
        isScrollable = false,
        contentPadding = PaddingValues(horizontal = SuperTheme.LocalSuperImages.current.spacing.horizontal),
    )
}
