/*
 * Drives the order form by writing into the screen's state flow. Each callback either edits the
 * state directly or goes through request, which runs an API call in scope and hands its data to a
 * step handler. Choices exist only as isSelected flags on the loaded items, so selected and
 * selectedIds read them back from the state. Construction loads the base form at once, so the
 * state's paymentId must already be set when the factory builds this object.
 */
package ge.tnet.superapp.features.checkout.form.details.form.codegen

import com.squareup.moshi.Moshi
import app.ui.action2.ActionDispatcher
import formaction.CheckoutFormAction
import formcontract.CheckoutFormDetailsContract
import formcontract.CheckoutFormDetailsContract.Step
import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.core.data.models.BaseResponseJsonAdapter
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.checkout.form.details.api.CheckoutFormDetailsApi
import ge.tnet.superapp.features.checkout.form.details.api.model.ReservationDataAPIModel
import ge.tnet.superapp.features.checkout.form.details.api.model.ReserveRequestBody
import ge.tnet.superapp.features.checkout.form.details.common.model.CheckoutFormDetailsItemStateModel
import ge.tnet.superapp.features.checkout.form.details.common.model.CheckoutFormDetailsItemType
import ge.tnet.superapp.features.checkout.form.details.common.model.PriceDetailsStateModel
import ge.tnet.superapp.features.checkout.form.details.common.model.toStateModel
import ge.tnet.superapp.features.payment.exeption.PaymentException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.lang.reflect.Type
import retrofit2.Response

/**
 * The order form's steps. Next leaves the resort-and-age step only with both chosen (then loads
 * that resort's tickets for that age), and the ticket step only with a ticket chosen and the card
 * number empty or 8 to 16 digits (then loads the price). Reserve sends the chosen ticket and card
 * number. A refused call shows the server's messages in the snack bar and keeps the step, as does a failed one.
 */
