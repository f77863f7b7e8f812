/*
 * Obtains the update personal information view model inside a composition. It fetches a factory
 * source from the composer and stops with an exception if there is none. It then resolves the view
 * model by class and casts it to the expected type.
 */
package app.navigation.destinations

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.measurement.e3_2
import composehelpers.ViewModelResolver
import ge.tnet.superapp.features.settings.presentation.updatePersonalInformation.vm.UpdatePersonalInformationScreenViewModel

object UpdatePersonalInfoViewModelFactory : (Composer, Int) -> UpdatePersonalInformationScreenViewModel {
    override fun invoke(p1: Composer, p2: Int): UpdatePersonalInformationScreenViewModel {
        val composer = p1
        // Looks up the current ViewModelStoreOwner
        val factoryPromise = e3_2.b(p2, composer, -1519313766, -550968255, composer)
        factoryPromise ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString())
        val viewModel = ViewModelResolver.resolve(
            factoryPromise, composer, 564614654, UpdatePersonalInformationScreenViewModel::class.java,
            factoryPromise, composer
        ) as UpdatePersonalInformationScreenViewModel
        // Closes a replaceable group on the composer; a matching start must already be open, or
        // the composition's groups become unbalanced.
        composer.endReplaceableGroup()
        return viewModel
    }
}
