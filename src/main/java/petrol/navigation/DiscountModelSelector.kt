package petrol.navigation

import discountstate.DiscountInputState
import ge.tnet.superapp.features.petrol.analytics.presentation.calculator.discountBottomSheet.vm.DiscountInputBottomSheetViewModel
import kotlinx.coroutines.flow.Flow

/**
 * Selects the view model's state flow, which the sheet shows.
 */
internal object DiscountModelSelector : (DiscountInputBottomSheetViewModel) -> Flow<DiscountInputState> {
    override fun invoke(model: DiscountInputBottomSheetViewModel): Flow<DiscountInputState> {
        return model.uiState
    }
}
