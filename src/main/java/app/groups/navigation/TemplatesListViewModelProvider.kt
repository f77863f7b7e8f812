package app.groups.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.vm.TemplatesListScreenViewModel

@Composable
internal fun TemplatesListViewModelProvider(): TemplatesListScreenViewModel {
    // Must be called during composition. hiltViewModel() reuses the instance held by the current
    // ViewModelStoreOwner.
    return hiltViewModel()
}
