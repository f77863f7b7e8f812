/*
 * Checks isValidInput on single-input states of several data types. It also checks that the
 * delivery-date picker view model emits DeliveryDateSubmitted only once a day is selected. The
 * picker's outcome is read from an interceptor on the dispatcher the view model is built with,
 * because the submission leaves as an action rather than as state.
 */
package cart

import androidx.lifecycle.SavedStateHandle
import app.cart.validation.isValidInput
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import car.vin.delivery.DeliveryDatePickerItemModel
import delivery.DeliveryDateAction
import ge.tnet.superapp.features.checkout.delivery.date.picker.vm.DeliveryDatePickerViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import singleinput.DataType
import singleinput.SingleInputStateModel

/** The checkout's input validation and the delivery-date picker's rules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CheckoutInputRulesTest {

    @Test
    fun validatesEachKindOfInput() {
        // Only the value, the data type and the required flag are set, so each case tests that
        // type's rule on its own.
        fun input(type: DataType?, value: String, required: Boolean = false) =
            SingleInputStateModel(value = value, dataType = type, required = required).isValidInput()
        assertTrue(input(DataType.EMAIL, "ana@example.com"))
        assertFalse(input(DataType.EMAIL, "ana@"))
        // Eleven digits pass; a single letter in the same length fails.
        assertTrue(input(DataType.MOBILE, "12345678901"))
        assertFalse(input(DataType.MOBILE, "1234567890a"))
        assertTrue(input(DataType.PHONE, "555123456"))
        // An empty value fails only when the field is required; the next case, with the default
        // false, passes.
        assertFalse(input(DataType.TEXT, "", required = true))
        assertTrue(input(DataType.TEXT, ""))
    }

    @Test
    fun submitsOnlyAPickedDeliveryDate() {
        val submitted = mutableListOf<DeliveryDatePickerItemModel>()
        val dispatcher = ActionDispatcher().apply {
            addInterceptor(object : ActionDispatcherInterceptor {
                override val actionDispatcherInterceptorId = "test"
                override fun onAction(action: Action): Action {
                    if (action is DeliveryDateAction.DeliveryDateSubmitted) submitted += action.selectedDeliveryDateItem
                    return action
                }
            })
        }
        val days = arrayListOf(DeliveryDatePickerItemModel("Mon", "10.00 GEL", false), DeliveryDatePickerItemModel("Tue", "5.00 GEL", false))
        // The picker takes its title and days as saved-state arguments, and both days start
        // unselected.
        val vm = DeliveryDatePickerViewModel(SavedStateHandle(mapOf("title" to "Delivery", "deliveryDateItems" to days)), dispatcher)

        // Submitting with no day picked dispatches nothing and leaves canProceed false.
        dispatcher.dispatch(DeliveryDateAction.DeliveryDatePickerSubmitClicked)
        assertTrue(submitted.isEmpty())
        assertFalse(vm.uiState.value.canProceed)

        dispatcher.dispatch(DeliveryDateAction.DeliveryDateSelected(days[1]))
        // Selecting marks only the chosen day, leaving the other unselected.
        assertEquals(listOf(false, true), vm.uiState.value.deliveryDatePickerItems.map { it.isSelected })
        dispatcher.dispatch(DeliveryDateAction.DeliveryDatePickerSubmitClicked)
        assertEquals(listOf("Tue"), submitted.map { it.title })
    }
}
