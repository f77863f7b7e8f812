/*
 * Supplies the PDF screen's Hilt view model, scoped to the ViewModelStoreOwner that the
 * composition currently provides.
 */
package car.vin.navigation

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.hilt.navigation.compose.hiltViewModel
import ge.tnet.superapp.features.car.vin.presentation.carVinPdf.vm.CarVinPDFViewModel

/**
 * Retrieves the PDF view model from the current [LocalViewModelStoreOwner].
 */
internal object CarVinPdfViewModelProvider {
    @Composable
    operator fun invoke(): CarVinPDFViewModel {
        // Throws IllegalStateException when no owner is provided, because hiltViewModel needs a
        // non-null owner.
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        return hiltViewModel(viewModelStoreOwner = viewModelStoreOwner)
    }
}
