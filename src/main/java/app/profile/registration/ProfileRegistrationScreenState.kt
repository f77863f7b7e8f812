/*
 * Holds the whole profile registration screen as one value; as a data class it compares by value
 * and updates through copy().
 */
package app.profile.registration

import ge.tnet.superapp.core.data.model.FlowType
import ge.tnet.superapp.core.data.model.Gender
import ge.tnet.superapp.core.ui.models.UiState
import java.util.Date

/**
 * selectedDate, smsCode and mergeToken are nullable; every other field needs a value at
 * construction, since none has a default.
 */
data class ProfileRegistrationScreenState(

    val selectedGender: Gender,
    val flowType: FlowType,

    val state: UiState,

    val selectedDate: Date?,
    val openDatePicker: Boolean,

    val phoneNumber: String,
    val username: String,
    val email: String,

    val phoneNumberInputEnabled: Boolean,
    val usernameInputEnabled: Boolean,

    val smsCode: String?,

    val canProceed: Boolean,

    val phoneNumberListInitially: List<String>,
    val mergeToken: String?,
    val selectedPlatforms: List<String>

)
