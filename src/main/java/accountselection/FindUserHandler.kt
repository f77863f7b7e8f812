package accountselection

import app.auth.api.AuthApi
import app.ui.action2.ActionDispatcher
import dispatchers.AddressDispatchers

/**
 * Dependencies for FindUserCoroutine and the dispatchers it runs on.
 */
class FindUserHandler(
    val actionDispatcher: ActionDispatcher,
    val repository: AuthApi,
    val dispatchers: AddressDispatchers
)
