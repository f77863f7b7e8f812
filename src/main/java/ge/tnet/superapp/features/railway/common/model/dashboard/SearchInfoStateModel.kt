/*
 * Search info: link type, dynamic link url, text, background color string and image url.
 */
package ge.tnet.superapp.features.railway.common.model.dashboard

data class SearchInfoStateModel(
    val linkType: LinkType,
    val dynamicLinkURL: String,
    val text: String,
    val backgroundColor: String,
    val imageUrl: String
)
