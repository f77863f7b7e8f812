/*
 * Adapts AddAddressButton into a (Composer, Int) lambda, setting the lowest bit of the stored
 * flags before updateChangedFlags.
 */
package addresses.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class AddressesScreenUpdate(private val changedFlags: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        AddAddressButton(composer, updateChangedFlags(changedFlags or 0x1))
    }
}
