package customerstate

import ge.tnet.superapp.core.ui.models.UiState
import timer.TimerDuration

/**
 * The customer-details form: one group of fields per customer of the payment, whether every field
 * is filled as its validations ask, the countdown to the payment's timeout and the load state.
 */
data class CustomerDetailsState(
    val uiState: UiState = UiState.OK,
    val timeoutSeconds: Long = 0,
    val timer: TimerDuration? = null,
    val groups: List<CustomerDetailsGroup> = emptyList(),
    val isValid: Boolean = false,
    val isSubmitted: Boolean = false,
)

data class CustomerDetailsGroup(val id: String, val title: String, val fields: List<CustomerDetailsField>)

data class CustomerDetailsField(
    val payloadKey: String,
    val value: String?,
    val placeholder: String,
    val fieldType: String,
    val dataType: String,
    val fieldValidations: List<String>,
)
