/*
 * Gives RailwayErrorFactory a status, a body and an expected error class, then checks the
 * exception it builds. A validation error on an indexed passengers field becomes a
 * PassengerValidationException with the index and field split out. Other fields and plain-text
 * bodies keep the requested class, with the first message or the body as the message.
 */
package errors

import network.NetworkModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** How a failed railway call becomes the exception its screen reads. */
class RailwayErrorFactoryTest {

    private val factory = RailwayErrorFactory(NetworkModule.moshi())

    /**
     * Builds the error envelope with a single validation error, so the cases differ only in the
     * field and the message.
     */
    private fun body(field: String, message: String) =
        """{"data":null,"errors":[{"type":"validation","field":"$field","messages":["$message"]}]}"""

    @Test
    fun passengerFieldErrorsCarryTheirIndexAndField() {
        val error = factory.create(422, body("passengers.2.last_name", "Required"), RailwayError.CreatePassengerTemplate::class)
        val fields = (error as RailwayException.PassengerValidationException).errorMessages
        assertEquals(listOf(RailwayException.PassengerFieldError(2, "last_name", "Required")), fields)
    }

    @Test
    fun otherFailuresKeepTheKindAndTheFirstMessage() {
        val notAPassenger = factory.create(422, body("passengers", "Enter 2 passengers."), RailwayError.CreatePassengerTemplate::class)
        assertTrue(notAPassenger is RailwayError.CreatePassengerTemplate)
        assertEquals("Enter 2 passengers.", notAPassenger.message)

        val subscribe = factory.create(422, body("phone_number", "Bad phone"), RailwayError.Subscribe::class)
        assertTrue(subscribe is RailwayError.Subscribe)
        assertEquals("Bad phone", subscribe.message)

        val plain = factory.create(500, "Server down", RailwayError.Subscribe::class)
        assertEquals("Server down", plain.message)
    }
}
