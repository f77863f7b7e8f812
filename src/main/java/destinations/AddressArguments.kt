package destinations

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.navigation.args.modeTypeNavType

// The arguments of the address routes that the root graph names here: each is optional and falls
// back to its default when the route leaves it out.

/** AddressesScreen: pick mode is off unless asked for. */
val isSelectAddressArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    defaultValue = false
}

/** AddressesScreen: no address is selected when none is passed. */
val selectedAddressIdArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
}

/** AddressEditScreen: the mode travels as JSON (see buildRoute). */
val addressEditModeTypeArgument: NavArgumentBuilder.() -> Unit = {
    type = modeTypeNavType
}

val addressEditAddressIdArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
}

/** FavoriteAddressDialogScreen: the address's main flag before the change. */
val favoriteAddressIsMainArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    defaultValue = false
}

val deleteAddressIdArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
}

/** AddressOptionsMenuScreen: the address and whether it is the main one. */
val addressOptionsIsMainArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    defaultValue = false
}

val addressOptionsAddressIdArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
}
