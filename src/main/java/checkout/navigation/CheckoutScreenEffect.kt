/*
 * Launches ConsentPopupCoroutine for the model in viewModelScope and stores the Job in
 * checkoutTimerJob, replacing any earlier reference without cancelling it; it returns without
 * waiting.
 */
package checkout.navigation

import app.checkout.presentation.ConsentPopupCoroutine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ge.tnet.superapp.features.checkout.presentation.vm.CheckoutScreenViewModel

internal suspend fun CheckoutScreenEffect(model : CheckoutScreenViewModel, isDarkTheme : Boolean){
    model.checkoutTimerJob = model.viewModelScope.launch { ConsentPopupCoroutine(model, isDarkTheme)() }
}
