package validation

import passenger.details.PassengerDetailsSection
import passenger.details.PassengerField

/*
 * Whether the railway passenger step can go on (written from its delegates' calls): every passenger
 * needs a first and last name and an 11-digit personal number; the phone number is optional.
 */

/** Every passenger has all required fields filled in. */
fun List<PassengerDetailsSection>.isFilled(): Boolean = isNotEmpty() && all { section ->
    section.passengerDetails.filter { it.passengerField != PassengerField.PHONE_NUMBER }.all { it.value.isNotBlank() }
}

/** Filled in, and every personal number has 11 digits. */
fun List<PassengerDetailsSection>.isValid(): Boolean = isFilled() && all { section ->
    section.passengerDetails.filter { it.passengerField == PassengerField.PERSONAL_NUMBER }.all { it.value.matches(Regex("\\d{11}")) }
}
