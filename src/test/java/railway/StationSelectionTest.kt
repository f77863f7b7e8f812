/*
 * Exercises the search section's state functions without any UI. selectStation, swapStations and
 * clearStation each take a SearchSectionState and the full stations list, and return a new state.
 * A chosen end gets no popular chips, while the other end's chips leave that station out.
 * canProceed turns true only with both ends and a departure date.
 */
package railway

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import railway.search.model.SearchSectionState
import railway.search.model.StationItemModel
import railway.search.model.StationModel
import railway.search.model.StationsSelectorState
import railway.search.model.clearStation
import railway.search.model.selectStation
import railway.search.model.swapStations

/** The search section's station rules: chips, swap, clear and when the search may go. */
class StationSelectionTest {

    private val tbilisi = StationItemModel("Tbilisi", 56014, 1)
    private val batumi = StationItemModel("Batumi", 57151, 2)
    private val kutaisi = StationItemModel("Kutaisi", 56801, 3)
    /**
     * Both ends offer the same three stations with none selected, so every chip list derives from
     * all three.
     */
    private val all = StationsSelectorState(StationModel(null, listOf(tbilisi, batumi, kutaisi)), StationModel(null, listOf(tbilisi, batumi, kutaisi)))

    /**
     * Only the departure date varies; canProceed starts false and all chip lists empty, so any
     * later values come from the functions under test.
     */
    private fun section(date: String? = "2026-12-20T00:00:00") = SearchSectionState(
        stations = all, departurePopularStations = emptyList(), arrivalPopularStations = emptyList(), selectedAmount = 1,
        adultQuantity = 1, teenagerQuantity = 0, isDisabledPassenger = false, isDatesPickerEnabled = false,
        departureDate = date, arrivalDate = null, disability = false, returnDate = null, departureDateLabel = null,
        returnDateLabel = null, departureTicketsQuantity = null, returnTicketsQuantity = null, info = null, canProceed = false,
    )

    @Test
    fun aChosenEndOffersNoChipsAndTheOtherEndLeavesItOut() {
        val s = selectStation(section(), all, isDeparture = true, station = tbilisi)
        assertEquals(tbilisi, s.stations.departure.selected)
        assertTrue(s.departurePopularStations.isEmpty())
        assertEquals(listOf(batumi, kutaisi), s.arrivalPopularStations)
        assertFalse(s.canProceed)
    }

    @Test
    fun bothEndsAndADateLetTheSearchGo() {
        val s = selectStation(selectStation(section(), all, true, tbilisi), all, false, batumi)
        assertTrue(s.canProceed)
        // The same two ends with a null date keep canProceed false.
        assertFalse(selectStation(selectStation(section(date = null), all, true, tbilisi), all, false, batumi).canProceed)
    }

    @Test
    fun swapExchangesTheEndsAndClearReopensTheChips() {
        val chosen = selectStation(selectStation(section(), all, true, tbilisi), all, false, batumi)
        val swapped = swapStations(chosen, all)
        assertEquals(batumi, swapped.stations.departure.selected)
        assertEquals(tbilisi, swapped.stations.arrival.selected)

        // isArrival false clears the departure end, which is Batumi after the swap. Its chips
        // return as Batumi and Kutaisi, leaving out Tbilisi, which is still the arrival. The !! is
        // needed because the function returns a nullable state.
        val cleared = clearStation(swapped, all, isArrival = false)!!
        assertNull(cleared.stations.departure.selected)
        assertEquals(listOf(batumi, kutaisi), cleared.departurePopularStations)
        assertFalse(cleared.canProceed)
        // A null state gives back null instead of a new state.
        assertNull(clearStation(null, all, isArrival = true))
    }
}
