/*
 * A step's validate returns a map from data key to message for each failing rule and is empty when
 * all pass. The wizard test drives onNext, onBack, onSubmit and onStartOver and checks the step
 * index, errors, values and steps. initialState clamps the route's quantity into its min and max.
 */
package cinema

import ge.tnet.superapp.features.wowchy.common.model.toBeExtracted.Validation
import ge.tnet.superapp.features.wowchy.common.model.toBeExtracted.Validation.RequiredWithout.RequiredWithoutConfig
import ge.tnet.superapp.features.wowchy.wizard.codegen.WowchyWizardScreenViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import quantityselector.initialState
import routes.WowchyQuantitySelectorRoute
import wizard.validate

/** The wizard's step rules and the quantity bounds. */
@RunWith(RobolectricTestRunner::class)
class WowchyRulesTest {

    @Test
    fun requiredWithoutIsMetByAnyOfItsKeys() {
        // RequiredWithout on "phone" lists "email" as its other key. It fails only when none of
        // those keys has a value.
        val phoneOrEmail = step("phone" to Validation.RequiredWithout("Phone or e-mail", RequiredWithoutConfig(listOf("email"))))
        assertEquals(mapOf("phone" to "Phone or e-mail"), phoneOrEmail.validate(emptyMap()))
        assertEquals(emptyMap<String, String>(), phoneOrEmail.validate(mapOf("email" to "a@b.ge")))
        // A value of only whitespace counts as missing.
        assertEquals(mapOf("name" to "Name"), step("name", required("Name")).validate(mapOf("name" to "  ")))
    }

    @Test
    fun nextStopsOnAFailingStepAndSubmitGoesToTheFirstFailingOne() {
        val vm = viewModel<WowchyWizardScreenViewModel>("ge.tnet.superapp.features.wowchy.wizard.codegen.WowchyWizardScreenViewModel",
            "categoryId" to "flowers")
        vm.actions.onFormLoaded(listOf(step("date", required("Pick a date")), step("note", required("Write a note"))))
        // The date is empty, so onNext stays on step 0 and records the date's error.
        vm.actions.onNext()
        assertEquals(0, vm.state.value.stepIndex)
        assertEquals(mapOf("date" to "Pick a date"), vm.state.value.errors)
        vm.actions.onValueChanged("date", "2026-12-24")
        vm.actions.onNext()
        // After moving to step 1 and back to 0, submit jumps to step 1, because the note is the
        // first step that fails.
        vm.actions.onBack()
        vm.actions.onSubmit()
        assertEquals(1, vm.state.value.stepIndex)
        assertEquals(mapOf("note" to "Write a note"), vm.state.value.errors)
        assertFalse(vm.state.value.submitted)
        vm.actions.onStartOver()
        // Starting over resets the index to 0 and clears the values, but keeps both loaded steps.
        assertEquals(listOf(0, 0, 2), with(vm.state.value) { listOf(stepIndex, values.size, steps.size) })
    }

    @Test
    fun theQuantityStaysWithinItsBounds() {
        // 9 is above the max of 5 and becomes 5. 0 is below the min of 1 and becomes 1.
        assertEquals(5, initialState(WowchyQuantitySelectorRoute("rose", quantity = 9, min = 1, max = 5)).quantity)
        assertEquals(1, initialState(WowchyQuantitySelectorRoute("rose", quantity = 0, min = 1, max = 5)).quantity)
    }
}
