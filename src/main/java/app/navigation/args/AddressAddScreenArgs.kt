/*
 * Wraps a single AddressesLaunchPointType value, launchPoint, as screen arguments.
 */
package app.navigation.args

import ge.tnet.superapp.core.navigation.models.addresses.AddressesLaunchPointType

data class AddressAddScreenArgs(
    val launchPoint: AddressesLaunchPointType,
)
