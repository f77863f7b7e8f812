package addressedit

import addressedit3.AddressEditAction
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.addressedit.BooleanForwarder
import app.addressedit.FieldValueForwarder
import app.addressedit.IndexedFieldForwarder
import app.addressedit.form.addAddressContent
import app.theme.sizes.LocalSuperSizes
import app.ui.action2.CommandAction
import app.ui.action2.LocalActionEvents
import app.ui.errorstate.ErrorState
import app.ui.scaffold2.ToolbarScreen
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.settings.ModeType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.settings.presentation.addressEdit.vm.AddressEditScreenViewModel

/**
 * The address screen of the list's "add" and the options' "edit": the add sheet's form over
 * [AddressEditScreenViewModel] (empty rows to create, the stored address to edit), saved from the
 * bottom bar once every row is valid. The view model goes back when the server has the address.
 */
@Composable
fun addressEditScreen(model: AddressEditScreenViewModel = hiltViewModel()) {
    val state by model.uiState.collectAsState()
    val events = LocalActionEvents.current
    val isEdit = state.modeType == ModeType.EDIT
    ToolbarScreen(
        state.uiState,
        title = stringResource(if (isEdit) R.string.addresses_edit_address_title else R.string.addresses_add_address_screen_title),
        isEnabled = state.canProceed,
        action = CommandAction(
            stringResource(R.string.button_save),
            state.canProceed,
            if (isEdit) AddressEditAction.AddressEdit else AddressEditAction.AddAddress,
        ),
    ) {
        if (state.uiState is UiState.Error) {
            ErrorState(
                primaryAction = CommandAction(stringResource(R.string.action_repeat), true, AddressEditAction.Retry),
            )
        } else {
            addAddressContent(
                state.uiState,
                state.cities,
                state.addressItems,
                state.expandDropdownMenu,
                PaddingValues(LocalSuperSizes.current.spacing.medium),
                BooleanForwarder(events),
                IndexedFieldForwarder(events),
                FieldValueForwarder(events),
            )
        }
    }
}
