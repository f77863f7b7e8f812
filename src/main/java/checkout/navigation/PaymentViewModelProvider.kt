/*
 * Looks up PaymentOptionPickerViewModel for the payment sheet; a null owner from e3_2.b throws
 * IllegalStateException, a result of another type fails the cast, and app.draw.H() runs before the
 * model is returned.
 */
package checkout.navigation

import com.google.android.gms.internal.measurement.e3_2
import d0.b2_2
import app.telterex.PaymentOptionPickerViewModel
import v0.j_2

internal object PaymentViewModelProvider : Function2<j_2, Number, PaymentOptionPickerViewModel> {
    override fun invoke(p1: j_2, p2: Number): PaymentOptionPickerViewModel {
        val owner = checkNotNull(e3_2.b(p2, p1, 1243829610, -550968255, p1)) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
        val model = b2_2.b(owner, p1, 564614654, PaymentOptionPickerViewModel::class.java, owner, p1) as PaymentOptionPickerViewModel
        app.draw.H()
        return model
    }
}
