package checkout.navigation

import app.checkout.presentation.ConsentPopupCoroutine
import br0.h_2
import ge.tnet.superapp.features.checkout.presentation.vm.CheckoutScreenViewModel

internal suspend fun CheckoutScreenEffect(model : CheckoutScreenViewModel, isDarkTheme : Boolean){
    // Assigning replaces the stored job reference; any earlier job is not cancelled here.
    model.checkoutTimerJob = c1.b_2.E(h_2.j(model), null, 0, ConsentPopupCoroutine(model, isDarkTheme, null), 3)
}
