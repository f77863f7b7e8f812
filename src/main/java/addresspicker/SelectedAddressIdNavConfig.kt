/*
 * Configures the selected address id as a non-null string with the constants' default.
 */
package addresspicker

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val SelectedAddressIdNavConfig: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
    defaultValue = AddressesNavConstants.defaultSelectedAddressId
}
