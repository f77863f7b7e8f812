/*
 * Checks that a Moshi with no factories added still finds each model's generated adapter. The
 * tests cover a nested round trip, an enum under its JSON name, and a missing required key. The
 * round trips compare toJson output with the input string, so key order and formatting must match
 * exactly.
 */
package ge.tnet.superapp.core.json

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import ge.tnet.superapp.features.currency.analytics.api.models.compare.CurrencyChangeAPIModel
import ge.tnet.superapp.features.home.api.models.cinema.CalendarAPIModel
import ge.tnet.superapp.features.home.api.models.cinema.CinemaCalendarStateAPIType
import ge.tnet.superapp.features.railway.api.model.dashboard.StationAPIModel
import ge.tnet.superapp.features.railway.api.model.dashboard.StationsAPIModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** Moshi finds the app's own generated adapters (no reflection adapter is installed). */
class GeneratedJsonAdaptersTest {

    /**
     * No factory is added, so Kotlin models can be handled only through their generated adapters.
     */
    private val moshi = Moshi.Builder().build()

    @Test
    fun nestedModelRoundTrips() {
        val adapter = moshi.adapter(StationsAPIModel::class.java)
        // A generated adapter names itself in toString, which shows which adapter Moshi picked.
        assertTrue(adapter.toString().startsWith("GeneratedJsonAdapter(StationsAPIModel)"))
        val json = """{"selected":{"id":"1","number":56014,"name":"Tbilisi","filterCode":2},""" +
            """"popular":[{"id":"2","number":57001,"name":"Batumi","filterCode":3}]}"""

        val model = adapter.fromJson(json)!!

        assertEquals(StationAPIModel("1", 56014, "Tbilisi", 2), model.selected)
        assertEquals("Batumi", model.popular.single().name)
        assertEquals(json, adapter.toJson(model))
    }

    @Test
    fun enumIsReadAndWrittenUnderItsJsonName() {
        val adapter = moshi.adapter(CalendarAPIModel::class.java)
        // The keys are snake_case and the state is lowercase: day_number maps to dayNumber, and
        // "disabled" maps to DISABLED.
        val json = """{"id":"d1","date":"2026-12-20","day_number":"20","day_title":"Sun","state":"disabled"}"""

        val model = adapter.fromJson(json)!!

        assertEquals(CinemaCalendarStateAPIType.DISABLED, model.state)
        assertEquals("20", model.dayNumber)
        assertEquals(json, adapter.toJson(model))
    }

    @Test
    fun missingRequiredKeyFails() {
        val adapter = moshi.adapter(CurrencyChangeAPIModel::class.java)

        val error = assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"title":"USD"}""") }

        // The error message must name the missing property.
        assertTrue(error.message!!.contains("affect"))
    }
}
