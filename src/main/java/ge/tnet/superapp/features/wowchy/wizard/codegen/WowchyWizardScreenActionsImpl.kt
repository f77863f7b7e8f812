package ge.tnet.superapp.features.wowchy.wizard.codegen

import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.wowchy.common.model.orderDetails.OrderDetailStep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import wizard.WowchyWizardScreenContract
import wizard.validate
import wizardaction.StartOver
import wizardaction.SubmitWizard

/**
 * The wizard's controls: an answer replaces the one of its data key and clears its error; next
 * moves on only when the shown step passes its validations (else its errors are shown); back moves
 * one step back; submit and start over are the wizard's events.
 */
internal class WowchyWizardScreenActionsImpl(
    private val scope: CoroutineScope,
    private val screen: WowchyWizardScreenContract,
    private val actionDispatcher: ActionDispatcher,
) : WowchyWizardScreenContract.Actions {

    private val state get() = screen.state as MutableStateFlow<WowchyWizardScreenContract.State>

    override fun onFormLoaded(steps: List<OrderDetailStep>) = state.update {
        it.copy(steps = steps, stepIndex = 0, errors = emptyMap(), submitted = false)
    }

    override fun onValueChanged(dataKey: String, value: String) = state.update {
        it.copy(values = it.values + (dataKey to value), errors = it.errors - dataKey)
    }

    override fun onNext() = state.update {
        val step = it.steps.getOrNull(it.stepIndex) ?: return@update it
        val errors = step.validate(it.values)
        when {
            errors.isNotEmpty() -> it.copy(errors = errors)
            it.stepIndex < it.steps.lastIndex -> it.copy(stepIndex = it.stepIndex + 1, errors = emptyMap())
            else -> it
        }
    }

    override fun onBack() = state.update { it.copy(stepIndex = (it.stepIndex - 1).coerceAtLeast(0), errors = emptyMap()) }

    override fun onSubmit() = actionDispatcher.dispatch(SubmitWizard)

    override fun onStartOver() = actionDispatcher.dispatch(StartOver)

    /** Builds the actions of one view model, in its scope. */
    fun interface Factory {
        fun create(scope: CoroutineScope, screen: WowchyWizardScreenViewModel): WowchyWizardScreenActionsImpl
    }
}
