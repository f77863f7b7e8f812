/*
 * Wraps a PassengerDetails as a no-argument function that, when invoked, passes its passengerField
 * to the result callback.
 */
package railway.passenger.info

import passenger.details.PassengerDetails
import passenger.details.PassengerField

internal class ActionInvoker(private val action: PassengerDetails, private val onResult: (PassengerField) -> Unit) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        onResult(action.passengerField)
    }
}
