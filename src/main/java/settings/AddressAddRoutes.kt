package settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.addressedit.AddAddressContent
import ge.tnet.superapp.features.settings.presentation.addressEdit.bottomSheet.addressAdd.vm.AddressAddScreenViewModel

/** The add-address sheet (from the picker): its view model reads launchPoint and reports the new address with it. */
val addressAddContent: @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
    val model = hiltViewModel<AddressAddScreenViewModel>()
    AddAddressContent(model.state.collectAsState().value)
}
