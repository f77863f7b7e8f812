/*
 * Decides whether a single input's value is valid from its data type and required flag.
 */
package app.cart.validation

import singleinput.DataType
import singleinput.SingleInputStateModel
import util.validation.isPhoneNumber
import util.validation.isValidEmail

fun SingleInputStateModel.isValidInput(): Boolean {
    return when (dataType) {
        DataType.EMAIL -> value.isValidEmail()
        DataType.MOBILE -> {
            // Mobile values must be exactly 11 characters that parse as a Long.
            value.isNotEmpty() && value.length == 11 && value.toLongOrNull() != null
        }
        DataType.PHONE -> value.isPhoneNumber()
        else -> {
            if (required) value.isNotEmpty() else true
        }
    }
}
