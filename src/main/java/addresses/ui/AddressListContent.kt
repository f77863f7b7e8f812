/*
 * Adapts AddressesContent into a (Composer, Int) lambda, setting the lowest bit of the stored
 * flags before passing them through updateChangedFlags.
 */
package addresses.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.settings.addresses.AddressesScreenState

class AddressListContent(
    private val state: AddressesScreenState,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        AddressesContent(state, composer, updateChangedFlags(changedFlags or 0x1))
    }
}
