/*
 * Holds the product categories screen state and refreshes it from the categories data source in
 * response to actions. The state starts with twenty blank placeholder categories. Construction
 * dispatches Load, and onAction handles Load by marking the state Loading and starting getData.
 * getData runs on the IO dispatcher and may wait first. On success it replaces the title and
 * categories, and on failure it records the error. onAction returns null for the actions it
 * consumes and hands back any other action.
 */
package ge.tnet.superapp.features.product.categories.presentation.vm

import androidx.lifecycle.viewModelScope
import app.navigation.actions2.ActionScreenReselected
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.categories.actions.ProductCategoriesAction
import categorystate.ProductCategoriesState
import dispatchers.AddressDispatchers
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.image.ImageSizeModel
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.product.categories.api.models.ProductCategory
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import product.categories.repository.ProductCategoriesDataSource

class ProductCategoriesViewModel(actionDispatcher: ActionDispatcher,
                                 private val categoriesRepository: ProductCategoriesDataSource,
                                 private val dispatcherProvider: AddressDispatchers
) : SuperViewModel(actionDispatcher) {

    private val _state: MutableStateFlow<ProductCategoriesState> = run {
        // Placeholder items shown until the real categories arrive
        val list = mutableListOf<ProductCategory>(
        )

        // Adds twenty entries, each with an empty id and title and an image whose ImageSizeModel
        // is SQUARE, 100, 100.
        for (i in 0 until 20) {
            list.add(ProductCategory(
                    id = "",
                    item_ratio = ImageType.SQUARE,
                    title = "",
                    image = ImageModel(
                        null,
                        "",
                        ImageSizeModel(
                            ImageType.SQUARE,
                            100,
                            100),
                        null)))
        }

        MutableStateFlow(ProductCategoriesState(categories = list))
    }
    val state: MutableStateFlow<ProductCategoriesState> get() = _state

    init {
        actionDispatcher.dispatch(ProductCategoriesAction.Load)
    }

    private fun getData(addDelay: Long) {
        viewModelScope.launch(dispatcherProvider.io) {
            delay(addDelay)

            // The flag is true whenever categories is non-empty. Because the twenty placeholders
            // count, it is already true on the first load.
            categoriesRepository.categories(_state.value.categories.isNotEmpty()).let { it ->
                it.onSuccess { response ->
                    _state.update {
                        it.copy(uiState = UiState.OK, title = response.title, categories = response.items)
                    }
                }
                // Success and failure are handled separately. On failure the previous title and
                // categories, including any placeholders, stay in place and only uiState changes.
                it.exceptionOrNull()?.let { error ->
                    _state.update { it.copy(uiState = UiState.Error(error)) }
                }
            }
        }
    }

    /**
     * Consumed actions return null. Anything unhandled is returned unchanged, including a
     * reselection of any route other than "Products".
     */
    override fun onAction(action: Action): Action? {
        when (action) {
            is ActionScreenReselected -> when (action.route) {
                "Products" -> {
                    getData(addDelay = 0)
                    return null
                }
                else -> return action

            }
            is ProductCategoriesAction.Load -> {
                _state.update { it.copy(uiState = UiState.Loading) }
                getData(addDelay = 0)
                return null
            }

            is ProductCategoriesAction.Refresh -> {
                _state.update { it.copy(uiState = UiState.Refreshing) }
                // Refresh waits 1000 ms before fetching, while uiState already shows Refreshing.
                getData(addDelay = 1000)
                return null
            }
            else -> return action
        }
    }
}
