/*
 * Renders one user-detail row, choosing its input by the detail's field type and then by its
 * keyboard type. A "select" detail shows a read-only address picker bound to the screen state's
 * address, and a click goes to AddressSelectClickHandler. A Phone keyboard type shows a phone
 * number input, and any other detail shows a generic text field. Edits are not stored here: each
 * one is dispatched as an action, and the field always shows the value the detail model holds.
 */
package paymentsummary

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import ge.tnet.superapp.R
import ge.tnet.superapp.features.payment.models.checkout.details.DetailStateModel
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.layout.fillMaxWidth
import phoneinput.PhoneNumberInput
import selectinput.SelectInput
import app.payment.state.PaymentSummaryScreenState
import app.ui.action2.ActionDispatcher
import app.theme.sizes.LocalSuperImages

/**
 * Rows index into models, so it must be the same filtered list whose size set the item count.
 */
internal class DetailsItemContent(
    private val models: List<DetailStateModel>,
    private val state: PaymentSummaryScreenState,
    private val eventSink: ActionDispatcher
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        with(scope) {
            // The lazy list's count keeps index in range; any other index throws
            // IndexOutOfBoundsException.
            val detail = models[index]
            val modifier = Modifier.padding(horizontal = LocalSuperImages.current.spacing.contentPadding)
            Column(modifier = modifier) {
                // "select" fields are picked from a list instead of being typed in
                if (detail.fieldType == "select") {
                    val label = stringResource(R.string.payment_summary_screen_address_input)
                    // The value comes from the screen state rather than the detail, so every
                    // select detail shows the same address.
                    SelectInput(
                        label = label,
                        value = state.address,
                        readOnly = true,
                        onClick = AddressSelectClickHandler(eventSink, state)
                    )
                    AddressFieldFooter()
                } else {
                    when (detail.keyboardType) {
                        // Details with a Phone keyboard type are rendered as a phone number input,
                        // and changes go to PhoneNumberChangeHandler.
                        KeyboardType.Phone -> {
                            val fieldModifier = Modifier.fillMaxWidth()
                            val value = detail.value
                            val label = stringResource(R.string.topup_field_phone_number_label)
                            // A null value shows as an empty field, the error flag is true
                            // whenever an error text exists, and the Next IME action does nothing.
                            PhoneNumberInput(
                                modifier = fieldModifier,
                                value = value ?: "",
                                onValueChange = PhoneNumberChangeHandler(eventSink, detail),
                                isError = detail.error != null,
                                error = detail.error,
                                label = label,
                                imeAction = ImeAction.Next,
                                onImeAction = NoOpAction
                            )
                        }

                        else -> {
                            val fieldModifier = Modifier.fillMaxWidth()
                            val keyboardType = detail.keyboardType
                            val value = detail.value
                            val placeholder = detail.placeholder
                            val error = detail.error
                            // Keyboard type, placeholder and error pass through unchanged, and
                            // edits go to DetailTextChangeHandler.
                            DetailInputField(
                                modifier = fieldModifier,
                                value = value ?: "",
                                onValueChange = DetailTextChangeHandler(eventSink, detail),
                                error = error,
                                placeholder = placeholder,
                                keyboardType = keyboardType
                            )
                        }
                    }
                }
            }
        }
    }
}
