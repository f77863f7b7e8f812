package personalinformation.nav

import android.os.Bundle
import ge.tnet.superapp.features.settings.presentation.personalInformation.model.PersonalInformationStateModel
import h7.l0_2
import gson.bundle.JsonProvider

internal object PersonalInformationNavArgs {
    val personalDetailsNavType = object : l0_2<PersonalInformationStateModel>(false) {
        override fun a(key: String, bundle: Bundle): PersonalInformationStateModel? {
            // A missing key gives null; a value of another type throws ClassCastException.
            return bundle.get(key) as PersonalInformationStateModel?
        }

        override fun b(): String {
            return "personalDetails"
        }

        // Parses the argument from its JSON form
        override fun c(value: String): PersonalInformationStateModel {
            // Builds a fresh list nav type on every parse only to obtain its type.
            return JsonProvider.json.fromJson(value, PersonalInformationListNavType().b)
        }

        override fun e(bundle: Bundle, key: String, value: PersonalInformationStateModel) {
            // Stored as a Parcelable, matching how a reads it back.
            bundle.putParcelable(key, value)
        }
    }
}
