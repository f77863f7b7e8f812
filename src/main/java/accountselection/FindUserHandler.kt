package accountselection

import app.auth.api.AuthApi
import app.ui.action2.ActionDispatcher
import dispatchers.AddressDispatchers

/**
 * Dependencies for FindUserCoroutine. Telemetry may be null.
 */
class FindUserHandler(
    val actionDispatcher: ActionDispatcher,
    val repository: AuthApi,
    val telemetry: AddressDispatchers?
)
