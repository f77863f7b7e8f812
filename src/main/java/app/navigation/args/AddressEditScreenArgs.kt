/*
 * Groups the mode type and address id for the address edit screen.
 */
package app.navigation.args

import ge.tnet.superapp.core.navigation.models.settings.ModeType

data class AddressEditScreenArgs(
    val modeType: ModeType,
    val addressId: String,
)
