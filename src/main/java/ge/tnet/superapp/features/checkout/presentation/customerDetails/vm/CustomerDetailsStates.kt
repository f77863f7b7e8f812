package ge.tnet.superapp.features.checkout.presentation.customerDetails.vm

import customeraction.CustomerDetailsAction
import customerstate.CustomerDetailsField
import customerstate.CustomerDetailsGroup
import ge.tnet.superapp.core.ui.models.UiState
import kotlinx.coroutines.flow.update

/** Loads the payment's customers into the form; a failure shows the error state and its alert. */
internal suspend fun fetchNextState(vm: CustomerDetailsScreenViewModel) {
    vm.repository.getCustomerDetails(vm.paymentArgs.paymentId)
        .onSuccess { customers ->
            vm.state.update { current ->
                current.copy(uiState = UiState.OK, groups = customers.map { customer ->
                    CustomerDetailsGroup(customer.id, customer.title, customer.items.map {
                        CustomerDetailsField(it.payloadKey, it.value, it.placeholder, it.fieldType, it.dataType, it.fieldValidations)
                    })
                })
            }
        }
        .onFailure { fail(vm, it) }
}

/**
 * Sends every customer's filled fields under the customer's id. Once the server has stored them the
 * form is submitted; a refusal keeps the form as filled and shows the server's message.
 */
internal suspend fun submitNextState(vm: CustomerDetailsScreenViewModel) {
    val payload = vm.state.value.groups.associate { group ->
        group.id to group.fields.mapNotNull { field -> field.value?.let { field.payloadKey to it } }.toMap()
    }
    vm.repository.createCustomerDetails(vm.paymentArgs.paymentId, payload)
        .onSuccess { stored ->
            if (stored) vm.state.update { it.copy(uiState = UiState.OK, isSubmitted = true) }
            else fail(vm, IllegalStateException("The customer details were not stored."))
        }
        .onFailure { fail(vm, it) }
}

private fun fail(vm: CustomerDetailsScreenViewModel, error: Throwable) {
    vm.state.update { it.copy(uiState = UiState.Error(error)) }
    vm.actionDispatcher.dispatch(CustomerDetailsAction.DisplayAlert(error.message.orEmpty()))
}
