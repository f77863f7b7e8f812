/*
 * Gets the CurrencyPickerScreenViewModel inside a composition. It resolves an owner from the
 * composer and change flags, then requests the view model for that owner by class and casts it.
 * The sequence matches the companies factory except for the key passed to the owner lookup.
 */
package currency.navigation

import ge.tnet.superapp.features.currency.analytics.presentation.currencyPicker.vm.CurrencyPickerScreenViewModel

import com.google.android.gms.internal.measurement.e3_2

import d0.b2_2

import v0.j_2

internal object CurrencyPickerViewModelFactory : Function2<j_2, Int, CurrencyPickerScreenViewModel> {
    override fun invoke(
        composer: j_2,
        changed: Int,
    ): CurrencyPickerScreenViewModel {
        // Without an owner, error throws IllegalStateException here, before any view model lookup.
        val owner =
            e3_2.b(changed, composer, -1365981390, -550968255, composer)
                ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // The cast throws ClassCastException if the returned instance is not a
        // CurrencyPickerScreenViewModel.
        val viewModel =
            b2_2.b(
                owner,
                composer,
                564614654,
                CurrencyPickerScreenViewModel::class.java,
                owner,
                composer,
            ) as CurrencyPickerScreenViewModel
        composer.H()
        return viewModel
    }
}
