/*
 * Each test gets a fresh seat selection view model and the list of actions passed on by the app's
 * dispatcher, both set up in open. Tests feed socket events and check the seats, the deadline and
 * the recorded actions. They cover a repeated reservation, clearing the selection, a timeout, an
 * unknown event type, and a finish with no time left.
 */
package cinema

import app.ui.action2.PopBackStackAction
import app.ui.action2.ShowAlertSnackBarAction
import args.CinemaSeatSelectionArgs
import ge.tnet.superapp.features.cinema.seat.selection.codegen.CinemaSeatSelectionScreenViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The seat page's socket events: what each one does to the selection, and the ones that leave the screen. */
@RunWith(RobolectricTestRunner::class)
class SeatEventsTest {

    private lateinit var vm: CinemaSeatSelectionScreenViewModel
    /**
     * This list fills as actions reach the end of the dispatcher. It is captured before any event,
     * so it sees all of them.
     */
    private lateinit var passed: List<app.ui.action2.Action>

    @Before
    fun open() {
        vm = viewModel("ge.tnet.superapp.features.cinema.seat.selection.codegen.CinemaSeatSelectionScreenViewModel",
            "args" to CinemaSeatSelectionArgs("Dune", "http://127.0.0.1/seats"))
        passed = appComponent().environment.get().passedOn()
    }

    @Test
    fun aSeatIsReservedOnceAndClearEmptiesTheSelection() {
        vm.actions.onEvent(seatEvent("reservation", "5"))
        // A second reservation of seat 5 is ignored, so the result is [5, 6] rather than a
        // duplicate.
        vm.actions.onEvent(seatEvent("reservation", "5"))
        vm.actions.onEvent(seatEvent("reservation", "6"))
        assertEquals(listOf(5, 6), vm.state.value.seats)
        // The clear event carries only EventType, with no status, timer or data.
        vm.actions.onEvent("""{"EventType":"clear"}""")
        assertEquals(emptyList<Int>(), vm.state.value.seats)
        assertTrue(passed.isEmpty())
    }

    @Test
    fun timeoutLeavesTheScreen() {
        vm.actions.onEvent(seatEvent("timeout", "null"))
        assertEquals(listOf(PopBackStackAction), passed)
    }

    @Test
    fun anUnknownEventOrAFinishWithNoTimeLeftShowsTheErrorAndLeaves() {
        vm.actions.onEvent(seatEvent("hold", "1"))
        vm.actions.onEvent(seatEvent("finishReservation", "{}", timer = """{"Start":0,"Duration":0,"SecondsLeft":0.0}"""))
        // Each bad event yields two actions, a snack bar and then a pop, so there are 4 in that
        // order.
        assertEquals(4, passed.size)
        assertTrue(passed[0] is ShowAlertSnackBarAction && passed[2] is ShowAlertSnackBarAction)
        assertEquals(PopBackStackAction, passed[1])
        assertEquals(PopBackStackAction, passed[3])
        // A finish with a duration of 0 leaves no deadline set.
        assertNull(vm.state.value.deadline)
    }
}
