/*
 * Turns any uncaught failure in a coroutine that uses this handler into UiState.Error on the
 * password-creation screen, keeping the thrown exception.
 */
package password.creation.vm

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.auth.presentation.password.creation.vm.PasswordCreationScreenViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

class ChangePasswordErrorHandler(
    private val viewModel: PasswordCreationScreenViewModel,
) : CoroutineExceptionHandler by CoroutineExceptionHandler({ _, throwable ->
    viewModel.uiState.update {
        // copy leaves every other field, such as the entered passwords, as it was.
        it.copy(
            state = UiState.Error(throwable),
        )
    }
})
