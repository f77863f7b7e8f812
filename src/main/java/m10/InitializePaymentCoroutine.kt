/*
 * Starts a payment for the chosen templates and, on success, marks the screen OK and navigates to
 * checkout for the returned payment id. Failures go to the view model's error handler and leave
 * the state untouched here.
 */
package m10

import app.navigation.args.CheckoutScreenRoute
import app.payment.model.PaymentCategory
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.data.model.CardProcessingType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.model.GroupDetailsStateModel
import get.tnet.superapp.features.groups.and.templates.api.models.templates.PayTemplateModel
import kotlinx.coroutines.flow.update
import ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.vm.GroupDetailsScreenViewModel

internal suspend fun InitializePaymentCoroutine(model: GroupDetailsScreenViewModel, templates: List<GroupDetailsStateModel>) {
    model.templatesRepository.initializePayment(
        templates = templates.map {
            // Each template becomes one utility payment whose amount is its inputDebt as a Double;
            // an empty list is still sent.
            PayTemplateModel(
                id = it.id,
                type = PaymentCategory.utility_payment,
                amount = it.inputDebt.toDouble()
            )
        }
    )
        .onSuccess {
            // The state is set to OK before navigation is dispatched.
            model.state.update {
                it.copy(
                    uiState = UiState.OK,
                )
            }
            model.actionDispatcher.dispatch(
                NavigateAction(
                    CheckoutScreenRoute.buildRoute(
                        paymentId = it.paymentId,
                        cardProcessingType = CardProcessingType.GROUP
                    )
                )
            )
        }
        .onFailure(model::emitError)
}
