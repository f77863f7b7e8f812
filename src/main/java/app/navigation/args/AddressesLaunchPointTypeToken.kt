package app.navigation.args

import ge.tnet.superapp.core.navigation.models.addresses.AddressesLaunchPointType

/**
 * Concrete subclass that fixes the type argument. Its type is passed to gson.fromJson by
 * AddressesLaunchPointNavType.
 */
class AddressesLaunchPointTypeToken : com.google.gson.reflect.TypeToken<AddressesLaunchPointType>()
