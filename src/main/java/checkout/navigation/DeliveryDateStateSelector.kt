/*
 * Gives BottomSheetScreenContainer the uiState of DeliveryDatePickerViewModel, widened to Any?.
 */
package checkout.navigation

import ge.tnet.superapp.features.checkout.delivery.date.picker.vm.DeliveryDatePickerViewModel

internal object DeliveryDateStateSelector : Function1<DeliveryDatePickerViewModel, Any?> {
    override fun invoke(p1: DeliveryDatePickerViewModel): Any? {
        return p1.uiState
    }
}
