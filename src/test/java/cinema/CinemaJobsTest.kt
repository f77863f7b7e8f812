/*
 * Each test builds a view model by its fully qualified name through the app's own view-model
 * component, passes saved-state arguments, calls the view model's actions and checks its state.
 * When a test expects navigation, it first attaches passedOn to the dispatcher from the app
 * environment, so every action that leaves the view model is recorded. Seat selection is fed the
 * JSON socket events that seatEvent builds. Wizard forms are built from step and required.
 */
package cinema

import app.ui.action2.PopBackStackAction
import args.CinemaSeatSelectionArgs
import args.CinemaTrailerArgs
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.features.cinema.seat.selection.codegen.CinemaSeatSelectionScreenViewModel
import ge.tnet.superapp.features.cinema.trailer.codegen.CinemaTrailerScreenViewModel
import ge.tnet.superapp.features.wowchy.categories.codegen.WowchyCategoriesActions
import ge.tnet.superapp.features.wowchy.categories.codegen.WowchyCategoriesScreenViewModel
import ge.tnet.superapp.features.wowchy.common.model.WowchyCategoryStateModel
import ge.tnet.superapp.features.wowchy.quantityselector.codegen.WowchyQuantitySelectorScreenEventAction.QuantitySelected
import ge.tnet.superapp.features.wowchy.quantityselector.codegen.WowchyQuantitySelectorScreenViewModel
import ge.tnet.superapp.features.wowchy.wizard.codegen.WowchyWizardScreenViewModel
import args.WowchyCategoriesArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import routing.toRouteArgument

/** The cinema and wowchy jobs, each through its view model's own actions as the app's DI builds it. */
@RunWith(RobolectricTestRunner::class)
class CinemaJobsTest {

    @Test
    fun pickCinemaSeats() {
        // The seat view model receives its title and page URL as a CinemaSeatSelectionArgs object
        // under the "args" key.
        val vm = viewModel<CinemaSeatSelectionScreenViewModel>(
            "ge.tnet.superapp.features.cinema.seat.selection.codegen.CinemaSeatSelectionScreenViewModel",
            "args" to CinemaSeatSelectionArgs("Dune", "http://127.0.0.1/seats"))
        // A getEvent event carries the event id as its data, and it becomes state.eventId.
        vm.actions.onEvent(seatEvent("getEvent", "71"))
        vm.actions.onEvent(seatEvent("reservation", "12"))
        vm.actions.onEvent(seatEvent("reservation", "14"))
        // Reservations send bare numbers, while this unreservation sends the id as a quoted
        // string. The test expects seat 12 to be removed either way.
        vm.actions.onEvent(seatEvent("unreservation", "\"12\""))
        // Start 1000 plus Duration 600 gives the deadline of 1600 asserted below.
        vm.actions.onEvent(seatEvent("finishReservation", "{}", timer = """{"Start":1000,"Duration":600,"SecondsLeft":600.0}"""))
        val state = vm.state.value
        assertEquals(71, state.eventId)
        // Seats 12 and 14 were reserved and 12 was released, which leaves [14].
        assertEquals(listOf(14), state.seats)
        assertEquals(1600L, state.deadline)
    }

    @Test
    fun watchTrailer() {
        val vm = viewModel<CinemaTrailerScreenViewModel>("ge.tnet.superapp.features.cinema.trailer.codegen.CinemaTrailerScreenViewModel",
            "args" to CinemaTrailerArgs("Dune", "http://127.0.0.1/trailer.mp4"))
        // The recorder is attached before onClose, so the pop it causes lands in this list, which
        // fills as actions pass.
        val passed = appComponent().environment.get().passedOn()
        assertEquals("http://127.0.0.1/trailer.mp4", vm.state.value.videoUrl)
        vm.actions.onPlay()
        assertTrue(vm.state.value.playing)
        vm.actions.onPlaybackEnded()
        // Once playback ends the state is ended and no longer playing.
        assertTrue(vm.state.value.ended && !vm.state.value.playing)
        vm.actions.onClose()
        assertTrue(passed.contains(PopBackStackAction))
    }

    @Test
    fun browseWowchyCategories() {
        val categories = listOf(category("1", "Cakes"), category("2", "Flowers"))
        val vm = viewModel<WowchyCategoriesScreenViewModel>("ge.tnet.superapp.features.wowchy.categories.codegen.WowchyCategoriesScreenViewModel",
            "args" to WowchyCategoriesArgs("Wowchy", categories).toRouteArgument())
        assertEquals(listOf("Cakes", "Flowers"), vm.state.value.categories.map { it.title })
        (vm.effects as WowchyCategoriesActions).onCategoryClicked("2")
        assertEquals("Flowers", vm.state.value.selected?.title)
    }

    @Test
    fun completeWowchyWizard() {
        val vm = viewModel<WowchyWizardScreenViewModel>("ge.tnet.superapp.features.wowchy.wizard.codegen.WowchyWizardScreenViewModel",
            "categoryId" to "cakes")
        // Two steps, each with one required field.
        vm.actions.onFormLoaded(listOf(step("date", required("Pick a date")), step("time", required("Pick a time"))))
        vm.actions.onValueChanged("date", "2026-12-24")
        // The date is filled, so onNext moves to step 1. After the time is filled, submit succeeds
        // and the index stays at 1.
        vm.actions.onNext()
        vm.actions.onValueChanged("time", "10:00")
        vm.actions.onSubmit()
        val state = vm.state.value
        assertEquals("cakes", state.categoryId)
        assertEquals(1, state.stepIndex)
        assertTrue(state.submitted)
    }

    @Test
    fun chooseQuantity() {
        // The quantity starts at 2, within the bounds 1 to 3.
        val vm = viewModel<WowchyQuantitySelectorScreenViewModel>("ge.tnet.superapp.features.wowchy.quantityselector.codegen.WowchyQuantitySelectorScreenViewModel",
            "id" to "rose", "quantity" to 2, "min" to 1, "max" to 3)
        val passed = appComponent().environment.get().passedOn()
        vm.actions.onIncrease()
        // The second increase reaches the maximum of 3, after which canIncrease is false.
        vm.actions.onIncrease()
        assertEquals(3, vm.state.value.quantity)
        assertFalse(vm.state.value.canIncrease)
        vm.actions.onConfirm()
        // Confirming pops the screen first and then passes on the chosen id and quantity, in that
        // order.
        assertEquals(listOf(PopBackStackAction, QuantitySelected("rose", 3)), passed)
    }

    /**
     * Any ImageType will do here. The image URL is built from the category id.
     */
    private fun category(id: String, title: String) =
        WowchyCategoryStateModel(id = id, itemRation = ImageType.values().first(), title = title, imageUrl = "http://127.0.0.1/$id.png")
}
