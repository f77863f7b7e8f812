/*
 * Groups one passenger's form fields by index, with template checkbox and button display flags.
 */
package passenger.details

data class PassengerDetailsSection(
    val index: Int,
    val isTemplateChecked: Boolean,
    val isTemplateCheckedEnabled: Boolean,
    val isTeenager: Boolean,
    val displayTemplatesButton: Boolean,
    val templatesDisplayName: String?,
    val passengerDetails: List<PassengerDetails>,
)
