package ge.tnet.superapp.features.railway.api.model.dashboard

import com.squareup.moshi.JsonClass

/**
 * # Information
 * Model class describing information items, in [PersonsFilterAPIModel] class.
 * 
 * @property description Text of information item;
 */
@JsonClass(generateAdapter = true)
data class PersonsFilterInfoAPIModel(
    val description: String,
)
