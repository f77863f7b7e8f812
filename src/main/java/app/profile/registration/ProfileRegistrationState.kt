package app.profile.registration

import ge.tnet.superapp.core.data.model.FlowType
import ge.tnet.superapp.core.data.model.Gender
import ge.tnet.superapp.core.ui.models.UiState
import java.util.Date

/**
 * State of the profile registration screen (name, birth date, gender, phone), written from
 * ProfileRegistrationViewModel, its screen and MergeUserProfileCoroutine, in the order the view
 * model passes it.
 */
data class ProfileRegistrationState(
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
    /** The account's trusted phones; with two or more the screen offers a choice. */
    val phoneNumberList: List<String>,
    val mergeToken: String?,
    /** Platforms the user picked to join when merging accounts. */
    val selectedAddedPlatformsAfterMerge: List<String>,
)
