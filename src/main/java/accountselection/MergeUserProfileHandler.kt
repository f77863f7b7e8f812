/*
 * Bundles the action dispatcher, `AuthApi` and an optional `AddressDispatchers` for
 * `MergeUserProfileCoroutine`.
 */
package accountselection

import app.auth.api.AuthApi
import app.ui.action2.ActionDispatcher
import dispatchers.AddressDispatchers

class MergeUserProfileHandler(
    val actionDispatcher: ActionDispatcher,
    val repository: AuthApi,
    val telemetry: AddressDispatchers?
)
