/*
 * Looks up DeliveryDatePickerViewModel for the delivery-date sheet: a null owner from e3_2.b makes
 * checkNotNull throw IllegalStateException with the message shown, and the b2_2.b result is cast,
 * so any other type throws ClassCastException; app.draw.H() runs before returning.
 */
package checkout.navigation

import com.google.android.gms.internal.measurement.e3_2
import d0.b2_2
import ge.tnet.superapp.features.checkout.delivery.date.picker.vm.DeliveryDatePickerViewModel
import v0.j_2

internal object DeliveryDatePickerViewModelProvider : Function2<j_2, Number, DeliveryDatePickerViewModel> {
    override fun invoke(p1: j_2, p2: Number): DeliveryDatePickerViewModel {
        val owner = checkNotNull(e3_2.b(p2, p1, 977656210, -550968255, p1)) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
        val model = b2_2.b(owner, p1, 564614654, DeliveryDatePickerViewModel::class.java, owner, p1) as DeliveryDatePickerViewModel
        app.draw.H()
        return model
    }
}
