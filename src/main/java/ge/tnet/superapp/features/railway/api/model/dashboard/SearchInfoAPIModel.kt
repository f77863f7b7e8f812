package ge.tnet.superapp.features.railway.api.model.dashboard

import ge.tnet.superapp.core.api.model.link.LinkAPIType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only background_color is renamed; the other keys are read under their camelCase property names.
 */
@JsonClass(generateAdapter = true)
data class SearchInfoAPIModel(

    /* Link target */
    val linkTarget: LinkAPIType,
    /* Dynamic link url */
    val dynamicLinkUrl: String?,
    /* Url to image, if exists */
    val imageUrl : String?,

    /* Text of search info */
    val text : String?,

    @Json(name = "background_color")
    val backgroundColor: String?
)
