/*
 * Fetches the current user and reports the outcome only through the callback. On success it
 * reports OK and navigates to the success screen, built with the user's first name and the AUTH
 * flow ordinal, popping back to "Home". On failure it reports `Error` with the thrown cause.
 */
package accountselection

import app.successscreen.SuccessScreenArgs
import app.successscreen.buildRoute
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.data.model.FlowType
import ge.tnet.superapp.core.ui.models.UiState

class MeCoroutine(
    private val handler: MeHandler,
    private val callback: (UiState) -> Unit,
    private val userIdentifier: String,
    private val destination: String
) {
    suspend fun invoke() {
        handler.repository.getCurrentUser()
            .onSuccess {
                callback(UiState.OK)

                handler.actionDispatcher.dispatch(
                    NavigateAction(
                        SuccessScreenArgs.Defaults.buildRoute(
                            username = it.firstName,
                            flowType = FlowType.AUTH.ordinal,
                            destination = destination
                        ),
                        popUpToRoute = "Home"
                    )
                )
            }.onFailure {
                callback(UiState.Error(it))
            }
    }
}
