/*
 * Adds a suspend step to the product details view model that asks the repository for a link to the
 * current product and turns the result into a state update.
 */
package product.details.vm

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.dashboard.presentation.product.models.CreateDynamicLinkModel
import ge.tnet.superapp.features.product.details.presentation.product.vm.ProductDetailsScreenViewModel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update

/**
 * Runs on IO. On success it stores the link and shares it. Any failure goes to handleError.
 */
suspend fun ProductDetailsScreenViewModel.createDynamicLink() {
    withContext(dispatchers.io) {
        // The path sent is the lowercase form of the type constant.
        val type = "PRODUCT".lowercase()

        // withContext hands back the repository result, so fold and the state updates run on the
        // caller's context, not on IO.
        repository.createDynamicLink(productId = state.value.productId, path = type)
    }.fold(onSuccess = { dynamicLinkModel: CreateDynamicLinkModel ->
        state.update {
            it.copy(
                uiState = UiState.OK,
                dynamicLink = dynamicLinkModel.url,
            )
        }

        if (dynamicLinkModel.url.isNotEmpty()) {
            // An empty url still sets the state to OK, but nothing is shared.
            shareProduct()
        }
    }, onFailure = {
        this.handleError(it)
    })
}
