package app.navigation.args

import ge.tnet.superapp.core.navigation.models.addresses.AddressesLaunchPointType

/**
 * Concrete subclass that fixes the type argument. Its b is passed to gson.d by
 * AddressesLaunchPointNavType.
 */
class AddressesLaunchPointTypeToken : oi.a_2<AddressesLaunchPointType>()
