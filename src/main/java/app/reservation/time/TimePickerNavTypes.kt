/*
 * Defines the navigation type that carries a reservation times model between screens. Values are
 * stored in the bundle as Parcelable and read back by a cast. String route values are parsed as
 * JSON through Gson, using the type token to supply the target type. The type does not allow null
 * values.
 */
package app.reservation.time

import android.os.Bundle
import androidx.navigation.NavType
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationTimesStateModel
import gson.bundle.GsonBundle

object TimePickerNavTypes {
    val reservationDayNavType: NavType<ReservationTimesStateModel> =
        object : NavType<ReservationTimesStateModel>(false) {
            override fun get(bundle: Bundle, key: String): ReservationTimesStateModel? =
                bundle.get(key) as ReservationTimesStateModel?

            override val name: String
                get() = "reservationDay"

            override fun parseValue(value: String): ReservationTimesStateModel {
                val result: ReservationTimesStateModel =
                    GsonBundle.gson.fromJson(value, ReservationTimesTypeToken().type)
                return result
            }

            override fun put(bundle: Bundle, key: String, value: ReservationTimesStateModel) {
                bundle.putParcelable(key, value)
            }
        }
}
