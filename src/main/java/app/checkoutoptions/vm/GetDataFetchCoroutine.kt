/*
 * Fetches checkout options from the repository for the product IDs held in screen state.
 */
package app.checkoutoptions.vm

import ge.tnet.superapp.features.payment.presentation.checkoutOptions.vm.CheckoutOptionsScreenViewModel

internal suspend fun CheckoutOptionsScreenViewModel.getDataFetchCoroutine() =
    repository.checkoutOptions(productIds = state.value.productIds)
