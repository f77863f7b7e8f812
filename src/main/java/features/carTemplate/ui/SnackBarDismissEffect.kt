package features.carTemplate.ui

import androidx.compose.runtime.DisposableEffectResult
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.ui.`ManageNorreVioScreenComponentKt$DisplayAlertSnackBarContent$$inlined$addInterceptor$1`

// Removes the interceptor added by DisplayAlertSnackBarContent when the effect leaves the composition.
class SnackBarDismissEffect(
    private val viewModel: ActionDispatcher,
    private val interceptor: `ManageNorreVioScreenComponentKt$DisplayAlertSnackBarContent$$inlined$addInterceptor$1`
) : DisposableEffectResult {

    /**
     * Runs when the effect leaves composition or its keys change. It reads the id then and removes
     * that interceptor from the dispatcher.
     */
    override fun dispose() {

        val id = interceptor.id

        viewModel.removeInterceptor(id)

    }

}