class CheckoutFormDetailsScreenActions(
    private val scope: CoroutineScope,
    private val screen: CheckoutFormDetailsContract,
    private val api: CheckoutFormDetailsApi,
    private val moshi: Moshi,
    private val actionDispatcher: ActionDispatcher,
) : CheckoutFormDetailsContract.Actions {

    /**
     * Every write goes through this cast. screen.state must really be a MutableStateFlow, or each
     * access throws ClassCastException.
     */
    private val state get() = screen.state as MutableStateFlow<CheckoutFormDetailsContract.State>

    init {
        onLoad()
    }

    /**
     * Searches resorts, ages and subscriptions together for the first marked item of the type. It
     * returns null before the form has loaded or when nothing of that type is marked.
     */
    private fun selected(type: CheckoutFormDetailsItemType): CheckoutFormDetailsItemStateModel? =
        state.value.details?.let { it.resorts + it.ages + it.subscriptions.orEmpty() }
            ?.firstOrNull { it.dataKey == type && it.isSelected }

    /**
     * Gives at most one id per item type, for example {resortId, ageId} once both are picked.
     */
    private fun selectedIds() = CheckoutFormDetailsItemType.entries.mapNotNull { selected(it)?.id }.toSet()

    /**
     * Asks for the form without a resort or an age, marks nothing, and starts at the
     * resort-and-age step.
     */
    override fun onLoad() = request(
        call = { api.getFormDetails(state.value.paymentId, null, null) },
        onSuccess = { form -> state.update { it.copy(details = form.toStateModel(emptySet()), step = Step.RESORT_AND_AGE) } },
    )

    /**
     * Does nothing before the form has loaded. Otherwise it marks only the given id among items of
     * that type, lifts that type's missing flag and drops the loaded price.
     */
    override fun onItemSelected(type: CheckoutFormDetailsItemType, id: String) = state.update { current ->
        val details = current.details ?: return@update current
        fun List<CheckoutFormDetailsItemStateModel>.pick() = map { if (it.dataKey == type) it.copy(isSelected = it.id == id) else it }
        current.copy(
            details = details.copy(resorts = details.resorts.pick(), ages = details.ages.pick(), subscriptions = details.subscriptions?.pick()),
            missing = current.missing - type,
            price = null,
        )
    }

    /**
     * Trimming touches only the ends, so "1234 5678" keeps its inner space and later fails the
     * card check.
     */
    override fun onCardNumberChanged(value: String) = state.update {
        it.copy(cardNumber = value.trim(), invalidCardNumber = false, price = null)
    }

    override fun onNext() {
        val current = state.value
        when (current.step) {
            Step.RESORT_AND_AGE -> {
                val resort = selected(CheckoutFormDetailsItemType.RESORT_TYPE)
                val age = selected(CheckoutFormDetailsItemType.AGE_TYPE)
                // Flags every absent choice at once. With a resort picked but no age, only
                // AGE_TYPE is flagged, and the step stays.
                if (resort == null || age == null) {
                    state.update { it.copy(missing = setOfNotNull(
                        CheckoutFormDetailsItemType.RESORT_TYPE.takeIf { resort == null },
                        CheckoutFormDetailsItemType.AGE_TYPE.takeIf { age == null })) }
                    return
                }
                // selectedIds runs inside the update, before details are replaced, so the chosen
                // resort and age stay marked in the reloaded lists.
                request(
                    call = { api.getFormDetails(current.paymentId, resort.id, age.id) },
                    onSuccess = { form -> state.update { it.copy(details = form.toStateModel(selectedIds()), step = Step.TICKET, missing = emptySet()) } },
                )
            }
            Step.TICKET -> {
                val ticket = selected(CheckoutFormDetailsItemType.SUBSCRIPTION_TYPE)
                // An empty card number passes. Otherwise the whole string must be 8 to 16 digits:
                // "12345678" passes, while "1234567" and "1234-5678" fail.
                val validCard = current.cardNumber.isEmpty() || CARD_NUMBER.matches(current.cardNumber)
                if (ticket == null || !validCard) {
                    // The two flags are set independently, so a chosen ticket with a bad card
                    // clears missing and shows only the card error.
                    state.update { it.copy(
                        missing = if (ticket == null) setOf(CheckoutFormDetailsItemType.SUBSCRIPTION_TYPE) else emptySet(),
                        invalidCardNumber = !validCard) }
                    return
                }
                request(
                    call = { api.getPriceDetails(current.paymentId, ticket.id, current.cardNumber.ifEmpty { null }) },
                    onSuccess = { price -> state.update { it.copy(price = PriceDetailsStateModel(price.price), step = Step.SUMMARY) } },
                )
            }
            // The summary step has no next step; onReserve is its way on.
            Step.SUMMARY -> Unit
        }
    }

    /**
     * Moves to the previous Step entry in declaration order and stays on the first, since ordinal
     * 0 minus 1 is coerced back to 0. The validation flags are cleared, but the price and choices
     * are kept.
     */
    override fun onBack() = state.update { current ->
        current.copy(step = Step.entries[(current.step.ordinal - 1).coerceAtLeast(0)], missing = emptySet(), invalidCardNumber = false)
    }

    override fun onReserve() {
        val current = state.value
        val ticket = selected(CheckoutFormDetailsItemType.SUBSCRIPTION_TYPE)
        // Anywhere but the summary step, or with no ticket marked, the call is ignored.
        if (current.step != Step.SUMMARY || ticket == null) return
        // request has already set OK before onSuccess runs, so a false result turns the state into
        // Error.
        request(
            call = { api.reserve(ReserveRequestBody(current.paymentId, ReservationDataAPIModel(ticket.id, current.cardNumber.ifEmpty { null }))) },
            onSuccess = { reserved ->
                if (reserved.result) state.update { it.copy(isReserved = true) }
                else fail(IllegalStateException("The ticket was not reserved."))
            },
        )
    }

    private fun <T> request(call: suspend () -> Response<BaseResponse<T>>, onSuccess: (T) -> Unit) {
        // Loading is set before the coroutine starts, so it shows even if the call finishes at
        // once.
        state.update { it.copy(uiState = UiState.Loading) }
        scope.launch {
            try {
                val response = call()
                val data = response.body()?.data
                // A successful status with null data is handled like an error status.
                if (response.isSuccessful && data != null) {
                    state.update { it.copy(uiState = UiState.OK) }
                    // onSuccess runs inside the try, so an exception thrown while mapping the data
                    // also ends in fail.
                    onSuccess(data)
                } else {
                    fail(PaymentException(runCatching {
                        // Only the errors list is used, so the data type is Any. An empty or
                        // unreadable error body makes runCatching give null errors.
                        BaseResponseJsonAdapter<Any>(moshi, arrayOf<Type>(Any::class.java)).fromJson(response.errorBody()?.string().orEmpty())?.errors
                    }.getOrNull()))
                }
            } catch (e: Exception) {
                fail(e)
            }
        }
    }

    /**
     * Only uiState changes, so the step and the loaded data stay. The snack bar text is the
     * throwable's message, or empty if it has none.
     */
    private fun fail(error: Throwable) {
        state.update { it.copy(uiState = UiState.Error(error)) }
        actionDispatcher.dispatch(CheckoutFormAction.ShowSnackBar(error.message.orEmpty()))
    }

    /** Builds the actions of one view model, in its scope. */
    fun interface Factory {
        fun create(scope: CoroutineScope, screen: CheckoutFormDetailsScreenViewModel): CheckoutFormDetailsScreenActions
    }

    companion object {
        /** A card number: 8 to 16 digits. */
        val CARD_NUMBER = Regex("\\d{8,16}")
    }
}
