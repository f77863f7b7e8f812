/*
 * Turns add-address launch arguments into the screen's starting state through a companion invoke,
 * passing the fixed value 0 to the state constructor.
 */
package app.navigation.destinations

import addressstate.AddressAddScreenState
import app.navigation.args.AddressAddScreenArgs

internal class AddressAddArgsMapper private constructor() {
    companion object {
        operator fun invoke(
            args: AddressAddScreenArgs,
        ): AddressAddScreenState {
            return AddressAddScreenState(0)
        }
    }
}
