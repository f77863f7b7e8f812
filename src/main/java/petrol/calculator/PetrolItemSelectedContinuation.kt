/*
 * Handles picking a fuel item. The calculator state is rebuilt from the view model's initial
 * arguments, keeping the previous input mode, history item, typed input and discount. Only then is
 * the chosen item loaded.
 */
package petrol.calculator

import app.petrol.ui.applyDiscount
import app.petrol.ui.createPetrolState
import ge.tnet.superapp.features.petrol.analytics.presentation.calculator.vm.PetrolCalculatorScreenViewModel
import kotlinx.coroutines.flow.update

internal class PetrolItemSelectedContinuation(
    private val model: PetrolCalculatorScreenViewModel,
    private val selectedPetrolId: String,
    private val isEditMode: Boolean
) {
    suspend operator fun invoke() {
        model.uiState.update {
            // createPetrolState still gets the old selected id, and the copy below replaces it
            // with the new one; applyDiscount runs last so the rebuilt state carries the previous
            // discount.
            createPetrolState(
                inputMode = it.inputMode,
                stringProvider = model.stringProvider,
                isEditMode = model.initialArgs.isEditMode,
                showBackButton = model.initialArgs.showBackButton,
                historyItemId = it.historyItemId,
                selectedPetrolId = it.selectedPetrolId,
            ).copy(
                selectedPetrolId = selectedPetrolId,
                isSelfServiceMode = isEditMode,
                mainInput = it.mainInput,
            ).applyDiscount(it.discountAmount, model.stringProvider)
        }
        model.loadPetrol(selectedPetrolId)
    }
}
