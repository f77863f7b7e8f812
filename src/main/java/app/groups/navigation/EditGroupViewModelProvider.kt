package app.groups.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import ge.tnet.superapp.features.groups.and.templates.presentation.editGroup.vm.EditGroupScreenViewModel

/**
 * Provides the [EditGroupScreenViewModel] from the current ViewModelStoreOwner.
 */
internal val EditGroupViewModelProvider: @Composable () -> EditGroupScreenViewModel = {
    hiltViewModel<EditGroupScreenViewModel>()
}
