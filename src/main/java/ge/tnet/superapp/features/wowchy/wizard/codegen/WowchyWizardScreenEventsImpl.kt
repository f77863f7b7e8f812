package ge.tnet.superapp.features.wowchy.wizard.codegen

import action.EventAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import wizard.WowchyWizardScreenContract
import wizard.initialState
import wizard.validate
import wizardaction.StartOver
import wizardaction.SubmitWizard

/**
 * The wizard's events. Submit checks every step: with an error it goes to the first step that has
 * one and shows that step's errors, else the wizard is submitted. Start over goes back to the
 * first step of the same form with no answers.
 */
internal class WowchyWizardScreenEventsImpl(
    private val scope: CoroutineScope,
    private val screen: WowchyWizardScreenContract,
) {
    private val state get() = screen.state as MutableStateFlow<WowchyWizardScreenContract.State>

    fun handle(action: EventAction) {
        when (action) {
            SubmitWizard -> state.update { current ->
                val failing = current.steps.withIndex()
                    .map { (index, step) -> index to step.validate(current.values) }
                    .firstOrNull { it.second.isNotEmpty() }
                if (failing == null) current.copy(errors = emptyMap(), submitted = true)
                else current.copy(stepIndex = failing.first, errors = failing.second, submitted = false)
            }
            StartOver -> state.update { initialState(screen.model).copy(steps = it.steps) }
        }
    }

    /** Builds the events of one view model, in its scope. */
    fun interface Factory {
        fun create(scope: CoroutineScope, screen: WowchyWizardScreenViewModel): WowchyWizardScreenEventsImpl
    }
}
