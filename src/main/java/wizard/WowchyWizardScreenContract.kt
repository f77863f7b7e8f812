package wizard

import ge.tnet.superapp.features.wowchy.common.model.orderDetails.OrderDetailStep
import kotlinx.coroutines.flow.StateFlow
import routes.WowchyWizardRoute

/**
 * The wowchy wizard: the order form's steps, the step shown, the answers by data key, the message
 * of each answer that fails its validation, and whether the form was submitted.
 */
interface WowchyWizardScreenContract {
    val model: WowchyWizardRoute
    val state: StateFlow<State>
    val actions: Actions

    data class State(
        val categoryId: String,
        val steps: List<OrderDetailStep> = emptyList(),
        val stepIndex: Int = 0,
        val values: Map<String, String> = emptyMap(),
        val errors: Map<String, String> = emptyMap(),
        val submitted: Boolean = false,
    )

    interface Actions {
        /** The order form of the route's category, as its steps. */
        fun onFormLoaded(steps: List<OrderDetailStep>)
        fun onValueChanged(dataKey: String, value: String)
        fun onNext()
        fun onBack()
        fun onSubmit()
        fun onStartOver()
    }
}

/** The wizard starts on its first step with no form yet. */
fun initialState(route: WowchyWizardRoute): WowchyWizardScreenContract.State =
    WowchyWizardScreenContract.State(categoryId = route.categoryId)
