/*
 * Configures the launch point argument: custom type, never null, defaulting to CHECKOUT.
 */
package addresspicker

import androidx.navigation.NavArgumentBuilder

val LaunchPointNavConfig: NavArgumentBuilder.() -> Unit = {
    type = launchPointNavType
    nullable = false
    defaultValue = AddressesNavConstants.defaultLaunchPoint
}
