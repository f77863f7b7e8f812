package settings

import address.delete.DeleteAddressDialog
import addresses.edit.EditAddressSheet
import addresses.favorite.FavoriteAddressDialog
import addressedit.addressEditScreen
import addresses.ui.AddressesScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import app.navigation.decodeUrlArgument
import app.navigation.popBackStackEntry
import ge.tnet.superapp.features.settings.presentation.addresses.bottomSheet.picker.vm.AddressesPickerScreenViewModel
import settings.addresses.picker.AddressesPickerScreen

// The contents of the root graph's address routes (the lambdas of DestinationRegistry).

val addressesContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    AddressesScreen()
}

/** The options of one address: make it (or stop it being) the main one, edit it, delete it. */
val addressOptionsMenuContent: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    EditAddressSheet(
        addressId = backStackEntry.arguments?.getString("addressId")?.let { it.decodeUrlArgument() }.orEmpty(),
        isMainAddress = backStackEntry.arguments?.getBoolean("isMain") ?: false
    )
}

/** The address picker sheet (checkout's delivery address): its view model reads launchPoint and selectedAddressId. */
val addressesPickerContent: @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
    val model = hiltViewModel<AddressesPickerScreenViewModel>()
    AddressesPickerScreen(model.state.collectAsState().value)
}

/** Says the address became (or stopped being) the main one; dismissing pops exactly this entry. */
@Composable
fun FavoriteAddressDialogScreen(navGraphBuilder: NavGraphBuilder, backStackEntry: NavBackStackEntry) {
    FavoriteAddressDialog(isDelete = backStackEntry.arguments?.getBoolean("isMain") ?: false) {
        navGraphBuilder.popBackStackEntry(backStackEntry)
    }
}

@Composable
fun DeleteAddressDialogScreen(navGraphBuilder: NavGraphBuilder, backStackEntry: NavBackStackEntry) {
    DeleteAddressDialog(
        addressId = backStackEntry.arguments?.getString("addressId")?.let { it.decodeUrlArgument() }.orEmpty(),
        navigateBack = { navGraphBuilder.popBackStackEntry(backStackEntry) }
    )
}

/** Create or edit one address (the list's "add", the options' "edit"); its view model reads modeType and addressId. */
val addressEditContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    addressEditScreen()
}
