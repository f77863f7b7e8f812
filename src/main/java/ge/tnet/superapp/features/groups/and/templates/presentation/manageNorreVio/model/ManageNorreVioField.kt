/*
 * Defines the four template inputs, each with its label and validation-message resources, a
 * maximum length, an optional flag and a Field id. The mapper builds each input model from the
 * label, and isInputsValid uses maxCharLimit and isOptional to judge that input's text.
 */
package ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.model

import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.models.ResponseError

/**
 * Entry order sets the order of the built inputs, because manageNorreVioInputModel maps entries
 * in declaration order. field ties each input to its ResponseError.ErrorField.
 */
enum class ManageNorreVioField(
    val id: Field,
    val labelStringResId: Int,
    val fieldValidationMessageResId: Int,
    val maxCharLimit:Int = 0,
    val isOptional:Boolean,
    val field: ResponseError.ErrorField,
){
    /**
     * The limit is 11 and the entry is optional, so isInputsValid accepts empty text or up to 11
     * characters; a 12-character value fails.
     */
    PERSONAL_NUMBER(
        id = Field.PERSONAL_NUMBER,
        labelStringResId = R.string.manage_car_template_screen_personal_number_input_label,
        fieldValidationMessageResId =R.string.manage_car_template_personal_number_input_validation_message,
        maxCharLimit = 11,
        isOptional=true,
        field = ResponseError.ErrorField.personal_number
    ),
    /**
     * In every edit mode the mapper disables this input, whatever value it holds.
     */
    VEHICLE_NUMBER(
        id = Field.VEHICLE_NUMBER,
        labelStringResId = R.string.manage_car_template_screen_vehicle_number_input_label,
        fieldValidationMessageResId =R.string.manage_car_template_vehicle_number_input_validation_message,
        maxCharLimit = 20,
        isOptional=true,
        field = ResponseError.ErrorField.vehicle_number
    ),
    PASSPORT_NUMBER(
        id = Field.PASSPORT_NUMBER,
        labelStringResId = R.string.manage_car_template_screen_passport_number_input_label,
        fieldValidationMessageResId =R.string.manage_car_template_passport_number_input_validation_message,
        maxCharLimit = 20,
        isOptional=true,
        field = ResponseError.ErrorField.passport_number
    ),
    /**
     * Filled from the mapper's name argument, it stays enabled in every mode and never shows a
     * trailing icon.
     */
    TITLE(
        id = Field.TITLE,
        labelStringResId = R.string.manage_car_template_screen_name_input_label,
        fieldValidationMessageResId =R.string.manage_car_template_name_input_validation_message,
        maxCharLimit = 20,
        isOptional=true,
        field = ResponseError.ErrorField.title
    )

}
