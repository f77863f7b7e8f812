/*
 * Callback that opens the options menu for one address, putting whether it is the main address and
 * its id into the route string.
 */
package addresses.ui

import android.net.Uri
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import ge.tnet.superapp.features.settings.api.models.addresses.AddressAPIModel

class AddressOptionsAction(
    private val navigator: ActionDispatcher,
    private val address: AddressAPIModel,
) : () -> Unit {
    override fun invoke() {
        navigator.dispatch(
            NavigateAction(
                destination = "AddressOptionsMenuScreen?isMain=${address.isMain},addressId=${
                    Uri.encode(
                        address.id
                    )
                }",
                restoreState = true,
            )
        )
    }
}
