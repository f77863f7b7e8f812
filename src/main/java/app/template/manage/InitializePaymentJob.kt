/*
 * Starts payment of the loaded template and, on success, navigates to checkout. It builds a single
 * payment entry from the template and the debt value held in state. It then asks the repository to
 * initialize that payment and routes the returned payment id to the checkout screen.
 */
package app.template.manage

import app.navigation.args.CheckoutScreenRoute
import app.payment.model.PaymentCategory
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.data.model.CardProcessingType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.manageTemplate.vm.ManageTemplateScreenViewModel
import get.tnet.superapp.features.groups.and.templates.api.models.templates.PayTemplateModel
import get.tnet.superapp.features.groups.and.templates.api.models.templates.TemplateItemResponse
import kotlinx.coroutines.flow.update

internal suspend fun ManageTemplateScreenViewModel.initializePaymentJob(data: TemplateItemResponse) {
  // A missing template id goes through orEmpty, and a missing payment type defaults to utility
  // payment. The amount is the state's debt value converted to Double.
  val pay = PayTemplateModel(
    id = data.template?.id.orEmpty(),
    type = data.template?.paymentType ?: PaymentCategory.utility_payment,
    amount = state.value.debtValue.toDouble(),
  )
  val payments = listOf(pay)
  val response = templatesRepository.initializePayment(payments)
  // The returned payment id is used in the checkout route, and the template card-processing type
  // is attached to it.
  response.onSuccess { data ->
    state.update { it.copy(state = UiState.OK) }
    //Navigate to checkout screen:
    val route = CheckoutScreenRoute.buildRoute(
      paymentId = data.paymentId,
      cardProcessingType = CardProcessingType.TEMPLATE
    )
    actionDispatcher.dispatch(
      action = NavigateAction(destination = route)
    )
  }
  response.onFailure { error: Throwable ->
    state.update { it.copy(state = UiState.Error(error)) }
  }
}
