package ge.tnet.superapp.features.railway.api.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * # Information
 * Person filter api model
 *
 * @property info                  List of [PersonsFilterInfoAPIModel];
 * @property infoBackgroundColor   Background color of the information items;
 * @property disability            Disability flag;
 * @property disabilityTitle       Title of disability container;
 * @property selectedAmount        Selected amount;
 * @property maxPassengerAmount    Maximum amount of passengers;
 * @property disabilityDescription Description of disability container;
 * @property options               List of type [SeatOptionAPIModel] representing seat options;
 */
@JsonClass(generateAdapter = true)
data class PersonsFilterAPIModel(
    val info: List<PersonsFilterInfoAPIModel>,
    @Json(name = "info_background_color")
    val infoBackgroundColor: String,
    val disability : Boolean,
    @Json(name = "disability_title")
    val disabilityTitle: String,
    @Json(name = "disability_description")
    val disabilityDescription: String,
    @Json(name = "selected_amount")
    val selectedAmount: Int?,
    @Json(name = "max_passenger_amount")
    val maxPassengerAmount: Int?,
    val options: List<SeatOptionAPIModel>,
)
