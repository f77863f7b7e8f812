/*
 * Turns the selected templates into payment requests, asks the templates repository to start one
 * payment for all of them, and then either navigates to checkout or pops the back stack and
 * records the error. The loader is switched off on both paths.
 */
package melvanor

import app.navigation.args.CheckoutScreenRoute
import app.payment.model.PaymentCategory
import app.ui.action2.NavigateAction
import app.ui.action2.PopBackStackAction
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.model.CardProcessingType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.vm.MelsaRixScreenViewModel
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model.TemplatesListStateModel
import get.tnet.superapp.features.groups.and.templates.api.models.templates.PayTemplateModel
import kotlinx.coroutines.flow.update

internal suspend fun InitializePaymentCoroutine(
    viewModel: MelsaRixScreenViewModel,
    selectedTemplates: List<TemplatesListStateModel>
) {
    // Every selected template is sent as a utility payment, whatever its own type, and its amount
    // is inputDebt converted to Double.
    val templateModels: List<PayTemplateModel> = selectedTemplates.map { state ->
        PayTemplateModel(
            id = state.id,
            type = PaymentCategory.utility_payment,
            amount = state.inputDebt.toDouble()
        )
    }

    // Suspends until the repository answers; on success the result carries the paymentId that the
    // checkout route needs.
    val result = viewModel.templatesRepository.initializePayment(templateModels)

    result.onSuccess { initializePaymentResult ->
        viewModel.state.update { it.copy(showLoader = false) }
        // The title comes from a string resource read through the view model's context, and card
        // processing is tagged GROUPS_AND_TEMPLATES.
        val checkoutScreenRoute = CheckoutScreenRoute.buildRoute(
            title = viewModel.context.getString(R.string.dashboard_bottom_navigation_payments_text),
            paymentId = initializePaymentResult.paymentId,
            cardProcessingType = CardProcessingType.GROUPS_AND_TEMPLATES
        )
        viewModel.actionDispatcher.dispatch(
            action = NavigateAction(checkoutScreenRoute)
        )
    }

    // On failure the back stack is popped first, then the error is written to the state.
    result.onFailure { error ->
        viewModel.actionDispatcher.dispatch(PopBackStackAction)
        // The error and showLoader = false go into one update, so observers see both changes
        // together.
        viewModel.state.update { state -> state.copy(state = UiState.Error(error), showLoader = false) }
    }
}
