package accountselection

import app.auth.api.AuthApi
import app.ui.action2.ActionDispatcher
import dispatchers.AddressDispatchers

/**
 * Dependencies for MeCoroutine and the dispatchers it runs on.
 */
class MeHandler(
    val actionDispatcher: ActionDispatcher,
    val repository: AuthApi,
    val dispatchers: AddressDispatchers
)
