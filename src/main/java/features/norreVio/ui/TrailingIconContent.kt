/*
 * Shows an ActionButton only when the model asks for a trailing icon, marking it as an error when
 * the value has an error message; a click opens the info dialog.
 */
package features.norreVio.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.model.ManageNorreVioInputModel
import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.ui.ActionButton

@Composable
fun TrailingIconContent(
    model: ManageNorreVioInputModel,
    viewModel: ActionDispatcher,
) {
    // Both strings are resolved here during composition, because stringResource is composable and
    // cannot be called inside the click handler.
    val title = stringResource(model.labelStringResId)
    val fallbackMessage = stringResource(model.norreVioField.fieldValidationMessageResId)
    if (model.showTrailingIcon) {
        ActionButton(
            model.value.errorMessage != null,
            onClick = ErrorDialogAction(
                viewModel = viewModel,
                model = model,
                title = title,
                fallbackMessage = fallbackMessage,
            ),
        )
    }
}
