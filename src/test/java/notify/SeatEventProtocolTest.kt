/*
 * Parses raw seat-selection socket messages with a plain Moshi adapter for EventModel. It checks
 * that each EventType label yields its own subtype with its own EventData shape. Unknown labels,
 * and a reservation lacking EventData, must fail with JsonDataException.
 */
package notify

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import ge.tnet.superapp.core.data.model.seatSelection.EventStatusType
import ge.tnet.superapp.features.cinema.common.model.seatSeletion.EventModel
import ge.tnet.superapp.features.cinema.common.model.seatSeletion.EventType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The cinema seat-selection socket events: each "EventType" label reads as its own model. */
class SeatEventProtocolTest {

    private val events = Moshi.Builder().build().adapter(EventModel::class.java)

    @Test
    fun eachLabelReadsItsOwnPayload() {
        val reserved = events.fromJson(
            """{"EventType":"reservation","EventStatus":"success","Timer":{"Start":1700000000,"Duration":600,"SecondsLeft":540.5},"EventData":17}"""
        ) as EventModel.ReservationModel
        assertEquals(17, reserved.eventData)
        assertEquals(EventStatusType.SUCCESS, reserved.eventStatus)
        // The fractional SecondsLeft is kept exactly, with zero tolerance.
        assertEquals(540.5, reserved.timer!!.secondsLeft, 0.0)

        val released = events.fromJson("""{"EventType":"unreservation","EventStatus":"pending","EventData":"A-17"}""")
        assertEquals("A-17", (released as EventModel.UnreservedModel).eventData)
        // With no Timer in the message, timer is null.
        assertNull(released.timer)

        val finished = events.fromJson("""{"EventType":"finishReservation","EventStatus":"success","EventData":{"order":"x"}}""")
        assertTrue(finished is EventModel.FinishReservationModel)

        val cleared = events.fromJson("""{"EventType":"clear","EventStatus":"error"}""") as EventModel.ClearModel
        assertEquals(EventType.CLEAR, cleared.eventType)
        // Although the message says "error", the clear model's eventStatus comes back null.
        assertNull(cleared.eventStatus)
    }

    @Test(expected = JsonDataException::class)
    fun anUnknownLabelIsRejected() {
        events.fromJson("""{"EventType":"seatmap","EventStatus":"success"}""")
    }

    @Test(expected = JsonDataException::class)
    fun aReservationWithoutItsSeatIsRejected() {
        // EventData is required for a reservation, so parsing throws without it.
        events.fromJson("""{"EventType":"reservation","EventStatus":"success"}""")
    }
}
