/*
 * Gets the CurrencyCompaniesScreenViewModel inside a composition. It resolves an owner from the
 * composer and change flags, and stops if none is found. It then requests the view model for that
 * owner by class and casts the result to the concrete type.
 */
package currency.navigation

import ge.tnet.superapp.features.currency.analytics.presentation.currencyCompanies.vm.CurrencyCompaniesScreenViewModel

import com.google.android.gms.internal.measurement.e3_2

import d0.b2_2

import v0.j_2

internal object CurrencyCompaniesViewModelFactory : Function2<j_2, Int, CurrencyCompaniesScreenViewModel> {
    override fun invoke(
        composer: j_2,
        changed: Int,
    ): CurrencyCompaniesScreenViewModel {
        // A null owner makes error throw IllegalStateException with this message, so no view model
        // is requested without an owner.
        val owner =
            e3_2.b(changed, composer, 1290477602, -550968255, composer)
                ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // The cast fails with ClassCastException if the lookup returns a different type.
        val viewModel =
            b2_2.b(
                owner,
                composer,
                564614654,
                CurrencyCompaniesScreenViewModel::class.java,
                owner,
                composer,
            ) as CurrencyCompaniesScreenViewModel
        composer.H()
        return viewModel
    }
}
