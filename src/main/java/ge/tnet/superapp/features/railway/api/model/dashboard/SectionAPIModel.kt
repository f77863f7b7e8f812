/*
 * Describes the dashboard sections the railway API sends as a closed set of three shapes: an info
 * section with an icon and items, a direct link to one destination, and a destination picker with
 * choices and options. Each subtype sets its own sectionType in the super constructor call, so
 * callers can branch on that value or on the Kotlin type. The JSON discriminator itself is read
 * and written by SectionAPIModelJsonAdapter, not by the subtypes' own fields.
 */
package ge.tnet.superapp.features.railway.api.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
sealed class SectionAPIModel(

    @Json(name = "section_type") val sectionType: SectionAPIType,

    open val id: String,

    @Json(name = "display_name") open val displayName: String,

    ) {

    @JsonClass(generateAdapter = true)
    data class InfoSectionAPIModel(override val id: String,
                                   @Json(name = "display_name") override val displayName: String,
                                   val icon: InfoSectionIconAPIModel,
                                   val items: List<SectionInfoItemAPIModel>)
        : SectionAPIModel(sectionType = SectionAPIType.RAILWAY_INFO_SECTION, id = id, displayName = displayName)

    @JsonClass(generateAdapter = true)
    data class DirectLinkSectionAPIModel(override val id: String,
                                         @Json(name = "display_name") override val displayName: String,
                                         val icon: DirectLinkIconAPIModel?,
                                         val destination: DestinationAPIType)
        : SectionAPIModel(sectionType = SectionAPIType.DIRECT_LINK, id = id, displayName = displayName)

    @JsonClass(generateAdapter = true)
    data class DestinationSectionAPIModel(override val id: String,
                                          @Json(name = "display_name") override val displayName: String,
                                          val destinations: List<SectionDestinationAPIModel>,
                                          val options: SectionOptionsAPIModel)
        : SectionAPIModel(sectionType = SectionAPIType.DESTINATION_PICKER, id = id, displayName = displayName)


}
