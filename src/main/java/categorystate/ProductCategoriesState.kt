package categorystate

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.product.categories.api.models.ProductCategory

/** The Products tab: the load state, the section title and the category cards. */
data class ProductCategoriesState(
    val uiState: UiState = UiState.Loading,
    val title: String = "",
    val categories: List<ProductCategory> = emptyList(),
)
