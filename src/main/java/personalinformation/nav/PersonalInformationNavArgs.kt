/*
 * Defines the NavType that carries a PersonalInformationStateModel between destinations: it stores
 * and reads the Bundle value as a Parcelable, and it parses the string form as JSON with a shared
 * Gson.
 */
package personalinformation.nav

import android.os.Bundle
import ge.tnet.superapp.features.settings.presentation.personalInformation.model.PersonalInformationStateModel
import androidx.navigation.NavType
import gson.bundle.GsonBundle

internal object PersonalInformationNavArgs {
    /**
     * Passing false means the type does not accept null values.
     */
    val personalDetailsNavType = object : NavType<PersonalInformationStateModel>(false) {
        override fun get(bundle: Bundle, key: String): PersonalInformationStateModel? {
            // Returns null when the key is absent, and the cast throws if the key holds another
            // type.
            return bundle.get(key) as PersonalInformationStateModel?
        }

        override val name: String get() {
            return "personalDetails"
        }

        // Parses the argument from its JSON form
        override fun parseValue(value: String): PersonalInformationStateModel {
            // The TypeToken subclass gives Gson the target type.
            return GsonBundle.gson.fromJson(value, PersonalInformationListNavType().type)
        }

        override fun put(bundle: Bundle, key: String, value: PersonalInformationStateModel) {
            bundle.putParcelable(key, value)
        }
    }
}
