/*
 * Renders the model picker bottom sheet: a search box, hidden while placeholders are shown, sits
 * above a list of either all models or the current search results. Both composables get the action
 * handler from a composition local and only send user input outward. Query edits go out as
 * ChangeSearchQuery and row taps as ModelSelected. Filtering and selection happen elsewhere and
 * return as a new ModelPickerScreenState. Neither composable keeps local state.
 */
package app.modelpicker.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reservation.days.ManufacturerWithTextConfiguration
import app.reservation.days.ManufacturerWithTextView
import app.search.actions.SearchAction
import app.search.box.SearchBoxComponent
import app.theme.sizes.SuperTheme
import androidx.compose.ui.res.stringResource
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.SearchType
import ge.tnet.superapp.features.state.services.presentation.modelPicker.models.ModelsStateModel
import io.BottomSheetLayoutComponent
import app.ui.action2.ActionHandlerLocal
import modelpicker.state.ModelPickerScreenState
import vehicle.selection.ModelSelected
import vehicle.selection.VehicleModel

@Composable
internal fun ModelPickerContent(state: ModelPickerScreenState) {
    // The search bar and the list share the sheet's content slot. The same theme spacing value
    // sets the sheet's horizontal padding, the gap between list rows and the search bar's bottom
    // padding.
    BottomSheetLayoutComponent(
        title = stringResource(R.string.model_picker_screen_title),
        content = {
            if (!state.showPlaceholders) SearchBar(state.searchQuery)

            ModelPickerList(
                state.showPlaceholders,
                state.models,
                state.searchResult,
                state.selectedModelId
            )
        },
        contentPadding = PaddingValues(horizontal = SuperTheme.LocalSuperImages.current.spacing.value)
    )
}


/**
 * A null searchResult falls back to the full models list. An empty selectedModelId marks no row as
 * selected.
 */
@Composable
internal fun ModelPickerList(
    showPlaceholders: Boolean,
    models: List<ModelsStateModel>,
    searchResult: List<ModelsStateModel>?,
    selectedModelId: String
) {
    val eventSink = ActionHandlerLocal.current
    // The list is capped at 650dp tall, so longer lists scroll within that height.
    LazyColumn(
        modifier = Modifier.heightIn(min = 0.dp, max = 650.dp),
        verticalArrangement = Arrangement.spacedBy(SuperTheme.LocalSuperImages.current.spacing.value)
    ) {
        // An empty (non-null) search result shows the "no results" item; otherwise the search result or all models.
        if (searchResult?.isEmpty() == true) {
            // Reuses the cached lambda from ModelPickerComposableCache as the content of this
            // single item.
            item(
                content = ModelPickerComposableCache.emptyResultsContent
            )
        } else {
            // Example: with searchResult null and 12 models, all 12 rows show; with a 3-entry
            // searchResult, only those 3 show.
            val modelList = searchResult ?: models
            items(modelList.size) {
                // A row is selected only when its id equals selectedModelId and that id is
                // non-empty. This way a model with an empty id is never highlighted when nothing
                // is selected.
                modelList[it].let { model ->
                    ManufacturerWithTextView(
                        configuration = ManufacturerWithTextConfiguration(
                            title = model.title,
                            isSelected = model.id == selectedModelId && selectedModelId.isNotEmpty()
                        ),
                        enableSelectionTint = showPlaceholders,
                    ) {
                        // Sends the tapped model's id and title through the action handler; the
                        // list itself never records the choice.
                        eventSink(ModelSelected(VehicleModel(model.id, model.title)))
                    }
                }
            }
        }
    }
}

/**
 * Shows the given query and reports each edit as ChangeSearchQuery; the clear button appears only
 * while the query is non-empty.
 */
@Composable
fun SearchBar(searchQuery: String) {
    val eventSink = ActionHandlerLocal.current
    SearchBoxComponent(
        modifier = Modifier
            .background(SuperTheme.LocalSuperColors.current.background.primary)
            .padding(
                bottom = SuperTheme.LocalSuperImages.current.spacing.value
            )
        ,
        query = searchQuery,
        onQueryChanged = { eventSink(SearchAction.ChangeSearchQuery(it)) },
        showClearButton = searchQuery.isNotEmpty(),
        searchType = SearchType.RESERVATION_DETAILS
    )
}
