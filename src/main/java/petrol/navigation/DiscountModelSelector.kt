package petrol.navigation

import ge.tnet.superapp.features.petrol.analytics.presentation.calculator.discountBottomSheet.vm.DiscountInputBottomSheetViewModel

/**
 * Exposes the view model's string provider as the selected model.
 */
internal object DiscountModelSelector : (DiscountInputBottomSheetViewModel) -> Any {
    override fun invoke(model: DiscountInputBottomSheetViewModel): Any {
        return model.stringProvider
    }
}
