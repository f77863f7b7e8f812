package accountselection

import app.auth.api.AuthApi
import app.ui.action2.ActionDispatcher
import dispatchers.AddressDispatchers

/**
 * Dependencies for MeCoroutine. Telemetry may be null.
 */
class MeHandler(
    val actionDispatcher: ActionDispatcher,
    val repository: AuthApi,
    val telemetry: AddressDispatchers?
)
