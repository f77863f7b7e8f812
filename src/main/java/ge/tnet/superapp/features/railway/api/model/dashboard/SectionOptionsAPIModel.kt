/*
 * Groups section option items into two lists, one under today and one under tomorrow.
 */
package ge.tnet.superapp.features.railway.api.model.dashboard

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionOptionsAPIModel(
    val today: List<SectionOptionItemAPIModel>,
    val tomorrow: List<SectionOptionItemAPIModel>
)
